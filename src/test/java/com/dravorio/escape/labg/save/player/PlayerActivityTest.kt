/*
 * Starts PlayerActivity with the same event_id and server_index extras the picker sends, after
 * placing the event in FeedRepository.cachedEvents, and checks what the player loads.
 * PlayerTestBase runs a local HttpServer that records each request's headers by path and serves a
 * DASH manifest and a token answer. Every other path is held for 20 s and then answered with a
 * 404. Frames are paused before each test and the server is stopped after it. The tests cover
 * direct links with headers and DRM, token APIs, web pages that fail or are sniffed, the track
 * menus, and pause and resume.
 */
package com.dravorio.escape.labg.save.player

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.media3.common.C
import androidx.test.core.app.ApplicationProvider
import app.sports.FeedRepository
import app.sports.SportEvent
import app.sports.StreamLink
import com.dravorio.escape.labg.save.allTexts
import com.dravorio.escape.labg.save.clickAny
import com.dravorio.escape.labg.save.findAny
import com.dravorio.escape.labg.save.runUntil
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowWebView
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.Executors
import kotlin.concurrent.thread

/** PlayerActivity started as the app starts it, on streams a local server answers. One test a class: each class runs in a JVM of its own. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class PlayerTestBase {
    /** Requests the stand-in stream and token server got: path to headers. */
    protected val requests = mutableMapOf<String, Map<String, String>>()
    /**
     * Port 0 lets the system choose a free port, which base() reads back.
     */
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // A cached pool gives each request its own thread, so a request held for 20 s does not
        // block the manifest or token answers.
        executor = Executors.newCachedThreadPool()
        createContext("/") { exchange ->
            val path = exchange.requestURI.path
            // The handler threads write while the test thread reads, hence the lock. Only each
            // header's first value is kept, and a later request to the same path replaces the
            // earlier entry.
            synchronized(requests) { requests[path] = exchange.requestHeaders.mapValues { it.value.first() } }
            val body = when (path) {
                "/live/manifest.mpd" -> MPD
                "/token" -> """{"data":{"url":"${base()}/live/manifest.mpd"}}"""
                else -> null
            }
            // Media segments never come: the player here has no decoder to play them anyway.
            if (body == null) Thread.sleep(20_000)
            // For HttpServer a length of -1 means no body, while 0 would mean a chunked body.
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.length?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it.toByteArray()) }
            exchange.close()
        }
        start()
    }

    /** Robolectric otherwise runs a frame at once whenever one is asked for, advancing its clock a frame each time: the
     *  player's endless frame loops (the spinner, a popup's bounds check) would keep the looper busy for good and use up
     *  the sniffer's 25 s inside setup(). Paused, frames come as a test advances the clock. */
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    /**
     * The port is only known after the server is bound, so URLs are built through this method and
     * never as constants.
     */
    protected fun base(): String = "http://127.0.0.1:${server.address.port}"

    @After
    fun tearDown() = server.stop(0)

    /**
     * setup() takes the activity through create, start and resume, with the extras the picker
     * would send.
     */
    protected fun start(eventId: String, server: Int) = Robolectric.buildActivity(PlayerActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), PlayerActivity::class.java)
            .putExtra("event_id", eventId).putExtra("server_index", server)).setup()

    protected fun startOn(vararg servers: StreamLink): PlayerActivity {
        // The one event has the id "e1" and holds the given links in order.
        FeedRepository.cachedEvents = listOf(SportEvent("e1", "A vs B", league = "NBA", streams = servers.toList()))
        // The last link is chosen, which is index 0 when only one link is given.
        return start("e1", servers.size - 1).get()
    }

    /**
     * Null until a player exists and has a media item, which the tests poll on with runUntil.
     */
    protected fun playing(activity: PlayerActivity) = activity.player?.currentMediaItem?.localConfiguration?.uri?.toString()

    companion object {
        /** Two video heights and two audio languages; the segments it names are never served. */
        val MPD = """<?xml version="1.0" encoding="UTF-8"?>
<MPD xmlns="urn:mpeg:dash:schema:mpd:2011" type="static" mediaPresentationDuration="PT60S" minBufferTime="PT2S" profiles="urn:mpeg:dash:profile:isoff-on-demand:2011">
 <Period id="0" duration="PT60S">
  <AdaptationSet id="1" contentType="video" mimeType="video/mp4">
   <Representation id="v720" bandwidth="2000000" width="1280" height="720" codecs="avc1.64001f"><BaseURL>v720.mp4</BaseURL><SegmentBase indexRange="0-99"/></Representation>
   <Representation id="v360" bandwidth="600000" width="640" height="360" codecs="avc1.64001e"><BaseURL>v360.mp4</BaseURL><SegmentBase indexRange="0-99"/></Representation>
  </AdaptationSet>
  <AdaptationSet id="2" contentType="audio" mimeType="audio/mp4" lang="en">
   <Representation id="en" bandwidth="128000" codecs="mp4a.40.2" audioSamplingRate="48000"><BaseURL>en.mp4</BaseURL><SegmentBase indexRange="0-99"/></Representation>
  </AdaptationSet>
  <AdaptationSet id="3" contentType="audio" mimeType="audio/mp4" lang="es">
   <Representation id="es" bandwidth="128000" codecs="mp4a.40.2" audioSamplingRate="48000"><BaseURL>es.mp4</BaseURL><SegmentBase indexRange="0-99"/></Representation>
  </AdaptationSet>
 </Period>
</MPD>"""
    }
}

