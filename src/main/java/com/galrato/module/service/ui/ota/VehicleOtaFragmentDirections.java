/*
 * Wraps the three vehicleOtaFragment action ids as argument-free NavDirections; the private
 * constructor leaves only the static factories for use.
 */
package com.galrato.module.service.ui.ota;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.galrato.module.service.R;

public class VehicleOtaFragmentDirections {
  private VehicleOtaFragmentDirections() {
  }

  @NonNull
  public static NavDirections toCurVersionFragmentDirections() {
    // VehicleOtaFragment's click handler passes these same ids straight to navigate and does not
    // use these factories.
    return new ActionOnlyNavDirections(R.id.action_vehicleOtaFragment_to_curVersionFragment);
  }

  @NonNull
  public static NavDirections toNewVersionFragmentDirections() {
    return new ActionOnlyNavDirections(R.id.action_vehicleOtaFragment_to_newVersionFragment);
  }

  @NonNull
  public static NavDirections toOtaSetFragmentDirections() {
    return new ActionOnlyNavDirections(R.id.action_vehicleOtaFragment_to_otaSetFragment);
  }
}
