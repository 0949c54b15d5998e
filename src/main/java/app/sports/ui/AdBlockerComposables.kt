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
    val away = remember(m) { resolveTeam(m.awayAbbr, m.leagueHint) }
    val home = remember(m) { resolveTeam(m.homeAbbr, m.leagueHint) }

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
                val startStr = if (m.isFinal) "FINAL" else m.startMillis.let(::formatGameTime)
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
            else m.broadcast.ifBlank { formatGameTime(m.startMillis) }
            DualLabelRow(m.venue, status,
                if (m.venue.isNotBlank()) WidgetMode.PIN else WidgetMode.NONE,
                if (m.isFinal) WidgetMode.NONE else WidgetMode.CLOCK
            )

            // The watch button needs both detail data and a handler.
            if (m.hasDetails && onWatch != null) {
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

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MatchList(
    rows: List<HomeRow>, ui: ScreenState, config: AppConfig,
    scores: Map<String, VendorGame>, isRefreshing: Boolean, errorMessage: String?,
    detail: String, onRefresh: () -> Unit, onShare: () -> Unit,
    onDebug: () -> Unit, favoriteMode: Boolean,
    onFavOnly: (Boolean) -> Unit, onOpenTeams: () -> Unit,
    category: String, onCategoryChange: (String) -> Unit,
    onOpen: (String) -> Unit,
    onOpenMatch: (String) -> Unit,
) {
    fun norm(s: String): String = LeagueRepository.normalizeLeague(s).uppercase()
    // Trailing leagues go last; configured leagues follow the rest in configured order; "All" closes the list.
    val leagues = remember(rows, config) {
        val trailing = LeagueFilter.mainLeagues
        // Leagues named in trailingLeagues are appended even when no row uses them, so they always
        // appear before any configured leagues are moved.
        var list = LeagueFilter.orderLeagues(rows).filter { it !in trailing } + trailing
        val configured = config.sportsOrder
        if (configured.isNotEmpty()) {
            val normConfigured = configured.map { norm(it) }
            // Only configured leagues actually present in the list survive, so a configured name
            // with no rows produces no chip. Matching is exact after normalizing the configured
            // side only.
            val matched = normConfigured.filter { it in list }
            val rest = list.filter { it !in normConfigured }
            list = rest + matched
        }
        // "All" is appended even when no leagues exist, so the list is never empty.
        list + "All"
    }
    val leagueCheck = remember(rows) {
        val rowLeagues = rows.map { it.league }.toSet()
        fun(name: String): Boolean = name in rowLeagues
    }
    LaunchedEffect(leagues, category) { if (category !in leagues) onCategoryChange("All") }
    val visibleRows = remember(rows, category, ui.searchQuery) {
        // A blank or whitespace-only query matches every row in the category, and the text match
        // is case-insensitive.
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
    val favoriteTeams = FavoriteTeams.getFavoriteTeams()
    // favoriteTeams is a key so the filter reruns when the favourites change, even if the rows
    // stay the same.
    val favoriteVisibleRows = remember(visibleRows, favoriteTeams) {
        visibleRows.filter { it.hasFavoriteTeam }
    }
    val displayRows = if (favoriteMode) favoriteVisibleRows else visibleRows
    val liveMatchRows = remember(displayRows) {
        // A row flagged both live and finished counts only as live, so the three groups never
        // share a row.
        displayRows.filter { it.isLive }.sortedWith(MatchRowComparator(0))
    }
    val upcomingMatchRows = remember(displayRows) {
        displayRows.filter { !it.isLive && !it.isFinal }.sortedWith(MatchRowComparator(1))
    }
    val finishedMatchRows = remember(displayRows) {
        displayRows.filter { it.isFinal && !it.isLive }.sortedWith(MatchRowComparator(2))
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // Hiding the filter bar does not clear the category, so rows are still filtered by it.
        val shownLeagues = if (config.categoriesVisible) leagues else emptyList()
        val searchVisible = ui.searchVisible.value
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
        // Changing either the category or favourite mode restarts this effect.
        val filterKey = "$category|$favoriteMode"
        LaunchedEffect(filterKey) { ui.listState.scrollToItem(0) }
        // The pull indicator spins only when rows exist; with no rows the centred spinner below is
        // shown instead, so the two never spin together.
        val refreshState = rememberPullRefreshState(isRefreshing && rows.isNotEmpty(), onRefresh)
        Box(modifier = Modifier.weight(1f).fillMaxWidth().pullRefresh(refreshState)) {
            // Branch order matters: a refresh with no rows wins over an error message.
            when {
                isRefreshing && rows.isEmpty() -> Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) { CircularProgressIndicator(color = LocalAccentColor.current, strokeWidth = 2.dp) }
                // An error replaces the list only when there are no rows; with rows already loaded
                // the list stays visible.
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
            // Must use the same condition as rememberPullRefreshState above, or the indicator and
            // the gesture state disagree.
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
    override fun compare(a: HomeRow, b: HomeRow): Int =
        if (kind == 2) b.startMillis.compareTo(a.startMillis) else a.startMillis.compareTo(b.startMillis)
}

fun copyToClipboard(context: Context, text: String) {
    // If the service is not a ClipboardManager, nothing is copied and no error is raised.
    val manager = context.getSystemService("clipboard") as? ClipboardManager ?: return
    manager.setPrimaryClip(ClipData.newPlainText("FCM token", text))
}

@Composable
fun MatchInfoCard(match: HomeRow, home: TeamInfo, away: TeamInfo, season: String) {
    val details = remember(match, season) {
        // Seven is the most entries possible: status, start, venue, TV, records, league and
        // season.
        val list = ArrayList<Pair<String, String>>(7)
        val status = if (match.isLive) {
            // A blank live status leaves just "Live" with no separator.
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
            // Uses the device locale and default time zone. startTime is read as epoch
            // milliseconds.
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
        val standings = match.game
        // Null standings count as a blank record and are skipped.
        if (!(standings?.homeRecord ?: "").isBlank()) {
            records.add("$homeName ${standings?.homeRecord ?: ""}")
        }
        if (!(standings?.awayRecord ?: "").isBlank()) {
            records.add("$awayName ${standings?.awayRecord ?: ""}")
        }
        if (records.isNotEmpty()) {
            list.add("Records" to records.joinToString("   \u00b7   "))
        }
        // The league "TV" is never shown as a league.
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
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(label, modifier = Modifier.weight(1f))
                Text(value)
            }
        }
    }
}

fun Modifier.glow(color: Color, shape: Shape, radius: androidx.compose.ui.unit.Dp, alpha: Float, layers: Int = 3): Modifier =
    drawBehind(BlurShadowDrawer(alpha, layers, color, shape, radius))

// --- SEMANTIC GLYPH SYSTEM --------------------------------------------------------

@Composable
fun GlyphIcon(glyph: IconType, tint: Color, size: Int = 21, modifier: Modifier = Modifier) {
    Canvas(modifier = modifier.size(size.dp)) {
        // Stroke widths here are raw pixels, not dp, so line weight stays fixed while the shape
        // scales with the canvas size.
        val stroke = Stroke(width = 2.20f, cap = StrokeCap.Round, join = StrokeJoin.Round)
        val w = this.size.width
        val h = this.size.height
        when (glyph) {
            IconType.BACK -> {
                drawLine(tint, Offset(w * 0.72f, h * 0.50f), Offset(w * 0.28f, h * 0.50f), 2.45f, StrokeCap.Round)
                drawLine(tint, Offset(w * 0.28f, h * 0.50f), Offset(w * 0.48f, h * 0.31f), 2.45f, StrokeCap.Round)
                drawLine(tint, Offset(w * 0.28f, h * 0.50f), Offset(w * 0.48f, h * 0.69f), 2.45f, StrokeCap.Round)
            }
            IconType.SEARCH -> {
                val c = center
                val r = w * 0.27f
                drawCircle(tint, r, c, style = stroke)
                // The handle starts 0.72·r along each axis, about 1.02·r on the diagonal, so it
                // begins just at the ring's edge.
                drawLine(tint, Offset(c.x + r * 0.72f, c.y + r * 0.72f), Offset(w * 0.76f, h * 0.76f), 2.45f, StrokeCap.Round)
            }
            IconType.REFRESH -> {
                // The 286° sweep from 42° leaves a 74° gap near the top right, where the arrowhead
                // drawn below sits.
                drawArc(tint, 42f, 286f, false, Offset(w * 0.31f, h * 0.31f), androidx.compose.ui.geometry.Size(w * 0.38f, h * 0.38f), style = stroke)
                drawLine(tint, Offset(w * 0.66f, h * 0.28f), Offset(w * 0.75f, h * 0.22f), 2.45f, StrokeCap.Round)
                drawLine(tint, Offset(w * 0.66f, h * 0.28f), Offset(w * 0.57f, h * 0.24f), 2.45f, StrokeCap.Round)
            }
            IconType.CLEAR -> {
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
                drawCircle(tint, r, c, style = stroke)
                // The crossbars stop at 0.86·r so their round caps stay inside the ring.
                drawLine(tint, Offset(c.x - r * 0.86f, c.y), Offset(c.x + r * 0.86f, c.y), 2.20f, StrokeCap.Round)
                drawLine(tint, Offset(c.x, c.y - r * 0.86f), Offset(c.x, c.y + r * 0.86f), 2.20f, StrokeCap.Round)
            }
            IconType.STAR, IconType.STAR_FILLED -> {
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
                drawPath(path, tint, style = if (glyph == IconType.STAR_FILLED) Fill else stroke)
            }
            IconType.SHARE -> {
                // Three nodes joined by two lines: one on the left, two on the right.
                val left = Offset(w * 0.30f, h * 0.50f)
                val top = Offset(w * 0.70f, h * 0.28f)
                val bottom = Offset(w * 0.70f, h * 0.72f)
                drawLine(tint, left, top, 2.20f, StrokeCap.Round)
                drawLine(tint, left, bottom, 2.20f, StrokeCap.Round)
                for (c in listOf(left, top, bottom)) drawCircle(tint, w * 0.09f, c)
            }
            IconType.LOADING -> {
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
    glyph: IconType,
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
fun OfflineScreen(checking: Boolean, modifier: Modifier = Modifier, onRetry: () -> Unit) {
    val accent = LocalAccentColor.current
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

@Composable
fun PaddedColumn(
    modifier: Modifier = Modifier,
    repeatCount: Int = 14,
    content: @Composable ColumnScope.() -> Unit
) {
    // The clip comes before the background so the fill has rounded corners. The padding comes last
    // so content sits inside the border, inset by repeatCount dp on every side.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(AppColors.surface)
            .border(1.dp, AppColors.border, RoundedCornerShape(16.dp))
            .padding(repeatCount.dp)
    ) { content() }
}

@Composable
fun TintedBackground(sportType: Category) {
    // SportType.NONE draws no grid at all.
    if (sportType == Category.NONE)
        return
    val tintColor =
        Color.White
            .copy(alpha = 0.085f)
    Canvas(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // Draws an 8 by 6 grid with both edges included, so 9 vertical and 7 horizontal lines. For
        // a width of 400 px the spacing is 50 px, so x runs 0, 50 … 400.
        val wLines = 8f; val hLines = 6f
        val wSpacing = size.width / wLines; val hSpacing = size.height / hLines
        val lineWidth = 1.3f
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
    val shape = RoundedCornerShape(20.dp)
    // If either abbreviation is blank, the team row is skipped.
    val isPlaceholder = awayAbbr.isBlank() || homeAbbr.isBlank()

    // Cached per league. The branches are tested in order, so a string matching more than one
    // keyword takes the first sport listed.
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

    // The glow and running border come before the clip, so they are not cut to the shape. The
    // border and click ripple come after it, so they follow the rounded corners.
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
        // Width to height ratio of the card body. With the default 1.62, a 324dp wide card is
        // 200dp tall.
        Box(Modifier.fillMaxWidth().aspectRatio(innerPadding)) {
            // Backdrop: the image under a dark gradient, or the team colors with the sport's markings
            if (statusLine.isNotBlank()) {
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
                // The heading takes the leftover width and is ellipsized, so the LIVE badge always
                // keeps its full size.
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

            if (isPlaceholder) {
                // A placeholder shows its section header only without a backdrop image, so the
                // text never sits over a photo.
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
                    // The two team weights sum to 2.0, so the away column gets 53% of the width
                    // left after the score, and the home column gets 47%.
                    TeamColumn(
                        awayName.ifBlank { awayAbbr },
                        awayLogo,
                        awayAbbr,
                        awayColor,
                        league,
                        awayRecord,
                        Modifier.weight(1.06f)
                    )
                    // The score stays on one line so it cannot wrap between the team columns.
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
            // Each weight is clamped to 1..99 because a Compose weight must be greater than zero,
            // so neither segment can vanish. For example, progress 0 gives 1 and 99, 100 gives 99
            // and 1, and 40 gives 40 and 60.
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

        // The overlay sits below the card body inside the Column, on a 40% black background.
        if (content != null) {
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
    // Recomputed only when abbr, league or logoUrl change. The URL is empty when the badge
    // should show initials alone.
    val resolved: String = remember(abbr, league, logoUrl) {
        val cfg = LogoRepository.config
        // A null config does not disable logos, and the default templates below then apply.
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
            // An unknown school gives no logo rather than falling through to the generic
            // template.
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
        template.replace("{lg}", key)
                .replace("{abbr}", code.lowercase())
                .replace("{ABBR}", code.uppercase())
    }
    // Keyed on the URL, so a new URL clears an earlier failure and is tried again.
    var failed by remember(resolved) { mutableStateOf(false) }

    Box(modifier.size(size.dp).clip(CircleShape), contentAlignment = Alignment.Center) {
        // The initials always sit underneath, so they show while the image loads, after it
        // fails, or when there is no URL.
        InitialsAvatar(abbr, color, size, Modifier)
        if (resolved.isNotEmpty() && !failed) {
            // The image is 80% of the badge, leaving a ring of the avatar visible. A 32 badge
            // gives a 25.6dp image.
            val imgSize = (size * 0.8f).dp
            // Decoded at 100 px whatever the displayed size.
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
fun statRow(gap: String, teamName: TeamInfo, primary: String,
            secondary: String, color: Color,
            tournamentSeeds: Int, arena: Boolean, suppressed: Boolean) {
    val gapSecondary = gap
    // Suppressed rows are drawn in the muted text colour.
    val clr = if (suppressed) TextMuted else TextPrimary
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.spacedBy(11.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val name = teamName.name
        // A blank team name falls back to the gap text for the logo's initials and lookup.
        val logoAbbr = if (name.isBlank()) gapSecondary else name
        // The team's own colour wins over the passed colour.
        val logoColor = teamName.color ?: color
        // primary is passed as the league and secondary as the explicit logo URL.
        teamLogo(logoAbbr, logoColor, 32, primary, secondary)
        Column(Modifier.weight(1f)) {
            val title = teamName.teamNameOr(gap)
            Text(title, color = clr, overflow = TextOverflow.Ellipsis, maxLines = 1,
                style = TextStyles.titleSmall.copy(fontSize = 17.sp))
            // Only highlighted teams get a subtitle, using the city, or the region when the
            // city is blank.
            val sub = if (teamName.highlighted) teamName.city.ifBlank { teamName.name } else ""
            if (sub.isNotBlank()) {
                Text(sub, color = TextMuted, overflow = TextOverflow.Ellipsis, maxLines = 1,
                    style = TextStyles.labelSmall)
            }
        }
        // The fixed 40dp, end-aligned column keeps seed numbers lined up across rows.
        if (arena) {
            Text(tournamentSeeds.toString(), Modifier.width(40.dp),
                color = clr,
                textAlign = TextAlign.End,
                style = TextStyles.displayLarge)
        }
    }
}

@Composable
fun divider() {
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
 * by one [MatchTile] per match. Nothing is added when [items] is empty.
 */
internal fun LazyListScope.addSection(
    sectionKey: String,
    label: String,
    items: List<HomeRow>,
    collapse: Map<String, VendorGame>,
    highlight: AppConfig,
    onSelect: (String) -> Unit,
    onToggle: (String) -> Unit,
) {
    // Returning early keeps an empty section from showing a header with nothing under it.
    if (items.isEmpty()) return
    item(key = "h_$sectionKey") {
        SectionHeader(sectionKey, label)
    }
    // Keys are prefixed with the section so one match can appear in several sections without a
    // clash. A match key repeated within one section would still produce a duplicate key, which
    // lazy lists reject.
    items(
        items = items,
        key = { match -> "$sectionKey:${match.rowId}" },
    ) { match ->
        // The card opens the match; its WATCH LIVE bar opens the streams.
        matchCard(match, null, false, { onToggle(match.rowId) }, { onSelect(match.rowId) })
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
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // ALL is selected exactly when the favourites filter is off.
        SelectableChip(tint = palette, label = allLabel, onClick = onAll, selected = !favoritesOnly, showIcon = false)
        
        // MY TEAMS with count
        SelectableChip(
            tint = palette,
            label = "MY TEAMS \u00b7 $favoriteCount",
            onClick = onFav, 
            selected = favoritesOnly,
            showIcon = true
        )
        
        // Pushes the total label to the right edge, whatever the chip widths.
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
    // A 4 by 19 dp bar in the current accent colour.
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

        // Only PRIVATE_DNS gets its own steps. Every other status falls to the generic text,
        // which also covers ad blocker apps and VPNs.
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
