/*
 * Shows which vehicle doors are open or closed, with pictures chosen per vehicle type. initView
 * first fills imageResourceMap and sets the five door pictures, then starts looping three-frame
 * animations on four door overlay views, then attaches a callback to each door value of the view
 * model that swaps that door's picture. Pictures are found by string keys made of a door prefix,
 * the door value's text and a type level from doorImageLevel, so the map must be filled before any
 * lookup. setupObservers does the injection through LoginRequest, as the QR login screen does.
 */
package com.galrato.module.main.ui.vehicle;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.galrato.basemodule.base.BaseActivity;
import com.galrato.module.main.R;

import androidx.lifecycle.Observer;

import app.lib.base.core.AppContext;
import app.lib.main.module.ModuleConstants;
import app.lib.main.module.databinding.VehicleStatusBinding;
import app.lib.main.module.di.LoginCallback;
import app.lib.main.module.di.LoginRequest;
import app.lib.main.module.viewmodel.VehicleStatusViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 车辆开门/关门状态指引图标
 */

public class VehicleStatusActivity extends BaseActivity<VehicleStatusBinding, VehicleStatusViewModel> {

  /**
   * Maps keys such as "lftrue2" (prefix lf, rf, lr, rr or taildoor, then "true" or "false", then a
   * type from 1 to 5) to drawable IDs; it holds 50 entries, is null until loadDoorImages runs and
   * is replaced by a new map on each call.
   */
  public Map<String, Integer> imageResourceMap;

  @Override
  public void setupObservers() {
    // Builds the injection component from a LoginCallback wrapping this activity and the app-wide
    // component, and injects into this activity.
    LoginRequest.Builder builder = LoginRequest.builder();
    builder.loginCallback(new LoginCallback(this));
    builder.appComponent(AppContext.getInstance().getAppComponent());
    builder.build().injectVehicleStatusActivity(this);
  }

  @Override
  public void bindLifecycle() {
    // Passes this activity to the binding under ModuleConstants.activityId.
    getBinding().M(ModuleConstants.activityId, this);
  }

