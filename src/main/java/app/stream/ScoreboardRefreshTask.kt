/*
 * Refreshes the game list every 60 seconds without end; the first call passes false to
 * refreshGames, later ones pass true, and a failure keeps the previous list.
 */
package app.stream

import androidx.compose.runtime.MutableState
import app.sports.VendorGame
import app.sports.ScoreboardRepository
import kotlinx.coroutines.delay

object ScoreboardRefreshTask {
    /**
     * 每 60s 刷新一次赛事
     **/
    suspend fun run(games: MutableState<List<VendorGame>>) {
        var firstRun = true
        while (true) {
            runCatching {
                val value = ScoreboardRepository.refreshGames(!firstRun)
                games.value = value
            }
            firstRun = false
            delay(60000)
        }
    }
}
