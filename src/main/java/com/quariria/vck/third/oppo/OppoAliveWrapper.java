/*
 * Wraps the vendor car link SDK so the app can register or remove a Bluetooth car key, check
 * whether a key exists, open the wallet key card page and receive SDK callbacks. init must be
 * called first: it stores a weak reference to the context and the package name, initialises the
 * SDK with this object as callback and registers it for key events. When the SDK reports a found
 * car, onCarFound broadcasts a connect request to this app's package. It uses the same action and
 * actionType 1 as the widget's connect intent, and adds the BLE address and the KEY_OPPO flag.
 * bindDevice and unbindDevice return false unless isSupportAlive passes.
 */
package com.quariria.vck.third.oppo;

import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.ParcelUuid;

import com.coloros.ocs.carlink.BluetoothKey;
import com.coloros.ocs.carlink.CarLink;
import com.coloros.ocs.carlink.CarLinkManager;
import com.coloros.ocs.carlink.ICallback;
import com.coloros.ocs.carlink.key.ICarKeyCallback;
import com.google.gson.Gson;
import com.quariria.vck.alive.tools.AliveLog;
import com.quariria.vck.third.DeviceBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * desc: oppo底层联盟
 */
public class OppoAliveWrapper implements ICallback, ICarKeyCallback {


    /**
     * Boolean extra set to true on the broadcast built by generateAwakeIntent, marking requests
     * that came from onCarFound.
     */
    public static final String KEY_OPPO = "com.quariria.vck.alive.service.key.oppo";
    /**
     * The same extra key the widget uses for the vehicle identifier, so both kinds of connect
     * request carry it in the same place.
     */
    public static final String KEY_TO_CONNECT_VIN =
            "com.quariria.vck.alive.service.EXTRA_CONNECTION_VIN";
    public static final String KEY_TO_CONNECT_BLE_MAC =
            "com.quariria.vck.alive.service.EXTRA_CONNECTION_BLE_MAC";


    /**
     * 查看钱包卡片详情
     */
    public static final String ACTION_VIEW_KEY_CARD_DETAIL =
            "com.nearme.wallet.key.KEY_DETAIL_ACTIVITY";
    /**
     * 手机已经发卡的字段
     */
    private static final String EXTRA_CAR_ID = "KEY_CAR_ID";
    /**
     * 需要调起的动作
     */
    private static final String EXTRA_KEY_ACTION = "KEY_ACTION";
    /**
     * key卡类型extra
     */
    public static final String EXTRA_CARD_TYPE = "CARD_TYPE";
    /**
     * 蓝牙车钥匙的类型
     */
    public static final String VALUE_CARD_TYPE_BLUETOOTH_CAR_KEY = "6";
    /**
     * 编辑卡片
     */
    private static final String VALUE_ACTION_EDIT = "add";



    /**
     * 上下文引用
     */
    public WeakReference<Context> weakReference;
    /**
     * Set by init; generateAwakeIntent limits its broadcasts to this package.
     */
    public String packageName;

    /**
     * Registers a key with the SDK using a scan filter on the device's MAC and service UUID, plus
     * the key's address, company id and VIN, and returns the SDK's result. It returns false
     * without calling the SDK when the phone lacks support or deviceBean is null.
     */
    public boolean bindDevice(DeviceBean deviceBean) {
        if (!isSupportAlive()) {
            return false;
        }
        if (deviceBean == null) {
            return false;
        }
        AliveLog.debug("oppo alvie wrapper:  bindDevice:" + new Gson().toJson(deviceBean));
        List<ScanFilter> scanFilterList = new ArrayList<>();
        ScanFilter.Builder builderSF = new ScanFilter.Builder();
        builderSF.setDeviceAddress(deviceBean.macAddress);
        // ParcelUuid.fromString throws IllegalArgumentException for a string that is not a valid
        // UUID, and nothing here catches it.
        builderSF.setServiceUuid(ParcelUuid.fromString(deviceBean.serviceUUID));
        scanFilterList.add(builderSF.build());

        BluetoothKey.Builder builder = new BluetoothKey.Builder();
        builder.setAddress(deviceBean.macAddress);
        builder.setCompanyId(deviceBean.companyId);
        builder.setCarId(deviceBean.vin);
        builder.setScanFilterList(scanFilterList);
        boolean bindState =
                CarLinkManager.getInstance().notifyBluetoothKeyBindResult(builder.build(), false);
        AliveLog.debug("oppo alvie wrapper: bind state:" + bindState);
        return bindState;
    }

    /**
     * Unbinding identifies the key by address, company id and VIN only, without a scan filter.
     */
    public boolean unbindDevice(DeviceBean deviceBean) {
        if (!isSupportAlive()) {
            return false;
        }

        if (deviceBean == null) {
            return false;
        }
        AliveLog.debug("oppo alvie wrapper:  unBindDevice:" + new Gson().toJson(deviceBean));

        BluetoothKey.Builder builder = new BluetoothKey.Builder();
        builder.setAddress(deviceBean.macAddress);
        builder.setCompanyId(deviceBean.companyId);
        builder.setCarId(deviceBean.vin);
        boolean unBindState =
                CarLinkManager.getInstance().notifyBluetoothKeyUnBind(builder.build());
        AliveLog.debug("oppo alvie wrapper: unbind state:" + unBindState);
        return unBindState;
    }

