/*
 * Holds the view references for the work search screen and tracks whether a rebind is pending. The
 * public constructor runs mapBindings over the inflated tree. The private constructor then casts
 * each slot of the resulting array into the superclass fields, clears tags and marks everything
 * dirty. invalidateAll, hasPendingBindings and executeBindings share one dirtyFlags word under the
 * instance lock, while setViewModel only stores the model.
 */
package com.belsaren.tab.minelibrary.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;

public class ActivityWorkSearchViewLayoutBindingImpl extends ActivityWorkSearchViewLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    static {
        // No nested data-binding layouts are bound here, so the two include views come back as
        // plain View objects through the id table below.
        sIncludes = null;
        // Maps view ids to slots 3 to 11 of the bindings array; slots 0 to 2 are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_work_search, 3);
        sViewsWithIds.put(R.id.include_noData, 4);
        sViewsWithIds.put(R.id.tv_cancle, 5);
        sViewsWithIds.put(R.id.ll_search, 6);
        sViewsWithIds.put(R.id.iv_clear_search, 7);
        sViewsWithIds.put(R.id.labels, 8);
        sViewsWithIds.put(R.id.ll_data, 9);
        sViewsWithIds.put(R.id.smart_refresh_thread, 10);
        sViewsWithIds.put(R.id.recycler_thread_view, 11);
    }

    public ActivityWorkSearchViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The array size of 12 covers slots 0 through 11, one past the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityWorkSearchViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero observed local fields are passed, which is why onFieldChange never has an id to
        // handle. Each cast must match the view type found at that slot, or construction fails
        // with ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[2]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[3]
                , (android.widget.ImageView) bindings[7]
                , (com.donkingliang.labels.LabelsView) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
                , (android.widget.TextView) bindings[5]
        );
        // Tags are cleared on the three views in slots 0 to 2, which are the ones not in the id
        // table.
        this.flNoDataView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The field initializer's all-ones value has already been applied by this point, so this
        // call replaces it with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any other bits, leaving 0x2 as the single mark
            // for "everything dirty".
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts; for example, 0x2 right after construction reports true until
            // executeBindings runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The view model is accepted under BR.activityTheme. Any other id returns
        // false, so callers can tell the variable was not taken.
        if (BR.activityTheme == variableId) {
            setViewModel((com.belsaren.tab.minelibrary.model.WorkSearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.minelibrary.model.WorkSearchViewModel viewModel) {
        // Only the field is written; no dirty bit is set and no rebind is requested.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are evaluated, so clearing the flags is all a rebind does here, and
            // afterwards hasPendingBindings reports false.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
