/*
 * Rewarded screen content that may retry a failed load as an interstitial and decides on dismissal
 * whether to send a reward event. fallbackState holds the value of the last format passed to
 * super.setFormat. It steers the format substitution, the load-failure retry and how show failures
 * are reported. A reward follows from the onRewardGranted flag, from state 1, or else from a
 * setting of the ad's source.
 */
package com.velvovik.internal.content.screen

import android.util.Log
import com.velvovik.internal.content.AdImpression
import com.velvovik.internal.content.ContentExtras
import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.internal.services.EventService
import com.velvovik.mediation.core.MediationAd
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.TaskDispatcher
import errors.AdError
import logs.AdLogger
import settings.SdkSettings
import java.util.concurrent.atomic.AtomicBoolean

internal class RewardedContent(casId: String) : ScreenContent(AdFormat.REWARDED, casId) {
    @JvmField
    var extraFillEnabled: Boolean? = null
    @JvmField
    var fallbackState = 2
    @JvmField
    val rewardEarned = AtomicBoolean(false)

    /**
     * Never blocked by a cooldown, so readiness depends only on having a loaded, unexpired ad.
     */
    override fun getCooldown() = 0

    override fun setFormat(format: AdFormat) {
        super.setFormat(
            when (fallbackState) {
                1 -> AdFormat.REWARDED
                7 -> AdFormat.INTERSTITIAL
                else -> format
            }.also {
                fallbackState = it.value
            }
        )
    }

    override fun onLoadFailed(error: AdError) {
        // The state moves to 7 before reloading, so a further failure while it is still 7 goes to
        // super instead of retrying again.
        if (fallbackState == 2 &&
            error.code != 9 &&
            (extraFillEnabled ?: SdkSettings.current.rewardedExtraFill)
        ) {
            AdLogger.log(this, "Try load Interstitial Ad for Rewarded", Log.INFO)
            fallbackState = 7
            loadReason = 3
            loadAd(3, null)
        } else {
            super.onLoadFailed(error)
        }
    }

    override fun onAdDismissed(ad: MediationAd) {
        val impression = this.impression
        if (impression != null) {
            // With no earned reward and outside state 1, the user is rewarded only when the ad's
            // source settings set always_reward_user to 1.
            if (!rewardEarned.get() && fallbackState != 1) {
                val extras = ad.extras as? ContentExtras
                if (extras != null) {
                    val source = extras.source
                    if (source != null) {
                        val settings = source.getSettings()
                        if (settings != null && settings.getInt(0, "always_reward_user") == 1) {
                            if (AdLogger.isLoggable(this, Log.DEBUG)) {
                                AdLogger.log(this, ad.sourceName + ": Remote config allows rewarding the user", Log.DEBUG)
                            }
                            grantReward(impression, ad)
                        }
                    }
                }
            } else {
                grantReward(impression, ad)
            }
        }
        // Reward handling runs before super, which clears currentScreenAd and resets the ad.
        super.onAdDismissed(ad)
    }

    override fun onRewardGranted(ad: MediationAd) {
        rewardEarned.set(true)
    }

    fun grantReward(impression: AdImpression, ad: MediationAd) {
        // An impression that already carries flag 4 sends no reward event.
        if (impression.hasFlag(4)) return
        if (AdLogger.isLoggable(this, Log.VERBOSE)) {
            AdLogger.log(this, ad.sourceName + ": User Earned Reward", Log.VERBOSE)
        }
        val event = (impression.agent.eventSource as EventService).createEvent(5)
        if (event != null) {
            event.setImpression(impression, null)
            TaskDispatcher.send(event)
        }
    }

    override fun onShowFailed(error: AdError) {
        if (fallbackState == 1) {
            // In state 1, the failure is reported with the unit's format set to INTERSTITIAL, and
            // the format is then set back to REWARDED.
            val interstitial = unit as ScreenAdUnit
            interstitial.adFormat = AdFormat.INTERSTITIAL
            unit.reportFailure(this, error)
            interstitial.adFormat = AdFormat.REWARDED
        } else {
            unit.reportFailure(this, error)
        }
    }

    override fun onAdapterReady(adapter: MainAdAdapter) {
        super.onAdapterReady(adapter)
        if (adapter.isInitialized) {
            // Only a value present in the remote config overrides the current setting.
            adapter.config.getBool("rewarded_extra_fill")?.let {
                extraFillEnabled = it
                AdLogger.log(this, "Extra fill interstitial ad enabled = $it by remote configuration", Log.DEBUG)
            }
        }
    }
}
