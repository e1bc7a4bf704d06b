/*
 * Binds a two-level layout to the fields of its abstract parent: a root LinearLayout holding the
 * white title bar and an inner LinearLayout, which in turn holds the included top section.
 * mapBindings fills a nine-slot array from the include and id tables. The constructor casts the
 * slots, clears the tags of views found without an id, links both included bindings and marks
 * everything dirty. One lock-guarded bit mask tracks pending work: 0x1 marks a title-bar change,
 * 0x2 a top-section change and 0x8 a full invalidation. executeBindings clears the mask, then runs
 * the pending bindings of both included layouts.
 */
package com.obdelin.findlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galrato.basemodule.R;
import com.obdelin.findlibrary.BR;

public class ActivityTopicDetailViewLayoutBindingImpl extends ActivityTopicDetailViewLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 the root LinearLayout, 1 the inner LinearLayout, 2 the topic FrameLayout,
        // 3 the title bar, 4 the top section, and 5 to 8 the views listed by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The title bar is included directly under slot 0 and stored in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar_white"},
            new int[] {3},
            new int[] {R.layout.view_title_bar_white});
        // The top section is included under slot 1, the inner layout, rather than the root, and is
        // stored in slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"item_topic_detail_top_layout"},
            new int[] {4},
            new int[] {com.obdelin.findlibrary.R.layout.item_topic_detail_top_layout});
        // Only four views are found by id; slots 0 to 2 have no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obdelin.findlibrary.R.id.smart_topic_detail_view, 5);
        sViewsWithIds.put(com.obdelin.findlibrary.R.id.tv_topic_description, 6);
        sViewsWithIds.put(com.obdelin.findlibrary.R.id.recycler_detail_view, 7);
        sViewsWithIds.put(com.obdelin.findlibrary.R.id.fl_participate_view, 8);
    }
    // pending rebind flags
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityTopicDetailViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTopicDetailViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: the title bar is local id 0 and the top section local id 1,
        // matching the cases in onFieldChange. Slot 2, which has no id entry, becomes topicFrame.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[8]
            , (com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) bindings[3]
            , (com.obdelin.findlibrary.databinding.ItemTopicDetailTopLayoutBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag on each view that was located without an id, as is done for both
        // LinearLayouts below.
        this.topicFrame.setTag(null);
        // Both included bindings must be linked, or their change reports would never reach
        // onFieldChange.
        setContainedBinding(this.titleBarBinding);
        setContainedBinding(this.topLayoutBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit above the two child bits 0x1 and 0x2; assigning it drops any
                // pending child bits.
                mDirtyFlags = 0x8L;
        }
        // Each included binding keeps its own dirty state, so each is invalidated in turn.
        titleBarBinding.invalidateAll();
        topLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the title bar, then the top section; the first one with pending work ends the
        // check.
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        if (topLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdelin.findlibrary.model.TopicDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdelin.findlibrary.model.TopicDetailViewModel ViewModel) {
        // Only stores the reference; no flag is set and no rebind is requested.
        this.viewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner goes to both included bindings, so their LiveData follows this screen's
        // lifecycle.
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
        topLayoutBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the order used in the constructor's field count: 0 the title bar, 1 the
        // top section; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) object, fieldId);
            case 1 :
                return onChangeTopLayout((com.obdelin.findlibrary.databinding.ItemTopicDetailTopLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding TitleBar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; a change to a single property returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopLayout(com.obdelin.findlibrary.databinding.ItemTopicDetailTopLayoutBinding TopLayout, int fieldId) {
        // Same rule as the title bar, but it sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the mask first means a change reported while the children run sets a fresh
            // bit.
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings before the top section's.
        executeBindingsOn(titleBarBinding);
        executeBindingsOn(topLayoutBinding);
    }
}
