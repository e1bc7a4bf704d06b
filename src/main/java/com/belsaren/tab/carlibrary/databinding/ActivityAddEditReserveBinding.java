/*
 * Data-binding base for the screen that adds or edits an air-conditioning schedule. It exposes the
 * layout's views as final fields, including three wheel views for am/pm, hour and minute and a
 * circular temperature view with its text. Other fields cover the week and duration rows with
 * their forward arrows, plus back, clear, save and confirm controls. It also holds the two layout
 * variables, the screen's click handler and its view model, whose setters a subclass must supply.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the activity_add_edit_reserve layout: the views its screen uses and its variables.
 */
public abstract class ActivityAddEditReserveBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button confirmButton;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clOption;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSetTemp;

    @NonNull
    public final android.widget.ImageView backButton;

    @NonNull
    public final android.widget.ImageView clearButton;

    @NonNull
    public final android.widget.ImageView weekItem;

    @NonNull
    public final android.widget.ImageView ivWeekLine;

    @NonNull
    public final android.widget.LinearLayout llTime;

    @NonNull
    public final com.galrato.library.widget.CircleTemProgressView progressTemperature;

    @NonNull
    public final android.widget.TextView durationText;

    @NonNull
    public final android.widget.TextView saveButton;

    @NonNull
    public final android.widget.TextView weekText;

    @NonNull
    public final android.widget.ImageView tvDurationForward;

    @NonNull
    public final android.widget.TextView durationItem;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.ImageView tvWeekForward;

    @NonNull
    public final android.widget.TextView temperatureText;

    @NonNull
    public final com.galrato.library.widget.wheelview.view.WheelView wheelAmPm;

    @NonNull
    public final com.galrato.library.widget.wheelview.view.WheelView wheelHour;

    @NonNull
    public final com.galrato.library.widget.wheelview.view.WheelView wheelMinute;

    /**
     * A bindable field that the getter returns; the subclass's setEventHandler writes it.
     */
    @Bindable
    protected com.belsaren.tab.carlibrary.activity.ac.AddEditReserveActivity.ClickHandler mEventHandler;

    /**
     * The view model the layout reads, held the same way as the click handler.
     */
    @Bindable
    protected com.belsaren.tab.carlibrary.model.AddEditReserveViewModel mViewModel;

    /**
     * The subclass passes each view found in the inflated layout, in this parameter order.
     * localFieldCount is the number of observable values it watches; the body only stores them.
     */
    protected ActivityAddEditReserveBinding(Object bindingComponent, View root, int localFieldCount, android.widget.Button confirmButton, androidx.constraintlayout.widget.ConstraintLayout clOption, androidx.constraintlayout.widget.ConstraintLayout clSetTemp, android.widget.ImageView backButton, android.widget.ImageView clearButton, android.widget.ImageView weekItem, android.widget.ImageView ivWeekLine, android.widget.LinearLayout llTime, com.galrato.library.widget.CircleTemProgressView progressTemperature, android.widget.TextView durationText, android.widget.TextView saveButton, android.widget.TextView weekText, android.widget.ImageView tvDurationForward, android.widget.TextView durationItem, android.widget.TextView tvTitle, android.widget.ImageView tvWeekForward, android.widget.TextView temperatureText, com.galrato.library.widget.wheelview.view.WheelView wheelAmPm, com.galrato.library.widget.wheelview.view.WheelView wheelHour, com.galrato.library.widget.wheelview.view.WheelView wheelMinute) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.clOption = clOption;
        this.clSetTemp = clSetTemp;
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.weekItem = weekItem;
        this.ivWeekLine = ivWeekLine;
        this.llTime = llTime;
        this.progressTemperature = progressTemperature;
        this.durationText = durationText;
        this.saveButton = saveButton;
        this.weekText = weekText;
        this.tvDurationForward = tvDurationForward;
        this.durationItem = durationItem;
        this.tvTitle = tvTitle;
        this.tvWeekForward = tvWeekForward;
        this.temperatureText = temperatureText;
        this.wheelAmPm = wheelAmPm;
        this.wheelHour = wheelHour;
        this.wheelMinute = wheelMinute;
    }

    /**
     * Implemented by a subclass; this base keeps only the field and its getter.
     */
    public abstract void setEventHandler(@Nullable com.belsaren.tab.carlibrary.activity.ac.AddEditReserveActivity.ClickHandler eventHandler);

    @Nullable
    public com.belsaren.tab.carlibrary.activity.ac.AddEditReserveActivity.ClickHandler getEventHandler() {
        // Returns whatever was last set, or null before any handler is set.
        return mEventHandler;
    }

    public abstract void setViewModel(@Nullable com.belsaren.tab.carlibrary.model.AddEditReserveViewModel viewModel);

    @Nullable
    public com.belsaren.tab.carlibrary.model.AddEditReserveViewModel getViewModel() {
        // Null until a view model is set.
        return mViewModel;
    }
}
