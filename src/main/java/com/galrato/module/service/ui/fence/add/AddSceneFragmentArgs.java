/*
 * Holds the single navigation argument of the add-fence screen, the boolean fromSceneFragment, and
 * converts it to and from a Bundle or a SavedStateHandle. Each conversion writes or reads false
 * when the key is absent. The builder lets a caller set the value and build an instance to turn
 * into a Bundle, as AddSceneFragment does before navigating.
 */
package com.galrato.module.service.ui.fence.add;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AddSceneFragmentArgs implements NavArgs {
  /**
   * Maps argument name to value; instances made by fromBundle or fromSavedStateHandle always hold
   * the key, but one built without setFromSceneFragment does not.
   */
  private final HashMap argumentsMap = new HashMap();

  private AddSceneFragmentArgs() {
  }

  private AddSceneFragmentArgs(HashMap argumentsMap) {
    this.argumentsMap.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AddSceneFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AddSceneFragmentArgs __result = new AddSceneFragmentArgs();
    // The class loader is set before reading so that custom types in the Bundle can be unparceled;
    // the only value read here is a boolean.
    bundle.setClassLoader(AddSceneFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("fromSceneFragment")) {
      boolean fromSceneFragment;
      fromSceneFragment = bundle.getBoolean("fromSceneFragment");
      __result.argumentsMap.put("fromSceneFragment", fromSceneFragment);
    } else {
      __result.argumentsMap.put("fromSceneFragment", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AddSceneFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AddSceneFragmentArgs __result = new AddSceneFragmentArgs();
    if (savedStateHandle.contains("fromSceneFragment")) {
      boolean fromSceneFragment;
      // get returns a Boolean that is unboxed here, so a present key with a null value would fail.
      fromSceneFragment = savedStateHandle.get("fromSceneFragment");
      __result.argumentsMap.put("fromSceneFragment", fromSceneFragment);
    } else {
      __result.argumentsMap.put("fromSceneFragment", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getFromSceneFragment() {
    // Unboxes the stored value, so the key must be present; equals, hashCode and toString depend
    // on this too.
    return (boolean) argumentsMap.get("fromSceneFragment");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (argumentsMap.containsKey("fromSceneFragment")) {
      boolean fromSceneFragment = (boolean) argumentsMap.get("fromSceneFragment");
      __result.putBoolean("fromSceneFragment", fromSceneFragment);
    } else {
      __result.putBoolean("fromSceneFragment", false);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (argumentsMap.containsKey("fromSceneFragment")) {
      boolean fromSceneFragment = (boolean) argumentsMap.get("fromSceneFragment");
      __result.set("fromSceneFragment", fromSceneFragment);
    } else {
      __result.set("fromSceneFragment", false);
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

    AddSceneFragmentArgs that = (AddSceneFragmentArgs) object;

    // Key presence is compared before the value, so an instance holding the key never equals one
    // without it.
    if (argumentsMap.containsKey("fromSceneFragment") != that.argumentsMap.containsKey("fromSceneFragment")) {
      return false;
    }
    if (getFromSceneFragment() != that.getFromSceneFragment()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // true hashes to 31*1+1 = 32, and false to 31.
    result = 31 * result + (getFromSceneFragment() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AddSceneFragmentArgs{"
        + "fromSceneFragment=" + getFromSceneFragment()
        + "}";
  }

  public static final class AddSceneFragmentArgsBuilder {

    private final HashMap argumentsMap = new HashMap();

    public AddSceneFragmentArgsBuilder(@NonNull AddSceneFragmentArgs original) {
      this.argumentsMap.putAll(original.argumentsMap);
    }

    public AddSceneFragmentArgsBuilder() {
    }

    @NonNull
    public AddSceneFragmentArgs build() {
      // The constructor copies the map, so changes made to this builder after build do not reach
      // the built instance.
      AddSceneFragmentArgs result = new AddSceneFragmentArgs(argumentsMap);
      return result;
    }

    @NonNull
    public AddSceneFragmentArgsBuilder setFromSceneFragment(boolean fromSceneFragment) {
      this.argumentsMap.put("fromSceneFragment", fromSceneFragment);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getFromSceneFragment() {
      return (boolean) argumentsMap.get("fromSceneFragment");
    }
  }
}
