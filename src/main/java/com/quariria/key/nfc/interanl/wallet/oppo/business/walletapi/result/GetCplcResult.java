/*
 * Extends BaseWalletResult and nests a Data type holding a single cplc string.
 */
package com.quariria.key.nfc.interanl.wallet.oppo.business.walletapi.result;

public class GetCplcResult extends BaseWalletResult{

    public static class Data {
        public String cplc;
    }
}
