/*
 * Holds the navigation arguments for the password screen in a map keyed by argument name.
 * PwdAccount is required when reading, and CheckAgree defaults to false. fromBundle and
 * fromSavedStateHandle read the arguments and throw if PwdAccount is missing. toBundle and
 * toSavedStateHandle write them back and always include CheckAgree. Builder starts from a copy of
 * an existing instance or from an account, and build makes a new instance from the builder's map.
 */
package com.galrato.module.login.ui.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class InputPwdFragmentArgs implements NavArgs {
    /**
     * Untyped map from argument name to value. The getters cast on read, so stored values must be
     * a String for PwdAccount and a Boolean for CheckAgree.
     */
    private final HashMap values = new HashMap();

    private InputPwdFragmentArgs() {
    }

    private InputPwdFragmentArgs(HashMap argumentsMap) {
        values.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static InputPwdFragmentArgs fromBundle(@NonNull Bundle bundle) {
        InputPwdFragmentArgs __result = new InputPwdFragmentArgs();
        // Sets this class's class loader on the bundle before any value is read from it.
        bundle.setClassLoader(InputPwdFragmentArgs.class.getClassLoader());
        // The PwdAccount key must be present, though its value may be null; a missing key throws
        // IllegalArgumentException.
        if (bundle.containsKey("PwdAccount")) {
            String PwdAccount;
            PwdAccount = bundle.getString("PwdAccount");
            __result.values.put("PwdAccount", PwdAccount);
        } else {
            throw new IllegalArgumentException("Required argument \"PwdAccount\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("CheckAgree")) {
            boolean CheckAgree;
            CheckAgree = bundle.getBoolean("CheckAgree");
            __result.values.put("CheckAgree", CheckAgree);
        } else {
            // An absent CheckAgree is stored as false, so every instance built here has a
            // CheckAgree entry for getCheckAgree to read.
            __result.values.put("CheckAgree", false);
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static InputPwdFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        InputPwdFragmentArgs __result = new InputPwdFragmentArgs();
        if (savedStateHandle.contains("PwdAccount")) {
            String PwdAccount;
            PwdAccount = savedStateHandle.get("PwdAccount");
            __result.values.put("PwdAccount", PwdAccount);
        } else {
            throw new IllegalArgumentException("Required argument \"PwdAccount\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("CheckAgree")) {
            boolean CheckAgree;
            // The value is unboxed into a boolean, so a present key must hold a non-null Boolean.
            CheckAgree = savedStateHandle.get("CheckAgree");
            __result.values.put("CheckAgree", CheckAgree);
        } else {
            __result.values.put("CheckAgree", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getCheckAgree() {
        // Casts and unboxes the stored entry, so CheckAgree must be in the map; both from methods
        // always put it there.
        return (boolean) values.get("CheckAgree");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPwdAccount() {
        return (String) values.get("PwdAccount");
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
        InputPwdFragmentArgs that = (InputPwdFragmentArgs) object;
        // Key presence is compared before the value, so an instance without a PwdAccount key
        // differs from one holding a null PwdAccount.
        if (values.containsKey("PwdAccount") != that.values.containsKey("PwdAccount")) {
            return false;
        }
        if (getPwdAccount() != null ? !getPwdAccount().equals(that.getPwdAccount()) : that.getPwdAccount() != null) {
            return false;
        }
        if (values.containsKey("CheckAgree") != that.values.containsKey("CheckAgree")) {
            return false;
        }
        if (getCheckAgree() != that.getCheckAgree()) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // A missing PwdAccount key is left out of the bundle, while CheckAgree is always written,
        // as false when absent from the map.
        if (values.containsKey("PwdAccount")) {
            String PwdAccount = (String) values.get("PwdAccount");
            __result.putString("PwdAccount", PwdAccount);
        }
        if (values.containsKey("CheckAgree")) {
            boolean CheckAgree = (boolean) values.get("CheckAgree");
            __result.putBoolean("CheckAgree", CheckAgree);
        } else {
            __result.putBoolean("CheckAgree", false);
        }
        return __result;
    }


    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (values.containsKey("PwdAccount")) {
            String PwdAccount = (String) values.get("PwdAccount");
            __result.set("PwdAccount", PwdAccount);
        }
        if (values.containsKey("CheckAgree")) {
            boolean CheckAgree = (boolean) values.get("CheckAgree");
            __result.set("CheckAgree", CheckAgree);
        } else {
            __result.set("CheckAgree", false);
        }
        return __result;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Uses the usual multiplier of 31. A null account adds 0, and CheckAgree adds 1 or 0. For
        // example, a null account with true gives 31 * (31 * 1 + 0) + 1 = 962.
        result = 31 * result + (getPwdAccount() != null ? getPwdAccount().hashCode() : 0);
        result = 31 * result + (getCheckAgree() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "InputPwdFragmentArgs{"
                + "PwdAccount=" + getPwdAccount()
                + ", CheckAgree=" + getCheckAgree()
                + "}";
    }

    public static final class Builder {
        private final HashMap values = new HashMap();

        /**
         * Copies the source map, so later setter calls change only the builder, not the original.
         */
        public Builder(@NonNull InputPwdFragmentArgs original) {
            values.putAll(original.values);
        }

        @SuppressWarnings("unchecked")
        public Builder(@Nullable String PwdAccount) {
            values.put("PwdAccount", PwdAccount);
        }

        @NonNull
        public InputPwdFragmentArgs build() {
            // The new instance copies the builder's map, so the builder can keep being changed and
            // reused after build.
            InputPwdFragmentArgs result = new InputPwdFragmentArgs(values);
            return result;
        }

        @SuppressWarnings("unchecked")
        public boolean getCheckAgree() {
            return (boolean) values.get("CheckAgree");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getPwdAccount() {
            return (String) values.get("PwdAccount");
        }

        @NonNull
        public Builder setCheckAgree(boolean CheckAgree) {
            values.put("CheckAgree", CheckAgree);
            return this;
        }

        @NonNull
        public Builder setPwdAccount(@Nullable String PwdAccount) {
            values.put("PwdAccount", PwdAccount);
            return this;
        }
    }
}
