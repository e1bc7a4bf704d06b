package com.quariria.key.components.dependence.analytics.client;

import com.quariria.ares.AnalyticsOps;
import com.quariria.ares.AnalyticsValue;

import java.util.UUID;

/**
 * The SDK's analytics: events handed to the analytics library, and the step times of a connection
 * (find, pair, MTU, GATT connect, handshake, verify, personalisation), each in milliseconds. A
 * connection gets its own id when it starts.
 */
public final class AnalyticsClient {
    private static final AnalyticsClient instance = new AnalyticsClient();

    private String connectId = "";
    private long lastMark;
    private long connectStart;
    private long authStart;
    private long verifyStart;

    private AnalyticsClient() {
    }

    public static AnalyticsClient getInstance() {
        return instance;
    }

    public synchronized void track(String eventId, AnalyticsValue value) {
        AnalyticsOps.addExecuteEvent(eventId, value);
    }

    public void trackEvent(String eventId, AnalyticsValue value) {
        track(eventId, value);
    }

    public void trackResult(String eventId, AnalyticsValue value) {
        track(eventId, value);
    }

    public void onEvent(String eventId, AnalyticsValue value) {
        track(eventId, value);
    }

    public void report(String eventId, AnalyticsValue value) {
        track(eventId, value);
    }

    public void reportEvent(String eventId, AnalyticsValue value) {
        track(eventId, value);
    }

    /**
     * An outcome: state "1" success or "0" failure, with the error code and message.
     */
    public void trackError(String eventId, String vin, String state, String errorCode, String msg) {
        track(eventId, new AnalyticsValue().put("vehicle_id", vin).put("state", state)
                .put("error_code", errorCode).put("msg", msg));
    }

    /**
     * A new operation: a new connection id, and every step time starts again.
     */
    public synchronized void reset() {
        connectId = UUID.randomUUID().toString();
        resetTimer();
        connectStart = lastMark;
        authStart = lastMark;
        verifyStart = lastMark;
    }

    public synchronized void resetTimer() {
        lastMark = System.currentTimeMillis();
    }

    public synchronized void markConnectStart() {
        connectId = UUID.randomUUID().toString();
        connectStart = System.currentTimeMillis();
    }

    public synchronized void markAuthStart() {
        authStart = System.currentTimeMillis();
    }

    public synchronized void markVerifyStart() {
        verifyStart = System.currentTimeMillis();
    }

    public void markConnectSuccess(String vin) {
        track("connect_success", new AnalyticsValue().put("vehicle_id", vin)
                .put("connect_id", getConnectId()).put("time", since(connectStart)));
    }

    public void markLoginUploaded(String vin) {
        track("login_uploaded", new AnalyticsValue().put("vehicle_id", vin)
                .put("connect_id", getConnectId()));
    }

    public synchronized String getConnectId() {
        return connectId;
    }

    /**
     * Time of one step: since the previous step ended, or since resetTimer.
     */
    private synchronized long step() {
        long now = System.currentTimeMillis();
        long elapsed = now - lastMark;
        lastMark = now;
        return elapsed;
    }

    public long elapsedFind() {
        return step();
    }

    public long elapsedPair() {
        return step();
    }

    public long elapsedMtu() {
        return step();
    }

    public long elapsedConnect() {
        return step();
    }

    public synchronized long getHandshakeTime() {
        return since(authStart);
    }

    public synchronized long getVerifyTime() {
        return since(verifyStart);
    }

    public synchronized long getPersonalizeTime() {
        return since(verifyStart);
    }

    private static long since(long start) {
        return System.currentTimeMillis() - start;
    }
}
