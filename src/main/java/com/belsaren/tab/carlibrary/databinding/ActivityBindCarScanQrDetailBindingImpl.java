/*
 * Connects the views of the scan-QR layout to click handling and to an activity. The constructor
 * maps the inflated view tree into one array, passes the views to the parent binding, and builds
 * three ClickListener objects, each with a numeric source id. invalidateAll marks the listener bit
 * and queues a rebind. executeBindings then attaches the listeners with setDebouncedOnClick. A
 * click returns to _internalCallbackOnClick with its id, and that method calls the current
 * activity.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;

public class ActivityBindCarScanQrDetailBindingImpl extends ActivityBindCarScanQrDetailBinding implements callback.ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.capture_preview, 4);
        sViewsWithIds.put(R.id.cl_title, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_step_title, 7);
        sViewsWithIds.put(R.id.view_step_top_dot, 8);
        sViewsWithIds.put(R.id.view_step_line, 9);
        sViewsWithIds.put(R.id.view_step_bottom_dot, 10);
        sViewsWithIds.put(R.id.tv_step_scan, 11);
        sViewsWithIds.put(R.id.tv_step_active, 12);
        sViewsWithIds.put(R.id.tv_bind_notice, 13);
        sViewsWithIds.put(R.id.layout_scan_frame, 14);
        sViewsWithIds.put(R.id.iv_scan_box, 15);
        sViewsWithIds.put(R.id.view_scan_line, 16);
        sViewsWithIds.put(R.id.tv_scan_hint, 17);
        sViewsWithIds.put(R.id.tv_support_hint, 18);
    }

    /**
     * Bit set of pending work: 0x1 means the activity changed and 0x4 means the listeners must be
     * attached. The constructor's call to invalidateAll overwrites the -1 start value before any
     * read.
     */
    private long mDirtyFlags = -1L;

    public ActivityBindCarScanQrDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size, which is the highest index used (18) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivityBindCarScanQrDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[16]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[8]
        );
        // The four views found by tag have their tags cleared once captured, and setRootTag links
        // the root back to this binding.
        this.backButton.setTag(null);
        this.flashButton.setTag(null);
        this.rootLayout.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new callback.ClickListener(this, 1);
        mCallback3 = new callback.ClickListener(this, 3);
        mCallback2 = new callback.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped and only the listener
                // pass is requested.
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
            setActivity((com.belsaren.tab.carlibrary.activity.bind.BindCarScanQrDetailActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.belsaren.tab.carlibrary.model.BindCarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.belsaren.tab.carlibrary.activity.bind.BindCarScanQrDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // executeBindings never tests 0x1, so a new activity queues a pass that attaches
            // nothing. The click handler reads mActivity when the click happens, so the new
            // activity is still the one called.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.belsaren.tab.carlibrary.model.BindCarViewModel ViewModel) {
        // Only stores the reference. It sets no dirty bit, sends no notification and requests no
        // rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes a snapshot and clears the flags under the lock. A bit that a setter sets after
        // this point stays in mDirtyFlags for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x4, so this block runs and attaches all
        // three listeners. A later setActivity leaves only 0x1 set, so the block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
                com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.backButton, mCallback1);
                com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.flashButton, mCallback2);
                com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.hintText, mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.belsaren.tab.carlibrary.activity.bind.BindCarScanQrDetailActivity activity = this.mActivity;
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.exit();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.belsaren.tab.carlibrary.activity.bind.BindCarScanQrDetailActivity activity = this.mActivity;
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.toggleTorch();
                }
                break;
            }
            // Id 3 comes from the hint text and calls the same toggleTorch as id 2 from the flash
            // button.
            case 3: {
                // localize variables for thread safety
                com.belsaren.tab.carlibrary.activity.bind.BindCarScanQrDetailActivity activity = this.mActivity;
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.toggleTorch();
                }
                break;
            }
        }
    }
    // Listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback2;
}
