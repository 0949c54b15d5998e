package app.player

import androidx.compose.runtime.MutableState

// Stores the selected quality option (kind 0) or audio track, then clears the flag state.
class ValueSetterAction(
    private val `target`: MutableState<Any?>,
    private val `loading`: MutableState<Boolean>,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(`value`: Any?) {
        // Any nonzero kind is treated as an audio track. A value of the wrong type throws before
        // either state changes.
        when (kind) {
            0 -> {
                target.value = value as QualityOption
                loading.value = false
            }
            else -> {
                target.value = value as AudioTrack
                loading.value = false
            }
        }
    }
}
