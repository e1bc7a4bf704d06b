/*
 * Concrete binding for activity_rpa_start. It maps 10 views and creates two ClickHandler
 * listeners, id 1 for ivBack and id 2 for sure, which route clicks through
 * _internalCallbackOnClick to the current eventListener. setEventListener sets bit 0x1, and
 * invalidateAll sets 0x2. executeBindings attaches the click listeners only when 0x2 is present,
 * which happens through the constructor's invalidateAll.
 */
package com.galrato.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.ui.rpa.RPAStartActivity;

import callback.ClickHandler;

public class ActivityRpaStartBindingImpl extends ActivityRpaStartBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 9 hold views with no binding expressions. Slots 0 to 2 are the root and the
        // two clickable views, which mapBindings fills without this table.
        sViewsWithIds.put(R.id.cl_title, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_edit, 5);
        sViewsWithIds.put(R.id.cl_content, 6);
        sViewsWithIds.put(R.id.actionTitle, 7);
        sViewsWithIds.put(R.id.actionContent, 8);
        sViewsWithIds.put(R.id.iv_home_vehicle, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // click listeners, identified by their source id
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;

    public ActivityRpaStartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, covering slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRpaStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: bindings[8] becomes actionContent,
        // bindings[1] ivBack and bindings[2] sure.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        // Clears the tags of the two clickable views and of the root.
        this.ivBack.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sure.setTag(null);
        setRootTag(root);
        // The ids select the branch in _internalCallbackOnClick: 2 leads to onSafetyNoticeClick
        // and 1 to onBackClick.
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites any other bits with 0x2, the only bit executeBindings checks.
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
        // eventListener is the only variable. A value of the wrong type throws ClassCastException
        // in the cast.
        if (BR.eventListener == variableId) {
            setEventListener((RPAStartActivity.RpaStartClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable RPAStartActivity.RpaStartClickHandler eventListener) {
        this.eventListener = eventListener;
        synchronized(this) {
            // Bit 0x1 does not pass the 0x2 test in executeBindings, so no listener is reattached.
            // The new handler is still used because clicks read the field each time.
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared together under the lock, so bits set during binding
            // survive for the next pass.
            mDirtyFlags = 0;
        }
            // Example: after only setEventListener, dirtyFlags is 0x1, the test gives 0x1 & 0x2 =
            // 0, and this block is skipped.
            if ((dirtyFlags & 0x2L) != 0) {
                BindingAdapters.setDebouncedOnClick(this.ivBack, this.mCallback1);
                BindingAdapters.setDebouncedOnClick(this.sure, this.mCallback2);
            }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // eventListener
        RPAStartActivity.RpaStartClickHandler eventListener = this.eventListener;
        // eventListener != null
        boolean eventListenerJavaLangObjectNull = false;



        // A null listener makes both cases do nothing, and any other id matches no case.
        switch(sourceId) {
            case 2: {
                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    eventListener.onSafetyNoticeClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    eventListener.onBackClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