  /**
   * Gives each of the four door overlay views its own looping AnimationDrawable of three pictures;
   * each block loads its frames, sets them on one view and starts it, so calling this again
   * replaces the running animations with new ones.
   */
  public void startCloseAnimations() {
    AnimationDrawable doorAnimationDrawable1 = new AnimationDrawable();
    Drawable door1Drawable1 = getResources().getDrawable(R.drawable.main_icon_vehicle_lf_close_frontdoor);
    // Adds three frames of 100 ms each in the order picture 1, 2, 3, so one cycle of the left
    // front overlay lasts 300 ms.
    for (int i = 1; i <= 3; i++) {
      Drawable frameDrawable = null;
      switch (i) {
        case 1:
          frameDrawable = getResources().getDrawable(R.drawable.main_icon_vehicle_lf_close_frontdoor);
          break;
        case 2:
          frameDrawable = getResources().getDrawable(R.drawable.main_icon_vehicle_lf_close_frontdoor2);
          break;
        case 3:
          frameDrawable = getResources().getDrawable(R.drawable.main_icon_vehicle_lf_close_frontdoor3);
          break;
        default:
          frameDrawable = getResources().getDrawable(R.drawable.main_icon_vehicle_lf_close_frontdoor);
          break;
      }
      // 为每一帧设置时长
      doorAnimationDrawable1.addFrame(frameDrawable, 100);
    }
    // false makes the animation go back to the first frame after the third instead of stopping on
    // it.
    doorAnimationDrawable1.setOneShot(false);
    ((VehicleStatusBinding) getBinding()).ivLeftFrontDoorAnim.setImageDrawable(doorAnimationDrawable1);
    // Each animation starts as soon as it is built, and nothing in this class stops any of them.
    doorAnimationDrawable1.start();

    // Same three-frame, 300 ms looping pattern for the left rear overlay, built from the lr
    // pictures.
    AnimationDrawable doorAnimationDrawable2 = new AnimationDrawable();
    Drawable door1Drawable2 = getResources().getDrawable(R.drawable.main_icon_vehicle_lr_close_frontdoor);
    for (int i = 1; i <= 3; i++) {
      Drawable frameDrawable = null;
      switch (i) {
        case 1:
          frameDrawable = getResources().getDrawable(R.drawable.main_icon_vehicle_lr_close_frontdoor);
          break;
        case 2:
          frameDrawable = getResources().getDrawable(R.drawable.main_icon_vehicle_lr_close_frontdoor2);
          break;
        case 3:
          frameDrawable = getResources().getDrawable(R.drawable.main_icon_vehicle_lr_close_frontdoor3);
          break;
        default:
          frameDrawable = getResources().getDrawable(R.drawable.main_icon_vehicle_lr_close_frontdoor);
          break;
      }
      // 为每一帧设置时长
      doorAnimationDrawable2.addFrame(frameDrawable, 100);
    }
    doorAnimationDrawable2.setOneShot(false);
    ((VehicleStatusBinding) getBinding()).ivLeftRearDoorAnim.setImageDrawable(doorAnimationDrawable2);
    doorAnimationDrawable2.start();

    // Same pattern for the right front overlay with the rf pictures.
    AnimationDrawable doorAnimationDrawable3 = new AnimationDrawable();
    Drawable door3Drawable1 = getResources().getDrawable(R.drawable.main_icon_vehicle_rf_close_frontdoor);
    for (int i = 1; i <= 3; i++) {
      Drawable frameDrawable = null;
      switch (i) {
        case 1:
          frameDrawable = getResources().getDrawable(R.drawable.main_icon_vehicle_rf_close_frontdoor);
          break;
        case 2:
          frameDrawable = getResources().getDrawable(R.drawable.main_icon_vehicle_rf_close_frontdoor2);
          break;
        case 3:
          frameDrawable = getResources().getDrawable(R.drawable.main_icon_vehicle_rf_close_frontdoor3);
          break;
        default:
          frameDrawable = getResources().getDrawable(R.drawable.main_icon_vehicle_rf_close_frontdoor);
          break;
      }
      // 为每一帧设置时长
      doorAnimationDrawable3.addFrame(frameDrawable, 100);
    }
    doorAnimationDrawable3.setOneShot(false);
    ((VehicleStatusBinding) getBinding()).ivRightFrontDoorAnim.setImageDrawable(doorAnimationDrawable3);
    doorAnimationDrawable3.start();

    // Same pattern for the right rear overlay with the rr pictures.
    AnimationDrawable doorAnimationDrawable4 = new AnimationDrawable();
    Drawable door4Drawable1 = getResources().getDrawable(R.drawable.main_icon_vehicle_rr_close_frontdoor);
    for (int i = 1; i <= 3; i++) {
      Drawable frameDrawable = null;
      switch (i) {
        case 1:
          frameDrawable = getResources().getDrawable(R.drawable.main_icon_vehicle_rr_close_frontdoor);
          break;
        case 2:
          frameDrawable = getResources().getDrawable(R.drawable.main_icon_vehicle_rr_close_frontdoor2);
          break;
        case 3:
          frameDrawable = getResources().getDrawable(R.drawable.main_icon_vehicle_rr_close_frontdoor3);
          break;
        default:
          frameDrawable = getResources().getDrawable(R.drawable.main_icon_vehicle_rr_close_frontdoor);
          break;
      }
      // 为每一帧设置时长
      doorAnimationDrawable4.addFrame(frameDrawable, 100);
    }
    doorAnimationDrawable4.setOneShot(false);
    ((VehicleStatusBinding) getBinding()).ivRightRearDoorAnim.setImageDrawable(doorAnimationDrawable4);
    doorAnimationDrawable4.start();
  }

