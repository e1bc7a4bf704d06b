/*
 * Concrete binding for activity_analysis that sends back-arrow clicks to the bound
 * AnalysisActivity. The constructor maps the layout into six view slots, passes five to the base
 * class in its own argument order, clears tags, creates one ClickHandler with source id 1 and
 * requests a full rebind. mDirtyFlags is guarded by synchronized(this) and uses bit 0x1 for
 * activity and bit 0x4 for a full invalidate. executeBindings consumes both bits but acts only on
 * 0x4, by attaching the debounced listener. The view model is stored but takes no part in binding
 * or dirty tracking.
 */
package com.galrato.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.service.R;

import callback.ClickHandler;

public class ActivityAnalysisBindingImpl extends ActivityAnalysisBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Fixed slots are cl_title 2, tv_title 3, tab_layout 4 and view_pager 5. Slot 0 is the
        // root ConstraintLayout and slot 1 is ivBack.
        sViewsWithIds.put(R.id.cl_title, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ActivityAnalysisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the highest slot index, 5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAnalysisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, which here is 2, 1, 4, 3, 5.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidate sets bit 0x4 alone. Bit 0x2 is never used in this class.
                mDirtyFlags = 0x4L;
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
        if (com.galrato.module.service.BR.activity == variableId) {
            setActivity((com.galrato.module.service.ui.analysis.AnalysisActivity) variable);
        }
        else if (com.galrato.module.service.BR.viewModel == variableId) {
            // Any id other than activity or viewModel leaves variableSet false, which tells the
            // caller the variable was not taken.
            setViewModel((com.galrato.module.service.viewmodel.AnalysisViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.galrato.module.service.ui.analysis.AnalysisActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // executeBindings never tests 0x1, so this only schedules a pass. onClick reads the
            // new activity when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.galrato.module.service.BR.activity);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.service.viewmodel.AnalysisViewModel ViewModel) {
        // Sets no dirty bit, sends no notifyPropertyChanged and requests no rebind. Observers of
        // BR.viewModel get no event, and executeBindings reads nothing from this field.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so bits set during the pass are kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivBack, mCallback4);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.galrato.module.service.ui.analysis.AnalysisActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // The local copy keeps the null check and the onBackPressed call on one object even if
        // setActivity runs at the same time.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            activity.onBackPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
