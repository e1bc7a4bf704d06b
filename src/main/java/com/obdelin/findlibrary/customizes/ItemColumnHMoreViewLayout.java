/*
 * Shows one post entry with a title, a publish time and a cover image. Each constructor inflates
 * the layout and looks up the three views; setDataItem then fills them from a post bean.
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
import com.belsaren.bean.find.ColumnPostsBean;

import app.image.glide.GlideImageLoader;

import static org.apache.commons.lang3.StringUtils.isNotBlank;

public class ItemColumnHMoreViewLayout extends FrameLayout {

    private Context context;
    private TextView titleView;
    private TextView timeView;
    private ImageView coverImage;

    public ItemColumnHMoreViewLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void initViews(){
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_special_topic_more_view_layout,this);

        titleView = (TextView) view.findViewById(R.id.tv_title_name);
        timeView = (TextView) view.findViewById(R.id.tv_time_view);
        coverImage = (ImageView)view.findViewById(R.id.iv_post_img);
    }

    private  void initLayoutParams(){

    }

    private void initDecor(){

    }

    private void init(Context context){
        this.context = context;
        initViews();
        initLayoutParams();
        initDecor();
    }

    /**
     * A null item changes nothing. A blank title or formatted time leaves the current text in
     * place.
     */
    public void setDataItem(ColumnPostsBean item){
        if(item != null){
            String title = item.getTitle();
            String coverImg = item.getCoverImage();
            long time = item.getPubPostDate();
            if(isNotBlank(title)){
                titleView.setText(title);
            }

            // The publish time in milliseconds is formatted as month-day hour:minute with the
            // default locale and time zone.
            String timeStr = TimeUtils.millis2String(time,"MM-dd HH:mm");
            if(isNotBlank(timeStr)){
                timeView.setText(timeStr);
            }

            // The cover URL is passed on without a blank check; how an empty or null URL is
            // handled is up to GlideImageLoader.
            GlideImageLoader.loadWebpImage(context,coverImg,coverImage);
        }
    }

    public ItemColumnHMoreViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemColumnHMoreViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
