/*
 * Handles the response to the request for certificate types 1, 2 and 3. A network failure, an
 * empty body, a null list or an exception is reported as an error. Otherwise the first type-1
 * entry is swapped into index 0, and the list is saved by CertSaver, which completes the callback.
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
import java.util.Collections;
import java.util.List;

final class RootOemCertListener implements DisposeDataListener {
    private QuaririaCallback callback;
    private String vehicleId;
    private PkiCertDownloader downloader;

    public RootOemCertListener(PkiCertDownloader downloader, QuaririaCallback callback,
                               String vehicleId) {
        this.downloader = downloader;
        this.callback = callback;
        this.vehicleId = vehicleId;
    }

    @Override
    public void onFailure(OkHttpException okHttpException) {
        // The failure is logged, then its code and text are passed on as the error.
        LogUtils.e("PKICertDownloader", okHttpException.toString());
        callback.onError(new QuaririaException(okHttpException.getErrorCode(),
                                             okHttpException.toString()));
    }

    @Override
    public void onSuccess(Object result) {
        String json = ((SimpleResponse) result).getClearJson();

        LogUtils.v("PKICertDownloader", "VEHICLE-OEM、ROOT 证书初始化下载结果：" + json);
        // A null or empty body is reported as 3003 before any parsing.
        if (TextUtils.isEmpty(json)) {
            callback.onError(new QuaririaException(3003));
            return;
        }
        try {
            Type listType = new RootOemCertTypeToken(this).getType();
            List<CertItemBean> certs = new GsonBuilder().create()
                    .fromJson(json, listType);

            // A JSON null body yields a null list, which is reported as 3003 instead of being
            // saved.
            if (certs == null) {
                callback.onError(new QuaririaException(3003));
                return;
            }

            // 把证书类型为1的证书移到首位
            int root = 0;
            // The loop stops at the first type-1 entry. When none is found, root stays 0 and the
            // order is unchanged. For example, types [2, 3, 1] give root = 2, and after the swap
            // the order is [1, 3, 2].
            for (int i = 0; i < certs.size(); i++) {
                if (certs.get(i).getCertType() == 1) {
                    root = i;
                    break;
                }
            }
            if (root < certs.size() && root != 0) {
                // The swap exchanges the two positions, so the entry that was first takes the
                // type-1 entry's old place, not index 1.
                Collections.swap(certs, root, 0);
            }

            new CertSaver().saveCerts(vehicleId, certs, callback);

        } catch (Exception e) {
            e.printStackTrace();
            // Parsing failures and exceptions thrown synchronously while saving are reported as
            // 3003 with the exception message.
            callback.onError(new QuaririaException(3003,
                                                 e.getMessage()));
        }
    }
}
