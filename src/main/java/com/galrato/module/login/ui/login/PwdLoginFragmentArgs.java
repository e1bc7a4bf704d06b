/*
 * Holds one nullable "PwdAccount" string for the password login destination in a raw HashMap keyed
 * by argument name. fromBundle and fromSavedStateHandle need the key to be present, though its
 * value may be null, and throw IllegalArgumentException when it is missing. toBundle and
 * toSavedStateHandle write the key only when the map holds it. Builder collects values and copies
 * them into a new instance on build. equals and hashCode compare whether the key is present and
 * what its value is.
 */
package com.galrato.module.login.ui.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PwdLoginFragmentArgs implements NavArgs {
  @NonNull
  private final HashMap arguments = new HashMap();

  private PwdLoginFragmentArgs(@NonNull HashMap argumentsMap) {
    // Copies the map, so later changes to the Builder do not reach an instance that was already
    // built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  private PwdLoginFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PwdLoginFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PwdLoginFragmentArgs __result = new PwdLoginFragmentArgs();
    // The class loader is set before any value is read from the bundle.
    bundle.setClassLoader(PwdLoginFragmentArgs.class.getClassLoader());
    // Only checks that the key exists, so a bundle that maps "PwdAccount" to null is accepted and
    // gives a null account.
    if (bundle.containsKey("PwdAccount")) {
      String PwdAccount;
      PwdAccount = bundle.getString("PwdAccount");
      __result.arguments.put("PwdAccount", PwdAccount);
    } else {
      throw new IllegalArgumentException("Required argument \"PwdAccount\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PwdLoginFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PwdLoginFragmentArgs __result = new PwdLoginFragmentArgs();
    if (savedStateHandle.contains("PwdAccount")) {
      String PwdAccount;
      PwdAccount = savedStateHandle.get("PwdAccount");
      __result.arguments.put("PwdAccount", PwdAccount);
    } else {
      throw new IllegalArgumentException("Required argument \"PwdAccount\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getPwdAccount() {
    // Returns null both when the key is absent and when null was stored.
    return (String) arguments.get("PwdAccount");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("PwdAccount")) {
      String PwdAccount = (String) arguments.get("PwdAccount");
      __result.putString("PwdAccount", PwdAccount);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("PwdAccount")) {
      String PwdAccount = (String) arguments.get("PwdAccount");
      __result.set("PwdAccount", PwdAccount);
    }
    return __result;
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
    PwdLoginFragmentArgs that = (PwdLoginFragmentArgs) object;
    // An instance without the key and one holding "PwdAccount" set to null are unequal, even
    // though both getters return null.
    if (arguments.containsKey("PwdAccount") != that.arguments.containsKey("PwdAccount")) {
      return false;
    }
    if (getPwdAccount() != null ? !getPwdAccount().equals(that.getPwdAccount()) : that.getPwdAccount() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // With a null account the hash is 31*1+0 = 31; otherwise it is 31 plus the account string's
    // hash.
    result = 31 * result + (getPwdAccount() != null ? getPwdAccount().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "PwdLoginFragmentArgs{"
        + "PwdAccount=" + getPwdAccount()
        + "}";
  }

  public static final class Builder {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull PwdLoginFragmentArgs original) {
      // Copies every entry of the original, so changing the Builder leaves the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@Nullable String PwdAccount) {
      // Always stores the key, even for null, so a built instance passes the presence check in
      // fromBundle after a toBundle round trip.
      this.arguments.put("PwdAccount", PwdAccount);
    }

    @NonNull
    public PwdLoginFragmentArgs build() {
      // The constructor copies the map, so the Builder can be changed and reused after build.
      PwdLoginFragmentArgs result = new PwdLoginFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPwdAccount(@Nullable String PwdAccount) {
      this.arguments.put("PwdAccount", PwdAccount);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPwdAccount() {
      return (String) arguments.get("PwdAccount");
    }
  }
}
