/*
 * Mutable holder for request data: a Mechanism status, a byte payload, a name, and arrays of
 * CertRecord and SignatureData, each read and written through plain accessors.
 */
package app.cert.model;

import crypto.api.Mechanism;

public class RequestData {

    private Mechanism status;
    private byte[] payload;
    private String name;
    private CertRecord[] items;
    private SignatureData[] records;

    /**
     * Returns the stored array itself, so a caller's changes to its elements show in this object.
     */
    public CertRecord[] getItems() {
        return this.items;
    }

    public String getName() {
        return this.name;
    }

    public byte[] getPayload() {
        return this.payload;
    }

    public Mechanism getStatus() {
        return this.status;
    }

    public SignatureData[] getRecords() {
        return this.records;
    }

    /**
     * Leaves every field null until the matching setter is called.
     */
    public RequestData() {

    }

    public void setItems(CertRecord[] items) {
        this.items = items;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public void setStatus(Mechanism status) {
        this.status = status;
    }

    public void setRecords(SignatureData[] records) {
        this.records = records;
    }
}
