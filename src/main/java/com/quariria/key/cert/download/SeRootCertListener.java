/*
 * Handles the response to the SE-ROOT CSR request sent by PkiCertDownloader.ensureSeRootCert. The
 * body is parsed as a single CertItemBean object rather than a list. That object is wrapped in a
 * one-element list and handed to CertSaver, which completes the callback. A network failure, an
 * empty body or an exception becomes an error.
 */
package com.quariria.key.cert.download;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.components.dependence.okhttp.exception.OkHttpException;
import com.quariria.key.components.dependence.okhttp.listener.DisposeDataListener;
import com.quariria.key.components.implementation.http.bean.CertItemBean;
import com.quariria.key.components.implementation.http.response.SimpleResponse;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.exception.QuaririaException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

final class SeRootCertListener implements DisposeDataListener {
    private QuaririaCallback callback;
    private String vehicleId;
    private PkiCertDownloader downloader;

    public SeRootCertListener(PkiCertDownloader downloader, QuaririaCallback callback,
                              String vehicleId) {
        this.downloader = downloader;
        this.callback = callback;
        this.vehicleId = vehicleId;
    }

    @Override
    public void onFailure(OkHttpException okHttpException) {
        // The stack trace is printed, then the HTTP code and text are passed on as the error.
        okHttpException.printStackTrace();

        callback.onError(new QuaririaException(okHttpException.getErrorCode(),
                                             okHttpException.toString()));
    }

    @Override
    public void onSuccess(Object result) {
        String json = ((SimpleResponse) result).getClearJson();

        LogUtils.v("PKICertDownloader", "SE-ROOT证书初始化下载结果：" + json);
        if (TextUtils.isEmpty(json)) {
            callback.onError(new QuaririaException(3003));
            return;
        }
        try {
            // The body must be a single JSON object. A JSON array makes Gson throw, and the catch
            // reports that as 3003.
            Type listType = new SeRootCertTypeToken(this).getType();
            CertItemBean certItemBean = new GsonBuilder().create()
                    .fromJson(json, listType);

            List<CertItemBean> list = new ArrayList<>();
            // A JSON null body gives a null item, which is still added, so CertSaver then receives
            // a list holding one null entry.
            list.add(certItemBean);

            new CertSaver().saveCerts(vehicleId, list, callback);

        } catch (Exception e) {
            e.printStackTrace();
            // The exception message is kept alongside code 3003.
            callback.onError(new QuaririaException(3003,
                                                 e.getMessage()));
        }
    }
}
