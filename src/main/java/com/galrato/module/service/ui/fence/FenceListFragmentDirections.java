/*
 * Navigation actions that leave the fence list for the add-fence, add-scene and edit-fence
 * destinations, each tied to an action id in R.id. The add-fence and edit-fence actions carry no
 * arguments. The add-scene action is a builder that holds an optional fromSceneFragment flag and
 * writes it into the Bundle the Navigation component reads when navigating.
 */
package com.galrato.module.service.ui.fence;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.galrato.module.service.R;

import java.util.HashMap;

public class FenceListFragmentDirections {
  /**
   * Private, so the class serves only through its static factory methods.
   */
  private FenceListFragmentDirections() {
  }

  @NonNull
  public static NavDirections toAddFenceFragment() {
    return new ActionOnlyNavDirections(R.id.action_fenceListFragment_to_addFenceFragment);
  }

  @NonNull
  public static ActionFenceListFragmentToAddSceneFragment toAddSceneFragment() {
    return new ActionFenceListFragmentToAddSceneFragment();
  }

  @NonNull
  public static NavDirections toEditFenceFragment() {
    return new ActionOnlyNavDirections(R.id.action_fenceListFragment_to_editFenceFragment);
  }

  @SuppressWarnings("unchecked")
  public static class ActionFenceListFragmentToAddSceneFragment implements NavDirections {
    /**
     * Holds only the arguments set through setters; a key absent here means the caller left that
     * argument at its default.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFenceListFragmentToAddSceneFragment() {
    }

    /**
     * Stores the flag and returns this, so the call can be chained onto toAddSceneFragment().
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFenceListFragmentToAddSceneFragment setFromSceneFragment(boolean fromSceneFragment) {
      this.arguments.put("fromSceneFragment", fromSceneFragment);
      return this;
    }

    /**
     * Always writes fromSceneFragment and falls back to false when it is unset, so the destination
     * always receives the key.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("fromSceneFragment")) {
        boolean fromSceneFragment = (boolean) arguments.get("fromSceneFragment");
        __outArguments.putBoolean("fromSceneFragment", fromSceneFragment);
      } else {
        __outArguments.putBoolean("fromSceneFragment", false);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_fenceListFragment_to_addSceneFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getFromSceneFragment() {
      // Reads the raw map entry and unboxes it, so setFromSceneFragment must have been called
      // before this.
      return (boolean) arguments.get("fromSceneFragment");
    }

    /**
     * Two actions are equal when the flag is set in both or in neither, the flag values match and
     * the action ids match.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFenceListFragmentToAddSceneFragment that = (ActionFenceListFragmentToAddSceneFragment) object;
      if (arguments.containsKey("fromSceneFragment") != that.arguments.containsKey("fromSceneFragment")) {
        return false;
      }
      if (getFromSceneFragment() != that.getFromSceneFragment()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines the flag and the action id with the usual 31 multiplier, the same values equals
      // compares.
      int result = 1;
      result = 31 * result + (getFromSceneFragment() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFenceListFragmentToAddSceneFragment(actionId=" + getActionId() + "){"
          + "fromSceneFragment=" + getFromSceneFragment()
          + "}";
    }
  }
}
