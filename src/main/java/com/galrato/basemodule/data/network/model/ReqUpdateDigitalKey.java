/*
 * Pairs a String id with an int keyStatus, both set by the constructor and replaceable later.
 */
package com.galrato.basemodule.data.network.model;

public class ReqUpdateDigitalKey {

    private String id;
    /**
     * keyStatus is a primitive int, so it cannot be null, while id can.
     */
    private int keyStatus;

    public ReqUpdateDigitalKey(String id, int keyStatus) {
        this.id = id;
        this.keyStatus = keyStatus;
    }

    public String getId() {
        return id;
    }

    public int getKeyStatus() {
        return keyStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKeyStatus(int keyStatus) {
        this.keyStatus = keyStatus;
    }

}
