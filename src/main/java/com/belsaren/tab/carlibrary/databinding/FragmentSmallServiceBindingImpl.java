/*
 * Binds a layout with three clickable containers, each with a title text and an arrow image, to
 * four Boolean LiveData values read from a ServiceSmallFragment, and sends clicks to a
 * ServiceItemClickListener. Setters and LiveData change callbacks OR bits into mDirtyFlags under
 * the instance lock and request a rebind. executeBindings takes and clears those bits, rereads
 * only the values whose bits are set, and writes titles, arrow drawables and visibilities onto the
 * views. During that pass it adds higher bits to its local copy to record which arrow icons the
 * chosen states need. Clicks arrive through three OnClick objects, and their source ids select the
 * handler method.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.fragment.ServiceSmallFragment;

import callback.OnClick;

/**
 * Each OnClick callback calls back into _internalCallbackOnClick with its own source id, so the
 * class implements OnClick.Listener.
 */
public class FragmentSmallServiceBindingImpl extends FragmentSmallServiceBinding implements OnClick.Listener {

    /**
     * This layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views exposed by the base class to binding slots 10 to 15. Slots 0 to 9 are
     * views found by tag and held in the fields below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_entrance_title, 10);
        sViewsWithIds.put(R.id.recycle_service, 11);
        sViewsWithIds.put(R.id.tv_after_sale_title, 12);
        sViewsWithIds.put(R.id.recycle_after_sale, 13);
        sViewsWithIds.put(R.id.car_manager, 14);
        sViewsWithIds.put(R.id.recycle_car_manager, 15);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Slots 1, 4 and 7 are the clickable containers. The next two slots after each one hold the
     * TextView title and the ImageView arrow that executeBindings updates with it.
     */
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final ImageView mboundView9;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Carries source id 2 and is set on mboundView4. mCallback3, with id 3, goes on mboundView7.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;

