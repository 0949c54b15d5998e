/*
 * Writes an incoming value into one shared MutableState, cast by kind: String for 0, 3, 4, 5 and
 * any unlisted kind, Boolean for 1 and 2, and Int for 7 and 8. A value of the wrong type throws
 * before the state changes, and kind 6 ignores the value and stores true.
 */
package app.stream

import androidx.compose.runtime.MutableState

class StateSetterAction(
    val state: MutableState<Any?>,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                state.value = value as String
            }
            1 -> {
                state.value = value as Boolean
            }
            2 -> {
                state.value = value as Boolean
            }
            3 -> {
                state.value = value as String
            }
            4 -> {
                state.value = value as String
            }
            5 -> {
                state.value = value as String
            }
            6 -> {
                state.value = true
            }
            7 -> state.value = value as Int
            8 -> {
                state.value = value as Int
            }
            else -> {
                state.value = value as String
            }
        }
    }
}
