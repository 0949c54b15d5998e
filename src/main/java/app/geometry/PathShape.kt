/*
 * Copies a Compose RoundRect into a RoundRectPath and appends a counter-clockwise rounded
 * rectangle to its path. Its Android RectF and eight-float radii array are each created on first
 * use and reused after that.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.geometry

import android.graphics.Path
import android.graphics.RectF
import androidx.compose.ui.geometry.RoundRect

interface PathShape {
    companion object {
        fun updatePath(shape: PathShape, data: RoundRect) {
            // shape must be a RoundRectPath, or this cast throws.
            val target = shape as RoundRectPath
            if (target.rect == null) {
                target.rect = RectF()
            }
            val rect = target.rect!!
            rect.set(
                data.left, data.top, data.right,
                data.bottom
            )

            if (target.radii == null) {
                target.radii = FloatArray(8)
            }
            val radii = target.radii!!
            // Each CornerRadius packs x in the high 32 bits and y in the low, and toInt keeps only
            // the low bits. The pairs go top-left, top-right, bottom-right, bottom-left, the order
            // addRoundRect expects.
            val tl = data.topLeftCornerRadius.packedValue
            radii[0] = Float.fromBits((tl shr 32).toInt())
            radii[1] = Float.fromBits(tl.toInt())
            val tr = data.topRightCornerRadius.packedValue
            radii[2] = Float.fromBits((tr shr 32).toInt())
            radii[3] = Float.fromBits(tr.toInt())
            val br = data.bottomRightCornerRadius.packedValue
            radii[4] = Float.fromBits((br shr 32).toInt())
            radii[5] = Float.fromBits(br.toInt())
            val bl = data.bottomLeftCornerRadius.packedValue
            radii[6] = Float.fromBits((bl shr 32).toInt())
            radii[7] = Float.fromBits(bl.toInt())

            // The path is not reset here, so each call adds another contour to what it already
            // holds.
            target.path.addRoundRect(target.rect!!, target.radii!!, Path.Direction.CCW)
        }
    }
}
