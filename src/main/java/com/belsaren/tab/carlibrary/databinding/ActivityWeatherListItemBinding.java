/*
 * Base type for one row of the weather forecast list. It holds three view fields from
 * activity_weather_list_item and two bindable variables: a WeatherBean.ForeCast.Cast entry and the
 * WeatherActivity. The inflate and bind overloads end in inflateInternal or bind with
 * R.layout.activity_weather_list_item, using the default component when none is passed.
 * ActivityWeatherListItemBindingImpl implements both setters.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.data.network.model.WeatherBean;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.activity.WeatherActivity;

public abstract class ActivityWeatherListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView curDay;
    @NonNull
    public final TextView date;
    @NonNull
    public final ImageView weatherStateImg;

    /**
     * The subclass reads this entry's dayweather into an unnamed text view. A null entry leaves
     * that text null.
     */
    @Bindable
    public WeatherBean.ForeCast.Cast mForecast;

    /**
     * The layout names this variable "activity". setVariable routes BR.activity here.
     */
    @Bindable
    public WeatherActivity mActivity;

    /**
     * Called from the subclass constructor with views already cast from its bindings array, in the
     * order curDay, date, weatherStateImg.
     */
    public ActivityWeatherListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView curDay, TextView date, ImageView weatherStateImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.curDay = curDay;
        this.date = date;
        this.weatherStateImg = weatherStateImg;
    }

    public abstract void setForecast(@Nullable WeatherBean.ForeCast.Cast forecast);
    @Nullable
    public WeatherBean.ForeCast.Cast getForecast() {
        return mForecast;
    }

    public abstract void setActivity(@Nullable WeatherActivity activity);
    /**
     * Returns whatever setActivity stored. The subclass's executeBindings never reads this value.
     */
    @Nullable
    public WeatherActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityWeatherListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWeatherListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default-component overload. When root is non-null it supplies the row's layout
        // params, and the row is added to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static ActivityWeatherListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.activity_weather_list_item and returns its binding,
        // typed by the explicit type argument.
        return androidx.databinding.ViewDataBinding.<ActivityWeatherListItemBinding>inflateInternal(inflater, R.layout.activity_weather_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated()
    public static ActivityWeatherListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ActivityWeatherListItemBinding>inflateInternal(inflater, R.layout.activity_weather_list_item, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from activity_weather_list_item instead of inflating a new
     * one.
     */
    public static ActivityWeatherListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    public static ActivityWeatherListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityWeatherListItemBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.activity_weather_list_item);
    }
}
