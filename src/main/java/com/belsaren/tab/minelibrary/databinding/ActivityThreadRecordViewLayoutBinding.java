/*
 * Declares the views and factory methods for the activity_thread_record_view_layout layout. The
 * layout holds two FrameLayouts, the included white title bar, an ImageView, an
 * ItemWorkRecordUserTopView, a RecyclerView inside a SmartRefreshLayout, and a TextView. The
 * inflate and bind overloads without a component add DataBindingUtil.getDefaultComponent() and
 * delegate to deprecated overloads. Those overloads call inflateInternal or bind with this
 * layout's id. A concrete subclass supplies setViewModel and the binding pass.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.customizes.ItemWorkRecordUserTopView;
import com.belsaren.tab.minelibrary.model.ThreadRecordViewModel;

public abstract class ActivityThreadRecordViewLayoutBinding extends ViewDataBinding {
    /**
     * The subclass fills this from slot 1 and clears its tag after mapping, since it has no entry
     * in the view id map.
     */
    @NonNull
    public final FrameLayout noDataView;
    @NonNull
    public final FrameLayout businessAddLayout;
    /**
     * This is a nested binding for the included title bar, not a plain view. The subclass sets its
     * lifecycle owner and runs its bindings.
     */
    @NonNull
    public final ViewTitleBarWhiteBinding threadRecordTitleBar;
    @NonNull
    public final ImageView followMoreImage;
    @NonNull
    public final ItemWorkRecordUserTopView userTopView;
    @NonNull
    public final RecyclerView businessList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView followStateText;

    /**
     * Holds the view model. Only the subclass setViewModel writes it, and getViewModel returns it.
     */
    @Bindable
    public ThreadRecordViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed field slots. The eight views are stored unchanged
     * in the final fields.
     */
    public ActivityThreadRecordViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                FrameLayout noDataView,
                                FrameLayout businessAddLayout,
                                ViewTitleBarWhiteBinding threadRecordTitleBar,
                                ImageView followMoreImage,
                                ItemWorkRecordUserTopView userTopView,
                                RecyclerView businessList,
                                SmartRefreshLayout refreshLayout,
                                TextView followStateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noDataView = noDataView;
        this.businessAddLayout = businessAddLayout;
        this.threadRecordTitleBar = threadRecordTitleBar;
        this.followMoreImage = followMoreImage;
        this.userTopView = userTopView;
        this.businessList = businessList;
        this.refreshLayout = refreshLayout;
        this.followStateText = followStateText;
    }

    public abstract void setViewModel(@Nullable ThreadRecordViewModel viewModel);

    /**
     * Returns null until a view model has been stored.
     */
    @Nullable
    public ThreadRecordViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component and attaches the result to no parent.
     */
    @NonNull
    public static ActivityThreadRecordViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityThreadRecordViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityThreadRecordViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<ActivityThreadRecordViewLayoutBinding>inflateInternal(inflater, R.layout.activity_thread_record_view_layout, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ActivityThreadRecordViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityThreadRecordViewLayoutBinding>inflateInternal(inflater, R.layout.activity_thread_record_view_layout, null, false, component);
    }

    /**
     * Binds an existing view of this layout instead of inflating one, then casts the result to
     * this type.
     */
    public static ActivityThreadRecordViewLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityThreadRecordViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityThreadRecordViewLayoutBinding)bind(component, view, R.layout.activity_thread_record_view_layout);
    }
}
