/*
 * Carries the body for two factory methods, makeFetchQlyControlMessage (command 0x22) and
 * makeFetchQlyMediaInfoMessage (command 0x1e), both of which serialize the same fields.
 */
package com.galrato.library.netty.message;

public class QlyMessage {
    /**
     * Gson writes a byte array as a JSON array of numbers, one element per byte, so 3 bytes of
     * content become something like [1,2,3]; a null array is left out.
     */
    private byte[] content;
    private int customerId;
    private String token;
    private String vin;

    private int eye;
    private int eyeSj;

    public byte[] getContent() {
        return content;
    }

    public int getCustomerId() {
        return customerId;
    }

    public int getEye() {
        return eye;
    }

    public int getEyeSj() {
        return eyeSj;
    }

    public String getToken() {
        return token;
    }

    public String getVin() {
        return vin;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setEye(int eye) {
        this.eye = eye;
    }

    public void setEyeSj(int eyeSj) {
        this.eyeSj = eyeSj;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
