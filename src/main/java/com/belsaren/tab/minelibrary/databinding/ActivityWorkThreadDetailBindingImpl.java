/*
 * Binds the work thread detail layout together with a nested title-bar binding. Eight slots come
 * from mapBindings: the include sits in slot 1, and six views are found by id in slots 2 to 7.
 * Changes to the include's titleBar property enter through onFieldChange as local field 0 and set
 * bit 0x1, while invalidateAll writes 0x4 and cascades to the include. Pending-state checks,
 * rebinds and the lifecycle owner all pass from this binding on to the include.
 */
package com.belsaren.tab.minelibrary.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;

public class ActivityWorkThreadDetailBindingImpl extends ActivityWorkThreadDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    static {
        // Eight slots in total; the root in slot 0 carries the included view_title_bar_white
        // layout, which is bound into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar_white"},
            new int[] {1},
            new int[] {com.galrato.basemodule.R.layout.view_title_bar_white});
        // Slots 2 to 7 are all found by id, so every slot is either the root, the include or
        // listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smartRefresh, 2);
        sViewsWithIds.put(R.id.ll_top_main, 3);
        sViewsWithIds.put(R.id.recordtopview, 4);
        sViewsWithIds.put(R.id.magic_indicator_thread_item, 5);
        sViewsWithIds.put(R.id.view_pager2_thread, 6);
        sViewsWithIds.put(R.id.tv_edit, 7);
    }

    public ActivityWorkThreadDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityWorkThreadDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One observed local field, id 0, is declared for the include; the casts rely on the slot
        // order fixed in the static block.
        super(bindingComponent, root, 1
                , (com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) bindings[1]
                , (android.widget.LinearLayout) bindings[3]
                , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[5]
                , (com.belsaren.tab.minelibrary.customizes.ItemWorkRecordUserTopView) bindings[4]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (androidx.viewpager2.widget.ViewPager2) bindings[6]
        );
        // Needs includeDetailView, which super() has just assigned; only the root's tag is cleared
        // after it.
        setContainedBinding(this.includeDetailView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initializer value with 0x4 and invalidates the include as well.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Keeps the include from holding stale values after a full invalidate.
        includeDetailView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked only once this binding's own flags are 0, so the include alone can still make
        // this return true.
        if (includeDetailView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.activityTheme == variableId) {
            setViewModel((com.belsaren.tab.minelibrary.model.WorkThreadDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.minelibrary.model.WorkThreadDetailViewModel viewModel) {
        // No dirty bit is set, so storing a model does not by itself request a rebind.
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one, and other ids fall through to false.
                return onIncludeFieldChanged((com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onIncludeFieldChanged(com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding Object, int fieldId) {
        // For example, with flags at 0, the include reports a titleBar change, the flags become
        // 0x1 and true is returned; the next executeBindings resets them to 0.
        if (fieldId == BR.titleBar) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the include's pending bindings in the same pass.
        executeBindingsOn(includeDetailView);
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Gives the include the same owner, so its observers follow the same lifecycle.
		includeDetailView.setLifecycleOwner(lifecycleOwner);
	}
}
