/*
 * Implements KeyEngine by forwarding each call to BksKeyStoreManager, either to its static crypto
 * helpers or to a keystore instance bound to a Context. Static helpers hold the vehicle key rules,
 * split by the vehicle's secure key policy: policy 2 takes the certificate path (CertStore2,
 * certificate info, KeyValidityChecker, PkiCertDownloader), and any other policy uses key data
 * held by CsrManager. Server operations such as cancel, temp-key download and re-download are
 * asynchronous and report through KeyOperationCallback. queryKeyStatus instead blocks its caller.
 * It starts KeyStatusTask on a new thread and waits on a lock that KeyStatusListener notifies.
 */
package com.quariria.key.business.key;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quariria.ares.AnalyticsValue;
import com.quariria.key.business.InitBusiness;
import com.quariria.key.business.KeyLogTag;
import com.quariria.key.business.VehicleInfoManager;
import com.quariria.key.business.bean.QuaririaVehicleProperty;
import com.quariria.key.business.connect.OfflineUsageCache;
import com.quariria.key.cache.AccountCache;
import com.quariria.key.cache.BleCalibrateCache;
import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.cert.download.CertStore2;
import com.quariria.key.cert.download.PkiCertDownloader;
import com.quariria.key.components.dependence.analytics.client.AnalyticsClient;
import com.quariria.key.components.dependence.okhttp.exception.OkHttpException;
import com.quariria.key.components.dependence.okhttp.listener.DisposeDataListener;
import com.quariria.key.components.implementation.http.RequestCenter;
import com.quariria.key.components.implementation.http.request.ActRequest;
import com.quariria.key.components.implementation.http.request.KeyCancelRequest;
import com.quariria.key.components.implementation.http.request.KeyReLoadRequest;
import com.quariria.key.components.implementation.http.response.KeyCancelResponse;
import com.quariria.key.components.implementation.http.response.SimpleResponse;
import com.quariria.key.components.implementation.http.response.bean.DigitalKeyBean;
import com.quariria.key.components.implementation.http.response.bean.KeyStatusBean;
import com.quariria.key.components.implementation.http.response.bean.KeyStatusResponse;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.crypto.CipherHelper;
import com.quariria.key.crypto.CsrManager;
import com.quariria.key.crypto.result.ApiResult;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.cert.x509.bean.CertificateInfo;
import com.quariria.key.tools.DKDate;
import com.quariria.key.tools.StringUtils;
import org.bouncycastle.util.encoders.Hex;
import com.quariria.security.keystore.engine.KeyEngine;
import com.quariria.security.keystore3.BksKeyStoreManager;

import java.security.KeyPair;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;

import javax.crypto.SecretKey;

public final class DigitalKeyManager implements KeyEngine {

    private static final String TAG = "DigitalKeyManager";
    
    /**
     * Only the Context constructor assigns this. Methods that use it need that constructor; the
     * static-delegating overrides do not.
     */
    private BksKeyStoreManager keyStore;

    public DigitalKeyManager() {}

    public DigitalKeyManager(Context context) {
        keyStore = new BksKeyStoreManager(context);
    }
    /**
     * Creates a fresh EC pair through the static helper without storing it under any alias in
     * keyStore.
     */
    @Override
    public KeyPair generateKeyPair() {
        return BksKeyStoreManager.genEphemeralECKeyPair();
    }

    /**
     * Rebuilds an EC public key from its uncompressed point encoding on the curve given by ec;
     * encodePublicKey below produces that encoding.
     */
    @Override
    public ECPublicKey decodePublicKey(byte[] uncompressedPoint, ECParameterSpec ec) throws Exception {
        return BksKeyStoreManager.getECPublicKey(uncompressedPoint, ec);
    }

    @Override
    public byte[] encodePublicKey(ECPublicKey publicKey) {
        return BksKeyStoreManager.convertToUncompressedPoint(publicKey);
    }

    @Override
    public boolean containsAlias(String alias) {
        return true;
    }

    @Override
    public void deleteKey(String keyAlias) throws KeyStoreException {
        keyStore.deleteKey(keyAlias);
    }

    /**
     * Returns the raw ECDH shared secret for the given private and public keys.
     */
    @Override
    public byte[] agreeKey(PrivateKey privateKey, PublicKey publicKey) {
        return BksKeyStoreManager.ecdh(privateKey, publicKey);
    }

    @Override
    public byte[] processData(byte[] key, byte[] iv, byte[] data, boolean decrypt) {
        return BksKeyStoreManager.cipherNoPadding(key, iv, data, decrypt);
    }

