/*
 * Turns view model state into the verify screen's views and routes clicks back out to the
 * navigation handler. Three LiveData fields of VerifyLoginViewModel (countdownSeconds, phone,
 * progress) are observed in slots 0 to 2. Their change callbacks and the two setters only OR bits
 * into mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the lock, recomputes only the values whose bits are set, and re-registers the LiveData
 * observers. Clicks go through two BindingClickListener instances to onBindingClick, which
 * dispatches on the source id.
 */
package com.galrato.module.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.login.BR;
import com.galrato.module.login.R;

/**
 * The ClickCallback interface lets one onBindingClick method serve both click listeners; each
 * listener carries its own source id.
 */
public class FragmentInputVerifyLoginBindingImpl extends FragmentInputVerifyLoginBinding implements callback.BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps two views with no binding expressions to fixed indices in the bindings array. Here
        // tv_title goes to 5 and vciv_code to 6; the expression-bound views take indices 0 to 4.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.vciv_code, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Starts with every bit set; the constructor then calls invalidateAll, which replaces this
     * with 0x20. Bits: 0x1 countdownSeconds changed, 0x2 phone changed, 0x4 progress changed, 0x8
     * listener set, 0x10 view model set, 0x20 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public FragmentInputVerifyLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 7 covers indices 0 to 6: the root layout plus the six views passed to
        // the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentInputVerifyLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 reserves the LiveData observer slots 0, 1 and 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.galrato.library.widget.verificationcode.VerificationCodeInputView) bindings[6]
            );
        // Clears the tag on each expression-bound view once it has been mapped into the bindings
        // array.
        this.btnRegetVerify.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSendAlready.setTag(null);
        this.tvVerifyReget.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new callback.BindingClickListener(this, 2);
        // Source id 1 is wired to ivBack and id 2 to btnRegetVerify in executeBindings.
        // onBindingClick must use the same pairing.
        mCallback1 = new callback.BindingClickListener(this, 1);
        // Forces the first executeBindings to compute every value and to attach both click
        // callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier pending bits are replaced by the single
                // full-invalidation bit. That bit appears in every mask tested in executeBindings.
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
        // The verify listener is registered under the BR.eventListener id, not under a name
        // matching its setter. Returning false tells the caller that this binding has no variable
        // with the given id.
        if (BR.eventListener == variableId) {
            setVerifyListener((com.galrato.module.login.ui.login.InputVerifyLoginFragment.VerifyNavHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.login.viewmodel.VerifyLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVerifyListener(@Nullable com.galrato.module.login.ui.login.InputVerifyLoginFragment.VerifyNavHandler EventListener) {
        this.mVerifyListener = EventListener;
        synchronized(this) {
            // Bit 0x8 appears in none of the masks in executeBindings, so setting the listener
            // updates no views. The new handler is simply read by the next click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.login.viewmodel.VerifyLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 appears in all three value masks (0x31, 0x32, 0x34). Replacing the view
            // model therefore recomputes every text and visibility and re-points every LiveData
            // observer.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData emits. The slot number picks which dirty bit to set,
        // and returning true makes the framework schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCountDownSecond((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelCurAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCountDownStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCountDownSecond(androidx.lifecycle.MutableLiveData<Integer> ViewModelCountDownSecond, int fieldId) {
        // LiveData changes arrive with the field id BR._all. Any other id is ignored and returns
        // false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurAccount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurAccount, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots the bits and clears them under the same lock the setters use. A change
            // that arrives while bindings are running sets fresh bits and is handled by the next
            // pass, not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrato.module.login.viewmodel.VerifyLoginViewModel viewModel = mViewModel;
        java.lang.String viewModelCountDownSecondGetValueViewTvVerifyRegetAndroidStringLoginVerifyCodeRegetCount = null;
        java.lang.String viewModelCurAccountValueViewTvSendAlreadyResourcesGetString = null;
        int viewModelCountDownStatusGetValueViewBtnRegetVerifyAndroidVISIBLEViewBtnRegetVerifyAndroidGONE = 0;
        int viewModelCountDownStatusGetValueViewTvVerifyRegetAndroidVISIBLEViewTvVerifyRegetAndroidGONE = 0;

        // 0x37 is the union of the three value masks below. If only the listener bit 0x8 is set,
        // the whole block is skipped.
        if ((dirtyFlags & 0x37L) != 0) {

                // 0x31 is 0x20, 0x10 and 0x1 together. For example, a countdownSeconds emission
                // sets only 0x1 and recomputes just this text, not the phone text or the
                // visibilities.
                if ((dirtyFlags & 0x31L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCountDownSecond = null;
                        java.lang.Integer viewModelCountDownSecondGetValue = null;

                        if (viewModel != null) {
                            // read viewModel.countDownSecond
                            viewModelCountDownSecond = viewModel.countdownSeconds;
                        }
                        // Re-pointing slot 0 at the current view model's LiveData keeps the
                        // observer on the right object after a view model swap. Passing null
                        // removes the slot's observer.
                        updateLiveDataRegistration(0, viewModelCountDownSecond);

                        if (viewModelCountDownSecond != null) {
                            // read viewModel.countDownSecond.getValue()
                            viewModelCountDownSecondGetValue = viewModelCountDownSecond.getValue();
                        }
                        // The Integer is passed to getString even when it is null, which happens
                        // with no view model or no value yet.
                        viewModelCountDownSecondGetValueViewTvVerifyRegetAndroidStringLoginVerifyCodeRegetCount = this.tvVerifyReget.getResources().getString(R.string.login_verify_code_reget_count, viewModelCountDownSecondGetValue);
                }
                // 0x32 is 0x20, 0x10 and 0x2 together. This text depends only on the phone
                // LiveData in slot 1.
                if ((dirtyFlags & 0x32L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCurAccount = null;
                        java.lang.String viewModelCurAccountGetValue = null;

                        if (viewModel != null) {
                            // read viewModel.curAccount
                            viewModelCurAccount = viewModel.phone;
                        }
                        // Observes viewModel.phone in slot 1, so an emission there sets bit 0x2.
                        updateLiveDataRegistration(1, viewModelCurAccount);

                        if (viewModelCurAccount != null) {
                            // read viewModel.curAccount.getValue()
                            viewModelCurAccountGetValue = viewModelCurAccount.getValue();
                        }
                        // The resulting string is applied to tvSendAlready further down, under the
                        // same 0x32 mask.
                        viewModelCurAccountValueViewTvSendAlreadyResourcesGetString = this.tvSendAlready.getResources().getString(R.string.login_verify_send_already, viewModelCurAccountGetValue);
                }
                // 0x34 is 0x20, 0x10 and 0x4 together. Both visibilities depend only on the
                // progress LiveData in slot 2.
                if ((dirtyFlags & 0x34L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCountDownStatus = null;

                        if (viewModel != null) {
                            // read viewModel.countDownStatus
                            viewModelCountDownStatus = viewModel.progress;
                        }
                        // Observes viewModel.progress in slot 2, so an emission there sets bit
                        // 0x4.
                        updateLiveDataRegistration(2, viewModelCountDownStatus);

                        // read viewModel.countDownStatus.getValue()
                        int viewModelCountDownStatusGetValue = ViewDataBinding.safeUnbox(viewModelCountDownStatus != null ? viewModelCountDownStatus.getValue() : null);
                        // safeUnbox turns a null value into 0. With no view model or no progress
                        // value, the status is 0, so btnRegetVerify is VISIBLE and tvVerifyReget
                        // is GONE.
                        boolean countDownStatusNotTen = viewModelCountDownStatusGetValue != 10;
                        boolean countDownStatusIsTen = viewModelCountDownStatusGetValue == 10;

                        if (countDownStatusNotTen) {
                            dirtyFlags |= 0x200L;
                        }
                        else {
                            dirtyFlags |= 0x100L;
                        }
                        if (countDownStatusIsTen) {
                            dirtyFlags |= 0x80L;
                        }
                        else {
                            dirtyFlags |= 0x40L;
                        }

                        // the resend button shows while the status is not 10, the countdown text while it is 10
                        viewModelCountDownStatusGetValueViewBtnRegetVerifyAndroidVISIBLEViewBtnRegetVerifyAndroidGONE = countDownStatusNotTen ? View.VISIBLE : View.GONE;
                        viewModelCountDownStatusGetValueViewTvVerifyRegetAndroidVISIBLEViewTvVerifyRegetAndroidGONE = countDownStatusIsTen ? View.VISIBLE : View.GONE;
                }
        }
        // The click callbacks are final and never change, so they are attached only on full
        // invalidation: once after construction and again after any invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.btnRegetVerify, mCallback2);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivBack, mCallback1);
        }
        // Uses the same mask as the computation above. The locals are then guaranteed to hold
        // fresh values and not their defaults of 0, which equals View.VISIBLE.
        if ((dirtyFlags & 0x34L) != 0) {

            this.btnRegetVerify.setVisibility(viewModelCountDownStatusGetValueViewBtnRegetVerifyAndroidVISIBLEViewBtnRegetVerifyAndroidGONE);
            this.tvVerifyReget.setVisibility(viewModelCountDownStatusGetValueViewTvVerifyRegetAndroidVISIBLEViewTvVerifyRegetAndroidGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSendAlready, viewModelCurAccountValueViewTvSendAlreadyResourcesGetString);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVerifyReget, viewModelCountDownSecondGetValueViewTvVerifyRegetAndroidStringLoginVerifyCodeRegetCount);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onBindingClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.galrato.module.login.ui.login.InputVerifyLoginFragment.VerifyNavHandler VerifyListener = mVerifyListener;
        // Reads the handler into a local once, so a concurrent setVerifyListener cannot make it
        // null between the check and the call.
        boolean verifyListenerJavaLangObjectNull = false;


        verifyListenerJavaLangObjectNull = (VerifyListener) != (null);
        if (verifyListenerJavaLangObjectNull) {
            // VerifyListener != null
            switch(sourceId) {
                // Id 2 belongs to btnRegetVerify, and the click is reported as submit together
                // with the clicked view.
                case 2: {


                    VerifyListener.submit(callbackArg_0);
                    break;
                }
                // Id 1 belongs to ivBack, and the click is reported as goBack. Any other id falls
                // through silently.
                case 1: {


                    VerifyListener.goBack(callbackArg_0);
                    break;
                }
            }
        }
    }

}
