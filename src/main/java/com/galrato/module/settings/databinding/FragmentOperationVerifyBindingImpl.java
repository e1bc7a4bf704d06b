/*
 * Drives the verification-code screen from OperationPwdViewModel. It observes three LiveData
 * fields of the view model and turns their values into the hint text, the countdown text, and the
 * choice of showing the resend button or the countdown. Clicks on the back arrow and the resend
 * button are relayed to the event listener. Setters and LiveData changes set bits in mDirtyFlags
 * under the lock and request a rebind; executeBindings snapshots and clears them, recomputes only
 * the values whose bits are set, and writes those to the views. Each LiveData has a fixed slot (0
 * countDownSecond, 1 phoneNumber, 2 countDownStatus), which onFieldChange uses to pick the bit to
 * set.
 */
package com.galrato.module.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.settings.BR;
import com.galrato.module.settings.R;
import com.galrato.module.settings.viewmodel.OperationPwdViewModel;

import callback.CallbackClickListener;

public class FragmentOperationVerifyBindingImpl extends FragmentOperationVerifyBinding implements 
        CallbackClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Created with id 2, the same number as the onResendClick case in onClick, and attached to the
     * resend button.
     */
    @Nullable
    private final View.OnClickListener mCallback2;

    /**
     * Created with id 1, matching the onBackClick case in onClick, and attached to the back arrow.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    // dirty flags: 0x1 countDownSecond, 0x2 phoneNumber, 0x4 countDownStatus,
    // 0x8 event listener, 0x10 view model, 0x20 full rebind
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;

        // Slots 5 to 7 are id-mapped. Slots 0 to 4 (root, back arrow, hint, resend button,
        // countdown text) are found by tag, which is why those five have their tags cleared in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_input_verify, 6);
        sViewsWithIds.put(R.id.vciv_code, 7);
    }

    public FragmentOperationVerifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentOperationVerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, matching the three LiveData slots that
        // executeBindings registers and onFieldChange handles.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.galrato.library.widget.verificationcode.VerificationCodeInputView) bindings[7]
            );
        this.btnRegetVerify.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvVerifyHint.setTag(null);
        this.tvVerifyReget.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new CallbackClickListener(this, 2);
        mCallback1 = new CallbackClickListener(this, 1);
        // Called after both callbacks exist, so the first pass, driven by bit 0x20, attaches
        // non-null callbacks and reads every LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x20 alone satisfies every mask executeBindings
                // tests, so any pending partial bits are covered anyway.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.eventListener == variableId) {
            setEventListener((com.galrato.module.settings.ui.account.operation.OperationVerifyFragment.VerifyClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.settings.viewmodel.OperationPwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable com.galrato.module.settings.ui.account.operation.OperationVerifyFragment.VerifyClickHandler EventListener) {
        this.eventListener = EventListener;
        synchronized(this) {
            // Bit 0x8 appears in none of the masks executeBindings tests; onClick reads
            // eventListener at click time instead.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.settings.viewmodel.OperationPwdViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of the 0x31, 0x32 and 0x34 masks, so all three LiveData fields are
            // re-read and re-registered against the new model. With a null model they are
            // unregistered, and the views fall back to null text and status 0.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCountDownSecond((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangePhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCountDownStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCountDownSecond(androidx.lifecycle.MutableLiveData<Integer> ViewModelCountDownSecond, int fieldId) {
        // LiveData changes arrive with BR._all as fieldId; returning true tells the base class to
        // schedule a rebind for the bit just set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneNumber(androidx.lifecycle.MutableLiveData<String> PhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountDownStatus(androidx.lifecycle.MutableLiveData<Integer> ViewModelCountDownStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        String viewModelCountDownSecondJavaLangStringViewGetResourcesGetStringRValuesStringSet_verify_code_reget_countViewModelCountDownSecond = null;
        String viewModelPhoneNumberJavaLangObjectNullViewModelPhoneNumberJavaLangObjectNullTvVerifyHintGetResourcesGetStringRValuesStringSet_verify_send_alreadyViewModelPhoneNumber = null;
        int viewModelCountDownStatusViewModelCountDownStatusSafeUnbox10 = 0;
        boolean viewModelCountDownStatusViewModelCountDownStatusSafeUnbox10ViewVisibleViewGONE = false;
        int viewModelCountDownStatusViewModelCountDownStatusSafeUnbox10ViewGONEViewVisibleViewGONE = 0;
        boolean viewModelCountDownStatusViewModelCountDownStatusSafeUnbox10BtnRegetVerifyVISIBLE = false;
        Integer viewModelCountDownStatusJavaLangObjectNull = null;
        Integer viewModelCountDownSecond = null;
        String viewModelPhoneNumber = null;
        LiveData<Integer> viewModelCountDownSecondLiveData = null;
        LiveData<String> viewModelPhoneNumberLiveData = null;
        LiveData<Integer> viewModelCountDownStatus = null;
        int viewModelCountDownStatusViewModelCountDownStatusSafeUnbox10BtnRegetVerifyVISIBLEViewModelCountDownStatusViewModelCountDownStatusSafeUnbox10ViewBtnRegetVerifyVISIBLE = 0;

        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OperationPwdViewModel viewModel = this.viewModel;

        // 0x37 combines the three LiveData bits, the view-model bit and the full-rebind bit. The
        // listener bit 0x8 is excluded, so a listener change alone recomputes nothing here.
        if ((dirtyFlags & 0x37L) != 0) {
            // 0x31 means countDownSecond changed, the view model changed or a full rebind is due.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelCountDownSecondLiveData = viewModel.countDownSecond;
                }
                // Registering on every pass moves the observer from any previous model's LiveData
                // to the current one; updates reach the binding only after a lifecycle owner has
                // been set.
                this.updateLiveDataRegistration(0, viewModelCountDownSecondLiveData);

                if (viewModelCountDownSecondLiveData != null) {
                    // read viewModel.countDownSecond.getValue()
                    viewModelCountDownSecond = viewModelCountDownSecondLiveData.getValue();
                }

                // Formats the seconds into set_verify_code_reget_count with the view's resources;
                // the argument is null when the view model or its value is absent.
                viewModelCountDownSecondJavaLangStringViewGetResourcesGetStringRValuesStringSet_verify_code_reget_countViewModelCountDownSecond = tvVerifyReget.getResources().getString(R.string.set_verify_code_reget_count, viewModelCountDownSecond);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelPhoneNumberLiveData = viewModel.phoneNumber;
                }
                this.updateLiveDataRegistration(1, viewModelPhoneNumberLiveData);

                if (viewModelPhoneNumberLiveData != null) {
                    // read viewModel.phoneNumber.getValue()
                    viewModelPhoneNumber = viewModelPhoneNumberLiveData.getValue();
                }

                // Fills set_verify_send_already with the phone number, which is null if no value
                // has been set.
                viewModelPhoneNumberJavaLangObjectNullViewModelPhoneNumberJavaLangObjectNullTvVerifyHintGetResourcesGetStringRValuesStringSet_verify_send_alreadyViewModelPhoneNumber = tvVerifyHint.getResources().getString(R.string.set_verify_send_already, viewModelPhoneNumber);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelCountDownStatus = viewModel.countDownStatus;
                }
                this.updateLiveDataRegistration(2, viewModelCountDownStatus);

                if (viewModelCountDownStatus != null) {
                    // read viewModel.countDownStatus.getValue()
                    viewModelCountDownStatusJavaLangObjectNull = viewModelCountDownStatus.getValue();
                }

                // safeUnbox maps a null status to 0, so an unset status takes the not-10 branch.
                viewModelCountDownStatusViewModelCountDownStatusSafeUnbox10 = ViewDataBinding.safeUnbox(viewModelCountDownStatusJavaLangObjectNull);

                // status 10: show the countdown text, hide the re-fetch button
                viewModelCountDownStatusViewModelCountDownStatusSafeUnbox10BtnRegetVerifyVISIBLE = (viewModelCountDownStatusViewModelCountDownStatusSafeUnbox10) != (10);
                viewModelCountDownStatusViewModelCountDownStatusSafeUnbox10ViewVisibleViewGONE = (viewModelCountDownStatusViewModelCountDownStatusSafeUnbox10) == (10);

                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModelCountDownStatusViewModelCountDownStatusSafeUnbox10BtnRegetVerifyVISIBLE) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModelCountDownStatusViewModelCountDownStatusSafeUnbox10ViewVisibleViewGONE) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // Example: status 10 makes the resend button GONE and tvVerifyReget VISIBLE, while
                // status 0 or null makes the button VISIBLE and tvVerifyReget GONE, so exactly one
                // of the two is shown.
                viewModelCountDownStatusViewModelCountDownStatusSafeUnbox10BtnRegetVerifyVISIBLEViewModelCountDownStatusViewModelCountDownStatusSafeUnbox10ViewBtnRegetVerifyVISIBLE = viewModelCountDownStatusViewModelCountDownStatusSafeUnbox10BtnRegetVerifyVISIBLE ? View.VISIBLE : View.GONE;
                viewModelCountDownStatusViewModelCountDownStatusSafeUnbox10ViewGONEViewVisibleViewGONE = viewModelCountDownStatusViewModelCountDownStatusSafeUnbox10ViewVisibleViewGONE ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Both click callbacks are fixed at construction, so they are attached only on a full
            // rebind.
            BindingAdapters.setDebouncedOnClick(this.btnRegetVerify, mCallback2);
            BindingAdapters.setDebouncedOnClick(this.ivBack, mCallback1);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Both visibilities come from the same status value and are applied in the same pass,
            // keeping the button and countdown from showing together.
            this.btnRegetVerify.setVisibility(viewModelCountDownStatusViewModelCountDownStatusSafeUnbox10BtnRegetVerifyVISIBLEViewModelCountDownStatusViewModelCountDownStatusSafeUnbox10ViewBtnRegetVerifyVISIBLE);
            this.tvVerifyReget.setVisibility(viewModelCountDownStatusViewModelCountDownStatusSafeUnbox10ViewGONEViewVisibleViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.tvVerifyHint, viewModelPhoneNumberJavaLangObjectNullViewModelPhoneNumberJavaLangObjectNullTvVerifyHintGetResourcesGetStringRValuesStringSet_verify_send_alreadyViewModelPhoneNumber);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Uses the string computed under mask 0x31, so the countdown text changes only when
            // that mask's bits were set.
            TextViewBindingAdapter.setText(this.tvVerifyReget, viewModelCountDownSecondJavaLangStringViewGetResourcesGetStringRValuesStringSet_verify_code_reget_countViewModelCountDownSecond);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        boolean listenerOnResendClickJavaLangObjectNull = false;
        com.galrato.module.settings.ui.account.operation.OperationVerifyFragment.VerifyClickHandler listener = eventListener;
        boolean listenerOnBackClickJavaLangObjectNull = false;

        // Case 2 pairs with mCallback2 on the resend button and case 1 with mCallback1 on the back
        // arrow. Any other id, or a null listener, leaves the click unhandled.
        switch (sourceId) {
            case 2: {
                listenerOnResendClickJavaLangObjectNull = (listener) != (null);
                if (listenerOnResendClickJavaLangObjectNull) {
                    listener.onResendClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                listenerOnBackClickJavaLangObjectNull = (listener) != (null);
                if (listenerOnBackClickJavaLangObjectNull) {
                    listener.onBackClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
