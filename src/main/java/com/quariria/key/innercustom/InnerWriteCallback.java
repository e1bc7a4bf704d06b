package com.quariria.key.innercustom;

import com.quariria.key.components.dependence.ble.core.callback.BleWriteCallback;
import com.quariria.key.components.dependence.ble.core.error.BleWriteError;
import com.quariria.key.components.dependence.c.e.d.InnerWriteError;

/**
 * The write callback of the inner custom senders: a failed write reaches them as an InnerWriteError.
 */
abstract class InnerWriteCallback implements BleWriteCallback {
    public abstract void onWriteFailure(InnerWriteError exception);

    @Override
    public final void onWriteFailure(BleWriteError error) {
        onWriteFailure(error instanceof InnerWriteError ? (InnerWriteError) error
                : new InnerWriteError(error.getErrorCode(), error.getReason()));
    }
}
