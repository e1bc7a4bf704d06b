/*
 * Binds the register layout to a RegisterViewModel and a click handler. The constructor locates
 * the views, creates two click callbacks and requests a full rebind. After that, setters and
 * changes to viewModel.phone set bits in mDirtyFlags, and executeBindings clears those bits while
 * copying the phone value into etAccount and enabling btnGetVerify only when that value is
 * non-empty. Edits to etAccount travel back into viewModel.phone through accountInputListener, so
 * the button state follows what the user types.
 */
package com.galrato.module.login.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.login.BR;
import com.galrato.module.login.R;
import com.galrato.module.login.ui.register.RegisterFragment;

import callback.BindingClickListener;

public class FragmentRegisterBindingImpl extends FragmentRegisterBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutAgreement, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        // Slots 4 to 6 hold views found only by id; slots 1 to 3 come from binding tags and slot 0
        // is the root.
        sViewsWithIds.put(R.id.iv_account_line, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // listeners
    private InverseBindingListener accountInputListener = new InverseBindingListener() {
        // Copies each edit of etAccount into viewModel.phone; when the view model or phone is
        // null, the edit stays in the view only.
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.setValue((string) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etAccount);
            // localize variables for thread safety
            // viewModel
            com.galrato.module.login.viewmodel.RegisterViewModel viewModel = mViewModel;
            // viewModel.phone
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.phone;

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {


                    // The update returns as dirty bit 0x1 through the LiveData observer, which
                    // makes the next pass re-evaluate the button's enabled state.
                    viewModelPhone.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * Every bit is set until the constructor's invalidateAll narrows the mask to the full-rebind
     * bit 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (android.widget.Button) bindings[3]
                , (android.widget.EditText) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[5]);
        // Only views that carried a binding tag have one to clear.
        this.btnGetVerify.setTag(null);
        this.etAccount.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new BindingClickListener(this, 2);
        mCallback6 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bits with 0x8, which also passes the 0xd test, so no pending
            // work is skipped.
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
        // An unknown id yields false; a value of the wrong class throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (BR.eventListener == variableId) {
            setEventListener((com.galrato.module.login.ui.register.RegisterFragment.RegisterClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.login.viewmodel.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable com.galrato.module.login.ui.register.RegisterFragment.RegisterClickHandler EventListener) {
        this.mEventListener = EventListener;
        synchronized(this) {
            // 0x2 is never tested in executeBindings, because clicks read mEventListener when they
            // occur.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.login.viewmodel.RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit falls inside 0xd, so the next pass moves the observer to the new view
            // model's phone and recomputes both the text and the button state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPhoneFieldChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Whatever the parameter is named, this is viewModel.phone registered at local field 0. Only
     * BR._all marks it dirty.
     */
    private boolean onPhoneFieldChange(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onViewClick(int sourceViewId, android.view.View view) {
        // Id 1 calls navigateBack with the view and id 2 calls onRegisterClick without it; a null
        // handler ignores the click.
        switch(sourceViewId) {
            case 1: {
                // localize variables for thread safety
                // eventListener
                RegisterFragment.RegisterClickHandler eventListener = mEventListener;
                boolean eventListenerJavaLangObjectNull = false;

                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {
                    eventListener.navigateBack(view);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // eventListener
                RegisterFragment.RegisterClickHandler eventListener = mEventListener;
                boolean eventListenerJavaLangObjectNull = false;

                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {
                    eventListener.onRegisterClick();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the mask out under the lock keeps bits set during this pass for the
            // following one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneNumber = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPhone = null;
        boolean viewModelPhoneNumberEmpty = false;
        com.galrato.module.login.viewmodel.RegisterViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                }
                // Called even when the phone is null, so an old observation is removed once the
                // view model goes away.
                updateLiveDataRegistration(0, viewModelPhone);


                if (viewModelPhone != null) {
                    // read viewModel.phone.getValue()
                    viewModelPhoneNumber = viewModelPhone.getValue();
                }


                // TextUtils.isEmpty treats null like an empty string, so for null or "" the button
                // ends up disabled, and for "5" it is enabled.
                viewModelPhoneNumberEmpty = TextUtils.isEmpty(viewModelPhoneNumber);
        }
        // Listeners are attached only on the full rebind, because they depend on neither variable.
        if ((dirtyFlags & 0x8L) != 0) {

            BindingAdapters.setOnClick(this.btnGetVerify, mCallback7);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountInputListener);
            BindingAdapters.setOnClick(this.ivBack, mCallback6);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The enabled state and the text are written in the same pass whenever the phone or
            // view model changed, so they cannot disagree afterwards.
            this.btnGetVerify.setEnabled(!viewModelPhoneNumberEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, viewModelPhoneNumber);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.phone
        flag 1 (0x2L): eventListener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
