/*
 * Connects the fragment_unbind_car_phone views to an UnBindCarPhoneFragment and a
 * BindCarViewModel. Setters and LiveData callbacks OR bits into mDirtyFlags and request a rebind;
 * executeBindings takes the bits under the lock and recomputes only the expressions whose inputs
 * changed. imageView is visible only while fragment.codeEnabled is true, and actionText is enabled
 * by fragment.nextEnabled. hintText's text and enabled state follow viewModel.codeSent and, once a
 * code is sent, viewModel.countdownSeconds. The view model is also passed to the included
 * vin-input binding, and four click listeners reach the fragment through onClick.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.BR;

import callback.ClickListener;

public class FragmentUnbindCarPhoneBindingImpl extends FragmentUnbindCarPhoneBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots: 0 is the root, 1 to 4 are the views with expressions, 5 is the
        // include, and 6 to 10 are views located only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Registers the fragment_bind_vin_input include as a child of the root (slot 0), to be
        // stored in slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"fragment_bind_vin_input"},
            new int[] {5},
            new int[] {R.layout.fragment_bind_vin_input});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout1, 6);
        sViewsWithIds.put(R.id.et_phone, 7);
        sViewsWithIds.put(R.id.constraintLayout, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.et_code, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Listeners built once in the constructor; each carries the sourceId onClick switches on: 1
     * imageView, 2 actionText, 3 hintText, 4 titleText.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public FragmentUnbindCarPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 11-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentUnbindCarPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable local fields, with the same ids onFieldChange switches on.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.belsaren.tab.carlibrary.databinding.FragmentBindVinInputBinding) bindings[5]
            );
        // Clears the tags used to find bound views during mapping, leaving the tag slot free for
        // other code.
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.actionText.setTag(null);
        this.hintText.setTag(null);
        // Registers this binding as the include's container, so the include's rebind requests go
        // through this binding.
        setContainedBinding(this.vinInputBinding);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 3);
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        mCallback4 = new ClickListener(this, 4);
        // Must follow the listener setup, so the first full pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask executeBindings tests except 0x800 (0xb2, 0xa2, 0xb0,
                // 0xc9, 0xc8, 0xc0), so a full pass refreshes every view; 0x800 is then reached
                // through the codeSent branch.
                mDirtyFlags = 0x80L;
        }
        vinInputBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding still has dirty bits or the include has work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vinInputBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than fragment and viewModel.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.belsaren.tab.carlibrary.activity.bind.UnBindCarPhoneFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.belsaren.tab.carlibrary.model.BindCarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.belsaren.tab.carlibrary.activity.bind.UnBindCarPhoneFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x20 falls in masks 0xa2 and 0xb0, so the next pass rereads both of the new
            // fragment's LiveData, codeEnabled and nextEnabled.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.belsaren.tab.carlibrary.model.BindCarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 falls in masks 0xc9, 0xc8 and 0xc0, so the next pass rereads codeSent, rebuilds
            // the hint text and enabled state, and passes the view model to the include.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner; without one, its LiveData expressions would not be
        // observed.
        vinInputBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids: 0 countdownSeconds, 1 codeEnabled, 2 the include, 3 codeSent, 4
        // nextEnabled; their dirty bits are 0x1, 0x2, 0x4, 0x8 and 0x10, in that order.
        switch (localFieldId) {
            case 0 :
                return onCountdownChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onAgreeFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onVinInputChanged((com.belsaren.tab.carlibrary.databinding.FragmentBindVinInputBinding) object, fieldId);
            case 3 :
                return onSendEnabledChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onLoadingFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onCountdownChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCountdownSeconds, int fieldId) {
        // A countdown tick sets 0x1, which is only in mask 0xc9: the hint text is rebuilt, but
        // hintText's enabled state (0xc8) is left as it was.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAgreeFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FragmentCodeEnabled, int fieldId) {
        // A codeEnabled change sets 0x2, which reaches only mask 0xa2, so only imageView's
        // visibility is recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onVinInputChanged(com.belsaren.tab.carlibrary.databinding.FragmentBindVinInputBinding VinInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSendEnabledChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCodeSent, int fieldId) {
        // A codeSent change sets 0x8, which is in masks 0xc9 and 0xc8, so both the hint text and
        // hintText's enabled state are recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FragmentNextEnabled, int fieldId) {
        // A nextEnabled change sets 0x10, which reaches mask 0xb0 and updates only actionText's
        // enabled state.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so changes arriving during the pass set fresh bits
            // for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hintTextResourcesGetStringViewModelCodeSentBooleanFalseStringBindCarByPhoneGetCodeAgianStringBindCarPhoneGetCode = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> codeEnabled = null;
        java.lang.Boolean codeEnabledGetValue = null;
        boolean codeEnabledGetValueSafeUnbox = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> nextEnabled = null;
        java.lang.Boolean nextEnabledGetValue = null;
        boolean fragmentNextEnabledGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> codeSent = null;
        java.lang.Boolean codeSentGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxCodeSentGetValue = false;
        boolean hintTextEnabled = false;
        androidx.lifecycle.LiveData<java.lang.Integer> countdownSeconds = null;
        java.lang.Integer countdownSecondsGetValue = null;
        java.lang.String hintTextResourcesGetStringR_stringString_bind_car_by_phone_get_code_agianCountdownSeconds = null;
        com.belsaren.tab.carlibrary.activity.bind.UnBindCarPhoneFragment fragment = mFragment;
        com.belsaren.tab.carlibrary.model.BindCarViewModel viewModel = mViewModel;
        int codeEnabledViewVISIBLEViewGONE = 0;

        // 0xb2 groups all fragment-derived inputs; the inner masks 0xa2 and 0xb0 narrow it, so a
        // nextEnabled update does not reread codeEnabled, and the reverse.
        if ((dirtyFlags & 0xb2L) != 0) {



                if ((dirtyFlags & 0xa2L) != 0) {

                        if (fragment != null) {
                            // read fragment.codeEnabled
                            codeEnabled = fragment.getCodeEnabled();
                        }
                // Points local field 1 at the current fragment's codeEnabled, or drops the
                // observation when there is no fragment.
                updateLiveDataRegistration(1, codeEnabled);


                        if (codeEnabled != null) {
                            // read fragment.codeEnabled.getValue()
                            codeEnabledGetValue = codeEnabled.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(fragment.codeEnabled.getValue())
                        codeEnabledGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(codeEnabledGetValue);
                    // 0x200 and 0x100 are set only in this pass's local copy and record which way
                    // codeEnabled went. Example: a null value unboxes to false, so imageView
                    // becomes GONE.
                    if((dirtyFlags & 0xa2L) != 0) {
                        if(codeEnabledGetValueSafeUnbox) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read codeEnabled ? View.VISIBLE : View.GONE
                    codeEnabledViewVISIBLEViewGONE = ((codeEnabledGetValueSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                if ((dirtyFlags & 0xb0L) != 0) {


                        if (fragment != null) {
                            // read fragment.nextEnabled
                            nextEnabled = fragment.getNextEnabled();
                        }
                // Points local field 4 at the current fragment's nextEnabled, or drops the
                // observation when there is no fragment.
                updateLiveDataRegistration(4, nextEnabled);


                        if (nextEnabled != null) {
                            // read fragment.nextEnabled.getValue()
                            nextEnabledGetValue = nextEnabled.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(fragment.nextEnabled.getValue())
                        fragmentNextEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(nextEnabledGetValue);
                }
        }
        // 0xc9 covers full refresh, view model set, codeSent changed or countdown changed; a
        // countdown tick comes here too, because codeSent decides whether the countdown text is
        // shown at all.
        if ((dirtyFlags & 0xc9L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.codeSent
                            codeSent = viewModel.codeSent;
                        }
                // Points local field 3 at the current view model's codeSent, or drops the
                // observation when there is no view model.
                updateLiveDataRegistration(3, codeSent);


                        if (codeSent != null) {
                            // read viewModel.codeSent.getValue()
                            codeSentGetValue = codeSent.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.codeSent.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxCodeSentGetValue = androidx.databinding.ViewDataBinding.safeUnbox(codeSentGetValue);
            // Sets 0x800 in the local copy when codeSent is true (0x400 when it is false or null);
            // the countdown block below tests 0x800, so this step has to run first.
            if((dirtyFlags & 0xc9L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxCodeSentGetValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                if ((dirtyFlags & 0xc8L) != 0) {
                    // read !viewModel.codeSent.getValue()
                    hintTextEnabled = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidxDatabindingViewDataBindingSafeUnboxCodeSentGetValue));
                }
        }
        // The countdown is read, registered on field 0 and formatted only in passes where codeSent
        // is true. Example: countdownSeconds 42 gives string_bind_car_by_phone_get_code_agian
        // formatted with 42.
        if ((dirtyFlags & 0x800L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.countdownSeconds
                            countdownSeconds = viewModel.countdownSeconds;
                        }
                updateLiveDataRegistration(0, countdownSeconds);


                        if (countdownSeconds != null) {
                            // read viewModel.countdownSeconds.getValue()
                            countdownSecondsGetValue = countdownSeconds.getValue();
                        }


                        // read @string/string_bind_car_by_phone_get_code_agian
                        hintTextResourcesGetStringR_stringString_bind_car_by_phone_get_code_agianCountdownSeconds = this.hintText.getResources().getString(R.string.string_bind_car_by_phone_get_code_agian, countdownSecondsGetValue);
        }
        // codeSent false or null selects string_bind_car_phone_get_code; true selects the
        // countdown text built just above, which the 0x800 bit guarantees was computed in this
        // pass.
        if ((dirtyFlags & 0xc9L) != 0) {

                // read viewModel.codeSent ? @string/string_bind_car_by_phone_get_code_agian : @string/string_bind_car_phone_get_code
                hintTextResourcesGetStringViewModelCodeSentBooleanFalseStringBindCarByPhoneGetCodeAgianStringBindCarPhoneGetCode = ((androidxDatabindingViewDataBindingSafeUnboxCodeSentGetValue) ? (hintTextResourcesGetStringR_stringString_bind_car_by_phone_get_code_agianCountdownSeconds) : (this.hintText.getResources().getString(R.string.string_bind_car_phone_get_code)));
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            this.imageView.setVisibility(codeEnabledViewVISIBLEViewGONE);
        }
        // The listeners are final, so attaching them on a full refresh is enough.
        if ((dirtyFlags & 0x80L) != 0) {

            BindingAdapters.setOnClick(this.actionText, mCallback2);
            BindingAdapters.setOnClick(this.hintText, mCallback3);
            BindingAdapters.setOnClick(this.imageView, mCallback1);
            BindingAdapters.setOnClick(this.titleText, mCallback4);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            this.actionText.setEnabled(fragmentNextEnabledGetValue);
        }
        // Applies the text chosen above each time codeSent or the countdown changes.
        if ((dirtyFlags & 0xc9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, hintTextResourcesGetStringViewModelCodeSentBooleanFalseStringBindCarByPhoneGetCodeAgianStringBindCarPhoneGetCode);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.hintText.setEnabled(hintTextEnabled);
        }
        // 0xc0 means a full refresh or a newly set view model; only then is the include's variable
        // replaced.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.vinInputBinding.setViewModel(viewModel);
        }
        // Runs the include's pending bindings within this pass, after it has received the view
        // model.
        executeBindingsOn(vinInputBinding);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.belsaren.tab.carlibrary.activity.bind.UnBindCarPhoneFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment != null
        boolean fragmentJavaLangObjectNull1 = false;
        // fragment != null
        boolean fragmentJavaLangObjectNull2 = false;
        // fragment != null
        boolean fragmentJavaLangObjectNull3 = false;



        // Source ids: 1 imageView calls clearPhone, 2 actionText calls onNextClick, 3 hintText
        // calls submitPhone, 4 titleText calls onBackClick. With no fragment set, a click does
        // nothing.
        switch(sourceId) {
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull1 = (fragment) != (null);
                // fragment != null
                if (fragmentJavaLangObjectNull1) {

                    // The source is imageView, which executeBindings sets to GONE whenever
                    // fragment.codeEnabled is not true.
                    fragment.clearPhone();
                }
                break;
            }
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull3 = (fragment) != (null);
                // fragment != null
                if (fragmentJavaLangObjectNull3) {

                    // The source is actionText, whose enabled state executeBindings takes from
                    // fragment.nextEnabled.
                    fragment.onNextClick();
                }
                break;
            }
            case 3: {
                // fragment != null
                fragmentJavaLangObjectNull2 = (fragment) != (null);
                // fragment != null
                if (fragmentJavaLangObjectNull2) {

                    // The source is hintText, which executeBindings disables while
                    // viewModel.codeSent is true.
                    fragment.submitPhone();
                }
                break;
            }
            case 4: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                // fragment != null
                if (fragmentJavaLangObjectNull) {

                    fragment.onBackClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
