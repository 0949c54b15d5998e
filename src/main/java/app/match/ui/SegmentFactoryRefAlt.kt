/*
 * Behaves exactly like SegmentFactoryRef: a reference to createSegment whose invoke returns a new
 * SemaphoreSegment for each id and predecessor passed. Its own companion holds one shared
 * instance, separate from SegmentFactoryRef's.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.match.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.sync.SemaphoreSegment

/** Function reference to `createSegment`: builds a semaphore segment with the given id and predecessor and no pointers. */
class SegmentFactoryRefAlt(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Long, SemaphoreSegment?) -> Any? {

    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment {
        return SemaphoreSegment(id, prev, 0)
    }

    companion object {
        /**
         * The owner class is looked up by name when this companion first loads, and the arity of 2
         * matches invoke's two parameters.
         */
        @JvmField
        val CREATE_SEGMENT_ALT = SegmentFactoryRefAlt(
            2,
            Class.forName("kotlinx.coroutines.sync.SemaphoreKt"),
            "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
            1,
        )
    }
}
