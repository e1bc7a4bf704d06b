/*
 * Describes the views and two bindable variables of the fragment_analysis_day layout for data
 * binding, and gives static factories to inflate that layout or attach to a view already inflated
 * from it. The constructor receives views by position and stores them in fields, some of which
 * have names that differ from their parameters. The variable setters are abstract, so a concrete
 * subclass must store the value and schedule the rebind. Each factory ends in a ViewDataBinding
 * call that is given R.layout.fragment_analysis_day and either a given component or
 * DataBindingUtil.getDefaultComponent().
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

import com.galrato.module.service.R;
import com.galrato.module.service.ui.analysis.AnalysisDayFragment;
import com.galrato.module.service.viewmodel.AnalysisViewModel;

public abstract class FragmentAnalysisDayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final LinearLayout llThird;

  @NonNull
  public final LinearLayout llFourth;

  @NonNull
  public final LinearLayout llFifth;

  @NonNull
  public final LinearLayout llSixth;

  @NonNull
  public final LinearLayout llSeventh;

  @NonNull
  public final LinearLayout llEighth;

  @NonNull
  public final LinearLayout llNinth;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView tvFourth;

  @NonNull
  public final TextView tvFifth;

  @NonNull
  public final TextView tvSixth;

  /**
   * Holds the last fragment passed to setFragment, or null; getFragment returns it unchanged.
   */
  @Bindable
  public AnalysisDayFragment mFragment;

  /**
   * Holds the last model passed to setViewModel, or null; getViewModel returns this field.
   */
  @Bindable
  public AnalysisViewModel mViewModel;

  /**
   * Views reach fields only by argument position. Several parameter names don't match their
   * fields, for example imageView31 becomes llFirst and constraintLayout3 becomes clContent, so
   * callers must follow this parameter order and not the names.
   */
  public FragmentAnalysisDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ImageView imageView,
      ImageView imageView3, LinearLayout imageView31, LinearLayout imageView311,
      LinearLayout linearLayout, LinearLayout linearLayout1, LinearLayout linearLayout11,
      LinearLayout linearLayout2, LinearLayout linearLayout21, LinearLayout linearLayout211,
      LinearLayout linearLayout3, TextView title1, TextView title2, TextView title3,
      TextView title31, TextView title311, TextView title4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = constraintLayout2;
    this.clContent = constraintLayout3;
    this.ivFirst = imageView;
    this.ivSecond = imageView3;
    this.llFirst = imageView31;
    this.llSecond = imageView311;
    this.llThird = linearLayout;
    this.llFourth = linearLayout1;
    this.llFifth = linearLayout11;
    this.llSixth = linearLayout2;
    this.llSeventh = linearLayout21;
    this.llEighth = linearLayout211;
    this.llNinth = linearLayout3;
    this.tvFirst = title1;
    this.tvSecond = title2;
    this.tvThird = title3;
    this.tvFourth = title31;
    this.tvFifth = title311;
    this.tvSixth = title4;
  }

  /**
   * Abstract because the implementation must also mark the variable dirty and request a rebind for
   * the views to reflect it.
   */
  public abstract void setFragment(@Nullable AnalysisDayFragment fragment);

  @Nullable
  public AnalysisDayFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable AnalysisViewModel viewModel);

  @Nullable
  public AnalysisViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Goes through the deprecated two-argument overload with the default component, so the result is
   * not attached to a parent.
   */
  @NonNull
  public static FragmentAnalysisDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default component; attachToRoot decides whether the inflated root is added to root.
   */
  @NonNull
  public static FragmentAnalysisDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnalysisDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this factory to fragment_analysis_day, and the generic cast relies on
    // that layout's binding being this class.
    return ViewDataBinding.<FragmentAnalysisDayBinding>inflateInternal(inflater, R.layout.fragment_analysis_day, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAnalysisDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated without parent layout parameters and
    // left unattached.
    return ViewDataBinding.<FragmentAnalysisDayBinding>inflateInternal(inflater, R.layout.fragment_analysis_day, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_analysis_day, using the default component.
   */
  public static FragmentAnalysisDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnalysisDayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout.
    return (FragmentAnalysisDayBinding)bind(component, view, R.layout.fragment_analysis_day);
  }
}
