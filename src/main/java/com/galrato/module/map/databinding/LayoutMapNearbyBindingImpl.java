/*
 * Concrete binding for layout_map_nearby: it locates the views, wires two click callbacks and
 * forwards taps to the MapActions listener. The constructor fills a 23-slot array through
 * mapBindings, hands the slots by position to the parent constructor, builds two ClickCallback
 * objects and calls invalidateAll. invalidateAll sets dirty bit 0x4 and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and, when 0x4 is set, attaches
 * the click listeners. A tap reaches onCallbackClick with the callback's id, which selects the
 * MapActions method.
 */
package com.galrato.module.map.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.map.BR;
import com.galrato.module.map.R;

import k7.ClickCallback;

public class LayoutMapNearbyBindingImpl extends LayoutMapNearbyBinding implements ClickCallback.ClickCallbackListener {

    /**
     * No included layouts, so mapBindings resolves nothing from includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 0 to 2 are not listed here; those views
     * are found through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_nearby_pull, 3);
        sViewsWithIds.put(R.id.iv_nearby_search, 4);
        sViewsWithIds.put(R.id.tv_nearby_search, 5);
        sViewsWithIds.put(R.id.cl_cur_poi, 6);
        sViewsWithIds.put(R.id.tv_cur_name, 7);
        sViewsWithIds.put(R.id.tv_cur_distance, 8);
        sViewsWithIds.put(R.id.tv_cur_divider, 9);
        sViewsWithIds.put(R.id.tv_cur_address, 10);
        sViewsWithIds.put(R.id.iv_cur_collect, 11);
        sViewsWithIds.put(R.id.iv_cur_phone, 12);
        sViewsWithIds.put(R.id.iv_cur_navi, 13);
        sViewsWithIds.put(R.id.iv_cur_line, 14);
        sViewsWithIds.put(R.id.cl_nearby_items, 15);
        sViewsWithIds.put(R.id.tab_layout, 16);
        sViewsWithIds.put(R.id.fl_charging, 17);
        sViewsWithIds.put(R.id.recycler_charging, 18);
        sViewsWithIds.put(R.id.fl_service_center, 19);
        sViewsWithIds.put(R.id.recycler_service_center, 20);
        sViewsWithIds.put(R.id.fl_parking, 21);
        sViewsWithIds.put(R.id.recycler_parking, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener1;
    @Nullable
    private final android.view.View.OnClickListener clickListener2;

    public LayoutMapNearbyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is one more than the highest slot, 22, so every index read below exists in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private LayoutMapNearbyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.google.android.material.tabs.TabLayout) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Slots 1 and 2, and the root in slot 0 below, were found through their binding tags; the
        // tags are cleared once the views are held in fields.
        this.clNearbySearch.setTag(null);
        this.curCloseIcon.setTag(null);
        // The root is a LinearLayout kept only in this private field.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // listeners
        clickListener1 = new ClickCallback(this, 1);
        // Ids 1 and 2 are the sourceId values onCallbackClick switches on; executeBindings gives
        // id 1 to clNearbySearch and id 2 to curCloseIcon.
        clickListener2 = new ClickCallback(this, 2);
        // Must run after both callbacks exist, because the pass it schedules hands clickListener1
        // and clickListener2 to the views. mDirtyFlags starts with all bits set, but this call
        // replaces it with 0x4 before any pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; nothing is lost, because
                // executeBindings reacts only to 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, including 0x1 from setListener, even though executeBindings acts
        // only on 0x4.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.listener or BR.viewModel; a wrong object type for
        // a known id fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.galrato.module.map.ui.MapFragment.MapActions) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.map.viewmodel.MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.galrato.module.map.ui.MapFragment.MapActions Listener) {
        // Bit 0x1 starts a pass that leaves the click wiring untouched. The new listener still
        // takes effect, because onCallbackClick reads mListener on every tap.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.map.viewmodel.MapViewModel ViewModel) {
        // Only stores the reference: no dirty bit, no notification and no rebind follow.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a bit set after this point waits for the next
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the constructor's invalidateAll leaves 0x4, so the first pass wires both views;
        // a later setListener sets only 0x1, and this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.clNearbySearch, this.clickListener1);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.curCloseIcon, this.clickListener2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        // Example: tapping clNearbySearch runs clickListener1, built with id 1, so control reaches
        // case 1 and onMapSearchClick. An id other than 1 or 2 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // listener
                com.galrato.module.map.ui.MapFragment.MapActions listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // The null test and the call use the same local copy, so a setListener call in
                // between cannot swap the reference under them.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onMapSearchClick();
                }
                break;
            }
            // Reached from curCloseIcon; calls useCurrentLocation only when a listener is set.
            case 2: {
                // listener
                com.galrato.module.map.ui.MapFragment.MapActions listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.useCurrentLocation();
                }
                break;
            }
        }
    }
}
