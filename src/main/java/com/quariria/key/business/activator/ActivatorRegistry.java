package com.quariria.key.business.activator;

/**
 * The facade's name for the activator pool: the same pool as VehicleActivatorFactory's.
 */
public final class ActivatorRegistry {
    private ActivatorRegistry() {
    }

    public static VehicleActivatorFactory getInstance() {
        return VehicleActivatorFactory.getInstance();
    }
}
