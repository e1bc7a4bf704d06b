/*
 * Turns a JSON error body into a PNXLicException when it carries a non-empty code and a message;
 * any other input returns silently.
 */
package app.license.service;

import android.text.TextUtils;

import app.log4.MctkLog;

import cn.com.talvevo.mctk.lincense.exception.PNXLicException;

import org.json.JSONObject;

public class ResponseErrorChecker {

    public final static void checkResponse(byte[] data) throws PNXLicException {
        if (data == null || data.length == 0) {
            return;
        }
        // Decoded with the platform default charset.
        String JSONString = new String(data);

        if (TextUtils.isEmpty(JSONString))
            return;
        String errCode = "";
        String errMsg = "";
        try {

            // For example, {"code":"E1","message":"bad"} throws with code E1, while
            // {"code":"","message":"x"} or non-JSON text is ignored.
            JSONObject object = new JSONObject(JSONString);
            String code = object.getString("code");
            errMsg = object.getString("message");
            // the code only counts when the message could be read as well
            errCode = code;
        } catch (Throwable e) {
            MctkLog.info("JsonUtil", "JsonUtil", e);
        }
        if (!TextUtils.isEmpty(errCode)) {
            throw new PNXLicException(errCode, errMsg);
        }
    }

}
