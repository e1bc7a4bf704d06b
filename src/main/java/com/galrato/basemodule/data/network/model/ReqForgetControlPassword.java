/*
 * Carries a new control password and the check code that goes with it, both set by the constructor
 * and both replaceable through setters.
 */
package com.galrato.basemodule.data.network.model;

public class ReqForgetControlPassword {


    private String modifiedControlPassword;
    private String checkCode;

    /**
     * The new password comes first and the check code second. Both are Strings, so swapping them
     * at a call site still compiles.
     */
    public ReqForgetControlPassword(String modifiedControlPassword, String checkCode) {
        this.modifiedControlPassword = modifiedControlPassword;
        this.checkCode = checkCode;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public String getModifiedControlPassword() {
        return modifiedControlPassword;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public void setModifiedControlPassword(String modifiedControlPassword) {
        this.modifiedControlPassword = modifiedControlPassword;
    }
}
