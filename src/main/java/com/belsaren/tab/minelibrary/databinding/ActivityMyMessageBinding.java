package com.belsaren.tab.minelibrary.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.minelibrary.activity.MyMessageActivity;
import com.belsaren.tab.minelibrary.model.MineMyMessageModel;

/** Binding of activity_my_message: the title bar and the latest-notice row the screen fills. */
public abstract class ActivityMyMessageBinding extends ViewDataBinding {
  @NonNull public final View titleBar;
  @NonNull public final View messageLayout;
  @NonNull public final ImageView relationImage;
  @NonNull public final TextView relationContent;
  @NonNull public final TextView createDate;

  @Bindable protected MyMessageActivity.MessageClickHandler mClickHandler;
  @Bindable protected MineMyMessageModel mViewModel;

  protected ActivityMyMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View titleBar, View messageLayout, ImageView relationImage, TextView relationContent, TextView createDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.messageLayout = messageLayout;
    this.relationImage = relationImage;
    this.relationContent = relationContent;
    this.createDate = createDate;
  }

  public abstract void setClickHandler(@Nullable MyMessageActivity.MessageClickHandler clickHandler);

  public abstract void setViewModel(@Nullable MineMyMessageModel viewModel);
}
