package app.geometry

import android.graphics.Path
import android.graphics.RectF

/**
 * The path holder that [PathShape.updatePath] fills: the rectangle and the eight corner radii it
 * reuses between calls, and the platform path they are added to.
 */
class RoundRectPath : PathShape {
    var rect: RectF? = null
    var radii: FloatArray? = null
    val path = Path()
}
