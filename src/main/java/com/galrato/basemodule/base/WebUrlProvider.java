package com.galrato.basemodule.base;

import app.config3.HostUrls;

/**
 * Addresses of the app's web pages, on the web host (HostUrls).
 */
public final class WebUrlProvider {
    private WebUrlProvider() {
    }

    public static String getUserAgreementUrl() {
        return HostUrls.getYoungWebUrl() + "/userAgreement";
    }

    public static String getUserPolicyUrl() {
        return HostUrls.getYoungWebUrl() + "/privacyPolicy";
    }
}
