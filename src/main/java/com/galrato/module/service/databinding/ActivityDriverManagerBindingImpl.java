/*
 * Wires the driver manager screen: only the back icon gets a click listener, and it forwards to
 * goBack on the current event listener. mDirtyFlags is guarded by the instance lock. Bit 0x1 marks
 * a listener change, and bit 0x2 is the full-invalidate bit that executeBindings needs before it
 * attaches the debounced click listener. Because handleClick reads eventListener when the click
 * happens, replacing the listener needs no rewiring.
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

public class ActivityDriverManagerBindingImpl extends ActivityDriverManagerBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views found by id take slots 2 and 3. Slot 0 is the root scroll view and slot 1 is the
        // tagged back icon.
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.recycle_service, 3);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;
    @Nullable
    private final android.view.View.OnClickListener callbackOne;

    public ActivityDriverManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDriverManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The back icon and root were located by tag, so their tags are cleared after capture.
        this.ivBack.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // listeners
        callbackOne = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the full-invalidate bit is 0x2, not 0x4 as in the add-driver binding,
                // because this binding has one variable instead of two.
                mDirtyFlags = 0x2L;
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
        // Any id other than BR.eventListener returns false. A value of the wrong type makes the
        // cast throw.
        if (BR.eventListener == variableId) {
            setEventListener((com.galrato.module.service.ui.carmanager.DriverManagerActivity.ManagerClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable com.galrato.module.service.ui.carmanager.DriverManagerActivity.ManagerClickHandler EventListener) {
        this.eventListener = EventListener;
        synchronized(this) {
            // executeBindings only tests 0x2, so this bit alone does not rewire the click
            // listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }




    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is swapped for zero under the lock, so changes made during binding are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: construction gives 0x2 and a listener set gives 0x3. 0x3 & 0x2 = 0x2, so
            // the back icon is wired once.
            BindingAdapters.setDebouncedOnClick(this.ivBack, callbackOne);
        }
    }
    // Only one click source exists, so the source id is not checked
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // A null listener turns the click into a no-op.
        boolean eventListenerJavaLangObjectNull = false;
        com.galrato.module.service.ui.carmanager.DriverManagerActivity.ManagerClickHandler eventListener = this.eventListener;



        eventListenerJavaLangObjectNull = (eventListener) != (null);
        if (eventListenerJavaLangObjectNull) {



                eventListener.goBack();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
