/*
 * Non-instantiable holder for the navigation action from the phone-entry screen to the
 * verification-code screen.
 */
package com.galrato.module.login.ui.register;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.galrato.module.login.R;

public class RegisterToVerifyDirections {
  private RegisterToVerifyDirections() {
  }

  @NonNull
  public static NavDirections toVerify() {
    // Carries only the action id, with no arguments.
    return new ActionOnlyNavDirections(R.id.action_registerFragment_to_inputRegisterVerifyFragment);
  }
}
