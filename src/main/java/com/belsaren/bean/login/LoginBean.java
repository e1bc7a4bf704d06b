/*
 * Models a login response: a pair of success flags, a server date and time, a trace id, and a
 * nested data object. That object carries the access and refresh tokens with their expiry value
 * and a state string. Both the outer class and DataDTO are plain holders whose setters store
 * values and whose getters return them as stored.
 */
package com.belsaren.bean.login;

/**
 * 登录
 */
public class LoginBean {

    /**
     * Null until setData is called, so callers reading tokens must check it first.
     */
    private DataDTO data;
    /**
     * result and notSuccess are stored separately; nothing here keeps one the inverse of the
     * other.
     */
    private boolean notSuccess;
    private boolean result;
    private String systemDate;
    /**
     * Primitive long that defaults to 0, while systemDate keeps the date as an unparsed string.
     */
    private long systemTimeMillis;
    private String traceId;

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setNotSuccess(boolean notSuccess) {
        this.notSuccess = notSuccess;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setSystemDate(String systemDate) {
        this.systemDate = systemDate;
    }

    public void setSystemTimeMillis(long systemTimeMillis) {
        this.systemTimeMillis = systemTimeMillis;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public DataDTO getData() {
        return data;
    }

    public boolean isNotSuccess() {
        return notSuccess;
    }

    public boolean isResult() {
        return result;
    }

    public String getSystemDate() {
        return systemDate;
    }

    public long getSystemTimeMillis() {
        return systemTimeMillis;
    }

    public String getTraceId() {
        return traceId;
    }

    /**
     * A non-static inner class, so creating one with new requires an enclosing LoginBean instance.
     */
    public class DataDTO {

        private String access_token;
        /**
         * Primitive int that reads as 0 if never set.
         */
        private int expires_in;
        private String refresh_token;
        private String state;

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setExpires_in(int expires_in) {
            this.expires_in = expires_in;
        }

        public void setRefresh_token(String refresh_token) {
            this.refresh_token = refresh_token;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getAccess_token() {
            return access_token;
        }

        public int getExpires_in() {
            return expires_in;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public String getState() {
            return state;
        }
    }
}
