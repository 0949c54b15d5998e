/*
 * Builds the app's image loader and checks its two caches: a memory cache with a positive size,
 * and a disk cache in cacheDir/images capped at 50 MiB.
 */
package com.dravorio.escape.labg.save

import androidx.test.core.app.ApplicationProvider
import okio.Path.Companion.toOkioPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StreamAppTest {
    @Test
    fun imageLoaderUsesTheMemoryAndDiskCaches() {
        val app = ApplicationProvider.getApplicationContext<StreamApp>()
        val loader = app.newImageLoader()
        assertTrue(loader.memoryCache!!.maxSize > 0)
        assertEquals(app.cacheDir.resolve("images").toOkioPath(), loader.diskCache!!.directory)
        // 50 × 1024 × 1024 = 52,428,800 bytes.
        assertEquals(50L * 1024 * 1024, loader.diskCache!!.maxSize)
    }
}
