/*
 * Binds the verification screen to a ResetPwdViewModel in one direction. The phone fills the
 * sent-to text, the seconds left fill the countdown text, and the timer state decides whether the
 * re-send button or the countdown shows. Setters and three observed LiveData slots (seconds left,
 * phone and timer state) set bits in mDirtyFlags and request a rebind. executeBindings snapshots
 * those bits and refreshes only the views each group covers. Clicks on the re-send button and the
 * back icon come through BindingClickListener ids 2 and 1 and go to the handler read at click
 * time.
 */
package com.galrato.module.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.module.login.BR;
import com.galrato.module.login.R;

import callback.BindingClickListener;

public class FragmentInputResetVerifyBindingImpl extends FragmentInputResetVerifyBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title and the code input are reached by id alone, and they take slots 5 and 6
        // of the seven-entry bindings array; slots 0 to 4 go to the root and the views driven by
        // expressions.
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.vciv_code, 6);
    }
    /**
     * The bits are 0x1 for secondsLeft, 0x2 for phone, 0x4 for timerState, 0x8 for the event
     * listener, 0x10 for the view model and 0x20 for full invalidation. The value -1 marks
     * everything dirty until the constructor's invalidateAll sets 0x20.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @Nullable
    private final android.view.View.OnClickListener mSubmitClickListener;
    @Nullable
    private final android.view.View.OnClickListener mBackClickListener;


    public FragmentInputResetVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentInputResetVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots are reserved: 0 for secondsLeft, 1 for phone and 2 for
        // timerState, matching the switch in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.galrato.library.widget.verificationcode.VerificationCodeInputView) bindings[6]
            );
        this.btnRegetVerify.setTag(null);
        this.ivBack.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvSendAlready.setTag(null);
        this.tvVerifyReget.setTag(null);
        setRootTag(root);
        // listeners
        mSubmitClickListener = new BindingClickListener(this, 2);
        mBackClickListener = new BindingClickListener(this, 1);
        // Runs last so that the first binding pass can attach the listeners just built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside every group mask (0x31, 0x32 and 0x34) and the listener mask,
                // so one pass refreshes every bound view.
                mDirtyFlags = 0x20L;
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
        // Unknown ids return false so the caller knows the variable was not accepted; a value of
        // the wrong class fails the cast.
        if (BR.eventListener == variableId) {
            setEventListener((com.galrato.module.login.ui.pwd.InputResetVerifyFragment.VerifyClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.login.viewmodel.ResetPwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable com.galrato.module.login.ui.pwd.InputResetVerifyFragment.VerifyClickHandler EventListener) {
        this.mEventListener = EventListener;
        synchronized(this) {
            // Bit 0x8 is in no mask of executeBindings, so no view changes; clicks read the
            // handler directly instead.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.login.viewmodel.ResetPwdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in all three group masks, so a new view model re-reads the phone, seconds
            // and timer state and moves each LiveData registration.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The slot numbers here must match the first argument of each updateLiveDataRegistration call
     * in executeBindings, or a change would be routed to the wrong field.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSecondsLeft((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTimerState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) marks a field dirty and asks for a rebind; the same
     * holds for phone and timerState.
     */
    private boolean onChangeViewModelSecondsLeft(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCountDownSecond, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimerState(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCountDownStatus, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrato.module.login.viewmodel.ResetPwdViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSecondsLeft = null;
        java.lang.Integer viewModelSecondsLeftGetValue = null;
        java.lang.String verifyRegetText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelPhoneGetValue = null;
        java.lang.String sendAlreadyText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTimerState = null;
        java.lang.Integer viewModelTimerStateGetValue = null;
        int timerStateValue = 0;
        boolean timerStateNotTen = false;
        boolean timerStateIsTen = false;
        int regetVerifyVisibility = 0;
        int verifyRegetVisibility = 0;

        // 0x37 covers every data bit plus invalidation, so a lone event-listener change (0x8)
        // skips all data work.
        if ((dirtyFlags & 0x37L) != 0) {

            // The seconds group runs on its own bit, a view-model change or invalidation. Its
            // Integer becomes the format argument of the countdown string resource and stays null
            // when the view model or LiveData is missing.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.secondsLeft
                    viewModelSecondsLeft = viewModel.secondsLeft;
                }
                updateLiveDataRegistration(0, viewModelSecondsLeft);


                if (viewModelSecondsLeft != null) {
                    // read viewModel.secondsLeft.getValue()
                    viewModelSecondsLeftGetValue = viewModelSecondsLeft.getValue();
                }

                // read @string/login_verify_code_reget_count
                verifyRegetText = tvVerifyReget.getResources().getString(R.string.login_verify_code_reget_count, viewModelSecondsLeftGetValue);
            }

            // The phone group reads its value the same way, and that value fills the format
            // argument of login_verify_send_already.
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                }
                updateLiveDataRegistration(1, viewModelPhone);


                if (viewModelPhone != null) {
                    // read viewModel.phone.getValue()
                    viewModelPhoneGetValue = viewModelPhone.getValue();
                }

                // read @string/login_verify_send_already
                sendAlreadyText = tvSendAlready.getResources().getString(R.string.login_verify_send_already, viewModelPhoneGetValue);
            }

            // The timer-state group sets only visibilities, never text.
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.timerState
                    viewModelTimerState = viewModel.timerState;
                }
                // A null LiveData here removes the slot-2 observer left over from a previous view
                // model.
                updateLiveDataRegistration(2, viewModelTimerState);


                if (viewModelTimerState != null) {
                    // read viewModel.timerState.getValue()
                    viewModelTimerStateGetValue = viewModelTimerState.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.timerState.getValue())
                timerStateValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTimerStateGetValue);


                // safeUnbox turns a null value into 0. With no view model or no value yet, the
                // state therefore counts as not 10, so the re-send button is visible and the
                // countdown is hidden; a value of 10 flips both.
                timerStateNotTen = (timerStateValue) != (10);
                timerStateIsTen = (timerStateValue) == (10);
                if((dirtyFlags & 0x34L) != 0) {
                    if(timerStateNotTen) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(timerStateIsTen) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // the re-send button shows while the timer state is not 10, the countdown text while it is
                regetVerifyVisibility = timerStateNotTen ? android.view.View.VISIBLE : android.view.View.GONE;
                verifyRegetVisibility = timerStateIsTen ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Listeners are wired only under full invalidation, so later data changes never reattach
        // them.
        if ((dirtyFlags & 0x20L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.btnRegetVerify, mSubmitClickListener);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivBack, mBackClickListener);
        }
        // The two visibilities come from complementary tests, so after any timer-state pass
        // exactly one of the button and the countdown text is visible.
        if ((dirtyFlags & 0x34L) != 0) {

            this.btnRegetVerify.setVisibility(regetVerifyVisibility);
            this.tvVerifyReget.setVisibility(verifyRegetVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSendAlready, sendAlreadyText);
        }
        // The countdown text is refreshed only when the seconds, view-model or invalidation bits
        // are set, never on a timer-state change alone.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVerifyReget, verifyRegetText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventListener
        com.galrato.module.login.ui.pwd.InputResetVerifyFragment.VerifyClickHandler eventListener = mEventListener;
        // eventListener != null
        boolean eventListenerJavaLangObjectNull = false;



        // The handler is taken once per click. When none is set the click is ignored, and ids
        // other than 1 and 2 do nothing.
        switch(sourceId) {
            case 2: {
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.onSubmitClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.onBackClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
