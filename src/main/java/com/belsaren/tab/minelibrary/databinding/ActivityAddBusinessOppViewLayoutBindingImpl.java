/*
 * Implements the business-opportunity binding, whose work here is managing the included title bar.
 * The static tables tell mapBindings that slot 1 holds the included view_title_bar_white binding
 * under the root in slot 0, and that slots 2 and 3 are the views with ids. The included binding is
 * tracked as local field 0, so its change notifications arrive through onFieldChange.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to it, and
 * the view model is stored but bound to nothing.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;

public class ActivityAddBusinessOppViewLayoutBindingImpl extends ActivityAddBusinessOppViewLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots in total. The include entry places the title bar binding at slot 1, inside
        // the root at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar_white"},
            new int[] {1},
            new int[] {com.galrato.basemodule.R.layout.view_title_bar_white});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_add_bus_view, 2);
        sViewsWithIds.put(R.id.tv_save, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityAddBusinessOppViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAddBusinessOppViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the title bar binding, observed as field 0.
        super(bindingComponent, root, 1
            , (com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) bindings[1]
            , (com.belsaren.tab.minelibrary.customizes.ItemAddBusinessOppView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Registers the title bar as contained in this binding, so it is rebound together with
        // this one.
        setContainedBinding(this.titleBar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Forwarded so that the included layout also rebinds everything on the next pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending work for this one.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activityTheme == variableId) {
            setViewModel((com.belsaren.tab.minelibrary.model.AddBusinessOppViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.minelibrary.model.AddBusinessOppViewModel ViewModel) {
        // Only stores the model. No dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title bar. A change to its BR.titleBar property sets bit
                // 0x1 and returns true, and other properties return false.
                return onChangeTitleBar((com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding TitleBar, int fieldId) {
        if (fieldId == BR.titleBar) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every bit without testing any of them, because this class has no expressions
            // of its own. Only the included binding is executed.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    // dirty flag: 0x1L title bar changed, 0x4L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
