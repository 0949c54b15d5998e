/*
 * A hand-built continuation whose suspend step stores the resumed result, marks label and
 * reflectively calls awaitStarted in Coil's lifecycle utilities, passing itself as the
 * continuation; the suppressions allow subclassing the internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.media

import androidx.lifecycle.Lifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Continuation that re-enters [Lifecycle.awaitStarted] when resumed.
 */
class SuspendCallContinuation(
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var lifecycle: Lifecycle? = null
    var observer: Ref.ObjectRef<*>? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stored before Lifecycle.awaitStarted runs so the call sees this result.
        this.result = result
        // Only the sign bit is ORed in, so the lower label bits are kept.
        this.label = this.label or Int.MIN_VALUE
        val res = Class.forName("coil.util.-Lifecycles").getMethod("awaitStarted", Lifecycle::class.java, Continuation::class.java).invoke(null, null, this)
        return res
    }
}
