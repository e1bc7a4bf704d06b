/*
 * Concrete weather-screen binding. It maps the layout's views into the base fields, wires the
 * return image to a debounced click listener, and sends that click to the bound activity's
 * onBackPressed. Its state is one dirty-flag word guarded by this: setActivity sets 0x1L,
 * invalidateAll sets 0x4L, and executeBindings takes and clears the word under the lock and then
 * acts only on 0x4L. setViewModel stores the model without touching the flags, and executeBindings
 * never reads it.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.activity.WeatherActivity;
import com.belsaren.tab.carlibrary.model.WeatherViewModel;

import callback.ClickHandler;

public class ActivityWeatherBindingImpl extends ActivityWeatherBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 have no entry here. The constructor reads slot 0 as rootLayout and slot 1
        // as imgReturn.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.tv_area, 3);
        sViewsWithIds.put(R.id.tv_temp, 4);
        sViewsWithIds.put(R.id.linearLayout, 5);
        sViewsWithIds.put(R.id.weather_high, 6);
        sViewsWithIds.put(R.id.weather_state_line, 7);
        sViewsWithIds.put(R.id.weather_low, 8);
        sViewsWithIds.put(R.id.weather_state, 9);
        sViewsWithIds.put(R.id.cardView, 10);
        sViewsWithIds.put(R.id.recycler, 11);
        sViewsWithIds.put(R.id.chart_temp, 12);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityWeatherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, 0 through 12, where 12 is the highest index listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[10]
            , (com.github.mikephil.charting.charts.LineChart) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // The two views mapped from slots that have no id entry get their tags cleared once
        // mapped, before setRootTag attaches this binding to root.
        this.imgReturn.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // mCallback1 must exist before invalidateAll, because the rebind it schedules passes
        // mCallback1 to setDebouncedOnClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is the only bit executeBindings checks, so a full invalidate rewires the
                // click listener. It does not set the activity bit or the viewModel bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than viewModel or activity returns false, so the caller knows nothing was
        // taken. The casts throw ClassCastException if the value has the wrong type.
        if (BR.viewModel == variableId) {
            setViewModel((WeatherViewModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((WeatherActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WeatherViewModel ViewModel) {
        // Only stores the reference: no flag is set, no property change is sent and no rebind is
        // requested.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setActivity(@Nullable WeatherActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1L makes hasPendingBindings report true. executeBindings does not act on it,
            // because the activity is read at click time instead.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs listeners registered for BR.activity. requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a concurrent setter's flag either lands in
            // this pass or stays set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the word is 0x4, and 0x4 & 0x4 is nonzero, so the listener
        // is set. After only setActivity it is 0x1, and 0x1 & 0x4 is 0, so the existing listener
        // stays.
        if ((dirtyFlags & 0x4L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.imgReturn, mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        @Nullable androidx.activity.ComponentActivity value = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // value is read once, so the null check and the onBackPressed call see the same activity
        // even if setActivity runs in between. sourceId is not consulted.
        activityJavaLangObjectNull = (value) != (null);
        // With no activity bound, the click does nothing.
        if (activityJavaLangObjectNull) {


            value.onBackPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
