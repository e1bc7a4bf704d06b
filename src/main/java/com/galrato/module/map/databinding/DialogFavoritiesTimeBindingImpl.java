/*
 * Binds the favorites time-filter dialog to a FavoritiesTimeDialogFragment and a
 * MapFavoritesViewModel. Four checkboxes mirror the view model's filterType value, and five
 * clickable views send taps back to the fragment. Setters and the LiveData observer set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * instance lock and updates only the views tied to the bits it found. Each click listener is a
 * ClickCallback carrying a numeric source id, and _internalCallbackOnClick turns that id into a
 * filter index from 0 to 3 or into a close call.
 */
package com.galrato.module.map.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.module.map.BR;
import com.galrato.module.map.R;

import callback.ClickCallback;

public class DialogFavoritiesTimeBindingImpl extends DialogFavoritiesTimeBinding implements ClickCallback.ClickCallbackListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A null value means this layout includes no other layouts.
        sIncludes = null;
        // Lists views that have ids but no binding expressions, with their slot in the bindings
        // array; slots 10 to 14 are the title and the four option labels.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.tv_all, 11);
        sViewsWithIds.put(R.id.tv_month, 12);
        sViewsWithIds.put(R.id.tv_half_year, 13);
        sViewsWithIds.put(R.id.tv_before, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallbackFour;
    @Nullable
    private final android.view.View.OnClickListener mCallbackTwo;
    @Nullable
    private final android.view.View.OnClickListener mCallbackFive;
    @Nullable
    private final android.view.View.OnClickListener mCallbackThree;
    @Nullable
    private final android.view.View.OnClickListener mCallbackOne;

    public DialogFavoritiesTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-slot array: slot 0 is the root frame, slots 1 to 9 are views with
        // binding expressions, and slots 10 to 14 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogFavoritiesTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, here only the filterType LiveData as local field
        // 0. Each index cast must match the layout, for example bindings[2] is cbAll and
        // bindings[1] is clAll.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the layout tags that mapBindings used to find these views.
        this.btnCancel.setTag(null);
        this.cbAll.setTag(null);
        this.cbBefore.setTag(null);
        this.cbHalfYear.setTag(null);
        this.cbMonth.setTag(null);
        this.clAll.setTag(null);
        this.clBefore.setTag(null);
        this.clHalfYear.setTag(null);
        this.clMonth.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackFour = new ClickCallback(this, 4);
        mCallbackTwo = new ClickCallback(this, 2);
        mCallbackFive = new ClickCallback(this, 5);
        mCallbackThree = new ClickCallback(this, 3);
        mCallbackOne = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8. executeBindings tests both 0x8 and the mask 0xd, which
                // includes 0x8, so this one bit both attaches the listeners and refreshes the
                // checkboxes.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than fragment or viewModel, so the caller can tell the
        // variable is not used by this layout.
        if (BR.fragment == variableId) {
            setFragment((com.galrato.module.map.ui.collect.FavoritiesTimeDialogFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.map.viewmodel.MapFavoritesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.galrato.module.map.ui.collect.FavoritiesTimeDialogFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // No branch in executeBindings tests bit 0x2, because the fragment is read only when a
            // click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.map.viewmodel.MapFavoritesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of the 0xd mask, so a new view model re-registers the filterType
            // observation and re-evaluates the checkboxes.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered through updateLiveDataRegistration(0,
                // ...) in executeBindings.
                return onFilterTypeChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onFilterTypeChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelGetFilterTypeGetValue, int fieldId) {
        // Only a change reported under BR.filterType sets bit 0x1. Any other field id is ignored
        // and returns false.
        if (fieldId == BR.filterType) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits together under the lock, so a change that arrives during
            // this pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int gotTypeInt = 0;
        com.galrato.module.map.viewmodel.MapFavoritesViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelGetFilterType = null;
        boolean IntCastedLongjavaLangIntegergetTypeGetValueAndGotTypeBoolean2 = false;
        java.lang.Integer ViewModelGetFilterTypeGetValue = null;
        boolean gotTypeBooleanGotTypeBoolean2 = false;
        boolean gotTypeBooleanGotTypeBoolean3 = false;
        boolean IntCastedLongjavaLangIntegergetTypeGetValueAndGotTypeBoolean1 = false;

        // 0xd is filterType (0x1), viewModel (0x4) or invalidate-all (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.filterType
                    ViewModelGetFilterType = viewModel.filterType;
                }
                // This runs even when the value is null, so observation of a previous view model's
                // LiveData is dropped.
                updateLiveDataRegistration(0, ViewModelGetFilterType);


                // If the view model or its value is null, safeUnbox gives 0, so cbAll becomes
                // checked and the other three unchecked.
                if (ViewModelGetFilterType != null) {
                    // read viewModel.filterType.value
                    ViewModelGetFilterTypeGetValue = ViewModelGetFilterType.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.filterType.value)
                gotTypeInt = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelGetFilterTypeGetValue);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.filterType.value) == 2
                gotTypeBooleanGotTypeBoolean2 = (gotTypeInt) == (2);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.filterType.value) == 0
                IntCastedLongjavaLangIntegergetTypeGetValueAndGotTypeBoolean2 = (androidx.databinding.ViewDataBinding.safeUnbox(ViewModelGetFilterTypeGetValue)) == (0);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.filterType.value) == 1
                IntCastedLongjavaLangIntegergetTypeGetValueAndGotTypeBoolean1 = (androidx.databinding.ViewDataBinding.safeUnbox(ViewModelGetFilterTypeGetValue)) == (1);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.filterType.value) == 3
                gotTypeBooleanGotTypeBoolean3 = (androidx.databinding.ViewDataBinding.safeUnbox(ViewModelGetFilterTypeGetValue)) == (3);
        }
        // Only bit 0x8 attaches the listeners. They are final fields, so later passes have no
        // reason to reattach them.
        if ((dirtyFlags & 0x8L) != 0) {

            // Source ids map as follows: btnCancel 5 calls close; clAll 1 selects filter 0;
            // clMonth 2 selects 1; clHalfYear 3 selects 2; clBefore 4 selects 3.
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.btnCancel, mCallbackFive);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.clAll, mCallbackOne);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.clBefore, mCallbackFour);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.clHalfYear, mCallbackThree);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.clMonth, mCallbackTwo);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Each filter value from 0 to 3 checks exactly one box; for example, 2 checks
            // cbHalfYear only. Any other value leaves all four unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAll, ((IntCastedLongjavaLangIntegergetTypeGetValueAndGotTypeBoolean2) ? true : false));
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbBefore, ((gotTypeBooleanGotTypeBoolean3) ? true : false));
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbHalfYear, ((gotTypeBooleanGotTypeBoolean2) ? true : false));
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbMonth, ((IntCastedLongjavaLangIntegergetTypeGetValueAndGotTypeBoolean1) ? true : false));
        }

    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The fragment is read once per click. While it is null, every tap does nothing.
        com.galrato.module.map.ui.collect.FavoritiesTimeDialogFragment fragment = this.fragment;

        switch(sourceId) {
            case 4: {
                // null check
                if (fragment != null) {
                    // fragment.onFilterSelected(3)
                    fragment.onFilterSelected(3);
                }
                break;
            }
            case 2: {
                // null check
                if (fragment != null) {
                    // fragment.onFilterSelected(1)
                    fragment.onFilterSelected(1);
                }
                break;
            }
            case 5: {
                // null check
                if (fragment != null) {
                    // fragment.close()
                    fragment.close();
                }
                break;
            }
            case 3: {
                // null check
                if (fragment != null) {
                    // fragment.onFilterSelected(2)
                    fragment.onFilterSelected(2);
                }
                break;
            }
            case 1: {
                // null check
                if (fragment != null) {
                    // fragment.onFilterSelected(0)
                    fragment.onFilterSelected(0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.filterType
        flag 1 (0x2L): fragment
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
