/*
 * Binds the itinerary summary layout to three variables, an activity object, a click handler and a
 * view model, and keeps three text views and three click targets in step with them. Each setter
 * stores its value, sets its own bit in mDirtyFlags and requests a rebind. Watched observables
 * report through onFieldChange, which also sets a bit. executeBindings takes and clears the bits
 * under the lock, re-reads only the sources whose bits are set, re-registers the observables it
 * read and then writes the texts. Clicks return through _internalCallbackOnClick, which reads the
 * current click handler at the moment of the click.
 */
package com.galrato.module.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.module.service.BR;
import com.galrato.module.service.R;

/**
 * Implements the click callback so that the three listeners built in the constructor can pass
 * clicks back to this binding.
 */
public class ActivityItinerarySummarBindingImpl extends ActivityItinerarySummarBinding implements callback.ClickListener.ClickCallback {

    /**
     * There are no included layouts, so mapBindings has nothing of that kind to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id take binding slots 6 to 16. Slots 0 to 5 are the views bound to data
        // or clicks, and they are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.cl_vehicle_container, 7);
        sViewsWithIds.put(R.id.tv_vehicle, 8);
        sViewsWithIds.put(R.id.tv_driver, 9);
        sViewsWithIds.put(R.id.tv_driver_value, 10);
        sViewsWithIds.put(R.id.cl_time_container, 11);
        sViewsWithIds.put(R.id.tv_time, 12);
        sViewsWithIds.put(R.id.ll_stats, 13);
        sViewsWithIds.put(R.id.tv_recent_records, 14);
        sViewsWithIds.put(R.id.refresh_layout, 15);
        sViewsWithIds.put(R.id.recycler_view, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityItinerarySummarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the total number of slots, 0 through 16. mapBindings fills an array of that size,
        // and the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * bindings holds the views found by mapBindings, indexed by slot. Each cast below has to match
     * the type of the view at its index.
     */
    private ActivityItinerarySummarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of watched observable slots. It matches local field ids 0 to 2, which
        // onFieldChange handles.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the bound views and on the root ConstraintLayout. setRootTag then
        // attaches this binding to the root view.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvTimeValue.setTag(null);
        this.tvVehicleValue.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new callback.ClickListener(this, 3);
        mCallback1 = new callback.ClickListener(this, 1);
        mCallback2 = new callback.ClickListener(this, 2);
        // Replaces the all-ones value from the field initializer with the single bit 0x40 and
        // schedules the first pass. 0x40 lies in every mask, so every branch of executeBindings
        // runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so bits already set are dropped. None is lost,
                // because 0x40 is in every mask that executeBindings tests.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the listener bit 0x10, which
            // executeBindings never tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The flag stays true for the three known ids. Any other id changes nothing and returns
        // false. A value of the wrong type for a known id fails at the cast with
        // ClassCastException.
        boolean 变量已经被设置 = true;
        if (BR.itinerarySummarActivity == variableId) {
            setActivity((com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarActivity) variable);
        }
        else if (BR.eventListener == variableId) {
            setListener((com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarActivity.ClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.service.viewmodel.ItinerarySummarViewModel) variable);
        }
        else {
            变量已经被设置 = false;
        }
        return 变量已经被设置;
    }

    @Override
    public void setListener(@Nullable com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarActivity.ClickHandler Listener) {
        // Bit 0x10 is in no mask of executeBindings. The handler is read from mListener when a
        // click happens, so a new handler takes effect on the next click without a rebind.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarActivity Activity) {
        // Bit 0x8 appears only in mask 0x4c, so a new activity re-reads just selectedRange and
        // rewrites only the time text.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.itinerarySummarActivity);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.service.viewmodel.ItinerarySummarViewModel ViewModel) {
        // Example: 0x20 meets 0x61 and 0x62 but not 0x4c. A new view model therefore re-reads
        // totalMileage and total, moves both LiveData registrations, and leaves the time text as
        // it is.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is totalMileage, slot 1 is total and slot 2 is selectedRange, despite the
        // handler names. An unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onLiveTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onLiveTotalChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onTimeRangeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) is recorded; any other field id returns false. Bit 0x1
     * makes executeBindings re-read totalMileage and rewrite mboundView5.
     */
    private boolean onLiveTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTotalLi, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the other handlers. Bit 0x2 makes executeBindings re-read total and rewrite
     * mboundView4.
     */
    private boolean onLiveTotalChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTotal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule again. Bit 0x4 makes executeBindings re-read selectedRange and rewrite
     * tvTimeValue.
     */
    private boolean onTimeRangeChanged(androidx.databinding.ObservableField<java.lang.String> ItinerarySummarActivityTimeRangeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives during the pass
        // then sets fresh bits for a later pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String activityTimeRange = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTotal = null;
        java.lang.String viewModelTotalGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> activitySelectedRange = null;
        // Every read value starts as null. A missing activity or view model, or a null value
        // inside an observable, is therefore passed to setText as null.
        com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarActivity activity = mActivity;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTotalMileage = null;
        java.lang.String viewModelTotalMileageGetValue = null;
        com.galrato.module.service.viewmodel.ItinerarySummarViewModel viewModel = mViewModel;

        // 0x4c = 0x40 | 0x8 | 0x4, that is: invalidate all, a new activity, or a selectedRange
        // change.
        if ((dirtyFlags & 0x4cL) != 0) {

                if (activity != null) {
                    // read activity.selectedRange
                    activitySelectedRange = activity.getSelectedRange();
                }
                // Runs even when activitySelectedRange is null. Slot 2 then points at the current
                // object, or at nothing, so a replaced observable no longer reaches onFieldChange.
                updateRegistration(2, activitySelectedRange);

                if (activitySelectedRange != null) {
                    // read activity.selectedRange.get()
                    activityTimeRange = activitySelectedRange.get();
                }
        }
        // 0x61 = 0x40 | 0x20 | 0x1, that is: invalidate all, a new view model, or a totalMileage
        // change.
        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalMileage
                    viewModelTotalMileage = viewModel.getTotalMileage();
                }
                // Slot 0 is re-pointed at the current totalMileage, even when it is null, so its
                // changes arrive as onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelTotalMileage);

                if (viewModelTotalMileage != null) {
                    // read viewModel.totalMileage.getValue()
                    viewModelTotalMileageGetValue = viewModelTotalMileage.getValue();
                }
        }
        // 0x62 = 0x40 | 0x20 | 0x2, that is: invalidate all, a new view model, or a total change.
        if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.total
                    viewModelTotal = viewModel.getTotal();
                }
                // Slot 1 follows viewModel.total in the same way and is cleared when there is no
                // view model.
                updateLiveDataRegistration(1, viewModelTotal);

                if (viewModelTotal != null) {
                    // read viewModel.total.getValue()
                    viewModelTotalGetValue = viewModelTotal.getValue();
                }
        }
        // The listeners never change after construction, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x40L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivBack, (View.OnClickListener)mCallback1);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.tvTimeValue, (View.OnClickListener)mCallback3);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.tvVehicleValue, (View.OnClickListener)mCallback2);
        }
        // The same mask as the read of total above, so the text is set only when that value was
        // re-read.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTotalGetValue);
        }
        // Uses the same mask as the totalMileage read, so the text is written only in a pass that
        // re-read that value.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTotalMileageGetValue);
        }
        // Uses the same mask as the selectedRange read, so a change in the activity or in its
        // range always rewrites the time text.
        if ((dirtyFlags & 0x4cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeValue, activityTimeRange);
        }
    }

    // sourceId: 1 = ivBack, 2 = tvVehicleValue, 3 = tvTimeValue
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // Read once into a local so every branch sees the same handler. A null handler turns the
        // click into a no-op.
        com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarActivity.ClickHandler eventListener = mListener;

        // A source id other than 1, 2 or 3 matches no case, and nothing happens.
        switch(sourceId) {
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (eventListener) != (null);
                if (listenerJavaLangObjectNull) {

                    eventListener.onBackClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (eventListener) != (null);
                if (listenerJavaLangObjectNull) {

                    eventListener.onGarageClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // listener != null
                listenerJavaLangObjectNull = (eventListener) != (null);
                if (listenerJavaLangObjectNull) {

                    eventListener.onDateClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.totalMileage
        flag 1 (0x2L): viewModel.total
        flag 2 (0x4L): activity.selectedRange
        flag 3 (0x8L): activity
        flag 4 (0x10L): eventListener
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): all (invalidateAll)
    flag mapping end*/
}
