package app.sports.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.match.ui.StreamListLambda
import app.sports.HomeRow

class GamesListContent(
    private val days: List<DayCell>,
    private val games: List<HomeRow>,
    private val filter: ScreenState,
    private val followingOnly: Boolean,
    private val chips: List<Any>,
    private val teams: List<Any>,
    private val onChipSelect: (Any) -> Unit,
    private val title: String,
    private val subtitle: String?,
    private val onBrowse: () -> Unit,
    private val sportName: String,
    private val onGameClick: (HomeRow) -> Unit,
    private val onAction: (Any) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyList: LazyListScope) {
        // The day strip is added only when days exist. Chips and the heading are always added.
        if (days.isNotEmpty()) {
            lazyList.item(key = "days") {
                StreamListLambda(6, days, filter).invoke(this)
            }
        }
        lazyList.item(key = "chips") {
            GamesHeaderItem(followingOnly, chips, teams, onChipSelect, games).invoke(this)
        }
        lazyList.item(key = "head") {
            ItemContent(title, subtitle, 3).invoke(this)
        }

        if (games.isEmpty()) {
            lazyList.item {
                EmptyStateItem(
                    followingOnly = followingOnly,
                    onBrowse = onBrowse,
                    teamGames = teams,
                    allGames = days,
                    filter = filter,
                    sportName = sportName
                ).invoke(this)
            }
        } else {
            // offset adds up group sizes in filterStatuses order, so start is the first game's
            // index across all groups. For example, groups of 3 and 2 start at 0 and 3.
            var offset = 0
            filterStatuses.forEach { status ->
                val times = games.filter { time ->
                    time.status == status
                }
                // A status with no games gets no header or rows. Games whose status is not in
                // filterStatuses are never shown.
                if (times.isNotEmpty()) {
                    // Position of this group's first game within the whole list
                    val start = offset
                    offset += times.size
                    lazyList.item(key = "g_${status.name}") {
                        StreamListLambda(5, status, times).invoke(this)
                    }
                    // Row keys are game ids, so ids must be unique across the whole list, not only
                    // within a group.
                    lazyList.items(times.size, key = { event -> times[event].id }) { event ->
                        GameRowItem(times, onGameClick, start, games, onAction).invoke(this, event)
                    }
                }
            }
        }
    }
}
