package com.galrato.basemodule.utils.spState;

/** Where the signed-in user's profile is kept: AppSpState's user info. */
public final class UserSpManager {

    private UserSpManager() {
    }

    public static AppSpState getInstance() {
        return AppSpState.getInstance();
    }
}
