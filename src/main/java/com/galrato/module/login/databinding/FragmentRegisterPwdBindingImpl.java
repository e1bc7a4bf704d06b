/*
 * Binds the password step of registration. It maps the layout's views, keeps the password EditText
 * and viewModel.password in step both ways, enables the complete button only while a password is
 * entered, and passes two clicks to the event listener. Setters and the LiveData observer only OR
 * bits into mDirtyFlags and request a rebind; executeBindings later takes the flags under the lock
 * and updates the views those bits cover. The bits are 0x1 for the password value, 0x2 for the
 * listener, 0x4 for the view model and 0x8 for a full refresh.
 */
package com.galrato.module.login.databinding;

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
import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.login.BR;
import com.galrato.module.login.R;
import com.galrato.module.login.ui.register.RegisterPwdFragment;
import com.galrato.module.login.viewmodel.RegisterViewModel;

import callback.BindingClickListener;

public class FragmentRegisterPwdBindingImpl extends FragmentRegisterPwdBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Attached to the complete button; its id 2 makes handleClick call onSubmitClick.
     */
    @Nullable
    private final View.OnClickListener mCallback5;
    /**
     * Attached to the back image; its id 1 makes handleClick call navigateBack with the clicked
     * view.
     */
    @Nullable
    private final View.OnClickListener mCallback6;
    @NonNull
    private final ConstraintLayout mboundView0;
    // Writes the edited text back into viewModel.password
    private InverseBindingListener etPwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Nothing is stored while the view model or its password LiveData is null, so text
            // typed before setViewModel stays only in the EditText.
            String pwdAccountAns = TextViewBindingAdapter.getTextString(etPwd);
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelPasswordJavaLangObjectNull = false;
            RegisterViewModel viewModel = mViewModel;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPasswordJavaLangObjectNull = (viewModel.password) != (null);
                if (viewModelPasswordJavaLangObjectNull) {
                    viewModel.password.setValue(((String) (pwdAccountAns)));
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8, which
     * still forces a full first bind.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views with no binding expression are found by id and put in slots 4 to 7; slots 0 to 3
        // hold the root and the three bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_et_line, 5);
        sViewsWithIds.put(R.id.cb_pwd_visible, 6);
        sViewsWithIds.put(R.id.tv_register_hint, 7);
    }

    public FragmentRegisterPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: root, back image, password field, complete button, then the four id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentRegisterPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed LiveData, viewModel.password, in slot 0.
        super(bindingComponent, root, 1
            , (Button) bindings[3]
            , (CheckBox) bindings[6]
            , (EditText) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            );
        this.btnRegisterComplete.setTag(null);
        this.etPwd.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // handleClick switches on these ids, so swapping them would swap the back and submit
        // actions.
        mCallback5 = new BindingClickListener(this, 2);
        mCallback6 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but 0x8 lies inside the 0xd mask, so a full refresh covers
            // every bit it overwrites.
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
            setEventListener((RegisterPwdFragment.PwdClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEventListener(@Nullable RegisterPwdFragment.PwdClickHandler EventListener) {
        this.mEventListener = EventListener;
        synchronized(this) {
            // Only records the change; binding never reads the listener, because handleClick
            // fetches mEventListener on each click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 makes the next executeBindings re-read viewModel.password and move the LiveData
            // observer to the new object.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the password LiveData registered in executeBindings; other slots
                // report no change.
                return onChangeViewModelPassword((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPassword(MutableLiveData<String> ViewModelPassword, int fieldId) {
        // Only a whole-value change (BR._all) marks the password dirty. Any other field id is
        // ignored and reports no change.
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
            // Copy and clear under one lock, so bits set while views update are kept for the next
            // pass instead of lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelPasswordGetValue = null;
        boolean viewModelPasswordGetValueJavaLangStringEmpty = false;
        MutableLiveData<String> viewModelPassword = null;
        RegisterViewModel viewModel = mViewModel;

        // 0xd is 0x1 | 0x4 | 0x8: a new password value, a new view model or a full refresh. A
        // listener-only change (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                }
                // With no view model this passes null and drops the observer on any earlier
                // LiveData; otherwise later setValue calls reach onFieldChange through slot 0.
                updateLiveDataRegistration(0, viewModelPassword);

                if (viewModelPassword != null) {
                    // read viewModel.password.getValue()
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }

                // read TextUtils.isEmpty(viewModel.password.getValue())
                viewModelPasswordGetValueJavaLangStringEmpty = TextUtils.isEmpty(viewModelPasswordGetValue);
                // read !TextUtils.isEmpty(viewModel.password.getValue())
                viewModelPasswordGetValueJavaLangStringEmpty = !viewModelPasswordGetValueJavaLangStringEmpty;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.btnRegisterComplete.setEnabled(viewModelPasswordGetValueJavaLangStringEmpty);
            // TextViewBindingAdapter.setText leaves the EditText alone when the text already
            // matches, so a value pushed by the inverse listener does not come back and reset the
            // cursor.
            TextViewBindingAdapter.setText(this.etPwd, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The click listeners and the text watcher are attached only on a full refresh, since
            // they are fixed at construction.
            BindingAdapters.setDebouncedOnClick(this.btnRegisterComplete, (View.OnClickListener) mCallback5);
            TextViewBindingAdapter.setTextWatcher(this.etPwd, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPwdandroidTextAttrChanged);
            BindingAdapters.setDebouncedOnClick(this.ivBack, (View.OnClickListener) mCallback6);
        }
    }

    // source 1: back button, source 2: register complete button
    @Override
    public final void handleClick(int sourceId, View callbackArg0) {
        switch(sourceId) {
            case 1: {
                RegisterPwdFragment.PwdClickHandler eventListener = mEventListener;
                if (eventListener != null) {
                    eventListener.navigateBack(callbackArg0);
                }
                break;
            }
            case 2: {
                RegisterPwdFragment.PwdClickHandler eventListener = mEventListener;
                if (eventListener != null) {
                    eventListener.onSubmitClick();
                }
                break;
            }
        }
    }
}