    public boolean isInitComplete() {
        boolean isInitComplete = CarLink.isInitComplete();
        AliveLog.debug("oppo alvie wrapper: is init complete state:" + isInitComplete);
        return isInitComplete;
    }

    public boolean isOppoPhone() {
        boolean isOppoPhone = CarLinkManager.isPhoneOPPO();
        AliveLog.debug("oppo alvie wrapper: is oppo phone:" + isOppoPhone);
        return isOppoPhone;
    }

    /**
     * Both the device check and the Bluetooth key capability must hold; bindDevice and
     * unbindDevice use this as their gate.
     */
    public boolean isSupportAlive() {
        boolean isOppoPhoneSupportAlvie =
                CarLinkManager.isPhoneOPPO() && CarLinkManager.isSupportedBluetoothKey();
        AliveLog.debug(
                "oppo alvie wrapper: is support alive state:" + isOppoPhoneSupportAlvie);
        return isOppoPhoneSupportAlvie;
    }

    /**
     * Only a weak reference to the context is kept, so once the context is collected onCarFound
     * and forwardToWallet silently do nothing. Exceptions from SDK setup are logged and swallowed,
     * which leaves the context and package set even if registration did not happen.
     */
    public void init(Context context) {
        weakReference = new WeakReference<>(context);
        AliveLog.debug("oppo alvie wrapper: init oppo sdk");
        weakReference = new WeakReference<>(context);
        packageName = context.getPackageName();
        try {
            // This object serves as the init callback (ICallback) and, after registerCallback, as
            // the key event callback (ICarKeyCallback).
            CarLink.init(context, 1, this);
            CarLinkManager.getInstance().registerCallback(this);
        } catch (Exception e) {
            AliveLog.debug(e.toString());
        }
    }

    @Override
    public void onError(int i, String s) {
        AliveLog.info("oppo alvie wrapper：onError errorMsg:" + s);
    }

    @Override
    public void onServiceConnected() {
        AliveLog.info("oppo alvie wrapper：onServiceConnected");
    }

    @Override
    public void onServiceDisconnected() {
        AliveLog.info("oppo alvie wrapper：onServiceDisconnected");
    }

    @Override
    public void onSdkInitComplete() {
        AliveLog.info("oppo alive wrapper：onSdkInitComplete");
    }

    @Override
    public void onUserConfirmedUnlock(BluetoothKey bluetoothKey) {

    }

    /**
     * For each car-found report whose key has a car id and whose scan result has a device,
     * broadcasts a connect request built from the key's address and car id.
     */
    @Override
    public void onCarFound(ScanResult device, BluetoothKey bluetoothKey) {
        AliveLog.info("oppo alive wrapper：onCarFound:" + device.getDevice().toString());
        if (bluetoothKey == null || bluetoothKey.getCarId() == null
                || device.getDevice() == null) {
            return;
        }
        Intent intent = generateAwakeIntent(bluetoothKey.getAddress(),
                bluetoothKey.getCarId());
        // The broadcast is dropped when init was never called or the context has been collected.
        if (weakReference != null && weakReference.get() != null) {
            weakReference.get().sendBroadcast(intent);
        }
    }

    private Intent generateAwakeIntent(String address, String carId) {
        Intent intent = new Intent();
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_TO_CONNECT_BLE_MAC, address);
        intent.putExtra(KEY_TO_CONNECT_VIN, carId);
        intent.putExtra(KEY_OPPO, true);
        intent.setAction("com.quariria.vck.alive.service.ACTION_VEHICLE_BUSINESS");
        intent.putExtra("actionType", 1);
        return intent;
    }

    @Override
    public void onGetBluetoothKeyState(BluetoothKey bluetoothKey, int i) {

    }


    /**
     * Asks the SDK whether a key exists for this company id and car id; unlike bindDevice, it does
     * not check isSupportAlive first.
     */
    public boolean isIssuedCard(String companyId, String carId) {
        BluetoothKey.Builder cardBuilder = new BluetoothKey.Builder();
        cardBuilder.setCompanyId(companyId);
        cardBuilder.setCarId(carId);
        boolean isExist =
                CarLinkManager.getInstance().isBluetoothKeyExist(cardBuilder.build());
        AliveLog.debug(
                "oppo alvie wrapper: isBluetoothKeyExist:" + isExist + " cardID:" + carId
                        + " companyId:" + companyId);
        return isExist;
    }

    /**
     * Opens the wallet key detail screen for the VIN with key action "add" and card type "6".
     * FLAG_ACTIVITY_NEW_TASK is needed because the stored context may not be an activity.
     */
    public void forwardToWallet(String vin) {
        Intent viewKeyCardDetialIntent = new Intent();
        viewKeyCardDetialIntent.setAction(ACTION_VIEW_KEY_CARD_DETAIL);
        viewKeyCardDetialIntent.putExtra(EXTRA_CAR_ID, vin);
        viewKeyCardDetialIntent.putExtra(EXTRA_KEY_ACTION, VALUE_ACTION_EDIT);
        //制卡的时候，制卡设备类型为蓝牙类型VALUE_CARD_TYPE_BLUETOOTH_CAR_KEY("6")
        viewKeyCardDetialIntent
                .putExtra(EXTRA_CARD_TYPE, VALUE_CARD_TYPE_BLUETOOTH_CAR_KEY);
        viewKeyCardDetialIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Nothing is started unless init was called and the context is still alive.
        if (weakReference != null && weakReference.get() != null) {
            weakReference.get().startActivity(viewKeyCardDetialIntent);
        }
    }

}
