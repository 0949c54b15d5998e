package app.player

import android.view.View
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.geometry.Offset

// Kind 0: keep-screen-on effect for a view; kinds 1 and 2: map a horizontal position to a 0..1 fraction.
class EffectAction(
    private val subject: Any,
    private val state: MutableState<*>,
    private val kind: Int,
) : Function1<Any?, Any> {
    override fun invoke(obj: Any?): Any = when (kind) {
        0 -> {
            val keepOn = state.value as Boolean
            (subject as View).keepScreenOn = keepOn
            (obj as DisposableEffectScope).onDispose { (subject as View).keepScreenOn = false }
        }
        1 -> {
            // The x of the offset over the bar width. For example, 150 over a width of 300 gives
            // 0.5, clamped to 0..1.
            val next = ((obj as Offset).x / (subject as MutableIntState).intValue).coerceIn(0f, 1f)
            (state as MutableState<Float>).value = next
            Unit
        }
        else -> {
            // Same mapping as kind 1, but the width comes from state and the result goes to the
            // subject callback.
            val next = ((obj as Offset).x / (state as MutableIntState).intValue).coerceIn(0f, 1f)
            (subject as (Float) -> Unit).invoke(next)
        }
    }
}
