/*
 * Typed view holder for activity_ad_view_layout. It exposes six of the layout's views as final
 * fields, plus a bindable AdViewModel slot that subclasses fill through setViewModel. The static
 * methods either bind an already inflated view or inflate the layout. Every route ends in
 * ViewDataBinding.bind or inflateInternal with R.layout.activity_ad_view_layout, and
 * DataBindingUtil's default component is used when none is given.
 */
package com.galrato.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.main.R;
import com.galrato.module.main.viewmodel.AdViewModel;

public abstract class ActivityAdViewLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView adImgView;
    @NonNull
    public final LinearLayout llBottomFilling;
    @NonNull
    public final LinearLayout llJumpOver;
    @NonNull
    public final RelativeLayout rlAdViewMain;
    @NonNull
    public final TextView tvTimeView;
    @NonNull
    public final FrameLayout flCheckDetails;

    /**
     * Holds whatever setViewModel last stored, and is read back by getViewModel. It is null until
     * a model is set.
     */
    @Bindable
    public AdViewModel mViewModel;

    /**
     * The parameter order differs from the field order. Callers must pass flCheckDetails first and
     * tvTimeView last, as the private constructor of ActivityAdViewLayoutBindingImpl does with its
     * casts.
     */
    public ActivityAdViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flCheckDetails, ImageView adImgView,
                                       LinearLayout llBottomFilling, LinearLayout llJumpOver,
                                       RelativeLayout rlAdViewMain, TextView tvTimeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flCheckDetails = flCheckDetails;
        this.adImgView = adImgView;
        this.llBottomFilling = llBottomFilling;
        this.llJumpOver = llJumpOver;
        this.rlAdViewMain = rlAdViewMain;
        this.tvTimeView = tvTimeView;
    }

    /**
     * For a view already inflated from this layout. It goes through bindWithComponent with the
     * default component.
     */
    public static ActivityAdViewLayoutBinding bindView(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method is deprecated. Use {@link #bindView(View)}
     */
    @Deprecated
    public static ActivityAdViewLayoutBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (ActivityAdViewLayoutBinding) ViewDataBinding.bind(component, view, R.layout.activity_ad_view_layout);
    }

    /**
     * Inflates with no parent and without attaching, so the root element's layout params are not
     * resolved against a parent.
     */
    @NonNull public static ActivityAdViewLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateDefault(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true, the inflated view is added to root, so root may be null only when
     * attachToRoot is false.
     */
    @NonNull
    public static ActivityAdViewLayoutBinding inflateWithRoot(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method is deprecated. Use {@link #inflateWithRoot(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated @NonNull public static ActivityAdViewLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ad_view_layout, root, attachToRoot, component);
    }

    /**
     * This method is deprecated. Use {@link #inflateView(LayoutInflater)}
     */
    @Deprecated @NonNull public static ActivityAdViewLayoutBinding inflateDefault(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ad_view_layout, null, false, component);
    }

    /**
     * Implemented in ActivityAdViewLayoutBindingImpl, where it only stores the model.
     */
    public abstract void setViewModel(@Nullable AdViewModel adViewModel);

    @Nullable
    public AdViewModel getViewModel() {
        return mViewModel;
    }
}
