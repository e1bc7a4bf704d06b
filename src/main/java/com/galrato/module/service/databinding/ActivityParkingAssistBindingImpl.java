/*
 * Concrete binding for the parking assist screen: it collects the layout's views into one array,
 * hands them to the parent's fields, and wires four clickable views to the event listener.
 * Construction clears binding tags, creates four click handlers numbered 1 to 4, and calls
 * invalidateAll, which marks the unconditional bindings dirty and schedules executeBindings.
 * executeBindings attaches the handlers, and each click then arrives in onClick with that
 * handler's number. onClick reads the current mEventListener at that moment. Pending work is
 * tracked in mDirtyFlags, guarded by synchronized(this) in every method that reads or writes it.
 */
package com.galrato.module.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.module.service.BR;

public class ActivityParkingAssistBindingImpl extends ActivityParkingAssistBinding implements callback.ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps R.id values to slots in the bindings array. Slot 0 is the root, and slots 1 to 4 are
     * absent because those views are located by their binding tags. For example, tv_empty lands in
     * slot 20, which the private constructor passes as tvEmpty.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galrato.module.service.R.id.cl_title, 5);
        sViewsWithIds.put(com.galrato.module.service.R.id.tv_title, 6);
        sViewsWithIds.put(com.galrato.module.service.R.id.layout_intro, 7);
        sViewsWithIds.put(com.galrato.module.service.R.id.iv_intro_bg, 8);
        sViewsWithIds.put(com.galrato.module.service.R.id.tv_intro_title, 9);
        sViewsWithIds.put(com.galrato.module.service.R.id.tv_intro_tag_narrow, 10);
        sViewsWithIds.put(com.galrato.module.service.R.id.tv_intro_tag_side, 11);
        sViewsWithIds.put(com.galrato.module.service.R.id.tv_intro_tag_single, 12);
        sViewsWithIds.put(com.galrato.module.service.R.id.tv_intro_content, 13);
        sViewsWithIds.put(com.galrato.module.service.R.id.tv_line_summon_title, 14);
        sViewsWithIds.put(com.galrato.module.service.R.id.iv_line_summon, 15);
        sViewsWithIds.put(com.galrato.module.service.R.id.tv_remote_in_title, 16);
        sViewsWithIds.put(com.galrato.module.service.R.id.iv_remote_in, 17);
        sViewsWithIds.put(com.galrato.module.service.R.id.tv_remote_out_title, 18);
        sViewsWithIds.put(com.galrato.module.service.R.id.iv_remote_out, 19);
        sViewsWithIds.put(com.galrato.module.service.R.id.tv_empty, 20);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityParkingAssistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 slots cover indices 0 through 20, the highest being tv_empty.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityParkingAssistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must follow the parent constructor exactly, since each slot is cast
        // to a specific type; for instance, slot 1 is ivBack and slot 5 is clTitle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding markers from the four tagged views and the root once they have been
        // found.
        this.cardLineSummon.setTag(null);
        this.cardRemoteIn.setTag(null);
        this.cardRemoteOut.setTag(null);
        this.ivBack.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the root view later be mapped back to this binding.
        setRootTag(root);
        // listeners
        mCallback4 = new callback.ClickHandler(this, 4);
        mCallback2 = new callback.ClickHandler(this, 2);
        mCallback3 = new callback.ClickHandler(this, 3);
        mCallback1 = new callback.ClickHandler(this, 1);
        // Runs after the handlers exist, because the bindings it schedules attach them to views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, leaving only bit 0x2, the flag for bindings that
                // depend on no variable; any pending 0x1 is dropped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the eventListener id is accepted; any other id returns false and changes nothing. A
        // value of the wrong type makes the cast throw ClassCastException.
        if (BR.eventListener == variableId) {
            setEventListener((com.galrato.module.service.ui.rpa.ParkingAssistActivity.ParkingAssistClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable com.galrato.module.service.ui.rpa.ParkingAssistActivity.ParkingAssistClickHandler EventListener) {
        // The field is stored before the flag is raised, so a rebind triggered from here already
        // sees the new listener.
        this.mEventListener = EventListener;
        synchronized(this) {
            // executeBindings checks only 0x2, so a new listener is not rewired into the views. It
            // still takes effect, because onClick reads mEventListener on every click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count is 0, so no change is ever
        // reported.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass
        // raises a fresh flag and gets a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction the flags are 0x2, so the four handlers are attached. After only
        // setEventListener they are 0x1, the test fails, and nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.cardLineSummon, mCallback2);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.cardRemoteIn, mCallback3);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.cardRemoteOut, mCallback4);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivBack, mCallback1);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // An unknown sourceId matches no case, and the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.galrato.module.service.ui.rpa.ParkingAssistActivity.ParkingAssistClickHandler eventListener = mEventListener;
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;

                eventListenerJavaLangObjectNull = (eventListener) != (null);
                // When no listener has been set, the click does nothing.
                if (eventListenerJavaLangObjectNull) {

                    eventListener.onBackClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.galrato.module.service.ui.rpa.ParkingAssistActivity.ParkingAssistClickHandler eventListener = mEventListener;
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;

                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {

                    eventListener.onLineSummonClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.galrato.module.service.ui.rpa.ParkingAssistActivity.ParkingAssistClickHandler eventListener = mEventListener;
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;

                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {

                    eventListener.onRemoteInClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.galrato.module.service.ui.rpa.ParkingAssistActivity.ParkingAssistClickHandler eventListener = mEventListener;
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;

                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {

                    eventListener.onRemoteOutClick(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * Starts with every bit set, so bindings count as pending even before the constructor narrows
     * the flags to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventListener
        flag 1 (0x2L): null
    flag mapping end*/
}
