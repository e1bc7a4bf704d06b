/*
 * Binds the vehicle-authorization-add layout to a VehicleAuthorizeAddModel and a click handler. It
 * observes the model's four LiveData strings (remark, endDate, shareTypeName, phone) through local
 * field slots 0 to 3. When one changes, onFieldChange sets a dirty bit, and the next
 * executeBindings pass copies only the affected values into their TextViews. Five click callbacks
 * are built once in the constructor, attached on the first full rebind, and routed through
 * onCallbackClick to whichever handler is set when the click arrives. Every read and write of
 * mDirtyFlags happens under the instance lock.
 */
package com.galrato.module.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.R;

import callback.ClickCallback;

public class FragmentVehicleAuthorizeAddBindingImpl extends FragmentVehicleAuthorizeAddBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    static {
        sIncludes = null;
        // These views have an id but no binding expression, and they are placed at binding-array
        // indices 10 to 24. Indices 0 to 9 hold the views that carry binding tags, which the
        // constructor clears below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.cl_items_authorize_content, 12);
        sViewsWithIds.put(R.id.tv_authorize_content_title, 13);
        sViewsWithIds.put(R.id.iv_authorize_content_forward, 14);
        sViewsWithIds.put(R.id.iv_authorize_content_line, 15);
        sViewsWithIds.put(R.id.cl_items_authorize_acount, 16);
        sViewsWithIds.put(R.id.iv_authorize_acount_forward, 17);
        sViewsWithIds.put(R.id.iv_authorize_acount_line, 18);
        sViewsWithIds.put(R.id.cl_items_remarks, 19);
        sViewsWithIds.put(R.id.iv_remarks_forward, 20);
        sViewsWithIds.put(R.id.iv_remarks_line, 21);
        sViewsWithIds.put(R.id.cl_items_authorize_endDate, 22);
        sViewsWithIds.put(R.id.iv_authorize_endDate_forward, 23);
        sViewsWithIds.put(R.id.iv_authorize_endDate_line, 24);
    }

    // bits 0-3: view model live data, 4: event listener, 5: view model, 6: full rebind
    private long mDirtyFlags = -1L;

    public FragmentVehicleAuthorizeAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                                  @NonNull View root) {
        // The count 25 sizes the bindings array to hold indices 0 to 24, the highest being the
        // last entry of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25,
                sIncludes, sViewsWithIds));
    }

    private FragmentVehicleAuthorizeAddBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 4 is the number of observable local fields, matching slots 0 to 3 used by
        // onFieldChange and updateLiveDataRegistration. The views are passed in the order the base
        // constructor declares them, which is why the array indices here are not sorted.
        super(bindingComponent, root, 4
                , (android.widget.Button) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[11]
        );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views, so the views' own tags start out empty.
        this.btnEditDelete.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAuthorizeAcountNum.setTag(null);
        this.tvAuthorizeAcountTitle.setTag(null);
        this.tvAuthorizeContentName.setTag(null);
        this.tvAuthorizeEndDateNum.setTag(null);
        this.tvAuthorizeEndDateTitle.setTag(null);
        this.tvRemarksNum.setTag(null);
        this.tvRemarksTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickCallback(this, 4);
        // The second argument is the number onCallbackClick switches on: 1 back icon, 2 account
        // title, 3 remarks title, 4 end-date title, 5 edit/delete button, as paired up in
        // executeBindings.
        mCallback1 = new ClickCallback(this, 1);
        mCallback5 = new ClickCallback(this, 5);
        mCallback3 = new ClickCallback(this, 3);
        mCallback2 = new ClickCallback(this, 2);
        // This replaces the initial -1 with only the full-rebind bit 0x40 and schedules the first
        // pass, which is the pass that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing loses nothing, because 0x40 is part of every mask
            // executeBindings tests, so every view is refreshed whatever other bits were pending.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // No nested bindings are included, so pending work means exactly a nonzero
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id changes nothing and returns false.
        if (DataBindingIds.eventListener == variableId) {
            setEventListener((com.galrato.module.mine.ui.vehicle.VehicleAuthorizeAddFragment.AuthorizeClickHandler) variable);
        } else if (DataBindingIds.viewModel == variableId) {
            setViewModel((com.galrato.module.mine.viewmodel.VehicleAuthorizeAddModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEventListener(@Nullable com.galrato.module.mine.ui.vehicle.VehicleAuthorizeAddFragment.AuthorizeClickHandler eventListener) {
        this.eventListener = eventListener;
        synchronized (this) {
            // Bit 0x10 is in none of the masks in executeBindings, so the rebind requested here
            // writes no view. A new listener still takes effect because onCallbackClick reads the
            // field at click time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(DataBindingIds.eventListener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.galrato.module.mine.viewmodel.VehicleAuthorizeAddModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x20 is in every LiveData mask, so a new view model makes the next pass re-read
            // all four LiveData references, re-register their observers and rewrite all four
            // texts.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(DataBindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 remark, 1 endDate, 2
        // shareTypeName, 3 phone. Any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelRemark((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelEndDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelShareTypeName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelRemark(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRemark, int fieldId) {
        // Only a notification whose field id equals DataBindingIds.calibrateStep marks the remark
        // text dirty (bit 0x1). Any other field id returns false and leaves the flags untouched.
        if (fieldId == DataBindingIds.calibrateStep) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEndDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEndDate, int fieldId) {
        // Same rule as for remark, setting bit 0x2 for the end-date text.
        if (fieldId == DataBindingIds.calibrateStep) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShareTypeName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelShareTypeName, int fieldId) {
        // Same rule, setting bit 0x4 for the authorization-content name.
        if (fieldId == DataBindingIds.calibrateStep) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        // Same rule, setting bit 0x8 for the account number text.
        if (fieldId == DataBindingIds.calibrateStep) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a change that arrives while views
            // are being written sets bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRemarkGetValue = null;
        java.lang.String viewModelEndDateGetValue = null;
        java.lang.String viewModelShareTypeNameGetValue = null;
        java.lang.String viewModelPhoneGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRemark = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEndDate = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelShareTypeName = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPhone = null;
        com.galrato.module.mine.viewmodel.VehicleAuthorizeAddModel viewModel = this.viewModel;

        // 0x6f covers every bit except the listener bit 0x10: the four LiveData bits, the
        // view-model bit and the full-rebind bit.
        if ((dirtyFlags & 0x6fL) != 0) {


            // Example: if only the remark LiveData changed, dirtyFlags is 0x1. 0x1 & 0x61 is
            // nonzero, while 0x1 & 0x62, 0x64 and 0x68 are all zero, so only tvRemarksNum gets new
            // text.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.remark
                        viewModelRemark = viewModel.remark;
                    }
                    // With a null view model this registers null for slot 0, which drops the
                    // observer on any previous model's remark LiveData, and the remark text
                    // becomes null.
                    updateLiveDataRegistration(0, viewModelRemark);


                if (viewModelRemark != null) {
                    // read viewModel.remark.getValue()
                    viewModelRemarkGetValue = viewModelRemark.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endDate
                        viewModelEndDate = viewModel.endDate;
                    }
                    updateLiveDataRegistration(1, viewModelEndDate);


                if (viewModelEndDate != null) {
                    // read viewModel.endDate.getValue()
                    viewModelEndDateGetValue = viewModelEndDate.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shareTypeName
                        viewModelShareTypeName = viewModel.shareTypeName;
                    }
                    updateLiveDataRegistration(2, viewModelShareTypeName);


                if (viewModelShareTypeName != null) {
                    // read viewModel.shareTypeName.getValue()
                    viewModelShareTypeNameGetValue = viewModelShareTypeName.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    updateLiveDataRegistration(3, viewModelPhone);


                if (viewModelPhone != null) {
                    // read viewModel.phone.getValue()
                    viewModelPhoneGetValue = viewModelPhone.getValue();
                }
            }
        }
        // Listeners are attached only on a full rebind, so they are set once after invalidateAll
        // and not again on data changes.
        if ((dirtyFlags & 0x40L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.btnEditDelete, mCallback5);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivBack, mCallback1);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.tvAuthorizeAcountTitle, mCallback2);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.tvAuthorizeEndDateTitle, mCallback4);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.tvRemarksTitle, mCallback3);
        }
        // The text writes use the same masks as the reads above, so each TextView is written
        // exactly when its value was read. A null value, from a missing view model or an unset
        // LiveData, is passed straight to setText.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthorizeAcountNum, viewModelPhoneGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthorizeContentName, viewModelShareTypeNameGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthorizeEndDateNum, viewModelEndDateGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemarksNum, viewModelRemarkGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.galrato.module.mine.ui.vehicle.VehicleAuthorizeAddFragment.AuthorizeClickHandler eventListener = this.eventListener;
        // eventListener != null
        boolean eventListenerJavaLangObjectNull = false;

        // With no handler set, every click is dropped, and source ids outside 1 to 5 do nothing.
        eventListenerJavaLangObjectNull = (eventListener) != (null);
        if (eventListenerJavaLangObjectNull) {
            switch (sourceId) {
                case 1:
                    eventListener.onBackClick();
                    break;
                case 2:
                    eventListener.onAccountClick();
                    break;
                case 3:
                    eventListener.onRemarksClick();
                    break;
                case 4:
                    // Clicks on the end-date title (callback 4) go to onBirthdayClick.
                    eventListener.onBirthdayClick();
                    break;
                case 5:
                    eventListener.onSubmitClick();
                    break;
            }
        }
    }
}
