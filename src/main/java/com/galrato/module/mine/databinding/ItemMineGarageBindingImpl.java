/*
 * Binds one garage row: it maps the inflated views into the base class's fields, recomputes view
 * state from the GarageBean whenever it changes, and turns view clicks into MineClickHandler
 * calls. Setters record what changed in the mDirtyFlags bit mask and request a rebind.
 * executeBindings later takes and clears that mask under the object lock and updates only the
 * views those bits cover, with 0x1 marking the item, 0x2 the listener and 0x4 a full refresh. Four
 * click callbacks, each carrying a source id, route clicks through _internalCallbackOnClick, which
 * reads the current item and listener at click time.
 */
package com.galrato.module.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.module.mine.BR;
import com.galrato.module.mine.R;

public class ItemMineGarageBindingImpl extends ItemMineGarageBinding implements callback.ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // iv_type_separator has an id but no binding expression, so mapBindings places it by id
        // into slot 10 of its 11-slot array.
        sViewsWithIds.put(R.id.iv_type_separator, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMineGarageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns 11 slots, indices 0 to 10, which the private
        // constructor casts to concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemMineGarageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the base constructor's parameter order: for example, slot 9 is
        // btnBindVehicle and slot 1 is clVehicle. The 0 is the count of observed fields, because
        // no bound value is watched for changes.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are reset on the views located through binding tags; ivTypeSeparator is found by id
        // and keeps its tag.
        this.btnBindVehicle.setTag(null);
        this.clAdd.setTag(null);
        this.clVehicle.setTag(null);
        this.ivGarageVehicle.setTag(null);
        // The root FrameLayout (slot 0) and the LinearLayout in slot 7 have no public field, but
        // binding updates them, so this class keeps its own references.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.tvLicense.setTag(null);
        this.tvSeeDetail.setTag(null);
        this.tvSetCur.setTag(null);
        this.tvType.setTag(null);
        // Links the root view back to this binding so the binding can be found again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback20 = new callback.ClickCallback(this, 2);
        mCallback21 = new callback.ClickCallback(this, 3);
        mCallback18 = new callback.ClickCallback(this, 1);
        mCallback19 = new callback.ClickCallback(this, 4);
        // Narrows the initial all-ones mask to the full-refresh bit, so the first executeBindings
        // writes every view and attaches every click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than OR-ing into it, since 0x4 alone already selects
                // both the item-dependent views and the listener wiring.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lone 0x2 listener change that updates no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The garage id is routed to setItem. Any id other than garage or eventListener changes
        // nothing and returns false, so the caller knows the variable does not belong to this
        // layout.
        if (BR.garage == variableId) {
            setItem((com.galrato.basemodule.data.network.model.GarageBean) variable);
        }
        else if (BR.eventListener == variableId) {
            setEventListener((com.galrato.module.mine.ui.MineFragment.MineClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.galrato.basemodule.data.network.model.GarageBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // The item bit is set under the same lock executeBindings uses, so a bind running
            // concurrently cannot lose it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setEventListener(@Nullable com.galrato.module.mine.ui.MineFragment.MineClickHandler EventListener) {
        this.mEventListener = EventListener;
        synchronized(this) {
            // Only 0x2 is marked: no view reads the listener during binding, because the click
            // path fetches mEventListener when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No value is observed, so field change notifications never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the mask in one locked step; changes made after this point set fresh
        // bits and get their own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemLicenseNo = null;
        boolean itemDefaultVehicle = false;
        boolean itemShareKey = false;
        java.lang.String itemVin = null;
        android.graphics.drawable.Drawable itemDefaultVehicleClinkDrawableIconTvSetCurAndroidDrawableMineIconGarageCurItemDefaultVehicleClinkDrawableIconTvSetCurAndroidDrawableMineIconGarageNotCur = null;
        java.lang.String itemSeries = null;
        com.galrato.basemodule.data.network.model.GarageBean item = mItem;
        int vinIsEmptyItemVinVISIBLEVFINAL = 0;
        int licenseNoIsEmptyItemLicenseNoVISIBLEGONE = 0;
        java.lang.String stringValueOfItemDefaultVehicleClinkStringMineFragmentGarageCurItemDefaultVehicleClinkStringMineFragmentGarageSetCur = null;
        int itemShareKeyVISIBLEGONE = 0;
        boolean licenseNoIsEmptyItemLicenseNo = false;
        boolean vinIsEmptyItemVin = false;
        java.lang.String licenseNoIsEmptyItemLicenseNoItemVinItemLicenseNo = null;

        // Item-dependent values are recomputed only when the item changed (0x1) or a full refresh
        // is pending (0x4). With a null item every read keeps its default: vin and license are
        // null, and shareKey and defaultVehicle are false.
        if ((dirtyFlags & 0x5L) != 0) {


                if (item != null) {
                    // read item.vin
                    itemVin = item.getVin();
                    // read item.licenseNo
                    itemLicenseNo = item.getLicenseNo();
                    // read item.series
                    itemSeries = item.getSeries();
                    // read item.shareKey
                    itemShareKey = item.isShareKey();
                    // read item.defaultVehicle
                    itemDefaultVehicle = item.isDefaultVehicle();
                }
            // The higher bits set here and below only record, in the local copy, which side of
            // each condition was taken; for example 0x40 means a shared key and 0x20 means not.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemShareKey) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // defaultVehicle picks both the text and the start icon of tvSetCur. True gives the
            // mine_fragment_garage_cur string with mine_icon_garage_cur; false gives the set-cur
            // string with mine_icon_garage_not_cur.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemDefaultVehicle) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x2000L;
                }
            }


                // read TextUtils.isEmpty(item.vin)
                vinIsEmptyItemVin = android.text.TextUtils.isEmpty(itemVin);
                // read TextUtils.isEmpty(item.licenseNo)
                licenseNoIsEmptyItemLicenseNo = android.text.TextUtils.isEmpty(itemLicenseNo);
            // read item.shareKey ? View.VISIBLE : View.GONE
            itemShareKeyVISIBLEGONE = ((itemShareKey) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read item.defaultVehicle ? @string/mine_fragment_garage_cur : @string/mine_fragment_garage_set_cur
            stringValueOfItemDefaultVehicleClinkStringMineFragmentGarageCurItemDefaultVehicleClinkStringMineFragmentGarageSetCur = ((itemDefaultVehicle) ? (tvSetCur.getResources().getString(R.string.mine_fragment_garage_cur)) : (tvSetCur.getResources().getString(R.string.mine_fragment_garage_set_cur)));
            // read item.defaultVehicle ? @drawable/mine_icon_garage_cur : @drawable/mine_icon_garage_not_cur
            itemDefaultVehicleClinkDrawableIconTvSetCurAndroidDrawableMineIconGarageCurItemDefaultVehicleClinkDrawableIconTvSetCurAndroidDrawableMineIconGarageNotCur = ((itemDefaultVehicle) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvSetCur.getContext(), R.drawable.mine_icon_garage_cur)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvSetCur.getContext(), R.drawable.mine_icon_garage_not_cur)));
            if((dirtyFlags & 0x5L) != 0) {
                if(vinIsEmptyItemVin) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(licenseNoIsEmptyItemLicenseNo) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read TextUtils.isEmpty(item.vin) ? View.GONE : View.VISIBLE
                vinIsEmptyItemVinVISIBLEVFINAL = ((vinIsEmptyItemVin) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(item.vin) ? View.VISIBLE : View.GONE
                licenseNoIsEmptyItemLicenseNoVISIBLEGONE = ((vinIsEmptyItemVin) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read TextUtils.isEmpty(item.licenseNo) ? item.vin : item.licenseNo
                licenseNoIsEmptyItemLicenseNoItemVinItemLicenseNo = ((licenseNoIsEmptyItemLicenseNo) ? (itemVin) : (itemLicenseNo));
        }

        // clVehicle shows when vin is non-empty and clAdd when it is empty. The value used for
        // clAdd is driven by the vin test despite its name, so the two are never visible together,
        // and a null item shows only clAdd. tvLicense falls back to the vin when licenseNo is
        // empty: licenseNo "" with vin "ABC" shows "ABC". The LinearLayout in slot 7 is visible
        // only for shared-key entries.
        if ((dirtyFlags & 0x5L) != 0) {

            this.clAdd.setVisibility(licenseNoIsEmptyItemLicenseNoVISIBLEGONE);
            this.clVehicle.setVisibility(vinIsEmptyItemVinVISIBLEVFINAL);
            this.mboundView7.setVisibility(itemShareKeyVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLicense, licenseNoIsEmptyItemLicenseNoItemVinItemLicenseNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.tvSetCur, itemDefaultVehicleClinkDrawableIconTvSetCurAndroidDrawableMineIconGarageCurItemDefaultVehicleClinkDrawableIconTvSetCurAndroidDrawableMineIconGarageNotCur);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSetCur, stringValueOfItemDefaultVehicleClinkStringMineFragmentGarageCurItemDefaultVehicleClinkStringMineFragmentGarageSetCur);
            // tvType gets the series through the module's adapter, which is handed null when there
            // is no item.
            com.galrato.module.mine.adapter.MineBindingAdapters.bindNewGseText(this.tvType, itemSeries);
        }
        // Listeners depend on nothing that changes, so they are attached only on a full refresh;
        // the debouncing itself lives in setDebouncedOnClick.
        if ((dirtyFlags & 0x4L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.btnBindVehicle, mCallback19);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivGarageVehicle, mCallback18);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.tvSeeDetail, mCallback21);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.tvSetCur, mCallback20);
        }
    }
    /**
     * Reads the item and listener as they are at click time, so replacing either after binding
     * needs no rebind for clicks to see it. A null listener makes the click a no-op, and a null
     * item is passed through unchanged.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.galrato.basemodule.data.network.model.GarageBean item = mItem;
        // eventListener
        com.galrato.module.mine.ui.MineFragment.MineClickHandler eventListener = mEventListener;
        boolean eventListenerJavaLangObjectNull = false;



        // ivGarageVehicle (1) and tvSeeDetail (3) both lead to onVehicleClick. tvSetCur (2) asks
        // to make this entry the default, and btnBindVehicle (4) opens vehicle binding without
        // passing the item.
        switch(sourceId) {
            case 1: {
                // eventListener.onVehicleClick(item)
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {



                    eventListener.onVehicleClick(item);
                }
                break;
            }
            case 2: {
                // eventListener.setDefaultVehicle(item)
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {



                    eventListener.setDefaultVehicle(item);
                }
                break;
            }
            case 3: {
                // eventListener.onVehicleClick(item)
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {



                    eventListener.onVehicleClick(item);
                }
                break;
            }
            case 4: {
                // eventListener.openBindCar()
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    eventListener.openBindCar();
                }
                break;
            }
        }
    }
}
