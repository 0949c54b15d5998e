package app.sports.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Campaign
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Composables for a link row, a glyph icon, a two-label row and a selectable chip.
// WidgetMode, AppColors, AppTypography, LocalIconTint and drawGlyph are declared
// in other parts of this file.

/** Row with a campaign icon and a label; web URLs open on tap and show a trailing arrow. */
@Composable
fun ExternalLinkRow(text: String, url: String) {
    val uri = LocalUriHandler.current
    val isWeb = url.startsWith("http")
    // The click is added after clip, so the ripple follows the rounded shape. It is added before
    // the inner padding, so the whole padded area is tappable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(AppColors.surfaceColor)
            .border(1.dp, AppColors.accentColor, RoundedCornerShape(16.dp))
            .then(if (isWeb) Modifier.clickable { uri.openUri(url) } else Modifier)
            .padding(horizontal = 12.dp, vertical = 9.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            Icons.Filled.Campaign,
            contentDescription = null,
            modifier = Modifier.size(17.dp),
            tint = LocalIconTint.current,
        )
        Spacer(Modifier.width(9.dp))
        // Weight gives the text all width left after the icon and spacer, which keeps the arrow
        // pinned at the end. Long text ellipsizes after two lines.
        Text(
            text,
            modifier = Modifier.weight(1f),
            color = AppColors.tertiaryColor,
            fontSize = 12.sp,
            lineHeight = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        // The arrow appears only when the row is tappable.
        if (isWeb) {
            Icon(
                Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = "Open",
                modifier = Modifier.size(18.dp),
                tint = LocalIconTint.current,
            )
        }
    }
}

// ───────────────────────── small UI primitives ──────────────────────────

/** Small glyph drawn on a canvas; nothing is drawn for [WidgetMode.NONE]. */
@Composable
fun GlyphIcon(glyph: WidgetMode, tint: Color, size: Int = 12) {
    // Returning early emits no Canvas, so a parent Row using spacedBy leaves no empty gap for it.
    if (glyph == WidgetMode.NONE) return
    Canvas(modifier = Modifier.size(size.dp)) {
        drawGlyph(glyph, tint)
    }
}

/** Primary label on the left, secondary label on the right, each with its glyph. */
@Composable
fun DualLabelRow(
    primary: String,
    secondary: String,
    primaryGlyph: WidgetMode,
    secondaryGlyph: WidgetMode,
) {
    // When both labels are blank, nothing is emitted, not even the padding.
    if (primary.isBlank() && secondary.isBlank()) return
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 14.dp, top = 8.dp, end = 14.dp, bottom = 9.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This weighted Row is emitted even when primary is blank, so the secondary label stays
        // pushed to the end. Weighted children are measured last, so secondary keeps its full
        // width and primary ellipsizes in what remains.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (primary.isNotBlank()) {
                GlyphIcon(primaryGlyph, AppColors.onSurfaceColor)
                Text(
                    primary,
                    color = AppColors.onSurfaceColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.titleSmall,
                )
            }
        }
        if (secondary.isNotBlank()) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                GlyphIcon(secondaryGlyph, AppColors.onPrimaryColor)
                Text(
                    secondary,
                    color = AppColors.onPrimaryColor,
                    maxLines = 1,
                    style = AppTypography.titleSmall,
                )
            }
        }
    }
}

/** Chip whose colors animate towards [tint] while selected, with an optional leading dot. */
@Composable
fun SelectableChip(label: String, selected: Boolean, tint: Color, showIcon: Boolean, onClick: () -> Unit) {
    val shape = RoundedCornerShape(10.dp)
    // All three colors share one 200 ms tween, so background, border and text change together.
    val bg by animateColorAsState(
        if (selected) tint.copy(alpha = 0.14f) else AppColors.surfaceColor,
        tween(200),
        label = "chipBg",
    )
    val border by animateColorAsState(
        if (selected) tint.copy(alpha = 0.55f) else AppColors.accentColor,
        tween(200),
        label = "chipLine",
    )
    val fg by animateColorAsState(
        if (selected) tint else AppColors.onPrimaryColor,
        tween(200),
        label = "chipInk",
    )
    // Clip comes before background and clickable, so both the fill and the ripple stay inside the
    // rounded shape.
    Row(
        modifier = Modifier
            .clip(shape)
            .background(bg)
            .border(1.dp, border, shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 11.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showIcon) {
            // Filled dot while selected, outlined otherwise.
            Canvas(modifier = Modifier.size(10.dp)) {
                // The dot uses fg, so it animates along with the label color.
                drawCircle(color = fg, style = if (selected) Fill else Stroke(width = 1.dp.toPx()))
            }
            Spacer(Modifier.width(6.dp))
        }
        Text(label, color = fg, maxLines = 1, style = AppTypography.labelLarge)
    }
}
