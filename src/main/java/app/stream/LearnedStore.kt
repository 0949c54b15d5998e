/*
 * Folds each event's teams and logos into the learned-teams map held by FavoriteTeams. Every team
 * is filed under its event's league, or under the category when the league is blank. The map is
 * published, counted and persisted only when merging reports a change; otherwise the state is left
 * as it was.
 */
package app.stream

import app.sports.FavoriteTeams
import app.sports.SportEvent
import kotlin.jvm.internal.Ref
import org.json.JSONObject

internal class LearnedStore(
    private val events: List<SportEvent>,
) {
    fun save() {
        if (events.isEmpty()) {
            return
        }
        val map = HashMap(FavoriteTeams.learnedTeamsState.value)
        // The flag is passed to mergeTeamEntry and read afterwards; until then only the copy is
        // altered.
        val changed = Ref.BooleanRef()
        for (event in events) {
            var key = event.league
            if (key.isBlank()) {
                key = event.category
            }
            FavoriteTeams.mergeTeamEntry(map, changed, event.team1, event.logo1, key)
            FavoriteTeams.mergeTeamEntry(map, changed, event.team2, event.logo2, key)
        }
        if (changed.element) {
            FavoriteTeams.learnedTeamsState.value = map
            FavoriteTeams.countState.value = FavoriteTeams.countState.value + 1
            val editor = FavoriteTeams.prefs?.edit()
            if (editor != null) {
                val json = try {
                    // Only the first 400 entries are persisted.
                    val stored = if (map.size > 400) {
                        // The 400 kept entries are whichever come first in HashMap iteration
                        // order, which is not insertion order.
                        map.entries.take(400).associate { it.key to it.value }
                    } else {
                        map
                    }
                    JSONObject(stored).toString()
                } catch (e: Throwable) {
                    ""
                }
                // If the conversion fails, an empty string is stored under learned.
                editor.putString("learned", json)?.apply()
            }
        }
    }
}
