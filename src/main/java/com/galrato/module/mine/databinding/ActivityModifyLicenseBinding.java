/*
 * Holds typed references to the views of the activity_modify_license layout and two bindable
 * variables, a ModifyLicenseActivity.ModifyLicenseActions listener and a MyVehicleViewModel. It
 * also offers static factories that inflate that layout or bind an existing view tree. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones,
 * which call ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result. The
 * setters are abstract, so the concrete subclass decides which variable changes mark bindings
 * dirty.
 */
package com.galrato.module.mine.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.vehicle.ModifyLicenseActivity;
import com.galrato.module.mine.viewmodel.MyVehicleViewModel;

public abstract class ActivityModifyLicenseBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * First of eight EditText boxes, editLicense1 to editLicense8; the concrete subclass fills them
   * from binding slots 6 to 13 in that order.
   */
  @NonNull
  public final EditText editLicense1;

  @NonNull
  public final EditText editLicense2;

  @NonNull
  public final EditText editLicense3;

  @NonNull
  public final EditText editLicense4;

  @NonNull
  public final EditText editLicense5;

  @NonNull
  public final EditText editLicense6;

  @NonNull
  public final EditText editLicense7;

  @NonNull
  public final EditText editLicense8;

  /**
   * Platform KeyboardView; the concrete subclass takes it from binding slot 14.
   */
  @NonNull
  public final KeyboardView keyboardView;

  @NonNull
  public final LinearLayout llLicense;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass's onClick reads this field at click time, so a null listener turns clicks on
   * btnCancel and btnConfirm into no-ops.
   */
  @Bindable
  public ModifyLicenseActivity.ModifyLicenseActions listener;

  @Bindable
  public MyVehicleViewModel viewModel;

  /**
   * _localFieldCount sizes the observable-field slots in ViewDataBinding; the subclass passes 0
   * because it observes no LiveData.
   */
  public ActivityModifyLicenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnConfirm, ConstraintLayout clContent, EditText editLicense1,
      EditText editLicense2, EditText editLicense3, EditText editLicense4, EditText editLicense5,
      EditText editLicense6, EditText editLicense7, EditText editLicense8, KeyboardView keyboardView,
      LinearLayout llLicense, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.clContent = clContent;
    this.editLicense1 = editLicense1;
    this.editLicense2 = editLicense2;
    this.editLicense3 = editLicense3;
    this.editLicense4 = editLicense4;
    this.editLicense5 = editLicense5;
    this.editLicense6 = editLicense6;
    this.editLicense7 = editLicense7;
    this.editLicense8 = editLicense8;
    this.keyboardView = keyboardView;
    this.llLicense = llLicense;
    this.tvTitle = tvTitle;
  }

  public abstract void setListener(@Nullable ModifyLicenseActivity.ModifyLicenseActions listener);

  @Nullable
  public ModifyLicenseActivity.ModifyLicenseActions getListener() {
    return listener;
  }

  public abstract void setViewModel(@Nullable MyVehicleViewModel viewModel);

  @Nullable
  public MyVehicleViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityModifyLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied to the root; use the
    // three-argument overload to inflate into a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityModifyLicenseBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_modify_license, null, false, component);
  }

  @NonNull
  public static ActivityModifyLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityModifyLicenseBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_modify_license, root, attachToRoot, component);
  }

  /**
   * Expects a view tree that was inflated from activity_modify_license, since the lookup uses that
   * layout id.
   */
  public static ActivityModifyLicenseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyLicenseBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityModifyLicenseBinding) ViewDataBinding.bind(component, view, R.layout.activity_modify_license);
  }
}
