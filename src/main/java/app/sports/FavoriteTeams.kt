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
    fun followedTeams(): Set<String> = getFavoriteTeams()

    /** Adds or removes [team] and stores the set under "teams", where MainActivity reads it. */
    fun toggleFavoriteTeam(team: String) {
        val teams = getFavoriteTeams()
        favoriteTeamsState.value = if (team in teams) teams - team else teams + team
        prefs?.edit()?.putStringSet("teams", favoriteTeamsState.value)?.apply()
    }

    // The kickoff reminders switch ("reminders" in prefs).
    // Default ON.
    val remindersState: MutableState<Boolean> = mutableStateOf(true)

    fun setReminders(on: Boolean) {
        remindersState.value = on
        prefs?.edit()?.putBoolean("reminders", on)?.apply()
    }

    val countState: MutableState<Int> = mutableStateOf(0)

    val learnedTeamsState: MutableState<Map<String, String>> = mutableStateOf(emptyMap())

    fun mergeTeamEntry(
        map: HashMap<String, String>, changed: Ref.BooleanRef,
        name: String, logo: String, league: String,
    ) {
        // Keys are trimmed, and blank names are dropped so the map never gets an empty key.
        val key = name.trim()
        if (key.isEmpty()) return
        // Stored as "logo|league"; the checks below split on the first "|".
        val incoming = "$logo|${league.trim()}"
        val current = map[key]
        // Entry sirf tab overwrite hoti hai jab key nayi ho ya stored entry adhoori ho.
        val currentIsIncomplete = current != null &&
            (current.substringAfter("|").isEmpty() && league.isNotBlank() ||
                current.substringBefore("|", "").isEmpty() && logo.isNotEmpty())
        if (current == null || currentIsIncomplete) {
            // A half that the incoming entry lacks is kept from the stored one.
            map[key] = if (current == null) incoming else "${logo.ifEmpty { current.substringBefore("|") }}|${league.trim().ifEmpty { current.substringAfter("|") }}"
            // Set only when the map was written, so the caller can tell whether anything changed.
            changed.element = true
        }
    }
}
