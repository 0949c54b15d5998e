/*
 * Wraps one delegate behind many single-method callback interfaces, and each override casts the
 * delegate to the type it needs. An instance therefore works only for the interface that matches
 * the delegate it was given. kind matters only in onComplete, where it chooses between finishing
 * an intent, completing a pending request and cancelling a scheduled future. then turns a
 * messaging registration reply Bundle into a token string or an IOException.
 */
package app.core

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.webkit.WebView

import com.applovin.shadow.okhttp3.Call
import com.applovin.shadow.okhttp3.EventListener
import com.applovin.shadow.okhttp3.internal.Util
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.vallania.sdk.base.common.webview.r_2

import java.io.IOException
import java.util.concurrent.ScheduledFuture

import codecs.CodecDetails
import codecs.CodecLookup
import codecs.CodecScorer
import drm.DefaultProtectionManager
import drm.ProtectionManager
import drm.ProtectionManagerSource
import futures.CompleterResolver
import futures.ResultCompleter
import media.MediaEntry
import messaging.IntentCompletion
import messaging.PendingRequest
import providers.ValueSource
import state.CompletionForwarder
import tasks.DeferredResult

import yads.an2
import yads.q15
import yads.q85
import yads.ub6
import yads.ut4
import yads.wo5

class MultiCallback(
    @JvmField val delegate: Any?,
    @JvmField val kind: Int,
) : q85, ut4, ValueSource<Any?>, q15, EventListener.Factory, CompleterResolver<Any?>, ProtectionManagerSource,
    CodecScorer<Any?>, r_2, Continuation<@JvmSuppressWildcards Any?, @JvmSuppressWildcards Any?>, OnCompleteListener<Any?> {

    override fun a() {
        ub6.a(delegate as ub6?)
    }

    override fun attachCompleter(completer: ResultCompleter<Any?>): Any? {
        val deferred = delegate as DeferredResult
        // The deferred result's completion is forwarded to the completer; the returned string is a
        // fixed label, not a result.
        deferred.whenDone(CompletionForwarder(6, completer, deferred))
        return "Deferred.asListenableFuture"
    }

    override fun create(call: Call): EventListener {
        return Util.a(delegate as EventListener?, call)
    }

    override fun managerFor(item: MediaEntry): ProtectionManager? {
        // Returns the same manager for every media entry; the entry is never read.
        return delegate as DefaultProtectionManager?
    }

    override fun get(): Any? {
        return wo5.a(delegate as an2?)
    }

    override fun onComplete(task: Task<Any?>) {
        // Kinds 11 and 12 are handled by name; every other kind cancels the delegate as a
        // ScheduledFuture without interrupting it if it is already running.
        when (kind) {
            11 -> IntentCompletion.finish(delegate as Intent?)
            12 -> (delegate as PendingRequest).completion.trySetResult(null)
            else -> (delegate as ScheduledFuture<*>).cancel(false)
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // A failed task rethrows its IOException here; a null Bundle is treated the same as the
        // service being unavailable.
        val result = task.getResult(IOException::class.java) as Bundle?
            ?: throw IOException("SERVICE_NOT_AVAILABLE")
        // Keys are checked in order, so a registration id wins over an unregistered value, which
        // wins over an error; e.g. a Bundle holding both registration_id and error returns the id.
        val registrationId = result.getString("registration_id")
        if (registrationId != null) {
            return registrationId
        }
        val unregistered = result.getString("unregistered")
        if (unregistered != null) {
            return unregistered
        }
        val error = result.getString("error")
        // The "RST" error has its own message; any other error string is used directly as the
        // exception message.
        if ("RST" == error) {
            throw IOException("INSTANCE_ID_RESET")
        }
        if (error != null) {
            throw IOException(error)
        }
        // Reached only when none of the three keys is present; the reply is logged with a stack
        // trace and then fails like a missing reply.
        Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
        throw IOException("SERVICE_NOT_AVAILABLE")
    }

    override fun a(view: WebView?, progress: Int) {
        (delegate as com.vallania.sdk.flow.components.video.template.p_2).a(view, progress)
    }

    // Scores 1 when the codec handles the format's MIME type (or its alternative) and supports the format.
    override fun score(o: Any?): Int {
        val codecInfo = o as CodecDetails
        val format = delegate as androidx.media3.common.b_2
        val formatType = format.m
        val mimeType = codecInfo.mimeType
        if ((mimeType == formatType || mimeType == CodecLookup.alternativeMimeType(format)) &&
            codecInfo.supportsFormat(format, false)
        ) {
            return 1
        }
        return 0
    }
}
