package com.belsaren.bean.login;

/**
 * The login host's answer to a password, SMS or one-tap login: the access token that
 * SignInterceptor then sends with every call.
 */
public class UserBean {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
