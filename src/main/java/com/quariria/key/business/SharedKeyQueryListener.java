/*
 * Turns the server's reply to a shared-key list query into QuaririaSecureKey objects for the
 * caller. The encrypted resData field is decrypted by CipherHelper, parsed as a JSON object, and
 * its "result" array is mapped through VirtualkeyBean. Conversion and the has-more-pages flag come
 * from SecureKeyBusiness. A null data block gives 3003, and unusable decrypted content gives 9999.
 */
package com.quariria.key.business;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.quariria.key.callback.QuaririaKeysCallback;
import com.quariria.key.compat.stone.business.bean.VirtualkeyBean;
import com.quariria.key.components.dependence.okhttp.exception.OkHttpException;
import com.quariria.key.components.dependence.okhttp.listener.DisposeDataListener;
import com.quariria.key.components.implementation.http.response.KeySharedQuerryResponse;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.crypto.CipherHelper;
import java.lang.reflect.Type;
import java.util.List;

final class SharedKeyQueryListener implements DisposeDataListener {

    private QuaririaKeysCallback callback;

    public SharedKeyQueryListener(QuaririaKeysCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object responseObj) {
        KeySharedQuerryResponse response = (KeySharedQuerryResponse) responseObj;
        KeySharedQuerryResponse.DataBean data = response.getData();

        // A response without a data block is reported as 3003 before any decryption is tried.
        if (data == null) {
            callback.onError(new QuaririaException(3003));
            return;
        }

        String resData = data.getResData();
        // The decrypted string is the only input to the parsing below. Whatever CipherHelper
        // returns for bad input is handled by the parse guard that follows.
        String msg = CipherHelper.getInstance().decrypt(resData);

        Gson g = new Gson();
        JsonObject responseDataJson;
        try {
            // A parse error or non-object JSON sets the result to null, which leads to error 9999
            // instead of an exception.
            responseDataJson = g.fromJson(msg, JsonObject.class);
        } catch (JsonParseException | ClassCastException e) {
            responseDataJson = null;
        }
        if (responseDataJson != null) {
            JsonElement resultArray = responseDataJson.get("result");

            // Both a missing "result" and a non-array one, such as an object or string, skip to
            // the 9999 error below.
            if (resultArray != null && resultArray.isJsonArray()) {
                LogUtils.d(SecureKeyBusiness.class, "key Query keys success");

                Type listType = new TypeToken<List<VirtualkeyBean>>() {
                }.getType();

                List<VirtualkeyBean> keyBeanList = g.fromJson(resultArray.toString(), listType);

                // Paging fields are read from the same top-level object as "result", not from
                // inside the array.
                callback.onSuccess(SecureKeyBusiness.convertToSecureKeys(keyBeanList),
                        SecureKeyBusiness.hasMorePages(responseDataJson));
                return;
            }
        }
        // Shared end point for every decrypted reply that could not yield a key list.
        callback.onError(new QuaririaException(9999));
    }

    @Override
    public void onFailure(OkHttpException reasonObj) {
        // The HTTP layer's code and message are forwarded unchanged.
        QuaririaException e = new QuaririaException(reasonObj.getErrorCode(), reasonObj.getErrorMessage());
        callback.onError(e);
    }
}
