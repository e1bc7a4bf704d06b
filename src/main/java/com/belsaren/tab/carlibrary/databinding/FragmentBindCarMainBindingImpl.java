/*
 * Concrete binding for fragment_bind_car_main. The constructor maps the root and three id-bearing
 * views into slots, passes the views up and schedules one rebind. Binding state is a single dirty
 * flag guarded by this object's monitor: invalidateAll sets it, and executeBindings clears it and
 * attaches the click listener to nextButton. The variable setters only store their values and
 * never mark anything dirty.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;

public class FragmentBindCarMainBindingImpl extends FragmentBindCarMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the ids take slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_vin_tip, 1);
        sViewsWithIds.put(R.id.et_vin, 2);
        sViewsWithIds.put(R.id.next_button, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBindCarMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 4 slots: the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentBindCarMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.EditText) bindings[2]
                , (android.widget.TextView) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules executeBindings, which is what attaches the click listener. Until it runs,
        // nextButton has no listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means a pass is pending; executeBindings never reads the value
            // back.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that executeBindings uses to clear the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than fragment or viewModel returns false. A value of the wrong type throws
        // ClassCastException on the cast.
        if (BR.fragment == variableId) {
            setMainFragment((com.belsaren.tab.carlibrary.activity.bind.BindCarMainFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.belsaren.tab.carlibrary.model.BindCarViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setMainFragment(@Nullable com.belsaren.tab.carlibrary.activity.bind.BindCarMainFragment mainFragment) {
        this.mMainFragment = mainFragment;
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
            // Cleared before the listener is set, so a rebind requested during this pass sets the
            // flag again and runs once more.
            mDirtyFlags = 0;
        }
        // Each pass replaces the previous listener. mMainFragment is read when the click happens,
        // and if no fragment is set the click does nothing.
        nextButton.setOnClickListener(v -> {
            if (mMainFragment != null) {
                mMainFragment.verifyVin();
            }
        });
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
