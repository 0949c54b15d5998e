/*
 * Builds the pieces of a match list from the shared AppColors and AppTypography tokens. matchCard
 * turns a HomeRow and an optional EventScore into labels and colors for drawGameCard, and puts the
 * watch button under live cards. The other composables draw centered messages, header cards and
 * selectable league pills. Each animation is local to its call: pills fade their colors when
 * selection changes, and the watch button loops its alpha.
 */
package app.sports.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Canvas
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.sports.EventScore
import app.sports.HomeRow
import app.sports.LiveStatus

/**
 * A Color built from a packed 32-bit ARGB value held in a Long.
 */
val liveAccent = Color(4294921516L)

val accentColor = Color(4294881822L)

@Composable
fun matchCard(row: HomeRow, score: EventScore?, highlighted: Boolean, onClick: () -> Unit, onWatch: () -> Unit) {
    // Starts as the theme accent and is replaced only when resolveTeam gives the away team a
    // color; the home side falls back to the neutral color instead.
    var awayColor = LocalAccentColor.current
    // Keyed on row, so both team lookups rerun only when a different row arrives, not on every
    // recomposition.
    val away = remember(row) { resolveTeam(row.awayAbbr, row.leagueHint) }
    val home = remember(row) { resolveTeam(row.homeAbbr, row.leagueHint) }
    away.color?.let { awayColor = it }
    val homeColor = home.color ?: AppColors.neutralColor

    // A blank league reads "LIVE" whatever the status: an upcoming row with league "" gives "LIVE
    // |  UPCOMING".
    val statusLine = (if (row.league.isBlank()) "LIVE" else row.league) + "  |  " +
        when (row.status) {
            LiveStatus.LIVE -> "IN PROGRESS"
            LiveStatus.UPCOMING -> "UPCOMING"
            LiveStatus.FINISHED -> "FINISHED"
        }

    // The clock shows only while the row is live. Otherwise it is empty.
    val clock = if (row.isLive) row.clock else ""
    // The title and the always-empty note reach drawGameCard as statusDetail and statusExtra.
    val title = row.title
    val note = ""
    // This is keyed on isLive, not on status. A live 2 to 1 score reads "2–1" (en dash, away score
    // first); every other row reads "VS". A live score from the score file wins over the game's.
    val centerText = if (row.isLive && score != null) "${score.away}\u2013${score.home}" else if (row.isLive) "${row.awayScore}\u2013${row.homeScore}" else "VS"

    // The team columns show the clock under the away team and the venue under the home team;
    // with no team on one side the card shows the title and note instead.
    drawGameCard(
        away.abbreviation, home.abbreviation, row.awayLogo, row.homeLogo, away.name, home.name, awayColor, homeColor, statusLine,
        statusLine = "",
        statusDetail = title,
        statusExtra = note,
        awayScore = centerText,
        league = row.league,
        awayRecord = clock,
        homeRecord = row.venue,
        isLive = row.isLive,
        onClick = onClick
    ) {
        // The trailing slot holds the watch button only on live rows; tapping it calls onWatch,
        // while the card itself calls onClick.
        if (row.isLive) {
            watchLiveBadge(onClick = onWatch)
        }
    }
}

/**
 * Centered title over body text, with wide vertical padding around both.
 */
@Composable
fun infoCard(title: String, body: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The style is titleLarge with its size overridden to 16 sp and its letter spacing to 0.4
        // sp.
        Text(
            text = title,
            color = AppColors.primaryColor,
            textAlign = TextAlign.Center,
            style = AppTypography.titleLarge.copy(fontSize = 16.sp, letterSpacing = 0.4.sp)
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = body,
            color = AppColors.onSurfaceColor,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp,
            style = AppTypography.bodyLarge
        )
    }
}

/**
 * Rounded card with a short highlight bar, the headline in capitals and an optional detail line.
 */
