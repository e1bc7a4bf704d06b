/*
 * Holds one navigation action, with no arguments, from the reset code screen to the new-password
 * screen.
 */
package com.galrato.module.login.ui.pwd;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.galrato.module.login.R;

public class InputResetVerifyDirections {
  private InputResetVerifyDirections() {
  }

  @NonNull
  public static NavDirections actionToInputResetPwd() {
    return new ActionOnlyNavDirections(R.id.action_inputResetVerifyFragment_to_inputResetPwdFragment);
  }
}
