/*
 * Binds the x5 web load layout, whose RelativeLayout root includes a white title bar with its own
 * binding, and passes binding work on to that inner binding. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on includeTitleView. Local field 0 observes
 * the included binding: when it reports a whole change, onChangeIncludeTitleView sets dirty bit
 * 0x1. setViewModel stores the view model without marking anything dirty, and executeBindings
 * never reads it.
 */
package com.galrato.basemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galrato.basemodule.BR;
import com.galrato.basemodule.R;

public class ActivityWebX5JsLoadViewLayoutBindingImpl extends ActivityWebX5JsLoadViewLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in all. The included title bar takes slot 1, inside the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Index 0 means the include sits directly under the root view.
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar_white"},
            new int[] {1},
            new int[] { R.layout.view_title_bar_white});
        sViewsWithIds = new SparseIntArray();
        // The id-mapped views take slots 2 to 4, after the include.
        sViewsWithIds.put(R.id.web_load_progressbar, 2);
        sViewsWithIds.put(R.id.x5_web_view, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityWebX5JsLoadViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 covers the root, the include and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityWebX5JsLoadViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 1 reserves local field 0 for observing the included binding.
        super(bindingComponent, root, 1
            , (com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (com.galrato.basemodule.ui.web.AdvancedWebView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the inner binding so its changes reach onFieldChange as local field 0 and its
        // rebinds run with this one.
        setContainedBinding(this.includeTitleView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is set on full invalidation and replaces any earlier bits.
                mDirtyFlags = 0x4L;
        }
        // The inner binding is invalidated too, so its views are refreshed in the same pass.
        includeTitleView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending here, even when this binding's
        // own flags are clear.
        if (includeTitleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.galrato.basemodule.model.WebX5JsLoadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galrato.basemodule.model.WebX5JsLoadViewModel ViewModel) {
        // Only stores the field. No dirty bit, notifyPropertyChanged or rebind follows, so setting
        // it refreshes no view.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included title bar observe lifecycle-aware data with the
        // same owner.
        includeTitleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included title binding. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitleView((com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitleView(com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding IncludeTitleView, int fieldId) {
        // Only a whole-binding change (BR._all) marks this dirty; other field ids return false.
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
        // The flags are cleared without being read, because no view of this layout depends on
        // them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included title bar's pending bindings as part of this pass.
        executeBindingsOn(includeTitleView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
