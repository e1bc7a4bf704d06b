/*
 * Connects the track playback layout to its click handler. It resolves eight views from the
 * hierarchy and wraps the back and play icons in numbered ClickHandler callbacks. Each click is
 * routed to whatever handler is current at that moment. A bit mask of pending work, guarded by
 * synchronizing on the binding, is set by invalidateAll and setEventListener and drained by
 * executeBindings. executeBindings installs the debounced click listeners when the full-refresh
 * bit is set.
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
import com.galrato.module.service.ui.track.TrackMoveFragment;

import callback.ClickHandler;

/**
 * Implements ClickCallback so both ClickHandler instances report back through
 * _internalCallbackOnClick with their source id.
 */
public class FragmentTrackMoveBindingImpl extends FragmentTrackMoveBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Assigns slots 3 to 7 of the bindings array to views found by id. Slot 0 is the root, and
        // slots 1 and 2 hold the back and play icons, as the constructor's casts show.
        sViewsWithIds.put(R.id.cl_title, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.map_view, 5);
        sViewsWithIds.put(R.id.cl_control, 6);
        sViewsWithIds.put(R.id.seek_bar_track, 7);
    }
    /**
     * Bit 0x1 marks a new event listener and bit 0x2 a full refresh. The field starts with all
     * bits set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener mBackClickListener;
    @Nullable
    private final View.OnClickListener mPlayClickListener;
    @NonNull
    private final ConstraintLayout mRootView;

    public FragmentTrackMoveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTrackMoveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextureMapView) bindings[5]
            , (SeekBar) bindings[7]
            , (TextView) bindings[4]
            );
        this.ivBack.setTag(null);
        this.ivTrackPlay.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // listeners
        mPlayClickListener = new ClickHandler(this, 2);
        mBackClickListener = new ClickHandler(this, 1);
        // Schedules the first executeBindings. Without it, the click listeners would never be
        // installed on the icons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, for example right after construction or after a new
            // listener is set.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the eventListener variable is recognised. Any other id returns false, so the caller
        // can tell nothing was applied.
        if (BR.eventListener == variableId) {
            setEventListener((TrackMoveFragment.TrackMoveClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable TrackMoveFragment.TrackMoveClickHandler EventListener) {
        this.mEventListener = EventListener;
        synchronized(this) {
            // executeBindings acts only on bit 0x2, because clicks read mEventListener at the
            // moment they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and there is nothing
        // to react to.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source 1 is the back icon and source 2 the play icon, matching the ids given to the
        // ClickHandler instances in the constructor.
        switch(sourceId) {
            case 1: {
                // eventListener != null
                boolean hasListener = false;
                // localize the listener for thread safety
                TrackMoveFragment.TrackMoveClickHandler eventListener1 = mEventListener;

                hasListener = (eventListener1) != (null);
                if (hasListener) {
                    eventListener1.onBackClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // eventListener != null
                boolean hasListener = false;
                // localize the listener for thread safety
                TrackMoveFragment.TrackMoveClickHandler eventListener2 = mEventListener;

                hasListener = (eventListener2) != (null);
                if (hasListener) {
                    eventListener2.onPlayClick();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask under the lock means bits set while this pass runs
            // trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll. A mask of just 0x1 skips this block, so the listeners are
        // installed once per full refresh.
        if ((dirtyFlags & 0x2L) != 0) {
                BindingAdapters.setDebouncedOnClick(this.ivBack, mBackClickListener);
                BindingAdapters.setDebouncedOnClick(this.ivTrackPlay, mPlayClickListener);
        }
    }
}
