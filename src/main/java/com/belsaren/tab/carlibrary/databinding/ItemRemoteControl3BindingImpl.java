/*
 * Binds a remote-control row with two fixed controls to the view model's currentControl LiveData.
 * Setters and LiveData changes set bits in mDirtyFlags (0x1 LiveData, 0x2 handler, 0x4 view model,
 * 0x8 full refresh) and request a rebind. executeBindings then takes and clears those bits under
 * the lock. It shows each text pair and each icon's working state by whether the current value
 * equals 8 or 9. Clicks on titleText and subtitleText reach onClick through two ClickListener
 * callbacks, which send 8 or 9 to the handler.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.adapter.CarBindingAdapter;
import com.belsaren.tab.carlibrary.fragment.RemoteControlFragment;
import com.belsaren.tab.carlibrary.model.RemoteControlViewModel;

import callback.ClickListener;

public class ItemRemoteControl3BindingImpl extends ItemRemoteControl3Binding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views get slots 7 to 10 in the bindings array but take no binding expressions, so
        // the constructor passes them on without clearing their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_shade, 7);
        sViewsWithIds.put(R.id.cl_transparent, 8);
        sViewsWithIds.put(R.id.cl_control_unknown1, 9);
        sViewsWithIds.put(R.id.cl_control_unknown2, 10);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public ItemRemoteControl3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indices 0 to 10: the root and six bound views at 0 to 6, and the four
        // id-only views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemRemoteControl3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, slot 0, which holds the
        // currentControl LiveData.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[8]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        // Clearing the tags that mapBindings used to find each view stops those views from being
        // matched again as binding markers.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 come back as callbackId in onClick, which maps them to controls 8 and 9.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Starts with a full refresh so the first executeBindings sets visibility, icons and click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because both masks in executeBindings include it; any bits
                // set before this are dropped.
                mDirtyFlags = 0x8L;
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
        if (BR.handler == variableId) {
            setHandler((RemoteControlFragment.ControlClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((RemoteControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable RemoteControlFragment.ControlClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Only onClick uses the handler, and it reads mHandler at click time, so bit 0x2 is
            // outside the 0xd mask and a new handler does not redraw views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable RemoteControlViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveData(MutableLiveData<Integer> liveData, int fieldId) {
        // LiveData changes arrive as BR._all; returning true makes the base class schedule a
        // rebind, while any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int callbackId, View view) {
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                RemoteControlFragment.ControlClickHandler handler = mHandler;
                if (handler != null) {
                    handler.onControlClick(8);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                RemoteControlFragment.ControlClickHandler handler = mHandler;
                if (handler != null) {
                    handler.onControlClick(9);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RemoteControlViewModel viewModel = mViewModel;
        LiveData<Integer> viewModelCurrentControl = null;
        boolean controlIs8 = false;
        boolean controlIs9 = false;
        int visibleUnless8 = 0;
        int visibleUnless9 = 0;
        int visibleIf8 = 0;
        int visibleIf9 = 0;

        // 0xd means LiveData, view model or full refresh; a handler-only change skips this block.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.currentControl
                viewModelCurrentControl = viewModel.currentControl;
            }
            // Moves the observer in slot 0 to the new LiveData, or removes it when the value is
            // null, so later value changes reach onFieldChange.
            updateLiveDataRegistration(0, viewModelCurrentControl);

            // A null view model or LiveData value unboxes to 0, so neither control matches: both
            // titles show and both value texts stay hidden.
            int currentControl = ViewDataBinding.safeUnbox(viewModelCurrentControl != null ? viewModelCurrentControl.getValue() : null);
            controlIs8 = currentControl == 8;
            controlIs9 = currentControl == 9;

            dirtyFlags |= !controlIs9 ? 0x80L : 0x40L;
            dirtyFlags |= controlIs9 ? 0x800L : 0x400L;
            dirtyFlags |= controlIs8 ? 0x200L : 0x100L;
            dirtyFlags |= !controlIs8 ? 0x20L : 0x10L;

            // Example: a current value of 9 hides subtitleText and shows statusText, while
            // titleText stays visible and valueText stays hidden.
            visibleUnless9 = controlIs9 ? View.GONE : View.VISIBLE;
            visibleIf9 = controlIs9 ? View.VISIBLE : View.GONE;
            visibleIf8 = controlIs8 ? View.VISIBLE : View.GONE;
            visibleUnless8 = controlIs8 ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            CarBindingAdapter.bindControlWorking(leftIcon, controlIs8);
            CarBindingAdapter.bindControlWorking(rightIcon, controlIs9);
            titleText.setVisibility(visibleUnless8);
            subtitleText.setVisibility(visibleUnless9);
            valueText.setVisibility(visibleIf8);
            statusText.setVisibility(visibleIf9);
        }
        // The callbacks are final and set once, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setDebouncedOnClick(this.titleText, mCallback1);
            BindingAdapters.setDebouncedOnClick(this.subtitleText, mCallback2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
