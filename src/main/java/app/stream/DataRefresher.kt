/*
 * Applies one feed-and-config load to shared Compose state. On success it publishes the events and
 * config and clears the error. It then launches learning of teams, logo prefetching and, when
 * scores are visible, score fetching, all in the caller's scope. On failure it records the message
 * and blanks the status text. After either outcome it clears the loading flag and refreshJob.
 */
package app.stream

import android.content.Context
import coil.imageLoader
import coil.request.ImageRequest
import androidx.compose.runtime.MutableState
import app.sports.AppConfig
import app.sports.ErrorResult
import app.sports.EventScore
import app.sports.FeedConfigLoader
import app.sports.OkResult
import app.sports.SportEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class DataRefresher(
    private val force: Boolean,
    private val loading: MutableState<Boolean>,
    private val events: MutableState<List<SportEvent>>,
    private val appConfig: MutableState<AppConfig>,
    private val loadError: MutableState<String?>,
    private val appContext: Context,
    private val scores: MutableState<Map<String, EventScore>>,
    private val selectedEvent: MutableState<SportEvent?>,
    private val statusMessage: MutableState<String>,
    private val refreshJob: MutableState<Job?>,
) {
    suspend fun run(scope: CoroutineScope) {
        // A forced run does not raise the loading flag, so the current content stays in view; the
        // flag is still cleared at the end.
        if (!force) {
            loading.value = true
        }
        // The load runs on the IO dispatcher, and run suspends until it returns.
        val result = withContext(Dispatchers.IO) {
            FeedConfigLoader.load()
        }
        if (result is OkResult) {
            val eventsData = result.events
            events.value = eventsData
            val config = result.config
            appConfig.value = config
            loadError.value = null
            // These launches are fire-and-forget: run does not wait for them, so the events are
            // published before teams are learned or logos fetched.
            scope.launch(Dispatchers.Default) {
                LearnedStore(eventsData).save()
            }
            scope.launch(Dispatchers.Default) {
                prefetchLogos(appContext, eventsData)
            }
            if (config.scoreVisible) {
                scope.launch {
                    MapLoader(result, scores).run()
                }
            }
            // Keep the selection pointing at the refreshed copy of the same event.
            val selected = selectedEvent.value
            // If the selected event's id is not in the new list, the selection becomes null.
            selectedEvent.value = if (selected != null) eventsData.firstOrNull { it.id == selected.id } else null
        } else if (result is ErrorResult) {
            loadError.value = result.message
            statusMessage.value = ""
        } else {
            // Any other result type ends run with an exception, before loading and refreshJob are
            // reset.
            throw NoWhenBranchMatchedException()
        }

        loading.value = false
        // refreshJob is reset to null after every fetch, whether it succeeded or failed.
        refreshJob.value = null
    }
}

/** Warms the image caches with the events' team logos. */
fun prefetchLogos(context: Context, events: List<SportEvent>) {
    // Both logos of every event are collected, only URLs starting with http (which includes https)
    // are kept, and duplicates are dropped. For example, two events sharing one team logo enqueue
    // a single request.
    for (url in events.flatMap { listOf(it.logo1, it.logo2) }.filter { it.startsWith("http") }.distinct()) {
        context.imageLoader.enqueue(ImageRequest.Builder(context).data(url).build())
    }
}
