/*
 * Builds navigation requests from the track list screen: one to a track detail screen and one to a
 * report screen. The detail action carries an array of map coordinates and an optional mileage
 * string, while the report action carries no arguments. The detail action keeps its two arguments
 * in a map, throws on a null coordinate array at construction and on set, and turns the map into a
 * Bundle when getArguments is called. Each action is identified by its resource id, which the
 * detail action's equals and hashCode also include.
 */
package com.galrato.module.service.ui.track;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.amap.api.maps.model.LatLng;
import com.galrato.module.service.R;

import java.util.Arrays;
import java.util.HashMap;

public class TrackListFragmentDirections {
    /**
     * Only static factory methods are used; no instance is created.
     */
    private TrackListFragmentDirections() {
    }

    @NonNull
    public static ActionTrackListFragmentToTrackDetailFragment actionToTrackDetailFragment(
            @NonNull LatLng[] TrackCoord, @Nullable String TrackTotalMileage) {
        // Both values go straight to the action's constructor, which throws if the coordinate
        // array is null.
        return new ActionTrackListFragmentToTrackDetailFragment(TrackCoord, TrackTotalMileage);
    }

    @NonNull
    public static NavDirections actionToTrackReportFragment() {
        // ActionOnlyNavDirections pairs this action id with an empty argument bundle.
        return new ActionOnlyNavDirections(R.id.action_trackListFragment_to_trackReportFragment);
    }

    public static class ActionTrackListFragmentToTrackDetailFragment implements NavDirections {
        /**
         * Maps "TrackCoord" to a LatLng array and "TrackTotalMileage" to a String or null.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionTrackListFragmentToTrackDetailFragment(@NonNull LatLng[] TrackCoord,
                @Nullable String TrackTotalMileage) {
            // The @NonNull annotation does not stop a null at run time, so this check throws
            // IllegalArgumentException instead.
            if (TrackCoord == null) {
                throw new IllegalArgumentException("Argument \"TrackCoord\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("TrackCoord", TrackCoord);
            // The mileage key is stored even when its value is null, so getArguments writes a null
            // string entry for it.
            this.arguments.put("TrackTotalMileage", TrackTotalMileage);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionTrackListFragmentToTrackDetailFragment setTrackCoord(@NonNull LatLng[] TrackCoord) {
            // Repeats the constructor's null check, so the coordinate array stays non-null after
            // any setter call.
            if (TrackCoord == null) {
                throw new IllegalArgumentException("Argument \"TrackCoord\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("TrackCoord", TrackCoord);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionTrackListFragmentToTrackDetailFragment setTrackTotalMileage(
                @Nullable String TrackTotalMileage) {
            // Null is accepted here, as in the constructor, and replaces any earlier mileage.
            this.arguments.put("TrackTotalMileage", TrackTotalMileage);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            // Both keys are always present, since the constructor puts them, so the bundle always
            // gets both entries.
            Bundle __result = new Bundle();
            if (arguments.containsKey("TrackCoord")) {
                LatLng[] TrackCoord = (LatLng[]) arguments.get("TrackCoord");
                // The array is written as a parcelable array, since LatLng values are passed
                // through the Bundle as Parcelable.
                __result.putParcelableArray("TrackCoord", TrackCoord);
            }
            if (arguments.containsKey("TrackTotalMileage")) {
                String TrackTotalMileage = (String) arguments.get("TrackTotalMileage");
                // A null mileage is written as a null string entry rather than left out of the
                // bundle.
                __result.putString("TrackTotalMileage", TrackTotalMileage);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_trackListFragment_to_trackDetailFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public LatLng[] getTrackCoord() {
            return (LatLng[]) arguments.get("TrackCoord");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getTrackTotalMileage() {
            return (String) arguments.get("TrackTotalMileage");
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionTrackListFragmentToTrackDetailFragment that = (ActionTrackListFragmentToTrackDetailFragment) object;
            if (arguments.containsKey("TrackCoord") != that.arguments.containsKey("TrackCoord")) {
                return false;
            }
            // Arrays do not override equals, so this compares the two coordinate arrays by
            // reference. Two actions holding separate arrays with the same points are therefore
            // not equal.
            if (getTrackCoord() != null ? !getTrackCoord().equals(that.getTrackCoord()) : that.getTrackCoord() != null) {
                return false;
            }
            if (arguments.containsKey("TrackTotalMileage") != that.arguments.containsKey("TrackTotalMileage")) {
                return false;
            }
            if (getTrackTotalMileage() != null ? !getTrackTotalMileage().equals(that.getTrackTotalMileage()) : that.getTrackTotalMileage() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        @SuppressWarnings("unchecked")
        public int hashCode() {
            int result = 1;
            // Arrays.hashCode combines the hash of each element in order, and the constructor's
            // null check keeps the array non-null.
            result = 31 * result + Arrays.hashCode(getTrackCoord());
            result = 31 * result + (getTrackTotalMileage() != null ? getTrackTotalMileage().hashCode() : 0);
            // The action id is part of the hash, matching its check in equals.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        @SuppressWarnings("unchecked")
        public String toString() {
            // The coordinate array is joined directly into the text, so it prints as the array's
            // type and identity hash rather than its points.
            return "ActionTrackListFragmentToTrackDetailFragment(actionId=" + getActionId() + "){"
                    + "TrackCoord=" + getTrackCoord()
                    + ", TrackTotalMileage=" + getTrackTotalMileage()
                    + "}";
        }
    }
}
