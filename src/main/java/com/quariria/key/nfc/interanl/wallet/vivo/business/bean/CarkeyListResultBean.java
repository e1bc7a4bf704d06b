/*
 * Holds a string result code and a Data object whose eseResult is kept as one raw string, not
 * parsed into a structure. Both are null until set.
 */
package com.quariria.key.nfc.interanl.wallet.vivo.business.bean;

public class CarkeyListResultBean {

    private Data data;
    private String resultCode;

    public Data getData() {
        return data;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public static class Data {

        private String eseResult;

        public String getEseResult() {
            return eseResult;
        }

        public void setEseResult(String eseResult) {
            this.eseResult = eseResult;
        }
    }
}
