/*
 * Receives the root check's result and wakes the RootCheckTask thread waiting on its lock.
 */
package com.quariria.key.security.check;

import com.external.env.detect.api.ExternalCheck;
import com.quariria.key.components.implementation.log.LogUtils;

final class RootCheckCallback implements ExternalCheck.ResultCallback {
    private RootCheckRunnable task;

    public RootCheckCallback(RootCheckRunnable task) {
        this.task = task;
    }

    @Override
    public final void onResult(int okValue, int returnValue) {
        LogUtils.i("RootCheck", "okValue is " + okValue + ", returnValue is " + returnValue);
        // Equal values mean no risk, e.g. onResult(1, 1) stores false; writing before notifyAll
        // lets the woken waiter see it.
        this.task.results[0] = okValue != returnValue;
        synchronized (this.task.owner.lock) {
            this.task.owner.lock.notifyAll();
        } 
    }
}
