/*
 * Maps each server call to a request object and a response class, then hands both to send. send
 * does the network work on the DKWorkHandler thread and posts the outcome to the main thread. url
 * chooses the address, body builds the JSON from AccountCache, and RequestHelper.post carries it.
 * Failures come back as OkHttpException: the server's own code, 3003 when the answer has no code,
 * or 3002 when anything throws. The listeners are raw types, so onSuccess receives an Object of
 * the response class and the caller casts it.
 */
package com.quariria.key.components.implementation.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quariria.key.cache.AccountCache;
import com.quariria.key.cache.GlobalCache;
import com.quariria.key.components.dependence.okhttp.exception.OkHttpException;
import com.quariria.key.components.dependence.okhttp.listener.DisposeDataListener;
import com.quariria.key.components.implementation.http.request.ActAuthRequest;
import com.quariria.key.components.implementation.http.request.ActRequest;
import com.quariria.key.components.implementation.http.request.BaseRequest;
import com.quariria.key.components.implementation.http.request.CertRequest;
import com.quariria.key.components.implementation.http.request.FreezeOrThawSharedKeyRequest;
import com.quariria.key.components.implementation.http.request.GetStrategyRequest;
import com.quariria.key.components.implementation.http.request.GetVehicleInfoRequest;
import com.quariria.key.components.implementation.http.request.KeyCancelRequest;
import com.quariria.key.components.implementation.http.request.KeyLoadRequest;
import com.quariria.key.components.implementation.http.request.KeyReLoadRequest;
import com.quariria.key.components.implementation.http.request.KeyStateRequest;
import com.quariria.key.components.implementation.http.request.OwnedKeyQueryRequest;
import com.quariria.key.components.implementation.http.request.PersonalProfileSetRequest;
import com.quariria.key.components.implementation.http.request.ShareKeyRequest;
import com.quariria.key.components.implementation.http.request.SharedKeyQueryRequest;
import com.quariria.key.components.implementation.http.request.TokenRequest;
import com.quariria.key.components.implementation.http.request.VirtualCodeRequest;
import com.quariria.key.components.implementation.http.response.KeyCancelResponse;
import com.quariria.key.components.implementation.http.response.KeySharedQuerryResponse;
import com.quariria.key.components.implementation.http.response.SimpleResponse;
import com.quariria.key.components.implementation.http.response.TokenResponse;
import com.quariria.key.components.implementation.http.response.VirtualCodeResponse;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.QuaririaSdkConfig;
import com.quariria.key.tools.DKWorkHandler;
import com.quariria.key.tools.MainHandler;

import java.util.ArrayList;

/**
 * The SDK's server calls. Every call is one POST to the SDK's path on the configured host,
 * carrying the request's operation code and its encrypted parameters, with the account's ids and
 * tokens. The answer is {code, msg, data}: code 0 is parsed into the call's response type and
 * handed to onSuccess, any other code to onFailure; both run on the main thread.
 */
public final class RequestCenter {
    /**
     * One shared instance parses both the raw answer and the typed response. Gson is thread-safe,
     * so the worker thread can reuse it.
     */
    private static final Gson GSON = new Gson();

    private RequestCenter() {
    }

    public static void requestTokenData(TokenRequest request, DisposeDataListener listener) {
        // The token answer is parsed into TokenResponse; most calls below use SimpleResponse.
        send(request, TokenResponse.class, listener);
    }

    public static void getStrategy(GetStrategyRequest request, DisposeDataListener listener) {
        send(request, SimpleResponse.class, listener);
    }

    public static void requestOwnedSecureKeys(OwnedKeyQueryRequest request, DisposeDataListener listener) {
        // Owned and shared key queries both parse into KeySharedQuerryResponse.
        send(request, KeySharedQuerryResponse.class, listener);
    }

    public static void requestSharedKeyList(SharedKeyQueryRequest request, DisposeDataListener listener) {
        send(request, KeySharedQuerryResponse.class, listener);
    }

    public static void requestKeyLoad(KeyLoadRequest request, DisposeDataListener listener) {
        send(request, SimpleResponse.class, listener);
    }

