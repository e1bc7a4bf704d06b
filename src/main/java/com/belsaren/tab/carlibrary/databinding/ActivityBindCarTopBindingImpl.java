/*
 * Concrete binding for the five-step top layout. It maps the inflated tree into fifteen slots and
 * passes them to the parent, but it binds no expressions and attaches no listeners. The setters
 * only store their values, and executeBindings only clears the dirty flags. hasPendingBindings
 * therefore becomes false after the first pass and stays false.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.activity.bind.BindCarMainFragment;
import com.belsaren.tab.carlibrary.model.BindCarViewModel;

public class ActivityBindCarTopBindingImpl extends ActivityBindCarTopBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 0 is the root, found by tag. Slots 1 to 9 alternate between step views and
        // connector views, and slots 10 to 14 hold the step texts.
        sViewsWithIds.put(R.id.step1, 1);
        sViewsWithIds.put(R.id.view12, 2);
        sViewsWithIds.put(R.id.step2, 3);
        sViewsWithIds.put(R.id.view23, 4);
        sViewsWithIds.put(R.id.step3, 5);
        sViewsWithIds.put(R.id.view34, 6);
        sViewsWithIds.put(R.id.step4, 7);
        sViewsWithIds.put(R.id.view45, 8);
        sViewsWithIds.put(R.id.step5, 9);
        sViewsWithIds.put(R.id.step1Txt, 10);
        sViewsWithIds.put(R.id.step2Txt, 11);
        sViewsWithIds.put(R.id.step3Txt, 12);
        sViewsWithIds.put(R.id.step4Txt, 13);
        sViewsWithIds.put(R.id.step5Txt, 14);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityBindCarTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots, indices 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityBindCarTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view with id step1Txt (slot 10) goes to the step1Text field, and so on up to slot 14
        // for step5Text.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[14]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[8]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only bit ever set, and nothing tests it. It keeps hasPendingBindings
                // true until executeBindings runs.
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
        if (BR.fragment == variableId) {
            setFragment((BindCarMainFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((BindCarViewModel) variable);
        }
        else {
            // False for any id other than fragment or viewModel.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable BindCarMainFragment Fragment) {
        // Stores the fragment without a notification or a rebind.
        this.mFragment = Fragment;
    }
    @Override
    public void setViewModel(@Nullable BindCarViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing is the whole pass: the flags go to 0 and no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
