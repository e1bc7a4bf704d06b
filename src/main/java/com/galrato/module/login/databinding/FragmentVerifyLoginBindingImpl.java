/*
 * Keeps the verify-login screen's views in sync with a VerifyLoginViewModel and a click handler.
 * The phone LiveData fills the account EditText and decides whether the get-verify button is
 * enabled, and text typed by the user flows back into that LiveData through an inverse listener.
 * Setters and LiveData changes OR bits into mDirtyFlags and request a rebind; executeBindings
 * takes a snapshot of those bits, clears them under the lock and updates only the views whose bits
 * are set. Four BindingClickListener objects route clicks into onClick with ids 1 to 4, and
 * onClick forwards each click to the handler if one is set.
 */
package com.galrato.module.login.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.login.BR;
import com.galrato.module.login.R;

import callback.BindingClickListener;

public class FragmentVerifyLoginBindingImpl extends FragmentVerifyLoginBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps views that have ids but no binding expressions to array slots 6 to 9, so that
        // mapBindings can still locate them for the fields of the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutAgreement, 6);
        sViewsWithIds.put(R.id.tv_welcome, 7);
        sViewsWithIds.put(R.id.tv_yichi, 8);
        sViewsWithIds.put(R.id.iv_account_line, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener callback1;
    @Nullable
    private final View.OnClickListener callback2;
    @Nullable
    private final View.OnClickListener callback3;
    @Nullable
    private final View.OnClickListener callback4;
    // Inverse Binding Event Handlers
    private InverseBindingListener accountAttrChanged = new InverseBindingListener() {
        // Runs from the EditText's text watcher after each edit and copies the current text into
        // viewModel.phone; it does nothing while the view model or its phone LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.getValue()
            //         is viewModel.phone.setValue((String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAccount);
            // localize variables for thread safety
            // viewModel
            com.galrato.module.login.viewmodel.VerifyLoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.phone
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCurAccount = viewModel.phone;
                // viewModel.phone != null
                boolean viewModelCurAccountJavaLangObjectNull = (viewModelCurAccount) != (null);
                if (viewModelCurAccountJavaLangObjectNull) {
                    // MutableLiveData.setValue must be called on the main thread, and that holds
                    // here because text-watcher callbacks run there.
                    viewModelCurAccount.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentVerifyLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 10-slot array; the slot numbers
        // it uses must match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentVerifyLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is viewModel.phone, which matches
        // case 0 in onFieldChange. The view arguments must follow the parameter order of the base
        // class constructor.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing the tags removes the binding markers that mapBindings read, so the views carry
        // no leftover tag.
        this.btnGetVerify.setTag(null);
        this.etAccount.setTag(null);
        this.ivBack.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPwdLogin.setTag(null);
        this.tvRegister.setTag(null);
        // Links this binding to the root view so that it can be found from that view later.
        setRootTag(root);
        // listeners
        callback1 = new BindingClickListener(this, 1);
        // Each listener carries the sourceId that onClick switches on: 1 is the back icon, 2 the
        // register text, 3 the get-verify button and 4 the password-login text, as wired in
        // executeBindings.
        callback2 = new BindingClickListener(this, 2);
        callback3 = new BindingClickListener(this, 3);
        callback4 = new BindingClickListener(this, 4);
        // Must run after the callbacks exist, because flag 3, set here, is the only flag that
        // installs the click listeners and the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 also falls inside the 0xd mask in executeBindings,
                // so a full invalidation refreshes the text and the button state as well as the
                // listeners.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row fold
        // into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit that is still set means that a change has not yet been applied by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell that the
        // variable was not taken.
        boolean variableSet = true;
        if (BR.eventHandler == variableId) {
            setEventHandler((com.galrato.module.login.ui.login.VerifyLoginFragment.ClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.login.viewmodel.VerifyLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEventHandler(@Nullable com.galrato.module.login.ui.login.VerifyLoginFragment.ClickHandler EventListener) {
        this.mEventHandler = EventListener;
        synchronized(this) {
            // No mask in executeBindings tests 0x2, so this bit only forces a pass; onClick reads
            // mEventHandler at the moment of the click, so a new handler takes effect right away.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.login.viewmodel.VerifyLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is inside the 0xd mask, so a new view model causes phone to be read again
            // and the LiveData observer in slot 0 to be moved to the new phone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, registered through updateLiveDataRegistration(0,
        // ...); any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurAccount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurAccount, int fieldId) {
        // Only BR._all marks flag 0 dirty. Any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class request a rebind, which then applies flag 0.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field com.galrato.module.login.viewmodel.VerifyLoginViewModel viewModel
        com.galrato.module.login.viewmodel.VerifyLoginViewModel viewModel = mViewModel;
        // field com.galrato.module.login.viewmodel.VerifyLoginViewModel.curAccount
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCurAccount = null;
        // viewModel.phone.getValue()
        java.lang.String viewModelCurAccountGetValue = null;
        // !TextUtils.isEmpty(viewModel.phone.getValue())
        boolean viewModelCurAccountNotEmpty = false;

        // 0xd is flags 0, 2 and 3 (0x1 | 0x4 | 0x8). For example, setViewModel leaves 0x4, and 0x4
        // & 0xd = 4, so phone is read again; setEventHandler leaves 0x2, and 0x2 & 0xd = 0, so
        // this block is skipped.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                viewModelCurAccount = viewModel.phone;
            }
            // Runs even with null, so the observer on an earlier phone LiveData is dropped when
            // the view model is missing or has no phone.
            updateLiveDataRegistration(0, viewModelCurAccount);
            if (viewModelCurAccount != null) {
                viewModelCurAccountGetValue = viewModelCurAccount.getValue();
            }
            // TextUtils.isEmpty treats both null and "" as empty, so the button stays disabled
            // until the phone holds at least one character; "1" enables it.
            viewModelCurAccountNotEmpty = !TextUtils.isEmpty(viewModelCurAccountGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.btnGetVerify.setEnabled(viewModelCurAccountNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, viewModelCurAccountGetValue);
        }
        // Only a full invalidation sets flag 3, so the listeners are installed once per
        // invalidateAll and not on every text change.
        if ((dirtyFlags & 0x8L) != 0) {
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.btnGetVerify, callback3);
            // The before, on and after callbacks are null, so the only work done on each edit is
            // the inverse listener that writes to viewModel.phone.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountAttrChanged);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivBack, callback1);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.tvPwdLogin, callback4);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.tvRegister, callback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // field com.galrato.module.login.ui.login.VerifyLoginFragment.ClickHandler eventHandler
        com.galrato.module.login.ui.login.VerifyLoginFragment.ClickHandler eventHandler = mEventHandler;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;

        // Each case does nothing when no handler is set. Case 4 belongs to the password-login text
        // yet calls onPhoneNextClick, and case 3 belongs to the get-verify button and calls
        // onVerifyClick.
        switch(sourceId) {
            case 4: {
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.onPhoneNextClick(((android.view.View) callbackArg_0));
                }
                break;
            }
            case 1: {
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.onBackClick(((android.view.View) callbackArg_0));
                }
                break;
            }
            case 3: {
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.onVerifyClick(((android.view.View) callbackArg_0));
                }
                break;
            }
            case 2: {
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.onRegisterClick(((android.view.View) callbackArg_0));
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phone
        flag 1 (0x2L): eventHandler
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
