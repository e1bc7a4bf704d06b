/*
 * Declares the typed view binding for the track playback screen. It holds final references to the
 * layout's views, a bindable slot for the click handler, and static factories. Every inflate and
 * bind overload ends in ViewDataBinding with the fragment_track_move layout id. The concrete
 * subclass that lookup returns supplies setEventListener and the rebinding logic.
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
import com.galrato.module.service.ui.track.TrackMoveFragment;

public abstract class FragmentTrackMoveBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clControl;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTrackPlay;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final SeekBar seekBarTrack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the handler stored by setEventListener. It may be null, in which case clicks on the back
   * and play icons do nothing.
   */
  @Bindable
  public TrackMoveFragment.TrackMoveClickHandler mEventListener;

  /**
   * Only stores views that the caller has already resolved from the inflated hierarchy.
   * _localFieldCount tells the base class how many observable fields it tracks.
   */
  public FragmentTrackMoveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clControl, ConstraintLayout clTitle, ImageView ivBack, ImageView ivTrackPlay,
      TextureMapView mapView, SeekBar seekBarTrack, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clControl = clControl;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivTrackPlay = ivTrackPlay;
    this.mapView = mapView;
    this.seekBarTrack = seekBarTrack;
    this.tvTitle = tvTitle;
  }

  /**
   * The concrete binding stores the handler, marks itself dirty and then requests a rebind.
   */
  public abstract void setEventListener(@Nullable TrackMoveFragment.TrackMoveClickHandler eventListener);

  @Nullable
  public TrackMoveFragment.TrackMoveClickHandler getEventListener() {
    return mEventListener;
  }

  @NonNull
  public static FragmentTrackMoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and no parent, so the returned root is not attached to
    // anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTrackMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrackMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here or at the null-root variant below, each passing this screen's
    // layout id.
    return ViewDataBinding.<FragmentTrackMoveBinding>inflateInternal(inflater, R.layout.fragment_track_move, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTrackMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTrackMoveBinding>inflateInternal(inflater, R.layout.fragment_track_move, null, false, component);
  }

  public static FragmentTrackMoveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrackMoveBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view hierarchy of fragment_track_move that is already inflated, instead of inflating
    // a new one.
    return (FragmentTrackMoveBinding)bind(component, view, R.layout.fragment_track_move);
  }
}
