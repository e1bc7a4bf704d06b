/*
 * Declares the view fields and two bindable variables, a BindCarViewModel and a
 * BindCarScanQrDetailActivity, for the activity_bind_car_scan_qr_detail layout. That layout
 * includes a DecoratedBarcodeView from the journeyapps barcode scanner library. A concrete
 * subclass passes every view, already resolved, into the constructor and implements the two
 * abstract setters, while the getters only return the stored fields. The static inflate and bind
 * methods create or attach such a binding for that one layout, using the default binding component
 * unless one is passed.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.activity.bind.BindCarScanQrDetailActivity;
import com.belsaren.tab.carlibrary.model.BindCarViewModel;

public abstract class ActivityBindCarScanQrDetailBinding extends ViewDataBinding {

    @NonNull
    public final DecoratedBarcodeView barcodeView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView flashButton;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView carNumberText;

    @NonNull
    public final TextView vinText;

    @NonNull
    public final TextView modelText;

    @NonNull
    public final TextView brandText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView nextText;

    @NonNull
    public final ImageView qrIcon;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    /**
     * Set only through the subclass's setViewModel, and null until a setter stores a value.
     * getViewModel returns it as is.
     */
    @Bindable
    public BindCarViewModel mViewModel;

    /**
     * Like mViewModel, this is written by the subclass's setActivity and read back through
     * getActivity.
     */
    @Bindable
    public BindCarScanQrDetailActivity mActivity;

    /**
     * Each view argument is stored in the field of the same name. The parameter order must match
     * what the subclass passes, because many neighbouring parameters share a type and a swap would
     * still compile.
     */
    public ActivityBindCarScanQrDetailBinding(Object _bindingComponent, View _root,
                                                 int _localFieldCount, DecoratedBarcodeView barcodeView, ConstraintLayout rootLayout,
                                                 ImageView backButton, ImageView flashButton, ImageView closeButton,
                                                 ConstraintLayout topLayout, ConstraintLayout bottomLayout, TextView titleText,
                                                 TextView hintText, TextView carNumberText, TextView vinText, TextView modelText,
                                                 TextView brandText, TextView statusText, TextView nextText, ImageView qrIcon,
                                                 View divider1, View divider2, View divider3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barcodeView = barcodeView;
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.flashButton = flashButton;
        this.closeButton = closeButton;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.hintText = hintText;
        this.carNumberText = carNumberText;
        this.vinText = vinText;
        this.modelText = modelText;
        this.brandText = brandText;
        this.statusText = statusText;
        this.nextText = nextText;
        this.qrIcon = qrIcon;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
    }

    public abstract void setViewModel(@Nullable BindCarViewModel viewModel);

    @Nullable
    public BindCarViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setActivity(@Nullable BindCarScanQrDetailActivity activity);

    @Nullable
    public BindCarScanQrDetailActivity getActivity() {
        return mActivity;
    }

    /**
     * With a non-null root and attachToRoot false, the root only supplies layout parameters. With
     * attachToRoot true, the inflated tree is added to it.
     */
    @NonNull
    public static ActivityBindCarScanQrDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Does the actual inflation for the three-argument form through
     * ViewDataBinding.inflateInternal. Passing an explicit binding component is the deprecated
     * path.
     */
    @Deprecated
    @NonNull
    public static ActivityBindCarScanQrDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ActivityBindCarScanQrDetailBinding>inflateInternal(inflater, R.layout.activity_bind_car_scan_qr_detail, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ActivityBindCarScanQrDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout parameters from a
     * container.
     */
    @Deprecated
    @NonNull
    public static ActivityBindCarScanQrDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ActivityBindCarScanQrDetailBinding>inflateInternal(inflater, R.layout.activity_bind_car_scan_qr_detail, null, false, _bindingComponent);
    }

    public static ActivityBindCarScanQrDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to a view that was inflated from this layout. The cast narrows the library's generic
     * result to this type.
     */
    @Deprecated
    public static ActivityBindCarScanQrDetailBinding bind(@NonNull View view,
                                                          @Nullable Object _bindingComponent) {
        return (ActivityBindCarScanQrDetailBinding)ViewDataBinding.<ActivityBindCarScanQrDetailBinding>bind(_bindingComponent, view, R.layout.activity_bind_car_scan_qr_detail);
    }
}
