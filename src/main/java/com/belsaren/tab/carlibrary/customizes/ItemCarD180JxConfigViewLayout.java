/*
 * Reuses the parent's setup but inflates a different configuration layout.
 */
package com.belsaren.tab.carlibrary.customizes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belsaren.tab.carlibrary.R;

public class ItemCarD180JxConfigViewLayout extends ItemCarD180ConfigViewLayout{

    public ItemCarD180JxConfigViewLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * The parent constructor calls this override through init, so only this layout is inflated and
     * the parent's is never added. getContext() is already set by the View constructor at that
     * point.
     */
    @Override
    public void initViews(){
        LayoutInflater.from(getContext()).inflate(R.layout.item_car_d180_jx_config_view_layout, this);
    }

    public ItemCarD180JxConfigViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemCarD180JxConfigViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
