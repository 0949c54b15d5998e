package app.stream

import android.content.Context
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.dravorio.escape.labg.save.StreamApp

class ImageCacheFactory(private val app: StreamApp, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        val context: Context = app
        // Kind 0 builds the memory cache (25 %); any other kind the disk cache under cacheDir/images,
        // at most 50 MiB (52,428,800 bytes).
        return when (kind) {
            0 -> MemoryCache.Builder(context).apply { maxSizePercent(0.25) }.build()
            else -> DiskCache.Builder().apply {
                directory(context.cacheDir.resolve("images"))
                maxSizePercent(0.0)
                maxSizeBytes(50L * 1024 * 1024)
            }.build()
        }
    }
}
