/*
 * Concrete binding for the unbind select screen. The private constructor gets eight mapped views:
 * the root at slot 0, the three identified views at 1 to 3 for the base fields, and four rows at 4
 * to 7 kept here. invalidateAll sets the dirty flag to 1, and the next executeBindings, seeing
 * exactly 1, attaches a click listener to each row. Each listener looks up mFragment at click time
 * and calls its navigation method. As a result setFragment needs no rebind, and a null fragment
 * just makes taps do nothing.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;

public class FragmentUnbindCarSelectBindingImpl extends FragmentUnbindCarSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The ids map to slots 1 to 3 only; slots 4 to 7 are not listed here, so mapBindings must
        // find those views through their binding tags.
        sViewsWithIds.put(R.id.layout_root, 1);
        sViewsWithIds.put(R.id.layout_certificate, 2);
        sViewsWithIds.put(R.id.et_unbind_code, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Rows held from slots 4 to 7; each gets one click listener in executeBindings.
     */
    private final View engineRow;
    private final View phoneRow;
    private final View licenceRow;
    private final View certificateRow;

    public FragmentUnbindCarSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, three ids and four rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentUnbindCarSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these three casts must match slots 1 to 3 in sViewsWithIds.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.EditText) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.engineRow = (View) bindings[4];
        this.phoneRow = (View) bindings[5];
        this.licenceRow = (View) bindings[6];
        this.certificateRow = (View) bindings[7];
        // Clears the tags that placed the rows in slots 4 to 7, now that the views are held in
        // fields.
        for (int i = 4; i < 8; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        // Sets the flag to 1, the exact value executeBindings needs before it wires the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.fragment == variableId) {
            setFragment((com.belsaren.tab.carlibrary.activity.bind.UnBindCarSelectFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.belsaren.tab.carlibrary.model.BindCarViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setFragment(@Nullable com.belsaren.tab.carlibrary.activity.bind.UnBindCarSelectFragment fragment) {
        // No rebind is needed because the listeners read this field each time they fire.
        this.mFragment = fragment;
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.carlibrary.model.BindCarViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Snapshot and clear under the lock, so a concurrent invalidateAll is either seen now
            // or left for the next pass.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the exact value 1 wires listeners. For example, construction sets 1, so the first
        // pass sees 1 and attaches four listeners. A later pass with 0 leaves them as they are,
        // and another invalidateAll sets 1 again and replaces them with fresh ones.
        if (dirty == 0x1L) {
            engineRow.setOnClickListener(v -> {
                // Checked on each click, so a null fragment makes the tap a no-op.
                if (mFragment != null) {
                    mFragment.navigateToEngine();
                }
            });
            phoneRow.setOnClickListener(v -> {
                if (mFragment != null) {
                    mFragment.navigateToPhone();
                }
            });
            licenceRow.setOnClickListener(v -> {
                if (mFragment != null) {
                    mFragment.navigateToXin();
                }
            });
            certificateRow.setOnClickListener(v -> {
                if (mFragment != null) {
                    mFragment.navigateToQualified();
                }
            });
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
