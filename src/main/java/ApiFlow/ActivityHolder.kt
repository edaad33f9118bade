/*
 * Tracks the foreground activity through activity lifecycle callbacks, where only resume and pause
 * change state. The one shared instance holds the latest resumed activity until that same activity
 * pauses, and then reads null.
 */
package ApiFlow

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Keeps the resumed activity; the Application registers it. */
class ActivityHolder private constructor() : Application.ActivityLifecycleCallbacks {

    var currentActivity: Activity? = null
        private set

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        // Compares by identity, so a late pause of an activity that is no longer current cannot
        // clear the newer one.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        val instance: ActivityHolder by lazy { ActivityHolder() }
    }
}
