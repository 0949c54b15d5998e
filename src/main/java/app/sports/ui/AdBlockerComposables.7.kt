package app.sports.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties


@Composable
internal fun RateDialog(onRate: () -> Unit, onExit: () -> Unit, onStay: () -> Unit) {
    // Back press or a tap outside counts as staying. Turning off the platform width lets the
    // content size itself.
    Dialog(onDismissRequest = onStay, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        ExitDialogContent(onRate, onExit, onStay)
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
    // An empty tab list renders nothing, not even the outlined frame.
    if (tabs.isEmpty()) return
    // Up to three tabs share the width equally. A fourth tab switches the row to fixed-width,
    // scrolling tabs.
    val fixed = tabs.size <= 3
    val shape = RoundedCornerShape(13.dp)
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
            // Background and text colours both animate over 200 ms when the selection moves.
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

            // A weighted width only works in the non-scrolling row, since horizontalScroll leaves
            // the width unbounded. Scrolling tabs therefore take a fixed 64.dp each.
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
        
        // The chip is shown only for a non-blank message. The status text is weighted, so it takes
        // the remaining width and ellipsizes first.
        if (message.isNotBlank()) {
            // The chip is clickable only when a handler is given. Without one it has no click
            // handling at all.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(9.dp))
                    .background(chipColor)
                    .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
                    .padding(horizontal = 15.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The dot and the text use the same dark colour so they read against the accent
                // chip.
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

/** League filter bar above a pull-to-refresh area with the league's loading indicator or content. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun LeagueToolbar(extras: LeagueExtras, leagues: List<String>, league: String, onLeagueChange: (String) -> Unit, showRefresh: Boolean, onRefresh: () -> Unit, onShare: () -> Unit, onDebug: () -> Unit, onOpenTeams: () -> Unit) {
    // Keyed on the league: switching leagues starts again at the first team.
    var currentTeamIndex by rememberSaveable(league) { mutableStateOf(0) }
    // Clamps the saved index to the current standings. With 5 teams a saved index of 7 becomes 4.
    // With no teams the upper bound is held at 0, because coerceIn(0, -1) would throw.
    val safeTeamIndex = currentTeamIndex.coerceIn(0, (extras.standings.size - 1).coerceAtLeast(0))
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
        // The refreshing flag is true only while there are standings to refresh. The same
        // expression feeds the indicator below, so the two must be changed together.
        val pullState = rememberPullRefreshState(showRefresh && extras.standings.isNotEmpty(), onRefresh)
        Box(
            Modifier
                .weight(1f)
                .fillMaxWidth()
                .pullRefresh(pullState)
        ) {
            // The centred loader appears only before the first load with nothing cached. Once
            // loaded, empty standings show an empty list, and cached standings stay visible during
            // a reload.
            if (!extras.loaded && extras.standings.isEmpty()) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = LocalAccentColor.current, strokeWidth = 2.dp)
                }
            } else {
                LazyColumn(
                    contentPadding = PaddingValues(start = 20.dp, top = 4.dp, end = 20.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Picking a team writes back to the saveable index, so the choice survives
                    // recreation but resets when the league changes.
                    leagueExtrasItems(extras.standings, safeTeamIndex, league) { currentTeamIndex = it }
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
