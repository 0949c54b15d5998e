/*
 * Jetpack Compose UI for a sports schedule: match cards and lists, line-score tables, a match
 * detail screen, team logo badges, injury and leader panels, offline and ad-blocker gates, and a
 * native ad slot. MatchList filters rows by league category, search text and favourite mode,
 * splits them into live, upcoming and finished groups ordered by MatchRowComparator, and hands
 * them to a lazy list. The detail path runs showMatchScreen, then showPlayerSection, then
 * MatchDetailsItems, which turns one HomeRow into lazy items: header, drawGameCard score card,
 * line score, standings rows, injuries and MatchInfoCard. teamLogo builds a logo URL from
 * LogoRepository state and draws the image over an initials avatar, hiding the image once loading
 * fails. The AdBlockerComposables object holds more panels plus @JvmStatic forwarders that keep
 * fixed names and argument orders for Java callers and pass through to the top-level composables.
 */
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
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Shape
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.sports.AppConfig
import app.sports.FavoriteTeams
import app.sports.LeagueFilter
import app.sports.VendorGame
import app.sports.EventScore
import app.sports.InjuryStatus
import app.sports.LeaderBlock
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.delay
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.layout.ContentScale
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarBorder
import androidx.compose.runtime.setValue
import app.sports.LogoRepository
import app.sports.SchoolList
import app.sports.StandingGroup
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.sports.LeagueExtras
import app.sports.LeagueRepository
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.geometry.Rect
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.PriorityHigh
import androidx.compose.ui.graphics.lerp
import app.stream.NetworkStatus
import app.stream.ConfigLists
import app.stream.AdManager
import app.sports.Team
import java.util.ArrayList
import app.sports.LiveStatus
import app.sports.StandingRow

/** Line score table wrapped in a padded container. */
@Composable
fun LeagueSection(
    firstName: String,
    firstScores: List<Int>,
    secondName: String,
    secondScores: List<Int>,
    leagueKey: String
) {
    // Padding 0 leaves LineScoreTable's own 14 by 10 dp padding as the only inset inside the
    // rounded border, so the table is not indented twice.
    PaddedColumn(Modifier, 0) {
        LineScoreTable(firstName, firstScores, secondName, secondScores, leagueKey)
    }
}

/** One team row: name, one cell per period and the total. */
@Composable
fun Scoreboard(teamName: String, scores: List<Int>) {
    // The name cell is a fixed 46 dp and the total cell a fixed 30 dp, the same widths as the
    // spacer and the "T" cell in LineScoreTable's label row, so each score sits under its period
    // label.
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
        // Each period cell has weight 1f, so N periods share the width left between the name and
        // total cells equally, the same split the label row uses.
        for (v in scores) {
            Text(v.toString(),
                Modifier.weight(1f),
                color = theme.score,
                textAlign = TextAlign.Center,
                style = TextStyles.labelLarge
            )
        }

        // The total adds up only the list it is given. LineScoreTable passes take(n), so a team
        // with one extra period beyond the other team's list does not count it: scores [1, 0, 2,
        // 3] cut to n = 3 give 3, not 6.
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
    firstName: String,
    firstScores: List<Int>,
    secondName: String,
    secondScores: List<Int>,
    leagueKey: String
) {
    // n is the shorter list length: 5 away periods and 4 home periods give n = 4, so the fifth
    // period is dropped from both rows and both totals. With n == 0 nothing is drawn, not even the
    // label row.
    val n = minOf(firstScores.size, secondScores.size)
    if (n == 0) return
    // The league checks are substring tests on the upper-cased key, so any key containing "MLB" or
    // "NHL" picks that sport and every other key falls back to quarters.
    val k = leagueKey.uppercase()
    // Keyed on leagueKey and n, so the labels are rebuilt when another period is added, not on
    // every recomposition.
    val labels = remember(leagueKey, n) {
        // MLB: innings, NHL: periods, otherwise quarters
        val numbered = when {
            k.contains("MLB") -> (1..n).map { it.toString() }
            k.contains("NHL") -> (1..n).map { "P$it" }
            else -> (1..n).map { "Q$it" }
        }
        // periods past regulation are shown as overtime
        val regulation = if (k.contains("MLB")) 9 else if (k.contains("NHL")) 3 else 4
        // Every period past regulation gets the same "OT" label, not a numbered one. NHL with n =
        // 5 gives P1, P2, P3, OT, OT; MLB with n = 11 gives 1 to 9, then OT, OT; four quarters
        // plus one more give Q1 to Q4, OT.
        numbered.mapIndexed { i, lab -> if (i >= regulation) "OT" else lab }
    }
    Column(
        Modifier.padding(14.dp, 10.dp)
    ) {
        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The blank 46 dp lead cell matches Scoreboard's name column width.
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
            // The 30 dp "T" header matches the width of Scoreboard's total cell.
            Text("T", Modifier.width(30.dp),
                color = theme.onPrim,
                textAlign = TextAlign.Center,
                style = TextStyles.labelSmall
            )
        }
        Spacer(Modifier.height(5.dp))
        // Both rows get the same take(n) cut, which keeps the period columns equal in count under
        // the labels.
        Scoreboard(firstName, firstScores.take(n))
        Spacer(Modifier.height(3.dp))
        Scoreboard(secondName, secondScores.take(n))
    }
}

/** Compact match card with both teams, status line and an optional watch button. */
@Composable
fun MatchCard(row: HomeRow, onOpen: (() -> Unit)?, onWatch: (() -> Unit)?) {
    // The accent colours the start time of a game that is not final and is passed on to both team
    // rows.
    val accent = LocalAccentColor.current
    // Recomputed only when row changes.
    val away = remember(row) { resolveTeam(row.awayAbbr, row.leagueHint) }
    val home = remember(row) { resolveTeam(row.homeAbbr, row.leagueHint) }

    val shape = RoundedCornerShape(16.dp)
    // The clip comes before the background and the border, so both follow the rounded corners. The
    // click modifier is added only when onOpen is given, so a card without a handler has no ripple
    // and no click semantics.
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
                // A final game shows "FINAL" in the normal text colour; any other game shows its
                // start time formatted by formatGameTime, in the accent colour.
                val startStr = if (row.isFinal) "FINAL" else row.startMillis.let(::formatGameTime)
                Text(startStr,
                    color = if (row.isFinal) theme.onPrim else accent,
                    style = TextStyles.labelSmall
                )
                // The broadcast label sits at the right end of the top strip, limited to one line.
                Text(row.broadcast,
                    color = theme.onPrim,
                    maxLines = 1,
                    style = TextStyles.labelLarge
                )
            }

            divider()

            Column(Modifier.padding(start = 14.dp, top = 6.dp, end = 14.dp, bottom = 8.dp)) {
                // a team is dimmed when the final score shows it lost
                statRow(
                    row.awayAbbr, away, row.league, row.awayLogo, accent, row.awayScore, row.isScored,
                    row.isFinal && row.isScored && row.awayScore < row.homeScore
                )
                // The home row mirrors the away check. Both comparisons are strict, so on a tie
                // such as 2–2 neither row is dimmed, and rows that are not final or have no score
                // are never dimmed.
                statRow(
                    row.homeAbbr, home, row.league, row.homeLogo, accent, row.homeScore, row.isScored,
                    row.isFinal && row.isScored && row.homeScore < row.awayScore
                )
            }

            divider()

            // A game that is not final shows its broadcast as the status text, or its formatted
            // start time when the broadcast is blank.
            val status = if (row.isFinal) "Final"
            else row.broadcast.ifBlank { formatGameTime(row.startMillis) }
            // The venue pin is shown only when a venue is present. The clock glyph is shown only
            // for games that are not final.
            DualLabelRow(row.venue, status,
                if (row.venue.isNotBlank()) WidgetMode.PIN else WidgetMode.NONE,
                if (row.isFinal) WidgetMode.NONE else WidgetMode.CLOCK
            )

            // The watch badge needs both a row with details and a watch callback; either one
            // missing leaves the card without it.
            if (row.hasDetails && onWatch != null) {
                Box(Modifier.padding(start = 14.dp, top = 2.dp, end = 14.dp, bottom = 13.dp)) {
                    watchLiveBadge(onWatch, Modifier)
                }
            }
        }
    }
}

