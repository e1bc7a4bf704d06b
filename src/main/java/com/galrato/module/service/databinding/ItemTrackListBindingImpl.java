/*
 * Binds one track-list row to a TrackListBean.ListBean and a
 * TrackPageFragment.TrackListClickHandler. Each value is drawn twice, once in each of two parallel
 * view sets (cbDel/cbDel2, ivTrack/ivTrack2 and so on). A setter stores its value, sets a dirty
 * bit and requests a rebind. executeBindings later takes and clears those bits under the object
 * lock and refreshes only the views they cover: 0x1 marks the item, 0x2 the listener and 0x4 a
 * full refresh from invalidateAll. Clicks go through four ClickHandler instances that call back
 * into onClick with a source id, while long clicks go through one cached
 * TrackItemLongClickListener.
 */
package com.galrato.module.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.service.BR;
import com.galrato.module.service.R;

import callback.ClickHandler;

/**
 * Implementing ClickHandler.ClickCallback lets every debounced click on the row arrive in onClick,
 * which reads the item and listener as they are at the moment of the click.
 */
public class ItemTrackListBindingImpl extends ItemTrackListBinding implements ClickHandler.ClickCallback {

    /**
     * With no included layouts, mapBindings resolves every view from this layout's own hierarchy.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no bound expression are located by id and stored at slots 18,
        // 19 and 20 of the bindings array; slots 0 to 17 hold the views this class writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_track_grid, 18);
        sViewsWithIds.put(R.id.swipe_track_list, 19);
        sViewsWithIds.put(R.id.item_icon, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each of the four click listeners is a ClickHandler with a fixed source id from 1 to 4, which
     * onClick switches on; they are created once in the constructor and never replaced.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // variables
    private TrackItemLongClickListener mTrackListListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4, which the
     * masks 5, 6 and 4 in executeBindings all still match.
     */
    private long mDirtyFlags = -1L;

