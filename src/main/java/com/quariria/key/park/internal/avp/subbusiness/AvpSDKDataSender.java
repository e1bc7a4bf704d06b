/*
 * Streams an 8-byte parking status frame over BLE to the device for connectVin, repeating while
 * canSendData is true. startHandShake and cancelParking set canSendData and start a background
 * thread running loop. That thread sends one frame per iteration and waits up to 3 seconds for the
 * write callback before sending the next. The state methods only change fields, and getPackageData
 * packs those fields into each newly built frame. Sending stops when canSendData is cleared:
 * directly, by a delayed task after cancel or complete, or when the connector reports the device
 * disconnected.
 */
package com.quariria.key.park.internal.avp.subbusiness;

import com.quariria.key.components.dependence.ble.core.callback.BleWriteCallback;
import com.quariria.key.components.dependence.ble.core.exception.BleWriteError;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.ble.BleBizConnector;
import com.quariria.key.ble.BleManager;
import com.quariria.key.runtime.InitProvider;
import com.quariria.key.park.internal.avp.request.AvpSDKDataRequest;
import com.quariria.key.park.internal.avp.subbusiness.constant.RpaDeviceFailReason;
import com.quariria.key.park.internal.avp.subbusiness.constant.RpaDeviceStatus;
import com.quariria.key.park.internal.ble.ParkingBleManager;
import com.quariria.key.tools.ByteTools;
import com.quariria.key.tools.MainHandler;
import com.quariria.key.util.SystemUtil;

public class AvpSDKDataSender {
    private static final String TAG = "AvpSDKDataSender";
    private final AvpSDKDataRequest avpSDKDataRequest;
    private boolean canSendData;
    private final String connectVin;
    /**
     * Flipped between 0 and 1 on every packed frame and written to the top bit of byte 6.
     */
    private byte heartBeat = 0;
    private final Object mutex = new Object();
    /**
     * Rolling frame counter kept in 0..15 by getMsgCount and written to the low bits of byte 6.
     */
    private int msgCount = 0;
    private int pathSelect;
    private int sbmRPADeviceSt;
    private int failReason;
    private int rpaButtonStatus;
    private int rpaButtonStatusValid;
    private int initGestureStatus;
    private int avpAgree;
    private int rpaCancelButtonStatus;
    private int rpaCancelButtonStatusValid;
    private int checkRequest = 0;
    /**
     * Incremented by each startHandShake. The delayed stops from cancelParking and completeParking
     * compare against it, so a stop scheduled for an earlier session does nothing once a new
     * handshake has begun.
     */
    private int sessionId = 0;

    public AvpSDKDataSender(String connectVin) {
        this.connectVin = connectVin;
        avpSDKDataRequest = new AvpSDKDataRequest();
        canSendData = false;
        // Called once for each new sender, before any frame is sent for this vin.
        ParkingBleManager.getInstance().resetParkingSender(connectVin);
    }

    /**
     * Returns the current heartbeat and then flips it, so consecutive frames carry 0, 1, 0, 1 and
     * so on.
     */
    private byte getAndChangeHeartBeat() {
        byte temp = heartBeat;
        heartBeat = (byte) (temp == 0 ? 1 : 0);
        return temp;
    }

    /**
     * Post-increments, so callers get 0..15 in order. When the counter reaches 16 (or is negative)
     * it is reset first, so the 17th call returns 0 again.
     */
    private int getMsgCount() {
        if (msgCount > 15 || msgCount < 0) {
            msgCount = 0;
        }
        return msgCount++;
    }