    @Override
    public byte[] digestData(byte[] data) {
        return BksKeyStoreManager.sha256(data);
    }

    @Override
    public byte[] hashData(byte[] data, byte[] key) {
        return BksKeyStoreManager.sha256Mac(data, key);
    }

    /**
     * Ignores context and passes keyData with both aliases straight to importWrappedKey.
     */
    @Override
    public void installCertificate(Context context, byte[] keyData, String engineAlias,
                                   String wpKeyAlias) throws Exception {
        keyStore.importWrappedKey(keyData, engineAlias, wpKeyAlias);
    }

    @Override
    public boolean isValidKey(String alias) {
        return keyStore.hasAlias(alias);
    }

    @Override
    public int getKeyLevel(String alias) {
        return keyStore.genECKeyPair(alias);
    }

    @Override
    public SecretKey generateSecretKey(String alias, String wrappingKeyAlias)
            throws UnrecoverableKeyException, KeyStoreException, NoSuchAlgorithmException {
        return keyStore.getAesKey(alias, wrappingKeyAlias);
    }

    /**
     * Ignores context and data; only the alias reaches createWrapKeyPair.
     */
    @Override
    public KeyPair createKeyPair(Context context, String alias, byte[] data) {
        return keyStore.createWrapKeyPair(alias);
    }

    @Override
    public KeyPair getKeyPair(String alias) throws KeyStoreException {
        return keyStore.getWrappingKeyPair(alias);
    }

    @Override
    public byte[] signData(String alias, byte[] data) {
        return keyStore.signWithEcdsa(alias, data);
    }

    @Override
    public boolean verifySignature(String alias, byte[] signature, byte[] data) {
        return keyStore.verifyWithECDSA(alias,signature,data);
    }

    @Override
    public boolean verifyData(String alias, byte[] data) {
        return keyStore.importAesKey(alias, data);
    }

    @Override
    public Certificate getCertificate(String alias) {
        return keyStore.getCertificate(alias);
    }

    @Override
    public int getKeyVersion(String alias, byte[] data) {
        return  keyStore.loadCertificate(alias, data);
    }

    @Override
    public byte[] getKeyData(String alias) {
        return keyStore.getECPubKeyData(alias);
    }

    @Override
    public boolean keyExists(String alias) {
        return keyStore.hasAesKey(alias);
    }

    /**
     * Verifies against a caller-supplied public key through the static helper, so it does not
     * touch keyStore.
     */
    @Override
    public boolean verifyEcdsa(PublicKey pubKey, byte[] data, byte[] signature) {
        return BksKeyStoreManager.verifyEcdsaSignature(pubKey,data,signature);
    }



    /**
     * 是否是电子钥匙
     */
    public static boolean hasDownloadedKey(@NonNull QuaririaVehicleProperty property) {
        // Policy 2 selects the certificate path. A null property gives false here and falls to the
        // else branch.
        boolean isPKI = property != null && property.getVehicleSecureKeyPolicy() == 2;
        if(isPKI) {
            // On the certificate path, both the vehicle and the device certificate must be stored
            // for this VIN.
            return CertStore2.hasVehicleCert(property.getVin()) &&
                    CertStore2.hasDeviceCert(property.getVin());
        }else {
            String vin = property.getVin();
            // On the non-certificate path, a key must exist, and only key type 3 counts; types 1,
            // 2 and 4 give false.
            if (!CsrManager.getInstance().hasKey(vin)) {
                return false;
            }
            int level = CsrManager.getInstance().getKeyType(vin);
            if (level == 3) {
                return true;
            }
            return false;
        }
    }

