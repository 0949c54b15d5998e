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

/**
 * Body of a DisposableEffect. It registers one LifecycleSyncObserver on lifecycleOwner for as long
 * as the effect stays in composition.
 */
class DisposableEffectFactory(
    val lifecycleOwner: LifecycleOwner,
    val formStateA: ScreenState,
    val formStateB: ScreenState,
    val eventState: MutableState<Long>,
    val serverState: MutableState<SportEvent?>,
    val errorState: MutableState<HomeRow?>,
    val loadingState: MutableState<String>,
    val saveState: MutableState<Boolean>,
    val dateState: MutableState<Boolean>,
    val scope: CoroutineScope,
    val syncState: MutableState<Job?>,
    val sessionState: MutableState<Boolean>,
    val retryState: MutableState<List<SportEvent>>,
    val statusState: MutableState<AppConfig>,
    val uploadState: MutableState<String?>,
    val context: Context,
    val timeState: MutableState<Map<String, EventScore>>,
    val lastSyncState: MutableState<String>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        val serverState = serverState
        val errorState = errorState
        val retryState = retryState
        val statusState = statusState
        val timeState = timeState
        val lastSyncState = lastSyncState
        val formStateA = formStateA
        val formStateB = formStateB
        val eventState = eventState
        val loadingState = loadingState
        val saveState = saveState
        val dateState = dateState
        val scope = scope
        val syncState = syncState
        val sessionState = sessionState
        val uploadState = uploadState
        val context = context
        // Arguments bind by position, so several states land in observer parameters with other
        // names. Keep this order in step with the observer's constructor.
        val observer = LifecycleSyncObserver(
            formStateA,
            formStateB,
            eventState,
            serverState,
            errorState,
            loadingState,
            saveState,
            dateState,
            scope,
            syncState,
            sessionState,
            retryState,
            statusState,
            uploadState,
            context,
            timeState,
            lastSyncState
        )
        val lifecycleOwner = lifecycleOwner
        lifecycleOwner.lifecycle.addObserver(observer)
        // The same observer instance is removed on dispose, so it stops firing against the states
        // of a composition that has gone.
        return disposableEffectScope.onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
