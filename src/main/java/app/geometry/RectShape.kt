package app.geometry

import app.geometry.base.RectF4

class RectShape(
    override val rect: RectF4
) : ColorKt() {

    /**
     * Equality and hash depend only on rect, so shapes with equal rectangles compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RectShape) return false
        if (rect != other.rect) return false
        return true
    }

    override fun hashCode(): Int = rect.hashCode()
}