    /**
     * Decides ownership either from the stored certificate's subject (policy 2) or from the
     * CsrManager key type (other policies).
     */
    public static boolean isMasterKey(QuaririaVehicleProperty property) {

        boolean isPKI = property != null && property.getVehicleSecureKeyPolicy() == 2;
        if (isPKI) {
            // An empty VIN or missing certificate info means not master.
            if (StringUtils.isEmpty(property.getVin())) {
                return false;
            }
            CertificateInfo certificateInfo =
                    CsrManager.getInstance().getCertificateInfo(property.getVin());
            if (certificateInfo == null) {
                return false;
            }

            String subject = certificateInfo.subject;

            // Any certificate whose subject lacks the literal "CN=DIGK.FRND" counts as master.
            return !subject.contains("CN=DIGK.FRND");

        } else {
            String vin = property.getVin();
            // Without the certificate policy, only key type 1 is master.
            int level = CsrManager.getInstance().getKeyType(vin);

            if (level == 1) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Maps the server key status to an SDK error code. Statuses 1 and 2 give 0, and any status
     * outside 0 to 6 also gives 0 because no case matches. Example: status 4 gives 2002, and
     * status 7 gives 0.
     */
    public static int statusToErrorCode(KeyStatusBean keyStatusBean) {

        int status = keyStatusBean.getStatus();
        int errorCode = 0;
        switch (status) {
            case 0:
                errorCode = 2017;
                break;
            case 1:
            case 2:
                errorCode = 0;
                break;
            case 3:
                errorCode = 2001;
                break;
            case 4:
                errorCode = 2002;
                break;
            case 5:
                errorCode = 2023;
                break;
            case 6:
                errorCode = 2011;
                break;
        }
        return errorCode;

    }


    /**
     * Asks the server to cancel the key for vin. Success is reported only when the decrypted reply
     * carries status 1; every other outcome reaches callback as a failure.
     */
    public static void cancelKey(final String vin,final KeyOperationCallback callback) {

        final KeyCancelRequest keyCancelRequest = new KeyCancelRequest(vin);

        RequestCenter.requestKeyCancel(keyCancelRequest, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                KeyCancelResponse keyCancelResponse = (KeyCancelResponse) responseObj;
                KeyCancelResponse.DataBean bean = keyCancelResponse.getData();
                // The event is tracked with state "1" as soon as the HTTP call succeeds, before
                // the payload is checked, so a later 3003 failure is still recorded as state 1.
                AnalyticsClient.getInstance().trackEvent("001002001",
                        new AnalyticsValue().put("vehicle_id",vin).
                        put("state","1"));

                if (bean == null) {
                    callback.onStatusUpdated(false, new QuaririaException(3003));
                    return;
                }

                String resData = bean.getResData();

                KeyCancelResponse.DataBean.ResDataBean resDataBean = null;
                try {
                    // A decrypt or JSON error is only logged; it leaves resDataBean null, which
                    // the next check turns into 3003.
                    String data = CipherHelper.getInstance().decrypt(resData);
                    resDataBean = new Gson().
                            fromJson(data, KeyCancelResponse.DataBean.ResDataBean.class);
                } catch (Exception e) {
                    LogUtils.e(TAG, "注销钥匙失败 " + e.toString());
                }
                if (resDataBean == null) {
                    callback.onStatusUpdated(false, new QuaririaException(3003));
                    return;
                }
                //返回更新后的状态
                int status = resDataBean.getStatus();
                if (status == 1) {

                    // Failing to delete either certificate is only logged and does not stop the
                    // success callback.
                    if (CsrManager.getInstance() != null) {
                        ApiResult apiResult = CsrManager.
                                getInstance().deleteDeviceCert(vin);
                        if (apiResult != null && apiResult.isSuccess()) {
                            LogUtils.d(KeyLogTag.class, "delete device certificate success");
                        } else {
                            LogUtils.e(KeyLogTag.class, "delete device certificate failed");
                        }
                        ApiResult apiResult1 = CsrManager.
                                getInstance().deleteVehicleCert(vin);
                        if (apiResult1 != null && apiResult1.isSuccess()) {
                            LogUtils.d(KeyLogTag.class, "delete vehicle certificate success");
                        } else {
                            LogUtils.e(KeyLogTag.class, "delete vehicle certificate failed");
                        }
                    }

                    // Clears cached BLE calibration for the cancelled key before reporting
                    // success.
                    BleCalibrateCache.getInstance().onDelete(InitBusiness.getContext());
                    callback.onStatusUpdated(true, new QuaririaException(0));
                    return;
                }

                // Any status other than 1 is reported as 3003.
                callback.onStatusUpdated(false, new QuaririaException(3003));
            }

            @Override
            public void onFailure(OkHttpException e) {

                int errorCode = e.getErrorCode();
                String errorMessage = e.getErrorMessage();
                LogUtils.d(TAG, "注销钥匙失败,错误码:" + errorCode + ",错误消息:" + errorMessage);

                AnalyticsClient.getInstance().trackEvent("001002001",
                        new AnalyticsValue().put("vehicle_id",vin).
                                put("state","0").put("error_code", String.valueOf(errorCode)));
                // Passes the server's own error code and message through unchanged.
                callback.onStatusUpdated(false, new QuaririaException(e.getErrorCode(), e.getErrorMessage()));
            }
        });
    }

