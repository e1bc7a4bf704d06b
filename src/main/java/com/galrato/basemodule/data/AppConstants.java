package com.galrato.basemodule.data;

import app.config3.HostUrls;

/** Addresses of the web pages the screens open. */
public final class AppConstants {
    /** The maintenance appointment page on the web host. */
    public static final String maintenanceUrl = HostUrls.getWebBaseUrl() + "/maintenance";

    /** The radius (m) a new fence starts with: the first step of the radius bar. */
    public static final int popupSkipType = 500;

    private AppConstants() {
    }
}
