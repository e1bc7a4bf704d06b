/*
 * Verifies PKCS#7 signed data against a caller-supplied certificate using a PkiDevice. A
 * SignedData is first loaded through parse, loadFile or setContentInfo and kept in contentInfo.
 * Every verify method reads that field, so one of the loaders must run first. Each verify path
 * uses only the first SignerInfo, requires its issuer and serial to match the certificate, checks
 * its digest algorithm field, maps its signature algorithm OID to a Mechanism, and asks the device
 * to check the encrypted digest. Embedded content goes through verify(cert) or
 * verifyAndGetContent, while detached content is supplied as bytes or a stream.
 */
package cn.com.talvevo.ida.util.pki.pkcs;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import cn.com.talvevo.ida.util.pki.asn1.AsnInputStream;
import cn.com.talvevo.ida.util.pki.asn1.AsnOctetString;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Parser;
import cn.com.talvevo.ida.util.pki.asn1.ObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PkcsObjectIds;
import cn.com.talvevo.ida.util.pki.asn1.x509.X500Name2;
import cn.com.talvevo.ida.util.pki.cert.CertificateParser2;
import cn.com.talvevo.ida.util.pki.encoders.Base642;

import crypto.api.KeyObject;
import crypto.api.Mechanism;
import crypto.api.PkiDevice;

import pkcs7.ContentInfo;
import pkcs7.IssuerAndSerial;
import pkcs7.SignedData;
import pkcs7.SignerInfo;

import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;

public class Pkcs7Verifier {
    /**
     * Device doing the signature checks, used exactly as passed to the constructor.
     */
    private PkiDevice provider = null;

    /**
     * SignedData from the last successful parse or setContentInfo call; null until one of them
     * runs.
     */
    private SignedData contentInfo = null;

    public Pkcs7Verifier(PkiDevice provider) {
        this.provider = provider;
    }

    public byte[] verifyAndGetContent(CertificateParser2 cert) throws PKIException {
        // Returns the embedded content once the first signer's signature over it checks out.
        // Throws 8175 when there is no embedded content or the check fails.
        ContentInfo ci = contentInfo.getContentInfo();
        byte[] sourceData = null;
        // For DATA and SM2_DATA content types, the signed bytes are the octets inside the OCTET
        // STRING; for any other type, the whole content is DER-encoded.
        if (ci.getContentType().equals(PkcsObjectIds.DATA) || ci.getContentType().equals(PkcsObjectIds.SM2_DATA)) {
            if (ci.getContent() != null) {
                sourceData = ((AsnOctetString) ci.getContent()).getOctets();
            } else {
                throw new PKIException("8175", "parsing PKCS7 signature packet failed parsing PKCS7 signature packet failed", new Exception("no sourceData to be verify."));
            }
        } else {
            if (ci.getContent() == null) {
                throw new PKIException("8175", "parsing PKCS7 signature packet failed parsing PKCS7 signature packet failed", new Exception("no sourceData to be verify."));
            }
            sourceData = PkiUtil.encodeDer(ci.getContent().toASN1Primitive());
        }
        // Only signer 0 is checked, and any other SignerInfos in the set are not looked at.
        if (!verifyBytes(sourceData, SignerInfo.getInstance(contentInfo.getSignerInfos().getObjectAt(0)), cert)) {
            throw new PKIException("8175", "parsing PKCS7 signature packet failed Verification PKCS7 signature failed");
        }
        return sourceData;
    }

    public void setContentInfo(SignedData contentInfo) throws PKIException {
        this.contentInfo = contentInfo;
    }

    public void parse(InputStream inS) throws PKIException {
        AsnInputStream ain = new AsnInputStream(inS);
        SignedData signedData;
        try {
            // Reads one ASN.1 object, treats it as a ContentInfo and takes its content as
            // SignedData. Failures of any kind, Errors included, become PKIException 8175.
            signedData = SignedData.getInstance(ContentInfo.getInstance((Asn1Parser) ain.readObject()).getContent());
            // The caller's stream is closed here after a successful read.
            inS.close();
            ain.close();
        } catch (Exception ex) {
            throw new PKIException("8175", "parsing PKCS7 signature packet failed", ex);
        } catch (Throwable throwable) {
            throw new PKIException("8175", "parsing PKCS7 signature packet failed", new Exception(throwable));
        }
        // contentInfo is replaced only when parsing succeeded.
        contentInfo = signedData;
    }

