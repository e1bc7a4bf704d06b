package com.quariria.key.business.activator;

import com.quariria.key.base.BaseFactory;

/**
 * One VehicleActivator per vin. The facade (through ActivatorRegistry) and the connectors share
 * this pool, so a connector sees the activation the facade started.
 */
public final class VehicleActivatorFactory extends BaseFactory {
    private static final VehicleActivatorFactory INSTANCE = new VehicleActivatorFactory();

    private VehicleActivatorFactory() {
    }

    public static VehicleActivatorFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object generate() {
        return new VehicleActivator();
    }
}
