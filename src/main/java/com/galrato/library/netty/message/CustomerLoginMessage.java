/*
 * Plain mutable holder for a customer's login to the long connection; setters store values as
 * given and nothing checks them.
 */
package com.galrato.library.netty.message;

/**
 * 用户登录长连接：用户id与用户凭证
 */
public class CustomerLoginMessage {
    /** 用户id */
    private int customerId;
    /** 用户凭证 */
    private String token;

    /**
     * customerId reads 0 and token reads null until their setters run.
     */
    public int getCustomerId() {
        return customerId;
    }

    public String getToken() {
        return token;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
