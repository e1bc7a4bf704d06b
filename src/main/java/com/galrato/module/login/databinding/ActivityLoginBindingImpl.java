/*
 * Binds the login screen's phone field, agreement checkbox and six clickable views to a
 * LoginMainViewModel and a LoginActivity.LoginEventListener. Values flow from viewModel.mobile and
 * viewModel.agreementChecked into the views, and two inverse listeners write user edits back.
 * Setters and LiveData observers record what changed as bits in mDirtyFlags and request a rebind;
 * executeBindings then takes and clears those bits and updates only the views they cover. The six
 * click listeners share this object as their callback, and onClick picks the action by source id,
 * reading the handler and view model at click time.
 */
package com.galrato.module.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.login.BR;
import com.galrato.module.login.R;
import com.galrato.module.login.ui.LoginActivity;
import com.galrato.module.login.viewmodel.LoginMainViewModel;

import callback.BindingClickListener;

/**
 * Implements BindingClickListener.ClickCallback so that every click listener created in the
 * constructor routes back into onClick with its own id.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with an id but no binding expression take slots 9 to 12, after the nine bound
        // views in slots 0 to 8 of the 13-slot array built by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.layout_protocol, 11);
        sViewsWithIds.put(R.id.tv_agree, 12);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener checkBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the checkbox state back into viewModel.agreementChecked
            boolean callbackArg_0 = agreeCheckBox.isChecked();
            // localize variables for thread safety
            LoginMainViewModel viewModel = mViewModel;
            MutableLiveData<Boolean> agreementChecked = null;
            boolean viewModelJavaLangObjectNull = false;
            // Drops the change when no view model is bound or its agreementChecked LiveData is
            // null. Otherwise setValue reaches the observer registered in executeBindings, which
            // sets bit 0x2, and the same value is applied back to the checkbox.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                agreementChecked = viewModel.agreementChecked;
                if (agreementChecked != null) {
                    agreementChecked.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener phoneTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the entered text back into viewModel.mobile
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            MutableLiveData<String> phoneNumber = null;
            boolean viewModelJavaLangObjectNull = false;
            LoginMainViewModel viewModel = mViewModel;
            // Same null guards as checkBoxListener: with no view model or a null mobile LiveData,
            // the typed text is stored nowhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                phoneNumber = viewModel.mobile;

                boolean viewModelPhoneNumberJavaLangObjectNull = false;
                viewModelPhoneNumberJavaLangObjectNull = (phoneNumber) != (null);
                if (viewModelPhoneNumberJavaLangObjectNull) {
                    phoneNumber.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits of pending work: 0x1 mobile changed, 0x2 agreementChecked changed, 0x4 handler set, 0x8
     * view model set, 0x10 full rebind with listener setup. Starts as all ones, but the
     * constructor's invalidateAll replaces it with 0x10; guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed fields: slot 0 for viewModel.mobile and slot 1 for
        // viewModel.agreementChecked, the same slots used by updateLiveDataRegistration and
        // onFieldChange. The casts fix which array slot feeds which view field.
        super(bindingComponent, root, 2
                , (Button) bindings[7]
                , (Button) bindings[8]
                , (CheckBox) bindings[4]
                , (EditText) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[9]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[12]
                , (View) bindings[10]
        );
        this.codeButton.setTag(null);
        this.passwordButton.setTag(null);
        this.agreeCheckBox.setTag(null);
        this.phoneInput.setTag(null);
        this.clearIcon.setTag(null);
        this.toHomeIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.protocolText.setTag(null);
        this.privacyText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new BindingClickListener(this, 5);
        mCallback3 = new BindingClickListener(this, 3);
        mCallback1 = new BindingClickListener(this, 1);
        mCallback6 = new BindingClickListener(this, 6);
        mCallback4 = new BindingClickListener(this, 4);
        mCallback2 = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 lies inside every mask that executeBindings
            // tests and so already covers the other bits.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a lone 0x4 from setLoginHandler, which no
            // view update uses.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.mEventListener == variableId) {
            setLoginHandler((LoginActivity.LoginEventListener) variable);
        } else if (BR.loginMainViewModel == variableId) {
            setViewModel((LoginMainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginMainViewModel ViewModel) {
        // The field is written before the bit so that the next pass reads the new model. Bit 0x8
        // is in masks 0x19 and 0x1a, so the phone text and checkbox are both refreshed and
        // re-registered against the new model's LiveData.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.loginMainViewModel);
        super.requestRebind();
    }

    @Override
    public void setLoginHandler(@Nullable LoginActivity.LoginEventListener LoginHandler) {
        // Only bit 0x4 is set, and no mask in executeBindings includes it. onClick reads
        // loginHandler when a click arrives, so the new handler takes effect without any view
        // update.
        this.loginHandler = LoginHandler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mEventListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is mobile and 1 is
        // agreementChecked. Any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onPhoneNumberChanged((MutableLiveData<String>) object, fieldId);
            case 1:
                return onSelectedChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onPhoneNumberChanged(MutableLiveData<String> phoneNumber, int fieldId) {
        // Only BR._all notifications mark the field dirty and return true; any other fieldId is
        // ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSelectedChanged(MutableLiveData<Boolean> selected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a change that arrives while the views
        // are being updated sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String phoneNumberGet = null;
        MutableLiveData<String> phoneNumber = null;
        boolean selectedSafeUnbox = false;
        MutableLiveData<Boolean> selected = null;
        LoginMainViewModel viewModel = mViewModel;
        Boolean selectedGet = null;
        // 0x1b is the union of the two field masks below. Example: right after setViewModel the
        // flags are 0x8. Both 0x8 & 0x19 and 0x8 & 0x1a are nonzero, so both values are read,
        // while 0x8 & 0x10 is zero, so the listeners are not reattached.
        if ((dirtyFlags & 0x1bL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mobile
                        phoneNumber = viewModel.mobile;
                    }
                    // Runs even when viewModel is null, passing null so that the observer leaves
                    // any previous model's LiveData. Otherwise the observer moves to the current
                    // mobile LiveData.
                    updateLiveDataRegistration(0, phoneNumber);

                if (phoneNumber != null) {
                    // read viewModel.mobile.getValue()
                    phoneNumberGet = phoneNumber.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.agreementChecked
                        selected = viewModel.agreementChecked;
                    }
                    updateLiveDataRegistration(1, selected);

                if (selected != null) {
                    // read viewModel.agreementChecked.getValue()
                    selectedGet = selected.getValue();
                }

                // A null Boolean, from a missing view model, LiveData or value, unboxes to false
                // and leaves the checkbox unchecked.
                selectedSafeUnbox = ViewDataBinding.safeUnbox(selectedGet);
            }
        }
        // Listeners are attached only on a full pass. They read mViewModel and loginHandler when
        // they fire, so later setter calls need no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {

            BindingAdapters.setDebouncedOnClick(this.codeButton, this.mCallback5);
            BindingAdapters.setDebouncedOnClick(this.passwordButton, this.mCallback6);
            CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, (CompoundButton.OnCheckedChangeListener) null, this.checkBoxListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, phoneTextWatcher);
            BindingAdapters.setDebouncedOnClick(this.clearIcon, this.mCallback2);
            BindingAdapters.setDebouncedOnClick(this.toHomeIcon, this.mCallback1);
            BindingAdapters.setDebouncedOnClick(this.protocolText, this.mCallback3);
            BindingAdapters.setDebouncedOnClick(this.privacyText, this.mCallback4);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, selectedSafeUnbox);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.phoneInput, phoneNumberGet);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        LoginMainViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        LoginActivity.LoginEventListener loginHandler = this.loginHandler;
        // 5 codeButton and 6 passwordButton pick the login type (true or false), 3 protocolText
        // and 4 privacyText open the protocol or privacy page, 1 toHomeIcon completes the login
        // and 2 clearIcon clears the phone number. Any other id does nothing.
        switch (sourceId) {
            case 5: {
                viewModelJavaLangObjectNull = (loginHandler) != (null);
                if (viewModelJavaLangObjectNull) {

                    loginHandler.selectLoginType(((boolean) (true)));
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (loginHandler) != (null);
                if (viewModelJavaLangObjectNull) {

                    loginHandler.openProtocol();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Only the view model is checked here; loginHandler is passed as read and is
                    // null if none has been set.
                    viewModel.completeLogin(loginHandler);
                }
                break;
            }
            case 6: {
                viewModelJavaLangObjectNull = (loginHandler) != (null);
                if (viewModelJavaLangObjectNull) {

                    loginHandler.selectLoginType(((boolean) (false)));
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (loginHandler) != (null);
                if (viewModelJavaLangObjectNull) {

                    loginHandler.openPrivacy();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.clearMobile();
                }
                break;
            }
        }
    }
}
