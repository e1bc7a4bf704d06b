/*
 * Declares the binding for the month analysis layout: it holds non-null references to twenty views
 * of R.layout.fragment_analysis_month and three bindable variables, leaving their setters to a
 * concrete subclass. Every static inflate and bind method resolves through ViewDataBinding with
 * that layout id, using the default binding component when the caller passes none.
 */
package com.galrato.module.service.databinding;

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

import com.blankj.utilcode.util.ToastUtils;
import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.material.internal.BaselineLayout;
import com.galrato.module.service.R;
import com.galrato.module.service.ui.analysis.AnalysisMonthFragment;
import com.galrato.module.service.viewmodel.AnalysisViewModel;

public abstract class FragmentAnalysisMonthBinding extends ViewDataBinding {
  @NonNull
  public final BaselineLayout baselineLayout;

  @NonNull
  public final CombinedChart chartMonth;

  @NonNull
  public final ConstraintLayout chartContainer;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final LinearLayout dailyLayout;

  @NonNull
  public final LinearLayout dailyIcon;

  @NonNull
  public final LinearLayout speedLayout;

  @NonNull
  public final LinearLayout mileageLayout;

  @NonNull
  public final LinearLayout peakLayout;

  @NonNull
  public final ConstraintLayout nightLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView mileageText;

  @NonNull
  public final TextView peakText;

  @NonNull
  public final TextView dailyTitle;

  @NonNull
  public final TextView peakTitle;

  @NonNull
  public final TextView nightTitle;

  @NonNull
  public final LinearLayout footerBar;

  @NonNull
  public final TextView footerText;

  /**
   * The three bindable fields are assigned only through the abstract setters, and the getters
   * below return them as they stand, null before the first set.
   */
  @Bindable
  public AnalysisMonthFragment fragment;

  @Bindable
  public ToastUtils toastUtils;

  @Bindable
  public AnalysisViewModel viewModel;

  /**
   * Parameters arrive in positional order under their layout ids and are stored under other field
   * names, for example clChart as chartContainer and title35 as footerBar. A caller must keep this
   * exact order: swapping two arguments of the same type still compiles but binds the wrong view
   * to the field.
   */
  public FragmentAnalysisMonthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaselineLayout baselineLayout, CombinedChart chartMonth, ConstraintLayout clChart,
      ConstraintLayout constraintLayout3, ImageView imageView, LinearLayout imageView31,
      LinearLayout imageView311, LinearLayout linearLayout1, LinearLayout linearLayout11,
      LinearLayout linearLayout21, ConstraintLayout linearLayout211, ConstraintLayout mid,
      TextView textView2, TextView textView3, TextView textView4, TextView title31,
      TextView title311, TextView title3111, LinearLayout title35, TextView title351) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.baselineLayout = baselineLayout;
    this.chartMonth = chartMonth;
    this.chartContainer = clChart;
    this.headerLayout = constraintLayout3;
    this.headerIcon = imageView;
    this.dailyLayout = imageView31;
    this.dailyIcon = imageView311;
    this.speedLayout = linearLayout1;
    this.mileageLayout = linearLayout11;
    this.peakLayout = linearLayout21;
    this.nightLayout = linearLayout211;
    this.footerLayout = mid;
    this.speedText = textView2;
    this.mileageText = textView3;
    this.peakText = textView4;
    this.dailyTitle = title31;
    this.peakTitle = title311;
    this.nightTitle = title3111;
    this.footerBar = title35;
    this.footerText = title351;
  }

  /**
   * A concrete subclass must store the value and request a rebind; this class only declares the
   * contract.
   */
  public abstract void setFragment(@Nullable AnalysisMonthFragment fragment);

  @Nullable
  public AnalysisMonthFragment getFragment() {
    return fragment;
  }

  public abstract void setToastUtils(@Nullable ToastUtils toastUtils);

  @Nullable
  public ToastUtils getToastUtils() {
    return toastUtils;
  }

  public abstract void setViewModel(@Nullable AnalysisViewModel viewModel);

  @Nullable
  public AnalysisViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentAnalysisMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached anywhere and uses no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAnalysisMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root, which must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnalysisMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_analysis_month and returns the binding created for it,
    // cast to this type.
    return ViewDataBinding.<FragmentAnalysisMonthBinding>inflateInternal(inflater, R.layout.fragment_analysis_month, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAnalysisMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-taking overload but with no parent and no attachment.
    return ViewDataBinding.<FragmentAnalysisMonthBinding>inflateInternal(inflater, R.layout.fragment_analysis_month, null, false, component);
  }

  public static FragmentAnalysisMonthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnalysisMonthBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_analysis_month layout; the result of
    // ViewDataBinding.bind is cast to this type.
    return (FragmentAnalysisMonthBinding)bind(component, view, R.layout.fragment_analysis_month);
  }
}