/** Pulsing "LIVE" indicator. */
@Composable
fun LiveBadge() {
    // The glow draws behind the chain before the clip, so the clip does not cut its drawing at the
    // pill's edges. The clip then rounds the red background.
    Row(
        Modifier
            .glow(theme.highlight, RoundedCornerShape(8.dp), 5.dp, 0.5f)
            .clip(RoundedCornerShape(8.dp))
            .background(theme.highlight)
            .padding(9.dp, 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        PulseDot(5, Color.White)
        Spacer(Modifier.width(6.dp))
        Text("LIVE", color = Color.White, style = TextStyles.labelSmall.copy(fontSize = 10.sp))
    }
}

/**
 * Top-level schedule screen: builds the league chips, filters and groups the rows, and picks
 * between a spinner, an error list and the grouped match list, all inside a pull-to-refresh box.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MatchList(
    rows: List<HomeRow>, ui: ScreenState, config: AppConfig,
    scores: Map<String, EventScore>, isRefreshing: Boolean, errorMessage: String?,
    detail: String, onRefresh: () -> Unit, onShare: () -> Unit,
    onDebug: () -> Unit, favoriteMode: Boolean,
    onFavOnly: (Boolean) -> Unit, onOpenTeams: () -> Unit,
    category: String, onCategoryChange: (String) -> Unit,
    onOpen: (String) -> Unit,
    onOpenMatch: (String) -> Unit,
) {
    // League names are compared in normalized, upper-case form, so configured names like "nba" can
    // match list entries like "NBA".
    fun norm(s: String): String = LeagueRepository.normalizeLeague(s).uppercase()
    // Trailing leagues go last; configured leagues follow the rest in configured order; "All" closes the list.
    val leagues = remember(rows, config) {
        val trailing = LeagueFilter.mainLeagues
        // Example with trailing [NFL, NBA] and ordered leagues [A, NFL, B]: the non-trailing part
        // is [A, B], then trailing is appended, giving [A, B, NFL, NBA]. Trailing leagues are
        // appended even when no row belongs to them.
        var list = LeagueFilter.orderLeagues(rows).filter { it !in trailing } + trailing
        val configured = config.sportsOrder
        if (configured.isNotEmpty()) {
            val normConfigured = configured.map { norm(it) }
            // matched keeps the configured order, and only configured names already in the list
            // count. Continuing the example with configured ["nba", "b", "x"]: matched is [NBA,
            // B], rest is [A, NFL], and the result is [A, NFL, NBA, B], then "All".
            val matched = normConfigured.filter { it in list }
            val rest = list.filter { it !in normConfigured }
            list = rest + matched
        }
        list + "All"
    }
    // The anonymous function closes over a set built once for each rows list. It answers whether
    // any row carries a given league name, by exact string match.
    val leagueCheck = remember(rows) {
        val rowLeagues = rows.map { it.league }.toSet()
        fun(name: String): Boolean = name in rowLeagues
    }
    // When the league list changes and no longer contains the selected category, the selection
    // falls back to "All" so the list is not left filtered by a chip that is gone.
    LaunchedEffect(leagues, category) { if (category !in leagues) onCategoryChange("All") }
    // The query is trimmed and lower-cased once; a blank query keeps every row of the category.
    // Matching is a substring test on lower-cased title, team labels and league: " Lak " becomes
    // "lak" and matches "Los Angeles Lakers".
    val visibleRows = remember(rows, category, ui.searchQuery) {
        val q = ui.searchQuery.trim().lowercase()
        rows.filter { row ->
            val categoryMatch = category == "All" ||
                row.league == category
            categoryMatch && (q.isEmpty() ||
                    row.title.lowercase().contains(q) ||
                    row.homeLabel.lowercase().contains(q) ||
                    row.awayLabel.lowercase().contains(q) ||
                    row.league.lowercase().contains(q))
        }
    }
    // favoriteTeams serves only as a remember key so the favourite filter is redone when it
    // changes; the filter itself reads each row's hasFavoriteTeam flag.
    val favoriteTeams = FavoriteTeams.getFavoriteTeams()
    val favoriteVisibleRows = remember(visibleRows, favoriteTeams) {
        visibleRows.filter { it.hasFavoriteTeam }
    }
    val displayRows = if (favoriteMode) favoriteVisibleRows else visibleRows
    // The three groups split displayRows by flag. A row flagged both live and final goes only to
    // the live group, and a row that is neither live nor final goes to upcoming.
    val liveMatchRows = remember(displayRows) {
        displayRows.filter { it.isLive }.sortedWith(MatchRowComparator(0))
    }
    val upcomingMatchRows = remember(displayRows) {
        displayRows.filter { !it.isLive && !it.isFinal }.sortedWith(MatchRowComparator(1))
    }
    val finishedMatchRows = remember(displayRows) {
        displayRows.filter { it.isFinal && !it.isLive }.sortedWith(MatchRowComparator(2))
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // With categories hidden the bar gets no chips, but the category filter above still
        // applies to the rows.
        val shownLeagues = if (config.categoriesVisible) leagues else emptyList()
        val searchVisible = ui.searchVisible.value
        // The search state is rebuilt when the search box opens or closes or the query changes, so
        // the bar always receives the current values.
        val searchState = remember(searchVisible, ui.searchQuery) {
            SearchBoxState(
                ui.searchVisible.value,
                ui.searchQuery,
                FilterUpdater(ui, 0),
                FilterUpdater(ui, 1),
            )
        }
        LeagueFilterBar(
            shownLeagues,
            category,
            onCategoryChange,
            isRefreshing,
            onRefresh,
            onShare,
            onDebug,
            onOpenTeams,
            searchState,
            leagueCheck,
        )
        // Changing the category or favourite mode scrolls the list back to the top. Typing in
        // search does not change this key, so it keeps the scroll position.
        val filterKey = "$category|$favoriteMode"
        LaunchedEffect(filterKey) { ui.listState.scrollToItem(0) }
        // The pull indicator reports refreshing only when rows are already shown. With no rows the
        // centred spinner below covers the first load, so both spinners never show at once.
        val refreshState = rememberPullRefreshState(isRefreshing && rows.isNotEmpty(), onRefresh)
        Box(modifier = Modifier.weight(1f).fillMaxWidth().pullRefresh(refreshState)) {
            // Branch order matters: a load in progress with no rows shows a spinner, an error with
            // no rows shows the error list, and anything else shows the schedule. An error while
            // rows exist keeps showing those rows.
            when {
                isRefreshing && rows.isEmpty() -> Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) { CircularProgressIndicator(color = LocalAccentColor.current, strokeWidth = 2.dp) }
                errorMessage != null && rows.isEmpty() -> LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(bottom = 16.dp),
                    content = LazyListContent(errorMessage, detail, 0),
                )
                else -> LazyColumn(
                    state = ui.listState,
                    contentPadding = PaddingValues(start = 18.dp, end = 18.dp, bottom = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(13.dp),
                    content = ScheduleListContent(
                        rows, favoriteMode, favoriteVisibleRows, displayRows, liveMatchRows, scores, config,
                        onOpen, onOpenMatch, upcomingMatchRows, finishedMatchRows, visibleRows, onFavOnly,
                        onOpenTeams, category,
                    ),
                )
            }
            // Placed last in the Box so it draws over whichever content branch is showing.
            PullRefreshIndicator(
                refreshing = isRefreshing && rows.isNotEmpty(),
                state = refreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                backgroundColor = AppColors.surface,
                contentColor = LocalAccentColor.current,
            )
        }
    }
}

/**
 * Order of the rows in one list group. Kind 0 (live) and 1 (upcoming) put the earliest start
 * first; kind 2 (finished) puts the latest start first.
 */
class MatchRowComparator(private val kind: Int) : Comparator<HomeRow> {
    /**
     * Any kind other than 2 sorts by ascending start time. Example with starts 100 and 200: kinds
     * 0 and 1 put 100 first, kind 2 puts 200 first. Long.compareTo is used rather than
     * subtraction, so large differences cannot overflow the Int result.
     */
    override fun compare(a: HomeRow, b: HomeRow): Int =
        if (kind == 2) b.startMillis.compareTo(a.startMillis) else a.startMillis.compareTo(b.startMillis)
}

/**
 * The service is looked up by the string name "clipboard". The safe cast plus early return means a
 * missing or unexpected service does nothing. The clip always gets the same label, whatever the
 * text is.
 */
fun copyToClipboard(context: Context, text: String) {
    val manager = context.getSystemService("clipboard") as? ClipboardManager ?: return
    manager.setPrimaryClip(ClipData.newPlainText("FCM token", text))
}

@Composable
fun MatchInfoCard(match: HomeRow, home: TeamInfo, away: TeamInfo, season: String) {
    // The rows are built once for each match and season and shown as label and value pairs in a
    // fixed order. There are at most seven: Status, Start, Venue, TV, Records, League, Season.
    val details = remember(match, season) {
        val list = ArrayList<Pair<String, String>>(7)
        val status = if (match.isLive) {
            // Live status joins "Live" with the clock and drops a blank clock, giving "Live  ·  Q3
            // 4:12" or just "Live". Live is checked before final, and a start of 0 or less counts
            // as unknown, giving "Time TBA".
            listOf("Live", match.clock).filter { !it.isBlank() }.joinToString("  \u00b7  ")
        } else if (match.isFinal) {
            "Final"
        } else if (match.startMillis > 0L) {
            "Scheduled"
        } else {
            "Time TBA"
        }
        list.add("Status" to status)
        if (match.startMillis > 0L) {
            // The format uses the device locale and default time zone, for example "Sat 4 Oct,
            // 7:30 PM". A new formatter is made each time the rows are rebuilt.
            val start = SimpleDateFormat("EEE d MMM, h:mm a", Locale.getDefault()).format(Date(match.startMillis))
            list.add("Start" to start)
        }
        if (!match.venue.isBlank()) {
            list.add("Venue" to match.venue)
        }
        if (!match.broadcast.isBlank()) {
            list.add("TV" to match.broadcast)
        }
        // Fall back to the row's own team names when the team details have none
        var homeName = home.name
        if (homeName.isBlank()) homeName = match.homeLabel
        var awayName = away.name
        if (awayName.isBlank()) awayName = match.awayLabel
        val records = ArrayList<String>(2)
        // match.game may be null. Each record is added only when non-blank and is prefixed with
        // the team name, home first: "Hawks 10-2   ·   Bulls 7-5". With neither record present the
        // Records row is left out.
        val standings = match.game
        if (!(standings?.homeRecord ?: "").isBlank()) {
            records.add("$homeName ${standings?.homeRecord ?: ""}")
        }
        if (!(standings?.awayRecord ?: "").isBlank()) {
            records.add("$awayName ${standings?.awayRecord ?: ""}")
        }
        if (records.isNotEmpty()) {
            list.add("Records" to records.joinToString("   \u00b7   "))
        }
        // A league named exactly "TV" is left out along with a blank one.
        if (!match.league.isBlank() && match.league != "TV") {
            list.add("League" to match.league)
        }
        if (!season.isBlank()) {
            list.add("Season" to season)
        }
        list
    }
    PaddedColumn {
        for ((label, value) in details) {
            // The label takes weight 1f, which pushes each value to the right edge of the card.
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(label, modifier = Modifier.weight(1f))
                Text(value)
            }
        }
    }
}

/**
 * Draws the glow behind the content of the node it is attached to. Chains put it before any clip
 * so the clip cannot trim the glow. layers defaults to 3 and is passed on to BlurShadowDrawer with
 * the other values.
 */
fun Modifier.glow(color: Color, shape: Shape, radius: androidx.compose.ui.unit.Dp, alpha: Float, layers: Int = 3): Modifier =
    drawBehind(BlurShadowDrawer(alpha, layers, color, shape, radius))

// --- SEMANTIC GLYPH SYSTEM --------------------------------------------------------

