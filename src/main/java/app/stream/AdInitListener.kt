package app.stream

import com.dravorio.escape.labg.save.MainActivity
import com.velvovik.adapters.exchange.rendering.models.b_2

/** Hands the ad SDK's init result on to the consent setup and marks the SDK initialised. */
class AdInitListener(private val activity: MainActivity) : b_2.OnInitListener {
    override fun onInitialized(config: A4.d_2) {
        AdManager.initialized = true
        AdConsentSetup(activity).initConsent(config)
    }
}
