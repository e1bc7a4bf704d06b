/*
 * Concrete binding for activity_my_attention. A static table assigns the three views that have ids
 * to slots 1 to 3 of the array that mapBindings fills; slot 0 is the root LinearLayout. The
 * private constructor casts each slot and hands it to the superclass. A dirty-flag word, guarded
 * by this object's lock, records pending work. executeBindings only clears it, and the setters
 * only store the model and listener without requesting a rebind, so neither value is written into
 * any view.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.BR;

public class ActivityMyAttentionBindingImpl extends ActivityMyAttentionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the bindings array. For example, R.id.view_pager_attention maps to 3,
        // which the constructor casts to ViewPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_title_bar, 1);
        sViewsWithIds.put(R.id.tab_layout_my_attention, 2);
        sViewsWithIds.put(R.id.view_pager_attention, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMyAttentionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length: slot 0 for the root plus the three slots listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMyAttentionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields, so no observable is ever registered and onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root layout. setRootTag then stores this
        // binding on root, so later bind calls on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets the flags to 0.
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
        // Ids this layout does not declare leave variableSet false, so a generic caller can tell
        // the variable was ignored.
        boolean variableSet = true;
        if (BR.eventListener == variableId) {
            setEventListener((com.belsaren.tab.minelibrary.activity.MyAttentionActivity.RefreshSignal) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.belsaren.tab.minelibrary.model.MineMyAttentionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable com.belsaren.tab.minelibrary.activity.MyAttentionActivity.RefreshSignal EventListener) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mEventListener = EventListener;
    }
    @Override
    public void setViewModel(@Nullable com.belsaren.tab.minelibrary.model.MineMyAttentionModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