@Composable
@JvmName("GlyphIcon")
fun GlyphIcon(glyph: IconType, tint: Color, size: Int = 21, modifier: Modifier = Modifier) {
    // Points are fractions of the canvas width and height, so glyphs scale with size, but stroke
    // widths are fixed pixel values that do not scale. The star is an exception: its horizontal
    // offsets are fixed pixel amounts while its vertical positions are fractions.
    Canvas(modifier = modifier.size(size.dp)) {
        val stroke = Stroke(width = 2.20f, cap = StrokeCap.Round, join = StrokeJoin.Round)
        val w = this.size.width
        val h = this.size.height
        when (glyph) {
            IconType.BACK -> {
                // Back arrow: a horizontal shaft from 72% to 28% of the width at mid-height, then
                // two head strokes leaving the tip at 28% to points above and below it.
                drawLine(tint, Offset(w * 0.72f, h * 0.50f), Offset(w * 0.28f, h * 0.50f), 2.45f, StrokeCap.Round)
                drawLine(tint, Offset(w * 0.28f, h * 0.50f), Offset(w * 0.48f, h * 0.31f), 2.45f, StrokeCap.Round)
                drawLine(tint, Offset(w * 0.28f, h * 0.50f), Offset(w * 0.48f, h * 0.69f), 2.45f, StrokeCap.Round)
            }
            IconType.SEARCH -> {
                // The lens circle has a radius of 27% of the width. The handle starts at 0.72 of
                // the radius along both axes, which is close to the circle's edge at 45 degrees,
                // and ends at 76% of the width and height.
                val c = center
                val r = w * 0.27f
                drawCircle(tint, r, c, style = stroke)
                drawLine(tint, Offset(c.x + r * 0.72f, c.y + r * 0.72f), Offset(w * 0.76f, h * 0.76f), 2.45f, StrokeCap.Round)
            }
            IconType.REFRESH -> {
                // A 286-degree arc starting at 42 degrees leaves a 74-degree gap. It is drawn in a
                // box from 31% to 69% of each side, and two short strokes at the gap form the
                // arrowhead.
                drawArc(tint, 42f, 286f, false, Offset(w * 0.31f, h * 0.31f), androidx.compose.ui.geometry.Size(w * 0.38f, h * 0.38f), style = stroke)
                drawLine(tint, Offset(w * 0.66f, h * 0.28f), Offset(w * 0.75f, h * 0.22f), 2.45f, StrokeCap.Round)
                drawLine(tint, Offset(w * 0.66f, h * 0.28f), Offset(w * 0.57f, h * 0.24f), 2.45f, StrokeCap.Round)
            }
            IconType.CLEAR -> {
                // CLEAR spans 28% to 72% with 2.45 px strokes. CLOSE below spans 25% to 75% with 3
                // px strokes, so it reads larger and heavier.
                drawLine(tint, Offset(w * 0.28f, h * 0.28f), Offset(w * 0.72f, h * 0.72f), 2.45f, StrokeCap.Round)
                drawLine(tint, Offset(w * 0.72f, h * 0.28f), Offset(w * 0.28f, h * 0.72f), 2.45f, StrokeCap.Round)
            }
            IconType.CLOSE -> {
                drawLine(tint, Offset(w * 0.25f, h * 0.25f), Offset(w * 0.75f, h * 0.75f), 3.00f, StrokeCap.Round)
                drawLine(tint, Offset(w * 0.75f, h * 0.25f), Offset(w * 0.25f, h * 0.75f), 3.00f, StrokeCap.Round)
            }
            IconType.SPORT -> {
                val c = center
                val r = w * 0.30f
                // A ring of radius 30% of the width with a cross inside, whose arms reach 0.86 of
                // the radius so they stop short of the ring.
                drawCircle(tint, r, c, style = stroke)
                drawLine(tint, Offset(c.x - r * 0.86f, c.y), Offset(c.x + r * 0.86f, c.y), 2.20f, StrokeCap.Round)
                drawLine(tint, Offset(c.x, c.y - r * 0.86f), Offset(c.x, c.y + r * 0.86f), 2.20f, StrokeCap.Round)
            }
            IconType.STAR, IconType.STAR_FILLED -> {
                val cx = w * 0.50f
                // Ten points alternate between outer tips and inner corners and are mirrored about
                // the centre line. The same path is filled for STAR_FILLED and stroked for STAR.
                val path = Path().apply {
                    moveTo(cx, h * 0.22f)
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
                drawPath(path, tint, style = if (glyph == IconType.STAR_FILLED) Fill else stroke)
            }
            IconType.SHARE -> {
                // Three nodes joined by two lines: one on the left, two on the right.
                val left = Offset(w * 0.30f, h * 0.50f)
                val top = Offset(w * 0.70f, h * 0.28f)
                val bottom = Offset(w * 0.70f, h * 0.72f)
                drawLine(tint, left, top, 2.20f, StrokeCap.Round)
                drawLine(tint, left, bottom, 2.20f, StrokeCap.Round)
                // The nodes use the default fill style with a radius of 9% of the width, drawn
                // after the lines so they cover the line ends.
                for (c in listOf(left, top, bottom)) drawCircle(tint, w * 0.09f, c)
            }
            IconType.LOADING -> {
                // A 330-degree ring from 35 degrees leaves a 30-degree gap. The second arc, from
                // 215 to 285 degrees, lies inside that ring and redraws that stretch in the tint
                // at 35% alpha.
                drawArc(tint, 35f, 330f, false, Offset(w * 0.20f, h * 0.20f), androidx.compose.ui.geometry.Size(w * 0.60f, h * 0.60f), style = Stroke(2.0f, cap = StrokeCap.Round))
                drawArc(tint.copy(alpha = 0.35f), 215f, 70f, false, Offset(w * 0.20f, h * 0.20f), androidx.compose.ui.geometry.Size(w * 0.60f, h * 0.60f), style = Stroke(2.0f, cap = StrokeCap.Round))
            }
        }
    }
}

@Composable
@JvmName("GlyphButton")
fun GlyphButton(
    glyph: IconType,
    contentDescription: String,
    tint: Color = AppColors.TextPrimary,
    minimal: Boolean = false,
    container: Int = 40,
    onClick: () -> Unit
) {
    // The container is clipped to a circle before clickable, so the ripple is round.
    // contentDescription serves as the click label for accessibility. minimal switches the content
    // from the plain glyph to LoadingIndicator.
    Box(
        modifier = Modifier
            .size(container.dp)
            .clip(CircleShape)
            .clickable(onClickLabel = contentDescription, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        if (minimal) {
            LoadingIndicator(glyph, tint)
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
        Icon(Icons.Filled.Search, null, Modifier.size(18.dp), AppColors.TextMuted)
        Spacer(Modifier.width(10.dp))
        // The placeholder is drawn first in the Box and the text field on top of it; it appears
        // only while the value is empty, so typed text never overlaps it.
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
        // The close target is 38 dp square, larger than its 18 dp icon, and clipped to a circle so
        // its ripple stays round.
        Box(
            modifier = Modifier
                .size(38.dp)
                .clip(CircleShape)
                .clickable(onClick = onClose),
            contentAlignment = Alignment.Center
        ) {
            Icon(Icons.Filled.Close, "Close search", Modifier.size(18.dp), AppColors.TextMuted)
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
        // The accent bar glows through glow() placed before the clip, so its halo is not trimmed
        // to the bar's 3 dp width.
        Box(
            Modifier
                .size(3.dp, 16.dp)
                .glow(accent, shape = RoundedCornerShape(2.dp), radius = 4.dp, alpha = 0.55f)
                .clip(RoundedCornerShape(2.dp))
                .background(accent)
        )
        Spacer(Modifier.width(10.dp))
        // Locale.ROOT makes the upper-casing the same on every device, whatever the user's
        // language.
        Text(title.uppercase(Locale.ROOT), color = AppColors.TextPrimary, style = AppTypography.SectionTitle)
        Spacer(Modifier.width(12.dp))
        // This one-dp rule takes weight 1f and fills the space between the title and the optional
        // detail text.
        Box(
            Modifier
                .weight(1f)
                .height(1.dp)
                .background(AppColors.Divider)
        )
        if (detail.isNotBlank()) {
            Spacer(Modifier.width(12.dp))
            Text(detail, color = AppColors.TextSecondary, maxLines = 1, style = AppTypography.Caption)
        }
    }
}

@Composable
fun SectionLabel(text: String) {
    // Upper-cased with Locale.ROOT so the label text does not change with the device language.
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
    val transition = rememberInfiniteTransition(label = "signal")
    // The alpha runs from 1 down to 0.4 over 700 ms and jumps back to 1 each cycle (Restart, not
    // Reverse). The transition keeps running when inactive; only the alpha modifier ignores it.
    val pulse by transition.animateFloat(
        initialValue = 1f,
        targetValue = 0.4f,
        animationSpec = infiniteRepeatable(tween(700), RepeatMode.Restart),
        label = "signalPulse"
    )
    // Pulses only while active; otherwise drawn fully opaque.
    Canvas(Modifier.size(74.dp).alpha(if (active) pulse else 1f)) {
        val stroke = Stroke(width = 2.4f, cap = StrokeCap.Round)
        // Three rings sized by the smaller canvas side: a solid dot of radius 10%, then stroked
        // rings of 26% and 42% at lower alpha.
        drawCircle(accent, radius = this.size.minDimension * 0.10f)
        drawCircle(accent.copy(alpha = 0.6f), radius = this.size.minDimension * 0.26f, style = stroke)
        drawCircle(accent.copy(alpha = 0.3f), radius = this.size.minDimension * 0.42f, style = stroke)
    }
}

@Composable
fun OfflineScreen(checking: Boolean, modifier: Modifier = Modifier, onRetry: () -> Unit) {
    val accent = LocalAccentColor.current
    // The gradient goes from a 7% accent tint at the top to the plain background by halfway down,
    // and stays plain below.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    0f to accent.copy(alpha = 0.07f),
                    0.5f to AppColors.background,
                    1f to AppColors.background
                )
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 34.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SignalIndicator(checking)
            Spacer(Modifier.height(26.dp))
            Text(
                text = "NO CONNECTION",
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = TextStyles.headline
            )
            Spacer(Modifier.height(11.dp))
            // The body text is smaller than the base body style, with a 19 sp line height, so the
            // three centred lines read evenly.
            Text(
                text = "Matches and streams need a connection. Check your Wi-Fi or mobile data and try again.",
                color = AppColors.textSecondary,
                textAlign = TextAlign.Center,
                style = TextStyles.body.copy(fontSize = 13.sp, lineHeight = 19.sp)
            )
            Spacer(Modifier.height(28.dp))
            // The retry button is disabled while a check is running
            Text(
                text = if (checking) "CHECKING" else "TRY AGAIN",
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(13.dp))
                    .background(if (checking) AppColors.accent else accent)
                    .clickable(enabled = !checking, onClick = onRetry)
                    .padding(vertical = 15.dp),
                color = if (checking) AppColors.textMuted else AppColors.background,
                textAlign = TextAlign.Center,
                style = TextStyles.label
            )
        }
    }
}

/**
 * padding is in whole dp. LeagueSection passes 0 so the table's own padding is the only inset, and
 * the default of 14 suits plain text content.
 */
@Composable
fun PaddedColumn(
    modifier: Modifier = Modifier,
    padding: Int = 14,
    content: @Composable ColumnScope.() -> Unit
) {
    // The clip comes before the background so the fill has rounded corners. The padding comes last
    // so content sits inside the border, inset by padding dp on every side.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(AppColors.surface)
            .border(1.dp, AppColors.border, RoundedCornerShape(16.dp))
            .padding(padding.dp)
    ) { content() }
}

@Composable
fun TintedBackground(sportType: Category) {
    // NONE draws nothing at all. Every other category draws the same grid, since only this check
    // looks at the value.
    if (sportType == Category.NONE)
        return
    val tintColor =
        Color.White
            .copy(alpha = 0.085f)
    Canvas(
        modifier = Modifier
            .fillMaxSize()
    ) {
        val wLines = 8f; val hLines = 6f
        val wSpacing = size.width / wLines; val hSpacing = size.height / hLines
        val lineWidth = 1.3f
        // repeat runs the line count plus one, so both edges get a line: 9 vertical lines and 7
        // horizontal ones. A 320 px wide canvas has columns 40 px apart, at x = 0, 40, …, 320.
        repeat(wLines.toInt() + 1) { i ->
            val x = i * wSpacing
            drawLine(
                tintColor,
                Offset(x, 0f),
                Offset(x, size.height),
                strokeWidth = lineWidth
            )
        }
        repeat(hLines.toInt() + 1) { j ->
            val y = j * hSpacing
            drawLine(
                tintColor,
                Offset(0f, y),
                Offset(size.width, y),
                strokeWidth = lineWidth
            )
        }
    }
}

// Game card: a backdrop with the heading row and the two team columns,
// an optional split progress bar and an optional overlay content.
@Composable
fun drawGameCard(
    awayAbbr: String,
    homeAbbr: String,
    awayLogo: String,
    homeLogo: String,
    awayName: String,
    homeName: String,
    awayColor: Color,
    homeColor: Color,
    heading: String,
    modifier: Modifier = Modifier,
    statusLine: String,
    statusDetail: String,
    statusExtra: String,
    awayScore: String,
    league: String,
    awayRecord: String,
    homeRecord: String,
    progress: Int = -1,
    isLive: Boolean,
    innerPadding: Float = 1.62f,
    onClick: (() -> Unit)? = null,
    content: (@Composable () -> Unit)? = null
) {
    // A game counts as a placeholder when either abbreviation is blank. It then skips the team row
    // and shows a centred header instead.
    val shape = RoundedCornerShape(20.dp)
    val isPlaceholder = awayAbbr.isBlank() || homeAbbr.isBlank()

    // The checks run in order on the upper-cased league, so a name that contains both "NFL" and
    // "NBA" gets FOOTBALL. "WNBA" already contains "NBA", so its own check never decides the case.
    val sportType = remember(league) {
        val u = league.trim().uppercase()
        when {
            u.contains("NFL") || u.contains("NCAAF") || u.contains("FOOTBALL") -> Category.FOOTBALL
            u.contains("NBA") || u.contains("WNBA") || u.contains("BASKET")   -> Category.COURT
            u.contains("MLB") || u.contains("BASEBALL")                        -> Category.DIAMOND
            u.contains("NHL") || u.contains("HOCKEY")                        -> Category.ICE
            else                                                               -> Category.NONE
        }
    }

    // Modifier order matters here. The glow comes before the clip so it spreads outside the card.
    // The static border turns transparent while live so only the running border shows. clickable
    // comes after the clip so the ripple follows the rounded corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .then(
                if (isLive) Modifier.glow(AppColors.highlightColor, shape, 9.dp, 0.42f, 3)
                else Modifier
            )
            .runningBorder(AppColors.highlightColor, shape, active = isLive)
            .clip(shape)
            .border(
                1.dp,
                if (isLive) Color.Transparent
                else Color.White.copy(alpha = 0.11f),
                shape
            )
            .then(
                if (onClick != null) Modifier.clickable(onClick = onClick)
                else Modifier
            )
    ) {
        // innerPadding is used as the width-to-height ratio: at 1.62 a 360 dp wide card has a
        // backdrop about 222 dp tall. showScoreSummary passes 1.68.
        Box(Modifier.fillMaxWidth().aspectRatio(innerPadding)) {
            // Backdrop: the image under a dark gradient, or the team colors with the sport's markings
            if (statusLine.isNotBlank()) {
                // A non-blank statusLine is loaded as the backdrop image model. The dark gradient
                // above it keeps the white heading and score readable on bright images.
                AsyncImage(statusLine, null, Modifier.matchParentSize(), contentScale = ContentScale.Crop)
                Box(
                    Modifier
                        .matchParentSize()
                        .background(
                            Brush.verticalGradient(
                                0f to Color.Black.copy(alpha = 0.5f),
                                0.45f to Color.Black.copy(alpha = 0.2f),
                                1f to Color.Black.copy(alpha = 0.6f)
                            )
                        )
                )
            } else {
                GradientBox(awayColor, homeColor)
                TintedBackground(sportType)
            }

            Row(
                Modifier
                    .align(Alignment.TopStart)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 11.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The heading takes the remaining width and is cut with an ellipsis, so the live
                // pill on its right always keeps its full size.
                Text(
                    heading,
                    Modifier.weight(1f),
                    color = Color.White.copy(alpha = 0.5f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.titleLarge
                )

                if (isLive) {
                    Spacer(Modifier.width(8.dp))
                    Row(
                        Modifier
                            .clip(RoundedCornerShape(3.dp))
                            .background(AppColors.highlightColor)
                            .padding(horizontal = 7.dp, vertical = 2.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        PulseDot(4, Color.White)
                        Spacer(Modifier.width(5.dp))
                        Text(
                            "LIVE",
                            color = Color.White,
                            style = TextStyles.titleLarge.copy(fontSize = 9.5.sp)
                        )
                    }
                }
            }

            // In a placeholder card the centred header appears only without a backdrop image; with
            // an image the centre stays empty.
            if (isPlaceholder) {
                if (statusLine.isBlank()) {
                    SectionHeader(statusDetail, statusExtra, Modifier.align(Alignment.Center))
                }
            } else {
                // Away team, score, home team
                Row(
                    Modifier
                        .align(Alignment.Center)
                        .padding(start = 14.dp, top = 12.dp, end = 14.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The away column gets weight 1.06f and the home column 0.94f, so the away
                    // side is slightly wider. The score text between them takes its natural width
                    // and never wraps.
                    TeamColumn(
                        awayName.ifBlank { awayAbbr },
                        awayLogo,
                        awayAbbr,
                        awayColor,
                        league,
                        awayRecord,
                        Modifier.weight(1.06f)
                    )
                    Text(
                        awayScore,
                        Modifier.padding(horizontal = 6.dp),
                        color = Color.White,
                        softWrap = false,
                        maxLines = 1,
                        style = TextStyles.displayLarge.copy(
                            fontSize = 26.sp,
                            shadow = Shadow(Color.Black.copy(alpha = 0.7f), Offset(0f, 2f), 12f)
                        )
                    )
                    TeamColumn(
                        homeName.ifBlank { homeAbbr },
                        homeLogo,
                        homeAbbr,
                        homeColor,
                        league,
                        homeRecord,
                        Modifier.weight(0.94f)
                    )
                }
            }
        }

        // Progress split between the two team colors
        if (progress in 0..100 && content != null) {
            Row(Modifier.fillMaxWidth().height(3.dp)) {
                Box(
                    Modifier
                        .fillMaxHeight()
                        .weight(progress.coerceIn(1, 99).toFloat())
                        .background(awayColor)
                )
                Box(
                    Modifier
                        .fillMaxHeight()
                        .weight((100 - progress).coerceIn(1, 99).toFloat())
                        .background(homeColor)
                )
            }
        }

        if (content != null) {
            // The overlay sits below the backdrop in the column, on a 40% black layer.
            Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f))) {
                content()
            }
        }
    }
}

