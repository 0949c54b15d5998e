package app.stream

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.sports.AppConfig
import app.sports.EventScore
import app.sports.OkResult
import app.sports.SportEvent
import kotlinx.coroutines.delay

/** 周期性刷新赛况 **/
object PeriodicRefreshTask {
    // 非空 且 检测成功 更新数据
    suspend fun run(
        events: State<List<SportEvent>>,
        appConfig: State<AppConfig>,
        scores: MutableState<Map<String, EventScore>>
    ) {
        // Checked once; with no events or scores hidden this returns and never re-checks.
        if (!events.value.none() && appConfig.value.scoreVisible) {
            while (true) {
                // 至 60s(1min)
                delay(60000)
                runCatching {
                    FetchMapTask.run(OkResult(events.value, appConfig.value), scores)
                }
            }
        }
    }
}
