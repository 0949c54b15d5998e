package app.sports.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.inmobi.media.Dp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.sports.AppConfig
import app.sports.FavoriteTeams
import app.sports.HomeRow
import app.sports.LeagueFilter
import app.sports.VendorGame

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MatchList(
    rows: List<HomeRow>, ui: MatchUiState, config: AppConfig,
    scores: Map<String, VendorGame>, isRefreshing: Boolean, errorMessage: String?,
    detail: String, onRefresh: () -> Unit, onShare: () -> Unit,
    onDebug: () -> Unit, favoriteMode: Boolean,
    onFavOnly: (Boolean) -> Unit, onOpenTeams: () -> Unit,
    category: String, onCategoryChange: (String) -> Unit,
    onOpen: (String) -> Unit,
    onOpenMatch: (String) -> Unit,
) {
    fun norm(s: String): String = TeamNameNormalizer.normalize(s).uppercase()
    // Trailing leagues go last; configured leagues follow the rest in configured order; "All" closes the list.
    val leagues = remember(rows, config) {
        val trailing = LeagueFilter.trailingLeagues
        // Leagues named in trailingLeagues are appended even when no row uses them, so they always
        // appear before any configured leagues are moved.
        var list = LeagueFilter.leaguesOf(rows).filter { it !in trailing } + trailing
        val configured = config.preferredLeagues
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
        Dp(rowLeagues, 3)
    }
    LaunchedEffect(leagues, category, SelectedCategoryEffect(leagues, category, onCategoryChange, null))
    val visibleRows = remember(rows, category, ui.searchQuery) {
        // A blank or whitespace-only query matches every row in the category, and the text match
        // is case-insensitive.
        val q = ui.searchQuery.trim().lowercase()
        rows.filter { row ->
            val categoryMatch = category == "All" ||
                row.league == category
            categoryMatch && (q.isEmpty() ||
                    row.title.lowercase().contains(q) ||
                    row.subtitle.lowercase().contains(q) ||
                    row.homeTeam.lowercase().contains(q) ||
                    row.awayTeam.lowercase().contains(q) ||
                    row.stage.lowercase().contains(q) ||
                    row.league.lowercase().contains(q))
        }
    }
    val favoriteTeams = FavoriteTeams.all()
    // favoriteTeams is a key so the filter reruns when the favourites change, even if the rows
    // stay the same.
    val favoriteVisibleRows = remember(visibleRows, favoriteTeams) {
        visibleRows.filter { it.isFavorite }
    }
    val displayRows = if (favoriteMode) favoriteVisibleRows else visibleRows
    val liveMatchRows = remember(displayRows) {
        // A row flagged both live and finished counts only as live, so the three groups never
        // share a row.
        displayRows.filter { it.isLive }.sortedWith(MatchRowComparator(0))
    }
    val upcomingMatchRows = remember(displayRows) {
        displayRows.filter { !it.isLive && !it.isFinished }.sortedWith(MatchRowComparator(1))
    }
    val finishedMatchRows = remember(displayRows) {
        displayRows.filter { it.isFinished && !it.isLive }.sortedWith(MatchRowComparator(2))
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // Hiding the filter bar does not clear the category, so rows are still filtered by it.
        val shownLeagues = if (config.showLeagueFilter) leagues else emptyList()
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
        LaunchedEffect(filterKey, ScheduleListContent(ui, filterKey, ui.listState, null))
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
                    content = ErrorListItems(errorMessage, detail, 0),
                )
                else -> LazyColumn(
                    state = ui.listState,
                    contentPadding = PaddingValues(start = 18.dp, end = 18.dp, bottom = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(13.dp),
                    content = MatchListItems(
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

fun copyToClipboard(context: Context, text: String) {
    // If the service is not a ClipboardManager, nothing is copied and no error is raised.
    val manager = context.getSystemService("clipboard") as? ClipboardManager ?: return
    manager.setPrimaryClip(ClipData.newPlainText("FCM token", text))
}

@Composable
fun MatchInfoCard(match: HomeRow, home: Team, away: Team, season: String) {
    val details = remember(match, season) {
        // Seven is the most entries possible: status, start, venue, TV, records, league and
        // season.
        val list = ArrayList<Pair<String, String>>(7)
        val status = if (match.isLive) {
            // A blank live status leaves just "Live" with no separator.
            listOf("Live", match.liveStatus).filter { !it.isBlank() }.joinToString("  \u00b7  ")
        } else if (match.isFinished) {
            "Final"
        } else if (match.startTime > 0L) {
            "Scheduled"
        } else {
            "Time TBA"
        }
        list.add("Status" to status)
        if (match.startTime > 0L) {
            // Uses the device locale and default time zone. startTime is read as epoch
            // milliseconds.
            val start = SimpleDateFormat("EEE d MMM, h:mm a", Locale.getDefault()).format(Date(match.startTime))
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
        if (homeName.isBlank()) homeName = match.homeTeam
        var awayName = away.name
        if (awayName.isBlank()) awayName = match.awayTeam
        val records = ArrayList<String>(2)
        val standings = match.standings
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
    InfoCard {
        for ((label, value) in details) {
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(label, modifier = Modifier.weight(1f))
                Text(value)
            }
        }
    }
}

fun Modifier.glow(color: Color, shape: Shape, spread: Float, radius: Float, layers: Int): Modifier =
    drawBehind(GlowPainter(radius, layers, color, shape, spread))
