package app.coroutines

import kotlinx.coroutines.CoroutineScope

// Builds a coroutine block that ignores its scope and runs block with the captured value.
fun <T, R> SuspendInvoker(
    block: suspend (T) -> R,
    value: T): suspend CoroutineScope.() -> R {
    // Every call reruns block with the same value; results aren't cached.
    return { block(value) }
}
