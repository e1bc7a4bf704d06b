/*
 * Factory for the navigation actions that leave the verify-login screen. Two of the four factories
 * return argument-free ActionOnlyNavDirections, one for code entry and one for registration. The
 * other two return inner NavDirections classes that keep PwdAccount, plus CheckAgree for the
 * password screen, in a map and turn it into the Bundle the NavController passes on. Their equals,
 * hashCode and toString include the action id, so directions with equal arguments but different
 * targets compare unequal.
 */
package com.galrato.module.login.ui.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.galrato.module.login.R;

import java.util.HashMap;

public class VerifyLoginFragmentDirections {
    private VerifyLoginFragmentDirections() {
    }

    /**
     * Returns directions for action_pwdLoginFragment_to_inputPwdFragment, the same id
     * onPhoneNextClick navigates with using its own bundle.
     */
    @NonNull
    public static ActionPwdLoginFragmentToInputPwdFragment actionToInputPwdFragment(
            @Nullable String PwdAccount) {
        return new ActionPwdLoginFragmentToInputPwdFragment(PwdAccount);
    }

    @NonNull
    public static NavDirections actionToInputVerifyLoginFragment() {
        return new ActionOnlyNavDirections(R.id.action_verifyLoginFragment_to_inputVerifyLoginFragment);
    }

    @NonNull
    public static ActionVerifyLoginFragmentToPwdLoginFragment actionToPwdLoginFragment(
            @Nullable String PwdAccount) {
        return new ActionVerifyLoginFragmentToPwdLoginFragment(PwdAccount);
    }

    @NonNull
    public static NavDirections actionToRegisterFragment() {
        return new ActionOnlyNavDirections(R.id.action_verifyLoginFragment_to_registerFragment);
    }

    /**
     * PwdAccount is stored from construction on, even when null; CheckAgree is stored only after
     * setCheckAgree.
     */
    public static class ActionPwdLoginFragmentToInputPwdFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionPwdLoginFragmentToInputPwdFragment(@Nullable String PwdAccount) {
            this.arguments.put("PwdAccount", PwdAccount);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionPwdLoginFragmentToInputPwdFragment setPwdAccount(
                @Nullable String PwdAccount) {
            this.arguments.put("PwdAccount", PwdAccount);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionPwdLoginFragmentToInputPwdFragment setCheckAgree(boolean CheckAgree) {
            this.arguments.put("CheckAgree", CheckAgree);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // PwdAccount is always present after construction, so this branch always writes it.
            if (arguments.containsKey("PwdAccount")) {
                String PwdAccount = (String) arguments.get("PwdAccount");
                __result.putString("PwdAccount", PwdAccount);
            }
            // Writes false when CheckAgree was never set, so the destination always finds the key.
            if (arguments.containsKey("CheckAgree")) {
                boolean CheckAgree = (boolean) arguments.get("CheckAgree");
                __result.putBoolean("CheckAgree", CheckAgree);
            } else {
                __result.putBoolean("CheckAgree", false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_pwdLoginFragment_to_inputPwdFragment;
        }

        @SuppressWarnings("unchecked")
        public boolean isCheckAgree() {
            // The containsKey guard returns false rather than unboxing a missing value.
            return arguments.containsKey("CheckAgree") && (boolean) arguments.get("CheckAgree");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getPwdAccount() {
            return (String) arguments.get("PwdAccount");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionPwdLoginFragmentToInputPwdFragment that = (ActionPwdLoginFragmentToInputPwdFragment) object;
            if (arguments.containsKey("PwdAccount") != that.arguments.containsKey("PwdAccount")) {
                return false;
            }
            if (getPwdAccount() != null ? !getPwdAccount().equals(that.getPwdAccount()) : that.getPwdAccount() != null) {
                return false;
            }
            // Because key presence is compared, directions that set CheckAgree to false differ
            // from directions that never set it, even though both produce the same bundle.
            if (arguments.containsKey("CheckAgree") != that.arguments.containsKey("CheckAgree")) {
                return false;
            }
            if (isCheckAgree() != that.isCheckAgree()) {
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
            // Example: with PwdAccount null and CheckAgree false, the result is 31, then 961, then
            // 31*961 plus the action id; int overflow wraps silently.
            result = 31 * result + (getPwdAccount() != null ? getPwdAccount().hashCode() : 0);
            result = 31 * result + (isCheckAgree() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionPwdLoginFragmentToInputPwdFragment(actionId=" + getActionId() + "){"
                    + "PwdAccount=" + getPwdAccount()
                    + ", CheckAgree=" + isCheckAgree()
                    + "}";
        }
    }

    /**
     * Carries only PwdAccount, which the constructor always stores, so getArguments always
     * contains that key, possibly with a null value.
     */
    public static class ActionVerifyLoginFragmentToPwdLoginFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionVerifyLoginFragmentToPwdLoginFragment(@Nullable String PwdAccount) {
            this.arguments.put("PwdAccount", PwdAccount);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionVerifyLoginFragmentToPwdLoginFragment setPwdAccount(
                @Nullable String PwdAccount) {
            this.arguments.put("PwdAccount", PwdAccount);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The check is always true here, since no method removes the key.
            if (arguments.containsKey("PwdAccount")) {
                String PwdAccount = (String) arguments.get("PwdAccount");
                __result.putString("PwdAccount", PwdAccount);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_verifyLoginFragment_to_pwdLoginFragment;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getPwdAccount() {
            return (String) arguments.get("PwdAccount");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionVerifyLoginFragmentToPwdLoginFragment that = (ActionVerifyLoginFragmentToPwdLoginFragment) object;
            if (arguments.containsKey("PwdAccount") != that.arguments.containsKey("PwdAccount")) {
                return false;
            }
            if (getPwdAccount() != null ? !getPwdAccount().equals(that.getPwdAccount()) : that.getPwdAccount() != null) {
                return false;
            }
            // The action id is constant for this class, so this comparison never differs between
            // two instances of it.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        @SuppressWarnings("unchecked")
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getPwdAccount() != null ? getPwdAccount().hashCode() : 0);
            // Example: with PwdAccount null, the result is 31*1+0 = 31, then 31*31 plus the action
            // id.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionVerifyLoginFragmentToPwdLoginFragment(actionId=" + getActionId() + "){"
                    + "PwdAccount=" + getPwdAccount()
                    + "}";
        }
    }
}
