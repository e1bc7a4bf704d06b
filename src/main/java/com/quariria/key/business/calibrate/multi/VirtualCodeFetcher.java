/*
 * Obtains the virtual code sent along with calibration data and falls back to a default token when
 * it cannot. fetchVirtualCode reads a URL from a nested map in GlobalCache and a key id from
 * CsrManager. If either is missing, it calls back at once before returning; otherwise it requests
 * the code over HTTP and calls back from the response listener. Failures the listener reports also
 * yield the default token, so the caller receives a code rather than an error.
 */
package com.quariria.key.business.calibrate.multi;

import android.text.TextUtils;

import com.quariria.key.business.bean.QuaririaVehicleProperty;
import com.quariria.key.cache.GlobalCache;
import com.quariria.key.components.dependence.okhttp.exception.OkHttpException;
import com.quariria.key.components.dependence.okhttp.listener.DisposeDataListener;
import com.quariria.key.components.implementation.http.RequestCenter;
import com.quariria.key.components.implementation.http.request.VirtualCodeRequest;
import com.quariria.key.components.implementation.http.response.VirtualCodeResponse;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.crypto.CsrManager;
import java.util.HashMap;

public class VirtualCodeFetcher {
    /**
     * Default delivered in place of a real code; getDefaultToken returns the same value.
     */
    private static String defaultToken = "0000";

    public static void fetchVirtualCode(final QuaririaVehicleProperty property, final CodeCallback callback) {

        GlobalCache globalCache = GlobalCache.getInstance();
        // A URL is used only when the outer key exists and the inner value is a String; any other
        // type counts as empty.
        HashMap<String, Object> x9eMap = globalCache.getDataMap().containsKey("com.quariria.extra.x9e")
                ? globalCache.getDataMap().get("com.quariria.extra.x9e") : null;

        String sTemp = "";
        if (null != x9eMap && x9eMap.containsKey("com.quariria.extra.x9e.virtual_key_code_url")) {
            Object tip = x9eMap.get("com.quariria.extra.x9e.virtual_key_code_url");
            sTemp = tip instanceof String ? (String) tip : "";
        }

        // No URL means this lookup is not configured, so the default token is delivered before
        // fetchVirtualCode returns.
        if (TextUtils.isEmpty(sTemp)) {
            LogUtils.i(VirtualCodeFetcher.class, "don't support sense login");
            callback.onCode(defaultToken);
            return;
        }

        final String url = sTemp;
        // Key id for the vehicle; without one, no request is made and the default token is used.
        String keyId = CsrManager.getInstance().getKeyId(property);
        if (TextUtils.isEmpty(keyId)) {
            LogUtils.e(VirtualCodeFetcher.class, "get keyId err");
            callback.onCode(defaultToken);
            return;
        }

        final String vin = property.getVin();

        // The only network path; its outcome reaches the caller through the listener below rather
        // than through a return value.
        RequestCenter.getVirtualCode(
                        url, new VirtualCodeRequest(vin, keyId), new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object responseObj) {
                        VirtualCodeResponse virtualCodeResponse = (VirtualCodeResponse) responseObj;
                        VirtualCodeResponse.DataBean data = virtualCodeResponse.getData();
                        // A response without a data body is handled like a failure and gets the
                        // default token; a present body passes its code through unchecked, even if
                        // empty.
                        if (null == data) {
                            LogUtils.d(VirtualCodeFetcher.class,
                                    "getVirtualCode : onSuccess "
                                    + "null == data,writeMatchData2Ble token default value \"0000\" ");
                            callback.onCode(getDefaultToken());
                        } else {
                            String token = data.getCode();
                            callback.onCode(token);
                        }
                    }

                    @Override
                    public void onFailure(OkHttpException failure) {
                        LogUtils.d(VirtualCodeFetcher.class,
                                "getVirtualCode : onFailure "
                                        + "writeMatchData2Ble token default value \"0000\" ");
                        callback.onCode(getDefaultToken());
                    }
                });
    }

    /**
     * A class with an empty onCode rather than an interface, so callers override only onCode; an
     * instance that does not override it discards the code.
     */
    public static class CodeCallback {
        public void onCode(String virtualCode) {
        }
    }

    public static String getDefaultToken() {
        return defaultToken;
    }
}
