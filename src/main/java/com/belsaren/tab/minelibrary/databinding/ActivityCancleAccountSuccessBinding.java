/*
 * Abstract binding that keeps a single TextView from its layout, assigned once in the constructor.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_cancle_account_success: the finish button. */
public abstract class ActivityCancleAccountSuccessBinding extends ViewDataBinding {
  @NonNull public final TextView tvFinish;

  protected ActivityCancleAccountSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFinish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFinish = tvFinish;
  }
}
