/*
 * Concrete binding for the phone check layout. It fills the FragmentBindCarPhoneCheckBinding
 * fields from eight id-bearing views. The constructor maps the root and those views into a
 * nine-slot array, hands the views to the superclass in slot order, and schedules one rebind.
 * executeBindings clears the dirty flag, then wires nextButton to loginWithPhone and submitButton
 * to submitVerifyCode on the current phone check fragment. Setting a variable only stores it and
 * requests no rebind.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.activity.bind.BindCarCheckPhoneFragment;
import com.belsaren.tab.carlibrary.model.BindCarViewModel;
import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import com.belsaren.tab.carlibrary.BR;

public class FragmentBindCarPhoneCheckBindingImpl extends FragmentBindCarPhoneCheckBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of the superclass constructor parameters. If this table
        // and the cast list below disagree, a view either reaches the wrong parameter or fails its
        // cast.
        sViewsWithIds.put(R.id.constraint_layout, 1);
        sViewsWithIds.put(R.id.constraint_layout1, 2);
        sViewsWithIds.put(R.id.et_code, 3);
        sViewsWithIds.put(R.id.et_phone, 4);
        sViewsWithIds.put(R.id.image_view, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.next_button, 7);
        sViewsWithIds.put(R.id.submit_button, 8);
    }

    public FragmentBindCarPhoneCheckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 and the eight ids at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentBindCarPhoneCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (EditText) bindings[3]
                , (EditText) bindings[4]
                , (ImageView) bindings[5]
                , (View) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        // The root's plain tag is cleared just above; setRootTag then records this binding on the
        // root view.
        setRootTag(root);
        // Schedules the first executeBindings. Without it, neither button would get a listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending rebind; executeBindings never reads the value
            // itself.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that executeBindings holds while clearing the flag.
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The fragment id maps to the phone check fragment setter. Ids other than fragment and
        // viewModel return false and leave the state unchanged.
        if (BR.fragment == variableId) {
            setPhoneCheckFragment((BindCarCheckPhoneFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((BindCarViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setPhoneCheckFragment(@Nullable BindCarCheckPhoneFragment value) {
        // Stored without marking dirty. Listeners that are already set read the new value on their
        // next click.
        this.mPhoneCheckFragment = value;
    }

    @Override
    public void setViewModel(@Nullable BindCarViewModel value) {
        this.mViewModel = value;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before wiring, so a rebind requested during this pass runs again later.
            mDirtyFlags = 0;
        }
        // The fragment is null-checked at click time, so clicks before a fragment is set are
        // ignored.
        nextButton.setOnClickListener(v -> {
            if (mPhoneCheckFragment != null) {
                mPhoneCheckFragment.loginWithPhone();
            }
        });
        // Same pattern for the second button. Each rebind replaces both listeners.
        submitButton.setOnClickListener(v -> {
            if (mPhoneCheckFragment != null) {
                mPhoneCheckFragment.submitVerifyCode();
            }
        });
    }

    /**
     * All bits stay set until the constructor's invalidateAll writes 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
