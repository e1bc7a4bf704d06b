/*
 * Concrete binding for the edit-thread-record screen. Two static tables tell mapBindings which
 * slot of a flat array each view goes into, and the constructor casts those slots into the
 * parent's fields. A dirty-flag word records whether a rebind is pending. The included title bar
 * is handled as a child binding: invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner all forward to it, and onFieldChange sets a bit when it changes. Setting the
 * view model only stores the reference, and executeBindings runs nothing but the title bar's
 * bindings.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.model.EditThreadRecordViewModel;

public class ActivityEditThreadRecordViewLayoutBindingImpl extends ActivityEditThreadRecordViewLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 is the included title bar, and 2 to 8 are the views with
        // ids listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The root, slot 0, includes view_title_bar_white, and that include's binding is placed in
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar_white"},
            new int[] {1},
            new int[] {com.galrato.basemodule.R.layout.view_title_bar_white});
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id item_select_way goes to slot 2. The constructor casts slot 2
        // to ItemWorkEditSelectView and passes it as itemSelectWay, so it becomes selectWayView.
        sViewsWithIds.put(R.id.item_select_way, 2);
        sViewsWithIds.put(R.id.item_select_content, 3);
        sViewsWithIds.put(R.id.item_just_contact_view, 4);
        sViewsWithIds.put(R.id.item_next_test_view, 5);
        sViewsWithIds.put(R.id.item_completed_test_view, 6);
        sViewsWithIds.put(R.id.ll_edit_save_button, 7);
        sViewsWithIds.put(R.id.tv_save, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEditThreadRecordViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy once and fills a 9-element array from the two
        // tables. The array is then handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityEditThreadRecordViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the title bar binding is watched as local field 0
        // (see onFieldChange).
        super(bindingComponent, root, 1
            , (com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) bindings[1]
            , (com.belsaren.tab.minelibrary.customizes.ItemThreadCompletedTestView) bindings[6]
            , (com.belsaren.tab.minelibrary.customizes.ItemEditFollowUpJustContactView) bindings[4]
            , (com.belsaren.tab.minelibrary.customizes.ItemEditFollowUpNextTestView) bindings[5]
            , (com.belsaren.tab.minelibrary.customizes.ItemWorkEditSelectView) bindings[3]
            , (com.belsaren.tab.minelibrary.customizes.ItemWorkEditSelectView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the title bar as a binding held by this one, so it takes part in this
        // binding's rebinds.
        setContainedBinding(this.titleBar);
        // setRootTag stores this binding on the root view, so a later bind on the same root can
        // find it.
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind, so views are filled without an
        // explicit call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing earlier bits with one fixed bit. That is
                // enough to keep hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x4L;
        }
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
        // Pending work in the included title bar also counts, even when this binding's own flags
        // are zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the BR.activityTheme id is handled, and its value is cast to
        // EditThreadRecordViewModel. Any other id returns false so the caller knows it was
        // ignored.
        if (BR.activityTheme == variableId) {
            setViewModel((EditThreadRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EditThreadRecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding TitleBar, int fieldId) {
        // Only a whole-object change (BR._all) sets the low dirty bit and returns true. Changes to
        // single properties return false.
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
            // Flags are cleared under the lock before any work starts. A change that arrives
            // during the pass then sets fresh bits and is handled next time.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title bar uses the same lifecycle owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
