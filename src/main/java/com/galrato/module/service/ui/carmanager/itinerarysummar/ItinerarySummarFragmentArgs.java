/*
 * Carries the two arguments of the track move action: a LatLng array under TrackCoord and a
 * mileage string under TrackTotalMileage. Both are held in a raw HashMap keyed by those names.
 * Instances come from fromBundle, fromSavedStateHandle or the Builder, and can be written back to
 * a Bundle or SavedStateHandle. Both readers require both keys to be present; TrackCoord must also
 * be non-null, while TrackTotalMileage may be null. ItinerarySummarFragment fills the Builder and
 * passes toBundle() when it navigates.
 */
package com.galrato.module.service.ui.carmanager.itinerarysummar;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.amap.api.maps.model.LatLng;

import java.util.Arrays;
import java.util.HashMap;

public class ItinerarySummarFragmentArgs implements NavArgs {
  /**
   * Untyped map; each getter casts its value back to the declared type.
   */
  private final HashMap arguments = new HashMap();
  @SuppressWarnings("unchecked")
  private ItinerarySummarFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ItinerarySummarFragmentArgs(HashMap argumentsMap) {
    // Entries are copied, so later setter calls on the Builder leave this instance unchanged. The
    // LatLng array itself is the same object.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ItinerarySummarFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ItinerarySummarFragmentArgs __result = new ItinerarySummarFragmentArgs();
    // Lets the LatLng entries in the parcelable array be unparceled with this class's loader.
    bundle.setClassLoader(ItinerarySummarFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("TrackCoord")) {
      LatLng[] TrackCoord;
      // getParcelableArray returns a Parcelable[], which cannot be cast to LatLng[]. The elements
      // are therefore copied into a typed array with arraycopy.
      Parcelable[] __array = bundle.getParcelableArray("TrackCoord");
      if (__array != null) {
        TrackCoord = new LatLng[__array.length];
        System.arraycopy(__array, 0, TrackCoord, 0, __array.length);
      } else {
        TrackCoord = null;
      }
      // Covers a key that is present but maps to null.
      if (TrackCoord == null) {
        throw new IllegalArgumentException("Argument \"TrackCoord\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("TrackCoord", TrackCoord);
    } else {
      throw new IllegalArgumentException("Required argument \"TrackCoord\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("TrackTotalMileage")) {
      String TrackTotalMileage;
      // A null string is accepted and stored as is.
      TrackTotalMileage = bundle.getString("TrackTotalMileage");
      __result.arguments.put("TrackTotalMileage", TrackTotalMileage);
    } else {
      throw new IllegalArgumentException("Required argument \"TrackTotalMileage\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ItinerarySummarFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ItinerarySummarFragmentArgs __result = new ItinerarySummarFragmentArgs();
    if (savedStateHandle.contains("TrackCoord")) {
      LatLng[] TrackCoord;
      // Read directly as LatLng[], without the Parcelable-array copy that fromBundle needs.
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
    ItinerarySummarFragmentArgs that = (ItinerarySummarFragmentArgs) object;
    // Compares key presence first, then the contents. Arrays.equals checks the points element by
    // element, not by array identity.
    if (arguments.containsKey("TrackCoord") != that.arguments.containsKey("TrackCoord")) {
      return false;
    }
    if (!Arrays.equals(getTrackCoord(), that.getTrackCoord())) {
      return false;
    }
    if (arguments.containsKey("TrackTotalMileage") != that.arguments.containsKey("TrackTotalMileage")) {
      return false;
    }
    // Null-safe comparison: two null mileages count as equal.
    if (getTrackTotalMileage() != null ? !getTrackTotalMileage().equals(that.getTrackTotalMileage()) : that.getTrackTotalMileage() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("TrackCoord")) {
      LatLng[] TrackCoord = (LatLng[]) arguments.get("TrackCoord");
      // A LatLng[] is already a Parcelable[], so it is stored without conversion.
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
    // Arrays.hashCode hashes the contents, which matches Arrays.equals in equals. With array hash
    // h and a null mileage, the result is 31 * (31 + h) + 0.
    result = 31 * result + java.util.Arrays.hashCode(getTrackCoord());
    result = 31 * result + (getTrackTotalMileage() != null ? getTrackTotalMileage().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The array prints in Java's default type-and-hash form, not as its points.
    return "ItinerarySummarFragmentArgs{"
        + "TrackCoord=" + getTrackCoord()
        + ", TrackTotalMileage=" + getTrackTotalMileage()
        + "}";
  }

  /**
   * Mutable counterpart for building or editing arguments; its map is copied when build is called.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ItinerarySummarFragmentArgs original) {
      // Starts from every entry of an existing instance, ready to be changed through the setters.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull LatLng[] TrackCoord, @Nullable String TrackTotalMileage) {
      // The same non-null rule fromBundle enforces applies at construction.
      if (TrackCoord == null) {
        throw new IllegalArgumentException("Argument \"TrackCoord\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("TrackCoord", TrackCoord);
      // Stored even when null, so the key is present and toBundle writes it out.
      this.arguments.put("TrackTotalMileage", TrackTotalMileage);
    }

    @NonNull
    public ItinerarySummarFragmentArgs build() {
      // The constructor copies the map, so this builder can keep changing without affecting
      // instances already built.
      ItinerarySummarFragmentArgs result = new ItinerarySummarFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setTrackCoord(@NonNull LatLng[] TrackCoord) {
      if (TrackCoord == null) {
        throw new IllegalArgumentException("Argument \"TrackCoord\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("TrackCoord", TrackCoord);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setTrackTotalMileage(@Nullable String TrackTotalMileage) {
      this.arguments.put("TrackTotalMileage", TrackTotalMileage);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public LatLng[] getTrackCoord() {
      return (LatLng[]) arguments.get("TrackCoord");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public String getTrackTotalMileage() {
      return (String) arguments.get("TrackTotalMileage");
    }
  }
}
