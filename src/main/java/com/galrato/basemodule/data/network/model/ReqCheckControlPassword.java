/*
 * Wraps the current control password in a single String field. The constructor sets it, the setter
 * can replace it, and the value is held as given.
 */
package com.galrato.basemodule.data.network.model;

public class ReqCheckControlPassword {

    private String currentControlPassword;

    public ReqCheckControlPassword(String currentControlPassword) {
        this.currentControlPassword = currentControlPassword;
    }

    public String getCurrentControlPassword() {
        return currentControlPassword;
    }

    public void setCurrentControlPassword(String currentControlPassword) {
        this.currentControlPassword = currentControlPassword;
    }
}
