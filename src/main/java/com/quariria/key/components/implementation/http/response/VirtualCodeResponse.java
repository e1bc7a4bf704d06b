/*
 * The answer to a one-time code request; the code text sits at data.code.
 */
package com.quariria.key.components.implementation.http.response;

public class VirtualCodeResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String code;

        public String getCode() {
            return code;
        }
    }
}
