@file:Suppress("UNCHECKED_CAST")

package app.match.ui

import kotlinx.coroutines.sync.Mutex
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.sports.FavoriteTeams
import app.sports.HomeRow
import app.sports.LeaderBlock
import app.sports.LeagueExtras
import app.sports.LiveStatus
import app.sports.Matched
import app.sports.SportEvent
import app.sports.Team
import app.sports.ui.DayCell
import app.sports.ui.DaySelector
import app.sports.ui.EventCard
import app.sports.ui.ItemPair
import app.sports.ui.MatchSheet
import app.sports.ui.PickTeamsItem
import app.sports.ui.ScreenState
import app.sports.ui.SectionHeader
import app.sports.ui.StatusHeader
import app.sports.ui.StreamFilter
import app.sports.ui.TeamHeader
import app.sports.ui.TeamsSection
import app.sports.ui.TitleBar
import app.sports.ui.showItems
import app.sports.ui.watchLiveBadge

/** Three-argument lambdas picked by [caseId]: the mutex unlock run on cancellation and the stream list's item bodies. */
class StreamListLambda(
    @JvmField val caseId: Int,
    @JvmField val items: Any?,
    @JvmField val payload: Any?,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Each caseId assumes fixed runtime types for items and payload. A mismatch throws
     * ClassCastException only when invoked, never at construction. Any caseId above 8, or below 0,
     * takes the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (caseId) {
            0 -> {
                val mutex = items as Mutex
                // Unlocking with no owner clears the owner field first; the cast fails at once if
                // items is not a Mutex.
                mutex.unlock(null)
            }
            1 -> runContent<LazyItemScope>(p1, p2, p3) {
                PickTeamsItem(items as () -> Unit, payload as List<*>)
            }
            2 -> runContent<LazyItemScope>(p1, p2, p3) {
                TitleBar(items as ItemPair, payload as String)
            }
            3 -> runContent<LazyItemScope>(p1, p2, p3) {
                TeamsSection(
                    label = payload as String,
                    teams = items as List<Team>,
                )
            }
            4 -> runContent<LazyItemScope>(p1, p2, p3) {
                // A null callback swaps the badge for MatchSheet, which reads payload as
                // a HomeRow.
                val onWatch = items as (() -> Unit)?
                if (onWatch != null) watchLiveBadge(onWatch, Modifier) else MatchSheet(payload as HomeRow)
            }
            5 -> runContent<LazyItemScope>(p1, p2, p3) {
                StatusHeader(items as LiveStatus, payload as ArrayList<*>)
            }
            6 -> runContent<LazyItemScope>(p1, p2, p3) {
                val state = payload as ScreenState
                val query = state.query
                // Keyed on state, the callback stays the same until a different ScreenState
                // arrives. It writes the chosen filter back into that state.
                val onSelect = remember(state) { { it: StreamFilter -> state.filter = it } }
                DaySelector(items as List<DayCell>, query, onSelect, Modifier)
            }
            7 -> runContent<LazyItemScope>(p1, p2, p3) {
                (items as Matched).EventCard(payload as SportEvent)
            }
            8 -> runContent<LazyItemScope>(p1, p2, p3) {
                TeamHeader(items as LeaderBlock, payload as String)
            }
            else -> runContent<LazyItemScope>(p1, p2, p3) {
                showItems(
                    title = payload as String,
                    items = (items as LeagueExtras).injuries,
                )
            }
        }
    }
}

/** Runs [content] with the receiver, composer and change flags this lambda was invoked with. */
private fun <S> runContent(receiver: Any?, composer: Any?, changed: Any?, content: @Composable S.() -> Unit) {
    (content as (S, Composer, Int) -> Unit).invoke(receiver as S, composer as Composer, changed as Int)
}
