/*
 * Runs a one-off network status check as a coroutine body. The work moves to the IO dispatcher,
 * and progress is published through the checking, status and checked Compose states.
 */
package app.stream

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadCoroutine(private val context: Context, private val checking: MutableState<Boolean>, private val status: MutableState<NetworkStatus>, private val checked: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // checking stays true from before the IO work until the result has been stored.
        checking.value = true
        val loadedStatus = withContext(Dispatchers.IO) {
            (NetworkStatusSuspend(context, null) as suspend CoroutineScope.() -> NetworkStatus)(this)
        }
        // Status is set before checked turns true, so anyone observing checked sees the loaded status.
        status.value = loadedStatus
        checking.value = false
        checked.value = true
    }
}
