/*
 * Abstract binding for dialog_favorities_time, exposing a cancel button, a title and four options
 * named all, before, half year and month, each with a ConstraintLayout, a CheckBox and a TextView.
 * It carries a FavoritiesTimeDialogFragment and a MapFavoritesViewModel as bindable variables,
 * with abstract setters and plain getters. The inflate and bind overloads resolve to
 * R.layout.dialog_favorities_time, and they fall back to the default component when none is given.
 */
package com.galrato.module.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.map.R;
import com.galrato.module.map.ui.collect.FavoritiesTimeDialogFragment;
import com.galrato.module.map.viewmodel.MapFavoritesViewModel;

public abstract class DialogFavoritiesTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final CheckBox cbBefore;

  @NonNull
  public final CheckBox cbHalfYear;

  @NonNull
  public final CheckBox cbMonth;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clBefore;

  @NonNull
  public final ConstraintLayout clHalfYear;

  @NonNull
  public final ConstraintLayout clMonth;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvBefore;

  @NonNull
  public final TextView tvHalfYear;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written through the abstract setFragment and returned as is by getFragment.
   */
  @Bindable
  public FavoritiesTimeDialogFragment fragment;

  /**
   * Written through the abstract setViewModel and returned as is by getViewModel.
   */
  @Bindable
  public MapFavoritesViewModel viewModel;

  /**
   * Each view argument is stored in a final field, so the views are fixed once the binding is
   * built; the subclass supplies the local field count.
   */
  public DialogFavoritiesTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, CheckBox cbAll, CheckBox cbBefore, CheckBox cbHalfYear,
      CheckBox cbMonth, ConstraintLayout clAll, ConstraintLayout clBefore,
      ConstraintLayout clHalfYear, ConstraintLayout clMonth, TextView tvAll, TextView tvBefore,
      TextView tvHalfYear, TextView tvMonth, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.cbAll = cbAll;
    this.cbBefore = cbBefore;
    this.cbHalfYear = cbHalfYear;
    this.cbMonth = cbMonth;
    this.clAll = clAll;
    this.clBefore = clBefore;
    this.clHalfYear = clHalfYear;
    this.clMonth = clMonth;
    this.tvAll = tvAll;
    this.tvBefore = tvBefore;
    this.tvHalfYear = tvHalfYear;
    this.tvMonth = tvMonth;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass decides how setting the fragment refreshes the layout.
   */
  public abstract void setFragment(@Nullable FavoritiesTimeDialogFragment fragment);

  @Nullable
  public FavoritiesTimeDialogFragment getFragment() {
    return fragment;
  }

  public abstract void setViewModel(@Nullable MapFavoritesViewModel viewModel);

  @Nullable
  public MapFavoritesViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static DialogFavoritiesTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFavoritiesTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree for the caller to attach.
    return ViewDataBinding.<DialogFavoritiesTimeBinding>inflateInternal(inflater, R.layout.dialog_favorities_time, null, false, component);
  }

  @NonNull
  public static DialogFavoritiesTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, just as the single-argument overload does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFavoritiesTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFavoritiesTimeBinding>inflateInternal(inflater, R.layout.dialog_favorities_time, root, attachToRoot, component);
  }

  public static DialogFavoritiesTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFavoritiesTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a dialog_favorities_time layout.
    return (DialogFavoritiesTimeBinding)bind(component, view, R.layout.dialog_favorities_time);
  }
}