  /**
   * Fills imageResourceMap, then sets each door picture once from the current door values. Each
   * key is the prefix, the text of the door value's e() result and the level; for example type 4
   * with the left front value true gives "lftrue4", which maps to the lf open e400 picture. These
   * first lookups have no containsKey guard, so a level outside 1 to 5 makes get return null, and
   * unboxing it for setImageResource throws a NullPointerException.
   */
  public void loadDoorImages() {
    imageResourceMap = new HashMap<>();
    //-------------------------lf----------------------------------------------------
    imageResourceMap.put("lftrue1", R.drawable.main_icon_vehicle_lf_open_e180);
    imageResourceMap.put("lftrue2", R.drawable.main_icon_vehicle_lf_open_e300);
    // Types 2 and 3 map to the same e300 pictures here and in every other door group, so both
    // types look identical.
    imageResourceMap.put("lftrue3", R.drawable.main_icon_vehicle_lf_open_e300);
    imageResourceMap.put("lftrue4", R.drawable.main_icon_vehicle_lf_open_e400);
    imageResourceMap.put("lftrue5", R.drawable.main_icon_vehicle_lf_open_gse);
    // The false keys hold the closed pictures for the same five types.
    imageResourceMap.put("lffalse1", R.drawable.main_icon_vehicle_lf_close_e180);
    imageResourceMap.put("lffalse2", R.drawable.main_icon_vehicle_lf_close_e300);
    imageResourceMap.put("lffalse3", R.drawable.main_icon_vehicle_lf_close_e300);
    imageResourceMap.put("lffalse4", R.drawable.main_icon_vehicle_lf_close_e400);
    imageResourceMap.put("lffalse5", R.drawable.main_icon_vehicle_lf_close_gse);

    //-------------------------rf---------------------------------------------------
    imageResourceMap.put("rftrue1", R.drawable.main_icon_vehicle_rf_open_e180);
    imageResourceMap.put("rftrue2", R.drawable.main_icon_vehicle_rf_open_e300);
    imageResourceMap.put("rftrue3", R.drawable.main_icon_vehicle_rf_open_e300);
    imageResourceMap.put("rftrue4", R.drawable.main_icon_vehicle_rf_open_e400);
    imageResourceMap.put("rftrue5", R.drawable.main_icon_vehicle_rf_open_gse);

    imageResourceMap.put("rffalse1", R.drawable.main_icon_vehicle_rf_close_e180);
    imageResourceMap.put("rffalse2", R.drawable.main_icon_vehicle_rf_close_e300);
    imageResourceMap.put("rffalse3", R.drawable.main_icon_vehicle_rf_close_e300);
    imageResourceMap.put("rffalse4", R.drawable.main_icon_vehicle_rf_close_e400);
    imageResourceMap.put("rffalse5", R.drawable.main_icon_vehicle_rf_close_gse);
    //--------------------------lr---------------------------------------------------

    imageResourceMap.put("lrtrue1", R.drawable.main_icon_vehicle_lr_open_e180);
    imageResourceMap.put("lrtrue2", R.drawable.main_icon_vehicle_lr_open_e300);
    imageResourceMap.put("lrtrue3", R.drawable.main_icon_vehicle_lr_open_e300);
    imageResourceMap.put("lrtrue4", R.drawable.main_icon_vehicle_lr_open_e400);
    imageResourceMap.put("lrtrue5", R.drawable.main_icon_vehicle_lr_open_gse);

    imageResourceMap.put("lrfalse1", R.drawable.main_icon_vehicle_lr_close_e180);
    imageResourceMap.put("lrfalse2", R.drawable.main_icon_vehicle_lr_close_e300);
    imageResourceMap.put("lrfalse3", R.drawable.main_icon_vehicle_lr_close_e300);
    imageResourceMap.put("lrfalse4", R.drawable.main_icon_vehicle_lr_close_e400);
    imageResourceMap.put("lrfalse5", R.drawable.main_icon_vehicle_lr_close_gse);
    //--------------------------rr-----------------------------------------------------
    imageResourceMap.put("rrtrue1", R.drawable.main_icon_vehicle_rr_open_e180);
    imageResourceMap.put("rrtrue2", R.drawable.main_icon_vehicle_rr_open_e300);
    imageResourceMap.put("rrtrue3", R.drawable.main_icon_vehicle_rr_open_e300);
    imageResourceMap.put("rrtrue4", R.drawable.main_icon_vehicle_rr_open_e400);
    imageResourceMap.put("rrtrue5", R.drawable.main_icon_vehicle_rr_open_gse);

    imageResourceMap.put("rrfalse1", R.drawable.main_icon_vehicle_rr_close_e180);
    imageResourceMap.put("rrfalse2", R.drawable.main_icon_vehicle_rr_close_e300);
    imageResourceMap.put("rrfalse3", R.drawable.main_icon_vehicle_rr_close_e300);
    imageResourceMap.put("rrfalse4", R.drawable.main_icon_vehicle_rr_close_e400);
    imageResourceMap.put("rrfalse5", R.drawable.main_icon_vehicle_rr_close_gse);
    //----------------------------tail--------------------------------------------------

    imageResourceMap.put("taildoortrue1", R.drawable.main_icon_vehicle_taildoor_open_e180);
    // The tail door uses the prefix "taildoor" rather than two letters, and its callback in
    // initView must build the same prefix.
    imageResourceMap.put("taildoortrue2", R.drawable.main_icon_vehicle_taildoor_open_e300);
    imageResourceMap.put("taildoortrue3", R.drawable.main_icon_vehicle_taildoor_open_e300);
    imageResourceMap.put("taildoortrue4", R.drawable.main_icon_vehicle_taildoor_open_e400);
    imageResourceMap.put("taildoortrue5", R.drawable.main_icon_vehicle_taildoor_open_gse);

    imageResourceMap.put("taildoorfalse1", R.drawable.main_icon_vehicle_taildoor_close_e180);
    imageResourceMap.put("taildoorfalse2", R.drawable.main_icon_vehicle_taildoor_close_e300);
    imageResourceMap.put("taildoorfalse3", R.drawable.main_icon_vehicle_taildoor_close_e300);
    imageResourceMap.put("taildoorfalse4", R.drawable.main_icon_vehicle_taildoor_close_e400);
    imageResourceMap.put("taildoorfalse5", R.drawable.main_icon_vehicle_taildoor_close_gse);
    //-------------------------end-------------------------------------------------
    int level = doorImageLevel();
    ((VehicleStatusBinding) getBinding()).ivLeftFrontDoor
        .setImageResource(imageResourceMap.get(
            "lf" + ((VehicleStatusViewModel) viewModel).leftFrontDoorOpen.e().toString() + level));
    ((VehicleStatusBinding) getBinding()).ivRightFrontDoor
        .setImageResource(imageResourceMap.get(
            "rf" + ((VehicleStatusViewModel) viewModel).rightFrontDoorOpen.e().toString() + level));
    ((VehicleStatusBinding) getBinding()).ivLeftRearDoor
        .setImageResource(imageResourceMap.get("lr" + ((VehicleStatusViewModel) viewModel).leftRearDoorOpen.e().toString() + level));
    ((VehicleStatusBinding) getBinding()).ivRightRearDoor
        .setImageResource(imageResourceMap.get("rr" + ((VehicleStatusViewModel) viewModel).rightRearDoorOpen.e().toString() + level));
    ((VehicleStatusBinding) getBinding()).ivTailDoor
        .setImageResource(imageResourceMap.get(
            "taildoor" + ((VehicleStatusViewModel) viewModel).tailDoorOpen.e().toString() + level));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_vehicle_status;
  }

