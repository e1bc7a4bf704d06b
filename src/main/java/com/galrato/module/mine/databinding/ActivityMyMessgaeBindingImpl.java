/*
 * Binds the message screen layout. The constructor maps ten view slots from the inflated tree,
 * hands the title, tab, pager and four image views to the superclass, and builds four click
 * callbacks. A dirty-flag word, guarded by synchronizing on this, records pending work:
 * invalidateAll sets the full-refresh bit, and executeBindings consumes it by attaching the
 * debounced click listeners. Clicks reach _internalCallbackOnClick with a source id that picks
 * which activity method to call. The activity field is read at click time, so a later setActivity
 * takes effect without a rebind.
 */
package com.galrato.module.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.mine.BR;
import com.galrato.module.mine.R;

import callback.ClickCallback;

public class ActivityMyMessgaeBindingImpl extends ActivityMyMessgaeBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag get their slot in the bindings array here.
        // These ids take slots 5 to 9, and the root and the four image views take slots 0 to 4,
        // which makes the ten slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.iv_tab_line, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Pending-work bits: 0x1 marks a new activity and 0x4 a full refresh. Starting at -1 leaves
     * every bit set until the constructor's invalidateAll replaces the value with 4.
     */
    private long mDirtyFlags = -1;

    public ActivityMyMessgaeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityMyMessgaeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which matches onFieldChange always returning false. Each
        // cast depends on its slot number from sViewsWithIds or from the layout tags.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.galrato.library.widget.NoScrollViewPager) bindings[9]
            );
        this.ivBack.setTag(null);
        this.ivMessageDel.setTag(null);
        this.ivMessageRead.setTag(null);
        this.ivMessageSet.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        mCallback4 = new ClickCallback(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is dropped; nothing is lost,
                // because executeBindings acts only on 0x4.
                mDirtyFlags = 4;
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
        // The state variable id is routed to setActivity. Any id other than state and viewModel
        // returns false, so the caller can tell it was not consumed.
        if (BR.state == variableId) {
            setActivity((com.galrato.module.mine.ui.message.MyMessageActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.mine.viewmodel.MyMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.galrato.module.mine.ui.message.MyMessageActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x1 alone does not reattach the listeners, because executeBindings tests only
            // 0x4. The new activity still takes effect, since each callback reads this field when
            // clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.mine.viewmodel.MyMessageViewModel ViewModel) {
        // The value is only stored: no dirty bit and no rebind, because executeBindings never
        // reads the view model.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setter running during the rebind sets its bit
            // for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When 0x4 is clear, as after a lone setActivity, the listeners already attached stay in
        // place.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setDebouncedOnClick(this.ivBack, mCallback1);
            BindingAdapters.setDebouncedOnClick(this.ivMessageDel, mCallback2);
            BindingAdapters.setDebouncedOnClick(this.ivMessageRead, mCallback3);
            BindingAdapters.setDebouncedOnClick(this.ivMessageSet, mCallback4);
        }
    }
    // callback impls
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback4;
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.galrato.module.mine.ui.message.MyMessageActivity activity = this.activity;

        // Every case tests the local snapshot for null, so a click before setActivity, or after
        // the activity is set to null, does nothing.
        switch(sourceId) {
            case 2: {
                // activity != null
                boolean activityJavaLangObjectNull_1 = false;


                activityJavaLangObjectNull_1 = (activity) != (null);
                if (activityJavaLangObjectNull_1) {


                    activity.showDeleteAllDialog();
                }
                break;
            }
            case 3: {
                // activity != null
                boolean activityJavaLangObjectNull_2 = false;


                activityJavaLangObjectNull_2 = (activity) != (null);
                if (activityJavaLangObjectNull_2) {


                    activity.showClearUnreadDialog();
                }
                break;
            }
            case 1: {
                // activity != null
                boolean activityJavaLangObjectNull_3 = false;


                activityJavaLangObjectNull_3 = (activity) != (null);
                if (activityJavaLangObjectNull_3) {


                    activity.onBackPressed();
                }
                break;
            }
            case 4: {
                // activity != null
                boolean activityJavaLangObjectNull_4 = false;


                activityJavaLangObjectNull_4 = (activity) != (null);
                if (activityJavaLangObjectNull_4) {


                    activity.openPushSettings();
                }
                break;
            }
        }
    }
}
