/*
 * Holds typed references to the views of the activity_operating_profit layout, plus two bindable
 * variables: a FinishHandler listener and an OperatingProfitViewModel. The constructor sets the
 * eight view fields once and they are final, while the variable setters are abstract, so a
 * subclass decides how a new value reaches the views. Each static inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind, always with
 * R.layout.activity_operating_profit. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.belsaren.tab.partnerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.tab.partnerlibrary.R;
import com.belsaren.tab.partnerlibrary.activity.OperatingProfitActivity;
import com.belsaren.tab.partnerlibrary.model.OperatingProfitViewModel;

public abstract class ActivityOperatingProfitBinding extends ViewDataBinding {
  /**
   * Final and set only through the constructor, so a binding never points at a different back icon
   * after it is built.
   */
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final LinearLayout pointLayout;

  @NonNull
  public final LinearLayout recommendLayout;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final RecyclerView profitList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView nameText;

  /**
   * Assign this through setListener, not directly: the shown subclass's setter also marks it
   * dirty, calls notifyPropertyChanged and requests a rebind, and a plain field write skips all
   * three.
   */
  @Bindable
  public OperatingProfitActivity.FinishHandler listener;

  /**
   * Same rule as listener: go through setViewModel so the view texts and LiveData observations
   * follow the new model.
   */
  @Bindable
  public OperatingProfitViewModel viewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields. The view arguments arrive
   * already found by the subclass, which casts them out of the array built by mapBindings.
   */
  public ActivityOperatingProfitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, ImageView headImage, LinearLayout pointLayout, LinearLayout recommendLayout,
      LinearLayout shareLayout, RecyclerView profitList, SmartRefreshLayout refreshLayout,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.headImage = headImage;
    this.pointLayout = pointLayout;
    this.recommendLayout = recommendLayout;
    this.shareLayout = shareLayout;
    this.profitList = profitList;
    this.refreshLayout = refreshLayout;
    this.nameText = nameText;
  }

  /**
   * Abstract so the concrete binding can record the change and schedule a rebind, and not just
   * store the field.
   */
  public abstract void setListener(@Nullable OperatingProfitActivity.FinishHandler listener);

  @Nullable
  public OperatingProfitActivity.FinishHandler getListener() {
    return listener;
  }

  public abstract void setViewModel(@Nullable OperatingProfitViewModel viewModel);

  @Nullable
  public OperatingProfitViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Creates the tree with no parent, because it delegates to the component overload, which passes
   * a null root and false for attachToRoot.
   */
  @NonNull
  public static ActivityOperatingProfitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters and, when attachToRoot is true, the parent the inflated tree
   * is added to.
   */
  @NonNull
  public static ActivityOperatingProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOperatingProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this factory can only produce the operating-profit view
    // tree.
    return ViewDataBinding.<ActivityOperatingProfitBinding>inflateInternal(inflater, R.layout.activity_operating_profit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOperatingProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOperatingProfitBinding>inflateInternal(inflater, R.layout.activity_operating_profit, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated; it must come from activity_operating_profit, since
   * that is the layout id passed on.
   */
  public static ActivityOperatingProfitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOperatingProfitBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, and this cast narrows it to the
    // operating-profit type.
    return (ActivityOperatingProfitBinding)bind(component, view, R.layout.activity_operating_profit);
  }
}
