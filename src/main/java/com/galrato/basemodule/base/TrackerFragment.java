/*
 * Reports page visibility to the Tracker. A fragment counts as shown only when it is resumed, has
 * the user-visible hint and is not hidden. onResume, onPause, onHiddenChanged and
 * setUserVisibleHint each re-check this through updateTrackingState, which calls startTracking or
 * stopTracking only when the state changes. Hidden and visibility changes are passed down to child
 * TrackerFragments. getPageParams adds the milliseconds shown once tracking has started.
 */
package com.galrato.basemodule.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.foolchen.lib.tracker.Tracker;
import com.galrato.basemodule.data.preference.PreferenceStore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tracker.TrackerPageInfo;
import tracker.TrackingToggle;

public class TrackerFragment extends Fragment implements TrackerPageInfo, TrackingToggle {
    /**
     * True between a startTracking call and its matching stopTracking, which prevents double
     * starts or stops.
     */
    private boolean isTrackingStarted = false;
    /**
     * Passed to startTracking as isFirst; it is true only for the first start after each
     * onCreateView.
     */
    private boolean isFirstTrack = true;
    private boolean isResumed = false;
    private boolean isViewCreated = false;
    private boolean isHidden = false;

    private void dispatchHiddenChanged(boolean hidden) {
        // isHidden is set before updateTrackingState so shouldTrack sees the new value; children
        // receive the same flag recursively.
        isHidden = hidden;
        updateTrackingState(!hidden);
        if (this.isAdded()) {
            List<Fragment> fragments = getChildFragmentManager().getFragments();

            if (fragments != null) {
                for (Fragment fragment : fragments) {
                    if (fragment instanceof TrackerFragment) {
                        ((TrackerFragment) fragment).dispatchHiddenChanged(hidden);
                    }
                }
            }
        }
    }

    private void dispatchVisibilityChanged(boolean isVisibleToUser) {
        // Unlike the hidden path, no field is stored here: shouldTrack reads the hint from the
        // fragment itself, which setUserVisibleHint has already updated.
        updateTrackingState(isVisibleToUser);
        if (this.isAdded()) {
            List<Fragment> fragments = getChildFragmentManager().getFragments();

            if (fragments != null) {
                for (Fragment fragment : fragments) {
                    if (fragment instanceof TrackerFragment) {
                        ((TrackerFragment) fragment).dispatchVisibilityChanged(isVisibleToUser);
                    }
                }
            }

        }
    }

    // Starts tracking when the page becomes visible and stops it when it is no longer visible.
    private void updateTrackingState(boolean tryToShow) {
        if (isTrackingStarted) {
            if (tryToShow) {
                return;
            }

            // Example: tracking is on while resumed, visible and not hidden; onPause clears
            // isResumed, shouldTrack becomes false and tracking stops.
            if (!this.shouldTrack()) {
                this.stopTracking();
                isTrackingStarted = false;
            }
        } else {
            if (!tryToShow) {
                return;
            }

            // Example: onResume while hidden leaves tracking off; a later onHiddenChanged(false)
            // clears isHidden, shouldTrack becomes true and tracking starts with isFirst true.
            if (this.shouldTrack()) {
                this.startTracking(isFirstTrack, isViewCreated);
                isTrackingStarted = true;
                isFirstTrack = false;
            }
        }

    }


    public void startTracking(boolean isFirst, boolean isViewCreate) {
        // isTrackingEnabled returns false here, so this branch runs unless a subclass overrides
        // it.
        if (!this.isTrackingEnabled()) {
            Tracker.INSTANCE.onFragmentVisible(this);
            // startTime is taken after onFragmentVisible returns, and getDuration counts milliseconds from here.
            startTime = System.currentTimeMillis();
        }
    }

    @Nullable
    @Override
    public Map<String, ?> getPageParams(@NonNull Context context) {
        HashMap<String, Object> map = new HashMap<>();

        PreferenceStore preferenceStore = BaseApplication.getInstance().getAppComponent().getPreferenceStore();
        map.put("customerId", preferenceStore.getThemeIndex());
        Log.d("Fragment AndroidTracker", "startTime " + startTime + " endTime:" + System.currentTimeMillis() + " duration:" + getDuration());

        // startTime is zero when nothing is running, and getDuration would then equal the full
        // epoch time, so this check leaves eventDuration out. Example: a start at 1000 and a read
        // at 4500 give 3500.
        if (getDuration() > 0 && startTime > 0) {
            Log.d("AndroidTracker", "startTime " + startTime + " endTime:" + System.currentTimeMillis() + " duration:" + getDuration());
            map.put("eventDuration", getDuration());
        }

        return map;
    }

    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        return getTitle(context);
    }

    /** The page's name as the tracker reports it; fragments that have a title give it here. */
    @Nullable
    public String getTitle(@NonNull Context context) {
        // Defaults to the runtime class's simple name, so each subclass reports its own class
        // name.
        return this.getClass().getSimpleName();
    }

    private long startTime;

    @Override
    public long getDuration() {
        return System.currentTimeMillis() - startTime;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Resets tracking state for each new view, so a recreated view starts again with isFirst
        // true.
        this.isViewCreated = true;
        this.isTrackingStarted = false;
        this.isFirstTrack = true;
        this.isHidden = false;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.isViewCreated = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.dispatchHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.isResumed = false;
        this.updateTrackingState(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isResumed = true;
        this.updateTrackingState(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // super runs first so getUserVisibleHint already returns the new value when this fragment
        // and its children re-check.
        super.setUserVisibleHint(isVisibleToUser);
        this.dispatchVisibilityChanged(isVisibleToUser);
    }

    public boolean shouldTrack() {
        // All three must hold: resumed, the user-visible hint set, and not hidden.
        return isResumed && this.getUserVisibleHint() && !isHidden;
    }

    public void stopTracking() {
        if (!this.isTrackingEnabled()) {
            Tracker.INSTANCE.onFragmentHidden(this);
            // Zero marks "not running" for getPageParams. It is cleared after onFragmentHidden, so reads during
            // that call still see the start time.
            startTime = 0;
        }
    }
}
