/*
 * Concrete holder for the more coupon layout. A static table gives each view a position, the
 * constructor resolves those positions into a four-element array, and pending work is tracked in
 * one long of dirty bits under this instance's lock. Only the included title bar is ever rebound:
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all forward to it. The
 * view model is stored but is not read by executeBindings.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belsaren.tab.minelibrary.R;

public class ActivityMoreCouponViewLayoutBindingImpl extends ActivityMoreCouponViewLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots. The root at slot 0 contains one include, assigned index 1 and inflated from
        // the base module's white title bar layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar_white"},
            new int[] {1},
            new int[] {com.galrato.basemodule.R.layout.view_title_bar_white});
        // Views with ids but no expressions get fixed indices: the indicator at 2 and the pager at
        // 3. These are the same ids the mine coupon layout maps.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.magic_indicator_coupon_item, 2);
        sViewsWithIds.put(R.id.view_pager2_coupon, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMoreCouponViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single walk of the root tree by mapBindings fills a length-4 array from these tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMoreCouponViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must agree with the static tables: 1 is the title bar binding, 2 the indicator
        // and 3 the pager. The leading 1 is the one observed-field slot, handled by onFieldChange
        // as case 0.
        super(bindingComponent, root, 1
            , (com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        setContainedBinding(this.titleBarBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, which mapping no longer needs, and then setRootTag records this
        // binding on the root so later bind calls can locate it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so a first executeBindings pass happens.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 outright, replacing the all-ones starting value or any 0x1 bit. Any
                // nonzero value makes hasPendingBindings return true.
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
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the activityTheme id reaches setViewModel; every other id yields false and leaves
        // the stored model as it was.
        if (com.belsaren.tab.minelibrary.BR.activityTheme == variableId) {
            setViewModel((com.belsaren.tab.minelibrary.model.MoreCouponViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.minelibrary.model.MoreCouponViewModel ViewModel) {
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
        // A titleBar property change on the included binding sets bit 0x1 and returns true, so the
        // base class schedules a rebind. Other properties are ignored.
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
            // Clearing the bits before rebinding the title bar means a change that lands during
            // the pass leaves bits set and triggers another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
