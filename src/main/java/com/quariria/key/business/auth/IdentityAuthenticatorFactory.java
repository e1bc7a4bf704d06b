package com.quariria.key.business.auth;

import com.quariria.key.base.BaseFactory;

/**
 * One IdentityAuthenticator per VIN, so its RTC retry state lasts across the steps of a connect.
 */
public final class IdentityAuthenticatorFactory extends BaseFactory<IdentityAuthenticator> {

    private static final IdentityAuthenticatorFactory INSTANCE = new IdentityAuthenticatorFactory();

    private IdentityAuthenticatorFactory() {
    }

    public static IdentityAuthenticatorFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public IdentityAuthenticator generate() {
        return new IdentityAuthenticator();
    }
}
