/*
 * Creates the navigation actions that leave the password login screen. Register and reset-password
 * use ActionOnlyNavDirections, which carry only an action id. The verify-login action keeps
 * VerifyAccount and an optional CheckAgree flag in a HashMap and writes both into its Bundle. The
 * private constructor leaves static factory use as the only way in.
 */
package com.galrato.module.login.ui.login;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.galrato.module.login.R;

import java.util.HashMap;

public class PwdLoginFragmentDirections {
  private PwdLoginFragmentDirections() {
  }

  @NonNull
  public static ActionPwdLoginFragmentToVerifyLoginFragment actionToVerifyLoginFragment(
      @Nullable String VerifyAccount) {
    // VerifyAccount is stored at creation, while CheckAgree stays absent until setCheckAgree is
    // called.
    return new ActionPwdLoginFragmentToVerifyLoginFragment(VerifyAccount);
  }

  @NonNull
  public static NavDirections actionToRegisterFragment() {
    return new ActionOnlyNavDirections(R.id.action_pwdLoginFragment_to_registerFragment);
  }

  @NonNull
  public static NavDirections actionToResetPwdFragment() {
    return new ActionOnlyNavDirections(R.id.action_pwdLoginFragment_to_resetPwdFragment);
  }

  public static class ActionPwdLoginFragmentToVerifyLoginFragment implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionPwdLoginFragmentToVerifyLoginFragment(@Nullable String VerifyAccount) {
      this.arguments.put("VerifyAccount", VerifyAccount);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPwdLoginFragmentToVerifyLoginFragment setVerifyAccount(
        @Nullable String VerifyAccount) {
      // Returns this so the setters can be chained onto the factory call.
      this.arguments.put("VerifyAccount", VerifyAccount);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPwdLoginFragmentToVerifyLoginFragment setCheckAgree(boolean CheckAgree) {
      this.arguments.put("CheckAgree", CheckAgree);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // VerifyAccount is always written, because the constructor always puts it. CheckAgree falls
      // back to false when it was never set, so the bundle always holds both keys.
      Bundle __result = new Bundle();
      if (arguments.containsKey("VerifyAccount")) {
        String VerifyAccount = (String) arguments.get("VerifyAccount");
        __result.putString("VerifyAccount", VerifyAccount);
      }
      if (arguments.containsKey("CheckAgree")) {
        boolean CheckAgree = (boolean) arguments.get("CheckAgree");
        __result.putBoolean("CheckAgree", CheckAgree);
      } else {
        __result.putBoolean("CheckAgree", false);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Ties this action to its entry in the navigation graph.
      return R.id.action_pwdLoginFragment_to_verifyLoginFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getVerifyAccount() {
      return (String) arguments.get("VerifyAccount");
    }

    @SuppressWarnings("unchecked")
    public boolean getCheckAgree() {
      // An absent CheckAgree reads as false, the same default that getArguments writes.
      return arguments.containsKey("CheckAgree") && (boolean) arguments.get("CheckAgree");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPwdLoginFragmentToVerifyLoginFragment that = (ActionPwdLoginFragmentToVerifyLoginFragment) object;
      if (arguments.containsKey("VerifyAccount") != that.arguments.containsKey("VerifyAccount")) {
        return false;
      }
      if (getVerifyAccount() != null ? !getVerifyAccount().equals(that.getVerifyAccount()) : that.getVerifyAccount() != null) {
        return false;
      }
      // An action that never set CheckAgree is unequal to one that set it to false, even though
      // getCheckAgree returns false for both.
      if (arguments.containsKey("CheckAgree") != that.arguments.containsKey("CheckAgree")) {
        return false;
      }
      if (getCheckAgree() != that.getCheckAgree()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getVerifyAccount() != null ? getVerifyAccount().hashCode() : 0);
      result = 31 * result + (getCheckAgree() ? 1 : 0);
      // With VerifyAccount null and CheckAgree false, the hash is ((31*1+0)*31+0)*31+actionId,
      // which is 29791 plus the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ActionPwdLoginFragmentToVerifyLoginFragment(actionId=" + getActionId() + "){"
          + "VerifyAccount=" + getVerifyAccount()
          + ", CheckAgree=" + getCheckAgree()
          + "}";
    }
  }
}
