/*
 * Draws the content first, then strokes the shape's outline with a sweep-gradient highlight whose
 * angle follows trigger. trigger's value is reduced to one of 40 frames. Each frame's gradient is
 * built on first use and kept in brushes, so brushes needs at least 40 slots to avoid an index
 * error. Its contents persist across draws, which is what makes the caching work.
 */
package app.sports.ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.unit.Dp
import kotlin.math.abs

class ShimmerDrawer(
    private val brushes: Array<Brush?>,
    private val shimmerWidth: Float,
    private val shimmerColor: Color,
    private val accentColor: Color,
    private val complementaryColor: Color,
    private val shape: Shape,
    private val strokeWidth: Dp,
    private val trigger: State<Float>
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        val frames = 40
        val pos = trigger.value
        // The double modulo keeps the frame in 0..39 for any position. For example, pos -0.1 gives
        // -4, then -4 % 40 is -4, and adding 40 gives 36; pos 1.3 gives 52, which reduces to 12.
        val frame = (((pos * frames).toInt() % frames) + frames) % frames
        // The gradient of each frame is built once and cached in brushes
        val brush = brushes[frame] ?: run {
            val shimmerPos = frame.toFloat() / frames
            // Twenty-five stops are spaced evenly around the sweep, at offsets 0, 1/24 and so on
            // up to 1.
            val stops = Array(25) { i ->
                val offset = i.toFloat() / 24
                // Distance on a closed loop, so it wraps around past 0.5
                val dist = abs(offset - shimmerPos).let { if (it > 0.5f) 1f - it else it }
                // raw is 1 at the highlight and falls linearly to 0 at shimmerWidth away; for
                // example, shimmerWidth 0.25 and dist 0.125 give raw 0.5.
                val raw = (1f - dist / shimmerWidth).coerceIn(0f, 1f)
                // Colours below 0.7 blend from shimmerColor toward accentColor, and colours above
                // it blend on to complementaryColor, so the highlight's centre is
                // complementaryColor.
                val eased = if (raw < 0.7f) {
                    val t = raw / 0.7f
                    lerp(shimmerColor, accentColor, t)
                } else {
                    val t = (raw - 0.7f) / 0.3f
                    lerp(accentColor, complementaryColor, t)
                }
                offset to eased
            }
            Brush.sweepGradient(*stops).also {
                brushes[frame] = it
            }
        }
        // The outline is rebuilt on every draw, so size and layout-direction changes show up at
        // once.
        val outline = shape.createOutline(scope.drawContext.size, scope.layoutDirection, scope)
        val style = Stroke(with(scope) { strokeWidth.toPx() })
        when (outline) {
            is Outline.Rounded -> scope.drawPath(
                Path().also { it.addRoundRect(outline.roundRect) },
                brush,
                style = style
            )
            is Outline.Generic -> scope.drawPath(outline.path, brush, style = style)
            is Outline.Rectangle -> scope.drawRect(brush, style = style)
        }
    }
}
