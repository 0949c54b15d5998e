/*
 * Loads league extras into Compose state: shows a cached or placeholder value at once, raises
 * loading, fetches, stores any result, then clears loading.
 */
package app.stream

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.sports.LeagueExtras
import app.sports.LeagueRepository
import android.util.Log
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

/**
 * 异步请求联赛
 * */
internal object LoadExtrasTask {
    suspend fun run(
        leagueHint: String, loading: MutableState<Boolean>,
        retry: State<Int>,
        loadedRetry: MutableState<Int>,
        leagueExtras: MutableState<LeagueExtras>
    ) {
        if (leagueHint.isBlank()) {
            loading.value = false
            return
        }
        // A retry count that differs from the last loaded one forces a refetch; on success
        // loadedRetry catches up, so the next call passes false.
        val force = retry.value != loadedRetry.value
        // 赛事
        val cached = LeagueRepository.responseCache[LeagueRepository.normalizeLeague(leagueHint)]
            ?: LeagueExtras(LeagueRepository.normalizeLeague(leagueHint))
        if (cached.loaded) {
            leagueExtras.value = cached
        } else if (!leagueExtras.value.league.equals(leagueHint, ignoreCase = true)) {
            leagueExtras.value = LeagueExtras(leagueHint.lowercase(Locale.ROOT))
        }
        loading.value = true

        val extras = try {
            LeagueRepository.fetchLeague(leagueHint, force)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Log.w("StreamApp", "extras load failed: $leagueHint")
            null
        }
        if (extras != null) {
            leagueExtras.value = extras
            loadedRetry.value = retry.value
        }
        loading.value = false
    }
}
