/*
 * Holds one argument-free navigation action, from the condition screen to the address screen,
 * built as an ActionOnlyNavDirections from its R action id.
 */
package com.galrato.module.service.ui.fence.edit;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.galrato.module.service.R;

public class EditFenceConditionDirections {
  /**
   * The private constructor keeps the class static-only.
   */
  private EditFenceConditionDirections() {
  }

  @NonNull
  public static NavDirections actionToEditFenceAddress() {
    return new ActionOnlyNavDirections(R.id.action_editFenceConditionFragment_to_editFenceAddressFragment);
  }
}
