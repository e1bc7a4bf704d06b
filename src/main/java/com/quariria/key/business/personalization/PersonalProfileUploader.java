/*
 * Uploads a vehicle's personalization profile string through RequestCenter and turns the HTTP
 * result into a call on ProfileSetCallback. uploadProfile stores the callback in a field before
 * sending, and the shared listener reads that field when the response arrives. Each upload
 * therefore needs its own uploader instance: a second uploadProfile on the same instance would
 * send the first response to the second callback.
 */
package com.quariria.key.business.personalization;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.JsonParser;
import com.quariria.key.components.dependence.okhttp.exception.OkHttpException;
import com.quariria.key.components.dependence.okhttp.listener.DisposeDataListener;
import com.quariria.key.components.implementation.http.RequestCenter;
import com.quariria.key.components.implementation.http.request.PersonalProfileSetRequest;
import com.quariria.key.components.implementation.http.response.SimpleResponse;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.exception.QuaririaException;

public class PersonalProfileUploader {
    private ProfileSetCallback callback;

    /**
     * Failures pass through the HTTP error code and message. A success without data is reported as
     * a failure with code 3003.
     */
    private DisposeDataListener<SimpleResponse> listener = new DisposeDataListener<SimpleResponse>() {
        @Override
        public final void onFailure(OkHttpException okHttpException) {
            PersonalProfileUploader.this.callback.onResult(false, "", new QuaririaException(okHttpException.getErrorCode(), okHttpException.getErrorMessage()));
        }

        @Override
        public final void onSuccess(SimpleResponse simpleResponse) {
            if (simpleResponse.getData() == null) {
                PersonalProfileUploader.this.callback.onResult(false, "", new QuaririaException(3003));
            } else {
                PersonalProfileUploader.notifySuccess(PersonalProfileUploader.this, simpleResponse.getClearJson());
            }
        }
    };

    /**
     * A class rather than an interface, so callers override only onResult; the base implementation
     * does nothing.
     */
    public static class ProfileSetCallback {
        public void onResult(boolean succeed, String remoteProfileBits, QuaririaException error) {
        }
    }

    /**
     * Reads the string field "parameter" from the response JSON; for example,
     * {"parameter":"10110011"} gives "10110011". A missing field, empty input or parse error
     * leaves the bits empty, and the fallback below applies. Success is reported with an exception
     * carrying code 0.
     */
    public static void notifySuccess(PersonalProfileUploader uploader, String clearString) {
        String profileBits = "";
        if (!TextUtils.isEmpty(clearString)) {
            try {
                profileBits = new JsonParser().parse(clearString).getAsJsonObject().has("parameter") ? new JsonParser().parse(clearString).getAsJsonObject().get("parameter").getAsString() : "";
            } catch (Exception e) {
                LogUtils.e(PersonalProfileUploader.class, "格式化错误" + e.getMessage());
            }
        }
        // Fall back to a default profile when the server returns none
        if (TextUtils.isEmpty(profileBits)) {
            profileBits = "11111111";
        }
        uploader.callback.onResult(true, profileBits, new QuaririaException(0));
    }

    public static ProfileSetCallback getCallback(PersonalProfileUploader uploader) {
        return uploader.callback;
    }

    public final void uploadProfile(String vin, String profileBits, @NonNull ProfileSetCallback callback) {
        this.callback = callback;
        RequestCenter.setUpPersonalProfile(new PersonalProfileSetRequest(vin, profileBits), this.listener);
    }
}
