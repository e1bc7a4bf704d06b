/*
 * Concrete binding for the Q&A classify layout: it locates the indicator and the pager by id and
 * takes the included title bar as a child binding. Invalidation, pending checks, the lifecycle
 * owner and rebinds are forwarded to that child, and a whole-object change reported by the title
 * bar sets a dirty bit here. The view model is only stored, and executeBindings just clears the
 * flags and runs the title bar's bindings.
 */
package com.obdelin.findlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.BR;

public class ActivityQaClassifyViewLayoutBindingImpl extends ActivityQaClassifyViewLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots, 0 to 3: the root at slot 0 includes view_title_bar_white, whose binding goes
        // to slot 1, and the indicator and pager take slots 2 and 3 by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar_white"},
            new int[] {1},
            new int[] {com.galrato.basemodule.R.layout.view_title_bar_white});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.magic_qa_classify_indicator, 2);
        sViewsWithIds.put(R.id.view_qa_classify_pager2, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityQaClassifyViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 4 must cover index 3, the highest index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityQaClassifyViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one local field, slot 0, is the title bar; it is the localFieldId that onFieldChange
        // switches on.
        super(bindingComponent, root, 1
            , (com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        // Without registering the child, its changes would not reach onFieldChange.
        setContainedBinding(this.titleBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a single call refreshes the title bar as well.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title bar's pending work keeps this binding pending even when its own flags are 0.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdelin.findlibrary.model.QaClassifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdelin.findlibrary.model.QaClassifyViewModel ViewModel) {
        // Stored without setting a dirty bit; executeBindings does not read it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title bar then observes LiveData with the same owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding TitleBar, int fieldId) {
        // Only BR._all sets bit 0x1 and returns true; any other field id returns false and leaves
        // the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the title bar's bindings after this binding's flags are reset, so the child updates
        // in the same pass.
        executeBindingsOn(titleBar);
    }
    // Pending rebind bits; all set until the constructor calls invalidateAll()
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
