/*
 * Gives a popup offset in pixels: offsetPx times the scale state's current value, truncated to
 * Int, minus 16, with y always 0.
 */
package app.player

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.jvm.functions.Function1

class PopupOffset(
    private val offsetPx: Float,
    private val scale: MutableFloatState
) : Function1<Density, IntOffset> {
    override fun invoke(density: Density): IntOffset {
        return IntOffset((offsetPx * scale.floatValue).toInt() - 16, 0)
    }
}
