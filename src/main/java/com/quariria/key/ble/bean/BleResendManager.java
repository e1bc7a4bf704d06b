package com.quariria.key.ble.bean;

/**
 * How often and how far apart a request is sent again; receiveProto sees the request and the
 * answer that ended the resending.
 */
public abstract class BleResendManager {
    private int maxResendCount;
    private long spiltTime;

    public abstract void receiveProto(BleWholeProtocol req, BleWholeProtocol response);

    public int getMaxResendCount() {
        return maxResendCount;
    }

    public void setMaxResendCount(int maxResendCount) {
        this.maxResendCount = maxResendCount;
    }

    public long getSpiltTime() {
        return spiltTime;
    }

    public void setSpiltTime(long spiltTime) {
        this.spiltTime = spiltTime;
    }
}
