package com.dravorio.escape.labg.save

import android.app.Application
import android.graphics.Bitmap
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.request.CachePolicy
import app.stream.ImageCaches

/**
 * Application that provides the app-wide Coil [ImageLoader].
 */
class StreamApp : Application(), ImageLoaderFactory {

    /**
     * RGB_565 halves bitmap memory compared with ARGB_8888 but drops transparency. With
     * respectCacheHeaders(false), images are cached even when the server sends no-cache headers.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .memoryCache { ImageCaches.memory(this@StreamApp) }
            .diskCache { ImageCaches.disk(this@StreamApp) }
            .bitmapConfig(Bitmap.Config.RGB_565)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .crossfade(false)
            .respectCacheHeaders(false)
            .build()
    }
}
