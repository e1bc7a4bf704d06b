/*
 * Turns one collected log line into an execute event. It takes the next sequence number from its
 * logger, attaches the tag and at most 450 characters of the text, and hands the result to
 * AnalyticsOps.
 */
package com.quariria.key.components.dependence.analytics;

import com.quariria.ares.AnalyticsOps;
import com.quariria.ares.AnalyticsValue;
import com.quariria.key.components.implementation.analytics.AnalyticsEvents;
final class AnalyticsTask implements Runnable {
  private AnalyticsLogger logger;
  private String tag;
  private String log;

  public AnalyticsTask(AnalyticsLogger logger, String tag, String log) {
    this.logger = logger;
    this.tag = tag;
    this.log = log;
  }

  @Override
  public final void run() {

    long sequence = AnalyticsLogger.nextSequence(logger);

    String eventName = AnalyticsEvents.executeEvent;
    AnalyticsValue analyticsValue = new AnalyticsValue().put("index", sequence).put("tag", tag);
    String log = this.log;
    //日志最长保留450个字符，超出部分裁减
    log = log.substring(0, log.length() > 450 ? 450 : log.length());

    AnalyticsOps.addExecuteEvent(eventName, analyticsValue.put("log", log));
  }
}
