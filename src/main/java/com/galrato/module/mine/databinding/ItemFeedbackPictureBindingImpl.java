/*
 * Binds one feedback picture slot. setPictureItem and setEventListener store their value, OR a
 * dirty bit under the object lock and request a rebind. executeBindings later takes those bits and
 * either shows the picture frame with the loaded path or shows the add button. Bit 0x1 tracks the
 * item, 0x2 the listener and 0x4 a full invalidation, and only a full invalidation attaches the
 * debounced click listeners. Clicks come through two ClickCallback objects, routed by id into
 * onCallbackClick, which reads the listener when the click happens, so a listener set after
 * binding still gets clicks.
 */
package com.galrato.module.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.ui.feedback.FeedbackFragment;
import com.galrato.module.mine.ui.feedback.FilePath;

import callback.ClickCallback;

public class ItemFeedbackPictureBindingImpl extends ItemFeedbackPictureBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // dirty flag
    private  long mDirtyFlags = -1L;

    static {
        // With no included layouts and no id-only views, mapBindings finds all five views (the
        // root and four children) by their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemFeedbackPictureBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array: index 0 is the root FrameLayout and indexes 1
        // to 4 are the children passed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFeedbackPictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the tags the layout used for view lookup so they no longer hold binding markers.
        this.clPic.setTag(null);
        this.ivDel.setTag(null);
        this.ivPic.setTag(null);
        this.ivPicAdd.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 1);
        mCallback1 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it replaces any pending bits with 0x4. 0x4
                // falls inside both the 0x5 and 0x4 masks in executeBindings, so every view is
                // refreshed on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell this binding does not declare that
        // variable.
        if (DataBindingIds.garage == variableId) {
            setPictureItem((FilePath) variable);
        }
        else if (DataBindingIds.eventListener == variableId) {
            setEventListener((FeedbackFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPictureItem(@Nullable FilePath Item) {
        this.mPictureItem = Item;
        synchronized(this) {
            // Bit 0x1 selects the picture branch of executeBindings; requestRebind schedules that
            // pass rather than running it here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.garage);
        super.requestRebind();
    }
    @Override
    public void setEventListener(@Nullable FeedbackFragment.ClickHandler EventListener) {
        this.mEventListener = EventListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.eventListener);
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
            // Copies and clears the flags under the lock, so a setter called during the pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pictureItemPath = null;
        int picAddVisibility = 0;
        int picVisibility = 0;
        com.galrato.module.mine.ui.feedback.FilePath pictureItem = mPictureItem;
        boolean pictureItemHasPath = false;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item the path stays null and hasPath stays false, which leads to the
                // add button being shown and the picture frame being hidden.
                if (pictureItem != null) {
                    // read pictureItem.path
                    pictureItemPath = pictureItem.getPath();
                    // read pictureItem.hasPath()
                    pictureItemHasPath = pictureItem.hasPath();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(pictureItemHasPath) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read pictureItem.hasPath() ? View.GONE : View.VISIBLE
                picAddVisibility = ((pictureItemHasPath) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read pictureItem.hasPath() ? View.VISIBLE : View.GONE
                picVisibility = ((pictureItemHasPath) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.clPic.setVisibility(picVisibility);
            // The path is null when no item is set, and it is passed on unchanged.
            com.galrato.module.mine.adapter.MineBindingAdapters.loadFeedbackPic(this.ivPic, pictureItemPath);
            this.ivPicAdd.setVisibility(picAddVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full invalidation, because the callback objects never change and the
            // listener is looked up at click time.
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivDel, mCallback2);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivPicAdd, mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId, android.view.View clickedView) {
        switch(sourceId) {
            case 1: {
                com.galrato.module.mine.ui.feedback.FilePath pictureItem;
                com.galrato.module.mine.ui.feedback.FeedbackFragment.ClickHandler eventListener;
                boolean eventListenerNotNull;



                pictureItem = mPictureItem;
                eventListener = mEventListener;
                eventListenerNotNull = (eventListener != null);
                // With no listener set, the click is ignored.
                if (eventListenerNotNull) {




                    // Passes the item held at click time, which may be null.
                    eventListener.removeImage((com.galrato.module.mine.ui.feedback.FilePath) pictureItem);
                }
                break;
            }
            case 2: {
                com.galrato.module.mine.ui.feedback.FeedbackFragment.ClickHandler eventListener;
                boolean eventListenerNotNull;



                eventListener = mEventListener;
                eventListenerNotNull = (eventListener != null);
                if (eventListenerNotNull) {



                    // The add click passes no item; it only asks the listener to request image
                    // permission.
                    eventListener.requestImagePermissionWithRationale();
                }
                break;
            }
        }
    }
}
