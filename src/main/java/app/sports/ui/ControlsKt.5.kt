package app.sports.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.sports.HomeRow

@Composable
internal fun GameCard(
    row: HomeRow,
    onClick: (() -> Unit)?,
    onWatchLive: (() -> Unit)?
) {
    val accent = Theme.palette.current
    // Both teams are resolved once per row and reused across recompositions until the row changes.
    val away = remember(row) { resolveTeam(row.awayAbbr, row.eventKey) }
    val home = remember(row) { resolveTeam(row.homeAbbr, row.eventKey) }
    val shape = RoundedCornerShape(16.dp)
    Box(
        Modifier
            .fillMaxWidth()
            .glow(cardEdge, shape, 9f, 0.42f, 3)
            .runningBorder(cardEdge, shape, false)
            .clip(shape)
            .background(SurfaceSheen, RectangleShape)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
    ) {
        Column {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, top = 11.dp, end = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                LiveBadge()
                Text(
                    row.status.ifBlank { "LIVE" },
                    color = muted,
                    maxLines = 1,
                    style = app.sports.ui.theme.caption
                )
            }
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both team columns take equal weight, so the score text gets its own width and
                // the two sides stay symmetric.
                TeamRow(row.awayAbbr, away, row.league, row.awayName, accent, Modifier.weight(1f))
                Text(
                    if (row.isScored) "${row.awayScore} - ${row.homeScore}" else "VS",
                    modifier = Modifier.padding(horizontal = 6.dp),
                    color = on,
                    softWrap = false,
                    maxLines = 1,
                    style = app.sports.ui.theme.title1.copy(fontSize = (if (row.isScored) 36 else 30).sp)
                )
                TeamRow(row.homeAbbr, home, row.league, row.homeName, accent, Modifier.weight(1f))
            }

            val pct = row.awayWinPct
            // The bar and its labels only show for a valid percentage
            if (pct in 0..100) {
                ProbabilityBar(
                    away.color ?: accent,
                    home.color ?: outline,
                    pct,
                    modifier = Modifier.padding(horizontal = 14.dp)
                )
                Spacer(Modifier.height(6.dp))
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 14.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text("${away.abbreviation} $pct%", color = hi, style = app.sports.ui.theme.body)
                    Text("Win probability", color = hi, style = app.sports.ui.theme.body)
                    // The labels use the unclamped value. With pct = 62 they read 62% and 38%, and
                    // with 100 they read 100% and 0% while the bar still shows a 99:1 split.
                    Text("${home.abbreviation} ${100 - pct}%", color = hi, style = app.sports.ui.theme.body)
                }
                Spacer(Modifier.height(10.dp))
            } else {
                // Without the bar, a small gap still separates the teams from the status line.
                Spacer(Modifier.height(2.dp))
            }
            statusHeader(row.venue, row.status.ifBlank { row.broadcast }, MetaIcon.PIN, MetaIcon.CLOCK)

            // The watch button needs both details on the row and a callback. Either one alone
            // hides it.
            if (row.hasDetails && onWatchLive != null) {
                Box(
                    Modifier.padding(start = 12.dp, top = 2.dp, end = 12.dp, bottom = 12.dp)
                ) {
                    watchLiveBadge(onWatchLive, null)
                }
            }
        }
    }
}

@Composable
internal fun TeamProbabilityBar(row: HomeRow, home: TeamInfo, away: TeamInfo, accent: Color) {
    PaddedColumn {
        val pct = row.awayWinPct
        // This prints the percentage without the 0..100 check that GameCard applies.
        Text("${away.abbreviation} $pct%", color = hi, style = app.sports.ui.theme.title1)
    }
}

@Composable
internal fun TeamRow(
    fallbackAbbr: String,
    team: TeamInfo,
    espnKey: String,
    rawName: String,
    accent: Color,
    modifier: Modifier
) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        teamLogo(
            team.abbreviation.ifBlank { fallbackAbbr },
            team.color ?: accent,
            56,
            espnKey,
            rawName
        )
        Spacer(Modifier.height(7.dp))
        Text(
            team.teamNameOr(fallbackAbbr),
            color = on,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = app.sports.ui.theme.headline.copy(fontSize = 20.sp)
        )
        // Highlighted teams show their name, or the city when the name is blank
        val subtitle = if (team.highlighted) team.name.ifBlank { team.city } else ""
        if (subtitle.isNotBlank()) {
            Text(
                subtitle,
                color = muted,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = app.sports.ui.theme.label
            )
        }
    }
}

@Composable
internal fun ProbabilityBar(
    away: Color,
    home: Color,
    awayPct: Int,
    height: Int = 5,
    modifier: Modifier = Modifier
) {
    // Weights must be positive, so 0 and 100 are clamped to keep both segments drawn. For example,
    // 0 becomes a 1:99 split and 100 becomes 99:1.
    val pct = awayPct.coerceIn(1, 99)
    Row(
        modifier
            .fillMaxWidth()
            .height(height.dp)
            .clip(CircleShape)
            .background(outline, RectangleShape)
    ) {
        Box(Modifier.weight(pct.toFloat()).fillMaxHeight().background(away))
        Box(Modifier.weight((100 - pct).toFloat()).fillMaxHeight().background(home))
    }
}
