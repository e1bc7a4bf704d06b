/*
 * Shows a fixed smart-experience card: the constructors inflate its layout and set a built-in
 * image, title and description. No data setter or click handling is present, so its content does
 * not change after construction.
 */
package com.belsaren.tab.carlibrary.customizes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belsaren.tab.carlibrary.R;

/**
 * 智能体验
 */
public class SmartExperienceItemLayout extends FrameLayout {

    private Context context;

    private TextView titleView;
    private TextView describeView;
    private ImageView adImage;


    public SmartExperienceItemLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SmartExperienceItemLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SmartExperienceItemLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void bindClicks() {

    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_smart_experoence_view_layout,this);
        titleView = view.findViewById(R.id.tv_title_name);
        describeView = view.findViewById(R.id.tv_describe_value);
        adImage = view.findViewById(R.id.iv_ad_image_view);
    }

    /**
     * Called from init after initViews, since it writes to the three view fields that inflation
     * fills; the strings are literals, not string resources.
     */
    private void setDefaultContent() {
        adImage.setImageResource(R.mipmap.icon_ad_one_item);
        titleView.setText("智能体验");
        describeView.setText("体验车控功能，感受智能网联生活");
    }

    /**
     * The context is stored first because initViews inflates the layout with it.
     */
    private void init(Context context) {
        this.context = context;
        initViews();
        bindClicks();
        setDefaultContent();
    }
}
