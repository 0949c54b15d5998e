/*
 * Base for full-screen ad content that coordinates loading, showing and dismissal through state
 * shared by all instances. currentScreenAd marks the instance on screen. While it is set, loads
 * are refused, saved requests are held in pendingAd, and only that instance reacts to shown,
 * failed and closed callbacks. Dismissal or a show failure clears it and resets the ad; in preload
 * mode it then starts a new load, which first restores any pending ad. Subclasses supply
 * getCooldown in milliseconds, which gates both isReadyToShow and showAd.
 */
package com.velvovik.internal.content.screen

import android.app.Activity
import android.content.Context
import android.util.Log
import callbacks.CallbackTask
import com.applovin.mediation.nativeAds.a_2
import com.velvovik.adapters.exchange.rendering.loading.ActivityHolder
import com.velvovik.adapters.exchange.rendering.mraid.methods.CallbackList
import com.velvovik.internal.JsonBuilder
import com.velvovik.internal.content.AdImpression
import com.velvovik.internal.content.MediationContent
import com.velvovik.internal.main.EventFactory
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.core.AdRequest
import com.velvovik.mediation.core.MediationAd
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.DelayedTask
import com.velvovik.sdk.base.TaskDispatcher
import com.cleversolutions.ads.AdType
import errors.AdError
import launch.LaunchTask
import linked.LinkNode
import logs.AdLogger
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicLong

