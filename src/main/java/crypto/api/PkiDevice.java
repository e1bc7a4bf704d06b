/*
 * Declares the operations a PKI device offers through signatures over byte arrays, streams,
 * Mechanism, KeyObject and CryptoContext values, and every one of them declares PKIException. Keys
 * are addressed in one of two ways. Some methods take a KeyObject. Others take a CryptoContext,
 * which is the type returned by generateKeyPair2, findKeyPair2, getKeyPair, findPrivateKey and
 * createKeyPair. The interface itself enforces no call order.
 */
package crypto.api;

import app.cert.model.CryptoResult;
import cn.com.talvevo.ida.util.pki.PKIException;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public interface PkiDevice {

    /**
     * Returns a CryptoContext, the handle type that loadKeyData, getKeyEncoded, getKeyAttribute
     * and the other CryptoContext-taking methods accept.
     */
    CryptoContext generateKeyPair2(Mechanism mechanism) throws PKIException;
    
    CryptoContext findKeyPair2(Mechanism mechanism, KeyObject keyLabel) throws PKIException;
    
    void loadKeyData(CryptoContext context, byte[] data) throws PKIException;
    
    byte[] getKeyEncoded(CryptoContext context) throws PKIException;
    
    byte[] getKeyAttribute(CryptoContext context, int attrType) throws PKIException;
    
    /**
     * Picks a CipherPair by int index; the signature places no range on the index.
     */
    CipherPair getContainer(Mechanism mechanism, int index) throws PKIException;
    
    /**
     * Unlike a plain array comparison, this returns its boolean through the device and can fail
     * with PKIException.
     */
    boolean compareBytes(byte[] data1, byte[] data2) throws PKIException;
  
    byte[] encryptData(Mechanism mechanism, KeyObject keyHandle, byte[] data) throws PKIException;
    
    byte[] decryptData(Mechanism mechanism, KeyObject keyHandle, byte[] data) throws PKIException;
    
    byte[] signHash(Mechanism mechanism, KeyObject keyHandle, byte[] hash) throws PKIException;
 
    boolean verifySignature(Mechanism mechanism, KeyObject keyHandle, byte[] hash, byte[] signature) throws PKIException;

    byte[] signData(Mechanism mechanism, KeyObject keyHandle, byte[] data) throws PKIException;
    
    /**
     * The only verification here that takes the public key as raw bytes instead of a KeyObject
     * handle, and it takes no Mechanism.
     */
    boolean verifyData(byte[] data, byte[] signature, byte[] publicKey) throws PKIException;
    
    /**
     * Besides the returned bytes, it receives two KeyObject arguments named as outputs, so an
     * implementation can report results through them as well.
     */
    byte[] sealEnvelope(KeyObject certHandle, KeyObject signerCertHandle, 
                        Mechanism encryptMech, Mechanism signMech,
                        KeyObject envelopedDataOut, KeyObject signedDataOut) throws PKIException;
    
    /**
     * Returns a raw List, so element types are left to the implementation and callers must cast
     * what they read.
     */
    List parseEnvelope(KeyObject envelopedData, KeyObject signedData,
                       Mechanism signMech, Mechanism encryptMech, byte[] envelopeData) throws PKIException;
    
    boolean verifyDetached(Mechanism mechanism, KeyObject keyHandle, 
                          byte[] dataToVerify, byte[] signature) throws PKIException;
   
    byte[] hashData(Mechanism mechanism, byte[] data) throws PKIException;
    
    byte[] computeMac(Mechanism mechanism, KeyObject keyHandle, byte[] data) throws PKIException;
   
    /**
     * The two stream-to methods write their result to the supplied OutputStream and return a long,
     * while encryptStream and decryptStream hand back the whole result as one byte array.
     */
    long encryptStreamTo(Mechanism mechanism, KeyObject keyHandle, InputStream input, OutputStream output) throws PKIException;
    
    long decryptStreamTo(Mechanism mechanism, KeyObject keyHandle, InputStream input, OutputStream output) throws PKIException;
    
    byte[] encryptStream(Mechanism mechanism, KeyObject keyHandle, InputStream input) throws PKIException;
    
    byte[] decryptStream(Mechanism mechanism, KeyObject keyHandle, InputStream input) throws PKIException;
    
    byte[] hashStream(Mechanism mechanism, InputStream input) throws PKIException;
    
    byte[] digestStream(Mechanism mechanism, KeyObject keyHandle, InputStream input) throws PKIException;
    
    byte[] hashStreamData(Mechanism mechanism, KeyObject keyHandle, InputStream input) throws PKIException;
    
    boolean verifyStreamSignature(Mechanism mechanism, KeyObject keyHandle, 
                                 InputStream input, byte[] signature) throws PKIException;
    
    boolean verifyStreamMac(Mechanism mechanism, KeyObject keyHandle, 
                           InputStream input, byte[] mac) throws PKIException;

    byte[] wrapKey(KeyObject keyHandle, KeyObject wrapHandle, 
                   Mechanism keyMech, Mechanism wrapMech, KeyObject outputKey) throws PKIException;
    
    /**
     * unwrapKey and wrapSessionKey share the same parameter list of a CryptoContext, a Mechanism
     * and input bytes.
     */
    byte[] unwrapKey(CryptoContext unwrapKeyHandle, Mechanism mechanism, byte[] wrappedKey) throws PKIException;
    
    byte[] wrapSessionKey(CryptoContext unwrapKeyHandle, Mechanism mechanism, byte[] wrappedKey) throws PKIException;
 
    byte[] normalizeData(byte[] data) throws PKIException;
    
    boolean checkKeyData(CryptoContext keyHandle, byte[] data) throws PKIException;
    
    void storeKey(CryptoContext keyHandle, byte[] data) throws PKIException;
    
    void setKeyData(CryptoContext keyHandle, byte[] data) throws PKIException;
    
    CryptoContext getKeyPair(Mechanism mechanism, KeyObject attributes) throws PKIException;
    
    boolean checkCertificate(Mechanism mechanism, KeyObject certData, KeyObject issuerCert, int flags) throws PKIException;
   
    /**
     * Takes certificate data as a char array, whereas parseCertificate takes it as bytes alongside
     * an existing KeyObject.
     */
    KeyObject loadCertificate(Mechanism mechanism, char[] certData) throws PKIException;
    
    KeyObject findCertificate(Mechanism mechanism, int containerIndex) throws PKIException;
    
    /**
     * This takes and getLibraryInfo returns the PkiContext type rather than KeyObject or CryptoContext,
     * so values from the two kinds of handle are not interchangeable here.
     */
    void destroyCertificate(cn.com.talvevo.ida.util.pki.PkiContext keyHandle) throws PKIException;
    
    KeyObject parseCertificate(KeyObject keyHandle, byte[] certData) throws PKIException;
    
    byte[] randomBytes(Mechanism mechanism, int length) throws PKIException;

    cn.com.talvevo.ida.util.pki.PkiContext getLibraryInfo() throws PKIException;
    
    boolean isLoggedIn(Mechanism mechanism) throws PKIException;
    
    /**
     * The first parameter is typed KeyObject and the second Mechanism despite their names, so
     * arguments must be matched by type; ip and port are passed as strings.
     */
    CryptoResult openSecureChannel(KeyObject mechanism, Mechanism reserved, 
                                  int level, String ip, String port) throws PKIException;
    
    CryptoContext findPrivateKey(Mechanism mechanism, KeyObject handle) throws PKIException;
    
    /**
     * Returns a String directly, unlike getLibraryInfo, which returns a PkiContext.
     */
    String getVersion2() throws PKIException;
    
    byte[] decryptWithKey(CryptoContext keyHandle, Mechanism mechanism, byte[] data) throws PKIException;
    
    byte[] encryptWithKey(CryptoContext keyHandle, Mechanism mechanism, byte[] data) throws PKIException;
    
    CryptoContext createKeyPair(Mechanism mechanism, KeyObject config) throws PKIException;
    
    /**
     * Reads from a CryptoContext handle, like getKeyEncoded, and returns bytes.
     */
    byte[] exportPublicKey(CryptoContext keyHandle) throws PKIException;
}
