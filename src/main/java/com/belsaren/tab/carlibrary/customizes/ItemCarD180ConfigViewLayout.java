/*
 * Inflates a fixed configuration layout into this frame, with no data binding. initViews is public
 * and every constructor calls it, so a subclass can swap the layout by overriding it.
 */
package com.belsaren.tab.carlibrary.customizes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belsaren.tab.carlibrary.R;

public class ItemCarD180ConfigViewLayout extends FrameLayout {


    private Context context;

    public ItemCarD180ConfigViewLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    /**
     * The context field is set before initViews so the inflater can use it; the hooks that follow
     * are empty.
     */
    private void init(Context context){
        this.context = context;
        initViews();
        onBindListeners();
        onPostInit();
    }

    public void initViews(){
        LayoutInflater.from(context).inflate(R.layout.item_car_d180_config_view_layout, this);
    }

    public ItemCarD180ConfigViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemCarD180ConfigViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void onPostInit(){

    }

    public void onBindListeners(){

    }
}
