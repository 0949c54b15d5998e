package app.stream

import android.content.Context
import android.os.SystemClock
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.sports.DateUtils
import app.sports.AppConfig
import app.sports.EventScore
import app.sports.HomeRow
import app.sports.SportEvent
import app.sports.ui.ScreenState
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Refreshes content when the app comes back to the foreground. How much it resets depends on the
 * time spent in the background. lastResumeTime holds the stop time in elapsedRealtime
 * milliseconds, and 0 means none is recorded.
 */
class LifecycleSyncObserver(
    val formStateA: ScreenState,
    val formStateB: ScreenState,
    val lastResumeTime: MutableState<Long>,
    val eventState: MutableState<SportEvent?>,
    val serverState: MutableState<HomeRow?>,
    val errorState: MutableState<String>,
    val loadingState: MutableState<Boolean>,
    val saveState: MutableState<Boolean>,
    val scope: CoroutineScope,
    val dateState: MutableState<Job?>,
    val syncState: MutableState<Boolean>,
    val sessionState: MutableState<List<SportEvent>>,
    val retryState: MutableState<AppConfig>,
    val statusState: MutableState<String?>,
    val context: Context,
    val uploadState: MutableState<Map<String, EventScore>>,
    val timeState: MutableState<String>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // This branches on the enum ordinal, so 1 and 4 depend on the declaration order of
        // Lifecycle.Event, where ON_CREATE is 0.
        val i = event.ordinal
        var lastResumeTime = lastResumeTime
        when (i) {
            // ON_START: measure how long the app was in the background
            1 -> {
                // A start with no recorded stop counts as 0 ms and triggers nothing.
                if (lastResumeTime.value != 0L) {
                    SystemClock.elapsedRealtime() - lastResumeTime.value
                } else {
                    0L
                }.also {
                    // Cleared so that a later start without a stop in between is not measured
                    // against a stale time.
                    lastResumeTime.value = 0L
                    val eventState = eventState
                    val sessionState = sessionState
                    val retryState = retryState
                    val uploadState = uploadState
                    val scope = scope
                    val dateState = dateState
                    val syncState = syncState
                    val statusState = statusState
                    val context = context
                    val timeState = timeState
                    // 15 * 60_000 = 900,000 ms, which is fifteen minutes. Past that, the forms may
                    // be reset before the refresh.
                    if (it >= 15 * 60_000L) {
                        // Forms are reset only when eventState and serverState are both null.
                        // Otherwise the refresh runs with the forms untouched.
                        if (eventState.value == null) {
                            with(serverState.value != null) {
                                val emptyText = ""
                                if (!this) {
                                    errorState.value = emptyText
                                    val off = false
                                    loadingState.value = off
                                    saveState.value = off
                                    // formStateA restarts on today's date in local ISO form, and
                                    // formStateB is cleared.
                                    val date = DateUtils.localIsoFormat().format(Date())
                                    with(formStateA) {
                                        selectedDate = date
                                        query = ""
                                        search.value = false
                                        expanded.value = false
                                    }
                                    with(formStateB) {
                                        selectedDate = emptyText
                                        query = emptyText
                                        search.value = off
                                        expanded.value = off
                                    }
                                    startRefresh(
                                        scope,
                                        dateState,
                                        syncState,
                                        sessionState,
                                        retryState,
                                        statusState,
                                        context,
                                        uploadState,
                                        eventState,
                                        timeState,
                                        false
                                    )
                                    return
                                }
                            }
                        }
                        startRefresh(
                            scope,
                            dateState,
                            syncState,
                            sessionState,
                            retryState,
                            statusState,
                            context,
                            uploadState,
                            eventState,
                            timeState,
                            false
                        )
                        // Each branch returns after its refresh, so one start makes exactly one
                        // refresh call and never also runs the 30-second branch.
                        return
                    }
                    // Between 30 seconds and 15 minutes, content refreshes with no form reset.
                    // Under 30 seconds nothing happens.
                    if (it >= 30_000L) {
                        startRefresh(
                            scope,
                            dateState,
                            syncState,
                            sessionState,
                            retryState,
                            statusState,
                            context,
                            uploadState,
                            eventState,
                            timeState,
                            false
                        )
                        return
                    }
                }
            }

            // ON_STOP: remember when the app went to the background
            4 -> {
                // elapsedRealtime keeps counting through deep sleep, so time spent asleep in the
                // background counts toward the thresholds.
                lastResumeTime.value = SystemClock.elapsedRealtime()
            }

            else -> {}
        }
    }
}
