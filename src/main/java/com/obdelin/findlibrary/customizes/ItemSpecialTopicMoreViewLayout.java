/*
 * Fills one article row of a special topic with its title, creation time and cover image.
 * setDataItem is the only way data enters; the constructors only inflate and look up the three
 * views.
 */
package com.obdelin.findlibrary.customizes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.obdelin.findlibrary.R;
import com.belsaren.bean.find.SpecialArticleListBean;

import app.image.glide.GlideImageLoader;

import org.apache.commons.lang3.StringUtils;

public class ItemSpecialTopicMoreViewLayout extends FrameLayout {

    private Context context;

    private TextView titleView;
    private TextView timeView;
    private ImageView coverView;

    public ItemSpecialTopicMoreViewLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ItemSpecialTopicMoreViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemSpecialTopicMoreViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void initListeners() {

    }

    private void initData() {

    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_special_topic_more_view_layout, this);
        titleView = view.findViewById(R.id.tv_title_name);
        timeView = view.findViewById(R.id.tv_time_view);
        coverView = view.findViewById(R.id.iv_post_img);
    }

    /**
     * Views must be looked up here before setDataItem can write to them.
     */
    private void init(Context context) {
        this.context = context;
        initViews();
        initListeners();
        initData();
    }

    public void setDataItem(SpecialArticleListBean bean) {
        // A null bean changes nothing. A blank title or date leaves the text already in that view,
        // so a recycled row can keep text from an earlier item.
        if (bean != null) {
            String specialArticleTitle = bean.getSpecialArticleTitle();
            String specialArticleCover = bean.getSpecialArticleCover();
            String createDate = bean.getCreateDate();
            if (StringUtils.isNotBlank(specialArticleTitle)) {
                titleView.setText(specialArticleTitle);
            }
            if (StringUtils.isNotBlank(createDate)) {
                // createDate is parsed with TimeUtils's default pattern and shown as "MM-dd
                // HH:mm", which drops the year and the seconds.
                long longTime = TimeUtils.string2Millis(createDate);
                String timeStr = TimeUtils.millis2String(longTime, "MM-dd HH:mm");
                timeView.setText(timeStr);
            }
            // The cover is loaded on every call, even when its URL is blank.
            GlideImageLoader.loadWebpImage(context, specialArticleCover, coverView);
        }
    }
}
