/*
 * Receives the hook detector's result. It stores true in the owner's shared results slot when
 * okValue and returnValue differ, then wakes the HookedCheckTask thread waiting on that task's
 * lock.
 */
package com.quariria.key.security.check;

import com.quariria.key.components.implementation.log.LogUtils;
import com.protect.runtime.detect.hook.HookDetector;

final class HookCheckCallback implements HookDetector.ResultListener {
    private HookCheckRunnable owner;

    public HookCheckCallback(HookCheckRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(int okValue, int returnValue) {
        LogUtils.i("HookedCheck", "okValue is " + okValue + ", returnValue is " + returnValue);
        // The write happens before the synchronized block, so the waiter sees it after it
        // reacquires the lock.
        this.owner.results[0] = okValue != returnValue;
        synchronized(this.owner.task.lock) {
            this.owner.task.lock.notifyAll();
        }
    }
}
