/*
 * Connects the three clickable views of activity_bind_car to the current BindCarActivity. There
 * are no observed fields, so onFieldChange always reports no change. The only work executeBindings
 * does is attach debounced click listeners after invalidateAll has run. Each listener carries a
 * fixed id that _internalCallbackOnClick turns into one activity method, reading mActivity at
 * click time, so swapping the activity needs no new listeners.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;

import callback.ClickListener;

public class ActivityBindCarBindingImpl extends ActivityBindCarBinding implements
        ClickListener.ClickHandler {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 10 of the 11-slot bindings array come from these ids. Slots 0 to 4 hold the
        // root and the four views whose tags the constructor clears.
        sViewsWithIds.put(R.id.merge_cl_title, 5);
        sViewsWithIds.put(R.id.merge_tv_title, 6);
        sViewsWithIds.put(R.id.stepviews, 7);
        sViewsWithIds.put(R.id.content, 8);
        sViewsWithIds.put(R.id.bottom, 9);
        sViewsWithIds.put(R.id.tv_hint, 10);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    private long mDirtyFlags = -1L;

    public ActivityBindCarBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityBindCarBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which has no slot to handle.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[9]
                , (androidx.fragment.app.FragmentContainerView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (com.belsaren.tab.carlibrary.view.BindStepView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.titleLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backButton.setTag(null);
        this.nextButton.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Its 0x4 bit is what makes the first executeBindings attach the three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than activity and viewModel, so a caller can tell the
        // variable is not used by this layout.
        if (BR.activity == variableId) {
            setActivity((com.belsaren.tab.carlibrary.activity.bind.BindCarActivity) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.belsaren.tab.carlibrary.model.BindCarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(
            @Nullable com.belsaren.tab.carlibrary.activity.bind.BindCarActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // executeBindings does not test bit 0x1, so the rebind this requests changes no view.
            // Clicks still reach the new activity because they read mActivity when they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setViewModel(
            @Nullable com.belsaren.tab.carlibrary.model.BindCarViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets a bit set during the pass survive for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x4 is set only by invalidateAll
        if ((dirtyFlags & 0x4L) != 0) {
            // backButton gets id 1, nextButton id 2 and hintText id 3. These ids pick the case in
            // _internalCallbackOnClick.
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.backButton, this.mCallback1);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.nextButton, this.mCallback2);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.hintText, this.mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Activity
        com.belsaren.tab.carlibrary.activity.bind.BindCarActivity activity = mActivity;
        // Activity != null
        boolean activityJavaLangObjectNull = false;

        // A null activity drops the click, and ids other than 1 to 3 match no case.
        switch(sourceId) {
            case 1: {
                // Activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onBackClick();
                }
                break;
            }
            case 2: {
                // Activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.showBindTitle();
                }
                break;
            }
            case 3: {
                // Activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.showHotlineDialog();
                }
                break;
            }
        }
    }
}
