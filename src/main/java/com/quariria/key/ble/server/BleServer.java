package com.quariria.key.ble.server;

/**
 * The sending end of one vehicle's link, kept per vehicle by ServerFactory; cancel drops what is
 * still waiting to be sent or answered when the link ends.
 */
public abstract class BleServer {
    public abstract void cancel();
}
