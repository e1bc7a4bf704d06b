/*
 * Continues a shared-key download (policy 2 or 3) after the key's kpre data arrives. It parses the
 * reply into a SharedKeyKpreResponseBean and requires both kpre and vin. It then chains three
 * asynchronous steps through nested callbacks: make sure the SE root certificate for the VIN is
 * present, check the certificate chain against kpre, and download vehicle and device certificates.
 * The caller's callback is passed to that last download, which reports the final result. Errors
 * before it are reported as 3003, except chain-check errors, which pass through as they are.
 */
package com.quariria.key.business;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.quariria.key.business.connect.OfflineUsageCache;
import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.cert.download.CertChainChecker;
import com.quariria.key.cert.download.PkiCertDownloader;
import com.quariria.key.components.dependence.okhttp.exception.OkHttpException;
import com.quariria.key.components.dependence.okhttp.listener.DisposeDataListener;
import com.quariria.key.components.implementation.http.bean.SharedKeyKpreResponseBean;
import com.quariria.key.components.implementation.http.response.SimpleResponse;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.QuaririaSdkConfig;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.cert.x509.bean.CertificateInfo;
import java.lang.reflect.Type;

final class SharedKpreDownloadListener implements DisposeDataListener {
    private SecureKeyBusiness business;
    public final QuaririaCallback callback;
    /**
     * Supplied by the caller and may be null. When present, this same object receives the checked
     * certData and is passed to the final certificate download.
     */
    private CertificateInfo certInfo;

    public SharedKpreDownloadListener(SecureKeyBusiness business, QuaririaCallback callback, CertificateInfo certInfo) {
        this.business = business;
        this.callback = callback;
        this.certInfo = certInfo;
    }

    @Override
    public void onSuccess(Object responseObj) {

        SimpleResponse receivedData = (SimpleResponse) responseObj;
        String resJson = receivedData.getClearJson();
        LogUtils.v(SecureKeyBusiness.getLogTag(), "获取分享钥匙信息结果：" + (resJson == null ? 0 : resJson.length()));

        // An empty body ends with 3003, the same code used for every parse or content failure in
        // this method.
        if (TextUtils.isEmpty(resJson)) {
            callback.onError(new QuaririaException(3003));
            return;
        }

        try {
            Type type = new TypeToken<SharedKeyKpreResponseBean>() {
            }.getType();
            Gson gson = new GsonBuilder().create();
            SharedKeyKpreResponseBean bean = gson.fromJson(resJson, type);

            if (bean == null) {
                LogUtils.d(SecureKeyBusiness.getLogTag(), "下载分享钥匙失败: SharedKeyKpreResponseBean 为空");
                callback.onError(new QuaririaException(3003));
                return;
            }

            // kpre is needed for the chain check and vin for every step, so either one missing
            // stops the flow before any certificate work.
            if (TextUtils.isEmpty(bean.kpre)) {
                LogUtils.d(SecureKeyBusiness.getLogTag(), "下载分享钥匙失败: kpre 为空");
                callback.onError(new QuaririaException(3003));
                return;
            }

            if (TextUtils.isEmpty(bean.vin)) {
                callback.onError(new QuaririaException(3003));
                LogUtils.d(SecureKeyBusiness.getLogTag(), "下载分享钥匙失败:Vin为空");
                return;

            }

            // A null certInfo is replaced by a fresh CertificateInfo. Otherwise the caller's
            // object is filled in place, so the caller's instance gains certData.
            CertificateInfo genCertInfo = certInfo == null ? new CertificateInfo() : certInfo;
            final CertificateInfo genCertificateInfoByKpre = genCertInfo;

            LogUtils.d(this, "check certs by vin:" + bean.vin);
            PkiCertDownloader downloader = new PkiCertDownloader();
            //检查证书.
            downloader.ensureSeRootCert(bean.vin, new QuaririaCallback() {
                @Override
                public void onSuccess() {
                    LogUtils.d(this, "check certs success! genCertificateInfoByKpre:" + bean.vin);
                    CertChainChecker mChecker = new CertChainChecker();
                    //判断证书.
                    mChecker.checkCertChain(bean.vin, bean.kpre, new CertChainChecker.CertChainCallback() {
                        @Override
                        public void onSuccess(CertificateInfo certificateInfo) {
                            // Only certData is copied from the chain check result. Other fields of
                            // the target come from the caller's object or the defaults of a new
                            // one.
                            genCertificateInfoByKpre.certData = certificateInfo.certData;
                            //下载分享钥匙后同时设置相对应的usabletime。
                            OfflineUsageCache.create(bean.vin).setUsableTime(QuaririaSdkConfig.getOfflineUsageTime()).
                                    saveUsableTime();

                            PkiCertDownloader downloader = new PkiCertDownloader();
                            // The caller's callback is handed on here, so its success or failure
                            // comes from this download and not from this listener.
                            downloader.downloadVehicleAndDeviceCertsWithDeviceCsr(bean.vin, genCertificateInfoByKpre, callback);
                        }

                        @Override
                        public void onError(QuaririaException e) {
                            callback.onError(e);
                        }
                    });
                }

                @Override
                public void onError(QuaririaException e) {
                    LogUtils.e(this, "download shared key failed:" + e.toString());
                    // The root-certificate error is logged, but the caller gets a plain 3003
                    // without its original code.
                    callback.onError(new QuaririaException(3003));
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(new QuaririaException(3003));
            return;
        }
    }


    @Override
    public void onFailure(OkHttpException reasonObj) {
        // Only the error code is forwarded. Unlike the other listeners, the message from the HTTP
        // layer is dropped.
        QuaririaException e = new QuaririaException(reasonObj.getErrorCode());
        callback.onError(e);

    }
}
