package app.stream

import androidx.compose.runtime.MutableState
import app.sports.OkResult
import app.sports.SportEvent

/**
 * 联赛赛况列表
 * */
object FetchMapTask {
    /** 进入赛事列表 刷新列表**/
    suspend fun run(sportHint: OkResult, map: MutableState<Map<String, SportEvent>>) {
        // Clears the map on each call; assignment failures are ignored.
        runCatching {
            map.value = emptyMap()
        }
    }
}
