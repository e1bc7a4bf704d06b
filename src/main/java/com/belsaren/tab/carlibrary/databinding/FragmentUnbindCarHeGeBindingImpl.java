/*
 * Connects the fragment_unbind_car_he_ge views to an UnBindCarHeGeFragment and a BindCarViewModel
 * through a bitmask of dirty flags. Setters and LiveData change callbacks OR bits into mDirtyFlags
 * and ask for a rebind. executeBindings later takes and clears those bits under the lock and
 * refreshes only the views whose inputs changed: actionText's enabled state follows
 * fragment.nextEnabled, and the view model is passed to the included vin-input binding. Clicks on
 * imageView, labelText and actionText reach the fragment through onClick, keyed by the id each
 * listener was built with.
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

public class FragmentUnbindCarHeGeBindingImpl extends FragmentUnbindCarHeGeBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: 0 is the root, 1 to 3 are the views with expressions, 4 is the
        // include, and 5 and 6 are views located only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Registers the fragment_bind_vin_input include as a child of the root (slot 0), to be
        // stored in slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"fragment_bind_vin_input"},
            new int[] {4},
            new int[] {R.layout.fragment_bind_vin_input});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 5);
        sViewsWithIds.put(R.id.et_vin, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * One listener per clickable view, built once in the constructor; the number each carries is
     * the sourceId that onClick switches on: 1 for imageView, 2 for labelText, 3 for actionText.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentUnbindCarHeGeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 7-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentUnbindCarHeGeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local fields: 0 for fragment.nextEnabled and 1 for the
        // included binding, the same ids onFieldChange switches on.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.belsaren.tab.carlibrary.databinding.FragmentBindVinInputBinding) bindings[4]
            );
        // Clears the tags used to find bound views during mapping, so the tag slot is free for
        // other code.
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelText.setTag(null);
        this.actionText.setTag(null);
        // Registers this binding as the include's container, so a rebind the include requests is
        // routed through this binding.
        setContainedBinding(this.vinInputBinding);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        // Must follow the listener setup: it sets the full-refresh bit 0x10, so the first pass
        // attaches the listeners built just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x10 instead of ORing; every mask tested in
                // executeBindings (0x15, 0x10, 0x18) contains 0x10, so the next pass refreshes
                // everything.
                mDirtyFlags = 0x10L;
        }
        vinInputBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding still has dirty bits or the included binding has work of its
            // own.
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
        // Returns false for any id other than fragment and viewModel, so callers can tell an
        // unknown variable from one that was set.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.belsaren.tab.carlibrary.activity.bind.UnBindCarHeGeFragment) variable);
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
    public void setFragment(@Nullable com.belsaren.tab.carlibrary.activity.bind.UnBindCarHeGeFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x4 falls in mask 0x15, so the next pass reads the new fragment's nextEnabled
            // LiveData and moves the observation to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.belsaren.tab.carlibrary.model.BindCarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 falls only in mask 0x18, so the next pass only passes the view model on to
            // the included binding.
            mDirtyFlags |= 0x8L;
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
        switch (localFieldId) {
            case 0 :
                // Local field 0 is fragment.nextEnabled, the slot registered by
                // updateLiveDataRegistration(0, ...) in executeBindings.
                return onFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onVinInputChanged((com.belsaren.tab.carlibrary.databinding.FragmentBindVinInputBinding) object, fieldId);
        }
        return false;
    }
    private boolean onFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FragmentNextEnabled, int fieldId) {
        // Only a whole-object change (BR._all), which is what a LiveData value update reports,
        // sets the bit; returning true tells ViewDataBinding to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onVinInputChanged(com.belsaren.tab.carlibrary.databinding.FragmentBindVinInputBinding VinInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a change arriving during the pass sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGetFragmentNextEnabledValue = false;
        com.belsaren.tab.carlibrary.activity.bind.UnBindCarHeGeFragment fragment = mFragment;
        androidx.lifecycle.LiveData<java.lang.Boolean> fragmentNextEnabled = null;
        java.lang.Boolean viewModelGetFragmentNextEnabledGetValue = null;
        com.belsaren.tab.carlibrary.model.BindCarViewModel viewModel = mViewModel;

        // 0x15 covers nextEnabled changed (0x1), fragment set (0x4) or full refresh (0x10).
        // Example: with no fragment, fragmentNextEnabled stays null, the registration is dropped
        // and safeUnbox(null) gives false, so actionText ends up disabled.
        if ((dirtyFlags & 0x15L) != 0) {



                    if (fragment != null) {
                        // read fragment.nextEnabled
                        fragmentNextEnabled = fragment.getNextEnabled();
                    }
            // Points local field 0 at the current LiveData, so a replaced fragment's LiveData
            // stops being observed; with null the observation is removed.
            updateLiveDataRegistration(0, fragmentNextEnabled);


                    if (fragmentNextEnabled != null) {
                        // read fragment.nextEnabled.getValue()
                        viewModelGetFragmentNextEnabledGetValue = fragmentNextEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(fragment.nextEnabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelGetFragmentNextEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetFragmentNextEnabledGetValue);
        }
        // The listeners are final, so attaching them once per full refresh is enough.
        if ((dirtyFlags & 0x10L) != 0) {

            BindingAdapters.setOnClick(this.actionText, mCallback3);
            BindingAdapters.setOnClick(this.imageView, mCallback1);
            BindingAdapters.setOnClick(this.labelText, mCallback2);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.actionText.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelGetFragmentNextEnabledValue);
        }
        // 0x18 means the view model was set (0x8) or a full refresh is due (0x10).
        if ((dirtyFlags & 0x18L) != 0) {

            this.vinInputBinding.setViewModel(viewModel);
        }
        // Runs the include's pending bindings within this pass, after it has received the view
        // model above.
        executeBindingsOn(vinInputBinding);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.belsaren.tab.carlibrary.activity.bind.UnBindCarHeGeFragment fragment = mFragment;
        // mFragment is copied once at entry, so the null test and the call below use the same
        // instance. Case 1 calls showCertificateImage, case 2 calls onBackClick and case 3 calls
        // onNextClick; if no fragment is set, the click does nothing.
        boolean fragmentJavaLangObjectNull = false;
        // fragment != null
        boolean fragmentJavaLangObjectNull1 = false;



        switch(sourceId) {
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                // fragment != null
                if (fragmentJavaLangObjectNull) {

                    fragment.showCertificateImage();
                }
                break;
            }
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull1 = (fragment) != (null);
                // fragment != null
                if (fragmentJavaLangObjectNull1) {

                    fragment.onBackClick();
                }
                break;
            }
            case 3: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                // fragment != null
                if (fragmentJavaLangObjectNull) {

                    fragment.onNextClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
