/*
 * Implements the web screen binding. It maps five views, installs click listeners on the back
 * ImageView and the right-hand TextView through BindingAdapters.setDebouncedOnClick, and routes
 * those clicks to the bound WebActivity. Two dirty bits are used: setActivity sets 0x1 and
 * invalidateAll sets 0x2, and executeBindings installs the listeners only when 0x2 is set. Each
 * ClickCallback carries an id and calls back onCallbackClick. That method reads mActivity at click
 * time, so the activity may be set before or after the first rebind.
 */
package com.galrato.basemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.BR;
import com.galrato.basemodule.R;
import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.basemodule.ui.web.WebActivity;

import callback.ClickCallback;

public class ActivityWebBindingImpl extends ActivityWebBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are not listed here. With the root at slot 0, they are the back and
        // right-title views whose tags the constructor clears.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.webView, 4);
    }
    /**
     * Listener for the right-hand title, callback id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Listener for the back button, callback id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, back image, right title, title and web view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.galrato.basemodule.ui.web.AdvancedWebView) bindings[4]
            );
        this.clBg.setTag(null);
        this.ivBack.setTag(null);
        this.tvRightTitle.setTag(null);
        setRootTag(root);
        // The listeners are created once and reused on every rebind. Their ids match the cases in
        // onCallbackClick.
        mCallback2 = new ClickCallback(this, 2);
        mCallback1 = new ClickCallback(this, 1);
        // Runs last so that both listeners exist before the first executeBindings reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means the listeners must be applied again. The assignment replaces all
                // earlier bits, including 0x1.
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
        // Only BR.activity is accepted. Any other id returns false and changes nothing.
        if (BR.activity == variableId) {
            setActivity((com.galrato.basemodule.ui.web.WebActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.galrato.basemodule.ui.web.WebActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // executeBindings never tests bit 0x1, because the click handlers read mActivity
            // directly when a click happens.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that the activity property changed before a rebind is
        // scheduled.
        notifyPropertyChanged(BR.activity);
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
            // Snapshot and clear the flags under the lock. Then a change made during the view work
            // marks the binding dirty again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setActivity alone the flags are 0x1, so nothing is applied. After
        // invalidateAll they are 0x2, and both listeners are set.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setDebouncedOnClick(this.ivBack, mCallback1);
            BindingAdapters.setDebouncedOnClick(this.tvRightTitle, mCallback2);
        }
    }

    // 1: back button, 2: right title
    @Override
    public final void onCallbackClick(int callbackId, android.view.View callbackArg_0) {
        // Each case copies mActivity to a local before the null check, so a click with no activity
        // set does nothing.
        switch(callbackId) {
            case 2: {
                WebActivity activity = mActivity;
                if (activity != null) {
                    activity.openMenuPage();
                }
                break;
            }
            case 1: {
                WebActivity activity = mActivity;
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
