package app.stream

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadCoroutine(private val context: Context, private val loading: MutableState<Boolean>, private val source: MutableState<NetworkStatus>, private val done: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        loading.value = true
        // Loading runs on the IO dispatcher; the state writes below resume on the caller's
        // context.
        val loadedSource = withContext(Dispatchers.IO) {
            (NetworkStatusSuspend(context, null) as suspend CoroutineScope.() -> NetworkStatus)(this)
        }
        // Source is set before done turns true, so anyone observing done sees the loaded source.
        source.value = loadedSource
        loading.value = false
        done.value = true
    }
}
