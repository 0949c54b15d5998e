/*
 * Draws a layered shadow around a shape's outline as a draw callback. It strokes the outline once
 * per elevation layer, from the widest stroke down to the narrowest. Each stroke is up to twice
 * offsetY in pixels wide, and its alpha falls off quadratically toward the outside. Nothing is
 * drawn when blur or color alpha is zero or below, or when elevation is below 1.
 */
package app.sports.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

class BlurShadowDrawer(
    private val blur: Float,
    private val elevation: Int,
    private val color: Color,
    private val shape: Shape,
    private val offsetY: Dp
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        if (blur <= 0f || elevation <= 0 || color.alpha == 0f) return
        val outline = shape.createOutline(scope.size, scope.layoutDirection, scope)
        val maxExpansion = with(scope) { offsetY.toPx() } * 2f
        // Draws one outline stroke per layer, wider and fainter towards the outside
        for (i in elevation downTo 1) {
            // With elevation 4, layer 4 gives ratio 0.8 and falloff 0.2, so alpha is blur times
            // 0.04. Layer 1 gives ratio 0.2 and falloff 0.8, so alpha is blur times 0.64.
            val ratio = i.toFloat() / (elevation + 1)
            val falloff = (1f - ratio)
            val alpha = blur * falloff * falloff
            val shadowColor = color.copy(alpha = alpha)
            // With offsetY 8 dp at density 2, maxExpansion is 32 px, so layer 4 is 32 px wide and
            // layer 1 is 8 px wide; half of each stroke lies outside the outline.
            val expansion = maxExpansion * i / elevation
            val style = Stroke(width = expansion)
            when (outline) {
                is Outline.Rounded -> scope.drawPath(
                    Path().also { it.addRoundRect(outline.roundRect) },
                    shadowColor,
                    style = style
                )
                is Outline.Generic -> scope.drawPath(outline.path, shadowColor, style = style)
                is Outline.Rectangle -> scope.drawRect(shadowColor, style = style)
            }
        }
    }
}
