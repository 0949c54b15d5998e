package com.dravorio.escape.labg.save.player

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.sports.FeedRepository
import app.sports.SportEvent
import app.sports.StreamLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
    private fun start(eventId: String, server: Int) = Robolectric.buildActivity(PlayerActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), PlayerActivity::class.java)
            .putExtra("event_id", eventId).putExtra("server_index", server)).setup()

    @Test
    fun directLinkOfTheChosenServerGoesToExoPlayer() {
        val servers = listOf(StreamLink("HD", "http://127.0.0.1:9/hd/manifest.mpd"),
            StreamLink("SD", "http://127.0.0.1:9/sd/video.mp4", headers = mapOf("Referer" to "http://example.test/")))
        FeedRepository.cachedEvents = listOf(SportEvent("e1", "A vs B", league = "NBA", streams = servers))

        val activity = start("e1", 1).get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        val player = activity.player!!
        assertEquals("http://127.0.0.1:9/sd/video.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)
    }

    @Test
    fun unknownEventClosesThePlayer() {
        FeedRepository.cachedEvents = emptyList()
        assertTrue(start("missing", 0).get().isFinishing)
    }
}
