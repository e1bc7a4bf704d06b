/*
 * Concrete binding for fragment_bind_car_result. It resolves eleven views, hands eight to the
 * superclass, keeps the root and two further views privately, and wires three click targets to the
 * result fragment. The dirty flag is guarded by this object's monitor. The constructor's
 * invalidateAll sets it to 0x1 and schedules a rebind. executeBindings snapshots and clears the
 * flag, and attaches listeners only when the snapshot is exactly 0x1. The fragment is read at
 * click time, so it can be set before or after binding.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;

public class FragmentBindCarResultBindingImpl extends FragmentBindCarResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids 1 to 8 fill the superclass fields. Slots 9 and 10, used below, have no id entry in
        // this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.layout_pending, 2);
        sViewsWithIds.put(R.id.layout_success, 3);
        sViewsWithIds.put(R.id.tv_success_title, 4);
        sViewsWithIds.put(R.id.btn_success_action, 5);
        sViewsWithIds.put(R.id.layout_fail, 6);
        sViewsWithIds.put(R.id.tv_fail_title, 7);
        sViewsWithIds.put(R.id.tv_fail_reason, 8);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These click targets are kept here rather than in the superclass; the constructor reads them
     * from slots 9 and 10.
     */
    private final View failAction;
    private final View pendingAction;

    public FragmentBindCarResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0, eight ids at 1 to 8, and the two private views at 9 and 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentBindCarResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Calling setTag on each private view dereferences it, so a null slot throws here during
        // construction.
        this.failAction = (View) bindings[9];
        this.failAction.setTag(null);
        this.pendingAction = (View) bindings[10];
        this.pendingAction.setTag(null);
        setRootTag(root);
        // Writes 0x1 and schedules the rebind that attaches all three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is also the exact value executeBindings requires before it sets any listener.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the lock that executeBindings uses for its snapshot.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Other ids return false. The casts throw if the value has the wrong type.
        if (BR.fragment == variableId) {
            setFragment((com.belsaren.tab.carlibrary.activity.bind.BindCarResultFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.belsaren.tab.carlibrary.model.BindCarViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setFragment(@Nullable com.belsaren.tab.carlibrary.activity.bind.BindCarResultFragment fragment) {
        // Stores only. Listeners read mFragment at click time, so no rebind is needed.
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
            // Snapshot and clear happen under one lock, so a concurrent invalidateAll is either
            // seen here or left pending for the next pass.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set only for the value invalidateAll writes. Any other snapshot, such as 0
        // or the initial all-ones value, skips wiring and leaves earlier listeners in place.
        if (dirty == 0x1L) {
            // The success action calls confirmAndExit. If no fragment is set, the click does
            // nothing.
            btnSuccessAction.setOnClickListener(v -> {
                if (mFragment != null) {
                    mFragment.confirmAndExit();
                }
            });
            // The fail target calls navigateBack on the same null-checked fragment.
            failAction.setOnClickListener(v -> {
                if (mFragment != null) {
                    mFragment.navigateBack();
                }
            });
            // The pending target calls finishHost.
            pendingAction.setOnClickListener(v -> {
                if (mFragment != null) {
                    mFragment.finishHost();
                }
            });
        }
    }

    /**
     * All bits stay set until invalidateAll in the constructor replaces them with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
