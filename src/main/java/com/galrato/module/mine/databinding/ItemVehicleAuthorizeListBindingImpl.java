/*
 * Binds one vehicle-share row: it maps the inflated views into the base fields, fills them from a
 * ShareBean, and sends clicks on llDelete to ShareActions.onShareClick. setItem and
 * setEventListener set bits in mDirtyFlags (0x1 item, 0x2 listener, 0x4 full refresh) and request
 * a rebind. executeBindings takes and clears that mask under the object lock, updates the item
 * views when 0x1 or 0x4 is set, and attaches the click listener only on a full refresh. The single
 * callback reads the current item and listener when a click arrives.
 */
package com.galrato.module.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.module.mine.BR;
import com.galrato.module.mine.R;

public class ItemVehicleAuthorizeListBindingImpl extends ItemVehicleAuthorizeListBinding implements callback.ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views have ids but no binding expressions, so mapBindings places them by id
        // into slots 8 to 11 of its 12-slot array.
        sViewsWithIds.put(R.id.cl_content, 8);
        sViewsWithIds.put(R.id.tv_start_ll, 9);
        sViewsWithIds.put(R.id.tv_end_ll, 10);
        sViewsWithIds.put(R.id.iv_delete, 11);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemVehicleAuthorizeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 to 7 come from binding tags and 8 to 11 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemVehicleAuthorizeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order must match the base constructor's parameters: the root swipe layout is slot
        // 0, tvName is slot 1, and the id-only views fill slots 8 to 11.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (com.mcxtzhang.swipemenulib.SwipeMenuLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are reset only on the views found through binding tags; the four id-only views keep
        // theirs.
        this.ivAvatar.setTag(null);
        this.llDelete.setTag(null);
        this.swipeFence.setTag(null);
        this.tvDuration.setTag(null);
        this.tvEnd.setTag(null);
        this.tvName.setTag(null);
        this.tvStart.setTag(null);
        this.tvUnable.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new callback.ClickCallback(this, 1);
        // Narrows the initial all-ones mask to 0x4, so the first bind writes every view and
        // attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Accepts the item and eventListener ids; any other id returns false and changes nothing.
        if (BR.item == variableId) {
            setItem((com.galrato.basemodule.data.network.model.ShareBean) variable);
        }
        else if (BR.eventListener == variableId) {
            setEventListener((com.galrato.module.mine.ui.vehicle.ShareActivity.ShareActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.galrato.basemodule.data.network.model.ShareBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setEventListener(@Nullable com.galrato.module.mine.ui.vehicle.ShareActivity.ShareActions EventListener) {
        this.mEventListener = EventListener;
        synchronized(this) {
            // Only 0x2 is set, because no view depends on the listener during binding.
            mDirtyFlags |= 0x2L;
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
            // Snapshot and clear the mask in one locked step, so bits set afterwards trigger their
            // own rebind.
            mDirtyFlags = 0;
        }
        long itemEndTime = 0;
        long itemStartTime = 0;
        com.galrato.basemodule.data.network.model.ShareBean item = mItem;
        int itemPhoneTvSetCurAndroidDrawableLabelVisitorIconVISIBLEGONE = 0;
        java.lang.String stringFormatItemShareMobile = null;
        java.lang.String itemAvatar = null;
        java.lang.String itemNickName = null;
        boolean itemDeleteStateEquals0 = false;
        java.lang.String itemShareMobile = null;
        int itemDeleteState = 0;

        // With a null item every read keeps its default: null strings, start and end times of 0,
        // and deleteState 0.
        if ((dirtyFlags & 0x5L) != 0) {


                if (item != null) {
                    // read item.avatar
                    itemAvatar = item.getAvatar();
                    // read item.deleteState
                    itemDeleteState = item.getDeleteState();
                    // read item.endTime
                    itemEndTime = item.getEndTime();
                    // read item.startTime
                    itemStartTime = item.getStartTime();
                    // read item.nickName
                    itemNickName = item.getNickName();
                    // read item.shareMobile
                    itemShareMobile = item.getShareMobile();
                }


                // read (item.deleteState) == (0)
                itemDeleteStateEquals0 = (itemDeleteState) == (0);
                // read LoginUtils.formatPhoneNumber(item.shareMobile)
                stringFormatItemShareMobile = com.galrato.basemodule.ui.LoginUtils.formatPhoneNumber(itemShareMobile);
            // deleteState 0 hides tvUnable and any other value shows it; for example, deleteState
            // 1 gives VISIBLE. The bits set here only record which side was taken.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemDeleteStateEquals0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read (item.deleteState) == (0) ? View.GONE : View.VISIBLE
            itemPhoneTvSetCurAndroidDrawableLabelVisitorIconVISIBLEGONE = ((itemDeleteStateEquals0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // loadAvatar receives bg_headimg_default as its fallback drawable, resolved through
            // AppCompatResources on each bind.
            com.galrato.module.mine.adapter.MineBindingAdapters.loadAvatar(this.ivAvatar, itemAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivAvatar.getContext(), R.drawable.bg_headimg_default));
            // tvDuration shows the share phone number as formatted by
            // LoginUtils.formatPhoneNumber, not a duration.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuration, stringFormatItemShareMobile);
            // Start and end times pass through as raw long values, 0 when there is no item;
            // turning them into text is left to the module adapters.
            com.galrato.module.mine.adapter.MineBindingAdapters.bindEndTime(this.tvEnd, itemEndTime);
            com.galrato.module.mine.adapter.MineBindingAdapters.bindNickName(this.tvName, itemNickName);
            com.galrato.module.mine.adapter.MineBindingAdapters.bindStartTime(this.tvStart, itemStartTime);
            this.tvUnable.setVisibility(itemPhoneTvSetCurAndroidDrawableLabelVisitorIconVISIBLEGONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full refresh, because the callback never changes and looks up the
            // item and listener at click time.
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.llDelete, mCallback22);
        }
    }
    /**
     * A null listener makes the click a no-op; a null item is passed to onShareClick unchanged.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.galrato.basemodule.data.network.model.ShareBean item = mItem;
        // eventListener
        com.galrato.module.mine.ui.vehicle.ShareActivity.ShareActions eventListener = mEventListener;
        boolean eventListenerJavaLangObjectNull = false;
        // eventListener.onShareClick(item)
        eventListenerJavaLangObjectNull = (eventListener) != (null);
        if (eventListenerJavaLangObjectNull) {



            eventListener.onShareClick(item);
        }
    }
}
