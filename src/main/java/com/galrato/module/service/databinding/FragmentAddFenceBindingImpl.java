/*
 * Binds the add-fence screen's views to an AddFenceViewModel and routes their clicks to an
 * AddFenceFragment.AddFenceClickHandler. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits, reads only the
 * view-model values whose bits are set, and pushes them into the two checkboxes, the address and
 * week texts and the next-step button's enabled state. Bits 0–3 stand for the leaveReminder,
 * fenceAddress, noticeType and enterReminder LiveData, bit 4 for the click handler, bit 5 for the
 * view model and bit 6 for a full refresh. Clicks pass through six ClickHandler objects into
 * onCallbackClick, which reads the current handler at click time.
 */
package com.galrato.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.utils.ScheduleFormatUtils;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.ui.fence.SceneUtils;

import callback.ClickHandler;

/**
 * Implements ClickHandler.ClickCallback so that each ClickHandler made in the constructor reports
 * its click back here, carrying the numeric id it was built with.
 */
public class FragmentAddFenceBindingImpl extends FragmentAddFenceBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id found by id to its slot in the bindings array, slots 11–19; the bound
     * views in slots 0–10 are located through their binding tags instead, and the constructor
     * clears those tags afterwards.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No other bound layouts are included, so there is nothing to map for includes.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_1, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.tv_add_if, 13);
        sViewsWithIds.put(R.id.tv_drive_into, 14);
        sViewsWithIds.put(R.id.tv_drive_out, 15);
        sViewsWithIds.put(R.id.tv_set_address, 16);
        sViewsWithIds.put(R.id.iv_address_forward, 17);
        sViewsWithIds.put(R.id.tv_set_duration, 18);
        sViewsWithIds.put(R.id.iv_duration_forward, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView0 is the root layout in slot 0, and mboundView9 is the unnamed text view in slot 9
     * that shows the week text computed from noticeType.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Each listener is built once in the constructor and attached in executeBindings under bit 6,
     * and its id selects a case in onCallbackClick: 1 back icon, 2 drive-into row, 3 drive-out
     * row, 4 address row, 5 duration row, 6 next-step button.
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
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the view tree under root and fills a 20-slot array (indices 0–19), which
     * the private constructor then unpacks.
     */
    public FragmentAddFenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentAddFenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData fields this binding observes, and it matches local field
        // ids 0–3 used by updateLiveDataRegistration and onFieldChange. The casted slots must
        // follow the parent constructor's parameter order, so reordering either side binds the
        // wrong view to a field.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[10]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            );
        // Resets the tags that mapBindings used to locate each bound view, leaving those views'
        // tags null once they are mapped.
        this.btnNextStep.setTag(null);
        this.cbDriveInto.setTag(null);
        this.cbDriveOut.setTag(null);
        this.clDriveInto.setTag(null);
        this.clDriveOut.setTag(null);
        this.clSetAddress.setTag(null);
        this.clSetDuration.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvAddress.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback6 = new ClickHandler(this, 6);
        mCallback4 = new ClickHandler(this, 4);
        mCallback2 = new ClickHandler(this, 2);
        mCallback5 = new ClickHandler(this, 5);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        // Called after all six listeners exist, so the first binding pass, which carries bit 6,
        // attaches non-null listeners.
        invalidateAll();
    }

    /**
     * Sets exactly bit 6 (0x40), replacing the all-ones starting value of mDirtyFlags. Every mask
     * tested in executeBindings contains 0x40, so this one bit makes that pass re-read every
     * value, rewrite every view and attach the click listeners, which no other bit does.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, that is between a setter or LiveData change and the next
     * executeBindings that clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a BR variable id to its typed setter. An unknown id returns false and changes
     * nothing, and a value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.eventListener == variableId) {
            setFragment((com.galrato.module.service.ui.fence.add.AddFenceFragment.AddFenceClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.service.viewmodel.AddFenceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the click handler and sets bit 4 (0x10). No mask in executeBindings tests 0x10, so no
     * view is redrawn; onCallbackClick reads mFragment when a click happens, so a new handler
     * takes effect on the next click.
     */
    @Override
    public void setFragment(@Nullable com.galrato.module.service.ui.fence.add.AddFenceFragment.AddFenceClickHandler EventListener) {
        this.mFragment = EventListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    /**
     * Sets bit 5 (0x20), which every value mask contains, so the next pass re-reads all four
     * LiveData fields from the new model and registers observers on them under ids 0–3; with a
     * null model, null is registered and the views fall back to default values.
     */
    @Override
    public void setViewModel(@Nullable com.galrato.module.service.viewmodel.AddFenceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the id the LiveData was registered under in executeBindings: 0
     * leaveReminder, 1 fenceAddress, 2 noticeType, 3 enterReminder. Any other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFenceDriveOut((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFenceAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCurDayOfWeek((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFenceDriveInto((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with fieldId BR.all; only then is bit 0 set and true returned, and
     * the true return is what makes the base class schedule a rebind. Any other fieldId is
     * ignored.
     */
    private boolean onChangeViewModelFenceDriveOut(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFenceDriveOut, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for fenceAddress, setting bit 1 (0x2).
     */
    private boolean onChangeViewModelFenceAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFenceAddress, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for noticeType, setting bit 2 (0x4).
     */
    private boolean onChangeViewModelCurDayOfWeek(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurDayOfWeek, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for enterReminder, setting bit 3 (0x8).
     */
    private boolean onChangeViewModelFenceDriveInto(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFenceDriveInto, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * For example, if only enterReminder changed, the flags are 0x8: the 0x6f and 0x6b blocks run,
     * the 0x64 noticeType block is skipped, and only the button's enabled state and cbDriveInto
     * (0x68) are written, while cbDriveOut (0x61), the week text (0x64) and tvAddress (0x62) are
     * left as they were.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the same lock the setters use, so a change
            // arriving while views are being updated sets a fresh bit for the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCurDayOfWeekGetValue = null;
        java.lang.Boolean viewModelFenceDriveOutGetValue = null;
        java.lang.String viewModelFenceAddressGetValue = null;
        java.lang.Boolean viewModelFenceDriveIntoGetValue = null;
        // These defaults are what reach the views when the view model or a LiveData is null: both
        // boxes unchecked, null address and week inputs, and hasAddressAndDirection called with
        // false, false, null.
        boolean viewModelIsSaveEnabled = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFenceDriveInto = false;
        java.lang.String viewModelI18nDaysToWeekText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCurDayOfWeek = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFenceDriveOut = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFenceAddress = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFenceDriveInto = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFenceDriveOut = false;
        // mViewModel is read once into a local, so the whole pass uses one model even if
        // setViewModel runs meanwhile.
        com.galrato.module.service.viewmodel.AddFenceViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x6fL) != 0) {
            // 0x6b covers bits 0, 1, 3, 5 and 6, which are leaveReminder, fenceAddress,
            // enterReminder, the view model and a full refresh: every input to the button state,
            // the two checkboxes and the address text.
            if ((dirtyFlags & 0x6bL) != 0) {

                if (viewModel != null) {
                    // read viewModel.leaveReminder
                    viewModelFenceDriveOut = viewModel.leaveReminder;
                    // read viewModel.fenceAddress
                    viewModelFenceAddress = viewModel.fenceAddress;
                    // read viewModel.enterReminder
                    viewModelFenceDriveInto = viewModel.enterReminder;
                }
                // Registration runs even when viewModel is null, so null replaces any observer
                // held at that id from an earlier model.
                updateLiveDataRegistration(0, viewModelFenceDriveOut);
                updateLiveDataRegistration(1, viewModelFenceAddress);
                updateLiveDataRegistration(3, viewModelFenceDriveInto);


                if (viewModelFenceDriveOut != null) {
                    // read viewModel.leaveReminder.getValue()
                    viewModelFenceDriveOutGetValue = viewModelFenceDriveOut.getValue();
                }
                if (viewModelFenceAddress != null) {
                    // read viewModel.fenceAddress.getValue()
                    viewModelFenceAddressGetValue = viewModelFenceAddress.getValue();
                }
                if (viewModelFenceDriveInto != null) {
                    // read viewModel.enterReminder.getValue()
                    viewModelFenceDriveIntoGetValue = viewModelFenceDriveInto.getValue();
                }

                // safeUnbox turns a null Boolean into false, so a LiveData with no value yet
                // leaves its checkbox unchecked and counts as false for the button check.
                androidxDatabindingViewDataBindingSafeUnboxViewModelFenceDriveOut = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFenceDriveOutGetValue);
                androidxDatabindingViewDataBindingSafeUnboxViewModelFenceDriveInto = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFenceDriveIntoGetValue);

                // read SceneUtils.hasAddressAndDirection(driveInto, driveOut, fenceAddress)
                viewModelIsSaveEnabled = SceneUtils.hasAddressAndDirection(androidxDatabindingViewDataBindingSafeUnboxViewModelFenceDriveInto, androidxDatabindingViewDataBindingSafeUnboxViewModelFenceDriveOut, viewModelFenceAddressGetValue);
            }
            // 0x64 covers bits 2, 5 and 6: noticeType, the view model and a full refresh.
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.noticeType
                    viewModelCurDayOfWeek = viewModel.noticeType;
                }
                // The week text is always recomputed here, and describeWeekMondayFirst receives
                // null when there is no model or noticeType holds no value.
                updateLiveDataRegistration(2, viewModelCurDayOfWeek);

                if (viewModelCurDayOfWeek != null) {
                    // read viewModel.noticeType.getValue()
                    viewModelCurDayOfWeekGetValue = viewModelCurDayOfWeek.getValue();
                }

                    // read ScheduleFormatUtils.describeWeekMondayFirst(viewModelCurDayOfWeekGetValue)
                    viewModelI18nDaysToWeekText = ScheduleFormatUtils.describeWeekMondayFirst(viewModelCurDayOfWeekGetValue);
            }
        }
        // The enabled state depends on all three inputs, so it is rewritten whenever any of bits
        // 0, 1, 3, 5 or 6 is set.
        if ((dirtyFlags & 0x6bL) != 0) {

            this.btnNextStep.setEnabled(viewModelIsSaveEnabled);
        }
        // Only a full refresh attaches listeners; because the ClickHandler fields are final,
        // attaching them once per invalidateAll is enough.
        if ((dirtyFlags & 0x40L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.btnNextStep, mCallback6);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.clDriveInto, mCallback2);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.clDriveOut, mCallback3);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.clSetAddress, mCallback4);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.clSetDuration, mCallback5);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivBack, mCallback1);
        }
        // 0x68 (enterReminder, view model, full refresh) is a subset of 0x6b, so the unboxed value
        // was computed in this same pass whenever this block runs.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbDriveInto, androidxDatabindingViewDataBindingSafeUnboxViewModelFenceDriveInto);
        }
        // 0x61 (leaveReminder, view model, full refresh) is likewise a subset of 0x6b.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbDriveOut, androidxDatabindingViewDataBindingSafeUnboxViewModelFenceDriveOut);
        }
        // Runs under the same mask that computed the week text, so it never writes a stale null.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelI18nDaysToWeekText);
        }
        // 0x62 (fenceAddress, view model, full refresh) falls within 0x6b, where the address value
        // is read.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, viewModelFenceAddressGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        // Each case copies mFragment into a local before the null check, so the check and the call
        // use the same reference; when no handler is set, a click does nothing.
        switch(sourceId) {
            case 6: {
                // localize variables for thread safety
                // fragment
                com.galrato.module.service.ui.fence.add.AddFenceFragment.AddFenceClickHandler fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onToDoClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // fragment
                com.galrato.module.service.ui.fence.add.AddFenceFragment.AddFenceClickHandler fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onAddressClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                com.galrato.module.service.ui.fence.add.AddFenceFragment.AddFenceClickHandler fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    // The drive-into row (id 2) calls toggleRepeatFlag.
                    fragment.toggleRepeatFlag();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // fragment
                com.galrato.module.service.ui.fence.add.AddFenceFragment.AddFenceClickHandler fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    // The duration row (id 5) calls onWeekClick, which is the only handler here
                    // that receives no view.
                    fragment.onWeekClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment
                com.galrato.module.service.ui.fence.add.AddFenceFragment.AddFenceClickHandler fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    // The drive-out row (id 3) calls toggleEnabledFlag.
                    fragment.toggleEnabledFlag();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // fragment
                com.galrato.module.service.ui.fence.add.AddFenceFragment.AddFenceClickHandler fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onBackClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.leaveReminder
        flag 1 (0x2L): viewModel.fenceAddress
        flag 2 (0x4L): viewModel.noticeType
        flag 3 (0x8L): viewModel.enterReminder
        flag 4 (0x10L): fragment
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
