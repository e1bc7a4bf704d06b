/*
 * Base result with a public code field and a public message field.
 */
package com.quariria.key.nfc.interanl.wallet.xiaomi.business.walletapi.result;

public class WalletResult {
    /**
     * 结果码
     */
    public int resultCode;

    /**
     * 结果描述
     */
    public String resultMsg;
}
