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
        game: SportEvent?,
        allow: State<Boolean>,
        coroutine: CoroutineScope,
        urlState: MutableState<Boolean>,
        exec: MutableState<String?>,
        error: MutableState<List<StreamLink>>
    ) {
        // A null game returns at once without scheduling any checks.
        game ?: return
        while (true) {
            delay(120_000)
            if (!allow.value) {
                // launch returns immediately, so the 120 s cadence does not wait for
                // loadStreamServers.
                coroutine.launch {
                    ServerLoader(true, true, game, urlState, exec, error).run()
                }
            }
        }
    }
}
