package app.tiles

import callbacks.Callback
import callbacks.TripleCallback
import collections.EmptyMap
import geometry.TileMath
import kotlin.jvm.internal.Lambda
import sources.TileSource

/**
 * Shifts (x, y) by the offsets, resolves them against [scale] and hands them, an empty map and
 * the callback to the source's receiver. Both [variant] values behave the same.
 */
class TileOffsetFunction(
    val source: TileSource,
    val scale: Long,
    val offsetX: Int,
    val offsetY: Int,
    val variant: Int,
) : Lambda<Any?>(3), TripleCallback {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Non-Number arguments throw ClassCastException, and toInt drops any fraction.
        val x = (p1 as Number).toInt()
        val y = (p2 as Number).toInt()
        val content = p3 as Callback
        // Offsets apply before resolving against scale, so x 3 with offsetX 2 resolves 5; the Int
        // sum wraps on overflow.
        return source.receiver.request(TileMath.resolveX(x + offsetX, scale), TileMath.resolveY(y + offsetY, scale), EmptyMap.INSTANCE, content)
    }
}
