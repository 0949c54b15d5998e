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
    private val loadingFlow: MutableState<Boolean>,
    private val itemsFlow: MutableState<List<SportEvent>>,
    private val configFlow: MutableState<AppConfig>,
    private val errorFlow: MutableState<String?>,
    private val appContext: Context,
    private val staleFlow: MutableState<Map<String, EventScore>>,
    private val selectedFlow: MutableState<SportEvent?>,
    private val statusFlow: MutableState<String>,
    private val serversFlow: MutableState<Job?>,
) {
    /**
     * Fetches on the IO dispatcher, then publishes the result to the state holders.
     */
    suspend fun run(scope: CoroutineScope) {
        // Forced refreshes never raise the loading flag, but it is always cleared at the end.
        if (!force) {
            loadingFlow.value = true
        }
        val k1 = withContext(Dispatchers.IO) {
            FeedConfigLoader.load()
        }
        if (k1 is OkResult) {
            val eventsData = k1.events
            itemsFlow.value = eventsData
            val event = k1.config
            configFlow.value = event
            errorFlow.value = null
            // Learning team logos and prefetching logos run in the background on Default, after
            // the state is updated.
            scope.launch(Dispatchers.Default) {
                LearnedStore(eventsData).save()
            }
            scope.launch(Dispatchers.Default) {
                prefetchLogos(appContext, eventsData)
            }
            // Scores are reset only when the config makes them visible.
            if (event.scoreVisible) {
                scope.launch {
                    MapLoader(k1, staleFlow).run()
                }
            }
            // Keep the selection pointing at the refreshed copy of the same event.
            val programme = selectedFlow.value
            // If the event is no longer in the feed, the selection becomes null.
            selectedFlow.value = if (programme != null) eventsData.firstOrNull { it.id == programme.id } else null
        } else if (k1 is ErrorResult) {
            errorFlow.value = k1.message
            // On error, the current items and config are kept.
            statusFlow.value = ""
        } else {
            throw NoWhenBranchMatchedException()
        }

        loadingFlow.value = false
        // Servers are reset to null after every fetch, whether it succeeded or failed.
        serversFlow.value = null
    }
}

/** Warms the image caches with the events' team logos. */
fun prefetchLogos(context: Context, events: List<SportEvent>) {
    for (url in events.flatMap { listOf(it.logo1, it.logo2) }.filter { it.startsWith("http") }.distinct()) {
        context.imageLoader.enqueue(ImageRequest.Builder(context).data(url).build())
    }
}
