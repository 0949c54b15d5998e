package app.sports.ui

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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.sports.HomeRow

/** Line score table wrapped in a padded container. */
@Composable
fun LeagueSection(
    redName: String,
    reds: List<Int>,
    blueName: String,
    blues: List<Int>,
    leagueKey: String
) {
    PaddedColumn(Modifier, 0) {
        LineScoreTable(redName, reds, blueName, blues, leagueKey)
    }
}

/** One team row: name, one cell per period and the total. */
@Composable
fun Scoreboard(teamName: String, scores: List<Int>) {
    Row(
        Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(teamName,
            Modifier.width(46.dp),
            color = theme.onPrim,
            maxLines = 1,
            style = TextStyles.bodyLarge.copy(fontSize = 14.sp)
        )
        // Each period cell takes an equal weighted share of the space left between the fixed name
        // and total cells.
        for (v in scores) {
            Text(v.toString(),
                Modifier.weight(1f),
                color = theme.score,
                textAlign = TextAlign.Center,
                style = TextStyles.labelLarge
            )
        }

        // An empty list gives a total of 0.
        var total = 0
        for (v in scores) total += v
        Text(total.toString(),
            Modifier.width(30.dp),
            color = theme.score,
            textAlign = TextAlign.Center,
            style = TextStyles.titleMedium
        )
    }
}

/**
 * Score board: both score lists are cut to the shorter one and become period columns.
 */
@Composable
fun LineScoreTable(
    redName: String,
    reds: List<Int>,
    blueName: String,
    blues: List<Int>,
    leagueKey: String
) {
    // Both rows are cut to the shorter list so every period column has a cell for each team; if
    // either list is empty, nothing is drawn.
    val n = minOf(reds.size, blues.size)
    if (n == 0) return
    val k = leagueKey.uppercase()
    // Keyed on leagueKey and n because the labels depend only on the league and the column count.
    val labels = remember(leagueKey, n) {
        // MLB: innings, NHL: periods, otherwise quarters
        val sclb = when {
            // MLB is tested before NHL, so a key containing both gets innings labels.
            k.contains("MLB") -> (1..n).map { it.toString() }
            k.contains("NHL") -> (1..n).map { "P$it" }
            else -> (1..n).map { "Q$it" }
        }
        // periods past regulation are shown as overtime
        val regulation = if (k.contains("MLB")) 9 else if (k.contains("NHL")) 3 else 4
        // Every period past regulation is labelled "OT", not numbered; e.g. NHL with n = 5 gives
        // P1, P2, P3, OT, OT, and MLB with n = 11 gives 1 to 9, then OT, OT.
        sclb.mapIndexed { i, lab -> if (i >= regulation) "OT" else lab }
    }
    Column(
        Modifier.padding(14.dp, 10.dp)
    ) {
        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // These 46 dp and the 30 dp total cell must equal the name and total widths in
            // Scoreboard, or the labels drift off their score columns.
            Spacer(Modifier.width(46.dp))
            for (l in labels) {
                Text(l,
                    Modifier.weight(1f),
                    color = theme.accent,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = TextStyles.labelSmall
                )
            }
            Text("T", Modifier.width(30.dp),
                color = theme.onPrim,
                textAlign = TextAlign.Center,
                style = TextStyles.labelSmall
            )
        }
        Spacer(Modifier.height(5.dp))
        // Each row gets the cut list, so its total counts only the periods shown.
        Scoreboard(redName, reds.take(n))
        Spacer(Modifier.height(3.dp))
        Scoreboard(blueName, blues.take(n))
    }
}

/** Compact match card with both teams, status line and an optional watch button. */
@Composable
fun MatchCard(m: HomeRow, onOpen: (() -> Unit)?, onWatch: (() -> Unit)?) {
    val c = LocalAccentColor.current
    // Recomputed only when m changes.
    val away = remember(m) { resolveTeam(m.awayAbbr, m.eventKey) }
    val home = remember(m) { resolveTeam(m.homeAbbr, m.eventKey) }

    val shape = RoundedCornerShape(16.dp)
    val clickMod = Modifier.fillMaxWidth()
        .clip(shape)
        .background(theme.card)
        .border(1.dp, theme.cardBorder, shape)
        .then(if (onOpen != null) Modifier.clickable(onClick = onOpen) else Modifier)
    Box(clickMod) {
        Column {
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 9.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val startStr = if (m.isFinal) "FINAL" else m.start.let(::formatGameTime)
                Text(startStr,
                    color = if (m.isFinal) theme.onPrim else c,
                    style = TextStyles.labelSmall
                )
                Text(m.broadcast,
                    color = theme.onPrim,
                    maxLines = 1,
                    style = TextStyles.labelLarge
                )
            }

            divider()

            Column(Modifier.padding(start = 14.dp, top = 6.dp, end = 14.dp, bottom = 8.dp)) {
                // a team is dimmed when the final score shows it lost
                statRow(
                    m.awayAbbr, away, m.league, m.awayName, c, m.awayScore, m.isScored,
                    m.isFinal && m.isScored && m.awayScore < m.homeScore
                )
                statRow(
                    m.homeAbbr, home, m.league, m.homeName, c, m.homeScore, m.isScored,
                    m.isFinal && m.isScored && m.homeScore < m.awayScore
                )
            }

            divider()

            val status = if (m.isFinal) "Final"
            else m.broadcast.ifBlank { formatGameTime(m.start) }
            GameStatusLine(m.venue, status,
                if (m.venue.isNotBlank()) LeagueRowMode.PIN else LeagueRowMode.NONE,
                if (m.isFinal) LeagueRowMode.NONE else LeagueRowMode.CLOCK
            )

            // The watch button needs both detail data and a handler.
            if (m.hasDetails && onWatch != null) {
                Box(Modifier.padding(start = 14.dp, top = 2.dp, end = 14.dp, bottom = 13.dp)) {
                    watchLiveBadge(onWatch, null)
                }
            }
        }
    }
}

/** Pulsing "LIVE" indicator. */
@Composable
fun LiveBadge() {
    Row(
        Modifier
            .glow(theme.highlight, RoundedCornerShape(8.dp), 5.dp, 0.5f)
            .clip(RoundedCornerShape(8.dp))
            .background(theme.highlight)
            .padding(9.dp, 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        PulseDot(5, s0.q_2.c)
        Spacer(Modifier.width(6.dp))
        Text("LIVE", color = s0.q_2.c, style = TextStyles.labelSmall.copy(fontSize = 10.sp))
    }
}
