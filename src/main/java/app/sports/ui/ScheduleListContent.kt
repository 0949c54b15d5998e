package app.sports.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.match.ui.StreamListLambda
import app.sports.HomeRow
import app.sports.TeamInfo

class ScheduleListContent(
    private val games: List<HomeRow>,
    private val showLiveOnly: Boolean,
    private val chipLabels: List<Any>,
    private val teams: List<Any>,
    private val liveGames: List<HomeRow>,
    private val logos: Map<String, String>,
    private val teamInfo: TeamInfo,
    private val onGameClick: (HomeRow) -> Unit,
    private val onTeamClick: (Any) -> Unit,
    private val upcomingGames: List<HomeRow>,
    private val finishedGames: List<HomeRow>,
    private val chipOptions: List<Any>,
    private val onChipSelect: (Any) -> Unit,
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
            showLiveOnly && chipLabels.isEmpty() -> lazyList.item { StreamListLambda(1, onRetry, chipOptions).invoke(this) }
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
