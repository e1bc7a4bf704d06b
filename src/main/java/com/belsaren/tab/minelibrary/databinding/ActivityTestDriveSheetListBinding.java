/*
 * Declares the views and factory methods for the activity_test_drive_sheet_list layout and leaves
 * the value wiring to a concrete subclass. Each inflate or bind overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to a deprecated overload. Those overloads
 * call inflateInternal or bind with R.layout.activity_test_drive_sheet_list, so every path yields
 * the binding for that layout.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.belsaren.tab.minelibrary.model.TestDriveSheetListViewModel;

public abstract class ActivityTestDriveSheetListBinding extends ViewDataBinding {
    /**
     * This is a nested binding for the included title bar, not a plain view. Its pending work is
     * run by the outer binding.
     */
    @NonNull
    public final ViewTitleBarWhiteBinding titleBarBinding;
    @NonNull
    public final LinearLayout saveButton;
    @NonNull
    public final RecyclerView testDriveList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView editWorkView;

    /**
     * Holds the layout's view model. Only the subclass setViewModel assigns it, and getViewModel
     * reads it back.
     */
    @Bindable
    public TestDriveSheetListViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed field slots the subclass tracks. The views are
     * stored unchanged in the final fields.
     */
    public ActivityTestDriveSheetListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ViewTitleBarWhiteBinding titleBarBinding,
                                LinearLayout saveButton,
                                RecyclerView testDriveList,
                                SmartRefreshLayout refreshLayout,
                                TextView editWorkView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBarBinding = titleBarBinding;
        this.saveButton = saveButton;
        this.testDriveList = testDriveList;
        this.refreshLayout = refreshLayout;
        this.editWorkView = editWorkView;
    }

    public abstract void setViewModel(@Nullable TestDriveSheetListViewModel viewModel);

    /**
     * Returns null until a view model has been stored.
     */
    @Nullable
    public TestDriveSheetListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityTestDriveSheetListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToParent is true, the inflated root is added to parent.
     */
    @NonNull
    public static ActivityTestDriveSheetListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTestDriveSheetListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<ActivityTestDriveSheetListBinding>inflateInternal(inflater, R.layout.activity_test_drive_sheet_list, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ActivityTestDriveSheetListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityTestDriveSheetListBinding>inflateInternal(inflater, R.layout.activity_test_drive_sheet_list, null, false, component);
    }

    /**
     * Binds an already inflated view of this layout instead of inflating a new one, then casts the
     * result to this type.
     */
    public static ActivityTestDriveSheetListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTestDriveSheetListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTestDriveSheetListBinding)bind(component, view, R.layout.activity_test_drive_sheet_list);
    }
}
