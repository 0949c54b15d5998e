/*
 * Plays one event's stream, chosen by the intent extras from the cached feed data. onCreate looks
 * up the event and its server, then loadStream either sets pendingStream directly or launches a
 * resolving coroutine. PlayerScreen receives this activity together with its public Compose state
 * fields. The lifecycle callbacks pause, resume and release the player field, and they do nothing
 * while it is null.
 */
package com.dravorio.escape.labg.save.player

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.launch
import app.sports.FeedRepository
import app.sports.SportEvent
import app.sports.StreamLink
import app.player.PlayerScreen
import app.player.StreamLoadCoroutine
import app.player.FallbackLoadCoroutine
import app.sports.ui.eventSubtitle
import app.sports.ui.Theme
import java.util.Locale

class PlayerActivity : ComponentActivity() {
    /**
     * Null until assigned, and every use here is null-safe.
     */
    var player: ExoPlayer? = null
    /**
     * 0 means no pause has been recorded. onStop sets it and onResume clears it.
     */
    var lastPausedTime = 0L

    /**
     * Hides the system bars when [immersive] is true, otherwise shows them.
     */
    fun applyFullscreen(immersive: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The compat controller picks its implementation by SDK level.
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        if (immersive) {
            controller.hide(WindowInsetsCompat.Type.systemBars())
            // While hidden, a swipe shows the bars only temporarily.
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            return
        }
        controller.show(WindowInsetsCompat.Type.systemBars())
    }

    /**
     * systemBarsHidden decides whether onWindowFocusChanged re-applies immersive mode.
     */
    @JvmField
    val systemBarsHidden = mutableStateOf(false)
    @JvmField
    val pendingStream = mutableStateOf<StreamLink?>(null)
    @JvmField
    val loading = mutableStateOf(false)
    @JvmField
    val inPictureInPicture = mutableStateOf(false)

    /**
     * Direct media URLs go straight to the player; JSON payloads and other
     * pages are resolved in a coroutine first.
     */
    fun loadStream(stream: StreamLink) {
        // Both values are reset before each load so the previous stream does not stay pending.
        loading.value = false
        pendingStream.value = null

        val streamUrl = stream.url.trim()
        // A trimmed URL beginning with "{" is a JSON payload and is handed to StreamLoadCoroutine.
        if (streamUrl.startsWith("{")) {
            lifecycleScope.launch(block = StreamLoadCoroutine(this, stream))
            return
        }

        if (!streamUrl.startsWith("{")) {
            val looksLikeDirectMedia = !stream.isEmbed && run {
                val lower = stream.url.lowercase(Locale.ROOT)
                lower.contains(".m3u8") || lower.contains(".mpd") || lower.contains(".mp4") ||
                        lower.contains(".ts") || lower.contains(".m4s") || lower.startsWith("rtmp") ||
                        lower.contains("/manifest") || lower.contains("/playlist")
            }
            if (looksLikeDirectMedia) {
                pendingStream.value = stream
                return
            }
            lifecycleScope.launch(block = FallbackLoadCoroutine(this, stream))
            return
        }
        pendingStream.value = stream
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing event_id gives "" and a missing server_index gives 0.
        val eventId = intent.getStringExtra("event_id").orEmpty()
        val serverIndex = intent.getIntExtra("server_index", 0)

        val raw = FeedRepository.cachedEvents.firstOrNull { it.id == eventId }
        // Only cached events are searched, and the state is recomputed for the current time.
        val event = raw?.let { it.copy(state = it.stateAt(System.currentTimeMillis())) }
        val servers = FeedRepository.getEventLinks(eventId)
        // The activity closes when the event is unknown or has no links.
        if (event == null || servers.isEmpty()) {
            finish(); return
        }

        // An out-of-range index, such as 5 with two servers, falls back to the first server.
        val stream = servers.getOrElse(serverIndex) { servers.first() }
        val accent = Theme.accentColor(event.category, event.league)
        val subtitle = eventSubtitle(event)

        // Playback starts with the bars visible, and the stream is chosen before setContent.
        applyFullscreen(false)
        loadStream(stream)

        setContent {
            PlayerScreen(this@PlayerActivity, accent, subtitle, stream, event)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Re-hide the system bars once focus comes back.
        if (hasFocus && systemBarsHidden.value) {
            applyFullscreen(true)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        // PiP keeps the activity in STOPPED state but playback is meant to
        // continue — don't pause in that case.
        if (isInPictureInPictureMode) return
        // The time is recorded before pausing so onResume can measure how long the activity was
        // away.
        lastPausedTime = System.currentTimeMillis()
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        val paused = lastPausedTime
        lastPausedTime = 0L
        if (paused != 0L) {
            val elapsed = System.currentTimeMillis() - paused
            // For example, a return after 45 s just plays. After 90 s, a live item seeks to its
            // default position and prepares again before playing.
            if (elapsed < 60_000L) {
                // Short background (<60 s) — resume without reloading.
                player?.play()
            } else {
                // Longer gap: jump a live stream back to its live edge and
                // prepare again before resuming.
                player?.let { p ->
                    if (p.isCurrentMediaItemLive) {
                        p.seekToDefaultPosition()
                        p.prepare()
                    }
                    p.play()
                }
            }
        }
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration,
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        inPictureInPicture.value = isInPictureInPictureMode
        if (!isInPictureInPictureMode) {
            // The PiP window was closed while the activity is stopped:
            // stop playback and finish.
            if (lifecycle.currentState == Lifecycle.State.CREATED) {
                player?.pause()
                finish()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        // Re-read the extras by recreating the activity.
        super.onNewIntent(intent)
        // setIntent comes before recreate so the new instance reads the new extras.
        setIntent(intent)
        recreate()
    }

    override fun onDestroy() {
        // The player is released before super.onDestroy and set to null so later callbacks skip
        // it.
        player?.release()
        player = null
        super.onDestroy()
    }
}
