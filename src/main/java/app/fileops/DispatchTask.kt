/*
 * Wraps one deferred call as a Runnable: four untyped argument slots and an integer selector are
 * captured at construction, and run() casts the slots to the types the chosen branch expects and
 * passes them on. Slot order is not fixed across branches, so the caller must put each argument in
 * the slot that branch reads, and a wrong type shows up only as a ClassCastException when run()
 * executes. Most branches forward all four values to one static function. Branches 20 to 23 hold
 * their own logic: they build ad views, check expand state and report load success or failure to
 * mediation callbacks. Any type other than 0 to 28 falls through to the final else branch.
 */
package app.fileops

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.g1_2
import com.applovin.impl.h2_2
import com.applovin.impl.i2_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.r2_2
import com.applovin.impl.s1_2
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.x2_2
import com.applovin.mediation.adapter.MaxAdapterError
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinSdkUtils
import com.velvovik.mediation.core.MediationBannerAd
import com.velvovik.sdk.AdFormat
import com.google.android.gms.ads.mediation.MediationAdCallback
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.ump.FormError
import com.inmobi.media.Ha
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.Ba
import com.ironsource.J2_2
import com.ironsource.Sc
import com.ironsource.V0_2
import com.ironsource.Va
import com.ironsource.adapters.inmobi.InMobiAdapter
import com.ironsource.adapters.inmobi.InMobiInitListener
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.d3_2
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.unity3d.mediation.rewarded.LevelPlayReward
import com.vungle.ads.internal.w2_2
import com.ysocorp.ysonetwork.YNManager
import com.ysocorp.ysonetwork.enums.YNEnumPlacementType

import io.appmetrica.analytics.impl.I0_2

import callbacks.ExpandCallback
import expand.ExpandController
import handlers.ExpandRequestHandler
import listeners.TaskListener
import logging.LogHelper
import tasks.ExpandTask

import java.io.File

import org.json.JSONObject

/**
 * Runs one of several deferred calls, selected by [type], with the captured arguments.
 */
