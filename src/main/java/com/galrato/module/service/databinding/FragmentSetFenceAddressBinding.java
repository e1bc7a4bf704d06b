/*
 * Declares the binding type for the fragment_set_fence_address layout: a map view, a radius seek
 * bar with its text, a title bar and a search bar, together with back, confirm, enlarge, less and
 * my-location buttons. It holds final references to fourteen views plus two bindable variables, a
 * SetFenceAddressFragment.FenceActionHandler and an AddFenceViewModel. Instances come only from
 * the static inflate and bindView factories, which pass R.layout.fragment_set_fence_address to the
 * data binding runtime and cast the result. The setters are abstract; the subclass implements them
 * and routes clicks to the handler.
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
import com.galrato.module.service.ui.fence.add.SetFenceAddressFragment;
import com.galrato.module.service.viewmodel.AddFenceViewModel;

public abstract class FragmentSetFenceAddressBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView confirmButton;

  @NonNull
  public final ImageView enlargeButton;

  @NonNull
  public final ImageView lessButton;

  @NonNull
  public final ImageView myLocationButton;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final ImageView searchDivider;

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
   * The subclass reads this field at click time, so a handler set at any point takes effect on the
   * next click; while it is null, clicks do nothing.
   */
  @Bindable
  public SetFenceAddressFragment.FenceActionHandler listener;

  /**
   * The subclass only stores this value; no binding expression reads it.
   */
  @Bindable
  public AddFenceViewModel viewModel;

  /**
   * Parameters arrive in the order the subclass casts its binding slots. Their names differ from
   * the fields: for example, tvRedius becomes radiusText, clSearch becomes searchContainer and
   * ivEnlarge becomes enlargeButton.
   */
  public FragmentSetFenceAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clSearch, ConstraintLayout clTitle, ImageView ivBack,
      ImageView ivConfirm, ImageView ivEnlarge, ImageView ivLess, ImageView ivMyLocation,
      ImageView ivSearch, ImageView ivSearchDivider, TextureMapView mapView, SeekBar seekBarRadius,
      TextView tvRedius, TextView tvSearch, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchContainer = clSearch;
    this.titleContainer = clTitle;
    this.backButton = ivBack;
    this.confirmButton = ivConfirm;
    this.enlargeButton = ivEnlarge;
    this.lessButton = ivLess;
    this.myLocationButton = ivMyLocation;
    this.searchButton = ivSearch;
    this.searchDivider = ivSearchDivider;
    this.mapView = mapView;
    this.radiusSeekBar = seekBarRadius;
    this.radiusText = tvRedius;
    this.searchText = tvSearch;
    this.titleText = tvTitle;
  }

  public abstract void setListener(@Nullable SetFenceAddressFragment.FenceActionHandler listener);

  @Nullable
  public SetFenceAddressFragment.FenceActionHandler getListener() {
    return listener;
  }

  public abstract void setViewModel(@Nullable AddFenceViewModel viewModel);

  @Nullable
  public AddFenceViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentSetFenceAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent view group, so the inflated root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSetFenceAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSetFenceAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload and the two-argument one below are the only ones that name the layout id; the
    // others delegate here with the default component.
    return ViewDataBinding.<FragmentSetFenceAddressBinding>inflateInternal(inflater, R.layout.fragment_set_fence_address, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSetFenceAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSetFenceAddressBinding>inflateInternal(inflater, R.layout.fragment_set_fence_address, null, false, component);
  }

  public static FragmentSetFenceAddressBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetFenceAddressBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_set_fence_address.
    return (FragmentSetFenceAddressBinding)bind(component, view, R.layout.fragment_set_fence_address);
  }
}