/** One team of the game card: its logo over its name, and a line under the name when there is one. */
@Composable
fun TeamColumn(name: String, logo: String, abbr: String, color: Color, league: String, record: String, modifier: Modifier) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The logo is a fixed 46 dp, and the team colour is used for its initials avatar.
        teamLogo(abbr, color, 46, league, logo)
        Spacer(Modifier.height(6.dp))
        Text(name, color = Color.White, overflow = TextOverflow.Ellipsis, maxLines = 1, style = TextStyles.titleMedium)
        if (record.isNotBlank()) {
            Text(record, color = Color.White.copy(alpha = 0.7f), maxLines = 1, style = TextStyles.labelSmall)
        }
    }
}

@Composable
fun caption(text: String) {
    // Full-width, centred caption text with 24 dp above and below and no side inset.
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 24.dp),
        color = CaptionColor,
        textAlign = TextAlign.Center,
        style = TextStyles.captionStyle,
    )
}

/** Team badge: the coloured-initials avatar with the team's logo image
 *  loaded on top of it. The logo URL is resolved in this order:
 *
 *   1. None when the logo config has logos disabled.
 *   2. An explicit [logoUrl] starting with "http".
 *   3. None when [abbr] or the normalized [league] is empty.
 *   4. The logo map entry of the league for the upper-case [abbr].
 *   5. For "ncaa": the configured NCAA template (or the ESPN CDN default)
 *      with {id} set to the school id; none without a school id.
 *   6. Otherwise the configured template (or the ESPN CDN default) with
 *      {lg}, {abbr} and {ABBR} filled in.
 *
 *  The image is dropped once loading it fails. */
@Composable
fun teamLogo(abbr: String, color: Color, size: Int, league: String,
             logoUrl: String = "", modifier: Modifier = Modifier) {
    // LogoRepository.fetchCount is part of the key, so any change to the counter recomputes the
    // URL for badges already on screen. A null config means logos are not turned off and the
    // default templates apply.
    val resolved: String = remember(abbr, league, logoUrl, LogoRepository.fetchCount.intValue) {
        val cfg = LogoRepository.config
        if (cfg != null && !cfg.logosEnabled) return@remember ""
        // API-supplied URL wins.
        val explicit = logoUrl.trim()
        if (explicit.startsWith("http", ignoreCase = true)) return@remember explicit
        val code = abbr.trim()
        if (code.isEmpty()) return@remember ""
        val key = LogoRepository.normalizeLeague(league)
        if (key.isEmpty()) return@remember ""
        // A logo listed for the league takes precedence over the templates.
        val tenantHit = LogoRepository.logosByLeague[key]?.get(code.uppercase())
        if (tenantHit != null) return@remember tenantHit
        // NCAA logos are addressed by school id.
        if (key == "ncaa") {
            // The school table is looked up by the upper-case code. An unknown school gives no URL
            // instead of a broken address, and the id's toString fills {id}.
            val id = SchoolList.schools[code.uppercase()] ?: return@remember ""
            val tp = cfg?.logoNcaafUrl?.trim().orEmpty()
            val template = if (tp.isNotEmpty()) tp
                           else "https://a.espncdn.com/i/teamlogos/ncaa/500/{id}.png"
            if (template.isBlank()) return@remember ""
            return@remember template.replace("{id}", id.toString())
        }
        // Otherwise fill in the configured template, or the ESPN CDN default.
        val template = cfg?.logoTeamUrl?.trim().orEmpty().ifEmpty {
            "https://a.espncdn.com/i/teamlogos/{lg}/500/{abbr}.png"
        }
        if (template.isBlank()) return@remember ""
        // Example: normalized key nba and code Lal give {lg} as nba, {abbr} as lal and {ABBR} as
        // LAL. Placeholders missing from a configured template are left as they are.
        template.replace("{lg}", key)
                .replace("{abbr}", code.lowercase())
                .replace("{ABBR}", code.uppercase())
    }
    // The failure flag is keyed on the URL, so a new URL tries again, while a URL that has already
    // failed stays hidden until the URL changes.
    var failed by remember(resolved) { mutableStateOf(false) }

    Box(modifier.size(size.dp).clip(CircleShape), contentAlignment = Alignment.Center) {
        // The avatar is always drawn first. It shows while the image loads, after a failure and
        // when there is no URL; a loaded image covers its centre.
        InitialsAvatar(abbr, color, size, Modifier)
        if (resolved.isNotEmpty() && !failed) {
            // The image is 80% of the badge, so a ring of the avatar stays visible around it. The
            // request asks for a size of 100, so large files are decoded smaller.
            val imgSize = (size * 0.8f).dp
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(resolved).size(100).build(),
                contentDescription = null,
                modifier = Modifier.size(imgSize),
                onState = { state ->
                    if (state is AsyncImagePainter.State.Error) failed = true
                },
            )
        }
    }
}

@Composable
fun statRow(abbr: String, team: TeamInfo, league: String,
            logoUrl: String, color: Color,
            score: Int, showScore: Boolean, dimmed: Boolean) {
    // A dimmed row uses the muted colour for both the team name and the score.
    val textColor = if (dimmed) TextMuted else TextPrimary
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.spacedBy(11.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val name = team.name
        // A blank team name falls back to the abbreviation for the logo's initials and lookup.
        val logoAbbr = if (name.isBlank()) abbr else name
        // A colour from the team details wins over the colour passed in.
        val logoColor = team.color ?: color
        teamLogo(logoAbbr, logoColor, 32, league, logoUrl)
        Column(Modifier.weight(1f)) {
            val title = team.teamNameOr(abbr)
            Text(title, color = textColor, overflow = TextOverflow.Ellipsis, maxLines = 1,
                style = TextStyles.titleSmall.copy(fontSize = 17.sp))
            // The second line appears only for highlighted teams: the city, or the full name when
            // the city is blank.
            val sub = if (team.highlighted) team.city.ifBlank { team.name } else ""
            if (sub.isNotBlank()) {
                Text(sub, color = TextMuted, overflow = TextOverflow.Ellipsis, maxLines = 1,
                    style = TextStyles.labelSmall)
            }
        }
        if (showScore) {
            // The score has a fixed 40 dp width and is aligned to the end, so scores of different
            // digit counts line up between the two rows.
            Text(score.toString(), Modifier.width(40.dp),
                color = textColor,
                textAlign = TextAlign.End,
                style = TextStyles.displayLarge)
        }
    }
}

@Composable
fun divider() {
    // A one-dp full-width rule. It is unrelated to Divider, the capitalised accent bar further
    // down.
    Box(
        Modifier.fillMaxWidth().height(1.dp)
            .background(NavyHighlight))
}

@Composable
fun PickTeamsCard(title: String, body: String, onPick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 44.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Box(
            modifier = Modifier
                .size(64.dp)
                .clip(CircleShape)
                .background(AppColors.surface),
            contentAlignment = Alignment.Center,
        ) {
            androidx.compose.material3.Icon(
                imageVector = Icons.Filled.Groups,
                contentDescription = null,
                tint = LocalAccentColor.current,
                modifier = Modifier.size(29.dp),
            )
        }
        Spacer(modifier = Modifier.height(18.dp))
        androidx.compose.material3.Text(
            text = title,
            color = AppColors.textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = Modifier.height(8.dp))
        androidx.compose.material3.Text(
            text = body,
            color = AppColors.textSecondary,
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
            lineHeight = 19.sp,
        )
        Spacer(modifier = Modifier.height(22.dp))
        // Padding comes after clickable, so the whole pill, padding included, takes the tap.
        androidx.compose.foundation.layout.Row(
            modifier = Modifier
                .clip(RoundedCornerShape(9.dp))
                .background(LocalAccentColor.current)
                .clickable { onPick() }
                .padding(horizontal = 18.dp, vertical = 9.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            androidx.compose.material3.Icon(
                imageVector = Icons.Filled.Groups,
                contentDescription = null,
                tint = Color(0xFF080B10),
                modifier = Modifier.size(15.dp),
            )
            androidx.compose.material3.Text(
                text = "PICK TEAMS",
                color = Color(0xFF080B10),
                style = AppTypography.button.copy(fontSize = 13.sp),
            )
        }
    }
}

/**
 * Adds one section to the list: a header item keyed `h_<sectionKey>` followed
 * by one [matchCard] per match. Nothing is added when [items] is empty.
 */
internal fun LazyListScope.addSection(
    sectionKey: String,
    label: String,
    items: List<HomeRow>,
    scores: Map<String, EventScore>,
    config: AppConfig,
    onSelect: (String) -> Unit,
    onToggle: (String) -> Unit,
) {
    // With no items the section adds neither a header nor cards, so empty groups leave no orphan
    // headings.
    if (items.isEmpty()) return
    item(key = "h_$sectionKey") {
        // The section key is used as the header title and the label as the detail text on the
        // right.
        SectionHeader(sectionKey, label)
    }
    items(
        items = items,
        key = { match -> "$sectionKey:${match.rowId}" },
    ) { match ->
        // The card opens the match; its WATCH LIVE bar opens the streams.
        matchCard(match, scores[match.event?.let { it.sofaId.ifEmpty { it.id } }], false, { onToggle(match.rowId) }, { onSelect(match.rowId) })
    }
}

@Composable
fun StreamFilterBar(
    favoritesOnly: Boolean,
    favoriteCount: Int,
    totalCount: Int,
    onAll: () -> Unit,
    onFav: () -> Unit,
    modifier: Modifier = Modifier,
    allLabel: String = "ALL STREAMS",
    totalLabel: String = ""
) {
    // Accent colour shared by both chips.
    val palette = LocalAccentColor.current
    // Both chips take the accent. The ALL chip is selected whenever favourites-only is off, so
    // exactly one chip is selected.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SelectableChip(tint = palette, label = allLabel, onClick = onAll, selected = !favoritesOnly, showIcon = false)
        
        // MY TEAMS with count
        SelectableChip(
            tint = palette,
            label = "MY TEAMS \u00b7 $favoriteCount",
            onClick = onFav, 
            selected = favoritesOnly,
            showIcon = true
        )
        
        // The weighted spacer pushes the count label to the right end of the bar.
        Spacer(modifier = Modifier.weight(1f))
        
        // Caller's label on the right, or the total count when it is blank
        val finalTotalLabel = if (totalLabel.isBlank()) "of $totalCount" else totalLabel
        Text(
            text = finalTotalLabel,
            color = AppColors.mutedText,
            style = TextStyles.captionStyle.copy(fontSize = 12.5.sp, letterSpacing = 1.sp),
            maxLines = 1
        )
    }
}

