/*
 * Binds the add-fence to-do screen's views to an AddFenceViewModel and routes clicks to an
 * AddFenceToDoFragment.AddFenceToDoClickHandler. LiveData callbacks and setters set bits in
 * mDirtyFlags and request a rebind, and executeBindings then recomputes only the outputs whose
 * inputs changed. Bits 0–2 stand for leaveReminder, fencePhone and enterReminder, bit 3 for the
 * click handler, bit 4 for the view model and bit 5 for a full refresh. The two reminder flags
 * produce the condition text, while the phone value produces the phone text and enables the
 * complete button. Five ClickHandler objects carry ids into onCallbackClick, which forwards to the
 * handler current at click time.
 */
package com.galrato.module.service.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.ui.fence.SceneUtils;

import callback.ClickHandler;

/**
 * ClickHandler objects call back into this class with the id they were created with, and
 * onCallbackClick switches on that id.
 */
public class FragmentAddFenceToDoBindingImpl extends FragmentAddFenceToDoBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View ids mapped to bindings-array slots 8–14; the bound views in slots 0–7 are found through
     * their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.tv_add_if, 9);
        sViewsWithIds.put(R.id.iv_condition_forward, 10);
        sViewsWithIds.put(R.id.tv_add_then, 11);
        sViewsWithIds.put(R.id.iv_phone_forward, 12);
        sViewsWithIds.put(R.id.tv_app_into, 13);
        sViewsWithIds.put(R.id.iv_app_forward, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Listener ids and their views, as wired in executeBindings: 1 back icon, 2 condition row, 3
     * phone row, 4 app row, 5 complete button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentAddFenceToDoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-slot array (indices 0–14) from the view tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentAddFenceToDoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData fields, matching local field ids 0–2 in
        // onFieldChange. The slot order must follow the parent constructor's parameter order.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Resets the tags that mapBindings used to locate each bound view.
        this.btnSetComplete.setTag(null);
        this.clConditionInfo.setTag(null);
        this.clThenApp.setTag(null);
        this.clThenPhone.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvConditionInfo.setTag(null);
        this.tvPhoneInfo.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback5 = new ClickHandler(this, 5);
        mCallback3 = new ClickHandler(this, 3);
        mCallback4 = new ClickHandler(this, 4);
        mCallback2 = new ClickHandler(this, 2);
        // Called after the five listeners exist, so the first pass, which has bit 5 set, attaches
        // non-null listeners.
        invalidateAll();
    }

    /**
     * Sets only bit 5 (0x20), replacing the all-ones starting value of mDirtyFlags; every mask in
     * executeBindings contains 0x20, so this forces a full re-read, every view write and listener
     * wiring.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a change is still waiting for executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * An unknown variable id returns false, and a value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.eventListener == variableId) {
            setUiEventListener((com.galrato.module.service.ui.fence.add.AddFenceToDoFragment.AddFenceToDoClickHandler) variable);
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
     * Sets bit 3 (0x8), which no mask in executeBindings tests, so nothing is redrawn;
     * onCallbackClick reads mUiEventListener when a click happens.
     */
    @Override
    public void setUiEventListener(@Nullable com.galrato.module.service.ui.fence.add.AddFenceToDoFragment.AddFenceToDoClickHandler EventListener) {
        this.mUiEventListener = EventListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    /**
     * Bit 4 (0x10) is in every value mask, so a new model causes all three LiveData fields to be
     * re-read and re-registered under ids 0–2, and a null model registers null and resets the
     * views to default values.
     */
    @Override
    public void setViewModel(@Nullable com.galrato.module.service.viewmodel.AddFenceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Ids match the updateLiveDataRegistration calls: 0 leaveReminder, 1 fencePhone, 2
     * enterReminder; any other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFenceDriveOut((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFencePhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFenceDriveInto((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR.all) sets bit 0 and returns true, which makes the base class
     * schedule a rebind.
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
     * Same pattern for fencePhone, setting bit 1 (0x2).
     */
    private boolean onChangeViewModelFencePhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFencePhone, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for enterReminder, setting bit 2 (0x4).
     */
    private boolean onChangeViewModelFenceDriveInto(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFenceDriveInto, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * For example, if only the phone changed, the flags are 0x2: the 0x37 block runs, the 0x35
     * reminder block is skipped because 0x2 & 0x35 is 0, the 0x32 block re-reads the phone, and
     * only btnSetComplete and tvPhoneInfo are written while tvConditionInfo keeps its text.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive during this
            // pass set new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when the model or a LiveData is null: getDirectionText
        // gets false, false, buildSmsNotice gets null, and the button is disabled.
        java.lang.Boolean viewModelFenceDriveOutGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFenceDriveInto = false;
        java.lang.String viewModelFencePhoneGetValue = null;
        java.lang.Boolean viewModelFenceDriveIntoGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFenceDriveOut = null;
        java.lang.String viewModelI18nCompleteNoticeGetValue = null;
        java.lang.String viewModelI18nPhoneReportGetValue = null;
        boolean viewModelFencePhoneNotEmpty = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFencePhone = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFenceDriveInto = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFenceDriveOut = false;
        com.galrato.module.service.viewmodel.AddFenceViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x37L) != 0) {
            // 0x35 covers bits 0, 2, 4 and 5: both reminder flags, the view model and a full
            // refresh, which are the inputs of the condition text.
            if ((dirtyFlags & 0x35L) != 0) {

                if (viewModel != null) {
                    // read viewModel.leaveReminder
                    viewModelFenceDriveOut = viewModel.leaveReminder;
                    // read viewModel.enterReminder
                    viewModelFenceDriveInto = viewModel.enterReminder;
                }
                // Registration runs even with a null model, so null replaces observers left from
                // an earlier model.
                updateLiveDataRegistration(0, viewModelFenceDriveOut);
                updateLiveDataRegistration(2, viewModelFenceDriveInto);


                if (viewModelFenceDriveOut != null) {
                    // read viewModel.leaveReminder.getValue()
                    viewModelFenceDriveOutGetValue = viewModelFenceDriveOut.getValue();
                }
                if (viewModelFenceDriveInto != null) {
                    // read viewModel.enterReminder.getValue()
                    viewModelFenceDriveIntoGetValue = viewModelFenceDriveInto.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelFenceDriveOutGetValue)
                androidxDatabindingViewDataBindingSafeUnboxViewModelFenceDriveOut = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFenceDriveOutGetValue);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelFenceDriveIntoGetValue)
                androidxDatabindingViewDataBindingSafeUnboxViewModelFenceDriveInto = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFenceDriveIntoGetValue);


                // read SceneUtils.getDirectionText(driveInto, driveOut)
                viewModelI18nCompleteNoticeGetValue = SceneUtils.getDirectionText(androidxDatabindingViewDataBindingSafeUnboxViewModelFenceDriveInto, androidxDatabindingViewDataBindingSafeUnboxViewModelFenceDriveOut);
            }
            // 0x32 covers bits 1, 4 and 5: fencePhone, the view model and a full refresh.
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.fencePhone
                    viewModelFencePhone = viewModel.fencePhone;
                }
                // With no model this registers null and clears any earlier phone observer.
                updateLiveDataRegistration(1, viewModelFencePhone);

                if (viewModelFencePhone != null) {
                    // read viewModel.fencePhone.getValue()
                    viewModelFencePhoneGetValue = viewModelFencePhone.getValue();
                }

                // read SceneUtils.buildSmsNotice(viewModelFencePhoneGetValue)
                viewModelI18nPhoneReportGetValue = SceneUtils.buildSmsNotice(viewModelFencePhoneGetValue);
                // TextUtils.isEmpty is true for both null and an empty string, so the button stays
                // disabled until the phone holds at least one character; for example, "" gives
                // false and any one-character string gives true.
                viewModelFencePhoneNotEmpty = !TextUtils.isEmpty(viewModelFencePhoneGetValue);
            }
        }
        // The button state and phone text come from the same input, so one mask updates both.
        if ((dirtyFlags & 0x32L) != 0) {

            this.btnSetComplete.setEnabled(viewModelFencePhoneNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhoneInfo, viewModelI18nPhoneReportGetValue);
        }
        // Listeners are attached only on a full refresh; the final ClickHandler fields make one
        // attachment per invalidateAll enough.
        if ((dirtyFlags & 0x20L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.btnSetComplete, mCallback5);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.clConditionInfo, mCallback2);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.clThenApp, mCallback4);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.clThenPhone, mCallback3);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivBack, mCallback1);
        }
        // Uses the same mask that computed the condition text, so it never writes a value left
        // over from a skipped block.
        if ((dirtyFlags & 0x35L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConditionInfo, viewModelI18nCompleteNoticeGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        // Each case copies mUiEventListener into a local before the null check, so the check and
        // the call see the same reference; with no handler set, clicks do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // uiEventListener
                com.galrato.module.service.ui.fence.add.AddFenceToDoFragment.AddFenceToDoClickHandler uiEventListener = mUiEventListener;
                // uiEventListener != null
                boolean uiEventListenerJavaLangObjectNull = false;



                uiEventListenerJavaLangObjectNull = (uiEventListener) != (null);
                if (uiEventListenerJavaLangObjectNull) {



                    uiEventListener.onBackClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // uiEventListener
                com.galrato.module.service.ui.fence.add.AddFenceToDoFragment.AddFenceToDoClickHandler uiEventListener = mUiEventListener;
                // uiEventListener != null
                boolean uiEventListenerJavaLangObjectNull = false;



                uiEventListenerJavaLangObjectNull = (uiEventListener) != (null);
                if (uiEventListenerJavaLangObjectNull) {



                    // The complete button (id 5) calls onConfirmClick.
                    uiEventListener.onConfirmClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // uiEventListener
                com.galrato.module.service.ui.fence.add.AddFenceToDoFragment.AddFenceToDoClickHandler uiEventListener = mUiEventListener;
                // uiEventListener != null
                boolean uiEventListenerJavaLangObjectNull = false;



                uiEventListenerJavaLangObjectNull = (uiEventListener) != (null);
                if (uiEventListenerJavaLangObjectNull) {



                    // The phone row (id 3) calls onSetPhoneClick.
                    uiEventListener.onSetPhoneClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // uiEventListener
                com.galrato.module.service.ui.fence.add.AddFenceToDoFragment.AddFenceToDoClickHandler uiEventListener = mUiEventListener;
                // uiEventListener != null
                boolean uiEventListenerJavaLangObjectNull = false;



                uiEventListenerJavaLangObjectNull = (uiEventListener) != (null);
                if (uiEventListenerJavaLangObjectNull) {



                    // The app row (id 4) calls onEmptyClick.
                    uiEventListener.onEmptyClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // uiEventListener
                com.galrato.module.service.ui.fence.add.AddFenceToDoFragment.AddFenceToDoClickHandler uiEventListener = mUiEventListener;
                // uiEventListener != null
                boolean uiEventListenerJavaLangObjectNull = false;



                uiEventListenerJavaLangObjectNull = (uiEventListener) != (null);
                if (uiEventListenerJavaLangObjectNull) {



                    // The condition row (id 2) calls onCloseClick.
                    uiEventListener.onCloseClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.leaveReminder
        flag 1 (0x2L): viewModel.fencePhone
        flag 2 (0x4L): viewModel.enterReminder
        flag 3 (0x8L): uiEventListener
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
