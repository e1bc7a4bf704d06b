/*
 * Concrete binding for activity_my_comments_and_replies. mapBindings fills a six-slot array: slot
 * 0 is the root ConstraintLayout, slots 2 to 5 come from the id table, and slot 1, the no-data
 * FrameLayout, has no id entry. The private constructor casts the slots and passes them to the
 * superclass in that class's parameter order. Dirty flags under this object's lock track pending
 * work. executeBindings only clears them and the setters only store their values, so the model and
 * listener never reach a view.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.BR;

public class ActivityMyCommentsAndRepliesBindingImpl extends ActivityMyCommentsAndRepliesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow layout order, not the superclass parameter order. For example,
        // tv_clear is slot 3 yet is passed last, as tvClear.
        sViewsWithIds.put(R.id.ll_title_bar, 2);
        sViewsWithIds.put(R.id.tv_clear, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.rv_comment, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMyCommentsAndRepliesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length: the root, the FrameLayout in slot 1, and the four ids listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMyCommentsAndRepliesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 1 has no id, so mapBindings found it through its layout tag. The tag is cleared
        // once the reference is held.
        this.flNoDataView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root, so later bind calls on the same view can return it.
        // invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero flags keep hasPendingBindings true until executeBindings resets them to
                // 0.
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
        // Unknown variable ids fall through to false, telling the caller nothing was set.
        boolean variableSet = true;
        if (BR.eventListener == variableId) {
            setEventListener((com.belsaren.tab.minelibrary.activity.MyCommentsAndRepliesActivity.MenuNavigator) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.belsaren.tab.minelibrary.model.MineMyCommentsAndReplaciesModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable com.belsaren.tab.minelibrary.activity.MyCommentsAndRepliesActivity.MenuNavigator EventListener) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mEventListener = EventListener;
    }
    @Override
    public void setViewModel(@Nullable com.belsaren.tab.minelibrary.model.MineMyCommentsAndReplaciesModel ViewModel) {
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