    public static void requestKeyReLoad(KeyReLoadRequest request, DisposeDataListener listener) {
        send(request, SimpleResponse.class, listener);
    }

    public static void requestKeyCancel(KeyCancelRequest request, DisposeDataListener listener) {
        // The only call here parsed into KeyCancelResponse.
        send(request, KeyCancelResponse.class, listener);
    }

    public static void requestKeyStatus(KeyStateRequest request, DisposeDataListener listener) {
        send(request, SimpleResponse.class, listener);
    }

    public static void requestActivate(ActRequest request, DisposeDataListener listener) {
        send(request, SimpleResponse.class, listener);
    }

    public static void requestActAuth(ActAuthRequest request, DisposeDataListener listener) {
        send(request, SimpleResponse.class, listener);
    }

    public static void freezeOrThawSharedKey(FreezeOrThawSharedKeyRequest request, DisposeDataListener listener) {
        send(request, SimpleResponse.class, listener);
    }

    public static void setUpPersonalProfile(PersonalProfileSetRequest request, DisposeDataListener listener) {
        send(request, SimpleResponse.class, listener);
    }

    public static void getVehicleInfoByVin(GetVehicleInfoRequest request, DisposeDataListener listener) {
        send(request, SimpleResponse.class, listener);
    }

    public static void getVirtualCode(VirtualCodeRequest request, DisposeDataListener listener) {
        // With no URL set on the request, url builds the address from the profile host and the SDK
        // path.
        send(request, VirtualCodeResponse.class, listener);
    }

    /**
     * The virtual code from the given URL (the x9e virtual key code service), not the SDK's path.
     */
    public static void getVirtualCode(String url, VirtualCodeRequest request, DisposeDataListener listener) {
        // setUrl makes url return this address as it is, skipping the host and path join. The
        // answer still goes through the same code and msg handling.
        send(request.setUrl(url), VirtualCodeResponse.class, listener);
    }

    /**
     * The profile switches the server holds for the vehicle (operation 45; "parameter" in the
     * answer's data, as setUpPersonalProfile answers).
     */
    public static void queryPersonalProfile(String vin, DisposeDataListener listener) {
        send(new CertRequest("45", "vin", vin), SimpleResponse.class, listener);
    }

    /**
     * The vehicle's BLE calibration data (operation 46; "data" hex and its "type" in the answer's
     * data).
     */
    public static void getCalibrateData(String vin, DisposeDataListener listener) {
        send(new CertRequest("46", "vin", vin), SimpleResponse.class, listener);
    }

    public static void requestShareKey(ShareKeyRequest request, DisposeDataListener listener) {
        send(request, SimpleResponse.class, listener);
    }

    public static void renewMobile(String vin, String mobile, DisposeDataListener listener) {
        // Built from an operation code and its named values, like the other CertRequest calls
        // here.
        send(new CertRequest("17", "vin", vin, "mobile", mobile), SimpleResponse.class, listener);
    }

    public static void getApprovedKeyList(String vin, DisposeDataListener listener) {
        send(new CertRequest("35", "vin", vin), SimpleResponse.class, listener);
    }

    public static void downloadSharedKpre(String keyId, DisposeDataListener listener) {
        send(new CertRequest("36", "keyId", keyId), SimpleResponse.class, listener);
    }

    public static void requestCertState(ArrayList<String> certIds, DisposeDataListener listener) {
        send(new CertRequest("37", "certIds", certIds), SimpleResponse.class, listener);
    }

    public static void uploadVehicleInfo(String vehicleInfo, DisposeDataListener listener) {
        send(new CertRequest("38", "vehicleInfo", vehicleInfo), SimpleResponse.class, listener);
    }

    public static void downloadRootOEMCertificate(ArrayList<Integer> certTypes, DisposeDataListener listener) {
        send(new CertRequest("39", "certTypes", certTypes), SimpleResponse.class, listener);
    }

    public static void downloadSeRootCertWithCSR(String csr, DisposeDataListener listener) {
        send(new CertRequest("40", "csr", csr), SimpleResponse.class, listener);
    }

