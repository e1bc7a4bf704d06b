/*
 * Wires three click targets of the driver group edit layout to a SelectionActions listener. The
 * constructor maps the inflated views and builds click handlers with ids 1 to 3. It then calls
 * invalidateAll, so the first executeBindings sees bit 0x4 and attaches the handlers to the back
 * image, the add-driver view and the add-vehicle view. A click comes back through onClick, which
 * reads the listener stored at that moment, so a new listener from setEventListener is used
 * without rebinding any view. The view model is stored, but executeBindings never reads it.
 */
package com.galrato.module.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;

public class FragmentDriverEditGroupBindingImpl extends FragmentDriverEditGroupBinding implements click.ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. The views listed below have ids but no binding expressions, and
        // each number is the slot mapBindings fills for that view.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_group_name, 5);
        sViewsWithIds.put(R.id.rv_vehicles, 6);
        sViewsWithIds.put(R.id.rv_drivers, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback2;

    public FragmentDriverEditGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 to 3 are the views whose tags are cleared below, and 4 to
        // 7 are the id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDriverEditGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is zero because no observable value is watched, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings matched these views by.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddDriver.setTag(null);
        this.tvAddVehicle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new click.ClickHandler(this, 3);
        // Each handler gets this binding as callback plus an id, and onClick switches on the same
        // id: 1 for back, 2 for add vehicle, 3 for add driver.
        mCallback1 = new click.ClickHandler(this, 1);
        mCallback2 = new click.ClickHandler(this, 2);
        // Replaces the all-ones start value with 0x4, so the first pass attaches the click
        // handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x4 alone makes executeBindings redo every binding
                // this class has.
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
            // A value of the wrong type throws ClassCastException here; an unknown id leaves the
            // method returning false.
            setEventListener((com.galrato.module.service.ui.carmanager.DriverGroupEditFragment.SelectionActions) variable);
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
    public void setEventListener(@Nullable com.galrato.module.service.ui.carmanager.DriverGroupEditFragment.SelectionActions EventListener) {
        this.mEventListener = EventListener;
        synchronized(this) {
            // Bit 0x1 records the change, but executeBindings acts only on 0x4, so nothing is
            // redrawn. Clicks still use the new listener because onClick reads the field each
            // time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.service.viewmodel.DriverGroupViewModel ViewModel) {
        // Only keeps the reference: no dirty bit and no notification, since nothing bound in this
        // class depends on it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // eventListener != null
        boolean eventListenerJavaLangObjectNull = false;
        // eventListener
        com.galrato.module.service.ui.carmanager.DriverGroupEditFragment.SelectionActions eventListener = mEventListener;



        // With no listener set, every click is ignored. Example: the add-driver view was given
        // mCallback3, so its click arrives as sourceId 3 and calls addDriver.
        switch(sourceId) {
            case 3: {
                if (eventListener != null) {
                    eventListenerJavaLangObjectNull = true;
                }
                if (eventListenerJavaLangObjectNull) {


                    eventListener.addDriver();
                }
                break;
            }
            case 1: {
                if (eventListener != null) {
                    eventListenerJavaLangObjectNull = true;
                }
                if (eventListenerJavaLangObjectNull) {


                    eventListener.goBack();
                }
                break;
            }
            case 2: {
                if (eventListener != null) {
                    eventListenerJavaLangObjectNull = true;
                }
                if (eventListenerJavaLangObjectNull) {


                    eventListener.addVehicle();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the same lock the setters use, so a bit set
            // after this point is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The handlers are final fields, so they need attaching only after invalidateAll, which
        // the constructor calls.
        if ((dirtyFlags & 0x4L) != 0) {
                BindingAdapters.setDebouncedOnClick(this.ivBack, this.mCallback1);
                BindingAdapters.setDebouncedOnClick(this.tvAddDriver, this.mCallback3);
                BindingAdapters.setDebouncedOnClick(this.tvAddVehicle, this.mCallback2);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: eventListener
        0x4L: all (invalidateAll)
    */
}
