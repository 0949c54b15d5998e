package app.geometry

import app.geometry.base.RectF4
import app.geometry.base.RoundRectData
import app.util.ListUtils

class RoundedRectShape(
    val roundRect: RoundRectData
) : ColorKt() {
    /**
     * Built once at construction, only when isSimpleRoundRect rejects roundRect. Otherwise it is
     * null.
     */
    val path: Glyph? = if (!ListUtils.isSimpleRoundRect(roundRect)) {
        GlyphFactory.create().also {
            PathShape.updatePath(it, roundRect)
        }
    } else null

    /**
     * path is derived from roundRect, so equality uses roundRect alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoundedRectShape) return false
        if (roundRect != other.roundRect) return false
        return true
    }

    override fun hashCode(): Int = roundRect.hashCode()

    /**
     * Allocates a new RectF4 on every read, holding the bounds without radii.
     */
    override val rect: RectF4
        get() {
            return RectF4(
                roundRect.left,
                roundRect.top,
                roundRect.right,
                roundRect.bottom
            )
        }
}
