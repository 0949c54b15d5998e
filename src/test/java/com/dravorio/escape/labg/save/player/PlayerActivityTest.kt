package com.dravorio.escape.labg.save.player

import android.content.Intent
import android.os.Looper
import androidx.media3.common.C
import androidx.test.core.app.ApplicationProvider
import app.sports.FeedRepository
import app.sports.SportEvent
import app.sports.StreamLink
import com.dravorio.escape.labg.save.allTexts
import com.dravorio.escape.labg.save.runUntil
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.Executors

/** PlayerActivity started as the app starts it, on streams a local server answers. One test a class: each class runs in a JVM of its own. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class PlayerTestBase {
    /** Requests the stand-in stream and token server got: path to headers. */
    protected val requests = mutableMapOf<String, Map<String, String>>()
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        executor = Executors.newCachedThreadPool()
        createContext("/") { exchange ->
            val path = exchange.requestURI.path
            synchronized(requests) { requests[path] = exchange.requestHeaders.mapValues { it.value.first() } }
            val body = when (path) {
                "/live/manifest.mpd" -> MPD
                "/token" -> """{"data":{"url":"${base()}/live/manifest.mpd"}}"""
                else -> null
            }
            // Media segments never come: the player here has no decoder to play them anyway.
            if (body == null) Thread.sleep(20_000)
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.length?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it.toByteArray()) }
            exchange.close()
        }
        start()
    }

    protected fun base(): String = "http://127.0.0.1:${server.address.port}"

    @After
    fun tearDown() = server.stop(0)

    protected fun start(eventId: String, server: Int) = Robolectric.buildActivity(PlayerActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), PlayerActivity::class.java)
            .putExtra("event_id", eventId).putExtra("server_index", server)).setup()

    protected fun startOn(vararg servers: StreamLink): PlayerActivity {
        FeedRepository.cachedEvents = listOf(SportEvent("e1", "A vs B", league = "NBA", streams = servers.toList()))
        return start("e1", servers.size - 1).get()
    }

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
        val servers = listOf(StreamLink("HD", "http://127.0.0.1:9/hd/manifest.mpd"),
            StreamLink("SD", "http://127.0.0.1:9/sd/index.m3u8", headers = mapOf("Referer" to "http://example.test/")))
        FeedRepository.cachedEvents = listOf(SportEvent("e1", "A vs B", league = "NBA", streams = servers))

        val activity = start("e1", 1).get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        val player = activity.player!!
        assertEquals("http://127.0.0.1:9/sd/index.m3u8", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)
    }

    @Test
    fun unknownEventClosesThePlayer() {
        FeedRepository.cachedEvents = emptyList()
        assertTrue(start("missing", 0).get().isFinishing)
    }
}

class PlayerHeadersTest : PlayerTestBase() {
    @Test
    fun directLinkIsFetchedWithItsHeadersAndDrm() {
        val activity = startOn(StreamLink("HD", "${base()}/live/manifest.mpd",
            headers = mapOf("User-Agent" to "TestAgent/1", "Referer" to "http://example.test/"),
            drmScheme = "widevine", drmLicense = "${base()}/license"))
        runUntil(10) { synchronized(requests) { "/live/manifest.mpd" in requests } }

        val headers = synchronized(requests) { requests["/live/manifest.mpd"]!! }
        assertEquals("TestAgent/1", headers["User-agent"])
        assertEquals("http://example.test/", headers["Referer"])
        val drm = activity.player!!.currentMediaItem!!.localConfiguration!!.drmConfiguration!!
        assertEquals(C.WIDEVINE_UUID, drm.scheme)
        assertEquals("${base()}/license", drm.licenseUri.toString())
    }
}

class PlayerTokenTest : PlayerTestBase() {
    @Test
    fun jsonLinkPlaysTheUrlItsTokenApiAnswers() {
        val activity = startOn(StreamLink("JSON", """{"channel":"one"}""", tokenApi = "${base()}/token"))
        runUntil(10) { playing(activity) != null }
        assertEquals("${base()}/live/manifest.mpd", playing(activity))
    }
}

class PlayerPageFailureTest : PlayerTestBase() {
    @Test
    fun pageWithoutAStreamShowsTheFailure() {
        val activity = startOn(StreamLink("Page", "${base()}/watch/empty.html"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(26))
        runUntil(5) { "THIS SERVER DIDN'T PLAY" in allTexts() }
        assertTrue(allTexts().toString(), "THIS SERVER DIDN'T PLAY" in allTexts())
        assertEquals(null, activity.player)
    }
}
