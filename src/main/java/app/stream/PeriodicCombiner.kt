/*
 * Every 20 seconds, until its coroutine is cancelled, rewrites the event list with live status
 * from the current scores; the first pass comes only after the first delay.
 */
package app.stream

import androidx.compose.runtime.MutableState
import app.sports.EventScore
import app.sports.SportEvent
import kotlinx.coroutines.delay

internal class PeriodicCombiner(
    private val events: MutableState<List<SportEvent>>,
    private val scores: MutableState<Map<String, EventScore>>,
) {
    suspend fun run() {
        while (true) {
            delay(20000L)
            events.value = applyLiveStatus(events.value, scores.value)
        }
    }
}
