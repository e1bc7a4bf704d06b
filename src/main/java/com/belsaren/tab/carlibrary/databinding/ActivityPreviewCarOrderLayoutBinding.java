/*
 * Exposes the twelve views of the preview car order layout as final fields set once by the
 * constructor: the close button and color image, the name, style and price texts, two recycler
 * views, and the order and submit buttons. One bindable view model is stored here with a getter,
 * and its setter is left to the generated subclass. Static inflate and bind methods create the
 * binding for activity_preview_car_order_layout through the default binding component.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.model.PreviewCarOrderViewModel;

public abstract class ActivityPreviewCarOrderLayoutBinding extends ViewDataBinding {

    /**
     * Returned by getViewModel; only the subclass's setViewModel writes it.
     */
    @Bindable
    protected PreviewCarOrderViewModel mViewModel;

    @NonNull
    public final TextView closeButton;

    @NonNull
    public final ImageView colorImage;

    @NonNull
    public final TextView carTypeName;

    @NonNull
    public final TextView styleName;

    @NonNull
    public final TextView priceText;

    /**
     * Typed as a LinearLayout; the subclass fills it from slot 6, found by id.
     */
    @NonNull
    public final LinearLayout includeLayout;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final TextView customContentView;

    @NonNull
    public final RecyclerView deployRecyclerView;

    @NonNull
    public final RecyclerView orderAdRecyclerView;

    @NonNull
    public final TextView orderButton;

    @NonNull
    public final TextView submitButton;

    /**
     * Parameter order must match the casts in the subclass constructor, which passes slots 1 to 12
     * in this order; swapping two TextView arguments would still compile but bind the wrong views.
     */
    protected ActivityPreviewCarOrderLayoutBinding(Object bindingComponent, View rootView, int localFieldCount, TextView closeButton, ImageView colorImage, TextView carTypeName, TextView styleName, TextView priceText, LinearLayout includeLayout, TextView contentView, TextView customContentView, RecyclerView deployRecyclerView, RecyclerView orderAdRecyclerView, TextView orderButton, TextView submitButton) {
        super(bindingComponent, rootView, localFieldCount);
        this.closeButton = closeButton;
        this.colorImage = colorImage;
        this.carTypeName = carTypeName;
        this.styleName = styleName;
        this.priceText = priceText;
        this.includeLayout = includeLayout;
        this.contentView = contentView;
        this.customContentView = customContentView;
        this.deployRecyclerView = deployRecyclerView;
        this.orderAdRecyclerView = orderAdRecyclerView;
        this.orderButton = orderButton;
        this.submitButton = submitButton;
    }

    public abstract void setViewModel(@Nullable PreviewCarOrderViewModel viewModel);

    @Nullable
    public PreviewCarOrderViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityPreviewCarOrderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityPreviewCarOrderLayoutBinding>inflateInternal(inflater, R.layout.activity_preview_car_order_layout, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPreviewCarOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPreviewCarOrderLayoutBinding bind(@NonNull View view) {
        // Expects a view inflated from activity_preview_car_order_layout; the binding found for it
        // is cast to this type.
        return (ActivityPreviewCarOrderLayoutBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_preview_car_order_layout);
    }
}
