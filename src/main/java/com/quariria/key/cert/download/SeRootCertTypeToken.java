/*
 * Gson's TypeToken reads the type argument of its subclass, so getType on this subclass yields
 * CertItemBean for SeRootCertListener's single-object parse.
 */
package com.quariria.key.cert.download;

import com.google.gson.reflect.TypeToken;
import com.quariria.key.components.implementation.http.bean.CertItemBean;

final class SeRootCertTypeToken extends TypeToken<CertItemBean> {
    private SeRootCertListener owner;

    public SeRootCertTypeToken(SeRootCertListener owner) {
        this.owner = owner;
    }
}
