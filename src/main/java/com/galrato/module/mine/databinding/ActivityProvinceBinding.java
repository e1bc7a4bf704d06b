/*
 * Declares the typed view references and the two bindable variables for the activity_province
 * layout, plus static entry points that inflate or bind that layout. Every inflate and bindView
 * call ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_province. The overloads without a component fill in DataBindingUtil's default
 * one. The activity and view model setters are abstract, and the getters only return the fields
 * those setters store.
 */
package com.galrato.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.person.ProvinceActivity;
import com.galrato.module.mine.viewmodel.ProvinceViewModel;

public abstract class ActivityProvinceBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView ivSignatureLine;
    @NonNull
    public final LinearLayout selectedLayout;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final TextView tvLocationRegionCity;

    /**
     * Read by the click handlers when a click arrives. Writing the public field directly skips the
     * dirty flag and notification that setActivity adds.
     */
    @Bindable
    public ProvinceActivity mActivity;

    /**
     * Source of the shown province name and loading state. Set it through setViewModel so the
     * views refresh and the LiveData registrations move to the new instance.
     */
    @Bindable
    public ProvinceViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers. The view
     * arguments come from the slots the subclass reads out of mapBindings.
     */
    public ActivityProvinceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   FrameLayout fragmentContainer, ImageView ivBack, TextView ivSignatureLine, LinearLayout selectedLayout, LinearLayout titleLayout, TextView tvLocationRegionCity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.ivBack = ivBack;
        this.ivSignatureLine = ivSignatureLine;
        this.selectedLayout = selectedLayout;
        this.titleLayout = titleLayout;
        this.tvLocationRegionCity = tvLocationRegionCity;
    }

    public abstract void setActivity(@Nullable ProvinceActivity provinceActivity);

    public abstract void setViewModel(@Nullable ProvinceViewModel viewModel);

    @Nullable
    public ProvinceActivity getActivity() {
        return mActivity;
    }

    @Nullable
    public ProvinceViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityProvinceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProvinceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityProvinceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityProvinceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_province, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityProvinceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityProvinceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_province, root, attachToRoot, component);
    }

    /**
     * Wraps an already inflated activity_province view tree instead of inflating a new one, using
     * the default component.
     */
    public static ActivityProvinceBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProvinceBinding bindView(@NonNull View view, @Nullable Object component) {
        return (ActivityProvinceBinding) ViewDataBinding.bind(component, view, R.layout.activity_province);
    }
}