class DispatchTask(
    @JvmField val primary: Any?,
    @JvmField val extra: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val type: Int
) : Runnable {

    /**
     * Fixes type to 1 and stores the arguments as primary, extra, secondary, tertiary, so the
     * listener passed fourth lands in the second slot; branch 1 reads the slots back in that same
     * mapping.
     */
    constructor(primary: w2_2, secondary: Context, tertiary: String, extra: TaskListener) :
            this(primary, extra, secondary, tertiary, 1)

    /**
     * Returns nothing; exceptions thrown by the forwarding branches propagate to whatever thread
     * runs this task, while branches 20 to 23 catch their own.
     */
    override fun run() {
        when (type) {
            // Only the event's code is passed to the controller, not the event object itself.
            0 -> {
                val event = primary as DispatchEvent
                val controller = extra as DispatchController
                val listener = secondary as DispatchListener
                val result = tertiary as DispatchResult
                controller.handle(event.code, listener, result)
            }

            1 -> {
                w2_2.a(
                    primary as w2_2,
                    secondary as Context,
                    tertiary as String,
                    extra as TaskListener
                )
            }
            2 -> {
                InMobiAdapter.e(
                    primary as Context, extra as String, secondary as InMobiAdapter?,
                    tertiary as InMobiInitListener?
                )
            }

            // Branches 3 and 4 call functions with the same name but different argument orders;
            // Kotlin picks the overload from the static types, so a File first selects branch 4's
            // target.
            3 -> {
                com.vungle.ads.internal.load.c_2.a(
                    primary as com.vungle.ads.internal.downloader.k?,
                    extra as com.vungle.ads.internal.load.g_2?,
                    secondary as com.vungle.ads.internal.load.c_2,
                    tertiary as com.vungle.ads.internal.downloader.b_2?
                )
            }

            4 -> {
                com.vungle.ads.internal.load.c_2.a(
                    primary as File?,
                    extra as com.vungle.ads.internal.load.c_2,
                    secondary as com.vungle.ads.internal.downloader.k?,
                    tertiary as com.vungle.ads.internal.load.g_2?
                )
            }

            5 -> {
                IronSourceNativeAdAdapter.a(
                    primary as IronSourceNativeAdAdapter, extra as JSONObject,
                    secondary as NativeAdSmashListener, tertiary as String
                )
            }

            6 -> {
                LevelPlayNativeAd.b(
                    primary as LevelPlayNativeAd, extra as AdapterNativeAdData,
                    secondary as AdapterNativeAdViewBinder, tertiary as AdInfo
                )
            }

            // Branches 7 and 8 both call g1_2 with an Activity and a Uri, and differ only in the
            // second argument's type and in the function used.
            7 -> {
                g1_2.c(
                    primary as g1_2, extra as AppLovinNativeAdImpl, secondary as Activity,
                    tertiary as Uri
                )
            }

            8 -> {
                g1_2.d(
                    primary as g1_2, extra as com.applovin.impl.adview.a_2, secondary as Activity,
                    tertiary as Uri
                )
            }

            9 -> {
                i2_2.a(
                    primary as i2_2, extra as String, secondary as h2_2,
                    tertiary as JSONObject
                )
            }

            10 -> {
                com.applovin.impl.j_2.a(
                    primary as com.applovin.impl.j_2, extra as com.applovin.impl.j_2.b_2?, secondary as String,
                    tertiary as String
                )
            }

            11 -> {
                MaxFullscreenAdImpl.r(
                    primary as MaxFullscreenAdImpl,
                    extra as Activity,
                    secondary as Context,
                    tertiary as com.applovin.impl.i_2
                )
            }

            12 -> {
                MaxFullscreenAdImpl.m(primary as MaxFullscreenAdImpl, extra as String, secondary as String, tertiary as Activity)
            }

            // This branch passes secondary and tertiary ahead of primary and extra, so its slots
            // are filled in a different order from most other branches.
            13 -> {
                com.applovin.impl.privacy.cmp.a_2.f(
                    secondary as com.applovin.impl.m0_2,
                    tertiary as com.applovin.impl.privacy.cmp.a_2.a_3,
                    primary as com.applovin.impl.privacy.cmp.a_2,
                    extra as FormError
                )
            }

            // The ViewGroup comes from extra but is passed last.
            14 -> {
                r2_2.c(
                    primary as r2_2, secondary as Activity, tertiary as AppLovinFullscreenAdViewObserver,
                    extra as ViewGroup
                )
            }

            15 -> s1_2.e(primary as s1_2, extra as String, secondary as String, tertiary as Throwable)
            16 -> {
                // The Map casts are unchecked: generics are erased at run time, so only the Map
                // type is verified, not the key or value types.
                EventServiceImpl.b(primary as EventServiceImpl, extra as String, secondary as Map<String, Any>, tertiary as Map<String, Any>)
            }

            17 -> {
                com.applovin.impl.sdk.d_2.b(
                    primary as com.applovin.impl.sdk.d_2, extra as File, secondary as com.applovin.impl.sdk.d_2.c_2,
                    tertiary as com.applovin.impl.sdk.d_2.a_2
                )
            }

            // Here a String comes first and the ImageView third, unlike the receiver-first pattern
            // of most branches.
            18 -> {
                ImageViewUtils.b(
                    primary as String, extra as com.applovin.impl.sdk.l_2, secondary as ImageView,
                    tertiary as Uri
                )
            }

            19 -> {
                x2_2.q(
                    primary as AppLovinAdViewEventListener,
                    extra as AppLovinAd,
                    secondary as AppLovinAdView,
                    tertiary as AppLovinAdViewDisplayErrorCode
                )
            }

            // Builds a banner view from a mediation ad and reports it, with its size in dp, to the
            // MAX adapter listener.
            20 -> {
                val ad = primary as com.velvovik.mediation.core.a_2
                val mediation = extra as com.velvovik.mediation.core.n_2
                val listener = secondary as com.velvovik.adapters.applovin.core.b_2
                val maxListener = tertiary as MaxAdViewAdapterListener
                try {
                    // createView may throw; the catch below turns any Throwable into a load
                    // failure.
                    val view = (ad as MediationBannerAd).createView(mediation, listener)
                    val params = view.layoutParams
                    val width: Int
                    val height: Int
                    // Pixel layout sizes are converted to dp, e.g. 640 by 100 px at density 2.0
                    // gives 320 by 50 dp; if params are null or either size is not positive, as
                    // with MATCH_PARENT (-1) or WRAP_CONTENT (-2), the fallback is used.
                    if (params != null && params.width > 0 && params.height > 0) {
                        width = AppLovinSdkUtils.pxToDp(view.context, params.width)
                        height = AppLovinSdkUtils.pxToDp(view.context, params.height)
                    } else {
                        // The fallback sizes are taken as they are, without any px-to-dp
                        // conversion.
                        width = (mediation as com.velvovik.internal.content.banner.b_2).r.a
                        height = (mediation as com.velvovik.internal.content.banner.b_2).r.b
                    }
                    // The view is made visible before it is handed to the listener.
                    if (view.visibility != View.VISIBLE) {
                        view.visibility = View.VISIBLE
                    }

                    // Prepare extra parameters
                    val extraParams = Bundle(3).apply {
                        // The keys ad_width and ad_height carry the dp values chosen above.
                        putInt("ad_width", width)
                        putInt("ad_height", height)
                        // creative_id is added only when it is non-null, so the bundle holds two
                        // or three entries.
                        ad.creativeId?.let { putString("creative_id", it) }
                    }
                    maxListener.onAdViewAdLoaded(view, extraParams)
                } catch (e: Throwable) {
                    // The stack trace is logged only if the listener's logger accepts ERROR level.
                    if (LogHelper.isLoggable(listener, Log.ERROR)) {
                        LogHelper.log(listener, ad.sourceName + ": Create ad view failed "
                            + Log.getStackTraceString(e), Log.ERROR)
                    }
                    // The failure goes through listener.g and not through the tertiary listener;
                    // the safe call skips it when g is null.
                    val error = MaxAdapterError.INTERNAL_ERROR
                    (listener.g as MaxAdViewAdapterListener?)?.onAdViewAdLoadFailed(error)
                    // The ad is destroyed after the failure has been reported.
                    ad.destroy()
                }
            }

            // Starts an MRAID expand for a web ad view, using params.b as the expand parameter.
            21 -> {
                val view = extra as View
                val params = secondary as com.velvovik.adapters.exchange.rendering.models.internal.a_2
                val response = tertiary as com.velvovik.adapters.exchange.rendering.mraid.methods.e_2
                val listener = primary as ExpandRequestHandler
                try {
                    com.velvovik.adapters.exchange.e_2.b(
                        2,
                        "zu", "mraidExpand"
                    )

                    val adView = view as com.velvovik.adapters.exchange.rendering.views.webview.i_2
                    // View.post queues this work on the view's UI thread, so it runs after this
                    // branch returns.
                    adView.post(com.applovin.mediation.nativeAds.a_2(adView, params.b))
                    val exchangeAd = listener.expandController as ExpandController
                    val expandParam = params.b
                    // The handler and response are wrapped in a callback, and that callback is
                    // wrapped in a task, which the MRAID controller receives along with the expand
                    // parameter.
                    val expandCallback = ExpandCallback(24, listener, response)
                    val expandTask = ExpandTask(25, exchangeAd, expandCallback)
                    (exchangeAd.mraidController as com.velvovik.adapters.exchange.rendering.views.webview.mraid.b_2)
                        .e(expandParam, expandTask)
                } catch (e: Exception) {
                    // Failures are only logged with a prefix; nothing is rethrown to the caller.
                    com.applovin.impl.V_2.u(e, StringBuilder("mraidExpand failed at displayViewInInterstitial: "), "zu")
                }
            }

            // Expands the ad only when the MRAID container is in a state that allows it.
            22 -> {
                val exchangeAd = primary as ExpandController
                val activity = secondary as Context
                val response = tertiary as ExpandCallback
                // This cast sits outside the try, so a wrong type propagates instead of being
                // logged.
                val mraid =
                    exchangeAd.mraidController as com.velvovik.adapters.exchange.rendering.views.webview.mraid.b_2
                // A null value leaves the container's existing expandParam unchanged.
                val expandParam = extra as String?
                try {
                    val container = mraid.g
                    // Expand goes ahead only for a non-empty state other than loading, hidden or
                    // expanded; for example "default" passes, while "expanded" returns early,
                    // which blocks a second expand.
                    val viewState = container.state as String?
                    if (TextUtils.isEmpty(viewState) || viewState == "loading" || viewState == "hidden"
                        || viewState == "expanded"
                    ) {
                        com.velvovik.adapters.exchange.e_2.b(
                            2,
                            "zw",
                            "handleExpand: Skipping. Wrong container state: $viewState"
                        )
                        // This return exits run() entirely, and no work after the state check is
                        // done.
                        return
                    }
                    // The web view's layout params are stored on the controller before expand is
                    // called, so the saved value is the one in place before the expand.
                    mraid.l =
                        (exchangeAd.webView as com.velvovik.adapters.exchange.rendering.views.webview.i_2).getLayoutParams()
                    if (expandParam != null) {
                        container.expandParam = expandParam
                    }
                    exchangeAd.expand(activity, response)
                } catch (ex: Exception) {
                    com.applovin.impl.V_2.u(ex, StringBuilder("Expand failed: "), "zw")
                }
            }

            // Reports a loaded mediation ad to a Google load callback, either as a banner view, a
            // native wrapper or the plain wrapper.
            23 -> {
                val callback = tertiary as MediationAdLoadCallback<Any, MediationAdCallback>
                val adapter = primary as com.velvovik.adapters.google.core.c_2
                // The debug flag is read before the try, so the load message is logged only in
                // debug mode.
                val isDebug = com.velvovik.internal.services.k.l()
                val wrapper = secondary as com.velvovik.adapters.google.wrapper.d_2
                // The ad is read before the try so that the catch block can log its source name
                // and destroy it.
                val mediationAd = wrapper.c
                if (isDebug && LogHelper.isLoggable(adapter, Log.DEBUG)) {
                    LogHelper.log(adapter, mediationAd.sourceName
                        + ": (D) Loaded ad content", Log.DEBUG)
                }
                try {
                    val isAdView = adapter.c.isAdView()
                    val request = extra as com.velvovik.internal.content.nativead.c_2
                    // Ad-view formats get a created, visible banner view; NATIVE requests get a
                    // new b_2 wrapper; all other formats pass the wrapper unchanged. Each path
                    // returns the callback from onSuccess.
                    val adCallback: MediationAdCallback? = if (isAdView) {
                        val view = (mediationAd as MediationBannerAd)
                            .createView(request as com.velvovik.mediation.core.n_2, wrapper)
                        if (view.visibility != View.VISIBLE) {
                            view.visibility = View.VISIBLE
                        }
                        // The view is assigned to the wrapper before onSuccess is called.
                        wrapper.f = view
                        callback.onSuccess(wrapper)
                    } else if (request.h === AdFormat.NATIVE) {
                        callback.onSuccess(
                            com.velvovik.adapters.google.wrapper.b_2(
                                com.velvovik.internal.services.k.e.s(),
                                wrapper
                            )
                        )
                    } else {
                        callback.onSuccess(wrapper)
                    }
                    // The MediationAdCallback returned by onSuccess is stored on the wrapper; if
                    // it is null, !! throws and control moves to the catch below.
                    wrapper.e = adCallback!!
                } catch (e: Throwable) {
                    if (LogHelper.isLoggable(adapter, Log.ERROR)) {
                        LogHelper.log(adapter, mediationAd
                            .sourceName + ": Create ad wrapper failed "
                                + Log.getStackTraceString(e), Log.ERROR)
                    }
                    // Failure is reported with the fixed error a_2.c, and then the ad is
                    // destroyed.
                    callback.onFailure(com.velvovik.adapters.google.core.a_2.c)
                    mediationAd.destroy()
                }
            }
            24 -> {
                Ha.a(primary as Ha, extra as String, secondary as String, tertiary as String)
            }
            // Same receiver-less pattern as branch 2: a Context first, then a listener, a String
            // and a JSONObject.
            25 -> {
                InMobiSdk.a(
                    primary as Context,
                    extra as SdkInitializationListener,
                    secondary as String,
                    tertiary as JSONObject
                )
            }
            26 -> {
                Ba.c(
                    primary as Ba, extra as J2_2, secondary as d3_2,
                    tertiary as Long
                )
            }
            // The receiver is an Sc, passed to a static function on Va along with the reward.
            27 -> {
                Va.f(
                    primary as Sc, extra as LevelPlayReward,
                    secondary as String, tertiary as V0_2.a_2
                )
            }
            28 -> {
                YNManager.e(
                    primary as Activity, extra as YNManager.YNRequest,
                    secondary as YNEnumPlacementType, tertiary as String
                )
            }
            else -> I0_2.a(primary as I0_2, extra as String, secondary as String, tertiary as String)
        }
    }
}
