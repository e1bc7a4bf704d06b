/*
 * Concrete binding that shows one ControlItem. The title is bound from the item, and the icon's
 * working state is on when the view model's operationState LiveData holds the item's type. Each
 * setter records its own dirty bit and requests a rebind. operationState is observed as local
 * field 0, so its changes also set a bit, and executeBindings reruns only the adapters whose bits
 * are set. A click on the title goes through a ClickListener into handleClick, which passes the
 * current item's type to the action handler.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.adapter.ControlItem;
import com.belsaren.tab.carlibrary.fragment.BleControlFragment;
import com.belsaren.tab.carlibrary.model.BleControlViewModel;

import callback.ClickListener;

public class ItemBleControlItemBindingImpl extends ItemBleControlItemBinding implements ClickListener.ClickHandler  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no includes and no views mapped by id, so mapBindings fills the three slots
        // only from views the layout marks for binding.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private final View.OnClickListener mClickCallback;

    public ItemBleControlItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBleControlItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ControlItemView, slot 1 the title and slot 2 the icon; the count 1
        // reserves local field 0 for operationState.
        super(bindingComponent, root, 1
            , (com.belsaren.tab.carlibrary.customizes.ControlItemView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.controlItemView.setTag(null);
        this.iconImageView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first full rebind has a callback to attach to the
        // title; source id 1 is the only one made here.
        mClickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 alone means a full rebind, and every mask in executeBindings includes it,
                // so the first pass runs each adapter.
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
        if (BR.adapterItem == variableId) {
            setAdapterItem((ControlItem) variable);
        }
        else if (BR.actionHandler == variableId) {
            setActionHandler((BleControlFragment.ControlClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((BleControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapterItem(@Nullable ControlItem AdapterItem) {
        this.mAdapterItem = AdapterItem;
        synchronized(this) {
            // Bit 1 reruns both the title and the icon, since the icon compares the operation
            // state against the item's type.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapterItem);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable BleControlViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 3 reruns the icon block, which re-reads operationState from the new model and
            // re-registers it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setActionHandler(@Nullable BleControlFragment.ControlClickHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            // Bit 2 is in no executeBindings mask: the handler is read only at click time, so
            // changing it needs no view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.actionHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the operationState LiveData, is observed; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOperationState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOperationState(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelOperationState, int fieldId) {
        // A new LiveData value arrives as BR._all and sets bit 0, which reruns only the icon
        // block.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a bit set while the adapters run stays
        // in the fresh flags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelOperationStateGetValue = null;
        com.belsaren.tab.carlibrary.adapter.ControlItem adapterItem = mAdapterItem;
        com.belsaren.tab.carlibrary.model.BleControlViewModel viewModel = mViewModel;
        int adapterItemTypeInt0 = 0;
        boolean viewModelOperationStateSafe = false;
        MutableLiveData<Integer> viewModelOperationState = null;

        // Mask 0x1b covers bits 0, 1, 3 and 4 (state, item, model, full). A missing item leaves
        // the type at 0, and a missing model leaves the state null.
        if ((dirtyFlags & 0x1bL) != 0) {
            if (adapterItem != null) {
                adapterItemTypeInt0 = adapterItem.getType();
            }
            if (viewModel != null) {
                viewModelOperationState = viewModel.operationState;
            }
            // Called even with null, in which case ViewDataBinding drops the earlier observation,
            // so the LiveData of a replaced model stops triggering rebinds. Updates arrive only
            // while a lifecycle owner is set.
            updateLiveDataRegistration(0, viewModelOperationState);

            // safeUnbox turns a null value into 0, so with no state an item whose type is 0 still
            // counts as working. For example, state 3 against type 3 gives true, while state 3
            // against type 2 gives false.
            if (viewModelOperationState != null) {
                viewModelOperationStateGetValue = viewModelOperationState.getValue();
            }

            // the icon shows the working state when the current operation is this item's type
            viewModelOperationStateSafe = ViewDataBinding.safeUnbox(viewModelOperationStateGetValue) == adapterItemTypeInt0;
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            com.belsaren.tab.carlibrary.adapter.CarBindingAdapter.bindControlWorking(this.iconImageView, viewModelOperationStateSafe);
        }
        // Mask 0x12 covers bits 1 and 4: the title depends only on the item, so state and model
        // changes leave it alone.
        if ((dirtyFlags & 0x12L) != 0) {
            com.belsaren.tab.carlibrary.adapter.CarBindingAdapter.bindItem(this.titleTextView, adapterItem);
        }
        // Bit 4 only: the callback object never changes, so it is attached on full rebinds alone.
        if ((dirtyFlags & 0x10L) != 0) {
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.titleTextView, mClickCallback);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg) {
        // Reads the fields at click time, so the latest item and handler are used; a click before
        // both are set does nothing.
        ControlItem adapterItem = mAdapterItem;
        BleControlFragment.ControlClickHandler actionHandler = mActionHandler;
        if (actionHandler != null && adapterItem != null) {
            actionHandler.onControlItemClick(adapterItem.getType());
        }
    }

    // Dirty flags: bit 0 operation state, bit 1 adapter item, bit 2 action handler, bit 3 view model, bit 4 full rebind.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
