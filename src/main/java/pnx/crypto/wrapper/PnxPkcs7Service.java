/*
 * verify parses the SignedData, takes its first signer and the certificate matching that signer's
 * id, and checks the signature with Bouncy Castle. Only a passing check fills plainData and
 * certEntry for the getters. Before the first success both getters return null, and a failed check
 * keeps the earlier results. setSignType must come before verify, because it decides how p7 is
 * parsed.
 */
package pnx.crypto.wrapper;

import app.context.RequestContext;
import app.pnx.support.PnxSupportBase;
import app.provider.ProviderContract;
import cert.model.CertEntry;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.util.encoders.Hex;

/**
 * PKCS#7 signatures of the PNX crypto API: checks a SignedData, attached or detached ("DETACH"),
 * against the certificate it carries, and then gives the signed data and the signer's
 * certificate.
 */
public class PnxPkcs7Service extends PnxSupportBase<RequestContext> {
    private ProviderContract handler;
    /**
     * Any value other than "DETACH" is parsed as attached, so the content is read from the
     * SignedData itself.
     */
    private String signType = "ATTACH";
    private String digestAlg;
    private String encryptAlg;
    private byte[] plainData;
    private CertEntry certEntry;

    public PnxPkcs7Service() {
        super(new RequestContext());
    }

    public PnxPkcs7Service(String digestAlg, String encryptAlg) {
        this();
        this.digestAlg = digestAlg;
        this.encryptAlg = encryptAlg;
    }

    public void setHandler(ProviderContract handler) {
        this.handler = handler;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setDigestAlg(String digestAlg) {
        this.digestAlg = digestAlg;
    }

    /** Checks the first signer of the SignedData p7; plain is the signed data of a detached one. */
    public boolean verify(byte[] plain, byte[] p7) throws Exception {
        // A detached SignedData carries no content, so plain is supplied as the signed content. In
        // attached mode plain is ignored.
        CMSSignedData signed = "DETACH".equals(signType)
                ? new CMSSignedData(new CMSProcessableByteArray(plain), p7) : new CMSSignedData(p7);
        // Only the first signer is checked, and a SignedData with no signers throws
        // NoSuchElementException here.
        SignerInformation signer = signed.getSignerInfos().getSigners().iterator().next();
        // The signer's certificate must be inside the SignedData, and if none matches, next()
        // throws as well.
        X509CertificateHolder cert = (X509CertificateHolder) signed.getCertificates().getMatches(signer.getSID()).iterator().next();
        if (!signer.verify(new JcaSimpleSignerInfoVerifierBuilder().setProvider("BC").build(cert))) {
            return false;
        }
        plainData = "DETACH".equals(signType) ? plain : (byte[]) signed.getSignedContent().getContent();
        certEntry = new CertEntry();
        certEntry.setSubject(cert.getSubject().toString());
        certEntry.setIssuer(cert.getIssuer().toString());
        certEntry.setSerialNumber(cert.getSerialNumber());
        // For example, serial 255 has toByteArray 00 FF, sign byte included, so the text is
        // "00FF".
        certEntry.setStringSerialNumber(new String(Hex.encode(cert.getSerialNumber().toByteArray())).toUpperCase());
        certEntry.setNotBefore(cert.getNotBefore());
        certEntry.setNotAfter(cert.getNotAfter());
        return true;
    }

    public CertEntry getCertEntry() {
        return certEntry;
    }

    public byte[] getPlainDta() {
        return plainData;
    }

    @Override
    public String getErrorInfo(String errorCode) {
        return "";
    }
}
