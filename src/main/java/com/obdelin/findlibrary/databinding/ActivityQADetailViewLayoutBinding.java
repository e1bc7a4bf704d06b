/*
 * Declares the view fields and view-model slot for the Q&A detail layout, plus static factories
 * that inflate or bind that layout and return its binding. Each field is final and set once by the
 * constructor from views a concrete subclass has located, and the title bar is held as its own
 * nested binding rather than a plain view. Factories without a component argument fetch
 * DataBindingUtil's default component and forward to an overload that takes one. Those overloads
 * call inflateInternal or bind with R.layout.activity_q_a_detail_view_layout, so the binding
 * returned is the one registered for that layout id.
 */
package com.obdelin.findlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.model.QaDetailViewModel;

public abstract class ActivityQADetailViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final View includeNoData;

  /**
   * Nested binding for the included title bar; its views are reached through this object, not
   * through a View.
   */
  @NonNull
  public final ViewTitleBarWhiteBinding titleBar;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView usefulImage;

  @NonNull
  public final ImageView uselessImage;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final LinearLayout useInfoLayout;

  @NonNull
  public final LinearLayout usefulLayout;

  @NonNull
  public final LinearLayout uselessLayout;

  @NonNull
  public final RecyclerView replyImageList;

  @NonNull
  public final RecyclerView titleImageList;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView replyContentText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView userNameText;

  /**
   * Backing field for getViewModel; a Java object field, it stays null until a subclass's
   * setViewModel assigns it.
   */
  @Bindable
  public QaDetailViewModel mViewModel;

  public ActivityQADetailViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameContainer, View includeNoData,
      ViewTitleBarWhiteBinding titleBar, ImageView avatarImage, ImageView usefulImage,
      ImageView uselessImage, LinearLayout dataLayout, LinearLayout useInfoLayout,
      LinearLayout usefulLayout, LinearLayout uselessLayout, RecyclerView replyImageList,
      RecyclerView titleImageList, TextView createTimeText, TextView replyContentText,
      TextView titleText, TextView userNameText) {
    // _localFieldCount tells the base class how many observable slots to track; the concrete
    // subclass passes 1, for the title bar.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.includeNoData = includeNoData;
    this.titleBar = titleBar;
    this.avatarImage = avatarImage;
    this.usefulImage = usefulImage;
    this.uselessImage = uselessImage;
    this.dataLayout = dataLayout;
    this.useInfoLayout = useInfoLayout;
    this.usefulLayout = usefulLayout;
    this.uselessLayout = uselessLayout;
    this.replyImageList = replyImageList;
    this.titleImageList = titleImageList;
    this.createTimeText = createTimeText;
    this.replyContentText = replyContentText;
    this.titleText = titleText;
    this.userNameText = userNameText;
  }

  /**
   * The concrete binding implements this and also routes BR.viewModel from setVariable here.
   */
  public abstract void setViewModel(@Nullable QaDetailViewModel viewModel);

  @Nullable
  public QaDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityQADetailViewLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
    // Forwards to the overload that passes a null root with attachToRoot false, so the tree comes
    // back unattached and the caller must add getRoot() to a parent.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQADetailViewLayoutBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQADetailViewLayoutBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; the binding is returned in both
    // cases.
    return ViewDataBinding.<ActivityQADetailViewLayoutBinding>inflateInternal(inflater, R.layout.activity_q_a_detail_view_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityQADetailViewLayoutBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQADetailViewLayoutBinding>inflateInternal(inflater, R.layout.activity_q_a_detail_view_layout, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of activity_q_a_detail_view_layout,
   * since bind looks up the binding by that layout id.
   */
  public static ActivityQADetailViewLayoutBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQADetailViewLayoutBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (ActivityQADetailViewLayoutBinding)bind(component, view, R.layout.activity_q_a_detail_view_layout);
  }
}
