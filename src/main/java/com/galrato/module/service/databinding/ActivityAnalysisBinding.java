/*
 * Gives typed access to five views of the activity_analysis layout and to two bindable variables.
 * The views are a title bar, a back arrow, a TabLayout, title text and a ViewPager2. The variables
 * are an AnalysisActivity and an AnalysisViewModel. Factory methods without a component pass
 * DataBindingUtil.getDefaultComponent() to overloads that call ViewDataBinding.inflateInternal
 * with this layout id, and bind attaches to an already inflated root. The concrete subclass must
 * implement setActivity and setViewModel; the getters simply return the fields those setters fill.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.galrato.module.service.R;
import com.galrato.module.service.ui.analysis.AnalysisActivity;
import com.galrato.module.service.viewmodel.AnalysisViewModel;

public abstract class ActivityAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Filled by setActivity, which also schedules a rebind. The back-arrow click reads this field at
   * click time.
   */
  @Bindable
  public AnalysisActivity activity;

  /**
   * The concrete setViewModel stores this field without setting a dirty bit or notifying
   * observers, so a new view model never triggers a rebind.
   */
  @Bindable
  public AnalysisViewModel viewModel;

  /**
   * Views arrive in the order clTitle, ivBack, tabLayout, tvTitle, viewPager. That order differs
   * from their slot numbers in the concrete binding's bindings array.
   */
  public ActivityAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ImageView ivBack, TabLayout tabLayout, TextView tvTitle,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  public abstract void setActivity(@Nullable AnalysisActivity activity);

  @Nullable
  public AnalysisActivity getActivity() {
    return activity;
  }

  public abstract void setViewModel(@Nullable AnalysisViewModel viewModel);

  @Nullable
  public AnalysisViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Unlike the three-argument form, the caller chooses the binding component here, and null is
    // accepted.
    return ViewDataBinding.<ActivityAnalysisBinding>inflateInternal(inflater, R.layout.activity_analysis, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attachment, so the caller must add the returned root to a view hierarchy
    // itself.
    return ViewDataBinding.<ActivityAnalysisBinding>inflateInternal(inflater, R.layout.activity_analysis, null, false, bindingComponent);
  }

  public static ActivityAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnalysisBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only when view is the root of an activity_analysis layout, since the library
    // resolves the binding class by layout id.
    return (ActivityAnalysisBinding)bind(bindingComponent, view, R.layout.activity_analysis);
  }
}
