package app.sports.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.PriorityHigh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.sports.ads.AdConfig
import app.stream.NetworkStatus
import app.sports.FavoriteTeams

object AdBlockerComposables {

    /** A circular gradient badge with optional translucent glow rings around it and a small glyph in the center. */
    @Composable
    fun GlowBadge(color: Color, modifier: Modifier = Modifier, size: Int, glow: Int) {
        // The outer box reserves size + glow so the outer ring fits. With glow 0 it is exactly the
        // badge size.
        Box(
            contentAlignment = Alignment.Center,
            modifier = modifier.size((size + glow).dp)
        )
        {
            // Rings are skipped when glow is zero or negative, since they would be no larger than
            // the badge.
            if (glow > 0) {
                // Two faint rings: the full glow area and an inner ring at 43% of the glow width
                Box(modifier = Modifier.size((size + glow).dp).clip(CircleShape).background(color.copy(alpha = 0.08f)))
                // Ring diameters: with size 40 and glow 20, the outer ring is 60dp and the inner
                // one is 20 × 0.43 + 40 = 48.6dp. Both are drawn before the badge, so the badge
                // covers their centers.
                Box(modifier = Modifier.size((glow * 0.43f + size).dp).clip(CircleShape).background(color.copy(alpha = 0.14f)))
            }

            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier.size(size.dp).clip(CircleShape)
                    .background(
                        Brush.verticalGradient(
                            listOf(lerp(color, Color.White, 0.24f), color, lerp(color, Color.Black, 0.2f))
                        )
                    )
                    .border(
                        1.dp,
                        Brush.verticalGradient(listOf(Color.White.copy(alpha = 0.5f), Color.White.copy(alpha = 0.04f))),
                        CircleShape
                    )
            )
            {
                // The glyph is 36% of the badge, truncated to whole dp. For example, size 40 gives
                // 14.4, which becomes 14dp.
                BadgeIcon(color = Color(0xFF080B10), size = (size * 0.36f).toInt())
            }
        }
    }


    /** A small glyph drawn on a canvas in the given color. */
    @Composable
    fun BadgeIcon(color: Color, modifier: Modifier = Modifier, size: Int) {
        Canvas(modifier = modifier.size(size.dp)) {
            // With no radius or center given, the circle fills the canvas: radius is half its
            // smaller side, centered.
            drawCircle(color = color)
        }
    }

    /** A 19dp colored dot drawn on a canvas. */
    @Composable
    fun ColorDot(color: Color) {
        Canvas(modifier = Modifier.size(19.dp)) {
            drawCircle(color = color)
        }
    }

    /** A settings row for kickoff reminders with a toggle that reflects the current preference. */
    @Composable
    fun NotificationSettingsRow(onRequestPermission: () -> Unit)
    {
        // Read once per composition. The click handler, icon tint and toggle position all use this
        // same value.
        val favoritesOnly  = FavoriteTeams.favoritesOnlyState.value

        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(AppColors.Surface)
                .clickable(onClick = { if (favoritesOnly) onRequestPermission() })
                .padding(horizontal = 14.dp, vertical = 11.dp),
            verticalAlignment = Alignment.CenterVertically
        ){
            Icon(
                imageVector = Icons.Filled.Notifications,
                contentDescription = null,
                tint = if (favoritesOnly) LocalAccentColor.current else AppColors.OnSurfaceVariant,
                modifier = Modifier.size(19.dp)
            )

            Spacer(modifier = Modifier.width(12.dp))

            Column(modifier = Modifier.weight(1f))
            {
                Text(
                    text = "Remind me before kickoff",
                    fontSize = 13.sp, fontWeight = FontWeight.Bold,
                    color = AppColors.OnSurface
                )
                Text(
                    text = "15 minutes before your teams play",
                    fontSize = 11.sp,
                    color = AppColors.OnSurfaceVariant
                )
            }

            // Toggle track; the knob sits at the end when on and at the start when off
            Box(
                contentAlignment = if (favoritesOnly) Alignment.CenterEnd else Alignment.CenterStart,
                modifier = Modifier.width(42.dp).height(24.dp).clip(RoundedCornerShape(12.dp))
                        .background(if (favoritesOnly) LocalAccentColor.current else Color(0xFF30363D)),
            )
            {
                // The 3dp side inset matches the vertical gap, (24 − 18) / 2 = 3dp, so the 18dp
                // knob sits evenly inside the track at either end.
                Box(
                    modifier = Modifier.padding(horizontal = 3.dp).size(18.dp).clip(CircleShape)
                        .background(Color.White)
                )
            }
        }
    }

    /** Shows the ad slot only when ads are enabled. */
    @Composable
    fun AdSlotIfEnabled(modifier: Modifier = Modifier) {
        // Returning early means nothing is composed and no space is taken when ads are disabled.
        if (!AdConfig.isEnabled) return
        AdSlot()
    }

}
