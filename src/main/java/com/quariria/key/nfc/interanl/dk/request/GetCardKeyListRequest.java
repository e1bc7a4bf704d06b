/*
 * Builds a paged list request with operation code "87". Its Param holds vin, page number, page
 * size and a paging flag, and is encrypted at construction.
 */
package com.quariria.key.nfc.interanl.dk.request;

import com.quariria.key.components.implementation.http.request.BaseRequest;

public class GetCardKeyListRequest extends BaseRequest {
    public GetCardKeyListRequest(String keyId, int pageNo, int pageSize, boolean pageFlag) {
        setParameters(encryptParameter(new Param(keyId, pageNo, pageSize, pageFlag)));
    }

    @Override
    public String encryptParameter(Object param) {
        return super.encryptParameter(param);
    }

    @Override
    public String initOperation() {
        return "87";
    }

    public static class Param {
        public String vin;
        public int pageNo;
        public int pageSize;
        public boolean pageFlag;

        /**
         * Page values are stored as given, with no range check, so zero or negative numbers reach
         * the request unchanged.
         */
        public Param(String vin, int pageNo, int pageSize, boolean pageFlag) {
            this.vin = vin;
            this.pageNo = pageNo;
            this.pageSize = pageSize;
            this.pageFlag = pageFlag;
        }
    }
}
