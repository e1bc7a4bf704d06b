package com.belsaren.bean.login;

/**
 * The one-tap login SDK's key, as the login host hands it out.
 */
public class AuthLoginKeyBean {
    private String secret;

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }
}
