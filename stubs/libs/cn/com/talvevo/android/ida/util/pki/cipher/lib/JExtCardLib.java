/*
 * Stand-in for the vendor's SD/TF card key library (JExtCardLib, a JNI bridge to a card reader; not
 * served): this host has no card, so opening it fails and every card operation reports that no
 * card is present.
 */
package cn.com.talvevo.android.ida.util.pki.cipher.lib;

import app.cert.model.CryptoResult;
import app.safe.SafeModelVo;
import cert.CertEntry;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiContext;
import crypto.api.CipherPair;
import crypto.api.CryptoContext;
import crypto.api.KeyObject;
import crypto.api.Mechanism;
import crypto.api.PkiDevice;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Every method except Finalize throws a new PKIException with code "8100", built by noCard, so a
 * caller gets this error on its first call, which is normally Initialize, and no later call gets
 * further. Finalize has an empty body and returns without error. No state is kept between calls.
 */
public class JExtCardLib implements PkiDevice {

    private static PKIException noCard() {
        return new PKIException("8100", "no SD/TF card key on this host");
    }

    /** Opens the card of the given configuration (called by CryptoDeviceManager by name). */
    public void Initialize(String config) throws PKIException {
        throw noCard();
    }

    public void Finalize() {
    }

    public int importKeyPair(SafeModelVo keyPair) throws PKIException {
        throw noCard();
    }

    public List<byte[]> listKeyIds() throws PKIException {
        throw noCard();
    }

    public List<CertEntry> listCerts() throws PKIException {
        throw noCard();
    }

    public CertEntry findCert(byte[] ckid) throws PKIException {
        throw noCard();
    }

    public String getCardSerial() throws PKIException {
        throw noCard();
    }

    public boolean importCert(byte[] label, byte[] cert, byte[] ckid) throws PKIException {
        throw noCard();
    }

    public boolean importPublicKey(byte[] ckid, byte[] label, KeyObject key) throws PKIException {
        throw noCard();
    }

    public boolean importPrivateKey(byte[] ckid, byte[] label, KeyObject key) throws PKIException {
        throw noCard();
    }

    public boolean destroyCert(byte[] label, byte[] ckid) throws PKIException {
        throw noCard();
    }

    public boolean destroyKeyPair(Mechanism mechanism) throws PKIException {
        throw noCard();
    }

    public boolean changePin(byte[] oldPin, byte[] newPin) throws PKIException {
        throw noCard();
    }

    public boolean checkPin(byte[] oldPin, byte[] newPin) throws PKIException {
        throw noCard();
    }

    public boolean verifyPin(byte[] pin) throws PKIException {
        throw noCard();
    }

    public CryptoContext generateKeyPair2(Mechanism mechanism) throws PKIException {
        throw noCard();
    }

    public CryptoContext findKeyPair2(Mechanism mechanism, KeyObject keyLabel) throws PKIException {
        throw noCard();
    }

    public void loadKeyData(CryptoContext context, byte[] data) throws PKIException {
        throw noCard();
    }

    public byte[] getKeyEncoded(CryptoContext context) throws PKIException {
        throw noCard();
    }

    public byte[] getKeyAttribute(CryptoContext context, int attrType) throws PKIException {
        throw noCard();
    }

    public CipherPair getContainer(Mechanism mechanism, int index) throws PKIException {
        throw noCard();
    }

    public boolean compareBytes(byte[] data1, byte[] data2) throws PKIException {
        throw noCard();
    }

    public byte[] encryptData(Mechanism mechanism, KeyObject keyHandle, byte[] data) throws PKIException {
        throw noCard();
    }

    public byte[] decryptData(Mechanism mechanism, KeyObject keyHandle, byte[] data) throws PKIException {
        throw noCard();
    }

    public byte[] signHash(Mechanism mechanism, KeyObject keyHandle, byte[] hash) throws PKIException {
        throw noCard();
    }

    public boolean verifySignature(Mechanism mechanism, KeyObject keyHandle, byte[] hash, byte[] signature) throws PKIException {
        throw noCard();
    }

    public byte[] signData(Mechanism mechanism, KeyObject keyHandle, byte[] data) throws PKIException {
        throw noCard();
    }

    public boolean verifyData(byte[] data, byte[] signature, byte[] publicKey) throws PKIException {
        throw noCard();
    }

    public byte[] sealEnvelope(KeyObject certHandle, KeyObject signerCertHandle, Mechanism encryptMech, Mechanism signMech, KeyObject envelopedDataOut, KeyObject signedDataOut) throws PKIException {
        throw noCard();
    }

    public List parseEnvelope(KeyObject envelopedData, KeyObject signedData, Mechanism signMech, Mechanism encryptMech, byte[] envelopeData) throws PKIException {
        throw noCard();
    }

    public boolean verifyDetached(Mechanism mechanism, KeyObject keyHandle, byte[] dataToVerify, byte[] signature) throws PKIException {
        throw noCard();
    }

