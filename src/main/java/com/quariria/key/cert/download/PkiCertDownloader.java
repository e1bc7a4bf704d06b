/*
 * Obtains PKI certificates for a vehicle through a chain of asynchronous network calls.
 * checkAndDownloadCerts first makes sure ROOT and VEHICLE_OEM certificates are stored, downloading
 * them and re-entering itself if they are absent. It then checks the chain and, through
 * CertChainListener, requests vehicle and device certificates with a device CSR. ensureSeRootCert
 * uses the same download-and-retry pattern before it requests an SE-ROOT certificate with its own
 * CSR. Each response goes to a dedicated listener, which parses the JSON, saves the certificates
 * through CertSaver and completes the caller's QuaririaCallback, so results arrive only through
 * callbacks.
 */
package com.quariria.key.cert.download;

import android.content.Context;
import android.util.Base64;

import com.quariria.key.business.InitBusiness;
import com.quariria.key.business.VehicleInfoManager;
import com.quariria.key.cache.GlobalCache;
import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.components.implementation.http.RequestCenter;
import com.quariria.key.components.implementation.http.response.bean.KeyStatusBean;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.crypto.result.ApiResult;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.cert.x509.bean.CertificateInfo;
import com.quariria.key.crypto.CsrManager;
import com.quariria.key.sdk.SDKInfo;
import com.quariria.key.tools.ByteTools;
import com.quariria.key.tools.NetTool;

import java.util.ArrayList;

public final class PkiCertDownloader {


    public PkiCertDownloader() {
    }


    /**
     * 检查PKI证书链是否完整并下载
     *
     * @param keyStatusBean {@link KeyStatusBean}
     * @param callback      {@link QuaririaCallback#onSuccess()}
     */
    public final void checkAndDownloadCerts(final String vehicleId,
                                                  final KeyStatusBean keyStatusBean,
                                                  final QuaririaCallback callback) {

        // When InitBusiness has no context, the application context from GlobalCache is used
        // instead, because the network check below needs one.
        Context context = InitBusiness.getContext();
        if (context == null) {
            GlobalCache.getInstance();
            context = GlobalCache.getAppContext();
        }
        // Without a network, the call fails at once with 4000, before any certificate store lookup
        // or request.
        if (!NetTool.isNetOK(context)) {
            LogUtils.e("PKICertDownloader", "证书不全且没有可用网络，连接失败...");

            callback.onError(new QuaririaException(4000));
            return;
        }

        //查询ROOT、VEHICLE_OEM证书
        if (!CertStore2.hasRootAndOemCerts(vehicleId)) {
            // After a successful download the whole method runs again, which repeats the network
            // check. The recursion ends only when CertStore2 reports the certificates as present
            // or a step reports an error.
            LogUtils.e("PKICertDownloader", "缺少ROOT、VEHICLE_OEM证书，开始下载...");

            //缺少ROOT、VEHICLE_OEM证书，开始下载
            downloadRootAndOemCerts(vehicleId, new QuaririaCallback() {
                @Override
                public void onSuccess() {
                    LogUtils.d("PKICertDownloader", "ROOT、VEHICLE_OEM证书，下载成功...");

                    checkAndDownloadCerts(vehicleId, keyStatusBean, callback);
                }

                @Override
                public void onError(QuaririaException e) {
                    callback.onError(e);
                }
            });

        } else {
            // A new CertChainChecker is created for each call. keyStatusBean is used only here, in
            // the chain check.
            new CertChainChecker().checkCertChain(vehicleId, keyStatusBean, new CertChainListener(this, vehicleId, callback));
        }
    }


    /**
     * 下载VEHICLE ROOT OEM证书
     *
     * @param callback {@link QuaririaCallback#onSuccess()}
     */
    private void downloadRootAndOemCerts(final String vehicleId, final QuaririaCallback callback) {
        // Certificate types 1, 2 and 3 are requested in one call. RootOemCertListener later moves
        // the first type-1 entry to the front of the returned list before saving.
        ArrayList<Integer> certTypes = new ArrayList<>();
        certTypes.add(1);
        certTypes.add(2);
        certTypes.add(3);

        RequestCenter.downloadRootOEMCertificate(certTypes,
                                                 new RootOemCertListener(this, callback, vehicleId));
    }


