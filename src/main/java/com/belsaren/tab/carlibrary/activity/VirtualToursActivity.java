/*
 * Simulates a vehicle remote-control screen with two tabs, selected by tapping the tsp or
 * bluetooth header. A tap plays a short slide of the opposite highlight, and the animation's end
 * listener swaps the highlights and text colours, then rebuilds the control list through
 * loadControls. Tapping a control that is off plays its frame animation and posts a delayed task
 * that turns the item on once the frames have played. Other taps open the air-conditioning page or
 * the car test page through ARouter, show a not-open toast for charging, or finish the activity.
 * The lock flags carry lock state across the list rebuilds.
 */
package com.belsaren.tab.carlibrary.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galrato.basemodule.base.BaseActivity;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.adapter.ViryualToursControlAdapter;
import com.belsaren.tab.carlibrary.utiles.ToastHelper;

import analytics2.BrowseAnalytics;

import app.charge.VehicleControlItem;
import app.charge.VehicleSwitchState;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/carModule/virtual_tours")
public class VirtualToursActivity extends BaseActivity {

    private ViewDataBinding binding;
    private TextView tspText;
    private TextView bluetoothText;
    private ImageView tspBg;
    private ImageView bluetoothBg;
    private VehicleSwitchState airState;
    private ViryualToursControlAdapter controlAdapter;
    private RecyclerView recyclerView;
    /**
     * Backing list for the adapter, cleared and refilled in place by loadControls and indexed by
     * the adapter position in onControlClick.
     */
    private List<VehicleControlItem> controlItems = new ArrayList<>();
    /**
     * Together with lockedFlag, this survives tab switches: loadControls seeds the first two items
     * from these flags, while every other item starts again as off.
     */
    private boolean unlockedFlag;
    private boolean lockedFlag;
    private LinearLayout testLayout;
    private LinearLayout chargeLayout;
    private LinearLayout airColdLayout;
    private TextView exitText;
    private RelativeLayout bluetoothLayout;
    private RelativeLayout tspLayout;

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the activity, and the delayed toggles in onControlClick run on that same thread.
     */
    private Handler handler = new Handler();


    @Override
    public int getLayoutId() {
        return R.layout.activity_virtual_tours;
    }


