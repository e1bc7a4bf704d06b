/*
 * Application-wide lifecycle callback for page tracking. It attaches one fragment-tracking
 * callback to every FragmentActivity between creation and destruction. It keeps weak references to
 * started activities, so the first start reports foreground to Tracker and the stop that empties
 * the list reports background. On resume and stop, it updates Tracker's referer and screen fields
 * from the activity, and on stop it also sends trackScreen.
 */
package tracker

import android.app.Activity
import android.os.Bundle
import java.lang.ref.WeakReference

class TrackerActivityLifecycleCallbacks : android.app.Application.ActivityLifecycleCallbacks {
    /**
     * A single instance is shared by all activities. It is registered in onActivityCreated and
     * removed in onActivityDestroyed.
     */
    private val fragmentLifeCycle = com.foolchen.lib.tracker.lifecycle.TrackerFragmentLifeCycle()
    /**
     * Holds started activities through weak references, so this list does not keep an activity
     * alive.
     */
    private val activityRefs: java.util.ArrayList<java.lang.ref.WeakReference<Activity>> = java.util.ArrayList()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is androidx.fragment.app.FragmentActivity) {
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifeCycle, true)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        var params: Map<String, Any?>? = null
        // Only a start on an empty list reports foreground. If A starts and then B starts,
        // onForeground runs once and the list holds two entries.
        if (!activityRefs.isEmpty()) {
            activityRefs.add(WeakReference(activity))
            return
        }
        if (activity is TrackerPageInfo) {
            // Only an activity implementing TrackerPageInfo supplies parameters. Otherwise
            // foreground is reported with null.
            params = (activity as TrackerPageInfo).getPageParams(activity!! as android.content.Context)
        }
        com.foolchen.lib.tracker.Tracker.onForeground(params)
        activityRefs.add(WeakReference(activity))
    }

    override fun onActivityResumed(activity: Activity) {
        // When isTrackingEnabled returns true, the resume report is skipped. A false value, or an
        // activity without the interface, is reported.
        if (activity is TrackingToggle) {
            if (activity.isTrackingEnabled()) {
                return
            } else {
                reportActivityResumed(activity)
            }
        } else {
            reportActivityResumed(activity)
        }
    }

    override fun onActivityPaused(activity: android.app.Activity) {
    }

    override fun onActivityStopped(activity: android.app.Activity) {
        // Same gate as on resume: the stop report runs only when isTrackingEnabled returns false
        // or the interface is absent.
        if (activity is TrackingToggle) {
            if (!activity.isTrackingEnabled()) {
                reportActivityStopped(activity as android.app.Activity)
            }
        } else {
            reportActivityStopped(activity)
        }
        //先删除
        for (ref in activityRefs) {
            if (ref.get() == activity) {
                activityRefs.remove(ref)
                break
            }
        }
        //后判断
        var params: Map<String, Any?>? = null
        if (activity is TrackerPageInfo) {
            params = (activity as TrackerPageInfo).getPageParams(activity)
        }
        // Background is reported only when the last started activity stops. With A and B started,
        // stopping B leaves one entry and sends nothing, while stopping A leaves none and sends
        // onBackground with A's parameters.
        if (activityRefs.isEmpty()) {
            com.foolchen.lib.tracker.Tracker.onBackground(params)
        }
    }

    /**
     * The current screen name and class must be read into the referer fields before the screen
     * fields are overwritten. Reversing the order would make the referer equal the new page. The
     * parent fields are cleared for an activity page.
     */
    private fun reportActivityResumed(activity: Activity) {
        com.foolchen.lib.tracker.Tracker.setReferer(com.foolchen.lib.tracker.Tracker.getScreenName())
        com.foolchen.lib.tracker.Tracker.setRefererClass(com.foolchen.lib.tracker.Tracker.getScreenClass())
        com.foolchen.lib.tracker.Tracker.setScreenName(com.foolchen.lib.tracker.utils.TrackerUtils.getPageName(activity))
        // The !! throws if the class has no canonical name, as with anonymous or local classes.
        com.foolchen.lib.tracker.Tracker.setScreenClass(activity::class.java.canonicalName!!)
        com.foolchen.lib.tracker.Tracker.setScreenTitle(com.foolchen.lib.tracker.utils.TrackerUtils.getPageTitle(activity))
        com.foolchen.lib.tracker.Tracker.setParent("")
        com.foolchen.lib.tracker.Tracker.setParentClass("")
        com.foolchen.lib.tracker.Tracker.setScreenId(com.foolchen.lib.tracker.utils.TrackerUtils.getPageName(activity))
    }

    /**
     * Makes the same calls as reportActivityResumed, plus trackScreen with TrackerUtils.getPageProperties(activity).
     */
    private fun reportActivityStopped(activity: android.app.Activity) {
        com.foolchen.lib.tracker.Tracker.setReferer(com.foolchen.lib.tracker.Tracker.getScreenName())
        com.foolchen.lib.tracker.Tracker.setRefererClass(com.foolchen.lib.tracker.Tracker.getScreenClass())
        com.foolchen.lib.tracker.Tracker.setScreenName(com.foolchen.lib.tracker.utils.TrackerUtils.getPageName(activity))
        com.foolchen.lib.tracker.Tracker.setScreenClass(activity::class.java.canonicalName!!)
        com.foolchen.lib.tracker.Tracker.setScreenTitle(com.foolchen.lib.tracker.utils.TrackerUtils.getPageTitle(activity))
        com.foolchen.lib.tracker.Tracker.setParent("")
        com.foolchen.lib.tracker.Tracker.setParentClass("")
        com.foolchen.lib.tracker.Tracker.setScreenId(com.foolchen.lib.tracker.utils.TrackerUtils.getPageName(activity))
        // Runs last, after every screen field already describes the stopping activity.
        com.foolchen.lib.tracker.Tracker.trackScreen(com.foolchen.lib.tracker.utils.TrackerUtils.getPageProperties(activity))
    }

    /**
     * Returns the shared fragment callback that this class registers on each FragmentActivity.
     */
    fun getFragmentLifeCycle(): com.foolchen.lib.tracker.lifecycle.TrackerFragmentLifeCycle {
        return fragmentLifeCycle
    }

    override fun onActivitySaveInstanceState(activity: android.app.Activity, outState: android.os.Bundle) {}

    override fun onActivityDestroyed(activity: android.app.Activity) {
        // Mirrors the registration made in onActivityCreated.
        if (activity is androidx.fragment.app.FragmentActivity) {
            activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifeCycle)
        }
    }
}
