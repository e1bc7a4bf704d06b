/*
 * Declares the binding type for one recent-login device row: six view references, a
 * LoginDeviceBean item and a DeviceManageClickHandler to notify, plus static factories that
 * inflate R.layout.item_recent_device or bind an existing view. The field names differ from the
 * constructor parameters that carry the views, so the constructor is where each view is matched to
 * its field. Factories without a component argument use DataBindingUtil's default component.
 */
package com.galrato.module.settings.databinding;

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

import com.galrato.basemodule.data.network.model.LoginDeviceBean;
import com.galrato.module.settings.R;
import com.galrato.module.settings.ui.account.device.DeviceManageFragment;

public abstract class ItemRecentDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout recentItemLayout;

  @NonNull
  public final ImageView forwardImage;

  @NonNull
  public final ImageView lineImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView signoutTimeText;

  /**
   * Notified when the row is tapped; set it through setEventListener.
   */
  @Bindable
  public DeviceManageFragment.DeviceManageClickHandler eventListener;

  /**
   * Source of the name and login time shown in the row; set it through setItem so the row is
   * rebound.
   */
  @Bindable
  public LoginDeviceBean item;

  /**
   * The parameter order must match the order in which the subclass passes the views: row layout,
   * forward image, line image, name text, time text, sign-out time text.
   */
  public ItemRecentDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRecentItem, ImageView ivRecentForward, ImageView ivRecentLine,
      TextView tvRecentName, TextView tvRecentTime, TextView tvSignoutTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recentItemLayout = clRecentItem;
    this.forwardImage = ivRecentForward;
    this.lineImage = ivRecentLine;
    this.nameText = tvRecentName;
    this.timeText = tvRecentTime;
    this.signoutTimeText = tvSignoutTime;
  }

  public abstract void setEventListener(@Nullable DeviceManageFragment.DeviceManageClickHandler eventListener);

  @Nullable
  public DeviceManageFragment.DeviceManageClickHandler getEventListener() {
    return eventListener;
  }

  public abstract void setItem(@Nullable LoginDeviceBean item);

  @Nullable
  public LoginDeviceBean getItem() {
    return item;
  }

  @NonNull
  public static ItemRecentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ItemRecentDeviceBinding>inflateInternal(inflater, R.layout.item_recent_device, null, false, component);
  }

  @NonNull
  public static ItemRecentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecentDeviceBinding>inflateInternal(inflater, R.layout.item_recent_device, root, attachToRoot, component);
  }

  public static ItemRecentDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecentDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which binding to create for the view.
    return (ItemRecentDeviceBinding)bind(component, view, R.layout.item_recent_device);
  }
}
