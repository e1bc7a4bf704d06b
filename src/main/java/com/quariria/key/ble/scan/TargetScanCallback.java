/*
 * Receives platform scan callbacks and passes them to a shared list of BleScanTarget objects held
 * in a CopyOnWriteArrayList, whose iterators walk a snapshot. BleScanner drives it: addTarget and
 * removeTarget change the list, onScanRoundStart and onScanRoundOver bracket each round, and
 * shouldContinueScan tells the scanner whether to keep the loop alive. Each result is logged once
 * per device name per round and handed to every target. Failures with a code of 101 or higher
 * notify and drop all targets, while timed-out targets are dropped at the end of a round.
 */
package com.quariria.key.ble.scan;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import androidx.annotation.NonNull;

import com.quariria.key.util.DLog;
import com.quariria.key.util.TextUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 蓝牙扫描回调
 */
public final class TargetScanCallback extends ScanCallback {
  private static final String TAG = "TBleScanPresenter";

  // 扫描目标数组
  private CopyOnWriteArrayList<BleScanTarget> targets = new CopyOnWriteArrayList<>();
  /**
   * Device names already logged this round. It is cleared in onScanRoundOver, so each name prints
   * once per round.
   */
  private CopyOnWriteArrayList<String> logs = new CopyOnWriteArrayList<>();

  public final void onScanRoundOver() {
    // 检查超时
    for (BleScanTarget target : targets) {
      target.checkTimeout();
      if (target.isTimedOut()) {
        if (targets == null) {
          DLog.e(TAG, "onScanRoundOver: internal scan error  targetList == null");
          return;
        }
        DLog.d(TAG, "\u79fb\u9664" + target.describe());
        // Removing inside the for-each is allowed because the iterator reads a snapshot taken
        // before the loop.
        targets.remove(target);
        // 通知回调
        target.notifyScanError();
      }
    }
    // 清空记录
    logs.clear();
  }

  @Override
  public final void onBatchScanResults(List<ScanResult> list) {
    super.onBatchScanResults(list);
    DLog.d(TAG, "onBatchScanResults " + list.size());
  }

  @Override
  public final void onScanFailed(int errorCode) {
    super.onScanFailed(errorCode);
    DLog.e(TAG, "onScanFailed " + errorCode);
    // 系统返回的错误码只记录日志
    boolean dataNull = errorCode < 101;
    // Codes below 101 are treated as platform errors and only logged. BleScanner's own 101, 102
    // and 103 go on to the targets.
    if (dataNull) {
      DLog.e(TAG, "internal scan error");
      return;
    }
    // 通知全部
    if (targets == null) {
      DLog.e(TAG, "onScanFailed: internal scan error  targetList == null");
      return;
    }
    // Every target gets the code and is removed, so shouldContinueScan returns false afterwards
    // unless a target is added meanwhile.
    for (BleScanTarget target : targets) {
      target.notifyScanFailed(errorCode);
      targets.remove(target);
    }
  }

  private void logScanResult(ScanResult result) {
    if (result == null) {
      return;
    }
    BluetoothDevice device = result.getDevice();
    if (device == null) {
      return;
    }
    String name = device.getName();
    if (TextUtils.isNotEmpty(name)) {
      // 打印调试 , 一个周期扫描到的不同的设备名
      if (targets == null) {
        DLog.e(TAG, "logScanResult: internal scan error  targetList == null");
        return;
      }
      if (!logs.contains(name)) {
        logs.add(name);
        DLog.d(TAG, "onScan " + name);
      }
    }
  }

  @Override
  public final void onScanResult(int callbackType, ScanResult result) {
    super.onScanResult(callbackType, result);
    logScanResult(result);
    if (targets == null) {
      DLog.e(TAG, "onScanResult: internal scan error  targetList == null");
      return;
    }
    // 将回调传入
    for (BleScanTarget target : targets) {
      // Every target sees every result. Whether it matches, and whether the listener is called, is
      // decided inside handleScanResult.
      target.handleScanResult(result);
    }
  }

  /**
   * 单个扫描周期开始
   */
  public final void onScanRoundStart() {
    if (targets == null) {
      DLog.e(TAG, "onScanRoundStart:  internal scan error  targetList == null");
      return;
    }
    // 将回调传入
    for (BleScanTarget target : targets) {
      target.onScanRoundStart();
    }
  }


  /**
   * 移除扫描目标
   *
   * @param target 需要移除的目标
   */
  public final void removeTarget(@NonNull BleScanTarget target) {
    if (targets == null) {
      DLog.e(TAG, "removeTarget: internal scan error  targetList == null");
      return;
    }
    targets.remove(target);
  }

  /**
   * 添加扫描目标 , 描述相同的目标不会重复添加
   *
   * @param target 需要添加的目标
   */
  public final void addTarget(@NonNull BleScanTarget target) {
    DLog.d(TAG, "\u6dfb\u52a0" + target.describe());
    if (targets == null) {
      DLog.e(TAG, "addTarget: internal scan error  targetList == null");
      return;
    }
    boolean found = false;
    // Duplicates are found by comparing describe strings. These cover type, brand, the key as
    // passed through DKString.captchaString, serial number and model, but not timeout or listener,
    // so a target that differs only in listener is rejected.
    for (BleScanTarget existing : targets) {
      if (existing.describe().equals(target.describe())) {
        // 重复了
        found = true;
      }
    }
    if (found) {
      DLog.d(TAG, "addTarget fail : " + target.describe());
      return;
    }
    // 添加新的
    targets.add(target);
  }


  /**
   * 是否还要继续扫描
   *
   * @return 是否继续扫描 , true 继续 false 不扫描
   */
  public final boolean shouldContinueScan() {
    if (targets == null) {
      DLog.e(TAG, "shouldContinueScan: internal scan error  targetList == null");
      return false;
    }
    // An empty list ends the loop at the next stopScan.
    return targets.size() > 0;
  }
}
