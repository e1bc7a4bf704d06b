/*
 * Concrete binding for layout_map_search: it finds the views, attaches seven click callbacks and
 * routes each tap to a MapActions method. The constructor fills a 15-slot array via mapBindings,
 * hands it by position to the parent constructor and clears the tags on the eight tagged views. It
 * then creates ClickCallback objects with ids 1 to 7 and calls invalidateAll, which sets dirty bit
 * 0x4 and requests a rebind. executeBindings clears the flags under the lock and, on 0x4, gives
 * each clickable view its callback; onCallbackClick maps the id to a listener call.
 */
package com.galrato.module.map.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.map.BR;
import com.galrato.module.map.R;

import k7.ClickCallback;

public class LayoutMapSearchBindingImpl extends LayoutMapSearchBinding implements ClickCallback.ClickCallbackListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 8 to 14 are found by id. Slots 0 to 7 are absent here; those views are found through
     * their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_search_pull, 8);
        sViewsWithIds.put(R.id.cl_search_edit, 9);
        sViewsWithIds.put(R.id.et_search_keyword, 10);
        sViewsWithIds.put(R.id.tv_search_history, 11);
        sViewsWithIds.put(R.id.recycler_search_history, 12);
        sViewsWithIds.put(R.id.tv_search_result, 13);
        sViewsWithIds.put(R.id.recycler_search_result, 14);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener4;
    @Nullable
    private final android.view.View.OnClickListener clickListener2;
    @Nullable
    private final android.view.View.OnClickListener clickListener5;
    @Nullable
    private final android.view.View.OnClickListener clickListener6;
    @Nullable
    private final android.view.View.OnClickListener clickListener3;
    @Nullable
    private final android.view.View.OnClickListener clickListener1;
    @Nullable
    private final android.view.View.OnClickListener clickListener7;

    public LayoutMapSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one more than the highest slot, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutMapSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is watched, so onFieldChange never has work.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags of the eight views in slots 0 to 7 once they are held in fields.
        this.clSearchContent.setTag(null);
        this.ivSearchBack.setTag(null);
        this.ivSearchClear.setTag(null);
        this.tvFavorites.setTag(null);
        this.tvParking.setTag(null);
        this.tvSearchHistoryClear.setTag(null);
        this.tvTire.setTag(null);
        this.tvWashing.setTag(null);
        // Stores this binding on the root so a later bind on the same view returns this instance.
        setRootTag(root);
        // listeners
        clickListener4 = new ClickCallback(this, 4);
        clickListener2 = new ClickCallback(this, 2);
        // Field suffix and callback id differ for three callbacks: clickListener5 carries id 6,
        // clickListener6 id 7 and clickListener7 id 5. onCallbackClick switches on the id, not the
        // field name.
        clickListener5 = new ClickCallback(this, 6);
        clickListener6 = new ClickCallback(this, 7);
        clickListener3 = new ClickCallback(this, 3);
        clickListener1 = new ClickCallback(this, 1);
        clickListener7 = new ClickCallback(this, 5);
        // Runs after all seven callbacks exist, because the pass it schedules hands them to the
        // views. mDirtyFlags starts with all bits set, but this call replaces it with 0x4 before
        // any pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a pending 0x1 is replaced, which loses nothing because
                // executeBindings reads only 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including 0x1 from setListener.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than BR.listener and BR.viewModel; a wrong object type for a
        // known id throws ClassCastException at the cast.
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
        // Bit 0x1 requests a pass that leaves the click wiring alone. The new listener still takes
        // effect, because every callback reads mListener at tap time.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.map.viewmodel.MapViewModel ViewModel) {
        // Only stores the reference; no rebind follows, and no binding step reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a bit set after this point waits for the
            // next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the constructor's invalidateAll leaves 0x4, so the first pass wires all seven
        // views; a later setListener sets only 0x1, and this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivSearchBack, this.clickListener1);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivSearchClear, this.clickListener2);
            // tvFavorites gets clickListener5, built with id 6, so a tap reaches case 6 and
            // closeBottomSheet.
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.tvFavorites, this.clickListener5);
            // tvParking gets id 3, so a tap reaches case 3 and onFavoritesClick.
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.tvParking, this.clickListener3);
            // tvSearchHistoryClear gets clickListener6 with id 7, so a tap reaches case 7 and
            // onNearbyServiceRefresh.
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.tvSearchHistoryClear, this.clickListener6);
            // tvTire gets clickListener7 with id 5, so a tap reaches case 5 and
            // onNearbyChargingRefresh.
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.tvTire, this.clickListener7);
            // tvWashing gets id 4, so a tap reaches case 4 and clearSearch.
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.tvWashing, this.clickListener4);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        // Each case copies mListener to a local, checks it for null and calls one method; an id
        // outside 1 to 7 matches no case and does nothing.
        switch(sourceId) {
            // Reached from ivSearchBack.
            case 1: {
                // listener
                com.galrato.module.map.ui.MapFragment.MapActions listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onMapSearchClick();
                }
                break;
            }
            // Reached from ivSearchClear.
            case 2: {
                // listener
                com.galrato.module.map.ui.MapFragment.MapActions listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.clearSearchText();
                }
                break;
            }
            case 3: {
                // listener
                com.galrato.module.map.ui.MapFragment.MapActions listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onFavoritesClick();
                }
                break;
            }
            case 4: {
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.galrato.module.map.ui.MapFragment.MapActions listener = mListener;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.clearSearch();
                }
                break;
            }
            case 5: {
                // listener
                com.galrato.module.map.ui.MapFragment.MapActions listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onNearbyChargingRefresh();
                }
                break;
            }
            case 6: {
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.galrato.module.map.ui.MapFragment.MapActions listener = mListener;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.closeBottomSheet();
                }
                break;
            }
            case 7: {
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.galrato.module.map.ui.MapFragment.MapActions listener = mListener;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onNearbyServiceRefresh();
                }
                break;
            }
        }
    }
}
