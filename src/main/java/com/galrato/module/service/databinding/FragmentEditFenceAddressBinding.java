/*
 * Declares the view-holding base for the binding of R.layout.fragment_edit_fence_address. It keeps
 * final references to fifteen of that layout's views, two bindable variables, and static factories
 * that inflate or bind the layout. The variable setters are abstract, so a subclass decides how a
 * new listener or view model triggers rebinding, while the getters here only read the fields.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;
import com.galrato.module.service.R;
import com.galrato.module.service.ui.fence.edit.EditFenceAddressFragment;
import com.galrato.module.service.viewmodel.EditFenceViewModel;

public abstract class FragmentEditFenceAddressBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setEventListener and read by its click dispatch; null until set.
     */
    @Bindable
    public EditFenceAddressFragment.FenceAddressClickHandler mEventListener;
    @Bindable
    public EditFenceViewModel mViewModel;
    @NonNull
    public final ConstraintLayout searchLayout;
    @NonNull
    public final ConstraintLayout titleLayout;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView confirmImage;
    @NonNull
    public final ImageView enlargeImage;
    @NonNull
    public final ImageView lessImage;
    @NonNull
    public final ImageView myLocationImage;
    @NonNull
    public final ImageView searchImage;
    @NonNull
    public final ImageView searchDividerImage;
    @NonNull
    public final ImageView vehicleLocationImage;
    @NonNull
    public final TextureMapView mapView;
    @NonNull
    public final SeekBar radiusSeekBar;
    @NonNull
    public final TextView radiusText;
    @NonNull
    public final TextView searchText;
    @NonNull
    public final TextView titleText;

    /**
     * Receives views the subclass has already cast, in this fixed argument order; _localFieldCount
     * tells the base how many observable slots to allocate, and the implementation passes 0.
     */
    public FragmentEditFenceAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout searchLayout, ConstraintLayout titleLayout, ImageView backImage,
        ImageView confirmImage, ImageView enlargeImage, ImageView lessImage,
        ImageView myLocationImage, ImageView searchImage, ImageView searchDividerImage,
        ImageView vehicleLocationImage, TextureMapView mapView, SeekBar radiusSeekBar,
        TextView radiusText, TextView searchText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchLayout = searchLayout;
        this.titleLayout = titleLayout;
        this.backImage = backImage;
        this.confirmImage = confirmImage;
        this.enlargeImage = enlargeImage;
        this.lessImage = lessImage;
        this.myLocationImage = myLocationImage;
        this.searchImage = searchImage;
        this.searchDividerImage = searchDividerImage;
        this.vehicleLocationImage = vehicleLocationImage;
        this.mapView = mapView;
        this.radiusSeekBar = radiusSeekBar;
        this.radiusText = radiusText;
        this.searchText = searchText;
        this.titleText = titleText;
    }

    /**
     * Implementations store the value in mEventListener, which is the field getEventListener
     * returns.
     */
    public abstract void setEventListener(@Nullable EditFenceAddressFragment.FenceAddressClickHandler eventListener);

    @Nullable
    public EditFenceAddressFragment.FenceAddressClickHandler getEventListener() {
        return mEventListener;
    }

    /**
     * Implementations store the value in mViewModel, which getViewModel returns.
     */
    public abstract void setViewModel(@Nullable EditFenceViewModel viewModel);

    @Nullable
    public EditFenceViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default DataBindingComponent; when attachToRoot is true the inflated view is added
     * to root.
     */
    @NonNull
    public static FragmentEditFenceAddressBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    @NonNull
    public static FragmentEditFenceAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated; the non-deprecated overloads above forward here with the default
     * component.
     */
    @Deprecated
    @NonNull
    public static FragmentEditFenceAddressBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding it creates, typed as this
        // class.
        return ViewDataBinding.<FragmentEditFenceAddressBinding>inflateInternal(inflater, R.layout.fragment_edit_fence_address, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentEditFenceAddressBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentEditFenceAddressBinding>inflateInternal(inflater, R.layout.fragment_edit_fence_address, null, false, component);
    }

    /**
     * Creates the binding for a view already inflated from fragment_edit_fence_address, using the
     * default component.
     */
    public static FragmentEditFenceAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditFenceAddressBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on the view having come from fragment_edit_fence_address, the layout id
        // passed here.
        return (FragmentEditFenceAddressBinding)bind(component, view, R.layout.fragment_edit_fence_address);
    }
}