    public FragmentSmallServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover the ten tagged views (0 to 9) and the six ids in sViewsWithIds (10
        // to 15).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSmallServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots, one for each LiveData registered in
        // executeBindings with ids 0 to 3.
        super(bindingComponent, root, 4
            , (LinearLayout) bindings[14]
            , (RecyclerView) bindings[13]
            , (RecyclerView) bindings[15]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view; every other bound view below
        // gets the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so that the binding can be found from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClick(this, 1);
        mCallback2 = new OnClick(this, 2);
        mCallback3 = new OnClick(this, 3);
        // Marks the whole binding dirty, so the first executeBindings reads every value and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every state mask tested in executeBindings (0x6f, 0x61, 0x62,
                // 0x64, 0x68) and of the listener mask, so a full pass follows.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value that exists before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so the caller can tell that the variable is not part of this
        // layout; a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((ServiceSmallFragment.ServiceItemClickListener) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((ServiceSmallFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable ServiceSmallFragment.ServiceItemClickListener Handler) {
        // The handler is read only when a click arrives, and bit 0x10 is in no mask that
        // executeBindings tests, so setting it changes no view.
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable ServiceSmallFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 0x20 is in every state mask, so a new fragment makes executeBindings fetch all
            // four LiveData again and move the observers onto them.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 service expanded, 1
        // after-sale overflow, 2 after-sale expanded, 3 main overflow. These map to dirty bits
        // 0x1, 0x2, 0x4 and 0x8. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onFirstLiveDataChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onSecondLiveDataChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onCarManagerLiveDataChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onFourthLiveDataChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onFirstLiveDataChanged(MutableLiveData<Boolean> FirstLiveData, int fieldId) {
        // Only a whole-value change (BR._all) sets the bit, and returning true tells the base
        // class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondLiveDataChanged(MutableLiveData<Boolean> SecondLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is registered with getAfterSaleExpanded in executeBindings, so bit 0x4 drives the
     * mboundView5 and mboundView8 titles and the arrow they share.
     */
    private boolean onCarManagerLiveDataChanged(MutableLiveData<Boolean> CarManagerLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFourthLiveDataChanged(MutableLiveData<Boolean> FourthLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means that a change arriving during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ServiceSmallFragment fragment = this.fragment;
        Drawable afterSaleDrawable = null;
        boolean serviceExpanded;
        String serviceTitle;
        int afterSaleOverflowVisibility;
        boolean afterSaleExpanded;
        String afterSaleTitle;
        String carManagerTitle;
        int mainOverflowVisibility;
        // 0x6f combines 0x40, 0x20 and the four LiveData bits, so a handler-only change (0x10)
        // skips every reread.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                // read fragment.serviceExpanded
                LiveData<Boolean> fragmentServiceExpanded = null;
                if (fragment != null) {
                    fragmentServiceExpanded = fragment.getServiceExpanded();
                }
                // Moves the slot 0 observer to the current LiveData. With a null fragment, null is
                // passed and nothing is observed in this slot.
                updateLiveDataRegistration(0, fragmentServiceExpanded);
                // safeUnbox turns a null fragment, a null LiveData or a null value into false,
                // which shows the "more" title.
                serviceExpanded = ViewDataBinding.safeUnbox(fragmentServiceExpanded != null ? fragmentServiceExpanded.getValue() : null);
                // These bits record which icon the service arrow needs: 0x400 feeds the up-arrow
                // check (0x40400) and 0x200 feeds the down-arrow check (0x20200).
                if (serviceExpanded) {
                        dirtyFlags |= 0x100L | 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L | 0x200L;
                }
                serviceTitle = mboundView2.getResources().getString(serviceExpanded ? R.string.pack_up : R.string.more);
            }
            else {
                serviceExpanded = false;
                serviceTitle = null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // read fragment.afterSaleOverflowExpanded
                LiveData<Boolean> fragmentAfterSaleOverflowExpanded = null;
                if (fragment != null) {
                    fragmentAfterSaleOverflowExpanded = fragment.getAfterSaleOverflowExpanded();
                }
                updateLiveDataRegistration(1, fragmentAfterSaleOverflowExpanded);
                boolean afterSaleOverflowExpanded = ViewDataBinding.safeUnbox(fragmentAfterSaleOverflowExpanded != null ? fragmentAfterSaleOverflowExpanded.getValue() : null);
                if (afterSaleOverflowExpanded) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
                if (afterSaleOverflowExpanded) {
                    afterSaleOverflowVisibility = View.VISIBLE;
                }
                else {
                    afterSaleOverflowVisibility = View.GONE;
                }
            }
            else {
                // Zero is only a placeholder, because the views that use this value are written
                // only when 0x62 is set.
                afterSaleOverflowVisibility = 0;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // read fragment.afterSaleExpanded
                LiveData<Boolean> fragmentAfterSaleExpanded = null;
                if (fragment != null) {
                    fragmentAfterSaleExpanded = fragment.getAfterSaleExpanded();
                }
                updateLiveDataRegistration(2, fragmentAfterSaleExpanded);
                afterSaleExpanded = ViewDataBinding.safeUnbox(fragmentAfterSaleExpanded != null ? fragmentAfterSaleExpanded.getValue() : null);
                if (afterSaleExpanded) {
                        // Same scheme as the service arrow: 0x40000 requests the up arrow and
                        // 0x20000 requests the down arrow.
                        dirtyFlags |= 0x1000L | 0x4000L | 0x40000L;
                }
                else {
                        dirtyFlags |= 0x800L | 0x2000L | 0x20000L;
                }
                afterSaleTitle = mboundView5.getResources().getString(afterSaleExpanded ? R.string.pack_up : R.string.more);
                // mboundView8 takes its title from afterSaleExpanded as well, so it always shows
                // the same string as mboundView5.
                carManagerTitle = afterSaleExpanded ? mboundView8.getResources().getString(R.string.pack_up)
                        : mboundView8.getResources().getString(R.string.more);
            }
            else {
                carManagerTitle = null;
                afterSaleTitle = null;
                afterSaleExpanded = false;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // read fragment.mainOverflowExpanded
                LiveData<Boolean> fragmentMainOverflowExpanded = null;
                if (fragment != null) {
                    fragmentMainOverflowExpanded = fragment.getMainOverflowExpanded();
                }
                // Slot 3 controls only mboundView1's visibility.
                updateLiveDataRegistration(3, fragmentMainOverflowExpanded);
                boolean mainOverflowExpanded = ViewDataBinding.safeUnbox(fragmentMainOverflowExpanded != null ? fragmentMainOverflowExpanded.getValue() : null);
                if (mainOverflowExpanded) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                mainOverflowVisibility = mainOverflowExpanded ? View.VISIBLE : View.GONE;
            }
            else {
                mainOverflowVisibility = 0;
            }
        }
        else {
            // Reached when no state bit is set, for example after a handler-only change. Every
            // view write below is gated, so these placeholders are never applied.
            serviceTitle = null;
            carManagerTitle = null;
            afterSaleTitle = null;
            mainOverflowVisibility = 0;
            afterSaleOverflowVisibility = 0;
            serviceExpanded = false;
            afterSaleExpanded = false;
        }
        // the flags set above tell which arrow icons are needed
        int iconArrowDownTwo;
        // Example: with service expanded and after-sale collapsed, 0x400 and 0x20000 are added, so
        // both checks pass and both icons resolve. When only one state was read, only its icon
        // resolves and the other stays 0 without being chosen.
        if ((dirtyFlags & 0x20200L) != 0) {
            iconArrowDownTwo = R.mipmap.icon_arrow_down_two;
        }
        else {
            iconArrowDownTwo = 0;
        }
        int iconArrowUp;
        if ((dirtyFlags & 0x40400L) != 0) {
            iconArrowUp = R.mipmap.icon_arrow_up;
        }
        else {
            iconArrowUp = 0;
        }
        Drawable serviceDrawable;
        if ((dirtyFlags & 0x61L) != 0) {
            // The chosen id is always the one resolved above for serviceExpanded, so a 0 id never
            // reaches getDrawable.
            serviceDrawable = ContextCompat.getDrawable(getRoot().getContext(), serviceExpanded ? iconArrowUp : iconArrowDownTwo);
        }
        else {
            serviceDrawable = null;
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // One drawable serves both mboundView6 and mboundView9. It stays null when 0x64 is
            // clear, but it is then never applied.
            afterSaleDrawable = ContextCompat.getDrawable(getRoot().getContext(), afterSaleExpanded ? iconArrowUp : iconArrowDownTwo);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.mboundView1.setVisibility(mainOverflowVisibility);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Listeners are attached only on full invalidation, because the OnClick objects never
            // change after construction.
            BindingAdapters.setOnClick(this.mboundView1, mCallback1);
            BindingAdapters.setOnClick(this.mboundView4, mCallback2);
            BindingAdapters.setOnClick(this.mboundView7, mCallback3);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, serviceTitle);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, serviceDrawable);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // One value shows or hides mboundView4 and mboundView7 together.
            this.mboundView4.setVisibility(afterSaleOverflowVisibility);
            this.mboundView7.setVisibility(afterSaleOverflowVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, afterSaleTitle);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView6, afterSaleDrawable);
            TextViewBindingAdapter.setText(this.mboundView8, carManagerTitle);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView9, afterSaleDrawable);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // handler
        ServiceSmallFragment.ServiceItemClickListener handler = this.handler;


        // Id 1 comes from mboundView1 and toggles the service state. Ids 2 and 3 come from
        // mboundView4 and mboundView7, and both toggle the after-sale state. Without a handler a
        // click does nothing.
        switch(sourceId) {
            case 3: {
                // handler != null
                boolean handlerNotNull = false;
                // handler != null
                handlerNotNull = (handler) != (null);



                if (handlerNotNull) {
                    handler.toggleAfterSaleExpanded();
                }
                break;
            }
            case 2: {
                // handler != null
                boolean handlerNotNull = false;
                // handler != null
                handlerNotNull = (handler) != (null);



                if (handlerNotNull) {
                    handler.toggleAfterSaleExpanded();
                }
                break;
            }
            case 1: {
                // handler != null
                boolean handlerNotNull = false;
                // handler != null
                handlerNotNull = (handler) != (null);



                if (handlerNotNull) {
                    handler.toggleServiceExpanded();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
