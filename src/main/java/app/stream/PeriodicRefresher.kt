/*
 * Loops until its coroutine is cancelled, starting a forced refresh every two minutes with the
 * same shared state that the home load uses. The first refresh waits a full 120,000 ms.
 */
package app.stream

import android.content.Context
import androidx.compose.runtime.MutableState
import app.sports.AppConfig
import app.sports.EventScore
import app.sports.SportEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

internal class PeriodicRefresher(
    private val refreshJob: MutableState<Job?>,
    private val loading: MutableState<Boolean>,
    private val events: MutableState<List<SportEvent>>,
    private val appConfig: MutableState<AppConfig>,
    private val loadError: MutableState<String?>,
    private val scores: MutableState<Map<String, EventScore>>,
    private val selectedEvent: MutableState<SportEvent?>,
    private val statusMessage: MutableState<String>,
    private val appContext: Context,
    private val scope: CoroutineScope,
) {
    suspend fun run() {
        while (true) {
            // Each wait starts only after startRefresh returns, so passes are at least two minutes
            // apart.
            delay(120000L)
            startRefresh(scope, refreshJob, loading, events, appConfig, loadError, appContext, scores, selectedEvent, statusMessage, true)
        }
    }
}
