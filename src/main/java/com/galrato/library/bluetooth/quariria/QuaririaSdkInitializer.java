/*
 * Starts the Quariria secure-key SDK and then applies this app's BLE and key-manager settings,
 * reporting one outcome through the caller's ResultCallback. init builds an init configuration
 * from fixed app values and the caller's uid, token and platform. It skips SDK start-up when the
 * SDK already reports status 0. Otherwise, when start-up succeeds, configure applies the
 * peripheral settings before success is reported, so those settings are never applied to an SDK
 * that failed to start.
 */
package com.galrato.library.bluetooth.quariria;

import android.content.Context;

import com.quariria.key.QuaririaSecureKeyManager;
import com.quariria.key.business.init.QuaririaInitConfiguration;
import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.config.ble.BlePeripheralProperty;
import com.quariria.key.exception.QuaririaException;
import com.quariria.vck.alive.AliveKeeper;
import com.galrato.library.bluetooth.ResultCallback;

/**
 * Quariria SDK 初始化管理
 * */
public class QuaririaSdkInitializer {

    /**
     * These three values feed every configuration built by init; only uid, token and platform vary
     * between calls.
     */
    public static final String appId = "YOUR_APP_ID";
    public static final String baseUrl = "https://app.example/";
    public static final String verifyPath = "/mobile/v1/verify";

    public static void init(Context context, String uid, String token, String platform, ResultCallback callback) {
        QuaririaInitConfiguration.Builder builder = new QuaririaInitConfiguration.Builder()
                .setAppId(appId)
                .setAppToken(token)
                .setCompanyId("1")
                .setSession("0000")
                .setBaseUrl(baseUrl)
                .setPath(verifyPath)
                .setMobile(platform)
                .setUserId(uid);
        // Status 0 takes the early-success path: the configuration built above is discarded and
        // configure is not run again. Any other status runs the full initSecureKey flow.
        if (QuaririaSecureKeyManager.getInitializationStatus() == 0) {
            callback.onSuccess();
        } else {
            QuaririaSecureKeyManager.initSecureKey(context, builder.build(),
                    new QuaririaCallback() {
                        @Override
                        public void onError(QuaririaException e) {
                            // The SDK exception text is appended to the failure message passed to
                            // the caller, so the callback's failure string is the only place the
                            // cause is reported.
                            callback.onFailure("安全初始化失败了：" + e.toString());
                        }

                        @Override
                        public void onSuccess() {
                            // configure runs only inside the SDK success callback, after
                            // secure-key start-up has completed.
                            if (configure()) {
                                callback.onSuccess();
                            } else {
                                callback.onFailure("配置SDK失败，请检查相关代码");
                            }
                        }
                    });
        }
    }

    /**
     * 完成Ingeek SDK的配置
     *
     * @return 返回配置的结果
     */
    public static boolean configure() {
        // Delegates so callers get one public entry point for the key-manager settings.
        return applyKeyManagerSettings();
    }

    /**
     * 配置Ingeek SDK保活前台通知样式
     *
     * @param application Android的全局上下文
     */
    private static void configureAliveNotification(Context application) {
        // 配置通知栏颜色
        AliveKeeper.configAliveNotificationColor(application, "#00FF00");
        // 配置通知栏标题
        AliveKeeper.configAliveNotificationTitle(application, "数字钥匙");
        // 配置通知栏Id
        AliveKeeper.configAliveNotificationId(application, 1024);
    }

    /**
     * 配置对钥匙的相关配置
     *
     * @return 是否配置成功
     */
    private static boolean applyKeyManagerSettings() {
        // 设置BLE外设属性
        QuaririaSecureKeyManager.setBlePeripheralProperty(
                new BlePeripheralProperty.Builder()
                        .setBleNamePrefix("xxx")
                        .setBleNameType(3)
                        // 设置BLE广播模式
                        .setBleAdvertisingType(2)
                        // 设置定位类型
                        .setLocationType(0x03)
                        // 设置MTU的长度
                        .setBleMtuSize(0xCB)
                        .build());
        // 是否启用SDK内置Profile
        QuaririaSecureKeyManager.enableProfileSetting(false);
        // 设置GATT版本
        QuaririaSecureKeyManager.setGattVersion(0x01);
        // 设置车辆激活方式
        QuaririaSecureKeyManager.setVehicleActivationType(2);
        // 设置RTC校准方式
        QuaririaSecureKeyManager.setRtcCalibrationType(0x03);
        // The result is true whenever every setter above returns. An exception from any setter
        // propagates out of configure and onSuccess instead of becoming false.
        return true;
    }

}
