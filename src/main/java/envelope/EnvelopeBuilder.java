/*
 * Assembles envelope data from a private key on a PKI device. Each entry point turns myPrivateKey
 * into a byte payload, resolves a key for the cipher (the given senderCipherKey, or one the device
 * returns for the cipher mechanism's base algorithm), fills a single PkiBundle with signing key,
 * mechanisms and certificates, and hands payload and bundle to an f_2 handler built on the same
 * device. buildEnvelope and encodeEnvelopeBytes share every step up to the final handler call, and
 * encodeEnvelope encodes buildEnvelope's result with d_2.E.
 */
package envelope;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.d_2;
import cn.com.talvevo.ida.util.pki.cert.e_2;
import cn.com.talvevo.ida.util.pki.pkcs.f_2;

import pkcs.EnvelopeData;

import crypto.api.KeyObject;
import crypto.api.Mechanism;
import crypto.api.PkiDevice;

import app.cert.model.CertRecord;
import app.cert.model.PkiBundle;

import app.ecutil.EcCodec;

public class EnvelopeBuilder {

    /**
     * Only this variant branches on key type: an SM2_Private key gets the zero-prefixed payload
     * plus the Y0 and padding calls the other methods always make, while any other key type is
     * sent as its raw getKeyData bytes with neither call made. It also accepts DESede and AES
     * besides SM4 and SCB2, and puts senderSignCert alone in the bundle's last certificate
     * argument after an empty first list.
     */
    public static EnvelopeData buildSm2Envelope(KeyObject senderSignKey,
                                                Mechanism senderMech,
                                                KeyObject senderCipherKey,
                                                Mechanism cipherMech,
                                                Mechanism keyGenMech,
                                                e_2 senderSignCert,
                                                CertRecord senderCipherCertRecord,
                                                KeyObject myPrivateKey,
                                                PkiDevice pkiDevice) throws PKIException {
        f_2 pkcs7Handler = new f_2(pkiDevice);

        byte[] paddedPrivateKey;
        int totalLen = 32;

        // A null myPrivateKey fails here with NullPointerException; a null key type falls to the
        // raw-bytes branch.
        if ("SM2_Private".equals(myPrivateKey.getKeyType())) {
            java.math.BigInteger s;
            try {
                s = EcCodec.extractSignatureS(myPrivateKey);
            } catch (Exception e) {
                throw new PKIException("8190", e.getMessage());
            }
            // toBytes32 may return null, which becomes a PKIException instead of a failure inside
            // arraycopy.
            byte[] data = EcCodec.toBytes32(s);
            if (data == null) {
                throw new PKIException("8190data convert error");
            }
            // 32 zero bytes followed by the key bytes
            paddedPrivateKey = new byte[totalLen + data.length];
            for (int i = 0; i < totalLen; i++) {
                paddedPrivateKey[i] = 0;
            }
            System.arraycopy(data, 0, paddedPrivateKey, totalLen, data.length);
            pkcs7Handler.Y0(true);
            // Called on the caller's own Mechanism object, so any change it makes is still visible
            // to the caller after return.
            cipherMech.setPadding(false);
        } else {
            paddedPrivateKey = myPrivateKey.getKeyData();
        }

        KeyObject sysKey = senderCipherKey;
        if (sysKey == null) {
            // A null mechanism type throws NullPointerException at the first equals. ECB and CBC
            // forms map to one base name, e.g. "AES/CBC/PKCS7Padding" yields Mechanism("AES"); any
            // other type is rejected.
            String mechType = cipherMech.getMechanismType();
            Mechanism mech;
            if (mechType.equals("SM4_ECB") || mechType.equals("SM4_CBC")) {
                mech = new Mechanism("SM4");
            } else if (mechType.equals("SCB2_ECB") || mechType.equals("SCB2_CBC")) {
                mech = new Mechanism("SCB2");
            } else if (mechType.equals("DESede/ECB/PKCS7Padding") || mechType.equals("DESede/CBC/PKCS7Padding")) {
                mech = new Mechanism("DESede");
            } else if (mechType.equals("AES/ECB/PKCS7Padding") || mechType.equals("AES/CBC/PKCS7Padding")) {
                mech = new Mechanism("AES");
            } else {
                throw new PKIException("8190invalid sys key mech");
            }
            // The size argument is 16 here, while the SM4/SCB2-only methods pass 128.
            sysKey = pkiDevice.findCertificate(mech, 16);
        }

        e_2[] certificates = new e_2[0];
        e_2[] receiverCertificates = new e_2[]{senderSignCert};
        PkiBundle[] pkiBundles = new PkiBundle[]{new PkiBundle()};
        // Argument order: signing key, sender mechanism, empty certificate list, three nulls, then
        // resolved key, cipher and key-generation mechanisms and the receiver list.
        pkiBundles[0].initWithSignCerts(senderSignKey, senderMech, certificates, null, null, null,
                sysKey, cipherMech, keyGenMech, receiverCertificates);
        CertRecord[] certRecords = new CertRecord[]{senderCipherCertRecord};
        // Only this variant attaches cert records, here just senderCipherCertRecord.
        pkiBundles[0].setCertInfoCopies(certRecords);
        return pkcs7Handler.z0(paddedPrivateKey, pkiBundles);
    }

