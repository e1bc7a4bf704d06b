/*
 * Stand-in for the result holder of the vendor's native PKI toolkit (see PKIToolkits): an error
 * code, where 0 is success, and the data of a call.
 */
package cn.com.talvevo.platform.pki;

public class HandleResult {
    public int errorCode;
    public byte[] resultData;
    public byte[] cert;

    void fail(int code) {
        errorCode = code;
        resultData = null;
    }

    public boolean isSuccess() {
        return errorCode == 0;
    }

    public String hexErrorCode() {
        return Integer.toHexString(errorCode);
    }

    public byte[] getResultData() {
        return resultData;
    }

    public byte[] getCert() {
        return cert;
    }
}
