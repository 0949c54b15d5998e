package app.measurement.api

import android.net.Uri
import android.view.InputEvent
import futures.FutureUtils
import measurement.DeletionRequest
import measurement.MeasurementService
import measurement.WebSourceRequest
import measurement.WebTriggerRequest
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

public class MeasurementManagerImpl(private val service: MeasurementService) : MeasurementManager() {

    /**
     * Each call starts a new scope on Dispatchers.Default with no parent, so the returned future
     * is the caller's only handle on the work.
     */
    public override fun registerSource(attributionSource: Uri, eventOrNull: InputEvent?): ListenableFuture<Unit> {
        return FutureUtils.asListenableFuture(
            CoroutineScope(Dispatchers.Default).async {
                service.registerSource(attributionSource, eventOrNull)
            }
        )
    }

    public fun deleteRegistrations(deletionRequest: DeletionRequest): ListenableFuture<Unit> {
        throw NullPointerException()
    }

    /**
     * Resolves to whatever service.getStatus() returns, computed off the calling thread.
     */
    public fun getMeasurementApiStatus(): ListenableFuture<Int> {
        return FutureUtils.asListenableFuture(
            CoroutineScope(Dispatchers.Default).async {
                service.getStatus()
            }
        )
    }

    /**
     * Same pattern as registerSource, without an input event.
     */
    public fun registerTrigger(trigger: Uri): ListenableFuture<Unit> {
        return FutureUtils.asListenableFuture(
            CoroutineScope(Dispatchers.Default).async {
                service.registerTrigger(trigger)
            }
        )
    }

    public fun registerWebSource(request: WebSourceRequest): ListenableFuture<Unit> {
        throw NullPointerException()
    }

    public fun registerWebTrigger(request: WebTriggerRequest): ListenableFuture<Unit> {
        throw NullPointerException()
    }
}
