/*
 * Concrete binding for the help-feedback layout: it maps the inflated views into an array,
 * installs a debounced click listener on the back button, and routes that click to the bound
 * activity's onBackPressed. All state lives in mDirtyFlags, where bit 0x1 marks the activity and
 * 0x2 a full refresh. Setters and invalidateAll set bits and request a rebind; executeBindings
 * later takes and clears the bits under the instance lock. No observable fields are tracked.
 */
package com.galrato.module.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.R;

import callback.ClickCallback;

public class ActivityHelpFeedbackBindingImpl extends ActivityHelpFeedbackBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slots 0 and 1 are absent here: they are
        // the root and the back button, located by their binding tags, which the constructor then
        // clears with setTag(null).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_my_feedback, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // Dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityHelpFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 through 5 of the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityHelpFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange always returning false: nothing in this
        // layout is observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.backButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces every bit with 0x2, the only bit
                // executeBindings tests, so the next pass installs the click listener.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for the DataBindingIds.state id, which this binding treats as its
        // activity variable. Any other id returns false and leaves the binding untouched.
        if (DataBindingIds.state == variableId) {
            setActivity((com.galrato.module.mine.ui.feedback.HelpFeedbackActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.galrato.module.mine.ui.feedback.HelpFeedbackActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, because the click handler reads the
            // activity field at click time. The rebind that follows only clears the flag.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a concurrent setter either lands before the
            // snapshot or sets bits for the next pass, so no change is dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.backButton, this.mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.galrato.module.mine.ui.feedback.HelpFeedbackActivity Activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        // When no activity is bound, a click does nothing.
        activityJavaLangObjectNull = (Activity) != (null);
        if (activityJavaLangObjectNull) {

            Activity.onBackPressed();
        }
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
