/*
 * Turns the quit indicator and driver request of a vehicle status frame into an AVP termination
 * error code, and reports each new code once. processTerminate maps AVP_QuitInd through a fixed
 * table and falls back to AVP_DrvReq. It then compares the result with lastCode to suppress
 * repeats. reset clears lastCode so the next occurrence of any code is reported again.
 */
package com.quariria.key.park.internal.avp.subbusiness;

import com.quariria.key.park.avp.callback.AvpResponse;
import com.quariria.key.park.internal.avp.exception.QuaririaAvpErrorCode;
import com.quariria.key.park.internal.avp.subbusiness.bean.AvpVehicleStatus;

public class AvpTerminateHandler {
    /**
     * -1 means no code has been reported since construction or the last reset.
     */
    private int lastCode = -1;

    public interface Callback {
        void onResult(AvpResponse response);
    }

    public void processTerminate(AvpVehicleStatus data, Callback callback) {
        // Stays -1 for any indicator not listed below, such as 0, 10, 11, 12, 28, 30, 31 or
        // anything above 41.
        int code = -1;
        int quiteInd = data.AVP_QuitInd;
        // The checks are separate ifs, but each tests distinct values, so at most one assignment
        // happens. Several indicators share a code; for example, 21, 22, 23, 24 and 36 all give
        // AVP_TERMINATE_ECU_FAILURE.
        if (quiteInd == 1 || quiteInd == 40) {
            code = QuaririaAvpErrorCode.AVP_TERMINATE_TIME_OUT;
        }
        if (quiteInd == 2) {
            code = QuaririaAvpErrorCode.AVP_TERMINATE_MOVE_TIMES_OVERFLOW;
        }
        if (quiteInd == 3) {
            code = QuaririaAvpErrorCode.AVP_TERMINATE_TIMES_OVERFLOW;
        }
        if (quiteInd == 4 || quiteInd == 5) {
            code = QuaririaAvpErrorCode.AVP_QUIT_SPACE_LIMIT;
        }
        if (quiteInd == 6) {
            code = QuaririaAvpErrorCode.AVP_TERMINATE_SPEED_TO_HIGH;
        }
        if (quiteInd == 7) {
            code = QuaririaAvpErrorCode.AVP_TERMINATE_GAS_PEDAL;
        }
        if (quiteInd == 8 || quiteInd == 9) {
            code = QuaririaAvpErrorCode.AVP_TERMINATE_PATH_ACC_ACTIVE;
        }
        if (quiteInd == 13 || quiteInd == 32) {
            code = QuaririaAvpErrorCode.AVP_TERMINATE_HMI_CANCEL;
        }
        if (quiteInd == 14) {
            code = QuaririaAvpErrorCode.AVP_TERMINATE_GEAR_INTERVENTION;
        }
        if (quiteInd == 15) {
            code = QuaririaAvpErrorCode.AVP_TERMINATE_GEAR_INTERRUPT;
        }
        if (quiteInd == 16) {
            code = QuaririaAvpErrorCode.AVP_TERMINATE_EPB_APPLY;
        }
        if (quiteInd == 17) {
            code = QuaririaAvpErrorCode.AVP_TERMINATE_VEHICLE_BLOCK;
        }
        if (quiteInd == 18) {
            code = QuaririaAvpErrorCode.AVP_TERMINATE_ECU_ACTIVE;
        }
        if (quiteInd == 19) {
            code = QuaririaAvpErrorCode.AVP_TERMINATE_WHEEL_INTERVENTION;
        }
        if (quiteInd == 20) {
            code = QuaririaAvpErrorCode.AVP_TERMINATE_AVP_SYS_FAILURE;
        }
        if (quiteInd == 21 || quiteInd == 22 || quiteInd == 23 || quiteInd == 24 || quiteInd == 36) {
            code = QuaririaAvpErrorCode.AVP_TERMINATE_ECU_FAILURE;
        }
        if (quiteInd == 25) {
            code = QuaririaAvpErrorCode.AVP_TERMINATE_DISCONNECT;
        }
        if (quiteInd == 26) {
            code = QuaririaAvpErrorCode.AVP_TERMINATE_NO_PARKING_LOT;
        }
        if (quiteInd == 27) {
            code = QuaririaAvpErrorCode.AVP_TERMINATE_UNSAFE_BEHAVIOR;
        }
        if (quiteInd == 29) {
            code = QuaririaAvpErrorCode.AVP_TERMINATE_REMOTE_DEVICE_ERROR;
        }
        if (quiteInd == 33) {
            code = QuaririaAvpErrorCode.AVP_QUIT_PT_READY_FAILED;
        }
        if (quiteInd == 34) {
            code = QuaririaAvpErrorCode.AVP_QUIT_IN_PARKING_SPACE;
        }
        if (quiteInd == 35) {
            code = QuaririaAvpErrorCode.AVP_QUIT_PATH_ENDING_ARRIVED;
        }
        if (quiteInd == 37) {
            code = QuaririaAvpErrorCode.AVP_QUIT_POWER_OFF;
        }
        if (quiteInd == 38) {
            code = QuaririaAvpErrorCode.AVP_QUIT_DRIVE_PATH_SCOPE;
        }
        if (quiteInd == 39) {
            code = QuaririaAvpErrorCode.AVP_QUIT_NEED_UPDATE_PATH;
        }
        if (quiteInd == 41) {
            code = QuaririaAvpErrorCode.AVP_QUIT_PATH_MATCH_FAILED;
        }
        // Only applies when the quit indicator gave no code, so a listed quit reason takes
        // priority over driver request 9.
        if (data.AVP_DrvReq == 9 && code == -1) {
            code = QuaririaAvpErrorCode.AVP_TERMINATE_FUNCTION_OFF;
        }
        // Repeated frames with the same reason produce one callback. Quit indicators 2, 2, 2, 3, 2
        // report codes for 2, 3 and then 2 again, because lastCode changed in between. When code
        // stays -1, nothing is reported and lastCode is kept.
        if (code != -1 && code != this.lastCode) {
            this.lastCode = code;
            callback.onResult(new AvpResponse(code));
        }
    }

    public void reset() {
        this.lastCode = -1;
    }
}
