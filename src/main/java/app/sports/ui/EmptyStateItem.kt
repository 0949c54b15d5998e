/*
 * Picks what a day with no listed games shows, testing the cases in order so the first match wins:
 * a pick-teams card, a note about other games that day, content for a nearby date, or a plain
 * notice.
 */
package app.sports.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.sports.FavoriteTeams

class EmptyStateItem(
    private val followingOnly: Boolean,
    private val onBrowse: () -> Unit,
    private val teamGames: List<Any>,
    private val days: List<DayCell>,
    private val filter: ScreenState,
    private val sportName: String
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when {
            // Favorites are read from FavoriteTeams when this composes rather than passed in.
            followingOnly && FavoriteTeams.getFavoriteTeams().isEmpty() -> {
                PickTeamsCard(
                    title = "No teams yet",
                    body = "Pick the teams you follow and this tab keeps only their games.",
                    onPick = onBrowse
                )
            }

            // With 1 other game the body ends "1 other game is listed."; with 3 it ends "3 other
            // games are listed."
            followingOnly ->
                PickTeamsCard(
                    title = "Nothing from your teams",
                    body =
                        "Your teams aren't playing on this day. ${teamGames.size} other " +
                                "${if (teamGames.size == 1) "game is" else "games are"} " +
                                "listed.",
                    onPick = onBrowse
                )

            // A non-empty nearestDate result goes to dayContent with a kind 2 FilterUpdater, whose
            // callback calls openLeague and then collapses expanded.
            nearestDate(filter.selectedDate, days).isNotEmpty() ->
                dayContent(sportName, filter.selectedDate, nearestDate(filter.selectedDate, days), FilterUpdater(filter, 2))

            else ->
                infoCard(
                    title = "No $sportName games",
                    body = "Nothing has been published for $sportName yet."
                )
        }
    }
}
