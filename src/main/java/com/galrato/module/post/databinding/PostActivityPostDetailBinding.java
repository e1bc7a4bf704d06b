/*
 * Declares the binding type for the post_activity_post_detail screen. It holds final references to
 * the screen's id-bearing views and two bindable variables, a PostDetailViewModel and the
 * PostDetailActivity itself. The constructor receives every view already resolved and stores each
 * one in its public field, so callers reach the edit text, recycler view, refresh layout and the
 * other views directly. The setters are abstract while the getters return the fields, and the
 * static inflate and bind overloads all target this layout's id.
 */
package com.galrato.module.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.module.post.R;
import com.galrato.module.post.ui.PostDetailActivity;
import com.galrato.module.post.viewmodel.PostDetailViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class PostActivityPostDetailBinding extends ViewDataBinding {

  /**
   * Assigned once in the constructor and never reassigned; all eight view fields are final.
   */
  @NonNull
  public final EditText edContent;

  @NonNull
  public final RelativeLayout llComment;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlBottomBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Public and without the m prefix; getViewModel returns it as is, so it is null until a value is
   * set.
   */
  @Bindable
  public PostDetailViewModel viewModel;

  @Bindable
  public PostDetailActivity activity;

  /**
   * The view arguments must arrive in parameter order, since each is stored in its matching field
   * without any check.
   */
  public PostActivityPostDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText edContent, RelativeLayout llComment, LinearLayout llLayout,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, RelativeLayout rlBottomBar,
      TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edContent = edContent;
    this.llComment = llComment;
    this.llLayout = llLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlBottomBar = rlBottomBar;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  public abstract void setViewModel(@Nullable PostDetailViewModel viewModel);

  @Nullable
  public PostDetailViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Binding the activity makes it reachable from the layout's expressions.
   */
  public abstract void setActivity(@Nullable PostDetailActivity activity);

  @Nullable
  public PostDetailActivity getActivity() {
    return activity;
  }

  /**
   * Uses the default component and, through the two-argument overload, no parent view.
   */
  @NonNull
  public static PostActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PostActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the parent only supplies layout parameters.
    return ViewDataBinding.<PostActivityPostDetailBinding>inflateInternal(inflater, R.layout.post_activity_post_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PostActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PostActivityPostDetailBinding>inflateInternal(inflater, R.layout.post_activity_post_detail, null, false, component);
  }

  public static PostActivityPostDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from post_activity_post_detail; the result is cast to this
   * type.
   */
  @Deprecated
  public static PostActivityPostDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PostActivityPostDetailBinding)bind(component, view, R.layout.post_activity_post_detail);
  }
}
