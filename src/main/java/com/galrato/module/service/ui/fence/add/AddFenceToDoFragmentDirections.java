/*
 * Builds navigation directions out of the final add-fence screen. One leads to the fence list and
 * can carry a fence bean and a scene type; the other is an argument-free action to the phone
 * screen. Values set on the fence-list action stay in a map until getArguments turns them into a
 * Bundle, filling in defaults for unset keys. The fragments in this document navigate by raw
 * action id rather than through this class.
 */
package com.galrato.module.service.ui.fence.add;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.galrato.basemodule.data.network.model.ElectricFenceBean;
import com.galrato.module.service.R;

import java.io.Serializable;
import java.util.HashMap;

public class AddFenceToDoFragmentDirections {

  private AddFenceToDoFragmentDirections() {
  }

  @NonNull
  public static ActionAddFenceToDoFragmentToFenceListFragment toFenceListAction() {
    return new ActionAddFenceToDoFragmentToFenceListFragment();
  }

  @NonNull
  public static NavDirections toSetFencePhoneAction() {
    return new ActionOnlyNavDirections(R.id.action_addFenceToDoFragment_to_setFencePhoneFragment);
  }

  public static class ActionAddFenceToDoFragmentToFenceListFragment implements NavDirections {

    /**
     * Only keys that were set are present; getArguments and equals use containsKey to tell an
     * unset key from one explicitly set to null.
     */
    private final HashMap arguments = new HashMap();

    private ActionAddFenceToDoFragmentToFenceListFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionAddFenceToDoFragmentToFenceListFragment setFenceBean(@Nullable ElectricFenceBean fenceBean) {
      this.arguments.put("fenceBean", fenceBean);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionAddFenceToDoFragmentToFenceListFragment setAddSceneType(int addSceneType) {
      this.arguments.put("addSceneType", addSceneType);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A set fenceBean goes in as a Parcelable when its type is Parcelable or the value is null,
      // otherwise as a Serializable when its type is Serializable, and any other type throws. An
      // unset bean is written as a null Serializable.
      Bundle __result = new Bundle();
      if (arguments.containsKey("fenceBean")) {
        ElectricFenceBean fenceBean = (ElectricFenceBean) arguments.get("fenceBean");
        if (Parcelable.class.isAssignableFrom(ElectricFenceBean.class) || fenceBean == null) {
          __result.putParcelable("fenceBean", (Parcelable) Parcelable.class.cast(fenceBean));
        } else if (Serializable.class.isAssignableFrom(ElectricFenceBean.class)) {
          __result.putSerializable("fenceBean", (Serializable) Serializable.class.cast(fenceBean));
        } else {
          throw new UnsupportedOperationException(ElectricFenceBean.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("fenceBean", null);
      }
      if (arguments.containsKey("addSceneType")) {
        __result.putInt("addSceneType", (int) arguments.get("addSceneType"));
      } else {
        // An unset scene type becomes -1 in the Bundle; for example, setAddSceneType(0x0100)
        // writes 256, while no call writes -1.
        __result.putInt("addSceneType", -1);
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_addFenceToDoFragment_to_fenceListFragment;
    }

    @SuppressWarnings("unchecked")
    public int getAddSceneType() {
      // The stored Integer is unboxed, so this requires setAddSceneType to have been called;
      // equals, hashCode and toString call it as well.
      return (int) arguments.get("addSceneType");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ElectricFenceBean getFenceBean() {
      return (ElectricFenceBean) arguments.get("fenceBean");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ActionAddFenceToDoFragmentToFenceListFragment that = (ActionAddFenceToDoFragmentToFenceListFragment) object;

      if (arguments.containsKey("fenceBean") != that.arguments.containsKey("fenceBean")) {
        return false;
      }
      // Beans are compared with equals, and two nulls count as equal.
      if (getFenceBean() != null ? !getFenceBean().equals(that.getFenceBean()) : that.getFenceBean() != null) {
        return false;
      }
      if (arguments.containsKey("addSceneType") != that.arguments.containsKey("addSceneType")) {
        return false;
      }
      if (getAddSceneType() != that.getAddSceneType()) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // A 31-multiplier hash: with no bean and addSceneType 256, the result is 31*(31*31+256) plus
      // the action id, that is 37727 plus the action id.
      int result = 1;
      result = 31 * result + (getFenceBean() != null ? getFenceBean().hashCode() : 0);
      result = 31 * result + getAddSceneType();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAddFenceToDoFragmentToFenceListFragment(actionId=" + getActionId() + "){"
          + "fenceBean=" + getFenceBean()
          + ", addSceneType=" + getAddSceneType()
          + "}";
    }
  }
}
