package app.sports.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.sports.HomeRow

class GamesHeaderItem(
    private val showAll: Boolean,
    private val games: List<Any>,
    private val allGames: List<Any>,
    private val onSelect: (Boolean) -> Unit,
    private val filtered: List<HomeRow>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // ALL passes false and MY TEAMS true to onSelect. The subtitle reads e.g. "4/12 GAMES",
        // filtered count over the total.
        StreamFilterBar(
            showAll,
            games.size,
            allGames.size,
            onAll = { onSelect(false) },
            onFav = { onSelect(true) },
            allLabel = "ALL GAMES",
            totalLabel = "${filtered.size}/${allGames.size} GAMES"
        )
    }
}
