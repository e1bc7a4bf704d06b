/*
 * Static factories for the two navigation actions that leave the add-scene screen. Each wraps only
 * an action id in ActionOnlyNavDirections, so the destination receives no arguments.
 */
package com.galrato.module.service.ui.fence.add;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.galrato.module.service.R;

public class AddSceneNavDirections {
  /**
   * The private constructor leaves the static factories as the only entry points.
   */
  private AddSceneNavDirections() {
  }

  @NonNull
  public static NavDirections createToAddFence() {
    return new ActionOnlyNavDirections(R.id.action_addSceneFragment_to_addFenceFragment);
  }

  @NonNull
  public static NavDirections createToSetFencePhone() {
    return new ActionOnlyNavDirections(R.id.action_addSceneFragment_to_setFencePhoneFragment);
  }
}
