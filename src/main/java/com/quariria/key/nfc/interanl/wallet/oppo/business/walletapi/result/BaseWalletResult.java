package com.quariria.key.nfc.interanl.wallet.oppo.business.walletapi.result;

/**
 * Base for the OPPO wallet's results.
 */
public class BaseWalletResult {
}
