/*
 * Request with operation code "88" carrying a single card number, encrypted at construction;
 * GetCancelReportLossNFCKeyRequest has the same Param shape under "89".
 */
package com.quariria.key.nfc.interanl.dk.request;

import com.quariria.key.components.implementation.http.request.BaseRequest;

public class GetNFCReportLossKeyRequest extends BaseRequest {


    public GetNFCReportLossKeyRequest(String cardNo) {
        setParameters(encryptParameter(new Param(cardNo)));
    }

    /**
     * Pure delegation; it adds nothing to BaseRequest.encryptParameter.
     */
    @Override
    public String encryptParameter(Object param) {
        return super.encryptParameter(param);
    }

    @Override
    public String initOperation() {
        return "88";
    }

    public static class Param {
        public String cardNo;

        public Param(String cardNo) {
            this.cardNo = cardNo;
        }
    }
}
