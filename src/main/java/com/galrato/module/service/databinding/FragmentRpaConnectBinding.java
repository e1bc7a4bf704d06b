/*
 * Binds the fragment_rpa_connect layout to Java. It exposes ten non-null view references, which
 * the constructor sets once, and two bindable variables: an RpaViewModel and an
 * RpaConnectFragment.ClickHandler. The concrete subclass supplies the setters and decides how each
 * variable reaches the views. Callers get an instance only through the static inflate and bind
 * factories. These pass the layout id and a binding component to ViewDataBinding, and the shorter
 * overloads fill in DataBindingUtil's default component.
 */
package com.galrato.module.service.databinding;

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

import com.galrato.module.service.R;
import com.galrato.module.service.ui.rpa.RpaConnectFragment;
import com.galrato.module.service.viewmodel.RpaViewModel;

public abstract class FragmentRpaConnectBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionTitle;

  @NonNull
  public final ConstraintLayout clBleConnect;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBleStatus;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivHomeVehicle;

  @NonNull
  public final TextView tvBleStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read back by getViewModel. It stays null until setViewModel stores a value.
   */
  @Bindable
  public RpaViewModel mViewModel;

  /**
   * Null until setListener runs. The subclass reads this field when a click arrives, not when the
   * listener is set.
   */
  @Bindable
  public RpaConnectFragment.ClickHandler mListener;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. Each view argument
   * lands in the field of the same name, so the subclass must pass them in exactly this order.
   */
  public FragmentRpaConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionTitle, ConstraintLayout clBleConnect, ConstraintLayout clContent,
      ConstraintLayout clTitle, ImageView ivBack, ImageView ivBleStatus, ImageView ivEdit,
      ImageView ivHomeVehicle, TextView tvBleStatus, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionTitle = actionTitle;
    this.clBleConnect = clBleConnect;
    this.clContent = clContent;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivBleStatus = ivBleStatus;
    this.ivEdit = ivEdit;
    this.ivHomeVehicle = ivHomeVehicle;
    this.tvBleStatus = tvBleStatus;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable RpaViewModel viewModel);

  public abstract void setListener(@Nullable RpaConnectFragment.ClickHandler listener);

  @Nullable
  public RpaViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public RpaConnectFragment.ClickHandler getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentRpaConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component. Passing
    // attachToRoot as true adds the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRpaConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRpaConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_rpa_connect and returns the binding generated for
    // that layout. The type argument fixes the return type.
    return ViewDataBinding.<FragmentRpaConnectBinding>inflateInternal(inflater, R.layout.fragment_rpa_connect, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRpaConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent's layout params are applied to
    // the root view.
    return ViewDataBinding.<FragmentRpaConnectBinding>inflateInternal(inflater, R.layout.fragment_rpa_connect, null, false, component);
  }

  public static FragmentRpaConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRpaConnectBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast holds only when the view is the root of a
    // fragment_rpa_connect layout.
    return (FragmentRpaConnectBinding)bind(component, view, R.layout.fragment_rpa_connect);
  }
}
