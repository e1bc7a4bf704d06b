/*
 * Eager singleton over BaseFactory. Its generate supplies a new, empty AdvertiseRecord each time
 * the base factory asks for one.
 */
package com.quariria.key.business.advertise.record;

import com.quariria.key.base.BaseFactory;

/**
 * One AdvertiseRecord per VIN.
 */
public final class AdvertiseRecordFactory extends BaseFactory<AdvertiseRecord> {

    private static final AdvertiseRecordFactory INSTANCE = new AdvertiseRecordFactory();

    private AdvertiseRecordFactory() {
    }

    public static AdvertiseRecordFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public AdvertiseRecord generate() {
        return new AdvertiseRecord();
    }
}
