/*
 * Wraps one RpaParkManager per vehicle VIN. The constructor looks for a manager already registered
 * with the ParkingBleManager singleton under that VIN, and creates and registers a new one only
 * when none is found. This means several facades built for the same VIN share one underlying
 * manager and its state. Every other method forwards straight to that shared manager.
 */
package com.quariria.key.park.rpa;

import androidx.annotation.NonNull;

import com.quariria.key.business.bean.QuaririaVehicleProperty;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.park.internal.ble.ParkingBleManager;
import com.quariria.key.park.internal.rpa.RpaParkManager;
import com.quariria.key.park.internal.rpa.config.QuaririaParkConfig;
import com.quariria.key.park.rpa.listener.QuaririaParkListener;

public class QuaririaParkManager {
    private RpaParkManager rpaParkManager;

    public QuaririaParkManager(@NonNull QuaririaVehicleProperty quaririaVehicleProperty) {
        LogUtils.i(this, "enter quariria rpa park manager");
        //如果已经注册，使用已经注册的对象，否则新建并注册
        rpaParkManager = ParkingBleManager.getInstance().getRpaParkManager(quaririaVehicleProperty
                .getVin());
        // A null lookup means no manager is registered for this VIN yet. Registering the new one
        // lets later facades for the same vehicle reuse it instead of creating a second.
        if (null == rpaParkManager) {
            rpaParkManager = new RpaParkManager(quaririaVehicleProperty.getVin());
            ParkingBleManager.getInstance()
                    .registerRpa(quaririaVehicleProperty.getVin(), rpaParkManager);
        }
    }

    /**
     * 设置rpa 泊车状态监听回调
     */
    public void setParkListener(@NonNull QuaririaParkListener quaririaParkListener) {
        LogUtils.i(this, "enter set rpa park listener");
        // The listener is set on the shared per-VIN manager, not on this facade alone, so it is
        // visible to every facade built for the same vehicle.
        rpaParkManager.setParkListener(quaririaParkListener);
    }

    /**
     * 查询当前车辆泊车相关设置
     *
     * @return 返回车辆泊车配置相关信息
     */
    public QuaririaParkConfig queryVehicleParkConfig() {
        return rpaParkManager.queryVehicleConfig();
    }

    /**
     * 开启泊入
     */
    public void enableParkIn() {
        rpaParkManager.enableParkingIn();
    }

    /**
     * 开始泊出
     */
    public void parkOut() {
        rpaParkManager.startParkOut();
    }

    /**
     * 泊车前查询是否可以泊车
     *
     * @return 状态码
     */
    public int couldStartPark() {
        // The status code comes back unchanged from the shared manager; this method only logs it
        // before returning it.
        int code = rpaParkManager.couldStartPark();
        LogUtils.i("QuaririaParkManager", "  " + code);
        return code;
    }

    /**
     * 泊车中设置手机是否处于有效触控状态
     */
    public void setEffectivelyTouching(boolean effectivelyTouching) {
        rpaParkManager.setEffectivelyTouching(effectivelyTouching);
    }

    /**
     * 设置泊出方向
     */
    public void setParkOutDirection(int direction) {
        rpaParkManager.setParkOutDirection(direction);
    }

    /**
     * 泊车中APP取消泊车
     */
    public void cancelPark() {
        rpaParkManager.cancelParking();
    }
}
