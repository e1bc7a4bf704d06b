/*
 * Concrete binding for the bind-confirmation layout. It maps the inflated tree into thirteen
 * slots, keeps the root, and builds three ClickListener objects with source ids. The first pass
 * attaches those listeners to the confirm button, the back icon and the submit text. A click
 * routes by id through _internalCallbackOnClick to the current activity. The dirty flags are
 * shared between setters and executeBindings under a lock on this.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;

public class ActivityBindCarSureBindingImpl extends ActivityBindCarSureBinding implements callback.ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top_img, 4);
        sViewsWithIds.put(R.id.baseline, 5);
        sViewsWithIds.put(R.id.mine_icon_bind_car_host, 6);
        sViewsWithIds.put(R.id.merge_cl_title, 7);
        sViewsWithIds.put(R.id.merge_tv_title, 8);
        sViewsWithIds.put(R.id.tv_bind_sure_title, 9);
        sViewsWithIds.put(R.id.curVin, 10);
        sViewsWithIds.put(R.id.title_tip, 11);
        sViewsWithIds.put(R.id.tv_hint, 12);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityBindCarSureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, indices 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityBindCarSureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order: btnSureBind gets slot 2, mergeIvBack
        // slot 1 and tvSubmitBindSure slot 3. The root ConstraintLayout in slot 0 is kept here as
        // mboundView0.
        super(bindingComponent, root, 0
                , (com.google.android.material.internal.BaselineLayout) bindings[5]
                , (android.widget.Button) bindings[2]
                , (android.widget.TextView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[3]
        );
        this.btnSureBind.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mergeIvBack.setTag(null);
        this.tvSubmitBindSure.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new callback.ClickListener(this, 3);
        mCallback2 = new callback.ClickListener(this, 1);
        mCallback3 = new callback.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags, so only the listener bit 0x4 remains pending.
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
        if (BR.activity == variableId) {
            setActivity((com.belsaren.tab.carlibrary.activity.bind.BindCarSureActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.belsaren.tab.carlibrary.model.BindCarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller that the id is not a variable of this layout.
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.belsaren.tab.carlibrary.activity.bind.BindCarSureActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x1 is never tested in executeBindings. The click cases read mActivity when the
            // click happens, so a new activity takes effect without reattaching listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.belsaren.tab.carlibrary.model.BindCarViewModel ViewModel) {
        // Only stores the value. It sets no flag and queues no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a bit set during the pass waits for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With the flags at 0x4: btnSureBind gets mCallback3, which is id 2 and calls submitSign.
        // mergeIvBack gets mCallback2, which is id 1 and calls closeScreen. tvSubmitBindSure gets
        // mCallback1, which is id 3 and calls showServiceTelDialog.
        if ((dirtyFlags & 0x4L) != 0) {
                com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.btnSureBind, mCallback3);
                com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.mergeIvBack, mCallback2);
                com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.tvSubmitBindSure, mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                com.belsaren.tab.carlibrary.activity.bind.BindCarSureActivity activity = mActivity;
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.showServiceTelDialog();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.belsaren.tab.carlibrary.activity.bind.BindCarSureActivity activity = mActivity;
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.closeScreen();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.belsaren.tab.carlibrary.activity.bind.BindCarSureActivity activity = mActivity;
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.submitSign();
                }
                break;
            }
        }
    }
    // Listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
}
