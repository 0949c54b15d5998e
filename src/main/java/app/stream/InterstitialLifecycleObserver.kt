package app.stream

import android.app.Activity
import android.os.SystemClock
import androidx.lifecycle.e_2
import androidx.lifecycle.w_2
import kotlin.jvm.internal.Ref

class InterstitialLifecycleObserver(
    private val resumed: Ref.BooleanRef,
    private val startTime: Long,
    private val timedOut: Ref.BooleanRef,
    private val observerRef: Ref.ObjectRef<e_2?>,
    private val activity: Activity,
    private val callback: Function0<*>,
    private val owner: w_2?
) : e_2 {
    /**
     * Acts only after d has seen a resume, and removes itself first so this runs once. Past 120 s
     * it only sets timedOut, making later finishShow calls return early.
     */
    override fun b(owner: w_2) {
        if (!resumed.element) return
        owner.getLifecycle().removeObserver(this)
        if (SystemClock.elapsedRealtime() - startTime > 120000L) {
            timedOut.element = true
            return
        }
        AdManager.finishShow(timedOut, observerRef, resumed, activity, callback, this.owner)
    }

    override fun d(owner: w_2) {
        resumed.element = true
    }

    override fun g(owner: w_2) {}
    override fun h(owner: w_2) {}
}
