/*
 * Builds the navigation request from the report screen to the detail screen, carrying a coordinate
 * array and an optional mileage string. Values live in a map keyed by argument name. The setters
 * overwrite entries there, and getArguments copies them into a Bundle. equals, hashCode and
 * toString read the same entries together with the action id.
 */
package com.galrato.module.service.ui.track;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.amap.api.maps.model.LatLng;
import com.galrato.module.service.R;

import java.util.Arrays;
import java.util.HashMap;

public class TrackReportFragmentDirections {
  private TrackReportFragmentDirections() {
  }

  @NonNull
  public static ActionTrackReportFragmentToTrackDetailFragment actionToTrackDetail(
      @NonNull LatLng[] TrackCoord, @Nullable String TrackTotalMileage) {
    return new ActionTrackReportFragmentToTrackDetailFragment(TrackCoord, TrackTotalMileage);
  }

  public static class ActionTrackReportFragmentToTrackDetailFragment implements NavDirections {
    /**
     * Raw map keyed by argument name. The constructor puts both keys and nothing removes them, so
     * every containsKey check in this class is true.
     */
    private final HashMap argValues = new HashMap();

    private ActionTrackReportFragmentToTrackDetailFragment(@NonNull LatLng[] TrackCoord,
        @Nullable String TrackTotalMileage) {
      // Enforces the @NonNull contract at runtime with an IllegalArgumentException.
      if (TrackCoord == null) {
        throw new IllegalArgumentException("Argument \"TrackCoord\" is marked as non-null but was passed a null value.");
      }
      this.argValues.put("TrackCoord", TrackCoord);
      // The mileage key is stored even when null, so getArguments puts a null string under it.
      this.argValues.put("TrackTotalMileage", TrackTotalMileage);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (argValues.containsKey("TrackCoord")) {
        LatLng[] TrackCoord = (LatLng[]) argValues.get("TrackCoord");
        // putParcelableArray accepts the LatLng array here because LatLng is Parcelable.
        __result.putParcelableArray("TrackCoord", TrackCoord);
      }
      if (argValues.containsKey("TrackTotalMileage")) {
        String TrackTotalMileage = (String) argValues.get("TrackTotalMileage");
        __result.putString("TrackTotalMileage", TrackTotalMileage);
      }
      return __result;
    }

    @NonNull
    public ActionTrackReportFragmentToTrackDetailFragment setTrackCoord(@NonNull LatLng[] TrackCoord) {
      if (TrackCoord == null) {
        throw new IllegalArgumentException("Argument \"TrackCoord\" is marked as non-null but was passed a null value.");
      }
      this.argValues.put("TrackCoord", TrackCoord);
      return this;
    }

    @NonNull
    public ActionTrackReportFragmentToTrackDetailFragment setTrackTotalMileage(
        @Nullable String TrackTotalMileage) {
      // There is no null check, since the mileage is nullable.
      this.argValues.put("TrackTotalMileage", TrackTotalMileage);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LatLng[] getTrackCoord() {
      return (LatLng[]) argValues.get("TrackCoord");
    }

    @Nullable
    public String getTrackTotalMileage() {
      return (String) argValues.get("TrackTotalMileage");
    }

    @Override
    public int getActionId() {
      // This is the same action id that TrackReportFragment.openTrackDetail navigates with
      // directly.
      return R.id.action_trackReportFragment_to_trackDetailFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTrackReportFragmentToTrackDetailFragment that = (ActionTrackReportFragmentToTrackDetailFragment) object;
      if (argValues.containsKey("TrackCoord") != that.argValues.containsKey("TrackCoord")) {
        return false;
      }
      // Arrays fall back to Object.equals, so this matches only when both actions hold the same
      // array instance.
      if (getTrackCoord() != null ? !getTrackCoord().equals(that.getTrackCoord()) : that.getTrackCoord() != null) {
        return false;
      }
      if (argValues.containsKey("TrackTotalMileage") != that.argValues.containsKey("TrackTotalMileage")) {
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
    public int hashCode() {
      int result = 1;
      // Arrays.hashCode mixes the array's elements, and the result folds as
      // 31*(31*(31+arrayHash)+mileageHash)+actionId.
      result = 31 * result + (Arrays.hashCode(getTrackCoord()));
      result = 31 * result + (getTrackTotalMileage() != null ? getTrackTotalMileage().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The coordinate array prints with the default Object.toString form, not its elements.
      return "ActionTrackReportFragmentToTrackDetailFragment(actionId=" + getActionId() + "){"
          + "TrackCoord=" + getTrackCoord()
          + ", TrackTotalMileage=" + getTrackTotalMileage()
          + "}";
    }
  }
}
