/*
 * Builds a request whose body is an IdentifierBean holding a pass type identifier and serial
 * number. The body is stored as a plain Object through the inherited setRequestBody.
 */
package com.quariria.key.nfc.interanl.wallet.huawei.business.repository.bean;

import com.quariria.key.nfc.interanl.wallet.huawei.business.repository.bean.base.RequestBody;

public class RequestApplet extends RequestBody {
    public RequestApplet(String passTypeIdentifier,String serialNumber){
        IdentifierBean bean = new IdentifierBean();
        bean.setPassTypeIdentifier(passTypeIdentifier);
        bean.setSerialNumber(serialNumber);

        // Without this call the base class's requestBody stays null and the bean filled above
        // never reaches the request.
        setRequestBody(bean);
    }

    public static class IdentifierBean{
        private String passTypeIdentifier;
        private String serialNumber;

        public String getPassTypeIdentifier() {
            return passTypeIdentifier;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setPassTypeIdentifier(String passTypeIdentifier) {
            this.passTypeIdentifier = passTypeIdentifier;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }
    }
}
