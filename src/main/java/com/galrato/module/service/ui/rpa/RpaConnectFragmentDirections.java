/*
 * Non-instantiable holder of one navigation action, from the RPA connect fragment to the RPA
 * control fragment, carrying only its action id.
 */
package com.galrato.module.service.ui.rpa;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.galrato.module.service.R;

public class RpaConnectFragmentDirections {
  private RpaConnectFragmentDirections() {
  }

  @NonNull
  public static NavDirections toRpaControlFragment() {
    return new ActionOnlyNavDirections(R.id.action_rpaConnectFragment_to_rpaControlFragment);
  }
}
