/*
 * Keeps the confirm screen's two password fields in two-way sync with the view model's
 * confirmPassword and newPassword LiveData. The confirm button is enabled only when both values
 * hold text. Setters and LiveData callbacks set bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings takes and clears those bits, re-registers the LiveData
 * observers and updates only the views whose bits are set. Text typed in a field goes back through
 * an InverseBindingListener into the LiveData, and clicks on the back icon and the confirm button
 * are forwarded to the listener.
 */
package com.galrato.module.settings.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.settings.BR;
import com.galrato.module.settings.R;
import com.galrato.module.settings.ui.account.login.LoginPwdConFragment;
import com.galrato.module.settings.viewmodel.LoginPwdConViewModel;

import callback.CallbackClickListener;

public class FragmentLoginPwdConBindingImpl extends FragmentLoginPwdConBinding implements CallbackClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Id-only views fill slots 5 to 10, after the root at 0 and the four views with bindings
        // at 1 to 4.
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_input_title, 6);
        sViewsWithIds.put(R.id.iv_et_line, 7);
        sViewsWithIds.put(R.id.cb_pwd_visible, 8);
        sViewsWithIds.put(R.id.iv_et_line2, 9);
        sViewsWithIds.put(R.id.cb_pwd_visible2, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // click listeners, dispatched to onCallbackClick by source id
    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // etPwd -> viewModel.confirmPassword
            String text = TextViewBindingAdapter.getTextString(etPwd);
            // Reads mViewModel on each edit, so a view model set later is picked up; if there is
            // no view model or no LiveData, the edit is dropped.
            LoginPwdConViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelConfirmPassword = viewModel.confirmPassword;
                if (viewModelConfirmPassword != null) {
                    viewModelConfirmPassword.setValue(text);
                }
            }
        }
    };
    private InverseBindingListener confirmPasswordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // etPwd2 -> viewModel.newPassword
            String text = TextViewBindingAdapter.getTextString(etPwd2);
            // Follows the same rule for the second field: with no view model or no newPassword
            // LiveData, the typed text is not stored.
            LoginPwdConViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelNewPassword = viewModel.newPassword;
                if (viewModelNewPassword != null) {
                    viewModelNewPassword.setValue(text);
                }
            }
        }
    };

    public FragmentLoginPwdConBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0, ivBack, etPwd, etPwd2 and btnConfirm at 1 to 4, and the
        // id-only views at 5 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentLoginPwdConBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two LiveData slots registered in executeBindings.
        super(bindingComponent, root, 2
            , (Button) bindings[4]
            , (CheckBox) bindings[8]
            , (CheckBox) bindings[10]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[7]
            , (ImageView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        this.btnConfirm.setTag(null);
        this.etPwd.setTag(null);
        this.etPwd2.setTag(null);
        this.ivBack.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new CallbackClickListener(this, 1);
        secondClickListener = new CallbackClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit, and it appears in every mask in executeBindings, so
                // a full rebind refreshes every view.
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
        // Two variables are accepted: eventListener, which goes to setListener, and viewModel. Any
        // other id returns false.
        if (BR.eventListener == variableId) {
            setListener((LoginPwdConFragment.LoginPwdConClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((LoginPwdConViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable LoginPwdConFragment.LoginPwdConClickHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 is in none of the masks in executeBindings, because the listener is read
            // only when a click happens, so this rebind changes no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable LoginPwdConViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 falls in the 0x1b, 0x19 and 0x1a masks. A new view model therefore
            // re-registers both LiveData, recomputes the button state and rewrites both fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids come from updateLiveDataRegistration. Only a whole-value change (BR._all)
        // marks the field dirty.
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds viewModel.confirmPassword and sets bit 0x1; slot 1 holds
                // viewModel.newPassword and sets bit 0x2.
                return onOldPasswordChanged((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onPasswordChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onOldPasswordChanged(MutableLiveData<String> ViewModelConfirmPassword, int fieldId) {
        // Returning true tells ViewDataBinding the binding is now dirty, so it schedules a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPasswordChanged(MutableLiveData<String> ViewModelNewPassword, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works with a single view model.
        LoginPwdConViewModel viewModel = mViewModel;
        // !isEmpty(newPassword) & !isEmpty(confirmPassword)
        boolean confirmEnabled = false;
        String viewModelConfirmPasswordGetValue = null;
        String viewModelNewPasswordGetValue = null;

        // 0x1b covers confirmPassword, newPassword, viewModel and full rebind, which are all the
        // changes that can alter either password value.
        if ((dirtyFlags & 0x1bL) != 0) {
            LiveData<String> viewModelConfirmPassword = null;
            LiveData<String> viewModelNewPassword = null;
            if (viewModel != null) {
                viewModelConfirmPassword = viewModel.confirmPassword;
                viewModelNewPassword = viewModel.newPassword;
            }

            // Passing null drops the slot's earlier observer, so clearing the view model stops
            // updates from its old LiveData.
            updateLiveDataRegistration(0, viewModelConfirmPassword);
            updateLiveDataRegistration(1, viewModelNewPassword);

            if (viewModelConfirmPassword != null) {
                viewModelConfirmPasswordGetValue = viewModelConfirmPassword.getValue();
            }
            if (viewModelNewPassword != null) {
                viewModelNewPasswordGetValue = viewModelNewPassword.getValue();
            }
            boolean confirmPasswordEmpty = TextUtils.isEmpty(viewModelConfirmPasswordGetValue);
            // Example: a newPassword of abc and an empty confirmPassword give true & false, so the
            // button stays disabled. A null value counts as empty too.
            confirmEnabled = !TextUtils.isEmpty(viewModelNewPasswordGetValue) & !confirmPasswordEmpty;
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // With no view model, confirmEnabled keeps its false default and the button is
            // disabled.
            this.btnConfirm.setEnabled(confirmEnabled);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            BindingAdapters.setClickListener(this.btnConfirm, secondClickListener);
            // The watchers are attached only on a full rebind and stay in place afterwards,
            // reading mViewModel on each change.
            TextViewBindingAdapter.setTextWatcher(this.etPwd, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etPwd2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, confirmPasswordWatcher);
            BindingAdapters.setClickListener(this.ivBack, firstClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // 0x19 leaves out the newPassword bit, so a change to newPassword alone does not
            // rewrite etPwd.
            TextViewBindingAdapter.setText(this.etPwd, viewModelConfirmPasswordGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // 0x1a leaves out bit 0x1, so only a newPassword, view-model or full-rebind change
            // rewrites etPwd2.
            TextViewBindingAdapter.setText(this.etPwd2, viewModelNewPasswordGetValue);
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Copied to a local so the null check and the call use the same listener.
                LoginPwdConFragment.LoginPwdConClickHandler listener = mListener;
                if (listener != null) {
                    listener.onBackClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                LoginPwdConFragment.LoginPwdConClickHandler listener = mListener;
                if (listener != null) {
                    listener.onSubmit(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1: viewModel.confirmPassword
        0x2: viewModel.newPassword
        0x4: listener
        0x8: viewModel
        0x10: full rebind
    */
}
