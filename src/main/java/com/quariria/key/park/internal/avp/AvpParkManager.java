/*
 * Keeps at most one parking session per VIN and routes API calls and incoming vehicle data to it.
 * A session starts in one of two ways: enableParking creates an InitiativeAvpParking, or a vehicle
 * status frame with control source 3 and request 55 or 56 creates a TakeOverAvpParking. The
 * session ends only when it calls onParkingFinish through AvpCallback, which clears the field.
 * While no session exists, most operations return false, return a no-route code, or do nothing.
 */
package com.quariria.key.park.internal.avp;

import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.park.avp.callback.AvpResponse;
import com.quariria.key.park.avp.callback.QuaririaAvpApiCallback;
import com.quariria.key.park.avp.listener.QuaririaAvpListener;
import com.quariria.key.park.internal.avp.exception.QuaririaAvpErrorCode;
import com.quariria.key.park.internal.avp.parking.AvpParking;
import com.quariria.key.park.internal.avp.parking.InitiativeAvpParking;
import com.quariria.key.park.internal.avp.parking.TakeOverAvpParking;
import com.quariria.key.park.internal.avp.subbusiness.VehicleInfoParser;
import com.quariria.key.park.internal.avp.subbusiness.bean.AvpVehicleStatus;

/**
 * @Description: avp manager
 */
public class AvpParkManager implements AvpParking.AvpCallback {
    private static final String TAG = "AvpParkManager";

    /**
     * Null means idle; otherwise this is the current session. It is replaced only while null and
     * cleared in onParkingFinish.
     */
    private AvpParking avpParking = null;

    private QuaririaAvpListener listener;
    private final String vin;

    public AvpParkManager(String vin) {
        this.vin = vin;
    }

    /**
     * Returns the current session, or creates a take-over session with the current listener if
     * none exists.
     */
    private AvpParking getAvpParking(){
        if (avpParking == null){
            avpParking = new TakeOverAvpParking(vin,this);
            avpParking.setAvpListener(listener);
        }
        return avpParking;
    }

    public boolean cancelParking(){
        LogUtils.i(TAG, "enter cancelParking");
        if (avpParking == null) {
            return false;
        }
        return avpParking.cancelParking();
    }

    public void enableParking(QuaririaAvpApiCallback avpResponseCallback){
        LogUtils.i(TAG, "enter awakeParking, avpParking is "+avpParking);
        // Any active session, whether initiative or take-over, makes a new enable fail with
        // AVP_BUSY, reported synchronously on the caller's thread; the callback must be non-null.
        if (avpParking != null){
            avpResponseCallback.onResult(new AvpResponse(QuaririaAvpErrorCode.AVP_BUSY));
            return;
        }

        // The listener is attached before enableParking runs, so events raised during enabling can
        // reach the app.
        this.avpParking = new InitiativeAvpParking(vin,this);
        avpParking.setAvpListener(listener);

        avpParking.enableParking(avpResponseCallback);

    }

    /**
     * get avp path
     *
     * @return path list
     */
    public AvpResponse getPath(){
        LogUtils.i(TAG, "enter getPath");
        // With no session the response carries AVP_NO_ROUTE and null paths.
        if (avpParking == null){
            AvpResponse avpResponse = new AvpResponse();
            avpResponse.setCode(QuaririaAvpErrorCode.AVP_NO_ROUTE);
            return avpResponse;
        }

        return getAvpParking().getPath();
    }

    @Override
    public void onParkingFinish() {
        LogUtils.i(TAG, "now finish parking");
        // Clearing the session lets the next enableParking or vehicle request create a fresh one.
        avpParking = null;
    }

    /**
     * vehicle info
     * dispatch vehicle info to parking
     * drvReq 55 or 56 with control source 3 starts take over parking
     *
     * @param content vehicle info
     */
    public void onReceiveParkingInfo(byte[] content) {
        // Without a listener, vehicle frames are dropped entirely, even while a session is active.
        if (listener == null){
            LogUtils.i(this, "app not set listener, can not process vehicle info");
            return;
        }

        // Idle plus no valid request means the frame is ignored. Example: control source 3 with
        // request 56 parses to type 2, so it passes this check and starts a take-over below.
        if (avpParking == null && getVehicleRequestParkingType(content) == 0){
            LogUtils.i(TAG, "now is invalid vehicle request parking");
            return;
        }

        // A request only starts a take-over while idle; with a session already active, the frame
        // just goes to that session below.
        if (avpParking == null && (getVehicleRequestParkingType(content) == 1 || getVehicleRequestParkingType(content) == 2)){
            LogUtils.i(TAG, "enter start take over parking");

            avpParking = new TakeOverAvpParking(vin,this);
            avpParking.setAvpListener(listener);
            // The session learns the request type before it receives the frame that carried it.
            avpParking.onParkingReceived(getVehicleRequestParkingType(content));
        }

        // avpParking is non-null here, because the null cases either returned above or created a
        // session.
        getAvpParking().onReceiveParkingInfo(content);
    }

    public void onReceiveParkingRoute(byte[] parkingRouteParse) {
        // Route data arriving with no session is discarded.
        if (avpParking == null){
            return;
        }
        getAvpParking().onReceiveParkingRoute(parkingRouteParse);
    }

    public void onReceiveVehicleChallengeInfo(int securityLevel,int code,byte[] content) {
        // Challenge data arriving with no session is discarded.
        if (avpParking == null){
            return;
        }
        getAvpParking().onReceiveVehicleChallengeInfo(securityLevel,code,content);
    }

    public void onVehicleDisConnected() {
        // The session is told about the disconnect but stays set until it calls onParkingFinish.
        if (avpParking != null){
            LogUtils.i(this, "receive disconnect when avp");
            avpParking.onReceiveDisconnect();
        }
    }

    public boolean pauseParking(){
        LogUtils.i(TAG, "enter pauseParking");
        if (avpParking == null) {
            return false;
        }
        return getAvpParking().pauseParking();
    }

    public boolean selectPath(int pathId){
        LogUtils.i(TAG, "enter selectPath, pathId is "+pathId);
        if (avpParking == null) {
            return false;
        }
        return getAvpParking().selectPath(pathId);
    }

    /**
     * Affects only sessions created after this call.
     */
    public void setAvpListener(QuaririaAvpListener listener){
        this.listener = listener;
    }

    public boolean startParking(){
        LogUtils.i(TAG, "enter startParking");
        if (avpParking == null) {
            return false;
        }
        return getAvpParking().startParking();
    }

    public void takeOverParking(){
        LogUtils.i(TAG, "enter takeOverParking");
        if (avpParking == null) {
            return;
        }
        getAvpParking().takeOverParking();
    }

    /**
     * Maps a status frame to 0 for no request, 1 for take-over request 55, or 2 for request 56;
     * null or frames shorter than 12 bytes give 0. Example: request 55 with control source 2 gives
     * 0.
     */
    private int getVehicleRequestParkingType(byte[] vehicleStatus) {
        if (vehicleStatus == null || vehicleStatus.length < 12) {
            LogUtils.i(this, "车身状态不数据格式不正确");
            return 0;
        }
        AvpVehicleStatus avpVehicleStatus = VehicleInfoParser.getAvpVehicleStatus(vehicleStatus);
        if (avpVehicleStatus.AVP_HAVPCtrlSigSrc == 3 && avpVehicleStatus.AVP_DrvReq == 55) {
            return 1;
        } else if (avpVehicleStatus.AVP_HAVPCtrlSigSrc == 3 && avpVehicleStatus.AVP_DrvReq == 56) {
            return 2;
        } else {
            return 0;
        }

    }

}
