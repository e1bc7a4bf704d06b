/*
 * Binds the air-conditioning control screen's views to an AcControlActivity and an
 * AcControlViewModel. The constructor maps the layout's views into a 24-slot array, creates nine
 * click listeners and marks everything dirty. Setters, and changes in five observed LiveData
 * values, OR bits into dirtyFlags and request a rebind. executeBindings takes a snapshot of those
 * bits, re-reads only the view-model values whose bits are set, re-registers their observers and
 * writes the resulting strings into TextViews. Clicks come back through handleCallback, which
 * dispatches by listener id to whichever activity or view model is held at that moment.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.basemodule.utils.CommonUtil;
import com.galrato.basemodule.utils.ScheduleFormatUtils;
import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.activity.ac.AcControlActivity;
import com.belsaren.tab.carlibrary.model.AcControlViewModel;

import callback.ClickListener;

public class ActivityToursAirBindingImpl extends ActivityToursAirBinding implements ClickListener.ClickHandler {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludedLayouts = null;

        // Views that have an id but no binding expression; each value is the view's slot in the
        // bindings array, after slot 0 for the root and slots 1 to 13 for the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_top, 14);
        sViewsWithIds.put(R.id.bg_bottom, 15);
        sViewsWithIds.put(R.id.iv_air_anim, 16);
        sViewsWithIds.put(R.id.guideline2, 17);
        sViewsWithIds.put(R.id.cl_set_temp, 18);
        sViewsWithIds.put(R.id.iv_temp_minus, 19);
        sViewsWithIds.put(R.id.iv_temp_add, 20);
        sViewsWithIds.put(R.id.ll_temp, 21);
        sViewsWithIds.put(R.id.tv_title, 22);
        sViewsWithIds.put(R.id.guideline, 23);
    }

    /**
     * Pending-update bits: 0x1 to 0x10 are the five LiveData values in registration order, 0x20
     * the activity, 0x40 the view model and 0x80 a full invalidation; higher bits are only ever
     * set on executeBindings' local copy. Starting at -1 marks everything pending until the
     * constructor's invalidateAll replaces it with 0x80.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    /**
     * Each listener forwards to handleCallback with the id given in the constructor, so what a
     * click does depends only on that id, not on the field name.
     */
    @Nullable
    private final android.view.View.OnClickListener callbackTempMinus;
    @Nullable
    private final android.view.View.OnClickListener callbackTempAdd;
    @Nullable
    private final android.view.View.OnClickListener callbackWorkingControl;
    @Nullable
    private final android.view.View.OnClickListener callbackFrontDefrost;
    @Nullable
    private final android.view.View.OnClickListener callbackBackToggle;
    @Nullable
    private final android.view.View.OnClickListener callbackDisinfection;
    @Nullable
    private final android.view.View.OnClickListener callbackModeToggle;
    @Nullable
    private final android.view.View.OnClickListener callbackCloseAc;
    @Nullable
    private final android.view.View.OnClickListener callbackTimerToggle;

    public ActivityToursAirBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the total slot count: index 0 is the root scroll view, 1 to 13 the bound views and
        // 14 to 23 the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludedLayouts, sViewsWithIds));
    }

    private ActivityToursAirBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 tells the base class how many LiveData observer slots to keep, matching
        // registration ids 0 to 4 in executeBindings and the cases in onFieldChange. Arguments
        // must follow the superclass constructor's parameter order, so each index here decides
        // which view lands in which field.
        super(bindingComponent, root, 5
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (androidx.constraintlayout.widget.Guideline) bindings[23]
                , (com.google.android.material.internal.BaselineLayout) bindings[17]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[22]
        );
        // Clears the tag each bound view carried from the layout; setRootTag below links the root
        // view back to this binding.
        this.tempIcon.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.tempLabel.setTag(null);
        this.tempValue.setTag(null);
        this.modeLabel.setTag(null);
        this.modeValue.setTag(null);
        this.windLabel.setTag(null);
        this.windValue.setTag(null);
        this.timerLabel.setTag(null);
        this.timerValue.setTag(null);
        this.leftPanel.setTag(null);
        this.rightPanel.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        callbackTempMinus = new ClickListener(this, 8);
        callbackTempAdd = new ClickListener(this, 4);
        callbackWorkingControl = new ClickListener(this, 9);
        callbackFrontDefrost = new ClickListener(this, 5);
        callbackBackToggle = new ClickListener(this, 1);
        callbackDisinfection = new ClickListener(this, 6);
        callbackModeToggle = new ClickListener(this, 2);
        callbackCloseAc = new ClickListener(this, 7);
        callbackTimerToggle = new ClickListener(this, 3);

        // Sets only the 0x80 bit, so the first executeBindings reads every value and attaches all
        // listeners.
        invalidateAll();
    }

    @Override
    public void setAcControlActivity(@Nullable AcControlActivity Activity) {
        this.mAcControlActivity = Activity;
        synchronized (this) {
            // No block in executeBindings tests 0x20 on its own. Click handlers read
            // mAcControlActivity when they fire, so a new activity needs no view update.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setAcControlViewModel(@Nullable AcControlViewModel ViewModel) {
        this.mAcControlViewModel = ViewModel;
        synchronized (this) {
            // 0x40 is part of every value mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0), so a new view model
            // makes the next pass re-read and re-register all five LiveData fields from it.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including 0x20, which executeBindings clears without acting
        // on.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x80 is in every mask executeBindings tests, so any earlier
            // bits are covered anyway.
            dirtyFlags = 0x80L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, so case 0 is
        // hasActiveTask, 1 windLevel, 2 temperature, 3 controlStatus and 4 temperatureText; any
        // other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeLiveBoolean((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeLiveIntFirst((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeLiveIntSecond((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3:
                return onChangeLiveIntThird((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4:
                return onChangeLiveString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLiveBoolean(androidx.lifecycle.MutableLiveData<Boolean> LiveBoolean, int fieldId) {
        // Only a whole-object change marks the bit; returning true tells the base class to
        // schedule a rebind. The four handlers below follow the same pattern with bits 0x2, 0x4,
        // 0x8 and 0x10.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLiveIntFirst(androidx.lifecycle.MutableLiveData<Integer> LiveIntFirst, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLiveIntSecond(androidx.lifecycle.MutableLiveData<Integer> LiveIntSecond, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLiveIntThird(androidx.lifecycle.MutableLiveData<Integer> LiveIntegerThird, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLiveString(androidx.lifecycle.MutableLiveData<String> LiveString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any variable id other than activity and viewModel returns false and changes nothing.
        if (BR.activity == variableId) {
            setAcControlActivity((com.belsaren.tab.carlibrary.activity.ac.AcControlActivity) variable);
        } else if (BR.viewModel == variableId) {
            setAcControlViewModel((com.belsaren.tab.carlibrary.model.AcControlViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock: a change that arrives while views are being updated
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so every block below works on the same view model even if the setter runs
        // meanwhile.
        AcControlViewModel viewModel = mAcControlViewModel;
        String temperatureTextValue = null;
        String timerValueText = null;
        String modeValueText = null;
        String timerLabelText = null;
        String tempLabelText = null;
        String windLabelText = null;
        String modeLabelText = null;
        String tempValueText = null;

        // With only 0x20 set, all value reads are skipped and no setText block runs either, since
        // each of those needs a bit from this mask.
        if ((dirtyFlags & 0xdfL) != 0) {
            // 0xc1 covers a full invalidation, a new view model or a hasActiveTask change.
            // Example: after setAcControlViewModel the snapshot holds 0x40, and 0x40 & 0xc1 is
            // nonzero, so this block runs.
            long hasActiveTaskDirty = dirtyFlags & 0xc1L;
            if (hasActiveTaskDirty != 0) {
                // read viewModel.hasActiveTask
                LiveData<Boolean> hasActiveTask = (viewModel != null) ? viewModel.hasActiveTask : null;
                // Registering a null LiveData drops any observer left on slot 0 by an earlier view
                // model; a non-null one starts being observed.
                updateLiveDataRegistration(0, hasActiveTask);
                // safeUnbox turns a null value into false. Example: with no view model,
                // hasActiveTask is null, the value is false and timerValue gets
                // main_charge_reserve_close_state.
                boolean hasActiveTaskValue = ViewDataBinding.safeUnbox(hasActiveTask != null ? hasActiveTask.getValue() : null);
                if (hasActiveTaskDirty != 0) {
                    dirtyFlags |= hasActiveTaskValue ? 0x2000L : 0x1000L;
                }
                timerValueText = this.timerValue.getResources().getString(hasActiveTaskValue
                        ? R.string.main_charge_reserve_start_state : R.string.main_charge_reserve_close_state);
            }

            if ((dirtyFlags & 0xc2L) != 0) {
                // read viewModel.windLevel
                LiveData<Integer> windLevel = (viewModel != null) ? viewModel.windLevel : null;
                updateLiveDataRegistration(1, windLevel);
                // windLevel's integer (0 when null) goes through the duration formatter and is
                // then inserted into the main_vehicle_ac_duration format string that modeValue
                // shows.
                String durationText = ScheduleFormatUtils.getDurationText(
                        ViewDataBinding.safeUnbox(windLevel != null ? windLevel.getValue() : null));
                modeValueText = this.modeValue.getResources().getString(R.string.main_vehicle_ac_duration, durationText);
            }

            if ((dirtyFlags & 0xc4L) != 0) {
                // read viewModel.temperature
                LiveData<Integer> temperature = (viewModel != null) ? viewModel.temperature : null;
                updateLiveDataRegistration(2, temperature);
                // temperature becomes a decimal string, is formatted and ends up in timerLabel; a
                // null value becomes "0" before formatting.
                timerLabelText = CommonUtil.formatValue(Integer.toString(
                        ViewDataBinding.safeUnbox(temperature != null ? temperature.getValue() : null)));
            }

            long controlStatusDirty = dirtyFlags & 0xc8L;
            if (controlStatusDirty != 0) {
                // read viewModel.controlStatus
                LiveData<Integer> controlStatus = (viewModel != null) ? viewModel.controlStatus : null;
                updateLiveDataRegistration(3, controlStatus);
                // Example: a status of 12 makes only disinfectionWorking true, so windLabel shows
                // main_control_working while tempLabel, modeLabel and tempValue keep their
                // main_ac_* labels; any status other than 10, 11, 12 and 18 shows all four normal
                // labels.
                int controlStatusValue = ViewDataBinding.safeUnbox(controlStatus != null ? controlStatus.getValue() : null);
                // each status code shows the "working" text on its own control
                boolean closeWorking = controlStatusValue == 11;
                boolean disinfectionWorking = controlStatusValue == 12;
                boolean controlOpenWorking = controlStatusValue == 10;
                boolean frontDefrostWorking = controlStatusValue == 18;
                if (controlStatusDirty != 0) {
                    dirtyFlags |= closeWorking ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    dirtyFlags |= disinfectionWorking ? 0x20000L : 0x10000L;
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    dirtyFlags |= controlOpenWorking ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    dirtyFlags |= frontDefrostWorking ? 0x800L : 0x400L;
                }
                tempLabelText = this.tempLabel.getResources().getString(closeWorking
                        ? R.string.main_control_working : R.string.main_ac_close);
                windLabelText = this.windLabel.getResources().getString(disinfectionWorking
                        ? R.string.main_control_working : R.string.main_ac_disinfection);
                modeLabelText = this.modeLabel.getResources().getString(controlOpenWorking
                        ? R.string.main_control_working : R.string.main_ac_control_open);
                tempValueText = this.tempValue.getResources().getString(frontDefrostWorking
                        ? R.string.main_control_working : R.string.main_ac_front_defrost);
            }

            if ((dirtyFlags & 0xd0L) != 0) {
                // read viewModel.temperatureText
                LiveData<String> temperatureText = (viewModel != null) ? viewModel.temperatureText : null;
                updateLiveDataRegistration(4, temperatureText);
                // With no view model or no LiveData the value stays null and formatValue receives
                // null.
                if (temperatureText != null) {
                    temperatureTextValue = temperatureText.getValue();
                }
                temperatureTextValue = CommonUtil.formatValue(temperatureTextValue);
            }
        }
        // The listeners are final and never replaced, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x80L) != 0) {
            BindingAdapters.setOnClick(this.tempIcon, callbackBackToggle);
            BindingAdapters.setOnClick(this.tempLabel, callbackWorkingControl);
            // Example: a click on tempValue reaches handleCallback with id 8 from
            // callbackTempMinus and calls requestDisinfectionMode.
            BindingAdapters.setOnClick(this.tempValue, callbackTempMinus);
            BindingAdapters.setOnClick(this.modeLabel, callbackCloseAc);
            BindingAdapters.setOnClick(this.windLabel, callbackDisinfection);
            BindingAdapters.setOnClick(this.leftPanel, callbackFrontDefrost);
            BindingAdapters.setOnClick(this.rightPanel, callbackTempAdd);
            BindingAdapters.setOnClick(this.titleText, callbackTimerToggle);
            BindingAdapters.setOnClick(this.subtitleText, callbackModeToggle);
        }
        // Each setText block uses the same mask as the block that computed its string, so a view
        // is written only when its string was just recomputed.
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.tempLabel, tempLabelText);
            TextViewBindingAdapter.setText(this.tempValue, tempValueText);
            TextViewBindingAdapter.setText(this.modeLabel, modeLabelText);
            TextViewBindingAdapter.setText(this.windLabel, windLabelText);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.modeValue, modeValueText);
        }
        // temperatureText goes to windValue and temperature goes to timerLabel; follow the code,
        // not the view names, when changing this mapping.
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.windValue, temperatureTextValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.timerLabel, timerLabelText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.timerValue, timerValueText);
        }
    }

    @Override
    public final void handleCallback(int sourceId, android.view.View callbackArg_0) {
        // Each case reads the field at click time, so a click before the activity or view model is
        // set does nothing. Ids 2 and 3 act on the view model, the other seven on the activity,
        // and unknown ids fall to default.
        switch (sourceId) {
            case 1: {
                AcControlActivity activity = mAcControlActivity;
                if (activity != null) {
                    activity.goBack();
                }
                break;
            }
            case 2: {
                AcControlViewModel viewModel = mAcControlViewModel;
                if (viewModel != null) {
                    viewModel.setTemperatureToMin();
                }
                break;
            }
            case 3: {
                AcControlViewModel viewModel = mAcControlViewModel;
                if (viewModel != null) {
                    viewModel.setTemperatureToMax();
                }
                break;
            }
            case 4: {
                AcControlActivity activity = mAcControlActivity;
                if (activity != null) {
                    activity.showDuration();
                }
                break;
            }
            case 5: {
                AcControlActivity activity = mAcControlActivity;
                if (activity != null) {
                    activity.openReserveList();
                }
                break;
            }
            case 6: {
                AcControlActivity activity = mAcControlActivity;
                if (activity != null) {
                    activity.verifyPwdThenDisinfect();
                }
                break;
            }
            case 7: {
                AcControlActivity activity = mAcControlActivity;
                if (activity != null) {
                    activity.requestAcOpen();
                }
                break;
            }
            case 8: {
                AcControlActivity activity = mAcControlActivity;
                if (activity != null) {
                    activity.requestDisinfectionMode();
                }
                break;
            }
            case 9: {
                AcControlActivity activity = mAcControlActivity;
                if (activity != null) {
                    activity.requestAcClose();
                }
                break;
            }
            default:
                break;
        }
    }
}
