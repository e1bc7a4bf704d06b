/*
 * Static Data Binding adapters that turn vehicle state from layouts into view changes: clip levels
 * and progress drawables for battery charge, visibility plus tween or frame animations for
 * charging and working indicators, and text, compound icons and colors for door, window, lock,
 * tire, offline and update-time status. The binding framework calls each method with the layout
 * attribute values named in its annotation. The methods share two static fields: one date
 * formatter for update times, and one field that is reassigned to whichever tween animation was
 * started last.
 */
package com.belsaren.tab.carlibrary.adapter;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ClipDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.galrato.basemodule.ui.view.JmevRefreshHeader;
import com.belsaren.tab.carlibrary.R;

import java.text.SimpleDateFormat;

/**
 * car bind utils
 */

public class CarBindingAdapter {

    /**
     * Shared by bindUpdateTime and bindLastUpdateTime. The pattern drops seconds, so two
     * timestamps within the same minute render identically.
     */
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Overwritten by every adapter that starts a tween, so it only ever refers to the most recent
     * one. Each view still keeps the animation it was given.
     */
    private static Animation currentAnimation;

    @BindingAdapter(requireAll = true, value = {"batterySocCharge", "batteryCharge"})
    public static void bindBatteryLevel(ImageView imageView, int batterySoc, boolean batteryIcCharging) {
        // Values outside 1 to 100, including 0, leave the current clip level untouched.
        if (batterySoc > 0 && batterySoc <= 100) {
            // The image drawable must be a ClipDrawable, or the cast throws ClassCastException.
            ClipDrawable clipDrawable = (ClipDrawable) imageView.getDrawable();
            // ClipDrawable levels run from 0 to 10000, so scaling by 100 maps a percent onto that
            // range: 50 becomes 5000, which reveals half the image.
            clipDrawable.setLevel(batterySoc * 100);
        }
    }

    /**
     * Shows the view and runs a linear tween while charging. When not charging, it stops the view
     * animation and removes the view from layout.
     */
    @BindingAdapter("bottomLightCharging")
    public static void bindBottomLightCharging(ImageView imageView, boolean charging) {
        if (charging) {
            imageView.setVisibility(View.VISIBLE);
            // A fresh Animation is loaded on every true binding, so repeated true values restart
            // the effect from the beginning.
            currentAnimation = AnimationUtils.loadAnimation(imageView.getContext(), R.anim.main_bottom_light_charge_ani);
            // Overrides any interpolator declared in the animation resource, keeping the speed
            // constant instead of easing.
            currentAnimation.setInterpolator(new LinearInterpolator());
            imageView.startAnimation(currentAnimation);
        } else {
            imageView.clearAnimation();
            imageView.setVisibility(View.GONE);
        }

    }

