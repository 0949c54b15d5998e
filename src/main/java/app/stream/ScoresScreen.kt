/*
 * Builds the root Compose screen of the sports app. It first runs a network check and, while the
 * status is OFFLINE or any other value but NONE, shows only a status screen with a retry button.
 * Once the check passes, it keeps all screen state in remembered values and merges events and
 * scoreboard games into one deduplicated, matched and age-trimmed feed of HomeRows. Launched
 * effects load, refresh and combine that data, and the back handlers unwind panels, filters and
 * tabs in a fixed order. The top-level helpers below act on the states passed to them to refresh,
 * share, update live status and navigate.
 */
package app.stream

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import app.sports.ui.EmptyTexts
import androidx.compose.ui.platform.LocalContext
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ProcessLifecycleOwner
import app.core.StreamActionFunction
import app.sports.AppConfig
import app.sports.EventScore
import app.sports.FavoriteTeams
import app.sports.Matched
import app.sports.GameMatcher
import app.sports.HomeFeedResult
import app.sports.HomeRow
import app.sports.LeagueExtras
import app.sports.LeagueRepository
import app.sports.LiveStatus
import app.sports.SportEvent
import app.sports.StreamLink
import com.dravorio.escape.labg.save.R
import app.sports.VendorGame
import app.sports.ui.AccentTheme
import app.sports.ui.AdBlockerScreen
import app.sports.ui.OfflineScreen
import app.sports.ui.Theme
import app.sports.ui.rememberLastUpdated
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import app.sports.ui.SportsTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Composable
fun SportsContent() {
    RequestNotificationPermission()
    val ctx = LocalContext.current
    // NONE is the only status that lets the main content render. StartSyncSuspend can set another
    // status, and the function then returns early after drawing a status screen.
    val connection = remember { mutableStateOf(NetworkStatus.NONE) }
    val checking = remember { mutableStateOf(false) }
    val connectionChecked = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val tab = remember { mutableStateOf(SportsTab.SCORES) }
    val tvCategory = remember { mutableStateOf("") }
    val scoresLeague = remember { mutableStateOf("") }
    val scoresList = rememberLastUpdated(true)
    val tvList = rememberLastUpdated(false)
    // League for the TABLE/STATS screens: the searched league if it is a known one,
    // otherwise the first league.
    val sportsLeague = remember(scoresLeague.value) {
        // The match ignores case. An empty or unknown search such as "" falls back to
        // leagueNames.first(), which throws if the list is empty.
        if (LeagueRepository.leagueNames.any { it.equals(scoresLeague.value, true) }) scoresLeague.value
        else LeagueRepository.leagueNames.first()
    }
    val glowText = when (tab.value) {
        SportsTab.TV -> tvCategory.value
        SportsTab.SCORES -> scoresLeague.value
        SportsTab.TABLE, SportsTab.STATS -> sportsLeague
    }
    // "All", blank and "TV" get the default accent from accentColor("", ""). Any other tab label
    // gets that league's accent.
    val glow = remember(glowText) {
        if (glowText != "All" && !glowText.isBlank() && glowText != "TV") Theme.accentColor("", glowText) else Theme.accentColor("", "")
    }
    // With the Unit key, this check runs once while the composable stays in composition. It does
    // not run again on recomposition.
    LaunchedEffect(Unit, StartSyncSuspend(scope, ctx, checking, connection, connectionChecked, null) as suspend CoroutineScope.() -> Unit)
    if (connection.value == NetworkStatus.OFFLINE) {
        // The retry passes 0 here and 1 on the other status screen. Both use the same states as
        // the first check.
        AccentTheme(glow) { OfflineScreen(checking.value, Modifier) { LaunchJobAction(scope, ctx, checking, connection, connectionChecked, 0).invoke() } }
        return
    }
    // These returns come before the remember calls below. Those states are created only once the
    // status is NONE, and they leave composition if the status changes later.
    if (connection.value != NetworkStatus.NONE) {
        AccentTheme(glow) { AdBlockerScreen(connection.value, checking.value) { LaunchJobAction(scope, ctx, checking, connection, connectionChecked, 1).invoke() } }
        return
    }

    val uiScope = rememberCoroutineScope()
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    val events = remember { mutableStateOf(emptyList<SportEvent>()) }
    val appConfig = remember { mutableStateOf(AppConfig()) }
    val loading = remember { mutableStateOf(true) }
    val loadError = remember { mutableStateOf<String?>(null) }
    val firstLoad = remember { mutableStateOf(true) }
    val statusMessage = remember { mutableStateOf("") }
    val selectedEvent = remember { mutableStateOf<SportEvent?>(null) }
    val detailRow = remember { mutableStateOf<HomeRow?>(null) }
    val linkHistory = remember { mutableStateListOf<String>() }
    val streams = remember { mutableStateOf(emptyList<StreamLink>()) }
    val streamsLoading = remember { mutableStateOf(false) }
    val streamError = remember { mutableStateOf<String?>(null) }
    val scores = remember { mutableStateOf(emptyMap<String, EventScore>()) }
    val games = remember { mutableStateOf(emptyList<VendorGame>()) }

    // Recompute only when a feed reference changes.
    val feed = remember(events.value, games.value) {
        val eventList = events.value
        val gameList = games.value
        val seenGames = HashSet<String>()
        val uniqueGames = ArrayList<VendorGame>()
        for (game in gameList) {
            if (seenGames.add(game.league + "|" + game.id)) uniqueGames.add(game)
        }
        val seenEvents = HashSet<String>()
        val uniqueEvents = ArrayList<SportEvent>()
        for (event in eventList) {
            if (seenEvents.add(event.id)) uniqueEvents.add(event)
        }
        val matches = HashMap<String, Matched>()
        val claimed = HashSet<String>()
        // The cache is cleared on every recompute of the feed, before any pass calls match.
        GameMatcher.cache = emptyList()
        // Three matching passes; each game is claimed by at most one event.
        for (pass in 1 until 4) {
            for (event in uniqueEvents) {
                if (!matches.containsKey(event.id)) {
                    val match = GameMatcher.match(event, uniqueGames, pass)
                    if (match != null) {
                        val game = match.game
                        if (claimed.add(game.league + "|" + game.id)) matches[event.id] = match
                    }
                }
            }
        }
        val rows = ArrayList<HomeRow>(uniqueGames.size + uniqueEvents.size)
        val tvOnly = ArrayList<SportEvent>()
        val eventsById = uniqueEvents.associateBy { it.id }
        // This lookup maps each game key to its event and match, so each game row can find its
        // event. The claimed set gives each game at most one event, so toMap never overwrites an
        // entry.
        val matchedByGame = matches.entries.mapNotNull { (id, match) ->
            val event = eventsById[id]
            if (event != null) {
                val game = match.game
                "${game.league}|${game.id}" to (event to match)
            } else {
                null
            }
        }.toMap()
        for (game in uniqueGames) {
            val pair = matchedByGame[game.league + "|" + game.id]
            // An unmatched game gets a row with no event and true as the third argument, the same
            // value used for event-only rows.
            rows.add(if (pair != null) HomeRow(game, pair.first, pair.second.team1IsAway) else HomeRow(game, null, true))
        }
        // Unmatched events become event-only rows, added after all game rows. Only those whose row
        // league is "TV" also go to tvOnly.
        for (event in uniqueEvents) {
            if (!matches.containsKey(event.id)) {
                val row = HomeRow(null, event, true)
                rows.add(row)
                if (row.league == "TV") tvOnly.add(event)
            }
        }
        val now = System.currentTimeMillis()
        val recent = ArrayList<HomeRow>()
        for (row in rows) {
            // Drop rows that started 8 days ago or more.
            if (row.startMillis > 0L && now - row.startMillis >= 691200000L) continue
            recent.add(row)
        }
        // tvOnly is filled before the age filter, so it can hold events whose rows were dropped
        // from recent.
        HomeFeedResult(recent, tvOnly)
    }
    // Watchable rows with no start time or one within the last day.
    val liveRows = remember(feed.rows) {
        val now = System.currentTimeMillis()
        val list = ArrayList<HomeRow>()
        for (row in feed.rows) {
            // 86400000 ms is one day. A row with details that started 23 hours ago is kept, and
            // one that started 25 hours ago is not.
            if (row.hasDetails && (row.startMillis <= 0L || now - row.startMillis < 86400000L)) list.add(row)
        }
        list
    }
    val liveCount = remember(liveRows) { liveRows.count { it.isLive } }
    // The open detail row, refreshed from the current feed by key, event id or game.
    val current = detailRow.value
    // The fallback chain follows the open row across feed rebuilds. If none of the three lookups
    // finds it, the stale row itself stays open.
    val activeRow = if (current != null) {
        feed.rows.firstOrNull { it.rowId == current.rowId }
            ?: current.event?.let { event -> feed.rows.firstOrNull { it.event?.id == event.id } }
            ?: current.game?.let { game ->
                feed.rows.firstOrNull { it.game?.id == game.id && it.game?.league == game.league }
            }
            ?: current
    } else {
        null
    }

    val leagueExtras = remember { mutableStateOf(LeagueExtras()) }
    val extrasLoading = remember { mutableStateOf(false) }
    val extrasRetry = remember { mutableStateOf(0) }
    val showExitDialog = remember { mutableStateOf(false) }
    val debugOpen = remember { mutableStateOf(false) }
    val tvFavoritesOnly = remember { mutableStateOf(false) }
    val scoresFavoritesOnly = remember { mutableStateOf(false) }
    val myTeamsOpen = remember { mutableStateOf(false) }
    val noticeText = remember { mutableStateOf("") }
    // loadNotice never finishes on its own. It mirrors the notice text until this effect leaves
    // composition.
    LaunchedEffect(Unit) { loadNotice(noticeText) }
    val refreshJob = remember { mutableStateOf<Job?>(null) }
    // The initial load and the periodic refresher share refreshJob with startRefresh. This is what
    // lets startRefresh skip a refresh while another one is still active.
    LaunchedEffect(Unit) {
        HomeLoader(events, appConfig, loading, scores, refreshJob, loadError, selectedEvent, statusMessage, context, uiScope).load(uiScope)
    }
    LaunchedEffect(Unit) {
        PeriodicRefresher(refreshJob, loading, events, appConfig, loadError, scores, selectedEvent, statusMessage, context, uiScope).run()
    }
    LaunchedEffect(Unit) { PeriodicCombiner(events, scores).run() }
    LaunchedEffect(appConfig.value.messageVisible, appConfig.value.message, appConfig.value.messageUrl) {
        SyncMessageLinkTask.run(appConfig)
    }
    // applyLiveStatus returns the same list when no state changed, so this write does not change
    // events and does not set off the PeriodicRefreshTask effect below, which would otherwise update
    // scores and rerun this one.
    LaunchedEffect(scores.value) { events.value = applyLiveStatus(events.value, scores.value) }
    // This effect restarts whenever the event list or scoreVisible changes. It writes scores,
    // which the effect above turns back into events.
    LaunchedEffect(events.value, appConfig.value.scoreVisible) { PeriodicRefreshTask.run(events, appConfig, scores) }
    LaunchedEffect(Unit) { ScoreboardRefreshTask.run(games) }
    LaunchedEffect(Unit) { DataSourceTask.run() }
    // Kickoff reminders follow the events, the favourite teams and the reminders switch.
    LaunchedEffect(events.value, FavoriteTeams.favoriteTeamsState.value, FavoriteTeams.remindersState.value, ListServiceSuspend(ctx.applicationContext, events.value, null) as suspend CoroutineScope.() -> Unit)

    // League for the extras: the open row's league if it is a known one, else the tab default.
    val leagueKey = remember(tab.value, sportsLeague, activeRow) {
        // A row league outside leagueNames, such as "TV", is replaced by "" on the TV tab. On
        // other tabs it is replaced by sportsLeague.
        var name = activeRow?.league ?: ""
        if (LeagueRepository.leagueNames.none { it.equals(name, true) }) {
            name = if (tab.value == SportsTab.TV) "" else sportsLeague
        }
        name
    }
    val extrasLoadedRetry = remember { mutableStateOf(0) }
    // The extras reload when the league changes. A caller can also force a reload by bumping
    // extrasRetry.
    LaunchedEffect(leagueKey, extrasRetry.value) {
        LoadExtrasTask.run(leagueKey, extrasLoading, extrasRetry, extrasLoadedRetry, leagueExtras)
    }

    // The selected event, refreshed from the current event list when present there.
    val currentEvent = selectedEvent.value?.let { selected ->
        events.value.firstOrNull { it.id == selected.id } ?: selected
    }
    // This is null when the context is not an Activity. The helpers below accept a null activity.
    val activity = context as? Activity
    val resolving = remember { mutableStateOf(false) }
    val playerMode = remember { mutableStateOf(0) }
    // The activity result goes to StreamActionFunction along with the stream states and
    // playerMode, using the fixed code 3.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        StreamActionFunction(currentEvent, activity, resolving, uiScope, streamsLoading, streamError, streams, playerMode, 3).invoke(result)
    }
    val lifecycleOwner = ProcessLifecycleOwner.get()
    val stoppedAt = remember { mutableStateOf(0L) }
    // The effect is keyed on the process lifecycle owner, so it is set up once. The factory
    // receives the DisposableEffectScope and must return its onDispose result.
    DisposableEffect(lifecycleOwner) {
        DisposableEffectFactory(
            lifecycleOwner, scoresList, tvList, stoppedAt, selectedEvent, detailRow, tvCategory, tvFavoritesOnly,
            scoresFavoritesOnly, uiScope, refreshJob, loading, events, appConfig, loadError, context, scores,
            statusMessage,
        ).invoke(this)
    }
    // Whenever the selected event changes, ResetFlagSuspend runs with the resolving flag.
    LaunchedEffect(selectedEvent.value, ResetFlagSuspend(selectedEvent, resolving, null) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(resolving.value) { ResetFlagAfterDelayTask.run(resolving) }
    // Keyed on the event id, not the event itself. Live-status copies of the same event do not
    // restart the stream check.
    LaunchedEffect(currentEvent?.id) {
        PeriodicCheckTask.run(currentEvent, resolving, uiScope, streamsLoading, streamError, streams)
    }

    // The four handler conditions exclude each other. Back closes My Teams first, then the open
    // event, then the detail row, and only then reaches onRootBack.
    BackHandler(myTeamsOpen.value) { myTeamsOpen.value = false }
    BackHandler(!myTeamsOpen.value && currentEvent != null) { closeEvent(selectedEvent, activity) }
    BackHandler(!myTeamsOpen.value && currentEvent == null && activeRow != null) { detailRow.value = null }
    BackHandler(!myTeamsOpen.value && currentEvent == null && activeRow == null) {
        onRootBack(tab, scoresFavoritesOnly, tvFavoritesOnly, showExitDialog)
    }

    // Selecting an event sets it and starts the server load, so the picker opens while streams are
    // still loading.
    val onOpenEvent = { event: SportEvent ->
        openEventStreams(event, selectedEvent, uiScope, streamsLoading, streamError, streams, activity)
    }
    val onOpenRow = { row: HomeRow -> openRowDetail(row, onOpenEvent, detailRow, activity) }
    val onSelect = { row: HomeRow -> selectRow(row, onOpenEvent, onOpenRow) }

    AccentTheme(glow) {
        SportsShell(
            uriHandler, context, activity, uiScope, currentEvent, linkHistory, launcher, activeRow,
            myTeamsOpen, events, games, appConfig, streams, streamsLoading, streamError, selectedEvent, resolving,
            playerMode, leagueExtras, detailRow, onOpenEvent, liveCount, feed, scoresList, onOpenRow, liveRows,
            tvList, onSelect, sportsLeague, tab, loading, loadError, statusMessage, refreshJob, scores, debugOpen,
            scoresLeague, scoresFavoritesOnly, tvFavoritesOnly, tvCategory, extrasLoading, extrasRetry, firstLoad,
            connectionChecked, noticeText, showExitDialog,
        )
    }
}

