/*
 * Turns a ScreenState into one of three screens: when data is present and the status is clean it
 * shows either an alternate or a default content layout, and otherwise a status screen, with both
 * callbacks passed unchanged to whichever screen is chosen. GatedContent composes its body only
 * while AppRuntime reports it enabled.
 */
package app.sports.ui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import icons.SearchIcon
import runtime.AppRuntime
import state.ScreenState
import vectors.CloseIcon
import java.util.Locale

@Composable
fun StateScreen(state: ScreenState, onPrimaryAction: () -> Unit, onSecondaryAction: () -> Unit) {
    val status = state.status
    // Content only once data is there and the status reports neither a failure nor a message.
    if (state.data != null && (status == null || !status.failed) && (status?.message ?: "").isBlank()) {
        if (state.useAlternateLayout()) {
            AlternateContent(state, onPrimaryAction, onSecondaryAction)
        } else {
            DefaultContent(state, onPrimaryAction, onSecondaryAction)
        }
    } else {
        // Reached when data is null, the status failed, or its message has visible text.
        StatusScreen(state, null, false, onPrimaryAction, onSecondaryAction)
    }
}


@Composable
fun GatedContent() {
    // Checked each time GatedContent composes; when it returns false this composable emits
    // nothing.
    if (AppRuntime.isEnabled()) {
        GatedContentBody()
    }
}
