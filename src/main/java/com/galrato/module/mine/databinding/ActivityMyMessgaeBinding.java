/*
 * Holds typed references to the views of the activity_my_messgae layout, including a TabLayout and
 * a NoScrollViewPager, together with two bindable variables: the MyMessageActivity itself and a
 * MyMessageViewModel. Static inflate and bind factories route the default-component overloads
 * through deprecated ones. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind and
 * cast the result to this type. How changes to activity and viewModel reach the views is left to
 * whatever implements the abstract setters.
 */
package com.galrato.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.galrato.library.widget.NoScrollViewPager;
import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.message.MyMessageActivity;
import com.galrato.module.mine.viewmodel.MyMessageViewModel;

public abstract class ActivityMyMessgaeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMessageDel;

  @NonNull
  public final ImageView ivMessageRead;

  @NonNull
  public final ImageView ivMessageSet;

  @NonNull
  public final ImageView ivTabLine;

  /**
   * Material TabLayout; this binding only exposes it and does not link it to viewPager, so any
   * pairing is done by the caller.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * The project's NoScrollViewPager widget, exposed as found in the layout.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Held as a plain field, so the binding keeps the activity reachable for as long as the binding
   * itself is reachable.
   */
  @Bindable
  public MyMessageActivity activity;

  @Bindable
  public MyMessageViewModel viewModel;

  /**
   * _localFieldCount sizes the observable-field slots that the implementing subclass may register.
   */
  public ActivityMyMessgaeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ImageView ivBack, ImageView ivMessageDel, ImageView ivMessageRead,
      ImageView ivMessageSet, ImageView ivTabLine, TabLayout tabLayout, TextView tvTitle,
      NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivMessageDel = ivMessageDel;
    this.ivMessageRead = ivMessageRead;
    this.ivMessageSet = ivMessageSet;
    this.ivTabLine = ivTabLine;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Abstract so the implementation can mark its dirty bit and request a rebind; writing the public
   * field directly would bypass that.
   */
  public abstract void setActivity(@Nullable MyMessageActivity activity);

  @Nullable
  public MyMessageActivity getActivity() {
    return activity;
  }

  /**
   * Same contract as setActivity, for the view model variable.
   */
  public abstract void setViewModel(@Nullable MyMessageViewModel viewModel);

  @Nullable
  public MyMessageViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityMyMessgaeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied to the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyMessgaeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null root with attachToRoot false returns the inflated tree unattached.
    return (ActivityMyMessgaeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_messgae, null,
        false, component);
  }

  @NonNull
  public static ActivityMyMessgaeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated root; when attachToRoot is true the tree is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyMessgaeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMyMessgaeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_messgae, root,
        attachToRoot, component);
  }

  /**
   * Expects a view tree inflated from activity_my_messgae, since the lookup uses that layout id.
   */
  public static ActivityMyMessgaeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyMessgaeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMyMessgaeBinding) ViewDataBinding.bind(component, view, R.layout.activity_my_messgae);
  }
}