    public static void downloadVehicleAndDeviceCertsWithDVCSR(String vin, String dvCsr, String deviceCsr,
                                                              DisposeDataListener listener) {
        // Operation 41 sends both the vehicle CSR and the device CSR; operation 42 below sends
        // only the device CSR.
        send(new CertRequest("41", "vin", vin, "dvCsr", dvCsr, "deviceCsr", deviceCsr), SimpleResponse.class, listener);
    }

    public static void downloadVehicleAndDeviceCertsWithDeviceCSR(String vin, String deviceCsr,
                                                                  DisposeDataListener listener) {
        send(new CertRequest("42", "vin", vin, "deviceCsr", deviceCsr), SimpleResponse.class, listener);
    }

    /**
     * The request body: the operation, the encrypted parameters and who asks.
     */
    static String body(BaseRequest request) {
        // Account fields are read when the worker runs, not when the call is made, so they reflect
        // the account at send time.
        AccountCache account = AccountCache.getInstance();
        JsonObject body = new JsonObject();
        // The same operation code appears in the failure log in send.
        body.addProperty("operation", request.initOperation());
        body.addProperty("parameters", request.getParameters());
        body.addProperty("appId", account.getAppId());
        body.addProperty("userId", account.getUserId());
        body.addProperty("mobile", account.getPhoneNumber());
        body.addProperty("deviceId", account.getDeviceId());
        body.addProperty("appToken", account.getAppLoginToken());
        body.addProperty("sdkToken", account.getSdkLoginToken());
        return body.toString();
    }

    static String url(BaseRequest request) {
        // An explicit URL wins. TextUtils.isEmpty also treats null as empty, so null falls back to
        // host and path.
        if (!TextUtils.isEmpty(request.getUrl())) {
            return request.getUrl();
        }
        String host = GlobalCache.getInstance().getProfileName();
        String path = QuaririaSdkConfig.getSdkServerPath();
        // Joins with exactly one slash. "h/" + "/p" becomes "h/p" here; "h/" + "p" and "h" + "/p"
        // become "h/p" below; "h" + "p" becomes "h/p". A null host throws here, and send reports
        // that as 3002.
        if (host.endsWith("/") && path.startsWith("/")) {
            return host + path.substring(1);
        }
        return host.endsWith("/") || path.startsWith("/") ? host + path : host + "/" + path;
    }

    private static void send(final BaseRequest request, final Class<?> responseType, final DisposeDataListener listener) {
        // The whole exchange runs off the caller's thread, so these methods can be called from the
        // main thread.
        DKWorkHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                Object result;
                try {
                    // url and body are built inside the try, so their exceptions also become a
                    // 3002 failure and not a crash.
                    JsonObject answer = GSON.fromJson(RequestHelper.post(url(request), body(request)), JsonObject.class);
                    // A null answer, or one without code, counts as 3003. A code that is not a
                    // number throws and becomes 3002.
                    int code = answer != null && answer.has("code") ? answer.get("code").getAsInt() : 3003;
                    if (code != 0) {
                        // A missing or JSON-null msg becomes an empty string.
                        String msg = answer != null && answer.has("msg") && !answer.get("msg").isJsonNull()
                                ? answer.get("msg").getAsString() : "";
                        result = new OkHttpException(code, msg);
                    } else {
                        // On code 0 the whole answer, including code, msg and data, is parsed into
                        // the response class. A shape mismatch throws and becomes 3002.
                        result = GSON.fromJson(answer, responseType);
                    }
                } catch (Exception e) {
                    LogUtils.e("RequestCenter", "operation " + request.initOperation() + " failed: " + e);
                    // String.valueOf turns a null exception message into the text "null" rather
                    // than a null message.
                    result = new OkHttpException(3002, String.valueOf(e.getMessage()));
                }
                // Final copy for the main-thread runnable. Exceptions travel as values, not as
                // throws across threads.
                final Object outcome = result;
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // An OkHttpException result is the failure marker; any other object is a
                        // parsed response.
                        if (outcome instanceof OkHttpException) {
                            listener.onFailure((OkHttpException) outcome);
                        } else {
                            listener.onSuccess(outcome);
                        }
                    }
                });
            }
        });
    }
}
