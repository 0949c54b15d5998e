package app.stream

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.velvovik.internal.content.screen.InterstitialContent
import kotlin.jvm.internal.Ref

object AdManager {
    /**
     * Minimum seconds between interstitials; also handed to the ad content as localMinInterval.
     */
    const val MIN_AD_GAP = 4

    var casId = ""
    var initialized = false
    /** Set once the activity callbacks and the process observer are registered. */
    var lifecycleRegistered = false
    var interstitialHolder: Y0.x_2? = null
    var backgroundedAt = 0L
    val mainHandler = Handler(Looper.getMainLooper())
    val adReady: MutableState<Boolean> = mutableStateOf(false)
    var lastShownTime = 0L
    val adStatus: MutableState<String> = mutableStateOf("not started")
    var shownCount = 0
    var currentActivity: Activity? = null

    fun isAdReady() = adReady.value

    fun preloadInterstitial(activity: Activity) {
        // Nothing loads unless ConfigLists.adsEnabled is true; the holder is created once and
        // then reused.
        if (!ConfigLists.adsEnabled) return
        runCatching {
            ((interstitialHolder ?: Y0.x_2(casId).also { interstitialHolder = it }).c as InterstitialContent).apply {
                preloadMode = true
                localMinInterval = MIN_AD_GAP
                loadAd(0, activity)
            }
        }.onFailure { Log.w("StreamApp", "interstitial preload error") }
    }

    fun showInterstitial(activity: Activity, callback: Function0<Unit>) {
        // Every early exit still runs the callback, so the caller carries on without an ad.
        if (!ConfigLists.adsEnabled) { callback(); return }
        if (!isAdReady()) {
            callback()
            return
        }
        // With a 4 s gap, a call 3,500 ms after the last show skips the ad.
        if (System.currentTimeMillis() - lastShownTime < MIN_AD_GAP * 1000L) {
            callback()
            return
        }
        val content = interstitialHolder?.c as InterstitialContent?
        if (content?.isReadyToShow() != true) {
            preloadInterstitial(activity)
            callback()
            return
        }
        // Activities that are not lifecycle owners get no observer and finish only through the 2 s
        // delayed call.
        val owner = activity as? LifecycleOwner
        val stopped = Ref.BooleanRef()
        val finished = Ref.BooleanRef()
        val observerRef = Ref.ObjectRef<DefaultLifecycleObserver?>()
        val startTime = SystemClock.elapsedRealtime()
        if (owner != null) {
            InterstitialLifecycleObserver(stopped, startTime, finished, observerRef, activity, callback, owner).also {
                observerRef.element = it
                owner.lifecycle.addObserver(it)
            }
        }
        runCatching {
            content.showAd(activity, false)
        }.onFailure {
            Log.w("StreamApp", "interstitial show error")
            finishShow(finished, observerRef, stopped, activity, callback, owner)
            return
        }
        // Fallback that finishes 2 s after the show request if the activity has not left for the ad
        // (no stop seen); once it has, the observer finishes on return. The guard in finishShow
        // makes whichever path comes later a no-op.
        mainHandler.postDelayed({
            if (!stopped.element) finishShow(finished, observerRef, stopped, activity, callback, owner)
        }, 2000L)
    }

    /**
     * finished makes this run at most once per show, whether the observer, the delayed call or a
     * show failure gets here first.
     */
    fun finishShow(finished: Ref.BooleanRef, observerRef: Ref.ObjectRef<DefaultLifecycleObserver?>, stopped: Ref.BooleanRef, activity: Activity, callback: Function0<*>, owner: LifecycleOwner?) {
        if (finished.element) return
        finished.element = true
        val observer = observerRef.element
        if (observer != null && owner != null) {
            owner.lifecycle.removeObserver(observer)
        }
        lastShownTime = System.currentTimeMillis()
        // Counted only when the activity stopped after the show started.
        if (stopped.element) shownCount++
        preloadInterstitial(activity)
        callback()
    }
}
