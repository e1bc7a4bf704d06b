/*
 * Concrete binding for the phone screen. It resolves the views into numbered slots, keeps a bit
 * set of dirty flags, and on each rebind copies LiveData values from the phone fragment and the
 * view model into view state. Setting a variable, or a change in an observed LiveData, sets a flag
 * and requests a rebind. executeBindings then clears the flags under the lock and updates only the
 * views whose mask overlaps them. Clicks on four views come back through numbered ClickListener
 * instances to methods of the phone fragment, and each step is mirrored onto the included VIN
 * input binding.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.activity.bind.BindCarPhoneFragment;
import com.belsaren.tab.carlibrary.model.BindCarViewModel;

import callback.ClickListener;

public class FragmentBindCarPhoneBindingImpl extends FragmentBindCarPhoneBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One include is declared: root slot 0 contains fragment_bind_vin_input, and its binding
        // lands in slot 5 of the 11-slot bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_bind_vin_input"},
            new int[] {5},
            new int[] {com.belsaren.tab.carlibrary.R.layout.fragment_bind_vin_input});
        // These views are found by id rather than by binding tag and go to slots 6 to 10. Slots 1
        // to 4 hold the views that carry binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout1, 6);
        sViewsWithIds.put(R.id.et_phone, 7);
        sViewsWithIds.put(R.id.constraintLayout, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.et_code, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    /**
     * Each listener is created once with a source id that _internalCallbackOnClick switches on: 1
     * clear phone, 2 check phone, 3 exit, 4 submit.
     */
    @Nullable
    private final android.view.View.OnClickListener mCheckPhoneCallback;
    @Nullable
    private final android.view.View.OnClickListener mSubmitCallback;
    @Nullable
    private final android.view.View.OnClickListener mClearPhoneCallback;
    @Nullable
    private final android.view.View.OnClickListener mExitCallback;

    public FragmentBindCarPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills 11 slots using sIncludes and
        // sViewsWithIds. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentBindCarPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed fields, ids 0 to 4 in onFieldChange. The order of the
        // slot casts must match the superclass constructor's parameter order.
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
        // Clears the tags that were used to locate these views during mapping.
        this.imageView.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.nextButton.setTag(null);
        this.submitButton.setTag(null);
        this.getCodeText.setTag(null);
        setContainedBinding(this.vinInput);
        setRootTag(root);
        // listeners
        mCheckPhoneCallback = new ClickListener(this, 2);
        mSubmitCallback = new ClickListener(this, 4);
        mClearPhoneCallback = new ClickListener(this, 1);
        mExitCallback = new ClickListener(this, 3);
        // Marks everything dirty, so the first executeBindings sets every view, including the
        // click listeners assigned just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is contained in every mask tested in executeBindings, so it alone triggers
                // a full pass. Assigning it also replaces any earlier bits, including the all-ones
                // starting value.
                mDirtyFlags = 0x80L;
        }
        vinInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if any flag is set here or if the included binding has work of
            // its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vinInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an unknown variable id. A value of the wrong type for a known id fails
        // at the cast.
        if (BR.phoneFragment == variableId) {
            {
                setPhoneFragment((com.belsaren.tab.carlibrary.activity.bind.BindCarPhoneFragment) variable);
            }
        }
        else if (BR.viewModel == variableId) {
            {
                setViewModel((com.belsaren.tab.carlibrary.model.BindCarViewModel) variable);
            }
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhoneFragment(@Nullable com.belsaren.tab.carlibrary.activity.bind.BindCarPhoneFragment PhoneFragment) {
        this.mPhoneFragment = PhoneFragment;
        synchronized(this) {
            // Bit 0x20 is in masks 0xa2 and 0xb0, so the clear icon's visibility and the submit
            // button's enabled state are recomputed.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.phoneFragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.belsaren.tab.carlibrary.model.BindCarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in masks 0xc9, 0xc8 and 0xc0, so the code text, its enabled state and
            // the VIN input's view model are refreshed.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the updateLiveDataRegistration calls in executeBindings: 0 countdownSeconds,
        // 1 the fragment's phoneNotEmpty, 3 codeSent, 4 the fragment's submitEnabled. Id 2 is
        // handled as the VIN input binding.
        switch (localFieldId) {
            case 0 :
                return onChangeCountdown((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVinInput((com.belsaren.tab.carlibrary.databinding.FragmentBindVinInputBinding) object, fieldId);
            case 3 :
                return onChangeCodeSent((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountdown(androidx.lifecycle.MutableLiveData<java.lang.Integer> CountdownSeconds, int fieldId) {
        // Only whole-object notifications (BR._all), which LiveData changes deliver, mark the
        // field dirty. Any other property id returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2 for field 1, the fragment's phoneNotEmpty LiveData, which is read under mask 0xa2.
     */
    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVinInput(com.belsaren.tab.carlibrary.databinding.FragmentBindVinInputBinding VinInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8 for codeSent. Mask 0xc9 then rebuilds the code text, and mask 0xc8 rebuilds its
     * enabled state.
     */
    private boolean onChangeCodeSent(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CodeSent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10 for field 4, the fragment's submitEnabled LiveData, which is read under mask 0xb0.
     */
    private boolean onChangeButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData in the included layout is observed under the same lifecycle
        // as this binding.
        vinInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives during this pass sets
        // a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindCarPhoneFragment phoneFragment = mPhoneFragment;
        BindCarViewModel viewModel = mViewModel;
        int phoneFragmentPhoneNotEmptyViewVISIBLEViewGONE;
        boolean phoneFragmentSubmitEnabled;

        // 0xb2 covers every input of the fragment-driven views: the fragment variable,
        // phoneNotEmpty, submitEnabled and full invalidation.
        if ((dirtyFlags & 0xb2L) != 0) {
            if ((dirtyFlags & 0xa2L) != 0) {
                LiveData<Boolean> phoneFragmentPhoneNotEmpty1 = null;
                if (phoneFragment != null) {
                    // read phoneFragment.phoneNotEmpty
                    phoneFragmentPhoneNotEmpty1 = phoneFragment.getPhoneNotEmpty();
                }
                // Re-registering on each pass moves the observer to whatever LiveData the current
                // fragment returns. With a null fragment, the slot is given null.
                updateLiveDataRegistration(1, phoneFragmentPhoneNotEmpty1);

                // safeUnbox turns a missing LiveData or a null value into false, so the clear icon
                // stays GONE until the fragment reports a non-empty phone.
                boolean phoneFragmentPhoneNotEmpty = ViewDataBinding.safeUnbox(
                        phoneFragmentPhoneNotEmpty1 != null ? phoneFragmentPhoneNotEmpty1.getValue() : null);
                if ((dirtyFlags & 0xa2L) != 0) {
                    // Bits 0x200 and 0x100 record which branch of the condition was taken.
                    dirtyFlags |= phoneFragmentPhoneNotEmpty ? 0x200L : 0x100L;
                }

                // read phoneFragment.phoneNotEmpty ? View.VISIBLE : View.GONE
                phoneFragmentPhoneNotEmptyViewVISIBLEViewGONE = phoneFragmentPhoneNotEmpty ? View.VISIBLE : View.GONE;
            } else {
                phoneFragmentPhoneNotEmptyViewVISIBLEViewGONE = 0;
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                LiveData<Boolean> phoneFragmentSubmitEnabled1 = null;
                if (phoneFragment != null) {
                    // read phoneFragment.submitEnabled
                    phoneFragmentSubmitEnabled1 = phoneFragment.getSubmitEnabled();
                }
                updateLiveDataRegistration(4, phoneFragmentSubmitEnabled1);

                phoneFragmentSubmitEnabled = ViewDataBinding.safeUnbox(
                        phoneFragmentSubmitEnabled1 != null ? phoneFragmentSubmitEnabled1.getValue() : null);
            } else {
                phoneFragmentSubmitEnabled = false;
            }
        } else {
            phoneFragmentSubmitEnabled = false;
            phoneFragmentPhoneNotEmptyViewVISIBLEViewGONE = 0;
        }

        // 0xc9 groups the view model, codeSent, countdownSeconds and full invalidation. A
        // countdown tick alone (0x1) still re-reads codeSent, because the text depends on both
        // values.
        long viewModelCodeSentDirtyFlags = dirtyFlags & 0xc9L;
        boolean viewModelCodeSentUnboxed;
        boolean viewModelCodeSentNotViewModelCodeSent;
        if (viewModelCodeSentDirtyFlags != 0) {
            LiveData<Boolean> viewModelCodeSent = null;
            if (viewModel != null) {
                // read viewModel.codeSent
                viewModelCodeSent = viewModel.codeSent;
            }
            updateLiveDataRegistration(3, viewModelCodeSent);

            viewModelCodeSentUnboxed = ViewDataBinding.safeUnbox(
                    viewModelCodeSent != null ? viewModelCodeSent.getValue() : null);
            if (viewModelCodeSentDirtyFlags != 0) {
                if (viewModelCodeSentUnboxed) {
                        // 0x800 records that codeSent is true, which is the only case where the
                        // countdown string is built below.
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read !viewModel.codeSent.getValue()
            viewModelCodeSentNotViewModelCodeSent = (dirtyFlags & 0xc8L) != 0
                    ? ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelCodeSentUnboxed)) : false;
        } else {
            viewModelCodeSentUnboxed = false;
            viewModelCodeSentNotViewModelCodeSent = false;
        }

        String getCodeAgainText;
        if ((dirtyFlags & 0x800L) != 0) {
            // countdownSeconds is read and registered as field 0 only in this branch, so while
            // codeSent is false its registration is not refreshed here.
            LiveData<Integer> viewModelCountdownSeconds = null;
            if (viewModel != null) {
                // read viewModel.countdownSeconds
                viewModelCountdownSeconds = viewModel.countdownSeconds;
            }
            updateLiveDataRegistration(0, viewModelCountdownSeconds);

            Integer viewModelCountdownSecondsValue = viewModelCountdownSeconds != null ? viewModelCountdownSeconds.getValue() : null;
            // Example: a countdown of 30 is passed as the format argument of the resend string. A
            // null value reaches the formatter as null.
            getCodeAgainText = this.getCodeText.getResources().getString(R.string.string_bind_car_by_phone_get_code_agian, viewModelCountdownSecondsValue);
        } else {
            getCodeAgainText = null;
        }

        // Uses the same mask as 0xc9 above. The text switches between the resend string with the
        // countdown and the plain get-code string.
        long getCodeTextDirtyFlags = dirtyFlags & 0xc9L;
        // read viewModel.codeSent.getValue() ? countdown text : get code text
        String getCodeTextValue = getCodeTextDirtyFlags != 0
                ? viewModelCodeSentUnboxed ? getCodeAgainText : this.getCodeText.getResources().getString(R.string.string_bind_car_phone_get_code)
                : null;

        if ((dirtyFlags & 0xa2L) != 0) {
            this.imageView.setVisibility(phoneFragmentPhoneNotEmptyViewVISIBLEViewGONE);
        }
        // The listeners are final fields, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.imageView, this.mClearPhoneCallback);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.nextButton, this.mExitCallback);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.submitButton, this.mSubmitCallback);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.getCodeText, this.mCheckPhoneCallback);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            this.submitButton.setEnabled(phoneFragmentSubmitEnabled);
        }
        if (getCodeTextDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.getCodeText, getCodeTextValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.getCodeText.setEnabled(viewModelCodeSentNotViewModelCodeSent);
        }
        // Only a view-model change or a full invalidation pushes the view model into the VIN input
        // binding.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.vinInput.setViewModel(viewModel);
        }
        // Runs the included binding's pending work after its view model has been set in this pass.
        executeBindingsOn(vinInput);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // phoneFragment != null
        boolean phoneFragmentJavaLangObjectNull = false;
        // phoneFragment
        com.belsaren.tab.carlibrary.activity.bind.BindCarPhoneFragment phoneFragment = mPhoneFragment;



        // The fragment is captured once above. A click while no fragment is set does nothing.
        switch(sourceId) {
            case 2: {
                // phoneFragment != null
                phoneFragmentJavaLangObjectNull = (phoneFragment) != (null);
                if (phoneFragmentJavaLangObjectNull) {


                    phoneFragment.checkPhoneNumber();
                }
                break;
            }
            case 4: {
                // phoneFragment != null
                phoneFragmentJavaLangObjectNull = (phoneFragment) != (null);
                if (phoneFragmentJavaLangObjectNull) {


                    phoneFragment.submitBind();
                }
                break;
            }
            case 1: {
                // phoneFragment != null
                phoneFragmentJavaLangObjectNull = (phoneFragment) != (null);
                if (phoneFragmentJavaLangObjectNull) {


                    phoneFragment.clearPhone();
                }
                break;
            }
            case 3: {
                // phoneFragment != null
                phoneFragmentJavaLangObjectNull = (phoneFragment) != (null);
                if (phoneFragmentJavaLangObjectNull) {


                    phoneFragment.exitBindFlow();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
