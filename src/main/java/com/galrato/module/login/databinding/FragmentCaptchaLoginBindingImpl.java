/*
 * Binds the captcha-login fragment's layout to a CaptchaLoginFragmentViewModel. countdownText
 * shows either a retry label or a formatted countdown, depending on viewModel.countdownSeconds.
 * The binding observes that LiveData in slot 0; each change returns through onFieldChange, sets
 * bit 0x1 and leads to executeBindings. executeBindings picks the label by whether the unboxed
 * value is 0. A click on countdownText goes through onClick to viewModel.requestCaptcha.
 */
package com.galrato.module.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.module.login.BR;
import com.galrato.module.login.viewmodel.CaptchaLoginFragmentViewModel;

public class FragmentCaptchaLoginBindingImpl extends FragmentCaptchaLoginBinding implements callback.BindingClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 hold id-only views. Slot 0 is the root and slot 1 is countdownText, the
        // only view with bindings.
        sViewsWithIds.put(com.galrato.module.login.R.id.tv_title, 2);
        sViewsWithIds.put(com.galrato.module.login.R.id.tv_phone, 3);
        sViewsWithIds.put(com.galrato.module.login.R.id.vcv_input_code, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public FragmentCaptchaLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCaptchaLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.galrato.basemodule.ui.view.CaptchaCodeView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and countdownText carry binding markers to clear; the other views are
        // found by id.
        this.countdownText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new callback.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both masks executeBindings uses (0xd and 0x8), so this bit alone
                // refreshes the text and attaches the click listener.
                mDirtyFlags = 0x8L;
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
            setEventListener((com.galrato.module.login.ui.login.CaptchaLoginFragment.FinishHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CaptchaLoginFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEventListener(@Nullable com.galrato.module.login.ui.login.CaptchaLoginFragment.FinishHandler EventListener) {
        // Unlike setViewModel, this sets no dirty bit and requests no rebind, since neither
        // executeBindings nor onClick reads mEventListener.
        this.mEventListener = EventListener;
    }
    @Override
    public void setViewModel(@Nullable CaptchaLoginFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of mask 0xd, so a new view model moves the observation to its
            // countdownSeconds and recomputes the text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCountDownSecondChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onCountDownSecondChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCountDownSecond, int fieldId) {
        // Only a BR.all change marks the field dirty.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer ViewModelCountDownSecondGetValue = null;
        java.lang.String javaLangStringStringLoginVerifyCodeRegetCount = null;
        java.lang.String javaLangStringStringLoginVerifyCodeReget = null;
        boolean androidDatabindingDynamicUtilSafeUnboxViewModelCountDownSecond0Boolean = false;
        com.galrato.module.login.viewmodel.CaptchaLoginFragmentViewModel ViewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> ViewModelCountDownSecond = null;

        // 0xd is 0x8 | 0x4 | 0x1: a full refresh, a new view model or a countdownSeconds change.
        if ((dirtyFlags & 0xdL) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.countdownSeconds
                    ViewModelCountDownSecond = ViewModel.countdownSeconds;
                }
                // Called even with null, so a missing view model or LiveData drops the old
                // observation in slot 0.
                updateLiveDataRegistration(0, ViewModelCountDownSecond);


                if (ViewModelCountDownSecond != null) {
                    // read ViewModel.countdownSeconds.getValue()
                    ViewModelCountDownSecondGetValue = ViewModelCountDownSecond.getValue();
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.countdownSeconds.getValue()) == 0
            androidDatabindingDynamicUtilSafeUnboxViewModelCountDownSecond0Boolean = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelCountDownSecondGetValue) == 0;
            // safeUnbox turns a null value into 0, so a missing view model or value shows the
            // retry label. The choice goes into bit 0x20 (zero) or 0x10 (non-zero) of the local
            // copy only; these bits never reach mDirtyFlags.
            if((dirtyFlags & 0xdL) != 0) {
                if(androidDatabindingDynamicUtilSafeUnboxViewModelCountDownSecond0Boolean) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        // The formatted string is built only when the value is non-zero. For example,
        // countdownSeconds 42 sets 0x10, and login_verify_code_reget_count is formatted with 42 as
        // its argument.
        if ((dirtyFlags & 0x10L) != 0) {

            javaLangStringStringLoginVerifyCodeRegetCount = this.countdownText.getResources().getString(com.galrato.module.login.R.string.login_verify_code_reget_count, ViewModelCountDownSecondGetValue);
        }
        // Picks the plain login_verify_code_reget string when the value is 0, and otherwise the
        // count string built above.
        if ((dirtyFlags & 0xdL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.countdownSeconds.getValue()) == 0 ? R.string.login_verify_code_reget : R.string.login_verify_code_reget_count
                javaLangStringStringLoginVerifyCodeReget = ((androidDatabindingDynamicUtilSafeUnboxViewModelCountDownSecond0Boolean) ? (this.countdownText.getResources().getString(com.galrato.module.login.R.string.login_verify_code_reget)) : (javaLangStringStringLoginVerifyCodeRegetCount));
        }
        // The click listener depends on no variable, so only the full-refresh bit attaches it.
        if ((dirtyFlags & 0x8L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.countdownText, mCallback4);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countdownText, javaLangStringStringLoginVerifyCodeReget);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.galrato.module.login.viewmodel.CaptchaLoginFragmentViewModel viewModel = mViewModel;



        // A click with no view model set does nothing. This method doesn't check the countdown
        // value before calling requestCaptcha.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.requestCaptcha();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.countdownSeconds
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.countdownSeconds.getValue()) != 0
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.countdownSeconds.getValue()) == 0
    flag mapping end*/
}
