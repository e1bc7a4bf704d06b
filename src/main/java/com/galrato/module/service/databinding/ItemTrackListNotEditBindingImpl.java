/*
 * Binds a track row to a TrackListBean.ListBean and an ItinerarySummarActivity.ClickHandler.
 * Setters store the value, set a dirty bit (0x1 item, 0x2 listener) and request a rebind, and
 * invalidateAll sets 0x4 for a full refresh. executeBindings takes and clears those bits under the
 * lock and fills the texts, checkbox and track image from the item. A single ClickHandler with
 * source id 1, attached to clContent on a full refresh, calls onClick, which forwards the current
 * item to the listener.
 */
package com.galrato.module.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.service.BR;
import com.galrato.module.service.R;

import callback.ClickHandler;

public class ItemTrackListNotEditBindingImpl extends ItemTrackListNotEditBinding implements ClickHandler.ClickCallback {

    /**
     * With no included layouts, every view is resolved from this layout's own hierarchy.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // ll_del, swipe_track_list and item_icon have ids but no bound value or listener, so they
        // are looked up by id into slots 11 to 13. Slots 0 to 10 hold the root and the ten views
        // this class writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_track_list, 11);
        sViewsWithIds.put(R.id.ll_del, 12);
        sViewsWithIds.put(R.id.item_icon, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The only click source; its id 1 is never inspected because onClick has a single path.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // variables
    private long mDirtyFlags = -1L;

    public ItemTrackListNotEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover indices 0 to 13 as used in sViewsWithIds and the constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ItemTrackListNotEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields, matching onFieldChange returning
        // false; the casts must follow the parent constructor's parameter order.
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
        );
        // Each tag is cleared after mapBindings has used it to locate the view.
        this.cbDel.setTag(null);
        this.clContent.setTag(null);
        this.ivTrack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddressEnd.setTag(null);
        this.tvAddressStart.setTag(null);
        this.tvEndTime.setTag(null);
        this.tvMileage.setTag(null);
        this.tvSpeed.setTag(null);
        this.tvStartTime.setTag(null);
        this.tvTime.setTag(null);
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Schedules the first full pass; until executeBindings runs the views show no item data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites every bit with 0x4, which both masks in executeBindings (5 and 4) match.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x2, counts as a pending binding until the next pass clears
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown variable ids return false; a value of the wrong type makes the cast throw
        // ClassCastException.
        if (BR.item == variableId) {
            setItem((com.galrato.basemodule.data.network.model.TrackListBean.ListBean) variable);
        } else if (BR.eventListener == variableId) {
            setEventListener((com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarActivity.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.galrato.basemodule.data.network.model.TrackListBean.ListBean Item) {
        // Written before the bit is set under the lock, so a pass that sees 0x1 reads this item.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setEventListener(@Nullable com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarActivity.ClickHandler EventListener) {
        // No view depends on the listener at bind time because onClick reads mEventListener on
        // each click. Bit 0x2 only makes hasPendingBindings report true until the next pass.
        this.mEventListener = EventListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the flags inside the lock lets a setter called during the update set
        // new bits for a later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrato.basemodule.data.network.model.TrackListBean.ListBean item = mItem;
        double itemMileage = 0;
        java.lang.String itemEndAddress = null;
        java.lang.String itemStartAddress = null;
        String formatAverageSpeedItem = null;
        String formatDrivingTimeItem = null;
        String formatLocalizedStartDateItem = null;
        java.lang.String formatDriveTimeRangeItem = null;
        String mileageMileageDrivingMileageKm = null;
        boolean itemSelected = false;
        java.lang.String itemTrackMap = null;

        // Mask 5 matches an item change or a full refresh. A null item leaves the defaults:
        // unchecked box, null texts and image path, and a mileage of "0.0km". An item with
        // drivingMileage 3 yields "3.0km". The TrackFormatter calls receive the item even when it
        // is null.
        if ((dirtyFlags & 5) != 0) {


            if (item != null) {
                // read item.endAddress
                itemEndAddress = item.getEndAddress();
                // read item.startAddress
                itemStartAddress = item.getStartAddress();
                // read item.drivingMileage
                itemMileage = item.getDrivingMileage();
                // read item.selected
                itemSelected = item.isSelected();
                // read item.trackMap
                itemTrackMap = item.getTrackMap();
            }
            // read TrackFormatter.formatAverageSpeed(item)
            formatAverageSpeedItem = com.galrato.module.service.ui.track.TrackFormatter.formatAverageSpeed(item);
            // read TrackFormatter.formatDrivingTime(item)
            formatDrivingTimeItem = com.galrato.module.service.ui.track.TrackFormatter.formatDrivingTime(item);
            // read TrackFormatter.formatLocalizedStartDate(item)
            formatLocalizedStartDateItem = com.galrato.module.service.ui.track.TrackFormatter.formatLocalizedStartDate(item);
            // read TrackFormatter.formatDriveTimeRange(item)
            formatDriveTimeRangeItem = com.galrato.module.service.ui.track.TrackFormatter.formatDriveTimeRange(item);


            // read (item.drivingMileage) + ("km")
            mileageMileageDrivingMileageKm = (itemMileage) + ("km");
        }
        // Uses the same mask as the block above, so it only writes locals that were just computed.
        if ((dirtyFlags & 5) != 0) {

            // cbDel follows item.selected here too, but ll_del gets no click listener in this
            // class.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbDel, itemSelected);
            com.galrato.module.service.adapter.ServiceBindingAdapters.loadTrackImage(this.ivTrack, itemTrackMap);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddressEnd, itemEndAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddressStart, itemStartAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndTime, formatDriveTimeRangeItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMileage, mileageMileageDrivingMileageKm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpeed, formatAverageSpeedItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartTime, formatLocalizedStartDateItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, formatDrivingTimeItem);

        }
        // mCallback1 never changes and reads item and listener when clicked, so it is attached
        // only on a full refresh.
        if ((dirtyFlags & 4) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.clContent, (this.mCallback1));
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.galrato.basemodule.data.network.model.TrackListBean.ListBean item = mItem;
        // eventListener != null
        boolean eventListenerJavaLangObjectNull = false;
        // eventListener
        com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarActivity.ClickHandler eventListener = mEventListener;



        // Reading the field once into a local means the null check and the call use the same
        // reference even if setEventListener runs in between.
        eventListenerJavaLangObjectNull = (eventListener) != (null);
        if (eventListenerJavaLangObjectNull) {




            // sourceId is not checked because clContent is the only source; the current item is
            // passed on even when null.
            eventListener.onItemClick(callbackArg_0, item);
        }
    }
}
