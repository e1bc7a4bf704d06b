/*
 * Drives the registration verification screen from RegisterViewModel. It formats the phone into
 * tvSendAlready and the remaining seconds into tvVerifyReget. It uses timerState to show either
 * tvVerifyReget or btnRegetVerify, with the other one gone. Three LiveData slots and two variables
 * report changes as bits in mDirtyFlags. executeBindings takes the bits under the lock and
 * refreshes only the views whose masks match. Clicks on ivBack and btnRegetVerify reach the
 * VerifyClickHandler through BindingClickListener ids that pick a case in onClick.
 */
package com.galrato.module.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.login.BR;
import com.galrato.module.login.R;

import callback.BindingClickListener;

public class FragmentInputRegisterVerifyBindingImpl extends FragmentInputRegisterVerifyBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no binding expression take fixed slots 5 and 6 of the 7-slot array;
        // slot 0 is the root and slots 1 to 4 come from view tags.
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.vciv_code, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * mCallback1 and mCallback2 carry ids 1 and 2, which match onClick's cases for ivBack and
     * btnRegetVerify.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 secondsLeft, 0x2 phone, 0x4 timerState, 0x8 eventListener, 0x10 viewModel, 0x20
     * full rebind. invalidateAll in the constructor replaces the -1 start value.
     */
    private long mDirtyFlags = -1L;

    public FragmentInputRegisterVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentInputRegisterVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 slots are 0 secondsLeft, 1 phone and 2 timerState, the same ids onFieldChange
        // switches on.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.galrato.library.widget.verificationcode.VerificationCodeInputView) bindings[6]
            );
        // These tags only served to find the views in mapBindings, so each is cleared once its
        // view sits in a field.
        this.btnRegetVerify.setTag(null);
        this.ivBack.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSendAlready.setTag(null);
        this.tvVerifyReget.setTag(null);
        // Stores this binding on the root so a later bind on the same view returns this instance.
        setRootTag(root);
        // listeners
        mCallback2 = new BindingClickListener(this, 2);
        mCallback1 = new BindingClickListener(this, 1);
        // Runs after the listeners exist, since the first executeBindings installs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask of executeBindings, so setting it alone refreshes all
                // bound views and installs the click listeners.
                mDirtyFlags = 0x20L;
        }
        // Defers executeBindings to a later frame instead of running it here.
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
        // Any BR id other than these two returns false, telling the caller this layout has no such
        // variable.
        if (BR.eventListener == variableId) {
            setEventListener((com.galrato.module.login.ui.register.InputRegisterVerifyFragment.VerifyClickHandler) variable);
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
    public void setEventListener(@Nullable com.galrato.module.login.ui.register.InputRegisterVerifyFragment.VerifyClickHandler EventListener) {
        this.eventListener = EventListener;
        synchronized(this) {
            // 0x8 is in no mask, because onClick reads this.eventListener when a click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.login.viewmodel.RegisterViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in 0x31, 0x32 and 0x34, so a new view model re-reads all three LiveData
            // fields and registers each slot on the new model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used in updateLiveDataRegistration; unknown ids return
        // false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onCountDownSecondChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onPhoneNumberChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onCountDownStatusChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onCountDownSecondChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCountDownSecond, int fieldId) {
        // Only LiveData value changes (BR._all) mark the field dirty. Any other id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhoneNumberChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        // Same rule for the phone LiveData; 0x2 refreshes only tvSendAlready.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountDownStatusChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCountDownStatus, int fieldId) {
        // Same rule for timerState; 0x4 refreshes only the two visibilities.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change arriving during this
            // pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrato.module.login.viewmodel.RegisterViewModel viewModel = this.viewModel;
        int viewModelCountDownStatusGetValueInt1BtnRegetVerifyAndroidViewViewGONEViewModelCountDownStatusGetValueInt1AndroidViewViewVISIBLEInt0 = 0;
        java.lang.Integer viewModelCountDownSecondGetValue = null;
        boolean viewModelCountDownStatusGetValueInt1 = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCountDownSecond = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPhoneNumber = null;
        boolean viewModelCountDownStatusGetValueInt1NoBtnRegetVerify = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCountDownStatus = null;
        java.lang.String viewModelPhoneNumberGetValue = null;
        java.lang.Integer viewModelCountDownStatusGetValue = null;
        java.lang.String javaLangStringFormatTvSendAlreadyGetResourcesGetStringR0StringLoginVerifySendAlreadyViewModelPhoneNumberGetValue = null;
        java.lang.String javaLangStringFormatTvVerifyRegetGetResourcesGetStringR0StringLoginVerifyCodeRegetCountViewModelCountDownSecondGetValue = null;
        int viewModelCountDownStatusGetValueInt1TvVerifyRegetAndroidViewViewVISIBLEAndroidViewViewGONE = 0;

        // 0x37 is the union of the three read masks; a pass with only 0x8 set reads nothing.
        if ((dirtyFlags & 0x37L) != 0) {


            // 0x31 = 0x1 secondsLeft, 0x10 viewModel, 0x20 full rebind. For example, a countdown
            // tick sets only 0x1, and 0x1 & 0x32 and 0x1 & 0x34 are 0, so only the countdown text
            // is rebuilt.
            if ((dirtyFlags & 0x31L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.secondsLeft
                        viewModelCountDownSecond = viewModel.secondsLeft;
                    }
                // With no view model, null is registered here and slot 0 stops observing.
                updateLiveDataRegistration(0, viewModelCountDownSecond);


                // The Integer, null included, goes to getString unchanged as the format argument.
                if (viewModelCountDownSecond != null) {
                    // read viewModel.secondsLeft.getValue()
                    viewModelCountDownSecondGetValue = viewModelCountDownSecond.getValue();
                }


                    // read @string/login_verify_code_reget_count
                    javaLangStringFormatTvVerifyRegetGetResourcesGetStringR0StringLoginVerifyCodeRegetCountViewModelCountDownSecondGetValue = tvVerifyReget.getResources().getString(R.string.login_verify_code_reget_count, viewModelCountDownSecondGetValue);
            }
            // 0x32 = 0x2 phone, 0x10 viewModel, 0x20 full rebind.
            if ((dirtyFlags & 0x32L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhoneNumber = viewModel.phone;
                    }
                updateLiveDataRegistration(1, viewModelPhoneNumber);


                // A null phone value still reaches getString, so the text is rebuilt whenever this
                // block runs.
                if (viewModelPhoneNumber != null) {
                    // read viewModel.phone.getValue()
                    viewModelPhoneNumberGetValue = viewModelPhoneNumber.getValue();
                }


                    // read @string/login_verify_send_already
                    javaLangStringFormatTvSendAlreadyGetResourcesGetStringR0StringLoginVerifySendAlreadyViewModelPhoneNumberGetValue = tvSendAlready.getResources().getString(R.string.login_verify_send_already, viewModelPhoneNumberGetValue);
            }
            // 0x34 = 0x4 timerState, 0x10 viewModel, 0x20 full rebind.
            if ((dirtyFlags & 0x34L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.timerState
                        viewModelCountDownStatus = viewModel.timerState;
                    }
                updateLiveDataRegistration(2, viewModelCountDownStatus);


                // safeUnbox turns a null Integer into 0, so a missing view model or timer value
                // counts as not 10.
                if (viewModelCountDownStatus != null) {
                    // read viewModel.timerState.getValue()
                    viewModelCountDownStatusGetValue = viewModelCountDownStatus.getValue();
                }


                // read safe_unbox(viewModel.timerState.getValue()) == 10
                viewModelCountDownStatusGetValueInt1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCountDownStatusGetValue) == 10;
                // read safe_unbox(viewModel.timerState.getValue()) != 10
                viewModelCountDownStatusGetValueInt1NoBtnRegetVerify = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCountDownStatusGetValue) != 10;
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelCountDownStatusGetValueInt1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelCountDownStatusGetValueInt1NoBtnRegetVerify) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read (safe_unbox(viewModel.timerState.getValue()) == 10) ? View.VISIBLE : View.GONE
                    viewModelCountDownStatusGetValueInt1TvVerifyRegetAndroidViewViewVISIBLEAndroidViewViewGONE = ((viewModelCountDownStatusGetValueInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (safe_unbox(viewModel.timerState.getValue()) == 10) ? View.GONE : View.VISIBLE
                    viewModelCountDownStatusGetValueInt1BtnRegetVerifyAndroidViewViewGONEViewModelCountDownStatusGetValueInt1AndroidViewViewVISIBLEInt0 = ((viewModelCountDownStatusGetValueInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        // Same mask as the block that built the string, so its null start value is never written
        // by mistake.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSendAlready, javaLangStringFormatTvSendAlreadyGetResourcesGetStringR0StringLoginVerifySendAlreadyViewModelPhoneNumberGetValue);
        }
        // Only a full rebind installs the click listeners, since they reach eventListener only
        // when a click happens.
        if ((dirtyFlags & 0x20L) != 0) {

            BindingAdapters.setDebouncedOnClick(this.btnRegetVerify, mCallback2);
            BindingAdapters.setDebouncedOnClick(this.ivBack, mCallback1);
        }
        // Example: timerState 10 hides btnRegetVerify and shows tvVerifyReget; any other value,
        // null included, shows the button and hides the text.
        if ((dirtyFlags & 0x34L) != 0) {

            this.btnRegetVerify.setVisibility(viewModelCountDownStatusGetValueInt1BtnRegetVerifyAndroidViewViewGONEViewModelCountDownStatusGetValueInt1AndroidViewViewVISIBLEInt0);
            this.tvVerifyReget.setVisibility(viewModelCountDownStatusGetValueInt1TvVerifyRegetAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        // This mask equals the one of the block that built the countdown string, so only a
        // seconds, view model or full change rewrites it.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVerifyReget, javaLangStringFormatTvVerifyRegetGetResourcesGetStringR0StringLoginVerifyCodeRegetCountViewModelCountDownSecondGetValue);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id passed to each BindingClickListener; each case reads eventListener
        // when the click happens and does nothing if it is null.
        switch(sourceId) {
            case 1: {
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;
                // eventListener
                com.galrato.module.login.ui.register.InputRegisterVerifyFragment.VerifyClickHandler eventListener = this.eventListener;

                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {
                    eventListener.navigateBack(callbackArg_0);
                }
                break;
            }
            case 2: {
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;
                // eventListener
                com.galrato.module.login.ui.register.InputRegisterVerifyFragment.VerifyClickHandler eventListener = this.eventListener;

                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {
                    eventListener.onVerifyClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
