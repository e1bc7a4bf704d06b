/*
 * Concrete binding for item_feedback_result that only finds views and stores variables. The three
 * TextViews are found by id through sViewsWithIds. The two setters just assign fields, without
 * setting dirty bits, notifying or requesting a rebind. executeBindings only clears the dirty
 * flags, so setting eventListener or fragment changes nothing on screen. The stored values stay
 * readable through the base class getters.
 */
package com.galrato.module.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.feedback.FeedbackDetailFragment;

public class ItemFeedbackResultBindingImpl extends ItemFeedbackResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;

    // dirty flag
    private  long mDirtyFlags = -1L;

    static {
        sIncludes = null;
                // Maps view ids to slots in the bindings array: title 1, time 2, result 3, with
                // the root in slot 0, which gives the size of 4 used below.
                sViewsWithIds = new SparseIntArray();
                sViewsWithIds.put(R.id.tv_title, 1);
                sViewsWithIds.put(R.id.tv_time, 2);
                sViewsWithIds.put(R.id.tv_result, 3);
    }

    public ItemFeedbackResultBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFeedbackResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 2 and 1 are passed to the base constructor's result, time and title parameters,
        // in the order it expects.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a pass as pending, but executeBindings reads none of the bits.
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
        boolean variableSet = true;
        // The eventListener id sets the listener and the DataBindingIds.position id goes to
        // setFragment; any other id returns false.
        if (DataBindingIds.eventListener == variableId) {
            setEventListener((FeedbackDetailFragment.BackHandler) variable);
        }
        else if (DataBindingIds.position == variableId) {
            setFragment((FeedbackDetailFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable FeedbackDetailFragment.BackHandler EventListener) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.eventListener = EventListener;
    }
    @Override
    public void setFragment(@Nullable FeedbackDetailFragment Fragment) {
        this.fragment = Fragment;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass, after which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
