package com.quariria.key.innercustom;

import com.quariria.key.components.dependence.ble.core.callback.BleWriteCallback;
import com.quariria.key.components.dependence.ble.core.error.BleWriteError;
import com.quariria.key.components.dependence.c.e.d.O000000o;

/**
 * The write callback of the inner custom senders: a failed write reaches them as an O000000o.
 */
abstract class O0000Oo implements BleWriteCallback {
    public abstract void onWriteFailure(O000000o exception);

    @Override
    public final void onWriteFailure(BleWriteError error) {
        onWriteFailure(error instanceof O000000o ? (O000000o) error
                : new O000000o(error.getErrorCode(), error.getReason()));
    }
}