@Composable
fun Divider() {
    // A 4 by 19 dp accent bar with barely rounded corners.
    Box(
        modifier = Modifier
            .size(4.dp, 19.dp)
            .clip(RoundedCornerShape(1.dp))
            .background(LocalAccentColor.current)
    )
}

/** A full-screen ad blocker detection gate shown when network restrictions are detected. Offers instructions and a recheck action. */
@Composable
fun AdBlockerScreen(reason: NetworkStatus, isChecking: Boolean, onRecheck: () -> Unit) {
    // The column scrolls so long instructions stay reachable on short screens. The scroll comes
    // before the padding, so the padding scrolls with the content.
    Column(
        modifier = Modifier.fillMaxSize().background(AppColors.Background)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 28.dp, vertical = 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(60.dp))

        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.size(110.dp).clip(CircleShape).background(LocalAccentColor.current)
        )
        {
            Icon(
                imageVector = Icons.Filled.PriorityHigh,
                contentDescription = null,
                tint = Color(0xFF080B10),
                modifier = Modifier.size(58.dp)
            )
        }

        Spacer(modifier = Modifier.height(28.dp))

        Text(
            text = "Ad Blocker Detected!",
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            color = LocalAccentColor.current,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Private DNS gets its own steps ending with a prompt to come back. Every other status
        // gets the general list that also covers blocker apps and VPNs.
        val fixText = when (reason) {
            NetworkStatus.PRIVATE_DNS ->
                "This app is free because of ads. Your device has a Private DNS " +
                        "that blocks them, so the app cannot continue.\n\n" +
                        "How to turn it off:\n" +
                        "1. Open your device Settings\n" +
                        "2. Search for Private DNS\n" +
                        "3. Set Private DNS to Off or Automatic\n" +
                        "4. Come back and tap the button below"

            else ->
                "This app is free because of ads. Your device is blocking ads, " +
                        "so the app cannot continue.\n\n" +
                        "How to turn it off:\n" +
                        "1. Open your device Settings\n" +
                        "2. Search for Private DNS, set it to Off or Automatic\n" +
                        "3. If you use an ad blocker app (AdGuard, Blokada, DNS66), turn it off\n" +
                        "4. If you use a VPN with ad blocking, disable it"
        }

        Text(
            text = fixText,
            fontSize = 14.sp,
            lineHeight = 22.sp,
            color = AppColors.OnSurfaceVariant,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(30.dp))

        val recheckLabel = if (isChecking) "Checking…" else "I have turned it off"
        // While a check is running the button is shown at half alpha with the "Checking…" label,
        // and the disabled clickable ignores taps.
        val btnColor     = if (isChecking) LocalAccentColor.current.copy(alpha = 0.5f) else LocalAccentColor.current

        Text(
            text = recheckLabel,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            color = Color(0xFF080B10),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(btnColor)
                .clickable(enabled = !isChecking, onClick = onRecheck)
                .padding(vertical = 16.dp)
        )

    }
}

/**
 * Sports section tab bar. With at most three tabs each one gets an equal
 * share of the width; with more, every tab has a fixed width and the row
 * scrolls horizontally.
 */
@Composable
internal fun SelectableTabRow(
    tabs: List<String>,
    selectedTab: Int,
    onSelectedTabChange: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Nothing is drawn for an empty list, so a panel with no sections shows no empty tab frame.
    if (tabs.isEmpty()) return
    val fixed = tabs.size <= 3
    val shape = RoundedCornerShape(13.dp)
    // The horizontal scroll is added only with more than three tabs. Weights need a bounded width,
    // so the weighted layout and the scrolling layout are never combined.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(AppColors.surface)
            .border(1.dp, AppColors.outline, shape)
            .padding(4.dp)
            .then(if (fixed) Modifier else Modifier.horizontalScroll(rememberScrollState())),
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        tabs.forEachIndexed { index, tab ->
            val selected = index == selectedTab
            // The colour animations are remembered by position in the loop, so each tab index
            // keeps its own 200 ms fade between selected and unselected colours.
            val bg by animateColorAsState(
                targetValue = if (selected) AppColors.selectedBackground else Color.Transparent,
                animationSpec = tween(200),
                label = "subBg"
            )
            val fg by animateColorAsState(
                targetValue = if (selected) AppColors.selectedText else AppColors.mutedText,
                animationSpec = tween(200),
                label = "subFg"
            )

            // clickable comes after the clip so the ripple is rounded, and the padding comes after
            // clickable so the whole pill takes the tap. Fixed-width tabs are 64 dp.
            Text(
                tab.uppercase(),
                modifier = Modifier
                    .then(if (fixed) Modifier.weight(1f) else Modifier.width(64.dp))
                    .clip(RoundedCornerShape(9.dp))
                    .background(bg)
                    .clickable { onSelectedTabChange(index) }
                    .padding(horizontal = 10.dp, vertical = 7.dp),
                color = fg,
                style = TextStyles.captionStyle,
                maxLines = 1,
                textAlign = TextAlign.Center
            )
        }
    }
}

/** Status banner: status text + optional message chip. */
@Composable
internal fun StatusBanner(
    status: String,
    message: String,
    onClick: (() -> Unit)? = null,
    color: Color = Color.Unspecified
) {
    // An unspecified colour falls back to the theme accent
    val chipColor = if (color == Color.Unspecified) LocalAccentColor.current else color
    // The status text takes weight 1f and an ellipsis, so a long status never pushes the message
    // chip off screen.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = status,
            modifier = Modifier.weight(1f),
            color = Color.White.copy(alpha = 0.6f),
            style = TextStyles.labelSmall,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        
        // The chip appears only with a non-blank message and is clickable only when onClick is
        // given.
        if (message.isNotBlank()) {
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(9.dp))
                    .background(chipColor)
                    .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
                    .padding(horizontal = 15.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                StatusDot(Color(0xFF080B10), null, 11)
                Spacer(Modifier.width(7.dp))
                Text(
                    text = message,
                    color = Color(0xFF080B10),
                    style = TextStyles.bodyMedium.copy(fontSize = 13.sp)
                )
            }
        }
    }
}

/** A round dot of [size] dp in [color], as the status chip shows it. */
@Composable
internal fun StatusDot(color: Color, modifier: Modifier?, size: Int) {
    // A null modifier falls back to a plain Modifier. drawCircle with its defaults fills the
    // canvas, with a diameter equal to the smaller side.
    Canvas((modifier ?: Modifier).size(size.dp)) { drawCircle(color = color) }
}

/** League filter bar above a pull-to-refresh area with the league's loading indicator or content. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun LeagueToolbar(extras: LeagueExtras, leagues: List<String>, league: String, onLeagueChange: (String) -> Unit, showRefresh: Boolean, onRefresh: () -> Unit, onShare: () -> Unit, onDebug: () -> Unit, onOpenTeams: () -> Unit) {
    // Keyed on the league: switching leagues starts again at the first team.
    val currentTeamIndex = rememberSaveable(league) { mutableStateOf(0) }
    // Clamps the saved index to the standings: a saved 5 with three groups becomes 2, and empty
    // standings give 0. The raw state is still passed on, so taps can store new values.
    val safeTeamIndex = currentTeamIndex.value.coerceIn(0, (extras.standings.size - 1).coerceAtLeast(0))
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        LeagueFilterBar(
            leagues,
            league,
            onLeagueChange,
            showRefresh,
            onRefresh,
            onShare,
            onDebug,
            onOpenTeams
        )
        // As in MatchList, the pull indicator shows refreshing only when standings are already on
        // screen.
        val pullState = rememberPullRefreshState(showRefresh && extras.standings.isNotEmpty(), onRefresh)
        Box(
            Modifier
                .weight(1f)
                .fillMaxWidth()
                .pullRefresh(pullState)
        ) {
            // The spinner shows only before the first load with nothing cached; once loaded, even
            // empty standings go to the list.
            if (!extras.loaded && extras.standings.isEmpty()) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = LocalAccentColor.current, strokeWidth = 2.dp)
                }
            } else {
                LazyColumn(
                    contentPadding = PaddingValues(start = 20.dp, top = 4.dp, end = 20.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    leagueExtrasItems(extras.standings, safeTeamIndex, league, currentTeamIndex)
                }
            }
            PullRefreshIndicator(
                showRefresh && extras.standings.isNotEmpty(),
                pullState,
                Modifier.align(Alignment.TopCenter),
                backgroundColor = AppColors.indicatorBackground,
                contentColor = LocalAccentColor.current
            )
        }
    }
}

@Composable
fun showItems(title: String, items: List<app.sports.InjuryRow>) {
    val c = LocalAccentColor.current
    // The headline counts the items given, so an empty list reads "(0)" followed by the "No
    // injuries reported." line.
    PaddedColumn(content = {

        // Headline
        Text(
            text = "$title Injury Report (${items.size})",
            style = TextStyle(
                fontWeight = FontWeight.Bold,
                fontSize = 13.sp,
                color = c,
            ),
        )
        Spacer(Modifier.height(6.dp))
        if (items.isEmpty()) {
            Text(
                text = "No injuries reported.",
                style = TextStyle(color = c, fontSize = 12.sp),
            )
        } else {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                for (e in items) {
                    InjuryRow(e)
                }
            }
        }
    })
}

/** One injury of a report card: player, "TEAM · POS · note" and the status label. */
@Composable
fun InjuryRow(e: app.sports.InjuryRow) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(e.player, color = AppColors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // Blank parts are dropped before joining: team LAL, position G and an empty note give
            // "LAL · G".
            Text(listOf(e.team, e.position, e.note).filter { it.isNotBlank() }.joinToString(" · "), color = AppColors.mutedText, style = TextStyles.labelSmall, maxLines = 1)
        }
        // Only OUT stands out in the highlight colour; every other status uses the muted text
        // colour.
        Text(e.status.label, color = if (e.status == InjuryStatus.OUT) theme.highlight else AppColors.mutedText, style = TextStyles.labelSmall)
    }
}

/** The Stats tab's leaders: one panel per category. */
@Composable
fun LeadersTab(leaders: List<LeaderBlock>) {
    val accent = LocalAccentColor.current
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // Each leader block gets its own padded card, with an empty title argument and mode 1.
        for (block in leaders) PaddedColumn { TeamPanelLambda(block, "", accent, 1).invoke(this) }
    }
}

/** The Stats tab's injury report: one card per team, in the report's order. */
@Composable
fun InjuriesTab(injuries: List<app.sports.InjuryRow>) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // groupBy keeps teams in the order they first appear in the report, and each team's rows
        // in their original order.
        for ((team, rows) in injuries.groupBy { it.team }) showItems(team, rows)
    }
}

object AdBlockerComposables {
    @Composable
    fun DebugPanel(
        token: String,
        topicSubscribed: Boolean,
        topics: List<String>,
        configSource: String,
        adsStatus: String,
        feedUrl: String,
        eventCount: Int,
        scoreInfo: String,
        eventsRaw: String,
        linksRaw: String,
        linksPath: String,
        onTestNotification: () -> Unit,
        onOpenSettings: () -> Unit,
        onClose: () -> Unit,
    ) {
        val context = LocalContext.current
        // The dialog drops the platform's default width so the debug screen can span the whole
        // window. Dismissing it calls onClose, the same as the screen's close action.
        Dialog(
            onDismissRequest = onClose,
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            app.sports.ui.NotificationDebugScreen(
                feedUrl = feedUrl,
                eventCount = eventCount,
                linksJson = linksRaw,
                linksFileName = linksPath,
                fcmToken = token,
                onTestClick = onTestNotification,
                onSettingsClick = onOpenSettings,
                notificationsEnabled = topicSubscribed,
                topics = topics,
                config = configSource,
                scores = scoreInfo,
                adsStatus = adsStatus,
                context = context,
                eventsJson = eventsRaw,
                onClose = onClose,
            )
        }

    }


