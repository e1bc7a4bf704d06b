package com.galrato.basemodule.data;

import app.config3.HostUrls;

/** The service pages' web addresses (on the web host) and the new fence's radius in meters. */
public final class AppConstants {
    public static final String announcementUrl = page("announcement");
    public static final String vehicleManualUrl = page("vehicleManual");
    public static final String questionnaireUrl = page("questionnaire");
    public static final String questionnaireRecordUrl = page("questionnaireRecord");
    public static final String afterSalesUrl = page("afterSales");
    public static final String carVideoUrl = page("carVideo");
    public static final String maintenanceUrl = page("maintenance");
    /** The smallest of the fence screen's radii (500, 1000, 3000, 5000, 10000, 20000 m). */
    public static final int popupSkipType = 500;

    private AppConstants() {
    }

    private static String page(String name) {
        String base = HostUrls.getWebBaseUrl();
        return base + (base.endsWith("/") ? "" : "/") + "h5/" + name;
    }
}
