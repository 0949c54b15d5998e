package app.sports.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.sports.HomeRow

class GamesHeaderItem(
    private val showAll: Boolean,
    private val games: List<Any>,
    private val allGames: List<Any>,
    private val onSelect: (Any) -> Unit,
    private val filtered: List<HomeRow>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Both show-all callbacks pass Unit to onSelect, so they behave the same. The subtitle
        // reads e.g. "4/12 GAMES", filtered count over the total.
        StatusBanner(
            showAll,
            games.size,
            allGames.size,
            onShowAll = { onSelect(Unit) },
            onShowAllClear = { onSelect(Unit) },
            sectionTitle = "ALL GAMES",
            sectionSubtitle = "${filtered.size}/${allGames.size} GAMES"
        )
    }
}
