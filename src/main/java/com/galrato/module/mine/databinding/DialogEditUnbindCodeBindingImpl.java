/*
 * Maps the inflated layout into view references and routes the three clicks to the dialog
 * fragment. It keeps txtCode's text and enabled state in step with two LiveData values of the view
 * model. Setters and LiveData change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, then recomputes only the
 * outputs whose inputs changed. The click listeners are attached on the pass that invalidateAll
 * triggers from the constructor.
 */
package com.galrato.module.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.bind.EditUnBindCodeDialogFragment;
import com.galrato.module.mine.viewmodel.MyVehicleViewModel;

import callback.ClickCallback;

public class DialogEditUnbindCodeBindingImpl extends DialogEditUnbindCodeBinding implements ClickCallback.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that carry an id but no binding expression, mapped to their slots in the bindings array.
   * Slots 0 to 3 are the root, txtCode, btnCancel and btnConfirm, which are found by their binding
   * tags.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.tv_title_tip, 5);
    sViewsWithIds.put(R.id.et_vin, 6);
    sViewsWithIds.put(R.id.iv_edit_line, 7);
  }
  // views
  @NonNull
  private final FrameLayout frameRoot;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener cancelClickListener;
  @Nullable
  private final android.view.View.OnClickListener confirmClickListener;
  @Nullable
  private final android.view.View.OnClickListener getCodeClickListener;

  public DialogEditUnbindCodeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots cover the root plus the seven views passed to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private DialogEditUnbindCodeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local field slots: 0 for viewModel.isCodeSent and 1 for viewModel.countDown, both
    // registered in executeBindings.
    super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.EditText) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the tags that served only to locate these views during mapping.
    this.btnCancel.setTag(null);
    this.btnConfirm.setTag(null);
    this.frameRoot = (android.widget.FrameLayout) bindings[0];
    this.frameRoot.setTag(null);
    this.txtCode.setTag(null);
    setRootTag(root);
    // listeners
    cancelClickListener = new ClickCallback(this, 2);
    confirmClickListener = new ClickCallback(this, 3);
    getCodeClickListener = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags with 0x10 rather than ORing it in; only this method sets 0x10. Every
        // mask in executeBindings includes 0x10 except 0x40, and the first block sets 0x40 itself
        // when a code was sent. So this bit forces a full refresh.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from any setter or LiveData change until executeBindings clears the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for ids this layout does not declare, so the caller can tell the variable was
    // not taken.
    boolean variableSet = true;
    if (DataBindingIds.address == variableId) {
      setViewModel((MyVehicleViewModel) variable);
    }
    else if (DataBindingIds.position == variableId) {
      setDialogFragment((EditUnBindCodeDialogFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MyVehicleViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 makes the next pass re-read both LiveData fields from the new view model and
      // register them in their slots.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(DataBindingIds.address);
    super.requestRebind();
  }
  @Override
  public void setDialogFragment(@Nullable EditUnBindCodeDialogFragment DialogFragment) {
    this.mDialogFragment = DialogFragment;
    synchronized(this) {
      // Bit 0x8 is in no mask tested by executeBindings, because clicks read mDialogFragment only
      // when they fire; the call still schedules a rebind.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(DataBindingIds.position);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids match the registration slots used in executeBindings; any other id returns
    // false and causes no rebind.
    switch (localFieldId) {
      case 0 :
        return onGetCodeEnabledChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onCountDownChanged((MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onGetCodeEnabledChanged(MutableLiveData<Boolean> GetCodeEnabled, int fieldId) {
    // Only a change reported under DataBindingIds.calibrateStep marks the binding dirty; returning
    // true tells the caller that a rebind is needed.
    if (fieldId == DataBindingIds.calibrateStep) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onCountDownChanged(MutableLiveData<Integer> CountDown, int fieldId) {
    if (fieldId == DataBindingIds.calibrateStep) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Taking and zeroing the flags under the lock means changes that arrive during this pass set
    // fresh bits and schedule another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean codeSent = false;
    boolean getCodeIsEnabled = false;
    java.lang.String countDownText = null;
    java.lang.String codeText = null;
    MyVehicleViewModel viewModel = mViewModel;

    // 0x17 covers isCodeSent, countDown, viewModel and the full-refresh bit. For example, a
    // countDown tick sets only 0x2. This block then re-reads isCodeSent, and if it is true adds
    // 0x40 so the countdown text is rebuilt. The enabled state stays as it is, because 0x15
    // excludes 0x2.
    if ((dirtyFlags & 0x17L) != 0) {
      LiveData<Boolean> isCodeSent = null;
      if (viewModel != null) {
        // read viewModel.isCodeSent
        isCodeSent = viewModel.isCodeSent;
      }
      // Called even when isCodeSent is null, so slot 0 always follows the current view model.
      updateLiveDataRegistration(0, isCodeSent);

      // read viewModel.isCodeSent.getValue()
      codeSent = ViewDataBinding.safeUnbox(isCodeSent != null ? isCodeSent.getValue() : null);
      // Bits 0x40 and 0x20 exist only within this pass and choose which branch of the text
      // expression gets computed.
      if(codeSent) {
              dirtyFlags |= 0x40L;
      }
      else {
              dirtyFlags |= 0x20L;
      }

      if ((dirtyFlags & 0x15L) != 0) {
        // a new code can only be requested while none has been sent
        getCodeIsEnabled = !codeSent;
      }
    }
    // countDown is read and registered in slot 1 only while a code has been sent; otherwise slot 1
    // keeps its earlier registration.
    if ((dirtyFlags & 0x40L) != 0) {
      LiveData<Integer> countDown = null;
      Integer countDownValue = null;
      if (viewModel != null) {
        // read viewModel.countDown
        countDown = viewModel.countDown;
      }
      updateLiveDataRegistration(1, countDown);

      if (countDown != null) {
        // read viewModel.countDown.getValue()
        countDownValue = countDown.getValue();
      }

      // read @string/string_bind_car_by_phone_get_code_agian
      countDownText = txtCode.getResources().getString(R.string.string_bind_car_by_phone_get_code_agian, countDownValue);
    }
    if ((dirtyFlags & 0x17L) != 0) {
      // read viewModel.isCodeSent ? @string/string_bind_car_by_phone_get_code_agian : @string/string_bind_car_phone_get_code
      codeText = codeSent ? countDownText : txtCode.getResources().getString(R.string.string_bind_car_phone_get_code);
    }
    // Only invalidateAll sets this bit, so the debounced listeners are attached on a full refresh
    // and not on every data change.
    if ((dirtyFlags & 0x10L) != 0) {
      BindingAdapters.setDebouncedOnClick(this.btnCancel, this.cancelClickListener);
      BindingAdapters.setDebouncedOnClick(this.btnConfirm, this.confirmClickListener);
      BindingAdapters.setDebouncedOnClick(this.txtCode, this.getCodeClickListener);
    }
    if ((dirtyFlags & 0x17L) != 0) {
      TextViewBindingAdapter.setText(this.txtCode, codeText);
    }
    if ((dirtyFlags & 0x15L) != 0) {
      // Requesting a code stays blocked for as long as isCodeSent reports true.
      this.txtCode.setEnabled(getCodeIsEnabled);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Each branch reads mDialogFragment when the click happens, so a fragment set after binding
    // still receives clicks, and a null one swallows them.
    if(sourceId == 1) {
      // getCode
      EditUnBindCodeDialogFragment dialogFragment = mDialogFragment;
      if (dialogFragment != null) {
        dialogFragment.onGetCodeClick();
      }
    }
    else if(sourceId == 2) {
      // cancel
      EditUnBindCodeDialogFragment dialogFragment = mDialogFragment;
      if (dialogFragment != null) {
        dialogFragment.onCancelClick();
      }
    }
    else if(sourceId == 3) {
      // confirm
      EditUnBindCodeDialogFragment dialogFragment = mDialogFragment;
      if (dialogFragment != null) {
        dialogFragment.onConfirmClick();
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel.isCodeSent
        flag 1 (0x2L): viewModel.countDown
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): dialogFragment
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isCodeSent ? ... : @string/string_bind_car_phone_get_code
        flag 6 (0x40L): viewModel.isCodeSent ? @string/string_bind_car_by_phone_get_code_agian : ...
    flag mapping end*/
}
