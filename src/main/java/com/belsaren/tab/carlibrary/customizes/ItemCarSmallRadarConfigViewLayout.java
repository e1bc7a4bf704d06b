/*
 * Inflates its fixed layout into itself and does nothing else. Each constructor goes through init,
 * which stores the context, inflates, and then calls the empty data and listener hooks in that
 * order.
 */
package com.belsaren.tab.carlibrary.customizes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belsaren.tab.carlibrary.R;

public class ItemCarSmallRadarConfigViewLayout extends FrameLayout {

    private Context context;

    public ItemCarSmallRadarConfigViewLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    /**
     * Inflating with this frame as the root attaches the layout's views as its children. The
     * context field must be assigned before this runs.
     */
    private void inflateView() {
        LayoutInflater.from(context).inflate(R.layout.item_car_small_radar_config_view_layout, this);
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

    public ItemCarSmallRadarConfigViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemCarSmallRadarConfigViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
