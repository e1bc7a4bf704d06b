/*
 * Bundles the values for a password login: mobile, password, client id and secret, state and
 * response type. All six are set through one constructor and can be changed later by the setters.
 * toString builds a log-friendly text that hides the password.
 */
package com.belsaren.bean.login;

public class ReqLoginBean {

    private String mobile;
    private String password;
    private String client_id;
    private String client_secret;
    private String state;
    private String response_type;

    /**
     * All six parameters are Strings, so passing them in the wrong order still compiles; keep the
     * order mobile, password, client_id, client_secret, state, response_type.
     */
    public ReqLoginBean(String mobile, String password, String client_id, String client_secret, String state, String response_type) {
        this.mobile = mobile;
        this.password = password;
        this.client_id = client_id;
        this.client_secret = client_secret;
        this.state = state;
        this.response_type = response_type;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getClient_secret() {
        return client_secret;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password;
    }

    public String getResponse_type() {
        return response_type;
    }

    public String getState() {
        return state;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setClient_secret(String client_secret) {
        this.client_secret = client_secret;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setResponse_type(String response_type) {
        this.response_type = response_type;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public String toString() {
        // The password is replaced by *** whenever it is non-null, so a password of "abc" shows as
        // password='***', while a null password shows as password='null'. The other fields appear
        // exactly as stored.
        return "ReqLoginBean{" +
                "mobile='" + mobile + '\'' +
                ", password='" + (password == null ? null : "***") + '\'' +
                ", client_id='" + client_id + '\'' +
                ", client_secret='" + client_secret + '\'' +
                ", state='" + state + '\'' +
                ", response_type='" + response_type + '\'' +
                '}';
    }
}
