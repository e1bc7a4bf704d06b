/*
 * Binds item_work_edit_select_adapter_layout, whose root is a RelativeLayout holding a second
 * RelativeLayout and a TextView. inflate builds the tree and hands it to bind, which finds both
 * child views or throws naming the missing id.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaren.tab.minelibrary.R;

public final class ItemWorkEditSelectAdapterLayoutBinding implements ViewBinding {
  /**
   * The root, typed as RelativeLayout; rlSelectBg below is a separate view found by id, not this
   * root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlSelectBg;

  @NonNull
  public final TextView tvSelectName;

  private ItemWorkEditSelectAdapterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSelectBg, @NonNull TextView tvSelectName) {
    this.rootView = rootView;
    this.rlSelectBg = rlSelectBg;
    this.tvSelectName = tvSelectName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkEditSelectAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkEditSelectAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the item root, not parent, is returned; attachToParent true then adds it,
    // requiring a non-null parent.
    View root = inflater.inflate(R.layout.item_work_edit_select_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkEditSelectAdapterLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rl_select_bg;
      // The generic lookup casts its result to the declared type, so a view under rl_select_bg
      // that is not a RelativeLayout fails with ClassCastException rather than returning null.
      RelativeLayout rlSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectBg == null) {
        break missingId;
      }

      id = R.id.tv_select_name;
      TextView tvSelectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectName == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must itself be a RelativeLayout.
      return new ItemWorkEditSelectAdapterLayoutBinding((RelativeLayout) rootView, rlSelectBg,
          tvSelectName);
    }
    // Names the first missing id, rl_select_bg before tv_select_name, in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
