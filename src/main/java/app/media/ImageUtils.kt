/*
 * Helpers for image loading: pick a bitmap config by API level, close resources, derive a MIME
 * type from a URL, spot asset URIs and turn a Coil dimension into a pixel size.
 */
package app.media

import coil.size.Dimension
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import java.io.Closeable
import java.util.ArrayList
import coil.size.Scale

/**
 * A set of image loading utility functions.
 */

internal object ImageUtils {
    val mimeSet = setOf(*ArrayList<String>(20).toTypedArray())

    // 默认 Bitmap 配置
    public val bitmapConfig = if (Build.VERSION.SDK_INT >= 26)
        Bitmap.Config.HARDWARE else Bitmap.Config.ARGB_8888

    /**
     * Runtime exceptions from close still propagate; only checked exceptions are swallowed.
     */
    inline fun Closeable.closeQuietly() {
        try {
            close()
        } catch (e: RuntimeException) {
            throw e
        } catch (e: Exception) {
            // no-op
        }
    }

    fun MimeTypeMap.getMimeType(url: String?): String? {
        if(url == null || url.isBlank())
            return null

        // The fragment is cut first, then the query, then the path; "a/b.png?x=1#t" gives
        // extension "png", and a name with no dot gives an empty extension.
        var name = url.substringBeforeLast('#', url)
        name = name.substringBeforeLast('?', name)
        return getMimeTypeFromExtension(name.substringAfterLast('/', name).substringAfterLast('.', ""))
    }

    fun Uri.isAssetUri(): Boolean {
        return scheme == "file" && pathSegments.firstOrNull() == "android_asset"
    }

    /** 获取图片尺寸  **/
    inline fun Dimension?.getDimension(
        scale: Scale
    ): Int {
        // A non-pixel dimension maps by scale ordinal: 0 gives Int.MIN_VALUE, 1 gives
        // Int.MAX_VALUE.
        return when (this) {
            is Dimension.Pixels -> px
            else -> when (scale.ordinal) {
                0 -> Int.MIN_VALUE
                1 -> Int.MAX_VALUE
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
