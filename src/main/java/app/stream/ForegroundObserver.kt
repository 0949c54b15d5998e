package app.stream

import androidx.lifecycle.e_2
import androidx.lifecycle.w_2
import com.dravorio.escape.labg.save.player.PlayerActivity
import app.core.TeamLookupSupplier

class ForegroundObserver : e_2 {
    override fun h(owner: w_2) {}

    override fun k(owner: w_2) {
        // Shows an interstitial only once g has stamped foregroundTime and 25 s have passed since,
        // and never over PlayerActivity.
        if (AdManager.foregroundTime != 0L && System.currentTimeMillis() - AdManager.foregroundTime >= 25000) {
            val activity = AdManager.currentActivity
            if (activity != null && activity !is PlayerActivity) {
                AdManager.showInterstitial(activity, TeamLookupSupplier(7))
            }
        }
    }

    override fun g(owner: w_2) {
        AdManager.foregroundTime = System.currentTimeMillis()
    }

    override fun d(owner: w_2) {}
}
