/*
 * Holds the argument-free navigation action with id
 * action_vehicleOtaFragment_to_newVersionFragment_300N as a NavDirections; the private constructor
 * leaves only the static method for use.
 */
package com.galrato.module.service.ui.ota;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.galrato.module.service.R;

public class NewVersionFragment300NDirections {
  private NewVersionFragment300NDirections() {
  }

  @NonNull
  public static NavDirections toNewVersionFragment300NDirections() {
    return new ActionOnlyNavDirections(R.id.action_vehicleOtaFragment_to_newVersionFragment_300N);
  }
}
