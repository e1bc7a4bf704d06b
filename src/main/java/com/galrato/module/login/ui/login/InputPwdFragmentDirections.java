/*
 * Creates navigation directions out of the password screen. The actions to the register and reset
 * screens carry no arguments. The action to the code login screen carries a VerifyAccount string
 * and a CheckAgree flag. That action keeps its values in a map and returns them as a bundle, with
 * CheckAgree defaulting to false. It compares and hashes by its arguments plus the action id.
 */
package com.galrato.module.login.ui.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.galrato.module.login.R;

import java.util.HashMap;

public class InputPwdFragmentDirections {
    private InputPwdFragmentDirections() {
    }

    /**
     * VerifyAccount is set at creation and may be null; CheckAgree is left unset until
     * setCheckAgree is called.
     */
    @NonNull
    public static ActionInputPwdFragmentToVerifyLoginFragment actionToVerifyLogin(
            @Nullable String VerifyAccount) {
        return new ActionInputPwdFragmentToVerifyLoginFragment(VerifyAccount);
    }

    /**
     * ActionOnlyNavDirections carries only the action id and an empty argument set.
     */
    @NonNull
    public static NavDirections actionToRegister() {
        return new ActionOnlyNavDirections(R.id.action_inputPwdFragment_to_registerFragment);
    }

    @NonNull
    public static NavDirections actionToResetPwd() {
        return new ActionOnlyNavDirections(R.id.action_inputPwdFragment_to_resetPwdFragment);
    }

    public static class ActionInputPwdFragmentToVerifyLoginFragment implements NavDirections {
        private final HashMap values = new HashMap();

        /**
         * Private, so instances come only from actionToVerifyLogin, which guarantees the
         * VerifyAccount key exists.
         */
        private ActionInputPwdFragmentToVerifyLoginFragment(@Nullable String VerifyAccount) {
            values.put("VerifyAccount", VerifyAccount);
        }

        @NonNull
        public ActionInputPwdFragmentToVerifyLoginFragment setVerifyAccount(
                @Nullable String VerifyAccount) {
            values.put("VerifyAccount", VerifyAccount);
            return this;
        }

        @NonNull
        public ActionInputPwdFragmentToVerifyLoginFragment setCheckAgree(boolean CheckAgree) {
            values.put("CheckAgree", CheckAgree);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // VerifyAccount is written whenever its key exists, which the constructor ensures.
            // CheckAgree is always written, and is false when it was never set.
            if (values.containsKey("VerifyAccount")) {
                String VerifyAccount = (String) values.get("VerifyAccount");
                __result.putString("VerifyAccount", VerifyAccount);
            }
            if (values.containsKey("CheckAgree")) {
                boolean CheckAgree = (boolean) values.get("CheckAgree");
                __result.putBoolean("CheckAgree", CheckAgree);
            } else {
                __result.putBoolean("CheckAgree", false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_inputPwdFragment_to_verifyLoginFragment;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getVerifyAccount() {
            return (String) values.get("VerifyAccount");
        }

        @SuppressWarnings("unchecked")
        public boolean getCheckAgree() {
            // A missing CheckAgree entry reads as false instead of being unboxed, so this getter
            // works before setCheckAgree is called.
            Object CheckAgree = values.get("CheckAgree");
            return CheckAgree != null && (boolean) CheckAgree;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionInputPwdFragmentToVerifyLoginFragment that =
                    (ActionInputPwdFragmentToVerifyLoginFragment) object;
            if (values.containsKey("VerifyAccount") != that.values.containsKey("VerifyAccount")) {
                return false;
            }
            if (getVerifyAccount() != null ? !getVerifyAccount().equals(that.getVerifyAccount()) : that.getVerifyAccount() != null) {
                return false;
            }
            if (values.containsKey("CheckAgree") != that.values.containsKey("CheckAgree")) {
                return false;
            }
            if (getCheckAgree() != that.getCheckAgree()) {
                return false;
            }
            // The action id takes part in equality, so equal arguments under a different action
            // would not match. For this class the id is fixed.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getVerifyAccount() != null ? getVerifyAccount().hashCode() : 0);
            result = 31 * result + (getCheckAgree() ? 1 : 0);
            // The action id is folded in as a third term, after the account hash and the 1 or 0
            // for CheckAgree.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionInputPwdFragmentToVerifyLoginFragment(actionId=" + getActionId() + "){"
                    + "VerifyAccount=" + getVerifyAccount()
                    + ", CheckAgree=" + getCheckAgree()
                    + "}";
        }
    }
}
