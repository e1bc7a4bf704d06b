/*
 * Binds the search-result header layout to a MapViewModel and a MapFragment.MapActions listener:
 * the hint text follows the view model's selectedType LiveData, and the close icon calls the
 * listener's restoreSheets. Setters and LiveData changes only OR bits into mDirtyFlags and request
 * a rebind; executeBindings later swaps the flags out under the lock and updates just the views
 * whose bits are set. Bits: 0x1 selectedType changed, 0x2 listener set, 0x4 view model set, 0x8
 * full invalidate.
 */
package com.galrato.module.map.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.map.BR;
import com.galrato.module.map.R;
import com.galrato.module.map.ui.MapFragment;
import com.galrato.module.map.viewmodel.MapViewModel;

import callback.ClickCallback;

public class LayoutSearchFindBindingImpl extends LayoutSearchFindBinding implements ClickCallback.ClickCallbackListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Index 3 and 4 are the slots in the bindings array that mapBindings fills for these two
        // id-only views; indices 0 to 2 are the root and the two views found through binding tags.
        sViewsWithIds.put(R.id.iv_find_pull, 3);
        sViewsWithIds.put(R.id.recycler_view_find, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback0;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x8 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    public LayoutSearchFindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the bindings array size: root, nearbyText, closeIcon, iv_find_pull and the
        // recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));

    }

    private LayoutSearchFindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class this binding observes one local field, slot 0, which is the
        // selectedType LiveData registered in executeBindings.
        super(bindingComponent, root, 1,
              (ImageView) bindings[2], (ImageView) bindings[3], (RecyclerView) bindings[4], (TextView) bindings[1]
        );
        // Clearing the binding tags keeps them from being mistaken for unbound layout views once
        // the views are mapped.
        this.closeIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nearbyText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new ClickCallback(this, 1);
        invalidateAll();
    }

    /**
     * Returns true only for a whole-object or FIND_TYPE change, marking bit 0x1 so the next
     * executeBindings re-reads the value and hint; other field ids are ignored and trigger no
     * rebind.
     */
    private boolean onChangeViewModelFindType(MutableLiveData<Integer> ViewModelFindType, int fieldId) {
        if (fieldId != BR._all && fieldId != BR.FIND_TYPE) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        MapFragment.MapActions listener = this.listener;
        boolean ListenerJavaLangObjectNull = false;

        // 1 if listener variable is not null
        ListenerJavaLangObjectNull = (listener != null);
        if (ListenerJavaLangObjectNull) {

            listener.restoreSheets();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int findType = 0;
        String viewModelFindTypeJavaLangStringNearbyText = null;

        MapViewModel viewModel = this.viewModel;

        // 0xd is 0x1|0x4|0x8, so the text is recomputed when the LiveData, the view model or a
        // full invalidate changed, but not when only the listener (0x2) changed. Example:
        // setViewModel sets 0x4, and 0x4 & 0xd = 4, so this branch runs.
        if ((dirtyFlags & 0xdL) != 0) {


            // read viewModel.selectedType.getValue()
            MutableLiveData<Integer> viewModelFindType = viewModel != null ? viewModel.selectedType : null;
            // Re-registering on every pass moves the observer to the current LiveData, or drops it
            // when the view model is null.
            updateLiveDataRegistration(0, viewModelFindType);
            // safeUnbox turns a missing view model or null value into 0, so getSearchHint sees 0
            // in that case.
            findType = ViewDataBinding.safeUnbox(viewModelFindType != null ? viewModelFindType.getValue() : null);

            if (viewModel != null) {
                // read viewModel.getSearchHint(findType)
                viewModelFindTypeJavaLangStringNearbyText = viewModel.getSearchHint(findType);
            }
        }
        // The click listener is attached only on a full invalidate, since the callback object
        // never changes and reads the listener itself.
        if ((dirtyFlags & 0x8L) != 0) {

            BindingAdapters.setDebouncedOnClick(this.closeIcon, mCallback0);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null hint, as when there is no view model, is handed straight to the adapter.
            TextViewBindingAdapter.setText(this.nearbyText, viewModelFindTypeJavaLangStringNearbyText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but 0x8 alone is enough because both the text and click
            // branches test for it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setListener(@Nullable MapFragment.MapActions Listener) {
        this.listener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.LISTENER);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MapViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelFindType((MutableLiveData<Integer>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.LISTENER == variableId) {
            setListener((MapFragment.MapActions) variable);
        }
        else if (BR.VIEW_MODEL == variableId) {
            setViewModel((MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
