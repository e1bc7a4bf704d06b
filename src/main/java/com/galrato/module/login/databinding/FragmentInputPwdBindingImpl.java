/*
 * Keeps the password login screen in step with PwdLoginViewModel. It shows the current account
 * text and mirrors viewModel.password into etPwd both ways. It enables the login button only for a
 * non-empty password and sends five clicks to the PwdNavHandler. Setters and LiveData callbacks
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock and refreshes only the views whose masks they match. Clicks arrive through
 * BindingClickListener ids that pick a case in onClick, and accountListener writes each edit back
 * into the view model.
 */
package com.galrato.module.login.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.login.BR;
import com.galrato.module.login.R;
import com.galrato.module.login.viewmodel.PwdLoginViewModel;

import callback.BindingClickListener;

public class FragmentInputPwdBindingImpl extends FragmentInputPwdBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression go to fixed slots 8 to 12 of the 13-slot
        // array that mapBindings fills; slot 0 is the root and slots 1 to 7 come from view tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutAgreement, 8);
        sViewsWithIds.put(R.id.tv_welcome, 9);
        sViewsWithIds.put(R.id.tv_yichi, 10);
        sViewsWithIds.put(R.id.iv_et_line, 11);
        sViewsWithIds.put(R.id.cb_pwd_visible, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback4;
    /**
     * The five listeners are built once in the constructor, each with the id of its onClick case:
     * 1 ivBack, 2 tvRegister, 3 tvForgetPwd, 4 btnPwdLogin, 5 tvVerifyLogin.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private InverseBindingListener accountListener = new InverseBindingListener() {
        // Runs when etPwd's text changes and copies that text into viewModel.password; without a
        // view model or a password LiveData the edit is dropped. The value then returns through
        // onViewModelPasswordChanged and executeBindings, where TextViewBindingAdapter.setText
        // skips text that has not changed, so the round trip does not rewrite the field.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            String accountReturnobtainViewModelPasswordGetValue = null;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            PwdLoginViewModel viewModel = FragmentInputPwdBindingImpl.this.viewModel;
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            accountReturnobtainViewModelPasswordGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPwd);

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    // setValue is LiveData's main-thread setter, and the text watcher fires on the
                    // UI thread.
                    viewModelPassword.setValue(((String) (accountReturnobtainViewModelPasswordGetValue)));
                }
            }
        }
    };
    /**
     * Bits: 0x1 viewModel.phone LiveData, 0x2 viewModel.password LiveData, 0x4 eventListener, 0x8
     * viewModel, 0x10 full rebind. invalidateAll in the constructor replaces the -1 start value.
     */
    private long mDirtyFlags = -1L;

    public FragmentInputPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills 13 slots, which the private
        // constructor casts into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentInputPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of LiveData slots: 0 for viewModel.phone and 1 for
        // viewModel.password, the same ids onFieldChange switches on.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[6]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // These tags only served to find the views in mapBindings, so each is cleared once its
        // view sits in a field.
        this.btnPwdLogin.setTag(null);
        this.etPwd.setTag(null);
        this.ivBack.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCurAccount.setTag(null);
        this.tvForgetPwd.setTag(null);
        this.tvRegister.setTag(null);
        this.tvVerifyLogin.setTag(null);
        // Stores this binding on the root view so a later bind or DataBindingUtil.getBinding on it
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback4 = new BindingClickListener(this, 4);
        mCallback2 = new BindingClickListener(this, 2);
        mCallback5 = new BindingClickListener(this, 5);
        mCallback3 = new BindingClickListener(this, 3);
        mCallback1 = new BindingClickListener(this, 1);
        // Runs last, after the listeners exist, because the first executeBindings installs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough: every mask in executeBindings includes 0x10, so
                // any other bits would add nothing.
                mDirtyFlags = 0x10L;
        }
        // requestRebind defers executeBindings to a later frame instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x4 from setEventListener, even though no view depends
            // on that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes the generic setVariable call by BR id; any other id returns false, telling the
        // caller this layout has no such variable.
        if (BR.eventListener == variableId) {
            setEventListener((com.galrato.module.login.ui.login.InputPwdFragment.PwdNavHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.login.viewmodel.PwdLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable com.galrato.module.login.ui.login.InputPwdFragment.PwdNavHandler EventListener) {
        this.eventListener = EventListener;
        synchronized(this) {
            // 0x4 is in none of executeBindings' masks, because onClick reads this.eventListener
            // when a click happens and changing the handler needs no view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.login.viewmodel.PwdLoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in both 0x19 and 0x1a, so a new view model re-reads phone and password and
            // moves both LiveData registrations onto the new model's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is viewModel.phone and 1
        // is viewModel.password; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onViewModelCurAccountChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onViewModelPasswordChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelCurAccountChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurAccount, int fieldId) {
        // Only a LiveData value change (BR._all) marks the field dirty. Other field ids return
        // false and trigger no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the password LiveData; 0x2 touches only the views that depend on the password.
     */
    private boolean onViewModelPasswordChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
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
        // The bits are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringFormatTvCurAccountGetResourcesGetStringR0StringLoginPwdCurAccountViewModelCurAccountGetValue = null;
        com.galrato.module.login.viewmodel.PwdLoginViewModel viewModel = this.viewModel;
        java.lang.String viewModelPasswordGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPassword = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCurAccount = null;
        java.lang.String viewModelCurAccountGetValue = null;
        boolean viewModelPasswordGetValueJavaLangString = false;

        // 0x1b is the union of the two read masks below; a pass with only 0x4 set reads nothing.
        if ((dirtyFlags & 0x1bL) != 0) {
            // 0x19 = 0x1 phone, 0x8 viewModel, 0x10 full rebind. For example, a password edit sets
            // only 0x2, and 0x2 & 0x19 = 0, so the account text is not rebuilt.
            if ((dirtyFlags & 0x19L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelCurAccount = viewModel.phone;
                    }
                // Registering on each pass keeps slot 0 on the current model's phone; with no view
                // model, null is registered and slot 0 stops observing.
                updateLiveDataRegistration(0, viewModelCurAccount);


                // A null LiveData or value is still passed to getString as the format argument, so
                // the account text is always rebuilt in this block.
                if (viewModelCurAccount != null) {
                    // read viewModel.phone.getValue()
                    viewModelCurAccountGetValue = viewModelCurAccount.getValue();
                }


                    // read @string/login_pwd_cur_account
                    javaLangStringFormatTvCurAccountGetResourcesGetStringR0StringLoginPwdCurAccountViewModelCurAccountGetValue = tvCurAccount.getResources().getString(R.string.login_pwd_cur_account, viewModelCurAccountGetValue);
            }
            // 0x1a = 0x2 password, 0x8 viewModel, 0x10 full rebind.
            if ((dirtyFlags & 0x1aL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
                updateLiveDataRegistration(1, viewModelPassword);


                // TextUtils.isEmpty treats null as empty, so a missing view model, LiveData or
                // value leaves the login button disabled.
                if (viewModelPassword != null) {
                    // read viewModel.password.getValue()
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
                // read !TextUtils.isEmpty(viewModel.password.getValue())
                viewModelPasswordGetValueJavaLangString = !TextUtils.isEmpty(viewModelPasswordGetValue);
            }
        }
        // Same mask as the read block, so the values written here were just computed. Example:
        // password "abc" enables the button and sets etPwd to "abc", and the write is skipped if
        // etPwd already shows it.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.btnPwdLogin.setEnabled(viewModelPasswordGetValueJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, viewModelPasswordGetValue);
        }
        // Only a full rebind installs the click listeners and the text watcher; they read
        // this.eventListener and this.viewModel when an event fires, so a later change of
        // variables does not require installing them again.
        if ((dirtyFlags & 0x10L) != 0) {

            BindingAdapters.setDebouncedOnClick(this.btnPwdLogin, mCallback4);
            // accountListener is the watcher's only hook, and it pushes each edit into
            // viewModel.password.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountListener);
            BindingAdapters.setDebouncedOnClick(this.ivBack, mCallback1);
            BindingAdapters.setDebouncedOnClick(this.tvForgetPwd, mCallback3);
            BindingAdapters.setDebouncedOnClick(this.tvRegister, mCallback2);
            BindingAdapters.setDebouncedOnClick(this.tvVerifyLogin, mCallback5);
        }
        // This mask equals the one of the block that built the account string, so the null start
        // value of that string is never written by mistake.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurAccount, javaLangStringFormatTvCurAccountGetResourcesGetStringR0StringLoginPwdCurAccountViewModelCurAccountGetValue);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each BindingClickListener got in the constructor; each case reads
        // eventListener at click time and does nothing when it is null.
        switch(sourceId) {
            case 1: {
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;
                // eventListener
                com.galrato.module.login.ui.login.InputPwdFragment.PwdNavHandler eventListener = this.eventListener;

                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {
                    eventListener.goBack(callbackArg_0);
                }
                break;
            }
            case 2: {
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;
                // eventListener
                com.galrato.module.login.ui.login.InputPwdFragment.PwdNavHandler eventListener = this.eventListener;

                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {
                    eventListener.goToRegister(callbackArg_0);
                }
                break;
            }
            case 3: {
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;
                // eventListener
                com.galrato.module.login.ui.login.InputPwdFragment.PwdNavHandler eventListener = this.eventListener;

                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {
                    eventListener.goToResetPwd(callbackArg_0);
                }
                break;
            }
            case 4: {
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;
                // eventListener
                com.galrato.module.login.ui.login.InputPwdFragment.PwdNavHandler eventListener = this.eventListener;

                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {
                    // Unlike the other cases, login is called without the clicked view.
                    eventListener.login();
                }
                break;
            }
            case 5: {
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;
                // eventListener
                com.galrato.module.login.ui.login.InputPwdFragment.PwdNavHandler eventListener = this.eventListener;

                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {
                    eventListener.goToVerifyLogin(callbackArg_0);
                }
                break;
            }
        }
    }
}