    /** A circular gradient badge with optional translucent glow rings around it and a small glyph in the center. */
    @Composable
    fun GlowBadge(color: Color, modifier: Modifier = Modifier, size: Int, glow: Int) {
        // The outer box is size plus glow. With size 40 and glow 20 it is 60 dp, the rings are 60
        // and 48.6 dp (20 × 0.43 + 40), and the badge is 40 dp. With glow 0 only the badge is
        // drawn.
        Box(
            contentAlignment = Alignment.Center,
            modifier = modifier.size((size + glow).dp)
        )
        {
            if (glow > 0) {
                // Two faint rings: the full glow area and an inner ring at 43% of the glow width
                Box(modifier = Modifier.size((size + glow).dp).clip(CircleShape).background(color.copy(alpha = 0.08f)))
                Box(modifier = Modifier.size((glow * 0.43f + size).dp).clip(CircleShape).background(color.copy(alpha = 0.14f)))
            }

            // The fill blends from 24% toward white at the top to 20% toward black at the bottom,
            // and the border fades from half-white to almost clear, giving a lit edge.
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
                // The glyph is 36% of the badge, truncated to whole dp: a 40 dp badge gives 14 dp.
                BadgeIcon(color = Color(0xFF080B10), size = (size * 0.36f).toInt())
            }
        }
    }


    /** A small glyph drawn on a canvas in the given color. */
    @Composable
    fun BadgeIcon(color: Color, modifier: Modifier = Modifier, size: Int) {
        // A filled circle that spans the canvas.
        Canvas(modifier = modifier.size(size.dp)) {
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

    /** Shows the ad slot only when ads are enabled. */
    @Composable
    fun AdSlotIfEnabled(modifier: Modifier = Modifier) {
        // The same check runs again inside NativeAdSlot, so calling either function directly gives
        // the same result.
        if (!ConfigLists.adsEnabled) return
        NativeAdSlot(modifier)
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun LeagueTeamsPanel(
        extras: LeagueExtras,
        leagues: List<String>,
        league: String,
        onLeagueChange: (String) -> Unit,
        loading: Boolean,
        onRefresh: () -> Unit,
        onShare: () -> Unit,
        onDebug: () -> Unit,
        onOpenTeams: () -> Unit,
    ) {
        // Selected sub-tab, reset whenever the league changes.
        val sub = rememberSaveable(league) { mutableStateOf(0) }
        // Sub-tabs only for the sections that have data.
        val subTabs = remember(extras) {
            // Only sections with data get a tab: no leaders and three injuries give ["Injuries"].
            buildList {
                if (extras.leaders.isNotEmpty()) add("Leaders")
                if (extras.injuries.isNotEmpty()) add("Injuries")
            }
        }
        // A saved index of 1 with a single tab clamps to 0, and no tabs also gives 0.
        val safeSub = sub.value.coerceIn(0, (subTabs.size - 1).coerceAtLeast(0))
        // This is null when there are no sub-tabs, so the when below adds the empty message.
        val activeSub = subTabs.getOrNull(safeSub)

        Column(Modifier.fillMaxSize()) {
            LeagueFilterBar(leagues, league, onLeagueChange, loading, onRefresh, onShare, onDebug, onOpenTeams)

            // The pull indicator shows refreshing only when some section is on screen; before that
            // the centred spinner stands for loading.
            val pullState = rememberPullRefreshState(refreshing = loading && subTabs.isNotEmpty(), onRefresh = onRefresh)
            Box(Modifier.weight(1f).fillMaxWidth().pullRefresh(pullState)) {
                if (!extras.loaded && subTabs.isEmpty()) {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(color = LocalAccentColor.current, strokeWidth = 2.dp)
                    }
                } else {
                    LazyColumn(
                        contentPadding = PaddingValues(start = 20.dp, top = 4.dp, end = 20.dp, bottom = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        // With no tabs SelectableTabRow draws nothing, so this item is empty and
                        // the empty message below is the only visible content.
                        item {
                            SelectableTabRow(
                                tabs = subTabs,
                                selectedTab = safeSub,
                                onSelectedTabChange = { sub.value = it },
                            )
                        }
                        when (activeSub) {
                            "Leaders" -> item { LeadersTab(extras.leaders) }
                            "Injuries" -> item { InjuriesTab(extras.injuries) }
                            null -> item { EmptyMessageItem(league, 1).invoke(this) }
                        }
                    }
                }
                PullRefreshIndicator(
                    refreshing = loading && subTabs.isNotEmpty(),
                    state = pullState,
                    modifier = Modifier.align(Alignment.TopCenter),
                    backgroundColor = AppColors.surface,
                    contentColor = LocalAccentColor.current,
                )
            }
        }
    }

    @Composable
    fun DoneButton(onClick: () -> Unit) {
        // The outer padding comes before the clip, so it leaves a margin around the pill. The
        // inner vertical padding after clickable sets the pill's height, and all of it is
        // tappable.
        androidx.compose.material3.Text(
            text = "DONE",
            color = Color(0xFF080B10),
            textAlign = TextAlign.Center,
            style = AppTypography.button,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 12.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(LocalAccentColor.current)
                .clickable { onClick() }
                .padding(vertical = 15.dp),
        )
    }


    // ── Team Components ──────────────────────────────────────────────────

    @Composable
    fun StatusBadge(status: app.sports.InjuryStatus) {
        // Both when expressions cover the three InjuryStatus values with no else branch, so a new
        // status value will not compile until it is given colours here.
        val color = when (status) {
            app.sports.InjuryStatus.OUT -> Color(0xFFFF6B6B)
            app.sports.InjuryStatus.QUESTIONABLE -> Color(0xFFFFC154)
            app.sports.InjuryStatus.DAY -> AppColors.textSecondary
        }
        val bg = when (status) {
            app.sports.InjuryStatus.OUT -> Color(0xFFFF4D4D).copy(alpha = 0.16f)
            app.sports.InjuryStatus.QUESTIONABLE -> Color(0xFFFFB020).copy(alpha = 0.14f)
            app.sports.InjuryStatus.DAY -> Color.White.copy(alpha = 0.06f)
        }
        // The label is upper-cased with Locale.ROOT, and the border uses the text colour at 28%
        // alpha.
        androidx.compose.material3.Text(
            text = status.label.uppercase(java.util.Locale.ROOT),
            color = color,
            maxLines = 1,
            style = AppTypography.badge,
            modifier = Modifier
                .clip(RoundedCornerShape(6.dp))
                .background(bg)
                .border(1.dp, color.copy(alpha = 0.28f), RoundedCornerShape(6.dp))
                .padding(horizontal = 8.dp, vertical = 3.dp),
        )
    }

    /** Toggleable star row for adding/removing a favorite team. */
    @Composable
    fun favoriteRow(team: Team) {
        // The favourite flag is read by team name on each composition, and a tap toggles it by
        // that same name.
        val isFav = FavoriteTeams.isFavoriteTeam(team.name)
        Column(
            Modifier
                .clip(RoundedCornerShape(14.dp))
                .background(if (isFav) LocalAccentColor.current.copy(alpha = 0.1f) else SurfaceColor)
                .border(1.dp,
                    if (isFav) LocalAccentColor.current.copy(alpha = 0.45f) else NavyHighlight,
                    RoundedCornerShape(14.dp))
                .clickable { FavoriteTeams.toggleFavoriteTeam(team.name) }
                .padding(horizontal = 10.dp, vertical = 11.dp),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // No explicit logo URL is passed, so the badge uses the repository and template
                // lookup for the team's league.
                teamLogo(team.abbr, Color(team.color), 26, team.league)
                Spacer(Modifier.width(8.dp))
                Text(team.abbr, color = TextPrimary, fontSize = 15.sp,
                    fontWeight = FontWeight.Bold, letterSpacing = 0.5.sp, maxLines = 1,
                    modifier = Modifier.weight(1f))
                Icon(
                    if (isFav) Icons.Filled.Star else Icons.Outlined.StarBorder,
                    contentDescription = if (isFav) "Remove" else "Add",
                    tint = if (isFav) LocalAccentColor.current else Color(0xFF4D5560),
                    modifier = Modifier.size(15.dp))
            }
            Spacer(Modifier.height(3.dp))
            Text(team.shortName, color = TextMuted, fontSize = 11.sp,
                overflow = TextOverflow.Ellipsis, maxLines = 1)
        }
    }


    @Composable
    fun infoSection(g: StandingGroup, subtitle: String) {
        val accent = LocalAccentColor.current
        PaddedColumn {
            Text(subtitle, color = accent, style = TextStyles.titleMedium)
            // Each standings row is a single text line, the team followed by its values, joined by
            // two spaces: "LAL  10  2". The values are not aligned into columns.
            g.rows.forEach { r -> Text(text = (listOf(r.team) + r.values).joinToString("  "), style = TextStyles.bodySmall) }
        }
    }



    /** A settings row for kickoff reminders with a toggle that reflects the current preference. */
    @Composable
    fun NotificationSettingsRow(onRequestPermission: () -> Unit)
    {
        // The local favoritesOnly holds the reminders setting.
        val favoritesOnly  = FavoriteTeams.remindersState.value

        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(AppColors.Surface)
                .clickable(onClick = { FavoriteTeams.setReminders(!favoritesOnly); if (!favoritesOnly) onRequestPermission() })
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
                    color = AppColors.tertiaryColor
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
                Box(
                    modifier = Modifier.padding(horizontal = 3.dp).size(18.dp).clip(CircleShape)
                        .background(Color.White)
                )
            }
        }
    }

    // --- Entry points of the Java restart lambdas and actions (ListSectionComposable, CardComposable,
    // DialogComposable, HeaderComposable, MessageComposable, CopyTextAction, SpacerComposable,
    // RepeatComposable, SettingComposable, ToggleLambda, PanelLambda, ConfigLambda, ActionLambda):
    // the names and argument orders they call, joined to the composables that do the work.

    /** The five-argument line-score block (LeagueSection), as ListSectionComposable 0 calls it. */
    @JvmStatic
    @Composable
    fun Scoreboard(firstName: String, firstScores: List<Int>, secondName: String, secondScores: List<Int>, leagueKey: String) =
        LeagueSection(firstName, firstScores, secondName, secondScores, leagueKey)

    /**
     * Unlike the Scoreboard forwarder above, this one passes straight to the table, without the
     * padded card.
     */
    @JvmStatic
    @Composable
    fun LineScoreTable(firstName: String, firstScores: List<Int>, secondName: String, secondScores: List<Int>, leagueKey: String) =
        app.sports.ui.LineScoreTable(firstName, firstScores, secondName, secondScores, leagueKey)

    /**
     * The arguments are passed in the callee's own order: away before home, then the fallback
     * colour bits.
     */
    @JvmStatic
    @Composable
    fun showScoreSummary(row: HomeRow, away: TeamInfo, home: TeamInfo, fallback: Long) =
        app.sports.ui.showScoreSummary(row, away, home, fallback)

    /**
     * All four arguments are required here, while the top-level banner gives defaults for the
     * callback and the colour.
     */
    @JvmStatic
    @JvmName("StatusBanner")
    @Composable
    fun StatusBanner(status: String, message: String, onClick: (() -> Unit)?, color: Color) =
        app.sports.ui.StatusBanner(status, message, onClick, color)

    /** The match info card (DialogComposable 0). */
    @JvmStatic
    @Composable
    fun matchDetails(match: HomeRow, home: TeamInfo, away: TeamInfo, season: String) =
        MatchInfoCard(match, home, away, season)

    /**
     * The selected day is matched by key, and a null key can stand for no selection.
     */
    @JvmStatic
    @Composable
    fun DaySelector(days: List<DayCell>, selectedKey: String?, onSelect: (DayCell) -> Unit, modifier: Modifier) =
        app.sports.ui.DaySelector(days, selectedKey, onSelect, modifier)

    /** The ad-blocker gate (HeaderComposable 0). */
    @JvmStatic
    @Composable
    fun AdBlockerDialog(reason: NetworkStatus, isChecking: Boolean, onRecheck: () -> Unit) =
        AdBlockerScreen(reason, isChecking, onRecheck)

    /** The offline screen (HeaderComposable 1). */
    @JvmStatic
    @Composable
    fun NoConnectionContent(modifier: Modifier, onRetry: () -> Unit, checking: Boolean) =
        OfflineScreen(checking, modifier, onRetry)

    /**
     * The two arguments are swapped on the way through, because the callee takes the list before
     * the title.
     */
    @JvmStatic
    @Composable
    fun TeamsSection(title: String, injuries: List<String>) = app.sports.ui.TeamsSection(injuries, title)

    @JvmStatic
    @Composable
    fun showItems(title: String, items: List<app.sports.InjuryRow>) = app.sports.ui.showItems(title, items)

    /**
     * Not composable, so Java code can call it outside composition.
     */
    @JvmStatic
    fun copyToClipboard(context: Context, text: String) = app.sports.ui.copyToClipboard(context, text)

    /** The round status dot drawn on a canvas (SpacerComposable 0). */
    @JvmStatic
    @JvmName("drawIconCanvas")
    @Composable
    fun drawIconCanvas(color: Color, modifier: Modifier, size: Int) = StatusDot(color, modifier, size)

    /** A row of [count] small bars, the first [filled] of them in [color] (SpacerComposable 1). */
    @JvmStatic
    @JvmName("drawProgressBars")
    @Composable
    fun drawProgressBars(color: Color, modifier: Modifier, filled: Int, count: Int) {
        // The first filled bars are solid and the rest are at 25% alpha. Count 5 with filled 3
        // gives three solid bars and two faint ones. A filled value of count or more makes all
        // bars solid, 0 or less makes all faint, and a count of 0 or less draws nothing.
        Row(modifier, horizontalArrangement = Arrangement.spacedBy(3.dp)) {
            repeat(count) { i ->
                Box(Modifier.size(4.dp, 12.dp).clip(RoundedCornerShape(2.dp))
                    .background(if (i < filled) color else color.copy(alpha = 0.25f)))
            }
        }
    }

    /** The pulsing signal of the offline screen, while checking (RepeatComposable 0). */
    @JvmStatic
    @Composable
    fun SignalStatus() = SignalIndicator(true)

    /** An empty box with a thin accent border (SettingComposable). */
    @JvmStatic
    @Composable
    fun Bordered(modifier: Modifier = Modifier) {
        // Only a border is drawn, with no clip or fill, so whatever the modifier gives the box
        // shows through.
        Box(modifier.border(1.dp, LocalAccentColor.current, RoundedCornerShape(12.dp)))
    }

    /**
     * The league badge, with arguments passed in the same order.
     */
    @JvmStatic
    @JvmName("LeagueLogo")
    @Composable
    fun LeagueLogo(league: String, size: Int, logoUrl: String, tint: Color) =
        app.sports.ui.LeagueLogo(league, size, logoUrl, tint)

    /** A small dot in [color] (ToggleLambda 0). */
    @JvmStatic
    @JvmName("drawDot")
    @Composable
    fun drawDot(color: Color) = ColorDot(color)

    /**
     * The calendar glyph, with the size first and the colour second.
     */
    @JvmStatic
    @JvmName("calendarIcon")
    @Composable
    fun calendarIcon(size: Int, color: Color) = app.sports.ui.calendarIcon(size, color)

    @JvmStatic
    @JvmName("PulseDot")
    @Composable
    fun PulseDot(diameter: Int, color: Color) = app.sports.ui.PulseDot(diameter, color)

    @JvmStatic
    @JvmName("SelectableChip")
    @Composable
    fun SelectableChip(label: String, selected: Boolean, tint: Color, showIcon: Boolean, onClick: () -> Unit) =
        app.sports.ui.SelectableChip(label, selected, tint, showIcon, onClick)

    @JvmStatic
    @JvmName("TeamProbabilityBar")
    @Composable
    fun TeamProbabilityBar(row: HomeRow, home: TeamInfo, away: TeamInfo, accent: Color) =
        app.sports.ui.TeamProbabilityBar(row, home, away, accent)

    /**
     * The first argument is the abbreviation to fall back on when the team details lack a name.
     */
    @JvmStatic
    @JvmName("TeamRow")
    @Composable
    fun TeamRow(fallbackAbbr: String, team: TeamInfo, league: String, logoUrl: String, accent: Color, modifier: Modifier) =
        app.sports.ui.TeamRow(fallbackAbbr, team, league, logoUrl, accent, modifier)

    /**
     * The large game card, distinct from the compact MatchCard below.
     */
    @JvmStatic
    @Composable
    fun GameCard(row: HomeRow, onClick: (() -> Unit)?, onWatchLive: (() -> Unit)?) =
        app.sports.ui.GameCard(row, onClick, onWatchLive)

    /** The compact match card, the second card form ButtonLambda 0 and ClickLambda 3 call. */
    @JvmStatic
    @Composable
    fun MatchCard(row: HomeRow, onOpen: (() -> Unit)?, onWatch: (() -> Unit)?) = app.sports.ui.MatchCard(row, onOpen, onWatch)

    /** The team logo badge (teamLogo), as RowLambda calls it. */
    @JvmStatic
    @JvmName("showResultItem")
    @Composable
    fun showResultItem(abbr: String, color: Color, size: Int, league: String, logoUrl: String = "", modifier: Modifier = Modifier) =
        teamLogo(abbr, color, size, league, logoUrl, modifier)

    @JvmStatic
    @Composable
    fun AdBannerHost() = app.sports.ui.AdBannerHost()

    @JvmStatic
    @Composable
    fun ClickableLabel(text: String, modifier: Modifier, onClick: () -> Unit) = app.sports.ui.ClickableLabel(text, modifier, onClick)

    @JvmStatic
    @Composable
    fun SearchBar(value: String, onValueChange: (String) -> Unit, onClose: () -> Unit) =
        app.sports.ui.SearchBar(value, onValueChange, onClose)

    @JvmStatic
    @Composable
    fun PickTeamsCard(title: String, body: String, onPick: () -> Unit) = app.sports.ui.PickTeamsCard(title, body, onPick)

    /** The meta-row glyph (pin, clock, calendar) of ControlsKt (NavLambda 0 and 1). */
    @JvmStatic
    @JvmName("GlyphIcon")
    @Composable
    fun GlyphIcon(glyph: WidgetMode, tint: Color, size: Int = 12) = app.sports.ui.GlyphIcon(glyph, tint, size)

    /** The player's audio-track button (NavLambda 2). */
    @JvmStatic
    @JvmName("AudioTrackButton")
    @Composable
    fun AudioTrackButton(buttonSize: Int, iconSize: Int, tint: Color, onClick: () -> Unit) =
        app.player.AudioTrackButton(buttonSize, iconSize, tint, onClick)

    /** A muted label line in the label style of SectionLabel (SelectLambda). */
    @JvmStatic
    @Composable
    fun LabelText(text: String, modifier: Modifier) {
        // Same colour and style as SectionLabel, but the text is not upper-cased and there is no
        // bottom padding; the caller's modifier sets the spacing.
        Text(text, modifier, color = AppColors.TextMuted, style = AppTypography.Label)
    }
}

