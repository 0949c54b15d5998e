package app.sports

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/** Extra data from the feed server: the team map (teams.json) and the extra FCM topics (topics.json). */
object DataSourceHolder {
    /** Team alias -> team key, as teams.json gives it; empty when the file is missing or unreadable. */
    suspend fun loadData(): Map<String, String> = withContext(Dispatchers.IO) {
        val json = fetch("teams.json")?.let { runCatching { JSONObject(it) }.getOrNull() } ?: return@withContext emptyMap()
        json.keys().asSequence().associateWith { json.optString(it) }
    }

    /** The topics listed in topics.json, blanks left out. */
    suspend fun loadExtraTopics(): List<String> = withContext(Dispatchers.IO) {
        val json = fetch("topics.json")?.let { runCatching { JSONArray(it) }.getOrNull() } ?: return@withContext emptyList()
        (0 until json.length()).map { json.optString(it).trim() }.filter { it.isNotEmpty() }
    }

    private fun fetch(file: String): String? {
        val base = FeedUrlResolver.resolveBase(false)
        if (base.isEmpty()) return null
        return FeedRepository.fetchUrl(FeedUrlResolver.joinUrl(base, file)).body
    }
}
