/*
 * Gives typed access to the views of the activity_parking_assist layout and holds the click
 * handler that the layout's bindings call. Callers get an instance in one of two ways. The static
 * inflate overloads build the view tree from the layout, and bind wraps a tree that already
 * exists. Every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same
 * layout id. The concrete subclass fills the view fields in its constructor and implements
 * setEventListener; getEventListener here only reads the stored field.
 */
package com.galrato.module.service.databinding;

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

import com.galrato.module.service.R;
import com.galrato.module.service.ui.rpa.ParkingAssistActivity;

public abstract class ActivityParkingAssistBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never reassigned, so it refers to the
   * same view for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout cardLineSummon;

  @NonNull
  public final ConstraintLayout cardRemoteIn;

  @NonNull
  public final ConstraintLayout cardRemoteOut;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIntroBg;

  @NonNull
  public final ImageView ivLineSummon;

  @NonNull
  public final ImageView ivRemoteIn;

  @NonNull
  public final ImageView ivRemoteOut;

  @NonNull
  public final ConstraintLayout layoutIntro;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvIntroContent;

  @NonNull
  public final TextView tvIntroTagNarrow;

  @NonNull
  public final TextView tvIntroTagSide;

  @NonNull
  public final TextView tvIntroTagSingle;

  @NonNull
  public final TextView tvIntroTitle;

  @NonNull
  public final TextView tvLineSummonTitle;

  @NonNull
  public final TextView tvRemoteInTitle;

  @NonNull
  public final TextView tvRemoteOutTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read by getEventListener and, in the subclass, at click time. Assigning it directly skips the
   * property notification and rebind that setEventListener performs.
   */
  @Bindable
  public ParkingAssistActivity.ParkingAssistClickHandler mEventListener;

  public ActivityParkingAssistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardLineSummon, ConstraintLayout cardRemoteIn,
      ConstraintLayout cardRemoteOut, ConstraintLayout clTitle, ImageView ivBack,
      ImageView ivIntroBg, ImageView ivLineSummon, ImageView ivRemoteIn, ImageView ivRemoteOut,
      ConstraintLayout layoutIntro, TextView tvEmpty, TextView tvIntroContent,
      TextView tvIntroTagNarrow, TextView tvIntroTagSide, TextView tvIntroTagSingle,
      TextView tvIntroTitle, TextView tvLineSummonTitle, TextView tvRemoteInTitle,
      TextView tvRemoteOutTitle, TextView tvTitle) {
    // The superclass records the root and the count of observed fields before any view is stored;
    // the subclass passes zero for that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLineSummon = cardLineSummon;
    this.cardRemoteIn = cardRemoteIn;
    this.cardRemoteOut = cardRemoteOut;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivIntroBg = ivIntroBg;
    this.ivLineSummon = ivLineSummon;
    this.ivRemoteIn = ivRemoteIn;
    this.ivRemoteOut = ivRemoteOut;
    this.layoutIntro = layoutIntro;
    this.tvEmpty = tvEmpty;
    this.tvIntroContent = tvIntroContent;
    this.tvIntroTagNarrow = tvIntroTagNarrow;
    this.tvIntroTagSide = tvIntroTagSide;
    this.tvIntroTagSingle = tvIntroTagSingle;
    this.tvIntroTitle = tvIntroTitle;
    this.tvLineSummonTitle = tvLineSummonTitle;
    this.tvRemoteInTitle = tvRemoteInTitle;
    this.tvRemoteOutTitle = tvRemoteOutTitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setEventListener(@Nullable ParkingAssistActivity.ParkingAssistClickHandler eventListener);

  @Nullable
  public ParkingAssistActivity.ParkingAssistClickHandler getEventListener() {
    return mEventListener;
  }

  @NonNull
  public static ActivityParkingAssistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component and returns a tree that is not attached to any
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityParkingAssistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new views are added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParkingAssistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding registered for this layout id.
    return (ActivityParkingAssistBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_parking_assist, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityParkingAssistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityParkingAssistBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_parking_assist, null, false, component);
  }

  public static ActivityParkingAssistBinding bind(@NonNull View view) {
    // Wraps an already inflated view with the default component; the view is expected to be the
    // root of an activity_parking_assist tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityParkingAssistBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityParkingAssistBinding) ViewDataBinding.bind(component, view, R.layout.activity_parking_assist);
  }
}
