/*
 * Concrete binding for the map fragment layout. The constructor maps seventeen view slots, clears
 * their binding tags, registers the included layouts as child bindings and creates the click
 * callbacks, then schedules a full bind. setEventHandler and setViewModel store their value, set a
 * dirty bit and request a rebind. executeBindings later reads and clears those bits, pushes the
 * handler and view model down to the children, attaches the icon listeners on a full rebind, and
 * then runs the children's bindings. Icon clicks return through _internalCallbackOnClick, which
 * looks up the handler at the moment of the click.
 */
package com.galrato.module.map.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickCallback;
import com.galrato.module.map.BR;
import com.galrato.module.map.R;

/**
 * Binds the map screen: seven debounced icon clicks go to MapFragment.MapActions, and three included
 * layouts share the same handler and view model.
 */
public class FragmentMapBindingImpl extends FragmentMapBinding implements ClickCallback.ClickCallbackListener {

    /**
     * Shared by every instance; filled once in the static block below and handed to mapBindings on
     * each construction.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Places each included layout inside its host slot: slot 9 hosts layout_map_nearby as slot
        // 13, slot 10 hosts layout_map_search as slot 14, and slot 11 hosts layout_search_find as
        // slot 15; the constructor reads slots 9 to 11 as the three scroll views and 13 to 15 as
        // the child bindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(9, 
            new String[] {"layout_map_nearby"},
            new int[] {13},
            new int[] {R.layout.layout_map_nearby});
        sIncludes.setIncludes(10, 
            new String[] {"layout_map_search"},
            new int[] {14},
            new int[] {R.layout.layout_map_search});
        sIncludes.setIncludes(11, 
            new String[] {"layout_search_find"},
            new int[] {15},
            new int[] {R.layout.layout_search_find});
        sViewsWithIds = new android.util.SparseIntArray();
        // The title bar and map view are found by resource id rather than by a binding tag,
        // landing in slots 12 and 16, and they get no setTag(null) call in the constructor.
        sViewsWithIds.put(R.id.ll_title_bar, 12);
        sViewsWithIds.put(R.id.map_view, 16);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * These listeners are final and built once; each one reads the current handler only when
     * clicked, so replacing the handler needs no re-attaching.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Bit layout: 0x1, 0x2 and 0x4 mark changes in the nearby, search and search-find children,
     * 0x8 a new event handler, 0x10 a new view model, and 0x20 a full rebind. The initial -1 is
     * replaced by 0x20 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills a 17-slot array from the inflated tree; the private constructor then
        // picks each typed view out by its slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of locally observed fields, matching the three included bindings handled
        // as ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.galrato.module.map.databinding.LayoutMapNearbyBinding) bindings[13]
            , (com.galrato.module.map.databinding.LayoutMapSearchBinding) bindings[14]
            , (com.galrato.module.map.databinding.LayoutSearchFindBinding) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[12]
            , (com.amap.api.maps.TextureMapView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            );
        // Resets the tags that mapBindings used to locate bound views, so the views no longer
        // carry those layout markers.
        this.clMapContent.setTag(null);
        // Registers each included binding as a child of this one, so its binding work can be
        // driven from this binding's rebinds.
        setContainedBinding(this.clNearby);
        setContainedBinding(this.clSearch);
        setContainedBinding(this.clSearchFind);
        this.ivCompany.setTag(null);
        this.ivHome.setTag(null);
        this.ivMyLocation.setTag(null);
        this.ivSatellite.setTag(null);
        this.ivToVehicle.setTag(null);
        this.ivTraffic.setTag(null);
        this.ivVehicleLocation.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scrollViewFind.setTag(null);
        this.scrollViewNearby.setTag(null);
        this.scrollViewSearch.setTag(null);
        // Tags the root with this binding so that a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback3 = new ClickCallback(this, 3);
        // Each callback pairs this binding with a source id that _internalCallbackOnClick switches
        // on; they must exist before invalidateAll, because the bind it schedules attaches them to
        // the icons.
        mCallback1 = new ClickCallback(this, 1);
        mCallback5 = new ClickCallback(this, 5);
        mCallback6 = new ClickCallback(this, 6);
        mCallback4 = new ClickCallback(this, 4);
        mCallback2 = new ClickCallback(this, 2);
        mCallback7 = new ClickCallback(this, 7);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone satisfies every mask tested in
                // executeBindings, so earlier bits add nothing.
                mDirtyFlags = 0x20L;
        }
        // Children are invalidated too, so their own views are fully bound again when this binding
        // next runs them.
        clNearby.invalidateAll();
        clSearch.invalidateAll();
        clSearchFind.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has any dirty bit or any of the three children reports
        // pending bindings; the children are checked outside the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (clNearby.hasPendingBindings()) {
            return true;
        }
        if (clSearch.hasPendingBindings()) {
            return true;
        }
        if (clSearchFind.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id this layout does not declare, so a caller setting
        // variables generically can tell the value was ignored.
        if (BR.eventHandler == variableId) {
            setEventHandler((com.galrato.module.map.ui.MapFragment.MapActions) variable);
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
    public void setEventHandler(@Nullable com.galrato.module.map.ui.MapFragment.MapActions EventListener) {
        // The field is written before the bit is set, so the scheduled executeBindings reads the
        // new handler; the rebind is only requested here, not run.
        this.mEventHandler = EventListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }
    /**
     * Follows the same flow as setEventHandler, using bit 0x10; executeBindings then hands the
     * model to all three children.
     */
    @Override
    public void setViewModel(@Nullable com.galrato.module.map.viewmodel.MapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed to every child as well, so LiveData expressions inside the included layouts
        // observe with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        clNearby.setLifecycleOwner(lifecycleOwner);
        clSearch.setLifecycleOwner(lifecycleOwner);
        clSearchFind.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot of the observed child: 0 is nearby, 1 is search and 2 is
        // search-find; any other id yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeClNearby((com.galrato.module.map.databinding.LayoutMapNearbyBinding) object, fieldId);
            case 1 :
                return onChangeClSearch((com.galrato.module.map.databinding.LayoutMapSearchBinding) object, fieldId);
            case 2 :
                return onChangeClSearchFind((com.galrato.module.map.databinding.LayoutSearchFindBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClNearby(com.galrato.module.map.databinding.LayoutMapNearbyBinding ClNearby, int fieldId) {
        // Only a whole-binding change (BR._all) marks the child dirty; any other field id is
        // reported as unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClSearch(com.galrato.module.map.databinding.LayoutMapSearchBinding ClSearch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClSearchFind(com.galrato.module.map.databinding.LayoutSearchFindBinding ClSearchFind, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter called during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so all three children receive the same handler and
        // model in this pass.
        com.galrato.module.map.ui.MapFragment.MapActions eventHandler = mEventHandler;
        com.galrato.module.map.viewmodel.MapViewModel viewModel = mViewModel;

        // 0x28 is 0x20 | 0x8, so the handler is pushed on a full rebind or after setEventHandler.
        // Flags of 0x10 from setViewModel alone skip this block and enter the next one.
        if ((dirtyFlags & 0x28L) != 0) {
            this.clNearby.setListener(eventHandler);
            this.clSearch.setListener(eventHandler);
            this.clSearchFind.setListener(eventHandler);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.clNearby.setViewModel(viewModel);
            this.clSearch.setViewModel(viewModel);
            this.clSearchFind.setViewModel(viewModel);
        }
        // Only a full rebind attaches the icon listeners. setEventHandler alone sets 0x8, which
        // misses this mask, and needs no re-attaching because the callbacks read the handler when
        // clicked.
        if ((dirtyFlags & 0x20L) != 0) {
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivCompany, mCallback5);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivHome, mCallback4);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivMyLocation, mCallback7);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivSatellite, mCallback1);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivToVehicle, mCallback3);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivTraffic, mCallback2);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivVehicleLocation, mCallback6);
        }
        // The children are run on every pass regardless of the bits; bits 0x1 to 0x4 are not
        // tested here, so they only make this binding report pending work and get rebound.
        executeBindingsOn(clNearby);
        executeBindingsOn(clSearch);
        executeBindingsOn(clSearchFind);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the ClickCallback that fired. The handler is copied to a
        // local and checked for null, so a click before setEventHandler, or after it is set to
        // null, does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.galrato.module.map.ui.MapFragment.MapActions eventHandler = mEventHandler;
                if (eventHandler != null) {
                    eventHandler.toggleMapType();
                }
                break;
            }
            case 2: {
                com.galrato.module.map.ui.MapFragment.MapActions eventHandler = mEventHandler;
                if (eventHandler != null) {
                    eventHandler.toggleTraffic();
                }
                break;
            }
            case 3: {
                com.galrato.module.map.ui.MapFragment.MapActions eventHandler = mEventHandler;
                if (eventHandler != null) {
                    eventHandler.onVehicleNavigate();
                }
                break;
            }
            case 4: {
                com.galrato.module.map.ui.MapFragment.MapActions eventHandler = mEventHandler;
                if (eventHandler != null) {
                    eventHandler.onHomeClick();
                }
                break;
            }
            case 5: {
                com.galrato.module.map.ui.MapFragment.MapActions eventHandler = mEventHandler;
                if (eventHandler != null) {
                    eventHandler.onCompanyClick();
                }
                break;
            }
            case 6: {
                com.galrato.module.map.ui.MapFragment.MapActions eventHandler = mEventHandler;
                if (eventHandler != null) {
                    eventHandler.onLocateVehicle();
                }
                break;
            }
            case 7: {
                com.galrato.module.map.ui.MapFragment.MapActions eventHandler = mEventHandler;
                if (eventHandler != null) {
                    eventHandler.onPersonalLocation();
                }
                break;
            }
            // An id with no case is ignored; the constructor only creates ids 1 to 7.
            default:
                break;
        }
    }
}
