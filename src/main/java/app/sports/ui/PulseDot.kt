/*
 * A circle of the given diameter in dp whose opacity loops for as long as it stays in composition.
 */
package app.sports.ui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Small pulsing dot. */
@Composable
fun PulseDot(diameter: Int, color: Color) {
    val infiniteTransition = rememberInfiniteTransition("pulse")
    // Alpha falls from 1 to 0.3 over 1200 ms, then jumps straight back to 1 because of Restart, so
    // each cycle ends in a blink rather than a fade back.
    val glow by infiniteTransition.animateFloat(
        1f, 0.3f, infiniteRepeatable(tween(1200), RepeatMode.Restart), "pulseAlpha"
    )
    // Alpha comes before clip and background in the chain, so the whole filled circle fades.
    Box(Modifier.size(diameter.dp).alpha(glow).clip(CircleShape).background(color))
}
