/*
 * Loads one event's stream links from FeedRepository into Compose state. A forced reload leaves
 * the loading flag and any error alone: a success clears the error, and a failure is not reported.
 * When silent is set, the current links stay on screen during the fetch.
 */
package app.stream

import androidx.compose.runtime.MutableState
import app.sports.FeedRepository
import app.sports.SportEvent
import app.sports.StreamLink

internal class ServerLoader(
    private val forceReload: Boolean,
    private val silent: Boolean,
    private val event: SportEvent,
    private val streamsLoading: MutableState<Boolean>,
    private val streamError: MutableState<String?>,
    private val streams: MutableState<List<StreamLink>>,
) {
    suspend fun run() {
        if (!forceReload) {
            streamsLoading.value = true
            streamError.value = null
        }
        if (!silent) {
            streams.value = emptyList()
        }
        FeedRepository.fetchLinks(event, silent)
            .onSuccess {
                streams.value = it
                if (forceReload) streamError.value = null
            }
            .onFailure {
                // A failure without a message shows the fallback text.
                if (!forceReload) streamError.value = it.message ?: "Couldn't load servers"
            }
        if (!forceReload) streamsLoading.value = false
    }
}
