/*
 * Drives the activity_ble_set screen from a BleSetViewModel: three Boolean LiveData values set the
 * two switches and the two lock texts, and six views forward taps to BleSetActivity.ClickHandler.
 * Setters and LiveData changes only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views whose bits are set.
 * LiveData changes arrive through onFieldChange under slot ids 0 to 2, and those slots are
 * assigned by the registrations inside executeBindings, so a binding pass has to run before any
 * change can be seen.
 */
package com.galrato.module.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.R;
import com.galrato.module.mine.viewmodel.BleSetViewModel;

import callback.ClickCallback;

public class ActivityBleSetBindingImpl extends ActivityBleSetBinding implements ClickCallback.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps views that have an id but no expression to slots 11 to 22 of the bindings array; slots
    // 0 to 10 hold the root and the ten bound views, which mapBindings locates by their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_title, 11);
    sViewsWithIds.put(R.id.tv_title, 12);
    sViewsWithIds.put(R.id.cl_calibration, 13);
    sViewsWithIds.put(R.id.tv_calibration_title, 14);
    sViewsWithIds.put(R.id.tv_calibration_hint, 15);
    sViewsWithIds.put(R.id.cl_lock_remind, 16);
    sViewsWithIds.put(R.id.iv_unlock_line, 17);
    sViewsWithIds.put(R.id.tv_leave, 18);
    sViewsWithIds.put(R.id.tv_leave_hint, 19);
    sViewsWithIds.put(R.id.cl_repair, 20);
    sViewsWithIds.put(R.id.tv_repair, 21);
    sViewsWithIds.put(R.id.tv_repair_hint, 22);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // variables
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  /**
   * All six callbacks are built once in the constructor, and each carries the id that
   * _internalCallbackOnClick switches on; for example 6 belongs to btnDelete.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback6;
  @Nullable
  private final android.view.View.OnClickListener mCallback4;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback5;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  // dirty flag
  private long mDirtyFlags = -1L;

  /**
   * 23 is the number of view slots, indices 0 to 22, that mapBindings fills from the root.
   */
  public ActivityBleSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private ActivityBleSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of LiveData slots used by updateLiveDataRegistration and onFieldChange; each
    // cast relies on its index holding that view in the layout, for example slot 10 is the delete
    // Button.
    super(bindingComponent, root, 3
        , (android.widget.Button) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.Switch) bindings[7]
        , (android.widget.Switch) bindings[5]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[6]
        );
    // The bound views carried tags only so mapBindings could find them; their slots are now
    // resolved, so the tags are reset to null.
    this.btnDelete.setTag(null);
    this.ivBack.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.switchLeave.setTag(null);
    this.switchUnlock.setTag(null);
    this.tvLockUnlock.setTag(null);
    this.tvUnlockHint.setTag(null);
    this.viewCalibration.setTag(null);
    this.viewLeave.setTag(null);
    this.viewRepair.setTag(null);
    this.viewUnlock.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickCallback(this, 1);
    mCallback6 = new ClickCallback(this, 6);
    mCallback4 = new ClickCallback(this, 4);
    mCallback2 = new ClickCallback(this, 2);
    mCallback5 = new ClickCallback(this, 5);
    mCallback3 = new ClickCallback(this, 3);
    // A full invalidate makes the first pass attach the listeners and read the model even before
    // any setter runs; because mDirtyFlags starts at -1, hasPendingBindings already reports true
    // before this call.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the full-refresh bit and appears in every mask in executeBindings (0x31, 0x32,
        // 0x34 and the listener check), so assigning it alone still rewrites every view.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including a LiveData change that has not been bound yet.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // An unknown id returns false so callers can tell this layout does not declare that variable.
    if (DataBindingIds.eventListener == variableId) {
      setEventListener((com.galrato.module.mine.ui.ble.BleSetActivity.ClickHandler) variable);
    }
    else if (DataBindingIds.viewModel == variableId) {
      setViewModel((com.galrato.module.mine.viewmodel.BleSetViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEventListener(@Nullable com.galrato.module.mine.ui.ble.BleSetActivity.ClickHandler EventListener) {
    this.mEventListener = EventListener;
    synchronized(this) {
      // 0x8 appears in no mask in executeBindings, because the callbacks read mEventListener at
      // tap time and a new handler works without rebinding any view.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(DataBindingIds.eventListener);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.galrato.module.mine.viewmodel.BleSetViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x10 belongs to the 0x31, 0x32 and 0x34 masks, so a new model makes all three LiveData
      // fields be read and registered again; with a null model, null is registered in each slot.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(DataBindingIds.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 is unlockSwitchState, 1 is
    // profileSwitchState and 2 is extraSwitchState. Returning true makes the base class schedule a
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onAutoUnlockChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onLeaveRemindChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onVehicleFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onAutoUnlockChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> object, int fieldId) {
    // Only this fieldId sets the bit; any other id returns false and no rebind follows.
    if (fieldId == DataBindingIds.calibrateStep) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onLeaveRemindChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> object, int fieldId) {
    // Same check, but it sets 0x2 so that only switchLeave is refreshed.
    if (fieldId == DataBindingIds.calibrateStep) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onVehicleFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> object, int fieldId) {
    // Same check, but it sets 0x4 so that only the two unlock texts are refreshed.
    if (fieldId == DataBindingIds.calibrateStep) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared together under the lock, so a change that arrives during
      // this pass sets a fresh bit and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once so that every section in this pass uses the same model.
    BleSetViewModel viewModel = mViewModel;
    boolean viewModelLeaveRemindValue = false;
    boolean viewModelAutoUnlockValue = false;
    String tvLockUnlockText = null;
    String tvUnlockHintText = null;

    // 0x37 is the union of the three LiveData masks, so this block is skipped when only the event
    // listener bit 0x8 changed.
    if ((dirtyFlags & 0x37L) != 0) {

      // Example: a change to unlockSwitchState sets 0x1; 0x1 & 0x31 is nonzero while 0x1 & 0x32
      // and 0x1 & 0x34 are zero, so only switchUnlock is updated below.
      if ((dirtyFlags & 0x31L) != 0) {
        MutableLiveData<Boolean> viewModelAutoUnlock = null;
        if (viewModel != null) {
          // read viewModel.autoUnlock
          viewModelAutoUnlock = viewModel.unlockSwitchState;
        }
        // Registering on every pass keeps slot 0 watching the current model's LiveData and not one
        // from a replaced model.
        updateLiveDataRegistration(0, viewModelAutoUnlock);

        // read viewModel.autoUnlock.getValue()
        viewModelAutoUnlockValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAutoUnlock != null ? viewModelAutoUnlock.getValue() : null);
      }
      if ((dirtyFlags & 0x32L) != 0) {
        MutableLiveData<Boolean> viewModelLeaveRemind = null;
        if (viewModel != null) {
          // read viewModel.leaveRemind
          viewModelLeaveRemind = viewModel.profileSwitchState;
        }
        updateLiveDataRegistration(1, viewModelLeaveRemind);

        // read viewModel.leaveRemind.getValue()
        viewModelLeaveRemindValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLeaveRemind != null ? viewModelLeaveRemind.getValue() : null);
      }
      if ((dirtyFlags & 0x34L) != 0) {
        MutableLiveData<Boolean> viewModelVehicleFlag = null;
        if (viewModel != null) {
          // read viewModel.vehicleFlag
          viewModelVehicleFlag = viewModel.extraSwitchState;
        }
        updateLiveDataRegistration(2, viewModelVehicleFlag);

        // read viewModel.vehicleFlag.getValue()
        boolean viewModelVehicleFlagValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVehicleFlag != null ? viewModelVehicleFlag.getValue() : null);
        if (viewModelVehicleFlagValue) {
          dirtyFlags |= 0x80L | 0x200L;
        }
        else {
          dirtyFlags |= 0x40L | 0x100L;
        }

        // the vehicle flag selects the GSE or the EV3 texts
        tvUnlockHintText = tvUnlockHint.getResources().getString(viewModelVehicleFlagValue ? R.string.mine_ble_set_auto_unlock_hint_gse : R.string.mine_ble_set_auto_unlock_hint_ev3);
        // safeUnbox turns a null model or a null LiveData value into false, which picks the second
        // resource of each pair.
        tvLockUnlockText = tvLockUnlock.getResources().getString(viewModelVehicleFlagValue ? R.string.mine_ble_auto_unlock_gse : R.string.mine_ble_auto_unlock_ev3);
      }
    }
    // Listeners are attached only on a full invalidate, which the constructor triggers, since the
    // callback objects never change.
    if ((dirtyFlags & 0x20L) != 0) {
      BindingAdapters.setOnClick(this.btnDelete, mCallback6);
      BindingAdapters.setOnClick(this.ivBack, mCallback1);
      BindingAdapters.setOnClick(this.viewCalibration, mCallback2);
      BindingAdapters.setOnClick(this.viewLeave, mCallback4);
      BindingAdapters.setOnClick(this.viewRepair, mCallback5);
      BindingAdapters.setOnClick(this.viewUnlock, mCallback3);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      // The switches only receive model values here: switchLeave shows profileSwitchState and
      // switchUnlock shows unlockSwitchState, and nothing in this binding writes a user toggle
      // back into the LiveData.
      CompoundButtonBindingAdapter.setChecked(this.switchLeave, viewModelLeaveRemindValue);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.switchUnlock, viewModelAutoUnlockValue);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      // Both texts share bit 0x4 and are set together from the strings chosen above.
      TextViewBindingAdapter.setText(this.tvLockUnlock, tvLockUnlockText);
      TextViewBindingAdapter.setText(this.tvUnlockHint, tvUnlockHintText);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // eventListener != null
    boolean eventListenerJavaLangObjectNull = false;
    // eventListener
    com.galrato.module.mine.ui.ble.BleSetActivity.ClickHandler eventListener = mEventListener;



    // sourceId is the id each ClickCallback was built with: 1 sends ivBack to onBackClick, 2
    // viewCalibration to onCalibrateClick, 3 viewUnlock to onSwitchToggle, 4 viewLeave to
    // onRemindToggle, 5 viewRepair to onRepairClick and 6 btnDelete to onAddKeyClick. A null
    // handler turns each tap into a no-op.
    switch(sourceId) {
      case 1: {
        // eventListener != null
        eventListenerJavaLangObjectNull = (eventListener) != (null);
        if (eventListenerJavaLangObjectNull) {




          eventListener.onBackClick();
        }
        break;
      }
      case 6: {
        // eventListener != null
        eventListenerJavaLangObjectNull = (eventListener) != (null);
        if (eventListenerJavaLangObjectNull) {




          eventListener.onAddKeyClick();
        }
        break;
      }
      case 4: {
        // eventListener != null
        eventListenerJavaLangObjectNull = (eventListener) != (null);
        if (eventListenerJavaLangObjectNull) {




          eventListener.onRemindToggle();
        }
        break;
      }
      case 2: {
        // eventListener != null
        eventListenerJavaLangObjectNull = (eventListener) != (null);
        if (eventListenerJavaLangObjectNull) {




          eventListener.onCalibrateClick();
        }
        break;
      }
      case 5: {
        // eventListener != null
        eventListenerJavaLangObjectNull = (eventListener) != (null);
        if (eventListenerJavaLangObjectNull) {




          eventListener.onRepairClick();
        }
        break;
      }
      case 3: {
        // eventListener != null
        eventListenerJavaLangObjectNull = (eventListener) != (null);
        if (eventListenerJavaLangObjectNull) {




          eventListener.onSwitchToggle();
        }
        break;
      }
    }
  }
}
