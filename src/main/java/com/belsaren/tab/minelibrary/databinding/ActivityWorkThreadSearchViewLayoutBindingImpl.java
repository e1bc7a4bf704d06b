/*
 * Binds a search screen layout by looking up its views once and handing them to the base binding;
 * no data is ever written to a view. The constructor maps the layout into twelve slots, passes
 * them up, clears the layout tags and calls invalidateAll. invalidateAll, hasPendingBindings and
 * executeBindings share one dirty-flag word under the object lock: the first sets it, the second
 * reads it and the last clears it. The view model is stored but never read.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.BR;

public class ActivityWorkThreadSearchViewLayoutBindingImpl extends ActivityWorkThreadSearchViewLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
                sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array, covering slots 3 to 11.
        // Slots 0 to 2 are not listed here, so they are filled from the tags the data binding
        // library places on views in the layout.
        sViewsWithIds = new SparseIntArray();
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
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityWorkThreadSearchViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 12 covers slots 0 through 11, and 11 is the highest index in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityWorkThreadSearchViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no objects, which is why
        // onFieldChange always returns false. Slots 3 and 4 are passed up as plain View.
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
        // Clears the tags the library used to find slots 0 to 2.
        this.flNoDataView.setTag(null);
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
                // Replaces the whole word with one set bit instead of OR-ing into it, so any
                // earlier bits are dropped. hasPendingBindings stays true until executeBindings
                // runs.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only the variable id BR.activityTheme is accepted, and its value is cast to the search
        // view model, so a value of another type throws ClassCastException. Any other id returns
        // false.
        if (BR.activityTheme == variableId) {
            setViewModel((com.belsaren.tab.minelibrary.model.WorkThreadSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.minelibrary.model.WorkThreadSearchViewModel ViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.viewModel = ViewModel;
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
