/*
 * Suspending callback that waits 1500 ms, then up to 3000 ms more while isRetry is false. It then
 * animates the Animatable to 0 over 360 ms and calls onComplete.
 */
package app.sports.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RetryAnimationContinuation(
    private val isRetry: Boolean,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val onComplete: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    public override suspend operator fun invoke(scope: CoroutineScope) {
        delay(1500L)
        val deadline = System.currentTimeMillis() + 3000L
        // Poll until isRetry is set or the deadline has passed
        while (!isRetry && System.currentTimeMillis() < deadline) {
            delay(60L)
        }
        animatable.animateTo(
            targetValue = 0f,
            animationSpec = tween(360)
        )
        // onComplete runs only if the animation finishes, because a cancellation from animateTo
        // propagates past it.
        onComplete()
    }
}
