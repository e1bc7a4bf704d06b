/*
 * Carries two navigation arguments: a required, non-null LatLng array under the key TrackCoord and
 * a required but nullable String under TrackTotalMileage. Values live in an untyped HashMap keyed
 * by those names. The Builder fills it, toBundle and toSavedStateHandle write it out, and
 * fromBundle and fromSavedStateHandle read it back. Both readers throw IllegalArgumentException
 * when either key is missing or the coordinate array is null.
 */
package com.galrato.module.service.ui.track;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.amap.api.maps.model.LatLng;

import java.util.Arrays;
import java.util.HashMap;

public class TrackDetailFragmentArgs implements NavArgs {

    /**
     * Whether a key is present matters apart from its value: a mileage stored as null still counts
     * as set, and equals and the writers check presence.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private TrackDetailFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private TrackDetailFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static TrackDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        TrackDetailFragmentArgs __result = new TrackDetailFragmentArgs();
        // Lets the bundle rebuild the LatLng parcelables with a class loader that knows that type.
        bundle.setClassLoader(TrackDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("TrackCoord")) {
            LatLng[] TrackCoord;
            // getParcelableArray returns Parcelable[], which cannot be cast to LatLng[], so the
            // elements are copied into a new LatLng[] of the same length; System.arraycopy throws
            // ArrayStoreException if an element is not a LatLng.
            Parcelable[] __array = bundle.getParcelableArray("TrackCoord");
            if (__array != null) {
                TrackCoord = new LatLng[__array.length];
                System.arraycopy(__array, 0, TrackCoord, 0, __array.length);
            } else {
                TrackCoord = null;
            }
            // A key that is present but holds null fails just like a missing key.
            if (TrackCoord == null) {
                throw new IllegalArgumentException("Argument \"TrackCoord\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("TrackCoord", TrackCoord);
        } else {
            throw new IllegalArgumentException("Required argument \"TrackCoord\" is missing and does not have an android:defaultValue");
        }
        // The mileage may be null, but its key must exist; a bundle from toBundle on a
        // Builder-made object always has it, since both Builder constructors set both keys.
        if (bundle.containsKey("TrackTotalMileage")) {
            String TrackTotalMileage;
            TrackTotalMileage = bundle.getString("TrackTotalMileage");
            __result.arguments.put("TrackTotalMileage", TrackTotalMileage);
        } else {
            throw new IllegalArgumentException("Required argument \"TrackTotalMileage\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static TrackDetailFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        TrackDetailFragmentArgs __result = new TrackDetailFragmentArgs();
        if (savedStateHandle.contains("TrackCoord")) {
            LatLng[] TrackCoord;
            // Unlike fromBundle, the stored array is taken with no copy; a value of another type
            // fails with ClassCastException at this assignment.
            TrackCoord = savedStateHandle.get("TrackCoord");
            if (TrackCoord == null) {
                throw new IllegalArgumentException("Argument \"TrackCoord\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("TrackCoord", TrackCoord);
        } else {
            throw new IllegalArgumentException("Required argument \"TrackCoord\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("TrackTotalMileage")) {
            String TrackTotalMileage;
            TrackTotalMileage = savedStateHandle.get("TrackTotalMileage");
            __result.arguments.put("TrackTotalMileage", TrackTotalMileage);
        } else {
            throw new IllegalArgumentException("Required argument \"TrackTotalMileage\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LatLng[] getTrackCoord() {
        // Returns the stored array itself, so changes a caller makes to its elements show up in
        // this object.
        return (LatLng[]) arguments.get("TrackCoord");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTrackTotalMileage() {
        return (String) arguments.get("TrackTotalMileage");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        TrackDetailFragmentArgs that = (TrackDetailFragmentArgs) object;
        // Presence is compared before values, so an absent key and a key set to null are unequal
        // even though both getters return null.
        if (arguments.containsKey("TrackCoord") != that.arguments.containsKey("TrackCoord")) {
            return false;
        }
        // Arrays.equals compares element by element with LatLng.equals, so two distinct arrays
        // holding the same points are equal.
        if (!Arrays.equals(getTrackCoord(), that.getTrackCoord())) {
            return false;
        }
        if (arguments.containsKey("TrackTotalMileage") != that.arguments.containsKey("TrackTotalMileage")) {
            return false;
        }
        if (getTrackTotalMileage() != null ? !getTrackTotalMileage().equals(that.getTrackTotalMileage()) : that.getTrackTotalMileage() != null) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Only present keys are written, so the bundle fails fromBundle if either key was never
        // set.
        if (arguments.containsKey("TrackCoord")) {
            LatLng[] TrackCoord = (LatLng[]) arguments.get("TrackCoord");
            __result.putParcelableArray("TrackCoord", TrackCoord);
        }
        if (arguments.containsKey("TrackTotalMileage")) {
            String TrackTotalMileage = (String) arguments.get("TrackTotalMileage");
            __result.putString("TrackTotalMileage", TrackTotalMileage);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("TrackCoord")) {
            LatLng[] TrackCoord = (LatLng[]) arguments.get("TrackCoord");
            __result.set("TrackCoord", TrackCoord);
        }
        if (arguments.containsKey("TrackTotalMileage")) {
            String TrackTotalMileage = (String) arguments.get("TrackTotalMileage");
            __result.set("TrackTotalMileage", TrackTotalMileage);
        }
        return __result;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Hashes the array contents and the mileage, with null mileage adding 0, matching the
        // content-based comparison in equals.
        result = 31 * result + Arrays.hashCode(getTrackCoord());
        result = 31 * result + (getTrackTotalMileage() != null ? getTrackTotalMileage().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The array is printed with Object's default toString, which gives its type and identity
        // hash rather than the coordinates.
        return "TrackDetailFragmentArgs{"
                + "TrackCoord=" + getTrackCoord()
                + ", TrackTotalMileage=" + getTrackTotalMileage()
                + "}";
    }

    public static final class Builder {

        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull TrackDetailFragmentArgs original) {
            // Starts from a copy of another args object's entries, so one value can be changed and
            // a new object built.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull LatLng[] TrackCoord, @Nullable String TrackTotalMileage) {
            // The annotation is not enforced at runtime, so null is rejected here explicitly.
            if (TrackCoord == null) {
                throw new IllegalArgumentException("Argument \"TrackCoord\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("TrackCoord", TrackCoord);
            // Stored even when null, so objects built from this constructor always have the key.
            this.arguments.put("TrackTotalMileage", TrackTotalMileage);
        }

        @NonNull
        public TrackDetailFragmentArgs build() {
            // Each call builds a new object with its own copy of the map, so one builder can
            // produce several independent args objects.
            TrackDetailFragmentArgs result = new TrackDetailFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setTrackCoord(@NonNull LatLng[] TrackCoord) {
            if (TrackCoord == null) {
                throw new IllegalArgumentException("Argument \"TrackCoord\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("TrackCoord", TrackCoord);
            return this;
        }

        @NonNull
        public Builder setTrackTotalMileage(@Nullable String TrackTotalMileage) {
            this.arguments.put("TrackTotalMileage", TrackTotalMileage);
            return this;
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
    }
}