fun loadStreams(
    flags: Int,
    streamsLoading: MutableState<Boolean>,
    streamError: MutableState<String?>,
    streams: MutableState<List<StreamLink>>,
    event: SportEvent,
    scope: CoroutineScope,
) {
    // The second ServerLoader flag is true only when bit 0x20 of flags is clear. openEventStreams
    // passes 0x20, so it is false there, while 0 would make it true.
    scope.launch { ServerLoader(false, (flags and 0x20) == 0, event, streamsLoading, streamError, streams).run() }
}

/** Starts a feed refresh unless one is still running. */
fun startRefresh(
    scope: CoroutineScope,
    refreshJob: MutableState<Job?>,
    loading: MutableState<Boolean>,
    events: MutableState<List<SportEvent>>,
    appConfig: MutableState<AppConfig>,
    loadError: MutableState<String?>,
    context: Context,
    scores: MutableState<Map<String, EventScore>>,
    selectedEvent: MutableState<SportEvent?>,
    statusMessage: MutableState<String>,
    force: Boolean,
) {
    // A refresh is skipped while the previous job is active. A finished or cancelled job lets a
    // new one start, and the new job is stored in refreshJob.
    val job = refreshJob.value
    if (job != null && job.isActive) return
    refreshJob.value = scope.launch {
        DataRefresher(force, loading, events, appConfig, loadError, context, scores, selectedEvent, statusMessage, refreshJob).run(this)
    }
}

