/*
 * Implements the workbench layout binding, with the included title bar as its one observed child
 * binding. The constructor maps seven slots, registers the included binding and calls
 * invalidateAll, which marks both levels dirty and then asks for a rebind. Change reports from the
 * title bar arrive through onFieldChange as local field 0 and set a dirty bit. executeBindings
 * clears this binding's flags and then runs the title bar's pending bindings, and
 * hasPendingBindings checks both levels.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.BR;

public class ActivityWorkbenchViewLayoutBindingImpl extends ActivityWorkbenchViewLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots cover indices 0 to 6. setIncludes records that the view in slot 1 holds the
        // view_title_bar_white include, whose binding goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1
            , new String[] {"view_title_bar_white"}
            , new int[] {3}
            , new int[] {com.galrato.basemodule.R.layout.view_title_bar_white});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_work_nick_name, 4);
        sViewsWithIds.put(R.id.tv_work_company_code, 5);
        sViewsWithIds.put(R.id.recycler_work_bench_view, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityWorkbenchViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWorkbenchViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included title bar binding, which
        // matches case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.noDataView.setTag(null);
        this.workMainView.setTag(null);
        // Registers the title bar as a child binding of this one.
        setContainedBinding(this.titleBarBinding);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidates the included binding too, so one call refreshes both levels.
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
        // A pending title bar update keeps this binding pending even when its own flags are zero.
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.activityTheme is accepted, and its value is cast to WorkbenchViewModel. Other
        // ids return false.
        if (BR.activityTheme == variableId) {
            setViewModel((com.belsaren.tab.minelibrary.model.WorkbenchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.minelibrary.model.WorkbenchViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludeWorkViewChange((com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }
    // Marks the included title bar as dirty when it reports a change
    private boolean onIncludeWorkViewChange(com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding IncludeWorkView, int fieldId) {
        // Only a whole-object change marks this binding dirty. For example, when the title bar
        // reports BR._all, 0x1 is ORed into the flags, hasPendingBindings then returns true, and
        // the next executeBindings resets the flags to 0. Other field ids return false.
        if (fieldId == BR._all) {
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
            mDirtyFlags = 0;
        }
        // Runs after this binding's own flags are cleared, so the title bar's pending bindings
        // execute within the same pass.
        executeBindingsOn(titleBarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Passes the same lifecycle owner down so that the included binding observes with it.
		this.titleBarBinding.setLifecycleOwner(lifecycleOwner);
	}
}
