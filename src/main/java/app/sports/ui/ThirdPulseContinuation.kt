/*
 * Suspending callback that waits 1500 ms, then animates the given Animatable to 0.22 over a 500 ms
 * tween.
 */
package app.sports.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ThirdPulseContinuation(
    private val animatable: Animatable<Float, AnimationVector1D>
) : suspend (CoroutineScope) -> Unit {
    public override suspend operator fun invoke(scope: CoroutineScope) {
        delay(1500L)
        // Suspends until the value reaches 0.22, about 2000 ms after the call begins.
        animatable.animateTo(
            targetValue = 0.22f,
            animationSpec = tween(500)
        )
    }
}