    /**
     * Unlike buildSm2Envelope, this always derives the zero-prefixed payload whatever the key
     * type, always calls Y0(true) and disables padding, and supports only SM4 and SCB2.
     * receiverSignCert fills the first certificate list and receiverEncryptCert the last.
     */
    public static EnvelopeData buildEnvelope(KeyObject senderSignKey, Mechanism senderMech,
                                             KeyObject senderCipherKey, Mechanism cipherMech,
                                             Mechanism keyGenMech, e_2 receiverEncryptCert,
                                             e_2 receiverSignCert, KeyObject myPrivateKey,
                                             PkiDevice pkiDevice) throws PKIException {
        java.math.BigInteger s;
        try {
            s = EcCodec.extractSignatureS(myPrivateKey);
        } catch (Exception e) {
            throw new PKIException("8190", e.getMessage());
        }
        byte[] data = EcCodec.toBytes32(s);
        if (data == null) {
            throw new PKIException("8190data convert error");
        }
        int totalLen = 32;
        byte[] paddedPrivateKey = new byte[totalLen + data.length];
        for (int i = 0; i < totalLen; i++) {
            paddedPrivateKey[i] = 0;
        }
        System.arraycopy(data, 0, paddedPrivateKey, totalLen, data.length);

        KeyObject sysKey = senderCipherKey;
        if (sysKey == null) {
            String mechType = cipherMech.getMechanismType();
            Mechanism mech;
            if (mechType.equals("SM4_ECB") || mechType.equals("SM4_CBC")) {
                mech = new Mechanism("SM4");
            } else if (mechType.equals("SCB2_ECB") || mechType.equals("SCB2_CBC")) {
                mech = new Mechanism("SCB2");
            } else {
                throw new PKIException("8190invalid sys key mech");
            }
            sysKey = pkiDevice.findCertificate(mech, 128);
        }

        cipherMech.setPadding(false);
        e_2[] certificates = new e_2[]{receiverSignCert};
        e_2[] receiverCertificates = new e_2[]{receiverEncryptCert};
        PkiBundle[] pkiBundles = new PkiBundle[]{new PkiBundle()};
        pkiBundles[0].initWithSignCerts(senderSignKey, senderMech, certificates, null, null, null,
                sysKey, cipherMech, keyGenMech, receiverCertificates);
        // The handler is created only after the bundle is filled, whereas buildSm2Envelope creates
        // it first so its SM2 branch can call Y0 on it.
        f_2 pkcs7Handler = new f_2(pkiDevice);
        pkcs7Handler.Y0(true);
        return pkcs7Handler.z0(paddedPrivateKey, pkiBundles);
    }

    /**
     * Runs buildEnvelope with the same arguments and encodes the resulting EnvelopeData to bytes
     * with d_2.E; exceptions propagate unchanged.
     */
    public static byte[] encodeEnvelope(KeyObject senderSignKey, Mechanism senderMech,
                                        KeyObject senderCipherKey, Mechanism cipherMech,
                                        Mechanism keyGenMech, e_2 receiverEncryptCert,
                                        e_2 receiverSignCert, KeyObject myPrivateKey,
                                        PkiDevice pkiDevice) throws PKIException {
        EnvelopeData envelopeData = buildEnvelope(senderSignKey, senderMech, senderCipherKey, cipherMech,
                keyGenMech, receiverEncryptCert, receiverSignCert, myPrivateKey, pkiDevice);
        return d_2.E(envelopeData);
    }

    /**
     * Repeats every buildEnvelope step but returns the handler's c0 result over the same payload
     * and bundle in place of z0's EnvelopeData.
     */
    public static byte[] encodeEnvelopeBytes(KeyObject senderSignKey, Mechanism senderMech,
                                             KeyObject senderCipherKey, Mechanism cipherMech,
                                             Mechanism keyGenMech, e_2 receiverEncryptCert,
                                             e_2 receiverSignCert, KeyObject myPrivateKey,
                                             PkiDevice pkiDevice) throws PKIException {
        java.math.BigInteger s;
        try {
            s = EcCodec.extractSignatureS(myPrivateKey);
        } catch (Exception e) {
            throw new PKIException("8190", e.getMessage());
        }
        byte[] data = EcCodec.toBytes32(s);
        if (data == null) {
            throw new PKIException("8190data convert error");
        }
        int totalLen = 32;
        byte[] paddedPrivateKey = new byte[totalLen + data.length];
        for (int i = 0; i < totalLen; i++) {
            paddedPrivateKey[i] = 0;
        }
        System.arraycopy(data, 0, paddedPrivateKey, totalLen, data.length);

        KeyObject sysKey = senderCipherKey;
        if (sysKey == null) {
            String mechType = cipherMech.getMechanismType();
            Mechanism mech;
            if (mechType.equals("SM4_ECB") || mechType.equals("SM4_CBC")) {
                mech = new Mechanism("SM4");
            } else if (mechType.equals("SCB2_ECB") || mechType.equals("SCB2_CBC")) {
                mech = new Mechanism("SCB2");
            } else {
                throw new PKIException("8190invalid sys key mech");
            }
            sysKey = pkiDevice.findCertificate(mech, 128);
        }

        cipherMech.setPadding(false);
        e_2[] certificates = new e_2[]{receiverSignCert};
        e_2[] receiverCertificates = new e_2[]{receiverEncryptCert};
        PkiBundle[] pkiBundles = new PkiBundle[]{new PkiBundle()};
        pkiBundles[0].initWithSignCerts(senderSignKey, senderMech, certificates, null, null, null,
                sysKey, cipherMech, keyGenMech, receiverCertificates);
        f_2 pkcs7Handler = new f_2(pkiDevice);
        pkcs7Handler.Y0(true);
        return pkcs7Handler.c0(paddedPrivateKey, pkiBundles);
    }
}
