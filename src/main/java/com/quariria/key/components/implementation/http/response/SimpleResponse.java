package com.quariria.key.components.implementation.http.response;

import android.text.TextUtils;

import com.quariria.key.crypto.CipherHelper;

/**
 * An answer whose data is one encrypted text; getClearJson decrypts it with CipherHelper.
 */
public class SimpleResponse {
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }

    public String getClearJson() {
        return TextUtils.isEmpty(data) ? "" : CipherHelper.getInstance().decrypt(data);
    }
}
