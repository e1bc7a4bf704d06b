/*
 * Handles the response to the request that carries both a DVCSR and a phone CSR. It follows the
 * same steps as DeviceCsrCertListener. A failure, an empty body or an exception becomes an error.
 * The key slot number of each type-6 entry with a valid number is stored under the vehicle id plus
 * the user id. The parsed list then goes to CertSaver, which completes the callback.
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

final class SignCertListener implements DisposeDataListener {
    private QuaririaCallback callback;
    private String vehicleId;
    private PkiCertDownloader downloader;

    public SignCertListener(PkiCertDownloader downloader, QuaririaCallback callback,
                            String vehicleId) {
        this.downloader = downloader;
        this.callback = callback;
        this.vehicleId = vehicleId;
    }

    @Override
    public void onFailure(OkHttpException okHttpException) {
        // The failure is logged, then its code and text are passed on as the error.
        LogUtils.e("PKICertDownloader", "签发车端和手机端证书错误：" + okHttpException.toString());
        callback.onError(new QuaririaException(okHttpException.getErrorCode(),
                                             okHttpException.toString()));
    }

    @Override
    public void onSuccess(Object result) {
        String json = ((SimpleResponse) result).getClearJson();

        LogUtils.v("PKICertDownloader", "签发车端和手机端证书结果：" + json);
        // A null or empty body is reported as 3003 before any parsing.
        if (TextUtils.isEmpty(json)) {
            callback.onError(new QuaririaException(3003));
            return;
        }

        try {
            Type listType = new SignCertTypeToken(this).getType();
            List<CertItemBean> list = new GsonBuilder().create()
                    .fromJson(json, listType);

            // A JSON null body gives a null list, which skips the slot updates but is still passed
            // to CertSaver.
            if (list != null) {
                for (CertItemBean certItemBean : list) {
                    if (certItemBean.getCertType() == 6 && certItemBean.isValidNo()) {
                        LogUtils.d("PKICertDownloader", "62 operation, update key slot NO:"
                                           + certItemBean.getKeySlotNO());
                        // For example, vehicle "V1" with user "U9" gives the key "V1U9", and slot
                        // number 3 is stored as "3". A later type-6 entry with a valid number
                        // overwrites it.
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
            LogUtils.e("PKICertDownloader", "签发车端和手机端证书错误：" + e.toString());
            e.printStackTrace();
            // Exceptions from parsing, from reading the user id or from a synchronous save are
            // logged and reported as 3003. Unlike RootOemCertListener, this listener does not keep
            // the exception message.
            callback.onError(new QuaririaException(3003));
        }
    }
}
