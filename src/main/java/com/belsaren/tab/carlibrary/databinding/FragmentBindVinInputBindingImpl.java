/*
 * Binds a VIN text view to the `vin` LiveData of a `BindCarViewModel` and keeps the text current
 * as that LiveData changes. Setters and change callbacks set bits in `mDirtyFlags` and ask for a
 * rebind. `executeBindings` later takes those bits, re-reads `viewModel.vin`, re-registers its
 * observer and writes the value into `vinText`. The flag mapping at the end of the class names the
 * three bits.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.model.BindCarViewModel;

public class FragmentBindVinInputBindingImpl extends FragmentBindVinInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The scan image has no binding expression, so it is only given slot 2 of the bindings
        // array, which the private constructor casts to `ImageView`.
        sViewsWithIds.put(R.id.img_scan, 2);
    }

    /**
     * Starting at -1 marks every bit dirty, but the constructor's `invalidateAll` replaces it with
     * 0x4 before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentBindVinInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The array size 3 covers slots 0 (root layout), 1 (vinText) and 2 (scan image).
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private FragmentBindVinInputBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One local field slot is reserved for the single observed LiveData, registered as id 0 in
        // `executeBindings`.
        super(bindingComponent, view, 1
                , (ConstraintLayout) bindings[0], (TextView) bindings[1], (ImageView) bindings[2]);
        this.rootLayout.setTag(null);
        this.vinText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Only a whole-object change (`BR._all`) sets flag 0x1; returning true lets the base class
     * schedule a rebind, and any other field id is ignored.
     */
    private boolean onChangeViewModelData(MutableLiveData<String> viewModelData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving while views are
        // updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> viewModelData = null;
        java.lang.String viewModelDataGetValue = null;
        BindCarViewModel viewModel = mViewModel;

        // Mask 0x7 covers all three bits, so a LiveData change, a new view model or
        // `invalidateAll` each re-read the VIN; for example, `setViewModel` on a clean binding
        // leaves 0x2, and 0x2 & 0x7 = 0x2 is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.vin
                    viewModelData = viewModel.vin;
                }
                // Registration runs even when `viewModelData` is null, so a replaced or cleared
                // view model stops being observed in slot 0.
                updateLiveDataRegistration(0, viewModelData);


                if (viewModelData != null) {
                    // read viewModel.vin.getValue()
                    viewModelDataGetValue = viewModelData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // When the view model or its value is missing, null is handed to the adapter instead
            // of keeping the previous text.
            TextViewBindingAdapter.setText(this.vinText, viewModelDataGetValue);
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
            // Assignment rather than OR-ing means any earlier bits are replaced by the single
            // invalidate bit, which still falls inside the 0x7 mask.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((com.belsaren.tab.carlibrary.model.BindCarViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.carlibrary.model.BindCarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records the new view model; `notifyPropertyChanged` then informs listeners
            // of `BR.viewModel` before the rebind is requested.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the `vin` LiveData slot registered in `executeBindings`; no
                // other id is handled.
                return onChangeViewModelData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.vin
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
