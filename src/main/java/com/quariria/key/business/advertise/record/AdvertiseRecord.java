package com.quariria.key.business.advertise.record;

/**
 * The advertise state of one vehicle, kept by AdvertiseRecordFactory per VIN.
 */
public final class AdvertiseRecord {
}
