package com.galrato.library.pki;

public interface PkiCallback {
    /**
     * 证书缺失
     */
    void onCertMissing();

    /**
     * 证书已到期
     *
     * @param serialNumber 证书序列号（16进制）
     */
    void onCertRenewed(String serialNumber);

    void onCertImported();
}