    /**
     * Builds a new frame on each call and advances heartbeat and counter as a side effect. Fields
     * are shifted into place without masking, so each must stay within its bit width. For example,
     * sbmRPADeviceSt 2, checkRequest 1 and pathSelect 3 give byte 0 = 64 + 16 + 3 = 83.
     */
    private byte[] getPackageData() {
        byte[] data = new byte[8];
        data[0] = (byte) ((sbmRPADeviceSt << 5) + (checkRequest << 4) + pathSelect);
        data[1] = (byte) SystemUtil.getBatteryCapacity(InitProvider.getAppContext());
        // The low nibble is always 2 and the fail reason sits in the high nibble, so failReason 1
        // gives 2 + 16 = 18.
        data[2] = (byte) (2 + (failReason << 4));
        data[3] = (byte) ((avpAgree << 5) + (initGestureStatus << 4) + (rpaCancelButtonStatusValid << 3) + (rpaCancelButtonStatus << 2)
                + (rpaButtonStatusValid << 1) + rpaButtonStatus);
        // Bytes 4 and 5 stay zero. Heartbeat 1 and count 5 give 128 + 5 = 133, which is stored as
        // the signed byte -123.
        data[6] = (byte) ((getAndChangeHeartBeat() << 7) + getMsgCount());
        // checksum over the first seven bytes
        int checkSum = 0;
        // Sums the signed values of bytes 0..6. Only the low 8 bits of the sum are kept, so
        // negative bytes give the same result as unsigned ones.
        for (int i = 0; i < data.length - 1; i++) {
            checkSum += data[i];
        }
        // The checksum is the bitwise inverse of the sum's low byte: bytes 83, 80, 18, 0, 0, 0, 5
        // sum to 186, and 186 ^ 255 = 69.
        data[7] = (byte) (checkSum ^ 255);
        return data;
    }

    /**
     * Runs on the thread started by startIntervalSender and exits once canSendData is false when
     * checked at the top of an iteration.
     */
    private void loop() {
        LogUtils.i(this, "开始发送泊车数据");
        while (isCanSendData()) {
            synchronized (mutex) {
            // The write runs on its own thread while this thread holds mutex. The callbacks must
            // take mutex to notify, so they can only do so after wait below has released it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final long time = System.currentTimeMillis();
                    // getAvpSDKDataRequest builds a fresh frame here, so each iteration sends the
                    // current field values.
                    ParkingBleManager.getInstance().send(connectVin, getAvpSDKDataRequest(), new BleWriteCallback() {
                        @Override
                        public void onWriteSuccess(int current, int total, byte[] justWrite) {
                            LogUtils.i(this, "泊车数据写数据成功数据为：" + ByteTools.hexBytes2String(justWrite) + "耗时：" + (System.currentTimeMillis() - time));
                            synchronized (AvpSDKDataSender.this.mutex) {
                                AvpSDKDataSender.this.mutex.notify();
                            }
                        }

                        @Override
                        public void onWriteFailure(BleWriteError exception) {
                            LogUtils.i(this, "=====泊车数据写数据失败，耗时：" + (System.currentTimeMillis() - time));
                            synchronized (AvpSDKDataSender.this.mutex) {
                                AvpSDKDataSender.this.mutex.notify();
                            }
                        }
                    }, null);
                }
            }).start();
                try {
                    // Returns on either write callback's notify or after 3000 ms, so a write that
                    // never reports back holds up the next frame for about 3 seconds.
                    mutex.wait(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Expects a BleBizConnector registered for connectVin; it is looked up after every
            // frame, and a disconnected device ends the loop.
            if (!((BleBizConnector) BleManager.getBizConnectors().get(connectVin)).isConnected()) {
                LogUtils.i(TAG, "device is not connect, stop send data");
                setCanSendData(false);
            }
        }
        LogUtils.i(this, "泊车数据结束发送");
    }

