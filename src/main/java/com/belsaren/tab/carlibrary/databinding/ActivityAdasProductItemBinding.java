/*
 * Declares the typed holder for the R.layout.activity_adas_product_item layout: a single TextView
 * field plus two bindable variables, the view model and an AdasSuListActivity. A subclass supplies
 * the setters, and the getters only return the last stored values. The inflate overloads build the
 * view tree from that layout and bind wraps an existing one. Each ends in a ViewDataBinding call
 * keyed by that layout id.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.activity.pay.AdasSuListActivity;
import com.belsaren.tab.carlibrary.model.AdasViewModel;

public abstract class ActivityAdasProductItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView id;

  @Bindable
  public AdasViewModel mViewModel;

  @Bindable
  public AdasSuListActivity mActivity;

  public ActivityAdasProductItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView id) {
    // The single view argument is stored as id; the subclass finds and casts it before calling.
    super(_bindingComponent, _root, _localFieldCount);
    this.id = id;
  }

  public abstract void setViewModel(@Nullable AdasViewModel viewModel);

  @Nullable
  public AdasViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setActivity(@Nullable AdasSuListActivity activity);

  @Nullable
  public AdasSuListActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityAdasProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAdasProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. root may be null, and attachToRoot decides whether
    // the new tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdasProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; with true, the inflated tree is
    // added to it.
    return ViewDataBinding.<ActivityAdasProductItemBinding>inflateInternal(inflater, R.layout.activity_adas_product_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAdasProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityAdasProductItemBinding>inflateInternal(inflater, R.layout.activity_adas_product_item, null, false, component);
  }

  public static ActivityAdasProductItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdasProductItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from R.layout.activity_adas_product_item; the
    // one-argument bind passes the default component here.
    return (ActivityAdasProductItemBinding)bind(component, view, R.layout.activity_adas_product_item);
  }
}
