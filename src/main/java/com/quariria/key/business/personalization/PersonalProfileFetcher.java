/*
 * Wraps the server's profile query in a callback that gets either an error or the profile bit
 * string. An HTTP failure becomes an exception carrying the server's code and message. A success
 * is parsed for its "parameter" field.
 */
package com.quariria.key.business.personalization;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quariria.key.components.dependence.okhttp.exception.OkHttpException;
import com.quariria.key.components.dependence.okhttp.listener.DisposeDataListener;
import com.quariria.key.components.implementation.http.RequestCenter;
import com.quariria.key.components.implementation.http.response.SimpleResponse;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.exception.QuaririaException;

/**
 * Fetches the profile switches the server holds for a vehicle: the "parameter" bits of the
 * answer, or null when the answer has none; the callers check the bits' length.
 */
public class PersonalProfileFetcher {

    /**
     * Each answer from the request listener leads to exactly one call of one of these methods.
     */
    public interface FetchCallback {
        void onError(QuaririaException quaririaException);

        void onResult(String profileBits);
    }

    public final void fetchProfile(String vin, final FetchCallback callback) {
        RequestCenter.queryPersonalProfile(vin, new DisposeDataListener<SimpleResponse>() {
            @Override
            public void onSuccess(SimpleResponse response) {
                // A response with no data object at all is error 3003, while data without a usable
                // parameter field still reaches onResult, with null.
                if (response.getData() == null) {
                    callback.onError(new QuaririaException(3003));
                    return;
                }
                String profileBits = null;
                String clearJson = response.getClearJson();
                try {
                    // An empty or null body gives null bits; a body that is not a JSON object
                    // throws and is caught, which also leaves null.
                    JsonObject json = TextUtils.isEmpty(clearJson) ? null : JsonParser.parseString(clearJson).getAsJsonObject();
                    if (json != null && json.has("parameter") && !json.get("parameter").isJsonNull()) {
                        profileBits = json.get("parameter").getAsString();
                    }
                } catch (RuntimeException e) {
                    LogUtils.e(PersonalProfileFetcher.class, "格式化错误" + e.getMessage());
                }
                // Reached on every success path that has data, even after a parse error.
                callback.onResult(profileBits);
            }

            @Override
            public void onFailure(OkHttpException failure) {
                callback.onError(new QuaririaException(failure.getErrorCode(), failure.getErrorMessage()));
            }
        });
    }
}
