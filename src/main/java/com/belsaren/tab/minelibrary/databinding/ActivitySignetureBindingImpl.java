/*
 * Keeps a signature EditText and a save text view in step with a MineSignetureViewModel and a
 * SignetureActivity.SignetureActionHandler. Setters and LiveData callbacks only OR bits into
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and copies the signature value into the EditText. Typing flows the other way through
 * textWatcher, which writes the text back into the same LiveData. A tap on the save text reaches
 * onViewClick, which calls saveSignature on whichever handler is set at that moment.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.activity.SignetureActivity;
import com.belsaren.tab.minelibrary.model.MineSignetureViewModel;

import listener.PositionClickListener;

public class ActivitySignetureBindingImpl extends ActivitySignetureBinding implements PositionClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Attached by executeBindings, this runs on each text change. The text is written only when
     * both the view model and its signature LiveData are non-null; otherwise the edit is dropped.
     */
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of: viewModel.signature
            String signatureVal = TextViewBindingAdapter.getTextString(signatureInput);
            MineSignetureViewModel viewModel = ActivitySignetureBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> signature = viewModel.signature;
                if (signature != null) {
                    signature.setValue(signatureVal);
                }
            }
        }
    };
    /**
     * The bits are 0x1 for a signature value change, 0x2 for an event listener set, 0x4 for a view
     * model set and 0x8 for full invalidation. The field starts at -1, with all bits set, until
     * the constructor's invalidateAll replaces it with 0x8.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickListener;

    static {
        // Slots 3 and 4 of the five-slot bindings array are found by view id. Slots 1 and 2 are
        // not listed here, and the constructor clears their tags after mapping.
        viewIdMap.put(R.id.ll_title_bar, 3);
        viewIdMap.put(R.id.tv_num, 4);
    }

    public ActivitySignetureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private ActivitySignetureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed field slots. Slot 0 holds viewModel.signature.
        super(bindingComponent, root, 1,
                (android.widget.EditText) bindings[2], (android.view.View) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[1]);
        this.signatureInput.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.saveText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // This sets only 0x8, so the first pass both reads the signature and attaches the watcher
        // and click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A value of the wrong type throws ClassCastException.
        if (BR.eventListener == variableId) {
            setEventListener((SignetureActivity.SignetureActionHandler) variable);
        } else if (BR.activityTheme == variableId) {
            setViewModel((MineSignetureViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEventListener(@Nullable SignetureActivity.SignetureActionHandler EventListener) {
        this.eventListener = EventListener;
        synchronized (this) {
            // 0x2 lies outside the 0xd mask, so a new handler causes no view update. onViewClick
            // reads the field at click time instead.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MineSignetureViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activityTheme);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSignatureFieldChange((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onSignatureFieldChange(MutableLiveData<String> viewModelSignature, int fieldId) {
        // Only a BR.dataField change marks the text dirty. Other ids leave the flags unchanged.
        if (fieldId == BR.dataField) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String viewModelSignatureDataField = null;
        // Copying and clearing under the lock means a change made during this pass sets fresh bits
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.belsaren.tab.minelibrary.model.MineSignetureViewModel viewModel = this.viewModel;
        MutableLiveData<String> viewModelSignature = null;

        // 0xd is 0x1 | 0x4 | 0x8. After setViewModel alone the flags are 0x4, and 0x4 & 0xd is 4,
        // so the signature is reread. After setEventListener alone they are 0x2, and this block is
        // skipped.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                viewModelSignature = viewModel.signature;
            }

            // This is called even with null, so a former LiveData stops being observed when the
            // view model is cleared or replaced.
            updateLiveDataRegistration(0, viewModelSignature);

            if (viewModelSignature != null) {
                viewModelSignatureDataField = viewModelSignature.getValue();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signatureInput, viewModelSignatureDataField);
        }
        // These are attached only on a full invalidation, not on each value change.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.signatureInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, textWatcher);
            BindingAdapters.setDebouncedOnClick(this.saveText, this.clickListener);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg1) {
        com.belsaren.tab.minelibrary.activity.SignetureActivity.SignetureActionHandler eventListener = this.eventListener;
        // With no handler set, the click does nothing. sourceId is ignored.
        if (eventListener != null) {
            eventListener.saveSignature();
        }
    }
}
