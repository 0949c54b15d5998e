package app.sports.ui

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import com.cleversolutions.ads.android.CASBannerView as HostedView
import androidx.compose.runtime.DisposableEffectScope

class ContextLambda(
    val view: HostedView,
    val mode: Int,
) : Function1<Any?, Any?> {

    /** Mode 0 builds the dispose handle for the hosted view; other modes return the view itself. */
    override fun invoke(arg: Any?): Any? {
        when (mode) {
            0 -> {
                // The handle ties the hosted view to the effect scope so it can be released when
                // the scope leaves.
                val scope = arg as DisposableEffectScope
                return DisposeHandle(scope, view)
            }

            else -> {
                // Throws ClassCastException if arg isn't a Context; the value itself is unused.
                arg as Context
                return view
            }
        }
    }
}

/** The onDispose result of the banner's DisposableEffect: destroys the hosted view when the effect leaves. */
class DisposeHandle(val scope: DisposableEffectScope, val view: HostedView) : DisposableEffectResult {
    override fun dispose() {
        view.destroy()
    }
}
