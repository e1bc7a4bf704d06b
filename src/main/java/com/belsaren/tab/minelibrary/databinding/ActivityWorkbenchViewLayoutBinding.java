/*
 * Declares the views of the workbench layout as public fields, together with the binding of its
 * included title bar and a bindable view model, and offers static inflate and bind entry points. A
 * concrete subclass fills the fields through the constructor and implements setViewModel. Every
 * inflate and bind overload ends in a library call keyed to the same layout resource.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.model.WorkbenchViewModel;

public abstract class ActivityWorkbenchViewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout noDataView;
    @NonNull
    public final FrameLayout workMainView;
    /**
     * Holds the binding of the included title bar layout, not a view; the title bar's own views
     * are reached through it.
     */
    @NonNull
    public final ViewTitleBarWhiteBinding titleBarBinding;
    @NonNull
    public final RecyclerView workBenchRecyclerView;
    @NonNull
    public final TextView companyCodeText;
    @NonNull
    public final TextView nickNameText;
    /**
     * Written by the subclass's setViewModel and returned by getViewModel, and null until it is
     * set.
     */
    @Bindable
    public WorkbenchViewModel mViewModel;

    /**
     * Parameter names follow the layout ids while the field names differ, so a new view must be
     * added to both lists, in the order the subclass passes its arguments.
     */
    public ActivityWorkbenchViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flNoDataView, FrameLayout flWorkMainView, ViewTitleBarWhiteBinding includeWorkView
        , RecyclerView recyclerWorkBenchView, TextView tvWorkCompanyCode, TextView tvWorkNickName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noDataView = flNoDataView;
        this.workMainView = flWorkMainView;
        this.titleBarBinding = includeWorkView;
        this.workBenchRecyclerView = recyclerWorkBenchView;
        this.companyCodeText = tvWorkCompanyCode;
        this.nickNameText = tvWorkNickName;
    }

    public abstract void setViewModel(@Nullable WorkbenchViewModel viewModel);

    @Nullable
    public WorkbenchViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityWorkbenchViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWorkbenchViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<ActivityWorkbenchViewLayoutBinding>inflateInternal(inflater, R.layout.activity_workbench_view_layout, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityWorkbenchViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWorkbenchViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, the root is still passed to the inflater, which lets it
        // build layout params for that parent.
        return ViewDataBinding.<ActivityWorkbenchViewLayoutBinding>inflateInternal(inflater, R.layout.activity_workbench_view_layout, root, attachToRoot, bindingComponent);
    }

    public static ActivityWorkbenchViewLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWorkbenchViewLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated; the cast assumes the library returns a binding
        // for this layout.
        return (ActivityWorkbenchViewLayoutBinding)bind(bindingComponent, view, R.layout.activity_workbench_view_layout);
    }
}
