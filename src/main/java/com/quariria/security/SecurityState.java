package com.quariria.security;

import android.content.Context;

/**
 * What the security TA reports about itself: the package it serves and the public key of its
 * wrapping key pair (Base64, empty when there is none yet).
 */
public final class SecurityState {
    private final String packageName;
    private final String wrapPublicKey;

    private SecurityState(String packageName, String wrapPublicKey) {
        this.packageName = packageName;
        this.wrapPublicKey = wrapPublicKey;
    }

    public static SecurityState create(Context context, String wrapPublicKey) {
        return new SecurityState(context.getPackageName(), wrapPublicKey == null ? "" : wrapPublicKey);
    }
}
