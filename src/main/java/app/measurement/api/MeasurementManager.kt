/*
 * Wraps the AndroidX ad-services measurement manager behind an abstract type that callers get from
 * obtain. obtain logs the ad-services extension version and returns a MeasurementManagerImpl
 * around the AndroidX manager, or null when that version is below 5 or the AndroidX obtain call
 * returns null.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.measurement.api

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.InputEvent
import androidx.privacysandbox.ads.adservices.internal.AdServicesInfo
import com.google.common.util.concurrent.ListenableFuture

public abstract class MeasurementManager {
    public companion object {
        @JvmStatic
        public fun obtain(context: Context): MeasurementManagerImpl? {
            Log.d("MeasurementManager", "AdServicesInfo.version=" + 
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) AdServicesInfo.version() else 0
            )
            // Below Android R the version counts as 0, so the check fails and the AndroidX manager
            // is never requested.
            val manager = if (
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) AdServicesInfo.version() else 0) >= 5
            ) {
                androidx.privacysandbox.ads.adservices.measurement.MeasurementManager.obtain(context)
            } else null
            return manager?.let { MeasurementManagerImpl(it) }
        }
    }

    /**
     * Implementations return a future that completes once the source registration has finished.
     */
    public abstract fun registerSource(attributionSource: Uri, eventOrNull: InputEvent?): ListenableFuture<Unit>
}
