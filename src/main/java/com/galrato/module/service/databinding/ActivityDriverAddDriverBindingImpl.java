/*
 * Wires the add-driver screen: the inflated tree is mapped into the base class view fields, and
 * two click targets forward to the current event listener. A long bitmask, mDirtyFlags, records
 * pending work under the instance lock. invalidateAll and setEventListener set bits and request a
 * rebind. executeBindings takes the mask, clears it, and attaches debounced click listeners only
 * when the full-invalidate bit 0x4 is set. Clicks read eventListener when they happen, so a
 * listener set after the views were wired still receives them.
 */
package com.galrato.module.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;

import click.ClickHandler;

public class ActivityDriverAddDriverBindingImpl extends ActivityDriverAddDriverBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.et_driver_name, 4);
        sViewsWithIds.put(R.id.et_driver_phone, 5);
        sViewsWithIds.put(R.id.rv_driver_list, 6);
        sViewsWithIds.put(R.id.tv_empty, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener callbackTwo;
    @Nullable
    private final android.view.View.OnClickListener callbackOne;

    public ActivityDriverAddDriverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 slots, which is the highest index used, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityDriverAddDriverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // These three views are located by tag during mapping, so their tags are cleared once the
        // views are captured; views mapped by id keep their tags.
        this.btnAddDriver.setTag(null);
        this.ivBack.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        callbackTwo = new ClickHandler(this, 2);
        callbackOne = new ClickHandler(this, 1);
        // Sets the full-invalidate bit, so the first executeBindings attaches both click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it, because 0x4 is the only bit
                // executeBindings acts on.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id and returns false for any other id. A value of the wrong type
        // makes the cast throw ClassCastException.
        if (BR.eventListener == variableId) {
            setEventListener((com.galrato.module.service.ui.carmanager.DriverAddDriverActivity.AddDriverHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.service.viewmodel.DriverGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable com.galrato.module.service.ui.carmanager.DriverAddDriverActivity.AddDriverHandler EventListener) {
        this.eventListener = EventListener;
        synchronized(this) {
            // Bit 0x1 marks the listener. executeBindings does not test it, because clicks read
            // the field directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.service.viewmodel.DriverGroupViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding is built with a local field count of 0, so there are no observed fields to
        // react to.
        return false;
    }




    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change made during binding sets
            // fresh bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Example: after construction the mask is 0x4, and setEventListener makes it 0x5. 0x5
            // & 0x4 is nonzero, so both views are wired. A later listener change leaves only 0x1,
            // and this block is skipped.
            BindingAdapters.setDebouncedOnClick(this.btnAddDriver, callbackTwo);
            BindingAdapters.setDebouncedOnClick(this.ivBack, callbackOne);
        }
    }
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Clicks that arrive before any listener is set are ignored rather than throwing.
                boolean eventListenerJavaLangObjectNull = false;
                com.galrato.module.service.ui.carmanager.DriverAddDriverActivity.AddDriverHandler eventListener = this.eventListener;



                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {



                        eventListener.goBack();
                }
                break;
            }
            case 2: {
                // Same pattern as the back case: a null listener makes the add-button click a
                // no-op.
                boolean eventListenerJavaLangObjectNull = false;
                com.galrato.module.service.ui.carmanager.DriverAddDriverActivity.AddDriverHandler eventListener = this.eventListener;



                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {



                        eventListener.submitDriver();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
