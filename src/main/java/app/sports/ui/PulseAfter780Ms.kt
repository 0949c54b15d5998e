/*
 * Waits 780 ms, then animates host to 1 over 340 ms, so it finishes after 1120 ms.
 */
package app.sports.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay
import androidx.compose.animation.core.FastOutSlowInEasing

internal class PulseAfter780Ms(private val host: Animatable<Float, AnimationVector1D>) {
    suspend fun pulse() {
        delay(780)
        // FastOutSlowInEasing is stated explicitly here, though it matches tween's default curve.
        host.animateTo(1f, tween(340, easing = FastOutSlowInEasing))
    }
}
