/*
 * Waits 180 ms, then animates host to 1 over 620 ms using tween's default FastOutSlowInEasing.
 */
package app.sports.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

internal class PulseAfter180Ms(private val host: Animatable<Float, AnimationVector1D>) {
    suspend fun pulse() {
        // Total run time is 800 ms.
        delay(180)
        host.animateTo(1f, tween(620))
    }
}
