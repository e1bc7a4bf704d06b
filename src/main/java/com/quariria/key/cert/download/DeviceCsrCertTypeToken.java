/*
 * Gson's TypeToken reads the type argument of its subclass, so getType on this subclass yields
 * List<CertItemBean> for DeviceCsrCertListener's parse, despite erasure.
 */
package com.quariria.key.cert.download;

import com.google.gson.reflect.TypeToken;
import com.quariria.key.components.implementation.http.bean.CertItemBean;

import java.util.List;

final class DeviceCsrCertTypeToken extends TypeToken<List<CertItemBean>> {
    private DeviceCsrCertListener owner;

    public DeviceCsrCertTypeToken(DeviceCsrCertListener owner) {
        this.owner = owner;
    }
}