    public void loadFile(String filename) throws PKIException {
        byte[] data = null;
        try {
            // The buffer size comes from available(), and the file is read with a single read call
            // before the bytes are parsed.
            FileInputStream fin = new FileInputStream(filename);
            data = new byte[fin.available()];
            fin.read(data);
            fin.close();
        } catch (Exception ex) {
            throw new PKIException("8175", "parsing PKCS7 signature packet failed", ex);
        }
        parse(data);
    }

    public void parse(byte[] signeddata) throws PKIException {
        byte[] data64 = null;
        byte[] derData = signeddata;
        // Base64 input is cleaned and decoded first; other input is passed on as DER.
        if (PkiUtil.isBase64Encoded(derData)) {
            data64 = PkiUtil.cleanBase64(derData);
            derData = Base642.decode(data64);
        }
        parse(new java.io.ByteArrayInputStream(derData));
    }

    public boolean verify(CertificateParser2 cert) throws PKIException {
        ContentInfo ci = contentInfo.getContentInfo();
        byte[] sourceData = null;
        if (ci.getContentType().equals(PkcsObjectIds.DATA) || ci.getContentType().equals(PkcsObjectIds.SM2_DATA)) {
            if (ci.getContent() != null) {
                sourceData = ((AsnOctetString) ci.getContent()).getOctets();
            } else {
                throw new PKIException("8175", "parsing PKCS7 signature packet failed parsing PKCS7 signature packet failed", new Exception("no sourceData to be verify."));
            }
        } else {
            if (ci.getContent() == null) {
                throw new PKIException("8175", "parsing PKCS7 signature packet failed parsing PKCS7 signature packet failed", new Exception("no sourceData to be verify."));
            }
            sourceData = PkiUtil.encodeDer(ci.getContent().toASN1Primitive());
        }
        // Selects content the same way as verifyAndGetContent but returns the outcome as a
        // boolean; missing embedded content still throws.
        return verifyBytes(sourceData, SignerInfo.getInstance(contentInfo.getSignerInfos().getObjectAt(0)), cert);
    }

    public boolean verify(InputStream content, CertificateParser2 cert) throws PKIException {
        ContentInfo ci = contentInfo.getContentInfo();
        // For detached content given as a stream: the bytes read from content are checked against
        // the first signer through verifyStream.
        return verifyStream(content, SignerInfo.getInstance(contentInfo.getSignerInfos().getObjectAt(0)), cert);
    }

    public boolean verify(byte[] content, CertificateParser2 cert) throws PKIException {
        ContentInfo ci = contentInfo.getContentInfo();
        // For detached content given as bytes, which are passed straight to verifyBytes.
        return verifyBytes(content, SignerInfo.getInstance(contentInfo.getSignerInfos().getObjectAt(0)), cert);
    }

