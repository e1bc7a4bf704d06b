/*
 * Declares the binding for the dialog_fence_week layout: a title, cancel and confirm buttons, and
 * seven day rows. Each row is a ConstraintLayout holding a CheckBox and a TextView, and every view
 * is exposed as a public final field. The static inflate and bind methods pass the layout id to
 * ViewDataBinding to build an instance. The subclass then receives the fragment through
 * setFragment and keeps the checkboxes in step with it. Clicks and checked states depend on the
 * fragment, because the bound code reads it through mFragment and skips its work while that is
 * null.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.service.R;
import com.galrato.module.service.ui.fence.FenceWeekDialogFragment;

public abstract class DialogFenceWeekBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * The day views run in order from Sunday. In the subclass's bindings cbWeek1 reflects SUNDAY and
   * cbWeek7 reflects SATURDAY, and the rows clWeek1 to clWeek7 follow the same order.
   */
  @NonNull
  public final CheckBox cbWeek1;

  @NonNull
  public final CheckBox cbWeek2;

  @NonNull
  public final CheckBox cbWeek3;

  @NonNull
  public final CheckBox cbWeek4;

  @NonNull
  public final CheckBox cbWeek5;

  @NonNull
  public final CheckBox cbWeek6;

  @NonNull
  public final CheckBox cbWeek7;

  @NonNull
  public final ConstraintLayout clWeek1;

  @NonNull
  public final ConstraintLayout clWeek2;

  @NonNull
  public final ConstraintLayout clWeek3;

  @NonNull
  public final ConstraintLayout clWeek4;

  @NonNull
  public final ConstraintLayout clWeek5;

  @NonNull
  public final ConstraintLayout clWeek6;

  @NonNull
  public final ConstraintLayout clWeek7;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeek1;

  @NonNull
  public final TextView tvWeek2;

  @NonNull
  public final TextView tvWeek3;

  @NonNull
  public final TextView tvWeek4;

  @NonNull
  public final TextView tvWeek5;

  @NonNull
  public final TextView tvWeek6;

  @NonNull
  public final TextView tvWeek7;

  /**
   * This holds the layout variable named fragment. It stays null until setFragment runs, and the
   * subclass checks it for null before every click and every read.
   */
  @Bindable
  public FenceWeekDialogFragment mFragment;

  /**
   * The first three arguments go to ViewDataBinding. _localFieldCount is the number of observable
   * slots the subclass registers, which is one here, for the selected-days LiveData. The views
   * arrive already located and are stored as they are.
   */
  public DialogFenceWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnConfirm, CheckBox cbWeek1, CheckBox cbWeek2,
      CheckBox cbWeek3, CheckBox cbWeek4, CheckBox cbWeek5, CheckBox cbWeek6, CheckBox cbWeek7,
      ConstraintLayout clWeek1, ConstraintLayout clWeek2, ConstraintLayout clWeek3,
      ConstraintLayout clWeek4, ConstraintLayout clWeek5, ConstraintLayout clWeek6,
      ConstraintLayout clWeek7, TextView tvTitle, TextView tvWeek1, TextView tvWeek2,
      TextView tvWeek3, TextView tvWeek4, TextView tvWeek5, TextView tvWeek6, TextView tvWeek7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cbWeek1 = cbWeek1;
    this.cbWeek2 = cbWeek2;
    this.cbWeek3 = cbWeek3;
    this.cbWeek4 = cbWeek4;
    this.cbWeek5 = cbWeek5;
    this.cbWeek6 = cbWeek6;
    this.cbWeek7 = cbWeek7;
    this.clWeek1 = clWeek1;
    this.clWeek2 = clWeek2;
    this.clWeek3 = clWeek3;
    this.clWeek4 = clWeek4;
    this.clWeek5 = clWeek5;
    this.clWeek6 = clWeek6;
    this.clWeek7 = clWeek7;
    this.tvTitle = tvTitle;
    this.tvWeek1 = tvWeek1;
    this.tvWeek2 = tvWeek2;
    this.tvWeek3 = tvWeek3;
    this.tvWeek4 = tvWeek4;
    this.tvWeek5 = tvWeek5;
    this.tvWeek6 = tvWeek6;
    this.tvWeek7 = tvWeek7;
  }

  /**
   * The subclass stores the value in mFragment, raises a dirty flag and requests a rebind. Writing
   * mFragment directly would skip the flag and the rebind.
   */
  public abstract void setFragment(@Nullable FenceWeekDialogFragment fragment);

  @Nullable
  public FenceWeekDialogFragment getFragment() {
    return mFragment;
  }

  /**
   * This uses the default binding component with no parent, so the inflated root is not attached
   * to any view group.
   */
  @NonNull
  public static DialogFenceWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated root is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static DialogFenceWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here, passing R.layout.dialog_fence_week so that ViewDataBinding
   * builds the binding for that layout. This overload and the one that takes only a component are
   * marked deprecated.
   */
  @NonNull
  @Deprecated
  public static DialogFenceWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFenceWeekBinding>inflateInternal(inflater, R.layout.dialog_fence_week, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogFenceWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFenceWeekBinding>inflateInternal(inflater, R.layout.dialog_fence_week, null, false, component);
  }

  /**
   * This wraps a view that was already inflated from dialog_fence_week, instead of inflating a new
   * one.
   */
  public static DialogFenceWeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFenceWeekBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFenceWeekBinding)bind(component, view, R.layout.dialog_fence_week);
  }
}
