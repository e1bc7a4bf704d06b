/*
 * Wraps a single shareMobile string, set by the constructor and readable or replaceable through
 * its getter and setter.
 */
package com.galrato.basemodule.data.network.model;

public class ReqQueryOwnedKey {
    private String shareMobile;

    public ReqQueryOwnedKey(String shareMobile) {
        this.shareMobile = shareMobile;
    }

    public String getShareMobile() {
        return shareMobile;
    }

    public void setShareMobile(String shareMobile) {
        this.shareMobile = shareMobile;
    }
}
