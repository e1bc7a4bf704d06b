/*
 * Connects the clear-account views to a ClearAccountViewModel and a ClearAccountActions listener
 * through AndroidX data binding. Setters and the LiveData observer only set bits in mDirtyFlags
 * under the instance lock and ask for a rebind. executeBindings later takes and clears those bits,
 * then updates only the views whose inputs changed. The checkbox writes back through
 * checkedChangeListener, and clicks reach the listener through two CallbackClickListener objects
 * whose ids _internalCallbackOnClick switches on. The private constructor wires views and
 * callbacks before invalidateAll schedules the first pass.
 */
package com.galrato.module.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.settings.BR;
import com.galrato.module.settings.R;
import com.galrato.module.settings.viewmodel.ClearAccountViewModel;

import callback.CallbackClickListener;

/**
 * Binds the clear-account layout. It keeps cbRead and viewModel.inProgress in two-way sync, enables
 * btnClear only while hasRead is true, and sends back and clear clicks to the listener.
 */
public class FragmentClearAccountBindingImpl extends FragmentClearAccountBinding implements CallbackClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray idIndexMap;
    static {
        includedLayouts = null;
        // Views with ids but no binding expressions take slots 4 to 15 of the bindings array.
        // Slots 0 to 3 hold the bound views: the root, ivBack, cbRead and btnClear.
        idIndexMap = new android.util.SparseIntArray();
        idIndexMap.put(R.id.cl_title, 4);
        idIndexMap.put(R.id.tv_title, 5);
        idIndexMap.put(R.id.cl_hint1, 6);
        idIndexMap.put(R.id.tv_hint_1, 7);
        idIndexMap.put(R.id.tv_hint1_1, 8);
        idIndexMap.put(R.id.cl_hint2, 9);
        idIndexMap.put(R.id.tv_hint_2, 10);
        idIndexMap.put(R.id.tv_hint2_1, 11);
        idIndexMap.put(R.id.cl_hint3, 12);
        idIndexMap.put(R.id.tv_hint_3, 13);
        idIndexMap.put(R.id.tv_hint3_1, 14);
        idIndexMap.put(R.id.tv_read, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Writes the checkbox state back into viewModel.inProgress
    private androidx.databinding.InverseBindingListener checkedChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = cbRead.isChecked();
            ClearAccountViewModel viewModel = FragmentClearAccountBindingImpl.this.mViewModel;
            boolean viewModelInt0 = false;
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasRead = null;
            // When viewModel or its inProgress LiveData is null, the new checked state is dropped
            // and stored nowhere.
            if ((viewModel != null)) {
                viewModelInt0 = true;
                viewModelHasRead = viewModel.inProgress;
            }
            if (viewModelInt0) {
                if ((viewModelHasRead != null)) {
                    // setValue notifies the observer registered as local field 0, which sets bit
                    // 0x1. The next pass calls setChecked with the same value, and the adapter
                    // skips it when the box already matches, so the write-back does not loop.
                    viewModelHasRead.setValue(((boolean) checked));
                }
            }
        }
    };

    public FragmentClearAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array: indices 0 to 3 for the bound views plus the 12
        // entries of idIndexMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, idIndexMap));
    }
    private FragmentClearAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields. Only viewModel.inProgress is observed, as field
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.CheckBox) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to find these views by index.
        this.btnClear.setTag(null);
        this.cbRead.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup of that view's binding returns
        // this object.
        setRootTag(root);
        // The second argument is the sourceId that _internalCallbackOnClick switches on: 2 leads
        // to onClearAccountClick and 1 to onCancelClick.
        mCallback2 = new CallbackClickListener(this, 2);
        mCallback1 = new CallbackClickListener(this, 1);
        // Replaces the all-ones initial mDirtyFlags with 0x8. Because 0x8 is inside mask 0xd, the
        // first pass both reads inProgress and attaches the click and checkbox listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops pending bits, but 0x8 alone reaches every
                // branch of executeBindings, so no view is skipped.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 from setListener, until the next
            // executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than listener and viewModel, so the caller can tell the
        // variable does not belong to this layout. A value of the wrong type fails in the cast
        // with ClassCastException.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.galrato.module.settings.ui.account.clear.ClearAccountFragment.ClearAccountActions) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.settings.viewmodel.ClearAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.galrato.module.settings.ui.account.clear.ClearAccountFragment.ClearAccountActions listener) {
        this.mListener = listener;
        synchronized(this) {
            // Bit 0x2 is in no mask of executeBindings. The new listener still takes effect
            // because _internalCallbackOnClick reads mListener on each click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.settings.viewmodel.ClearAccountViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 is in mask 0xd, so the next pass re-reads inProgress from the new view model
            // and moves the LiveData observer to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, registered by updateLiveDataRegistration(0, ...), is the only one. Any
        // other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onHasReadChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onHasReadChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasRead, int fieldId) {
        // Only a change of the LiveData value marks bit 0x1. Returning true asks the framework to
        // schedule executeBindings.
        if (fieldId == BR.value) {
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
        // Reading and zeroing the flags in one locked step means a change arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrato.module.settings.viewmodel.ClearAccountViewModel viewModel = mViewModel;
        boolean viewModelHasReadValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasRead = null;

        // 0xd covers 0x1 (value changed), 0x4 (new view model) and 0x8 (full invalidation).
        // Example: after setViewModel alone the flags are 0x4, and 0x4 & 0xd = 0x4, so this block
        // runs while the 0x8 block below does not.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.inProgress
                    viewModelHasRead = viewModel.inProgress;
                }
                // With no view model this registers null, which removes the observer from any
                // earlier inProgress LiveData.
                updateLiveDataRegistration(0, viewModelHasRead);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.inProgress.getValue())
                viewModelHasReadValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasRead != null ? viewModelHasRead.getValue() : null);
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // safeUnbox turns a missing value into false, so with no view model or no value
            // btnClear is disabled and cbRead unchecked.
            this.btnClear.setEnabled(viewModelHasReadValue);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbRead, viewModelHasReadValue);
        }
        // Runs only after invalidateAll. The callbacks and checkedChangeListener are fixed objects
        // that read mListener and mViewModel when an event fires, so they need no re-attaching.
        if ((dirtyFlags & 0x8L) != 0) {
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.btnClear, mCallback2);
            // The null OnCheckedChangeListener leaves checkedChangeListener as the only hook,
            // called on each checked-state change.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbRead, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedChangeListener);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivBack, mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.galrato.module.settings.ui.account.clear.ClearAccountFragment.ClearAccountActions listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // Source 1 is ivBack. With no listener set, the click is ignored.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onCancelClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.galrato.module.settings.ui.account.clear.ClearAccountFragment.ClearAccountActions listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // Source 2 is btnClear, which only gets clicks while enabled, that is while
                // inProgress holds true.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClearAccountClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.inProgress
        flag 1 (0x2L): listener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
