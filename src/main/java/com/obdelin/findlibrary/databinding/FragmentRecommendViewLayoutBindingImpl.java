/*
 * Concrete binding for the recommend fragment layout. Its constructor maps eight views by ID into
 * an array, gives seven to the superclass, keeps slot 0 as the root and then marks the binding
 * dirty. setVariable routes the viewModel variable ID to setModel, which only stores the model.
 * executeBindings has no expressions to evaluate and just clears the dirty flags.
 */
package com.obdelin.findlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdelin.findlibrary.BR;
import com.obdelin.findlibrary.R;

public class FragmentRecommendViewLayoutBindingImpl extends FragmentRecommendViewLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 7 are all found by ID; only the root at slot 0 has no entry here.
        sViewsWithIds.put(R.id.smart_rec_refresh_view, 1);
        sViewsWithIds.put(R.id.nested_scroll_res_view, 2);
        sViewsWithIds.put(R.id.ll_rec_main, 3);
        sViewsWithIds.put(R.id.item_rec_banner_view, 4);
        sViewsWithIds.put(R.id.fl_banner_bg, 5);
        sViewsWithIds.put(R.id.recycler_icon_view, 6);
        sViewsWithIds.put(R.id.recycler_res_post_view, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentRecommendViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven IDs above. Slot order differs from the superclass
        // argument order; for example, the refresh layout is slot 1 but the last constructor
        // argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentRecommendViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (com.obdelin.findlibrary.customizes.ItemRecommendBannerLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        // The root's tag is cleared after capture, and setRootTag then stores this binding on the
        // root view so it can be retrieved from that view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets; hasPendingBindings reports true until
                // executeBindings clears it.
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
        if (BR.viewModel == variableId) {
            // The variable is registered under BR.viewModel even though the setter is setModel. A
            // value of another type throws ClassCastException, while null is accepted.
            setModel((com.obdelin.findlibrary.model.RecommendFragmentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obdelin.findlibrary.model.RecommendFragmentModel Model) {
        this.mModel = Model;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change triggers a
        // rebind.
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
