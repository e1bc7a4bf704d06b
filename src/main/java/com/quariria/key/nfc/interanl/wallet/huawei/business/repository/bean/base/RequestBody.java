/*
 * Holds one untyped request body that is write-only here: there is a setter but no getter.
 */
package com.quariria.key.nfc.interanl.wallet.huawei.business.repository.bean.base;

public  class RequestBody {
    private Object requestBody;

    public void setRequestBody(Object requestBody) {
        this.requestBody = requestBody;
    }
}
