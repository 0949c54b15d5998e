/*
 * Packs many unrelated deferred actions into one Runnable. The constructor stores an integer type
 * code plus an untyped target and argument, and run() switches on that code. Each branch casts
 * both values to the types it expects, then calls into the matching component. Callers pick the
 * code when they build the object, so the pairing of code, target type and argument type holds
 * only by convention; a mismatch throws ClassCastException when run() executes, not at
 * construction. Some branches catch and log their own failures while others let exceptions
 * propagate, and nothing is kept between runs beyond the three constructor values.
 */
package app.dispatch

import errors.AdLoadError
import logging.Logs
import androidx.compose.runtime.MutableState

import android.app.Application
import android.app.job.JobParameters
import android.content.ActivityNotFoundException
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.Message
import android.util.DisplayMetrics
import android.util.Log
import android.widget.ImageView

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.V_2
import com.applovin.impl.r2_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.velvovik.adapters.exchange.rendering.video.l_2
import com.velvovik.internal.content.k
import com.velvovik.internal.content.m_2
import com.velvovik.internal.services.s_2
import com.velvovik.sdk.AdFormat
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.H1_2
import com.inmobi.media.Kc
import com.inmobi.media.Kj
import com.inmobi.media.N2_2
import com.inmobi.media.R5_2
import com.inmobi.media.bk

import java.util.LinkedList
import java.util.Locale

import kotlin.jvm.internal.Ref

/**
 * The unchecked-cast suppression covers the generic casts in branches 8, 13 and 25. Because of
 * type erasure, their type arguments cannot be verified at runtime.
 */
