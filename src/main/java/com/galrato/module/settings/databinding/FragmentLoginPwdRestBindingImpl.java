/*
 * Binds the password-reset layout to a LoginPwdViewModel and a click handler. The view hierarchy
 * is scanned once into an indexed array, and the constructor hands those views to the base class.
 * Setters and the newPassword observer OR bits into mDirtyFlags under the object lock.
 * executeBindings takes and clears those bits, writes the password into the EditText and enables
 * the confirm button only while that text is non-empty. Typing flows back through
 * passwordInverseListener into newPassword, so the field is two-way, and the two clicks are routed
 * by source id to the handler.
 */
package com.galrato.module.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrato.module.settings.BR;
import com.galrato.module.settings.R;
import com.galrato.module.settings.ui.account.login.LoginPwdRestFragment;
import com.galrato.module.settings.viewmodel.LoginPwdViewModel;

import callback.CallbackClickListener;

/**
 * Implementing ClickCallback lets both CallbackClickListener instances call back into
 * _internalCallbackOnClick with the source id they were built with.
 */
public class FragmentLoginPwdRestBindingImpl extends FragmentLoginPwdRestBinding implements CallbackClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have ids but no binding expression; each number is the view's slot in the
        // bindings array and must match the casts in the private constructor.
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_input_title, 5);
        sViewsWithIds.put(R.id.iv_et_line, 6);
        sViewsWithIds.put(R.id.cb_pwd_visible, 7);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener confirmClickListener;
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener passwordInverseListener = new InverseBindingListener() {
        // Runs on every text change once executeBindings has installed the watcher; if the view
        // model or its LiveData is still null, the typed text is dropped rather than stored.
        @Override
        public void onChange() {
            // Inverse of loginPwdViewModel.newPassword.getValue()
            //         is loginPwdViewModel.newPassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etPwd);
            // loginPwdViewModel.newPassword != null
            boolean loginPwdViewModelPwdJavaLangObjectNull = false;
            // loginPwdViewModel
            com.galrato.module.settings.viewmodel.LoginPwdViewModel loginPwdViewModel = mViewModel;

            loginPwdViewModelPwdJavaLangObjectNull = (loginPwdViewModel) != (null);
            if (loginPwdViewModelPwdJavaLangObjectNull) {


                loginPwdViewModelPwdJavaLangObjectNull = ((loginPwdViewModel.newPassword) != (null)) ? true : false;
                if (loginPwdViewModelPwdJavaLangObjectNull) {

                    // Setting the LiveData fires the slot-0 observer, which sets bit 0x1 and
                    // schedules a rebind that writes this same text back to etPwd.
                    loginPwdViewModel.newPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentLoginPwdRestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, 0 to 7: root, back icon, password field, confirm button and the
        // four id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentLoginPwdRestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed LiveData slots; slot 0 is newPassword, registered in
        // executeBindings and dispatched in onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[3]
                , (android.widget.CheckBox) bindings[7]
                , (android.widget.EditText) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        this.btnConfirm.setTag(null);
        this.etPwd.setTag(null);
        this.ivBack.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        confirmClickListener = new CallbackClickListener(this, 2);
        backClickListener = new CallbackClickListener(this, 1);
        // Sets the full-bind bit and schedules the first pass, so clicks and the text watcher get
        // wired even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment: 0x8 alone passes both the 0xd and 0x8 checks in executeBindings,
            // so nothing else is needed.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x2 from setListener, which no view update
            // reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so the caller knows the variable was ignored; a wrong type for
        // a known id fails at the cast.
        if (BR.eventListener == variableId) {
            setListener((com.galrato.module.settings.ui.account.login.LoginPwdRestFragment.LoginPwdRestClickHandler) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.settings.viewmodel.LoginPwdViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable LoginPwdRestFragment.LoginPwdRestClickHandler Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // 0x2 lies outside every mask in executeBindings because clicks read mListener only
            // when they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LoginPwdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 is inside the 0xd mask, so a new view model re-reads newPassword and moves the
            // observation to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPasswordChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onPasswordChanged(androidx.lifecycle.MutableLiveData<java.lang.String> PwdGetValue, int fieldId) {
        // Only fieldId BR.all marks bit 0x1; returning true asks the base class to schedule a
        // rebind.
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // 2 is the confirm button and 1 the back icon; with no handler set, the click does
        // nothing.
        switch (sourceId) {
            case 2: {
                // listener
                com.galrato.module.settings.ui.account.login.LoginPwdRestFragment.LoginPwdRestClickHandler liSubmitandroidViewViewlistener = mListener;


                // listener != null
                boolean listenerJavaLangObjectNull = false;


                listenerJavaLangObjectNull = (liSubmitandroidViewViewlistener) != (null);
                if (listenerJavaLangObjectNull) {


                    liSubmitandroidViewViewlistener.onSubmit(callbackArg_0);
                }
                break;
            }
            case 1: {
                // listener
                com.galrato.module.settings.ui.account.login.LoginPwdRestFragment.LoginPwdRestClickHandler liBackToSecurityandroidViewViewlistener = mListener;


                // listener != null
                boolean listenerJavaLangObjectNull = false;


                listenerJavaLangObjectNull = (liBackToSecurityandroidViewViewlistener) != (null);
                if (listenerJavaLangObjectNull) {


                    liBackToSecurityandroidViewViewlistener.onBackToSecurity(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock means bits set during this pass survive and trigger
        // another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field com.galrato.module.settings.viewmodel.LoginPwdViewModel.pwd
        androidx.lifecycle.MutableLiveData<java.lang.String> loginPwdViewModelPwd = null;
        // loginPwdViewModel.newPassword.getValue()
        java.lang.String loginPwdViewModelPwdGetValue = null;
        // android.text.TextUtils.isEmpty(loginPwdViewModel.newPassword.getValue())
        boolean loginPwdViewModelPwdGetValueTextUtilsIsEmpty = false;
        // loginPwdViewModel
        com.galrato.module.settings.viewmodel.LoginPwdViewModel loginPwdViewModel = mViewModel;

        // 0xd is 0x1, 0x4 or 0x8. Example: after only setViewModel, dirtyFlags is 0x4, and 0x4 &
        // 0xd is nonzero, so this runs, while 0x4 & 0x8 is 0 and skips the listener wiring.
        if ((dirtyFlags & 0xdL) != 0) {


            // read loginPwdViewModel != null
            boolean loginPwdViewModelJavaLangObjectNull = (loginPwdViewModel) != (null);
            if (loginPwdViewModelJavaLangObjectNull) {


                // read loginPwdViewModel.newPassword
                loginPwdViewModelPwd = loginPwdViewModel.newPassword;
            }
            // Called even with null, which drops observation of a previous view model's LiveData.
            updateLiveDataRegistration(0, loginPwdViewModelPwd);


            if ((loginPwdViewModelPwd != null) ? true : false) {




                // read loginPwdViewModel.newPassword.getValue()
                loginPwdViewModelPwdGetValue = loginPwdViewModelPwd.getValue();
            }


            // read android.text.TextUtils.isEmpty(loginPwdViewModel.newPassword.getValue())
            loginPwdViewModelPwdGetValueTextUtilsIsEmpty = android.text.TextUtils.isEmpty(loginPwdViewModelPwdGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.btnConfirm.setEnabled(!loginPwdViewModelPwdGetValueTextUtilsIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, loginPwdViewModelPwdGetValue);
        }
        // Full bind only: both click listeners and the inverse text watcher are attached once, and
        // the three null callbacks leave only the inverse listener active.
        if ((dirtyFlags & 0x8L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.btnConfirm, this.confirmClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwd, null, null, null, passwordInverseListener);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivBack, this.backClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.pwd
        flag 1 (0x2L): eventListener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
