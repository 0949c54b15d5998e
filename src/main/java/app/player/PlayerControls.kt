/*
 * Draws the player's control overlay: an optional time-and-seek row above a fixed-height bar with
 * a play/pause block and a panel of action buttons. The class holds no state, and each call reads
 * maxWidth from the given scope to size the action buttons. Seek input goes to SeekBar and
 * GoLiveButton, and taps on the play block go to onTogglePlay. Every menu value and callback
 * passes unchanged to PlayerActionButtons, along with the computed size.
 */
package app.player

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * All fields are read-only constructor values, so the controls change only when a new instance is
 * built. The menu open flags and the selections belong to the caller and change through the
 * callbacks.
 */
class PlayerControls(
    private val isLandscape: Boolean,
    private val canSeek: Boolean,
    private val showRemaining: Boolean,
    private val duration: Long,
    private val position: Long,
    private val atLiveEdge: Boolean,
    private val accent: Color,
    private val bufferedAhead: Long,
    private val onSeek: (Long) -> Unit,
    private val onGoLive: () -> Unit,
    private val onTogglePlay: () -> Unit,
    private val isPlaying: Boolean,
    private val isFullscreen: Boolean,
    private val resizeModeName: String,
    private val qualities: List<QualityOption>,
    private val selectedQuality: QualityOption,
    private val audioTracks: List<AudioTrack>,
    private val selectedAudio: AudioTrack,
    private val qualityMenuOpen: Boolean,
    private val audioMenuOpen: Boolean,
    private val onSeekBack: () -> Unit,
    private val onSeekForward: () -> Unit,
    private val onEnterPip: () -> Unit,
    private val onCycleResize: () -> Unit,
    private val onQualityClick: () -> Unit,
    private val onAudioClick: () -> Unit,
    private val onSelectQuality: (QualityOption) -> Unit,
    private val onSelectAudio: (AudioTrack) -> Unit,
    private val onDismissMenu: () -> Unit,
    private val onToggleFullscreen: () -> Unit
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // Width of each control button, shared out of the space beside the play button.
        val columns = (if (isLandscape) 2 else 0) + 5
        // The width left after the play block and the panel's 14dp of padding is split into
        // columns, taken as whole dp and clamped to 30..44. For example, 250dp left gives 50 in
        // portrait, which is clamped to 44, and 35 in landscape (250 / 7 = 35.7, truncated).
        val buttonSize = ((scope.maxWidth - ControlBarHeight - 14.dp) / columns).value.toInt().coerceIn(30, 44)
        Column(Modifier.fillMaxWidth()) {
            // The time and seek row is composed only while canSeek is true. Otherwise only the
            // 55dp bar below is shown.
            if (canSeek) {
                Row(
                    Modifier.fillMaxWidth().padding(start = 10.dp, end = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Remaining mode shows duration minus position with a leading minus sign, so
                    // duration 600000 and position 150000 format 450000. Otherwise the elapsed
                    // position is shown.
                    val timeText = if (showRemaining) "-" + formatTime(duration - position) else formatTime(position)
                    // At the live edge in remaining mode the label is made fully transparent
                    // instead of removed, so it still takes its width in the row and the seek bar
                    // does not shift.
                    Text(
                        timeText,
                        Modifier.alpha(if (showRemaining && atLiveEdge) 0f else 1f).padding(end = 9.dp),
                        color = Color(0xE6FFFFFF),
                        fontSize = 12.sp,
                        fontFamily = FontFamily.Monospace,
                        maxLines = 1
                    )
                    // The weight gives the seek bar whatever width the time labels and trailing
                    // qualities leave.
                    SeekBar(accent, position, duration, bufferedAhead, Modifier.weight(1f), onSeek)
                    // In remaining-time mode the trailing button takes the place of the
                    // total-duration label, and only when atLiveEdge is false.
                    if (showRemaining && !atLiveEdge) {
                        Spacer(Modifier.width(8.dp))
                        GoLiveButton(onGoLive)
                    }
                    // Shown only in elapsed mode, in a more transparent white than the elapsed
                    // label.
                    if (!showRemaining) {
                        Text(
                            formatTime(duration),
                            Modifier.padding(start = 9.dp),
                            color = Color(0x73FFFFFF),
                            fontSize = 12.sp,
                            fontFamily = FontFamily.Monospace,
                            maxLines = 1
                        )
                    }
                }
            }
            // The bar's height is fixed at 55dp. The play block takes ControlBarHeight of its
            // width and the panel takes the rest.
            Row(Modifier.fillMaxWidth().height(55.dp)) {
                // Tapping anywhere on the play block calls onTogglePlay; each action-row callback
                // is only handed on to PlayerActionButtons.
                Box(
                    Modifier.width(ControlBarHeight)
                        .fillMaxHeight()
                        .clip(EndNotchShape)
                        .background(accent)
                        .clickable(onClick = onTogglePlay)
                ) {
                    // The dark circle is vertically centred but held 25dp from the start edge, not
                    // centred across the block's width.
                    Box(
                        Modifier.align(Alignment.CenterStart)
                            .padding(start = 25.dp)
                            .size(24.dp)
                            .clip(CircleShape)
                            .background(Color(0xFF0D0D0D)),
                        contentAlignment = Alignment.Center
                    ) {
                        // The icon and its content description both switch on isPlaying, showing
                        // Pause while playing and PlayArrow otherwise, tinted with the accent
                        // against the dark circle.
                        Icon(
                            if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                            if (isPlaying) "Pause" else "Play",
                            Modifier.size(13.dp),
                            tint = accent
                        )
                    }
                }
                // Its 10dp start and 4dp end padding make up the 14dp subtracted in the buttonSize
                // calculation, so the buttons are sized against this row's inner width.
                Row(
                    Modifier.weight(1f)
                        .fillMaxHeight()
                        .background(PanelColor)
                        .padding(start = 10.dp, end = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This weighted spacer pushes PlayerActionButtons to the end of the row.
                    Spacer(Modifier.weight(1f))
                    // Receives the clamped buttonSize and every menu value and callback unchanged.
                    // This class does not open or close the quality or audio menus itself.
                    PlayerActionButtons(
                        accent,
                        isLandscape,
                        isFullscreen,
                        buttonSize,
                        resizeModeName,
                        qualities,
                        selectedQuality,
                        audioTracks,
                        selectedAudio,
                        qualityMenuOpen,
                        audioMenuOpen,
                        onSeekBack,
                        onSeekForward,
                        onEnterPip,
                        onCycleResize,
                        onQualityClick,
                        onAudioClick,
                        onSelectQuality,
                        onSelectAudio,
                        onDismissMenu,
                        onToggleFullscreen
                    )
                }
            }
        }
    }
}
