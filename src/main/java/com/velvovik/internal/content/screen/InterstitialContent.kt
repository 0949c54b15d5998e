/*
 * Interstitial screen content that adds a minimum interval after each dismissal to the global
 * cooldown, with the remote interval taking precedence over the local one.
 */
package com.velvovik.internal.content.screen

import android.util.Log
import com.velvovik.internal.main.AdapterConfig
import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.core.MediationAd
import com.velvovik.sdk.AdFormat
import logs.AdLogger
import kotlin.math.max

internal class InterstitialContent(
    casId: String
) : ScreenContent(AdFormat.INTERSTITIAL, casId) {

    /**
     * Seconds between a dismissal and the next show; -1 or lower means the remote configuration
     * supplied none.
     */
    @JvmField
    var remoteMinInterval = -1
    /**
     * Local interval in seconds, consulted only when the remote value is negative; -1 counts as no
     * interval.
     */
    @JvmField
    var localMinInterval = -1

    override fun onAdDismissed(ad: MediationAd) {
        // The time is stamped before super, so the interval counts from the moment of closing even
        // if super starts a reload.
        lastDismissTime.set(System.currentTimeMillis())
        super.onAdDismissed(ad)
    }

    override fun getCooldown(): Int {
        var cooldown = ServiceLocator.globalCooldown()
        var minInterval = remoteMinInterval
        if (minInterval <= -1) {
            minInterval = localMinInterval
            if (minInterval == -1) {
                // No interval configured
                minInterval = 0
            }
        }
        // Example, in milliseconds: a 30 s interval with a dismissal 10 s ago gives 30000 + (t -
        // 10000) - t = 20000, so the result is max(global, 20000); a remote value of 0 means no
        // interval even when a local one is set.
        if (minInterval > 0) {
            val delayFromDismiss = (minInterval * 1000L
                    + lastDismissTime.get()
                    - System.currentTimeMillis())
            if (delayFromDismiss > 0L) {
                cooldown = max(cooldown, delayFromDismiss.toInt())
            }
        }

        return cooldown
    }

    override fun onAdapterReady(adapter: MainAdAdapter) {
        super.onAdapterReady(adapter)
        if (adapter.isInitialized) {
            // The value is stored even when zero or negative, so a remote zero overrides any local
            // interval.
            remoteMinInterval = (adapter.state.config as AdapterConfig).minInterval
            if (remoteMinInterval > 0) {
                AdLogger.log(this, "Min interval locked to $remoteMinInterval by remote configuration", Log.DEBUG)
            }
        }
    }
}