    private void startIntervalSender() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                loop();
            }
        }).start();
    }

    /**
     * Sets the cancel flags, marks the device inactive and clears the path, then keeps sending for
     * 2 seconds. If no loop is running, one is started so the cancel frame still goes out.
     */
    public void cancelParking() {
        LogUtils.i(this, "enter dataSender cancelParking");
        rpaButtonStatus = 0;
        rpaButtonStatusValid = 0;
        initGestureStatus = 0;
        rpaCancelButtonStatus = 1;
        rpaCancelButtonStatusValid = 1;
        sbmRPADeviceSt = RpaDeviceStatus.RD_INACTIVE;
        checkRequest = 0;
        selectPath(0);
        // Captured so the delayed stop is skipped if startHandShake increments sessionId within
        // the 2 seconds.
        final int session = sessionId;
        MainHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (session == sessionId) {
                    AvpSDKDataSender.this.setCanSendData(false);
                }
            }
        }, 2000);
        if (!canSendData) {
            setCanSendData(true);
            startIntervalSender();
        }
    }

    /**
     * Works like cancelParking but clears the cancel flags and keeps the path. It starts no loop,
     * so the stop after 2 seconds only affects one already running.
     */
    public void completeParking() {
        LogUtils.i(this, "enter dataSender completeParking");
        rpaButtonStatus = 0;
        rpaButtonStatusValid = 0;
        initGestureStatus = 0;
        rpaCancelButtonStatus = 0;
        rpaCancelButtonStatusValid = 0;
        sbmRPADeviceSt = RpaDeviceStatus.RD_INACTIVE;
        checkRequest = 0;
        final int session = sessionId;
        MainHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (session == sessionId) {
                    AvpSDKDataSender.this.setCanSendData(false);
                }
            }
        }, 2000);
    }

    /**
     * Each call packs a new frame into the single shared request object and advances heartbeat and
     * counter.
     */
    public AvpSDKDataRequest getAvpSDKDataRequest() {
        avpSDKDataRequest.setSendBytes(getPackageData());
        return avpSDKDataRequest;
    }

    public boolean isCanSendData() {
        return canSendData;
    }

    public void onDisconnect() {
        setCanSendData(false);
    }

    /**
     * Clears the start and cancel flags but leaves device status, path and sending as they are, so
     * frames keep going out.
     */
    public void pauseParking() {
        LogUtils.i(this, "enter dataSender pauseParking");
        rpaButtonStatus = 0;
        rpaButtonStatusValid = 0;
        initGestureStatus = 0;
        rpaCancelButtonStatus = 0;
        rpaCancelButtonStatusValid = 0;
    }

    /**
     * Clearing canSendData ends a running loop after its current iteration. checkRequest,
     * initGestureStatus, avpAgree and sessionId are left as they are.
     */
    public void reset() {
        canSendData = false;
        msgCount = 0;
        heartBeat = 0;
        pathSelect = 0;
        sbmRPADeviceSt = 0;
        failReason = 0;
        rpaButtonStatus = 0;
        rpaButtonStatusValid = 0;
        rpaCancelButtonStatus = 0;
        rpaCancelButtonStatusValid = 0;
    }

    public void selectPath(int index) {
        pathSelect = index;
    }

    public void sendCheckRequest() {
        checkRequest = 1;
    }

    public void setCanSendData(boolean canSendData) {
        this.canSendData = canSendData;
    }

    public void setCheckRequest(int enableCheckRequest) {
        checkRequest = enableCheckRequest;
    }

    public void setFailReason(int failReason) {
        this.failReason = failReason;
    }

    /**
     * Marks the device ready with no failure and starts a new session, so earlier delayed stops
     * are ignored. It then starts a loop thread.
     */
    public void startHandShake(boolean enableCheckRequest) {
        sbmRPADeviceSt = RpaDeviceStatus.RD_READY;
        failReason = RpaDeviceFailReason.RD_NO_FAILURE;
        checkRequest = enableCheckRequest ? 1 : 0;
        sessionId++;
        setCanSendData(true);
        startIntervalSender();
    }

    /**
     * Sets the start and gesture flags, which appear in byte 3 of later frames.
     */
    public void startParking() {
        LogUtils.i(this, "enter dataSender startParking");
        rpaButtonStatus = 1;
        rpaButtonStatusValid = 1;
        initGestureStatus = 1;
        rpaCancelButtonStatus = 0;
        rpaCancelButtonStatusValid = 0;
    }

    public void stopSendData() {
        setCanSendData(false);
    }
}
