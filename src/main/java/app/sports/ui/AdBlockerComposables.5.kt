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
        StatusScreen(state, null, false, onPrimaryAction, onSecondaryAction)
    }
}

// --- SEMANTIC GLYPH SYSTEM --------------------------------------------------------

@Composable
fun GlyphIcon(glyph: Glyph, tint: Color, size: Int = 21, modifier: Modifier = Modifier) {
    Canvas(modifier = modifier.size(size.dp)) {
        // Stroke widths here are raw pixels, not dp, so line weight stays fixed while the shape
        // scales with the canvas size.
        val stroke = Stroke(width = 2.20f, cap = StrokeCap.Round, join = StrokeJoin.Round)
        val w = this.size.width
        val h = this.size.height
        when (glyph) {
            Glyph.Back -> {
                drawLine(tint, Offset(w * 0.72f, h * 0.50f), Offset(w * 0.28f, h * 0.50f), 2.45f, StrokeCap.Round)
                drawLine(tint, Offset(w * 0.28f, h * 0.50f), Offset(w * 0.48f, h * 0.31f), 2.45f, StrokeCap.Round)
                drawLine(tint, Offset(w * 0.28f, h * 0.50f), Offset(w * 0.48f, h * 0.69f), 2.45f, StrokeCap.Round)
            }
            Glyph.Search -> {
                val c = center
                val r = w * 0.27f
                drawCircle(tint, r, c, style = stroke)
                // The handle starts 0.72·r along each axis, about 1.02·r on the diagonal, so it
                // begins just at the ring's edge.
                drawLine(tint, Offset(c.x + r * 0.72f, c.y + r * 0.72f), Offset(w * 0.76f, h * 0.76f), 2.45f, StrokeCap.Round)
            }
            Glyph.Refresh -> {
                // The 286° sweep from 42° leaves a 74° gap near the top right, where the arrowhead
                // drawn below sits.
                drawArc(tint, 42f, 286f, false, Offset(w * 0.31f, h * 0.31f), androidx.compose.ui.geometry.Size(w * 0.38f, h * 0.38f), style = stroke)
                drawLine(tint, Offset(w * 0.66f, h * 0.28f), Offset(w * 0.75f, h * 0.22f), 2.45f, StrokeCap.Round)
                drawLine(tint, Offset(w * 0.66f, h * 0.28f), Offset(w * 0.57f, h * 0.24f), 2.45f, StrokeCap.Round)
            }
            Glyph.Clear -> {
                drawLine(tint, Offset(w * 0.28f, h * 0.28f), Offset(w * 0.72f, h * 0.72f), 2.45f, StrokeCap.Round)
                drawLine(tint, Offset(w * 0.72f, h * 0.28f), Offset(w * 0.28f, h * 0.72f), 2.45f, StrokeCap.Round)
            }
            Glyph.Close -> {
                drawLine(tint, Offset(w * 0.25f, h * 0.25f), Offset(w * 0.75f, h * 0.75f), 3.00f, StrokeCap.Round)
                drawLine(tint, Offset(w * 0.75f, h * 0.25f), Offset(w * 0.25f, h * 0.75f), 3.00f, StrokeCap.Round)
            }
            Glyph.Sport -> {
                val c = center
                val r = w * 0.30f
                drawCircle(tint, r, c, style = stroke)
                // The crossbars stop at 0.86·r so their round caps stay inside the ring.
                drawLine(tint, Offset(c.x - r * 0.86f, c.y), Offset(c.x + r * 0.86f, c.y), 2.20f, StrokeCap.Round)
                drawLine(tint, Offset(c.x, c.y - r * 0.86f), Offset(c.x, c.y + r * 0.86f), 2.20f, StrokeCap.Round)
            }
            Glyph.League -> {
                val cx = w * 0.50f
                val path = Path().apply {
                    moveTo(cx, h * 0.22f)
                    // Horizontal offsets are fixed pixels while heights are fractions of h, so the
                    // star gets narrower relative to its height as the size grows.
                    lineTo(cx + 3.2f, h * 0.39f)
                    lineTo(cx + 10.4f, h * 0.45f)
                    lineTo(cx + 4.5f, h * 0.52f)
                    lineTo(cx + 6.4f, h * 0.70f)
                    lineTo(cx, h * 0.59f)
                    lineTo(cx - 6.4f, h * 0.70f)
                    lineTo(cx - 4.5f, h * 0.52f)
                    lineTo(cx - 10.4f, h * 0.45f)
                    lineTo(cx - 3.2f, h * 0.39f)
                    close()
                }
                drawPath(path, tint, style = stroke)
            }
            Glyph.Loading -> {
                // This 330° arc runs from 35° round to 5°, leaving a 30° gap; the faint arc below
                // lies entirely inside its span.
                drawArc(tint, 35f, 330f, false, Offset(w * 0.20f, h * 0.20f), androidx.compose.ui.geometry.Size(w * 0.60f, h * 0.60f), style = Stroke(2.0f, cap = StrokeCap.Round))
                drawArc(tint.copy(alpha = 0.35f), 215f, 70f, false, Offset(w * 0.20f, h * 0.20f), androidx.compose.ui.geometry.Size(w * 0.60f, h * 0.60f), style = Stroke(2.0f, cap = StrokeCap.Round))
            }
        }
    }
}

