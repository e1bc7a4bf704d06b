/*
 * Declares the Q&A classify layout binding: a nested title-bar binding, a MagicIndicator, a
 * ViewPager2 and a view-model slot, plus static factories. The constructor sets each field once.
 * Factories without a component argument fetch DataBindingUtil's default component and forward,
 * ending in inflateInternal or bind with R.layout.activity_qa_classify_view_layout.
 */
package com.obdelin.findlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.model.QaClassifyViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityQaClassifyViewLayoutBinding extends ViewDataBinding {
  /**
   * Nested binding for the included title bar, not a plain View.
   */
  @NonNull
  public final ViewTitleBarWhiteBinding titleBar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Backing field for getViewModel; it stays null until a subclass's setViewModel assigns it.
   */
  @Bindable
  public QaClassifyViewModel mViewModel;

  public ActivityQaClassifyViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewTitleBarWhiteBinding titleBar, MagicIndicator magicIndicator,
      ViewPager2 viewPager) {
    // The concrete subclass passes 1 here, the observable slot for the title bar.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable QaClassifyViewModel viewModel);

  @Nullable
  public QaClassifyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityQaClassifyViewLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
    // Ends with a null root and attachToRoot false, so the caller must place getRoot() in a parent
    // itself.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQaClassifyViewLayoutBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQaClassifyViewLayoutBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated layout is added to root only when attachToRoot is true; the binding is returned
    // in both cases.
    return ViewDataBinding.<ActivityQaClassifyViewLayoutBinding>inflateInternal(inflater, R.layout.activity_qa_classify_view_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityQaClassifyViewLayoutBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQaClassifyViewLayoutBinding>inflateInternal(inflater, R.layout.activity_qa_classify_view_layout, null, false, component);
  }

  public static ActivityQaClassifyViewLayoutBinding bindView(@NonNull View view) {
    // The view must be the root of activity_qa_classify_view_layout, since bind resolves the
    // binding from that layout id.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQaClassifyViewLayoutBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (ActivityQaClassifyViewLayoutBinding)bind(component, view, R.layout.activity_qa_classify_view_layout);
  }
}
