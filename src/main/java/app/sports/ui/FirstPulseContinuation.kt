/*
 * Suspending callback that waits 1180 ms, then animates the given Animatable to 1 over a 440 ms
 * tween.
 */
package app.sports.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class FirstPulseContinuation(
    private val animatable: Animatable<Float, AnimationVector1D>
) : suspend (CoroutineScope) -> Unit {
    public override suspend operator fun invoke(scope: CoroutineScope) {
        delay(1180L)
        // animateTo suspends until the value arrives, so this returns after about 1620 ms, or
        // throws if cancelled first.
        animatable.animateTo(
            targetValue = 1f,
            animationSpec = tween(440)
        )
    }
}
