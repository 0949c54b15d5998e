/*
 * After a 1000 ms wait, animates host to 1 over 780 ms with easing.
 */
package app.sports.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

internal class PulseAfter1000Ms(private val host: Animatable<Float, AnimationVector1D>) {
    suspend fun pulse() {
        // If the caller's coroutine is cancelled here, the animation never starts.
        delay(1000)
        host.animateTo(1f, tween(780, easing = easing))
    }
}
