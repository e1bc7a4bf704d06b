/*
 * Binds the edit-fence condition screen's views to two checkbox states, a weekday summary text and
 * an address text, and sends six kinds of click to an EditFenceConditionFragment.ClickHandler. The
 * variable setters and the LiveData change callbacks only OR bits into mDirtyFlags and then ask
 * for a rebind. Later, executeBindings takes and clears those flags under the lock. It re-reads
 * just the sources whose bits are set, re-registers their LiveData observers and pushes the values
 * into the views. Click listeners are attached only on a full invalidate, and each click reads
 * mEventListener when it happens.
 */
package com.galrato.module.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.basemodule.utils.ScheduleFormatUtils;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;

import callback.ClickDispatcher;

/**
 * Implementing ClickDispatcher.ClickCallback lets one method, _internalCallbackOnClick, handle
 * every click, told apart by the id each dispatcher was built with.
 */
public class FragmentEditFenceConditionBindingImpl extends FragmentEditFenceConditionBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 11 to 20 of the bindings array filled by mapBindings. Slots 0
        // to 10 are the views reached through binding tags, which is why those views get
        // setTag(null) in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.tv_add_if, 12);
        sViewsWithIds.put(R.id.tv_drive_into, 13);
        sViewsWithIds.put(R.id.tv_drive_out, 14);
        sViewsWithIds.put(R.id.address_line_top, 15);
        sViewsWithIds.put(R.id.tv_set_address, 16);
        sViewsWithIds.put(R.id.iv_address_forward, 17);
        sViewsWithIds.put(R.id.duration_line_top, 18);
        sViewsWithIds.put(R.id.tv_set_duration, 19);
        sViewsWithIds.put(R.id.iv_duration_forward, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shows the weekday summary built from conditionFragment.noteData.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Like mCallback4 above, each of these listeners is a ClickDispatcher built in the constructor
     * with a source id from 1 to 6, and _internalCallbackOnClick uses that id to pick the handler
     * method.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentEditFenceConditionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array: indices 0 to 20 cover the tagged views plus the
        // ten id-mapped views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentEditFenceConditionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed to super is the number of observed LiveData fields, ids 0 to 3, which match
        // the cases in onFieldChange. Views go to the base class by their index in bindings.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[15]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            );
        this.cbDriveInto.setTag(null);
        this.cbDriveOut.setTag(null);
        this.clDriveInto.setTag(null);
        this.clDriveOut.setTag(null);
        this.clSetAddress.setTag(null);
        this.clSetDuration.setTag(null);
        this.ivBack.setTag(null);
        this.ivConfirm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.tvAddress.setTag(null);
        // Ties the root view to this binding so the binding can be found again from the root.
        setRootTag(root);
        // listeners
        mCallback4 = new ClickDispatcher(this, 4);
        mCallback2 = new ClickDispatcher(this, 2);
        mCallback6 = new ClickDispatcher(this, 6);
        mCallback5 = new ClickDispatcher(this, 5);
        mCallback3 = new ClickDispatcher(this, 3);
        mCallback1 = new ClickDispatcher(this, 1);
        // Leaves only the 0x80 bit set, so the first executeBindings reads every source and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x80 is in every mask that executeBindings checks,
                // so this one bit forces a full rebind.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x10 from setEventListener.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids this layout does not declare leave variableSet false, so the method returns false
        // for them.
        if (BR.eventListener == variableId) {
            setEventListener((com.galrato.module.service.ui.fence.edit.EditFenceConditionFragment.ClickHandler) variable);
        }
        else if (BR.conditionFragment == variableId) {
            setConditionFragment((com.galrato.module.service.ui.fence.edit.EditFenceConditionFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.service.viewmodel.EditFenceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable com.galrato.module.service.ui.fence.edit.EditFenceConditionFragment.ClickHandler EventListener) {
        this.mEventListener = EventListener;
        synchronized(this) {
            // Bit 0x10 is in none of the masks in executeBindings. The listener is read at click
            // time, so changing it updates no view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setConditionFragment(@Nullable com.galrato.module.service.ui.fence.edit.EditFenceConditionFragment ConditionFragment) {
        this.mConditionFragment = ConditionFragment;
        synchronized(this) {
            // Bit 0x20 is in the 0xa2, 0xa4 and 0xa8 masks, so a new fragment re-reads optionData,
            // noteData and enabledData and re-registers their observers.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.conditionFragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.service.viewmodel.EditFenceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is only in the 0xc1 mask, so only the formattedAddress path runs again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings: 0 is
        // formattedAddress, 1 optionData, 2 noteData and 3 enabledData. Any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onViewModelTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onDriveOutChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onAddressTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onDriveIntoChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelText, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Any other fieldId leaves the flags
        // alone and returns false. The three methods below follow the same rule for bits 0x2, 0x4
        // and 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDriveOutChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DriveOut, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onAddressTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> AddressText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onDriveIntoChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DriveInto, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags inside the lock. A change that arrives while the views
            // update then sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean driveOut = false;
        boolean driveInto = false;
        com.galrato.module.service.ui.fence.edit.EditFenceConditionFragment conditionFragment = mConditionFragment;
        com.galrato.module.service.viewmodel.EditFenceViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> driveOutData = null;
        androidx.lifecycle.LiveData<java.lang.String> noteData = null;
        java.lang.String noteDataGetValue = null;
        java.lang.String indexedWeekDay = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> driveIntoData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelText = null;
        java.lang.String viewModelTextGetValue = null;

        // 0xae is the union of the three fragment masks below (0xa2, 0xa4, 0xa8). All fragment
        // reads are skipped when only the view model, the address or the listener changed.
        if ((dirtyFlags & 0xaeL) != 0) {


            // Example: an optionData change sets 0x2. Since 0x2 & 0xa2 is nonzero while 0x2 & 0xa4
            // and 0x2 & 0xa8 are zero, only this block and the cbDriveOut update run.
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (conditionFragment != null) {
                        // read conditionFragment.optionData
                        driveOutData = conditionFragment.getOptionData();
                    }
                // Registers local field 1 again on each pass through this block, so the observer
                // follows whatever LiveData the current fragment returns, or null when there is no
                // fragment.
                updateLiveDataRegistration(1, driveOutData);


                    // read conditionFragment.optionData.getValue()
                    driveOut = androidx.databinding.ViewDataBinding.safeUnbox(driveOutData != null ? driveOutData.getValue() : null);
            }
            if ((dirtyFlags & 0xa4L) != 0) {


                    if (conditionFragment != null) {
                        // read conditionFragment.noteData
                        noteData = conditionFragment.getNoteData();
                    }
                updateLiveDataRegistration(2, noteData);


                    if (noteData != null) {
                        // read conditionFragment.noteData.getValue()
                        noteDataGetValue = noteData.getValue();
                    }


                    // noteDataGetValue stays null when there is no fragment, no LiveData or no
                    // value, and it is passed to describeWeekMondayFirst as is.
                    indexedWeekDay = ScheduleFormatUtils.describeWeekMondayFirst(noteDataGetValue);
            }
            if ((dirtyFlags & 0xa8L) != 0) {


                    if (conditionFragment != null) {
                        // read conditionFragment.enabledData
                        driveIntoData = conditionFragment.getEnabledData();
                    }
                // On the next read, safeUnbox turns a missing LiveData or a null value into false,
                // which leaves cbDriveInto unchecked.
                updateLiveDataRegistration(3, driveIntoData);


                    // read conditionFragment.enabledData.getValue()
                    driveInto = androidx.databinding.ViewDataBinding.safeUnbox(driveIntoData != null ? driveIntoData.getValue() : null);
            }
        }

        // 0xc1 is the formattedAddress bit 0x1, the viewModel bit 0x40 or the full-rebind bit
        // 0x80. This path reads the formattedAddress field directly, not through a getter.
        if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.formattedAddress
                        viewModelText = viewModel.formattedAddress;
                    }
                updateLiveDataRegistration(0, viewModelText);


                    if (viewModelText != null) {
                        // read viewModel.formattedAddress.getValue()
                        viewModelTextGetValue = viewModelText.getValue();
                    }
        }

        // View writes come after all reads and use the same masks as the reads, so each view is
        // touched only when its own source or a full rebind asked for it.
        if ((dirtyFlags & 0xa4L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, indexedWeekDay);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbDriveInto, driveInto);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbDriveOut, driveOut);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, viewModelTextGetValue);
        }
        // Listeners are attached only on a full rebind. The listener objects are final and built
        // once, so later passes have no need to set them again.
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            BindingAdapters.setOnClick(this.clDriveInto, mCallback3);
            BindingAdapters.setOnClick(this.clDriveOut, mCallback4);
            BindingAdapters.setOnClick(this.clSetAddress, mCallback5);
            BindingAdapters.setOnClick(this.clSetDuration, mCallback6);
            BindingAdapters.setOnClick(this.ivBack, mCallback1);
            BindingAdapters.setOnClick(this.ivConfirm, mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventListener != null
        boolean eventListenerNotNull = false;
        // eventListener
        com.galrato.module.service.ui.fence.edit.EditFenceConditionFragment.ClickHandler eventListener = mEventListener;



        // sourceId is the id each ClickDispatcher was built with: 1 is ivBack, 2 ivConfirm, 3
        // clDriveInto, 4 clDriveOut, 5 clSetAddress and 6 clSetDuration. Each case does nothing
        // when no listener is set.
        switch(sourceId) {
            case 1: {
                // eventListener != null
                eventListenerNotNull = (eventListener) != (null);
                if (eventListenerNotNull) {




                    eventListener.goBack(callbackArg_0);
                }
                break;
            }
            case 4: {
                // eventListener != null
                eventListenerNotNull = (eventListener) != (null);
                if (eventListenerNotNull) {




                    // Only goBack and goToAddress receive the clicked view. The other handler
                    // methods take no arguments.
                    eventListener.toggleOption();
                }
                break;
            }
            case 2: {
                // eventListener != null
                eventListenerNotNull = (eventListener) != (null);
                if (eventListenerNotNull) {




                    eventListener.save();
                }
                break;
            }
            case 5: {
                // eventListener != null
                eventListenerNotNull = (eventListener) != (null);
                if (eventListenerNotNull) {




                    eventListener.goToAddress(callbackArg_0);
                }
                break;
            }
            case 3: {
                // eventListener != null
                eventListenerNotNull = (eventListener) != (null);
                if (eventListenerNotNull) {




                    eventListener.toggleEnabled();
                }
                break;
            }
            case 6: {
                // eventListener != null
                eventListenerNotNull = (eventListener) != (null);
                if (eventListenerNotNull) {




                    eventListener.onWeekClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.formattedAddress
        flag 1 (0x2L): conditionFragment.optionData
        flag 2 (0x4L): conditionFragment.noteData
        flag 3 (0x8L): conditionFragment.enabledData
        flag 4 (0x10L): eventListener
        flag 5 (0x20L): conditionFragment
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
