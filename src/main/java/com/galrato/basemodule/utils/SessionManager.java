package com.galrato.basemodule.utils;

/** Where the workbench screens post their updates: RxBusEvents. */
public final class SessionManager {

    private SessionManager() {
    }

    public static RxBusEvents getInstance() {
        return RxBusEvents.getInstance();
    }
}