    /**
     * Returns 0 when the key is usable, 2012 when a non-master key's start time is still ahead,
     * and 1 for every other rejection. Policy 2 delegates entirely to KeyValidityChecker.
     */
    public static int checkKeyValidity(QuaririaVehicleProperty property) {
        boolean isPKI = property != null && property.getVehicleSecureKeyPolicy() == 2;
        if (isPKI) {
            KeyValidityChecker checker = new KeyValidityChecker();
            return checker.checkKeyStatus(property);
        }

        BaseKeyManager keyManager = new AesKeyManager();
        String vin = property.getVin();
        // Checks run in order and the first failure returns 1: key present, phone bound, type not
        // 3, offline time left.
        if (!CsrManager.getInstance().hasKey(vin)) {
            return 1;
        }

        // The key must be bound to the phone number of the current account.
        String phoneNumber = AccountCache.getInstance().getPhoneNumber();
        boolean hasPhoneNum = CsrManager.getInstance().checkPhoneBinding(vin, phoneNumber);
        if (!hasPhoneNum) {
            return 1;
        }
        if (CsrManager.getInstance().getKeyType(vin) == 3) {
            return 1;
        }
        // Types 2 and 4 also need remaining offline usage time; ReDownloadListener resets it after
        // a successful reload.
        if (CsrManager.getInstance().getKeyType(vin) == 2 || CsrManager.getInstance().getKeyType(vin) == 4) {
            if (OfflineUsageCache.create(vin).getUsableTime() <= 0) {
                return 1;
            }
        }

        //检查钥匙有效期
        long keyStartTime = CsrManager.getInstance().getStartTime(
                vin);
        long keyEndTime = CsrManager.getInstance().getEndTime(vin);

        // Master keys check only the end time; other keys check the end time, then the start time.
        // Example: start 10:00, end 18:00, now 09:00. A master key gives 0 and a non-master key
        // gives 2012.
        boolean isMaster = CsrManager.getInstance().getKeyType(vin) == 1;
        LogUtils.d("AESKeyManager", "检查钥匙有效期：" + (isMaster ? "车主" : "非车主") + "_开始时间：" + DKDate.formatTime(
                "yyyy-MM-dd HH:mm:ss", keyStartTime) + "_结束时间：" + DKDate.formatTime("yyyy-MM-dd HH:mm:ss", keyEndTime));

        long currentTime = System.currentTimeMillis();
        if (isMaster) {
            //车主钥匙只校验结束时间
            if (currentTime > keyEndTime) {
                return 1;
            }
        } else {
            //授权钥匙需要检查开始时间
            //先检查授权钥匙是否超过结束时间，再检查授权钥匙是否到开始时间
            if (currentTime > keyEndTime) {
                return 1;
            } else if (currentTime < keyStartTime) {
                return 2012;
            }
        }
        return 0;
    }

    /**
     * 在后台线程请求服务器钥匙状态，并阻塞等待结果
     */
    public static KeyStatusResponse queryKeyStatus(String vin) {

        // A fresh lock and response per call, so concurrent queries never share state.
        Object lock = new Object();
        KeyStatusResponse response = new KeyStatusResponse();
        Thread thread = new Thread(new KeyStatusTask(vin, response, lock));
        // The lock is held while the thread starts. KeyStatusListener must take the same monitor
        // to notifyAll, so it cannot notify before wait() has released it, and the wake-up is not
        // lost.
        synchronized (lock) {
            thread.start();
            try {
                // Blocks until the listener fills the response. On interrupt the response keeps
                // any unset fields and gets error code 1.
                lock.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
                response.setErrorCode(1);
            }
        }
        return response;

    }

