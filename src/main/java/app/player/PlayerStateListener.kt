/*
 * Each player callback is turned into a write on the screen's Compose state, so the screen
 * recomposes from the player's events. The track menus are rebuilt whole on every tracks change,
 * never patched.
 */
package app.player

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks

/**
 * Keeps the player screen's states in step with the player: play-when-ready, playing, buffering,
 * the error flag and its message, the video qualities and the audio tracks. StreamPlayer adds it
 * while its player lives.
 */
class PlayerStateListener(
    playWhenReadyState: MutableState<Boolean>,
    isPlayingState: MutableState<Boolean>,
    isBufferingState: MutableState<Boolean>,
    hasErrorState: MutableState<Boolean>,
    errorMessageState: MutableState<String>,
    qualitiesState: MutableState<List<QualityOption>>,
    audioTracksState: MutableState<List<AudioTrack>>,
) : Player.Listener {
    /**
     * Each property delegates to the MutableState passed in, so an assignment here writes the
     * screen's state directly; the listener keeps no copy.
     */
    private var playWhenReady by playWhenReadyState
    private var isPlaying by isPlayingState
    private var isBuffering by isBufferingState
    private var hasError by hasErrorState
    private var errorMessage by errorMessageState
    private var qualities by qualitiesState
    private var audioTracks by audioTracksState

    override fun onPlayWhenReadyChanged(ready: Boolean, reason: Int) {
        playWhenReady = ready
    }

    override fun onIsPlayingChanged(playing: Boolean) {
        isPlaying = playing
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Buffering is true only in STATE_BUFFERING, so every other state, IDLE and ENDED
        // included, clears it. Reaching READY clears the error flag but leaves the old message in
        // place.
        isBuffering = playbackState == Player.STATE_BUFFERING
        if (playbackState == Player.STATE_READY) hasError = false
    }

    override fun onPlayerError(error: PlaybackException) {
        hasError = true
        isBuffering = false
        errorMessage = error.errorCodeName
    }

    override fun onTracksChanged(tracks: Tracks) {
        // Heights come from all video groups. Unset heights (-1) and 0 drop out, and duplicates
        // merge. For example, tracks of 720, 1080, 720 and -1 give Auto(0), 1080p, 720p.
        val videoHeights = tracks.groups
            .filter { it.type == C.TRACK_TYPE_VIDEO }
            .flatMap { group -> (0 until group.length).map { group.getTrackFormat(it).height } }
            .filter { it > 0 }
            .distinct()
            .sortedDescending()
        qualities = listOf(QualityOption("Auto", 0)) + videoHeights.map { QualityOption("${it}p", it) }
        val audioFormats = tracks.groups
            .filter { it.type == C.TRACK_TYPE_AUDIO }
            .flatMap { group -> (0 until group.length).map { group.getTrackFormat(it) } }
            .filter { it.id != null }
        // Formats without an id are left out. The label falls back to the language, then to the
        // id, and the Auto entry carries an empty id.
        audioTracks = listOf(AudioTrack("Auto", "")) + audioFormats.map { format ->
            val id = format.id.orEmpty()
            AudioTrack(format.label ?: format.language ?: id, id)
        }
    }
}
