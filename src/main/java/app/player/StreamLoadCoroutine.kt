package app.player

import app.sports.StreamLink
import com.dravorio.escape.labg.save.player.PlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

// Resolves the stream on the IO dispatcher, then falls back to waiting up to 25 s;
// publishes the result, or sets the loading flag when nothing was found.
fun StreamLoadCoroutine(activity: PlayerActivity, source: StreamLink): suspend CoroutineScope.() -> Unit = {
    val resolved = withContext(Dispatchers.IO) { resolveTokenStream(source) } ?: withTimeoutOrNull(25_000) {
        // Only reached when resolveTokenStream returns null. A timeout after 25 s also yields null.
        sniffPageStream(activity, source)
    }
    if (resolved != null) {
        activity.pendingStream.value = resolved
    } else {
        // The flag is set true when both attempts produce nothing.
        activity.loading.value = true
    }
}