@Composable
fun GlyphButton(
    glyph: Glyph,
    contentDescription: String,
    tint: Color = AppColors.TextPrimary,
    minimal: Boolean = false,
    container: Int = 40,
    onClick: () -> Unit
) {
    // The clip comes before clickable so the touch ripple stays within the circle; the glyph keeps
    // its own default size, centred in the container.
    Box(
        modifier = Modifier
            .size(container.dp)
            .clip(CircleShape)
            .clickable(onClickLabel = contentDescription, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        if (minimal) {
            MinimalGlyphIcon(glyph, tint)
        } else {
            GlyphIcon(glyph, tint)
        }
    }
}

@Composable
fun SearchBar(value: String, onValueChange: (String) -> Unit, onClose: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(22.dp))
            .background(AppColors.Surface)
            .padding(start = 14.dp, end = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(SearchIcon, null, Modifier.size(18.dp), AppColors.TextMuted)
        Spacer(Modifier.width(10.dp))
        // The placeholder is declared first, so it sits underneath the text field in the same box.
        Box(Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
            // Placeholder drawn under the field while nothing is typed.
            if (value.isEmpty()) {
                Text("Search teams or leagues", color = AppColors.TextMuted, fontSize = 14.sp)
            }
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 13.dp),
                textStyle = TextStyle(color = AppColors.TextPrimary, fontSize = 14.sp),
                singleLine = true,
                cursorBrush = SolidColor(LocalAccentColor.current)
            )
        }
        Box(
            modifier = Modifier
                .size(38.dp)
                .clip(CircleShape)
                .clickable(onClick = onClose),
            contentAlignment = Alignment.Center
        ) {
            Icon(CloseIcon, "Close search", Modifier.size(18.dp), AppColors.TextMuted)
        }
    }
}

@Composable
fun SectionHeader(title: String, detail: String, modifier: Modifier = Modifier) {
    val accent = LocalAccentColor.current
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 18.dp, bottom = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            Modifier
                .size(3.dp, 16.dp)
                .glow(accent, shape = RoundedCornerShape(2.dp), radius = 4.dp, alpha = 0.55f)
                .clip(RoundedCornerShape(2.dp))
                .background(accent)
        )
        Spacer(Modifier.width(10.dp))
        // Locale.ROOT keeps uppercasing the same on every device, whatever the user's language
        // rules for letters such as i.
        Text(title.uppercase(Locale.ROOT), color = AppColors.TextPrimary, style = AppTypography.SectionTitle)
        Spacer(Modifier.width(12.dp))
        // This divider takes all remaining width, which pushes any detail text to the end of the
        // row.
        Box(
            Modifier
                .weight(1f)
                .height(1.dp)
                .background(AppColors.Divider)
        )
        // When detail is blank, neither its spacer nor its text is added, so the divider runs to
        // the end.
        if (detail.isNotBlank()) {
            Spacer(Modifier.width(12.dp))
            Text(detail, color = AppColors.TextSecondary, maxLines = 1, style = AppTypography.Caption)
        }
    }
}

@Composable
fun SectionLabel(text: String) {
    Text(
        text.uppercase(Locale.ROOT),
        modifier = Modifier.padding(bottom = 10.dp),
        color = AppColors.TextMuted,
        style = AppTypography.Label
    )
}

@Composable
fun SignalIndicator(active: Boolean) {
    val accent = LocalAccentColor.current
    // The transition keeps running while inactive; only the alpha below ignores it.
    val transition = rememberInfiniteTransition(label = "signal")
    // Alpha falls from 1 to 0.4 over 700 ms, then jumps straight back to 1 with no fade up.
    val pulse by transition.animateFloat(
        initialValue = 1f,
        targetValue = 0.4f,
        animationSpec = infiniteRepeatable(tween(700), RepeatMode.Restart),
        label = "signalPulse"
    )
    // Pulses only while active; otherwise drawn fully opaque.
    Canvas(Modifier.size(74.dp).alpha(if (active) pulse else 1f)) {
        val stroke = Stroke(width = 2.4f, cap = StrokeCap.Round)
        // Radii of 10%, 26% and 42% of the smaller side keep the outer ring, stroke included,
        // inside the 74 dp canvas.
        drawCircle(accent, radius = this.size.minDimension * 0.10f)
        drawCircle(accent.copy(alpha = 0.6f), radius = this.size.minDimension * 0.26f, style = stroke)
        drawCircle(accent.copy(alpha = 0.3f), radius = this.size.minDimension * 0.42f, style = stroke)
    }
}

@Composable
fun GatedContent() {
    // When disabled, nothing at all is composed here, not even an empty placeholder.
    if (AppRuntime.isEnabled()) {
        GatedContentBody()
    }
}
