/*
 * Connects the password login layout to its view model and click handler. The constructor finds
 * the views, builds five click callbacks and requests a full rebind. After that, setters and
 * LiveData changes set bits in mDirtyFlags, and executeBindings consumes those bits: it pushes the
 * phone value into etAccount and, on a full rebind only, attaches the click callbacks and a text
 * watcher. Typing in etAccount flows back into viewModel.phone through accountInputListener, and a
 * click reaches onViewClick, which forwards to the matching handler method when a handler is set.
 */
package com.galrato.module.login.databinding;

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

import callback.BindingClickListener;

public class FragmentPwdLoginBindingImpl extends FragmentPwdLoginBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding tag but still need a field get fixed slots in the bindings
        // array; a null sIncludes means the layout embeds no child bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_welcome, 7);
        sViewsWithIds.put(R.id.tv_yichi, 8);
        sViewsWithIds.put(R.id.iv_account_line, 9);
        sViewsWithIds.put(R.id.tv_agree_hint, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // listeners
    private InverseBindingListener accountInputListener = new InverseBindingListener() {
        // Runs on each text change in etAccount once setTextWatcher has installed it; the edit is
        // dropped when the view model or its phone is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.setValue((string) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etAccount);
            // localize variables for thread safety
            // viewModel
            com.galrato.module.login.viewmodel.PwdLoginViewModel viewModel = mViewModel;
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




                    // This value comes back as a rebind through the observer, and
                    // TextViewBindingAdapter.setText skips text that matches what is shown, which
                    // stops the two directions from looping.
                    viewModelPhone.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * any binding runs; the bit meanings are listed at the end of the class.
     */
    private long mDirtyFlags = -1L;




    public FragmentPwdLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has eleven slots: index 0 is the root layout, 1 to 6 come from binding tags
        // and 7 to 10 come from sViewsWithIds, so the casts below depend on both numberings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPwdLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot, which viewModel.phone
        // uses; views 7 to 10 are only exposed as fields.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the binding tags that mapBindings read; views found only by id have no such tag.
        this.btnPwdNext.setTag(null);
        this.etAccount.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvForgetPwd.setTag(null);
        this.tvRegister.setTag(null);
        this.tvVerifyLogin.setTag(null);
        // Stores this binding on the root view, so a later bind on that view finds this instance.
        setRootTag(root);
        // listeners
        mCallback2 = new BindingClickListener(this, 2);
        mCallback1 = new BindingClickListener(this, 1);
        mCallback5 = new BindingClickListener(this, 5);
        mCallback3 = new BindingClickListener(this, 3);
        mCallback4 = new BindingClickListener(this, 4);
        // Schedules the first executeBindings with only the full-rebind bit 0x8 set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing drops any pending bits, which loses nothing, because 0x8
            // also passes the 0xd test and so redoes the phone binding.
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
        // Returns false for an unknown id so the caller can tell the variable does not belong
        // here; a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.eventListener == variableId) {
            setEventListener((com.galrato.module.login.ui.login.PwdLoginFragment.PwdClickHandler) variable);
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
    public void setEventListener(@Nullable com.galrato.module.login.ui.login.PwdLoginFragment.PwdClickHandler EventListener) {
        this.mEventListener = EventListener;
        synchronized(this) {
            // No branch of executeBindings tests 0x2, since clicks read mEventListener when they
            // happen; the bit still keeps hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.login.viewmodel.PwdLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside the 0xd mask, so the next pass re-reads viewModel.phone, moves the
            // observation to the new phone LiveData and refreshes the text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the registration made by updateLiveDataRegistration(0, ...), so
                // the object is viewModel.phone whatever the parameter is named; a true result
                // makes the base class request a rebind.
                return onAccountFieldChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onAccountFieldChange(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurAccount, int fieldId) {
        // LiveData reports changes as BR._all. Any other field id returns false, so no rebind is
        // requested.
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
        // Ids come from the callbacks built in the constructor; an unknown id or a null
        // mEventListener ignores the click.
        switch(sourceViewId) {
            case 1: {
                // localize variables for thread safety
                // eventListener
                com.galrato.module.login.ui.login.PwdLoginFragment.PwdClickHandler eventListener = mEventListener;
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;



                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {

                    eventListener.onBackClick(view);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // eventListener
                com.galrato.module.login.ui.login.PwdLoginFragment.PwdClickHandler eventListener = mEventListener;
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;



                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {

                    eventListener.onRegisterClick(view);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // eventListener
                com.galrato.module.login.ui.login.PwdLoginFragment.PwdClickHandler eventListener = mEventListener;
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;



                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {

                    eventListener.onVerifyClick(view);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // eventListener
                com.galrato.module.login.ui.login.PwdLoginFragment.PwdClickHandler eventListener = mEventListener;
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;



                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {

                    eventListener.onResetPwdClick(view);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // eventListener
                com.galrato.module.login.ui.login.PwdLoginFragment.PwdClickHandler eventListener = mEventListener;
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;



                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {

                    eventListener.onNextClick(view);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock keeps any bits set during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPhone = null;
        com.galrato.module.login.viewmodel.PwdLoginViewModel viewModel = mViewModel;

        // 0xd is 0x1 | 0x4 | 0x8, meaning the phone changed, the view model was replaced or a full
        // rebind was requested; for example, setViewModel alone leaves 0x4, which passes here but
        // fails the 0x8 test below.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                }
                // Runs even when viewModelPhone is null, so removing the view model also drops the
                // observer on the old phone LiveData.
                updateLiveDataRegistration(0, viewModelPhone);


                if (viewModelPhone != null) {
                    // read viewModel.phone.getValue()
                    viewModelPhoneGetValue = viewModelPhone.getValue();
                }
        }
        // Listeners are attached only on a full rebind, because they depend on neither variable.
        if ((dirtyFlags & 0x8L) != 0) {

            BindingAdapters.setOnClick(this.btnPwdNext, mCallback4);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountInputListener);
            BindingAdapters.setOnClick(this.ivBack, mCallback1);
            BindingAdapters.setOnClick(this.tvForgetPwd, mCallback3);
            BindingAdapters.setOnClick(this.tvRegister, mCallback2);
            BindingAdapters.setOnClick(this.tvVerifyLogin, mCallback5);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Gets null when there is no view model or value, so removing the view model clears a
            // non-empty field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, viewModelPhoneGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.phone
        flag 1 (0x2L): eventListener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
