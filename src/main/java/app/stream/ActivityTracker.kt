/*
 * Keeps AdManager.currentActivity set to the activity that is currently resumed, so ad code has an
 * activity to show over.
 */
package app.stream

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) { AdManager.currentActivity = activity }
    /**
     * Clears the reference only if the pausing activity is still the recorded one, so a late pause
     * cannot wipe a newer activity's reference.
     */
    override fun onActivityPaused(activity: Activity) { if (AdManager.currentActivity === activity) AdManager.currentActivity = null }
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
