/*
 * Binds the reset-password screen. It maps the layout's views, mirrors the account EditText into
 * viewModel.phone and back, enables btnGetVerify only when a phone value is present, and passes
 * the back and get-verify clicks to the event listener. State lives in mDirtyFlags, guarded by the
 * instance lock. Setters and the LiveData observer OR in bits (0x1 phone value, 0x2 listener, 0x4
 * view model, 0x8 full refresh) and request a rebind, and executeBindings consumes those bits.
 * handleClick looks up the listener when a click arrives.
 */
package com.galrato.module.login.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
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
import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.login.BR;
import com.galrato.module.login.R;
import com.galrato.module.login.ui.pwd.ResetPwdFragment;
import com.galrato.module.login.viewmodel.ResetPwdViewModel;

import callback.BindingClickListener;

public class FragmentResetPwdBindingImpl extends FragmentResetPwdBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Attached to btnGetVerify; id 2 routes the click to onSubmitClick.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Attached to ivBack; id 1 routes the click to onBackClick with the clicked view.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @NonNull
    private final ConstraintLayout mboundView0;
    // Writes the edited text back into viewModel.phone
    private InverseBindingListener etAccountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The write is skipped when the view model or viewModel.phone is null; otherwise every
            // edit is pushed, including an empty string.
            String pwdAccountAns = TextViewBindingAdapter.getTextString(etAccount);
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelPhoneNumberJavaLangObjectNull = false;
            ResetPwdViewModel viewModel = mViewModel;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPhoneNumberJavaLangObjectNull = (viewModel.phone) != (null);
                if (viewModelPhoneNumberJavaLangObjectNull) {
                    viewModel.phone.setValue(((String) (pwdAccountAns)));
                }
            }
        }
    };
    /**
     * All bits are set at first; invalidateAll in the constructor narrows this to 0x8, which still
     * covers every view update.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvTitle and ivAccountLine carry no bindings, so they are located by id into slots 4 and
        // 5.
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_account_line, 5);
    }

    public FragmentResetPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 back image, 2 account field, 3 get-verify button, 4 title, 5
        // account line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentResetPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the observed viewModel.phone LiveData.
        super(bindingComponent, root, 1
            , (Button) bindings[3]
            , (EditText) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            );
        this.btnGetVerify.setTag(null);
        this.etAccount.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // These ids are what handleClick switches on, so each must stay paired with its view in
        // executeBindings.
        mCallback1 = new BindingClickListener(this, 2);
        mCallback2 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.eventListener == variableId) {
            setEventListener((ResetPwdFragment.ResetPwdClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ResetPwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEventListener(@Nullable ResetPwdFragment.ResetPwdClickHandler EventListener) {
        this.mEventListener = EventListener;
        synchronized(this) {
            // The listener bit triggers no view update; the new listener takes effect on the next
            // click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ResetPwdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Makes the next bind read phone from the new view model and move the LiveData
            // observer to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the phone LiveData registered by updateLiveDataRegistration; unknown
                // slots return false.
                return onChangeViewModelPhoneNumber((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPhoneNumber(MutableLiveData<String> ViewModelPhoneNumber, int fieldId) {
        // Any field id other than BR._all leaves the flags untouched and returns false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the lock, so flags set while views update survive for another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelPhoneNumberGetValue = null;
        boolean viewModelPhoneNumberGetValueJavaLangStringEmpty = false;
        MutableLiveData<String> viewModelPhoneNumber = null;
        ResetPwdViewModel viewModel = mViewModel;

        // The 0xd mask is the phone value (0x1), the view model (0x4) and a full refresh (0x8).
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhoneNumber = viewModel.phone;
                }
                // With no view model this passes null and removes any observer left on the old
                // LiveData.
                updateLiveDataRegistration(0, viewModelPhoneNumber);

                if (viewModelPhoneNumber != null) {
                    // read viewModel.phone.getValue()
                    viewModelPhoneNumberGetValue = viewModelPhoneNumber.getValue();
                }

                // read TextUtils.isEmpty(viewModel.phone.getValue())
                viewModelPhoneNumberGetValueJavaLangStringEmpty = TextUtils.isEmpty(viewModelPhoneNumberGetValue);
                // read !TextUtils.isEmpty(viewModel.phone.getValue())
                viewModelPhoneNumberGetValueJavaLangStringEmpty = !viewModelPhoneNumberGetValueJavaLangStringEmpty;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.btnGetVerify.setEnabled(viewModelPhoneNumberGetValueJavaLangStringEmpty);
            // TextViewBindingAdapter.setText does not re-set text that already matches, so echoes
            // from the inverse listener stop here.
            TextViewBindingAdapter.setText(this.etAccount, viewModelPhoneNumberGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full refresh, since the listener objects never change after
            // construction.
            BindingAdapters.setDebouncedOnClick(this.btnGetVerify, (View.OnClickListener) mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.etAccount, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etAccountandroidTextAttrChanged);
            BindingAdapters.setDebouncedOnClick(this.ivBack, (View.OnClickListener) mCallback2);
        }
    }

    // source 1: back button, source 2: get verification code button
    @Override
    public final void handleClick(int sourceId, View callbackArg0) {
        switch(sourceId) {
            case 1: {
                ResetPwdFragment.ResetPwdClickHandler eventListener = mEventListener;
                if (eventListener != null) {
                    eventListener.onBackClick(callbackArg0);
                }
                break;
            }
            case 2: {
                ResetPwdFragment.ResetPwdClickHandler eventListener = mEventListener;
                if (eventListener != null) {
                    eventListener.onSubmitClick();
                }
                break;
            }
        }
    }
}