// Part of this file's composables: the native ad block, the ad banner, the offline screen, the card
// container, the section header, the tinted sport background and the accent bar.
// Used here, declared in other parts:
// fun SignalIndicator(checking: Boolean)
// fun teamLogo(abbr: String, color: Color, size: Int, league: String, logoUrl: String, modifier: Modifier)
@Composable
fun NativeAdContent(adUnitId: String, modifier: Modifier) {
    val context = LocalContext.current
    val accent = LocalAccentColor.current
    // adState holds the loaded ad. timeoutSec counts failed callbacks and showCta is cleared on
    // every callback. All three live only while this composable stays in composition.
    val adState    = remember { mutableStateOf<com.velvovik.sdk.nativead.c_2?>(null) }
    val timeoutSec = remember { mutableStateOf(0) }
    val showCta    = remember { mutableStateOf(false) }

    // One loader per ad unit id, so a new id builds a new loader. Its callback stores a non-null
    // ad and otherwise bumps the failure counter.
    val adLoader = remember(adUnitId) {
        com.velvovik.sdk.nativead.a_2(context, adUnitId) { ad ->
            showCta.value = false
            if (ad != null) adState.value = ad else timeoutSec.value += 1
        }.apply {
            a.c.o = 1
            a.c.p = true
        }
    }

    // Keyed on the loader, so leaving composition or switching unit ids clears the held ad; an old
    // ad is not bound to the next view.
    DisposableEffect(adLoader) {
        onDispose {
            adState.value = null
            showCta.value = false
        }
    }

    // Each failed callback restarts this effect with the new count; after one second it sets the
    // count back to 0, and that run then exits at once.
    LaunchedEffect(timeoutSec.value) {
        if (timeoutSec.value == 0) return@LaunchedEffect
        delay(1000L); timeoutSec.value = 0
    }

    val ad = adState.value
    // With no ad the slot is a zero-height full-width box, so the layout around it does not jump
    // while loading or after a failure.
    if (ad == null) {
        Box(modifier = modifier.fillMaxWidth().height(0.dp))
        return
    }

    // The factory inflates the native view once. The update block binds the current ad and accent
    // after inflation and again on recompositions that supply new values.
    AndroidView(
        factory = { ctx -> NativeAdInflater.inflateNativeAdView(ctx) },
        modifier = modifier.fillMaxWidth(),
        update = { view -> NativeAdInflater.bind(view, ad, accent) }
    )
}

@Composable
fun NativeAdSlot(modifier: Modifier = Modifier) {
    // Preview and inspection tools render nothing here, so the ad SDK is never touched in a
    // preview.
    if (androidx.compose.ui.platform.LocalInspectionMode.current) return
    if (!ConfigLists.adsEnabled) return

    val casId = AdManager.casId.takeIf { it.isNotEmpty() } ?: ""

    // The ad loads only when the manager reports it is ready and the id is non-empty; otherwise
    // the slot takes no space.
    if (AdManager.isAdReady()) {
        if (casId.isNotEmpty()) NativeAdContent(adUnitId = casId, modifier = modifier)
    }
}

@Composable
internal fun RateDialog(onRate: () -> Unit, onExit: () -> Unit, onStay: () -> Unit) {
    // Back or an outside tap counts as staying, and the content fills the width because the
    // platform default width is turned off.
    Dialog(onDismissRequest = onStay, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        // The call builds a composable content lambda for mode 0 with the three actions and
        // invokes it at once.
        ExitDialogContent(0, onRate, onExit, onStay)()
    }
}

@Composable
fun showPlayerSection(
    row: HomeRow,
    extras: LeagueExtras,
    onBack: () -> Unit,
    onShare: () -> Unit,
    onAction: () -> Unit,
) {
        val accent =
            LocalAccentColor.current
        // The team lookups below are redone when the row changes.
        val home = remember(row) {
            // The home value comes from firstTeam() and the away value from secondTeam(), both
            // resolved against the row's category. MatchDetailsItems relies on this order.
            resolveTeam(row.firstTeam(), row.category())
        }
        val away = remember(row) {
            resolveTeam(row.secondTeam(), row.category())
        }
        val league = row.league()
        // The extras are used only when they belong to this match's league (compared without
        // case). Otherwise an empty LeagueExtras stands in, so no other league's standings or
        // injuries show here.
        val comp = remember(extras, league) {
            if (extras.league.equals(league, true)) {
                extras
            } else {
                LeagueExtras()
            }
        }
        val homeName = home.name
        val awayName = away.name
        val noList: List<String> = emptyList()
        val lineups = remember(comp, homeName, awayName) {
            // Standings rows of either team, all taken from the first group that holds one of them.
            run {
                if (comp.standings.isEmpty()) return@run null
                val names = listOf(homeName, awayName).filter {
                    !it.isBlank()
                }
                if (names.isEmpty()) return@run null
                var selectedGroup: List<String>? = null
                val matchedRows = ArrayList<StandingRow>(2)
                for (grp in comp.standings) {
                    // Once a matching row fixes the column list, any later group with a different
                    // list is skipped. Groups with an equal list are still searched, so home in
                    // one group and away in another with the same columns both end up in the
                    // table.
                    if (selectedGroup != null && grp.columns != selectedGroup) continue
                    for (r in grp.rows) {
                        if (names.any {
                                it.equals(
                                    r.team,
                                    true
                                )
                            } &&
                            matchedRows.none {
                                it.team.equals(
                                    r.team,
                                    true
                                )
                            }
                        ) {
                            if (selectedGroup == null) selectedGroup = grp.columns
                            matchedRows.add(r)
                        }
                    }
                }
                if (matchedRows.isEmpty()) null else InTableStandings(
                    selectedGroup ?: noList,
                    matchedRows
                )
            }
        }
        val injuries = remember(comp, homeName, awayName) {
            // Injuries of either team, at most eight.
            val filtered: List<app.sports.InjuryRow> =
                if (homeName.isBlank() && awayName.isBlank()) emptyList() else
                    comp.injuries.filter { injury ->
                        injury.team.equals(
                            homeName,
                            true
                        ) ||
                                injury.team.equals(awayName, true)
                    }.take(
                    8
                )
            filtered
        }
        val edge = 18f
        // 18 dp on both sides and 36 dp at the bottom, with no top padding so the header sits
        // flush.
        val contentPadding = PaddingValues(edge.dp, 0.dp, edge.dp, 36f.dp)
        val spacing = Arrangement.spacedBy(10f.dp)
        // Any changed input rebuilds the item list, including the colour, both callbacks and
        // the lineups and injuries.
        val content = remember(row, home, away, onBack, onShare, accent, onAction, league, comp, lineups, injuries) {
            // The result is a LazyListScope lambda used as the list's content, so it is rebuilt
            // only when one of the remember keys changes.
            MatchDetailsItems(
                row, lineups, injuries, onAction, home, away, onBack, onShare, accent, league,
                comp
            )
        }
        LazyColumn(
            Modifier.fillMaxSize(),
            contentPadding = contentPadding,
            verticalArrangement = spacing,
            content = content,
        )
}