    /**
     * Same show-and-animate logic as bindBottomLightCharging, differing only in the animation
     * resource loaded.
     */
    @BindingAdapter("bottomLightCharging2")
    public static void bindBottomLightCharging2(ImageView imageView, boolean charging) {
        if (charging) {
            imageView.setVisibility(View.VISIBLE);
            currentAnimation = AnimationUtils.loadAnimation(imageView.getContext(), R.anim.main_bottom_light_charge_ani2);
            currentAnimation.setInterpolator(new LinearInterpolator());
            imageView.startAnimation(currentAnimation);
        } else {
            imageView.clearAnimation();
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Same show-and-animate logic as bindBottomLightCharging, differing only in the animation
     * resource loaded.
     */
    @BindingAdapter("bottomLightCharging3")
    public static void bindBottomLightCharging3(ImageView imageView, boolean charging) {
        if (charging) {
            imageView.setVisibility(View.VISIBLE);
            currentAnimation = AnimationUtils.loadAnimation(imageView.getContext(), R.anim.main_bottom_light_charge_ani3);
            currentAnimation.setInterpolator(new LinearInterpolator());
            imageView.startAnimation(currentAnimation);
        } else {
            imageView.clearAnimation();
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Uses a frame animation held in the view background rather than a tween. The background must
     * be an AnimationDrawable, or the cast throws.
     */
    @BindingAdapter("controlWorking")
    public static void bindControlWorking(ImageView imageView, boolean working) {
        if (working) {
            AnimationDrawable frame = (AnimationDrawable) imageView.getBackground();
            imageView.setVisibility(View.VISIBLE);
            frame.start();
        } else {
            imageView.clearAnimation();
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * The annotation's default requires both attributes. The view is visible and animated only
     * when isShowCharging and gunkLightCharging are both true; every other combination hides it.
     */
    @BindingAdapter({"isShowCharging", "gunkLightCharging"})
    public static void bindGunkLightCharging(ImageView imageViewGunk, boolean isShowCharging, boolean gunkLightCharging) {
        if (isShowCharging) {
            if (gunkLightCharging) {
                imageViewGunk.setVisibility(View.VISIBLE);
                currentAnimation = AnimationUtils.loadAnimation(imageViewGunk.getContext(), R.anim.main_gunk_light_charge_ani);
                currentAnimation.setInterpolator(new LinearInterpolator());
                imageViewGunk.startAnimation(currentAnimation);
            } else {
                imageViewGunk.clearAnimation();
                imageViewGunk.setVisibility(View.GONE);
            }
        } else {
            imageViewGunk.clearAnimation();
            imageViewGunk.setVisibility(View.GONE);
        }

    }

    /**
     * Swaps the image between a frame-animation resource while charging and a static resource
     * otherwise. Visibility is never changed here.
     */
    @BindingAdapter("vehicleCharging")
    public static void bindVehicleCharging(ImageView imageView, boolean chargingStatus) {
        if (chargingStatus) {
            // start animation
            imageView.setImageResource(R.drawable.main_vehicle_charge_ani);
            // Read back after setImageResource so the drawable is the one just set. That resource
            // must be an AnimationDrawable for the cast to succeed.
            final AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
            animationDrawable.start();
        } else {
            imageView.clearAnimation();
            imageView.setImageResource(R.drawable.main_icon_charge_vehicle_bg);
        }
    }

    /**
     * While charging, shows the view with an image chosen in steps of ten percent and starts a
     * tween; otherwise it hides the view.
     */
    @BindingAdapter(requireAll = true, value = {"batteryOneSocCharge", "batteryOneCharging"})
    public static void bindBatteryOneLevel(ImageView imageView, int batterySoc, boolean batteryOneCharging) {
        if (batteryOneCharging) {
            // 显示
            imageView.setVisibility(View.VISIBLE);
            // Values 254 and 255 skip image selection and keep whatever image was shown before,
            // but the tween below still starts.
            if (254 != batterySoc && 255 != batterySoc) {
                // Default for levels that match no range, such as 0, negatives, or values above
                // 100 other than 254 and 255.
                imageView.setImageResource(R.drawable.main_icon_vehicle_battery_one_1);
                // Each range is open at the bottom and closed at the top: 35 falls in 31 to 40 and
                // selects image 4, and 40 also selects image 4, while 41 selects image 5.
                if (batterySoc > 0 && batterySoc <= 10) {
                    imageView.setImageResource(R.drawable.main_icon_vehicle_battery_one_1);
                } else if (batterySoc > 10 && batterySoc <= 20) {
                    imageView.setImageResource(R.drawable.main_icon_vehicle_battery_one_2);
                } else if (batterySoc > 20 && batterySoc <= 30) {
                    imageView.setImageResource(R.drawable.main_icon_vehicle_battery_one_3);
                } else if (batterySoc > 30 && batterySoc <= 40) {
                    imageView.setImageResource(R.drawable.main_icon_vehicle_battery_one_4);
                } else if (batterySoc > 40 && batterySoc <= 50) {
                    imageView.setImageResource(R.drawable.main_icon_vehicle_battery_one_5);
                } else if (batterySoc > 50 && batterySoc <= 60) {
                    imageView.setImageResource(R.drawable.main_icon_vehicle_battery_one_6);
                } else if (batterySoc > 60 && batterySoc <= 70) {
                    imageView.setImageResource(R.drawable.main_icon_vehicle_battery_one_7);
                } else if (batterySoc > 70 && batterySoc <= 80) {
                    imageView.setImageResource(R.drawable.main_icon_vehicle_battery_one_8);
                } else if (batterySoc > 80 && batterySoc <= 90) {
                    imageView.setImageResource(R.drawable.main_icon_vehicle_battery_one_9);
                } else if (batterySoc > 90 && batterySoc <= 100) {
                    imageView.setImageResource(R.drawable.main_icon_vehicle_battery_one_10);
                }
            }
            currentAnimation = AnimationUtils.loadAnimation(imageView.getContext(), R.anim.main_icon_bottom_one_charge_ani);
            currentAnimation.setInterpolator(new LinearInterpolator());
            imageView.startAnimation(currentAnimation);
        } else {
            imageView.clearAnimation();
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the progress drawable from charge state and level, then sets progress to the level.
     * The values 254 and 255 leave the bar entirely unchanged.
     */
    @BindingAdapter(requireAll = true, value = {"socCharge", "charging"})
    public static void bindBatteryProgress(ProgressBar progressBar, int batterySoc, boolean charging) {
        if (254 != batterySoc && 255 != batterySoc) {

            // Charging overrides every level-based choice.
            if (charging) {
                progressBar.setProgressDrawable(progressBar.getResources().getDrawable(R.drawable.main_battery_progress_hl));
            } else {
                // When not charging, 11 to 20 uses the low drawable, 10 and below (including 0 and
                // negatives) the serious-low one, and anything else the normal one. For example,
                // 15 gives low and 21 gives normal.
                if (batterySoc <= 20 && batterySoc > 10)
                    progressBar.setProgressDrawable(progressBar.getResources().getDrawable(R.drawable.main_battery_progress_low));
                else if (batterySoc <= 10) {
                    progressBar.setProgressDrawable(progressBar.getResources().getDrawable(R.drawable.main_battery_progress_serious_low));
                } else {// normal
                    progressBar.setProgressDrawable(progressBar.getResources().getDrawable(R.drawable.main_battery_progress));
                }
            }
            // Progress is set to the raw level, so the bar's maximum decides how full it looks.
            progressBar.setProgress(batterySoc);
        }
    }

    /**
     * Status 1, 2 and 3 select the connecting, connected and not-connected texts. Any other value,
     * including 0 or negatives, falls back to the default text.
     */
    @BindingAdapter("chargingStatusText")
    public static void bindChargingStatusText(TextView textView, int status) {
        if (status == 1) {
            // connecting
            textView.setText(textView.getContext().getText(R.string.main_vehicle_charge_connecting));
        } else if (status == 2) {
            // connected
            textView.setText(textView.getContext().getText(R.string.main_vehicle_charge_connected));
        } else if (status == 3) {
            // unconnected
            textView.setText(textView.getContext().getText(R.string.main_vehicle_charge_not_connected));
        } else { // init
            textView.setText(textView.getContext().getText(R.string.main_vehicle_charge_default));
        }
    }

    /**
     * Takes the title string resource and top icon from the ControlItem. A null item throws
     * NullPointerException on the first getter.
     */
    @BindingAdapter("bindItem")
    public static void bindItem(TextView textView, ControlItem controlItem) {
        textView.setText(textView.getResources().getText(controlItem.getTitleId()));
        // A resource id of 0 leaves a slot empty, so only the top slot gets an icon, placed above
        // the title.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, controlItem.getIconRes(), 0, 0);
    }

    /**
     * Same mapping as the non-charging branch of bindBatteryProgress, but the low band widens to
     * 11 to 30. For example, 25 shows low here, while bindBatteryProgress shows normal when not
     * charging.
     */
    @BindingAdapter("socProgress")
    public static void bindSocProgress(ProgressBar progressBar, int batterySoc) {
        if (254 != batterySoc && 255 != batterySoc) {

            if (batterySoc <= 30 && batterySoc > 10) {
                progressBar.setProgressDrawable(progressBar.getResources().getDrawable(R.drawable.main_battery_progress_low));
            } else if (batterySoc <= 10) {
                progressBar.setProgressDrawable(progressBar.getResources().getDrawable(R.drawable.main_battery_progress_serious_low));
            } else {// normal
                progressBar.setProgressDrawable(progressBar.getResources().getDrawable(R.drawable.main_battery_progress));
            }
            progressBar.setProgress(batterySoc);
        }
    }

    /**
     * Prefixes the formatted time with a fixed label. The long is boxed and passed to
     * DateFormat.format(Object), which treats a Number as epoch milliseconds.
     */
    @BindingAdapter("updateTime")
    public static void bindUpdateTime(JmevRefreshHeader refreshHeader, long time) {
        refreshHeader.setLastUpdateText("更新时间 " + dateTimeFormat.format(time));
    }

    /**
     * Chooses the top icon and text by the flag, using the open variants for true and the closed
     * variants for false.
     */
    @BindingAdapter("endDoorStat")
    public static void bindEndDoorStat(TextView textView, boolean stat) {
        if (stat) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_enddoor_open_dark, 0, 0);
            textView.setText(R.string.main_vehicle_door_open);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_enddoor_close_dark, 0, 0);
            textView.setText(R.string.main_vehicle_window_close);
        }
    }

    /**
     * The icon goes in the left slot; a resId of 0 clears it, because 0 means no drawable for this
     * call.
     */
    @BindingAdapter(requireAll = true, value = {"warningIcon", "warningStr"})
    public static void bindWarningIcon(TextView textView, int resId, String warningStr) {
        textView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        textView.setText(warningStr);
    }

    /**
     * An open door takes precedence: lock state is shown only when doorOpen is false, and the
     * unlocked case uses the same color as the open-door case.
     */
    @BindingAdapter(requireAll = true, value = {"lockStatus", "doorOpen"})
    public static void bindLockAndDoor(TextView textView, boolean lockStatus, boolean doorOpen) {
        if (doorOpen) {
            textView.setText(R.string.main_vehicle_door_open);
            textView.setTextColor(Color.parseColor("#F84B3F"));
        } else {
            if (lockStatus) {
                textView.setText(R.string.main_vehicle_door_lock);
                textView.setTextColor(Color.parseColor("#F8F9FA"));
            } else {
                textView.setText(R.string.main_vehicle_door_unlock);
                textView.setTextColor(Color.parseColor("#F84B3F"));
            }
        }
    }

    /**
     * Sets the text first, then applies the warning color or the normal color depending on
     * tireWarn.
     */
    @BindingAdapter(requireAll = true, value = {"tireWarn", "tireValue"})
    public static void bindTireWarning(TextView textView, boolean tireWarn, String text) {
        textView.setText(text);
        if (tireWarn) {
            textView.setTextColor(Color.parseColor("#F84B3F"));
        } else {
            textView.setTextColor(Color.parseColor("#82868C"));
        }
    }

    /**
     * Any non-zero offline value shows the view; only 0 hides it.
     */
    @BindingAdapter("offline")
    public static void bindOffline(TextView view, int offline) {
        if (offline == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the same offline attribute name as bindOffline. A value of 0 selects the normal color,
     * and any other value selects the alert color.
     */
    @BindingAdapter(requireAll = true, value = {"time", "offline"})
    public static void bindLastUpdateTime(TextView view, long timeInMills, int offline) {
        view.setText("最近更新 " + dateTimeFormat.format(timeInMills));
        if (offline == 0) {
            view.setTextColor(Color.parseColor("#66020c23"));
        } else {
            view.setTextColor(Color.parseColor("#ff0000"));
        }
    }

    /**
     * The error state uses the same color as open doors and tire warnings.
     */
    @BindingAdapter(requireAll = true, value = {"homeStatError", "homeStatStr"})
    public static void bindHomeStat(TextView view, boolean error, String stat) {
        view.setText(stat);
        if (error) {
            view.setTextColor(Color.parseColor("#F84B3F"));
        } else {
            view.setTextColor(Color.parseColor("#ff5bb8c5")); // home统计
        }
    }


    /**
     * A text-only window indicator, unlike bindWindowIsOpen, which also sets a top icon.
     */
    @BindingAdapter("windowStat")
    public static void bindWindowStat(TextView view, boolean stat) {
        if (stat) {
            view.setText(R.string.main_vehicle_window_open);
            view.setTextColor(Color.parseColor("#F84B3F"));
        } else {
            view.setText(R.string.main_vehicle_window_close);
            view.setTextColor(Color.parseColor("#F8F9FA"));
        }
    }

    /**
     * A lock indicator with icon and text; unlike bindLockAndDoor, it leaves the text color alone.
     */
    @BindingAdapter("lockStatus")
    public static void bindLockStatus(TextView view, boolean stat) {
        if (stat) {
            view.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_door_close_dark, 0, 0);
            view.setText(R.string.main_vehicle_door_lock);
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_door_open_dark, 0, 0);
            view.setText(R.string.main_vehicle_door_unlock);
        }
    }

    @BindingAdapter("windowIsOpen")
    public static void bindWindowIsOpen(TextView view, boolean windowIsOpen) {
        if (windowIsOpen) {
            view.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_window_open_dark, 0, 0);
            view.setText(R.string.main_vehicle_door_open);
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_window_close_dark, 0, 0);
            view.setText(R.string.main_vehicle_window_close);
        }
    }
}
