/*
 * Handles the result of ad SDK setup. On success it marks ads ready and preloads an interstitial.
 * On failure it puts the error into adStatus. In both cases it then reads a CCPA status by
 * reflection and passes the matching data processing options to Audience Network.
 */
package app.stream

import android.util.Log
import com.facebook.ads.AdSettings
import com.dravorio.escape.labg.save.MainActivity

class AdConsentSetup(private val activity: MainActivity) {
    fun initConsent(config: A4.d_2) {
        // A null c counts as success.
        if (config.c == null) {
            AdManager.adReady.value = true
            AdManager.adStatus.value = "ready (casId=${AdManager.casId})"
            AdManager.preloadInterstitial(activity)
        } else {
            AdManager.adStatus.value = "init failed: ${config.c}"
            Log.w("StreamApp", "CAS init failed: ${config.c}")
        }
        // Looks up the CCPA status by reflection and checks for an opt-out
        val optOut = runCatching {
            val settings = B4.a_2.a
            // Takes the first public no-argument method whose name contains ccpa, ignoring case. A
            // missing method or any thrown error counts as no opt-out.
            settings.javaClass.methods.firstOrNull { m -> m.name.contains("ccpa", true) && m.parameterTypes.isEmpty() }
                ?.invoke(settings)?.toString()?.contains("OPT_OUT", true) == true
        }.getOrDefault(false)
        runCatching {
            // On opt-out it sets LDU with country and state 0. Otherwise it sets an empty option
            // list.
            if (optOut) AdSettings::class.java.getMethod("setDataProcessingOptions", Array<String>::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                .invoke(null, arrayOf("LDU"), 0, 0)
            else AdSettings::class.java.getMethod("setDataProcessingOptions", Array<String>::class.java)
                .invoke(null, arrayOf(*emptyArray<String>()))
        }.onFailure {
            debugLog("Audience Network mojood nahi: ${it.message}")
        }
    }
}
