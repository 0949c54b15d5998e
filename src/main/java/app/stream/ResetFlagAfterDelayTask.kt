/*
 * Clears a true flag after 20 seconds; a false flag returns at once.
 */
package app.stream

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** 标志为真时 20s 后自动清除 **/
object ResetFlagAfterDelayTask {
    suspend fun run(flag:MutableState<Boolean>) {
        if (flag.value) {
            delay(20_000)
            flag.value = false
        }
    }
}
