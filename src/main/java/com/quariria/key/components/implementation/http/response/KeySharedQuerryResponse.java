package com.quariria.key.components.implementation.http.response;

/**
 * The answer to a key list: data.resData is the encrypted page {result:[...], pageNo, pageSize,
 * total}.
 */
public class KeySharedQuerryResponse {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String resData;

        public String getResData() {
            return resData;
        }
    }
}
