/*
 * Binds a test drive sheet item layout whose root is a LinearLayout holding ten views found by id:
 * one FrameLayout, one ImageView and eight TextViews. inflate inflates the layout and passes the
 * root to bind, which looks the views up in a fixed order and calls the private constructor only
 * when all ten are present. A missing id ends the lookup at once and becomes a
 * NullPointerException naming that id. getRoot returns the root typed as LinearLayout.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaren.tab.minelibrary.R;

public final class ItemCustomizesTestDriveSheetLayoutBinding implements ViewBinding {
  /**
   * The root of the bound tree, held privately and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSelectView;

  @NonNull
  public final ImageView ivSelectItem;

  @NonNull
  public final TextView tvAgentCode;

  @NonNull
  public final TextView tvAgentName;

  @NonNull
  public final TextView tvCartype;

  @NonNull
  public final TextView tvIsBlong;

  @NonNull
  public final TextView tvOrderPhone;

  @NonNull
  public final TextView tvRegisterphone;

  @NonNull
  public final TextView tvTestDriveNo;

  @NonNull
  public final TextView tvUpdatetime;

  /**
   * Private, so bind is the sole caller; it only stores the ten views bind has already found.
   */
  private ItemCustomizesTestDriveSheetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSelectView, @NonNull ImageView ivSelectItem,
      @NonNull TextView tvAgentCode, @NonNull TextView tvAgentName, @NonNull TextView tvCartype,
      @NonNull TextView tvIsBlong, @NonNull TextView tvOrderPhone, @NonNull TextView tvRegisterphone,
      @NonNull TextView tvTestDriveNo, @NonNull TextView tvUpdatetime) {
    this.rootView = rootView;
    this.flSelectView = flSelectView;
    this.ivSelectItem = ivSelectItem;
    this.tvAgentCode = tvAgentCode;
    this.tvAgentName = tvAgentName;
    this.tvCartype = tvCartype;
    this.tvIsBlong = tvIsBlong;
    this.tvOrderPhone = tvOrderPhone;
    this.tvRegisterphone = tvRegisterphone;
    this.tvTestDriveNo = tvTestDriveNo;
    this.tvUpdatetime = tvUpdatetime;
  }

  /**
   * The return type is LinearLayout, not ConstraintLayout as in the other item bindings, because
   * this layout's root is a LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomizesTestDriveSheetLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is named in the exception.
    int id;
    // Any null lookup breaks out of this block with id set to the id that failed, skipping the
    // return and reaching the error code after it.
    missingId: {
      id = R.id.fl_select_view;
      FrameLayout flSelectView = ViewBindings.findChildViewById(rootView, id);
      if (flSelectView == null) {
        break missingId;
      }

      id = R.id.iv_select_item;
      ImageView ivSelectItem = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectItem == null) {
        break missingId;
      }

      id = R.id.tv_agent_code;
      TextView tvAgentCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentCode == null) {
        break missingId;
      }

      id = R.id.tv_agent_name;
      TextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tv_cartype;
      TextView tvCartype = ViewBindings.findChildViewById(rootView, id);
      if (tvCartype == null) {
        break missingId;
      }

      id = R.id.tv_is_blong;
      TextView tvIsBlong = ViewBindings.findChildViewById(rootView, id);
      if (tvIsBlong == null) {
        break missingId;
      }

      id = R.id.tv_order_phone;
      TextView tvOrderPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPhone == null) {
        break missingId;
      }

      id = R.id.tv_registerphone;
      TextView tvRegisterphone = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterphone == null) {
        break missingId;
      }

      // The id constant keeps the mixed-case spelling tv_testDrive_No while the field is
      // tvTestDriveNo, so a search for one spelling will not find the other.
      id = R.id.tv_testDrive_No;
      TextView tvTestDriveNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTestDriveNo == null) {
        break missingId;
      }

      id = R.id.tv_updatetime;
      TextView tvUpdatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatetime == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new ItemCustomizesTestDriveSheetLayoutBinding((LinearLayout) rootView, flSelectView,
          ivSelectItem, tvAgentCode, tvAgentName, tvCartype, tvIsBlong, tvOrderPhone,
          tvRegisterphone, tvTestDriveNo, tvUpdatetime);
    }
    // getResourceName maps the failed numeric id back to its resource name, for example the entry
    // tv_agent_name if that was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent, so the root has no parent layout params and is attached nowhere.
   */
  @NonNull
  public static ItemCustomizesTestDriveSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomizesTestDriveSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so that parent only provides layout
    // params; the explicit addView below does any attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_customizes_test_drive_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
