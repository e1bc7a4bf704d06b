/*
 * Binds one control row: the title shows the item through bindItem, and the icon shows as working
 * when the view model's currentControl equals the item's type. Dirty bits are 0x1 LiveData, 0x2
 * item, 0x4 handler, 0x8 view model and 0x10 full refresh. Setters and LiveData changes set them,
 * and executeBindings reads and clears them under the lock. A title click reaches onClick through
 * a ClickListener, which passes the item's current type to the handler.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.adapter.CarBindingAdapter;
import com.belsaren.tab.carlibrary.adapter.ControlItem;
import com.belsaren.tab.carlibrary.customizes.ControlItemView;
import com.belsaren.tab.carlibrary.fragment.RemoteControlFragment;
import com.belsaren.tab.carlibrary.model.RemoteControlViewModel;

import callback.ClickListener;

public class ItemRemoteControlItemBindingImpl extends ItemRemoteControlItemBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // All three views take binding expressions, so no id-only views need slots.
        sViewsWithIds = null;
    }
    @Nullable
    private final View.OnClickListener mCallback1;

    public ItemRemoteControlItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root ControlItemView at 0, the title at 1 and the icon at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRemoteControlItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ControlItemView) bindings[0]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.controlItemView.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so this alone redraws the whole
                // row.
                mDirtyFlags = 0x10L;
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
            // Returns false for an unknown variable id so the caller can tell nothing was set.
            if (BR.item == variableId) {
                setItem((ControlItem) variable);
        }
        else if (BR.handler == variableId) {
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
    public void setItem(@Nullable ControlItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable RemoteControlFragment.ControlClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // The handler is read only at click time, so bit 0x4 is outside every mask in
            // executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable RemoteControlViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
        // Only BR._all marks the LiveData dirty, and returning true lets the base class schedule
        // the rebind.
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
        // localize variables for thread safety
        // handler
        RemoteControlFragment.ControlClickHandler handler = mHandler;
        // item
        ControlItem item = mItem;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.type
        int itemType = 0;

        // The click does nothing unless both a handler and an item are set; the type is read at
        // click time, so a later item change is used without a rebind.
        handlerJavaLangObjectNull = (handler) != (null);
        itemJavaLangObjectNull = (item) != (null);
        if (handlerJavaLangObjectNull) {
            if (itemJavaLangObjectNull) {
                itemType = item.getType();

                handler.onControlClick(itemType);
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
        ControlItem item = mItem;
        RemoteControlViewModel viewModel = mViewModel;
        int itemType = 0;
        LiveData<Integer> viewModelCurrentControl = null;
        boolean currentControlIsItemType = false;
        Integer viewModelCurrentControlGetValue = null;

        // 0x1b means LiveData, item, view model or full refresh; a handler-only change skips this.
        if ((dirtyFlags & 0x1bL) != 0) {
                if (item != null) {
                    // read item.type
                    itemType = item.getType();
                }
                if (viewModel != null) {
                    // read viewModel.currentControl
                    viewModelCurrentControl = viewModel.currentControl;
                }
                // Must run on each pass so the observer follows a replaced view model or LiveData
                // and drops it when null.
                updateLiveDataRegistration(0, viewModelCurrentControl);

                if (viewModelCurrentControl != null) {
                    // read viewModel.currentControl.getValue()
                    viewModelCurrentControlGetValue = viewModelCurrentControl.getValue();
                }

                // read viewModel.currentControl.getValue() == item.type
                currentControlIsItemType = ViewDataBinding.safeUnbox(viewModelCurrentControlGetValue) == itemType;
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            CarBindingAdapter.bindControlWorking(this.icon, currentControlIsItemType);
        }
        // 0x12 is item or full refresh; the title text does not depend on the view model.
        if ((dirtyFlags & 0x12L) != 0) {
            CarBindingAdapter.bindItem(this.title, item);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The callback is final, so it is attached once, on the first full refresh.
            BindingAdapters.setDebouncedOnClick(this.title, mCallback1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
