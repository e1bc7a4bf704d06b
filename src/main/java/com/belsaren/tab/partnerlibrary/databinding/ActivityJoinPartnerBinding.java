/*
 * Declares the typed view references and the view-model slot for the join-partner screen layout,
 * plus static factories that inflate that layout or attach to an existing view. Each inflate and
 * bind overload ends in the data-binding library's inflateInternal or bind with the
 * activity_join_partner layout. The concrete subclass receives the views and fills the public
 * fields once, in its constructor. Callers then assign a JoinPartnerViewModel with setViewModel,
 * which the subclass uses to keep the two edit texts and the model's LiveData in step.
 */
package com.belsaren.tab.partnerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.partnerlibrary.R;
import com.belsaren.tab.partnerlibrary.model.JoinPartnerViewModel;

public abstract class ActivityJoinPartnerBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox partnerCheckBox;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final ImageView topImageView;

  @NonNull
  public final LinearLayout protocolLayout;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView cityTitleText;

  @NonNull
  public final TextView joinPartnerCityText;

  @NonNull
  public final TextView nameTitleText;

  @NonNull
  public final TextView phoneTitleText;

  @NonNull
  public final TextView submitPartnerText;

  @NonNull
  public final TextView userProtocolText;

  /**
   * Last view model passed to setViewModel, read by getViewModel and by the subclass when binding.
   * It stays null until one is set.
   */
  @Bindable
  public JoinPartnerViewModel mViewModel;

  /**
   * The view arguments arrive in a fixed order and are stored unchanged into the matching final
   * fields. _localFieldCount is the number of observable fields that the subclass tracks.
   */
  public ActivityJoinPartnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbPartner, EditText etJoinpartnerName, EditText etJoinpartnerPhone,
      ImageView ivBack, ImageView ivTop, LinearLayout llProtocol, TextView tvAgree,
      TextView tvCitytitle, TextView tvJoinpartnerCity, TextView tvNametitle, TextView tvPhonetitle,
      TextView tvSubmitPartner, TextView tvUserProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.partnerCheckBox = cbPartner;
    this.nameEditText = etJoinpartnerName;
    this.phoneEditText = etJoinpartnerPhone;
    this.backImageView = ivBack;
    this.topImageView = ivTop;
    this.protocolLayout = llProtocol;
    this.agreeText = tvAgree;
    this.cityTitleText = tvCitytitle;
    this.joinPartnerCityText = tvJoinpartnerCity;
    this.nameTitleText = tvNametitle;
    this.phoneTitleText = tvPhonetitle;
    this.submitPartnerText = tvSubmitPartner;
    this.userProtocolText = tvUserProtocol;
  }

  public abstract void setViewModel(@Nullable JoinPartnerViewModel viewModel);

  @Nullable
  public JoinPartnerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component, and the result is not attached to any parent.
   */
  @NonNull
  public static ActivityJoinPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityJoinPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the next method, so the layout resource is always
    // activity_join_partner.
    return ViewDataBinding.<ActivityJoinPartnerBinding>inflateInternal(inflater, R.layout.activity_join_partner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityJoinPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityJoinPartnerBinding>inflateInternal(inflater, R.layout.activity_join_partner, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_join_partner instead of inflating a new one.
   */
  public static ActivityJoinPartnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJoinPartnerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityJoinPartnerBinding)bind(component, view, R.layout.activity_join_partner);
  }
}
