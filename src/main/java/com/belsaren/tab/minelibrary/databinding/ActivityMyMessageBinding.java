/*
 * Declares the typed view references and the two bindable variables of the message screen's
 * binding, while a concrete subclass supplies the setters and the binding logic. The constructor
 * receives views already looked up from the inflated layout, in a fixed order, and keeps each in a
 * public final field so the activity reaches them directly. The click handler and the model sit in
 * protected fields that the subclass's setters fill and its bindings read.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.minelibrary.activity.MyMessageActivity;
import com.belsaren.tab.minelibrary.model.MineMyMessageModel;

/**
 * Binding of activity_my_message: the message rows with their count badges, the title bar and the
 * latest-notice row the screen fills.
 */
public abstract class ActivityMyMessageBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and cannot change afterwards, so a
   * reference taken from the binding stays valid as long as the inflated view tree does.
   */
  @NonNull public final ConstraintLayout cl_personal_order;
  @NonNull public final ConstraintLayout messageLayout;
  @NonNull public final ImageView mboundView2;
  @NonNull public final ImageView relationImage;
  @NonNull public final LinearLayout mboundView81;
  @NonNull public final LinearLayout mboundView6;
  @NonNull public final LinearLayout mboundView4;
  @NonNull public final LinearLayout llNews;
  @NonNull public final LinearLayout ll_news_hint;
  @NonNull public final LinearLayout mboundView71;
  @NonNull public final View titleBar;
  @NonNull public final TextView tv_notice;
  @NonNull public final TextView tv_praise;
  @NonNull public final TextView tv_remind_num;
  @NonNull public final TextView tv_reply;
  @NonNull public final TextView tv_watchnum;
  @NonNull public final TextView relationContent;
  @NonNull public final TextView createDate;

  /**
   * Both variables start out null until the subclass's setters store a value.
   */
  @Bindable protected MyMessageActivity.MessageClickHandler mEventListener;
  @Bindable protected MineMyMessageModel mViewModel;

  /**
   * Arguments are matched only by position, so the subclass must pass the views in exactly this
   * order; swapping two views of the same type would still compile but wire the wrong widget.
   */
  protected ActivityMyMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPersonalOrder, ConstraintLayout messageLayout, ImageView mboundView2,
      ImageView relationImage, LinearLayout mboundView81, LinearLayout mboundView6,
      LinearLayout mboundView4, LinearLayout llNews, LinearLayout llNewsHint, LinearLayout mboundView71,
      View titleBar, TextView tvNotice, TextView tvPraise, TextView tvRemindNum, TextView tvReply,
      TextView tvWatchnum, TextView relationContent, TextView createDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl_personal_order = clPersonalOrder;
    this.messageLayout = messageLayout;
    this.mboundView2 = mboundView2;
    this.relationImage = relationImage;
    this.mboundView81 = mboundView81;
    this.mboundView6 = mboundView6;
    this.mboundView4 = mboundView4;
    this.llNews = llNews;
    this.ll_news_hint = llNewsHint;
    this.mboundView71 = mboundView71;
    this.titleBar = titleBar;
    this.tv_notice = tvNotice;
    this.tv_praise = tvPraise;
    this.tv_remind_num = tvRemindNum;
    this.tv_reply = tvReply;
    this.tv_watchnum = tvWatchnum;
    this.relationContent = relationContent;
    this.createDate = createDate;
  }

  /**
   * Accepts null, which leaves no handler stored.
   */
  public abstract void setEventListener(@Nullable MyMessageActivity.MessageClickHandler eventListener);

  public abstract void setViewModel(@Nullable MineMyMessageModel viewModel);
}
