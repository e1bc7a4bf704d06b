/*
 * Binds the engine number screen, which includes the fragment_bind_vin_input layout and holds that
 * layout's binding as a child. The constructor locates the views and the included binding, then
 * registers the child as contained. invalidateAll and hasPendingBindings also cover the child.
 * executeBindings attaches the next button's click listener, then runs the child's pending
 * bindings in the same pass. The fragment is stored in a plain field that the listener reads at
 * click time, so setting it needs no rebind.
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
import com.belsaren.tab.carlibrary.activity.bind.BindCarFaDongFragment;
import com.belsaren.tab.carlibrary.model.BindCarViewModel;
import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import com.belsaren.tab.carlibrary.BR;

public class FragmentBindCarFaDongBindingImpl extends FragmentBindCarFaDongBinding {

    /**
     * Describes the included layouts so that mapBindings can create their bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the 7 binding slots. At index 0 (the root), fragment_bind_vin_input is
        // included, and its binding lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"fragment_bind_vin_input"}, new int[] {6}, new int[] {R.layout.fragment_bind_vin_input});
        // Ids fill slots 1 to 5, and the root occupies slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_root, 1);
        sViewsWithIds.put(R.id.et_input, 2);
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.tv_next, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
    }

    public FragmentBindCarFaDongBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentBindCarFaDongBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as localFieldCount because nothing is observed. Slot 6 holds the included
        // layout's binding, not a view.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (EditText) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (FragmentBindVinInputBinding) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // Makes this binding the child's container, so the child's rebind requests are handled
        // through this binding.
        setContainedBinding(this.vinInputBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets one bit and also invalidates the child, so both have work for the next pass.
            mDirtyFlags = 0x1L;
        }
        vinInputBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        // Pending work in the included layout counts as pending here too.
        if (vinInputBinding.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes BR ids to the typed setters and returns false for any other id.
        if (BR.fragment == variableId) {
            setFragment((BindCarFaDongFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((BindCarViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setFragment(@Nullable BindCarFaDongFragment fragment) {
        // Stored without a rebind. The tvNext listener reads this field when clicked, so a
        // fragment set after the first pass is still reached.
        this.fragment = fragment;
    }

    @Nullable
    private BindCarFaDongFragment fragment;

    @Override
    public void setViewModel(@Nullable BindCarViewModel viewModel) {
        // no field holds it
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Reattached on every pass. A click calls submitEngineNumber on the fragment, or does
        // nothing while the fragment is null.
        tvNext.setOnClickListener(v -> {
            if (fragment != null) {
                fragment.submitEngineNumber();
            }
        });
        // Runs the child's pending bindings after this layout's listener is set.
        executeBindingsOn(vinInputBinding);
    }

    /**
     * All bits set means pending. invalidateAll and executeBindings only ever write 1 or 0 here.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
