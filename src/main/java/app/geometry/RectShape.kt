/*
 * Wraps a Compose Rect, taking equality and hashing from the rect alone, so equal bounds compare
 * equal.
 */
package app.geometry

import androidx.compose.ui.geometry.Rect

class RectShape(
    val rect: Rect
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RectShape) return false
        if (rect != other.rect) return false
        return true
    }

    override fun hashCode(): Int = rect.hashCode()
}
