/*
 * Declares the data-binding class for the fragment_feedback_detail layout. It holds a final
 * reference to each view, assigned once in the constructor, and two bindable variables: the back
 * handler and the FeedbackDetailFragment whose LiveData fields feed the views. The setters for the
 * two variables are abstract, and FragmentFeedbackDetailBindingImpl implements them so that
 * setting a variable marks bindings dirty. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_feedback_detail,
 * so callers get the concrete binding without naming it.
 */
package com.galrato.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.feedback.FeedbackDetailFragment;

/**
 * Callers use this type; FragmentFeedbackDetailBindingImpl supplies the concrete views, observes
 * the fragment's LiveData and implements both variable setters.
 */
public abstract class FragmentFeedbackDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clAddressDetail;

  @NonNull
  public final ConstraintLayout clCar;

  @NonNull
  public final ConstraintLayout clContact;

  @NonNull
  public final ConstraintLayout clDescription;

  @NonNull
  public final ConstraintLayout clPicture;

  @NonNull
  public final ConstraintLayout clQuestion;

  @NonNull
  public final ConstraintLayout clScene;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Declared as a TextView; the subclass casts bindings[8] to it and sets its text from the
   * fragment's detail-address LiveData.
   */
  @NonNull
  public final TextView etAddressDescription;

  @NonNull
  public final ImageView ivAddressForward;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCarForward;

  @NonNull
  public final ImageView ivContactForward;

  @NonNull
  public final ImageView ivDescriptionForward;

  @NonNull
  public final ImageView ivQuestionForward;

  @NonNull
  public final ImageView ivSceneForward;

  @NonNull
  public final ImageView ivSceneForwardMing;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView recycleViewTitle;

  @NonNull
  public final RecyclerView recyclerPicture;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressPhone;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvCarPhone;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionFill;

  @NonNull
  public final TextView tvPicture;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionHint;

  @NonNull
  public final TextView tvQuestionName;

  @NonNull
  public final TextView tvScene;

  @NonNull
  public final TextView tvSceneHint;

  @NonNull
  public final TextView tvSceneMing;

  @NonNull
  public final TextView tvSceneName;

  @NonNull
  public final TextView tvSceneNameMing;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read by the subclass only when the back icon is clicked, so changing it does not need the
   * views to be refreshed.
   */
  @Bindable
  public FeedbackDetailFragment.BackHandler eventListener;

  /**
   * Supplies the nine LiveData values the subclass reads in executeBindings; while it is null
   * every bound text is set to null.
   */
  @Bindable
  public FeedbackDetailFragment fragment;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the subclass passes
   * 9, one for each LiveData it registers.
   */
  public FragmentFeedbackDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAddress, ConstraintLayout clAddressDetail, ConstraintLayout clCar,
      ConstraintLayout clContact, ConstraintLayout clDescription, ConstraintLayout clPicture,
      ConstraintLayout clQuestion, ConstraintLayout clScene, ConstraintLayout clTitle,
      TextView etAddressDescription, ImageView ivAddressForward, ImageView ivBack,
      ImageView ivCarForward, ImageView ivContactForward, ImageView ivDescriptionForward,
      ImageView ivQuestionForward, ImageView ivSceneForward, ImageView ivSceneForwardMing,
      LinearLayout llContent, RecyclerView recycleView, TextView recycleViewTitle,
      RecyclerView recyclerPicture, TextView tvAddress, TextView tvAddressPhone, TextView tvCar,
      TextView tvCarPhone, TextView tvContact, TextView tvContactPhone, TextView tvDescription,
      TextView tvDescriptionFill, TextView tvPicture, TextView tvQuestion, TextView tvQuestionHint,
      TextView tvQuestionName, TextView tvScene, TextView tvSceneHint, TextView tvSceneMing,
      TextView tvSceneName, TextView tvSceneNameMing, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAddress = clAddress;
    this.clAddressDetail = clAddressDetail;
    this.clCar = clCar;
    this.clContact = clContact;
    this.clDescription = clDescription;
    this.clPicture = clPicture;
    this.clQuestion = clQuestion;
    this.clScene = clScene;
    this.clTitle = clTitle;
    this.etAddressDescription = etAddressDescription;
    this.ivAddressForward = ivAddressForward;
    this.ivBack = ivBack;
    this.ivCarForward = ivCarForward;
    this.ivContactForward = ivContactForward;
    this.ivDescriptionForward = ivDescriptionForward;
    this.ivQuestionForward = ivQuestionForward;
    this.ivSceneForward = ivSceneForward;
    this.ivSceneForwardMing = ivSceneForwardMing;
    this.llContent = llContent;
    this.recycleView = recycleView;
    this.recycleViewTitle = recycleViewTitle;
    this.recyclerPicture = recyclerPicture;
    this.tvAddress = tvAddress;
    this.tvAddressPhone = tvAddressPhone;
    this.tvCar = tvCar;
    this.tvCarPhone = tvCarPhone;
    this.tvContact = tvContact;
    this.tvContactPhone = tvContactPhone;
    this.tvDescription = tvDescription;
    this.tvDescriptionFill = tvDescriptionFill;
    this.tvPicture = tvPicture;
    this.tvQuestion = tvQuestion;
    this.tvQuestionHint = tvQuestionHint;
    this.tvQuestionName = tvQuestionName;
    this.tvScene = tvScene;
    this.tvSceneHint = tvSceneHint;
    this.tvSceneMing = tvSceneMing;
    this.tvSceneName = tvSceneName;
    this.tvSceneNameMing = tvSceneNameMing;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the handler, set its dirty bit, notify BR.eventListener and request a
   * rebind.
   */
  public abstract void setEventListener(@Nullable FeedbackDetailFragment.BackHandler eventListener);

  /**
   * Returns null until setEventListener has been called with a handler.
   */
  @Nullable
  public FeedbackDetailFragment.BackHandler getEventListener() {
    return eventListener;
  }

  /**
   * Implementations store the fragment and set the dirty bit that makes executeBindings re-read
   * every LiveData.
   */
  public abstract void setFragment(@Nullable FeedbackDetailFragment fragment);

  /**
   * Returns null until setFragment has been called.
   */
  @Nullable
  public FeedbackDetailFragment getFragment() {
    return fragment;
  }

  /**
   * Inflates with no parent and the default DataBindingComponent, by way of the deprecated
   * overload below.
   */
  @NonNull
  public static FragmentFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot are handed to the inflater, so a non-null root with attachToRoot false
   * only supplies layout parameters.
   */
  @NonNull
  public static FragmentFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding built for it, cast to this
    // type.
    return ViewDataBinding.<FragmentFeedbackDetailBinding>inflateInternal(inflater, R.layout.fragment_feedback_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated tree is returned unattached.
    return ViewDataBinding.<FragmentFeedbackDetailBinding>inflateInternal(inflater, R.layout.fragment_feedback_detail, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_feedback_detail layout, because the layout
   * id passed on selects the binding class.
   */
  public static FragmentFeedbackDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedbackDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the layout id maps to this binding class; the component is
    // forwarded unchanged.
    return (FragmentFeedbackDetailBinding)ViewDataBinding.bind(component, view, R.layout.fragment_feedback_detail);
  }
}
