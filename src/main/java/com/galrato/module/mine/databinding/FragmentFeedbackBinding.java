/*
 * Declares the typed view fields and the two bindable variables for the fragment_feedback layout,
 * plus static helpers that inflate or bind that layout. The abstract setters leave storing the
 * variables and requesting a rebind to a subclass, while the getters read mListener and mViewModel
 * directly. Every helper ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_feedback and casts the result to this type. The binding registered for that
 * layout id must therefore extend this class.
 */
package com.galrato.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.feedback.FeedbackFragment;
import com.galrato.module.mine.viewmodel.HelpFeedbackViewModel;

public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCommit;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clCar;

  @NonNull
  public final ConstraintLayout clContact;

  @NonNull
  public final ConstraintLayout clDescription;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ConstraintLayout clPicture;

  @NonNull
  public final ConstraintLayout clScene;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditText etAddressDescription;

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
  public final ImageView ivNameForward;

  @NonNull
  public final ImageView ivSceneForward;

  @NonNull
  public final ImageView ivSceneForwardMing;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView recyclerPicture;

  @NonNull
  public final Switch switchLog;

  /**
   * A Material Components TabLayout, unlike the platform widgets around it.
   */
  @NonNull
  public final TabLayout tabLayout;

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
  public final TextView tvMyFeedback;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNamePhone;

  @NonNull
  public final TextView tvPicture;

  @NonNull
  public final TextView tvPictureAddHint;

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

  @Bindable
  public FeedbackFragment.ClickHandler mListener;

  /**
   * Null until setViewModel is called. The getter below returns it as stored.
   */
  @Bindable
  public HelpFeedbackViewModel mViewModel;

  /**
   * Arguments are matched by position. The subclass must pass views in exactly this order, and
   * swapping two of the same type would compile yet bind the wrong views.
   */
  public FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCommit, ConstraintLayout clAddress, ConstraintLayout clCar, ConstraintLayout clContact,
      ConstraintLayout clDescription, ConstraintLayout clName, ConstraintLayout clPicture,
      ConstraintLayout clScene, ConstraintLayout clTitle, EditText etAddressDescription,
      ImageView ivAddressForward, ImageView ivBack, ImageView ivCarForward,
      ImageView ivContactForward, ImageView ivDescriptionForward, ImageView ivNameForward,
      ImageView ivSceneForward, ImageView ivSceneForwardMing, LinearLayout llContent,
      RecyclerView recyclerPicture, Switch switchLog, TabLayout tabLayout, TextView tvAddress,
      TextView tvAddressPhone, TextView tvCar, TextView tvCarPhone, TextView tvContact,
      TextView tvContactPhone, TextView tvDescription, TextView tvDescriptionFill,
      TextView tvMyFeedback, TextView tvName, TextView tvNamePhone, TextView tvPicture,
      TextView tvPictureAddHint, TextView tvScene, TextView tvSceneHint, TextView tvSceneMing,
      TextView tvSceneName, TextView tvSceneNameMing, TextView tvTitle) {
    // _localFieldCount goes to ViewDataBinding, which uses it to size the slots for observed
    // fields. It runs before any view field below is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.clAddress = clAddress;
    this.clCar = clCar;
    this.clContact = clContact;
    this.clDescription = clDescription;
    this.clName = clName;
    this.clPicture = clPicture;
    this.clScene = clScene;
    this.clTitle = clTitle;
    this.etAddressDescription = etAddressDescription;
    this.ivAddressForward = ivAddressForward;
    this.ivBack = ivBack;
    this.ivCarForward = ivCarForward;
    this.ivContactForward = ivContactForward;
    this.ivDescriptionForward = ivDescriptionForward;
    this.ivNameForward = ivNameForward;
    this.ivSceneForward = ivSceneForward;
    this.ivSceneForwardMing = ivSceneForwardMing;
    this.llContent = llContent;
    this.recyclerPicture = recyclerPicture;
    this.switchLog = switchLog;
    this.tabLayout = tabLayout;
    this.tvAddress = tvAddress;
    this.tvAddressPhone = tvAddressPhone;
    this.tvCar = tvCar;
    this.tvCarPhone = tvCarPhone;
    this.tvContact = tvContact;
    this.tvContactPhone = tvContactPhone;
    this.tvDescription = tvDescription;
    this.tvDescriptionFill = tvDescriptionFill;
    this.tvMyFeedback = tvMyFeedback;
    this.tvName = tvName;
    this.tvNamePhone = tvNamePhone;
    this.tvPicture = tvPicture;
    this.tvPictureAddHint = tvPictureAddHint;
    this.tvScene = tvScene;
    this.tvSceneHint = tvSceneHint;
    this.tvSceneMing = tvSceneMing;
    this.tvSceneName = tvSceneName;
    this.tvSceneNameMing = tvSceneNameMing;
    this.tvTitle = tvTitle;
  }

  /**
   * Left abstract so the subclass can store the handler, mark it dirty and request a rebind.
   */
  public abstract void setListener(@Nullable FeedbackFragment.ClickHandler listener);

  @Nullable
  public FeedbackFragment.ClickHandler getListener() {
    // Returns null until setListener has been called.
    return mListener;
  }

  /**
   * Left abstract for the same reason as setListener. A subclass may also need to start observing
   * the new model's data.
   */
  public abstract void setViewModel(@Nullable HelpFeedbackViewModel viewModel);

  @Nullable
  public HelpFeedbackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFeedbackBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the layout root's XML layout params are not
    // applied, and the caller must add the root view itself.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFeedbackBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout params. With true, the root is
    // added to the parent, which must then be non-null.
    return inflateViewAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller pass its own binding component. The non-deprecated helpers pass
   * DataBindingUtil's default instead.
   */
  @Deprecated
  @NonNull
  public static FragmentFeedbackBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The cast throws if the binding made for R.layout.fragment_feedback is not a
    // FragmentFeedbackBinding.
    return (FragmentFeedbackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feedback, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentFeedbackBinding inflateViewAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // Same as the detached variant, except that the parent and attach flag are passed through to
    // the inflater.
    return (FragmentFeedbackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feedback, parent, attachToParent, bindingComponent);
  }

  /**
   * Binds a view that is already inflated rather than inflating a new one. The view should be the
   * root of fragment_feedback.
   */
  public static FragmentFeedbackBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedbackBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Goes through ViewDataBinding.bind with this layout id, so the result has the same cast
    // requirement as the inflate helpers.
    return (FragmentFeedbackBinding)bind(bindingComponent, view, R.layout.fragment_feedback);
  }
}