@Suppress("UNCHECKED_CAST")
class DispatchRunnable(
    val type: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {
    /**
     * Runs on whatever thread the caller posts it to. Several branches return early on their own
     * guards, so a run can finish without doing anything, for example branch 6 with no player view
     * or branch 22 with a null bitmap.
     */
    override fun run() {
        // Any code not matched below, including negative values and values above 28, falls into
        // the else branch, which then requires an Int? target and a Context argument.
        when (type) {
            0 -> {
                val service = target as JobInfoSchedulerService
                val params = argument as JobParameters
                // Passing false as the reschedule flag tells JobScheduler the job is complete and
                // should not be retried.
                service.jobFinished(params, false)
            }

            1 -> {
                val activity = target as AppLovinFullscreenActivity
                // The timeout is cast to a nullable Long, so a null argument passes through rather
                // than failing the cast.
                val webViewTimeoutMs = argument as Long?
                AppLovinFullscreenActivity.e(activity, webViewTimeoutMs)
            }

            2 -> {
                val activity = target as AppLovinFullscreenActivity
                val webViewFrameLayout = argument as r2_2
                AppLovinFullscreenActivity.f(activity, webViewFrameLayout)
            }

            3 -> {
                val view = target as com.applovin.impl.sdk.nativeAd.b_2
                val nativeAd = argument as AppLovinNativeAdImpl
                com.applovin.impl.sdk.nativeAd.b_2.e(view, nativeAd)
            }

            4 -> {
                val listener = target as AppLovinAdapterAdViewListener
                val ad = argument as AppLovinAd
                AppLovinAdapterAdViewListener.a(listener, ad)
            }

            5 -> {
                val message = argument as Message
                val handler = target as androidx.localbroadcastmanager.content.a_2
                val state = handler.b as com.velvovik.adapters.exchange.rendering.mraid.handler.a_2
                try {
                    // A missing "value" key in the message Bundle yields null. Any exception
                    // thrown while reading or handling it goes to state.c instead of escaping
                    // run().
                    val url = message.data.getString("value")
                    state.a(url)
                } catch (ex: Exception) {
                    state.c(ex)
                }
            }

            6 -> {
                val videoView = argument as com.velvovik.adapters.exchange.rendering.video.b_2
                val callback = target as l_2
                try {
                    // With no player view, the whole tick is skipped and callback.a keeps its
                    // previous value.
                    val view = videoView.getVideoPlayerView() ?: return

                    val currentPosition =
                        (view as com.velvovik.adapters.exchange.rendering.video.f_2).currentPosition
                    val vastDuration = callback.h
                    val videoDuration = callback.c
                    // -1 is treated as no limit, so playback is interrupted only when a real limit
                    // exists and has been reached; with a limit of 15000 ms, a position of 15020
                    // interrupts and 14990 does not.
                    if (vastDuration != -1L &&
                            currentPosition >= vastDuration
                    ) {
                        com.velvovik.adapters.exchange.e_2.b(
                            2,
                            com.velvovik.adapters.exchange.rendering.video.b_2::class.java.name,
                            "VAST duration reached, video interrupted. VAST duration:" +
                                    callback.h + " ms, Video duration: " + videoDuration + " ms"
                        )
                        view.s()
                        view.H.x()
                    }
                    // A zero reading after a stored non-zero position is replaced by the video
                    // duration; for example, stored 9800, reading 0 and duration 10000 store 10000
                    // rather than 0.
                    if (currentPosition == 0L && callback.a > 0L) {
                        callback.a = videoDuration
                    } else {
                        callback.a = currentPosition
                    }
                } catch (ex: Exception) {
                    V_2.u(ex, StringBuilder("Getting currentPosition from VideoCreativeView  failed: "), "l")
                }
            }

            7 -> {
                // getGlobalVisibleRect fills the caller's Rect in place, so the result reaches
                // whoever supplied the argument rather than being returned.
                val rect = argument as Rect
                (target as com.velvovik.adapters.exchange.rendering.views.webview.mraid.b_2).c
                    .getGlobalVisibleRect(rect)
            }

            8 -> {
                // One two-element buffer is reused for every getLocationOnScreen call below, so
                // each rectangle must be built before the next call overwrites it.
                val location = IntArray(2)
                val state = target as com.velvovik.adapters.exchange.rendering.views.webview.mraid.b_2
                val callback = argument as Runnable?
                val activity = state.b
                val stateHelper = state.i

                // Calculate screen.
                if (activity != null) {
                    // The screen rect uses the display metrics at origin 0,0. Without an activity
                    // this step is skipped, and the previously stored screen rect is pushed to the
                    // page unchanged.
                    val metrics: DisplayMetrics = activity.resources.displayMetrics
                    val width = metrics.widthPixels
                    val height = metrics.heightPixels
                    stateHelper.b.set(0, 0, width, height)
                    stateHelper.a(stateHelper.b, stateHelper.c)
                }

                // Calculate root view.
                val rootView = state.d()
                // A null root view likewise leaves the stored root rect as it was.
                if (rootView != null) {
                    rootView.getLocationOnScreen(location)
                    val rootViewRect = stateHelper.d
                    rootViewRect.set(
                        location[0],
                        location[1],
                        location[0] + rootView.width,
                        location[1] + rootView.height
                    )
                    stateHelper.a(stateHelper.d, stateHelper.e)
                }

                // Calculate content view.
                val contentView = state.c
                contentView.getLocationOnScreen(location)
                val contentViewRect = stateHelper.f
                contentViewRect
                    .set(
                        location[0],
                        location[1],
                        location[0] + contentView.width,
                        location[1] + contentView.height
                    )
                stateHelper.a(contentViewRect, stateHelper.g)

                // Calculate ad window
                state.h.getLocationOnScreen(location)
                // This indexed assignment is Kotlin's operator form of Rect.set(left, top, right,
                // bottom).
                stateHelper.h[location[0], location[1], location[0] + state.h.width] =
                    location[1] + state.h.height
                stateHelper.a(stateHelper.h, stateHelper.i)
                // The rect is rebuilt at origin 0,0 from the width and height of stateHelper.e, so
                // only its size is carried over, not its position.
                stateHelper.j = Rect(0, 0, stateHelper.e.width(), stateHelper.e.height())

                // Update js properties on webView
                val queue = state.d
                // Locale.US keeps the digits ASCII so the JavaScript parses on any device locale.
                // The concatenated calls below use Kotlin's Int-to-String conversion, which does
                // not depend on locale.
                queue.c(
                    String.format(
                        Locale.US,
                        "mraid.setScreenSize(%d, %d);",
                        stateHelper.c.width(),
                        stateHelper.c.height()
                    )
                )
                queue.c(
                    String.format(
                        Locale.US,
                        "mraid.setMaxSize(%d, %d);",
                        stateHelper.e.width(),
                        stateHelper.e.height()
                    )
                )
                // The current position is sent from rect g and the default position from rect i,
                // each as left, top, width and height.
                queue.c(
                    "mraid.setCurrentPosition("
                            + stateHelper.g.left + ", " + stateHelper.g.top
                            + ", " + stateHelper.g.width() + ", " + stateHelper.g.height()
                            + ");"
                )
                queue.c(
                    "mraid.setDefaultPosition("
                            + stateHelper.i.left + ", " + stateHelper.i.top
                            + ", " + stateHelper.i.width() + ", " + stateHelper.i.height()
                            + ");"
                )
                queue.c(
                    String.format(
                        Locale.US,
                        "mraid.onSizeChange(%d, %d);",
                        stateHelper.f.width(),
                        stateHelper.f.height()
                    )
                )
                // The optional callback runs after all the properties have been pushed and before
                // the request queue advances.
                callback?.run()

                val requests = state.j.d as LinkedList<com.velvovik.adapters.exchange.rendering.views.webview.mraid.h_2>
                // The head of the queue is taken to be the request that just finished. removeFirst
                // throws NoSuchElementException if the queue is empty when this branch runs.
                requests.removeFirst()
                val nextRequest = requests.peekFirst()
                com.velvovik.adapters.exchange.e_2.b(
                    2,
                    "zx",
                    "Request finished. Queue size: " + requests.size
                )
                // Only the new head, if any, is started, by posting its f on b. Requests therefore
                // advance one at a time, each after the previous one has run this branch.
                if (nextRequest != null) {
                    nextRequest.e = nextRequest.a.size
                    nextRequest.b.post(nextRequest.f)
                }
            }

            9 -> {
                (target as com.velvovik.adapters.exchange.rendering.views.webview.mraid.b_2).d.b(argument as String)
            }

            10 -> {
                val wrapper = target as com.velvovik.adapters.google.wrapper.d_2
                val callback = argument as MediationAdCallback
                // For the rewarded format, onVideoStart is reported before onAdOpened, so
                // listeners see start and then open; every other format gets only onAdOpened.
                if (wrapper.b == AdFormat.REWARDED && callback is MediationRewardedAdCallback) {
                    callback.onVideoStart()
                }
                callback.onAdOpened()
            }

            11 -> {
                val callback = target as MediationAdCallback
                val error = argument as AdError
                // Only the three full-screen callback types are handled. Any other
                // MediationAdCallback matches no case, and no call is made.
                when (callback) {
                    is MediationAppOpenAdCallback -> callback.onAdFailedToShow(error)
                    is MediationInterstitialAdCallback -> callback.onAdFailedToShow(error)
                    is MediationRewardedAdCallback -> callback.onAdFailedToShow(error)
                }
            }

            12 -> {
                val reward = (argument as com.velvovik.internal.mediation.f_2).c.l
                val loader = target as com.velvovik.internal.mediation.a_2
                loader.w(reward)
                loader.h()
            }

            13 -> {
                val view = target as com.velvovik.internal.content.nativead.e_2
                val error = argument as AdLoadError
                try {
                    // Setting the MutableState to null means Compose readers of it see null on
                    // their next recomposition. A failure here is logged at error level rather
                    // than thrown.
                    val nativeData = view.c
                    // the failure message is built but not passed on
                    val message = "native failed to show: " + error.message
                    (nativeData.d as MutableState<Any?>).value = null
                } catch (ex: Throwable) {
                    Logs.write(view, "On Ad Failed To Show " + Log.getStackTraceString(ex), Log.ERROR)
                }
            }

            14 -> {
                (target as com.velvovik.internal.content.screen.c_2)
                    .K(argument as com.velvovik.mediation.core.a_2)
            }

            15 -> {
                val container = target as com.velvovik.internal.content.nativead.c_2
                val data = argument as com.velvovik.mediation.core.e_2
                try {
                    // Nothing happens when n is empty; v is called only when n has at least one
                    // character.
                    if (container.n.length > 0) {
                        (data as com.velvovik.mediation.core.f_2).v(container)
                    }
                } catch (ex: ActivityNotFoundException) {
                    // A missing Activity is reported as AdLoadError code 0 with a fixed message.
                    // Every other throwable is wrapped with the generic "Loader UI exception"
                    // text.
                    container.c(AdLoadError(0, "Required context (Activity) not found"))
                } catch (ex: Throwable) {
                    container.c(
                        com.velvovik.internal.content.e_2(
                            "Loader UI exception",
                            ex
                        )
                    )
                }
            }

            16 -> {
                // Ref.ObjectRef holds a captured mutable local, so the loader used is whatever the
                // variable holds when run() executes, not when this runnable was built.
                val loaderRef = target as Ref.ObjectRef<*>
                val adapter = com.velvovik.internal.main.f_2.a((loaderRef.element as k).c.d_4)
                val loader = loaderRef.element as k
                (argument as com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers.a_2)
                    .h(loader, adapter)
            }

            17 -> {
                val request = argument as AdLoadError
                val loader = target as k
                // j is set to 5 for the duration of h. If h sets j to 2, for example, the check
                // below leaves it at 2.
                loader.j = 5
                try {
                    loader.h(request)
                } catch (ex: Throwable) {
                    Logs.write(loader, "On Ad Failed " + Log.getStackTraceString(ex), Log.ERROR)
                }
                // reset the state unless the handler has changed it meanwhile
                if (loader.j == 5) {
                    loader.j = 0
                }
            }

            18 -> {
                val manager = target as m_2
                val ad = argument as com.velvovik.internal.content.c_2
                try {
                    // An exception from H is logged with its stack trace and does not escape
                    // run().
                    manager.H(ad)
                } catch (ex: Throwable) {
                    Logs.write(manager, "On Ad Impression " + Log.getStackTraceString(ex), Log.ERROR)
                }
            }

            19 -> {
                val entry = argument as com.velvovik.internal.integration.b_2
                (target as com.velvovik.internal.integration.c_2).a(entry)
            }

            20 -> {
                val nativeAd = argument as com.velvovik.mediation.core.j_2
                val data = com.velvovik.internal.integration.g_2(nativeAd)
                (target as com.velvovik.internal.content.nativead.c_2).a0(data, null)
            }

            21 -> {
                (target as com.velvovik.internal.services.b_2)
                    .l(argument as com.velvovik.mediation.core.a_2)
            }

            22 -> {
                val loader = target as com.velvovik.internal.services.c_2
                // A null bitmap ends the branch without touching any view.
                val bitmap = argument as Bitmap? ?: return
                val imageViewRef = loader.b ?: return
                // A null result from the reference skips the update.
                val imageView = imageViewRef.get() as ImageView?
                if (imageView != null &&
                        imageView.getTag(com.velvovik.sdk.android.b_2.cas_image_loader_call_tag) === loader
                ) {
                    // The bitmap is applied only if the view's tag still points to this exact
                    // loader, compared by identity. A view since claimed by another loader keeps
                    // its image, and clearing the tag afterwards releases the claim.
                    imageView.setImageBitmap(bitmap)
                    imageView.setTag(com.velvovik.sdk.android.b_2.cas_image_loader_call_tag, null)
                }
            }

            23 -> {
                val uri = argument as Uri
                val loader = target as com.velvovik.internal.services.c_2
                var bitmap: Bitmap? = null
                try {
                    // The stream is resolved through the application context's ContentResolver, so
                    // it does not depend on an Activity.
                    val stream = com.velvovik.internal.services.k.e.s().applicationContext
                        .contentResolver.openInputStream(uri)
                    if (stream != null) {
                        // use closes the stream even if decoding throws. decodeStream returns null
                        // for undecodable data, and that null reaches loader.b just as a failed
                        // open does.
                        bitmap = stream.use {
                            BitmapFactory.decodeStream(it)
                        }
                    }
                } catch (ex: Throwable) {
                    Logs.write(loader, "Failed load file " + Log.getStackTraceString(ex), Log.ERROR)
                }
                // loader.b is called on every path, with null when opening or decoding failed.
                loader.b(bitmap)
            }

            24 -> {
                val service = target as s_2
                val application = argument as Application
                s_2.v(service, application)
            }

            25 -> {
                val banner = target as InMobiBanner
                // Erasure means this cast checks only that the argument is a zero-argument
                // function; its return type is not verified.
                val action = argument as () -> Unit
                InMobiBanner.a(banner, action)
            }

            26 -> {
                val context = target as Context
                H1_2.a(context, argument as H1_2)
            }

            27 -> {
                val inmActiveAd = target as N2_2
                Kc.a(inmActiveAd, argument as Kc)
            }

            28 -> {
                val imgLoader = target as bk
                Kj.a(imgLoader, argument as Bitmap?)
            }

            else -> {
                // The target is cast to a nullable Int and the argument to a non-null Context, so
                // a null argument fails here.
                R5_2.a(target as Int?, argument as Context)
            }
        }
    }
}
