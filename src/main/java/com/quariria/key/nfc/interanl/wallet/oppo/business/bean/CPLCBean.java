/*
 * Pairs a cplc string with an seId string, with fields both public and reachable through getters
 * and setters.
 */
package com.quariria.key.nfc.interanl.wallet.oppo.business.bean;

public class CPLCBean {

    public String cplc;
    public String seId;

    public String getCplc() {
        return cplc;
    }

    public String getSeId() {
        return seId;
    }

    public void setCplc(String cplc) {
        this.cplc = cplc;
    }

    public void setSeId(String seId) {
        this.seId = seId;
    }
}
