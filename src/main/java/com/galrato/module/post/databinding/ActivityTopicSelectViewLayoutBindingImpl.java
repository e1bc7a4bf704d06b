/*
 * Binds the topic selection layout so that its RecyclerView follows the view model's item list.
 * setViewModel and changes reported by the observed ObservableArrayList set bits in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears the bits under the lock, reads
 * getItems and getAdapter from the model again, registers the list as observed field 0 and passes
 * both values to PostBindingAdapter.bindItems. Every dirty bit leads to this same full pass.
 */
package com.galrato.module.post.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.post.R;
import com.galrato.module.post.BR;
import com.galrato.module.post.ui.adapter.ItemBindingConfig;
import com.galrato.module.post.viewmodel.TopicSelectViewModel;

public class ActivityTopicSelectViewLayoutBindingImpl extends ActivityTopicSelectViewLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 2 to 4. Slot 0 is the root and slot 1 is the RecyclerView, which has no
        // entry here, giving the 5 slots requested below.
        sViewsWithIds.put(R.id.ed_content, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityTopicSelectViewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityTopicSelectViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: only the items list, which is watched at local
        // id 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topicRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit and replaces any others. Because executeBindings
                // tests the 0x7 mask, this still triggers the full list rebind.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.post.viewmodel.TopicSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TopicSelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the model itself as changed, and the OR keeps any pending list-change
            // bit.
            mDirtyFlags |= 0x2L;
        }
        // Observers of BR.viewModel are notified before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the items list registered in executeBindings. Any other id
                // returns false, which means no rebind is needed.
                return onViewModelDataChanged((androidx.databinding.ObservableArrayList<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelDataChanged(androidx.databinding.ObservableArrayList<java.lang.Object> ViewModelData, int fieldId) {
        // Only a change reported under BR._all or BR.items marks the list
        // dirty. Other field ids are ignored and return false.
        if (fieldId == BR._all || fieldId == BR.items) {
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
        synchronized(this) {
            // The flags are copied and reset inside the lock. A change that arrives during the
            // binding pass then sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrato.module.post.viewmodel.TopicSelectViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<java.lang.Object> viewModelData = null;
        ItemBindingConfig viewModelAdapter = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model, both the list and the adapter stay null and are still passed
                // to bindItems, so the list binding receives nulls instead of being skipped.
                if (viewModel != null) {
                    viewModelData = viewModel.getItems();
                    viewModelAdapter = viewModel.getAdapter();
                }
                // Registering field 0 on every pass moves the listener to the current list, and
                // passing null when there is no model stops observing the old list. For example,
                // after a new model with a different items list is set, changes to the old list no
                // longer mark anything dirty.
                updateRegistration(0, viewModelData);
        }
        // Uses the same 0x7 mask as the check above, covering all three bits. A list-only change
        // (0x1) therefore reaches bindItems with both values freshly read.
        if ((dirtyFlags & 0x7L) != 0) {

            com.galrato.module.post.ui.adapter.PostBindingAdapter.bindItems(this.topicRecyclerView, viewModelData, viewModelAdapter);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel's item list
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): full rebind
    */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
