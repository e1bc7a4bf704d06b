/*
 * Keeps the verification-code screen in step with a LoginPwdViewModel and forwards back and resend
 * clicks to the event listener. It observes three LiveData values in slots 0 to 2: countdown
 * seconds, phone and countdown step. Setters and observers OR bits into mDirtyFlags under the
 * object lock. executeBindings takes and clears them, recomputes only the expressions whose bits
 * are set, then writes the hint text and the countdown text, and shows either the resend button or
 * the countdown text. Click listeners are attached only on the full bind that invalidateAll
 * triggers.
 */
package com.galrato.module.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galrato.module.settings.BR;
import com.galrato.module.settings.R;
import com.galrato.module.settings.ui.account.login.LoginVerifyFragment;
import com.galrato.module.settings.viewmodel.LoginPwdViewModel;

import callback.CallbackClickListener;

/**
 * ClickCallback lets both CallbackClickListener instances route clicks back here by source id.
 */
public class FragmentLoginVerifyBindingImpl extends FragmentLoginVerifyBinding implements CallbackClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots for views without expressions: 5 title, 6 input label, 7 code input; these must
        // match the casts in the private constructor.
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_input_verify, 6);
        sViewsWithIds.put(R.id.vciv_code, 7);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    @Nullable
    private final android.view.View.OnClickListener verifyClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentLoginVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: 0 root, 1 back icon, 2 hint, 3 resend button, 4 countdown text, 5 to 7 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentLoginVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed slots: 0 countdownSeconds, 1 phone, 2 countdownStep, matching
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.Button) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (com.galrato.library.widget.verificationcode.VerificationCodeInputView) bindings[7]
        );
        this.btnRegetVerify.setTag(null);
        this.ivBack.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvVerifyHint.setTag(null);
        this.tvVerifyReget.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new CallbackClickListener(this, 1);
        // Ids 1 and 2 select the onBackClick and onResend branches of _internalCallbackOnClick.
        verifyClickListener = new CallbackClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of 0x31, 0x32 and 0x34, so a full bind recomputes all three values and
            // attaches the click listeners.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // 0x8 from setEventListener counts as pending even though no view update reads it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; a wrong type for a known id fails at the cast.
        if (com.galrato.module.settings.BR.eventListener == variableId) {
            setEventListener((com.galrato.module.settings.ui.account.login.LoginVerifyFragment.LoginVerifyClickHandler) variable);
        } else if (com.galrato.module.settings.BR.viewModel == variableId) {
            setViewModel((com.galrato.module.settings.viewmodel.LoginPwdViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEventListener(@Nullable LoginVerifyFragment.LoginVerifyClickHandler Listener) {
        this.eventListener = Listener;
        synchronized (this) {
            // 0x8 is outside every mask in executeBindings (0x37, 0x31, 0x32, 0x34, 0x20) because
            // clicks read eventListener only when they fire.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.galrato.module.settings.BR.eventListener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LoginPwdViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x10 is inside 0x31, 0x32 and 0x34, so a new view model re-reads and re-registers
            // all three LiveData fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.galrato.module.settings.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to one bit: 0 to 0x1, 1 to 0x2, 2 to 0x4; a handler returns true, which
        // schedules a rebind, only for fieldId BR.all.
        switch (localFieldId) {
            case 0:
                return onCountDownSecondChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1:
                return onPhoneNumberChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onCountDownStatusChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onCountDownSecondChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> CountDownSecondGetValue, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onPhoneNumberChanged(androidx.lifecycle.MutableLiveData<java.lang.String> PhoneNumberGetValue, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onCountDownStatusChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> CountDownStatusGetValue, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // 2 is the resend button and 1 the back icon; a null listener makes the click do nothing.
        switch (sourceId) {
            case 2: {
                // eventListener
                com.galrato.module.settings.ui.account.login.LoginVerifyFragment.LoginVerifyClickHandler eventListenerOnResendandroidViewViewcallbackArg0 = eventListener;


                // eventListener != null
                boolean eventListenerOnResendandroidViewViewcallbackArg0JavaLangObjectNull = false;


                eventListenerOnResendandroidViewViewcallbackArg0JavaLangObjectNull = (eventListenerOnResendandroidViewViewcallbackArg0) != (null);
                if (eventListenerOnResendandroidViewViewcallbackArg0JavaLangObjectNull) {


                    eventListenerOnResendandroidViewViewcallbackArg0.onResend(callbackArg_0);
                }
                break;
            }
            case 1: {
                // eventListener
                com.galrato.module.settings.ui.account.login.LoginVerifyFragment.LoginVerifyClickHandler eventListenerOnBackClickandroidViewViewcallbackArg0 = eventListener;


                // eventListener != null
                boolean eventListenerOnBackClickandroidViewViewcallbackArg0JavaLangObjectNull = false;


                eventListenerOnBackClickandroidViewViewcallbackArg0JavaLangObjectNull = (eventListenerOnBackClickandroidViewViewcallbackArg0) != (null);
                if (eventListenerOnBackClickandroidViewViewcallbackArg0JavaLangObjectNull) {


                    eventListenerOnBackClickandroidViewViewcallbackArg0.onBackClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing under the lock keeps bits that arrive during this pass for a
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field com.galrato.module.settings.viewmodel.LoginPwdViewModel.countDownSecond
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCountDownSecond = null;
        // viewModel.countdownSeconds.getValue()
        java.lang.Integer viewModelCountDownSecondGetValue = null;
        // field com.galrato.module.settings.viewmodel.LoginPwdViewModel.phoneNumber
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
        // viewModel.phone.getValue()
        java.lang.String viewModelPhoneNumberGetValue = null;
        // field com.galrato.module.settings.viewmodel.LoginPwdViewModel.countDownStatus
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCountDownStatus = null;
        // viewModel.countdownStep.getValue()
        java.lang.Integer viewModelCountDownStatusGetValue = null;
        // androidx.databinding.ViewDataBinding.safeUnbox(viewModelCountDownStatusGetValue)
        int viewModelCountDownStatusGetValueSafeUnbox = 0;
        // viewModel.countdownStep.getValue() != 10
        boolean viewModelCountDownStatusGetValueInt10 = false;
        // tvVerifyReget.getResources().getString(R.string.set_verify_code_reget_count, viewModel.countdownSeconds.getValue())
        java.lang.String tvVerifyRegetText = null;
        // tvVerifyHint.getResources().getString(R.string.set_verify_send_already, viewModel.phone.getValue())
        java.lang.String tvVerifyHintText = null;
        // viewModel.countdownStep.getValue() != 10 ? View.VISIBLE : View.GONE
        int btnRegetVerifyVisibility = 0;
        // viewModel.countdownStep.getValue() != 10 ? View.GONE : View.VISIBLE
        int tvVerifyRegetVisibility = 0;
        // viewModel
        com.galrato.module.settings.viewmodel.LoginPwdViewModel viewModel = this.viewModel;

        // 0x37 is the union of the three value masks; when none matches, no LiveData is read or
        // re-registered.
        if ((dirtyFlags & 0x37L) != 0) {


            // 0x31 is seconds, view model or full bind. Example: a countdownSeconds update sets
            // only 0x1, so the phone and step blocks are skipped and only tvVerifyReget's text is
            // rewritten.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.countdownSeconds
                    viewModelCountDownSecond = viewModel.countdownSeconds;
                }
                // Passing null when there is no view model drops observation of the previous
                // model's LiveData.
                updateLiveDataRegistration(0, viewModelCountDownSecond);


                if (viewModelCountDownSecond != null) {
                    // read viewModel.countdownSeconds.getValue()
                    viewModelCountDownSecondGetValue = viewModelCountDownSecond.getValue();
                }


                // read tvVerifyReget.getResources().getString(R.string.set_verify_code_reget_count, viewModel.countdownSeconds.getValue())
                tvVerifyRegetText = this.tvVerifyReget.getResources().getString(R.string.set_verify_code_reget_count, viewModelCountDownSecondGetValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhoneNumber = viewModel.phone;
                }
                // Slot 1 re-registers on phone; a later phone change sets 0x2 and redraws only the
                // hint.
                updateLiveDataRegistration(1, viewModelPhoneNumber);


                if (viewModelPhoneNumber != null) {
                    // read viewModel.phone.getValue()
                    viewModelPhoneNumberGetValue = viewModelPhoneNumber.getValue();
                }


                // read tvVerifyHint.getResources().getString(R.string.set_verify_send_already, viewModel.phone.getValue())
                tvVerifyHintText = this.tvVerifyHint.getResources().getString(R.string.set_verify_send_already, viewModelPhoneNumberGetValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.countdownStep
                    viewModelCountDownStatus = viewModel.countdownStep;
                }
                // Slot 2 re-registers on countdownStep; a change sets 0x4 and redraws only the two
                // visibilities.
                updateLiveDataRegistration(2, viewModelCountDownStatus);


                if (viewModelCountDownStatus != null) {
                    // read viewModel.countdownStep.getValue()
                    viewModelCountDownStatusGetValue = viewModelCountDownStatus.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelCountDownStatusGetValue)
                viewModelCountDownStatusGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCountDownStatusGetValue);
                // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModelCountDownStatusGetValue)) != (10)
                viewModelCountDownStatusGetValueInt10 = (viewModelCountDownStatusGetValueSafeUnbox) != (10);
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModelCountDownStatusGetValueInt10) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModelCountDownStatusGetValueInt10) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }


                // read viewModelCountDownStatusGetValueInt10 ? View.VISIBLE : View.GONE
                btnRegetVerifyVisibility = ((viewModelCountDownStatusGetValueInt10) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModelCountDownStatusGetValueInt10 ? View.GONE : View.VISIBLE
                tvVerifyRegetVisibility = ((viewModelCountDownStatusGetValueInt10) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Full bind only, so the two click listeners are attached once per invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.btnRegetVerify, this.verifyClickListener);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivBack, this.backClickListener);
        }
        // Both visibilities come from the same test, so exactly one of the resend button and the
        // countdown text is visible after this runs.
        if ((dirtyFlags & 0x34L) != 0) {

            this.btnRegetVerify.setVisibility(btnRegetVerifyVisibility);
            this.tvVerifyReget.setVisibility(tvVerifyRegetVisibility);
        }
        // Written only when phone, view model or full-bind bits are set, so a countdown tick
        // leaves the hint alone.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVerifyHint, tvVerifyHintText);
        }
        // Rewritten on each countdownSeconds change, which is the only value feeding this text.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVerifyReget, tvVerifyRegetText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.countdownSeconds
        flag 1 (0x2L): viewModel.phone
        flag 2 (0x4L): viewModel.countdownStep
        flag 3 (0x8L): eventListener
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModelCountDownStatusGetValue) != 10 ? View.GONE : View.VISIBLE
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModelCountDownStatusGetValue) != 10 ? View.GONE : View.VISIBLE
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModelCountDownStatusGetValue) != 10 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(viewModelCountDownStatusGetValue) != 10 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
