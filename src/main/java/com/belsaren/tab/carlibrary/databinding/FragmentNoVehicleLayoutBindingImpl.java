/*
 * Concrete binding for fragment_no_vehicle_layout. The constructor maps the four tagged views into
 * an array, hands three of them to the base class and keeps the root RelativeLayout. The layout
 * has no bound expressions and no observed fields, so the dirty-flag cycle is minimal:
 * invalidateAll sets a bit and schedules a rebind, and executeBindings only clears the flags.
 * hasPendingBindings reports whether that clear has yet to happen.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;

public class FragmentNoVehicleLayoutBindingImpl extends FragmentNoVehicleLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slot 0 is left for the root layout, which
        // is why numbering starts at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.net_error, 1);
        sViewsWithIds.put(R.id.view_pager_car_item, 2);
        sViewsWithIds.put(R.id.item_tab_car, 3);
    }
    // all bits set until the first executeBindings
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentNoVehicleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 4: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentNoVehicleLayoutBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.belsaren.tab.carlibrary.customizes.ItemNoVehicleFragmentTabLayout) bindings[3]
            , (android.view.View) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings; setRootTag then stores this binding
        // on the view so later lookups of that view return it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts dirty, so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The rebind is requested outside the lock, after the flag is set, so the scheduled pass
        // sees the dirty state.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.belsaren.tab.carlibrary.model.NoVehicleViewModel) variable);
        }
        else {
            // Any id other than BR.viewModel is refused with false, not an exception.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.carlibrary.model.NoVehicleViewModel ViewModel) {
        // Only stores the reference; nothing here sets a dirty bit or requests a rebind.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero local fields, so no observed field can report a change
        // here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing bound in this layout, the pass amounts to clearing the flags, after
            // which hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
