/*
 * Declares the typed binding for a feedback picture cell: four views fixed at construction, plus a
 * bindable click handler and a bindable picture item. Getters return the m-prefixed fields, while
 * the setters are abstract, so a subclass decides how new values reach the views. Static inflate
 * overloads fill in the default binding component, or a null parent with attachToRoot false,
 * before calling ViewDataBinding.inflateInternal with R.layout.item_feedback_picture. bind wraps a
 * view that is already inflated.
 */
package com.galrato.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.feedback.FeedbackFragment;
import com.galrato.module.mine.ui.feedback.FilePath;

public abstract class ItemFeedbackPictureBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPic;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivPicAdd;

  /**
   * Public and writable directly, but a direct write bypasses whatever setEventListener does in
   * the subclass.
   */
  @Bindable
  public FeedbackFragment.ClickHandler mEventListener;

  @Bindable
  public FilePath mPictureItem;

  public ItemFeedbackPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPic, ImageView ivDel, ImageView ivPic, ImageView ivPicAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPic = clPic;
    this.ivDel = ivDel;
    this.ivPic = ivPic;
    this.ivPicAdd = ivPicAdd;
  }

  /**
   * The public property is named without the m prefix of the field that getEventListener returns.
   */
  public abstract void setEventListener(@Nullable FeedbackFragment.ClickHandler eventListener);

  @Nullable
  public FeedbackFragment.ClickHandler getEventListener() {
    return mEventListener;
  }

  public abstract void setPictureItem(@Nullable FilePath pictureItem);

  @Nullable
  public FilePath getPictureItem() {
    return mPictureItem;
  }

  @NonNull
  public static ItemFeedbackPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFeedbackPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedbackPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemFeedbackPictureBinding>inflateInternal(inflater, R.layout.item_feedback_picture, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemFeedbackPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and attachToRoot false: the caller attaches the returned root itself.
    return ViewDataBinding.<ItemFeedbackPictureBinding>inflateInternal(inflater, R.layout.item_feedback_picture, null, false, bindingComponent);
  }

  public static ItemFeedbackPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedbackPictureBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of an inflated item_feedback_picture layout; the result is cast to
    // this type.
    return (ItemFeedbackPictureBinding)bind(bindingComponent, view, R.layout.item_feedback_picture);
  }
}