    public byte[] hashData(Mechanism mechanism, byte[] data) throws PKIException {
        throw noCard();
    }

    public byte[] computeMac(Mechanism mechanism, KeyObject keyHandle, byte[] data) throws PKIException {
        throw noCard();
    }

    public long encryptStreamTo(Mechanism mechanism, KeyObject keyHandle, InputStream input, OutputStream output) throws PKIException {
        throw noCard();
    }

    public long decryptStreamTo(Mechanism mechanism, KeyObject keyHandle, InputStream input, OutputStream output) throws PKIException {
        throw noCard();
    }

    public byte[] encryptStream(Mechanism mechanism, KeyObject keyHandle, InputStream input) throws PKIException {
        throw noCard();
    }

    public byte[] decryptStream(Mechanism mechanism, KeyObject keyHandle, InputStream input) throws PKIException {
        throw noCard();
    }

    public byte[] hashStream(Mechanism mechanism, InputStream input) throws PKIException {
        throw noCard();
    }

    public byte[] digestStream(Mechanism mechanism, KeyObject keyHandle, InputStream input) throws PKIException {
        throw noCard();
    }

    public byte[] hashStreamData(Mechanism mechanism, KeyObject keyHandle, InputStream input) throws PKIException {
        throw noCard();
    }

    public boolean verifyStreamSignature(Mechanism mechanism, KeyObject keyHandle, InputStream input, byte[] signature) throws PKIException {
        throw noCard();
    }

    public boolean verifyStreamMac(Mechanism mechanism, KeyObject keyHandle, InputStream input, byte[] mac) throws PKIException {
        throw noCard();
    }

    public byte[] wrapKey(KeyObject keyHandle, KeyObject wrapHandle, Mechanism keyMech, Mechanism wrapMech, KeyObject outputKey) throws PKIException {
        throw noCard();
    }

    public byte[] unwrapKey(CryptoContext unwrapKeyHandle, Mechanism mechanism, byte[] wrappedKey) throws PKIException {
        throw noCard();
    }

    public byte[] wrapSessionKey(CryptoContext unwrapKeyHandle, Mechanism mechanism, byte[] wrappedKey) throws PKIException {
        throw noCard();
    }

    public byte[] normalizeData(byte[] data) throws PKIException {
        throw noCard();
    }

    public boolean checkKeyData(CryptoContext keyHandle, byte[] data) throws PKIException {
        throw noCard();
    }

    public void storeKey(CryptoContext keyHandle, byte[] data) throws PKIException {
        throw noCard();
    }

    public void setKeyData(CryptoContext keyHandle, byte[] data) throws PKIException {
        throw noCard();
    }

    public CryptoContext getKeyPair(Mechanism mechanism, KeyObject attributes) throws PKIException {
        throw noCard();
    }

    public boolean checkCertificate(Mechanism mechanism, KeyObject certData, KeyObject issuerCert, int flags) throws PKIException {
        throw noCard();
    }

    public KeyObject loadCertificate(Mechanism mechanism, char[] certData) throws PKIException {
        throw noCard();
    }

    public KeyObject findCertificate(Mechanism mechanism, int containerIndex) throws PKIException {
        throw noCard();
    }

    public void destroyCertificate(cn.com.talvevo.ida.util.pki.PkiContext keyHandle) throws PKIException {
        throw noCard();
    }

    public KeyObject parseCertificate(KeyObject keyHandle, byte[] certData) throws PKIException {
        throw noCard();
    }

    public byte[] randomBytes(Mechanism mechanism, int length) throws PKIException {
        throw noCard();
    }

    public cn.com.talvevo.ida.util.pki.PkiContext getLibraryInfo() throws PKIException {
        throw noCard();
    }

    public boolean isLoggedIn(Mechanism mechanism) throws PKIException {
        throw noCard();
    }

    public CryptoResult openSecureChannel(KeyObject mechanism, Mechanism reserved, int level, String ip, String port) throws PKIException {
        throw noCard();
    }

    public CryptoContext findPrivateKey(Mechanism mechanism, KeyObject handle) throws PKIException {
        throw noCard();
    }

    public String getVersion2() throws PKIException {
        throw noCard();
    }

    public byte[] decryptWithKey(CryptoContext keyHandle, Mechanism mechanism, byte[] data) throws PKIException {
        throw noCard();
    }

    public byte[] encryptWithKey(CryptoContext keyHandle, Mechanism mechanism, byte[] data) throws PKIException {
        throw noCard();
    }

    public CryptoContext createKeyPair(Mechanism mechanism, KeyObject config) throws PKIException {
        throw noCard();
    }

    public byte[] exportPublicKey(CryptoContext keyHandle) throws PKIException {
        throw noCard();
    }

    /** The card's one-time code over the given time and data (DeviceBinder's TOTP). */
    public byte[] G0(byte[] data) throws PKIException {
        throw noCard();
    }
}
