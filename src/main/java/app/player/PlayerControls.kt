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

class PlayerControls(
    private val isLandscape: Boolean,
    private val isLoading: Boolean,
    private val showRemaining: Boolean,
    private val duration: Long,
    private val position: Long,
    private val isEnabled: Boolean,
    private val tintColor: Color,
    private val progressColor: Long,
    private val onSeek: (Long) -> Unit,
    private val onLongPress: () -> Unit,
    private val onClick: () -> Unit,
    private val isPlaying: Boolean,
    private val isFullscreen: Boolean,
    private val title: String,
    private val items: List<QualityOption>,
    private val qualityOption: QualityOption,
    private val trackOptions: List<AudioTrack>,
    private val audioTrack: AudioTrack,
    private val isVisible: Boolean,
    private val isLocked: Boolean,
    private val onPlayPause: () -> Unit,
    private val onSkipForward: () -> Unit,
    private val onSkipBack: () -> Unit,
    private val onMute: () -> Unit,
    private val onFullscreen: () -> Unit,
    private val onSettings: () -> Unit,
    private val onSpeed: (QualityOption) -> Unit,
    private val onCaption: (AudioTrack) -> Unit,
    private val onNext: () -> Unit,
    private val onPrevious: () -> Unit
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // Width of each control button, shared out of the space beside the play button.
        val columns = (if (isLandscape) 2 else 0) + 5
        // Space left after the play button and a 14dp margin is split evenly, then clamped to
        // 30..44dp. For example, 200dp left gives 40 in portrait, but 200 / 7 ≈ 28 in landscape,
        // which becomes 30. A negative remainder also clamps to 30.
        val buttonWidth = ((scope.maxWidth - ControlBarHeight - 14.dp) / columns).value.toInt().coerceIn(30, 44)
        Column(Modifier.fillMaxWidth()) {
            // The time and seek row is composed only while isLoading is true. Otherwise only the
            // 55dp bar below is shown.
            if (isLoading) {
                Row(
                    Modifier.fillMaxWidth().padding(start = 10.dp, end = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val timeText = if (showRemaining) "-" + formatTime(duration - position) else formatTime(position)
                    Text(
                        timeText,
                        Modifier.alpha(if (showRemaining && isEnabled) 0f else 1f).padding(end = 9.dp),
                        color = Color(0xE6FFFFFF),
                        fontSize = 12.sp,
                        fontFamily = FontFamily.Monospace,
                        maxLines = 1
                    )
                    // The weight gives the seek bar whatever width the time labels and trailing
                    // items leave.
                    SeekBar(tintColor, position, duration, progressColor, Modifier.weight(1f), onSeek)
                    // In remaining-time mode the trailing button takes the place of the
                    // total-duration label, and only when isEnabled is false.
                    if (showRemaining && !isEnabled) {
                        Spacer(Modifier.width(8.dp))
                        GoLiveButton(onLongPress)
                    }
                    // The total duration shows only in elapsed mode. The row then reads elapsed,
                    // bar, total, while remaining mode never shows the total.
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
            Row(Modifier.fillMaxWidth().height(55.dp)) {
                // Tapping anywhere on the play block calls onClick, not onPlayPause. onPlayPause
                // is only handed on to PlayerActionButtons.
                Box(
                    Modifier.width(ControlBarHeight)
                        .fillMaxHeight()
                        .clip(EndNotchShape)
                        .background(tintColor)
                        .clickable(onClick = onClick)
                ) {
                    Box(
                        Modifier.align(Alignment.CenterStart)
                            .padding(start = 25.dp)
                            .size(24.dp)
                            .clip(CircleShape)
                            .background(Color(0xFF0D0D0D)),
                        contentAlignment = Alignment.Center
                    ) {
                        // The content description follows the icon, so accessibility services
                        // announce the action a tap would take.
                        Icon(
                            if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                            if (isPlaying) "Pause" else "Play",
                            Modifier.size(13.dp),
                            tint = tintColor
                        )
                    }
                }
                Row(
                    Modifier.weight(1f)
                        .fillMaxHeight()
                        .background(PanelColor)
                        .padding(start = 10.dp, end = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This weighted spacer pushes PlayerActionButtons to the end of the row.
                    Spacer(Modifier.weight(1f))
                    PlayerActionButtons(
                        tintColor,
                        isLandscape,
                        isFullscreen,
                        buttonWidth,
                        title,
                        items,
                        qualityOption,
                        trackOptions,
                        audioTrack,
                        isVisible,
                        isLocked,
                        onPlayPause,
                        onSkipForward,
                        onSkipBack,
                        onMute,
                        onFullscreen,
                        onSettings,
                        onSpeed,
                        onCaption,
                        onNext,
                        onPrevious
                    )
                }
            }
        }
    }
}
