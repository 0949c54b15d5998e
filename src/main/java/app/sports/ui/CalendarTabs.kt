/*
 * Draws a full-width tab bar with one equal slot per SportsTab, highlights the selected tab and
 * gives it a looping glow pulse. DayTabRow decides for each tab whether it is active and whether
 * the TV marker dot shows, then hands each slot to DayTabItem. Selection lives with the caller,
 * who receives taps through onSelect. DayTabItem turns the pulse into a beat value from 0 to 1,
 * which sets the glow strength of both the tab background and its underline. TabIcon paints the
 * tab's glyph through the private drawTabIcon on a 21 dp canvas.
 */
@file:JvmName("CalendarTabs")

package app.sports.ui

import android.provider.Settings
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * An Int argument to RoundedCornerShape is a percentage, so corners round at 14 percent of the
 * shorter side; the selected tab's glow, clip and border all use this one shape so their outlines
 * match.
 */
val TabShape = RoundedCornerShape(14)

/**
 * At 2 percent of a 2 dp tall indicator the corner radius is only 0.04 dp, so the underline is
 * drawn almost square.
 */
val IndicatorShape = RoundedCornerShape(2)

/**
 * Stateless: it only reports taps through onSelect and redraws when the caller passes a new
 * selected tab. tvGamesCount matters only for the TV slot. For example, with SCORES selected and 3
 * TV games the dot shows on TV, while with TV selected and the same count no dot shows.
 */
@Composable
@JvmName("DayTabRow")
fun DayTabRow(
    selected: SportsTab,
    tvGamesCount: Int,
    accent: Color,
    onSelect: (SportsTab) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // A 1 dp divider sits above the bar, outside its padding.
        Box(Modifier.fillMaxWidth().height(1.dp).background(Palette.divider))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Palette.bar.copy(alpha = 0.94f))
                .padding(start = 5.dp, top = 7.dp, end = 5.dp, bottom = 9.dp),
        ) {
            // One equal-weight slot per SportsTab entry, in enum declaration order.
            SportsTab.entries.forEach { tab ->
                Box(Modifier.weight(1f).padding(horizontal = 3.dp)) {
                    val isActive = tab == selected
                    val hasTvGames = tab == SportsTab.TV && tvGamesCount > 0
                    DayTabItem(
                        tab = tab,
                        selected = isActive,
                        showHat = hasTvGames && !isActive,
                        accentColor = accent,
                        onClick = { onSelect(tab) },
                    )
                }
            }
        }
    }
}

/**
 * Fixes the icon canvas at 21 dp; drawTabIcon scales every stroke and position from that size.
 */
@Composable
@JvmName("DayTabBackground")
fun TabIcon(tab: SportsTab, brush: Brush, accentColor: Color) {
    Canvas(Modifier.size(21.dp)) { drawTabIcon(tab, brush, accentColor) }
}

// Returns [of] percent of this value.
fun Float.percentOf(of: Float): Float = this * of / 100f

// Returns [percent] percent of this value.
fun Float.scaledByPercent(percent: Float): Float = this * percent / 100f

/**
 * Draws one slot: the icon with an optional marker dot, an uppercase label and an underline, all
 * clickable as one column. Only the selected item runs the pulse; every other item gets beat 0 and
 * draws no glow or indicator colour.
 */
