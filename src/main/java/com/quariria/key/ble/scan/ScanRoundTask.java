/*
 * A timer task that starts one scan round of its scanner each time the Timer fires.
 */
package com.quariria.key.ble.scan;

import com.quariria.key.util.DLog;

import java.util.TimerTask;

final class ScanRoundTask extends TimerTask {
  private BleScanner scanner;

  public ScanRoundTask(BleScanner scanner) {
    this.scanner = scanner;
  }

  @Override public final void run() {
    DLog.d("TBleScanner", "\u5355\u4e2a\u5468\u671f\u6027\u4efb\u52a1\u5f00\u59cb");
    BleScanner.startScan(scanner);
  }
}
