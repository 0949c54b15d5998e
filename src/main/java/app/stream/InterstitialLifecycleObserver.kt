package app.stream

import android.app.Activity
import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

class InterstitialLifecycleObserver(
    private val stopped: Ref.BooleanRef,
    private val startTime: Long,
    private val finished: Ref.BooleanRef,
    private val observerRef: Ref.ObjectRef<DefaultLifecycleObserver?>,
    private val activity: Activity,
    private val callback: Function0<*>,
    private val owner: LifecycleOwner?
) : DefaultLifecycleObserver {
    /**
     * Acts only after onStop has seen the activity leave, and removes itself first so this runs once. Past 120 s
     * it only sets finished, making later finishShow calls return early.
     */
    override fun onStart(owner: LifecycleOwner) {
        if (!stopped.element) return
        owner.lifecycle.removeObserver(this)
        if (SystemClock.elapsedRealtime() - startTime > 120000L) {
            finished.element = true
            return
        }
        AdManager.finishShow(finished, observerRef, stopped, activity, callback, this.owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        stopped.element = true
    }

    override fun onPause(owner: LifecycleOwner) {}
    override fun onCreate(owner: LifecycleOwner) {}
}
