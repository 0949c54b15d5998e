package app.player

import app.sports.StreamLink
import com.dravorio.escape.labg.save.player.PlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

// Waits up to 25 s for the fallback result; publishes it, or sets the loading flag when nothing was found.
fun FallbackLoadCoroutine(activity: PlayerActivity, source: StreamLink): suspend CoroutineScope.() -> Unit = {
    val fallback = withTimeoutOrNull(25_000) { sniffPageStream(activity, source) }
    if (fallback != null) {
        // resolveTokenStream is never tried here. A timeout and an empty result both end in the loading
        // flag.
        activity.pendingStream.value = fallback
    } else {
        activity.loading.value = true
    }
}
