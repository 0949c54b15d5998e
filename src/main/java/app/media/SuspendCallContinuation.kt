@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.media

import Z5.b_2
import androidx.lifecycle.p_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.A_2

/**
 * Continuation that re-enters [b_2.j] when resumed.
 */
class SuspendCallContinuation(
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var __invoked__: p_2? = null
    var __fqNames__: A_2? = null
    var __result__: Result<Any?> = Result.success(null)
    var label = 0

    override fun invokeSuspend(__result: Result<Any?>): Any? {
        // Stored before b_2.j runs so the call sees this result.
        this.__result__ = __result
        // Setting only the sign bit keeps the lower bits of label, so 1 becomes -2147483647.
        this.label = this.label or Int.MIN_VALUE
        val res = b_2.j(null, this)
        return res
    }
}
