/*
 * Keeps a province screen in step with a ProvinceViewModel: provinceName fills the location text,
 * and isLoading shows or hides the selected layout. Two click listeners, ids 1 and 2, are wired to
 * the back icon and the location text on a full rebind, and each calls the current activity when
 * clicked. Setters and LiveData callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose masks match. Flags 5 and 6 are set only on the local copy inside executeBindings, to
 * record which isLoading branch was taken.
 */
package com.galrato.module.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.R;

import callback.ClickCallback;

public class ActivityProvinceBindingImpl extends ActivityProvinceBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Source id 2, attached to the location text and routed to nowLocationClick.
     */
    private final View.OnClickListener mCallback2;
    /**
     * Source id 1, attached to the back icon and routed to onBackPressed.
     */
    private final View.OnClickListener mCallback1;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 4 to 6 are found by view id. Slots 0 to 3 hold the root, back icon, selected
        // layout and location text.
        sViewsWithIds.put(R.id.title_layout, 4);
        sViewsWithIds.put(R.id.iv_signature_line, 5);
        sViewsWithIds.put(R.id.fragment_container, 6);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public ActivityProvinceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6. The largest index is 6, for the fragment container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityProvinceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields: slot 0 for provinceName and slot 1 for isLoading. The casts
        // follow the parent constructor's parameter order, not slot order, so fragmentContainer
        // takes slot 6 and titleLayout takes slot 4.
        super(bindingComponent, root, 2
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.ivBack.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.selectedLayout.setTag(null);
        this.tvLocationRegionCity.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 2);
        mCallback1 = new ClickCallback(this, 1);
        // Leaves only flag 4 set, so the first pass wires both listeners and reads both LiveData
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 4 (0x10) alone is enough, because every mask in executeBindings (0x17, 0x15,
            // 0x16, 0x10) includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Here DataBindingIds.index selects the view model and DataBindingIds.pageSize selects the
        // activity, matching the ids the setters notify with. An unknown id returns false, and an
        // object of the wrong type throws ClassCastException.
        if (DataBindingIds.index == variableId) {
            setViewModel((com.galrato.module.mine.viewmodel.ProvinceViewModel) variable);
        } else if (DataBindingIds.pageSize == variableId) {
            setActivity((com.galrato.module.mine.ui.person.ProvinceActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.galrato.module.mine.ui.person.ProvinceActivity Activity) {
        // Flag 3 (0x8) is in none of executeBindings' masks, so a new activity changes no view. It
        // is read when a click arrives.
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(DataBindingIds.pageSize);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.galrato.module.mine.viewmodel.ProvinceViewModel ViewModel) {
        // Flag 2 (0x4) lies in both 0x15 and 0x16. A new view model therefore re-reads
        // provinceName and isLoading and moves both registrations to its LiveData.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(DataBindingIds.index);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the String LiveData provinceName and slot 1 the Boolean LiveData isLoading,
        // matching the updateLiveDataRegistration calls.
        switch (localFieldId) {
            case 0:
                return onChangeTvLocationRegionCityText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeSelectedLayoutIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTvLocationRegionCityText(androidx.lifecycle.MutableLiveData<java.lang.String> TvLocationRegionCityText, int fieldId) {
        // Only the calibrateStep field id marks flag 0 (0x1) and returns true. Other ids leave the
        // flags alone.
        if (fieldId == DataBindingIds.calibrateStep) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectedLayoutIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SelectedLayoutIsLoading, int fieldId) {
        // Same rule for isLoading, marking flag 1 (0x2).
        if (fieldId == DataBindingIds.calibrateStep) {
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
        synchronized (this) {
            // Taking and clearing the flags together under the lock means a change that lands
            // while the views update sets new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selectedLayoutIsLoadingGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> tvLocationRegionCityText = null;
        // Holds View.VISIBLE or View.GONE for the selected layout. Its starting value is never
        // applied, since setVisibility runs under the same 0x16 mask that assigns it.
        int selectedLayoutIsLoadingGetValueAndroidxDatabindingViewDataBindingSafeUnboxSelectedLayoutIsLoadingGetValueViewVISIBLEViewGONE = 0;
        com.galrato.module.mine.viewmodel.ProvinceViewModel viewModel = this.mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> selectedLayoutIsLoading = null;
        java.lang.String tvLocationRegionCityTextGet = null;

        // Worked case: an isLoading change gives flags 0x2. Then 0x2 & 0x15 is zero, so the text
        // is left alone, and 0x2 & 0x16 is nonzero, so only the visibility is recomputed.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {
                tvLocationRegionCityText = ((viewModel != null) ? viewModel.provinceName : null);
                updateLiveDataRegistration(0, tvLocationRegionCityText);


                if (tvLocationRegionCityText != null) {
                    tvLocationRegionCityTextGet = tvLocationRegionCityText.getValue();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                // A null view model yields null here, which clears the slot 1 registration and
                // leaves the boolean false.
                selectedLayoutIsLoading = ((viewModel != null) ? viewModel.isLoading : null);
                updateLiveDataRegistration(1, selectedLayoutIsLoading);


                if (selectedLayoutIsLoading != null) {
                    // a null value counts as false
                    selectedLayoutIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(selectedLayoutIsLoading.getValue());
                }

                // Records the branch as flag 6 (true) or flag 5 (false) on the local copy only. No
                // mask tested below includes these bits.
                if ((dirtyFlags & 0x16L) != 0) {
                    if (selectedLayoutIsLoadingGetValue) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // Worked case: true gives VISIBLE, while false, or no LiveData at all, gives GONE.
                if (selectedLayoutIsLoadingGetValue) {
                    selectedLayoutIsLoadingGetValueAndroidxDatabindingViewDataBindingSafeUnboxSelectedLayoutIsLoadingGetValueViewVISIBLEViewGONE = View.VISIBLE;
                } else {
                    selectedLayoutIsLoadingGetValueAndroidxDatabindingViewDataBindingSafeUnboxSelectedLayoutIsLoadingGetValueViewVISIBLEViewGONE = View.GONE;
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Both listeners are attached only on a full rebind, so later partial passes leave
            // them in place.
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivBack, mCallback1);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.tvLocationRegionCity, mCallback2);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.selectedLayout.setVisibility(selectedLayoutIsLoadingGetValueAndroidxDatabindingViewDataBindingSafeUnboxSelectedLayoutIsLoadingGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Null when the view model, provinceName or its value is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationRegionCity, tvLocationRegionCityTextGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // activity
        com.galrato.module.mine.ui.person.ProvinceActivity activity = this.mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;


        // sourceId is the id given to each ClickCallback: 1 goes back, and 2 forwards the clicked
        // view to nowLocationClick. With a null activity either click does nothing, and any other
        // id is ignored.
        switch (sourceId) {
            case 1: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onBackPressed();
                }
                break;
            }
            case 2: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.nowLocationClick(callbackArg_0);
                }
                break;
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.provinceName
        flag 1 (0x2L): viewModel.isLoading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): activity
        flag 4 (0x10L): full rebind
        flag 5 (0x20L): viewModel.isLoading is false
        flag 6 (0x40L): viewModel.isLoading is true
    flag mapping end*/
}
