package com.dravorio.escape.labg.save

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.test.core.app.ApplicationProvider
import app.sports.ui.NativeAdInflater
import app.stream.AdManager
import app.stream.ViewIds
import com.velvovik.sdk.nativead.c_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun returnAfterHalfAMinuteAsksForAnInterstitialAndCarriesOn() {
        startHost(app)
        // As in a new process: a show that another test of this JVM finished has not stamped the 4-s gap.
        AdManager.lastShownTime = 0L
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val before = loadTries()
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // 26 s away: the observer stamps the wall clock when the app leaves.
        assertTrue(AdManager.backgroundedAt > 0)
        AdManager.backgroundedAt -= 26_000
        controller.start().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // No ad is loaded, so showInterstitial preloads another through InterstitialContent and continues.
        assertTrue(loadTries() > before)
    }

    @Test
    fun aShowFinishesOnceWhicheverPathComesFirst() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        var runs = 0
        val finished = kotlin.jvm.internal.Ref.BooleanRef()
        repeat(2) {
            AdManager.finishShow(finished, kotlin.jvm.internal.Ref.ObjectRef(), kotlin.jvm.internal.Ref.BooleanRef(), activity, { runs++ }, null)
        }
        assertEquals(1, runs)
    }

    @Test
    fun nativeAdLayoutInflatesWithItsViewsAndBindsAnAd() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val view = NativeAdInflater.inflateNativeAdView(activity)
        for (id in listOf(ViewIds.ad_headline, ViewIds.ad_body, ViewIds.ad_call_to_action, ViewIds.ad_icon, ViewIds.ad_media_view)) {
            assertTrue(view.findViewById<android.view.View>(id) != null)
        }
        NativeAdInflater.bind(view, c_2().apply { headline = "Head" }, Color.Red)
        assertEquals("Head", view.findViewById<TextView>(ViewIds.ad_headline)!!.text.toString())
        assertEquals(android.view.View.GONE, view.findViewById<android.view.View>(ViewIds.ad_body)!!.visibility)
    }
}
