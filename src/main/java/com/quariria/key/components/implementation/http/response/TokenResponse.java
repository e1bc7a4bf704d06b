package com.quariria.key.components.implementation.http.response;

/**
 * The answer to a token request: the SDK token and its validity.
 */
public class TokenResponse {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        private long expireTime;

        public String getToken() {
            return token;
        }

        public long getExpireTime() {
            return expireTime;
        }
    }
}
