package app.player

import android.view.View
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import Z.z0_2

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
            // The upper 32 bits of a are read as a Float. For example, 150 over h() of 300 gives
            // 0.5, clamped to 0..1.
            val xBits = (obj as r0.b_2).a shr 32
            val next = (Float.fromBits(xBits.toInt()) / (subject as z0_2).h()).coerceIn(0f, 1f)
            (state as MutableState<Float>).value = next
            Unit
        }
        else -> {
            val xBits = (obj as r0.b_2).a shr 32
            // Same mapping as kind 1, but h() comes from state and the result goes to the subject
            // callback.
            val next = (Float.fromBits(xBits.toInt()) / (state as z0_2).h()).coerceIn(0f, 1f)
            (subject as (Float) -> Unit).invoke(next)
        }
    }
}
