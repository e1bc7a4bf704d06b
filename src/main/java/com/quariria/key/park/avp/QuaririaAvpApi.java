/*
 * Public entry point for AVP parking on one vehicle. The constructor looks up the AvpParkManager
 * registered with ParkingBleManager for the vehicle's VIN. If none exists, it creates one and
 * registers it under that VIN. Every public method then forwards straight to that manager without
 * adding checks or thread switching. So busy checks, idle results and listener handling are all
 * decided by AvpParkManager.
 */
package com.quariria.key.park.avp;

import androidx.annotation.Keep;

import com.quariria.key.business.bean.QuaririaVehicleProperty;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.park.avp.callback.AvpResponse;
import com.quariria.key.park.avp.callback.QuaririaAvpApiCallback;
import com.quariria.key.park.avp.listener.QuaririaAvpListener;
import com.quariria.key.park.internal.avp.AvpParkManager;
import com.quariria.key.park.internal.ble.ParkingBleManager;

/**
 * 泊车 avp对外接口类
 */
@Keep
public class QuaririaAvpApi {

    /**
     * Resolved once in the constructor and never reassigned, so a manager registered later for the
     * same VIN is not picked up by this instance.
     */
    private AvpParkManager avpParkManager;

    public QuaririaAvpApi(QuaririaVehicleProperty quaririaVehicleProperty) {
        LogUtils.i(this, "enter quariria avp api");
        // quaririaVehicleProperty must be non-null, since getVin is called on it directly here and
        // again below.
        avpParkManager = ParkingBleManager.getInstance().getAvpManager(quaririaVehicleProperty.getVin());
        if (avpParkManager == null) {
            // Registering under the same VIN key used for the lookup above lets a later lookup for
            // this VIN return this manager instead of building another.
            avpParkManager = new AvpParkManager(quaririaVehicleProperty.getVin());
            ParkingBleManager.getInstance().registerAvp(quaririaVehicleProperty.getVin(),avpParkManager);
        }
    }

    /**
     * 取消泊车
     * @return true 取消成功
     */
    public boolean cancelParking() {
        // The manager returns false when no parking session is active.
        return avpParkManager.cancelParking();
    }

    /**
     * 启用泊车
     * @param avpResponseCallback 结果回调
     */
    public void enableParking(QuaririaAvpApiCallback avpResponseCallback) {
        // If a session already exists, the manager answers at once through the callback with
        // AVP_BUSY instead of starting a new one.
        avpParkManager.enableParking(avpResponseCallback);
    }

    /**
     * 获取规划路线结果
     * @return 泊车返回码
     */
    public AvpResponse getPath() {
        return avpParkManager.getPath();
    }

    /**
     * 暂停泊车
     * @return true 暂停泊车成功
     */
    public boolean pauseParking() {
        return avpParkManager.pauseParking();
    }

    /**
     * 路径选择
     * @param pathId 路径Id
     * @return true 选择成功
     */
    public boolean selectPath(int pathId) {
        return avpParkManager.selectPath(pathId);
    }

    /**
     * ingeek监听类
     * @param listener ingeek监听类
     */
    public void setAvpListener(QuaririaAvpListener listener) {
        LogUtils.i(this, "enter set avp listener");
        // The manager stores the listener and hands it to sessions it creates afterwards; a
        // session already running keeps the listener it was created with.
        avpParkManager.setAvpListener(listener);
    }

    /**
     * 开始泊车
     * @return true 启动泊车成功
     */
    public boolean startParking() {
        return avpParkManager.startParking();
    }

    /**
     * 接管泊车
     */
    public void takeOverParking() {
        // Does nothing when the manager has no active session.
        avpParkManager.takeOverParking();
    }

}
