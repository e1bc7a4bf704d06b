/*
 * Binds the forget-password layout to a ForgetPwdViewModel: three LiveData strings from the view
 * model fill two edit texts and one text view, and text typed into the two edit texts is written
 * back into two of those LiveData. Setting the view model, a LiveData change reported through
 * onFieldChange, or invalidateAll each raise a bit in mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits and refreshes only the views they cover. Clicks
 * on the clear icon, the get-code text and the next text go through BindingClickListener into
 * handleClick, which calls the view model by source id.
 */
package com.galrato.module.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.login.BR;
import com.galrato.module.login.R;

import callback.BindingClickListener;

/**
 * Implements BindingClickListener.Listener so the three click listeners built in the constructor
 * can all call back into the one handleClick method.
 */
public class ActivityPassWordForgetBindingImpl extends ActivityPassWordForgetBinding implements BindingClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_phone, 8);
        sViewsWithIds.put(R.id.view, 9);
        sViewsWithIds.put(R.id.view2, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityPassWordForgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree into an 11-slot array, and the private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPassWordForgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, one for each LiveData slot registered in
        // executeBindings: 0 is captcha, 1 is mobile and 2 is sendButtonText.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            );
        // Clears the tags the layout used to mark bound views during mapping, so they do not stay
        // on the views.
        this.captchaEditText.setTag(null);
        this.passwordEditText.setTag(null);
        this.clearImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.getCodeText.setTag(null);
        this.nextText.setTag(null);
        setRootTag(root);
        // The source ids must match the cases in handleClick. clearImage gets mCallback3 (id 1,
        // clearMobile), getCodeText gets mCallback1 (id 2, sendCode) and nextText gets mCallback2
        // (id 3, verifyCode).
        mCallback2 = new BindingClickListener(this, 3);
        mCallback3 = new BindingClickListener(this, 1);
        mCallback1 = new BindingClickListener(this, 2);
        // Runs last, after the callbacks exist, so the first executeBindings sees bit 0x20 and
        // wires the watchers and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 on its own is enough. Every mask in executeBindings (0x31, 0x32,
                // 0x34) includes it, and it also guards the one-time watcher and listener setup.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit counts as pending, including one set by a LiveData change that has
            // not yet been bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than these two returns false, which tells the caller that this layout has
        // no such variable.
        if (BR.eventListener == variableId) {
            setEventListener((com.galrato.module.login.ui.ForgetPwdActivity.ForgetPwdEventListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.login.viewmodel.ForgetPwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable com.galrato.module.login.ui.ForgetPwdActivity.ForgetPwdEventListener eventListener) {
        // Only stores the listener. It sets no dirty bit and asks for no rebind, because nothing
        // in executeBindings reads it.
        this.eventListener = eventListener;
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.login.viewmodel.ForgetPwdViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 is in all three read masks, so a new view model makes executeBindings
            // re-read and re-register all three LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and any other slot returns
        // false. A true result tells the framework to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onCaptchaCodeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onPhoneNumberChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onCaptchaStatusChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onCaptchaCodeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCaptcha, int fieldId) {
        // A LiveData change arrives as BR._all. Any other field id is ignored and returns false,
        // so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhoneNumberChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMobile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCaptchaStatusChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSendButtonText, int fieldId) {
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
            // Takes the bits and clears them under the lock. A change that arrives while the views
            // are being updated then raises fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelCaptchaGetValue = null;
        java.lang.String viewModelMobileGetValue = null;
        com.galrato.module.login.viewmodel.ForgetPwdViewModel viewModel = mViewModel;
        java.lang.String viewModelSendButtonTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCaptcha = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMobile = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSendButtonText = null;

        // For example, a captcha change sets 0x1: 0x1 & 0x31 is nonzero, but 0x1 & 0x32 and 0x1 &
        // 0x34 are zero, so only captchaEditText gets new text.
        if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelCaptcha = viewModel.captcha;
                }
                // Registering the current LiveData moves the observer onto a new view model's
                // LiveData. With no view model, null is passed and the slot watches nothing.
                updateLiveDataRegistration(0, viewModelCaptcha);
                if (viewModelCaptcha != null) {
                    // The value stays null when the view model or its LiveData is missing, and the
                    // view is then given null text.
                    viewModelCaptchaGetValue = viewModelCaptcha.getValue();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelMobile = viewModel.mobile;
                }
                updateLiveDataRegistration(1, viewModelMobile);
                if (viewModelMobile != null) {
                    viewModelMobileGetValue = viewModelMobile.getValue();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelSendButtonText = viewModel.sendButtonText;
                }
                updateLiveDataRegistration(2, viewModelSendButtonText);
                if (viewModelSendButtonText != null) {
                    viewModelSendButtonTextGetValue = viewModelSendButtonText.getValue();
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captchaEditText, viewModelCaptchaGetValue);
        }
        // Runs only on a full rebind, that is, after invalidateAll. The watchers and click
        // listeners do not depend on the view model, so setting them once is enough.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.captchaEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, captchaEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordEditTextandroidTextAttrChanged);
            BindingAdapters.setClickListener(this.clearImage, mCallback3);
            BindingAdapters.setClickListener(this.getCodeText, mCallback1);
            BindingAdapters.setClickListener(this.nextText, mCallback2);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // passwordEditText shows the view model's mobile value, the same LiveData its text
            // watcher writes back into.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, viewModelMobileGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.getCodeText, viewModelSendButtonTextGetValue);
        }
    }

    // Dispatches clicks by the source id the click listener was created with.
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read once per click. With no view model a click does nothing, and a
        // source id outside 1 to 3 matches no case.
        com.galrato.module.login.viewmodel.ForgetPwdViewModel viewModel = mViewModel;
        switch(sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.clearMobile();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.sendCode();
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.verifyCode();
                }
                break;
            }
        }
    }

    /**
     * Two-way binding: every text change writes the text into the captcha LiveData. That change
     * raises bit 0x1 and leads to a setText back into the same field, which TextViewBindingAdapter
     * skips when the text is unchanged.
     */
    private InverseBindingListener captchaEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(captchaEditText);
            boolean viewModelCaptchaJavaLangObjectNull = false;
            boolean viewModelJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCaptcha = null;
            com.galrato.module.login.viewmodel.ForgetPwdViewModel viewModel = mViewModel;

            // The typed text is dropped when there is no view model or its captcha LiveData is
            // null.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelCaptcha = viewModel.captcha;
                viewModelCaptchaJavaLangObjectNull = (viewModelCaptcha) != (null);
                if (viewModelCaptchaJavaLangObjectNull) {
                    viewModelCaptcha.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Works the same way as the captcha listener, but copies passwordEditText's text into the view
     * model's mobile LiveData.
     */
    private InverseBindingListener passwordEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEditText);
            boolean viewModelMobileJavaLangObjectNull = false;
            boolean viewModelJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMobile = null;
            com.galrato.module.login.viewmodel.ForgetPwdViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelMobile = viewModel.mobile;
                viewModelMobileJavaLangObjectNull = (viewModelMobile) != (null);
                if (viewModelMobileJavaLangObjectNull) {
                    viewModelMobile.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    // Dirty bits: 0x1 captcha, 0x2 mobile, 0x4 sendButtonText, 0x10 viewModel, 0x20 full rebind.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
