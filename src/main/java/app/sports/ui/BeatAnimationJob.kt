/*
 * Packages the start of a pulse as a callable suspend job: invoking it with any CoroutineScope
 * waits 40 ms, then suspends through a 420 ms tween of the shared Animatable toward 1.
 */
package app.sports.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits briefly, then animates the beat value to 1.
class BeatAnimationJob(val beat: Animatable<Float, AnimationVector1D>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(40)
        beat.animateTo(1f, tween(420, easing = easing))
    }
}
