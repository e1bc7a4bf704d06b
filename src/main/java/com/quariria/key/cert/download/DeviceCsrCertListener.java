/*
 * Handles the HTTP response to the certificate request made with a device CSR. A network failure,
 * an empty body or an exception becomes an error on the callback. Otherwise the JSON is parsed as
 * a list of CertItemBean, and the key slot number of each type-6 entry with a valid number is
 * stored per vehicle and user. The list is then handed to CertSaver, which completes the callback.
 */
package com.quariria.key.cert.download;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.quariria.key.business.InitBusiness;
import com.quariria.key.cache.AccountCache;
import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.components.dependence.okhttp.exception.OkHttpException;
import com.quariria.key.components.dependence.okhttp.listener.DisposeDataListener;
import com.quariria.key.components.implementation.http.bean.CertItemBean;
import com.quariria.key.components.implementation.http.response.SimpleResponse;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.tools.SPHelper;

import java.lang.reflect.Type;
import java.util.List;

final class DeviceCsrCertListener implements DisposeDataListener {
    private QuaririaCallback callback;
    private String vehicleId;
    private PkiCertDownloader downloader;

    public DeviceCsrCertListener(PkiCertDownloader downloader, QuaririaCallback callback,
                                 String vehicleId) {
        this.downloader = downloader;
        this.callback = callback;
        this.vehicleId = vehicleId;
    }

    @Override
    public void onFailure(OkHttpException okHttpException) {
        // The HTTP error code becomes the error code, and the exception text becomes its message.
        callback.onError(new QuaririaException(okHttpException.getErrorCode(),
                                             okHttpException.toString()));
    }

    @Override
    public void onSuccess(Object result) {
        String json = ((SimpleResponse) result).getClearJson();

        LogUtils.v("PKICertDownloader", "根据DeviceCSR下载车端和手机端证书结果：" + json);
        // A null or empty body is reported as 3003 without any attempt to parse it.
        if (TextUtils.isEmpty(json)) {
            callback.onError(new QuaririaException(3003));
            return;
        }
        try {
            Type listType = new DeviceCsrCertTypeToken(this).getType();
            List<CertItemBean> list = new GsonBuilder().create()
                    .fromJson(json, listType);

            // A JSON null body gives a null list, which skips the slot updates but is still passed
            // on to CertSaver.
            if (list != null) {
                for (CertItemBean certItemBean : list) {
                    if (certItemBean.getCertType() == 6 && certItemBean.isValidNo()) {
                        LogUtils.d("PKICertDownloader", "64 operation: update key slot NO:"
                                           + certItemBean.getKeySlotNO());
                        // The preference key is the vehicle id followed directly by the current
                        // user id; for example, vehicle "V1" and user "U9" give "V1U9". The slot
                        // number is stored as its decimal string, and each later matching entry
                        // overwrites the same key.
                        SPHelper.getIns(InitBusiness.getContext())
                                .setKeySlotNo(vehicleId +
                                                      AccountCache.getInstance()
                                                              .loadIfChanged(InitBusiness.getContext())
                                                              .getUserId(),
                                              certItemBean.getKeySlotNO() + "");
                    }
                }
            }

            new CertSaver().saveCerts(vehicleId, list, callback);

        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions raised while parsing, reading the user id or saving synchronously are all
            // reported as 3003, and the exception message is dropped.
            callback.onError(new QuaririaException(3003));
        }
    }
}
