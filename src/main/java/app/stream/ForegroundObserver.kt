package app.stream

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dravorio.escape.labg.save.player.PlayerActivity

class ForegroundObserver : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {
        // Shows an interstitial only once onPause has stamped backgroundedAt and 25 s have passed since,
        // and never over PlayerActivity.
        if (AdManager.backgroundedAt != 0L && System.currentTimeMillis() - AdManager.backgroundedAt >= 25000) {
            val activity = AdManager.currentActivity
            if (activity != null && activity !is PlayerActivity) {
                AdManager.showInterstitial(activity) {}
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        AdManager.backgroundedAt = System.currentTimeMillis()
    }

    override fun onStop(owner: LifecycleOwner) {}
}
