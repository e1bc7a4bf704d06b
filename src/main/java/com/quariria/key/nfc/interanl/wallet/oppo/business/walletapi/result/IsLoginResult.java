/*
 * Wraps a boxed Boolean, so result can be null as well as true or false.
 */
package com.quariria.key.nfc.interanl.wallet.oppo.business.walletapi.result;

public class IsLoginResult {
    public Boolean result;

    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }
}
