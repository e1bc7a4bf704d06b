/*
 * Describes one BLE device to look for and tracks whether it has been found or has timed out. A
 * Builder fills the fields once. After that, the scan callback passes every ScanResult to
 * handleScanResult, which needs the advertised name to start with the brand before
 * BleDeviceMatcher compares the key and serial number, and which reports a match to the listener.
 * Timing is per target: onScanRoundStart records only the first round's start time, and
 * checkTimeout, run at the end of each round, sets timedOut once the elapsed time exceeds timeout,
 * unless the device was already found.
 */
package com.quariria.key.ble.scan;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;

import androidx.annotation.NonNull;

import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.feature.common.ble.BleDeviceMatcher;
import com.quariria.key.tools.DKString;
import com.quariria.key.util.DLog;
import com.quariria.key.util.TextUtils;
import com.quariria.key.compat.stone.business.scan.StoneResultListener;

public class BleScanTarget {
  private static final String TAG = "TBleTarget";

  /**
   * 扫描目标
   * <p>
   * 车辆
   */
  public static final int VEHICLE = 1;
  /**
   * 扫描目标
   * <p>
   * 桩
   */
  public static final int PILE = 2;

  // 扫描目标
  // 品牌
  private String brand;
  // 车型
  private String model;
  // 钥匙
  private String key;
  // 序列号
  private String serialNumber;
  // 扫描目标类型,例如:车辆/充电桩
  private int targetType;
  // 扫描回调
  private StoneResultListener callback;

  // 超时回调时间, 单位ms , <=0 将永不超时
  private long timeout;
  // 是否已经扫描到目标设备
  private boolean found;
  // 开始计时的时间
  private long roundStartTime = 0;
  // 是否已经超时
  private boolean timedOut;

  public final String getSerialNumber() {
    return serialNumber;
  }

  /**
   * 判断是否已经超时
   */
  public final boolean isTimedOut() {
    // Set only by checkTimeout and never cleared, so a target stays timed out once it has been
    // marked.
    return timedOut;
  }

  /**
   * 通知超时了
   */
  public final void notifyScanError() {
    if (callback != null) {
      // 201 is the code this class reports for a timeout, kept apart from the 101 to 103 codes
      // that BleScanner reports when a round cannot start.
      callback.onScanFailed(201);
    }
  }

  /**
   * Private, so targets are made only through Builder.
   */
  private BleScanTarget() {
  }

  public final String getKey() {
    return key;
  }

  /**
   * Called on every target when TargetScanCallback receives a code of 101 or higher.
   */
  public final void notifyScanFailed(int errorCode) {
    if (callback != null) {
      callback.onScanFailed(errorCode);
    }
  }

  /**
   * 构造主要的描述 , 方便阅读
   */
  public final String describe() {
    // 1. 扫描类型 "Scan Target : vehicle/pile"
    String type = targetType == VEHICLE ? "vehicle, " : targetType == PILE ? "pile, " : "";
    // 2. 品牌 brand 3. 密钥 captchaString(key) 4. serialNumber 5. model
    return ("Scan Target : " + type) + (TextUtils.isNotEmpty(brand) ? brand + ", " : "") + (
        TextUtils.isNotEmpty(key) ? DKString.captchaString(key) + ", " : "") + (
        TextUtils.isNotEmpty(serialNumber) ? serialNumber + ", " : "") + (
        TextUtils.isNotEmpty(model) ? model + ", " : "");
  }

  /**
   * 匹配扫描的result
   *
   * @param result 扫描到的设备
   */
  public final void handleScanResult(@NonNull ScanResult result) {
    BluetoothDevice device = result.getDevice();
    // Without a brand there is no name prefix to check, so every result is ignored.
    if (android.text.TextUtils.isEmpty(brand)) {
      LogUtils.e(TAG, "brand is null !!");
      return;
    }
    if (device == null) {
      LogUtils.e(TAG, "device  is null !!");
      return;
    }
    String deviceName = device.getName();
    if (android.text.TextUtils.isEmpty(deviceName)) {
      LogUtils.e(TAG, "device's name is null !!");
      return;
    }
    // A cheap prefix filter: brand "AB" accepts the device name "AB1234" but not "XAB12". Only
    // names that pass it reach BleDeviceMatcher.
    if (!deviceName.startsWith(brand)) {
      return;
    }
    // 校验设备是否为目标设备
    if (BleDeviceMatcher.isTargetDevice(key, serialNumber, device)) {
      // found stops checkTimeout from ever marking this target timed out. The target stays in the
      // scan list, so later matching results call the listener again.
      found = true;
      if (callback != null) {
        callback.onScanResult(result, key);
      } else {
        DLog.d(TAG, "\u626b\u63cf\u5230\u8bbe\u5907\uff0c\u4f46\u662f\u65e0\u56de\u8c03~~~");
      }
    }
  }

  /**
   * 单个扫描周期开始
   */
  public final void onScanRoundStart() {
    // Only the first round sets the start, so the timeout counts from the first round onward. For
    // example, with the 10000 ms default and rounds every 7000 ms, the check at 5000 ms passes,
    // and the one at about 12000 ms marks it timed out.
    if (roundStartTime == 0) {
      roundStartTime = System.currentTimeMillis();
    }
    DLog.d(TAG, "onScanRoundStart");
  }

  /**
   * 单个扫描周期结束
   */
  public final void checkTimeout() {
    if (found) {
      // 已经找到了
      return;
    }
    // A timeout of zero or less means never time out. A start of zero means no round has begun, so
    // there is no elapsed time to measure yet.
    if (timeout <= 0 || roundStartTime == 0) {
      return;
    }
    // 是否超时
    if (System.currentTimeMillis() - roundStartTime > timeout) {
      // 超时
      timedOut = true;
    }
  }

  /**
   * targetType is only ever VEHICLE or left at 0, and timeout stays 0 (never time out) unless
   * withDefaultTimeout is called.
   */
  public static final class Builder {
    private String brand;
    private int targetType;
    private String key;
    private String serialNumber;
    private String model;
    private long timeout;
    private StoneResultListener callback;

    public final Builder withBrand(String brand) {
      this.brand = brand;
      return this;
    }

    public final Builder asVehicle() {
      this.targetType = VEHICLE;
      return this;
    }

    public final Builder withModel(String model) {
      this.model = model;
      return this;
    }

    public final Builder withKey(String key) {
      this.key = key;
      return this;
    }

    public final Builder withDefaultTimeout() {
      // 10 seconds, expressed in milliseconds as checkTimeout compares them.
      this.timeout = 10 * 1000;
      return this;
    }

    public final Builder withSerialNumber(String serialNumber) {
      this.serialNumber = serialNumber;
      return this;
    }

    public final Builder withCallback(StoneResultListener callback) {
      this.callback = callback;
      return this;
    }

    /**
     * Each call returns a separate target with fresh found and timedOut state, so one Builder can
     * produce several targets.
     */
    public final BleScanTarget build() {
      BleScanTarget target = new BleScanTarget();
      target.targetType = targetType;
      target.brand = brand;
      target.key = key;
      target.serialNumber = serialNumber;
      target.model = model;
      target.timeout = timeout;
      target.callback = callback;
      return target;
    }
  }
}
