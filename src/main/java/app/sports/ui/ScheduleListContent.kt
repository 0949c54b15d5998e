package app.sports.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.sports.AppConfig
import app.sports.FavoriteTeams
import app.sports.HomeRow
import app.sports.EventScore

class ScheduleListContent(
    private val rows: List<HomeRow>,
    private val favoriteMode: Boolean,
    private val favoriteRows: List<HomeRow>,
    private val displayRows: List<HomeRow>,
    private val liveGames: List<HomeRow>,
    private val scores: Map<String, EventScore>,
    private val config: AppConfig,
    private val onOpen: (String) -> Unit,
    private val onOpenMatch: (String) -> Unit,
    private val upcomingGames: List<HomeRow>,
    private val finishedGames: List<HomeRow>,
    private val visibleRows: List<HomeRow>,
    private val onFavOnly: (Boolean) -> Unit,
    private val onOpenTeams: () -> Unit,
    private val category: String
) : (LazyListScope) -> Unit {
    override fun invoke(lazyList: LazyListScope) {

        // Chips appear only when there are rows at all.
        if (rows.isNotEmpty()) {
            lazyList.item(key = "chips") {
                SectionItem(favoriteMode, favoriteRows, visibleRows, onFavOnly).invoke(this)
            }
        }

        when {
            // Checks run in order: no rows, then favorites-only with no favorite rows, then no displayRows.
            // Only if none of these apply are the three sections added.
            rows.isEmpty() -> lazyList.item(content = noGamesContent)
            favoriteMode && favoriteRows.isEmpty() -> lazyList.item { PickTeamsItem(onOpenTeams, visibleRows) }
            displayRows.isEmpty() -> lazyList.item { EmptyMessageItem(category, 0).invoke(this) }
            else -> {
                // Only the live section adds a word to its count, e.g. "3 live". The other two
                // show the bare number.
                lazyList.addSection("On now", "${liveGames.size} live", liveGames, scores, config, onOpen, onOpenMatch)
                lazyList.addSection("Coming up", upcomingGames.size.toString(), upcomingGames, scores, config, onOpen, onOpenMatch)
                lazyList.addSection("Recently finished", finishedGames.size.toString(), finishedGames, scores, config, onOpen, onOpenMatch)
            }
        }
    }
}

/** Shown when the feed has no rows at all. */
private val noGamesContent: @Composable LazyItemScope.() -> Unit = {
    infoCard("No streams right now", "Nothing is streaming at the moment. Today's fixtures are on Scores.")
}

/** The My Teams view's card when none of its rows is on: pick teams, or see all streams. */
@Composable
fun PickTeamsItem(onPickTeams: () -> Unit, others: List<*>) {
    // The same onPickTeams callback is passed in both branches. Only the wording
    // depends on whether any favourite teams exist.
    val noFavorites = FavoriteTeams.getFavoriteTeams().isEmpty()
    if (noFavorites) {
        PickTeamsCard(
            "No teams yet",
            "Pick the teams you follow and this tab keeps only their streams.",
            onPickTeams,
        )
    } else {
        // A size of 1 gives "1 other stream is on right now"; 3 gives "3 other
        // streams are".
        PickTeamsCard(
            "Nothing from your teams right now",
            "${others.size} other ${if (others.size == 1) "stream is" else "streams are"} on right now. All streams is one tap away.",
            onPickTeams,
        )
    }
}
