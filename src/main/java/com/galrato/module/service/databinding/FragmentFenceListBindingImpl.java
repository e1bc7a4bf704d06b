/*
 * Concrete binding for the fence list layout: its only view work is giving the back icon a click
 * listener, and a click calls onBack on the current eventListener. No LiveData is observed, so
 * onFieldChange has nothing to dispatch. The dirty flags come only from invalidateAll and
 * setEventListener. The view model is stored, but no binding reads it.
 */
package com.galrato.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.service.BR;
import com.galrato.module.service.R;

import callback.ClickHandler;

public class FragmentFenceListBindingImpl extends FragmentFenceListBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The single ClickHandler, with callback number 1, sends back icon clicks to onClick.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener1;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        // Slot 0 is the root LinearLayout and slot 1 the tagged back icon; the title, tabs and
        // pager are found by id in slots 2 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    public FragmentFenceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFenceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields because nothing is observed, which is why the switch in onFieldChange is
        // empty.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.google.android.material.tabs.TabLayout) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (androidx.viewpager.widget.ViewPager) bindings[4]
        );
        this.ivBack.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener1 = new ClickHandler(this, 1);
        // Replaces the all-ones starting flags with 0x4 and schedules the first pass, which
        // installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.eventListener == variableId) {
            setEventListener((com.galrato.module.service.ui.fence.FenceListFragment.FenceClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.service.viewmodel.FenceListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable com.galrato.module.service.ui.fence.FenceListFragment.FenceClickHandler EventListener) {
        this.eventListener = EventListener;
        synchronized(this) {
            // Bit 0x1 is set, but executeBindings acts only on 0x4; the listener is read when a
            // click happens, so storing it is all a click needs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.service.viewmodel.FenceListViewModel ViewModel) {
        // Only stores the reference: no flag, no property notification and no rebind, because no
        // expression reads the view model.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The click listener is attached only on a full invalidation, since it depends on no
        // variable.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivBack, clickListener1);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onClick(int _internalCallbackNumber, android.view.View callbackArg_0) {
        // EventListener
        com.galrato.module.service.ui.fence.FenceListFragment.FenceClickHandler eventListener = this.eventListener;
        // EventListener != null
        boolean eventListenerJavaLangObjectNull = false;



        // The callback number is not checked because only one listener exists; a null
        // eventListener turns the click into a no-op.
        eventListenerJavaLangObjectNull = (eventListener) != (null);
        if (eventListenerJavaLangObjectNull) {

            // Trigger event listener callback
            eventListener.onBack(callbackArg_0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): eventListener
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
