/*
 * Turns lifecycle events into refresh decisions: ON_STOP stamps stoppedAt, and the next ON_START
 * converts that stamp into time away and then clears it. Under 30 seconds nothing else happens,
 * and from 30 seconds startRefresh runs. From 15 minutes the TV and scores filters, search and
 * expansion flags are reset first, unless an event or detail row is open. Every state comes from
 * the caller and is written in place, so whatever reads those states sees the reset, and other
 * events are ignored.
 */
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
 * time spent in the background. stoppedAt holds the stop time in elapsedRealtime
 * milliseconds, and 0 means none is recorded.
 */
class LifecycleSyncObserver(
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
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The branch values rely on Lifecycle.Event declaration order, in which ON_START is 1 and
        // ON_STOP is 4.
        val i = event.ordinal
        when (i) {
            // ON_START: measure how long the app was in the background
            1 -> {
                if (stoppedAt.value != 0L) {
                    // elapsedRealtime keeps counting through device sleep, so time with the screen
                    // off counts as time away. Stopping at 100,000 and starting at 160,000 gives
                    // 60,000.
                    SystemClock.elapsedRealtime() - stoppedAt.value
                } else {
                    0L
                }.also {
                    // Clearing the stamp makes a later ON_START with no ON_STOP in between measure
                    // 0 and skip refreshing.
                    stoppedAt.value = 0L
                    // 15 * 60_000 is 900,000 ms, and anything from there up refreshes exactly
                    // once, here or below, so the 30-second check is never reached.
                    if (it >= 15 * 60_000L) {
                        // Forms are reset only when selectedEvent and detailRow are both null.
                        // Otherwise the refresh runs with the forms untouched.
                        if (selectedEvent.value == null) {
                            // Inside with, this is whether a detail row is open.
                            with(detailRow.value != null) {
                                val emptyText = ""
                                if (!this) {
                                    tvCategory.value = emptyText
                                    val off = false
                                    tvFavoritesOnly.value = off
                                    scoresFavoritesOnly.value = off
                                    // scoresList restarts on today's date in local ISO form, and
                                    // tvList is cleared.
                                    val date = DateUtils.localIsoFormat().format(Date())
                                    with(scoresList) {
                                        selectedDate = date
                                        query = ""
                                        search.value = false
                                        expanded.value = false
                                    }
                                    with(tvList) {
                                        selectedDate = emptyText
                                        query = emptyText
                                        search.value = off
                                        expanded.value = off
                                    }
                                    startRefresh(
                                        scope,
                                        refreshJob,
                                        loading,
                                        events,
                                        appConfig,
                                        loadError,
                                        context,
                                        scores,
                                        selectedEvent,
                                        statusMessage,
                                        false
                                    )
                                    // Returning here keeps the refresh after this block from
                                    // running a second time.
                                    return
                                }
                            }
                        }
                        startRefresh(
                            scope,
                            refreshJob,
                            loading,
                            events,
                            appConfig,
                            loadError,
                            context,
                            scores,
                            selectedEvent,
                            statusMessage,
                            false
                        )
                        return
                    }
                    // From 30,000 to 899,999 ms only a refresh runs. Under 30,000, such as 10,000,
                    // nothing happens beyond clearing the stamp.
                    if (it >= 30_000L) {
                        startRefresh(
                            scope,
                            refreshJob,
                            loading,
                            events,
                            appConfig,
                            loadError,
                            context,
                            scores,
                            selectedEvent,
                            statusMessage,
                            false
                        )
                        return
                    }
                }
            }

            // ON_STOP: remember when the app went to the background
            4 -> {
                // Each ON_STOP overwrites the stamp, so the gap is measured from the latest stop.
                stoppedAt.value = SystemClock.elapsedRealtime()
            }

            else -> {}
        }
    }
}
