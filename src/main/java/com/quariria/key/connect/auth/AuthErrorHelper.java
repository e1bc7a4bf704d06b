/*
 * Classifies BLE failures from the activation auth step. isRecoverable decides whether
 * activateAuth reports onActivated, and toQuaririaException maps a failure code to an SDK error
 * code. Both read the code as an int by passing its string form to DKString.toInt, and both treat
 * a null code as not matched.
 */
package com.quariria.key.connect.auth;

import com.quariria.key.components.dependence.ble.common.BleFailure;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.QuaririaSdkConfig;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.tools.DKString;

public class AuthErrorHelper {

    private static final String TAG = "O00000Oo";

    /**
     * Returns true only for codes 11, 67, 97, 96, 70 and 87. It returns false when the failure has
     * no code, and whenever the RTC calibrate type is 1, whatever the code.
     */
    public static boolean isRecoverable(BleFailure failure) {


        //板子端RTC未校验
        if (QuaririaSdkConfig.getRtcCalibrateType() == 1) {
            LogUtils.e(TAG, "车端蓝牙测RTC时钟不准确，但是未设置RTC校验!!");
            return false;
        }

        if (failure.getCode() != null) {
            int code = DKString.toInt(failure.getCode().toString());
            return (
                    11 == code ||//0x0B
                            67 == code ||//0x43
                            97 == code ||//0x61
                            96 == code ||//0x60
                            70 == code ||//0x46
                            87 == code//0x57
            );
        }
        return false;
    }

    public static QuaririaException toQuaririaException(BleFailure failure) {
        if (failure.getCode() != null) {
            int code = DKString.toInt(failure.getCode().toString());

            // 11 and 67 give 2011, 87 and 97 give 2002, and 96 gives 2012. Code 70, though
            // recoverable, falls to 5002 along with every other code and a missing code.
            if (11 == code || 67 == code) {
                return new QuaririaException(2011);
            } else if (87 == code || 97 == code) {
                return new QuaririaException(2002);
            } else if (96 == code) {
                return new QuaririaException(2012);
            } else {
                return new QuaririaException(5002);
            }
        }
        return new QuaririaException(5002);
    }
}
