package com.quariria.key.business.calibrate;

import com.quariria.key.business.bean.QuaririaVehicleProperty;
import com.quariria.key.business.calibrate.multi.MultiCalibrateHelper;
import com.quariria.key.business.calibrate.single.SingleCalibrator;
import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.ConfigJsonManager;

/**
 * The last step of a connect: sends the phone's login calibration data to the vehicle, through
 * the multi-peripheral calibration when the vehicle has several peripherals and the single
 * calibration otherwise. An activation connect has nothing to send and succeeds at once.
 */
public final class LoginInfoUploader {

    public void upload(QuaririaVehicleProperty property, boolean activation, QuaririaCallback callback) {
        if (activation) {
            callback.onSuccess();
            return;
        }
        LogUtils.i("LoginInfoUploader", "upload login info");
        if (ConfigJsonManager.isMultiPeripheralMultiConnect()) {
            new MultiCalibrateHelper().prepareMultiCalibration(property, callback);
        } else {
            new SingleCalibrator().calibrate(property.getVin(), callback);
        }
    }
}
