package app.sports

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The data source on the feed server (source.json): the team map under "teams" (alias -> team key)
 * and the extra FCM topics under "topics".
 */
object DataSourceHolder {
    private val lock = Mutex()
    private var source: JSONObject? = null

    /** Fetches the data source once; until a fetch succeeds, each call tries again. */
    suspend fun load(): JSONObject? = lock.withLock {
        source ?: withContext(Dispatchers.IO) {
            val base = FeedUrlResolver.resolveBase(false)
            if (base.isEmpty()) null
            else FeedRepository.fetchUrl(FeedUrlResolver.joinUrl(base, "source.json")).body
                ?.let { runCatching { JSONObject(it) }.getOrNull() }
        }?.also { source = it }
    }

    /** Team alias -> team key; empty when the source is missing or has no map. */
    suspend fun loadData(): Map<String, String> {
        val teams = load()?.optJSONObject("teams") ?: return emptyMap()
        return teams.keys().asSequence().associateWith { teams.optString(it) }
    }

    /** The extra topics, blanks left out. */
    suspend fun loadExtraTopics(): List<String> {
        val topics = load()?.optJSONArray("topics") ?: return emptyList()
        return (0 until topics.length()).map { topics.optString(it).trim() }.filter { it.isNotEmpty() }
    }
}
