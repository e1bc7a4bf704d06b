/*
 * Carries a mobile number, a new password and a check code for a password reset, each a String set
 * by the constructor.
 */
package com.galrato.basemodule.data.network.model;

public class ReqForgetPassword {


    private String mobile;
    private String password;
    private String checkCode;

    /**
     * Arguments come in the order mobile, password, checkCode. All three are Strings, so the
     * compiler will not catch a swap.
     */
    public ReqForgetPassword(String mobile, String password,String checkCode) {
        this.mobile = mobile;
        this.password = password;
        this.checkCode = checkCode;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
