/*
 * Singleton factory whose generate builds a fresh MultiConnect, not connected until startConnect
 * runs on it.
 */
package com.quariria.key.multi;

import com.quariria.key.base.BaseFactory;

/**
 * One MultiConnect per vin.
 */
public final class MultiConnectManger extends BaseFactory<MultiConnect> {
    private static final MultiConnectManger INSTANCE = new MultiConnectManger();

    private MultiConnectManger() {
    }

    public static MultiConnectManger getInstance() {
        return INSTANCE;
    }

    @Override
    public MultiConnect generate() {
        return new MultiConnect();
    }
}
