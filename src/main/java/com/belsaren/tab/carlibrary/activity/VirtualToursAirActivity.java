/*
 * Simulates an air-conditioning control page. The user sets a temperature with the step buttons or
 * the low and high presets, and each change is mirrored in both temperature labels. Open and close
 * start a countdown in VirtualToursLoadingDialog. When it finishes, StartCallback or CloseCallback
 * shows or hides the airflow animation and flips isAirOn through the static accessors. isAirOn
 * changes only in those callbacks, so open works only while the air is off and close only while it
 * is on.
 */
package com.belsaren.tab.carlibrary.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.BaseActivity;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.dialog.VirtualToursLoadingDialog;
import com.belsaren.tab.carlibrary.utiles.ToastHelper;

@Route(path = "/carModule/virtual_tours_air")
public class VirtualToursAirActivity extends BaseActivity {

    private ViewDataBinding binding;

    private ImageView backIcon;
    private TextView lowText;
    private TextView hiText;
    private LinearLayout timeLayout;
    private LinearLayout orderLayout;
    private TextView openText;
    private TextView closeText;
    private ImageView addIcon;
    private ImageView lowIcon;
    private TextView numText;
    private TextView titleTempText;
    /**
     * Starts at 24. The plus button stops at 30 and the minus button at 17, while the presets jump
     * straight to 18 or 30.
     */
    private int temperature = 24;
    /**
     * Flipped only by the countdown callbacks, never directly by the open or close handlers.
     */
    private boolean isAirOn;
    private ImageView airAnimView;
    private AnimationDrawable airAnimation;
    private VirtualToursLoadingDialog loadingDialog;

    /**
     * These static accessors let the callback classes in this package read and change private
     * state. Each takes the activity as an explicit argument.
     */
    public static ImageView getAirAnimView(VirtualToursAirActivity activity) {
        return activity.airAnimView;
    }

    public static AnimationDrawable getAirAnimation(VirtualToursAirActivity activity) {
        return activity.airAnimation;
    }

    public static boolean isAirOn(VirtualToursAirActivity activity) {
        return activity.isAirOn;
    }

    /**
     * Returns the value it was given, so a caller can use the new state inline.
     */
    public static boolean setAirOn(VirtualToursAirActivity activity, boolean on) {
        activity.isAirOn = on;
        return on;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_virtual_tours_air;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.setContentView(this, R.layout.activity_virtual_tours_air);

        backIcon = findViewById(R.id.iv_back);
        lowText = findViewById(R.id.tv_low);
        hiText = findViewById(R.id.tv_hi);
        timeLayout = findViewById(R.id.layout_time);
        orderLayout = findViewById(R.id.layout_order);
        openText = findViewById(R.id.tv_open);
        closeText = findViewById(R.id.tv_close);
        addIcon = findViewById(R.id.layout_add);
        lowIcon = findViewById(R.id.layout_low);
        airAnimView = findViewById(R.id.iv_air_anim);
        titleTempText = findViewById(R.id.tv_title_temp);
        numText = findViewById(R.id.tv_num);

        // The cast requires the iv_air_anim background in the layout to be an AnimationDrawable.
        // The callbacks later start and stop this same instance.
        airAnimation = (AnimationDrawable) airAnimView.getBackground();

        backIcon.setOnClickListener(view -> onBackClick(view));
        timeLayout.setOnClickListener(view -> onTimeClick(view));
        orderLayout.setOnClickListener(view -> onOrderClick(view));
        openText.setOnClickListener(view -> onOpenClick(view));
        closeText.setOnClickListener(view -> onCloseClick(view));
        addIcon.setOnClickListener(view -> onAddClick(view));
        lowIcon.setOnClickListener(view -> onLowClick(view));
        // The dialog exists only after initData runs; the open and close handlers check for null
        // before using it.
        loadingDialog = new VirtualToursLoadingDialog(getBaseContext());

        hiText.setOnClickListener(view -> onHiClick(view));
        lowText.setOnClickListener(view -> onLowLimitClick(view));
    }

    @Override
    public void initParams() {

    }

    @Override
    public int getBindingVariableId() {
        return 0;
    }


    /**
     * Preset that sets 18 directly, regardless of the current value, and refreshes both labels.
     */
    private void onLowLimitClick(View view) {
        temperature = 18;

        numText.setText(temperature+"");
        titleTempText.setText(temperature + "");
    }

    private void onHiClick(View view) {
        temperature = 30;

        numText.setText(temperature+"");
        titleTempText.setText(temperature + "");
    }

    private void onBackClick(View view) {
        this.finish();
    }

    private void onTimeClick(View view) {
        ToastHelper.showShortToast(getBaseContext(), getResources().getString(R.string.function_not_open));

    }

    private void onOrderClick(View view) {
        ToastHelper.showShortToast(getBaseContext(), getResources().getString(R.string.function_not_open));
    }

    /**
     * The labels are refreshed even when the air is already on; only the countdown is skipped in
     * that case.
     */
    private void onOpenClick(View view) {

        numText.setText(temperature + "");
        titleTempText.setText(temperature + "");
        if (!isAirOn) {
            if (loadingDialog != null) {
                // StartCallback flips isAirOn when the countdown ends, so until then the state
                // still reads off.
                loadingDialog.showWithCountdown(titleTempText, new StartCallback(this));
            }
        }
    }

    private void onCloseClick(View view) {

        if (isAirOn) {
            if (loadingDialog != null) {
                loadingDialog.showWithCountdown(titleTempText, new CloseCallback(this));
            }
        }

    }

    private void onAddClick(View view) {

        // Increments only below 30: 29 becomes 30, and a further tap leaves 30 unchanged but still
        // redraws the labels.
        if (temperature < 30) {
            temperature++;
        }

        numText.setText(temperature + "");
        titleTempText.setText(temperature + "");

    }

    private void onLowClick(View view) {

        // Decrements only above 17: from 18 one tap gives 17, and further taps stay at 17.
        if (temperature > 17) {
            temperature--;
        }

        numText.setText(temperature + "");
        titleTempText.setText(temperature + "");
    }
}
