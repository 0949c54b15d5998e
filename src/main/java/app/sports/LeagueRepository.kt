/*
 * Fetches data for a fixed set of leagues, parses it on Dispatchers.Default and keeps results in
 * an in-memory cache shared by all callers, keyed by normalized name. Unknown leagues, or a blank
 * base, give an empty LeagueExtras. A cached result younger than ten minutes is reused unless
 * forceRefresh is set.
 */
package app.sports

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/** Loads per-league data and caches it for ten minutes. */
object LeagueRepository {

    val leagueNames: List<String> = listOf("NFL", "NCAAF", "NBA", "MLB", "NHL")
    val knownLeagues = setOf("nfl", "nba", "mlb", "nhl", "ncaaf")

    /** Base URL of the league server, set at start; "" when none is configured. */
    var base = ""

    /**
     * Blank text, the literal "null" and malformed JSON all give null.
     */
    fun parseJsonArray(s: String?): JSONArray? {
        val t = s?.trim().orEmpty()
        if (t.isEmpty() || t == "null") return null
        return runCatching { JSONArray(t) }.getOrNull()
    }

    fun normalizeLeague(s: String): String = s.trim().lowercase(Locale.ROOT)

    /** Reads the array under [key] as strings; an absent array gives an empty list. */
    fun stringList(json: JSONObject, key: String): List<String> {
        val arr = json.optJSONArray(key) ?: return emptyList()
        return (0 until arr.length()).map { i -> arr.optString(i) ?: "" }
    }

    val responseCache = ConcurrentHashMap<String, LeagueExtras>()
    val fetchTimes = ConcurrentHashMap<String, Long>()

    suspend fun fetchLeague(league: String, forceRefresh: Boolean): LeagueExtras {
        val name = normalizeLeague(league)
        if (name !in knownLeagues) return LeagueExtras(name)
        if (base.isBlank()) {
            return LeagueExtras(name)
        }

        val now = System.currentTimeMillis()
        val cached = responseCache[name]
        // A missing fetch time counts as 0, so the entry is treated as stale.
        if (!forceRefresh && cached != null && now - (fetchTimes[name] ?: 0L) < 10 * 60_000L) {
            return cached
        }

        val texts = loadTexts(name)
        val extras = withContext(Dispatchers.Default) {
            SportsPageParser(name, texts).parse()
        }
        // A call that started before the stored time changes neither the time nor the cache. An
        // empty result replaces the cache only when nothing was cached, so callers may get the
        // older data back.
        val currentFetch = fetchTimes[name] ?: 0L
        if (now >= currentFetch) fetchTimes[name] = now
        if (now >= currentFetch && (cached == null || extras.standings.isNotEmpty() || extras.leaders.isNotEmpty() || extras.injuries.isNotEmpty())) {
            responseCache[name] = extras
        }
        return responseCache[name] ?: extras
    }
}
