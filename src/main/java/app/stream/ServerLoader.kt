package app.stream

import androidx.compose.runtime.MutableState
import app.sports.FeedRepository
import app.sports.SportEvent
import app.sports.StreamLink

internal class ServerLoader(
    private val forceReload: Boolean,
    private val silent: Boolean,
    private val event: SportEvent,
    private val loadingFlow: MutableState<Boolean>,
    private val errorFlow: MutableState<String?>,
    private val serversFlow: MutableState<List<StreamLink>>,
) {
    suspend fun run() {
        // A forced reload leaves the loading flag and error alone. It only clears the error on
        // success.
        if (!forceReload) {
            loadingFlow.value = true
            errorFlow.value = null
        }
        if (!silent) {
            // Non-silent loads empty the list first so old servers vanish while loading.
            serversFlow.value = emptyList()
        }
        FeedRepository.fetchLinks(event, silent)
            .onSuccess {
                serversFlow.value = it
                if (forceReload) errorFlow.value = null
            }
            .onFailure {
                // A failure with no message falls back to a fixed text.
                if (!forceReload) errorFlow.value = it.message ?: "Couldn't load servers"
            }
        if (!forceReload) loadingFlow.value = false
    }
}