internal abstract class ScreenContent(
    format: AdFormat,
    casId: String
) : MediationContent(null, ScreenAdUnit(format, casId)) {

    /**
     * These companion fields are shared by every screen content, so interstitial and rewarded
     * instances see the same current ad and session.
     */
    companion object {
        @JvmField
        var currentScreenAd: ScreenContent? = null

        @JvmField
        var sharedSession: DelayedTask? = null

        /**
         * Epoch milliseconds of the last dismissal, set by InterstitialContent.
         */
        @JvmField
        val lastDismissTime = AtomicLong(0L)
    }

    /**
     * Holds an ad saved by a request that completed while this content was on screen; the next
     * loadAd restores it.
     */
    @JvmField
    var pendingAd: MediationAd? = null
    @JvmField
    var lastShownMillis = 0L
    @JvmField
    var isActivityMode = false
    @JvmField
    var activityClass: Class<*>? = null
    @JvmField
    var altActivityClass: Class<*>? = null
    @JvmField
    var loadCallbacks: CallbackList? = null
    @JvmField
    val pendingCallbacks = CallbackList(4, false)

    override fun onAdLoaded(ad: MediationAd) {
        val callbacks = loadCallbacks
        if (callbacks != null &&
            (if (this is InterstitialContent) AdType.Interstitial
            else if (this is RewardedContent) AdType.Rewarded else null) != null
        ) {
            var node = callbacks.first as LinkNode?
            while (node != null) {
                node = node.next as LinkNode?
                // The callback never matches the listener type, so it is only logged
                try {
                    throw ClassCastException()
                } catch (e: Throwable) {
                    Log.e("CAS.AI", "From event", e)
                }
            }
        }
    }

    fun isReadyToShow(): Boolean {
        // An instance that is currently displayed is never reported ready.
        if (currentScreenAd !== this) {
            val loaded = loadedAd
            val ready = loaded != null && !loaded.isExpired
            val cooldown = getCooldown()
            AdLogger.log(this, "Check is loaded: $ready, cooldown: $cooldown", Log.DEBUG)
            // cooldown < 1 means any remaining cooldown, even 1 ms, blocks the show.
            if (ready && cooldown < 1) {
                return true
            }
        }
        return false
    }

    fun showAd(activity: Activity?, fullscreenMode: Boolean) {
        val tracker = ServiceLocator.activityTracker
        // Only a weak reference is kept, so the holder does not keep the activity alive.
        if (activity != null) {
            (tracker.holder as ActivityHolder).activityRef = WeakReference(activity)
        }
        isActivityMode = fullscreenMode
        // The show-request event is sent before the cooldown check, so it is reported even when
        // the show is then refused.
        val event = EventFactory.create(7, unit.reportInfo)
        if (event != null) {
            event.setFormat(unit.adFormat)
            val writer = event.data as JsonBuilder
            writer.key("show_mode")
            writer.stringValue(if (isActivityMode) "A" else "M")
            TaskDispatcher.send(event)
        }
        val cooldown = getCooldown()
        if (cooldown > 0) {
            // Integer division: 20500 ms is logged as 20 seconds.
            AdLogger.log(this, "Ad will be available in ${cooldown / 1000} seconds", Log.DEBUG)
            reportShowFailed(AdError(11, null), null)
            return
        }
        TaskDispatcher.mainQueue.post(0, LaunchTask(3, this, true))
    }

    override fun onAdShown(ad: MediationAd) {
        if (this === currentScreenAd) {
            val impression = impression
            if (impression != null) {
                val shared = sharedSession
                if (shared != null) {
                    // The shared session is finished on the shown callback and cleared, so a later
                    // resetAd does not finish it again.
                    shared.onFinish()
                }
                sharedSession = null
                impression.registerShown(ad, this)
            }
        }
    }

    override fun onAdClicked(ad: MediationAd) {
        // Intentionally empty
    }

    open fun onAdDismissed(ad: MediationAd) {
        // Blocks the screen-ad timeout until 10 s after closing.
        ServiceLocator.screenAdTimeout.allowedAtMillis = System.currentTimeMillis() + 10000L
        // This is cleared before resetAd and loadAd, because resetAd flushes pending callbacks
        // only when no screen ad is current, and loadAd refuses to load while this instance is
        // current.
        currentScreenAd = null
        if (AdLogger.isLoggable(this, Log.DEBUG)) {
            AdLogger.log(this, "${ad.sourceName}: Closed", Log.DEBUG)
        }
        resetAd(false)
        if (preloadMode) {
            loadAd(1, null)
        }
    }

    override fun onRequestSaved(request: AdRequest, ad: MediationAd) {
        // Outside an impression, a saved request takes the normal path.
        if (currentScreenAd !== this) {
            super.onRequestSaved(request, ad)
            return
        }
        pendingAd = ad
        if (AdLogger.isLoggable(this, Log.VERBOSE)) {
            AdLogger.log(this, "${ad.sourceName}: Saved as pending content during impression", Log.VERBOSE)
        }
    }

    override fun onAdFailed(ad: MediationAd, error: AdError) {
        // Failures for content that is not on screen are ignored.
        if (this !== currentScreenAd) return
        currentScreenAd = null
        resetAd(false)
        reportShowFailed(error, ad)
        if (preloadMode) {
            loadAd(1, null)
        }
    }

    override fun onLoadFailed(error: AdError) {
        val callbacks = loadCallbacks
        if (callbacks != null) {
            var node = callbacks.first as LinkNode?
            if (node != null &&
                (if (this is InterstitialContent) AdType.Interstitial
                else if (this is RewardedContent) AdType.Rewarded else null) != null
            ) {
                while (node != null) {
                    node = node.next as LinkNode?
                    // The callback never matches the listener type, so it is only logged
                    try {
                        throw ClassCastException()
                    } catch (e: Throwable) {
                        Log.e("CAS.AI", "From event", e)
                    }
                }
            }
        }
    }

    override fun onImpression(impression: AdImpression) {
        // Intentionally empty
    }

    override fun resetAd(keepListeners: Boolean) {
        val shared = sharedSession
        if (shared != null ) {
            shared.onFinish()
        }
        sharedSession = null
        super.resetAd(keepListeners)
        // Pending callbacks are posted only on a full reset with nothing on screen.
        if (!keepListeners && currentScreenAd == null && pendingCallbacks.first as LinkNode? != null) {
            TaskDispatcher.postOnMain(a_2(this, 21))
        }
    }

    override fun onAdClosedByUser(ad: MediationAd) {
        if (this !== currentScreenAd) return
        val shown = impression
        // The close task runs 100 ms later, unless the impression already has flag 16.
        if (shown == null || !shown.hasFlag(16)) {
            TaskDispatcher.mainQueue.post(100, CallbackTask(14, this, ad))
        }
    }

    override fun loadAd(loadOptions: Int, context: Context?) {
        // The checks run in this order: on screen, refuse with error 12; a valid ad already
        // loaded, replay onAdLoaded; a pending ad, restore it; otherwise start a real load.
        if (currentScreenAd === this) {
            AdLogger.log(
                this,
                "Ad load requested, but a screen ad is still being displayed." +
                        " Please wait for the screen ad to be dismissed before loading a new one.",
                Log.WARN
            )
            val error = AdError(12, "Ad load requested, but a screen ad is still being displayed")
            TaskDispatcher.post(CallbackTask(17, this, error))
            return
        }
        val loaded = loadedAd
        if (loaded != null && !loaded.isExpired) {
            AdLogger.log(this, "Ad load requested, but an ad is already ready to be shown.", Log.DEBUG)
            onAdLoaded(loaded)
            return
        }
        val pending = pendingAd
        if (pending != null) {
            pendingAd = null
            if (AdLogger.isLoggable(this, Log.VERBOSE)) {
                AdLogger.log(this, "${pending.sourceName}: Restore as pending content", Log.VERBOSE)
            }
            // This instance is no longer current here, so onRequestSaved passes the ad to super,
            // with the unit as the request.
            onRequestSaved(unit, pending)
            return
        }
        super.loadAd(loadOptions, context)
    }

    fun reportShowFailed(error: AdError, showingAd: MediationAd?) {
        val message = "Show Failed: $error"
        if (showingAd != null) {
            if (AdLogger.isLoggable(this, Log.ERROR)) {
                AdLogger.log(this, showingAd.sourceName + ": " + message, Log.ERROR)
            }
        } else {
            AdLogger.log(this, message, Log.ERROR)
        }
        val event = EventFactory.create(8, unit.reportInfo)
        if (event != null) {
            val writer = event.data as JsonBuilder
            writer.key("error_code")
            writer.intValue(error.code)
            val showMode = if (isActivityMode) "A" else "M"
            writer.key("show_mode")
            writer.stringValue(showMode)
            val impression = impression
            // The impression is attached only when both the failing ad and an impression exist;
            // otherwise the event carries only the unit's format.
            if (showingAd != null && impression != null) {
                event.setImpression(impression, null)
            } else {
                event.setFormat(unit.adFormat)
            }
            TaskDispatcher.send(event)
        }
    }
}
