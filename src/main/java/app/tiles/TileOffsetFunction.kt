package app.tiles

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.unit.constrainWidth

/**
 * Shifts (x, y) by the offsets, resolves them against [scale] and hands them, an empty map and
 * the callback to the source's receiver. Both [variant] values behave the same.
 */
class TileOffsetFunction(
    val source: MeasureScope,
    val scale: Long,
    val offsetX: Int,
    val offsetY: Int,
    val variant: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Non-Number arguments throw ClassCastException, and toInt drops any fraction.
        val x = (p1 as Number).toInt()
        val y = (p2 as Number).toInt()
        val content = p3 as (Placeable.PlacementScope) -> Unit
        // Offsets apply before resolving against scale, so x 3 with offsetX 2 resolves 5; the Int
        // sum wraps on overflow.
        return source.layout(Constraints(scale).constrainWidth(x + offsetX), Constraints(scale).constrainHeight(y + offsetY), emptyMap(), content)
    }
}
