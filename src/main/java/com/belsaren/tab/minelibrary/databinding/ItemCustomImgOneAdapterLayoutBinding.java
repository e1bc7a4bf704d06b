/*
 * Binds the one-image adapter item layout: a ConstraintLayout root holding an ImageView, a
 * LinearLayout and a TextView, each found by id. inflate builds the view tree and calls bind, and
 * bind creates the instance only when all three ids are found, otherwise throwing a
 * NullPointerException that names the first missing one.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaren.tab.minelibrary.R;

public final class ItemCustomImgOneAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImgView;

  @NonNull
  public final LinearLayout llMainNumView;

  @NonNull
  public final TextView tvAddNum;

  /**
   * Private, so only bind calls it, always with three views already checked for null.
   */
  private ItemCustomImgOneAdapterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImgView, @NonNull LinearLayout llMainNumView,
      @NonNull TextView tvAddNum) {
    this.rootView = rootView;
    this.ivImgView = ivImgView;
    this.llMainNumView = llMainNumView;
    this.tvAddNum = tvAddNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomImgOneAdapterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is named in the exception.
    int id;
    // Lookups run in field order with iv_img_view first, so if both iv_img_view and tv_add_num are
    // absent the exception names iv_img_view.
    missingId: {
      id = R.id.iv_img_view;
      ImageView ivImgView = ViewBindings.findChildViewById(rootView, id);
      if (ivImgView == null) {
        break missingId;
      }

      id = R.id.ll_main_num_view;
      LinearLayout llMainNumView = ViewBindings.findChildViewById(rootView, id);
      if (llMainNumView == null) {
        break missingId;
      }

      id = R.id.tv_add_num;
      TextView tvAddNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNum == null) {
        break missingId;
      }

      // Throws ClassCastException when the bound root is not a ConstraintLayout, even though all
      // three children were found.
      return new ItemCustomImgOneAdapterLayoutBinding((ConstraintLayout) rootView, ivImgView,
          llMainNumView, tvAddNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemCustomImgOneAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomImgOneAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below when requested, and a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_custom_img_one_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
