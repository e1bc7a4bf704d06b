/*
 * Non-instantiable holder of two navigation actions from the APA control fragment: one to the
 * messages fragment and one to the vehicle-real fragment. Each returns an ActionOnlyNavDirections
 * that carries only an action id and no arguments.
 */
package com.galrato.module.service.ui.rpa;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.galrato.module.service.R;

public class ApaControlFragmentDirections {
  private ApaControlFragmentDirections() {
  }

  @NonNull
  public static NavDirections toApaMessagesFragment() {
    return new ActionOnlyNavDirections(R.id.action_apaControlFragment_to_apaMessagesFragment);
  }

  @NonNull
  public static NavDirections toApaVehicleRealFragment() {
    return new ActionOnlyNavDirections(R.id.action_apaControlFragment_to_apaVehicleRealFragment);
  }
}
