/*
 * Gives callers one entry point for NFC key operations and hands each one to a device-specific
 * NFCKeyService that is chosen once, at construction. The constructor runs the Hardware checks in
 * a fixed order and stores the first match in nfcKeyApi. When no check matches, it stores
 * DefaultNFCKeyApi instead. Most methods pass their arguments and callback straight through, so
 * the chosen implementation decides when and how QuaririaNFCCallback.onResult fires.
 */
package com.quariria.key.nfc;

import com.quariria.key.nfc.callback.QuaririaNFCCallback;
import com.quariria.key.nfc.interanl.NFCKeyService;
import com.quariria.key.nfc.interanl.wallet.d.DefaultNFCKeyApi;
import com.quariria.key.nfc.interanl.wallet.huawei.HuaweiNFCKeyApi;
import com.quariria.key.nfc.interanl.wallet.oppo.OppoNFCKeyApi;
import com.quariria.key.nfc.interanl.wallet.vivo.VivoNFCKeyApi;
import com.quariria.key.nfc.interanl.wallet.xiaomi.XiaomiNFCKeyApi;
import com.quariria.key.nfc.property.NFCKeyProperty;
import com.quariria.key.util.Hardware;

public class QuaririaNFCKeyApi {
    /**
     * Assigned exactly once, by whichever constructor branch runs; every branch assigns it, as the
     * final modifier requires.
     */
    private final NFCKeyService nfcKeyApi;

    /**
     * Order matters: if more than one Hardware check could be true, the earlier branch wins. The
     * NFCKeyProperty is handed unchanged to whichever implementation is built.
     */
    public QuaririaNFCKeyApi(NFCKeyProperty passDataBean) {
        if (Hardware.isHuaWei()) {
            nfcKeyApi = new HuaweiNFCKeyApi(passDataBean);
        } else if (Hardware.isXiaoMi()) {
            nfcKeyApi = new XiaomiNFCKeyApi(passDataBean);
        } else if (Hardware.isVivo()) {
            nfcKeyApi = new VivoNFCKeyApi(passDataBean);
        } else if (Hardware.isOppo()) {
            nfcKeyApi = new OppoNFCKeyApi(passDataBean);
        } else {
            nfcKeyApi = new DefaultNFCKeyApi(passDataBean);
        }
    }

    public void canAddNFCKey(QuaririaNFCCallback callback) {
        nfcKeyApi.canAddNFCKey(callback);
    }

    /**
     * mobileNo is passed on without any check here, so null or empty values reach the service as
     * given.
     */
    public void canAddSimNFCKey(String mobileNo, QuaririaNFCCallback callback) {
        nfcKeyApi.canAddSimNFCKey(mobileNo, callback);
    }

    public void applyPhysicalCard(QuaririaNFCCallback callback) {
    }

    public void canApplyPhysicalCard(QuaririaNFCCallback callback) {
    }

    public void cancelReportLossPhysicalKey(String cardNo, QuaririaNFCCallback callback) {
        nfcKeyApi.cancelReportLossPhysicalKey(cardNo, callback);
    }

    public void deleteNFCKey(QuaririaNFCCallback callback) {
        nfcKeyApi.deleteNFCKey(callback);
    }

    public void deleteSimNFCKey(String mobileNo, QuaririaNFCCallback callback) {
        nfcKeyApi.deleteSimNFCKey(mobileNo, callback);
    }

    public void enableNFCKey(QuaririaNFCCallback callback) {
        nfcKeyApi.enableNFCKey(callback);
    }

    public void enableSimNFCKey(String mobileNo, QuaririaNFCCallback callback) {
        nfcKeyApi.enableSimNFCKey(mobileNo, callback);
    }

    public void queryNFCKeyInfo(QuaririaNFCCallback callback) {
        nfcKeyApi.queryNFCKeyInfo(callback);
    }

    public void queryPhysicalNFCKeyList(QuaririaNFCCallback callback) {
        nfcKeyApi.queryPhysicalNFCKeyList(callback);
    }

    public void reportLossPhysicalKey(String cardNo, QuaririaNFCCallback callback) {
        nfcKeyApi.reportLossPhysicalKey(cardNo, callback);
    }
}
