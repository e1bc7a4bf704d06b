/*
 * Stand-in for AndroidTracker's fragment lifecycle hook (com.foolchen.lib.tracker is not served):
 * the app registers it on each FragmentActivity; its fragments report their own visibility to
 * the Tracker, so the callbacks here keep the defaults.
 */
package com.foolchen.lib.tracker.lifecycle;

import androidx.fragment.app.FragmentManager;

public class TrackerFragmentLifeCycle extends FragmentManager.FragmentLifecycleCallbacks {
}
