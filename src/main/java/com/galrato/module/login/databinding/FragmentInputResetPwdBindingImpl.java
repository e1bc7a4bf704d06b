/*
 * Binds the reset-password layout to a ResetPwdViewModel in both directions and forwards clicks to
 * the fragment's handler. Text typed into etPwd flows through the inverse listener into
 * viewModel.newPassword. In the other direction, executeBindings copies newPassword back into
 * etPwd and enables the complete button only when the value is non-empty. Setters and LiveData
 * changes set bits in mDirtyFlags and request a rebind, and executeBindings takes and clears those
 * bits and updates only the views they cover. Clicks on the back icon and the complete button
 * arrive through BindingClickListener with ids 1 and 2 and are routed to the handler read at click
 * time.
 */
package com.galrato.module.login.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrato.module.login.BR;
import com.galrato.module.login.R;

import callback.BindingClickListener;

public class FragmentInputResetPwdBindingImpl extends FragmentInputResetPwdBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached only by id, with no binding expression, take slots 4 to 7 of the
        // eight-entry array from mapBindings; slots 0 to 3 hold the root, ivBack, etPwd and
        // btnResetComplete.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_et_line, 5);
        sViewsWithIds.put(R.id.cb_pwd_visible, 6);
        sViewsWithIds.put(R.id.tv_agree_hint, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @Nullable
    private final android.view.View.OnClickListener mNextClickListener;
    @Nullable
    private final android.view.View.OnClickListener mBackClickListener;
    // listeners
    private InverseBindingListener etPwdTextAttrChanged = new InverseBindingListener() {
        // Runs after etPwd's text changes and writes that text into viewModel.newPassword. If the
        // view model or its LiveData is null, the typed text is dropped. Setting the LiveData
        // notifies the observer registered in executeBindings, which marks newPassword dirty
        // through onFieldChange.
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassword.getValue()
            //         is viewModel.newPassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etPwd);
            // localize variables for thread safety
            // viewModel.newPassword != null
            boolean viewModelNewPasswordJavaLangObjectNull = false;
            // viewModel.newPassword
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewPassword = null;
            // viewModel
            com.galrato.module.login.viewmodel.ResetPwdViewModel viewModel = mViewModel;



            viewModelNewPasswordJavaLangObjectNull = (viewModel) != (null);
            if (viewModelNewPasswordJavaLangObjectNull) {


                viewModelNewPassword = viewModel.newPassword;

                viewModelNewPasswordJavaLangObjectNull = (viewModelNewPassword) != (null);
                if (viewModelNewPasswordJavaLangObjectNull) {




                    viewModelNewPassword.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * The bits are 0x1 for the newPassword LiveData, 0x2 for the event listener, 0x4 for the view
     * model and 0x8 for full invalidation. Starting at -1 marks everything dirty until
     * invalidateAll in the constructor replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;


    public FragmentInputResetPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentInputResetPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, is reserved for viewModel.newPassword.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags the layout placed on the views this binding drives, now that they are
        // held in fields.
        this.btnResetComplete.setTag(null);
        this.etPwd.setTag(null);
        this.ivBack.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mNextClickListener = new BindingClickListener(this, 2);
        mBackClickListener = new BindingClickListener(this, 1);
        // Must come after both listeners exist, because the first pass under bit 0x8 attaches them
        // to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the value rather than OR-ing it in; 0x8 alone suffices because it
                // lies in both the 0xd value mask and the listener mask of executeBindings.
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
        // Returns false for any id other than eventListener or viewModel, so the caller knows the
        // variable was not taken; a value of the wrong type fails the cast.
        if (BR.eventListener == variableId) {
            setEventListener((com.galrato.module.login.ui.pwd.InputResetPwdFragment.InputPwdClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.login.viewmodel.ResetPwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable com.galrato.module.login.ui.pwd.InputResetPwdFragment.InputPwdClickHandler EventListener) {
        this.mEventListener = EventListener;
        synchronized(this) {
            // Bit 0x2 falls outside every mask in executeBindings, so this rebind changes no view;
            // the handler is only read when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.login.viewmodel.ResetPwdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in mask 0xd, so a new view model rebinds the password text and the button
            // state and moves the LiveData registration.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the newPassword LiveData registered in executeBindings; changes reported for
        // any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNewPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNewPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        // Only a whole-value change (BR._all) marks newPassword dirty and asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change made while views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelNewPasswordGetValue = null;
        boolean viewModelNewPasswordGetValueJavaLangStringIsEmptyUiViewBindingAdaptersViewGONE = false;
        com.galrato.module.login.viewmodel.ResetPwdViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewPassword = null;

        // 0xd combines newPassword, view model and full invalidation; a lone event-listener change
        // skips this block.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.newPassword
                    viewModelNewPassword = viewModel.newPassword;
                }
                // Passing null when the view model is missing removes the observer from any
                // previously registered LiveData.
                updateLiveDataRegistration(0, viewModelNewPassword);


                if (viewModelNewPassword != null) {
                    // read viewModel.newPassword.getValue()
                    ViewModelNewPasswordGetValue = viewModelNewPassword.getValue();
                }


                // read !TextUtils.isEmpty(viewModel.newPassword.getValue())
                viewModelNewPasswordGetValueJavaLangStringIsEmptyUiViewBindingAdaptersViewGONE = !TextUtils.isEmpty(ViewModelNewPasswordGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // TextUtils.isEmpty treats null like empty, so a value of null or "" disables the
            // button and "a" enables it.
            this.btnResetComplete.setEnabled(viewModelNewPasswordGetValueJavaLangStringIsEmptyUiViewBindingAdaptersViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, ViewModelNewPasswordGetValue);
        }
        // Only a full invalidation wires the click listeners and the text watcher, so they are
        // attached once rather than on every text change.
        if ((dirtyFlags & 0x8L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.btnResetComplete, mNextClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwd, null, null, null, etPwdTextAttrChanged);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivBack, mBackClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventListener
        com.galrato.module.login.ui.pwd.InputResetPwdFragment.InputPwdClickHandler eventListener = mEventListener;
        // eventListener != null
        boolean eventListenerJavaLangObjectNull = false;



        // The handler is read once per click. With no handler set both ids are ignored, and an id
        // other than 1 or 2 matches no case.
        switch(sourceId) {
            case 2: {
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.onNextClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.onBackClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
