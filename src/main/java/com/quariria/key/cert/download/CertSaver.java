package com.quariria.key.cert.download;

import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.cert.model.CertItem;
import com.quariria.key.components.implementation.http.bean.CertItemBean;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.exception.QuaririaException;
import com.quariria.security.CertTypes.CertType;
import com.quariria.security.SecurityEngine.SecurityResult;

import java.util.List;

/**
 * Saves downloaded certificates into the security engine in the order given (ROOT first, so the
 * certificates verified against it find it) and answers the callback once: success when every
 * certificate is stored, 3003 for a missing list or entry or an unknown type, else 9999 with the
 * engine's message for the first certificate it refuses.
 */
public final class CertSaver {

    public final void saveCerts(String vehicleId, List<CertItemBean> certs, QuaririaCallback callback) {
        if (certs == null || certs.isEmpty()) {
            callback.onError(new QuaririaException(3003));
            return;
        }
        for (CertItemBean bean : certs) {
            CertType type = bean == null ? CertType.Unknow : CertStore2.typeOf(bean.getCertType());
            if (type == CertType.Unknow) {
                callback.onError(new QuaririaException(3003));
                return;
            }
            CertItem item = CertItem.of(bean);
            SecurityResult result = CertStore2.store(vehicleId, type, item.getContent());
            if (result == null || result.code != 0) {
                String message = result == null ? "" : result.message;
                LogUtils.e("PKICertDownloader", "save cert type " + item.getType() + " failed: " + message);
                callback.onError(new QuaririaException(9999, "save cert failed " + message));
                return;
            }
        }
        LogUtils.d("PKICertDownloader", "saved " + certs.size() + " certs for " + vehicleId);
        callback.onSuccess();
    }
}
