/*
 * Wraps the coroutines library's createSegment as a function reference, so it can be passed where
 * a (Long, SemaphoreSegment?) -> Any? is expected. Each invoke builds a fresh segment linked to
 * the given predecessor and never reuses one, so invoke results are never shared between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.match.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.sync.SemaphoreSegment

/** Function reference to `createSegment`: builds a semaphore segment with the given id and predecessor and no pointers. */
class SegmentFactoryRef(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Long, SemaphoreSegment?) -> Any? {

    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment {
        return SemaphoreSegment(id, prev, 0)
    }

    companion object {
        /**
         * Class.forName runs once, when the companion is first loaded, and a missing class makes
         * that loading fail.
         */
        @JvmField
        val CREATE_SEGMENT = SegmentFactoryRef(
            2,
            Class.forName("kotlinx.coroutines.sync.SemaphoreKt"),
            "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
            1,
        )
    }
}
