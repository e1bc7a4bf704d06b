package com.quariria.key.components.dependence.ble.common.resource;

/**
 * Something that holds resources to give back when a cache drops it.
 */
public interface Releasable {
    void release();
}
