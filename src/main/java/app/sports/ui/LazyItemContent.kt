package app.sports.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.sports.StandingGroup

class LazyItemContent(val items: List<*>, val index: Int, val payload: Any?, val kind: Int) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // For kinds 0 and 1, payload must be a MutableState<Int> holding the selected index. For
        // other kinds, payload must be a String.
        when (kind) {
            0 -> {
                val state = payload as MutableState<Int>
                // The callback is remembered per state, so teamItem gets a stable lambda across
                // recompositions.
                val onSelect = remember(state) { { selected: Int -> state.value = selected } }
                teamItem(items as List<String>, index, onSelect, null)
            }
            1 -> {
                // Kind 1 shows the group titles as choices, and selection stores the chosen index.
                val titles = (items as List<StandingGroup>).map { it.title }
                val state = payload as MutableState<Int>
                val onSelect = remember(state) { { selected: Int -> state.value = selected } }
                teamItem(titles, index, onSelect, null)
            }
            else -> groupItem(items[index] as StandingGroup, payload as String)
        }
    }
}
