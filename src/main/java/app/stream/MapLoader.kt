package app.stream

import androidx.compose.runtime.MutableState
import app.sports.EventScore
import app.sports.OkResult

internal class MapLoader(
    private val source: OkResult,
    private val scoresFlow: MutableState<Map<String, EventScore>>,
) {
    /**
     * Resets the scores to an empty map. Any exception is swallowed.
     */
    fun run() {
        runCatching {
            scoresFlow.value = emptyMap()
        }
    }
}