  @Override
  public int getThemeResId() {
    return ModuleConstants.viewModelId;
  }

  /**
   * The vehicle type the door images are looked up by; demo mode forces 5, the gse images.
   */
  private int doorImageLevel() {
    return viewModel.isDemoMode() ? 5 : viewModel.getDataManager().getVehicleType();
  }

  /**
   * The order matters: the map must exist before the listeners are attached, because every
   * callback reads it. The type here uses the same demo-mode override as loadDoorImages. So in
   * demo mode, later updates look up type 5 as well.
   */
  @Override
  public void initView(Bundle savedInstanceState) {
    loadDoorImages();
    // The animations build their own drawables and read nothing from imageResourceMap.
    startCloseAnimations();
    // Computed once and captured by all five callbacks, so a vehicle type or demo-mode change
    // after initView does not change which pictures they pick.
    int level = doorImageLevel();
    ((VehicleStatusViewModel) viewModel).leftFrontDoorOpen.h(this, new Observer<Boolean>() {
      @Override
      public void d(Boolean aBoolean) {
        // The key is rebuilt from leftFrontDoorOpen.e() rather than from the aBoolean argument,
        // and the containsKey check means a key with no picture, such as type 0, keeps the current
        // picture instead of throwing as the first lookup in loadDoorImages would.
        if (imageResourceMap.containsKey(
            "lf" + ((VehicleStatusViewModel) viewModel).leftFrontDoorOpen.e().toString() + level)) {

          ((VehicleStatusBinding) getBinding()).ivLeftFrontDoor
              .setImageResource(imageResourceMap.get("lf" + ((VehicleStatusViewModel) viewModel).leftFrontDoorOpen.e().toString() + level));
        }
      }
    });
    ((VehicleStatusViewModel) viewModel).rightFrontDoorOpen.h(this, new Observer<Boolean>() {
      @Override
      public void d(Boolean aBoolean) {
        // Same guarded lookup for the right front picture, keyed with prefix rf.
        if (imageResourceMap.containsKey(
            "rf" + ((VehicleStatusViewModel) viewModel).rightFrontDoorOpen.e().toString() + level)) {

          ((VehicleStatusBinding) getBinding()).ivRightFrontDoor
              .setImageResource(imageResourceMap.get("rf" + ((VehicleStatusViewModel) viewModel).rightFrontDoorOpen.e().toString() + level));
        }
      }
    });
    ((VehicleStatusViewModel) viewModel).leftRearDoorOpen.h(this, new Observer<Boolean>() {
      @Override
      public void d(Boolean aBoolean) {
        // Same for the left rear picture with prefix lr.
        if (imageResourceMap.containsKey(
            "lr" + ((VehicleStatusViewModel) viewModel).leftRearDoorOpen.e().toString() + level)) {

          ((VehicleStatusBinding) getBinding()).ivLeftRearDoor
              .setImageResource(imageResourceMap.get("lr" + ((VehicleStatusViewModel) viewModel).leftRearDoorOpen.e().toString() + level));
        }
      }
    });
    ((VehicleStatusViewModel) viewModel).rightRearDoorOpen.h(this, new Observer<Boolean>() {
      @Override
      public void d(Boolean aBoolean) {
        // Same for the right rear picture with prefix rr.
        if (imageResourceMap.containsKey(
            "rr" + ((VehicleStatusViewModel) viewModel).rightRearDoorOpen.e().toString() + level)) {

          ((VehicleStatusBinding) getBinding()).ivRightRearDoor
              .setImageResource(imageResourceMap.get("rr" + ((VehicleStatusViewModel) viewModel).rightRearDoorOpen.e().toString() + level));
        }
      }
    });
    ((VehicleStatusViewModel) viewModel).tailDoorOpen.h(this, new Observer<Boolean>() {
      @Override
      public void d(Boolean aBoolean) {
        // Same for the tail door picture; the prefix must match the taildoor keys put in
        // loadDoorImages, or no update is ever shown.
        if (imageResourceMap.containsKey(
            "taildoor" + ((VehicleStatusViewModel) viewModel).tailDoorOpen.e().toString() + level)) {

          ((VehicleStatusBinding) getBinding()).ivTailDoor
              .setImageResource(imageResourceMap.get(
                  "taildoor" + ((VehicleStatusViewModel) viewModel).tailDoorOpen.e().toString() + level));
        }
      }
    });
  }

}