    /**
     * 确保已有ROOT、VEHICLE-OEM与SE-ROOT证书，缺少时下载
     *
     * @param callback {@link QuaririaCallback#onSuccess()}
     */
    public final void ensureSeRootCert(final String vehicleId, final QuaririaCallback callback) {
        // There are three cases. If everything is present, the callback completes immediately. If
        // ROOT or VEHICLE-OEM is missing, those are downloaded and this method re-enters, so
        // SE-ROOT is handled in a later pass. If only SE-ROOT is missing, a CSR is built and sent.
        // The last condition is always true when it is reached, because the first two branches
        // cover every other combination.
        if (CertStore2.hasRootAndOemCerts(vehicleId)
                && CertStore2.hasSeRootCert(vehicleId)) {
            LogUtils.d("PKICertDownloader", "已有SE-ROOT, ROOT, VEHICLE-OEM Cert");
            callback.onSuccess();
        } else if (!CertStore2.hasRootAndOemCerts(vehicleId)) {
            LogUtils.d("PKICertDownloader", "没有ROOT, VEHICLE-OEM Cert，准备下载...");
            downloadRootAndOemCerts(vehicleId, new QuaririaCallback() {
                @Override
                public void onSuccess() {
                    ensureSeRootCert(vehicleId, callback);
                }

                @Override
                public void onError(QuaririaException e) {
                    callback.onError(e);
                }
            });
        } else if (!CertStore2.hasSeRootCert(vehicleId)) {
            String name;

            CertificateInfo certificateInfo = new CertificateInfo();
            // Dots are stripped from the brand and model so that neither field contains the "."
            // that separates the parts of the certificate name.
            String brand = SDKInfo.getPhoneBrand().replace(".", "");
            String model = SDKInfo.getPhoneModel().replace(".", "");
            CsrManager.getInstance();
            // Keeps the first 8 characters of the ByteTools.hexBytes2String output for the key
            // id's bytes. If that output is shorter than 8 characters, substring throws before any
            // callback is called.
            String deviceKeyID = ByteTools.hexBytes2String(
                    CsrManager.getDeviceKeyId().getBytes()).substring(0, 8);

            //SE-ROOT
            name = "M." + brand + "." + model + "." + deviceKeyID;
            certificateInfo.certName = name;
            LogUtils.e("PKICertDownloader", "生成SeRoot CertificateInfo==" + certificateInfo.certName);

            LogUtils.e("PKICertDownloader", "没有SERoot证书，准备下载");

            // Generates a type-5 CSR carrying the name above. A failed result is reported with its
            // own code, and no request is sent.
            ApiResult<byte[]> apiResult = CsrManager.getInstance().generateCsr(vehicleId,
                                                                               5,
                                                                               certificateInfo);
            if (!apiResult.isSuccess()) {
                callback.onError(new QuaririaException(apiResult.getCode()));
                return;
            }

            // The CSR bytes are sent as single-line Base64. SeRootCertListener parses the one
            // returned certificate and saves it.
            RequestCenter.downloadSeRootCertWithCSR(Base64.encodeToString(apiResult.getData(),
                                                                          Base64.NO_WRAP),
                                                    new SeRootCertListener(this,
                                                                           callback,
                                                                           vehicleId));
        }
    }


    /**
     * 用DVCSR下载车端和手机端证书
     *
     * @param vehicleId        车辆id
     * @param dvcsrEnc         dvcsr
     * @param vehicleProfile   车辆配置信息
     * @param quaririaCallback   {@link QuaririaCallback#onSuccess()}
     */
    public final void downloadVehicleAndDeviceCertsWithDvcsr(final String vehicleId, final byte[] dvcsrEnc,
                                                      CertificateInfo vehicleProfile,
                                                      final QuaririaCallback quaririaCallback) {
        // Generates a type-6 phone CSR from vehicleProfile. A failure ends the call here with the
        // CSR's own error code.
        ApiResult<byte[]> csrEncrypt = CsrManager.getInstance().generateCsr(vehicleId,
                                                                            6,
                                                                            vehicleProfile);
        if (!csrEncrypt.isSuccess()) {
            quaririaCallback.onError(new QuaririaException(csrEncrypt.getCode()));
            return;
        }

        String phCsrBase64Encode = Base64.encodeToString(csrEncrypt.getData(), Base64.NO_WRAP);

        // The encrypted DVCSR passed in and the phone CSR are both sent as single-line Base64.
        // SignCertListener stores any type-6 key slot number and saves the returned list.
        String dvcsrBase64Encode = Base64.encodeToString(dvcsrEnc, Base64.NO_WRAP);

        RequestCenter.downloadVehicleAndDeviceCertsWithDVCSR(vehicleId,
                                                             dvcsrBase64Encode,
                                                             phCsrBase64Encode,
                                                             new SignCertListener(this,
                                                                                  quaririaCallback,
                                                                                  vehicleId));
    }


    /**
     * 做注册(无秘钥)
     *  @param vehicleId        车辆id
     * @param vehicleProfile   车辆配置信息
     * @param quaririaCallback   {@link QuaririaCallback#onSuccess()}
     */
    public final void downloadVehicleAndDeviceCertsWithDeviceCsr(final String vehicleId,
                                                          CertificateInfo vehicleProfile,
                                                          final QuaririaCallback quaririaCallback) {
        // Uses the same type-6 CSR generation as the DVCSR variant, but here only the phone CSR is
        // sent, so no DVCSR is needed.
        ApiResult<byte[]> csrEncrypt =
                CsrManager.getInstance().generateCsr(vehicleId, 6,
                                                     vehicleProfile);
        if (!csrEncrypt.isSuccess()) {
            quaririaCallback.onError(new QuaririaException(csrEncrypt.getCode()));
            return;
        }

        String phCsrBase64Encode = Base64.encodeToString(csrEncrypt.getData(), Base64.NO_WRAP);

        // DeviceCsrCertListener handles this response and is the only path by which
        // quaririaCallback completes after a successful CSR.
        RequestCenter.downloadVehicleAndDeviceCertsWithDeviceCSR(vehicleId,
                                                                 phCsrBase64Encode,
                                                                 new DeviceCsrCertListener(this,
                                                                                           quaririaCallback,
                                                                                           vehicleId));
        // Started right after the certificate request, without waiting for it. Its result is only
        // logged and never reaches quaririaCallback.
        VehicleInfoManager.fetchVehicleInfo(vehicleId, new QuaririaCallback() {
            @Override
            public void onSuccess() {
                LogUtils.i(this, "mac address request success");
            }

            @Override
            public void onError(QuaririaException e) {
                LogUtils.i(this, "mac address request failure");
            }
        });
    }
}
