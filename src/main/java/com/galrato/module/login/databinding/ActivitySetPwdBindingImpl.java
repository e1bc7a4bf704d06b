/*
 * Binds the set-password screen's layout to a SetNewPwdViewModel and a
 * SetPwdActivity.SetPwdClickHandler. Two-way text binding keeps passwordInput in step with
 * viewModel.password, and captchaInput in step with viewModel.confirmPassword. The inverse
 * listeners push typed text into the LiveData, and LiveData changes come back through
 * onFieldChange, which sets a bit in mDirtyFlags. executeBindings then takes and clears those bits
 * and rewrites only the views whose mask they hit. Clicks on backIcon and pwdLoginText arrive in
 * onClick and are forwarded to the handler.
 */
package com.galrato.module.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.module.login.BR;
import com.galrato.module.login.ui.SetPwdActivity;
import com.galrato.module.login.viewmodel.SetNewPwdViewModel;

public class ActivitySetPwdBindingImpl extends ActivitySetPwdBinding implements callback.BindingClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get slots 5 to 8, so mapBindings can
        // still place them in the bindings array. Slot 0 is the root and slots 1 to 4 hold the
        // views that carry bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galrato.module.login.R.id.tv_title, 5);
        sViewsWithIds.put(com.galrato.module.login.R.id.tv_phone, 6);
        sViewsWithIds.put(com.galrato.module.login.R.id.view, 7);
        sViewsWithIds.put(com.galrato.module.login.R.id.view2, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * mCallback7 is created with id 1 and attached to backIcon, and mCallback8 with id 2 and
     * attached to pwdLoginText. onClick tells them apart by that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener passwordAgainWatcher = new androidx.databinding.InverseBindingListener() {
        // Fires on captchaInput text changes once executeBindings has attached this watcher. It
        // copies the text into confirmPassword and does nothing when no view model or no
        // confirmPassword LiveData is set.
        @Override
        public void onChange() {
            // Inverse of ViewModel.confirmPassword.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(captchaInput);
            // Read into a local once, so the null check and the write below use the same view
            // model.
            com.galrato.module.login.viewmodel.SetNewPwdViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmPassword = viewModel.confirmPassword;
                if (viewModelConfirmPassword != null) {
                    // LiveData.setValue must run on the main thread, where TextWatcher callbacks
                    // run. While this binding observes the LiveData, the new value comes back
                    // through onFieldChange(1) and executeBindings.
                    viewModelConfirmPassword.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Works like passwordAgainWatcher, but for passwordInput and viewModel.password. For example,
     * typing "abc" sets password to "abc" and onFieldChange(0) sets bit 0x1. The next
     * executeBindings then reads "abc" under mask 0x19 and passes it to setText for passwordInput.
     */
    private androidx.databinding.InverseBindingListener passwordFirstWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.password.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            com.galrato.module.login.viewmodel.SetNewPwdViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = viewModel.password;
                if (viewModelPassword != null) {
                    viewModelPassword.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks root and fills a 9-slot array, which the private constructor unpacks into
     * typed views.
     */
    public ActivitySetPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySetPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots, matching ids 0 (password) and 1
        // (confirmPassword) used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            );
        // Clears the markers mapBindings used to locate the bound views, leaving each view's tag
        // free.
        this.captchaInput.setTag(null);
        this.passwordInput.setTag(null);
        this.backIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pwdLoginText.setTag(null);
        // Links this binding to root, so DataBindingUtil lookups on that view find it.
        setRootTag(root);
        // listeners
        mCallback8 = new callback.BindingClickListener(this, 2);
        mCallback7 = new callback.BindingClickListener(this, 1);
        // Both callbacks are built before this call, so they exist when the first executeBindings
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 lies inside every mask executeBindings checks
                // (0x19, 0x1a and 0x10), so this one bit refreshes everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the starting all-ones value, means a binding pass is
            // still owed. There are no included layouts to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id this layout doesn't declare, so the caller learns the
        // value was not applied.
        if (BR.eventListener == variableId) {
            setEventListener((SetPwdActivity.SetPwdClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((SetNewPwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEventListener(@Nullable SetPwdActivity.SetPwdClickHandler EventListener) {
        this.mEventListener = EventListener;
        synchronized(this) {
            // Bit 0x4 is in none of executeBindings' masks, so no view is rewritten. onClick reads
            // mEventListener at click time, so the new handler takes effect directly.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SetNewPwdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both 0x19 and 0x1a, so a new view model refreshes both texts and moves
            // both LiveData observations to its fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is viewModel.password
        // and 1 is viewModel.confirmPassword. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onPasswordFirstChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onPasswordAgainChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onPasswordFirstChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        // Only a BR.all change marks the field dirty. Returning true asks for a rebind.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Mirrors onPasswordFirstChanged for confirmPassword. Bit 0x2 is picked up only by mask 0x1a,
     * so only captchaInput's text is rewritten.
     */
    private boolean onPasswordAgainChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelConfirmPassword, int fieldId) {
        if (fieldId == BR.all) {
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
        // Copying and clearing the flags under the lock means a change arriving while views are
        // updated sets a fresh bit for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelPasswordGetValue = null;
        java.lang.String ViewModelConfirmPasswordGetValue = null;
        com.galrato.module.login.viewmodel.SetNewPwdViewModel ViewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelConfirmPassword = null;

        // 0x19 is 0x10 | 0x8 | 0x1: a full refresh, a new view model or a password change. For
        // example, flags 0x2 give 0x2 & 0x19 = 0, so password is neither read nor set.
        if ((dirtyFlags & 0x19L) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.password
                    ViewModelPassword = ViewModel.password;
                }
                // Runs even when the LiveData is null, so a removed view model or field also drops
                // the observation held in slot 0.
                updateLiveDataRegistration(0, ViewModelPassword);


                if (ViewModelPassword != null) {
                    // read ViewModel.password.getValue()
                    ViewModelPasswordGetValue = ViewModelPassword.getValue();
                }
        }
        // 0x1a is 0x10 | 0x8 | 0x2: a full refresh, a new view model or a confirmPassword change.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.confirmPassword
                    ViewModelConfirmPassword = ViewModel.confirmPassword;
                }
                updateLiveDataRegistration(1, ViewModelConfirmPassword);


                if (ViewModelConfirmPassword != null) {
                    // read ViewModel.confirmPassword.getValue()
                    ViewModelConfirmPasswordGetValue = ViewModelConfirmPassword.getValue();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null here comes from a missing view model, a missing field or a LiveData with no
            // value yet.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captchaInput, ViewModelConfirmPasswordGetValue);
        }
        // The watchers and click listeners depend on no variable, so only the full-refresh bit
        // attaches them: on the first pass and after each invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.captchaInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordAgainWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordFirstWatcher);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.backIcon, mCallback7);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.pwdLoginText, mCallback8);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // If the text differs, setText fires passwordFirstWatcher, which writes the same
            // string back. On the next pass the text already matches, so the adapter leaves the
            // view alone and the round trip ends.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, ViewModelPasswordGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to each BindingClickListener: 1 for backIcon and 2 for
        // pwdLoginText. With no event listener set, a click does nothing.
        switch(sourceId) {
            case 1: {
                // eventListener
                com.galrato.module.login.ui.SetPwdActivity.SetPwdClickHandler eventListener = mEventListener;
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;



                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.onBackClick();
                }
                break;
            }
            case 2: {
                // eventListener
                com.galrato.module.login.ui.SetPwdActivity.SetPwdClickHandler eventListener = mEventListener;
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;



                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.onPwdLoginClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.password
        flag 1 (0x2L): viewModel.confirmPassword
        flag 2 (0x4L): eventListener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
