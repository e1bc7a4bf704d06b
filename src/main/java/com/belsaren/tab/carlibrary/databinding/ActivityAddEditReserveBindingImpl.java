/*
 * Binds the layout's three text views to the view model's temperature, timeText and windLevel
 * LiveData, and routes six clickable views to an event handler. Setters and LiveData callbacks
 * only OR bits into mDirtyFlags under the instance lock and then ask for a rebind. executeBindings
 * later takes and clears those bits and recomputes only the texts whose mask they touch. Each
 * click goes through a ClickListener that carries a fixed id into _internalCallbackOnClick, which
 * reads the current handler at click time. The constructor calls invalidateAll, so the first pass
 * sets every listener and every text.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.galrato.basemodule.utils.CommonUtil;
import com.galrato.basemodule.utils.ScheduleFormatUtils;
import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.model.AddEditReserveViewModel;

import callback.ClickListener;

/**
 * Acts as its own ClickListener.ClickHandler, so each of the six listeners calls back into
 * _internalCallbackOnClick with the id it was built with.
 */
public class ActivityAddEditReserveBindingImpl extends ActivityAddEditReserveBinding implements
        ClickListener.ClickHandler {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots 10 to 20 of the 21-slot bindings array that mapBindings fills.
        // Slots 0 to 9 hold the root and the nine views whose tags the constructor clears with
        // setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.cl_set_temp, 11);
        sViewsWithIds.put(R.id.tempProgress, 12);
        sViewsWithIds.put(R.id.ll_time, 13);
        sViewsWithIds.put(R.id.wheel_am, 14);
        sViewsWithIds.put(R.id.wheel_hour, 15);
        sViewsWithIds.put(R.id.wheel_min, 16);
        sViewsWithIds.put(R.id.cl_option, 17);
        sViewsWithIds.put(R.id.tv_week_forward, 18);
        sViewsWithIds.put(R.id.iv_week_line, 19);
        sViewsWithIds.put(R.id.tv_duration_forward, 20);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Starts nonzero so hasPendingBindings reports work even before the constructor's
     * invalidateAll replaces the value with 0x20.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddEditReserveBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 21 is the size of the bindings array, because the highest slot used is 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ActivityAddEditReserveBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 3 passed up is the number of observed-field slots, matching the LiveData slots 0, 1
        // and 2 used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.Button) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.LinearLayout) bindings[13]
                , (com.galrato.library.widget.CircleTemProgressView) bindings[12]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.TextView) bindings[5]
                , (com.galrato.library.widget.wheelview.view.WheelView) bindings[14]
                , (com.galrato.library.widget.wheelview.view.WheelView) bindings[15]
                , (com.galrato.library.widget.wheelview.view.WheelView) bindings[16]
        );
        this.confirmButton.setTag(null);
        this.backButton.setTag(null);
        this.saveButton.setTag(null);
        this.clearButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.durationText.setTag(null);
        this.temperatureText.setTag(null);
        this.weekText.setTag(null);
        this.durationItem.setTag(null);
        this.weekItem.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickListener(this, 6);
        mCallback4 = new ClickListener(this, 4);
        mCallback1 = new ClickListener(this, 1);
        mCallback5 = new ClickListener(this, 5);
        mCallback3 = new ClickListener(this, 3);
        mCallback2 = new ClickListener(this, 2);
        // Runs last, so the first rebind finds every field and listener in place. Its 0x20 bit
        // makes executeBindings set all listeners and all texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, yet no pending work is lost: 0x20 is part of every mask
            // executeBindings tests (0x37, 0x31, 0x32, 0x34 and 0x20).
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the bits under the same lock that the setters and field callbacks use, so a
            // bit set on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than eventHandler and viewModel, so a caller can tell the
        // variable is not used by this layout.
        if (BR.eventHandler == variableId) {
            setEventHandler((com.belsaren.tab.carlibrary.activity.ac.AddEditReserveActivity.ClickHandler) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.belsaren.tab.carlibrary.model.AddEditReserveViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEventHandler(
            @Nullable com.belsaren.tab.carlibrary.activity.ac.AddEditReserveActivity.ClickHandler EventHandler) {
        // Bit 0x8 is in none of executeBindings' masks, so this rebind redraws nothing. The new
        // handler still takes effect because clicks read mEventHandler when they fire.
        this.mEventHandler = EventHandler;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }

    @Override
    public void setViewModel(
            @Nullable com.belsaren.tab.carlibrary.model.AddEditReserveViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 is in all three text masks. The next pass therefore re-reads temperature,
            // timeText and windLevel from the new model and moves the three LiveData observers
            // onto it. Listeners are left alone because 0x20 is not set.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the slots passed to updateLiveDataRegistration in executeBindings.
        // Returning true marks a change that needs a rebind, and any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onTempChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object,
                        fieldId);
            case 1:
                return onTextChanged(
                        (androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onDurationChanged(
                        (androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Each of these three handlers sets one dirty bit, and only for BR._all, the whole-value
     * change LiveData reports.
     */
    private boolean onTempChanged(
            androidx.lifecycle.MutableLiveData<java.lang.Integer> mViewModelTemperature, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onTextChanged(
            androidx.lifecycle.MutableLiveData<java.lang.String> mViewModelTimeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onDurationChanged(
            androidx.lifecycle.MutableLiveData<java.lang.Integer> mViewModelWindLevel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // dirty bits: 0x1 temperature, 0x2 timeText, 0x4 windLevel, 0x8 eventHandler, 0x10 viewModel, 0x20 all
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a change that arrives while
            // this method runs sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all three texts below come from the same view model
        // reference.
        AddEditReserveViewModel viewModel = mViewModel;
        String viewModelTemperatureText;
        String viewModelTimeTextDescription;
        String viewModelDurationText;

        // 0x37 is the union of the three text masks. When none of their bits is set, all three
        // texts stay null and none of the setText calls below runs.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<Integer> viewModelTemperature = viewModel != null ? viewModel.temperature : null;
                updateLiveDataRegistration(0, viewModelTemperature);
                // A null view model or a null LiveData value unboxes to 0, so the text becomes
                // formatTemperature("0"). A value of 22 becomes formatTemperature("22").
                viewModelTemperatureText = CommonUtil.formatTemperature(Integer.toString(ViewDataBinding.safeUnbox(
                        viewModelTemperature != null ? viewModelTemperature.getValue() : null)));
            } else {
                viewModelTemperatureText = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<String> viewModelTimeText = viewModel != null ? viewModel.timeText : null;
                updateLiveDataRegistration(1, viewModelTimeText);
                // Passes null on to describeWeekSundayFirst when there is no view model or no
                // value.
                viewModelTimeTextDescription = ScheduleFormatUtils.describeWeekSundayFirst(
                        viewModelTimeText != null ? viewModelTimeText.getValue() : null);
            } else {
                viewModelTimeTextDescription = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<Integer> viewModelWindLevel = viewModel != null ? viewModel.windLevel : null;
                updateLiveDataRegistration(2, viewModelWindLevel);
                // The windLevel integer, or 0 when it is absent, is turned into a duration string
                // and then placed into the main_vehicle_ac_duration_format resource string.
                String durationValue = ScheduleFormatUtils.getDurationText(ViewDataBinding.safeUnbox(
                        viewModelWindLevel != null ? viewModelWindLevel.getValue() : null));
                viewModelDurationText = this.durationText.getResources()
                        .getString(R.string.main_vehicle_ac_duration_format, durationValue);
            } else {
                viewModelDurationText = null;
            }
        } else {
            viewModelTemperatureText = null;
            viewModelDurationText = null;
            viewModelTimeTextDescription = null;
        }
        // Only invalidateAll sets 0x20, so the six debounced click listeners are attached on the
        // first pass and again only after a later invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.confirmButton, this.mCallback6);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.backButton, this.mCallback1);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.saveButton, this.mCallback2);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.clearButton, this.mCallback3);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.durationItem, this.mCallback5);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.weekItem, this.mCallback4);
        }
        // Each setText uses the same mask as the value computed above it, so a text left null by
        // an else branch is never written. For example, a windLevel change sets only 0x4, so only
        // durationText is updated.
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, viewModelDurationText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.temperatureText, viewModelTemperatureText);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weekText, viewModelTimeTextDescription);
        }
    }

    /**
     * The sourceId is the id given to the ClickListener, paired in executeBindings: 1 is
     * backButton, 2 saveButton, 3 clearButton, 4 weekItem, 5 durationItem and 6 confirmButton.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // eventHandler
        com.belsaren.tab.carlibrary.activity.ac.AddEditReserveActivity.ClickHandler eventHandler = mEventHandler;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;

        // The handler is read once into a local. When it is null the click is dropped, and an id
        // outside 1 to 6 matches no case and does nothing.
        switch(sourceId) {
            case 6: {
                // eventHandler != null
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.onConfirm();
                }
                break;
            }
            case 4: {
                // eventHandler != null
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.onWeekClick();
                }
                break;
            }
            case 1: {
                // eventHandler != null
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.onBack();
                }
                break;
            }
            case 5: {
                // eventHandler != null
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.onDurationClick();
                }
                break;
            }
            case 3: {
                // eventHandler != null
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.onClear();
                }
                break;
            }
            case 2: {
                // eventHandler != null
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.onSave();
                }
                break;
            }
        }
    }
}
