/*
 * Error carrying a wrapped cause's message, an optional display text and a string resource id that
 * defaults to the base network error.
 */
package com.galrato.basemodule.data.network.api;

import android.text.TextUtils;

import com.galrato.basemodule.R;

public class ApiException2 extends Throwable {
    private String msg;

    private int resId = R.string.base_net_error;

    /**
     * Only the cause's message is kept, and cause must be non-null.
     */
    public ApiException2(Throwable cause) {
        super(cause.getMessage());
    }

    public ApiException2(Throwable cause, String msg) {
        super(cause.getMessage());
        this.msg = msg;
    }

    /**
     * Returns "" rather than null when no text was set.
     */
    public String getMsg() {
        return TextUtils.isEmpty(msg) ? "" : msg;
    }

    public int getResId() {
        return resId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
