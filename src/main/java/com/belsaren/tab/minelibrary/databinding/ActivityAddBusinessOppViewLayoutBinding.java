/*
 * Declares the typed binding for activity_add_business_opp_view_layout. It exposes the included
 * white title bar as its own binding, a custom ItemAddBusinessOppView and the save text, plus one
 * bindable view model. The static inflate and bind overloads resolve to the ViewDataBinding
 * helpers with this layout id. The shorter overloads fill in DataBindingUtil's default component.
 * setViewModel is abstract, so its generated implementation decides whether a change triggers a
 * rebind.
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

import com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.customizes.ItemAddBusinessOppView;
import com.belsaren.tab.minelibrary.model.AddBusinessOppViewModel;

public abstract class ActivityAddBusinessOppViewLayoutBinding extends ViewDataBinding {

  /**
   * Backing field for getViewModel. The subclass setter only stores into it.
   */
  @Bindable
  public AddBusinessOppViewModel mViewModel;

  /**
   * A nested binding for the included view_title_bar_white layout rather than a plain view, so its
   * own views are reached through it.
   */
  @NonNull
  public final ViewTitleBarWhiteBinding titleBar;

  @NonNull
  public final ItemAddBusinessOppView itemAddBusView;

  @NonNull
  public final TextView saveText;

  /**
   * The subclass calls this with views already mapped from the inflated hierarchy. The final
   * fields keep these references for the binding's lifetime.
   */
  public ActivityAddBusinessOppViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewTitleBarWhiteBinding titleBar, ItemAddBusinessOppView itemAddBusView,
      TextView saveText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.itemAddBusView = itemAddBusView;
    this.saveText = saveText;
  }

  public abstract void setViewModel(@Nullable AddBusinessOppViewModel viewModel);

  @Nullable
  public AddBusinessOppViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddBusinessOppViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddBusinessOppViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The two overloads taking an explicit component are deprecated. The non-deprecated overloads
   * above route into them with DataBindingUtil's default component.
   */
  @Deprecated
  @NonNull
  public static ActivityAddBusinessOppViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddBusinessOppViewLayoutBinding>inflateInternal(inflater, R.layout.activity_add_business_opp_view_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddBusinessOppViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddBusinessOppViewLayoutBinding>inflateInternal(inflater, R.layout.activity_add_business_opp_view_layout, null, false, component);
  }

  /**
   * Binds an already inflated hierarchy. It must come from this layout for the cast in the
   * overload below to hold.
   */
  public static ActivityAddBusinessOppViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddBusinessOppViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAddBusinessOppViewLayoutBinding)bind(component, view, R.layout.activity_add_business_opp_view_layout);
  }
}
