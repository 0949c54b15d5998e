package app.sports

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.internal.Ref

object FavoriteTeams {
    var prefs: SharedPreferences? = null

    /**
     * Compose state, so readers recompose when the set is replaced; the getters below read its
     * value.
     */
    val favoriteTeamsState: MutableState<Set<String>> = mutableStateOf(emptySet())
    fun getFavoriteTeams(): Set<String> = favoriteTeamsState.value
    fun isFavoriteTeam(team: String): Boolean = getFavoriteTeams().contains(team)

    // Default ON.
    val favoritesOnlyState: MutableState<Boolean> = mutableStateOf(true)

    val countState: MutableState<Int> = mutableStateOf(0)

    val hiddenTeamsState: MutableState<Map<String, String>> = mutableStateOf(emptyMap())

    fun mergeTeamEntry(
        map: HashMap<String, String>, changed: Ref.BooleanRef,
        name: String, league: String, value: String,
    ) {
        // Keys are trimmed, and blank names are dropped so the map never gets an empty key.
        val key = name.trim()
        if (key.isEmpty()) return
        // Stored as "league|value"; the checks below split on the first "|".
        val incoming = "$league|${value.trim()}"
        val current = map[key]
        // Entry sirf tab overwrite hoti hai jab key nayi ho ya stored entry adhoori ho.
        val incomingIsWorse = current != null &&
            (current.substringAfter("|").isEmpty() && value.isNotBlank() ||
                current.substringBefore("|", "").isEmpty() && league.isNotEmpty())
        if (current == null || incomingIsWorse) {
            map[key] = incoming
            // Set only when the map was written, so the caller can tell whether anything changed.
            changed.element = true
        }
    }
}
