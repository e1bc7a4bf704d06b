/*
 * Navigation argument holder for two optional values, fenceBean and addSceneType, kept in a raw
 * HashMap under those names. fromBundle and fromSavedStateHandle read the values back and store
 * null or -1 for absent keys. toBundle and toSavedStateHandle write them out and fill the same
 * defaults for keys that were never set. Builder collects values in its own map, and build copies
 * that map into a new instance, so later builder changes leave built args untouched. equals,
 * hashCode and toString all go through the typed getters.
 */
package com.galrato.module.service.ui.fence;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.galrato.basemodule.data.network.model.ElectricFenceBean;

import java.io.Serializable;
import java.util.HashMap;

public class FenceListFragmentArgs implements NavArgs {
  /**
   * A raw map lets one table hold both the bean and a boxed Integer; the getters cast on the way
   * out.
   */
  private final HashMap values = new HashMap();

  private FenceListFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private FenceListFragmentArgs(HashMap argumentsMap) {
    this.values.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FenceListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FenceListFragmentArgs __result = new FenceListFragmentArgs();
    // Setting the class loader before reading lets the bundle resolve ElectricFenceBean when it
    // unparcels the value.
    bundle.setClassLoader(FenceListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("fenceBean")) {
      // Checked at run time: the bean is read only if its class is Parcelable or Serializable;
      // otherwise fromBundle throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(ElectricFenceBean.class) || Serializable.class.isAssignableFrom(ElectricFenceBean.class)) {
        ElectricFenceBean fenceBean = (ElectricFenceBean) bundle.get("fenceBean");
        __result.values.put("fenceBean", fenceBean);
      } else {
        throw new UnsupportedOperationException(ElectricFenceBean.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent key still gets an entry, so every instance from fromBundle contains both keys.
      __result.values.put("fenceBean", null);
    }
    if (bundle.containsKey("addSceneType")) {
      int addSceneType = bundle.getInt("addSceneType");
      __result.values.put("addSceneType", addSceneType);
    } else {
      // -1 is the scene type stored when none was passed.
      __result.values.put("addSceneType", -1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FenceListFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FenceListFragmentArgs __result = new FenceListFragmentArgs();
    if (savedStateHandle.contains("fenceBean")) {
      ElectricFenceBean fenceBean = (ElectricFenceBean) savedStateHandle.get("fenceBean");
      __result.values.put("fenceBean", fenceBean);
    } else {
      __result.values.put("fenceBean", null);
    }
    if (savedStateHandle.contains("addSceneType")) {
      // The stored value is cast to Integer and then unboxed, so it must have been saved as an
      // Integer under this key.
      int addSceneType = (Integer) savedStateHandle.get("addSceneType");
      __result.values.put("addSceneType", addSceneType);
    } else {
      __result.values.put("addSceneType", -1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getAddSceneType() {
    return (int) values.get("addSceneType");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public ElectricFenceBean getFenceBean() {
    return (ElectricFenceBean) values.get("fenceBean");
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
    FenceListFragmentArgs that = (FenceListFragmentArgs) object;
    // Key presence is compared before the values. Args from fromBundle, which hold both keys,
    // therefore differ from builder-built args that never set a key, even when the getters return
    // the same values.
    if (values.containsKey("fenceBean") != that.values.containsKey("fenceBean")) {
      return false;
    }
    // Null-safe comparison: two null beans match; otherwise the bean's own equals decides.
    if (getFenceBean() != null ? !getFenceBean().equals(that.getFenceBean()) : that.getFenceBean() != null) {
      return false;
    }
    if (values.containsKey("addSceneType") != that.values.containsKey("addSceneType")) {
      return false;
    }
    if (getAddSceneType() != that.getAddSceneType()) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (values.containsKey("fenceBean")) {
      ElectricFenceBean fenceBean = (ElectricFenceBean) values.get("fenceBean");
      // A null bean takes the putParcelable branch, because casting null succeeds for any type.
      if (Parcelable.class.isAssignableFrom(ElectricFenceBean.class) || fenceBean == null) {
        __result.putParcelable("fenceBean", (Parcelable) Parcelable.class.cast(fenceBean));
      } else if (Serializable.class.isAssignableFrom(ElectricFenceBean.class)) {
        __result.putSerializable("fenceBean", (Serializable) Serializable.class.cast(fenceBean));
      } else {
        throw new UnsupportedOperationException(ElectricFenceBean.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Even an unset bean is written as a null entry, so the bundle always carries both keys.
      __result.putSerializable("fenceBean", null);
    }
    if (values.containsKey("addSceneType")) {
      int addSceneType = (int) values.get("addSceneType");
      __result.putInt("addSceneType", addSceneType);
    } else {
      // The same -1 default that fromBundle uses, so a round trip through a bundle keeps it.
      __result.putInt("addSceneType", -1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Follows the same rules as toBundle, but writes into a new SavedStateHandle with set.
    SavedStateHandle __result = new SavedStateHandle();
    if (values.containsKey("fenceBean")) {
      ElectricFenceBean fenceBean = (ElectricFenceBean) values.get("fenceBean");
      if (Parcelable.class.isAssignableFrom(ElectricFenceBean.class) || fenceBean == null) {
        __result.set("fenceBean", (Parcelable) Parcelable.class.cast(fenceBean));
      } else if (Serializable.class.isAssignableFrom(ElectricFenceBean.class)) {
        __result.set("fenceBean", (Serializable) Serializable.class.cast(fenceBean));
      } else {
        throw new UnsupportedOperationException(ElectricFenceBean.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("fenceBean", null);
    }
    if (values.containsKey("addSceneType")) {
      int addSceneType = (int) values.get("addSceneType");
      __result.set("addSceneType", addSceneType);
    } else {
      __result.set("addSceneType", -1);
    }
    return __result;
  }

  @Override
  public int hashCode() {
    // Standard 31-based hash. For a null bean and addSceneType 3: result becomes 31*1+0 = 31, then
    // 31*31+3 = 964.
    int result = 1;
    result = 31 * result + (getFenceBean() != null ? getFenceBean().hashCode() : 0);
    result = 31 * result + getAddSceneType();
    return result;
  }

  @Override
  public String toString() {
    return "FenceListFragmentArgs{"
        + "fenceBean=" + getFenceBean()
        + ", addSceneType=" + getAddSceneType()
        + "}";
  }

  /**
   * Builder keeps its own map. The copy constructor starts from an existing instance's values, and
   * the setters then overwrite entries.
   */
  public static final class Builder {
    private final HashMap values = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull FenceListFragmentArgs original) {
      this.values.putAll(original.values);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public FenceListFragmentArgs build() {
      // The private map constructor copies values with putAll, so building twice gives two
      // independent instances.
      FenceListFragmentArgs result = new FenceListFragmentArgs(values);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setAddSceneType(int addSceneType) {
      this.values.put("addSceneType", addSceneType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setFenceBean(@Nullable ElectricFenceBean fenceBean) {
      this.values.put("fenceBean", fenceBean);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getAddSceneType() {
      return (int) values.get("addSceneType");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ElectricFenceBean getFenceBean() {
      return (ElectricFenceBean) values.get("fenceBean");
    }
  }
}
