/*
 * Concrete holder for the mine coupon layout. A static table fixes the position of each view, the
 * constructor resolves those positions into a five-element array, and change tracking uses one
 * long of dirty bits under this instance's lock. The included title bar is the only thing ever
 * rebound: invalidation, the pending check, the lifecycle owner and executeBindings each pass
 * through to it, so this binding counts as pending whenever the title bar is. The stored view
 * model plays no part in binding.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belsaren.tab.minelibrary.R;

public class ActivityMineCouponViewLayoutBindingImpl extends ActivityMineCouponViewLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots. Root slot 0 holds one include, placed at index 1 and inflated from the base
        // module's white title bar layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar_white"},
            new int[] {1},
            new int[] {com.galrato.basemodule.R.layout.view_title_bar_white});
        // The remaining views are found by id and given fixed indices: indicator 2, pager 3, text
        // view 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.magic_indicator_coupon_item, 2);
        sViewsWithIds.put(R.id.view_pager2_coupon, 3);
        sViewsWithIds.put(R.id.tv_more_coupon, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMineCouponViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree once and fills a length-5 array from the static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMineCouponViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass order, so index 4 (the text view) comes before index
        // 3 (the pager). The leading 1 is the single observed-field slot that onFieldChange
        // handles as case 0.
        super(bindingComponent, root, 1
            , (com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        setContainedBinding(this.titleBarBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, which mapping no longer needs, and then setRootTag records this
        // binding on the root so later bind calls on the same view can locate it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first executeBindings pass by marking everything dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so the all-ones starting value or a pending 0x1 bit both
                // become just 0x4. Any nonzero value keeps hasPendingBindings true until
                // executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        titleBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested title bar also counts, even when this binding's own bits are
        // zero.
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the activityTheme id stores the model; any other id returns false with nothing
        // changed.
        if (com.belsaren.tab.minelibrary.BR.activityTheme == variableId) {
            setViewModel((com.belsaren.tab.minelibrary.model.MineCouponViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.minelibrary.model.MineCouponViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBarFieldChange((com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarFieldChange(com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding TitleBarBinding, int fieldId) {
        // Only a change to the title bar's titleBar property counts: it sets bit 0x1 and returns
        // true so the base class requests a rebind. Other properties return false.
        if (fieldId == com.belsaren.tab.minelibrary.BR.titleBar) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the bits first means a change that arrives during this pass leaves new bits
            // set and earns another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
