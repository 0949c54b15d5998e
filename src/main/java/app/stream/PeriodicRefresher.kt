package app.stream

import android.content.Context
import androidx.compose.runtime.MutableState
import app.sports.AppConfig
import app.sports.EventScore
import app.sports.SportEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Refreshes the feed every two minutes until its coroutine is cancelled.
 */
internal class PeriodicRefresher(
    private val errorsFlow: MutableState<Job?>,
    private val staleFlow: MutableState<Boolean>,
    private val itemsFlow: MutableState<List<SportEvent>>,
    private val configFlow: MutableState<AppConfig>,
    private val statusFlow: MutableState<String?>,
    private val scoresFlow: MutableState<Map<String, EventScore>>,
    private val serversFlow: MutableState<SportEvent?>,
    private val loadingFlow: MutableState<String>,
    private val appContext: Context,
    private val scope: CoroutineScope,
) {
    suspend fun run() {
        while (true) {
            // 120,000 ms = 2 minutes. The delay comes first, so nothing is refreshed at start.
            delay(120000L)
            startRefresh(scope, errorsFlow, staleFlow, itemsFlow, configFlow, statusFlow, appContext, scoresFlow, serversFlow, loadingFlow, true)
        }
    }
}