    public ItemTrackListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 21 slots, one more than the highest index (20) used in sViewsWithIds and
        // in the constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ItemTrackListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false. Each cast takes a fixed slot of the bindings array, so the
        // argument order must match the parent constructor's parameter order.
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[8]
                , (android.widget.CheckBox) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[16]
        );
        // Clearing each tag drops the marker that mapBindings used to locate the view.
        this.cbDel.setTag(null);
        this.cbDel2.setTag(null);
        this.clContent.setTag(null);
        this.clContent2.setTag(null);
        this.ivTrack.setTag(null);
        this.ivTrack2.setTag(null);
        this.llDel.setTag(null);
        this.llDel2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddressEnd.setTag(null);
        this.tvAddressStart.setTag(null);
        this.tvEndTime.setTag(null);
        this.tvEndTime2.setTag(null);
        this.tvMileage.setTag(null);
        this.tvSpeed.setTag(null);
        this.tvStartTime.setTag(null);
        this.tvStartTime2.setTag(null);
        this.tvTime.setTag(null);
        // Tags the root with this binding so a later lookup of the binding from the root view
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback4 = new ClickHandler(this, 4);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        // Schedules the first full pass; no view shows item data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing: 0x4 alone is enough because masks 5 and 6 both contain
            // it. A full refresh therefore redraws the item fields, the long-click wiring and the
            // click wiring.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a setter or invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.galrato.basemodule.data.network.model.TrackListBean.ListBean) variable);
        } else if (BR.eventListener == variableId) {
            setListener((com.galrato.module.service.ui.track.TrackPageFragment.TrackListClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.galrato.basemodule.data.network.model.TrackListBean.ListBean Item) {
        // The field is written before the bit is set under the lock. A pass that later takes the
        // lock and sees 0x1 therefore also reads the new item.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable com.galrato.module.service.ui.track.TrackPageFragment.TrackListClickHandler Listener) {
        // Bit 0x2 only makes the next pass rebuild the long-click wiring. Plain clicks need no
        // rebind because onClick reads mTrackListener when the click happens.
        this.mTrackListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags inside the lock means a setter called while views are
        // being updated sets fresh bits and schedules another pass, so its change is not lost.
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
        com.galrato.module.service.ui.track.TrackPageFragment.TrackListClickHandler trackListener = mTrackListener;
        TrackItemLongClickListener trackListenerOnItemLongClick = null;
        java.lang.String formatDriveTimeRangeItem = null;
        String tvMileageMileageDrivingMileageKm = null;
        boolean itemSelected = false;
        java.lang.String itemTrackMap = null;

        // Mask 5 matches an item change (0x1) or a full refresh (0x4). With a null item the locals
        // keep their defaults: the checkboxes are unchecked, the addresses and map path are null,
        // and the mileage reads "0.0km". The TrackFormatter calls still receive the null item. A
        // drivingMileage of 12.5 gives "12.5km".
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
            tvMileageMileageDrivingMileageKm = (itemMileage) + ("km");
        }
        // Mask 6 matches a listener change (0x2) or a full refresh (0x4).
        if ((dirtyFlags & 6) != 0) {



            // long-click holder bound to trackListener, or null without a listener
            if ((trackListener != null)) {
                // One holder is created on first need and reused on later passes. setValue swaps
                // its target and returns the holder itself, so both content areas share the same
                // instance.
                TrackItemLongClickListener trackListener2 = mTrackListListener;
                if ((trackListener2 == null)) {
                    trackListener2 = new TrackItemLongClickListener();
                    mTrackListListener = trackListener2;
                }
                trackListenerOnItemLongClick = trackListener2.setValue(trackListener);
            }
        }
        // Both view sets get the same locals, so the two row variants always show identical data.
        if ((dirtyFlags & 5) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbDel, itemSelected);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbDel2, itemSelected);
            com.galrato.module.service.adapter.ServiceBindingAdapters.loadTrackImage(this.ivTrack, itemTrackMap);
            com.galrato.module.service.adapter.ServiceBindingAdapters.loadTrackImage(this.ivTrack2, itemTrackMap);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddressEnd, itemEndAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddressStart, itemStartAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndTime, formatDriveTimeRangeItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndTime2, formatDriveTimeRangeItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMileage, tvMileageMileageDrivingMileageKm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpeed, formatAverageSpeedItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartTime, formatLocalizedStartDateItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartTime2, formatLocalizedStartDateItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, formatDrivingTimeItem);

        }
        // Click listeners are attached only on a full refresh because the ClickHandler objects
        // never change and resolve item and listener at click time. The pairing is not in numeric
        // order: clContent uses source 4, clContent2 source 1, llDel source 3 and llDel2 source 2.
        if ((dirtyFlags & 4) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.clContent, (this.mCallback4));
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.clContent2, (this.mCallback1));
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.llDel, (this.mCallback3));
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.llDel2, (this.mCallback2));
        }
        if ((dirtyFlags & 6) != 0) {

            // Without a listener, trackListenerOnItemLongClick stays null, which removes any
            // earlier long-click listener from both content areas.
            this.clContent.setOnLongClickListener(trackListenerOnItemLongClick);
            this.clContent2.setOnLongClickListener(trackListenerOnItemLongClick);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // sources 1 and 4 are the content clicks, 2 and 3 the delete clicks
        switch (sourceId) {
            // Either content area passes the current item, which may be null, to onItemClick; with
            // no listener set, the click is ignored.
            case 1:
            case 4: {
                com.galrato.basemodule.data.network.model.TrackListBean.ListBean item = mItem;
                com.galrato.module.service.ui.track.TrackPageFragment.TrackListClickHandler trackListener = mTrackListener;
                if (trackListener != null) {
                    trackListener.onItemClick(callbackArg_0, item);
                }
                break;
            }
            // Either delete area passes the current item to onItemSelect, with the same null check
            // on the listener.
            case 2:
            case 3: {
                com.galrato.basemodule.data.network.model.TrackListBean.ListBean item = mItem;
                com.galrato.module.service.ui.track.TrackPageFragment.TrackListClickHandler trackListener = mTrackListener;
                if (trackListener != null) {
                    trackListener.onItemSelect(callbackArg_0, item);
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class TrackItemLongClickListener implements android.view.View.OnLongClickListener {
        /**
         * The handler that currently receives long clicks, replaced on each setValue.
         */
        private com.galrato.module.service.ui.track.TrackPageFragment.TrackListClickHandler value;

        /**
         * Returning null for a null value makes the caller install no listener, so onLongClick is
         * only reachable while value is set.
         */
        public TrackItemLongClickListener setValue(com.galrato.module.service.ui.track.TrackPageFragment.TrackListClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public boolean onLongClick(android.view.View arg0) {
            // The boolean from onItemLongClick tells the view whether the long click was consumed.
            return this.value.onItemLongClick(arg0);
        }
    }
}
