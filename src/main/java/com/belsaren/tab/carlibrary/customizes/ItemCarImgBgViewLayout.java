/*
 * Shows one background image, loaded from a URL into the image view found at inflation, through
 * the app's Glide-based loader.
 */
package com.belsaren.tab.carlibrary.customizes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belsaren.tab.carlibrary.R;

import app.image.glide.GlideImageLoader;

public class ItemCarImgBgViewLayout extends FrameLayout {

    private Context context;
    private ImageView bgImageView;


    public ItemCarImgBgViewLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void initViews(){
        View view = LayoutInflater.from(context).inflate(R.layout.item_car_img_bg_view_layout, this);
        bgImageView = view.findViewById(R.id.iv_car_model_bg);
    }

    /**
     * The context is stored before initViews, since both inflation and later image loads in
     * setData use it.
     */
    private void init(Context context){
        this.context = context;
        initViews();
        onBindListeners();
        onPostInit();
    }

    /**
     * Needs init to have run so that bgImageView is set. Each call starts a fresh load into that
     * same view.
     */
    public void setData(String bgImgUrl){
        GlideImageLoader.loadImage(context, bgImgUrl, bgImageView);
    }

    public ItemCarImgBgViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemCarImgBgViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Empty hook, run after inflation and after onBindListeners.
     */
    private void onPostInit(){

    }

    private void onBindListeners(){

    }
}
