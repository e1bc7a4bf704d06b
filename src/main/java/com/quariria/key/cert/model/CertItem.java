/*
 * Holds a certificate type and its content bytes, built from a CertItemBean by the static of
 * method.
 */
package com.quariria.key.cert.model;

import androidx.annotation.NonNull;

import com.quariria.key.components.implementation.http.bean.CertItemBean;

public final class CertItem {
    private int type = 0;
    private byte[] content;

    public static CertItem of(@NonNull CertItemBean bean) {
        CertItem item = new CertItem();
        item.type = bean.getCertType();
        // getBytes uses the platform default charset, which is UTF-8 on Android. A null content
        // string throws NullPointerException.
        item.content = bean.getCertContent().getBytes();
        return item;
    }

    public int getType() {
        return type;
    }

    public byte[] getContent() {
        return content;
    }
}
