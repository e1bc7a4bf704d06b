/*
 * Holds one navigation action, with no arguments, from the reset start screen to the verification
 * code screen.
 */
package com.galrato.module.login.ui.pwd;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.galrato.module.login.R;

public class ResetPwdDirections {
  private ResetPwdDirections() {
  }

  @NonNull
  public static NavDirections actionToInputResetVerify() {
    return new ActionOnlyNavDirections(R.id.action_resetPwdFragment_to_inputResetVerifyFragment);
  }
}
