/*
 * Fills a lazy list with the dated games view: a day strip when days exist, the filter chips, a
 * heading, then either an empty state or the games split into status groups. Each group gets a
 * header and cards keyed by rowId, and group order follows filterStatuses. StatusHeader and
 * DaySelector render the group headers and the day strip.
 */
package app.sports.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import app.sports.HomeRow
import app.sports.LiveStatus
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

class GamesListContent(
    private val days: List<DayCell>,
    private val games: List<HomeRow>,
    private val filter: ScreenState,
    private val followingOnly: Boolean,
    private val chips: List<HomeRow>,
    private val teams: List<HomeRow>,
    private val onChipSelect: (Boolean) -> Unit,
    private val title: String,
    private val subtitle: String,
    private val onBrowse: () -> Unit,
    private val sportName: String,
    private val onGameClick: (HomeRow) -> Unit,
    private val onAction: (HomeRow) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyList: LazyListScope) {
        if (days.isNotEmpty()) {
            lazyList.item(key = "days") {
                // Tapping a day sends its date to filter.openLeague.
                DaySelector(days, filter.selectedDate, { filter.openLeague(it.date) }, Modifier)
            }
        }
        lazyList.item(key = "chips") {
            // followingOnly becomes the header's showAll, chips and teams give the two bar counts,
            // and games supplies the numerator of the "n/m GAMES" subtitle.
            GamesHeaderItem(followingOnly, chips, teams, onChipSelect, games).invoke(this)
        }
        lazyList.item(key = "head") {
            ItemContent(title, subtitle, 3).invoke(this)
        }

        // With no games the list gets one unkeyed empty-state item and no status groups.
        if (games.isEmpty()) {
            lazyList.item {
                EmptyStateItem(
                    followingOnly = followingOnly,
                    onBrowse = onBrowse,
                    teamGames = teams,
                    days = days,
                    filter = filter,
                    sportName = sportName
                ).invoke(this)
            }
        } else {
            var offset = 0
            // A game whose status is absent from filterStatuses appears in no group.
            filterStatuses.forEach { status ->
                val group = games.filter { game ->
                    game.status == status
                }
                // Empty groups add neither a header nor cards.
                if (group.isNotEmpty()) {
                    // Position of this group's first game within the whole list
                    val start = offset
                    offset += group.size
                    // Keys must be unique in the list, so rowId values must not repeat or clash
                    // with "days", "chips", "head" or the header keys such as "g_LIVE"; Compose
                    // throws on a duplicate key.
                    lazyList.item(key = "g_${status.name}") {
                        StatusHeader(status, group)
                    }
                    lazyList.items(group.size, key = { index -> group[index].rowId }) { index ->
                        MatchCard(group[index], { onGameClick(group[index]) }, { onAction(group[index]) })
                    }
                }
            }
        }
    }
}

/** Header of one status group of the dated list: the group's name and its row count. */
@Composable
fun StatusHeader(status: LiveStatus, rows: List<*>) {
    // The when has no else branch, so it must name every LiveStatus value.
    val label = when (status) {
        LiveStatus.LIVE -> "On now"
        LiveStatus.UPCOMING -> "Coming up"
        LiveStatus.FINISHED -> "Recently finished"
    }
    // Four entries show as "4".
    SectionHeader(label, rows.size.toString(), Modifier)
}

/**
 * The dated list's strip of day cells; the cell whose date is [selectedKey] is selected and a tap
 * passes its day to [onSelect].
 */
@Composable
fun DaySelector(days: List<DayCell>, selectedKey: String?, onSelect: (DayCell) -> Unit, modifier: Modifier) {
    // One DayItem is built per composition and shared by every cell; LazyRow keys the cells by
    // date, so the dates in days must be unique.
    val cell = DayItem(days, selectedKey, LocalAccentColor.current, RoundedCornerShape(14.dp), onSelect)
    LazyRow(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(7.dp)) {
        items(days.size, key = { days[it].date }) { index -> cell.invoke(this, index) }
    }
}
