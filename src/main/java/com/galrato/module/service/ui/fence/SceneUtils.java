/*
 * Maps the four scene constants from AddSceneFragment to display text, icons and titles, and
 * checks whether the geofence form is filled in. The name, title, default-name and drawable
 * lookups read resources through BaseApplication.getInstance(), so the application instance must
 * exist before they run. An unknown scene gives an empty string from the text lookups, 0 from
 * getSceneIconRes and null from getSceneIcon. getAddressHint, getDirectionText and the form checks
 * work only from their arguments.
 */
package com.galrato.module.service.ui.fence;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.module.service.R;

import static com.galrato.module.service.ui.fence.add.AddSceneFragment.SCENE_CLOCK_IN;
import static com.galrato.module.service.ui.fence.add.AddSceneFragment.SCENE_COMING_HOME;
import static com.galrato.module.service.ui.fence.add.AddSceneFragment.SCENE_OFF_WORK;
import static com.galrato.module.service.ui.fence.add.AddSceneFragment.SCENE_PICKUP_KID;

public class SceneUtils {
    /**
     * While the address is null, empty or still the placeholder "设置围栏地址", a known scene yields its
     * own prompt. Once a real address is set, or for an unknown scene, the result is the direction
     * text instead. Example: SCENE_PICKUP_KID with a null address gives "设置小孩学校的地点", but with an
     * address and only enterGeofence true it gives "驶入地理围栏".
     */
    public static String getAddressHint(int scene, String address, boolean enterGeofence, boolean exitGeofence) {
        if ("设置围栏地址".equals(address) || address == null || "".equals(address)) {
            // Case labels must be compile-time constants, so the imported scene values have to
            // stay constant fields.
            switch (scene) {
                case SCENE_OFF_WORK:
                    return "设置家庭住址";
                case SCENE_PICKUP_KID:
                    return "设置小孩学校的地点";
                case SCENE_CLOCK_IN:
                // SCENE_CLOCK_IN and SCENE_COMING_HOME share one prompt.
                case SCENE_COMING_HOME:
                    return "设置公司的地点";
                default:
                    break;
            }
        }
        return getDirectionText(enterGeofence, exitGeofence);
    }

    public static String getSceneName(int scene) {
        Resources resources = BaseApplication.getInstance().getResources();
        switch (scene) {
            case SCENE_COMING_HOME:
                return resources.getString(R.string.service_scene_coming_home);
            case SCENE_OFF_WORK:
                return resources.getString(R.string.service_scene_off_work);
            case SCENE_CLOCK_IN:
                return resources.getString(R.string.service_scene_clock_in);
            case SCENE_PICKUP_KID:
                return resources.getString(R.string.service_scene_pickup_kid);
            default:
                return "";
        }
    }

    public static int getSceneIconRes(int scene) {
        switch (scene) {
            case SCENE_COMING_HOME:
                return R.drawable.service_icon_coming_home;
            case SCENE_OFF_WORK:
                return R.drawable.service_icon_off_work;
            case SCENE_CLOCK_IN:
                return R.drawable.service_icon_work_clock_in;
            case SCENE_PICKUP_KID:
                return R.drawable.service_icon_pick_up_kids;
            default:
                // Returns 0 for an unknown scene; Android never assigns 0 as a resource id, so
                // callers can test for it.
                return 0;
        }
    }

    public static Drawable getSceneIcon(int scene) {
        Resources resources = BaseApplication.getInstance().getResources();
        switch (scene) {
            case SCENE_COMING_HOME:
                return resources.getDrawable(R.drawable.service_icon_coming_home);
            case SCENE_OFF_WORK:
                return resources.getDrawable(R.drawable.service_icon_off_work);
            case SCENE_CLOCK_IN:
                return resources.getDrawable(R.drawable.service_icon_work_clock_in);
            case SCENE_PICKUP_KID:
                return resources.getDrawable(R.drawable.service_icon_pick_up_kids);
            default:
                return null;
        }
    }


    public static String getSceneDefaultName(int scene) {
        Resources resources = BaseApplication.getInstance().getResources();
        switch (scene) {
            case SCENE_COMING_HOME:
                return resources.getString(R.string.service_scene_coming_home_default);
            case SCENE_OFF_WORK:
                return resources.getString(R.string.service_scene_off_work_default);
            case SCENE_CLOCK_IN:
                return resources.getString(R.string.service_scene_clock_in_default);
            case SCENE_PICKUP_KID:
                return resources.getString(R.string.service_scene_pickup_kid_default);
            default:
                return "";
        }
    }

    public static String getSceneSetTitle(int scene) {
        Resources resources = BaseApplication.getInstance().getResources();
        switch (scene) {
            case SCENE_COMING_HOME:
                return resources.getString(R.string.service_fence_set_coming);
            case SCENE_OFF_WORK:
                return resources.getString(R.string.service_fence_set_goback);
            case SCENE_CLOCK_IN:
                // Clock-in takes its title from the default-name string, the same string
                // getSceneDefaultName returns for that scene.
                return resources.getString(R.string.service_scene_clock_in_default);
            case SCENE_PICKUP_KID:
                return resources.getString(R.string.service_fence_set_pick);
            default:
                return "";
        }
    }

    /**
     * A null or empty phone is left out, which gives "向手机发送短信通知".
     */
    public static String buildSmsNotice(String primaryUserPhone) {
        StringBuilder sb = new StringBuilder();
        sb.append("向手机");
        if (!TextUtils.isEmpty(primaryUserPhone)) {
            sb.append(primaryUserPhone);
        }
        sb.append("发送短信通知");
        return sb.toString();
    }

    /**
     * Applies the same address and direction checks as isFormComplete, without the name and phone.
     */
    public static boolean hasAddressAndDirection(boolean enterGeofence, boolean exitGeofence, String address) {
        return !TextUtils.isEmpty(address) && (enterGeofence || exitGeofence);
    }

    /**
     * All four must hold: a non-empty name, a non-empty address, at least one of enter or exit,
     * and a non-empty phone. A form with both directions off stays incomplete whatever else is
     * filled.
     */
    public static boolean isFormComplete(String fenceName, boolean enterGeofence, boolean exitGeofence, String address, String phone) {
        boolean nameComplete = !TextUtils.isEmpty(fenceName);
        boolean addressComplete = !TextUtils.isEmpty(address);
        boolean directionComplete = enterGeofence || exitGeofence;
        boolean userComplete = !TextUtils.isEmpty(phone);
        return nameComplete && addressComplete && directionComplete && userComplete;
    }

    public static String getDirectionText(boolean enterGeofence, boolean exitGeofence) {
        // Both flags give the combined text, one flag gives its own text, and neither gives an
        // empty string, which getAddressHint then returns as it is.
        return enterGeofence && exitGeofence ? "驶入，驶出地理围栏" : enterGeofence ? "驶入地理围栏" : exitGeofence ? "驶出地理围栏" : "";
    }
}
