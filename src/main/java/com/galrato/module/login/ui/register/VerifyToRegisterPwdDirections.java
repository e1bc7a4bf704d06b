/*
 * Non-instantiable holder for the navigation action from the verification-code screen to the
 * password screen.
 */
package com.galrato.module.login.ui.register;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.galrato.module.login.R;

public class VerifyToRegisterPwdDirections {
  private VerifyToRegisterPwdDirections() {
  }

  @NonNull
  public static NavDirections toRegisterPwd() {
    // An action-only direction: just the id, no arguments bundle.
    return new ActionOnlyNavDirections(R.id.action_inputRegisterVerifyFragment_to_registerPwdFragment);
  }
}
