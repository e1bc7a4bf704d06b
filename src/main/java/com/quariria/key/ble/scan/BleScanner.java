/*
 * Runs a repeating BLE scan through one shared instance on behalf of every registered target.
 * addTarget registers a target with the shared TargetScanCallback and, if no loop is running,
 * starts a Timer whose ScanRoundTask calls startScan at once and then every 7 s. Each round posts
 * a 0x100 message that ends it 5 s later through stopScan. stopScan lets the callback drop
 * timed-out targets and calls destroy once none remain; startScan also calls destroy when the
 * context is gone or Bluetooth is off. setContext must be called before a round can scan.
 */
package com.quariria.key.ble.scan;

import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelUuid;

import com.quariria.key.config.ConfigJsonManager;
import com.quariria.key.tools.BleTool;
import com.quariria.key.util.DLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 蓝牙扫描
 */
public class BleScanner {
  private static final String TAG = "TBleScanner";

  /**
   * 周期性扫描任务
   */
  private Timer timer;
  private TimerTask task;

  /**
   * Built in the constructor with no Looper argument, so it binds to the Looper of the thread that
   * first calls getInstance, and that thread must have one.
   */
  private Handler handler;

  public static BleScanner getInstance() {
    return Inner.instance;
  }

  /**
   * 上下文 , 使用弱引用防止内存泄露
   */
  private WeakReference<Context> contextRef = new WeakReference<>(null);
  /**
   * 扫描状态
   */
  private AtomicBoolean scanning = new AtomicBoolean(false);
  /**
   * 扫描回调 , 持有扫描目标
   */
  private TargetScanCallback scanCallback = new TargetScanCallback();

  /**
   * 私有构造 , 防止外部实例化
   */
  private BleScanner() {
    // 0x100 marks the end of a round. stopScan is skipped once the weakly held context has been
    // collected.
    handler = new Handler(new Handler.Callback() {
      @Override
      public boolean handleMessage(Message msg) {
        // 单个扫描周期到时 , 停止本轮扫描
        if (msg.what == 0x100) {
          if (contextRef.get() != null) {
            stopScan(BleScanner.this);
          }
          return true;
        }
        return false;
      }
    });
  }


  /**
   * 添加一个匹配目标
   *
   * @param target 目标
   */
  public final synchronized void addTarget(BleScanTarget target) {
    if (target == null) {
      return;
    }
    // 添加目标
    scanCallback.addTarget(target);
    // 尝试启动周期任务
    if (scanCallback.shouldContinueScan() && scanning.compareAndSet(false, true)) {
      // Reached only when the flag moved from false to true, so only one caller starts a timer
      // until destroy clears the flag again.
      if (timer != null) {
        timer.cancel();
        timer = null;
      }
      // A period of 7000 ms with the first run at 0 gives 5000 ms of scanning, then about 2000 ms
      // idle before the next round.
      timer = new Timer();
      task = new ScanRoundTask(this);
      // 启动周期任务
      timer.schedule(task, 0, 7 * 1000);
    }
  }


  /**
   * 移除一个匹配目标
   *
   * @param target 目标
   */
  public final void removeTarget(BleScanTarget target) {
    if (target == null) {
      return;
    }
    // Does not stop the timer. If this empties the list, the next stopScan sees that and calls
    // destroy.
    scanCallback.removeTarget(target);
  }


  /**
   * 单个扫描周期
   */
  public static void startScan(final BleScanner scanner) {
    DLog.d(TAG, "\u51c6\u5907\u626b\u63cf\u84dd\u7259");
    // For 101 and 102, onScanFailed notifies and removes every target, and then destroy ends the
    // loop.
    if (scanner.contextRef.get() == null) {
      DLog.d(TAG, "context is null");
      // 101: context 为空
      scanner.scanCallback.onScanFailed(101);
      // 停止周期循环
      scanner.destroy();
      return;
    }
    if (BleTool.isBleNotEnable(scanner.contextRef.get())) {
      DLog.e(TAG, "stop scan cause of ble not enable");
      // 102: 蓝牙未开启
      scanner.scanCallback.onScanFailed(102);
      // 停止周期循环
      scanner.destroy();
      return;
    }
    // The platform reports a device that matches any one filter, so devices advertising either
    // configured service UUID get through.
    List<android.bluetooth.le.ScanFilter> scanFilters = new ArrayList<>();
    ScanFilter.Builder bleBuilder = new ScanFilter.Builder();
    bleBuilder.setServiceUuid(ParcelUuid.fromString(ConfigJsonManager.getBleServiceUUID()));
    scanFilters.add(bleBuilder.build());

    ScanFilter.Builder stbBleBuilder = new ScanFilter.Builder();
    stbBleBuilder.setServiceUuid(ParcelUuid.fromString(ConfigJsonManager.getStbBleServiceUUID()));
    scanFilters.add(stbBleBuilder.build());

    ScanSettings.Builder settingsBuilder = new ScanSettings.Builder();
    settingsBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
    settingsBuilder.setMatchMode(ScanSettings.MATCH_MODE_STICKY);
    settingsBuilder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // On Android 8.0 and later this limits results to legacy advertisements.
      settingsBuilder.setLegacy(true);
    }
    ScanSettings scanSettings = settingsBuilder.build();

