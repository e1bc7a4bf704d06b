/*
 * Inflates its fixed layout into this frame and adds no behaviour of its own. Every constructor
 * calls init, which saves the context first, then inflates, then runs the empty data and listener
 * hooks.
 */
package com.belsaren.tab.carlibrary.customizes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belsaren.tab.carlibrary.R;

public class ItemCarYiConfigViewLayout extends FrameLayout {

    private Context context;

    public ItemCarYiConfigViewLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void inflateView() {
        // Passing this as the root places the inflated views directly inside this frame. It relies
        // on init having stored the context already.
        LayoutInflater.from(context).inflate(R.layout.item_car_yi_config_view__layout, this);
    }

    private void init(Context context) {
        this.context = context;
        inflateView();
        initData();
        initListeners();
    }

    private void initListeners() {
    }

    private void initData() {
    }

    public ItemCarYiConfigViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemCarYiConfigViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
