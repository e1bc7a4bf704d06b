/*
 * Asks for coarse and fine location access once, remembers the answer as a stored state, and
 * reports the outcome through one shared callback. The stored state is 0 before the user is asked,
 * 1 after a refusal and 2 after a grant. checkLocationPermission reads that state and sets it to 2
 * whenever the system already reports both permissions granted. It then shows an explanation
 * dialog, starts locating, or reports refusal. requestLocationPermission performs the system
 * request, and each refusal path stores a fixed fallback city as the map location.
 */
package com.galrato.basemodule.utils;

import android.Manifest;
import android.graphics.Color;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.PermissionUtils;
import com.google.gson.Gson;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.basemodule.utils.spState.PermissionSpState;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.style.MIUIStyle;
import com.kongzue.dialogx.util.TextInfo;
import com.belsaren.bean.MapLocationBean;
import com.belsaren.bean.base.CityNameBean;
import com.belsaren.bean.community.ManifestEnumType;

import logging2.AppLogger;

public class LocationPermissionHelper {

    // 单例
    private static LocationPermissionHelper instance;

    private static final String TAG = "ManifestPermission";

    // 定位权限数组
    private static final String[] locationPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,  // 1.ACCESS_COARSE_LOCATION(仅访问大致位置) 不是真实的位置，网络定位
            Manifest.permission.ACCESS_FINE_LOCATION     // 2.ACCESS_FINE_LOCATION(仅访问精确位置);  真实的位置，GPS定位
    };

    // 定义一个接口来表示回调方法
    public interface PermissionCallback {
        void onResult(int result);
    }

    // 定义一个成员变量来保存回调方法
    public PermissionCallback callback;

    private LocationPermissionHelper() {
    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static LocationPermissionHelper getInstance() {
        if (instance == null) {
            instance = new LocationPermissionHelper();
        }
        return instance;
    }


    // 检查并请求位置权限
    public void checkLocationPermission() {
        // 定位权限状态：0 未询问，1 已拒绝，2 已允许
        int locationPermission = PermissionSpState.getInstance().getLocationPermission();
        // isGranted is true only when both entries are granted; a grant made outside this flow,
        // for example in system settings, overrides a stored 0 or 1 here.
        if (PermissionUtils.isGranted(locationPermissions)) {
            locationPermission = 2;
            PermissionSpState.getInstance().setLocationPermission(locationPermission);
        }
        // State 2 still goes through requestLocationPermission, which checks the system grant
        // again, so a permission revoked since it was stored leads to a new system request rather
        // than a location attempt.
        if (locationPermission == 2) {
            requestLocationPermission();
        } else if (locationPermission == 0) {
            // 默认未授权：说明未弹窗过 -> 弹窗隐私弹窗
            MessageDialog.build().setStyle(MIUIStyle.style())
                    .setCancelable(false)
                    .setTitle("【定位】使用权限说明")
                    .setMessage("示例出行即将申请定位权限，我们将用于向您推荐本城活动、蓝牙钥匙、搜索附近充电桩等功能")
                    .setOkTextInfo(new TextInfo().setFontColor(0xFCFFFFFF))
                    .setCancelTextInfo(new TextInfo().setFontColor(0xFF020C23))
                    .setBackgroundColor(Color.parseColor("#FCFFFFFF"))
                    .setCancelButton("取消", this::onCancelClicked)
                    .setOkButton("确定", this::onOkClicked)
                    .show();
        } else {
            // 已拒绝过定位权限
            if (callback != null) {
                // State 1 reports NOT_HAVE without asking again; only a grant reported by the
                // system, via the check above, moves the state back to 2.
                callback.onResult(ManifestEnumType.MANIFEST_LOCATION_NOT_HAVE.getType());
            }
        }
    }

    /**
     * Public entry to the private fallback writer; the anonymous denial callback below also uses
     * it.
     */
    public static void resetDefaultLocation(){
        saveDefaultLocation();
    }

    /**
     * Stores state 1 before reporting, so later calls to checkLocationPermission skip the dialog
     * and report NOT_HAVE directly.
     */
    private boolean onCancelClicked(MessageDialog messageDialog, View v) {
        // 默认南昌
        PermissionSpState.getInstance().setLocationPermission(1);
        saveDefaultLocation();
        // 通知未获得定位权限
        if (callback != null) {
            callback.onResult(ManifestEnumType.MANIFEST_LOCATION_NOT_HAVE.getType());
        }
        // Returning false lets DialogX close the dialog after the click.
        return false;
    }

    /**
     * Leaves the stored state unchanged here; the result of the system request decides between 2
     * and 1.
     */
    private boolean onOkClicked(MessageDialog messageDialog, View v) {
        // 请求位置权限
        requestLocationPermission();
        return false;
    }

    // 位置权限
    public void requestLocationPermission() {
        // 检查是否已有位置权限
        if (PermissionUtils.isGranted(locationPermissions)) {
            // 如果已授予权限，执行定位逻辑
            AppLogger.info(TAG + " 有定位权限了  ");
            LocationHelper.getInstance().locate();
            // HAVE is reported right after the location request starts, without waiting for a fix.
            if (callback != null) {
                callback.onResult(ManifestEnumType.MANIFEST_LOCATION_HAVE.getType());
            }
        } else if (PermissionSpState.getInstance().getLocationPermission() == 1) {
            saveDefaultLocation();
            AppLogger.warn(TAG + " 无定位权限了  ");
            if (callback != null) {
                callback.onResult(ManifestEnumType.MANIFEST_LOCATION_NOT_HAVE.getType());
            }
        } else {
            // 未授予权限则请求权限
            PermissionUtils.permissionGroup(locationPermissions).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    AppLogger.info(TAG + " 授予定位权限了  ");
                    PermissionSpState.getInstance().setLocationPermission(2);
                    // ALLOW is sent only from onLocationReceived, so the caller hears nothing
                    // until the first location arrives; onCityResolved does nothing.
                    LocationHelper.getInstance().locateWithCallback(new LocationHelper.LocationCallback() {
                        @Override
                        public void onLocationReceived(AMapLocation location) {
                            if (callback != null) {
                                callback.onResult(ManifestEnumType.MANIFEST_LOCATION_ALLOW.getType());
                            }
                        }

                        @Override
                        public void onCityResolved(CityNameBean cityNameBean) {

                        }
                    });
                }

                @Override
                public void onDenied() {
                    AppLogger.warn(TAG + " 没有授予定位权限了  ");
                    // Denial records state 1 and writes the fallback city, then reports TURN_DOWN,
                    // a different code from the NOT_HAVE used for earlier refusals.
                    PermissionSpState.getInstance().setLocationPermission(1);
                    LocationPermissionHelper.resetDefaultLocation();
                    if (callback != null) {
                        callback.onResult(ManifestEnumType.MANIFEST_LOCATION_TURN_DOWN.getType());
                    }
                }
            }).request();
        }
    }

    /**
     * A null callback keeps whatever callback was set before; because the single instance holds
     * one field, the last caller to set it receives every later result.
     */
    public void setCallbackAndRequest(PermissionCallback callback) {
        if (callback != null) {
            setCallback(callback);
        }
        requestLocationPermission();
    }

    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    private static void saveDefaultLocation() {
        MapLocationBean mapLocationBean = new MapLocationBean();
        mapLocationBean.setCityName("南昌市");
        mapLocationBean.setProvinceName("江西省");
        mapLocationBean.setInitLatitude(28.676493);
        mapLocationBean.setInitLongitude(115.892151);

        // The fallback is stored as Gson JSON of a MapLocationBean and replaces any previous map
        // address value.
        AppSpState.getInstance().setAddMapAddressType(new Gson().toJson(mapLocationBean));
    }
}
