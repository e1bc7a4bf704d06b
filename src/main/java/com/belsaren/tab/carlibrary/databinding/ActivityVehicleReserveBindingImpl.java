/*
 * Binds a VehicleChargeViewModel and a ClickHandler to the vehicle reserve layout: it locates the
 * views, wires three debounced click listeners, and refreshes the reserve button and tip text from
 * two LiveData fields. Setters and LiveData callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits under the lock, then recomputes
 * and writes only the views whose bits are set. Clicks go through ClickListener into onClick,
 * which routes by source id to the handler read at that moment. LiveData changes arrive only once
 * a lifecycle owner has been set on the binding.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.basemodule.utils.ScheduleFormatUtils;
import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;

import callback.ClickListener;

@SuppressWarnings("unchecked")
public class ActivityVehicleReserveBindingImpl extends ActivityVehicleReserveBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout id without a binding expression to its slot in the array built by
     * mapBindings. Slots 1 to 4 are absent because those views are found by their binding tags,
     * which the constructor then clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.cl_content, 7);
        sViewsWithIds.put(R.id.tv_start_title, 8);
        sViewsWithIds.put(R.id.ll_start_time, 9);
        sViewsWithIds.put(R.id.wheel_am, 10);
        sViewsWithIds.put(R.id.wheel_hour, 11);
        sViewsWithIds.put(R.id.wheel_min, 12);
        sViewsWithIds.put(R.id.tv_end_title, 13);
        sViewsWithIds.put(R.id.ll_end_time, 14);
        sViewsWithIds.put(R.id.wheel_am_end, 15);
        sViewsWithIds.put(R.id.wheel_hour_end, 16);
        sViewsWithIds.put(R.id.wheel_min_end, 17);
        sViewsWithIds.put(R.id.tv_week_forward, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each listener carries the source id that onClick switches on: id 1 calls onCloseClick, id 2
     * calls onWeekClick and id 3 calls onConfirmClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityVehicleReserveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 19-slot array, slot 0 for the root and 1 to 18 for the views, so
        // every index used below must agree with both the tags and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityVehicleReserveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (com.galrato.library.widget.wheelview.view.WheelView) bindings[10]
            , (com.galrato.library.widget.wheelview.view.WheelView) bindings[15]
            , (com.galrato.library.widget.wheelview.view.WheelView) bindings[11]
            , (com.galrato.library.widget.wheelview.view.WheelView) bindings[16]
            , (com.galrato.library.widget.wheelview.view.WheelView) bindings[12]
            , (com.galrato.library.widget.wheelview.view.WheelView) bindings[17]
            );
        // Clears the tags mapBindings used to locate the bound views, leaving those tags free for
        // other use.
        this.btnReserve.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTip.setTag(null);
        this.tvAction.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it from
        // there.
        setRootTag(root);
        // listeners
        mCallback4 = new ClickListener(this, 3);
        mCallback3 = new ClickListener(this, 1);
        mCallback5 = new ClickListener(this, 2);
        // Starts with a full refresh, so the first executeBindings sets the click listeners and
        // reads both LiveData values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because 0x10 is part of every mask
                // executeBindings tests, so one full refresh covers any partial bits it
                // overwrites.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x4 from setHandler, until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so a caller can tell the value was
        // ignored.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((com.belsaren.tab.carlibrary.activity.charge.ChargeReserveActivity.ClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.belsaren.tab.carlibrary.model.VehicleChargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.carlibrary.model.VehicleChargeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every mask of executeBindings except the listener one. A new view model
            // therefore refreshes the button and tip and re-registers both LiveData observers: 0x8
            // & 0x19 = 0x8 and 0x8 & 0x1a = 0x8, while 0x8 & 0x10 = 0.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.belsaren.tab.carlibrary.activity.charge.ChargeReserveActivity.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No mask in executeBindings includes 0x4. onClick reads mHandler at click time, so
            // swapping the handler needs only the property-change notice and no view writes.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the reserveOn LiveData and slot 1 the selectedDays LiveData, matching the
        // indices given to updateLiveDataRegistration. These two slots are the local field count
        // of 2 passed to the base constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReserveOn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedDays((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReserveOn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelReserveOn, int fieldId) {
        // LiveData changes arrive as BR._all. Any other field id is not ours and returns false,
        // so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as reserveOn but sets bit 0x2, so only the tip text is recomputed.
     */
    private boolean onChangeViewModelSelectedDays(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSelectedDays, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshotting and clearing under the lock means a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelReserveOnGetColorBtnReserveBtnReserveGetResourcesGetStringBoolean0ViewModelReserveOnGetColorBtnReserveBtnReserveGetResourcesGetStringBoolean1 = 0;
        com.belsaren.tab.carlibrary.model.VehicleChargeViewModel viewModel = mViewModel;
        java.lang.String viewModelSelectedDays = null;
        android.graphics.drawable.Drawable viewModelReserveOnBtnReserveAndroidDrawableBtnGreenSelectorBtnReserveAndroidDrawableBtnBlueSelector = null;
        java.lang.String viewModelReserveOnBtnReserveResourcesGetStringMainChargeReserveCloseMainChargeReserveStart = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSelectedDaysJavaLangStringViewModel = null;
        java.lang.String viewModelSelectedDaysJavaLangStringViewModelGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelReserveOnJavaLangBooleanViewModel = null;
        boolean viewModelReserveOnJavaLangBooleanViewModelSafeUnbox = false;

        // 0x1b is reserveOn, selectedDays, view model or full refresh. A pass holding only 0x4
        // skips every read here.
        if ((dirtyFlags & 0x1bL) != 0) {


                // 0x19 is reserveOn, view model or full refresh. With a null view model a null
                // LiveData is registered in slot 0, which drops any observer left on the previous
                // model's field.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.reserveOn
                        viewModelReserveOnJavaLangBooleanViewModel = viewModel.reserveOn;
                    }
                    // safeUnbox turns a null model, null LiveData or null value into false. The
                    // button then gets main_charge_reserve_start, btn_blue_selector and
                    // dialog_bg_color; true gives the close text, green selector and text_color.
                    updateLiveDataRegistration(0, viewModelReserveOnJavaLangBooleanViewModel);

                    // read viewModel.reserveOn.getValue()
                    viewModelReserveOnJavaLangBooleanViewModelSafeUnbox = ViewDataBinding.safeUnbox(viewModelReserveOnJavaLangBooleanViewModel != null ? viewModelReserveOnJavaLangBooleanViewModel.getValue() : null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelReserveOnJavaLangBooleanViewModelSafeUnbox) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    if(viewModelReserveOnJavaLangBooleanViewModelSafeUnbox) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read viewModel.reserveOn.getValue() ? @color/text_color : @color/dialog_bg_color
                    viewModelReserveOnGetColorBtnReserveBtnReserveGetResourcesGetStringBoolean0ViewModelReserveOnGetColorBtnReserveBtnReserveGetResourcesGetStringBoolean1 = ViewDataBinding.getColorFromResource(btnReserve, viewModelReserveOnJavaLangBooleanViewModelSafeUnbox ? R.color.text_color : R.color.dialog_bg_color);
                    // read viewModel.reserveOn.getValue() ? @string/main_charge_reserve_close : @string/main_charge_reserve_start
                    viewModelReserveOnBtnReserveResourcesGetStringMainChargeReserveCloseMainChargeReserveStart = btnReserve.getResources().getString(viewModelReserveOnJavaLangBooleanViewModelSafeUnbox ? R.string.main_charge_reserve_close : R.string.main_charge_reserve_start);
                    // read viewModel.reserveOn.getValue() ? @drawable/btn_green_selector : @drawable/btn_blue_selector
                    viewModelReserveOnBtnReserveAndroidDrawableBtnGreenSelectorBtnReserveAndroidDrawableBtnBlueSelector = viewModelReserveOnJavaLangBooleanViewModelSafeUnbox ? AppCompatResources.getDrawable(btnReserve.getContext(), R.drawable.btn_green_selector) : AppCompatResources.getDrawable(btnReserve.getContext(), R.drawable.btn_blue_selector);
                }
                // 0x1a is selectedDays, view model or full refresh. When the LiveData is null,
                // getValue is skipped and describeWeekSundayFirst receives null.
                if((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectedDays
                        viewModelSelectedDaysJavaLangStringViewModel = viewModel.selectedDays;
                    }
                    updateLiveDataRegistration(1, viewModelSelectedDaysJavaLangStringViewModel);

                    if (viewModelSelectedDaysJavaLangStringViewModel != null) {
                        // read viewModel.selectedDays.getValue()
                        viewModelSelectedDaysJavaLangStringViewModelGetValue = viewModelSelectedDaysJavaLangStringViewModel.getValue();
                    }

                    // read ScheduleFormatUtils.describeWeekSundayFirst(viewModel.selectedDays.getValue())
                    viewModelSelectedDays = ScheduleFormatUtils.describeWeekSundayFirst(viewModelSelectedDaysJavaLangStringViewModelGetValue);
                }
        }
        // All three button properties are written together from the single boolean computed above,
        // so the text, color and background always agree.
        if ((dirtyFlags & 0x19L) != 0) {

                this.btnReserve.setTextColor(viewModelReserveOnGetColorBtnReserveBtnReserveGetResourcesGetStringBoolean0ViewModelReserveOnGetColorBtnReserveBtnReserveGetResourcesGetStringBoolean1);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnReserve, viewModelReserveOnBtnReserveResourcesGetStringMainChargeReserveCloseMainChargeReserveStart);
                ViewBindingAdapter.setBackground(this.btnReserve, viewModelReserveOnBtnReserveAndroidDrawableBtnGreenSelectorBtnReserveAndroidDrawableBtnBlueSelector);
        }
        // Listeners are set only on a full refresh, which the constructor triggers. The listener
        // objects are fixed at construction and look up the handler only when clicked.
        if ((dirtyFlags & 0x10L) != 0) {

            BindingAdapters.setDebouncedOnClick(this.btnReserve, mCallback4);
            BindingAdapters.setDebouncedOnClick(this.ivClose, mCallback3);
            BindingAdapters.setDebouncedOnClick(this.tvAction, mCallback5);
        }
        // After setViewModel the pass sees 0x8, so this block and the button block run and the
        // listener block does not. After a reserveOn change (0x1) this block is skipped.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTip, viewModelSelectedDays);
        }
    }
    /**
     * Called by each ClickListener with the id it was built with. The handler is read once, and a
     * null handler or an id other than 1 to 3 does nothing.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.belsaren.tab.carlibrary.activity.charge.ChargeReserveActivity.ClickHandler handler = mHandler;



        switch(sourceId) {
            case 1: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onCloseClick();
                }
                break;
            }
            case 2: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onWeekClick();
                }
                break;
            }
            case 3: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onConfirmClick();
                }
                break;
            }
        }
    }
}
