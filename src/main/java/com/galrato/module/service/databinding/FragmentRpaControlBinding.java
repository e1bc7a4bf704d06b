/*
 * Binds the fragment_rpa_control layout to Java. It holds a non-null reference to each view with
 * an id, plus two bindable variables: an RpaViewModel and an
 * RpaControlFragment.ControlActionListener. The constructor takes every view positionally and
 * stores it in the field of the same name. A concrete subclass supplies the setters, and callers
 * obtain instances through the static inflate and bind factories. Those factories pass
 * R.layout.fragment_rpa_control and a binding component to ViewDataBinding, and the shorter
 * overloads fill in DataBindingUtil's default component.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.ui.view.LongPressCircleView;
import com.galrato.module.service.R;
import com.galrato.module.service.ui.rpa.RpaControlFragment;
import com.galrato.module.service.viewmodel.RpaViewModel;

public abstract class FragmentRpaControlBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  /**
   * A RadioGroup, so at most one RadioButton directly inside it is checked at a time. The fields
   * bochu1 to bochu3 and boru have the same type.
   */
  @NonNull
  public final RadioGroup bochu;

  @NonNull
  public final RadioGroup bochu1;

  @NonNull
  public final RadioGroup bochu2;

  @NonNull
  public final RadioGroup bochu3;

  /**
   * bochuRG is a plain LinearLayout, not a RadioGroup, so RadioGroup methods such as check or
   * getCheckedRadioButtonId are not available on it.
   */
  @NonNull
  public final LinearLayout bochuRG;

  @NonNull
  public final RadioGroup boru;

  /**
   * A RadioButton, not a RadioGroup like boru. Checked-state calls apply to this one button.
   */
  @NonNull
  public final RadioButton boruBotton;

  @NonNull
  public final ImageView car;

  @NonNull
  public final ImageView carH;

  @NonNull
  public final RadioButton chetou;

  @NonNull
  public final RadioButton chewei;

  /**
   * LongPressCircleView is a custom view type from the base module, not an Android framework
   * widget.
   */
  @NonNull
  public final LongPressCircleView circleView;

  @NonNull
  public final ConstraintLayout clBleConnect;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final LinearLayout controlLL;

  @NonNull
  public final LinearLayout directLL;

  /**
   * The only Button field in this binding; every other clickable-looking field is an ImageView,
   * TextView or RadioButton.
   */
  @NonNull
  public final Button disconnect;

  @NonNull
  public final LinearLayout errorLL;

  @NonNull
  public final TextView front;

  @NonNull
  public final ConstraintLayout hCl;

  @NonNull
  public final ImageView hLeft;

  @NonNull
  public final ImageView hLeftSelect;

  @NonNull
  public final ImageView hRight;

  @NonNull
  public final ImageView hRightSelect;

  @NonNull
  public final TextView hTitle;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBleStatus;

  /**
   * Typed as TextView, unlike ivBack and ivBleStatus, which are ImageView. Code that handles the
   * iv fields together cannot treat this one as an ImageView.
   */
  @NonNull
  public final TextView ivEdit;

  @NonNull
  public final RadioButton left;

  @NonNull
  public final RadioButton left2;

  @NonNull
  public final RadioButton left3;

  /**
   * A Guideline is a ConstraintLayout helper that only positions other views and draws nothing.
   * lineH is the same type.
   */
  @NonNull
  public final Guideline line;

  @NonNull
  public final Guideline lineH;

  @NonNull
  public final RadioButton none;

  @NonNull
  public final RadioButton none2;

  @NonNull
  public final RadioButton none3;

  @NonNull
  public final RadioButton right;

  @NonNull
  public final RadioButton right2;

  @NonNull
  public final RadioButton right3;

  @NonNull
  public final TextView rssITitle;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tvBleStatus;

  @NonNull
  public final TextView tvCircleStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout vCl;

  @NonNull
  public final ImageView vTLeft;

  @NonNull
  public final ImageView vTLeftSelect;

  @NonNull
  public final ImageView vTRight;

  @NonNull
  public final ImageView vTRightSelect;

  @NonNull
  public final TextView vTitle;

  @NonNull
  public final ImageView vWLeft;

  @NonNull
  public final ImageView vWLeftSelect;

  @NonNull
  public final ImageView vWRight;

  @NonNull
  public final ImageView vWRightSelect;

  @NonNull
  public final RadioButton zhong;

  /**
   * Unlike the connect screen's binding, this field has no m prefix. It holds the last
   * RpaViewModel stored and is null until then.
   */
  @Bindable
  public RpaViewModel viewModel;

  /**
   * Null until a listener is stored. getListener returns it without any check.
   */
  @Bindable
  public RpaControlFragment.ControlActionListener listener;

  /**
   * Parameters follow the alphabetical order of the fields. Many share a type, such as the long
   * run of ImageView arguments, so swapping two of them in the subclass's call would still compile
   * but attach the wrong view to a field.
   */
  public FragmentRpaControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back, RadioGroup bochu, RadioGroup bochu1, RadioGroup bochu2, RadioGroup bochu3,
      LinearLayout bochuRG, RadioGroup boru, RadioButton boruBotton, ImageView car, ImageView carH,
      RadioButton chetou, RadioButton chewei, LongPressCircleView circleView,
      ConstraintLayout clBleConnect, ConstraintLayout clContent, ConstraintLayout clTitle,
      LinearLayout controlLL, LinearLayout directLL, Button disconnect, LinearLayout errorLL,
      TextView front, ConstraintLayout hCl, ImageView hLeft, ImageView hLeftSelect,
      ImageView hRight, ImageView hRightSelect, TextView hTitle, ImageView imageView4,
      ImageView imageView5, ImageView imageView6, ImageView imageView8, ImageView ivBack,
      ImageView ivBleStatus, TextView ivEdit, RadioButton left, RadioButton left2,
      RadioButton left3, Guideline line, Guideline lineH, RadioButton none, RadioButton none2,
      RadioButton none3, RadioButton right, RadioButton right2, RadioButton right3,
      TextView rssITitle, TextView tip, TextView tvBleStatus, TextView tvCircleStatus,
      TextView tvTitle, ConstraintLayout vCl, ImageView vTLeft, ImageView vTLeftSelect,
      ImageView vTRight, ImageView vTRightSelect, TextView vTitle, ImageView vWLeft,
      ImageView vWLeftSelect, ImageView vWRight, ImageView vWRightSelect, RadioButton zhong) {
    // The superclass records the binding component, root and local field count before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bochu = bochu;
    this.bochu1 = bochu1;
    this.bochu2 = bochu2;
    this.bochu3 = bochu3;
    this.bochuRG = bochuRG;
    this.boru = boru;
    this.boruBotton = boruBotton;
    this.car = car;
    this.carH = carH;
    this.chetou = chetou;
    this.chewei = chewei;
    this.circleView = circleView;
    this.clBleConnect = clBleConnect;
    this.clContent = clContent;
    this.clTitle = clTitle;
    this.controlLL = controlLL;
    this.directLL = directLL;
    this.disconnect = disconnect;
    this.errorLL = errorLL;
    this.front = front;
    this.hCl = hCl;
    this.hLeft = hLeft;
    this.hLeftSelect = hLeftSelect;
    this.hRight = hRight;
    this.hRightSelect = hRightSelect;
    this.hTitle = hTitle;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView8 = imageView8;
    this.ivBack = ivBack;
    this.ivBleStatus = ivBleStatus;
    this.ivEdit = ivEdit;
    this.left = left;
    this.left2 = left2;
    this.left3 = left3;
    this.line = line;
    this.lineH = lineH;
    this.none = none;
    this.none2 = none2;
    this.none3 = none3;
    this.right = right;
    this.right2 = right2;
    this.right3 = right3;
    this.rssITitle = rssITitle;
    this.tip = tip;
    this.tvBleStatus = tvBleStatus;
    this.tvCircleStatus = tvCircleStatus;
    this.tvTitle = tvTitle;
    this.vCl = vCl;
    this.vTLeft = vTLeft;
    this.vTLeftSelect = vTLeftSelect;
    this.vTRight = vTRight;
    this.vTRightSelect = vTRightSelect;
    this.vTitle = vTitle;
    this.vWLeft = vWLeft;
    this.vWLeftSelect = vWLeftSelect;
    this.vWRight = vWRight;
    this.vWRightSelect = vWRightSelect;
    this.zhong = zhong;
  }

  /**
   * Each concrete subclass decides whether and how a new value reaches the views. The getters
   * below only return the stored field.
   */
  public abstract void setViewModel(@Nullable RpaViewModel viewModel);

  public abstract void setListener(@Nullable RpaControlFragment.ControlActionListener listener);

  @Nullable
  public RpaViewModel getViewModel() {
    return viewModel;
  }

  @Nullable
  public RpaControlFragment.ControlActionListener getListener() {
    return listener;
  }

  @NonNull
  public static FragmentRpaControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. Passing attachToRoot as true adds the
    // inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRpaControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRpaControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_rpa_control and returns the binding generated for
    // it, typed by the explicit type argument.
    return ViewDataBinding.<FragmentRpaControlBinding>inflateInternal(inflater, R.layout.fragment_rpa_control, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRpaControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent's layout params are applied to
    // the root view.
    return ViewDataBinding.<FragmentRpaControlBinding>inflateInternal(inflater, R.layout.fragment_rpa_control, null, false, component);
  }

  public static FragmentRpaControlBinding bind(@NonNull View view) {
    // Uses the default component. The view must be the root of an already inflated
    // fragment_rpa_control layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRpaControlBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for R.layout.fragment_rpa_control being a subclass of
    // this type.
    return (FragmentRpaControlBinding)bind(component, view, R.layout.fragment_rpa_control);
  }
}
