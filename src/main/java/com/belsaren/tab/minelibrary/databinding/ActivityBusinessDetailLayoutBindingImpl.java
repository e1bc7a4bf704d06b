/*
 * Concrete binding for the business detail layout that finds every view once, keeps a dirty-bit
 * mask and passes work on to the included title-bar binding. Two static tables drive the lookup:
 * sIncludes puts the view_title_bar_white include in slot 1, and sViewsWithIds maps each view id
 * to a slot from 2 to 9. mapBindings fills a ten-slot array from these tables, and the private
 * constructor casts each slot into the parent's fields. After construction invalidateAll schedules
 * a pass; executeBindings then clears the flags and runs the title bar's own pass, and no view in
 * this layout is written from the view model.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.galrato.basemodule.R;
import com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.customizes.ItemWorkRecordUserTopView;
import com.belsaren.tab.minelibrary.model.BusinessDetailViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityBusinessDetailLayoutBindingImpl extends ActivityBusinessDetailLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: 0 is the root LinearLayout, 1 is the included title bar, and 2 to 9 are the
        // views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // R here is the base module's resource class, so the title bar layout id comes from there,
        // while the view ids below are qualified with this module's R.
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar_white"},
            new int[] {1},
            new int[] {R.layout.view_title_bar_white});
        sViewsWithIds = new SparseIntArray();
        // Example: the view with id smart_refresh_bus_detail lands in slot 2, and the constructor
        // passes it on as refreshLayout.
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.smart_refresh_bus_detail, 2);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.nested_scroll_view, 3);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.ll_top_main, 4);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.item_work_record_head, 5);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.magic_indicator_business_item, 6);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.view_pager2_business, 7);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.ll_edit_button, 8);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.tv_edit_work_view, 9);
    }
    // Pending-change bits; all set until the first binding pass
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityBusinessDetailLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the inflated tree once; the resulting array is indexed by the slot numbers in the
        // tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityBusinessDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, because the title bar binding is observed as local field
        // 0, which matches the case in onFieldChange.
        super(bindingComponent, root, 1
            , (ViewTitleBarWhiteBinding) bindings[1]
            , (ItemWorkRecordUserTopView) bindings[5]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[4]
            , (MagicIndicator) bindings[6]
            , (NestedScrollView) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            , (TextView) bindings[9]
            , (ViewPager2) bindings[7]
            );
        // Makes this binding the container of the title bar binding, so that rebind requests from
        // the title bar go through here.
        setContainedBinding(this.titleBarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root view with this binding so that a later lookup on the same view finds it.
        setRootTag(root);
        // Sets the flags and requests the first pass before the object is handed out.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with the invalidate-all bit 0x4; onChangeTitleBar sets 0x1.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so its views are refreshed in the same
        // pass.
        titleBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including the -1 start value.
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
        // Only BR.viewModel is accepted; for any other id nothing is stored and false is returned.
        // A value of the wrong type fails the cast with a ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((BusinessDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BusinessDetailViewModel ViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested, so this call
        // alone changes nothing on screen.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar binding, the only observed child here.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((ViewTitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(ViewTitleBarWhiteBinding TitleBar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; single-property
        // changes return false and leave the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is given the same lifecycle owner.
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work starts, so a change that arrives
            // during the pass sets a fresh bit and another pass follows.
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings, which are the only binding work this layout does.
        executeBindingsOn(titleBarBinding);
    }
}
