/*
 * Binds one scheduled reservation row. It formats the DataBean's switch state, weekday set,
 * duration, reservation time and temperature, writes the results to the row's views, and sends
 * clicks on three targets to a ReserveListActivity click handler along with the row's bean.
 * setData and setHandler store their variable, set a dirty bit and request a rebind.
 * executeBindings then takes and clears the bits under the lock and refreshes only what the set
 * bits cover. The three click listeners are built once in the constructor and attached only on the
 * full-invalidation pass (bit 0x4); they read the current bean and handler each time a click
 * arrives.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.basemodule.utils.ScheduleFormatUtils;
import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.activity.ac.ReserveListActivity;

import callback.ClickListener;

public class ItemReserveAcListBindingImpl extends ItemReserveAcListBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by resource id rather than by binding tag go into slots 9 to 13 of the
        // bindings array; slots 0 to 8 hold the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_time_tip, 9);
        sViewsWithIds.put(R.id.tv_temp_duration_tip, 10);
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.tv_temp_tip, 12);
        sViewsWithIds.put(R.id.iv_delete, 13);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ItemReserveAcListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 14-slot array, one slot per located
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemReserveAcListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false. The casts must follow the superclass parameter order, and a
        // view type changed in the layout fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (com.mcxtzhang.swipemenulib.SwipeMenuLayout) bindings[0]
            , (android.widget.Switch) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing each tag frees the view's tag slot once the view has been located.
        this.contentLayout.setTag(null);
        this.deleteButton.setTag(null);
        this.endTime.setTag(null);
        this.label.setTag(null);
        this.swipeLayout.setTag(null);
        this.remark.setTag(null);
        this.price.setTag(null);
        this.startTime.setTag(null);
        this.toggle.setTag(null);
        // Stores this binding on the root so it can later be retrieved from the view.
        setRootTag(root);
        // Source ids: 2 is the toggle, 3 the delete button, 1 the content area.
        mCallback5 = new ClickListener(this, 2);
        mCallback6 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 1);
        // Runs last so the first bind sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Because 0x4 lies inside the 0x5 mask, this one bit
                // drives both the text pass and listener attachment; for example 0x4 & 0x5 = 4, so
                // text is written even before any bean is set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over, including 0x2 from setHandler, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was not accepted.
        if (BR.item == variableId) {
            setData((com.galrato.basemodule.data.network.model.AcTaskBean.DataBean) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.belsaren.tab.carlibrary.activity.ac.ReserveListActivity.ReserveListClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.galrato.basemodule.data.network.model.AcTaskBean.DataBean Data) {
        // The field is assigned before the bit is set, so the rebind that follows reads the new
        // bean.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.belsaren.tab.carlibrary.activity.ac.ReserveListActivity.ReserveListClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No branch in executeBindings tests 0x2 on its own; the handler is read only when a
            // click arrives, so this rebind changes no views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock, so a setter running during the pass
        // marks fresh work instead of having its bit wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean toggleCheckStatus = false;
        java.lang.String dayOfWeek = null;
        int duration = 0;
        java.lang.String reservationTime = null;
        int temperature = 0;
        java.lang.String periodString = null;
        java.lang.String durationString_duration = null;
        java.lang.String periodString_day = null;
        java.lang.String tempString = null;
        java.lang.String durationString = null;
        com.galrato.basemodule.data.network.model.AcTaskBean.DataBean data = mData;

        // 0x5 covers a new bean (0x1) or a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null bean the locals keep false, null and 0, and the formatters below are
                // still called with those values.
                if (data != null) {
                    // read data.switchStatus
                    toggleCheckStatus = data.getSwitchStatus();
                    // read data.dayOfWeek
                    dayOfWeek = data.getDayOfWeek();
                    // read data.duration
                    duration = data.getDuration();
                    // read data.reservationTime
                    reservationTime = data.getReservationTime();
                    // read data.temperature
                    temperature = data.getTemperature();
                }

                periodString = ScheduleFormatUtils.describeWeekSundayFirst(dayOfWeek);
                durationString_duration = ScheduleFormatUtils.getDurationText(duration);
                periodString_day = ScheduleFormatUtils.getDayPeriod(reservationTime);
                // The resources come from the view that shows the text; the temperature int fills
                // the format string.
                tempString = endTime.getResources().getString(R.string.main_ac_reserve_temp_format, temperature);
                // The duration is first turned into text, then inserted into a second format
                // string.
                durationString = price.getResources().getString(R.string.main_ac_reserve_temp_duration_format, durationString_duration);
        }
        // Only a full invalidation reaches here, so setData alone never reattaches the listeners.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setOnClick(this.contentLayout, mCallback4);
            BindingAdapters.setOnClick(this.deleteButton, mCallback6);
            BindingAdapters.setOnClick(this.toggle, mCallback5);
        }
        // Field names differ from content: startTime shows the day period, endTime the
        // temperature, price the duration, label the raw reservation time, and remark the weekday
        // description.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggle, toggleCheckStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTime, periodString_day);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTime, tempString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, durationString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, reservationTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remark, periodString);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // The bean is read when the click arrives, so the handler gets whatever bean is
                // bound at that moment.
                com.galrato.basemodule.data.network.model.AcTaskBean.DataBean data = mData;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                com.belsaren.tab.carlibrary.activity.ac.ReserveListActivity.ReserveListClickHandler handler = mHandler;

                // With no handler set, the click is ignored.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // Only the switch callback passes the clicked view, which lets the handler
                    // read the toggle's new state.
                    handler.onSwitchChanged(callbackArg_0, data);
                }
                break;
            }
            case 3: {
                com.galrato.basemodule.data.network.model.AcTaskBean.DataBean data = mData;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                com.belsaren.tab.carlibrary.activity.ac.ReserveListActivity.ReserveListClickHandler handler = mHandler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onDeleteClick(data);
                }
                break;
            }
            case 1: {
                com.galrato.basemodule.data.network.model.AcTaskBean.DataBean data = mData;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                com.belsaren.tab.carlibrary.activity.ac.ReserveListActivity.ReserveListClickHandler handler = mHandler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onEditClick(data);
                }
                break;
            }
        }
    }
    /**
     * The all-ones initial value is replaced with 0x4 by invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
