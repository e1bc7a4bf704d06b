/*
 * Holds typed references to the views of the fragment_more_info layout, plus two bindable
 * variables, a MoreInfoFragment click handler and a MyPersonViewModel, for that layout's
 * expressions to read. Instances come from the static inflate and bind methods, which hand the
 * fragment_more_info layout id to ViewDataBinding. The concrete binding built for that layout
 * passes the looked-up views to the constructor in order. The two setters are abstract so that
 * binding can act on a change, while the getters return the stored fields.
 */
package com.galrato.module.mine.databinding;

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

import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.person.MoreInfoFragment;
import com.galrato.module.mine.viewmodel.MyPersonViewModel;

/**
 * 个人信息详情页
 */
public abstract class FragmentMoreInfoBinding extends ViewDataBinding {

  /**
   * Each view field is final and assigned once in the constructor from the view found for it.
   */
  @NonNull
  public final ConstraintLayout clItems;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBirthdayForward;

  @NonNull
  public final ImageView ivBirthdayLine;

  @NonNull
  public final ImageView ivGenderForward;

  @NonNull
  public final ImageView ivGenderLine;

  @NonNull
  public final ImageView ivNameForward;

  @NonNull
  public final ImageView ivNameLine;

  @NonNull
  public final ImageView ivRegionForward;

  @NonNull
  public final ImageView ivRegionLine;

  @NonNull
  public final ImageView ivSignatureForward;

  @NonNull
  public final ImageView ivSignatureLine;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdayTitle;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGenderTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvRegionTitle;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvSignatureTitle;

  @NonNull
  public final TextView tvTitle;

  // [View点击事件]
  @Bindable
  public MoreInfoFragment.MoreInfoClickHandler eventListener;

  /**
   * Set this through setViewModel, since that setter is the only path declared here for telling
   * the concrete binding about a change.
   */
  @Bindable
  public MyPersonViewModel viewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the concrete binding watches,
   * and the views must be passed in this parameter order because each one is stored in the field
   * of the same name.
   */
  public FragmentMoreInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItems, ConstraintLayout clTitle, ImageView ivBack,
      ImageView ivBirthdayForward, ImageView ivBirthdayLine, ImageView ivGenderForward,
      ImageView ivGenderLine, ImageView ivNameForward, ImageView ivNameLine,
      ImageView ivRegionForward, ImageView ivRegionLine, ImageView ivSignatureForward,
      ImageView ivSignatureLine, TextView tvBirthday, TextView tvBirthdayTitle, TextView tvGender,
      TextView tvGenderTitle, TextView tvName, TextView tvNameTitle, TextView tvRegion,
      TextView tvRegionTitle, TextView tvSignature, TextView tvSignatureTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItems = clItems;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivBirthdayForward = ivBirthdayForward;
    this.ivBirthdayLine = ivBirthdayLine;
    this.ivGenderForward = ivGenderForward;
    this.ivGenderLine = ivGenderLine;
    this.ivNameForward = ivNameForward;
    this.ivNameLine = ivNameLine;
    this.ivRegionForward = ivRegionForward;
    this.ivRegionLine = ivRegionLine;
    this.ivSignatureForward = ivSignatureForward;
    this.ivSignatureLine = ivSignatureLine;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayTitle = tvBirthdayTitle;
    this.tvGender = tvGender;
    this.tvGenderTitle = tvGenderTitle;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvRegion = tvRegion;
    this.tvRegionTitle = tvRegionTitle;
    this.tvSignature = tvSignature;
    this.tvSignatureTitle = tvSignatureTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the concrete binding can react to a new handler, and null is allowed by the
   * annotation.
   */
  public abstract void setEventListener(
      @Nullable MoreInfoFragment.MoreInfoClickHandler eventListener);

  @Nullable
  public MoreInfoFragment.MoreInfoClickHandler getEventListener() {
    return eventListener;
  }

  public abstract void setViewModel(@Nullable MyPersonViewModel viewModel);

  @Nullable
  public MyPersonViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Inflates fragment_more_info without a parent, using the default binding component.
   */
  @NonNull
  public static FragmentMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_more_info, null, false, component);
  }

  @NonNull
  public static FragmentMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every other inflate overload delegates to this full form; when attachToParent is true, the
   * root is added to parent during inflation.
   */
  @Deprecated
  @NonNull
  public static FragmentMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentMoreInfoBinding>inflateInternal(inflater, R.layout.fragment_more_info, parent, attachToParent, component);
  }

  /**
   * Attaches a binding to a view already inflated from fragment_more_info, using the default
   * binding component.
   */
  public static FragmentMoreInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoreInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets ViewDataBinding pick the binding class for this layout, which is
    // why the result can be cast.
    return (FragmentMoreInfoBinding)bind(component, view, R.layout.fragment_more_info);
  }
}
