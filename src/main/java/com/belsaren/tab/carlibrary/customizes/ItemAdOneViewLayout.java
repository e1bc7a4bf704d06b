/*
 * Inflates a fixed ad card layout into this frame and keeps references to its image, title and
 * description views. Every constructor runs the same setup, and the two hooks that follow it are
 * empty.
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

public class ItemAdOneViewLayout extends FrameLayout {
    private ImageView adImageView;
    private TextView titleView;
    private TextView describeView;

    /**
     * Stored by init before initViews runs, because the inflater is taken from it.
     */
    private Context context;

    public ItemAdOneViewLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void initViews(){
        View view = LayoutInflater.from(context).inflate(R.layout.item_ad_one_view_layout, this);
        titleView= view.findViewById(R.id.tv_title_name);
        describeView = view.findViewById(R.id.tv_describe_value);
        adImageView = view.findViewById(R.id.iv_ad_image_view);
    }

    /**
     * Order matters here: the context must be set before inflation, and the hooks run only after
     * the child views have been found.
     */
    private void init(Context context){
        this.context = context;
        initViews();
        onPostInit();
        onBindListeners();
    }


    public ItemAdOneViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemAdOneViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void onPostInit(){

    }

    private void onBindListeners(){

    }
}
