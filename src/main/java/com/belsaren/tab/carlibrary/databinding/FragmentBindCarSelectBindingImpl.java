/*
 * Concrete binding for fragment_bind_car_select. The constructor resolves nine views, passes four
 * to the superclass, keeps the root and four row views privately, and schedules a rebind.
 * executeBindings clears the dirty flag and gives each row a listener. That listener calls one
 * navigation method on the current select fragment, chosen by the row's array index. The variable
 * setters only store their values, and every listener reads mFragment at click time.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;

public class FragmentBindCarSelectBindingImpl extends FragmentBindCarSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only ids 1 to 4 are listed. The row views in slots 5 to 8 have no entry in this table.
        sViewsWithIds.put(R.id.layout_content, 1);
        sViewsWithIds.put(R.id.layout_phone, 2);
        sViewsWithIds.put(R.id.layout_gse, 3);
        sViewsWithIds.put(R.id.et_certificate, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /** The method rows: engine number, driving licence, certificate, phone. */
    private final View[] rows;

    public FragmentBindCarSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, four ids at 1 to 4, and four rows at 5 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentBindCarSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.EditText) bindings[4]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Array order fixes which row calls which fragment method: index 0 is slot 5, up to index
        // 3, which is slot 8.
        this.rows = new View[] {(View) bindings[5], (View) bindings[6], (View) bindings[7], (View) bindings[8]};
        // Each row is dereferenced here, so a null slot throws during construction.
        for (View row : rows) {
            row.setTag(null);
        }
        setRootTag(root);
        // Schedules the first executeBindings, which attaches the row listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending pass; executeBindings never reads it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that executeBindings uses to clear the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Other ids return false. A value of the wrong type fails the cast.
        if (BR.fragment == variableId) {
            setFragment((com.belsaren.tab.carlibrary.activity.bind.BindCarSelectFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.belsaren.tab.carlibrary.model.BindCarViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setFragment(@Nullable com.belsaren.tab.carlibrary.activity.bind.BindCarSelectFragment fragment) {
        // Stores only. The rows read mFragment when they are clicked.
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
        synchronized (this) {
            // Cleared before wiring. Every pass rewires all four rows whatever set the flag.
            mDirtyFlags = 0;
        }
        // Index 0 calls navigateToFaDong. If no fragment is set, the click is ignored.
        rows[0].setOnClickListener(v -> {
            if (mFragment != null) {
                mFragment.navigateToFaDong();
            }
        });
        // Index 1 calls navigateToXin.
        rows[1].setOnClickListener(v -> {
            if (mFragment != null) {
                mFragment.navigateToXin();
            }
        });
        // Index 2 calls navigateToHege.
        rows[2].setOnClickListener(v -> {
            if (mFragment != null) {
                mFragment.navigateToHege();
            }
        });
        // Index 3 calls navigateToPhone.
        rows[3].setOnClickListener(v -> {
            if (mFragment != null) {
                mFragment.navigateToPhone();
            }
        });
    }

    /**
     * All bits stay set until the constructor's invalidateAll writes 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
