/*
 * Base type for the weather screen's binding. It holds final references to thirteen views of
 * activity_weather and two bindable variables, a WeatherViewModel and the owning WeatherActivity.
 * The static inflate and bind overloads all end in the library's inflateInternal or bind with
 * R.layout.activity_weather, supplying the default binding component when the caller passes none.
 * ActivityWeatherBindingImpl fills these fields and implements the two setters.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.activity.WeatherActivity;
import com.belsaren.tab.carlibrary.model.WeatherViewModel;

public abstract class ActivityWeatherBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final LineChart chartTemp;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imgReturn;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final TextView tvTemp;
    @NonNull
    public final TextView weatherHigh;
    @NonNull
    public final TextView weatherLow;
    @NonNull
    public final TextView weatherState;
    @NonNull
    public final TextView weatherStateLine;

    /**
     * Written only by setViewModel in the subclass. getViewModel returns it as stored, or null
     * until it is set.
     */
    @Bindable
    public WeatherViewModel mViewModel;

    /**
     * The subclass's click callback reads this and calls onBackPressed on it when it is non-null.
     */
    @Bindable
    public WeatherActivity mActivity;

    /**
     * _localFieldCount is how many observable fields the subclass watches. The views arrive
     * already cast from the subclass's bindings array.
     */
    public ActivityWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView, LineChart chartTemp, ImageView imageView, ImageView imgReturn,
            LinearLayout linearLayout, RecyclerView recycler, ConstraintLayout rootLayout,
            TextView tvArea, TextView tvTemp, TextView weatherHigh, TextView weatherLow,
            TextView weatherState, TextView weatherStateLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.chartTemp = chartTemp;
        this.imageView = imageView;
        this.imgReturn = imgReturn;
        this.linearLayout = linearLayout;
        this.recycler = recycler;
        this.rootLayout = rootLayout;
        this.tvArea = tvArea;
        this.tvTemp = tvTemp;
        this.weatherHigh = weatherHigh;
        this.weatherLow = weatherLow;
        this.weatherState = weatherState;
        this.weatherStateLine = weatherStateLine;
    }

    public abstract void setViewModel(@Nullable WeatherViewModel viewModel);
    @Nullable
    public WeatherViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setActivity(@Nullable WeatherActivity activity);
    @Nullable
    public WeatherActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload with the default component, which inflates with a
        // null parent and no attachment.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.activity_weather and returns its binding, typed to
        // this class by the explicit type argument.
        return androidx.databinding.ViewDataBinding.<ActivityWeatherBinding>inflateInternal(inflater, R.layout.activity_weather, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated()
    public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ActivityWeatherBinding>inflateInternal(inflater, R.layout.activity_weather, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from activity_weather instead of inflating a new one, using
     * the default component.
     */
    public static ActivityWeatherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    public static ActivityWeatherBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityWeatherBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.activity_weather);
    }
}
