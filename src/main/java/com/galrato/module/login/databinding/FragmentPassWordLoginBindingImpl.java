/*
 * Binds the password login screen in both directions. In the model-to-view direction, the mobile
 * and password LiveData of PasswordLoginViewModel (slots 0 and 1) are observed. Their emissions
 * set dirty bits, and executeBindings writes the values into tvPhone and etLoginPassword. In the
 * view-to-model direction, text watchers call the two InverseBindingListeners, which copy the
 * current text back into the same LiveData. Clicks on three views are sent through
 * BindingClickListener ids to onBindingClick, which calls the handler or the view model's login.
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
 * The ClickCallback interface lets the three click listeners share one dispatch method, keyed by
 * source id.
 */
public class FragmentPassWordLoginBindingImpl extends FragmentPassWordLoginBinding implements callback.BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_title and the divider view carry no expressions and are placed at fixed indices 6 and
        // 7 of the bindings array.
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.view, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etLoginpasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each edit of etLoginPassword and pushes the text into viewModel.password. The
        // edit is dropped when there is no view model or no password LiveData.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            java.lang.String etLoginPasswordAndroidTextInt = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLoginPassword);
            // viewModel
            com.galrato.module.login.viewmodel.PasswordLoginViewModel viewModel = mViewModel;

            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPassword = viewModel.password;

                viewModelJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Setting the LiveData sets bit 0x2 and later writes the same text back
                    // through TextViewBindingAdapter.setText. That adapter leaves the view alone
                    // when the text already matches, which stops the round trip from looping.
                    viewModelPassword.setValue(((java.lang.String) etLoginPasswordAndroidTextInt));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirrors the password listener for tvPhone, copying its text into viewModel.mobile. This
        // only fires if tvPhone's text is changed, since the view is shown as a TextView.
        @Override
        public void onChange() {
            // Inverse of viewModel.mobile.getValue()
            java.lang.String tvPhoneAndroidTextInt = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvPhone);
            // viewModel
            com.galrato.module.login.viewmodel.PasswordLoginViewModel viewModel = mViewModel;

            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mobile
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMobile = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelMobile = viewModel.mobile;

                viewModelJavaLangObjectNull = (viewModelMobile) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelMobile.setValue(((java.lang.String) tvPhoneAndroidTextInt));
                }
            }
        }
    };
    /**
     * Bits: 0x1 mobile changed, 0x2 password changed, 0x4 listener set, 0x8 view model set, 0x10
     * full invalidation. The all-ones start is replaced with 0x10 by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public FragmentPassWordLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 8 covers the root at index 0 and the seven views at indices 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPassWordLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves the observer slots 0 (mobile) and 1 (password).
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            );
        this.etLoginPassword.setTag(null);
        this.ivLoginSeepass.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvForgetPwd.setTag(null);
        this.tvPhone.setTag(null);
        this.tvPwdLogin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new callback.BindingClickListener(this, 2);
        // Ids map as 1 to ivLoginSeepass, 2 to tvForgetPwd and 3 to tvPwdLogin in executeBindings.
        // onBindingClick must keep the same pairing.
        mCallback3 = new callback.BindingClickListener(this, 3);
        mCallback1 = new callback.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation replaces all pending bits. It is the only bit that attaches
                // the text watchers and the click callbacks.
                mDirtyFlags = 0x10L;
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
        // The click handler is registered under BR.eventListener. An unknown id returns false so
        // the caller can report it.
        if (BR.eventListener == variableId) {
            setListener((com.galrato.module.login.ui.login.PasswordLoginFragment.PasswordClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.login.viewmodel.PasswordLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.galrato.module.login.ui.login.PasswordLoginFragment.PasswordClickHandler EventListener) {
        this.mListener = EventListener;
        synchronized(this) {
            // Bit 0x4 is not in any executeBindings mask, so a new handler changes no views and is
            // simply read on the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.login.viewmodel.PasswordLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both value masks (0x19, 0x1a). Swapping the view model therefore
            // re-registers both LiveData observers and rewrites both texts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number selects the dirty bit. Returning true asks the framework to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurAccount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurAccount, int fieldId) {
        // Only the BR._all id, which LiveData emissions use, marks the field dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock. A change arriving during this pass
            // sets new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCurAccountGetValue = null;
        java.lang.String viewModelPasswordGetValue = null;
        com.galrato.module.login.viewmodel.PasswordLoginViewModel viewModel = mViewModel;

        // 0x1b is the union of 0x19 and 0x1a. If only the listener bit 0x4 is set, the block is
        // skipped.
        if ((dirtyFlags & 0x1bL) != 0) {

                if ((dirtyFlags & 0x19L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCurAccount = null;

                        if (viewModel != null) {
                            // read viewModel.curAccount
                            viewModelCurAccount = viewModel.mobile;
                        }
                        // Points slot 0 at the current view model's mobile LiveData, or
                        // unregisters it when there is no view model, so stale objects stop
                        // triggering rebinds.
                        updateLiveDataRegistration(0, viewModelCurAccount);

                        if (viewModelCurAccount != null) {
                            // read viewModel.curAccount.getValue()
                            viewModelCurAccountGetValue = viewModelCurAccount.getValue();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;

                        if (viewModel != null) {
                            // read viewModel.password
                            viewModelPassword = viewModel.password;
                        }
                        updateLiveDataRegistration(1, viewModelPassword);

                        if (viewModelPassword != null) {
                            // read viewModel.password.getValue()
                            viewModelPasswordGetValue = viewModelPassword.getValue();
                        }
                }
        }
        // With no view model, the value stays null and the password field is set with null text.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLoginPassword, viewModelPasswordGetValue);
        }
        // The watchers and click callbacks never change, so they are attached once on full
        // invalidation. Attaching them again on every pass would stack duplicate watchers.
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the after-change slot is given, so each edit calls the inverse listener and
            // nothing else.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLoginPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLoginpasswordandroidTextAttrChanged);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivLoginSeepass, mCallback1);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.tvForgetPwd, mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvPhoneandroidTextAttrChanged);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.tvPwdLogin, mCallback3);
        }
        // 0x19 is 0x10, 0x8 and 0x1 together. For example, a mobile emission alone rewrites
        // tvPhone but leaves the password field as it is.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, viewModelCurAccountGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onBindingClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.galrato.module.login.ui.login.PasswordLoginFragment.PasswordClickHandler listener = mListener;
        // viewModel
        com.galrato.module.login.viewmodel.PasswordLoginViewModel viewModel = mViewModel;

        // Ids 1 and 2 go to the click handler and id 3 goes to the view model. Each path checks
        // its own target for null, so one can run while the other is unset.
        switch(sourceId) {
            case 2: {
                if (listener != null) {
                    listener.onForgotPasswordClick();
                }
                break;
            }
            case 1: {
                if (listener != null) {
                    listener.togglePasswordVisibility();
                }
                break;
            }
            // The login click on tvPwdLogin calls viewModel.login directly rather than the
            // handler. Clicks do nothing until a view model is set.
            case 3: {
                if (viewModel != null) {
                    viewModel.login();
                }
                break;
            }
        }
    }

}