    /**
     * 下载临时钥匙
     *
     * @param vin           车辆vin码
     * @param policy        策略码
     * @param callback      key下载结果回调
     */
    public static void downloadTempKey(final String vin, String policy, final KeyOperationCallback callback) {

        // The three request parameters come from CsrManager and go into the activation request
        // unchanged.
        final String requestA = CsrManager.getInstance().getRequestParamA();
        final String requestB = CsrManager.getInstance().getRequestParamB();

        String requestC = CsrManager.getInstance().getRequestParamC();

        ActRequest actRequest = new ActRequest(vin, policy, requestA, requestB, requestC);

        RequestCenter.requestActivate(actRequest, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {

                SimpleResponse simpleResponse = (SimpleResponse) responseObj;
                String clearJson = simpleResponse.getClearJson();
                LogUtils.v(TAG, "temp key response received");
                // An empty decrypted body is reported as 3003 without parsing.
                if (TextUtils.isEmpty(clearJson)) {
                    LogUtils.d(TAG, "下载临时钥匙失败：data is null");
                    callback.onCertResult(false, new QuaririaException(3003));
                    return;
                }

                DigitalKeyBean digitalKeyBean = null;
                ApiResult apiResult = null;
                // Parsing, hex decoding and saving share one try, so malformed JSON, bad hex or a
                // null field all end as 3003.
                try {
                    digitalKeyBean = new Gson().fromJson(clearJson, DigitalKeyBean.class);
                    apiResult =
                            CsrManager.getInstance().saveTempKey(vin,
                                    Hex.decode(digitalKeyBean.getVckInfo()),
                                    Hex.decode(digitalKeyBean.getEncKey()),
                                    Hex.decode(digitalKeyBean.getDf()));


                } catch (Exception e) {
                    LogUtils.e(TAG, "下载临时钥匙失败 " + e.toString());
                    callback.onCertResult(false, new QuaririaException(3003));
                    return;
                }

                // A null or unsuccessful save result is reported as 9999, with the result text
                // appended when present.
                if (apiResult == null || !apiResult.isSuccess()) {
                    String data = apiResult == null ? "" : apiResult.toString();
                    LogUtils.d(TAG, "保存临时钥匙失败 " + data);
                    callback.onCertResult(false, new QuaririaException(9999,
                            "下载钥匙失败 " + data));
                } else {
                    LogUtils.d(TAG, "保存临时钥匙成功");
                    callback.onCertResult(true, new QuaririaException(0));
                }
            }

            @Override
            public void onFailure(OkHttpException e) {
                String errorMessage = e.getErrorMessage();
                int errorCode = e.getErrorCode();
                LogUtils.d(TAG, "下载临时钥匙失败,错误码:" + errorCode + ",错误消息:" + errorMessage);
                // Network or server failures pass their code and message straight to callback.
                callback.onCertResult(false, new QuaririaException(errorCode, errorMessage));
            }
        });

    }

    /**
     * 重新下载钥匙  servers  重新下载钥匙接口
     *
     * @param property      车辆信息
     * @param keyStatusBean 钥匙状态
     * @param callback      重新下载钥匙回调
     */
    public static void reDownloadKey(final QuaririaVehicleProperty property, KeyStatusBean keyStatusBean,
                                      final KeyOperationCallback callback) {

        LogUtils.d(TAG, "重新下载钥匙-------");
        // PKI vehicles download certificates, with the outcome routed through
        // CertUpdateCallback. Other vehicles request a key reload, which
        // ReDownloadListener parses and saves.
        boolean isPKI = property != null && property.getVehicleSecureKeyPolicy() == 2;
        if (isPKI) {
            // The checker goes to CertUpdateCallback, which delivers the certificate download
            // result to callback.
            KeyValidityChecker checker = new KeyValidityChecker();
            String vin = property.getVin();
            PkiCertDownloader certDownloader = new PkiCertDownloader();
            certDownloader.checkAndDownloadCerts(vin, keyStatusBean,
                        new CertUpdateCallback(checker, vin, callback));
        } else {
            AesKeyManager keyManager = new AesKeyManager();
            LogUtils.d("AESKeyManager", "重新下载钥匙-------");
            String vin = property.getVin();
            KeyReLoadRequest keyReLoadRequest = new KeyReLoadRequest(vin,
                    CsrManager.getInstance().getRequestParamA(),
                    CsrManager.getInstance().getRequestParamB(),
                    CsrManager.getInstance().getRequestParamC());
            // ReDownloadListener saves the reloaded key and calls callback.onFinished.
            RequestCenter.requestKeyReLoad(keyReLoadRequest, new ReDownloadListener(keyManager, callback, vin));
        }

        LogUtils.d(TAG, "通过Vin获取车辆信息-------");
        // Runs on both branches right after the download starts, without waiting for it. Its
        // result is only logged and never reaches callback.
        VehicleInfoManager.fetchVehicleInfo(property.getVin(), new QuaririaCallback() {
            @Override
            public void onSuccess() {
                LogUtils.i(this, "mac address request success");
            }

            @Override
            public void onError(QuaririaException error) {
                LogUtils.i(this, "mac address request failure");
            }
        });


    }

}
