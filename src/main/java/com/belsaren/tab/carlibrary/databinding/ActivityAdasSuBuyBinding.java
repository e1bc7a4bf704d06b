/*
 * Declares the typed holder for the R.layout.activity_adas_su_buy layout. It keeps final
 * references to the layout's thirteen views, among them a RecyclerView and a CardView, and two
 * bindable variables: the view model and an AdasSuBuyActivity. A subclass supplies the setters and
 * decides what a change does; the getters only return the stored values. Instances come from
 * inflate, which builds the tree from that layout, or from bind, which wraps a tree already
 * inflated from it.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.activity.pay.AdasSuBuyActivity;
import com.belsaren.tab.carlibrary.model.AdasViewModel;

public abstract class ActivityAdasSuBuyBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView2;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ConstraintLayout mergeClTitle;

  @NonNull
  public final ImageView mergeIvBack;

  @NonNull
  public final TextView mergeTvTitle;

  @NonNull
  public final TextView price;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout recycleview;

  @NonNull
  public final LinearLayout slide;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView unfoldImg;

  /**
   * Change these public fields through the setters below; a direct assignment skips whatever dirty
   * marking the subclass does.
   */
  @Bindable
  public AdasViewModel mViewModel;

  @Bindable
  public AdasSuBuyActivity mActivity;

  public ActivityAdasSuBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView2, TextView endTime, ConstraintLayout item,
      ConstraintLayout mergeClTitle, ImageView mergeIvBack, TextView mergeTvTitle, TextView price,
      RecyclerView recycler, LinearLayout recycleview, LinearLayout slide, TextView textView7,
      TextView time, TextView unfoldImg) {
    // The views arrive already found and cast, so this constructor only stores them in its
    // parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView2 = cardView2;
    this.endTime = endTime;
    this.item = item;
    this.mergeClTitle = mergeClTitle;
    this.mergeIvBack = mergeIvBack;
    this.mergeTvTitle = mergeTvTitle;
    this.price = price;
    this.recycler = recycler;
    this.recycleview = recycleview;
    this.slide = slide;
    this.textView7 = textView7;
    this.time = time;
    this.unfoldImg = unfoldImg;
  }

  public abstract void setViewModel(@Nullable AdasViewModel viewModel);

  @Nullable
  public AdasViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setActivity(@Nullable AdasSuBuyActivity activity);

  @Nullable
  public AdasSuBuyActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityAdasSuBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and no parent, so the returned tree is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAdasSuBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. attachToRoot decides whether the new tree is added to root or whether root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdasSuBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<ActivityAdasSuBuyBinding>inflateInternal(inflater, R.layout.activity_adas_su_buy, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAdasSuBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAdasSuBuyBinding>inflateInternal(inflater, R.layout.activity_adas_su_buy, null, false, component);
  }

  public static ActivityAdasSuBuyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdasSuBuyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view came from R.layout.activity_adas_su_buy; the one-argument bind
    // passes the default component here.
    return (ActivityAdasSuBuyBinding)bind(component, view, R.layout.activity_adas_su_buy);
  }
}
