/*
 * Gives typed access to the item_area layout: a CheckBox and a TextView under a RelativeLayout
 * root. inflate builds the view tree and passes it to bind. bind looks up both children by id and
 * throws a NullPointerException naming the first one that is absent.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaren.tab.minelibrary.R;

public final class ItemAreaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox imageViewCheckMark;

  @NonNull
  public final TextView textView;

  private ItemAreaBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox imageViewCheckMark, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageViewCheckMark = imageViewCheckMark;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, so if both children are missing the message names
    // imageViewCheckMark's id.
    missingId: {
      id = R.id.imageViewCheckMark;
      CheckBox imageViewCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheckMark == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemAreaBinding((RelativeLayout) rootView, imageViewCheckMark, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