class PlayerActivityTest : PlayerTestBase() {
    @Test
    fun directLinkOfTheChosenServerGoesToExoPlayer() {
        // The second server carries a Referer, and index 1 selects it.
        val servers = listOf(StreamLink("HD", "http://127.0.0.1:9/hd/manifest.mpd"),
            StreamLink("SD", "http://127.0.0.1:9/sd/index.m3u8", headers = mapOf("Referer" to "http://example.test/")))
        FeedRepository.cachedEvents = listOf(SportEvent("e1", "A vs B", league = "NBA", streams = servers))

        val activity = start("e1", 1).get()
        // Gives the player half a second on the main looper's clock to receive its media item.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        val player = activity.player!!
        assertEquals("http://127.0.0.1:9/sd/index.m3u8", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)
    }

    @Test
    fun unknownEventClosesThePlayer() {
        FeedRepository.cachedEvents = emptyList()
        // With no cached event matching the id, the activity finishes itself during setup.
        assertTrue(start("missing", 0).get().isFinishing)
    }
}

class PlayerHeadersTest : PlayerTestBase() {
    @Test
    fun directLinkIsFetchedWithItsHeadersAndDrm() {
        val activity = startOn(StreamLink("HD", "${base()}/live/manifest.mpd",
            headers = mapOf("User-Agent" to "TestAgent/1", "Referer" to "http://example.test/"),
            drmScheme = "widevine", drmLicense = "${base()}/license"))
        // The manifest request reaches the server on a handler thread, so the test polls the map
        // until it arrives.
        runUntil(10) { synchronized(requests) { "/live/manifest.mpd" in requests } }

        val headers = synchronized(requests) { requests["/live/manifest.mpd"]!! }
        // HttpServer normalises header names to a leading capital with the rest in lowercase, so
        // "User-Agent" is stored as "User-agent".
        assertEquals("TestAgent/1", headers["User-agent"])
        assertEquals("http://example.test/", headers["Referer"])
        val drm = activity.player!!.currentMediaItem!!.localConfiguration!!.drmConfiguration!!
        // The scheme "widevine" has to resolve to Media3's Widevine UUID.
        assertEquals(C.WIDEVINE_UUID, drm.scheme)
        assertEquals("${base()}/license", drm.licenseUri.toString())
    }
}

class PlayerTokenTest : PlayerTestBase() {
    @Test
    fun jsonLinkPlaysTheUrlItsTokenApiAnswers() {
        // The link is a JSON object, not a URL; the player posts it to /token, whose answer
        // carries the manifest URL under data.url.
        val activity = startOn(StreamLink("JSON", """{"channel":"one"}""", tokenApi = "${base()}/token"))
        runUntil(10) { playing(activity) != null }
        assertEquals("${base()}/live/manifest.mpd", playing(activity))
    }
}

class PlayerPageFailureTest : PlayerTestBase() {
    @Test
    fun pageWithoutAStreamShowsTheFailure() {
        // The page's path is not one the server answers, so the page yields no stream.
        val activity = startOn(StreamLink("Page", "${base()}/watch/empty.html"))
        // 26 s on the main looper's clock passes the sniffer's 25 s limit, so the failure is
        // shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(26))
        runUntil(5) { "THIS SERVER DIDN'T PLAY" in allTexts() }
        assertTrue(allTexts().toString(), "THIS SERVER DIDN'T PLAY" in allTexts())
        // On failure no player is created at all.
        assertEquals(null, activity.player)
    }
}

