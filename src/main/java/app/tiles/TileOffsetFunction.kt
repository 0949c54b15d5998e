package app.tiles

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.unit.constrainWidth

/**
 * Shifts (x, y) by the offsets, resolves them against [constraints] and hands them, an empty map and
 * the callback to the scope's layout. Both [variant] values behave the same.
 */
class TileOffsetFunction(
    val scope: MeasureScope,
    val constraints: Long,
    val offsetX: Int,
    val offsetY: Int,
    val variant: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Non-Number arguments throw ClassCastException, and toInt drops any fraction.
        val x = (p1 as Number).toInt()
        val y = (p2 as Number).toInt()
        val content = p3 as (Placeable.PlacementScope) -> Unit
        // Offsets apply before resolving against constraints, so x 3 with offsetX 2 resolves 5; the Int
        // sum wraps on overflow.
        return scope.layout(Constraints(constraints).constrainWidth(x + offsetX), Constraints(constraints).constrainHeight(y + offsetY), emptyMap(), content)
    }
}
