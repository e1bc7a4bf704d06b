/*
 * Receives log lines through the LogUtils listener hook and queues each one on DKWorkHandler as an
 * AnalyticsTask that reports it to the analytics SDK. This happens only while the strategy's
 * log-collect switch is on. All four levels take the same path, so the level is not carried into
 * the event.
 */
package com.quariria.key.components.dependence.analytics;

import com.quariria.key.components.implementation.collect.LogListener;
import com.quariria.key.tools.DKWorkHandler;

public final class AnalyticsLogger implements LogListener {
  /**
   * Last number handed out; it is advanced only through nextSequence, which AnalyticsTask calls
   * when it runs.
   */
  private long sequence = 0;

  @Override
  public final void info(String tag, String log) {
    if (StrategyManager.getInstance().isLogCollectEnabled()) {
      DKWorkHandler.getInstance().post(new AnalyticsTask(this, tag, log));
    }

  }

  @Override
  public final void error(String tag, String log) {
    if (StrategyManager.getInstance().isLogCollectEnabled()) {
      DKWorkHandler.getInstance().post(new AnalyticsTask(this, tag, log));
    }
  }

  @Override
  public final void debug(String tag, String log) {
    if (StrategyManager.getInstance().isLogCollectEnabled()) {
      DKWorkHandler.getInstance().post(new AnalyticsTask(this, tag, log));
    }
  }

  @Override
  public final void warn(String tag, String log) {
    if (StrategyManager.getInstance().isLogCollectEnabled()) {
      DKWorkHandler.getInstance().post(new AnalyticsTask(this, tag, log));
    }
  }

  /**
   * 对每一行日志打序号.
   * @return 递增序号
   */
  public static long nextSequence(AnalyticsLogger logger) {
    // At Long.MAX_VALUE the counter resets, so the next number returned is 1 instead of
    // overflowing; otherwise the numbers run 1, 2, 3 and so on.
    if (logger.sequence >= Long.MAX_VALUE) {
      logger.sequence = 0;
    }
    return ++logger.sequence;
  }

}
