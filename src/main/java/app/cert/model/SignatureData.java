/*
 * Mutable holder for one signature entry: raw data bytes, a name, a value and a type string, plus
 * two arrays of ASN.1 certificates. It can be built empty and filled by setters, or built with the
 * data and three strings at once.
 */
package app.cert.model;

import org.bouncycastle.asn1.ASN1Primitive;

public class SignatureData {

    /**
     * certs and chainCerts are separate arrays; neither constructor sets them, so both stay null
     * until their setters run.
     */
    private ASN1Primitive[] certs;
    private ASN1Primitive[] chainCerts;
    private byte[] data;
    private String name;
    private String value;
    private String type;

    /**
     * Leaves all six fields null.
     */
    public SignatureData() {

    }

    public ASN1Primitive[] getCerts() {
        return this.certs;
    }

    public String getValue() {
        return this.value;
    }

    public String getName() {
        return this.name;
    }

    public byte[] getData() {
        return this.data;
    }

    public String getType() {
        return this.type;
    }

    public ASN1Primitive[] getChainCerts() {
        return this.chainCerts;
    }

    public void setCerts(ASN1Primitive[] certs) {
        this.certs = certs;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setChainCerts(ASN1Primitive[] chainCerts) {
        this.chainCerts = chainCerts;
    }

    /**
     * Sets the data and the three strings in one call; the two certificate arrays stay null.
     */
    public SignatureData(byte[] data, String name, String value, String type) {
        this.data = data;
        this.name = name;
        this.value = value;
        this.type = type;
    }
}
