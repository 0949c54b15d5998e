package app.sports.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.sports.LeagueExtras

object AdBlockerComposables {
    @Composable
    fun DebugPanel(
        token: String,
        topicSubscribed: Boolean,
        topics: List<String>,
        configSource: String,
        adsStatus: String,
        feedUrl: String,
        feedRefreshMs: Int,
        scoreInfo: String,
        eventsRaw: String,
        linksRaw: String,
        linksPath: String,
        onTestNotification: () -> Unit,
        onOpenSettings: () -> Unit,
        onClose: () -> Unit,
    ) {
        // Context is read here during composition and passed down explicitly to the debug screen.
        val context = LocalContext.current
        // usePlatformDefaultWidth = false lets the debug screen size itself instead of using the
        // platform's default dialog width.
        Dialog(
            onDismissRequest = onClose,
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            app.sports.ui.NotificationDebugScreen(
                feedUrl = feedUrl,
                feedRefreshMs = feedRefreshMs,
                linksRaw = linksRaw,
                linksPath = linksPath,
                token = token,
                onTestNotification = onTestNotification,
                onOpenSettings = onOpenSettings,
                topicSubscribed = topicSubscribed,
                topics = topics,
                configSource = configSource,
                scoreInfo = scoreInfo,
                adsStatus = adsStatus,
                context = context,
                eventsRaw = eventsRaw,
                onClose = onClose,
            )
        }

    }

    /**
     * The pull-refresh APIs from androidx.compose.material are experimental and need this opt-in.
     */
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
            // The order of these adds fixes each tab's index, and the index is what sub stores.
            // Adding or reordering a section shifts which tab a saved index points to.
            buildList {
                if (extras.leaders.isNotEmpty()) add("Leaders")
                if (extras.injuries.isNotEmpty()) add("Injuries")
            }
        }
        // coerceAtLeast(0) keeps the upper bound from falling below 0 when there are no sub-tabs,
        // since coerceIn throws when max < min. The saved index can outlive the tab list when
        // extras change but the league does not: sub = 1 with only ["Leaders"] gives 0, and an
        // empty list gives 0.
        val safeSub = sub.value.coerceIn(0, (subTabs.size - 1).coerceAtLeast(0))
        // This is null when there are no sub-tabs, so the when below adds no content item.
        val activeSub = subTabs.getOrNull(safeSub)

        Column(Modifier.fillMaxSize()) {
            LeagueFilterBar(leagues, league, onLeagueChange, loading, onRefresh, onShare, onDebug, onOpenTeams)

            // Refreshing is forced off while there are no sub-tabs, so the pull indicator never
            // spins beside the centred progress spinner. This must stay equal to the refreshing
            // value passed to PullRefreshIndicator.
            val pullState = rememberPullRefreshState(refreshing = loading && subTabs.isNotEmpty(), onRefresh = onRefresh)
            Box(Modifier.weight(1f).fillMaxWidth().pullRefresh(pullState)) {
                // The centred spinner shows only before the first load with nothing to display.
                // Once extras are loaded, an empty result still shows the list, so pull-to-refresh
                // keeps working.
                if (!extras.loaded && subTabs.isEmpty()) {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(color = LocalAccentColor.current, strokeWidth = 2.dp)
                    }
                } else {
                    LazyColumn(
                        contentPadding = PaddingValues(start = 20.dp, top = 4.dp, end = 20.dp, bottom = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        // The tab row is a list item, so it scrolls with the content rather than
                        // staying pinned.
                        item {
                            AppSubTabRow(
                                tabs = subTabs,
                                selectedIndex = safeSub,
                                onSelected = { sub.value = it },
                            )
                        }
                        // These labels must match the strings added in buildList exactly. An
                        // unmatched label renders only the tab row.
                        when (activeSub) {
                            "Leaders" -> item { LeadersTab(extras.leaders) }
                            "Injuries" -> item { InjuriesTab(extras.injuries) }
                        }
                    }
                }
                // This is drawn after the content inside the Box so it sits on top of the list at
                // the top centre.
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
        val color = when (status) {
            app.sports.InjuryStatus.OUT -> Color(0xFFFF6B6B)
            app.sports.InjuryStatus.QUESTIONABLE -> Color(0xFFFFC154)
            app.sports.InjuryStatus.HEALTHY -> AppColors.textSecondary
        }
        val bg = when (status) {
            app.sports.InjuryStatus.OUT -> Color(0xFFFF4D4D).copy(alpha = 0.16f)
            app.sports.InjuryStatus.QUESTIONABLE -> Color(0xFFFFB020).copy(alpha = 0.14f)
            app.sports.InjuryStatus.HEALTHY -> Color.White.copy(alpha = 0.06f)
        }
        // Locale.ROOT keeps the uppercasing the same on every device locale, for example a Turkish
        // locale's dotted capital I.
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

}
