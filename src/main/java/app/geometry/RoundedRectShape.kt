package app.geometry

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.isSimple

class RoundedRectShape(
    val roundRect: RoundRect
) {
    /**
     * Built once at construction, only when roundRect fails isSimple. Otherwise it is
     * null.
     */
    val path: RoundRectPath? = if (!roundRect.isSimple) {
        RoundRectPath().also {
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
     * Allocates a new Rect on every read, holding the bounds without radii.
     */
    val rect: Rect
        get() {
            return Rect(
                roundRect.left,
                roundRect.top,
                roundRect.right,
                roundRect.bottom
            )
        }
}
