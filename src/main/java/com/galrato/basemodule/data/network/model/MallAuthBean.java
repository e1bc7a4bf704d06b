/*
 * Holds a mall authentication result through plain accessors: a nullable status code, documented
 * as -1, 1, 2 or 3, and a url.
 */
package com.galrato.basemodule.data.network.model;

public class MallAuthBean {
    /**
     * 商城认证状态：-1-错误 1-第一次请求(绿色) 2-已存在(绿色) 3-异常(绿色)
     */
    private Integer authStatus;

    /**
     * url地址
     */
    private String url;

    /**
     * Returns a boxed Integer that is null when no status was set; unboxing it into an int would
     * throw NullPointerException.
     */
    public Integer getAuthStatus() {
        return authStatus;
    }

    public String getUrl() {
        return url;
    }

    public void setAuthStatus(Integer authStatus) {
        this.authStatus = authStatus;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
