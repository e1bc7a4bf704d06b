/*
 * Declares the view fields of the dialog_ac_week layout and static helpers that inflate or bind
 * it, and leaves the binding logic to a subclass. The layout has seven day rows, each with a
 * CheckBox and a TextView, plus select-all, confirm and title text views and a bindable fragment
 * field. The inflate and bind overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads. Those call into ViewDataBinding with
 * R.layout.dialog_ac_week.
 */
package com.belsaren.tab.carlibrary.databinding;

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

import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.activity.ac.AcWeekDialogFragment;

public abstract class DialogAcWeekBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvConfirm;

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
  public final ConstraintLayout rowWeek1;

  @NonNull
  public final ConstraintLayout rowWeek2;

  @NonNull
  public final ConstraintLayout rowWeek3;

  @NonNull
  public final ConstraintLayout rowWeek4;

  @NonNull
  public final ConstraintLayout rowWeek5;

  @NonNull
  public final ConstraintLayout rowWeek6;

  @NonNull
  public final ConstraintLayout rowWeek7;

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
   * getFragment reads this field, and so do the subclass's bindings and click handler.
   * DialogAcWeekBindingImpl.setFragment assigns it and also marks the binding dirty; writing the
   * public field directly skips that step.
   */
  @Bindable
  public AcWeekDialogFragment mFragment;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
   * watches. The view arguments arrive already cast from the slot array the subclass built.
   */
  public DialogAcWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSelectAll, TextView tvConfirm, CheckBox cbWeek1, CheckBox cbWeek2, CheckBox cbWeek3,
      CheckBox cbWeek4, CheckBox cbWeek5, CheckBox cbWeek6, CheckBox cbWeek7,
      ConstraintLayout rowWeek1, ConstraintLayout rowWeek2, ConstraintLayout rowWeek3,
      ConstraintLayout rowWeek4, ConstraintLayout rowWeek5, ConstraintLayout rowWeek6,
      ConstraintLayout rowWeek7, TextView tvTitle, TextView tvWeek1, TextView tvWeek2,
      TextView tvWeek3, TextView tvWeek4, TextView tvWeek5, TextView tvWeek6, TextView tvWeek7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSelectAll = tvSelectAll;
    this.tvConfirm = tvConfirm;
    this.cbWeek1 = cbWeek1;
    this.cbWeek2 = cbWeek2;
    this.cbWeek3 = cbWeek3;
    this.cbWeek4 = cbWeek4;
    this.cbWeek5 = cbWeek5;
    this.cbWeek6 = cbWeek6;
    this.cbWeek7 = cbWeek7;
    this.rowWeek1 = rowWeek1;
    this.rowWeek2 = rowWeek2;
    this.rowWeek3 = rowWeek3;
    this.rowWeek4 = rowWeek4;
    this.rowWeek5 = rowWeek5;
    this.rowWeek6 = rowWeek6;
    this.rowWeek7 = rowWeek7;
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
   * DialogAcWeekBindingImpl stores the fragment, sets its fragment dirty bit, notifies BR.fragment
   * and requests a rebind.
   */
  public abstract void setFragment(@Nullable AcWeekDialogFragment fragment);

  @Nullable
  public AcWeekDialogFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static DialogAcWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAcWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, the same as the three-argument form with a null root and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogAcWeekBinding bind(@NonNull View view) {
    // This binds to a view already inflated from dialog_ac_week instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAcWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // These overloads take an explicit binding component; the plain overloads above pass the
    // default one.
    return (DialogAcWeekBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ac_week, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DialogAcWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (DialogAcWeekBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ac_week, null, false, bindingComponent);
  }

  @Deprecated
  public static DialogAcWeekBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (DialogAcWeekBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_ac_week);
  }
}
