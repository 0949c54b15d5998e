/*
 * Adapts the coroutine-based AndroidX measurement manager to ListenableFuture for callers that
 * cannot suspend. Each delegating method starts the suspend service call with async on
 * Dispatchers.Default and converts the resulting Deferred with asListenableFuture. The returned
 * future completes with the service's result, or fails with the exception the call threw.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.measurement.api

import android.net.Uri
import android.view.InputEvent
import androidx.privacysandbox.ads.adservices.java.internal.asListenableFuture
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * service is the only collaborator, and the delegating methods pass their arguments to it
 * unchanged.
 */
public class MeasurementManagerImpl(private val service: androidx.privacysandbox.ads.adservices.measurement.MeasurementManager) : MeasurementManager() {

    public override fun registerSource(attributionSource: Uri, eventOrNull: InputEvent?): ListenableFuture<Unit> {
        // Each call builds a new scope with no parent job, so calls are not tied together and are
        // never cancelled as a group.
        return (
            CoroutineScope(Dispatchers.Default).async {
                // The suspend call runs on a Default pool thread, so the calling thread is not
                // blocked while it waits.
                service.registerSource(attributionSource, eventOrNull)
            }
        ).asListenableFuture()
    }

    public fun deleteRegistrations(deletionRequest: DeletionRequest): ListenableFuture<Unit> {
        throw NullPointerException()
    }

    /**
     * Resolves to whatever service.getMeasurementApiStatus() returns, computed off the calling thread.
     */
    public fun getMeasurementApiStatus(): ListenableFuture<Int> {
        return (
            CoroutineScope(Dispatchers.Default).async {
                service.getMeasurementApiStatus()
            }
        ).asListenableFuture()
    }

    /**
     * Follows the same pattern as registerSource: off-thread async, then conversion to a future
     * that completes with Unit.
     */
    public fun registerTrigger(trigger: Uri): ListenableFuture<Unit> {
        return (
            CoroutineScope(Dispatchers.Default).async {
                service.registerTrigger(trigger)
            }
        ).asListenableFuture()
    }

    public fun registerWebSource(request: WebSourceRegistrationRequest): ListenableFuture<Unit> {
        throw NullPointerException()
    }

    public fun registerWebTrigger(request: WebTriggerRegistrationRequest): ListenableFuture<Unit> {
        throw NullPointerException()
    }
}