fun shareGame(appConfig: MutableState<AppConfig>, ctx: Context) {
    val config = appConfig.value
    // An empty shareMessage falls back to a sentence with the app name. The link is the download
    // URL, else the website, and is added on a new line only if the text does not already contain
    // it.
    val sb = StringBuilder(config.shareMessage.ifEmpty { "Watch live sports on " + ctx.getString(R.string.app_name) })
    val link = config.downloadUrl.ifEmpty { config.website }
    if (link.isNotEmpty() && !sb.contains(link)) sb.append("\n").append(link)
    val text = sb.toString()
    // runCatching discards any failure from starting the chooser, so sharing then does nothing.
    // NEW_TASK lets ctx be a non-Activity context.
    runCatching {
        ctx.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"; putExtra(Intent.EXTRA_TEXT, text)
        }, "Share").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** Asks for the notification permission on Android 13 and later. */
@Composable
fun RequestNotificationPermission() {
    // TIRAMISU is API 33. Earlier versions return before any launcher is registered, and the
    // permission result is ignored.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
    val ctx = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { }
    LaunchedEffect(Unit, NotificationPermissionSuspend(ctx, launcher, null) as suspend CoroutineScope.() -> Unit)
}

/** Sets each event's state from its score (finished, then live), else from its time;
 *  returns [events] itself when nothing changed. */
