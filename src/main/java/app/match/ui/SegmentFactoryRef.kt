@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.match.ui

import I9.l_2
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.sync.SemaphoreSegment

/** Function reference to `createSegment`: builds a semaphore segment with the given id and predecessor and no pointers. */
class SegmentFactoryRef(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Long, SemaphoreSegment?) -> SemaphoreSegment {

    /**
     * The third argument is always 0. prev may be null, so a segment can be built with no
     * predecessor.
     */
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment {
        return SemaphoreSegment(id, prev, 0)
    }

    companion object {
        /**
         * The descriptor must match createSegment exactly. J is the Long id, and arity 2 matches
         * the two parameters.
         */
        @JvmField
        val CREATE_SEGMENT = SegmentFactoryRef(
            2,
            l_2::class.java,
            "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
            1,
        )
    }
}
