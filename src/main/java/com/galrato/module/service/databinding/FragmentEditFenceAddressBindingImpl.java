/*
 * Implements the fence-address screen's binding: it maps 16 view slots, attaches seven click
 * callbacks once on a full rebind, and forwards each click to the FenceAddressClickHandler set as
 * event listener. Nothing here observes data, so onFieldChange always returns false, and all the
 * work executeBindings does sits under bit 0x4, which invalidateAll sets. Setting the listener
 * marks bit 0x1 and requests a rebind, while each click reads the current listener at the moment
 * it fires.
 */
package com.galrato.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;
import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.ui.fence.edit.EditFenceAddressFragment;
import com.galrato.module.service.viewmodel.EditFenceViewModel;

import callback.ClickHandler;

/**
 * Serves as the callback for its own ClickHandler instances, each of which reports its
 * construction id to onClick.
 */
public class FragmentEditFenceAddressBindingImpl extends FragmentEditFenceAddressBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    /**
     * Holds slots 8 to 15 for views located by id; slots 0 to 7 are the root and the seven
     * clickable views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewIndexMap = new SparseIntArray();

    static {
        sViewIndexMap.put(R.id.map_view, 8);
        sViewIndexMap.put(R.id.cl_title, 9);
        sViewIndexMap.put(R.id.tv_title, 10);
        sViewIndexMap.put(R.id.iv_search, 11);
        sViewIndexMap.put(R.id.iv_search_divider, 12);
        sViewIndexMap.put(R.id.tv_search, 13);
        sViewIndexMap.put(R.id.tv_redius, 14);
        sViewIndexMap.put(R.id.seek_bar_radius, 15);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 listener set, 0x4 full rebind. Starts at -1 (all bits set) until the constructor's
     * invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;
    /**
     * Seven listeners, by id: 1 back, 2 confirm, 3 search row, 4 enlarge, 5 less, 6 vehicle
     * location, 7 my location. They are final and attached only in the 0x4 branch of
     * executeBindings.
     */
    @Nullable
    private final View.OnClickListener mClickCallback1;
    @Nullable
    private final View.OnClickListener mClickCallback7;
    @Nullable
    private final View.OnClickListener mClickCallback5;
    @Nullable
    private final View.OnClickListener mClickCallback3;
    @Nullable
    private final View.OnClickListener mClickCallback2;
    @Nullable
    private final View.OnClickListener mClickCallback6;
    @Nullable
    private final View.OnClickListener mClickCallback4;

    public FragmentEditFenceAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: 8 tagged views plus the 8 entries of sViewIndexMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludedLayouts, sViewIndexMap));
    }

    private FragmentEditFenceAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields because this layout binds no LiveData; each slot is cast to
        // the type the base expects, e.g. slot 8 (map_view) becomes the TextureMapView and slot 15
        // the SeekBar.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[9],
                (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[5],
                (ImageView) bindings[7], (ImageView) bindings[11], (ImageView) bindings[12], (ImageView) bindings[6],
                (TextureMapView) bindings[8], (SeekBar) bindings[15], (TextView) bindings[14], (TextView) bindings[13],
                (TextView) bindings[10]);
        searchLayout.setTag(null);
        backImage.setTag(null);
        confirmImage.setTag(null);
        enlargeImage.setTag(null);
        lessImage.setTag(null);
        myLocationImage.setTag(null);
        vehicleLocationImage.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        mClickCallback1 = new ClickHandler(this, 1);
        mClickCallback7 = new ClickHandler(this, 7);
        mClickCallback5 = new ClickHandler(this, 5);
        mClickCallback3 = new ClickHandler(this, 3);
        mClickCallback2 = new ClickHandler(this, 2);
        mClickCallback6 = new ClickHandler(this, 6);
        mClickCallback4 = new ClickHandler(this, 4);
        // Comes last, after every callback exists, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.eventListener == variableId) {
            setEventListener((EditFenceAddressFragment.FenceAddressClickHandler) variable);
        } else {
            if (BR.viewModel != variableId) {
                return false;
            }
            setViewModel((EditFenceViewModel) variable);
        }
        return true;
    }

    @Override
    public void setEventListener(@Nullable EditFenceAddressFragment.FenceAddressClickHandler eventListener) {
        this.mEventListener = eventListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable EditFenceViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // eventListener
                EditFenceAddressFragment.FenceAddressClickHandler eventListener = this.mEventListener;


                boolean eventListenerJavaLangObjectNull = false;

                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    eventListener.navigateBack(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // eventListener
                EditFenceAddressFragment.FenceAddressClickHandler eventListener = this.mEventListener;


                boolean eventListenerJavaLangObjectNull = false;

                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    eventListener.confirmAddress(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // eventListener
                EditFenceAddressFragment.FenceAddressClickHandler eventListener = this.mEventListener;


                boolean eventListenerJavaLangObjectNull = false;

                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {



                    eventListener.openAddressPicker();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // eventListener
                EditFenceAddressFragment.FenceAddressClickHandler eventListener = this.mEventListener;


                boolean eventListenerJavaLangObjectNull = false;

                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {



                    eventListener.zoomInMap();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // eventListener
                EditFenceAddressFragment.FenceAddressClickHandler eventListener = this.mEventListener;


                boolean eventListenerJavaLangObjectNull = false;

                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {



                    eventListener.zoomOutMap();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // eventListener
                EditFenceAddressFragment.FenceAddressClickHandler eventListener = this.mEventListener;


                boolean eventListenerJavaLangObjectNull = false;

                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {



                    eventListener.moveToFenceMarker();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // eventListener
                EditFenceAddressFragment.FenceAddressClickHandler eventListener = this.mEventListener;


                boolean eventListenerJavaLangObjectNull = false;

                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {



                    eventListener.moveToMyLocation();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Routes through the shared BindingAdapters helper. Each view's callback id must agree
            // with the cases in onClick, e.g. confirmImage uses callback 2, which calls
            // confirmAddress.
            BindingAdapters.setDebouncedOnClick(this.backImage, mClickCallback1);
            BindingAdapters.setDebouncedOnClick(this.confirmImage, mClickCallback2);
            BindingAdapters.setDebouncedOnClick(this.enlargeImage, mClickCallback4);
            BindingAdapters.setDebouncedOnClick(this.lessImage, mClickCallback5);
            BindingAdapters.setDebouncedOnClick(this.myLocationImage, mClickCallback7);
            BindingAdapters.setDebouncedOnClick(this.searchLayout, mClickCallback3);
            BindingAdapters.setDebouncedOnClick(this.vehicleLocationImage, mClickCallback6);
        }
    }
}