fun applyLiveStatus(events: List<SportEvent>, scores: Map<String, EventScore>): List<SportEvent> {
    if (events.isEmpty()) return events
    val now = System.currentTimeMillis()
    val updated = events.map { event ->
        val key = event.sofaId.ifEmpty { event.id }
        val score = scores[key]
        // A finished score wins over a live one. Without a score, the state comes from the event's
        // own time via stateAt.
        val state = when {
            score != null && score.finished -> LiveStatus.FINISHED
            score != null && score.live -> LiveStatus.LIVE
            else -> event.stateAt(now)
        }
        if (state != event.state) event.copy(state = state) else event
    }
    // The mapped list equals the input when no copy was made, so the original instance is
    // returned. This keeps the events state write a no-op.
    return if (updated != events) updated else events
}

/** Keeps [noticeText] on the config's notice message. */
suspend fun loadNotice(noticeText: MutableState<String>) {
    snapshotFlow { EmptyTexts.noticeText.value }.collect { noticeText.value = it }
}

/** Closes the open event and its stream picker. */
fun closeEvent(selectedEvent: MutableState<SportEvent?>, activity: Activity?) {
    selectedEvent.value = null
}

/** Back at the root: turns a "my teams only" list back to all (the search bars live in the
 *  ScreenStates' search flags), then goes back to the first tab, then asks before leaving. */
