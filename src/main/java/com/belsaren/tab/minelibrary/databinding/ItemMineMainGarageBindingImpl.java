/*
 * Binds one garage entry in a list: setGarage and setEventListener store a GarageBean and a click
 * handler, set bits in mDirtyFlags and request a rebind, and executeBindings later reads the bean
 * to pick which panel, texts and icon are shown. Four click listeners, built once in the
 * constructor, route taps back into _internalCallbackOnClick, which reads the current bean and
 * handler at click time. An included vehicle-entries layout is driven from here: its invalidation,
 * pending state, lifecycle owner, listener and execution all pass through this binding. Every
 * method here that touches mDirtyFlags does so inside synchronized(this).
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.minelibrary.BR;

import listener.PositionClickListener;

/**
 * Serves as the ClickCallback for its own PositionClickListener instances, so a click on any of
 * the four wired views ends in _internalCallbackOnClick.
 */
public class ItemMineMainGarageBindingImpl extends ItemMineMainGarageBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen binding slots in total; slot 9, the container passed first to the super
        // constructor, hosts layout_mine_bind_vehicle_entries, and that layout's binding lands in
        // slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(9, 
            new String[] {"layout_mine_bind_vehicle_entries"},
            new int[] {10},
            new int[] {com.belsaren.tab.minelibrary.R.layout.layout_mine_bind_vehicle_entries});
        // These two views have ids but no bound expressions; slots 11 and 12 let mapBindings find
        // them so the super constructor gets the separator image and the authentication text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.iv_type_separator, 11);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.tv_authentication, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Binding of the included layout; invalidation, lifecycle owner, listener and execution are
     * forwarded to it from this class.
     */
    @Nullable
    private final LayoutMineBindVehicleEntriesBinding mboundView10;
    /**
     * Shown only when the garage is a shared key; mboundView8 gets the opposite visibility and
     * carries the locate click.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ItemMineMainGarageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 13-slot array that the private constructor
        // then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemMineMainGarageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the slot numbers set up in the static block; a slot mismatch fails
        // with a ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Each view's tag is cleared once the view is held in a field, since mapBindings has
        // already used it to find the view.
        this.clAdd.setTag(null);
        this.clVehicle.setTag(null);
        this.ivGarageVehicle.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView10 = (com.belsaren.tab.minelibrary.databinding.LayoutMineBindVehicleEntriesBinding) bindings[10];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView10);
        this.tvLicense.setTag(null);
        this.tvSeeDetail.setTag(null);
        this.tvSetCur.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new PositionClickListener(this, 3);
        mCallback4 = new PositionClickListener(this, 1);
        mCallback7 = new PositionClickListener(this, 4);
        mCallback5 = new PositionClickListener(this, 2);
        // Sets the full-invalidation bit so the first executeBindings binds every view and wires
        // all clicks; mboundView10 must already be assigned, as invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits, which loses nothing because 0x4
                // falls inside both masks, 0x5 and 0x6, that executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        mboundView10.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included one still has some.
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so the caller can tell the
        // value went nowhere.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setGarage((com.galrato.basemodule.data.network.model.GarageBean) variable);
        }
        else if (BR.eventListener == variableId) {
            setEventListener((com.belsaren.tab.minelibrary.fragment.MineMainFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGarage(@Nullable com.galrato.basemodule.data.network.model.GarageBean Garage) {
        this.garage = Garage;
        synchronized(this) {
            // Bit 0x1 falls in mask 0x5, so a new garage recomputes visibilities and texts but
            // does not reattach click listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setEventListener(@Nullable com.belsaren.tab.minelibrary.fragment.MineMainFragment.ClickHandler EventListener) {
        this.eventListener = EventListener;
        synchronized(this) {
            // Bit 0x2 falls only in mask 0x6: a new handler is pushed just to the included layout,
            // while the click callbacks pick it up from the field when tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields or properties are watched, so no change ever triggers a rebind from
        // here.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the included layout tied to the same lifecycle owner.
        mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter called during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String garageVin = null;
        int vinEmptyViewVISIBLEViewGONE = 0;
        int garageIsShareKeyViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable tvSetCurAndroidDrawableGarageCurTvSetCurGetContextDrawableMineIconGarageCurTvSetCurAndroidDrawableNull = null;
        java.lang.String garageSeriesName = null;
        // Fields are read once into locals so the whole pass uses one consistent garage and
        // handler.
        com.galrato.basemodule.data.network.model.GarageBean garage = this.garage;
        int garageIsShareKeyViewGONEViewVISIBLE = 0;
        int vinEmptyViewGONEViewVISIBLE = 0;
        com.belsaren.tab.minelibrary.fragment.MineMainFragment.ClickHandler eventListener = this.eventListener;
        boolean vinEmpty = false;
        java.lang.String tvSetCurAndroidStringMineFragmentGarageIsDefaultVehicleGarageSetCurGarageCur = null;
        java.lang.String licenseText = null;
        java.lang.String garageLicenseNo = null;
        boolean licenseNoEmpty = false;
        boolean garageIsShareKey = false;
        boolean garageIsDefaultVehicle = false;

        // Runs when the garage changed or on a full invalidation.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null garage every value keeps its default: vin and license are null,
                // shared key and default vehicle are false, so the add panel shows, mboundView8
                // shows and tvSetCur gets the set-current text with no icon.
                if (garage != null) {
                    // read garage.seriesName
                    garageSeriesName = garage.getSeriesName();
                    // read garage.vin
                    garageVin = garage.getVin();
                    // read garage.licenseNo
                    garageLicenseNo = garage.getLicenseNo();
                    // read garage.shareKey
                    garageIsShareKey = garage.isShareKey();
                    // read garage.defaultVehicle
                    garageIsDefaultVehicle = garage.isDefaultVehicle();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(garageIsShareKey) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(garageIsDefaultVehicle) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
            }


                // read TextUtils.isEmpty(garage.vin)
                vinEmpty = android.text.TextUtils.isEmpty(garageVin);
                // read TextUtils.isEmpty(garage.licenseNo)
                licenseNoEmpty = android.text.TextUtils.isEmpty(garageLicenseNo);
            if ((dirtyFlags & 0x5L) != 0) {
                // The two visibilities are always opposite: a shared key shows mboundView7 and
                // hides mboundView8, otherwise the reverse.
                garageIsShareKeyViewVISIBLEViewGONE = ((garageIsShareKey) ? ((int)(android.view.View.VISIBLE)) : ((int)(android.view.View.GONE)));
                garageIsShareKeyViewGONEViewVISIBLE = ((garageIsShareKey) ? ((int)(android.view.View.GONE)) : ((int)(android.view.View.VISIBLE)));
                // A default vehicle shows the current-vehicle string, any other shows the
                // set-current string.
                tvSetCurAndroidStringMineFragmentGarageIsDefaultVehicleGarageSetCurGarageCur = (this.tvSetCur.getResources()).getString(((garageIsDefaultVehicle) ? (com.belsaren.tab.minelibrary.R.string.mine_fragment_garage_cur) : (com.belsaren.tab.minelibrary.R.string.mine_fragment_garage_set_cur)));
                // Null for a non-default vehicle, which clears any start icon left from an earlier
                // bind of this recycled view.
                tvSetCurAndroidDrawableGarageCurTvSetCurGetContextDrawableMineIconGarageCurTvSetCurAndroidDrawableNull = ((garageIsDefaultVehicle) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvSetCur.getContext(), com.belsaren.tab.minelibrary.R.drawable.mine_icon_garage_cur)) : (null));
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(vinEmpty) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(licenseNoEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read vinEmpty ? View.VISIBLE : View.GONE
                vinEmptyViewVISIBLEViewGONE = ((vinEmpty) ? ((int)(android.view.View.VISIBLE)) : ((int)(android.view.View.GONE)));
                // read vinEmpty ? View.GONE : View.VISIBLE
                vinEmptyViewGONEViewVISIBLE = ((vinEmpty) ? ((int)(android.view.View.GONE)) : ((int)(android.view.View.VISIBLE)));
                // read licenseNoEmpty ? garage.vin : garage.licenseNo
                licenseText = ((licenseNoEmpty) ? (garageVin) : (garageLicenseNo));
        }
        // Same mask as the computation above; outside it the locals hold defaults that would
        // wrongly blank the views.
        if ((dirtyFlags & 0x5L) != 0) {
            this.clAdd.setVisibility(vinEmptyViewVISIBLEViewGONE);
            this.clVehicle.setVisibility(vinEmptyViewGONEViewVISIBLE);
            this.mboundView7.setVisibility(garageIsShareKeyViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(garageIsShareKeyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLicense, licenseText);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.tvSetCur, tvSetCurAndroidDrawableGarageCurTvSetCurGetContextDrawableMineIconGarageCurTvSetCurAndroidDrawableNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSetCur, tvSetCurAndroidStringMineFragmentGarageIsDefaultVehicleGarageSetCurGarageCur);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, garageSeriesName);
        }
        // Listeners are attached only on a full invalidation. The callbacks are final and read
        // this.garage and this.eventListener at click time, so a new garage needs no rewiring.
        if ((dirtyFlags & 0x4L) != 0) {
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivGarageVehicle, mCallback5);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.mboundView8, mCallback7);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.tvSeeDetail, mCallback4);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.tvSetCur, mCallback6);
        }
        // Runs on a new handler or a full invalidation.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView10.setListener(eventListener);
        }
        // Runs the included layout's pending bindings in this same pass, after its listener has
        // been set.
        executeBindingsOn(mboundView10);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both values are read when the click happens, so the handler always gets the garage bound
        // at that moment, which may be null.
        com.belsaren.tab.minelibrary.fragment.MineMainFragment.ClickHandler eventListener = this.eventListener;
        com.galrato.basemodule.data.network.model.GarageBean garage = this.garage;
        // eventListener != null
        boolean eventListenerJavaLangObjectNull = false;



        switch(sourceId) {
            // Sources 1 and 2, tvSeeDetail and ivGarageVehicle, lead to the same onVehicleClick
            // call.
            case 1: {
                // Without a handler the click is dropped.
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {
                    eventListener.onVehicleClick(garage);
                }
                break;
            }
            case 2: {
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {
                    eventListener.onVehicleClick(garage);
                }
                break;
            }
            // Source 3 comes from tvSetCur.
            case 3: {
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {
                    eventListener.onSetDefaultVehicle(garage);
                }
                break;
            }
            // Source 4 comes from mboundView8, the view shown when the garage is not a shared key.
            case 4: {
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {
                    eventListener.onLocateVehicle(garage);
                }
                break;
            }
        }
    }
    // dirty flags: 0x1L garage, 0x2L eventListener, 0x4L invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
