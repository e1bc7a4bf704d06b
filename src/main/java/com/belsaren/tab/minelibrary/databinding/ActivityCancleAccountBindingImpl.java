/*
 * Keeps the check box in two-way sync with the view model's loading20 LiveData and sends two
 * text-view clicks to the activity handler and the view model. executeBindings reads the dirty
 * bits, re-registers the LiveData observer when the view model or its value changes, and pushes
 * the value into the check box. The inverse listener writes user toggles back into the same
 * LiveData. The click listeners are created once in the constructor and attached only on a full
 * invalidation. Each click reads the current handler or view model when it fires, so replacing
 * either needs no rebind.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.basemodule.ui.view.X5WebView;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.activity.CancleAccountActivity;
import com.belsaren.tab.minelibrary.model.MineCancleAccountViewModel;

import listener.PositionClickListener;

public class ActivityCancleAccountBindingImpl extends ActivityCancleAccountBinding implements PositionClickListener.Listener {

    /**
     * No layouts are included, so mapBindings receives null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the title bar and the web view are found by id, at slots 4 and 5; slots 0 to 3 come
        // from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_title_bar, 4);
        sViewsWithIds.put(R.id.webview, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener checkBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the new checked state first and stores it only when both the view model and
            // its loading20 are non-null; otherwise the toggle is not stored.
            boolean checkBoxAndroidCheckedLoading20 = checkBox.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            MineCancleAccountViewModel viewModel = ActivityCancleAccountBindingImpl.this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.loading20 != null
                boolean viewModelLoading20JavaLangObjectNull = false;
                // viewModel.loading20
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading20 = null;


                viewModelLoading20 = viewModel.loading20;

                viewModelLoading20JavaLangObjectNull = (viewModelLoading20) != (null);
                if (viewModelLoading20JavaLangObjectNull) {




                    // The adapter's setChecked leaves the box alone when its state already
                    // matches, so writing this value back on a later rebind does not loop.
                    viewModelLoading20.setValue(((boolean) (checkBoxAndroidCheckedLoading20)));
                }
            }
        }
    };

    public ActivityCancleAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the check box, the two text views, the title bar and the web view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityCancleAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 gives the loading20 LiveData its observer slot, id 0.
        super(bindingComponent, root, 1
                , (CheckBox) bindings[1]
                , (View) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (X5WebView) bindings[5]
        );
        this.checkBox.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cancelAccountText.setTag(null);
        this.protocolText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        // Called after both callbacks exist, because the first executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial all-ones value with bit 0x8 alone; with the masks in
            // executeBindings, that still reruns every block.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The view model is registered under BR.activityTheme; any other id is rejected with
        // false.
        if (BR.eventListener == variableId) {
            setEventListener((CancleAccountActivity.CancelHandler) variable);
        } else if (BR.activityTheme == variableId) {
            setViewModel((MineCancleAccountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEventListener(@Nullable CancleAccountActivity.CancelHandler EventListener) {
        // Sets bit 0x2, which no mask in executeBindings tests, so no view is updated; the new
        // handler is simply read on the next click.
        this.eventListener = EventListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MineCancleAccountViewModel ViewModel) {
        // Bit 0x4 lies inside mask 0xd, so the next rebind reads loading20 from the new model,
        // moves the observer to it and refreshes the check box.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activityTheme);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the loading20 LiveData, is the only one observed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading20((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoading20(MutableLiveData<Boolean> ViewModelLoading20, int fieldId) {
        // Only the all-fields id marks loading20 dirty.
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the bits under the lock, so bits set by another thread during the
            // rebind are kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelLoading20Value = null;
        boolean viewModelLoading20ValueBoolifyViewModelLoading20ValueTrue = false;
        MineCancleAccountViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading20 = null;

        // 0xd combines bits 0x1 (loading20 value), 0x4 (view model) and 0x8 (full invalidation);
        // for example, a setViewModel call alone gives 0x4 & 0xd = 0x4, which is non-zero, so this
        // block runs.
        if ((dirtyFlags & 0xdL) != 0) {


            if (viewModel != null) {
                // read viewModel.loading20
                viewModelLoading20 = viewModel.loading20;
            }
            // Runs even when the LiveData is null, so a missing or replaced model removes the
            // observer from the old LiveData.
            updateLiveDataRegistration(0, viewModelLoading20);


            if (viewModelLoading20 != null) {
                // read viewModel.loading20.getValue()
                viewModelLoading20Value = viewModelLoading20.getValue();
            }


            // A null model, a null LiveData or a null value all unbox to false, which leaves the
            // box unchecked.
            viewModelLoading20ValueBoolifyViewModelLoading20ValueTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading20Value);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelLoading20ValueBoolifyViewModelLoading20ValueTrue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // No ordinary checked-change listener is set; only the inverse listener is attached,
            // and it writes toggles back to the model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (null), checkBoxandroidCheckedAttrChanged);
            BindingAdapters.setClickListener(this.cancelAccountText, mCallback2);
            BindingAdapters.setClickListener(this.protocolText, mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // eventListener
        CancleAccountActivity.CancelHandler eventListener = this.eventListener;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        MineCancleAccountViewModel viewModel = this.viewModel;
        // eventListener != null
        boolean eventListenerJavaLangObjectNull_1 = false;


        // Each case re-reads its field and skips the call when the field is null, so a click
        // before the handler or model is set does nothing.
        switch (sourceId) {
            case 2: {
                // eventListener
                eventListener = this.eventListener;
                // eventListener != null
                eventListenerJavaLangObjectNull_1 = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull_1) {


                    // Source 2, the cancel-account text.
                    eventListener.onConfirm();
                }
                break;
            }
            case 1: {

                // viewModel
                viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 1, the protocol text.
                    viewModel.openAgreement();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading20
        flag 1 (0x2L): eventListener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
