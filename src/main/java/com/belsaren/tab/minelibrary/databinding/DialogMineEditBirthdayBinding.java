/*
 * Abstract base of the birthday dialog's binding, holding the frame that receives the date picker
 * and a bindable fragment reference set through setFragment. The static inflate builds the
 * concrete binding from the layout resource.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.fragment.BirthdayDialogFragment;

/** Binding of dialog_mine_edit_birthday: the frame the date wheel is shown in. */
public abstract class DialogMineEditBirthdayBinding extends ViewDataBinding {
  @NonNull public final FrameLayout pickerContainer;

  /**
   * Null until setFragment stores a value.
   */
  @Bindable protected BirthdayDialogFragment mFragment;

  protected DialogMineEditBirthdayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout pickerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pickerContainer = pickerContainer;
  }

  public abstract void setFragment(@Nullable BirthdayDialogFragment fragment);

  @NonNull
  public static DialogMineEditBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; with attachToRoot true the view is added to
    // root, and with a null root it stays detached.
    return ViewDataBinding.<DialogMineEditBirthdayBinding>inflateInternal(inflater,
        R.layout.dialog_mine_edit_birthday, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
