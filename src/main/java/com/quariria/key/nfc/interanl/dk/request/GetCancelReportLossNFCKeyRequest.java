/*
 * Request with operation code "89" carrying only a card number, which is encrypted into the
 * parameters at construction.
 */
package com.quariria.key.nfc.interanl.dk.request;

import com.quariria.key.components.implementation.http.request.BaseRequest;

public class GetCancelReportLossNFCKeyRequest extends BaseRequest {

    public GetCancelReportLossNFCKeyRequest(String cardNo) {
        setParameters(encryptParameter(new Param(cardNo)));
    }

    /**
     * Delegates unchanged to the superclass.
     */
    @Override
    public String encryptParameter(Object param) {
        return super.encryptParameter(param);
    }

    @Override
    public String initOperation() {
        return "89";
    }

    public static class Param {
        public String cardNo;

        public Param(String cardNo) {
            this.cardNo = cardNo;
        }
    }
}
