/*
 * Binds the new-version screen's views to a MyVehicleOtaViewModel and a
 * NewVersionFragment.ClickHandler. Each of the view model's eight observed LiveData values owns
 * one dirty bit. A value change or a new variable sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, re-reads only the values whose bits are set,
 * and writes texts, visibilities and progress to the matching views. Button and schedule
 * visibilities come from combining isUpgrading, isScheduled and isInstalling, with extra bits
 * recording which branch each condition took, and clicks on four views return through
 * _internalCallbackOnClick to the current event listener.
 */
package com.galrato.module.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.adapter.ServiceBindingAdapters;
import com.galrato.module.service.viewmodel.MyVehicleOtaViewModel;

import callback.ClickHandler;

/**
 * Implements ClickHandler.ClickCallback so the four ClickHandler instances built in the
 * constructor can route clicks back into this binding.
 */
public class FragmentNewVersionBindingImpl extends FragmentNewVersionBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Views that carry no binding expression but still need a field each get a fixed slot, 14
        // to 19, in the bindings array that mapBindings sizes at 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 14);
        sViewsWithIds.put(R.id.iv_vehicle, 15);
        sViewsWithIds.put(R.id.tv_version_size, 16);
        sViewsWithIds.put(R.id.tv_log_title, 17);
        sViewsWithIds.put(R.id.tv_log_scroll, 18);
        sViewsWithIds.put(R.id.text_install_safety, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 7 of the bindings array; its visibility follows isScheduled.
     */
    @NonNull
    private final android.widget.LinearLayout versionLayout;
    /**
     * Each listener is a ClickHandler tagged with a number that _internalCallbackOnClick switches
     * on; all are created once in the constructor and attached to views only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener subscribeClickListener;
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    @Nullable
    private final android.view.View.OnClickListener cancelSubscribeClickListener;
    @Nullable
    private final android.view.View.OnClickListener versionActionClickListener;

    /**
     * Collects the layout's views into a 20-slot array through mapBindings, then passes it to the
     * private constructor, which picks views out by slot index.
     */
    public FragmentNewVersionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentNewVersionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of LiveData slots this binding observes, matching the cases in
        // onFieldChange and the updateLiveDataRegistration ids 0 to 7; the casts must follow both
        // the slot order from mapBindings and the parameter order of the base constructor.
        super(bindingComponent, root, 8
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ProgressBar) bindings[9]
            );
        // Clears the tags that mapBindings used to find each bound view.
        this.cancelSubscribeButton.setTag(null);
        this.subscribeButton.setTag(null);
        this.versionActionButton.setTag(null);
        this.hintText.setTag(null);
        this.backImage.setTag(null);
        this.scheduleLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.versionLayout = (android.widget.LinearLayout) bindings[7];
        this.versionLayout.setTag(null);
        this.logContentText.setTag(null);
        this.stateText.setTag(null);
        this.stateInfoText.setTag(null);
        this.vehicleTypeText.setTag(null);
        this.versionNameText.setTag(null);
        this.loadProgressBar.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // listeners
        subscribeClickListener = new ClickHandler(this, 3);
        backClickListener = new ClickHandler(this, 1);
        cancelSubscribeClickListener = new ClickHandler(this, 4);
        versionActionClickListener = new ClickHandler(this, 2);
        // Marks everything dirty so the first executeBindings reads every value and attaches the
        // click listeners.
        invalidateAll();
    }

    /**
     * Assigns 0x400 rather than ORing it in; every mask tested in executeBindings includes 0x400,
     * so this one bit makes all sections run, including the one-time click wiring.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a change notification and the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id and returns false for any id this layout does not declare, so the caller
     * can tell the variable was not taken; a value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.eventListener == variableId) {
            setEventListener((com.galrato.module.service.ui.ota.NewVersionFragment.ClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.service.viewmodel.MyVehicleOtaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x100 is in none of the masks executeBindings tests, so a new listener changes no views;
     * clicks still reach it because _internalCallbackOnClick reads mEventListener at click time.
     */
    @Override
    public void setEventListener(@Nullable com.galrato.module.service.ui.ota.NewVersionFragment.ClickHandler EventListener) {
        this.mEventListener = EventListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    /**
     * Bit 0x200 is in every value mask (0x6ff, 0x661, 0x602 and the rest), so a new view model
     * makes every LiveData value be read again and every observer be registered on the new
     * instances.
     */
    @Override
    public void setViewModel(@Nullable com.galrato.module.service.viewmodel.MyVehicleOtaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
     * isUpgrading, 1 newVersionReleaseNote, 2 otaState, 3 scheduledTime, 4 newVersionName, 5
     * isScheduled, 6 isInstalling, 7 vehicleType; an unknown slot returns false and marks nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onInstallingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onUpdateLogChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onNewVersionStateChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onScheduleTimeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onNewVersionNameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onScheduleSuccessChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onInstallFaildRepeatChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onVehicleTypeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each slot handler sets its own bit (slot n sets 1 << n) only for a whole-value change
     * (BR.all) and returns true so a rebind follows; any other fieldId is ignored.
     */
    private boolean onInstallingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Installing, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onUpdateLogChanged(androidx.lifecycle.MutableLiveData<java.lang.String> UpdateLog, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onNewVersionStateChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> NewVersionState, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onScheduleTimeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ScheduleTime, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onNewVersionNameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> NewVersionName, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onScheduleSuccessChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ScheduleSuccess, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onInstallFaildRepeatChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> InstallFaildRepeat, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets 0x80, which only the 0x680 mask reads, so a vehicle type change touches only
     * vehicleTypeText.
     */
    private boolean onVehicleTypeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> VehicleType, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Values are read first, conditions combined next, and views written last, each step gated by
     * the mask of the sources it depends on. Example: a new scheduledTime sets 0x8; only the 0x6ff
     * and 0x608 tests pass, so hintText is the only view set again.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change that arrives during the bind sets
        // fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every section in this pass uses the same view model.
        com.galrato.module.service.viewmodel.MyVehicleOtaViewModel viewModel = mViewModel;
        boolean notInstalling;
        String updateLogValue;
        int newVersionStateValue;
        String stateDescription;
        String stateInfoDescription;
        String scheduleTimeValue;
        String newVersionNameValue;
        MutableLiveData<Boolean> scheduleSuccessLiveData;
        Boolean scheduleSuccessValue;
        boolean scheduleSuccess;
        int versionLayoutVisibility;
        String vehicleTypeValue;

        // 0x6ff covers the eight LiveData bits, the view model and full invalidation, but not the
        // listener bit 0x100.
        if ((dirtyFlags & 0x6ffL) != 0) {
            // 0x661 is what the subscribe and version action buttons depend on: isUpgrading,
            // isScheduled, isInstalling, a new view model or full invalidation.
            if ((dirtyFlags & 0x661L) != 0) {
                MutableLiveData<Boolean> installingLiveData = (viewModel != null) ? viewModel.isUpgrading : null;
                // Observes this LiveData as slot 0, so a later change comes back through
                // onFieldChange.
                updateLiveDataRegistration(0, installingLiveData);

                // read !viewModel.isUpgrading
                notInstalling = !ViewDataBinding.safeUnbox(installingLiveData != null ? installingLiveData.getValue() : null);
                // A null value, LiveData or view model unboxes to false, which makes notInstalling
                // true. The branch is recorded as 0x10000 or 0x8000, and only 0x10000 lets the
                // later isScheduled re-read run.
                if (notInstalling) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            } else {
                notInstalling = false;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                // read viewModel.newVersionReleaseNote
                MutableLiveData<String> updateLogLiveData = (viewModel != null) ? viewModel.newVersionReleaseNote : null;
                updateLiveDataRegistration(1, updateLogLiveData);
                updateLogValue = (updateLogLiveData != null) ? updateLogLiveData.getValue() : null;
            } else {
                updateLogValue = null;
            }
            if ((dirtyFlags & 0x604L) != 0) {
                // read viewModel.otaState
                MutableLiveData<Integer> newVersionStateLiveData = (viewModel != null) ? viewModel.otaState : null;
                updateLiveDataRegistration(2, newVersionStateLiveData);
                // A null otaState unboxes to 0, and that 0 goes to both text lookups and to the
                // progress adapter.
                newVersionStateValue = ViewDataBinding.safeUnbox(newVersionStateLiveData != null ? newVersionStateLiveData.getValue() : null);
                if (viewModel != null) {
                    stateDescription = viewModel.getUpgradeStateText(newVersionStateValue);
                    stateInfoDescription = viewModel.getStateSummary(newVersionStateValue);
                } else {
                    // Without a view model both state texts are null, which clears the two text
                    // views.
                    stateDescription = null;
                    stateInfoDescription = null;
                }
            } else {
                stateDescription = null;
                stateInfoDescription = null;
                newVersionStateValue = 0;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                // read viewModel.scheduledTime
                MutableLiveData<String> scheduleTimeLiveData = (viewModel != null) ? viewModel.scheduledTime : null;
                updateLiveDataRegistration(3, scheduleTimeLiveData);
                scheduleTimeValue = (scheduleTimeLiveData != null) ? scheduleTimeLiveData.getValue() : null;
            } else {
                scheduleTimeValue = null;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                // read viewModel.newVersionName
                MutableLiveData<String> newVersionNameLiveData = (viewModel != null) ? viewModel.newVersionName : null;
                updateLiveDataRegistration(4, newVersionNameLiveData);
                newVersionNameValue = (newVersionNameLiveData != null) ? newVersionNameLiveData.getValue() : null;
            } else {
                newVersionNameValue = null;
            }
            // 0x660 is isScheduled, isInstalling, view model or full invalidation; both the
            // version layout and the schedule row depend on isScheduled.
            if ((dirtyFlags & 0x660L) != 0) {
                // read viewModel.isScheduled
                scheduleSuccessLiveData = (viewModel != null) ? viewModel.isScheduled : null;
                updateLiveDataRegistration(5, scheduleSuccessLiveData);
                scheduleSuccessValue = (scheduleSuccessLiveData != null) ? scheduleSuccessLiveData.getValue() : null;
                scheduleSuccess = ViewDataBinding.safeUnbox(scheduleSuccessValue);
                // These recorded bits gate later sections; 0x400000, set when scheduled, is one of
                // the two conditions under which isInstalling is read.
                if((dirtyFlags & 0x620L) != 0) {
                    if(scheduleSuccess) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x660L) != 0) {
                    if(scheduleSuccess) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x620L) != 0) {
                    // read viewModel.isScheduled ? View.GONE : View.VISIBLE
                    versionLayoutVisibility = scheduleSuccess ? View.GONE : View.VISIBLE;
                } else {
                    versionLayoutVisibility = 0;
                }
            } else {
                scheduleSuccessLiveData = null;
                scheduleSuccessValue = null;
                scheduleSuccess = false;
                versionLayoutVisibility = 0;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                // read viewModel.vehicleType
                MutableLiveData<String> vehicleTypeLiveData = (viewModel != null) ? viewModel.vehicleType : null;
                updateLiveDataRegistration(7, vehicleTypeLiveData);
                vehicleTypeValue = (vehicleTypeLiveData != null) ? vehicleTypeLiveData.getValue() : null;
            } else {
                vehicleTypeValue = null;
            }
        } else {
            updateLogValue = null;
            scheduleSuccessLiveData = null;
            scheduleTimeValue = null;
            newVersionNameValue = null;
            stateDescription = null;
            vehicleTypeValue = null;
            stateInfoDescription = null;
            scheduleSuccessValue = null;
            newVersionStateValue = 0;
            notInstalling = false;
            scheduleSuccess = false;
            versionLayoutVisibility = 0;
        }

        // !viewModel.isUpgrading && !viewModel.isScheduled
        boolean canSubscribe;
        // Runs only when notInstalling was true. isScheduled is read again because the 0x660
        // section may have been skipped; for example, when only isUpgrading changed (0x1),
        // scheduleSuccess would otherwise stay at its default false. The earlier value is the
        // fallback when the LiveData is null.
        if ((dirtyFlags & 0x10000L) != 0) {
            if (viewModel != null) {
                scheduleSuccessLiveData = viewModel.isScheduled;
            }
            updateLiveDataRegistration(5, scheduleSuccessLiveData);
            scheduleSuccess = ViewDataBinding.safeUnbox(scheduleSuccessLiveData != null ? scheduleSuccessLiveData.getValue() : scheduleSuccessValue);
            if((dirtyFlags & 0x620L) != 0) {
                if(scheduleSuccess) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x660L) != 0) {
                dirtyFlags |= scheduleSuccess ? 0x400000L : 0x200000L;
            }
            // Subscribing requires that nothing is scheduled yet.
            canSubscribe = !scheduleSuccess;
        } else {
            canSubscribe = false;
        }
        // Yields canSubscribe = notInstalling && !scheduleSuccess. Example: isUpgrading false and
        // isScheduled false give true (0x4000), while isUpgrading true forces false (0x2000)
        // whatever isScheduled holds.
        if ((dirtyFlags & 0x661L) != 0) {
            if (!notInstalling) {
                canSubscribe = false;
            }
            dirtyFlags |= canSubscribe ? 0x4000L : 0x2000L;
        } else {
            canSubscribe = false;
        }

        boolean installFaildRepeat;
        // isInstalling is read only when canSubscribe was true (0x4000) or a schedule exists
        // (0x400000); otherwise it stays false and slot 6 gets no registration on this pass.
        if ((dirtyFlags & 0x404000L) != 0) {
            // read viewModel.isInstalling
            MutableLiveData<Boolean> installFaildRepeatLiveData = (viewModel != null) ? viewModel.isInstalling : null;
            updateLiveDataRegistration(6, installFaildRepeatLiveData);
            installFaildRepeat = ViewDataBinding.safeUnbox(installFaildRepeatLiveData != null ? installFaildRepeatLiveData.getValue() : null);
        } else {
            installFaildRepeat = false;
        }

        int actionButtonsVisibility;
        if ((dirtyFlags & 0x661L) != 0) {
            // Both buttons show only when subscribing is possible and isInstalling is true;
            // otherwise they are INVISIBLE and keep their space. Example: not upgrading, not
            // scheduled, isInstalling true gives VISIBLE.
            boolean showActionButtons = canSubscribe ? installFaildRepeat : false;
            dirtyFlags |= showActionButtons ? 0x1000L : 0x800L;
            actionButtonsVisibility = showActionButtons ? View.VISIBLE : View.INVISIBLE;
        } else {
            actionButtonsVisibility = 0;
        }

        int cancelSubscribeVisibility;
        int scheduleLayoutVisibility;
        if ((dirtyFlags & 0x660L) != 0) {
            // viewModel.isScheduled && viewModel.isInstalling
            if (!scheduleSuccess) {
                installFaildRepeat = false;
            }
            if (installFaildRepeat) {
                    dirtyFlags |= 0x100000L | 0x1000000L;
            }
            else {
                    dirtyFlags |= 0x80000L | 0x800000L;
            }
            // When hidden, the cancel button keeps its space (INVISIBLE) while the schedule row
            // collapses (GONE).
            cancelSubscribeVisibility = installFaildRepeat ? View.VISIBLE : View.INVISIBLE;
            scheduleLayoutVisibility = installFaildRepeat ? View.VISIBLE : View.GONE;
        } else {
            scheduleLayoutVisibility = 0;
            cancelSubscribeVisibility = 0;
        }

        // Only full invalidation attaches the listeners; they are final, so after the first pass
        // they never need attaching again.
        if ((dirtyFlags & 0x400L) != 0) {
            BindingAdapters.setOnClick(this.cancelSubscribeButton, cancelSubscribeClickListener);
            BindingAdapters.setOnClick(this.subscribeButton, subscribeClickListener);
            BindingAdapters.setOnClick(this.versionActionButton, versionActionClickListener);
            BindingAdapters.setOnClick(this.backImage, backClickListener);
        }
        // Each write below uses the same mask as the values it consumes, so a view is touched only
        // when one of its sources changed.
        if ((dirtyFlags & 0x660L) != 0) {
            this.cancelSubscribeButton.setVisibility(cancelSubscribeVisibility);
            this.scheduleLayout.setVisibility(scheduleLayoutVisibility);
        }
        if ((dirtyFlags & 0x661L) != 0) {
            this.subscribeButton.setVisibility(actionButtonsVisibility);
            this.versionActionButton.setVisibility(actionButtonsVisibility);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, scheduleTimeValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            this.versionLayout.setVisibility(versionLayoutVisibility);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.logContentText, updateLogValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateText, stateDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateInfoText, stateInfoDescription);
            // setOtaProgress receives the raw otaState number, 0 when it is unset.
            ServiceBindingAdapters.setOtaProgress(this.loadProgressBar, newVersionStateValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleTypeText, vehicleTypeValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionNameText, newVersionNameValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each ClickHandler was built with; when no listener is set, the
        // click does nothing.
        switch(sourceId) {
            // 1 comes from backImage and goes to onCancelClick.
            case 1: {
                // localize variables for thread safety
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;
                // eventListener
                com.galrato.module.service.ui.ota.NewVersionFragment.ClickHandler eventListener = mEventListener;

                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {
                    eventListener.onCancelClick(callbackArg_0);
                }
                break;
            }
            // 2 comes from versionActionButton and goes to onConfirmClick.
            case 2: {
                // localize variables for thread safety
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;
                // eventListener
                com.galrato.module.service.ui.ota.NewVersionFragment.ClickHandler eventListener = mEventListener;

                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {
                    eventListener.onConfirmClick(callbackArg_0);
                }
                break;
            }
            // 3 comes from subscribeButton and asks the listener to show the time dialog.
            case 3: {
                // localize variables for thread safety
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;
                // eventListener
                com.galrato.module.service.ui.ota.NewVersionFragment.ClickHandler eventListener = mEventListener;

                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {
                    eventListener.showTimeDialog();
                }
                break;
            }
            // 4 comes from cancelSubscribeButton and goes to startCheck.
            case 4: {
                // localize variables for thread safety
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;
                // eventListener
                com.galrato.module.service.ui.ota.NewVersionFragment.ClickHandler eventListener = mEventListener;

                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {
                    eventListener.startCheck();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isUpgrading
        flag 1 (0x2L): viewModel.newVersionReleaseNote
        flag 2 (0x4L): viewModel.otaState
        flag 3 (0x8L): viewModel.scheduledTime
        flag 4 (0x10L): viewModel.newVersionName
        flag 5 (0x20L): viewModel.isScheduled
        flag 6 (0x40L): viewModel.isInstalling
        flag 7 (0x80L): viewModel.vehicleType
        flag 8 (0x100L): eventListener
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
        flag 11 (0x800L): !installing && !scheduleSuccess && installFaildRepeat == false
        flag 12 (0x1000L): !installing && !scheduleSuccess && installFaildRepeat == true
        flag 13 (0x2000L): !installing && !scheduleSuccess == false
        flag 14 (0x4000L): !installing && !scheduleSuccess == true
        flag 15 (0x8000L): !installing == false
        flag 16 (0x10000L): !installing == true
        flag 17 (0x20000L): scheduleSuccess == false
        flag 18 (0x40000L): scheduleSuccess == true
        flag 19 (0x80000L): scheduleSuccess && installFaildRepeat == false
        flag 20 (0x100000L): scheduleSuccess && installFaildRepeat == true
        flag 21 (0x200000L): scheduleSuccess == false
        flag 22 (0x400000L): scheduleSuccess == true
        flag 23 (0x800000L): scheduleSuccess && installFaildRepeat == false
        flag 24 (0x1000000L): scheduleSuccess && installFaildRepeat == true
    flag mapping end*/
}
