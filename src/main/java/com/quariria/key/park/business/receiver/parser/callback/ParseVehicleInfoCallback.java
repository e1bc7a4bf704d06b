/*
 * Listener for parser events. Every method has an empty default body, so a subclass overrides only
 * the events it needs and the rest are ignored. In these parsers, onParkStop, onRpaTerminal,
 * onStartGuidance, onEngineStart and onReceiveVehicleConfig are called.
 */
package com.quariria.key.park.business.receiver.parser.callback;

import com.quariria.key.exception.QuaririaException;
import com.quariria.key.park.business.config.QuaririaParkConfig;
import com.quariria.key.park.business.exception.QuaririaParkInWarning;

import java.util.List;

public class ParseVehicleInfoCallback {

    public void onRpaTerminal() {

    }

    public void onSelfCheckResult(int status, List<QuaririaException> warnings) {

    }

    public void onParkPause(List<QuaririaException> warnings) {

    }

    /**
     * From ParseTerminateInfo the list holds exactly one exception. From the RPA failure path in
     * VehicleInfoParser it holds code 10061.
     */
    public void onParkStop(List<QuaririaException> warnings) {

    }

    /**
     * VehicleInfoParser calls this once for every frame, before any other event from that frame.
     */
    public void onReceiveVehicleConfig(QuaririaParkConfig config) {

    }

    public void revokeParkIn() {

    }

    public void onParkInStart() {

    }

    public void onParkInCompleteWarning(List<QuaririaParkInWarning> warnings) {
    }

    public void onParkInComplete() {

    }

    public void onParkOutComplete() {

    }

    public void onParkResume() {

    }

    public void onEnableParkOutSelfCheck() {

    }

    public void onStartGuidance() {

    }

    public void onEngineStart() {

    }

    public void onEnableParkInSelfCheck() {

    }

    public void onSelfCheckStop(List<QuaririaException> exceptions) {

    }

}
