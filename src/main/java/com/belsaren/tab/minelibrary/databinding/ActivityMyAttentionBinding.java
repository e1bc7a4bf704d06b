/*
 * Holds typed, final references to three views of the activity_my_attention layout (a title bar
 * view, a TabLayout and a ViewPager), plus two bindable variables: a MineMyAttentionModel and a
 * MyAttentionActivity.RefreshSignal listener. Every static inflate and bind overload passes
 * R.layout.activity_my_attention to ViewDataBinding. When the caller gives no component,
 * DataBindingUtil's default component is used. The variable setters are abstract;
 * ActivityMyAttentionBindingImpl implements them and supplies the view references through this
 * constructor.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.activity.MyAttentionActivity;
import com.belsaren.tab.minelibrary.model.MineMyAttentionModel;

public abstract class ActivityMyAttentionBinding extends ViewDataBinding {

    @NonNull
    public final View llTitleBar;
    @NonNull
    public final TabLayout tabLayoutMyAttention;
    @NonNull
    public final ViewPager viewPagerAttention;
    /**
     * These fields are public and mutable, so code can assign them directly and skip the setters.
     * The getters return whatever was last stored here.
     */
    @Bindable
    public MineMyAttentionModel mViewModel;
    @Bindable
    public MyAttentionActivity.RefreshSignal mEventListener;

    /**
     * The subclass passes views by position, so these parameters must stay in the order its
     * bindings array is cast in. _localFieldCount sizes ViewDataBinding's table of observed
     * fields.
     */
    public ActivityMyAttentionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View llTitleBar
            , TabLayout tabLayoutMyAttention
            , ViewPager viewPagerAttention) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTitleBar = llTitleBar;
        this.tabLayoutMyAttention = tabLayoutMyAttention;
        this.viewPagerAttention = viewPagerAttention;
    }

    @Nullable
    public MyAttentionActivity.RefreshSignal getEventListener() {
        return mEventListener;
    }

    @Nullable
    public MineMyAttentionModel getViewModel() {
        return mViewModel;
    }

    public abstract void setEventListener(@Nullable MyAttentionActivity.RefreshSignal eventListener);

    public abstract void setViewModel(@Nullable MineMyAttentionModel viewModel);

    /**
     * Both short overloads delegate to the deprecated ones with the default component. This one
     * inflates with a null root and attachToRoot false, so the returned root is not attached to
     * any parent.
     */
    @NonNull
    public static ActivityMyAttentionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyAttentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyAttentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyAttentionBinding>inflateInternal(inflater, R.layout.activity_my_attention, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityMyAttentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyAttentionBinding>inflateInternal(inflater, R.layout.activity_my_attention, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_my_attention layout, because the layout id
     * passed along selects which binding is created for it.
     */
    public static ActivityMyAttentionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyAttentionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMyAttentionBinding)bind(component, view, R.layout.activity_my_attention);
    }
}
