/*
 * Declares typed handles to the sign-in-list screen's views and two bindable variables. It also
 * provides static factories that build a binding from the activity_sign_in_list layout. Factories
 * without a component argument fill in DataBindingUtil's default component before reaching
 * ViewDataBinding.inflateInternal or bind. The concrete subclass decides what the abstract setters
 * do with eventListener and viewModel.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarView;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.activity.SignInListActivity;
import com.belsaren.tab.minelibrary.model.MineSignInListViewModel;

public abstract class ActivitySignInListBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so these handles stay the same for
   * the life of the binding.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView lastMonthIcon;

  @NonNull
  public final ImageView nextMonthIcon;

  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView monthIndexText;

  /**
   * The getter returns whatever was last stored here, whether written directly or through the
   * subclass setter. Null is allowed.
   */
  @Bindable
  public SignInListActivity.SignInListClickProxy eventListener;

  @Bindable
  public MineSignInListViewModel viewModel;

  public ActivitySignInListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendarView, ImageView lastMonthIcon, ImageView nextMonthIcon, View titleBar,
      TextView monthIndexText) {
    // _localFieldCount is the number of observable fields the subclass tracks, and it is passed
    // through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.lastMonthIcon = lastMonthIcon;
    this.nextMonthIcon = nextMonthIcon;
    this.titleBar = titleBar;
    this.monthIndexText = monthIndexText;
  }

  public abstract void setEventListener(
      @Nullable SignInListActivity.SignInListClickProxy eventListener);

  @Nullable
  public SignInListActivity.SignInListClickProxy getEventListener() {
    return eventListener;
  }

  public abstract void setViewModel(@Nullable MineSignInListViewModel viewModel);

  @Nullable
  public MineSignInListViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivitySignInListBinding inflate(@NonNull LayoutInflater inflater) {
    // This behaves like the three-argument form with a null parent and attachToRoot false, using
    // the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySignInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root. With false, root only supplies
    // layout parameters, and a null root supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignInListBinding>inflateInternal(inflater, R.layout.activity_sign_in_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySignInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySignInListBinding>inflateInternal(inflater, R.layout.activity_sign_in_list, null, false, component);
  }

  public static ActivitySignInListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignInListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from the activity_sign_in_list layout
    // for the cast to hold.
    return (ActivitySignInListBinding)bind(component, view, R.layout.activity_sign_in_list);
  }
}