    // 开启扫描
    BluetoothLeScanner leScanner = BleTool.getBluetoothLeScanner(scanner.contextRef.get());
    if (leScanner == null) {
      DLog.e(TAG, "stop scan cause of no BluetoothLeScanner");
      // 103: 无 BluetoothLeScanner
      scanner.scanCallback.onScanFailed(103);
      return;
    }
    try {
      // Clearing any pending 0x100 first means a round-end message left from an earlier round
      // cannot cut this round short.
      if (scanner.handler.hasMessages(0x100)) {
        scanner.handler.removeMessages(0x100);
      }
      // 5 秒后结束本轮扫描
      scanner.handler.sendEmptyMessageDelayed(0x100, 5000L);
      // 通知回调扫描开始
      scanner.scanCallback.onScanRoundStart();
      leScanner.startScan(scanFilters, scanSettings, scanner.scanCallback);
    } catch (Exception e) {
      DLog.e(TAG, "stop scan cause of " + e.toString());
    }
  }

  /**
   * Held weakly. Once the context is collected, the next round reports 101 and ends the loop.
   */
  public final void setContext(Context context) {
    contextRef = new WeakReference<Context>(context);
  }

  /**
   * 单个扫描周期结束
   */
  public static void stopScan(BleScanner scanner) {
    DLog.d(TAG, "\u5355\u4e2a\u626b\u63cf\u5468\u671f\u7ed3\u675f, \u626b\u63cf\u72b6\u6001 = " + scanner.scanning.get());
    // onScanRoundOver runs before the platform stop, and only when Bluetooth is on and a scanner
    // exists. Otherwise, no timeouts are checked for this round.
    if (!BleTool.isBleNotEnable(scanner.contextRef.get())) {
      // stop scan
      BluetoothLeScanner leScanner =
          BleTool.getBluetoothLeScanner(scanner.contextRef.get());
      if (leScanner == null) {
        DLog.e(TAG, "stop scan failed cause of no leScanner");
      } else {
        try {
          // 通知
          scanner.scanCallback.onScanRoundOver();
          leScanner.stopScan(scanner.scanCallback);
          DLog.d(TAG, "\u626b\u63cf\u5df2\u505c\u6b62");
        } catch (Exception e) {
          DLog.e(TAG, "stop scan failed cause of " + e.toString());
        }
      }
    }
    // Ends the loop once no targets remain, for example after all of them timed out. The check and
    // the teardown hold the lock addTarget takes, so a target added meanwhile is not left unscanned.
    synchronized (scanner) {
      if (!scanner.scanCallback.shouldContinueScan()) {
        // 停止周期循环
        scanner.destroy();
      }
    }
  }

  private synchronized void destroy() {
    DLog.d(TAG, "\u6574\u4e2a\u5468\u671f\u6027\u4efb\u52a1\u9500\u6bc1");
    // Clearing the flag lets the next addTarget start a fresh timer; holding the lock keeps an
    // addTarget from starting one before this has cancelled the old.
    scanning.set(false);
    // Timer.cancel prevents future runs, but a run already in progress completes.
    if (task != null) {
      task.cancel();
    }
    if (timer != null) {
      timer.cancel();
    }
    timer = null;
    task = null;
  }

  /**
   * 单例持有类
   */
  private static class Inner {
    /**
     * Created by class initialization on the first getInstance call, which the JVM performs once.
     */
    private static BleScanner instance = new BleScanner();
  }
}
