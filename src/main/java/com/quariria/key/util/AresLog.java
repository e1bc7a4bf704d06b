/*
 * Reports connection and key-status outcomes to the analytics client as tracked events whose
 * fields are put into an AnalyticsValue. Failed and successful connection attempts share event id
 * "001008001" and differ only by state "0" or "1", while key online checks use "001014007". Each
 * event carries the connect id read from the same AnalyticsClient singleton at tracking time.
 */
package com.quariria.key.util;

import com.quariria.ares.AnalyticsOps;
import com.quariria.ares.AnalyticsValue;
import com.quariria.key.components.dependence.analytics.client.AnalyticsClient;
import com.quariria.key.components.implementation.analytics.AnalyticsEvents;
import com.quariria.key.exception.QuaririaException;

public class AresLog {
    /**
     * Records the vehicle id on AnalyticsOps before tracking; exception must be non-null because
     * its error code is read unconditionally.
     */
    public static void logConnectFail(String vid, QuaririaException exception) {
        AnalyticsOps.setVin(vid);
        AnalyticsClient.getInstance().track(
                "001008001",
                new AnalyticsValue()
                        .put("vehicle_id", vid)
                        .put("connect_id", AnalyticsClient.getInstance().getConnectId())
                        .put("state", "0")
                        .put(
                                "error_code",
                                String.valueOf(exception.getErrorCode())));
    }

    /**
     * connectCount goes out as its decimal string under "times"; unlike the failure path, the key
     * id is also recorded on AnalyticsOps.
     */
    public static void logConnectSuccess(String vid,
                                         String kid,
                                         long connectCount) {
        AnalyticsOps.setVin(vid);
        AnalyticsOps.setKeyId(kid);
        AnalyticsClient.getInstance().track(
                "001008001",
                new AnalyticsValue()
                        .put("vehicle_id", vid)
                        .put("state", "1")
                        .put("times", String.valueOf(connectCount))
                        .put("error_code", AnalyticsEvents.NO_ERROR_CODE)
                        .put("connect_id", AnalyticsClient.getInstance().getConnectId()));
    }


    /**
     * exception is read only when isOnline is false, so it may be null for an online result; an
     * offline message is the fixed prefix followed by the exception's error message.
     */
    public static void logKeyStatus(String vid, boolean isOnline, QuaririaException exception) {
        AnalyticsClient.getInstance().track("001014007",
                new AnalyticsValue()
                        .put("vehicle_id", vid)
                        .put("state", isOnline ? "1" : "0")
                        .put("error_code", isOnline ? "" : exception.getErrorCode())
                        .put("type", "0")
                        .put("connect_id", AnalyticsClient.getInstance().getConnectId())
                        .put("msg", isOnline ? "钥匙在线检测有效" : "钥匙在线检测无效，".concat(exception.getErrorMsg())));
    }
}
