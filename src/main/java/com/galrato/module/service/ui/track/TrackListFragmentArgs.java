/*
 * Holds the navigation arguments of the track list screen in one untyped map: an optional track
 * list entry, a type code, and start and end year, month and day. Absent keys default to 1 for
 * type and to -1 for each date part. fromBundle and fromSavedStateHandle read each key from the
 * incoming container into the map, and toBundle and toSavedStateHandle write the map back out with
 * the same defaults. The Builder starts empty or from a copy of an existing instance's map, and
 * build() passes that map to the private constructor, which copies it. equals, hashCode and
 * toString all read through the typed getters, so each int key must be present in the map when
 * they run.
 */
package com.galrato.module.service.ui.track;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.galrato.basemodule.data.network.model.TrackListBean;

import java.io.Serializable;
import java.util.HashMap;

public class TrackListFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. The seven int arguments are stored as boxed Integers, and the bean
     * is stored as a TrackListBean.ListBean or null. Because the map is a raw type, every read
     * needs a cast.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used only by the two factory methods, which then put all eight keys themselves.
     */
    private TrackListFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private TrackListFragmentArgs(HashMap argumentsMap) {
        // Copies the Builder's map, so later setter calls on that Builder do not change an
        // instance already built from it.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static TrackListFragmentArgs fromBundle(@NonNull Bundle bundle) {
        TrackListFragmentArgs __result = new TrackListFragmentArgs();
        // Sets the class loader so the bundle can unmarshal the ListBean class from this module
        // when it is read below.
        bundle.setClassLoader(TrackListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("trackListBean")) {
            TrackListBean.ListBean trackListBean;
            // Checks the ListBean type at run time. If it is neither Parcelable nor Serializable,
            // the read is refused with UnsupportedOperationException instead of returning a value
            // of an unsupported type.
            if (Parcelable.class.isAssignableFrom(TrackListBean.ListBean.class) || Serializable.class.isAssignableFrom(TrackListBean.ListBean.class)) {
                // Bundle.get returns whatever object was stored under the key, so this cast throws
                // ClassCastException if the key holds some other type.
                trackListBean = (TrackListBean.ListBean) bundle.get("trackListBean");
            } else {
                throw new UnsupportedOperationException(TrackListBean.ListBean.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("trackListBean", trackListBean);
        } else {
            // A missing bean is stored as an explicit null. The key is then always present after
            // fromBundle, and getTrackListBean returns null.
            __result.arguments.put("trackListBean", null);
        }
        // Every int argument follows the same pattern: the bundle value if the key exists,
        // otherwise a fixed default. For example, a bundle holding only type=2 yields type 2 and
        // -1 for year, month, day, endYear, endMonth and endDay.
        if (bundle.containsKey("type")) {
            int type;
            // If the key holds a value that is not an int, Bundle.getInt returns 0 rather than the
            // default below.
            type = bundle.getInt("type");
            __result.arguments.put("type", type);
        } else {
            // When no type is passed, the default is 1.
            __result.arguments.put("type", 1);
        }
        if (bundle.containsKey("year")) {
            int year;
            year = bundle.getInt("year");
            __result.arguments.put("year", year);
        } else {
            // -1 is the value that each of the six start and end date parts takes when its key is
            // absent.
            __result.arguments.put("year", -1);
        }
        if (bundle.containsKey("month")) {
            int month;
            month = bundle.getInt("month");
            __result.arguments.put("month", month);
        } else {
            __result.arguments.put("month", -1);
        }
        if (bundle.containsKey("day")) {
            int day;
            day = bundle.getInt("day");
            __result.arguments.put("day", day);
        } else {
            __result.arguments.put("day", -1);
        }
        if (bundle.containsKey("endYear")) {
            int endYear;
            endYear = bundle.getInt("endYear");
            __result.arguments.put("endYear", endYear);
        } else {
            __result.arguments.put("endYear", -1);
        }
        if (bundle.containsKey("endMonth")) {
            int endMonth;
            endMonth = bundle.getInt("endMonth");
            __result.arguments.put("endMonth", endMonth);
        } else {
            __result.arguments.put("endMonth", -1);
        }
        if (bundle.containsKey("endDay")) {
            int endDay;
            endDay = bundle.getInt("endDay");
            __result.arguments.put("endDay", endDay);
        } else {
            __result.arguments.put("endDay", -1);
        }
        // All eight keys are now in the map, so no getter meets a missing Integer on an instance
        // made here.
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static TrackListFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        // Applies the same defaults as fromBundle, but reads values directly from the handle, so
        // there is no class-loader step or Parcelable check.
        TrackListFragmentArgs __result = new TrackListFragmentArgs();
        if (savedStateHandle.contains("trackListBean")) {
            TrackListBean.ListBean trackListBean;
            trackListBean = savedStateHandle.get("trackListBean");
            __result.arguments.put("trackListBean", trackListBean);
        } else {
            __result.arguments.put("trackListBean", null);
        }
        if (savedStateHandle.contains("type")) {
            int type;
            // The Object returned by get is unboxed to int here, so a key that is present with a
            // null value throws NullPointerException.
            type = savedStateHandle.get("type");
            __result.arguments.put("type", type);
        } else {
            __result.arguments.put("type", 1);
        }
        if (savedStateHandle.contains("year")) {
            int year;
            year = savedStateHandle.get("year");
            __result.arguments.put("year", year);
        } else {
            __result.arguments.put("year", -1);
        }
        if (savedStateHandle.contains("month")) {
            int month;
            month = savedStateHandle.get("month");
            __result.arguments.put("month", month);
        } else {
            __result.arguments.put("month", -1);
        }
        if (savedStateHandle.contains("day")) {
            int day;
            day = savedStateHandle.get("day");
            __result.arguments.put("day", day);
        } else {
            __result.arguments.put("day", -1);
        }
        if (savedStateHandle.contains("endYear")) {
            int endYear;
            endYear = savedStateHandle.get("endYear");
            __result.arguments.put("endYear", endYear);
        } else {
            __result.arguments.put("endYear", -1);
        }
        if (savedStateHandle.contains("endMonth")) {
            int endMonth;
            endMonth = savedStateHandle.get("endMonth");
            __result.arguments.put("endMonth", endMonth);
        } else {
            __result.arguments.put("endMonth", -1);
        }
        if (savedStateHandle.contains("endDay")) {
            int endDay;
            endDay = savedStateHandle.get("endDay");
            __result.arguments.put("endDay", endDay);
        } else {
            __result.arguments.put("endDay", -1);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getDay() {
        // Unboxes the stored Integer. If the instance was built from a Builder that never set this
        // key, the value is null and unboxing throws NullPointerException, which also applies to
        // the other int getters.
        return (int) arguments.get("day");
    }

    @SuppressWarnings("unchecked")
    public int getEndDay() {
        return (int) arguments.get("endDay");
    }

    @SuppressWarnings("unchecked")
    public int getEndMonth() {
        return (int) arguments.get("endMonth");
    }

    @SuppressWarnings("unchecked")
    public int getEndYear() {
        return (int) arguments.get("endYear");
    }

    @SuppressWarnings("unchecked")
    public int getMonth() {
        return (int) arguments.get("month");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public TrackListBean.ListBean getTrackListBean() {
        // Returns null both when no bean was supplied and when null was stored explicitly, since
        // the factory methods store a missing bean as null.
        return (TrackListBean.ListBean) arguments.get("trackListBean");
    }

    @SuppressWarnings("unchecked")
    public int getType() {
        return (int) arguments.get("type");
    }

    @SuppressWarnings("unchecked")
    public int getYear() {
        return (int) arguments.get("year");
    }

    /**
     * For each argument in turn, requires both maps to agree on whether the key exists, then
     * compares the values. The ints are compared by value.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        TrackListFragmentArgs that = (TrackListFragmentArgs) object;
        if (arguments.containsKey("trackListBean") != that.arguments.containsKey("trackListBean")) {
            return false;
        }
        // The bean is compared with its own equals, and a null bean matches only another null
        // bean.
        if (getTrackListBean() != null ? !getTrackListBean().equals(that.getTrackListBean()) : that.getTrackListBean() != null) {
            return false;
        }
        if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
            return false;
        }
        if (getType() != that.getType()) {
            return false;
        }
        if (arguments.containsKey("year") != that.arguments.containsKey("year")) {
            return false;
        }
        if (getYear() != that.getYear()) {
            return false;
        }
        if (arguments.containsKey("month") != that.arguments.containsKey("month")) {
            return false;
        }
        if (getMonth() != that.getMonth()) {
            return false;
        }
        if (arguments.containsKey("day") != that.arguments.containsKey("day")) {
            return false;
        }
        if (getDay() != that.getDay()) {
            return false;
        }
        if (arguments.containsKey("endYear") != that.arguments.containsKey("endYear")) {
            return false;
        }
        if (getEndYear() != that.getEndYear()) {
            return false;
        }
        if (arguments.containsKey("endMonth") != that.arguments.containsKey("endMonth")) {
            return false;
        }
        if (getEndMonth() != that.getEndMonth()) {
            return false;
        }
        if (arguments.containsKey("endDay") != that.arguments.containsKey("endDay")) {
            return false;
        }
        if (getEndDay() != that.getEndDay()) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        // Combines the eight values in a fixed order with the multiplier 31, and a null bean
        // contributes 0. For example, starting from 1, a null bean gives 31 and then type 1 gives
        // 31*31+1 = 962. Later steps may overflow and wrap around, which only changes the hash
        // value.
        int result = 1;
        result = 31 * result + (getTrackListBean() != null ? getTrackListBean().hashCode() : 0);
        result = 31 * result + getType();
        result = 31 * result + getYear();
        result = 31 * result + getMonth();
        result = 31 * result + getDay();
        result = 31 * result + getEndYear();
        result = 31 * result + getEndMonth();
        result = 31 * result + getEndDay();
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public String toString() {
        // The values are read through the getters, so the bean appears through its own toString or
        // as "null".
        return "TrackListFragmentArgs{"
                + "trackListBean=" + getTrackListBean()
                + ", type=" + getType()
                + ", year=" + getYear()
                + ", month=" + getMonth()
                + ", day=" + getDay()
                + ", endYear=" + getEndYear()
                + ", endMonth=" + getEndMonth()
                + ", endDay=" + getEndDay()
                + "}";
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        // Writes all eight arguments, filling absent keys with the same defaults fromBundle
        // applies. A bundle written here and read back through fromBundle therefore gives equal
        // values.
        Bundle __result = new Bundle();
        if (arguments.containsKey("trackListBean")) {
            TrackListBean.ListBean trackListBean = (TrackListBean.ListBean) arguments.get("trackListBean");
            // The null test lets a null bean take the Parcelable branch, where Class.cast accepts
            // null and putParcelable stores a null entry.
            if (Parcelable.class.isAssignableFrom(TrackListBean.ListBean.class) || trackListBean == null) {
                __result.putParcelable("trackListBean", (Parcelable) Parcelable.class.cast(trackListBean));
            } else if (Serializable.class.isAssignableFrom(TrackListBean.ListBean.class)) {
                // Reached only when ListBean is not Parcelable and the value is non-null.
                __result.putSerializable("trackListBean", (Serializable) Serializable.class.cast(trackListBean));
            } else {
                throw new UnsupportedOperationException(TrackListBean.ListBean.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // An absent bean is still written as a null entry, so the key exists and fromBundle
            // reads it back as null.
            __result.putSerializable("trackListBean", null);
        }
        if (arguments.containsKey("type")) {
            int type = (int) arguments.get("type");
            __result.putInt("type", type);
        } else {
            __result.putInt("type", 1);
        }
        if (arguments.containsKey("year")) {
            int year = (int) arguments.get("year");
            __result.putInt("year", year);
        } else {
            __result.putInt("year", -1);
        }
        if (arguments.containsKey("month")) {
            int month = (int) arguments.get("month");
            __result.putInt("month", month);
        } else {
            __result.putInt("month", -1);
        }
        if (arguments.containsKey("day")) {
            int day = (int) arguments.get("day");
            __result.putInt("day", day);
        } else {
            __result.putInt("day", -1);
        }
        if (arguments.containsKey("endYear")) {
            int endYear = (int) arguments.get("endYear");
            __result.putInt("endYear", endYear);
        } else {
            __result.putInt("endYear", -1);
        }
        if (arguments.containsKey("endMonth")) {
            int endMonth = (int) arguments.get("endMonth");
            __result.putInt("endMonth", endMonth);
        } else {
            __result.putInt("endMonth", -1);
        }
        if (arguments.containsKey("endDay")) {
            int endDay = (int) arguments.get("endDay");
            __result.putInt("endDay", endDay);
        } else {
            __result.putInt("endDay", -1);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Uses the same mapping and defaults as toBundle, but sets the values on a new
        // SavedStateHandle.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("trackListBean")) {
            TrackListBean.ListBean trackListBean = (TrackListBean.ListBean) arguments.get("trackListBean");
            if (Parcelable.class.isAssignableFrom(TrackListBean.ListBean.class) || trackListBean == null) {
                __result.set("trackListBean", (Parcelable) Parcelable.class.cast(trackListBean));
            } else if (Serializable.class.isAssignableFrom(TrackListBean.ListBean.class)) {
                __result.set("trackListBean", (Serializable) Serializable.class.cast(trackListBean));
            } else {
                throw new UnsupportedOperationException(TrackListBean.ListBean.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // As in toBundle, an absent bean becomes a present key with a null value.
            __result.set("trackListBean", null);
        }
        if (arguments.containsKey("type")) {
            int type = (int) arguments.get("type");
            __result.set("type", type);
        } else {
            // Type falls back to 1 and each date part below falls back to -1, matching
            // fromSavedStateHandle.
            __result.set("type", 1);
        }
        if (arguments.containsKey("year")) {
            int year = (int) arguments.get("year");
            __result.set("year", year);
        } else {
            __result.set("year", -1);
        }
        if (arguments.containsKey("month")) {
            int month = (int) arguments.get("month");
            __result.set("month", month);
        } else {
            __result.set("month", -1);
        }
        if (arguments.containsKey("day")) {
            int day = (int) arguments.get("day");
            __result.set("day", day);
        } else {
            __result.set("day", -1);
        }
        if (arguments.containsKey("endYear")) {
            int endYear = (int) arguments.get("endYear");
            __result.set("endYear", endYear);
        } else {
            __result.set("endYear", -1);
        }
        if (arguments.containsKey("endMonth")) {
            int endMonth = (int) arguments.get("endMonth");
            __result.set("endMonth", endMonth);
        } else {
            __result.set("endMonth", -1);
        }
        if (arguments.containsKey("endDay")) {
            int endDay = (int) arguments.get("endDay");
            __result.set("endDay", endDay);
        } else {
            __result.set("endDay", -1);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static final class Builder {
        /**
         * Holds the values being assembled. Only keys that a setter or the copy constructor put
         * are present.
         */
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull TrackListFragmentArgs original) {
            // Copies the original's map, so setters called here leave the original instance
            // unchanged.
            this.arguments.putAll(original.arguments);
        }

        /**
         * Starts with an empty map. A build() with no setters yields an instance whose int getters
         * throw on unboxing, although toBundle still writes the defaults for the missing keys.
         */
        @SuppressWarnings("unchecked")
        public Builder() {
        }

        @NonNull
        public TrackListFragmentArgs build() {
            // The constructor copies the map, so this Builder can be changed and built again
            // without affecting earlier results.
            TrackListFragmentArgs result = new TrackListFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setDay(int day) {
            // Each setter returns this, so calls can be chained before build().
            this.arguments.put("day", day);
            return this;
        }
        @NonNull
        public Builder setEndDay(int endDay) {
            this.arguments.put("endDay", endDay);
            return this;
        }
        @NonNull
        public Builder setEndMonth(int endMonth) {
            this.arguments.put("endMonth", endMonth);
            return this;
        }
        @NonNull
        public Builder setEndYear(int endYear) {
            this.arguments.put("endYear", endYear);
            return this;
        }
        @NonNull
        public Builder setMonth(int month) {
            this.arguments.put("month", month);
            return this;
        }
        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setTrackListBean(@Nullable TrackListBean.ListBean trackListBean) {
            // Null is accepted and stored as a present key with a null value.
            this.arguments.put("trackListBean", trackListBean);
            return this;
        }
        @NonNull
        public Builder setType(int type) {
            this.arguments.put("type", type);
            return this;
        }
        @NonNull
        public Builder setYear(int year) {
            this.arguments.put("year", year);
            return this;
        }

        @SuppressWarnings("unchecked")
        public int getDay() {
            // Reads the Builder's current map, so an int key that was never set throws
            // NullPointerException here, as in the other int getters.
            return (int) arguments.get("day");
        }

        @SuppressWarnings("unchecked")
        public int getEndDay() {
            return (int) arguments.get("endDay");
        }

        @SuppressWarnings("unchecked")
        public int getEndMonth() {
            return (int) arguments.get("endMonth");
        }

        @SuppressWarnings("unchecked")
        public int getEndYear() {
            return (int) arguments.get("endYear");
        }

        @SuppressWarnings("unchecked")
        public int getMonth() {
            return (int) arguments.get("month");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public TrackListBean.ListBean getTrackListBean() {
            // Returns null both when null was set and when the key was never set.
            return (TrackListBean.ListBean) arguments.get("trackListBean");
        }

        @SuppressWarnings("unchecked")
        public int getType() {
            return (int) arguments.get("type");
        }

        @SuppressWarnings("unchecked")
        public int getYear() {
            return (int) arguments.get("year");
        }
    }
}
