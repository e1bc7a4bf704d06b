/*
 * Typed access to the activity_edit_work_thread layout: two EditTexts, two
 * WorkThreadSwitchButtons, four TextViews and an included white title bar, plus a bindable
 * EditWorkThreadViewModel. The static inflate and bind overloads all end in ViewDataBinding calls
 * that carry this layout's id. An overload without a component supplies DataBindingUtil's default
 * component first. The subclass provides the view references in positional order and implements
 * setViewModel.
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
import com.belsaren.tab.minelibrary.model.EditWorkThreadViewModel;
import com.belsaren.tab.minelibrary.utils.WorkThreadSwitchButton;

public abstract class ActivityEditWorkThreadBinding extends ViewDataBinding {
  @NonNull
  public final EditText nameText;

  @NonNull
  public final EditText notesText;

  @NonNull
  public final ViewTitleBarWhiteBinding titleBar;

  @NonNull
  public final WorkThreadSwitchButton addSwitch;

  @NonNull
  public final WorkThreadSwitchButton changeSwitch;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView ownerText;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView timeText;

  /**
   * Null until setViewModel assigns it. getViewModel returns this field as is.
   */
  @Bindable
  public EditWorkThreadViewModel mViewModel;

  /**
   * Parameters map one to one onto fields in declaration order, for example etName to nameText and
   * switchAdd to addSwitch. A caller that swaps two arguments of the same type would silently swap
   * the fields.
   */
  public ActivityEditWorkThreadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etName, EditText etNotes,
      ViewTitleBarWhiteBinding includeEditThreadView, WorkThreadSwitchButton switchAdd,
      WorkThreadSwitchButton switchChange, TextView tvNum, TextView tvOwner, TextView tvSave,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = etName;
    this.notesText = etNotes;
    this.titleBar = includeEditThreadView;
    this.addSwitch = switchAdd;
    this.changeSwitch = switchChange;
    this.numText = tvNum;
    this.ownerText = tvOwner;
    this.saveText = tvSave;
    this.timeText = tvTime;
  }

  /**
   * Implemented by the concrete subclass. The base class only reads the field back.
   */
  public abstract void setViewModel(@Nullable EditWorkThreadViewModel viewModel);

  @Nullable
  public EditWorkThreadViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEditWorkThreadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached until the caller adds getRoot()
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditWorkThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditWorkThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding created for it.
    // attachToRoot controls whether the hierarchy is added to root.
    return ViewDataBinding.<ActivityEditWorkThreadBinding>inflateInternal(inflater, R.layout.activity_edit_work_thread, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEditWorkThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditWorkThreadBinding>inflateInternal(inflater, R.layout.activity_edit_work_thread, null, false, component);
  }

  /**
   * Binds to a hierarchy already inflated from this layout rather than inflating a new one.
   */
  public static ActivityEditWorkThreadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditWorkThreadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the base bind is given this layout's id.
    return (ActivityEditWorkThreadBinding)bind(component, view, R.layout.activity_edit_work_thread);
  }
}