/** Robolectric's WebView loads no page: this one keeps the last WebView asked to, so a test can hand its client the page's requests. */
@Implements(WebView::class)
class PageWebView : ShadowWebView() {
    /**
     * The WebView this shadow belongs to, kept so a test can reach the actual instance.
     */
    @RealObject private lateinit var real: WebView

    @Implementation
    override fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>) {
        // Calling super keeps ShadowWebView's own record of the load.
        super.loadUrl(url, additionalHttpHeaders)
        // A companion field, so the test can find the page's WebView without a reference from the
        // activity.
        last = real
    }

    companion object { var last: WebView? = null }
}

@Config(shadows = [PageWebView::class])
class PlayerPageSniffTest : PlayerTestBase() {
    /**
     * A sub-resource GET request that carries the page as its Referer, the way a page's player
     * script would fetch the stream.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = mapOf("Referer" to "${base()}/watch/page.html")
    }

    @Test
    fun pageLinkPlaysTheManifestItsPageRequests() {
        val activity = startOn(StreamLink("Page", "${base()}/watch/page.html"))
        // Fails at once if the activity never asked a WebView to load the page.
        val page = PageWebView.last!!
        // As on a device, the client is asked off the main thread, in the order the page requests.
        val answers = listOf("https://pubads.doubleclick.net/ad/clip.mp4", "${base()}/player.js", "${base()}/live/index.m3u8?t=1")
            .map { url -> var answer: Any? = null; thread { answer = shadowOf(page).webViewClient.shouldInterceptRequest(page, request(url)) }.join(); answer }
        // The manifest fetch comes from the player after the sniff, so the test waits until the
        // server has seen it.
        runUntil(10) { synchronized(requests) { "/live/index.m3u8" in requests } }

        // The ad request has to get a response object instead of null; null would let the WebView
        // load it.
        assertNotNull("the blocked ad request gets an empty answer", answers[0])
        // The query string stays in the played URI even though the server records only the path.
        assertEquals("${base()}/live/index.m3u8?t=1", playing(activity))
        // The request's Referer header is passed on to the player's own fetch of the stream.
        assertEquals("${base()}/watch/page.html", synchronized(requests) { requests["/live/index.m3u8"]!!["Referer"] })
    }
}

class PlayerMenuTest : PlayerTestBase() {
    @Test
    fun qualityAndAudioMenusSetTheTrackSelection() {
        val activity = startOn(StreamLink("HD", "${base()}/live/manifest.mpd"))
        // The tracks come from the manifest, so the menus only have entries once it has been
        // parsed.
        runUntil(10) { activity.player?.currentTracks?.groups?.isNotEmpty() == true }
        val player = activity.player!!

        clickAny("Quality")
        runUntil(2) { findAny("360p") != null }
        clickAny("360p")
        // Choosing "360p" caps the video height at the v360 representation's 360 pixels.
        runUntil(2) { player.trackSelectionParameters.maxVideoHeight == 360 }
        assertEquals(360, player.trackSelectionParameters.maxVideoHeight)

        clickAny("Audio track")
        runUntil(2) { findAny("es") != null }
        clickAny("es")
        runUntil(2) { player.trackSelectionParameters.overrides.isNotEmpty() }
        // The "es" choice becomes a single override whose group's first format has the language
        // "es".
        assertEquals("es", player.trackSelectionParameters.overrides.keys.single().getFormat(0).language)
    }
}

class PlayerLifecycleTest : PlayerTestBase() {
    @Test
    fun stopPausesAndResumePlays() {
        // This event has no league, so the player must start without one.
        FeedRepository.cachedEvents = listOf(SportEvent("e1", "A vs B", streams = listOf(StreamLink("HD", "${base()}/live/manifest.mpd"))))
        val controller = start("e1", 0)
        runUntil(5) { controller.get().player != null }
        val player = controller.get().player!!

        // Going through pause to stop should drop playWhenReady.
        controller.pause().stop()
        assertFalse(player.playWhenReady)
        // Coming back through restart and resume should set playWhenReady again on the same player
        // instance.
        controller.restart().resume()
        assertTrue(player.playWhenReady)
    }
}
