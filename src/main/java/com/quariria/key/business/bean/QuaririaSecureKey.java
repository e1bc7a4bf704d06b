/*
 * Extends the shared-key data with the key's own id, owner user id and mobile, creation time and a
 * numeric status, all held as plain fields with getters and setters and no checks on their values.
 */
package com.quariria.key.business.bean;

public class QuaririaSecureKey extends QuaririaSharedSecureKey {
    private String keyId;
    private String ownerUserId;
    private String ownerMobile;
    private long createTimestamp;
    private int status;

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getOwnerMobile() {
        return ownerMobile;
    }

    public String getOwnerUserId() {
        return ownerUserId;
    }

    public int getStatus() {
        return status;
    }

    public void setCreateTimestamp(long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public void setOwnerMobile(String ownerMobile) {
        this.ownerMobile = ownerMobile;
    }

    public void setOwnerUserId(String ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Prints only the five fields declared here; inherited values such as vin or the time window
     * are left out, so call the parent's toString for those.
     */
    @Override
    public String toString() {
        return "QuaririaSecureKey{" +
                "keyId='" + keyId + '\'' +
                ", ownerUserId='" + ownerUserId + '\'' +
                ", ownerMobile='" + ownerMobile + '\'' +
                ", createTimestamp=" + createTimestamp +
                ", status=" + status +
                '}';
    }
}
