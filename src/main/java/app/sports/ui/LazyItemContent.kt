package app.sports.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import app.core.ListContentBuilder
import app.sports.StandingGroup

class LazyItemContent(val items: List<*>, val index: Int, val payload: Any?, val kind: Int) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // For kinds 0 and 1, payload must be a MutableState<Int> holding the selected index. For
        // other kinds, payload must be a String.
        when (kind) {
            0 -> {
                val state = payload as MutableState<Int>
                // The callback is remembered per state, so SelectableTabRow gets a stable lambda across
                // recompositions.
                val onSelect = remember(state) { { selected: Int -> state.value = selected } }
                SelectableTabRow(items as List<String>, index, onSelect, Modifier)
            }
            1 -> {
                // Kind 1 shows the group titles as choices, and selection stores the chosen index.
                val titles = (items as List<StandingGroup>).map { it.title }
                val state = payload as MutableState<Int>
                val onSelect = remember(state) { { selected: Int -> state.value = selected } }
                SelectableTabRow(titles, index, onSelect, Modifier)
            }
            else -> groupItem(items[index] as StandingGroup, payload as String)
        }
    }
}

/** One standings group as a table card, its teams resolved in [league]. */
@Composable
fun groupItem(group: StandingGroup, league: String) {
    val accent = LocalAccentColor.current
    PaddedColumn { TeamPanelLambda(group, league, accent, 2).invoke(this) }
}

/** The Table tab's list: the group tabs, the selected group's table and its caption. */
fun LazyListScope.leagueExtrasItems(groups: List<StandingGroup>, index: Int, league: String, selected: MutableState<Int>) {
    ListContentBuilder(groups, index, league, selected).invoke(this)
}
