/*
 * Serves as the body of a Compose DisposableEffect. Each run builds a LifecycleSyncObserver from
 * the given states, registers it on the owner's lifecycle and returns a dispose handler that
 * removes that same observer. Every field except lifecycleOwner passes to the observer unchanged,
 * so both sides share the same MutableState objects. A new observer is made on each run, so a
 * dispose only detaches its own observer.
 */
package app.stream

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.sports.AppConfig
import app.sports.EventScore
import app.sports.HomeRow
import app.sports.SportEvent
import app.sports.ui.ScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class DisposableEffectFactory(
    val lifecycleOwner: LifecycleOwner,
    val scoresList: ScreenState,
    val tvList: ScreenState,
    val stoppedAt: MutableState<Long>,
    val selectedEvent: MutableState<SportEvent?>,
    val detailRow: MutableState<HomeRow?>,
    val tvCategory: MutableState<String>,
    val tvFavoritesOnly: MutableState<Boolean>,
    val scoresFavoritesOnly: MutableState<Boolean>,
    val scope: CoroutineScope,
    val refreshJob: MutableState<Job?>,
    val loading: MutableState<Boolean>,
    val events: MutableState<List<SportEvent>>,
    val appConfig: MutableState<AppConfig>,
    val loadError: MutableState<String?>,
    val context: Context,
    val scores: MutableState<Map<String, EventScore>>,
    val statusMessage: MutableState<String>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        // Arguments bind by position; keep this order in step with the observer's constructor.
        val observer = LifecycleSyncObserver(
            scoresList,
            tvList,
            stoppedAt,
            selectedEvent,
            detailRow,
            tvCategory,
            tvFavoritesOnly,
            scoresFavoritesOnly,
            scope,
            refreshJob,
            loading,
            events,
            appConfig,
            loadError,
            context,
            scores,
            statusMessage
        )
        // When an observer is added, the lifecycle replays events up to its current state, so a
        // started owner delivers ON_START at once. If stoppedAt is 0 at that point, no time away
        // is measured and no refresh starts.
        lifecycleOwner.lifecycle.addObserver(observer)
        return disposableEffectScope.onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
