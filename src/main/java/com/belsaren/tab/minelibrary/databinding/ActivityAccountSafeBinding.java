/*
 * Declares the typed binding for the activity_account_safe layout. It holds final references to
 * the title bar view and the two text views, plus two bindable variables: a view model and an
 * event listener. Instances come from the static inflate and bind factories, which pass the layout
 * id to the ViewDataBinding helpers. The overloads without a component argument supply
 * DataBindingUtil's default component. Setting the variables is left abstract so the generated
 * subclass can track its own dirty state.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.activity.AccountSafeActivity;
import com.belsaren.tab.minelibrary.model.MineAccountSafeViewModel;

public abstract class ActivityAccountSafeBinding extends ViewDataBinding {

  /**
   * Read through getViewModel and assigned by the subclass's setViewModel. Writing the field
   * directly skips the dirty bit and rebind request that setter adds.
   */
  @Bindable
  public MineAccountSafeViewModel mViewModel;

  @Bindable
  public AccountSafeActivity.SafeHandler mEventListener;

  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView cancelAccountText;

  @NonNull
  public final TextView changePassText;

  /**
   * The subclass calls this after mapping the inflated layout. The three view arguments become
   * final fields and are never reassigned for the life of the binding.
   */
  public ActivityAccountSafeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View titleBar, TextView cancelAccountText, TextView changePassText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.cancelAccountText = cancelAccountText;
    this.changePassText = changePassText;
  }

  public abstract void setViewModel(@Nullable MineAccountSafeViewModel viewModel);

  @Nullable
  public MineAccountSafeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEventListener(@Nullable AccountSafeActivity.SafeHandler eventListener);

  @Nullable
  public AccountSafeActivity.SafeHandler getEventListener() {
    return mEventListener;
  }

  /**
   * Inflates activity_account_safe with the default component. When attachToRoot is false, the
   * inflated hierarchy is not added to root.
   */
  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountSafeBinding>inflateInternal(inflater, R.layout.activity_account_safe, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountSafeBinding>inflateInternal(inflater, R.layout.activity_account_safe, null, false, component);
  }

  /**
   * Binds an existing hierarchy that must have been inflated from activity_account_safe. The cast
   * in the two-argument overload below relies on that layout id.
   */
  public static ActivityAccountSafeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSafeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAccountSafeBinding)bind(component, view, R.layout.activity_account_safe);
  }
}
