/*
 * Navigation directions for leaving the new-password screen for the password login screen with an
 * optional account string. actionToPwdLogin builds the action, setPwdAccount can change the
 * account later, and getArguments turns it into a Bundle for the NavController. equals and
 * hashCode compare the account and the action id, so two actions with the same account are equal.
 */
package com.galrato.module.login.ui.pwd;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.galrato.module.login.R;

import java.util.HashMap;

public class InputResetPwdFragmentDirections {
  private InputResetPwdFragmentDirections() {
  }

  @NonNull
  public static ActionInputResetVerifyFragmentToPwdLoginFragment actionToPwdLogin(
      @Nullable String PwdAccount) {
    return new ActionInputResetVerifyFragmentToPwdLoginFragment(PwdAccount);
  }

  public static class ActionInputResetVerifyFragmentToPwdLoginFragment implements NavDirections {
    /**
     * Raw map from argument name to value; a null account is stored as a real entry under
     * "PwdAccount".
     */
    private final HashMap arguments = new HashMap();

    private ActionInputResetVerifyFragmentToPwdLoginFragment(@Nullable String PwdAccount) {
      this.arguments.put("PwdAccount", PwdAccount);
    }

    @NonNull
    public ActionInputResetVerifyFragmentToPwdLoginFragment setPwdAccount(
        @Nullable String PwdAccount) {
      this.arguments.put("PwdAccount", PwdAccount);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always puts the key, so the Bundle always holds "PwdAccount", possibly as
      // null.
      if (arguments.containsKey("PwdAccount")) {
        __result.putString("PwdAccount", (String) arguments.get("PwdAccount"));
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_inputResetVerifyFragment_to_pwdLoginFragment;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getPwdAccount() {
      return (String) arguments.get("PwdAccount");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionInputResetVerifyFragmentToPwdLoginFragment that = (ActionInputResetVerifyFragmentToPwdLoginFragment) object;
      // Two actions differ if only one of them has the key, even when both getters would return
      // null.
      if (arguments.containsKey("PwdAccount") != that.arguments.containsKey("PwdAccount")) {
        return false;
      }
      // Null-safe comparison: two null accounts are equal, and a null account never equals a
      // non-null one.
      if (getPwdAccount() != null ? !getPwdAccount().equals(that.getPwdAccount()) : that.getPwdAccount() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With a null account, result becomes 31 * 1 + 0 = 31, and the next line makes it 961 plus
      // the action id.
      result = 31 * result + (getPwdAccount() != null ? getPwdAccount().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionInputResetVerifyFragmentToPwdLoginFragment(actionId=" + getActionId() + "){"
          + "PwdAccount=" + getPwdAccount()
          + "}";
    }
  }
}
