/*
 * Sets the base URLs of four repositories from string resources when the process starts, and
 * supplies the image loader that Coil uses across the app.
 */
package com.dravorio.escape.labg.save

import android.app.Application
import android.graphics.Bitmap
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.CachePolicy
import app.sports.FeedUrlResolver
import app.sports.LeagueRepository
import app.sports.LogoRepository
import app.sports.ScoreboardRepository
import app.stream.ImageCacheFactory

/**
 * Application that provides the app-wide Coil [ImageLoader].
 */
class StreamApp : Application(), ImageLoaderFactory {

    override fun onCreate() {
        super.onCreate()
        // These values are set before any activity runs, so the repositories can read them from
        // the first screen onward.
        FeedUrlResolver.base = getString(R.string.feed_base_url)
        LeagueRepository.base = getString(R.string.league_base_url)
        LogoRepository.base = getString(R.string.logo_base_url)
        ScoreboardRepository.base = getString(R.string.scoreboard_base_url)
    }

    override fun newImageLoader(): ImageLoader {
        // ImageCacheFactory is called with 0 for the memory cache and 1 for the disk cache, and
        // each result is cast to the type Coil expects. RGB_565 uses half the bytes of ARGB_8888
        // but drops alpha. Ignoring cache headers keeps stored images regardless of what the
        // server sends.
        return ImageLoader.Builder(this)
            .memoryCache { ImageCacheFactory(this@StreamApp, 0).invoke() as MemoryCache }
            .diskCache { ImageCacheFactory(this@StreamApp, 1).invoke() as DiskCache }
            .bitmapConfig(Bitmap.Config.RGB_565)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .crossfade(false)
            .respectCacheHeaders(false)
            .build()
    }
}
