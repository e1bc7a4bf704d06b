/*
 * Declares the three views of the interest item layout as public fields and routes every static
 * inflate and bind overload to a library call on that layout resource. The constructor only stores
 * the views a subclass hands in. No bindable variable is declared.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.minelibrary.R;

public abstract class AdapterUserInterestViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemImgBgView;

  @NonNull
  public final ImageView selectImg;

  /**
   * The field names drop the iv and tv prefixes that the constructor parameters carry.
   */
  @NonNull
  public final TextView interestText;

  /**
   * Arguments come in the order background image, selection image, text, and a subclass must keep
   * that order.
   */
  public AdapterUserInterestViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivItemImgBgView, ImageView ivSelectImg,
      TextView tvInterestText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImgBgView = ivItemImgBgView;
    this.selectImg = ivSelectImg;
    this.interestText = tvInterestText;
  }

  @NonNull
  public static AdapterUserInterestViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterUserInterestViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent or attachment, leaving placement to the caller.
    return ViewDataBinding.<AdapterUserInterestViewLayoutBinding>inflateInternal(inflater, R.layout.adapter_user_interest_view_layout, null, false, bindingComponent);
  }

  @NonNull
  public static AdapterUserInterestViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterUserInterestViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // A non-null root with attachToRoot false still gives the inflater the parent's layout params.
    return ViewDataBinding.<AdapterUserInterestViewLayoutBinding>inflateInternal(inflater, R.layout.adapter_user_interest_view_layout, root, attachToRoot, bindingComponent);
  }

  public static AdapterUserInterestViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterUserInterestViewLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an existing view; the cast assumes it was inflated from this layout.
    return (AdapterUserInterestViewLayoutBinding)bind(bindingComponent, view, R.layout.adapter_user_interest_view_layout);
  }
}