@Composable
fun sectionHeader(headline: String, detail: String) {
    // The first 16 dp padding sits outside the clip, background and border and so spaces the card
    // from its neighbours; the second padding is inside the border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(AppColors.surfaceColor)
            .border(1.dp, AppColors.borderColor, RoundedCornerShape(16.dp))
            .padding(horizontal = 22.dp, vertical = 26.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 34 by 3 dp accent bar above the headline.
        Box(
            modifier = Modifier
                .size(34.dp, 3.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(AppColors.highlightColor)
        )
        Spacer(Modifier.height(14.dp))
        Text(
            text = headline.uppercase(),
            color = AppColors.primaryColor,
            textAlign = TextAlign.Center,
            style = AppTypography.titleSmall
        )

        // A blank detail drops both the spacer and the text, so the card is 8 dp shorter, not
        // holding an empty line.
        if (!detail.isBlank()) {
            Spacer(Modifier.height(8.dp))
            Text(
                text = detail,
                color = AppColors.outlineColor,
                textAlign = TextAlign.Center,
                lineHeight = 19.sp,
                style = AppTypography.bodyMedium
            )
        }
    }
}

/**
 * A selected pill fills with color, glows and uses white text. An unselected pill uses the surface
 * color and a border, with outline-colored text when live and the normal text color otherwise.
 */
@Composable
fun statusPill(label: String, selected: Boolean, isLive: Boolean, color: Color, onClick: () -> Unit) {
    val shape = RoundedCornerShape(12.dp)
    // Background and foreground both animate over 260 ms when selected or isLive changes.
    val bg by animateColorAsState(if (selected) color else AppColors.surfaceColor, tween(260), label = "pillBg")
    val fg by animateColorAsState(
        if (selected) Color.White else if (isLive) AppColors.outlineColor else AppColors.onSurfaceColor,
        tween(260),
        label = "pillFg"
    )

    // The glow modifier is added ahead of the clip and only while selected; the selected border
    // turns transparent rather than being removed, so the pill keeps the same size.
    Row(
        modifier = (if (selected) Modifier.glow(color, shape, 6.dp, 0.5f, 2) else Modifier)
            .clip(shape)
            .background(bg)
            .border(1.dp, if (selected) Color.Transparent else AppColors.borderColor, shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 7.dp),
        horizontalArrangement = Arrangement.spacedBy(7.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The logo is tinted with the same animated foreground as the label.
        LeagueLogo(label, 16, "", fg)
        Text(text = label.uppercase(), color = fg, maxLines = 1, style = AppTypography.labelLarge)
    }
}

@Composable
fun watchLiveBadge(onClick: () -> Unit, modifier: Modifier = Modifier) {
    val phase = rememberInfiniteTransition(label = "watchPulse")
    // Alpha runs from 1 to 0.72 over 1100 ms and then jumps back to 1 because of
    // RepeatMode.Restart, so the background fades and then snaps back instead of easing both ways.
    val alpha by phase.animateFloat(
        initialValue = 1f,
        targetValue = 0.72f,
        animationSpec = infiniteRepeatable(tween(1100), RepeatMode.Restart),
        label = "watchAlpha"
    )

    // The animated alpha applies only to the background, so the icon and text stay fully white.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(AppColors.highlightColor.copy(alpha = alpha))
            .clickable(onClick = onClick)
            .padding(vertical = 13.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        playIcon(Color.White, Modifier, 15.dp)
        Spacer(Modifier.width(9.dp))
        Text(
            text = "WATCH LIVE",
            color = Color.White,
            style = AppTypography.labelLarge.copy(fontSize = 15.sp)
        )
    }
}

/** A play triangle of [size], pointing right, in [tint]. */
@Composable
fun playIcon(tint: Color, modifier: Modifier, size: Dp) {
    // Inside the lambda, size refers to the Dp parameter, so the DrawScope's pixel size is reached
    // through this@Canvas.
    Canvas(modifier.size(size)) {
        val path = Path().apply {
            // The vertices are (0.2w, 0), (w, h/2) and (0.2w, h): at 45 by 45 px the base sits at
            // x = 9 and the tip at (45, 22.5).
            moveTo(this@Canvas.size.width * 0.2f, 0f)
            lineTo(this@Canvas.size.width, this@Canvas.size.height / 2f)
            lineTo(this@Canvas.size.width * 0.2f, this@Canvas.size.height)
            close()
        }
        drawPath(path, tint)
    }
}
