package app.stream

import androidx.compose.runtime.MutableState
import app.sports.EventScore
import app.sports.OkResult

internal class MapLoader(
    private val feed: OkResult,
    private val scores: MutableState<Map<String, EventScore>>,
) {
    /**
     * Fetches the scores for the loaded feed. Any exception is swallowed.
     */
    suspend fun run() {
        runCatching {
            FetchMapTask.run(feed, scores)
        }
    }
}