@Composable
@JvmName("DayTabItem")
fun DayTabItem(
    tab: SportsTab,
    selected: Boolean,
    showHat: Boolean,
    accentColor: Color,
    onClick: () -> Unit,
) {
    // No pulse when animations are turned off in the system settings.
    val beat: Float
    // The transition is created only inside this branch, so unselected tabs run no animation at
    // all.
    if (selected) {
        val ctx = LocalContext.current
        // Keyed on the context so the system setting is read once per context, not on every frame
        // in which the beat recomposes this item. A missing setting reads as 1f, and any exception
        // from the lookup falls back to true.
        val animationsEnabled = remember(ctx) {
            runCatching {
                Settings.Global.getFloat(ctx.contentResolver,
                    Settings.Global.ANIMATOR_DURATION_SCALE, 1f) > 0f
            }.getOrDefault(true)
        }
        if (!animationsEnabled) { beat = 0f } else {
            val transition = rememberInfiniteTransition(label = "navBeat")
            // The beat climbs linearly from 0 to 1 over 1450 ms and then jumps back to 0 because
            // of RepeatMode.Restart, so the glow brightens and then drops. Reading .value here
            // makes this item recompose every frame while it is selected.
            beat = transition.animateFloat(
                initialValue = 0f, targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(1450, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart,
                ),
                label = "beat",
            ).value
        }
    } else {
        beat = 0f
    }

    // The selected tab: a glow, a gradient background and a border in the accent colour.
    val background = if (selected) {
        // Glow strength is beat * 0.1 + 0.38, so it runs from 0.38 to 0.48; for example, beat 0.5
        // gives 0.43. The glow comes before clip in the chain, so the clip does not cut it. The
        // gradient starts with a thin white band over the top 7 percent before the accent tint.
        Modifier
            .fillMaxWidth()
            .glow(accentColor, TabShape, 4.dp, beat * 0.1f + 0.38f)
            .clip(TabShape)
            .background(
                Brush.verticalGradient(
                    0f to Color.White.copy(alpha = 0.1f),
                    0.07f to accentColor.copy(alpha = 0.3f),
                    1f to accentColor.copy(alpha = 0.18f),
                ),
            )
            .border(0.75.dp, accentColor.copy(alpha = 0.72f), TabShape)
    } else {
        // Unselected tabs are clipped too, so the click ripple stays inside the rounded shape.
        Modifier.fillMaxWidth().clip(TabShape)
    }

    // Padding comes after clickable, so the touch area includes the 7 dp top and bottom padding.
    Column(
        modifier = background
            .clickable(onClick = onClick)
            .padding(top = 7.dp, bottom = 7.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box {
            // The selected icon fades from white into the accent colour; unselected icons fade
            // from white into greys.
            val iconBrush = if (selected) {
                Brush.verticalGradient(
                    0f to Color.White,
                    0.42f to Color(0xFFE2F5FF),
                    1f to accentColor,
                )
            } else {
                Brush.verticalGradient(
                    0f to Color.White,
                    0.45f to Color(0xFFD4DCE6),
                    1f to Color(0xFF8E9AAB),
                )
            }
            TabIcon(tab, iconBrush, accentColor)
            // The marker dot at the icon's top-right corner.
            if (showHat) {
                // The 6 dp dot is pinned to the top-right of the 21 dp icon and pushed 3 dp right
                // and 2 dp up, so it overhangs the icon edge.
                Box(
                    Modifier
                        .align(Alignment.TopEnd)
                        .offset(3.dp, (-2).dp)
                        .size(6.dp)
                        .clip(CircleShape)
                        .background(Palette.hot),
                )
            }
        }
        Spacer(Modifier.height(5.dp))
        // Uppercased and held to one line, so a long label cannot wrap in a narrow slot.
        Text(
            tab.label.uppercase(),
            color = if (selected) Palette.ink else Palette.muted,
            maxLines = 1,
            style = TextStyles.labelSmall.copy(letterSpacing = 0.6.sp),
        )
        Spacer(Modifier.height(7.dp))
        // The indicator under the label, shown only for the selected tab.
        Box(
            Modifier
                .fillMaxWidth(0.28f)
                .height(2.dp)
                .then(
                    if (selected) {
                        // The underline spans 28 percent of the slot width; its glow strength runs
                        // from 0.4 at beat 0 to 0.52 at beat 1.
                        Modifier
                            .glow(accentColor, IndicatorShape, 2.dp, beat * 0.12f + 0.4f)
                            .clip(IndicatorShape)
                            .background(accentColor)
                    } else {
                        // Unselected tabs still lay out the 2 dp box, only without colour, so
                        // every slot keeps the same height and the labels line up.
                        Modifier
                    },
                ),
        )
    }
}

/**
 * The tab's icon, drawn in [brush]: a scoreboard for SCORES, a screen on a stand for TV, table
 * rows for TABLE and bars for STATS. The accent marks one detail of each.
 */
private fun androidx.compose.ui.graphics.drawscope.DrawScope.drawTabIcon(tab: SportsTab, brush: Brush, accentColor: Color) {
    val w = size.width
    val h = size.height
    // Strokes are 9 percent of the canvas width, about 1.9 dp at the 21 dp size TabIcon uses, so
    // the glyph scales with the canvas.
    val stroke = androidx.compose.ui.graphics.drawscope.Stroke(width = w * 0.09f)
    val corner = androidx.compose.ui.geometry.CornerRadius(w * 0.12f)
    when (tab) {
        SportsTab.SCORES -> {
            // SCORES: an outlined board inset 8 percent at the sides and spanning 20 to 80 percent
            // of the height, split by an accent bar down the centre from 32 to 68 percent.
            drawRoundRect(brush, androidx.compose.ui.geometry.Offset(w * 0.08f, h * 0.2f), androidx.compose.ui.geometry.Size(w * 0.84f, h * 0.6f), corner, style = stroke)
            drawLine(accentColor, androidx.compose.ui.geometry.Offset(w * 0.5f, h * 0.32f), androidx.compose.ui.geometry.Offset(w * 0.5f, h * 0.68f), w * 0.09f)
        }
        SportsTab.TV -> {
            // TV: a screen from 16 to 72 percent of the height, a stand line at 88 percent, and an
            // accent dot at 44 percent, which is the screen's vertical centre.
            drawRoundRect(brush, androidx.compose.ui.geometry.Offset(w * 0.08f, h * 0.16f), androidx.compose.ui.geometry.Size(w * 0.84f, h * 0.56f), corner, style = stroke)
            drawLine(brush, androidx.compose.ui.geometry.Offset(w * 0.3f, h * 0.88f), androidx.compose.ui.geometry.Offset(w * 0.7f, h * 0.88f), w * 0.09f)
            drawCircle(accentColor, w * 0.07f, androidx.compose.ui.geometry.Offset(w * 0.5f, h * 0.44f))
        }
        SportsTab.TABLE -> for (i in 0 until 3) {
            val y = h * (0.25f + 0.25f * i)
            // Rows sit at 25, 50 and 75 percent of the height, and the top row takes the accent.
            // The accent is wrapped in SolidColor so both branches are a Brush and one drawLine
            // call serves both.
            drawLine(if (i == 0) SolidColor(accentColor) else brush, androidx.compose.ui.geometry.Offset(w * 0.12f, y), androidx.compose.ui.geometry.Offset(w * 0.88f, y), w * 0.09f)
        }
        SportsTab.STATS -> for (i in 0 until 3) {
            // Bars stand at 25, 50 and 75 percent of the width, all rising from 85 percent of the
            // height. Their tops are at 60, 40 and 20 percent, so they climb from left to right.
            // The tallest bar, i == 2, takes the accent, and all bars are thicker than other
            // strokes at 12 percent.
            val x = w * (0.25f + 0.25f * i)
            val top = h * (0.6f - 0.2f * i)
            drawLine(if (i == 2) SolidColor(accentColor) else brush, androidx.compose.ui.geometry.Offset(x, h * 0.85f), androidx.compose.ui.geometry.Offset(x, top), w * 0.12f)
        }
    }
}
