/*
 * Mutable holder for response data: a byte payload and signature, a Mechanism status, ASN.1
 * certificates, CertRecord and SignatureData arrays, and a start and end time. Every field starts
 * null and is filled and read only through the plain accessors below.
 */
package app.cert.model;

import org.bouncycastle.asn1.ASN1Primitive;
import crypto.api.Mechanism;

import java.util.Date;

public class ResponseData {

    private byte[] payload;
    /**
     * Certificates are kept as BouncyCastle ASN1Primitive objects, not parsed certificate types.
     */
    private ASN1Primitive[] certs;
    private CertRecord[] items;
    private SignatureData[] records;
    private Mechanism status;
    private byte[] signature;
    /**
     * Start and end times are stored as given; nothing here checks their order or that both are
     * set.
     */
    private Date startTime;
    private Date endTime;

    public ASN1Primitive[] getCerts() {
        return this.certs;
    }

    public CertRecord[] getItems() {
        return this.items;
    }

    public byte[] getPayload() {
        return this.payload;
    }

    public Date getStartTime() {
        return this.startTime;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public byte[] getSignature() {
        return this.signature;
    }

    public Mechanism getStatus() {
        return this.status;
    }

    public Date getEndTime() {
        return this.endTime;
    }

    public SignatureData[] getRecords() {
        return this.records;
    }

    public void setCerts(ASN1Primitive[] certs) {
        this.certs = certs;
    }

    public void setItems(CertRecord[] items) {
        this.items = items;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public void setSignature(byte[] signature) {
        this.signature = signature;
    }

    public void setStatus(Mechanism status) {
        this.status = status;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setRecords(SignatureData[] records) {
        this.records = records;
    }
}
