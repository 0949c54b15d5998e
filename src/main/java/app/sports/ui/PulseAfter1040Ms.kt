/*
 * Waits 1040 ms, then animates host to 1 over 500 ms with easing, so it finishes 1540 ms after
 * start.
 */
package app.sports.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

internal class PulseAfter1040Ms(private val host: Animatable<Float, AnimationVector1D>) {
    suspend fun pulse() {
        delay(1040)
        host.animateTo(1f, tween(500, easing = easing))
    }
}
