/*
 * Binds the two views of item_work_select_img_adapter_layout, an ImageView and a RelativeLayout,
 * under a LinearLayout root. inflate builds the tree and hands it to bind. bind checks each id in
 * turn and throws NullPointerException naming the first one not found, so a binding exists only
 * when both views are present.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaren.tab.minelibrary.R;

public final class ItemWorkSelectImgAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivSelectImg;

  @NonNull
  public final RelativeLayout rlImgClose;

  private ItemWorkSelectImgAdapterLayoutBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView ivSelectImg, @NonNull RelativeLayout rlImgClose) {
    this.rootLayout = rootLayout;
    this.ivSelectImg = ivSelectImg;
    this.rlImgClose = rlImgClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemWorkSelectImgAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkSelectImgAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards lets the parent's layout params apply even
    // when the caller does not attach. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_work_select_img_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkSelectImgAdapterLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_select_img;
      ImageView ivSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectImg == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so after a break it still holds the id that failed.
      // Here a missing rl_img_close is reported even though iv_select_img was found.
      id = R.id.rl_img_close;
      RelativeLayout rlImgClose = ViewBindings.findChildViewById(rootView, id);
      if (rlImgClose == null) {
        break missingId;
      }

      return new ItemWorkSelectImgAdapterLayoutBinding((LinearLayout) rootView, ivSelectImg,
          rlImgClose);
    }
    // getResourceName turns the int id into its full resource name for the message, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