fun onRootBack(tab: MutableState<SportsTab>, scoresFavoritesOnly: MutableState<Boolean>, tvFavoritesOnly: MutableState<Boolean>, showExitDialog: MutableState<Boolean>) {
    // Each back press undoes one step. For example, with the scores filter on and the TV tab open,
    // the first press clears the filter, the second returns to SCORES, and the third shows the
    // exit dialog.
    when {
        scoresFavoritesOnly.value -> scoresFavoritesOnly.value = false
        tvFavoritesOnly.value -> tvFavoritesOnly.value = false
        tab.value != SportsTab.SCORES -> tab.value = SportsTab.SCORES
        else -> showExitDialog.value = true
    }
}

/** Opens the event's stream picker and loads its servers. */
fun openEventStreams(
    event: SportEvent,
    selectedEvent: MutableState<SportEvent?>,
    scope: CoroutineScope,
    streamsLoading: MutableState<Boolean>,
    streamError: MutableState<String?>,
    streams: MutableState<List<StreamLink>>,
    activity: Activity?,
) {
    selectedEvent.value = event
    loadStreams(0x20, streamsLoading, streamError, streams, event, scope)
}

/** Opens the detail of a row. */
fun openRowDetail(row: HomeRow, onOpenEvent: (SportEvent) -> Unit, detailRow: MutableState<HomeRow?>, activity: Activity?) {
    detailRow.value = row
}

/** A row with a scoreboard game opens its detail; an event-only row opens its streams. */
fun selectRow(row: HomeRow, onOpenEvent: (SportEvent) -> Unit, onOpenRow: (HomeRow) -> Unit) {
    val event = row.event
    // A row with a game opens its detail even when it also has an event. Only rows with no game
    // and an event go straight to streams.
    if (row.game == null && event != null) onOpenEvent(event) else onOpenRow(row)
}

/** Writes a Boolean state (the flag setter that StateResetAction calls). */
fun setFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/** Reads an Int state (the counter getter that StateResetAction calls). */
fun getCounter(state: MutableState<Int>): Int = state.value
