/*
 * Defines the typed view handle for layout_map_search. It holds fifteen final view fields set by
 * position in the constructor, and two bindable variables, a MapActions listener and a
 * MapViewModel, whose setters the concrete subclass provides. The static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.layout_map_search. When no component is passed, they use
 * DataBindingUtil.getDefaultComponent().
 */
package com.galrato.module.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.module.map.R;
import com.galrato.module.map.ui.MapFragment;
import com.galrato.module.map.viewmodel.MapViewModel;

public abstract class LayoutMapSearchBinding extends ViewDataBinding {
  /**
   * clSearchContent is the layout's root view, slot 0 in the subclass.
   */
  @NonNull
  public final ConstraintLayout clSearchContent;

  @NonNull
  public final ConstraintLayout clSearchEdit;

  /**
   * Holds the view with id et_search_keyword, received through the parameter etSearchKeyword.
   */
  @NonNull
  public final EditText etSearch;

  /**
   * In the subclass a tap here calls MapActions.onMapSearchClick.
   */
  @NonNull
  public final ImageView ivSearchBack;

  /**
   * A tap here calls MapActions.clearSearchText.
   */
  @NonNull
  public final ImageView ivSearchClear;

  @NonNull
  public final ImageView ivSearchPull;

  /**
   * rvHistory and rvResult are the views with ids recycler_search_history and
   * recycler_search_result.
   */
  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvResult;

  /**
   * Taps on the text views go to these calls in the subclass: tvFavorites to closeBottomSheet,
   * tvParking to onFavoritesClick, tvTire to onNearbyChargingRefresh, tvWashing to clearSearch,
   * and tvSearchHistoryClear to onNearbyServiceRefresh.
   */
  @NonNull
  public final TextView tvFavorites;

  @NonNull
  public final TextView tvParking;

  @NonNull
  public final TextView tvSearchHistory;

  @NonNull
  public final TextView tvSearchHistoryClear;

  /**
   * tvResultTitle is the view with id tv_search_result.
   */
  @NonNull
  public final TextView tvResultTitle;

  @NonNull
  public final TextView tvTire;

  @NonNull
  public final TextView tvWashing;

  /**
   * Written by the subclass's setListener and read on every tap; while null, every tap does
   * nothing.
   */
  @Bindable
  public MapFragment.MapActions mListener;

  @Bindable
  public MapViewModel mViewModel;

  /**
   * Arguments arrive by position, and three ImageViews and seven TextViews sit in runs of one
   * type, so a swapped argument still compiles and binds the wrong view.
   */
  public LayoutMapSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSearchContent, ConstraintLayout clSearchEdit,
      EditText etSearchKeyword, ImageView ivSearchBack, ImageView ivSearchClear, ImageView ivSearchPull,
      RecyclerView rvHistory, RecyclerView rvResult, TextView tvFavorites,
      TextView tvParking, TextView tvSearchHistory, TextView tvSearchHistoryClear,
      TextView tvResultTitle, TextView tvTire, TextView tvWashing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearchContent = clSearchContent;
    this.clSearchEdit = clSearchEdit;
    this.etSearch = etSearchKeyword;
    this.ivSearchBack = ivSearchBack;
    this.ivSearchClear = ivSearchClear;
    this.ivSearchPull = ivSearchPull;
    this.rvHistory = rvHistory;
    this.rvResult = rvResult;
    this.tvFavorites = tvFavorites;
    this.tvParking = tvParking;
    this.tvSearchHistory = tvSearchHistory;
    this.tvSearchHistoryClear = tvSearchHistoryClear;
    this.tvResultTitle = tvResultTitle;
    this.tvTire = tvTire;
    this.tvWashing = tvWashing;
  }

  public abstract void setListener(@Nullable MapFragment.MapActions listener);

  @Nullable
  public MapFragment.MapActions getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable MapViewModel viewModel);

  @Nullable
  public MapViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component and no parent.
   */
  @NonNull
  public static LayoutMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMapSearchBinding>inflateInternal(inflater, R.layout.layout_map_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root has no parent.
    return ViewDataBinding.<LayoutMapSearchBinding>inflateInternal(inflater, R.layout.layout_map_search, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_map_search, using the default component.
   */
  public static LayoutMapSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMapSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutMapSearchBinding)bind(component, view, R.layout.layout_map_search);
  }
}
