/*
 * Works as a draw callback wherever a (DrawScope) -> Unit is expected, and holds no state beyond
 * its three constructor values. leftProgress sets the alpha of both halves' gradient fills, and
 * rightProgress sets how far and how opaquely the accent line runs down the split.
 */
package app.sports.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.unit.dp

// Draws two ribbon halves split along a diagonal and a progress line along that diagonal.
class RibbonDrawer(val leftProgress: Float, val rightProgress: Float, val accentColor: Color) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        val w = size.width
        val h = size.height
        // The split runs from 62 percent of the width at the top to 38 percent at the bottom; the
        // two paths share this edge and together cover the whole rectangle.
        val topXAtLeft = w * 0.62f
        val greenRightX = 0.38f * w
        if (leftProgress > 0f) {
            val leftPath = Path().apply {
                moveTo(0f, 0f); lineTo(topXAtLeft, 0f); lineTo(greenRightX, h); lineTo(0f, h); close()
            }
            val rightPath = Path().apply {
                moveTo(topXAtLeft, 0f); lineTo(w, 0f); lineTo(w, h); lineTo(greenRightX, h); close()
            }
            clipPath(leftPath) {
                drawRect(
                    brush = Brush.linearGradient(
                        listOf(Color(0xFF111A27), Palette.bar),
                        start = Offset(0f, 0f),
                        end = Offset(0.8f * w, 0.7f * h),
                    ),
                    alpha = leftProgress,
                )
            }
            clipPath(rightPath) {
                drawRect(
                    brush = Brush.linearGradient(
                        listOf(Color(0xFF1A1320), Palette.bar),
                        start = Offset(w, 0f),
                        end = Offset(w * 0.2f, 0.7f * h),
                    ),
                    alpha = leftProgress,
                )
            }
        }
        if (rightProgress > 0f) {
            // Progress is capped at 1 so the line ends at the bottom edge; on a 200 x 100 area,
            // 0.5 puts the end at (100, 50). The line's alpha doubles progress and so reaches full
            // at 0.5; for example, 0.25 draws at alpha 0.5.
            val clippedRight = if (rightProgress > 1f) 1f else rightProgress
            val endY = h * clippedRight
            val endX = (greenRightX - topXAtLeft) * clippedRight + topXAtLeft
            val doubled = rightProgress * 2f
            val lineAlpha = if (doubled > 1f) 1f else doubled
            drawLine(
                color = accentColor.copy(alpha = lineAlpha),
                start = Offset(topXAtLeft, 0f),
                end = Offset(endX, endY),
                strokeWidth = 2.5.dp.toPx(),
            )
        }
    }
}
