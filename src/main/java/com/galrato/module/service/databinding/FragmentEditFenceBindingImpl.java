/*
 * Concrete binding for the edit-fence screen that keeps its views in step with an
 * EditFenceViewModel and forwards clicks to a FenceClickHandler. Every change is recorded as a bit
 * in mDirtyFlags, set by the variable setters, by LiveData observer callbacks routed through
 * onFieldChange, or by invalidateAll. executeBindings later takes and clears those bits under the
 * lock and refreshes only the views whose masks they hit. The name field is two-way, since edits
 * in etName are written back into viewModel.fenceName. Clicks on five views share one dispatcher
 * that picks the handler method by a numeric source id.
 */
package com.galrato.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;

import callback.ClickHandler;

/**
 * Implements ClickHandler.ClickCallback so that each ClickHandler listener built in the
 * constructor can call back into _internalCallbackOnClick with its own id.
 */
@SuppressWarnings("unchecked")
public class FragmentEditFenceBindingImpl extends FragmentEditFenceBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Places views that no binding writes to at slots 9 to 20 of the bindings array; slots 0
        // to 8 hold the root and the views this class updates or attaches listeners to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.tv_name_title, 10);
        sViewsWithIds.put(R.id.tv_edit_if, 11);
        sViewsWithIds.put(R.id.iv_condition, 12);
        sViewsWithIds.put(R.id.iv_condition_forward, 13);
        sViewsWithIds.put(R.id.tv_edit_then, 14);
        sViewsWithIds.put(R.id.iv_phone, 15);
        sViewsWithIds.put(R.id.iv_phone_forward, 16);
        sViewsWithIds.put(R.id.cl_then_app, 17);
        sViewsWithIds.put(R.id.iv_app, 18);
        sViewsWithIds.put(R.id.tv_app_into, 19);
        sViewsWithIds.put(R.id.iv_app_forward, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mPhoneClickListener;
    @Nullable
    private final android.view.View.OnClickListener mConfirmClickListener;
    @Nullable
    private final android.view.View.OnClickListener mDeleteClickListener;
    @Nullable
    private final android.view.View.OnClickListener mConditionClickListener;
    @Nullable
    private final android.view.View.OnClickListener mBackClickListener;
    // listeners
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each edit of etName, through the watcher installed in executeBindings. It copies
        // the text into viewModel.fenceName and does nothing if the view model or its fenceName
        // LiveData is null, so text typed before setViewModel is not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.fenceName.getValue()
            //         is viewModel.fenceName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.galrato.module.service.viewmodel.EditFenceViewModel viewModel = mViewModel;
            // viewModel.fenceName != null
            boolean viewModelFenceNameJavaLangObjectNull = false;
            // viewModel.fenceName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFenceName = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelFenceName = viewModel.fenceName;

                viewModelFenceNameJavaLangObjectNull = (viewModelFenceName) != (null);
                if (viewModelFenceNameJavaLangObjectNull) {




                    // setValue notifies the observer in slot 1, which sets bit 0x2 and so
                    // schedules etName to be set again from fenceName.
                    viewModelFenceName.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * One bit per input: 0x1 leaveReminder, 0x2 fenceName, 0x4 phone, 0x8 enterReminder, 0x10
     * eventListener, 0x20 viewModel, 0x40 full refresh; it is read and written only under this
     * object's lock. The all-ones start value is replaced when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public FragmentEditFenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the total number of slots in the bindings array, indices 0 to 20, covering both
        // the bound views and those listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentEditFenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots this binding observes, numbered 0 to 3 to match the
        // cases in onFieldChange. Each array index below fills the base-class field at the same
        // parameter position.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The bound views' tags are reset to null once mapBindings has located them; setRootTag
        // then records this binding on the root view.
        this.mRootLayout.setTag(null);
        this.btnEditDelete.setTag(null);
        this.clConditionInfo.setTag(null);
        this.clThenPhone.setTag(null);
        this.etName.setTag(null);
        this.ivBack.setTag(null);
        this.ivConfirm.setTag(null);
        this.tvConditionInfo.setTag(null);
        this.tvPhoneInfo.setTag(null);
        setRootTag(root);
        // listeners
        mPhoneClickListener = new ClickHandler(this, 4);
        mConfirmClickListener = new ClickHandler(this, 2);
        mDeleteClickListener = new ClickHandler(this, 5);
        mConditionClickListener = new ClickHandler(this, 3);
        mBackClickListener = new ClickHandler(this, 1);
        // Forces a first full bind once the views and listeners exist; it must come after the
        // listeners, because the full-refresh pass is what attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending bits are dropped. That loses
                // nothing, because 0x40 is part of every mask executeBindings tests and all views
                // are refreshed anyway.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, so a caller can tell the
        // value was not taken.
        boolean variableSet = true;
        if (BR.eventListener == variableId) {
            setEventListener((com.galrato.module.service.ui.fence.edit.EditFenceFragment.FenceClickHandler) variable);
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
    public void setEventListener(@Nullable com.galrato.module.service.ui.fence.edit.EditFenceFragment.FenceClickHandler EventListener) {
        this.mEventListener = EventListener;
        synchronized(this) {
            // Bit 0x10 appears in none of the masks in executeBindings, so this causes no view
            // update; the handler is read from mEventListener at click time instead.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.service.viewmodel.EditFenceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every data mask, so a new view model makes the next pass re-read and
            // re-register all four of its LiveData fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 leaveReminder, 1
        // fenceName, 2 phone, 3 enterReminder. An unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDriveOut((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFenceName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDriveInto((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class a rebind is needed; the three methods below follow the
     * same pattern, mapping fenceName to 0x2, phone to 0x4 and enterReminder to 0x8.
     */
    private boolean onChangeViewModelDriveOut(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFenceDriveOut, int fieldId) {
        // Only fieldId BR.all sets bit 0x1; any other id is ignored.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFenceName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFenceName, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFencePhone, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDriveInto(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFenceDriveInto, int fieldId) {
        if (fieldId == BR.all) {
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
            // The flags are copied and cleared inside the lock, so a change that arrives while
            // views are being set marks fresh bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.Boolean driveOutGetValue = null;
        com.galrato.module.service.viewmodel.EditFenceViewModel viewModel = mViewModel;
        java.lang.String fenceNameGetValue = null;
        java.lang.String phoneRTVPhone = null;
        java.lang.Boolean driveIntoGetValue = null;
        java.lang.String viewModelDriveOutBuildConditionTextDriveIntoGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDriveInto = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFenceName = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDriveOut = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPhone = null;
        java.lang.String phoneRTVPhoneGetResourcesGetStringServiceFenceEditPhonePhoneGet = null;

        // 0x6f is the union of the three data masks 0x69, 0x62 and 0x64; when none of its bits is
        // set, the condition text is not recomputed.
        if ((dirtyFlags & 0x6fL) != 0) {



                // 0x69 covers full refresh, viewModel, enterReminder and leaveReminder, so a
                // change to either reminder recomputes the condition text from both values.
                if ((dirtyFlags & 0x69L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.leaveReminder
                            viewModelDriveOut = viewModel.leaveReminder;
                            // read viewModel.enterReminder
                            viewModelDriveInto = viewModel.enterReminder;
                        }
                        // Registration runs even when viewModel is null, in which case the
                        // LiveData passed is null and the observer left from an earlier view model
                        // is dropped.
                        updateLiveDataRegistration(0, viewModelDriveOut);
                        updateLiveDataRegistration(3, viewModelDriveInto);

                        // A missing LiveData or value leaves the Boolean null, and safeUnbox turns
                        // that into false; for example, enterReminder true with leaveReminder
                        // unset calls getDirectionText(true, false).
                        if (viewModelDriveInto != null) {
                            // read viewModel.enterReminder.getValue()
                            driveIntoGetValue = viewModelDriveInto.getValue();
                        }
                        if (viewModelDriveOut != null) {
                            // read viewModel.leaveReminder.getValue()
                            driveOutGetValue = viewModelDriveOut.getValue();
                        }


                        // read viewModel.enterReminder.getValue()
                        java.lang.Boolean viewModelDriveIntoGetValue = driveIntoGetValue;
                        // read viewModel.leaveReminder.getValue()
                        java.lang.Boolean viewModelDriveOutGetValue = driveOutGetValue;

                        // read com.galrato.module.service.ui.fence.SceneUtils.getDirectionText(viewModel.enterReminder.getValue(), viewModel.leaveReminder.getValue())
                        viewModelDriveOutBuildConditionTextDriveIntoGet = com.galrato.module.service.ui.fence.SceneUtils.getDirectionText(androidx.databinding.ViewDataBinding.safeUnbox(viewModelDriveIntoGetValue), androidx.databinding.ViewDataBinding.safeUnbox(viewModelDriveOutGetValue));
                }
                // batch finished
        }
        // 0x62 covers full refresh, viewModel and fenceName.
        if ((dirtyFlags & 0x62L) != 0) {



                if (viewModel != null) {
                    // read viewModel.fenceName
                    viewModelFenceName = viewModel.fenceName;
                }
                // Slot 1 routes to onChangeViewModelFenceName, which sets 0x2 whenever the name
                // LiveData changes.
                updateLiveDataRegistration(1, viewModelFenceName);



                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModelFenceName != null) {
                            // read viewModel.fenceName.getValue()
                            fenceNameGetValue = viewModelFenceName.getValue();
                        }
                }
                // batch finished
        }
        // 0x64 covers full refresh, viewModel and phone; the phone value is formatted into the
        // service_fence_edit_phone string using tvPhoneInfo's resources.
        if ((dirtyFlags & 0x64L) != 0) {



                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                }
                // Slot 2 routes to onChangeViewModelPhone, which sets 0x4 on change.
                updateLiveDataRegistration(2, viewModelPhone);



                if ((dirtyFlags & 0x64L) != 0) {

                        // If viewModel or phone is null, phoneRTVPhone stays null and null is
                        // still passed as the format argument.
                        if (viewModelPhone != null) {
                            // read viewModel.phone.getValue()
                            phoneRTVPhone = viewModelPhone.getValue();
                        }


                        // read tvPhoneInfo.getResources()
                        android.content.res.Resources tvPhoneInfoGetResources = this.tvPhoneInfo.getResources();


                        // read tvPhoneInfo.getResources().getString(R.string.service_fence_edit_phone, viewModel.phone.getValue())
                        phoneRTVPhoneGetResourcesGetStringServiceFenceEditPhonePhoneGet = tvPhoneInfoGetResources.getString(R.string.service_fence_edit_phone, phoneRTVPhone);
                }
                // batch finished
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners and the text watcher are attached only on a full refresh (0x40), so they
            // are set up after invalidateAll and not again on each data change.
            BindingAdapters.setOnClick(this.btnEditDelete, mDeleteClickListener);
            BindingAdapters.setOnClick(this.clConditionInfo, mConditionClickListener);
            BindingAdapters.setOnClick(this.clThenPhone, mPhoneClickListener);
            // With the before, on and after hooks all null, only etNameandroidTextAttrChanged
            // reacts to edits, pushing each one into fenceName.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, null, null, null, etNameandroidTextAttrChanged);
            BindingAdapters.setOnClick(this.ivBack, mBackClickListener);
            BindingAdapters.setOnClick(this.ivConfirm, mConfirmClickListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Sets the name from fenceName, which also runs right after the inverse listener
            // stores an edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, fenceNameGetValue);
        }
        if ((dirtyFlags & 0x69L) != 0) {

            // Shows the text from getDirectionText whenever either reminder or the view model
            // changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConditionInfo, viewModelDriveOutBuildConditionTextDriveIntoGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Shows the formatted phone text whenever phone or the view model changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhoneInfo, phoneRTVPhoneGetResourcesGetStringServiceFenceEditPhonePhoneGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // eventListener
        com.galrato.module.service.ui.fence.edit.EditFenceFragment.FenceClickHandler eventListener = mEventListener;
        // eventListener != null
        boolean eventListenerJavaLangObjectNull = false;



        // mEventListener is read once at click time, and while it is null every click is ignored.
        // Back, condition and phone pass the clicked view on; confirm and delete call methods that
        // take no view.
        switch(sourceId) {
            case 1: {
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    eventListener.navigateBack(callbackArg_0);
                }
                break;
            }
            case 2: {

                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    eventListener.submitFence();
                }
                break;
            }
            case 3: {

                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    eventListener.openCondition(callbackArg_0);
                }
                break;
            }
            case 4: {

                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    eventListener.openPhoneSettings(callbackArg_0);
                }
                break;
            }
            case 5: {

                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    eventListener.submitFenceAndReturn();
                }
                break;
            }
        }
    }
}