@Composable
fun showMatchHeader(
    row: HomeRow,
    home: TeamInfo,
    away: TeamInfo,
    onBack: () -> Unit,
    onShare: () -> Unit,
) {
        val base = Modifier
        val rowModifier = base.fillMaxWidth().padding(0.dp, 6.dp, 0.dp, 4.dp)
        // The back button, the title column with weight 1f, and the share button share one row, so
        // long titles are cut rather than pushing the share button away.
        Row(rowModifier, verticalAlignment = Alignment.CenterVertically) {
        GlyphButton(
            IconType.BACK,
            "Back",
            onClick = onBack,
        )
        Spacer(
            base.width(2.dp)
        )
        Column(Modifier.weight(1.0f, true)) {
        val details = row.details
        // Order of title choices: a special event's name, then "home at away" full names when both
        // teams are highlighted, then the event title, then the bare codes, such as "BOS at NYY".
        // HomeRow.details is always null, so the first branch is never taken.
        val displayEvent = when {
            details != null && details.isSpecial && !row.eventName().isBlank() -> row.eventName()
            home.highlighted && away.highlighted -> home.name + " at " + away.name
            !row.eventName().isBlank() -> row.eventName()
            else -> row.firstTeam() + " at " + row.secondTeam()
        }
        val titleStyle = TextStyles.headline.copy(
            fontSize = 22.sp,
        )
        Text(
            displayEvent, color = AppColors.textPrimary, maxLines = 1, style = titleStyle,
        )
        Spacer(
            base.height(
                1.dp
            )
        )
        // Live shows "Live now" joined with the status detail, dropping a blank detail. A positive
        // start time is formatted with the device locale, and anything else gives "Time TBA".
        val timeStr = when {
            row.isLive() -> listOf("Live now", row.statusDetail())
                    .filter { !it.isBlank() }.joinToString(
                "  ·  ",
            )
            row.startTime() > 0L -> SimpleDateFormat(
                "EEE d MMM, h:mm a",
                Locale.getDefault()
            ).format(
                Date(row.startTime())
            )
            else -> "Time TBA"
        }
        Text(
            timeStr, color = AppColors.mutedText, maxLines = 1,
            style = TextStyles.caption,
        )
        }

        // Passed by position: accent tint, the full glyph (not the minimal loader) and a 38 dp
        // container, slightly smaller than the back button's default 40 dp.
        GlyphButton(
            IconType.SHARE,
            "Share",
            AppColors.accent,
            false,
            38,
            onShare,
        )
        }
}

@Composable
fun showScoreSummary(
    row: HomeRow,
    away: TeamInfo,
    home: TeamInfo,
    fallback: Long,
) {

        // The away colour falls back to a colour rebuilt from raw bits. MatchDetailsItems passes
        // accent.value.toLong(), and toULong() restores the same bits, so the fallback is the
        // accent itself.
        val awayLogoColor =
            away.color
                ?: Color(fallback.toULong())

        val homeLogoColor =
            home.color
                ?: AppColors.placeholder

        // A blank league reads "LIVE", giving for example "NBA  |  IN PROGRESS" or "LIVE  |
        // UPCOMING".
        val leagueTitle = (
                row.league().takeUnless {
                    it.isBlank()
                } ?: "LIVE"
                ) + "  |  "

        // The when expression covers every LiveStatus value with no else branch, so a new status
        // value will not compile until it gets a label here.
        val statusText =
            when (
                row.status()
            ) {

                LiveStatus.LIVE ->
                    "IN PROGRESS"

                LiveStatus.UPCOMING ->
                    "UPCOMING"

                LiveStatus.FINISHED ->
                    "FINISHED"
            }

        val eventTitle = leagueTitle + statusText

        val details = row.details
        val extra =
            if (details != null && details.isSpecial) details.specialLabel ?: "" else ""
        val eventName = row.eventName()
        val footer = details?.footer ?: ""

        // The away score comes first, as in "3–1", matching firstScore() for the away team. A row
        // without a score shows "VS".
        val scoreText =
            if (row.hasScore())
                "${row.firstScore()}–${row.secondScore()}"
            else
                "VS"

        val league = row.league()
        // leagueId holds firstRecord() and eventId secondRecord(); they fill the card's awayRecord
        // and homeRecord slots.
        val leagueId = row.firstRecord()
        val eventId = row.secondRecord()
        val live = row.isLive()

        // By position: extra is the backdrop image model, eventName and footer are the placeholder
        // header's texts, progress is 0 and the aspect ratio 1.68. With no content lambda the
        // progress bar is not drawn, and with no click handler the card is not clickable.
        drawGameCard(
            away.abbreviation,
            home.abbreviation,

            row.awayLogo,
            row.homeLogo,

            away.name,
            home.name,

            awayLogoColor,
            homeLogoColor,

            eventTitle,

            Modifier,

            extra,
            eventName,
            footer,

            scoreText,

            league,

            leagueId,

            eventId,

            0,

            live,

            1.68f,

            null,
            null,
        )
}

@Composable
fun showMatchScreen(
    row: HomeRow,
    extras: LeagueExtras,
    onBack: () -> Unit,
    onShare: () -> Unit,
    onAction: () -> Unit,
) {

        // The accent is recomputed only when the row changes. A
        // change to extras alone keeps the old accent.
        val cachedAccent = remember(row) {
            // With details always null, the accent comes from Theme.accentColor with an empty hex
            // value and the row's league.
            val details = row.details
            val accentValue =
                if (details != null)
                    Theme.accentColor(
                        details.accentHex,
                        details.accentKey
                    )
                else
                    Theme.accentColor(
                        "",
                        row.league()
                    )
            accentValue
        }

        AccentTheme(
            cachedAccent,
        ) {
            // The whole detail list is composed inside AccentTheme with the cached accent.
            showPlayerSection(row, extras, onBack, onShare, onAction)
        }
}

/**
 * A match's own details: an accent, a special label and a footer for special events. No feed field
 * carries them yet, so every row has none.
 */
class RowDetails(val isSpecial: Boolean, val specialLabel: String?, val footer: String?, val accentHex: String, val accentKey: String)

/**
 * Because this getter returns null, the match header never takes its special-title branch, the
 * score card's image and footer texts stay empty, and the screen's accent comes from the league.
 */
val HomeRow.details: RowDetails? get() = null

// The row's values in the call forms the match detail reads them by. The first team is the away
// team: the header reads "first at second" and the score "first–second", away first.
fun HomeRow.firstTeam(): String = awayAbbr
fun HomeRow.secondTeam(): String = homeAbbr
fun HomeRow.category(): String = leagueHint
fun HomeRow.league(): String = league
/**
 * A row without an event has an empty event name, so the header and score card fall back to the
 * team codes.
 */
fun HomeRow.eventName(): String = event?.title.orEmpty()
fun HomeRow.isLive(): Boolean = isLive
fun HomeRow.statusDetail(): String = clock
fun HomeRow.startTime(): Long = startMillis
fun HomeRow.status(): LiveStatus = status
fun HomeRow.hasScore(): Boolean = isScored
fun HomeRow.firstScore(): Int = awayScore
fun HomeRow.secondScore(): Int = homeScore
/**
 * A row without game data has empty records, and the game card then shows no record line under
 * either team.
 */
fun HomeRow.firstRecord(): String = game?.awayRecord.orEmpty()
fun HomeRow.secondRecord(): String = game?.homeRecord.orEmpty()

/**
 * The match detail's list: the header, the score card, the watch button, the line score, the
 * standings rows of both teams, each team's injuries and the match info. [home] is the first team
 * and [away] the second, as showPlayerSection looks them up.
 */
fun MatchDetailsItems(
    row: HomeRow,
    lineups: InTableStandings?,
    injuries: List<app.sports.InjuryRow>,
    onAction: () -> Unit,
    home: TeamInfo,
    away: TeamInfo,
    onBack: () -> Unit,
    onShare: () -> Unit,
    accent: Color,
    league: String,
    comp: LeagueExtras,
): LazyListScope.() -> Unit = {
    item(key = "header") { showMatchHeader(row, home, away, onBack, onShare) }
    item(key = "score") { showScoreSummary(row, home, away, accent.value.toLong()) }
    // The watch button only for a row with streams.
    if (row.hasDetails) item(key = "watch") { watchLiveBadge(onAction) }
    val firstLine = row.awayLine.mapNotNull { it.toIntOrNull() }
    val secondLine = row.homeLine.mapNotNull { it.toIntOrNull() }
    if (firstLine.isNotEmpty() && secondLine.isNotEmpty()) {
        item(key = "line") { LeagueSection(home.teamNameOr(row.firstTeam()), firstLine, away.teamNameOr(row.secondTeam()), secondLine, league) }
    }
    if (lineups != null) {
        // The standings table appears only when showPlayerSection found a row for at least one of
        // the teams.
        item(key = "table") { PaddedColumn { TeamPanelLambda(lineups, league, accent, 0).invoke(this) } }
    }
    // Each team's injuries once the league's report is loaded, "No injuries reported." for a team
    // without any.
    if (comp.loaded) {
        for (team in listOf(home, away)) {
            if (team.name.isBlank()) continue
            // Each team gets its own card built from the combined injury list, filtered again by
            // name without case; teams with blank names are skipped.
            item(key = "inj_" + team.name) { showItems(team.name, injuries.filter { it.team.equals(team.name, true) }) }
        }
    }
    item(key = "info") { MatchInfoCard(row, away, home, comp.periodLabel) }
}

@Composable
fun MatchSheet(row: HomeRow) {
    // The sheet uses 16 dp padding, just above PaddedColumn's 14 dp default.
    PaddedColumn(padding = 16) {
        MatchDetailMacroSheet(row)
    }
}


@Composable
fun SectionHeader(
    title: String,
    subtitle: String,
    teamName: String,
    teamColor: Color,
    logoUrl: String,
    abbr: String,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The logo appears only when a team name is given. It is looked up with an empty league,
        // so only an explicit http URL can load an image; otherwise the badge shows the initials
        // avatar.
        if (teamName.isNotBlank()) {
            // An unspecified team colour falls back to the app accent, so the avatar never gets an
            // unspecified fill.
            val color = if (teamColor == Color.Unspecified) AppColors.accent else teamColor
            teamLogo(
                league = "",
                color = color,
                size = 54,
                logoUrl = logoUrl,
                abbr = abbr
            )
            Spacer(Modifier.height(8.dp))
        }
        // Upper-casing happens before the blank check, so a blank title shows an em dash, and the
        // title may wrap to two lines.
        Text(
            text = title.uppercase()
                .ifBlank { "—" },
            color = Color.White,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TextStyles.titleMedium.copy(
                fontSize = 15.sp,
                fontWeight = FontWeight.Black,
                shadow = Shadow(Color.Black.copy(alpha = 0.65f), Offset(0f, 2f), 12f)
            )
        )
        if (subtitle.isNotBlank()) {
            Spacer(Modifier.height(3.dp))
            Text(
                text = subtitle.uppercase(),
                color = Color.White
                    .copy(alpha = 0.78f),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyles.labelSmall.copy(
                    fontWeight = FontWeight.ExtraBold,
                    shadow = Shadow(Color.Black.copy(alpha = 0.5f), Offset(0f, 1f), 6f)
                )
            )
        }
    }
}

/** The match sheet of [row]: its match info (status, start, venue, TV, records, league). */
@Composable
fun MatchDetailMacroSheet(row: HomeRow) {
    // Home and away are resolved from their own abbreviations against the league hint. The empty
    // season leaves the Season line out of the card.
    MatchInfoCard(row, resolveTeam(row.homeAbbr, row.leagueHint), resolveTeam(row.awayAbbr, row.leagueHint), "")
}
