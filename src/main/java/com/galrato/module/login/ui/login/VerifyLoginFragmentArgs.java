/*
 * Typed view of the navigation arguments for the verify-login destination. It holds VerifyAccount,
 * a required but nullable String, and CheckAgree, an optional flag that defaults to false, in an
 * untyped map. fromBundle and fromSavedStateHandle read the arguments: they throw
 * IllegalArgumentException when VerifyAccount is absent and store false for a missing CheckAgree.
 * toBundle and toSavedStateHandle write them back, Builder creates or copies instances, and equals
 * and hashCode compare both values.
 */
package com.galrato.module.login.ui.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class VerifyLoginFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name, with String or Boolean values; because the map is a raw HashMap,
     * every read needs a cast.
     */
    private final HashMap arguments = new HashMap();

    private VerifyLoginFragmentArgs() {
    }

    private VerifyLoginFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static VerifyLoginFragmentArgs fromBundle(@NonNull Bundle bundle) {
        VerifyLoginFragmentArgs __result = new VerifyLoginFragmentArgs();
        // Sets this module's class loader before reading, so the bundle can unmarshal its
        // contents.
        bundle.setClassLoader(VerifyLoginFragmentArgs.class.getClassLoader());
        // Only the key's presence decides whether the argument is missing, so a key present with a
        // null value is accepted and stored as null.
        if (bundle.containsKey("VerifyAccount")) {
            String VerifyAccount;
            VerifyAccount = bundle.getString("VerifyAccount");
            __result.arguments.put("VerifyAccount", VerifyAccount);
        } else {
            throw new IllegalArgumentException("Required argument \"VerifyAccount\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("CheckAgree")) {
            boolean CheckAgree;
            CheckAgree = bundle.getBoolean("CheckAgree");
            __result.arguments.put("CheckAgree", CheckAgree);
        } else {
            // Storing the default here means getCheckAgree always finds a value on instances made
            // by fromBundle.
            __result.arguments.put("CheckAgree", false);
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static VerifyLoginFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        VerifyLoginFragmentArgs __result = new VerifyLoginFragmentArgs();
        // Mirrors fromBundle: VerifyAccount is required by key presence, and its value may be
        // null.
        if (savedStateHandle.contains("VerifyAccount")) {
            String VerifyAccount;
            VerifyAccount = savedStateHandle.get("VerifyAccount");
            __result.arguments.put("VerifyAccount", VerifyAccount);
        } else {
            throw new IllegalArgumentException("Required argument \"VerifyAccount\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("CheckAgree")) {
            boolean CheckAgree;
            CheckAgree = savedStateHandle.get("CheckAgree");
            __result.arguments.put("CheckAgree", CheckAgree);
        } else {
            // Missing CheckAgree defaults to false, as in fromBundle.
            __result.arguments.put("CheckAgree", false);
        }
        return __result;
    }

    public boolean getCheckAgree() {
        // fromBundle and fromSavedStateHandle always store this key, so on their instances the
        // unboxing has a value.
        return (boolean) arguments.get("CheckAgree");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getVerifyAccount() {
        return (String) arguments.get("VerifyAccount");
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
        VerifyLoginFragmentArgs that = (VerifyLoginFragmentArgs) object;
        // Key presence is compared as well as the value, so an absent VerifyAccount differs from
        // one stored as null.
        if (arguments.containsKey("VerifyAccount") != that.arguments.containsKey("VerifyAccount")) {
            return false;
        }
        if (getVerifyAccount() != null ? !getVerifyAccount().equals(that.getVerifyAccount()) : that.getVerifyAccount() != null) {
            return false;
        }
        if (arguments.containsKey("CheckAgree") != that.arguments.containsKey("CheckAgree")) {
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
        // An absent VerifyAccount is left out, while CheckAgree is always written, as false when
        // unset. Reading the bundle back with fromBundle therefore succeeds only if VerifyAccount
        // was present.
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

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        // Same rules as toBundle, applied to a new SavedStateHandle.
        if (arguments.containsKey("VerifyAccount")) {
            String VerifyAccount = (String) arguments.get("VerifyAccount");
            __result.set("VerifyAccount", VerifyAccount);
        }
        if (arguments.containsKey("CheckAgree")) {
            boolean CheckAgree = (boolean) arguments.get("CheckAgree");
            __result.set("CheckAgree", CheckAgree);
        } else {
            __result.set("CheckAgree", false);
        }
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
        int result = 1;
        // Example: with VerifyAccount null and CheckAgree true, the result is 31*1+0 = 31, then
        // 31*31+1 = 962.
        result = 31 * result + (getVerifyAccount() != null ? getVerifyAccount().hashCode() : 0);
        result = 31 * result + (getCheckAgree() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "VerifyLoginFragmentArgs{"
                + "VerifyAccount=" + getVerifyAccount()
                + ", CheckAgree=" + getCheckAgree()
                + "}";
    }

    /**
     * Starts from another instance's map or from a VerifyAccount value. build copies the map into
     * a new instance, so setter calls made after build do not change instances already built.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull VerifyLoginFragmentArgs original) {
            // Copies all entries, including CheckAgree, so the new builder begins equal to the
            // original.
            this.arguments.putAll(original.arguments);
        }

        public Builder(@Nullable String VerifyAccount) {
            // Only VerifyAccount is stored here; CheckAgree is added only when setCheckAgree is
            // called.
            this.arguments.put("VerifyAccount", VerifyAccount);
        }

        @NonNull
        public VerifyLoginFragmentArgs build() {
            VerifyLoginFragmentArgs result = new VerifyLoginFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setVerifyAccount(@Nullable String VerifyAccount) {
            this.arguments.put("VerifyAccount", VerifyAccount);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setCheckAgree(boolean CheckAgree) {
            this.arguments.put("CheckAgree", CheckAgree);
            return this;
        }

        @SuppressWarnings("unchecked")
        public boolean getCheckAgree() {
            return (boolean) arguments.get("CheckAgree");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getVerifyAccount() {
            return (String) arguments.get("VerifyAccount");
        }
    }
}
