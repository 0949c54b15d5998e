package app.sports.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.sports.AppConfig
import app.sports.FavoriteTeams
import app.sports.HomeRow
import app.sports.EventScore

class ScheduleListContent(
    private val games: List<HomeRow>,
    private val showLiveOnly: Boolean,
    private val chipLabels: List<HomeRow>,
    private val teams: List<HomeRow>,
    private val liveGames: List<HomeRow>,
    private val logos: Map<String, EventScore>,
    private val teamInfo: AppConfig,
    private val onGameClick: (String) -> Unit,
    private val onTeamClick: (String) -> Unit,
    private val upcomingGames: List<HomeRow>,
    private val finishedGames: List<HomeRow>,
    private val chipOptions: List<HomeRow>,
    private val onChipSelect: (Boolean) -> Unit,
    private val onRetry: () -> Unit,
    private val emptyMessage: String
) : (LazyListScope) -> Unit {
    override fun invoke(lazyList: LazyListScope) {

        // Chips appear only when there are games at all.
        if (games.isNotEmpty()) {
            lazyList.item(key = "chips") {
                SectionItem(showLiveOnly, chipLabels, chipOptions, onChipSelect).invoke(this)
            }
        }

        when {
            // Checks run in order: no games, then live-only with no chip labels, then no teams.
            // Only if none of these apply are the three sections added.
            games.isEmpty() -> lazyList.item(content = noGamesContent)
            showLiveOnly && chipLabels.isEmpty() -> lazyList.item { PickTeamsItem(onRetry, chipOptions) }
            teams.isEmpty() -> lazyList.item { EmptyMessageItem(emptyMessage, 0).invoke(this) }
            else -> {
                // Only the live section adds a word to its count, e.g. "3 live". The other two
                // show the bare number.
                lazyList.addSection("On now", "${liveGames.size} live", liveGames, logos, teamInfo, onGameClick, onTeamClick)
                lazyList.addSection("Coming up", upcomingGames.size.toString(), upcomingGames, logos, teamInfo, onGameClick, onTeamClick)
                lazyList.addSection("Recently finished", finishedGames.size.toString(), finishedGames, logos, teamInfo, onGameClick, onTeamClick)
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
