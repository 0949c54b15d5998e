package app.stream

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.sports.SportEvent
import app.sports.StreamLink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**  每2分钟检测一次 **/
object PeriodicCheckTask {
    suspend fun run(
        event: SportEvent?,
        resolving: State<Boolean>,
        scope: CoroutineScope,
        streamsLoading: MutableState<Boolean>,
        streamError: MutableState<String?>,
        streams: MutableState<List<StreamLink>>
    ) {
        // A null event returns at once without scheduling any checks.
        event ?: return
        while (true) {
            delay(120_000)
            if (!resolving.value) {
                // launch returns immediately, so the 120 s cadence does not wait for
                // ServerLoader.
                scope.launch {
                    ServerLoader(true, true, event, streamsLoading, streamError, streams).run()
                }
            }
        }
    }
}
