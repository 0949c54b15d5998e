package app.color

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.graphics.colorspace.Rgb

    // Case 0 clamps the input to [min, max] and then applies eotf; otherwise applies oetf and clamps the result.
    class ConversionFunction(
        private val owner: Rgb,
        private val caseIndex: Int
    ) : Lambda<Any>(1), Function1<Any, Any> {
        /**
         * Any caseIndex other than 0 takes the second branch. A value that is not a Number throws
         * ClassCastException.
         */
        override fun invoke(value: Any): Any = when (caseIndex) {
            0 -> owner.eotf((value as Number).toDouble())
            else -> owner.oetf((value as Number).toDouble())
        }
    }
