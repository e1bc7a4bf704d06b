/*
 * Concrete binding for activity_my_bind: it maps the views and shows the view model's VIN and
 * certificate LiveData values in tvCurVin and tvCurCertificate. It also forwards five debounced
 * clicks to the listener. Changes arrive three ways: setListener, setViewModel, and LiveData
 * observers reporting through onFieldChange. Each ORs a bit into mDirtyFlags under
 * synchronized(this) and asks for a rebind. executeBindings takes and clears the bits atomically,
 * then uses masks to redo only the affected work: re-registering and reading a LiveData, setting
 * text, or attaching click handlers.
 */
package com.galrato.module.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.bind.MyBindActivity;
import com.galrato.module.mine.viewmodel.MyBindViewModel;

import callback.ClickCallback;

public class ActivityMyBindBindingImpl extends ActivityMyBindBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Id-mapped views take slots 8 to 15; slot 0 is the root and slots 1 to 7 hold the views
        // located by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.cl_items, 10);
        sViewsWithIds.put(R.id.iv_vin_forward, 11);
        sViewsWithIds.put(R.id.iv_vin_line, 12);
        sViewsWithIds.put(R.id.iv_certificate_forward, 13);
        sViewsWithIds.put(R.id.iv_certificate_line, 14);
        sViewsWithIds.put(R.id.tv_hint, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback4;
    @Nullable
    private final android.view.View.OnClickListener callback2;
    @Nullable
    private final android.view.View.OnClickListener callback5;
    @Nullable
    private final android.view.View.OnClickListener callback3;
    @Nullable
    private final android.view.View.OnClickListener callback1;

    public ActivityMyBindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the bindings array size, covering indices 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityMyBindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observable slots 0 and 1, used for vinInput and certificateInput by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (ImageView) bindings[1]
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[15]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find the seven tagged views and the root.
        this.btnBind.setTag(null);
        this.ivBack.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCertificateTitle.setTag(null);
        this.tvCurCertificate.setTag(null);
        this.tvCurVin.setTag(null);
        this.tvPhone.setTag(null);
        this.tvVinTitle.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding on the root view can
        // return it.
        setRootTag(root);
        // listeners
        callback4 = new ClickCallback(this, 4);
        callback2 = new ClickCallback(this, 2);
        callback5 = new ClickCallback(this, 5);
        callback3 = new ClickCallback(this, 3);
        callback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone satisfies every mask in executeBindings (0x1b, 0x19, 0x1a and 0x10),
                // so a full pass re-reads both LiveData values, sets both texts and re-attaches
                // all clicks.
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
        if (DataBindingIds.eventListener == variableId) {
            setListener((MyBindActivity.ClickHandler) variable);
        }
        else if (DataBindingIds.viewModel == variableId) {
                setViewModel((MyBindViewModel) variable);
        }
        else {
            // Unknown variable ids change nothing and return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable MyBindActivity.ClickHandler listener) {
        this.listener = listener;
        synchronized(this) {
            // 0x4 lies outside every mask in executeBindings, so a listener change updates no
            // views; onClick picks up the new listener at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(DataBindingIds.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MyBindViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8 is inside masks 0x19 and 0x1a, so a new view model re-registers observers on
            // both of its LiveData fields and refreshes both texts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(DataBindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for vinInput and 1 for
        // certificateInput; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onViewModelCurVinChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onViewModelCertificateChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelCertificateChange(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCertificate, int fieldId) {
        // A LiveData observer reports its change with the _all field id; returning true tells the
        // library a rebind is needed.
        if (fieldId == DataBindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelCurVinChange(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurVin, int fieldId) {
        if (fieldId == DataBindingIds._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String viewModelCertificateGetValue = null;
        java.lang.String viewModelCurVinGetValue = null;
        com.galrato.module.mine.viewmodel.MyBindViewModel viewModel = this.viewModel;

        // 0x1b combines the vin (0x1), certificate (0x2), view model (0x8) and all (0x10) bits, so
        // this block is skipped when only the listener bit 0x4 is set.
        if ((dirtyFlags & 0x1bL) != 0) {
            // Example: if only certificateInput changed, dirtyFlags is 0x2; 0x2 & 0x19 is 0, so
            // this VIN branch is skipped, while 0x2 & 0x1a is nonzero, so the certificate branch
            // runs.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<String> viewModelCurVin = null;
                if (viewModel != null) {
                    viewModelCurVin = viewModel.vinInput;
                }
                // Moves the slot-0 observer to the current vinInput, so a replaced view model
                // stops driving this binding; with no view model, null is registered and nothing
                // is observed.
                updateLiveDataRegistration(0, viewModelCurVin);
                // Without a view model or LiveData the value stays null, and tvCurVin is then set
                // from null.
                if (viewModelCurVin != null) {
                    // read viewModel.vinInput.getValue()
                    viewModelCurVinGetValue = viewModelCurVin.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<String> viewModelCertificate = null;
                if (viewModel != null) {
                    viewModelCertificate = viewModel.certificateInput;
                }
                // Same as slot 0, but for certificateInput in slot 1.
                updateLiveDataRegistration(1, viewModelCertificate);
                if (viewModelCertificate != null) {
                    // read viewModel.certificateInput.getValue()
                    viewModelCertificateGetValue = viewModelCertificate.getValue();
                }
            }
        }
        // Only the all-bindings bit reattaches click handlers; the callback objects themselves are
        // created once in the constructor.
        if ((dirtyFlags & 0x10L) != 0) {
                    BindingAdapters.setDebouncedOnClick(this.btnBind, callback5);
                    BindingAdapters.setDebouncedOnClick(this.ivBack, callback1);
                    BindingAdapters.setDebouncedOnClick(this.tvCertificateTitle, callback3);
                    BindingAdapters.setDebouncedOnClick(this.tvPhone, callback4);
                    BindingAdapters.setDebouncedOnClick(this.tvVinTitle, callback2);
        }
        // Uses the same mask as the read above, so a text view is written only in passes where its
        // value was just read.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurCertificate, viewModelCertificateGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurVin, viewModelCurVinGetValue);
        }
    }

    // dispatches the clicks of callback1 to callback5 to the listener
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        MyBindActivity.ClickHandler listener = this.listener;
        switch (sourceId) {
            // Source ids come from the ClickCallback constructors; an id outside 1 to 5 matches no
            // case and does nothing.
            case 1:
                if (listener != null) {
                    listener.close();
                }
                break;
            // tvVinTitle, via callback2, calls onReserved2, and tvCertificateTitle, via callback3,
            // calls onReserved1.
            case 2:
                if (listener != null) {
                    listener.onReserved2();
                }
                break;
            case 3:
                if (listener != null) {
                    listener.onReserved1();
                }
                break;
            // tvPhone, via callback4, opens the service dialog through the listener.
            case 4:
                if (listener != null) {
                    listener.showServiceDialog();
                }
                break;
            // btnBind, via callback5, calls onRetry.
            case 5:
                if (listener != null) {
                    listener.onRetry();
                }
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.vinInput
        flag 1 (0x2L): viewModel.certificateInput
        flag 2 (0x4L): listener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): all bindings
    flag mapping end*/
}
