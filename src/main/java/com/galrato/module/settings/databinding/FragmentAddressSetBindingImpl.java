/*
 * Binds the address settings layout. The back, home and company rows get click listeners with
 * source ids 1 to 3, and the view model's homeAddress and companyAddress LiveData fill two text
 * views. Setters and LiveData callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes those bits and updates only the text views whose inputs changed.
 * Clicks are routed by _internalCallbackOnClick to whichever fragment is held at that moment.
 */
package com.galrato.module.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.settings.BR;
import com.galrato.module.settings.R;

import callback.CallbackClickListener;

public class FragmentAddressSetBindingImpl extends FragmentAddressSetBinding implements CallbackClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 6 to 13 hold views with no expressions; slots 0 to 5 are the root and the five views
     * whose tags the constructor clears. The top slot, 13, is why mapBindings asks for 14 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.cl_address, 8);
        sViewsWithIds.put(R.id.tv_home, 9);
        sViewsWithIds.put(R.id.next1, 10);
        sViewsWithIds.put(R.id.iv_home_line, 11);
        sViewsWithIds.put(R.id.tv_company, 12);
        sViewsWithIds.put(R.id.next2, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;

    public FragmentAddressSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAddressSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: homeAddress is local field 0 and companyAddress is local field 1.
        // The casts must follow the base constructor's parameter order.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[3]
            );
        // Clears the tags of the root and the five views in slots 1 to 5 after they are stored.
        this.ivBack.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCompanyAddress.setTag(null);
        this.tvHomeAddress.setTag(null);
        this.viewCompany.setTag(null);
        this.viewHome.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new CallbackClickListener(this, 2);
        // executeBindings attaches source id 1 to ivBack, 2 to viewHome and 3 to viewCompany.
        mCallback3 = new CallbackClickListener(this, 3);
        mCallback1 = new CallbackClickListener(this, 1);
        // Sets flag 4, so the first pass attaches the listeners and reads both addresses.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask executeBindings tests (0x1b, 0x19, 0x1a and 0x10), so
                // this one flag reruns every binding.
                mDirtyFlags = 0x10L;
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
        if (BR.fragment == variableId) {
            setFragment((com.galrato.module.settings.ui.settings.address.AddressSetFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.settings.viewmodel.AddressSetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.galrato.module.settings.ui.settings.address.AddressSetFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.settings.viewmodel.AddressSetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHomeAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCompanyAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHomeAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHomeAddress, int fieldId) {
        // LiveData changes arrive as BR._all, and only that id sets flag 0.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompanyAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCompanyAddress, int fieldId) {
        // Applies the same rule for companyAddress, setting flag 1.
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
        // Takes and zeroes the flags under the lock, so changes made during this pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHomeAddressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHomeAddress = null;
        com.galrato.module.settings.viewmodel.AddressSetViewModel viewModel = mViewModel;
        java.lang.String viewModelCompanyAddressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCompanyAddress = null;

        // 0x1b covers flags 0, 1, 3 and 4, so flag 2 (the fragment) on its own skips every read.
        if ((dirtyFlags & 0x1bL) != 0) {


            // For example, when homeAddress posts a value it leaves 0x1. 0x1 & 0x19 = 1 rereads
            // home, while 0x1 & 0x1a = 0 skips company, so only tvHomeAddress is set below.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.homeAddress
                    viewModelHomeAddress = (viewModel != null) ? viewModel.homeAddress : null;
                    updateLiveDataRegistration(0, viewModelHomeAddress);


                    if (viewModelHomeAddress != null) {
                        // read viewModel.homeAddress.getValue()
                        viewModelHomeAddressGetValue = viewModelHomeAddress.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.companyAddress
                        viewModelCompanyAddress = viewModel.companyAddress;
                    }
                    updateLiveDataRegistration(1, viewModelCompanyAddress);


                    if (viewModelCompanyAddress != null) {
                        // read viewModel.companyAddress.getValue()
                        viewModelCompanyAddressGetValue = viewModelCompanyAddress.getValue();
                    }
            }
        }
        // Listeners are attached only on the full pass started by invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivBack, mCallback1);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.viewCompany, mCallback3);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.viewHome, mCallback2);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Uses the value read under the same mask earlier in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyAddress, viewModelCompanyAddressGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomeAddress, viewModelHomeAddressGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean fragmentJavaLangObjectNull = false;
        boolean fragmentJavaLangObjectNull_1 = false;
        boolean fragmentJavaLangObjectNull_2 = false;
        com.galrato.module.settings.ui.settings.address.AddressSetFragment fragment = mFragment;


        switch(sourceId) {
            case 1: {
                fragmentJavaLangObjectNull = fragment != null;
                if (fragmentJavaLangObjectNull) {


                    fragment.onBackClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                fragmentJavaLangObjectNull_1 = fragment != null;
                if (fragmentJavaLangObjectNull_1) {


                    fragment.onHomeClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                fragmentJavaLangObjectNull_2 = fragment != null;
                if (fragmentJavaLangObjectNull_2) {


                    fragment.onCompanyClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Every access happens inside synchronized(this). The constructor's invalidateAll replaces the
     * all-ones start value with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.homeAddress
        flag 1 (0x2L): viewModel.companyAddress
        flag 2 (0x4L): fragment
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
