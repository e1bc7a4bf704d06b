/*
 * Gson's TypeToken reads the type argument of its subclass, so getType on this subclass yields
 * List<CertItemBean> for SignCertListener's parse despite erasure.
 */
package com.quariria.key.cert.download;

import com.google.gson.reflect.TypeToken;
import com.quariria.key.components.implementation.http.bean.CertItemBean;

import java.util.List;

final class SignCertTypeToken extends TypeToken<List<CertItemBean>> {
    private SignCertListener owner;

    public SignCertTypeToken(SignCertListener owner) {
        this.owner = owner;
    }
}
