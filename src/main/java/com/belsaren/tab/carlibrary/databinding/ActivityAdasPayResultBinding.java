/*
 * Declares the typed view holder for the R.layout.activity_adas_pay_result layout. It keeps one
 * final reference per view and three bindable variables: the result info, the activity and the
 * view model. A subclass supplies the setters, so it can record what changed and schedule a
 * rebind; the getters here only return the last stored value. Callers get an instance from an
 * inflate overload, which builds the view tree from that layout, or from bind, which wraps a tree
 * that already exists. Every overload ends in a ViewDataBinding call keyed by that layout id.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.activity.pay.PayResultActivity;
import com.belsaren.tab.carlibrary.model.AdasViewModel;

public abstract class ActivityAdasPayResultBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionButton1;

  @NonNull
  public final ConstraintLayout actionButton2;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ConstraintLayout mergeClTitle;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextView mergeTvTitle;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout recycleview;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvBindResult;

  @NonNull
  public final TextView tvHasLicense;

  @NonNull
  public final TextView tvPayResult;

  @Bindable
  public PayResultActivity.PayResultInfo mPayResultState;

  @Bindable
  public PayResultActivity mActivity;

  @Bindable
  public AdasViewModel mViewModel;

  public ActivityAdasPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionButton1, ConstraintLayout actionButton2, TextView backButton,
      ImageView imageView6, ConstraintLayout mergeClTitle, ImageView imageView7,
      TextView mergeTvTitle, TextView price, LinearLayout recycleview, TextView textView5,
      TextView textView7, TextView tvBindResult, TextView tvHasLicense, TextView tvPayResult) {
    // _localFieldCount is the number of observable fields the binding watches. The views passed
    // after it are already found and cast by the subclass, so this constructor only stores them.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton1 = actionButton1;
    this.actionButton2 = actionButton2;
    this.backButton = backButton;
    this.imageView6 = imageView6;
    this.mergeClTitle = mergeClTitle;
    this.imageView7 = imageView7;
    this.mergeTvTitle = mergeTvTitle;
    this.price = price;
    this.recycleview = recycleview;
    this.textView5 = textView5;
    this.textView7 = textView7;
    this.tvBindResult = tvBindResult;
    this.tvHasLicense = tvHasLicense;
    this.tvPayResult = tvPayResult;
  }

  public abstract void setPayResultState(@Nullable PayResultActivity.PayResultInfo payResultState);

  @Nullable
  public PayResultActivity.PayResultInfo getPayResultState() {
    return mPayResultState;
  }

  public abstract void setActivity(@Nullable PayResultActivity activity);

  @Nullable
  public PayResultActivity getActivity() {
    return mActivity;
  }

  public abstract void setViewModel(@Nullable AdasViewModel viewModel);

  @Nullable
  public AdasViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAdasPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with DataBindingUtil's default component and no parent,
    // so the returned tree is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAdasPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. attachToRoot decides whether the new tree is added to root or whether root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdasPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; the type argument fixes the
    // result to this class.
    return ViewDataBinding.<ActivityAdasPayResultBinding>inflateInternal(inflater, R.layout.activity_adas_pay_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAdasPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAdasPayResultBinding>inflateInternal(inflater, R.layout.activity_adas_pay_result, null, false, component);
  }

  public static ActivityAdasPayResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdasPayResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a tree already inflated from this layout. The cast assumes
    // that view really came from R.layout.activity_adas_pay_result.
    return (ActivityAdasPayResultBinding)bind(component, view, R.layout.activity_adas_pay_result);
  }
}