    public boolean verifyStream(InputStream content, SignerInfo signerInfo, CertificateParser2 cert) {
        // Returns true only when the device accepts the signature. A mismatched signer, an
        // unlisted algorithm or any exception gives false instead of throwing.
        boolean verified = false;
        try {
            String certIssuerDN = cert.getIssuer();
            BigInteger certSerialNumber = cert.getSerialNumber();
            // The certificate's issuer DN string is parsed back into an X500Name2 and paired with
            // its serial so it can be compared with the signer's IssuerAndSerial.
            IssuerAndSerial iSn = new IssuerAndSerial(new X500Name2(certIssuerDN), certSerialNumber);
            IssuerAndSerial iSn2 = signerInfo.getIssuerAndSerialNumber();
            boolean issuerAndSerialNumber = iSn.equals(iSn2);
            if (!issuerAndSerialNumber) {
                return false;
            }
            ObjectIdentifier devOIO = signerInfo.getDigestAlgorithm().getAlgorithm();
            // The digest algorithm field is accepted only when it equals RSA_ALGORITHM or
            // SM2_ALGORITHM.
            if (!devOIO.equals(PkcsObjectIds.RSA_ALGORITHM) && !devOIO.equals(PkcsObjectIds.SM2_ALGORITHM)) {
                return false;
            }
            ObjectIdentifier oi = signerInfo.getDigestEncryptionAlgorithm().getAlgorithm();
            Mechanism mech = null;
            // The signature algorithm OID picks the Mechanism name; SHA256_RSA, for example,
            // becomes SHA256withRSAEncryption. Three SM2 OIDs all map to SM3withSM2Encryption, and
            // any unlisted OID returns false.
            if (oi.equals(PkcsObjectIds.MD2_RSA)) {
                mech = new Mechanism("MD2withRSAEncryption");
            } else if (oi.equals(PkcsObjectIds.MD5_RSA)) {
                mech = new Mechanism("MD5withRSAEncryption");
            } else if (oi.equals(PkcsObjectIds.SHA1_RSA)) {
                mech = new Mechanism("SHA1withRSAEncryption");
            } else if (oi.equals(PkcsObjectIds.SM2_ALGORITHM) || oi.equals(PkcsObjectIds.SM2_WITH_SM3) || oi.equals(PkcsObjectIds.SM2_SM3_SIGNATURE)) {
                mech = new Mechanism("SM3withSM2Encryption");
            } else if (oi.equals(PkcsObjectIds.SHA224_RSA)) {
                mech = new Mechanism("SHA224withRSAEncryption");
            } else if (oi.equals(PkcsObjectIds.SHA256_RSA)) {
                mech = new Mechanism("SHA256withRSAEncryption");
            } else if (oi.equals(PkcsObjectIds.SHA384_RSA)) {
                mech = new Mechanism("SHA384withRSAEncryption");
            } else if (oi.equals(PkcsObjectIds.SHA512_RSA)) {
                mech = new Mechanism("SHA512withRSAEncryption");
            } else {
                return false;
            }
            final byte[] signedAttributeEncoded = signerInfo.getEncryptedDigest().getOctets();
            KeyObject publicKey = cert.getPublicKey();
            // This stream path calls verifyStreamMac, where verifyBytes calls verifyDetached; both
            // pass the encrypted digest octets as the signature.
            verified = provider.verifyStreamMac(mech, publicKey, content, signedAttributeEncoded);
            return verified;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Applies the same signer matching and algorithm mapping as verifyStream to content held in
     * memory.
     */
    public boolean verifyBytes(byte[] content, SignerInfo signerInfo, CertificateParser2 cert) {
        boolean verified = false;
        try {
            String certIssuerDN = cert.getIssuer();
            BigInteger certSerialNumber = cert.getSerialNumber();
            IssuerAndSerial iSn = new IssuerAndSerial(new X500Name2(certIssuerDN), certSerialNumber);
            IssuerAndSerial iSn2 = signerInfo.getIssuerAndSerialNumber();
            boolean issuerAndSerialNumber = iSn.equals(iSn2);
            if (!issuerAndSerialNumber) {
                return false;
            }
            ObjectIdentifier devOIO;
            devOIO = signerInfo.getDigestAlgorithm().getAlgorithm();
            if (!devOIO.equals(PkcsObjectIds.RSA_ALGORITHM) && !devOIO.equals(PkcsObjectIds.SM2_ALGORITHM)) {
                return false;
            }
            devOIO = signerInfo.getDigestAlgorithm().getAlgorithm();
            ObjectIdentifier oi = signerInfo.getDigestEncryptionAlgorithm().getAlgorithm();
            Mechanism mech = null;
            if (oi.equals(PkcsObjectIds.MD2_RSA)) {
                mech = new Mechanism("MD2withRSAEncryption");
            } else if (oi.equals(PkcsObjectIds.MD5_RSA)) {
                mech = new Mechanism("MD5withRSAEncryption");
            } else if (oi.equals(PkcsObjectIds.SHA1_RSA)) {
                mech = new Mechanism("SHA1withRSAEncryption");
            } else if (oi.equals(PkcsObjectIds.SM2_ALGORITHM) || oi.equals(PkcsObjectIds.SM2_WITH_SM3) || oi.equals(PkcsObjectIds.SM2_SM3_SIGNATURE)) {
                mech = new Mechanism("SM3withSM2Encryption");
            } else if (oi.equals(PkcsObjectIds.SHA224_RSA)) {
                mech = new Mechanism("SHA224withRSAEncryption");
            } else if (oi.equals(PkcsObjectIds.SHA256_RSA)) {
                mech = new Mechanism("SHA256withRSAEncryption");
            } else if (oi.equals(PkcsObjectIds.SHA384_RSA)) {
                mech = new Mechanism("SHA384withRSAEncryption");
            } else if (oi.equals(PkcsObjectIds.SHA512_RSA)) {
                mech = new Mechanism("SHA512withRSAEncryption");
            } else {
                return false;
            }
            final byte[] signedAttributeEncoded = signerInfo.getEncryptedDigest().getOctets();
            KeyObject publicKey = cert.getPublicKey();
            // The content bytes are passed as the signed data, with the encrypted digest octets as
            // the signature; any exception on the way yields false.
            verified = provider.verifyDetached(mech, publicKey, content, signedAttributeEncoded);
            return verified;
        } catch (Exception ex) {
            return false;
        }
    }
}
