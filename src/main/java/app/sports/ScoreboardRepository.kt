package app.sports

import app.util.CallbackDispatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** One league's scoreboard as the scoreboard server gives it: a JSON object of games keyed by game key. */
typealias ScoreboardEntry = JSONObject

/** The scoreboard ("vendor") server and the plain GET the league and logo fetchers share. */
object ScoreboardRepository {
    /** Base URL of the scoreboard server, set at start; "" when none is configured. */
    var base = ""

    /** The leagues whose scoreboards are loaded, in load order. */
    val leagues: List<String> = LeagueRepository.knownLeagues.toList()

    /** GET on the IO dispatcher: the body of a 2xx answer, otherwise null. */
    suspend fun fetchBody(url: String): String? = withContext(Dispatchers.IO) { FeedRepository.fetchUrl(url).body }

    /** The scoreboard of league [key] from `<base>/<key>.json`; null without a base or a readable object. */
    suspend fun loadScoreboard(key: String): ScoreboardEntry? {
        if (base.isBlank()) return null
        val text = fetchBody(base.trim().trimEnd('/') + "/" + key + ".json")?.trim() ?: return null
        return runCatching { JSONObject(text) }.getOrNull()
    }

    /** The games of the last refresh, every league's together. */
    var cachedGames: List<VendorGame> = emptyList()
    private var loadedAt = 0L

    /**
     * Loads every league's scoreboard and builds its games (CallbackDispatch's parser, one per
     * game key). Without [force], games loaded less than a minute ago are given back as they are.
     */
    suspend fun refreshGames(force: Boolean): List<VendorGame> {
        if (!force && cachedGames.isNotEmpty() && System.currentTimeMillis() - loadedAt < 60_000L) return cachedGames
        val games = coroutineScope { BatchLoader().load(this) }.flatMap { (league, json) ->
            json?.keys()?.asSequence()?.mapNotNull { CallbackDispatch(json, league).invoke(it) as VendorGame? }?.toList().orEmpty()
        }
        cachedGames = games
        loadedAt = System.currentTimeMillis()
        return games
    }

    /** False for the placeholders a scoreboard shows before a team is known. */
    fun isRealTeamName(name: String): Boolean = name.uppercase() !in setOf("TBD", "TBA", "TBC")

    /** True when [key] holds a non-null, non-blank value. */
    fun hasValue(json: JSONObject, key: String): Boolean = json.has(key) && !json.isNull(key) && json.optString(key).isNotBlank()

    /** The array under [key] (a line score: one number per period) as strings; empty when missing. */
    fun parseLineScore(json: JSONObject, key: String): List<String> {
        val array = json.optJSONArray(key) ?: return emptyList()
        return List(array.length()) { array.optString(it) }
    }
}
