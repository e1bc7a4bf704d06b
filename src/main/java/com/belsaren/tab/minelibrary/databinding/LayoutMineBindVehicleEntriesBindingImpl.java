/*
 * Concrete binding that maps the layout's views from an indexed array and gives each of the two
 * cards a click callback tagged with a source id. Each click is forwarded to whichever
 * ClickHandler is current at click time. Dirty-flag bit 0x1 marks a listener change and bit 0x2
 * marks a full invalidation. executeBindings takes and clears the flags under the lock, and
 * installs the debounced click listeners only when bit 0x2 is set. The callbacks read mListener
 * directly, so changing the listener does not require rewiring them.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.fragment.MineMainFragment;

import listener.PositionClickListener;

public class LayoutMineBindVehicleEntriesBindingImpl extends LayoutMineBindVehicleEntriesBinding implements PositionClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 3 to 8. Slots 0 to 2
        // (the root and the two cards) are found through view tags, which is why their tags are
        // cleared after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bind_input_car, 3);
        sViewsWithIds.put(R.id.iv_bind_input_icon, 4);
        sViewsWithIds.put(R.id.tv_bind_input, 5);
        sViewsWithIds.put(R.id.iv_bind_scan_car, 6);
        sViewsWithIds.put(R.id.iv_bind_scan_icon, 7);
        sViewsWithIds.put(R.id.tv_bind_scan, 8);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public LayoutMineBindVehicleEntriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the total slot count, indices 0 to 8, matching the highest index used in the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutMineBindVehicleEntriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which is consistent
        // with onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            );
        // mapBindings has already read these tags to place the views, so they are reset to null.
        this.cardBindInput.setTag(null);
        this.cardBindScan.setTag(null);
        this.layoutBindVehicleEntries.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        // Ensures the first rebind runs the 0x2 branch and wires both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment, not an OR, replaces the all-ones initial value and any pending
                // 0x1 bit. Losing 0x1 does no harm because executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set. This includes the all-ones initial value
            // before the constructor resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.listener is the only variable recognised. Any other id leaves state unchanged and
        // returns false.
        if (BR.listener == variableId) {
            // A value that is not a ClickHandler throws ClassCastException at this cast.
            setListener((MineMainFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable MineMainFragment.ClickHandler EventListener) {
        this.mListener = EventListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of the bindable listener property see the change, separately from the
        // view rebind.
        notifyPropertyChanged(BR.listener);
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
            // Reading and clearing the flags inside one lock means a bit set concurrently by a
            // setter is kept for the next pass and not lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full invalidation. The same callback objects are reused every time.
            BindingAdapters.setDebouncedOnClick(this.cardBindInput, mCallback1);
            BindingAdapters.setDebouncedOnClick(this.cardBindScan, mCallback2);
        }
    }

    @Override
    public final void onViewClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                MineMainFragment.ClickHandler listener = mListener;
                // With no handler set, a tap on the scan card is ignored.
                if (listener != null) {
                    listener.onBindScanQrClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                MineMainFragment.ClickHandler listener = mListener;
                // With no handler set, a tap on the input card is ignored.
                if (listener != null) {
                    listener.onBindVehicleClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
