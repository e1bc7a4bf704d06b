/*
 * Shared factory whose generate builds a new BleAuthWriter on every call, returned as a plain
 * Object.
 */
package com.quariria.key.registry;

import com.quariria.key.base.BaseFactory;
import com.quariria.key.ble.receive.BleAuthWriter;

public final class ServerFactory extends BaseFactory {

    private ServerFactory() {
    }

    public static ServerFactory getInstance() {
        return Holder.getInstance();
    }

    @Override
    public final Object generate() {
        return new BleAuthWriter();
    }

    /**
     * INSTANCE is built once, thread-safely, when this class first loads.
     */
    public static final class Holder {
        private final static ServerFactory INSTANCE = new ServerFactory();

        public static ServerFactory getInstance() {
            return INSTANCE;
        }
    }
}
