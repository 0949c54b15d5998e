package app.player

import androidx.compose.runtime.MutableState
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks

/**
 * Keeps the player screen's states in step with the player: play-when-ready, playing, buffering,
 * the error flag and its message, the video qualities and the audio tracks, as the listener in
 * PlayerHelpers does.
 */
class PlayerStateListener(
    private val playWhenReady: MutableState<Boolean>,
    private val isPlaying: MutableState<Boolean>,
    private val isBuffering: MutableState<Boolean>,
    private val hasError: MutableState<Boolean>,
    private val errorMessage: MutableState<String>,
    private val qualities: MutableState<List<QualityOption>>,
    private val audioTracks: MutableState<List<AudioTrack>>,
) : Player.Listener {
    override fun onPlayWhenReadyChanged(ready: Boolean, reason: Int) {
        playWhenReady.value = ready
    }

    override fun onIsPlayingChanged(playing: Boolean) {
        isPlaying.value = playing
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        isBuffering.value = playbackState == Player.STATE_BUFFERING
        if (playbackState == Player.STATE_READY) hasError.value = false
    }

    override fun onPlayerError(error: PlaybackException) {
        hasError.value = true
        isBuffering.value = false
        errorMessage.value = error.errorCodeName
    }

    override fun onTracksChanged(tracks: Tracks) {
        val videoHeights = tracks.groups
            .filter { it.type == C.TRACK_TYPE_VIDEO }
            .flatMap { group -> (0 until group.length).map { group.getTrackFormat(it).height } }
            .filter { it > 0 }
            .distinct()
            .sortedDescending()
        qualities.value = listOf(QualityOption("Auto", 0)) + videoHeights.map { QualityOption("${it}p", it) }
        val audioFormats = tracks.groups
            .filter { it.type == C.TRACK_TYPE_AUDIO }
            .flatMap { group -> (0 until group.length).map { group.getTrackFormat(it) } }
            .filter { it.id != null }
        audioTracks.value = listOf(AudioTrack("Auto", "")) + audioFormats.map { format ->
            val id = format.id.orEmpty()
            AudioTrack(format.label ?: format.language ?: id, id)
        }
    }
}
