package com.quariria.key.components.implementation.http.response;

/**
 * The answer to a key cancel: data.resData is the encrypted {status} of the key afterwards.
 */
public class KeyCancelResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String resData;

        public String getResData() {
            return resData;
        }

        public static class ResDataBean {
            private int status;

            public int getStatus() {
                return status;
            }
        }
    }
}
