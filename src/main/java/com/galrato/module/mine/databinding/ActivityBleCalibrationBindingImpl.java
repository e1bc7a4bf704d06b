/*
 * Concrete binding for the BLE calibration screen. It maps twelve view slots, observes the view
 * model's step LiveData in local field 0, and tracks pending work in a bit mask: 1 step value, 2
 * event listener, 4 view model, 8 full rebind. Setters and LiveData changes set bits and request a
 * rebind, and executeBindings then takes the mask and clears it. That pass recomputes the step
 * title and description when bit 1, 4 or 8 is set, and attaches the three click callbacks only on
 * a full rebind. Clicks come back through onClick by callback id and go to whichever listener is
 * set at that moment.
 */
package com.galrato.module.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.R;

import callback.ClickCallback;

public class ActivityBleCalibrationBindingImpl extends ActivityBleCalibrationBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * These views carry no binding expressions and are found by resource id, with each value
     * giving the view's slot in the bindings array. Slots 0 to 5 hold the tagged views that do
     * have expressions.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.tv_title, 6);
        viewsWithIds.put(R.id.tv_hint, 7);
        viewsWithIds.put(R.id.iv_vehicle, 8);
        viewsWithIds.put(R.id.iv_area, 9);
        viewsWithIds.put(R.id.iv_phone, 10);
        viewsWithIds.put(R.id.iv_connect, 11);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickListener3;
    @Nullable
    private final View.OnClickListener clickListener1;
    @Nullable
    private final View.OnClickListener clickListener2;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 8.
     */
    private long dirtyFlags = -1;

    public ActivityBleCalibrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 12 covers slots 0 through 11: six tagged views plus the six views
        // found by id above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
    }

    private ActivityBleCalibrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the slot for the step LiveData. In the view slots, 4 is the
        // calibrate button, 5 skip, 1 back, 2 the step text, 3 the hint, and 6 to 11 are the views
        // found by id.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[5]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
        );
        // Clears the binding tags from the tagged views once they have been mapped.
        this.btnCalibrate.setTag(null);
        this.btnSkip.setTag(null);
        this.ivBack.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCalibrateHint.setTag(null);
        this.tvCalibrateStep.setTag(null);
        setRootTag(root);
        // listeners
        clickListener3 = new ClickCallback(this, 3);
        clickListener1 = new ClickCallback(this, 1);
        clickListener2 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is the full-rebind mark, so the 0xd test and the 0x8 test in
            // executeBindings both pass.
            dirtyFlags = 8L;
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
        if (DataBindingIds.eventListener == variableId) {
            setEventListener((com.galrato.module.mine.ui.ble.BleCalibrationActivity.CalibrationClickHandler) variable);
        } else if (DataBindingIds.viewModel == variableId) {
            setViewModel((com.galrato.module.mine.viewmodel.BleCalibrationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEventListener(@Nullable com.galrato.module.mine.ui.ble.BleCalibrationActivity.CalibrationClickHandler EventListener) {
        this.mEventListener = EventListener;
        synchronized (this) {
            // Sets bit 2 only. executeBindings has no branch for this bit, because onClick reads
            // mEventListener afresh on every click.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(DataBindingIds.eventListener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.galrato.module.mine.viewmodel.BleCalibrationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 is included in the 0xd mask, so the next pass re-reads the new model's step
            // LiveData and moves the observer onto it.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(DataBindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the step LiveData, is observed. Any other slot returns false and
        // queues no rebind.
        switch (localFieldId) {
            case 0:
                return onCalibrateStepChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onCalibrateStepChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCalibrateStep, int fieldId) {
        // Bit 1 is set only when the reported field id equals the calibrateStep id. On false, the
        // flags are left untouched and no rebind follows.
        if (fieldId == DataBindingIds.calibrateStep) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Callback id 1 belongs to the back icon and maps to onCancelClick.
            case 1: {
                // eventListener
                com.galrato.module.mine.ui.ble.BleCalibrationActivity.CalibrationClickHandler eventListener = mEventListener;
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;


                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.onCancelClick();
                }
                break;
            }
            // Callback id 2 belongs to the calibrate button and maps to onConfirmClick.
            case 2: {
                // eventListener
                com.galrato.module.mine.ui.ble.BleCalibrationActivity.CalibrationClickHandler eventListener = mEventListener;
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;


                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.onConfirmClick();
                }
                break;
            }
            // Callback id 3 belongs to the skip button and maps to onCloseClick.
            case 3: {
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;
                // eventListener
                com.galrato.module.mine.ui.ble.BleCalibrationActivity.CalibrationClickHandler eventListener = mEventListener;


                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.onCloseClick();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Takes a snapshot of the mask and clears it under the lock. A change made while the
        // bindings run then sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelGetStepDescriptionViewModelCalibrateStep = null;
        int javaLangIntegerUnboxViewModelCalibrateStep1 = -1;
        java.lang.String viewModelGetStepTitleViewModelCalibrateStep = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCalibrateStep = null;
        java.lang.Integer viewModelCalibrateStepJavaLangIntegerUnboxViewModelCalibrateStep = null;
        com.galrato.module.mine.viewmodel.BleCalibrationViewModel viewModel = mViewModel;

        // calibrate step (0x1) or view model (0x4) changed, or full rebind (0x8)
        if ((dirtyFlags & 0xdL) != 0) {

            // With a null view model, the LiveData stays null and the observer slot ends up empty.
            if (viewModel != null) {
                // read viewModel.calibrateStep
                viewModelCalibrateStep = viewModel.step;
            }
            // Moves the slot-0 observer onto the current LiveData, or drops it when that is null,
            // so a model that has been replaced no longer triggers rebinds here.
            updateLiveDataRegistration(0, viewModelCalibrateStep);


            if (viewModelCalibrateStep != null) {
                // read viewModel.calibrateStep.value
                viewModelCalibrateStepJavaLangIntegerUnboxViewModelCalibrateStep = viewModelCalibrateStep.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.calibrateStep.value)
            javaLangIntegerUnboxViewModelCalibrateStep1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCalibrateStepJavaLangIntegerUnboxViewModelCalibrateStep);
            // safeUnbox turns a null step value into 0. For example, a value of 2 sends
            // getStepTitle(2) to tvCalibrateStep and getStepDescription(2) to tvCalibrateHint.
            // With no view model, both texts stay null.
            if (viewModel != null) {
                // read viewModel.getStepDescription(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.calibrateStep.value))
                viewModelGetStepDescriptionViewModelCalibrateStep = viewModel.getStepDescription(javaLangIntegerUnboxViewModelCalibrateStep1);
                // read viewModel.getStepTitle(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.calibrateStep.value))
                viewModelGetStepTitleViewModelCalibrateStep = viewModel.getStepTitle(javaLangIntegerUnboxViewModelCalibrateStep1);
            }
        }
        // The click callbacks never change, so they are attached only on a full rebind: id 2 on
        // calibrate, 3 on skip and 1 on back.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.bindClickListener(this.btnCalibrate, clickListener2);
            BindingAdapters.bindClickListener(this.btnSkip, clickListener3);
            BindingAdapters.bindClickListener(this.ivBack, clickListener1);
        }
        // This uses the same mask as the read block above, so the texts are written exactly when
        // they have been recomputed, and null texts clear the views.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCalibrateHint, viewModelGetStepDescriptionViewModelCalibrateStep);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCalibrateStep, viewModelGetStepTitleViewModelCalibrateStep);
        }
    }
}
