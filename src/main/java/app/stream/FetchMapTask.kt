package app.stream

import androidx.compose.runtime.MutableState
import app.sports.EventScore
import app.sports.FeedRepository
import app.sports.FeedUrlResolver
import app.sports.OkResult
import app.sports.decodePayload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 联赛赛况列表
 * */
object FetchMapTask {
    /** 进入赛事列表 刷新列表**/
    suspend fun run(feed: OkResult, scores: MutableState<Map<String, EventScore>>) {
        // The score files under the feed base, in scoreFiles order; the first that gives a JSON
        // object {id: {h, a, s, l, f}} wins and is saved as scores_json. Failures keep the map.
        runCatching {
            val base = FeedRepository.feedUrl.ifEmpty { FeedUrlResolver.resolveBase(false) }
            if (base.isEmpty()) return
            for (file in ConfigLists.scoreFiles) {
                val body = withContext(Dispatchers.IO) { FeedRepository.fetchUrl(FeedUrlResolver.joinUrl(base, file)).body } ?: continue
                val text = body.decodePayload()
                val json = runCatching { JSONObject(text) }.getOrNull() ?: continue
                val parsed = buildMap {
                    for (id in json.keys()) {
                        val entry = json.optJSONObject(id) ?: continue
                        put(id, EventScore(entry.optString("h"), entry.optString("a"), entry.optString("s"), entry.optBoolean("l"), entry.optBoolean("f")))
                    }
                }
                AppState.cachePrefs?.edit()?.putString("scores_json", text)?.apply()
                scores.value = parsed
                return
            }
        }
    }
}
