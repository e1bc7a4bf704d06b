/*
 * Gives the two argument-free navigation actions out of the main edit screen, one to the condition
 * step and one to the phone step, each an ActionOnlyNavDirections built from an R action id.
 */
package com.galrato.module.service.ui.fence.edit;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.galrato.module.service.R;

public class EditFenceDirections {
  /**
   * The private constructor leaves only the static factories.
   */
  private EditFenceDirections() {
  }

  @NonNull
  public static NavDirections actionToEditFenceCondition() {
    return new ActionOnlyNavDirections(R.id.action_editFenceFragment_to_editFenceConditionFragment);
  }

  @NonNull
  public static NavDirections actionToEditFencePhone() {
    return new ActionOnlyNavDirections(R.id.action_editFenceFragment_to_editFencePhoneFragment);
  }
}