    @Override
    public void onResume() {
        super.onResume();
        BrowseAnalytics.getInstance().trackVirtualExperienceBrowse();

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // The layout is inflated here through data binding, and every findViewById below depends
        // on it being set first.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_virtual_tours);

        airState = new  VehicleSwitchState(false, false, false, false, false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        controlAdapter = new ViryualToursControlAdapter(getBaseContext());

        recyclerView = findViewById(R.id.rv_control);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(controlAdapter);

        tspText = findViewById(R.id.tv_tsp);
        bluetoothText = findViewById(R.id.tv_bluetooth);

        testLayout = findViewById(R.id.ll_test);
        airColdLayout = findViewById(R.id.ll_air_cold);
        exitText = findViewById(R.id.tv_exit);
        chargeLayout = findViewById(R.id.ll_charge);

        tspLayout = findViewById(R.id.rl_tsp);
        tspBg = findViewById(R.id.bg_tsp);

        bluetoothLayout = findViewById(R.id.rl_bluetooth);
        bluetoothBg = findViewById(R.id.bg_bluetooth);

        // Starts on tab 0, the eight-item list, before any header has been tapped.
        loadControls(0);

        // Slides a view 110 pixels to the left over 200 ms. Because fillAfter is false, the view
        // snaps back, and the end listener then sets the final highlight state.
        TranslateAnimation animation1 = new TranslateAnimation(0.0f, -110.0f,0.0f,0.0f);
        animation1.setDuration(200);
        animation1.setFillAfter(false);
        animation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                tspBg.setVisibility(View.VISIBLE);
                bluetoothBg.setVisibility(View.INVISIBLE);

                tspText.setTextColor(getResources().getColor(R.color.color_ff2878b9));
                bluetoothText.setTextColor(getResources().getColor(R.color.color_ffffff));
                // Rebuilding the list here happens only after the slide ends, so a tab change
                // takes at least 200 ms to show.
                loadControls(0);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Mirror of animation1. It slides 110 pixels to the right, and at its end it highlights
        // the bluetooth header and loads tab 1.
        TranslateAnimation animation2 = new TranslateAnimation(0.0f, 110.0f,0.0f,0.0f);
        animation2.setDuration(200);
        animation2.setFillAfter(false);
        animation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                tspBg.setVisibility(View.INVISIBLE);
                bluetoothBg.setVisibility(View.VISIBLE);

                tspText.setTextColor(getResources().getColor(R.color.color_ffffff));
                bluetoothText.setTextColor(getResources().getColor(R.color.color_ff2878b9));

                loadControls(1);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Each header animates the other header's background: tapping tsp slides bluetoothBg and
        // tapping bluetooth slides tspBg, so the highlight appears to move toward the tapped side.
        tspLayout.setOnClickListener(view -> slideBluetoothBg(animation1, view));
        bluetoothLayout.setOnClickListener(view -> slideTspBg(animation2, view));
        airColdLayout.setOnClickListener(view -> openAirPage(view));
        testLayout.setOnClickListener(view -> openCarTest(view));
        // The adapter reports a position, which onControlClick uses as an index into controlItems.
        controlAdapter.setListener((pos, view) -> onControlClick(pos, view));
        exitText.setOnClickListener(view -> onExitClick(view));
        chargeLayout.setOnClickListener(view -> onChargeClick(view));

    }

    @Override
    public void initParams() {

    }

    @Override
    public int getBindingVariableId() {
        return 0;
    }



    private void slideBluetoothBg(TranslateAnimation animation,View view) {
        bluetoothBg.startAnimation(animation);
    }
    private void slideTspBg(TranslateAnimation animation2,View view) {

        tspBg.startAnimation(animation2);
    }

    private static void openAirPage(View view) {

        ARouter.getInstance().build("/carModule/virtual_tours_air").navigation();
    }

    private static void openCarTest(View view) {

        ARouter.getInstance().build("/carModule/car_test").navigation();
    }


    /**
     * Handles a tap on one control. An item that is already on only gets a toast and a
     * mutual-exclusion pass. An item that is off shows its animation overlay and is switched on
     * after the animation's total duration.
     */
    private void onControlClick(int pos, View view) {


        // The lock flags are updated before any toggle happens, so they already hold the new state
        // if the list is rebuilt while the delay is pending.
        if (controlItems.get(pos).getLabel().equals("解锁")) {

            unlockedFlag = true;
            lockedFlag = false;
        } else  if (controlItems.get(pos).getLabel().equals("上锁")){

            unlockedFlag = false;
            lockedFlag = true;
        }

        if (controlItems.get(pos).isOn()) {

            com.galrato.basemodule.ui.ToastHelper.showShortToast(getBaseContext(), "已" + controlItems.get(pos).getLabel() + "成功");
            // The item's state is not flipped here, so a second tap on an item that is on leaves
            // it on and only reapplies the exclusion rules.
            controlAdapter.setItems(controlItems.get(pos).applyMutualExclusion(controlItems.get(pos), controlItems));

        } else {

            int totalTimes = 0;
            ImageView imageView = view.findViewById(R.id.img_show);
            // The cast requires the row's img_show background to be an AnimationDrawable,
            // otherwise it throws ClassCastException.
            AnimationDrawable frameAnimation = (AnimationDrawable)imageView.getBackground();

            imageView.setVisibility(View.VISIBLE);
            frameAnimation.start();

            // toggle the item only once the frame animation has played through
            for(int i = 0; i < frameAnimation.getNumberOfFrames(); i++){
                // The delay is the sum of the frame durations; for example, 12 frames of 80 ms
                // give a delay of 960 ms.
                totalTimes += frameAnimation.getDuration(i);
            }

            // The item reference is captured so that the delayed task can tell whether
            // loadControls replaced the list in the meantime.
            final VehicleControlItem tappedItem = controlItems.get(pos);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    imageView.setVisibility(View.GONE);
                    // Skips the toggle if the list has shrunk, as with a switch to tab 1 after
                    // tapping position 7 on tab 0, if a rebuild put a new object at this position,
                    // or if the item was already turned on. The overlay is still hidden in each of
                    // these cases.
                    if (pos >= controlItems.size() || controlItems.get(pos) != tappedItem || tappedItem.isOn()) {
                        return;
                    }

                    ToastHelper.showSuccessToast(getBaseContext(),controlItems.get(pos).getLabel() + "成功");

                    controlItems.get(pos).setOn(!controlItems.get(pos).isOn());
                    // The list returned by applyMutualExclusion is what the adapter displays, so
                    // other items may change state along with the tapped one.
                    controlAdapter.setItems(controlItems.get(pos).applyMutualExclusion(controlItems.get(pos), controlItems));

                }
            }, totalTimes);

        }

    }

    private void onExitClick(View view) {
        this.finish();
    }

    private void onChargeClick(View view) {

        // Charging is not available in this simulation; the tap only shows the not-open message.
        com.galrato.basemodule.ui.ToastHelper.showShortToast(getBaseContext(), getResources().getString(R.string.function_not_open));

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void loadControls(int id) {

        // Only 0 selects the full list. Any other id, not just 1, produces the four-item list.
        if (id == 0) {

            // The list is cleared in place rather than replaced, which is why the delayed task
            // compares object identity instead of holding a list reference.
            controlItems.clear();
            controlItems.add(new VehicleControlItem("解锁", unlockedFlag));
            controlItems.add(new VehicleControlItem("上锁", lockedFlag));
            controlItems.add(new VehicleControlItem("鸣笛", false));
            controlItems.add(new VehicleControlItem("开尾门", false));
            controlItems.add(new VehicleControlItem("通风", false));
            controlItems.add(new VehicleControlItem("关窗", false));
            controlItems.add(new VehicleControlItem("开灯", false));
            controlItems.add(new VehicleControlItem("关灯", false));

            controlAdapter.setItems(controlItems);
        } else{

            controlItems.clear();
            controlItems.add(new VehicleControlItem("解锁",unlockedFlag));
            controlItems.add(new VehicleControlItem("上锁",lockedFlag));
            controlItems.add(new VehicleControlItem("鸣笛",false));
            controlItems.add(new VehicleControlItem("开尾门",false));
            controlAdapter.setItems(controlItems);
        }

    }


}
