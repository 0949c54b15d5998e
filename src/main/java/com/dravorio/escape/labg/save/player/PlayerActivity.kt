package com.dravorio.escape.labg.save.player

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.launch
import app.sports.EventRepository
import app.sports.SportEvent
import app.sports.StreamSource
import app.player.PlayerScreen
import app.player.resolveJsonStream
import app.player.resolvePageStream
import app.sports.ui.EventCardsKt
import app.sports.ui.Theme
import java.util.Locale

class PlayerActivity : ComponentActivity() {
    /**
     * The player stays null until it is attached, so every use goes through ?.
     */
    var player: ExoPlayer? = null
    /**
     * 0 means playback was not paused by onStop.
     */
    var lastPausedTime = 0L

    /**
     * Hides the system bars when [immersive] is true, otherwise shows them.
     */
    fun setImmersive(immersive: Boolean) {
        q9.a_2.u0(window, false)
        val keyboard = A6.c_2(window.decorView)
        val sdk = Build.VERSION.SDK_INT
        // The controller type is chosen by SDK level: 30 and up, 26 to 29, and older.
        val controller: B0.c_2 = if (sdk >= 30) {
            H1.N0_2(window, keyboard)
        } else if (sdk >= 26) {
            H1.L0(window, keyboard)
        } else {
            H1.K0_2(window, keyboard)
        }
        // 7 = status, navigation and caption bars
        if (immersive) {
            controller.u(7)
            controller.C()
            return
        }
        controller.D(7)
    }

    val systemBarsHidden = mutableStateOf(false)
    val pendingStream = mutableStateOf<StreamSource?>(null)
    val loading = mutableStateOf(false)
    val inPictureInPicture = mutableStateOf(false)

    /**
     * Direct media URLs go straight to the player; JSON payloads and other
     * pages are resolved in a coroutine first.
     */
    fun loadStream(stream: StreamSource) {
        // The previous state is cleared so an old stream is not shown while the new one resolves.
        loading.value = false
        pendingStream.value = null

        val streamUrl = stream.payload.trim()
        // A payload starting with "{" is resolved as JSON whatever the URL is.
        if (streamUrl.startsWith("{")) {
            lifecycleScope.launch { resolveJsonStream(stream) }
            return
        }

        if (!streamUrl.startsWith("{")) {
            // Embed sources are always resolved as pages. Other URLs match by substring anywhere
            // in the lowercased text, not by file extension.
            val looksLikeDirectMedia = !stream.isEmbed && run {
                val lower = stream.url.lowercase(Locale.ROOT)
                lower.contains(".m3u8") || lower.contains(".mpd") || lower.contains(".mp4") ||
                        lower.contains(".ts") || lower.contains(".m4s") || lower.startsWith("rtmp") ||
                        lower.contains("/manifest") || lower.contains("/playlist")
            }
            if (looksLikeDirectMedia) {
                // Direct media reaches the UI through pendingStream without any resolving.
                pendingStream.value = stream
                return
            }
            lifecycleScope.launch { resolvePageStream(stream) }
            return
        }
        pendingStream.value = stream
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val eventId = intent.getStringExtra("event_id").orEmpty()
        // server_index defaults to 0. An out-of-range index falls back to the first server.
        val serverIndex = intent.getIntExtra("server_index", 0)

        val raw = EventRepository.events.firstOrNull { it.id == eventId }
        // The status is recomputed from the current time, so the stored status is replaced.
        val event = raw?.let { SportEvent.withStatus(it, it.statusAt(System.currentTimeMillis())) }
        val servers = EventRepository.serversFor(eventId)
        // An unknown event id or an empty server list closes the player immediately.
        if (event == null || servers.isEmpty()) {
            finish(); return
        }

        val stream = servers.getOrElse(serverIndex) { servers.first() }
        val palette = Theme.accentColor(event.sport, event.league)
        val subtitle = EventCardsKt.eventSubtitle(event)

        setImmersive(false)
        loadStream(stream)

        setContent {
            PlayerScreen(this@PlayerActivity, palette, subtitle, stream, event)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Re-hide the system bars once focus comes back.
        if (hasFocus && systemBarsHidden.value) {
            setImmersive(true)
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
        // onResume uses this timestamp to choose between a plain resume and jumping to the live
        // edge.
        lastPausedTime = System.currentTimeMillis()
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        // The timestamp is reset first so a later onResume without an onStop does nothing.
        val paused = lastPausedTime
        lastPausedTime = 0L
        if (paused != 0L) {
            val elapsed = System.currentTimeMillis() - paused
            // For example, stopped and resumed 45 s later simply plays; after 90 s a live item
            // seeks to its live edge.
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
        // setIntent must come before recreate so the new onCreate reads the new extras.
        setIntent(intent)
        recreate()
    }

    override fun onDestroy() {
        // The player is released before super, and nulling it makes any later callback a no-op.
        player?.release()
        player = null
        super.onDestroy()
    }
}
