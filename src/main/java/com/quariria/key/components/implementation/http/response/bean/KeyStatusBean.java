package com.quariria.key.components.implementation.http.response.bean;

/**
 * The server's state of a key: its id, status and whether the local copy must be downloaded again.
 */
public class KeyStatusBean {
    private String keyId;
    private int status;
    private boolean needUpdate;

    public String getKeyId() {
        return keyId == null ? "" : keyId;
    }

    public int getStatus() {
        return status;
    }

    public boolean needUpdate() {
        return needUpdate;
    }
}
