/*
 * Builds a personalization request whose body is a Data object carrying pass type identifier,
 * serial number and token. The object is handed to the inherited setRequestBody as a plain Object.
 */
package com.quariria.key.nfc.interanl.wallet.huawei.business.repository.bean;

import com.quariria.key.nfc.interanl.wallet.huawei.business.repository.bean.base.RequestBody;

public class RequestPersonalizeBean extends RequestBody {
    /**
     * Arguments are stored as given, with no null or empty checks, so a null token ends up as a
     * null field in Data.
     */
    public RequestPersonalizeBean(String passTypeId, String serialNumber, String token){
        Data data = new Data();
        data.setPassTypeIdentifier(passTypeId);
        data.setSerialNumber(serialNumber);
        data.setToken(token);

        // Without this call the base class's requestBody stays null and the Data object built
        // above is dropped.
        setRequestBody(data);
    }

    public static class Data{
        private String passTypeIdentifier;
        private String serialNumber;
        private String token;

        public String getPassTypeIdentifier() {
            return passTypeIdentifier;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public String getToken() {
            return token;
        }

        public void setPassTypeIdentifier(String passTypeIdentifier) {
            this.passTypeIdentifier = passTypeIdentifier;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
