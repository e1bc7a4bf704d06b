/*
 * Forwards the result of the calibration upload to the task's callback. A failed upload is only
 * logged and is still reported as success, so the caller's flow goes on either way.
 */
package com.quariria.key.business.calibrate.multi;

import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.exception.QuaririaException;

final class UploadLoginCallback implements QuaririaCallback {

    private MultiCalibrateTask outerTask;

    public UploadLoginCallback(MultiCalibrateTask task) {
        this.outerTask = task;
    }

    @Override
    public final void onSuccess() {
        outerTask.callback.onSuccess();
    }

    @Override
    public final void onError(QuaririaException exception) {
        LogUtils.i(this, "upload user login info failed");

        outerTask.callback.onSuccess();
    }
}
