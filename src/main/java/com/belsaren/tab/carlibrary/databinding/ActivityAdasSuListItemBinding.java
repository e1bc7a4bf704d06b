/*
 * Data-binding base for one row of the activity_adas_su_list_item layout. It exposes the row's
 * container, name text, price text and tag image as fields and declares no variables. The static
 * inflate and bind methods use the default binding component and the layout's resource id to
 * produce the binding.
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
import com.belsaren.tab.carlibrary.R;

public abstract class ActivityAdasSuListItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout skuLayout;

    @NonNull
    public final TextView skuNameText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ImageView tagImage;

    /**
     * The subclass passes the views it found by id, in this parameter order.
     */
    protected ActivityAdasSuListItemBinding(Object bindingComponent, View rootView, int localFieldCount, LinearLayout skuLayout, TextView skuNameText, TextView priceText, ImageView tagImage) {
        super(bindingComponent, rootView, localFieldCount);
        this.skuLayout = skuLayout;
        this.skuNameText = skuNameText;
        this.priceText = priceText;
        this.tagImage = tagImage;
    }

    @NonNull
    public static ActivityAdasSuListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityAdasSuListItemBinding>inflateInternal(inflater, R.layout.activity_adas_su_list_item, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAdasSuListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the row view itself.
        return inflate(inflater, null, false);
    }

    public static ActivityAdasSuListItemBinding bind(@NonNull View view) {
        return (ActivityAdasSuListItemBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_adas_su_list_item);
    }
}
