/*
 * Declares the typed binding for activity_add_work_thread_view_layout. The layout is a form with
 * three edit fields, two WorkThreadSwitchButton controls, nine text views and the included white
 * title bar. It has two bindable variables: an AddWorkThreadViewModel and an
 * AddWorkThreadActivity.FinishListener. Every view reference is final and set once by the
 * constructor. The inflate and bind overloads resolve to the ViewDataBinding helpers with this
 * layout id, and the two variable setters are left abstract for the generated subclass.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.activity.workbench.AddWorkThreadActivity;
import com.belsaren.tab.minelibrary.model.AddWorkThreadViewModel;
import com.belsaren.tab.minelibrary.utils.WorkThreadSwitchButton;

public abstract class ActivityAddWorkThreadViewLayoutBinding extends ViewDataBinding {

  /**
   * Backing field for getViewModel, assigned through the abstract setViewModel.
   */
  @Bindable
  public AddWorkThreadViewModel mViewModel;

  /**
   * Backing field for getEventListener. Its type is the activity's nested FinishListener.
   */
  @Bindable
  public AddWorkThreadActivity.FinishListener mEventListener;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText notesEdit;

  @NonNull
  public final EditText phoneEdit;

  /**
   * A nested binding for the included view_title_bar_white layout, the same type the
   * business-opportunity binding uses.
   */
  @NonNull
  public final ViewTitleBarWhiteBinding titleBar;

  /**
   * Held with their custom WorkThreadSwitchButton type, so callers need no cast to use the switch
   * API.
   */
  @NonNull
  public final WorkThreadSwitchButton addSwitch;

  @NonNull
  public final WorkThreadSwitchButton changeSwitch;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final TextView baseText;

  @NonNull
  public final TextView carTypeText;

  @NonNull
  public final TextView followerText;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView ownerText;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView timeText;

  /**
   * Takes fifteen view arguments in the same order as the fields. Arguments of the same type, such
   * as the three EditTexts or the nine TextViews, would still compile if swapped, so the order
   * must match exactly.
   */
  public ActivityAddWorkThreadViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText nameEdit, EditText notesEdit, EditText phoneEdit,
      ViewTitleBarWhiteBinding titleBar, WorkThreadSwitchButton addSwitch,
      WorkThreadSwitchButton changeSwitch, TextView actionText, TextView areaText, TextView baseText,
      TextView carTypeText, TextView followerText, TextView numText, TextView ownerText,
      TextView saveText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameEdit = nameEdit;
    this.notesEdit = notesEdit;
    this.phoneEdit = phoneEdit;
    this.titleBar = titleBar;
    this.addSwitch = addSwitch;
    this.changeSwitch = changeSwitch;
    this.actionText = actionText;
    this.areaText = areaText;
    this.baseText = baseText;
    this.carTypeText = carTypeText;
    this.followerText = followerText;
    this.numText = numText;
    this.ownerText = ownerText;
    this.saveText = saveText;
    this.timeText = timeText;
  }

  /**
   * Abstract, so the generated subclass decides whether setting the model marks a dirty flag or
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable AddWorkThreadViewModel viewModel);

  @Nullable
  public AddWorkThreadViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract like setViewModel. The stored value is read back through getEventListener.
   */
  public abstract void setEventListener(@Nullable AddWorkThreadActivity.FinishListener eventListener);

  @Nullable
  public AddWorkThreadActivity.FinishListener getEventListener() {
    return mEventListener;
  }

  /**
   * Inflates this layout with DataBindingUtil's default component. attachToRoot decides whether
   * the result is added to root.
   */
  @NonNull
  public static ActivityAddWorkThreadViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddWorkThreadViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overloads that take an explicit component. Both call inflateInternal with this
   * layout id, and the second passes no parent and no attach.
   */
  @Deprecated
  @NonNull
  public static ActivityAddWorkThreadViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddWorkThreadViewLayoutBinding>inflateInternal(inflater, R.layout.activity_add_work_thread_view_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddWorkThreadViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddWorkThreadViewLayoutBinding>inflateInternal(inflater, R.layout.activity_add_work_thread_view_layout, null, false, component);
  }

  /**
   * Binds an existing hierarchy inflated from this layout, using the default component.
   */
  public static ActivityAddWorkThreadViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the generic result of ViewDataBinding.bind. The view must come from
   * activity_add_work_thread_view_layout for the cast to hold.
   */
  @Deprecated
  public static ActivityAddWorkThreadViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAddWorkThreadViewLayoutBinding)bind(component, view, R.layout.activity_add_work_thread_view_layout);
  }
}
