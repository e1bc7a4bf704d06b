/*
 * Holds typed references to five RecyclerView and five TextView children of the
 * activity_test_share layout, with no bindable variables. Static entry points inflate or bind that
 * layout, each ending in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_test_share. The overloads without a component pass DataBindingUtil's default
 * one.
 */
package com.galrato.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.module.mine.R;

public abstract class ActivityTestShareBinding extends ViewDataBinding {
    /**
     * Each view field is final and is set once in the constructor from the argument of the same
     * name.
     */
    @NonNull
    public final RecyclerView recyclerView1;
    @NonNull
    public final RecyclerView recyclerView2;
    @NonNull
    public final RecyclerView recyclerView3;
    @NonNull
    public final RecyclerView recyclerView4;
    @NonNull
    public final RecyclerView recyclerView5;
    @NonNull
    public final TextView title1;
    @NonNull
    public final TextView title2;
    @NonNull
    public final TextView title3;
    @NonNull
    public final TextView title4;
    @NonNull
    public final TextView title5;

    /**
     * _localFieldCount tells the base class how many observable slots to allocate. The ten views
     * follow the parameter order: the five lists first, then the five titles.
     */
    public ActivityTestShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    RecyclerView recyclerView1, RecyclerView recyclerView2, RecyclerView recyclerView3, RecyclerView recyclerView4, RecyclerView recyclerView5, TextView title1, TextView title2, TextView title3, TextView title4, TextView title5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.recyclerView3 = recyclerView3;
        this.recyclerView4 = recyclerView4;
        this.recyclerView5 = recyclerView5;
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
        this.title4 = title4;
        this.title5 = title5;
    }

    @NonNull
    public static ActivityTestShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTestShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTestShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityTestShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_test_share, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityTestShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityTestShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_test_share, root, attachToRoot, component);
    }

    /**
     * Wraps an already inflated activity_test_share view tree, using the default component.
     */
    public static ActivityTestShareBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTestShareBinding bindView(@NonNull View view, @Nullable Object component) {
        return (ActivityTestShareBinding) ViewDataBinding.bind(component, view, R.layout.activity_test_share);
    }
}
