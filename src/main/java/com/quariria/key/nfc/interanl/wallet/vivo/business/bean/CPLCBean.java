/*
 * Public-field pair of a wallet version code and a cplc string.
 */
package com.quariria.key.nfc.interanl.wallet.vivo.business.bean;

public class CPLCBean {
    public String walletVersionCode;
    public String cplc;
}
