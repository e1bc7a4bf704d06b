/*
 * Static factories for the navigation actions that leave the add-fence screen. Each returns an
 * ActionOnlyNavDirections that holds only an action id, so no arguments are passed to the
 * destination.
 */
package com.galrato.module.service.ui.fence.add;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.galrato.module.service.R;

public class AddFenceNavDirections {
  /**
   * The private constructor leaves the static factories as the only way to use this class.
   */
  private AddFenceNavDirections() {
  }

  @NonNull
  public static NavDirections createToSetFenceAddress() {
    return new ActionOnlyNavDirections(R.id.action_addFenceFragment_to_setFenceAddressFragment);
  }

  @NonNull
  public static NavDirections createToAddFenceToDo() {
    return new ActionOnlyNavDirections(R.id.action_addFenceFragment_to_addFenceToDoFragment);
  }
}
