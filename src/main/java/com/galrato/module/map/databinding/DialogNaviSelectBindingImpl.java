/*
 * Connects the dialog_navi_select views to a NaviSelectDialogFragment. Three map-app icons and a
 * cancel button get debounced click listeners that call the fragment. The only changing state is
 * mDirtyFlags, which uses two bits: 0x1 for the fragment and 0x2 for invalidate-all.
 * executeBindings attaches the listeners only when 0x2 is set, and the constructor sets that bit
 * through invalidateAll. Because the fragment is read when a click arrives, a fragment set after
 * binding still takes effect without new listeners.
 */
package com.galrato.module.map.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.module.map.BR;
import com.galrato.module.map.R;

import callback.ClickCallback;

public class DialogNaviSelectBindingImpl extends DialogNaviSelectBinding implements ClickCallback.ClickCallbackListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 7 hold the three labels, which have ids but no binding expressions.
        sViewsWithIds.put(R.id.tv_tencent, 5);
        sViewsWithIds.put(R.id.tv_amap, 6);
        sViewsWithIds.put(R.id.tv_baidu, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallbackFour;
    @Nullable
    private final android.view.View.OnClickListener mCallbackThree;
    @Nullable
    private final android.view.View.OnClickListener mCallbackOne;
    @Nullable
    private final android.view.View.OnClickListener mCallbackTwo;

    public DialogNaviSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 slots are: 0 for the root frame, 1 to 4 for the clickable views, and 5 to 7 for
        // the labels from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogNaviSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields because nothing in this layout is observed, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.btnCancel.setTag(null);
        this.ivAmap.setTag(null);
        this.ivBaidu.setTag(null);
        this.ivTencent.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackFour = new ClickCallback(this, 4);
        mCallbackThree = new ClickCallback(this, 3);
        mCallbackOne = new ClickCallback(this, 1);
        mCallbackTwo = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.fragment == variableId) {
            setFragment((com.galrato.module.map.ui.NaviSelectDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.galrato.module.map.ui.NaviSelectDialogFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings. The rebind this requests does no view
            // work unless 0x2 is still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty, so every field change returns false.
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
        // Only 0x2, set by invalidateAll, attaches the listeners. They are final fields, so
        // attaching them once is enough.
        if ((dirtyFlags & 0x2L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.btnCancel, mCallbackFour);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivAmap, mCallbackTwo);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivBaidu, mCallbackThree);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivTencent, mCallbackOne);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The fragment is read per click. While it is null, each branch below does nothing.
        com.galrato.module.map.ui.NaviSelectDialogFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        switch(sourceId) {
            // Cancel button (id 4).
            case 4: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.cancel();
                }
                break;
            }
            // Amap icon (id 2).
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.navigateToAmap();
                }
                break;
            }
            // Baidu icon (id 3).
            case 3: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.navigateToBaidu();
                }
                break;
            }
            // Tencent icon (id 1).
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.navigateToTencent();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
