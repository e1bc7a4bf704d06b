/*
 * Base binding type for the topic detail header. It exposes the six header views as public final
 * fields for callers to fill. A generated subclass supplies the views, and ViewDataBinding does
 * the binding bookkeeping.
 */
package com.obdelin.findlibrary.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The header of a topic's detail page (item_topic_detail_top_layout), included by
 * activity_topic_detail_view_layout.
 */
public abstract class ItemTopicDetailTopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView topicIcon;

  @NonNull
  public final TextView participateText;

  @NonNull
  public final TextView readText;

  @NonNull
  public final TextView hotText;

  @NonNull
  public final TextView topicNameText;

  @NonNull
  public final TextView subtitleText;

  public ItemTopicDetailTopLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView topicIcon, TextView participateText, TextView readText,
      TextView hotText, TextView topicNameText, TextView subtitleText) {
    // Passes the local field count through to ViewDataBinding before the views are stored; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.topicIcon = topicIcon;
    this.participateText = participateText;
    this.readText = readText;
    this.hotText = hotText;
    this.topicNameText = topicNameText;
    this.subtitleText = subtitleText;
  }
}
