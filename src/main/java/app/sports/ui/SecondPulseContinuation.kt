/*
 * Suspending callback that waits 1340 ms, then animates the given Animatable to 1 over a 520 ms
 * tween.
 */
package app.sports.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SecondPulseContinuation(
    private val animatable: Animatable<Float, AnimationVector1D>
) : suspend (CoroutineScope) -> Unit {
    public override suspend operator fun invoke(scope: CoroutineScope) {
        delay(1340L)
        // Returns only after the animation ends, about 1860 ms after the call begins.
        animatable.animateTo(
            targetValue = 1f,
            animationSpec = tween(520)
        )
    }
}
