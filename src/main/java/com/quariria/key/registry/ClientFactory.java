/*
 * Shared factory whose generate builds a new BleDataReceiver on every call, returned as a plain
 * Object.
 */
package com.quariria.key.registry;

import com.quariria.key.base.BaseFactory;
import com.quariria.key.ble.receive.BleDataReceiver;

public final class ClientFactory extends BaseFactory {

    private ClientFactory() {
    }

    public static ClientFactory getInstance() {
        return Holder.getInstance();
    }

    @Override
    public final Object generate() {
        return new BleDataReceiver();
    }

    /**
     * INSTANCE is built once, thread-safely, when this class first loads.
     */
    public static final class Holder {
        private final static ClientFactory INSTANCE = new ClientFactory();

        public static ClientFactory getInstance() {
            return INSTANCE;
        }
    }
}
