/*
 * Wallet result that adds a device info payload. The inherited resultCode and resultMsg describe
 * the outcome, and data holds the CPLC, SEID and user ID; data is null until it is set.
 */
package com.quariria.key.nfc.interanl.wallet.xiaomi.business.walletapi.result;

public class DeviceInfoResult extends WalletResult{
    private DeviceInfo data;

    public DeviceInfo getData() {
        return data;
    }

    public void setData(DeviceInfo data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without a DeviceInfoResult instance.
     */
    public static class DeviceInfo {
        private String cplc;
        private String seid;
        private String userId;

        public String getCplc() {
            return cplc;
        }

        public String getSeid() {
            return seid;
        }

        public String getUserId() {
            return userId;
        }

        public void setCplc(String cplc) {
            this.cplc = cplc;
        }

        public void setSeid(String seid) {
            this.seid = seid;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

}
