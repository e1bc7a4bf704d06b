/*
 * Wires the track list screen's five clickable views to a TrackListFragment.ToolbarActions
 * listener. It observes no LiveData and binds no data: executeBindings only attaches the five
 * ClickHandler listeners when the full-invalidation bit 0x4 is set, which the constructor's
 * invalidateAll guarantees for the first pass. Each listener reports a source id to
 * _internalCallbackOnClick, which reads mEventListener at click time and calls the matching
 * ToolbarActions method, or nothing when the listener is null. The view model is only stored.
 */
package com.galrato.module.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.module.service.BR;
import com.galrato.module.service.R;

/**
 * Implements ClickCallback so its own ClickHandler instances can report clicks back with their
 * source id.
 */
public class FragmentTrackListBindingImpl extends FragmentTrackListBinding implements callback.ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions take bindings slots 6 to 12; slot 0 is the root and 1
        // to 5 are the clickable views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.cl_tabs, 8);
        sViewsWithIds.put(R.id.tab_layout, 9);
        sViewsWithIds.put(R.id.tv_to_report, 10);
        sViewsWithIds.put(R.id.iv_tab_line, 11);
        sViewsWithIds.put(R.id.view_pager, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Each listener is created once in the constructor; the digit in its name is the source id it
     * reports, which matches a case in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentTrackListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 13 slots, indices 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentTrackListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are passed, so this binding registers no observables, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (com.galrato.library.widget.NoScrollViewPager) bindings[12]
            );
        // Clearing the tags on the tagged views and the root removes the markers mapBindings used;
        // setRootTag then attaches this binding to the root.
        this.ivBack.setTag(null);
        this.ivEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvToDayReport.setTag(null);
        this.tvToMonthReport.setTag(null);
        this.tvToSelfReport.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new callback.ClickHandler(this, 5);
        mCallback3 = new callback.ClickHandler(this, 3);
        mCallback4 = new callback.ClickHandler(this, 4);
        mCallback1 = new callback.ClickHandler(this, 1);
        mCallback2 = new callback.ClickHandler(this, 2);
        // Called last so the listener fields exist before the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit executeBindings tests; 0x1 marks an event listener change.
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
        if (BR.eventListener == variableId) {
            setEventListener((com.galrato.module.service.ui.track.TrackListFragment.ToolbarActions) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.service.viewmodel.TrackListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable com.galrato.module.service.ui.track.TrackListFragment.ToolbarActions EventListener) {
        this.mEventListener = EventListener;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so the rebind this requests changes no
            // views; the listeners pick up the new mEventListener on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.service.viewmodel.TrackListViewModel ViewModel) {
        // Only stores the reference: no dirty bit, no notifyPropertyChanged and no rebind, so
        // setting it changes nothing on screen.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so bits set during this pass stay for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Mapping of views to source ids: ivBack 1, ivEdit 2, tvToDayReport 3, tvToMonthReport
            // 4, tvToSelfReport 5.
            com.galrato.basemodule.ui.view.BindingAdapters.setOnClick(this.ivBack, mCallback1);
            com.galrato.basemodule.ui.view.BindingAdapters.setOnClick(this.ivEdit, mCallback2);
            com.galrato.basemodule.ui.view.BindingAdapters.setOnClick(this.tvToDayReport, mCallback3);
            com.galrato.basemodule.ui.view.BindingAdapters.setOnClick(this.tvToMonthReport, mCallback4);
            com.galrato.basemodule.ui.view.BindingAdapters.setOnClick(this.tvToSelfReport, mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventListener != null
        boolean eventListenerJavaLangObjectNull = false;
        // eventListener
        com.galrato.module.service.ui.track.TrackListFragment.ToolbarActions eventListener = null;



        // The listener is copied to a local before the null test so the test and the call see the
        // same object; a null listener drops the click.
        switch(sourceId) {
            // Source 5 is tvToSelfReport.
            case 5: {
                // eventListener
                eventListener = mEventListener;
                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    eventListener.onSelfDateClick(callbackArg_0);
                }
                break;
            }
            // Source 3 is tvToDayReport, which calls onDateClick.
            case 3: {
                // eventListener
                eventListener = mEventListener;
                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    eventListener.onDateClick(callbackArg_0);
                }
                break;
            }
            // Source 4 is tvToMonthReport, which calls onReportClick.
            case 4: {
                // eventListener
                eventListener = mEventListener;
                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    eventListener.onReportClick(callbackArg_0);
                }
                break;
            }
            // Source 1 is ivBack.
            case 1: {
                // eventListener
                eventListener = mEventListener;
                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    eventListener.onBackClick(callbackArg_0);
                }
                break;
            }
            // Source 2 is ivEdit, which calls onMoreClick.
            case 2: {
                // eventListener
                eventListener = mEventListener;
                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    eventListener.onMoreClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
