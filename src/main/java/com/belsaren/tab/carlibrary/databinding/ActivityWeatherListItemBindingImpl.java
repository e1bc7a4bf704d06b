/*
 * Row binding for the forecast list. It maps the row layout's five views and writes the forecast
 * entry's dayweather string into the text view in slot 1. setForecast sets 0x1L and requests a
 * rebind, and invalidateAll sets 0x4L. executeBindings consumes the flags under the lock and
 * rewrites the text when either bit is present, using mask 0x5L. setActivity only stores the
 * reference.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.data.network.model.WeatherBean;
import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.activity.WeatherActivity;

public class ActivityWeatherListItemBindingImpl extends ActivityWeatherListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 have no id entry. They become mboundView0, the root LinearLayout, and
        // mboundView1, the text view fed from dayweather.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cur_day, 2);
        sViewsWithIds.put(R.id.date, 3);
        sViewsWithIds.put(R.id.weather_state_img, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityWeatherListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, 0 through 4, matching the highest index 4 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityWeatherListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        // These two views are kept here because the base type only exposes the three views that
        // have ids.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L falls inside the 0x5L mask, so a full invalidate rewrites the text even if
                // the forecast never changed.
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
        if (BR.forecast == variableId) {
            setForecast((WeatherBean.ForeCast.Cast) variable);
        }
        else if (BR.activity == variableId) {
            // The layout's "activity" variable is stored in mActivity.
            setActivity((WeatherActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setForecast(@Nullable WeatherBean.ForeCast.Cast Forecast) {
        this.mForecast = Forecast;
        synchronized(this) {
            // 0x1L is also inside 0x5L, so setting the forecast alone is enough to refresh the
            // text on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.forecast);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable WeatherActivity Activity) {
        // Sets no flag and requests no rebind. Nothing in this class sets bit 0x2L after
        // construction.
        this.mActivity = Activity;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mForecast is read after the lock is released. For example, 0x4 & 0x5 = 0x4, so the text
        // updates, while 0x2 & 0x5 = 0, so it is skipped.
        com.galrato.basemodule.data.network.model.WeatherBean.ForeCast.Cast forecast = mForecast;
        java.lang.String forecastDayweather = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null forecast leaves forecastDayweather null, so the text view receives null
                // and shows empty text.
                if (forecast != null) {
                    // read forecast.dayweather
                    forecastDayweather = forecast.getDayweather();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // TextViewBindingAdapter.setText skips the call when the new text equals the text
            // already shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, forecastDayweather);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): forecast
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
