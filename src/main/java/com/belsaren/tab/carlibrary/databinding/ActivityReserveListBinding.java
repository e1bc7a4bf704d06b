/*
 * Holds the seven views of the reserve list layout as final fields: the add and back buttons, the
 * recycler view, the empty view, and the limit hint, hint and title texts. It also holds two
 * bindable variables, a ReserveListClickHandler callback and a ReserveAcListViewModel. Getters for
 * both variables live here; the setters are left to a subclass, which also supplies the views
 * through the constructor.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the activity_reserve_list layout: the views its screen uses and its variables.
 */
public abstract class ActivityReserveListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView addButton;

    @NonNull
    public final android.widget.ImageView backButton;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView emptyView;

    @NonNull
    public final android.widget.TextView limitHint;

    @NonNull
    public final android.widget.TextView tvHint;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Returned by getReserveListCallback; only the subclass setter writes it, so it is null until
     * that setter is called.
     */
    @Bindable
    protected com.belsaren.tab.carlibrary.activity.ac.ReserveListActivity.ReserveListClickHandler mReserveListCallback;

    @Bindable
    protected com.belsaren.tab.carlibrary.model.ReserveAcListViewModel mReserveAcListViewModel;

    /**
     * Views are assigned once, in the order add, back, list, empty, limit hint, hint, title; a
     * subclass must pass them in that order, because several TextView arguments would still
     * compile if swapped.
     */
    protected ActivityReserveListBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView addButton, android.widget.ImageView backButton, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView emptyView, android.widget.TextView limitHint, android.widget.TextView tvHint, android.widget.TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.addButton = addButton;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.limitHint = limitHint;
        this.tvHint = tvHint;
        this.tvTitle = tvTitle;
    }

    /**
     * The subclass stores the callback here, and getReserveListCallback returns whatever was
     * stored last.
     */
    public abstract void setReserveListCallback(@Nullable com.belsaren.tab.carlibrary.activity.ac.ReserveListActivity.ReserveListClickHandler reserveListCallback);

    @Nullable
    public com.belsaren.tab.carlibrary.activity.ac.ReserveListActivity.ReserveListClickHandler getReserveListCallback() {
        return mReserveListCallback;
    }

    public abstract void setReserveAcListViewModel(@Nullable com.belsaren.tab.carlibrary.model.ReserveAcListViewModel reserveAcListViewModel);

    @Nullable
    public com.belsaren.tab.carlibrary.model.ReserveAcListViewModel getReserveAcListViewModel() {
        return mReserveAcListViewModel;
    }
}
