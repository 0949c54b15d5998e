package app.color

import kotlin.jvm.internal.Lambda
import app.color.q_2
import y4.a_2

    // Case 0 clamps the input to [e, f] and then applies n; otherwise applies k and clamps the result.
    class ConversionFunction(
        private val owner: q_2,
        private val caseIndex: Int
    ) : Lambda<Any>(1), Function1<Any, Any> {
        /**
         * Any caseIndex other than 0 takes the second branch. A value that is not a Number throws
         * ClassCastException.
         */
        override fun invoke(value: Any): Any = when (caseIndex) {
            0 -> owner.n.b(a_2.c0((value as Number).toDouble(), owner.e, owner.f))
            else -> a_2.c0(owner.k.b((value as Number).toDouble()), owner.e, owner.f)
        }
    }
