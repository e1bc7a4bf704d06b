package cn.com.talvevo.ida.util.pki.pkcs;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiContext;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import cn.com.talvevo.ida.util.pki.asn1.AbstractOctetString;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.Asn1InputStream;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Integer;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Object;
import cn.com.talvevo.ida.util.pki.asn1.Asn1OctetString;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Parser;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Sequence2;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Set;
import cn.com.talvevo.ida.util.pki.asn1.Asn1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Vector;
import cn.com.talvevo.ida.util.pki.asn1.Asn1VectorImpl;
import cn.com.talvevo.ida.util.pki.asn1.AsnNull;
import cn.com.talvevo.ida.util.pki.asn1.DerOutputStream;
import cn.com.talvevo.ida.util.pki.asn1.DerTaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.ObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.Attribute;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PkcsObjectIds;
import cn.com.talvevo.ida.util.pki.asn1.x509.AlgorithmIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.x509.CertificateList;
import cn.com.talvevo.ida.util.pki.asn1.x509.X500Name2;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Certificate2;
import cn.com.talvevo.ida.util.pki.cert.CertificateParser2;
import cn.com.talvevo.ida.util.pki.cipher.lib.JHARDLib;
import cn.com.talvevo.ida.util.pki.cipher.lib.JSoftLibCipher;
import cn.com.talvevo.ida.util.pki.cipher.lib.SoftCipherLib;
import cn.com.talvevo.ida.util.pki.crl.X509Crl;
import cn.com.talvevo.ida.util.pki.encoders.Base64;
import cn.com.talvevo.platform.pki.Flag;
import cn.com.talvevo.platform.pki.HandleResult;
import cn.com.talvevo.platform.pki.PKIToolkits;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.interfaces.RSAPrivateKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import certutil.CertEncoder;
import crypto.api.CryptoContext;
import crypto.api.KeyObject;
import crypto.Mechanism;
import crypto.api.PkiDevice;
import app.cert.model.CertRecord;
import app.cert.model.DataWithKey;
import app.cert.model.KeyCertPair;
import app.cert.model.LabeledBlob;
import app.cert.model.Nonce;
import app.cert.model.PkiBundle;
import app.cert.model.SignatureData;
import app.cert.model.SignedRecord;
import pin.PKIPKCS7Pin;
import pkcs7.ContentInfo;
import pkcs7.ContentInfoData;
import pkcs7.DigestedData;
import pkcs7.EncryptedData;
import pkcs7.EnvelopedData;
import pkcs7.IssuerAndSerial;
import pkcs7.RecipientInfo;
import pkcs7.SignedData;
import pkcs7.SignedEnveloped;
import pkcs7.SignerInfo;

/**
 * Instances hold per-operation state. Every build or load overwrites parsedContent, loading
 * replaces envelope and may flip sm2Mode, and each init call replaces its streaming holder
 * (context, keyHolder or verifyContext). Two operation sequences interleaved on one instance
 * therefore overwrite each other's state.
 */
public class PKCS7Handler
{
  /**
   * Type codes returned by resolveContentType, getType, load and parseStream and accepted by
   * getContentTypeOid. An unrecognised content type yields TYPE_NONE (0). TYPE_PIN_DATA (7) is
   * only an input to getContentTypeOid; no parse returns it.
   */
  public static final int TYPE_NONE = 0;
  public static final int TYPE_DATA = 1;
  public static final int TYPE_SIGNED_DATA = 2;
  public static final int TYPE_ENVELOPED_DATA = 3;
  public static final int TYPE_SIGNED_AND_ENVELOPED_DATA = 4;
  public static final int TYPE_DIGESTED_DATA = 5;
  public static final int TYPE_ENCRYPTED_DATA = 6;
  public static final int TYPE_PIN_DATA = 7;
  /**
   * Static, so it is shared by all instances; the no-argument constructor sets it to true when
   * PkiContext.jniEnabled is true, and nothing here resets it.
   */
  private static boolean initialized;
  /**
   * Holder for streamed encryption and decryption. createEnvelopedHeader, decryptInit and
   * decryptInitForAll each replace it. encryptUpdate, encryptFinal, decryptUpdate and decryptFinal
   * dereference it, so calling them before an init call throws NullPointerException.
   */
  public P7Context context;
  /**
   * State for signature verification, replaced by each initVerify and initStreamVerify call.
   * verifyUpdate and verifyFinal read it and choose the streaming or whole-message path from its
   * streaming flag.
   */
  private P7VerifyContext verifyContext;
  /**
   * Per-signer sign contexts and bundles created by signInit or signStreamInit. signUpdate,
   * signFinal, signStreamUpdate and signStreamFinal consume them by index.
   */
  private P7KeyHolder keyHolder;
  /**
   * Raw DER kept by load only when useJniToolkit() is true; decrypt hands these bytes to the
   * toolkit instead of using the parsed bundle.
   */
  private byte[] loadedData;
  /**
   * When non-null, createEnvelopedData embeds these bytes as the encrypted content instead of what
   * it encrypts itself. The recipient key blocks are still generated from the bundle.
   */
  private byte[] encryptedContent;
  /**
   * When non-null, buildSignedData puts this value in every SignerInfo and calls no signing
   * function.
   */
  private byte[] signatureValue;
  /**
   * Last ContentInfo built by a create method or read by load. getType and getContentInfo read it,
   * and decryptWithToolkit uses getType to pick the toolkit call.
   */
  private ContentInfo parsedContent = null;
  /**
   * Crypto backend; its class also steers the code. A JHARDLib disables the toolkit path, the
   * toolkit path casts it to JSoftLibCipher, and getLibName() "JSOFT_LIB" switches session keys to
   * KeyObjects typed by the symmetric algorithm.
   */
  private PkiDevice cryptoLib = null;
  /**
   * Set by parseContentInfo to the octets of a plain data ContentInfo.
   */
  private byte[] contentBytes = null;
  /**
   * The bundle the current operation works on. parseContentInfo, parseStream, loadEnvelopedHeader
   * and the streaming verifier fill a fresh one from input. createEnvelopedHeader stores the
   * caller's bundle here so encryptUpdate and encryptFinal can read its mechanism through
   * getBundle.
   */
  private PkiBundle envelope = null;
  /**
   * Chooses SM2 content-type OIDs in getContentTypeOid, restricts mechanisms in checkGmMechanism
   * and sets the SM2 flag for toolkit calls. resolveContentType rewrites it on every parse, and
   * createEnvelopedData sets it when a recipient key is SM2.
   */
  private boolean sm2Mode = false;
  /**
   * When true, a signer that has authenticated attributes signs their DER encoding instead of the
   * content, both in buildSignedData and in buildSignedAndEnvelopedData.
   */
  private boolean useAuthAttr = false;
  /**
   * When true, verifySigner checks the messageDigest authenticated attribute against a digest of
   * the content before checking the signature.
   */
  private boolean checkDigest = true;
  /**
   * Only read and written through its accessor pair in this class.
   */
  private boolean detachedMode = false;
  /**
   * When true, useJniToolkit() returns false, so every toolkit branch is skipped; setSoftwareOnly
   * also swaps the backend.
   */
  private boolean softwareOnly = false;

  /**
   * Leaves cryptoLib null, so setCryptoLib must run before any operation that checks or uses the
   * backend.
   */
  public PKCS7Handler()
  {
    boolean jniEnabled = PkiContext.jniEnabled;
    if (jniEnabled) {
      initialized = jniEnabled;
    }
  }

  /**
   * Compares lengths first, then bytes in order, and returns at the first difference; a null array
   * throws NullPointerException.
   */
  private boolean bytesEqual(byte[] first, byte[] second)
  {
    if (first.length != second.length) {
      return false;
    }
    for (int i = 0; i < first.length; i++) {
      if (first[i] != second[i]) {
        return false;
      }
    }
    return true;
  }

  /**
   * Picks the digestEncryptionAlgorithm OID written into a SignerInfo. All seven RSA signing
   * mechanisms map to rsaEncryption, and SM3withSM2Encryption maps to sm2Sign. Anything else
   * throws 8215, including the DSA and ECDSA names that getSignDigestOid accepts, so
   * createSignerInfo supports only RSA and SM2 signers.
   */
  private ObjectIdentifier getSignatureEncryptionOid(Mechanism mechanism) throws PKIException
  {
    String type = mechanism.getMechanismType().toString();
    if (!type.equals("SHA1withRSAEncryption") && !type.equals("SHA224withRSAEncryption")
        && !type.equals("SHA256withRSAEncryption") && !type.equals("SHA384withRSAEncryption")
        && !type.equals("SHA512withRSAEncryption") && !type.equals("MD2withRSAEncryption")
        && !type.equals("MD5withRSAEncryption")) {
      if (!type.equals("SM3withSM2Encryption")) {
        throw new PKIException("8215", "This operation does not support this type of mechanism " + type);
      }
      return PkcsObjectIds.sm2Sign;
    }
    return PkcsObjectIds.rsaEncryption;
  }

  /**
   * Returns false for a JHARDLib backend or when softwareOnly is set; otherwise it returns the
   * global PkiContext.jniEnabled flag. When this is true the toolkit methods cast cryptoLib to
   * JSoftLibCipher, so on this path the backend must be of that class. A null backend passes these
   * checks and is then rejected with 8216 by those methods.
   */
  private boolean useJniToolkit()
  {
    if (cryptoLib instanceof JHARDLib) {
      return false;
    }
    if (softwareOnly) {
      return false;
    }
    if (PkiContext.jniEnabled) {
      return true;
    }
    return false;
  }

  /**
   * Turns an RSA signing mechanism into the bare digest mechanism used when the streamed verifier
   * has no certificate and only hashes the content; for example, SHA256withRSAEncryption becomes
   * SHA256. Null yields null, and SM3withSM2Encryption or any other name throws 8215.
   */
  private Mechanism toDigestMechanism(Mechanism mechanism) throws PKIException
  {
    if (mechanism == null) {
      return null;
    }
    if ("SHA1withRSAEncryption".equals(mechanism.getMechanismType())) {
      return new Mechanism("SHA1");
    }
    if ("SHA224withRSAEncryption".equals(mechanism.getMechanismType())) {
      return new Mechanism("SHA224");
    }
    if ("SHA256withRSAEncryption".equals(mechanism.getMechanismType())) {
      return new Mechanism("SHA256");
    }
    if ("SHA384withRSAEncryption".equals(mechanism.getMechanismType())) {
      return new Mechanism("SHA384");
    }
    if ("SHA512withRSAEncryption".equals(mechanism.getMechanismType())) {
      return new Mechanism("SHA512");
    }
    if ("MD2withRSAEncryption".equals(mechanism.getMechanismType())) {
      return new Mechanism("MD2");
    }
    if (!"MD5withRSAEncryption".equals(mechanism.getMechanismType())) {
      throw new PKIException("8215", "This operation does not support this type of mechanism " + mechanism.getMechanismType());
    }
    return new Mechanism("MD5");
  }

  /**
   * Decrypts through the toolkit using the raw DER kept by load. An EnvelopedData (type 3) goes to
   * p7DecryptEnvelope. A signed-and-enveloped message (type 4) first registers key and certificate
   * with initCert and then goes to decryptSignDataEnvelope. Toolkit exceptions and an unsuccessful
   * HandleResult both become PKIException 8213; the latter carries the hex error code.
   */
  private byte[] decryptWithToolkit(KeyCertPair pair, byte[] data) throws PKIException
  {
    JSoftLibCipher jniLib = (JSoftLibCipher) cryptoLib;
    if (jniLib == null) {
      throw new PKIException("8216", "get jni lib error.");
    }
    PKIToolkits toolkits = jniLib.getToolkit();
    if (toolkits == null) {
      throw new PKIException("8216", "get jniKits lib error.");
    }
    int certType = 0;
    Flag flag = new Flag(false);
    // Input and output are raw DER, not Base64.
    flag.setBase64(false);
    byte[] keyData = pair.getKey().getKeyData();
    HandleResult result = new HandleResult();
    try {
      if (getType() == 3) {
        toolkits.p7DecryptEnvelope(keyData, pair.getCert().getEncoded(), flag.toFlag(), data, result);
      }
      if (getType() == 4) {
        // The certificate type argument is 4 in SM2 mode and 0 otherwise.
        toolkits.initCert(keyData, pair.getCert().getEncoded(), sm2Mode ? 4 : certType);
        toolkits.decryptSignDataEnvelope(keyData, flag.toFlag(), data, result);
      }
    } catch (Exception ex) {
      throw new PKIException("8213", ex);
    }
    if (!result.isSuccess()) {
      throw new PKIException("8213",
          "Generated P7 structure failed JNI ERROR CODE: " + result.hexErrorCode() + "(in JSoftLib).");
    }
    return result.resultData;
  }

  /**
   * State machine for the streaming verifier, fed by verifyUpdate. Below status 2, bytes are
   * buffered until at least 1024 are held; the SignedData prefix is then parsed from them, and the
   * bytes after it are fed back in. At status 2, content bytes go to the digest or verify context
   * and are queued for the caller until totalLength is reached, and a chunk crossing that point is
   * split. At status 4, everything is buffered as the trailer for finishStreamVerify, and any
   * other status throws.
   */
  private void updateVerifyStream(byte[] data) throws PKIException, IOException
  {
    // Header stage: when the 1024-byte mark is crossed, the whole prefix up to the first content
    // byte must already be buffered, because parseSignedHeader reads it in one pass.
    if (P7VerifyContext.getStatus(this.verifyContext) < 2) {
      P7VerifyContext.getBufferStream(this.verifyContext).write(data);
      if (P7VerifyContext.getBufferStream(this.verifyContext).size() >= 1024) {
        // Parsing from a copy lets in.available() tell afterwards how many buffered bytes were
        // already content.
        ByteArrayInputStream in = new ByteArrayInputStream(P7VerifyContext.getBufferStream(this.verifyContext).toByteArray());
        parseSignedHeader(in);
        P7VerifyContext.setStatus(this.verifyContext, 2);
        int available = in.available();
        if (available > 0) {
          byte[] rest = new byte[available];
          in.read(rest);
          // The buffer is dropped because its bytes are now either header or re-fed content;
          // status 4 installs a fresh buffer for the trailer.
          P7VerifyContext.setBufferStream(this.verifyContext, null);
          // Re-entering at status 2 sends these bytes through the content branch, or through the
          // split branch if they already reach into the trailer.
          updateVerifyStream(rest);
        }
      }
    } else if (P7VerifyContext.getStatus(this.verifyContext) == 2) {
      // Content bytes still expected, counted against the OCTET STRING length that
      // parseSignedHeader stored.
      int remaining = P7VerifyContext.getTotalLength(this.verifyContext) - P7VerifyContext.getConsumedLength(this.verifyContext);
      if (data.length <= remaining) {
        if (P7VerifyContext.isDigestOnly(this.verifyContext)) {
          // Digest-only mode, used when no certificate was given, only hashes; otherwise the
          // verify context keyed with the certificate's public key is updated.
          cryptoLib.digestUpdate(P7VerifyContext.getContexts(this.verifyContext)[0], data);
        } else {
          cryptoLib.verifyUpdate(P7VerifyContext.getContexts(this.verifyContext)[0], data);
        }
        // Queued so verifyUpdate can hand back exactly the content bytes, without any header or
        // trailer bytes.
        this.verifyContext.addPending(data);
        P7VerifyContext current = this.verifyContext;
        P7VerifyContext.setConsumedLength(current, P7VerifyContext.getConsumedLength(current) + data.length);
      } else {
        // The chunk spans the end of the content. With totalLength 5000, 4800 consumed and a
        // 500-byte chunk, the first 200 bytes finish the content and the other 300 start the
        // trailer.
        byte[] contentPart = new byte[remaining];
        System.arraycopy(data, 0, contentPart, 0, remaining);
        updateVerifyStream(contentPart);
        // Status 3 is set and replaced at once; only status 4, trailer collection, is visible
        // after this call.
        P7VerifyContext.setStatus(this.verifyContext, 3);
        P7VerifyContext.setBufferStream(this.verifyContext, new ByteArrayOutputStream());
        P7VerifyContext.setStatus(this.verifyContext, 4);
        int trailerLength = data.length - remaining;
        byte[] trailerPart = new byte[trailerLength];
        System.arraycopy(data, remaining, trailerPart, 0, trailerLength);
        // The trailer bytes re-enter at status 4 and are appended to the fresh buffer.
        updateVerifyStream(trailerPart);
      }
    } else {
      // Status 6, set once verification has finished, and any other value reject further input.
      if (P7VerifyContext.getStatus(this.verifyContext) != 4) {
        throw new PKIException("verifySignStatus", "Invalid verifySignContext.status value" + P7VerifyContext.getStatus(this.verifyContext));
      }
      P7VerifyContext.getBufferStream(this.verifyContext).write(data);
    }
  }

  /**
   * Whole-message verification path: the same bytes go to every signer's verify context in signer
   * order, as set up by initVerifyWithCerts or initVerifyWithCert.
   */
  private void updateVerifyContexts(byte[] data) throws PKIException, IOException
  {
    for (int i = 0; i < P7VerifyContext.getContexts(this.verifyContext).length; i++) {
      cryptoLib.verifyUpdate(P7VerifyContext.getContexts(this.verifyContext)[i], data);
    }
  }

  /**
   * Builds an EnvelopedData in one toolkit call from the encoded recipient certificates, the
   * bundle's symmetric key bytes and the encryption algorithm name. The result is DER because
   * Base64 output is switched off, and failures become 8213.
   */
  private byte[] envelopeWithToolkit(byte[] data, PkiBundle bundle) throws PKIException
  {
    JSoftLibCipher jniLib = (JSoftLibCipher) cryptoLib;
    if (jniLib == null) {
      throw new PKIException("8216", "get jni lib error.");
    }
    PKIToolkits toolkits = jniLib.getToolkit();
    if (toolkits == null) {
      throw new PKIException("8216", "get jni lib error.");
    }
    Flag flag = new Flag(false);
    flag.setBase64(false);
    flag.setSM2(sm2Mode);
    String encryptAlg = JSoftLibCipher.toEncryptAlgName(bundle.getEncryptMechanism());
    HandleResult result = new HandleResult();
    try {
      toolkits.p7Envelope(CertEncoder.encodeCerts(bundle.getRecipientCerts()), encryptAlg,
          bundle.getSymmetricKey().getKeyData(), flag.toFlag(), data, result);
    } catch (Exception ex) {
      throw new PKIException("8213", ex);
    }
    if (!result.isSuccess()) {
      throw new PKIException("8213",
          "Generated P7 structure failed JNI ERROR CODE: " + result.hexErrorCode() + "(in JSoftLib).");
    }
    return result.getResultData();
  }

  // Parses the EnvelopedData header and moves the encrypted content into the context buffer
  private int loadEnvelopedHeader(InputStream in) throws PKIException
  {
    // Reads the fixed prefix of an EnvelopedData from buffered input during streamed decryption
    // and returns the content type. The recipient list and content encryption mechanism go into a
    // fresh envelope, and every byte after the encryptedContent header is appended to the context
    // buffer as ciphertext. Any failure surfaces as 8211.
    try {
      // 48 is the DER SEQUENCE tag (0x30) and 160 the constructed context tag [0] (0xA0). These
      // headers are consumed only for their tag check; their lengths are discarded.
      readTagLength(in, true, 48);
      // Side effect: resolveContentType sets sm2Mode from this OID.
      int type = resolveContentType((ObjectIdentifier) readTaggedObject(in, true, 6));
      readTagLength(in, true, 160);
      readTagLength(in, true, 48);
      // 2 is the INTEGER tag; the EnvelopedData version is read and checked only for presence.
      if (readTaggedObject(in, true, 2) == null) {
        throw new PKIException("8211", "Load P7 object errorunkown p7 type");
      }
      envelope = new PkiBundle();
      // 49 is the SET tag (0x31) that holds the RecipientInfos.
      Asn1Sequence2 recipientSet = (Asn1Sequence2) readTaggedObject(in, true, 49);
      if (recipientSet == null) {
        throw new PKIException("8211", "Load P7 object error");
      }
      SignedRecord[] recipients = parseRecipientInfos(recipientSet);
      envelope.setRecipientInfos(recipients);
      readTagLength(in, true, 48);
      // The content-type OID inside the EncryptedContentInfo is read and dropped.
      readTaggedObject(in, true, 6);
      AlgorithmIdentifier algorithm = AlgorithmIdentifier.getInstance(readTaggedObject(in, true, 48));
      envelope.setEncryptMechanism(toEncryptMechanism(algorithm));
      // 128 (0x80) is the primitive context tag [0] that marks the encrypted content. Its length
      // is not used here, because all remaining input is taken as ciphertext.
      readTagLength(in, true, 128);
      byte[] buffer = new byte[1024];
      try {
        while (true) {
          // Copies the rest of the input in 1024-byte reads; a short read appends only the bytes
          // read, and a read of 0 or -1 ends the loop and returns the type.
          int read = in.read(buffer);
          if (read <= 0) {
            return type;
          }
          if (read < 1024) {
            P7Context.getBuffer(context).appendRange(buffer, 0, read);
            continue;
          }
          P7Context.getBuffer(context).append(buffer);
        }
      } catch (Exception ex) {
        throw new PKIException("8211", "Load P7 object error read InputStream Exception");
      }
    } catch (Exception ex) {
      throw new PKIException("8211", "Load P7 object error", ex);
    }
  }

  /**
   * Verifies a whole SignedData through the toolkit; a non-null source switches on detached mode
   * and supplies the content. It returns true or throws 8212, so callers never see false from it.
   */
  private boolean verifyWithToolkit(byte[] p7Data, CertificateParser2[] certs, byte[] source) throws PKIException
  {
    JSoftLibCipher jniLib = (JSoftLibCipher) cryptoLib;
    if (jniLib == null) {
      throw new PKIException("8216", "get jni lib error.");
    }
    PKIToolkits toolkits = jniLib.getToolkit();
    if (toolkits == null) {
      throw new PKIException("8216", "get jni lib error.");
    }
    HandleResult result = new HandleResult();
    Flag flag = new Flag(false);
    if (source != null) {
      flag.setDetach(true);
    }
    flag.setSM2(sm2Mode);
    try {
      toolkits.p7Verify(p7Data, flag.toFlag(), source, result);
    } catch (Exception ex) {
      throw new PKIException("8212", ex);
    }
    if (!result.isSuccess()) {
      throw new PKIException("8212",
          "Generated P7 structure failed JNI ERROR CODE: " + result.hexErrorCode() + "(in JSoftLib).");
    }
    return true;
  }

  public static void printCode(String[] args)
  {
    System.out.println(15);
  }

  /**
   * Streamed EnvelopedData reader for parseStream, entered after the version INTEGER. It stores
   * recipients and the content encryption mechanism in envelope and copies the ciphertext to
   * encryptedOut. It returns the number of ciphertext bytes, and parseStream treats anything below
   * 1 as failure.
   */
  private int readEnvelopedStream(InputStream in, OutputStream contentOut, OutputStream encryptedOut) throws PKIException
  {
    Asn1Sequence2 recipientSet = (Asn1Sequence2) readTaggedObject(in, true, 49);
    if (recipientSet == null) {
      throw new PKIException("8211", "Load P7 object error,get recipients error.");
    }
    SignedRecord[] recipients = parseRecipientInfos(recipientSet);
    envelope.setRecipientInfos(recipients);
    readTagLength(in, true, 48);
    readTaggedObject(in, true, 6);
    AlgorithmIdentifier algorithm = AlgorithmIdentifier.getInstance(readTaggedObject(in, true, 48));
    envelope.setEncryptMechanism(toEncryptMechanism(algorithm));
    // The declared encryptedContent length after tag 0x80 is kept to check the copy once input
    // ends.
    int expectedLength = readTagLength(in, true, 128);
    byte[] buffer = new byte[1024];
    int total = 0;
    try {
      while (true) {
        int read = in.read(buffer);
        if (read <= 0) {
          // Input that ends early or carries extra bytes makes the copied total differ from the
          // declared length; for a declared 300, exactly 300 bytes must arrive.
          if (expectedLength != total) {
            throw new PKIException("8211", "Load P7 object error EncryptedContent len not equal");
          }
          return total;
        }
        if (read < 1024) {
          encryptedOut.write(buffer, 0, read);
        } else {
          encryptedOut.write(buffer);
        }
        total += read;
      }
    } catch (Exception ex) {
      throw new PKIException("8211", "Load P7 object error read InputStream Exception");
    }
  }

  /**
   * Streamed SignedData reader for parseStream, entered after the version INTEGER. It skips the
   * digest algorithm SET, copies any embedded content bytes to contentOut, and then fills envelope
   * with certificates, CRLs and signer infos from the trailer. It returns 0 on success, the value
   * parseStream expects.
   */
  private int readSignedStream(InputStream in, OutputStream contentOut, OutputStream unusedOut) throws PKIException
  {
    if ((Asn1Sequence2) readTaggedObject(in, true, 49) == null) {
      throw new PKIException("8211", "Load P7 object error,read digest algo error");
    }
    // Header of the inner ContentInfo; comparing its length with the length of the encoded OID
    // shows whether content follows the OID.
    P7Header header = readHeader(in);
    int oidLength = PkiUtil.encode((ObjectIdentifier) readTaggedObject(in, true, 6)).length;
    // A ContentInfo whose length equals its OID encoding holds no content (a detached signature),
    // so nothing is copied.
    if (header.getLength() > oidLength) {
      // The [0] wrapper must be at least 3 bytes long; after it, tag 4 (OCTET STRING) gives the
      // content length.
      if (readTagLength(in, true, 160) < 3) {
        throw new PKIException("8211", "Load P7 object errorsrc len error");
      }
      int remaining = readTagLength(in, true, 4);
      // Copies the content in pieces of at most 1024 bytes until the declared length is used up;
      // for example, 2500 bytes go out as 1024, 1024 and 452.
      do {
        int chunkLength;
        try {
          byte[] chunk;
          if (remaining > 1024) {
            chunk = new byte[1024];
          } else {
            chunk = new byte[remaining];
          }
          in.read(chunk);
          contentOut.write(chunk);
          chunkLength = chunk.length;
        } catch (Exception ex) {
          throw new PKIException("8211", "Load P7 object errorread src");
        }
        remaining -= chunkLength;
      } while (remaining > 0);
    }
    try {
      // Trailer objects are read until available() reports nothing left. Tag [0] holds
      // certificates and [1] holds CRLs, any other tag number throws, and an untagged object is
      // taken as the SET of SignerInfos.
      while (in.available() > 0) {
        Asn1Object object = readObject(in);
        if (object instanceof DerTaggedObject) {
          Asn1TaggedObject tagged = (DerTaggedObject) object;
          int tagNo = tagged.getTagNo();
          if (tagNo != 0) {
            if (tagNo != 1) {
              throw new PKIException("8211", "unknown tag value " + tagged.getTagNo());
            }
            envelope.setCrls(parseCrls(Asn1Set.getInstance(tagged, false)));
            continue;
          }
          envelope.setCerts(parseCerts(Asn1Set.getInstance(tagged, false)));
          continue;
        }
        envelope.setSignerInfos(parseSignerInfos((Asn1Set) object));
      }
      return 0;
    } catch (Exception ex) {
      throw new PKIException("8211", "read inputstream");
    }
  }

  /**
   * Takes the encrypted octets and maps the content encryption algorithm, with any IV, to a
   * Mechanism; the result pairs them as data and key.
   */
  private DataWithKey parseEncryptedContentInfo(ContentInfoData info) throws PKIException
  {
    new ArrayList<>();
    DataWithKey result = new DataWithKey();
    result.setData(info.getEncryptedContent().getOctets());
    result.setKey(toEncryptMechanism(info.getContentEncryptionAlgorithm()));
    return result;
  }

  /**
   * Turns each RecipientInfo into a SignedRecord holding the version, key encryption mechanism,
   * issuer name string and serial number. The serial is lowercase hex from
   * BigInteger.toString(16), so 255 becomes "ff". findRecipient and decryptForRecipient compare
   * certificates in the same form. An unparsable element or a missing issuer or serial throws
   * 8212.
   */
  private SignedRecord[] parseRecipientInfos(Asn1Set set) throws PKIException
  {
    Asn1Set recipientSet = (Asn1Sequence2) set;
    SignedRecord[] recipients = new SignedRecord[recipientSet.size()];
    for (int i = 0; i < recipientSet.size(); i++) {
      RecipientInfo info = RecipientInfo.getInstance(recipientSet.getObjectAt(i));
      if (info == null) {
        throw new PKIException("8212", "parsing P7 failed");
      }
      recipients[i] = new SignedRecord();
      recipients[i].setVersion(info.getVersion().intValue());
      recipients[i].setKeyEncryptMechanism(toEncryptMechanism(info.getKeyEncryptionAlgorithm()));
      IssuerAndSerial issuerAndSerial = info.getIssuerAndSerial();
      if (issuerAndSerial.getIssuer() == null || issuerAndSerial.getSerialNumber() == null) {
        throw new PKIException("8212", "parsing P7 failed,no recipients mached");
      }
      recipients[i].setIssuer(issuerAndSerial.getIssuer().toString());
      recipients[i].setSerialNumber(issuerAndSerial.getSerialNumber().getValue().toString(16));
    }
    return recipients;
  }

  /**
   * Reads one tag byte and a DER length and returns the length. The expected tag is compared after
   * a (byte) cast because tags of 128 and above are negative as Java bytes; 160 becomes -96, the
   * value read for 0xA0. A missing byte, a wrong tag or a length below 1 fails, so zero-length
   * elements are rejected. The catch rewraps every failure, including those thrown here, as one
   * generic 8211 message.
   */
  private int readTagLength(InputStream in, boolean checkTag, int tag) throws PKIException
  {
    byte[] tagByte = new byte[1];
    try {
      if (1 != in.read(tagByte) || checkTag && (byte) tag != tagByte[0]) {
        throw new PKIException("8211", "Load P7 object errorunkown p7 type");
      }
      int length = readLength(in);
      if (length < 1) {
        throw new PKIException("8211", "Load P7 object errorunkown p7 type");
      }
      return length;
    } catch (Exception ex) {
      throw new PKIException("8211", "Load P7 object error read p7 InputStream exception");
    }
  }

  /**
   * Like readTagLength, but it accepts any tag and keeps it, along with the length and a minimal
   * re-encoding of the length, so readObject can rebuild the complete TLV for the parser.
   */
  private P7Header readHeader(InputStream in) throws PKIException
  {
    byte[] tagByte = new byte[1];
    int length;
    try {
      if (1 != in.read(tagByte)) {
        throw new PKIException("8211", "Load P7 object errorunkown p7 type");
      }
      length = readLength(in);
      if (length < 1) {
        throw new PKIException("8211", "Load P7 object errorunkown p7 type");
      }
    } catch (Exception ex) {
      throw new PKIException("8211", "Load P7 object error read p7 InputStream exception");
    }
    P7Header header = new P7Header();
    header.setTag(tagByte[0]);
    header.setLength(length);
    header.setLengthBytes(encodeLength(length));
    return header;
  }

  // Reads a DER length (short or long form)
  private int readLength(InputStream in) throws PKIException
  {
    // The short form is one byte from 1 to 127. Otherwise the low seven bits count the length
    // bytes that follow, read big-endian: 0x82 0x01 0x2C means two bytes, giving 0x012C = 300. A
    // first byte of 0 or 0x80 gives a count of 0 and a result of 0, which callers reject.
    byte[] first = new byte[1];
    try {
      if (1 != in.read(first)) {
        throw new PKIException("8211", "Load P7 object errorunkown p7 type");
      }
      int i = 0;
      byte firstByte = first[0];
      // Java bytes are signed, so every value above 0x7F is negative, fails the > 0 test and goes
      // to the long form.
      if (firstByte < 128 && firstByte > 0) {
        return firstByte;
      }
      int byteCount = first[0] & 0x7f;
      byte[] lengthBytes = new byte[byteCount];
      int length = 0;
      for (; i < byteCount; i++) {
        length = (length << 8) + in.read();
      }
      return length;
    } catch (Exception ex) {
      throw new PKIException("8211", "Load P7 object errorunkown p7 type");
    }
  }

  /**
   * Parses the SignedData prefix for the streaming verifier and leaves the stream at the first
   * content byte. It requires a signed-data type, takes the signing mechanism from the first
   * digest algorithm only, requires attached content and records its length as totalLength. It
   * then sets status 1 and creates a single context: a digest context when no certificate was
   * given, otherwise a verify context keyed with the first certificate.
   */
  private void parseSignedHeader(InputStream in) throws PKIException
  {
    readTagLength(in, true, 48);
    int type = resolveContentType((ObjectIdentifier) readTaggedObject(in, true, 6));
    readTagLength(in, true, 160);
    readTagLength(in, true, 48);
    if (readTaggedObject(in, true, 2) == null) {
      throw new PKIException("8211", "Load P7 object errorunkown p7 type");
    }
    if (2 != type) {
      throw new PKIException("8211", "Invalid p7 type " + type);
    }
    Asn1Sequence2 digestAlgorithms = (Asn1Sequence2) readTaggedObject(in, true, 49);
    if (digestAlgorithms == null) {
      throw new PKIException("8211", "Load P7 object error");
    }
    // toSignMechanism pairs every SHA and MD digest with RSA and SM3 with SM2.
    Mechanism signMechanism = toSignMechanism(getFirstDigestOid(digestAlgorithms));
    P7VerifyContext.setSignMechanism(this.verifyContext, signMechanism);
    P7Header header = readHeader(in);
    int oidLength = PkiUtil.encode((ObjectIdentifier) readTaggedObject(in, true, 6)).length;
    // A ContentInfo no longer than its OID carries no content, and a detached signature cannot be
    // streamed here.
    if (header.getLength() <= oidLength) {
      throw new PKIException("8211", "Load P7 object error hder.getHderLen() < oidLen");
    }
    if (readTagLength(in, true, 160) < 3) {
      throw new PKIException("8211", "Load P7 object errorsrc len error");
    }
    int contentLength = readTagLength(in, true, 4);
    P7VerifyContext.setTotalLength(this.verifyContext, contentLength);
    P7VerifyContext.setStatus(this.verifyContext, 1);
    // Only one context is created, so streaming verification checks only the first signer.
    P7VerifyContext.setContexts(this.verifyContext, new CryptoContext[1]);
    if (P7VerifyContext.isDigestOnly(this.verifyContext)) {
      P7VerifyContext.getContexts(this.verifyContext)[0] = cryptoLib.digestInit(toDigestMechanism(P7VerifyContext.getSignMechanism(this.verifyContext)));
    } else {
      P7VerifyContext.getContexts(this.verifyContext)[0] = cryptoLib.verifyInit(P7VerifyContext.getSignMechanism(this.verifyContext),
          P7VerifyContext.getCerts(this.verifyContext)[0].getPublicKey());
    }
  }

  /**
   * Reads one complete TLV of any tag, rebuilds it from the tag, a re-encoded length and the body,
   * and parses it. Bodies longer than 3145728 bytes return null without being read.
   */
  private Asn1Object readObject(InputStream in) throws PKIException
  {
    try {
      P7Header header = readHeader(in);
      if (header.getLength() > 3145728) {
        return null;
      }
      int length = header.getLength();
      byte[] body = new byte[length];
      int read = in.read(body);
      byte[] encoded = new byte[header.getLength() + 1 + read];
      encoded[0] = header.getTag();
      System.arraycopy(header.getLengthBytes(), 0, encoded, 1, header.getLengthBytes().length);
      System.arraycopy(body, 0, encoded, header.getLengthBytes().length + 1, length);
      return PkiUtil.parse(encoded);
    } catch (Exception ex) {
      throw new PKIException("8211", "Load P7 object errorunkown p7 type");
    }
  }

  /**
   * Reads one element whose tag must match, rebuilds its encoding with that tag and parses it.
   * Bodies longer than 3145728 bytes give null, which callers treat as a missing element.
   */
  private Asn1Object readTaggedObject(InputStream in, boolean checkTag, int tag) throws PKIException
  {
    try {
      int length = readTagLength(in, checkTag, tag);
      if (length > 3145728) {
        return null;
      }
      byte[] header = encodeHeader(tag, length);
      byte[] body = new byte[length];
      int read = in.read(body);
      byte[] encoded = new byte[header.length + read];
      System.arraycopy(header, 0, encoded, 0, header.length);
      System.arraycopy(body, 0, encoded, header.length, length);
      return PkiUtil.parse(encoded);
    } catch (Exception ex) {
      throw new PKIException("8211", "Load P7 object errorunkown p7 type");
    }
  }

  /**
   * Returns the octets of the first value of the messageDigest authenticated attribute. It returns
   * null when there are no attributes or none of that type. It throws 8211 when an element does
   * not parse as an Attribute or its first value yields no octet string.
   */
  private byte[] getMessageDigest(Asn1Object[] attributes) throws PKIException
  {
    if (attributes == null) {
      return null;
    }
    new Asn1VectorImpl();
    for (int i = 0; i < attributes.length; i++) {
      Attribute attribute = Attribute.getInstance(attributes[i]);
      if (attribute == null) {
        throw new PKIException("8211", "get auth data error.");
      }
      ObjectIdentifier digestOid = PkcsObjectIds.messageDigest;
      if (attribute.getAttrType().equals(digestOid)) {
        AbstractOctetString digest = (Asn1OctetString) AbstractOctetString.getInstance(attribute.getAttrValues().getObjectAt(0));
        if (digest == null) {
          throw new PKIException("8211", "get att data error.");
        }
        return digest.getOctets();
      }
    }
    return null;
  }

  /**
   * Signs and envelopes in one toolkit call using only the first bundle: its private key, first
   * certificate, first recipient certificate, symmetric key, and signing and encryption algorithm
   * names.
   */
  private byte[] signAndEnvelopeWithToolkit(byte[] data, PkiBundle[] bundles) throws PKIException
  {
    JSoftLibCipher jniLib = (JSoftLibCipher) cryptoLib;
    if (jniLib == null) {
      throw new PKIException("8216", "get jni lib error.");
    }
    PKIToolkits toolkits = jniLib.getToolkit();
    if (toolkits == null) {
      throw new PKIException("8216", "get jni lib error.");
    }
    Flag flag = new Flag(false);
    flag.setBase64(false);
    flag.setSM2(sm2Mode);
    String signAlg = JSoftLibCipher.toSignAlgName(bundles[0].getSignMechanism());
    String encryptAlg = JSoftLibCipher.toEncryptAlgName(bundles[0].getEncryptMechanism());
    KeyObject privateKey = bundles[0].getPrivateKey();
    HandleResult result = new HandleResult();
    try {
      toolkits.doSignDataEnvelope(signAlg, JSoftLibCipher.toKeyBytes(privateKey), bundles[0].getCerts()[0].getEncoded(),
          bundles[0].getRecipientCerts()[0].getEncoded(), encryptAlg, bundles[0].getSymmetricKey().getKeyData(), flag.toFlag(), data, result);
    } catch (Exception ex) {
      throw new PKIException("8213", ex);
    }
    if (!result.isSuccess()) {
      throw new PKIException("8213",
          "Generated P7 structure failed JNI ERROR CODE: " + result.hexErrorCode() + "(in JSoftLib).");
    }
    return result.getResultData();
  }

  /**
   * True when any authenticated attribute has type noDigestCheck, which makes verifySigner skip
   * the digest comparison. Null input gives false. An element that does not parse as an Attribute
   * ends the scan with false, even if a later element would match.
   */
  private boolean hasNoDigestCheckAttribute(Asn1Object[] attributes) throws PKIException
  {
    boolean found = false;
    if (attributes == null) {
      return false;
    }
    for (int i = 0; i < attributes.length; i++) {
      Attribute attribute = Attribute.getInstance(attributes[i]);
      if (attribute == null) {
        return false;
      }
      if (attribute.getAttrType().equals(PkcsObjectIds.noDigestCheck)) {
        found = true;
        break;
      }
    }
    return found;
  }

  /**
   * Maps a SignedData digest algorithm OID to the signing mechanism for streamed verification.
   * Every SHA and MD digest is paired with RSA and SM3 with SM2, so a DSA or ECDSA signature is
   * not recognised as such here. Unknown OIDs throw 8215.
   */
  private Mechanism toSignMechanism(ObjectIdentifier oid) throws PKIException
  {
    if (PkcsObjectIds.sha1.equals(oid)) {
      return new Mechanism("SHA1withRSAEncryption");
    }
    if (PkcsObjectIds.sha224.equals(oid)) {
      return new Mechanism("SHA224withRSAEncryption");
    }
    if (PkcsObjectIds.sha256.equals(oid)) {
      return new Mechanism("SHA256withRSAEncryption");
    }
    if (PkcsObjectIds.sha384.equals(oid)) {
      return new Mechanism("SHA384withRSAEncryption");
    }
    if (PkcsObjectIds.sha512.equals(oid)) {
      return new Mechanism("SHA512withRSAEncryption");
    }
    if (PkcsObjectIds.md2.equals(oid)) {
      return new Mechanism("MD2withRSAEncryption");
    }
    if (PkcsObjectIds.md5.equals(oid)) {
      return new Mechanism("MD5withRSAEncryption");
    }
    if (!PkcsObjectIds.sm3.equals(oid)) {
      throw new PKIException("8215", "This operation does not support this type of mechanism " + oid.toString());
    }
    return new Mechanism("SM3withSM2Encryption");
  }

  /**
   * Wraps each certificate of the SET in a CertificateParser2; null input gives null, so an absent
   * certificate field stays null in the bundle.
   */
  private CertificateParser2[] parseCerts(Asn1Set set) throws PKIException
  {
    if (set == null) {
      return null;
    }
    Asn1Set certSet = (Asn1Sequence2) set;
    CertificateParser2[] certs = new CertificateParser2[certSet.size()];
    for (int i = 0; i < certSet.size(); i++) {
      certs[i] = new CertificateParser2(X509Certificate2.getInstance(certSet.getObjectAt(i)));
    }
    return certs;
  }

  private ContentInfo createContentInfo(ObjectIdentifier contentType, Asn1Encodable content) throws PKIException
  {
    return new ContentInfo(contentType, content);
  }

  /**
   * Outside SM2 mode every mechanism passes. In SM2 mode only the SM2, SM3, SM4 and SCB2 names
   * listed here pass and anything else throws 8216, so RSA, AES or SHA mechanisms cannot be used
   * once sm2Mode is set. A null mechanism throws NullPointerException in that mode.
   */
  private void checkGmMechanism(Mechanism mechanism) throws PKIException
  {
    if (!sm2Mode) {
      return;
    }
    String type = mechanism.getMechanismType();
    if (!type.equals("SM2_RAW") && !type.equals("SM3withSM2Encryption") && !type.equals("SM4") && !type.equals("SM4_CBC")
        && !type.equals("SM4_ECB") && !type.equals("SCB2_ECB") && !type.equals("SCB2_CBC") && !type.equals("SCB2")
        && !type.equals("SM3")) {
      throw new PKIException("8216",
          new StringBuilder(String.valueOf(mechanism.getMechanismType())).append(" is not gm mech.").toString());
    }
  }

  /**
   * Null data yields a ContentInfo with only its type; this is how detached signatures leave the
   * content out.
   */
  private ContentInfo createDataContentInfo(ObjectIdentifier contentType, byte[] data) throws PKIException
  {
    Asn1OctetString content = data != null ? new Asn1OctetString(data) : null;
    return new ContentInfo(contentType, content);
  }

  /**
   * Same as parseCerts, for CRLs; null in gives null out.
   */
  private X509Crl[] parseCrls(Asn1Set set)
  {
    if (set == null) {
      return null;
    }
    Asn1Set crlSet = (Asn1Sequence2) set;
    X509Crl[] crls = new X509Crl[crlSet.size()];
    for (int i = 0; i < crlSet.size(); i++) {
      crls[i] = new X509Crl(CertificateList.getInstance(crlSet.getObjectAt(i)));
    }
    return crls;
  }

  /**
   * Shared SignedData builder. For each signer it checks key and mechanism, records the digest
   * algorithm, signs either the content or the encoded authenticated attributes, and collects the
   * signer's certificates and CRLs into one list each. It then wraps everything in a version 1
   * SignedData inside a ContentInfo, stores that in parsedContent and returns its ASN.1 form. Any
   * failure inside becomes 8213 with the cause.
   */
  private Asn1Object buildSignedData(byte[] data, PkiBundle[] signers, boolean attached, boolean extendedSign,
      boolean includeCerts, boolean includeCrls) throws PKIException
  {
    if (cryptoLib == null) {
      throw new PKIException("8216", "The parameter is incomplete");
    }
    // Detached output: the signature still covers data, but the ContentInfo carries no content.
    byte[] content = !attached ? null : data;
    ContentInfo result;
    try {
      ContentInfo dataInfo = createDataContentInfo(getContentTypeOid(1), content);
      Asn1Vector digestAlgorithms = new Asn1VectorImpl();
      Asn1Vector certs = new Asn1VectorImpl();
      Asn1Vector crls = new Asn1VectorImpl();
      Asn1Vector signerInfos = new Asn1VectorImpl();
      byte[] toSign = data;
      for (int i = 0; i < signers.length; i++) {
        if (signers[i].getPrivateKey() == null || signers[i].getSignMechanism() == null) {
          throw new PKIException("8216", "The parameter is incomplete");
        }
        checkGmMechanism(signers[i].getSignMechanism());
        ObjectIdentifier digestOid = getSignDigestOid(signers[i].getSignMechanism());
        digestAlgorithms.add(new AlgorithmIdentifier(digestOid));
        // With useAuthAttr, the bytes signed are the DER attribute set from encodeAttributes,
        // built the same way createSignerInfo builds the set it places in the SignerInfo.
        if (useAuthAttr && signers[i].getAuthAttributes() != null) {
          toSign = encodeAttributes(signers[i].getAuthAttributes());
        }
        // A preset signatureValue replaces signing for each signer, so with two signers both
        // SignerInfos carry the same bytes.
        byte[] signature = this.signatureValue;
        if (signature == null) {
          // extendedSign chooses the backend's signExtended call over sign; signExtended(byte[],
          // PkiBundle[]) is what passes true.
          if (extendedSign) {
            signature = cryptoLib.signExtended(signers[i].getSignMechanism(), signers[i].getPrivateKey(), toSign);
          } else {
            signature = cryptoLib.sign(signers[i].getSignMechanism(), signers[i].getPrivateKey(), toSign);
          }
        }
        if (signature == null) {
          throw new PKIException("8213", "Generated P7 structure failed");
        }
        signerInfos.add(createSignerInfo(signers[i], signature));
        CertificateParser2[] signerCerts = signers[i].getCerts();
        for (int j = 0; signerCerts != null && j < signerCerts.length; j++) {
          certs.add(signerCerts[j].getCertStructure());
        }
        X509Crl[] signerCrls = signers[i].getCrls();
        for (int j = 0; signerCrls != null && j < signerCrls.length; j++) {
          crls.add(signerCrls[j].getCertificateList());
        }
      }
      Asn1Sequence2 digestAlgorithmSet = new Asn1Sequence2(digestAlgorithms);
      Asn1Sequence2 signerInfoSet = new Asn1Sequence2(signerInfos);
      // Certificates and CRLs are left out when none were collected or when the include flag is
      // false.
      Asn1Sequence2 certSet = certs.size() != 0 && includeCerts ? new Asn1Sequence2(certs) : null;
      Asn1Sequence2 crlSet = crls.size() != 0 && includeCrls ? new Asn1Sequence2(crls) : null;
      Asn1Integer version = new Asn1Integer(1);
      SignedData signedData = new SignedData(version, digestAlgorithmSet, dataInfo, certSet, crlSet, signerInfoSet);
      // getContentTypeOid picks the SM2 or standard OIDs according to sm2Mode at this moment.
      result = createContentInfo(getContentTypeOid(2), signedData);
      parsedContent = result;
    } catch (Exception ex) {
      throw new PKIException("8213", "Generated P7 structure failed", ex);
    }
    if (result == null) {
      return null;
    }
    return result.toAsn1Object();
  }

  /**
   * Names the digest algorithm of a DigestedData for the bundle's LabeledBlob; null input gives
   * null, and an unknown OID throws 8212.
   */
  private String toDigestName(AlgorithmIdentifier algorithm) throws PKIException
  {
    if (algorithm == null) {
      return null;
    }
    String oid = algorithm.getObjectId().getId();
    if (oid.equals(PkcsObjectIds.sha1.getId())) {
      return "SHA1";
    }
    if (oid.equals(PkcsObjectIds.sha224.getId())) {
      return "SHA224";
    }
    if (oid.equals(PkcsObjectIds.sha256.getId())) {
      return "SHA256";
    }
    if (oid.equals(PkcsObjectIds.sha384.getId())) {
      return "SHA384";
    }
    if (oid.equals(PkcsObjectIds.sha512.getId())) {
      return "SHA512";
    }
    if (oid.equals(PkcsObjectIds.sm3.getId())) {
      return "SM3";
    }
    if (oid.equals(PkcsObjectIds.md2.getId())) {
      return "MD2";
    }
    if (!oid.equals(PkcsObjectIds.md5.getId())) {
      throw new PKIException("8212", "This operation does not support this type of mechanism");
    }
    return "MD5";
  }

  /**
   * Maps a content or key encryption AlgorithmIdentifier to a Mechanism. Parameters that are
   * neither absent nor ASN.1 NULL are read as an OCTET STRING IV and attached to the CBC
   * mechanisms. AES keeps its key size so getEncryptOid can map back; aes256Cbc with a 16-byte IV
   * becomes AES/CBC/PKCS7Padding, 256 bits, that IV. The sm4 OID becomes SM4_ECB without an IV and
   * SM4_CBC with one, while sm4Cbc requires an IV. Unknown OIDs throw 8212.
   */
  private Mechanism toEncryptMechanism(AlgorithmIdentifier algorithm) throws PKIException
  {
    Nonce iv = null;
    if (algorithm == null) {
      return null;
    }
    String oid = algorithm.getObjectId().getId();
    AsnNull asnNull = new AsnNull();
    // An explicit NULL parameter counts as no IV; any other parameter must be an Asn1OctetString,
    // or the cast throws.
    if (algorithm.getParameters() != null && !asnNull.equals(algorithm.getParameters())) {
      byte[] ivBytes = ((Asn1OctetString) algorithm.getParameters()).getOctets();
      iv = new Nonce();
      iv.setNonce(ivBytes);
    }
    if (oid.equals(PkcsObjectIds.desEdeEcb.getId())) {
      return new Mechanism("DESede/ECB/PKCS7Padding");
    }
    if (oid.equals(PkcsObjectIds.desEdeCbc.getId())) {
      return new Mechanism("DESede/CBC/PKCS7Padding", iv);
    }
    if (oid.equals(PkcsObjectIds.desEcb.getId())) {
      return new Mechanism("DES/ECB/PKCS7Padding");
    }
    if (oid.equals(PkcsObjectIds.aes128Cbc.getId())) {
      return new Mechanism("AES/CBC/PKCS7Padding", iv).withBitLength(128);
    }
    if (oid.equals(PkcsObjectIds.aes192Cbc.getId())) {
      return new Mechanism("AES/CBC/PKCS7Padding", iv).withBitLength(192);
    }
    if (oid.equals(PkcsObjectIds.aes256Cbc.getId())) {
      return new Mechanism("AES/CBC/PKCS7Padding", iv).withBitLength(256);
    }
    if (oid.equals(PkcsObjectIds.aes128Ecb.getId())) {
      return new Mechanism("AES/ECB/PKCS7Padding").withBitLength(128);
    }
    if (oid.equals(PkcsObjectIds.aes192Ecb.getId())) {
      return new Mechanism("AES/ECB/PKCS7Padding").withBitLength(192);
    }
    if (oid.equals(PkcsObjectIds.aes256Ecb.getId())) {
      return new Mechanism("AES/ECB/PKCS7Padding").withBitLength(256);
    }
    if (oid.equals(PkcsObjectIds.desCbc.getId())) {
      return new Mechanism("DESede/CBC/PKCS7Padding", iv);
    }
    if (oid.equals(PkcsObjectIds.scb2Ecb.getId())) {
      return new Mechanism("SCB2_ECB");
    }
    if (oid.equals(PkcsObjectIds.sm2Encrypt.getId())) {
      return new Mechanism("SM2_RAW");
    }
    if (oid.equals(PkcsObjectIds.rsaEncryption.getId())) {
      return new Mechanism("RSA/ECB/PKCS1PADDING");
    }
    if (oid.equals(PkcsObjectIds.sm4.getId())) {
      if (iv == null) {
        return new Mechanism("SM4_ECB");
      }
      return new Mechanism("SM4_CBC", iv);
    }
    if (oid.equals(PkcsObjectIds.sm4Cbc.getId())) {
      if (iv == null) {
        throw new PKIException("8212", "CBC need IV parameter");
      }
      return new Mechanism("SM4_CBC", iv);
    }
    if (oid.equals(PkcsObjectIds.sf33Ecb.getId())) {
      return new Mechanism("SF33_ECB");
    }
    if (!oid.equals(PkcsObjectIds.sf33Cbc.getId())) {
      throw new PKIException("8212", "This operation does not support this type of mechanism");
    }
    return new Mechanism("SF33_CBC");
  }

  /**
   * Signs through the toolkit with only the first signer's key, certificate and algorithm;
   * attached=false sets the detach flag so the content is left out of the result.
   */
  private byte[] signWithToolkit(byte[] data, PkiBundle[] signers, boolean attached) throws PKIException
  {
    JSoftLibCipher jniLib = (JSoftLibCipher) cryptoLib;
    if (jniLib == null) {
      throw new PKIException("8216", "get jni lib error.");
    }
    PKIToolkits toolkits = jniLib.getToolkit();
    if (toolkits == null) {
      throw new PKIException("8216", "get jni lib error.");
    }
    KeyObject privateKey = signers[0].getPrivateKey();
    String signAlg = JSoftLibCipher.toSignAlgName(signers[0].getSignMechanism());
    Flag flag = new Flag(false);
    flag.setDetach(!attached);
    flag.setSM2(sm2Mode);
    HandleResult result = new HandleResult();
    try {
      toolkits.p7Sign(JSoftLibCipher.toKeyBytes(privateKey), signers[0].getCerts()[0].getEncoded(), signAlg, flag.toFlag(), data,
          result);
    } catch (Exception ex) {
      throw new PKIException("8213", ex);
    }
    if (!result.isSuccess()) {
      throw new PKIException("8213",
          "Generated P7 structure failed JNI ERROR CODE: " + result.hexErrorCode() + "(in JSoftLib).");
    }
    return result.getResultData();
  }

  /**
   * Reverse of toEncryptMechanism, used to build AlgorithmIdentifiers. AES picks its OID by bit
   * length and falls back to the 128-bit OID for any other value, so AES/CBC with bit length 0
   * gives aes128Cbc. SM4_ECB and SM4_CBC share the sm4 OID and are told apart on parsing by
   * whether an IV parameter is present. Null gives null, and unknown names throw 8215.
   */
  private ObjectIdentifier getEncryptOid(Mechanism mechanism) throws PKIException
  {
    if (mechanism == null) {
      return null;
    }
    String type = mechanism.getMechanismType().toString();
    if (type.equals("RSA/ECB/PKCS1PADDING")) {
      return PkcsObjectIds.rsaEncryption;
    }
    if (type.equals("SM2_RAW")) {
      return PkcsObjectIds.sm2Encrypt;
    }
    if (type.equals("DESede/ECB/PKCS7Padding")) {
      return PkcsObjectIds.desEdeEcb;
    }
    if (type.equals("DESede/CBC/PKCS7Padding")) {
      return PkcsObjectIds.desEdeCbc;
    }
    if (type.equals("DES/CBC/PKCS7Padding")) {
      return PkcsObjectIds.desCbc;
    }
    if (type.equals("DES/ECB/PKCS7Padding")) {
      return PkcsObjectIds.desEcb;
    }
    if (type.equals("SCB2_ECB")) {
      return PkcsObjectIds.scb2Ecb;
    }
    if (type.equals("RC2/CBC/PKCS7Padding")) {
      return PkcsObjectIds.rc2Cbc;
    }
    if (type.equals("RC2/ECB/PKCS7Padding")) {
      return PkcsObjectIds.rc2Ecb;
    }
    if (type.equals("SM4_ECB")) {
      return PkcsObjectIds.sm4;
    }
    if (type.equals("SM4_CBC")) {
      return PkcsObjectIds.sm4;
    }
    if (type.equals("SF33_CBC")) {
      return PkcsObjectIds.sf33Cbc;
    }
    if (type.equals("SF33_ECB")) {
      return PkcsObjectIds.sf33Ecb;
    }
    if (type.equals("AES/ECB/PKCS7Padding")) {
      if (mechanism.getBitLength() == 128) {
        return PkcsObjectIds.aes128Ecb;
      }
      if (mechanism.getBitLength() == 192) {
        return PkcsObjectIds.aes192Ecb;
      }
      if (mechanism.getBitLength() == 256) {
        return PkcsObjectIds.aes256Ecb;
      }
      return PkcsObjectIds.aes128Ecb;
    }
    if (!type.equals("AES/CBC/PKCS7Padding")) {
      throw new PKIException("8215", "This operation does not support this type of mechanism " + type);
    }
    if (mechanism.getBitLength() == 128) {
      return PkcsObjectIds.aes128Cbc;
    }
    if (mechanism.getBitLength() == 192) {
      return PkcsObjectIds.aes192Cbc;
    }
    if (mechanism.getBitLength() == 256) {
      return PkcsObjectIds.aes256Cbc;
    }
    return PkcsObjectIds.aes128Cbc;
  }

  /**
   * Builds an EncryptedContentInfo of data type. When the mechanism has a parameter, that
   * parameter must be a Nonce, and the algorithm carries it as an OCTET STRING IV. Null ciphertext
   * leaves the encrypted content out.
   */
  private ContentInfoData createEncryptedContentInfo(byte[] encrypted, Mechanism mechanism) throws PKIException
  {
    Nonce iv = (Nonce) mechanism.getParam();
    AlgorithmIdentifier algorithm;
    if (iv == null) {
      algorithm = new AlgorithmIdentifier(getEncryptOid(mechanism));
    } else {
      Asn1OctetString ivOctets = new Asn1OctetString(iv.getNonce());
      algorithm = new AlgorithmIdentifier(getEncryptOid(mechanism), ivOctets);
    }
    Asn1OctetString content = encrypted != null ? new Asn1OctetString(encrypted) : null;
    return new ContentInfoData(getContentTypeOid(1), algorithm, content);
  }

  /**
   * Writes the tag byte followed by the DER length; tag 48 with length 300 gives 30 82 01 2C.
   * Callers use it to emit headers whose content is written later.
   */
  private byte[] encodeHeader(int tag, int length) throws PKIException
  {
    byte[] lengthBytes = encodeLength(length);
    byte[] header = new byte[lengthBytes.length + 1];
    header[0] = (byte) tag;
    System.arraycopy(lengthBytes, 0, header, 1, lengthBytes.length);
    return header;
  }

  private IssuerAndSerial createIssuerAndSerial(CertificateParser2 cert) throws PKIException
  {
    if (cert == null) {
      return null;
    }
    X509Certificate2 certStructure = cert.getCertStructure();
    return new IssuerAndSerial(certStructure.getIssuer(), certStructure.getSerialNumber());
  }

  // DER length encoding, short form up to 127
  private byte[] encodeLength(int length) throws PKIException
  {
    // Lengths above 127 use the long form. The loop counts the bytes the value needs by shifting
    // right eight bits at a time, then writes 0x80 plus that count followed by the bytes
    // big-endian. 300 shifts to 1 and then 0, so it takes two bytes: 0x82 0x01 0x2C. Lengths of 0
    // to 127 are a single byte.
    int index = 1;
    byte[] encoded;
    if (length > 127) {
      int rest = length;
      int byteCount = 1;
      while (true) {
        rest >>>= 8;
        if (rest == 0) {
          encoded = new byte[byteCount + 1];
          encoded[0] = (byte) (byteCount | 0x80);
          int shift = (byteCount - 1) * 8;
          while (shift >= 0) {
            encoded[index] = (byte) (length >> shift);
            shift -= 8;
            index++;
          }
          return encoded;
        }
        byteCount++;
      }
    }
    encoded = new byte[]{(byte) length};
    return encoded;
  }

  /**
   * Prepares streamed decryption once the header is parsed. It applies the caller's IV when the
   * parsed algorithm has none. For each key pair it finds the RecipientInfo, decrypts the session
   * key with the pair's private key and stores it on that record. The last pair's session key
   * starts the decrypt context. A pair with no matching recipient, or a failed key decryption,
   * throws 8216; with no pairs, decryptInit receives a null key.
   */
  private void initDecryptContext(SignedRecord[] recipients, KeyCertPair[] pairs, Object param) throws PKIException
  {
    PkiBundle bundle = getBundle();
    if (bundle == null) {
      throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
    }
    Mechanism encryptMechanism = bundle.getEncryptMechanism();
    if (encryptMechanism.getParam() == null && param != null) {
      encryptMechanism.setParam(param);
    }
    KeyObject sessionKey = null;
    for (int i = 0; i < pairs.length; i++) {
      KeyCertPair pair = pairs[i];
      SignedRecord recipient = findRecipient(pair, bundle.getRecipientInfos());
      if (recipient == null) {
        throw new PKIException("8216", "The parameter is incomplete,no recipients.");
      }
      Mechanism keyMechanism = recipient.getKeyEncryptMechanism();
      byte[] encryptedKey = recipient.getEncryptedKey();
      byte[] keyData = cryptoLib.decrypt(keyMechanism, pair.getKey(), encryptedKey);
      if (keyData == null) {
        throw new PKIException("8216", "The parameter is incompletedec sys key error");
      }
      // The soft backend needs a key typed by the symmetric algorithm; other backends get the
      // generic SYMMETRY type.
      if (cryptoLib.getLibName().equals("JSOFT_LIB")) {
        Mechanism symmetricMechanism = ((SoftCipherLib) cryptoLib).toKeyMechanism(encryptMechanism);
        sessionKey = new KeyObject(symmetricMechanism.getMechanismType(), keyData);
      } else {
        sessionKey = new KeyObject("SYMMETRY", keyData);
      }
      recipient.setSymmetricKey(sessionKey);
    }
    P7Context.setCryptoContext(context, cryptoLib.decryptInit(encryptMechanism, sessionKey));
  }

  /**
   * Builds an IssuerAndSerial from the record's certificate when it has one. Otherwise the issuer
   * string is parsed as an X.500 name and the serial as hex, so "1a2b" gives 6699. Null gives
   * null.
   */
  private IssuerAndSerial toIssuerAndSerial(CertRecord record) throws PKIException
  {
    if (record == null) {
      return null;
    }
    if (record.getCert() != null) {
      return createIssuerAndSerial(record.getCert());
    }
    X500Name2 issuer = new X500Name2(record.getIssuer());
    BigInteger serial = new BigInteger(record.getSerialNumber(), 16);
    return new IssuerAndSerial(issuer, serial);
  }

  /**
   * The digest algorithm set must hold at least one AlgorithmIdentifier; the OID is taken from the
   * first element of the first one.
   */
  private ObjectIdentifier getFirstDigestOid(Asn1Sequence2 digestAlgorithms)
  {
    return (ObjectIdentifier) ((Asn1Sequence) digestAlgorithms.getObjectAt(0)).getObjectAt(0);
  }

  /**
   * Builds a version 1 RecipientInfo for a certificate: issuer and serial, the key encryption
   * algorithm without parameters, and the encrypted session key.
   */
  private RecipientInfo createRecipientInfo(CertificateParser2 cert, Mechanism keyMechanism, byte[] encryptedKey) throws PKIException
  {
    AlgorithmIdentifier algorithm = new AlgorithmIdentifier(getEncryptOid(keyMechanism));
    IssuerAndSerial issuerAndSerial = createIssuerAndSerial(cert);
    Asn1Integer version = new Asn1Integer(1);
    Asn1OctetString keyOctets = new Asn1OctetString(encryptedKey);
    return new RecipientInfo(version, issuerAndSerial, algorithm, keyOctets);
  }

  /**
   * Like createRecipientInfo, but the recipient is identified by a CertRecord: by its certificate,
   * or without one by its issuer and hex serial strings.
   */
  private RecipientInfo createRecipientInfoFromRecord(CertRecord record, Mechanism keyMechanism, byte[] encryptedKey) throws PKIException
  {
    AlgorithmIdentifier algorithm = new AlgorithmIdentifier(getEncryptOid(keyMechanism));
    IssuerAndSerial issuerAndSerial = record.getCert() != null ? createIssuerAndSerial(record.getCert()) : toIssuerAndSerial(record);
    Asn1Integer version = new Asn1Integer(1);
    Asn1OctetString keyOctets = new Asn1OctetString(encryptedKey);
    return new RecipientInfo(version, issuerAndSerial, algorithm, keyOctets);
  }

  /**
   * Returns the argument itself when it is already a handler, wraps a parsed ASN.1 sequence in a
   * new handler, and throws IllegalArgumentException for anything else. A wrapped handler has no
   * backend until setCryptoLib is called.
   */
  public static PKCS7Handler getInstance(Object object) throws PKIException
  {
    if (object instanceof PKCS7Handler) {
      return (PKCS7Handler) object;
    }
    if (!(object instanceof Asn1Parser)) {
      throw new IllegalArgumentException("parse PKCS7 object error, unknown object");
    }
    return new PKCS7Handler((Asn1Parser) object);
  }

  /**
   * Combines a SignerInfo's digest and signature algorithm OIDs into the mechanism name used for
   * verification. Allowed pairs are RSA with SHA-1, SHA-224, SHA-256, SHA-384, SHA-512, MD2 or
   * MD5; SM2 with either SM3 OID; and DSA only with SHA-1. The result is null when either
   * identifier is missing, and any other pair throws 8212.
   */
  private String toSignAlgorithmName(AlgorithmIdentifier digestAlgorithm, AlgorithmIdentifier encryptAlgorithm)
      throws PKIException
  {
    if (digestAlgorithm != null && encryptAlgorithm != null) {
      String digestOid = digestAlgorithm.getObjectId().getId();
      String encryptOid = encryptAlgorithm.getObjectId().getId();
      if (encryptOid.equals(PkcsObjectIds.rsaEncryption.getId())) {
        if (digestOid.equals(PkcsObjectIds.sha1.getId())) {
          return "SHA1withRSAEncryption";
        }
        if (digestOid.equals(PkcsObjectIds.sha224.getId())) {
          return "SHA224withRSAEncryption";
        }
        if (digestOid.equals(PkcsObjectIds.sha256.getId())) {
          return "SHA256withRSAEncryption";
        }
        if (digestOid.equals(PkcsObjectIds.sha384.getId())) {
          return "SHA384withRSAEncryption";
        }
        if (digestOid.equals(PkcsObjectIds.sha512.getId())) {
          return "SHA512withRSAEncryption";
        }
        if (digestOid.equals(PkcsObjectIds.md2.getId())) {
          return "MD2withRSAEncryption";
        }
        if (!digestOid.equals(PkcsObjectIds.md5.getId())) {
          throw new PKIException("8212", "This operation does not support this type of mechanism");
        }
        return "MD5withRSAEncryption";
      }
      if (encryptOid.equals(PkcsObjectIds.sm2Sign.getId())) {
        if (!digestOid.equals(PkcsObjectIds.sm3.getId())
            && !digestOid.equals(PkcsObjectIds.sm3Alternative.getId())) {
          throw new PKIException("8212", "This operation does not support this type of mechanism");
        }
        return "SM3withSM2Encryption";
      }
      if (!encryptOid.equals(PkcsObjectIds.dsa.getId())) {
        throw new PKIException("8212", "This operation does not support this type of mechanism");
      }
      if (!digestOid.equals(PkcsObjectIds.sha1.getId())) {
        throw new PKIException("8212", "This operation does not support this type of mechanism");
      }
      return "SHA1withDSA";
    }
    return null;
  }

  // Decrypts the RSA signature and compares the embedded digest with the computed one
  private boolean verifyRsaDigest(SignatureData[] signerInfos) throws PKIException
  {
    // Digest-only check. RSA-decrypting the signature with the first certificate's public key must
    // give bytes that end in an OCTET STRING header (tag 4, length equal to the digest length)
    // followed by the digest, as at the end of a DER DigestInfo. For SHA-256, a 51-byte result
    // needs 4 at index 17, 32 at index 18 and the digest in bytes 19 to 50.
    byte[] digest = cryptoLib.digestFinal(P7VerifyContext.getContexts(verifyContext)[0]);
    byte[] decrypted = cryptoLib.decrypt(new Mechanism("RSA/ECB/PKCS1PADDING"), P7VerifyContext.getCerts(verifyContext)[0].getPublicKey(),
        signerInfos[0].getSignature());
    if (decrypted.length >= digest.length + 2 && decrypted[decrypted.length - digest.length - 2] == 4
        && decrypted[decrypted.length - digest.length - 1] == digest.length) {
      byte[] embedded = new byte[digest.length];
      System.arraycopy(decrypted, decrypted.length - digest.length, embedded, 0, digest.length);
      return Arrays.equals(embedded, digest);
    }
    return false;
  }

  private boolean finishStreamVerify() throws PKIException
  {
    // An input shorter than 1024 bytes never left the header stage, so the whole buffered message
    // is loaded and checked by the whole-message verify. With no certificate given, verify falls
    // back to the embedded certificates.
    if (P7VerifyContext.getStatus(this.verifyContext) < 2) {
      load(P7VerifyContext.getBufferStream(this.verifyContext).toByteArray());
      P7VerifyContext.setStatus(this.verifyContext, 6);
      return verify(envelope.getData(), P7VerifyContext.getCerts(this.verifyContext));
    }
    // Otherwise the content must be complete (status 4); a stream that ends inside the content
    // leaves status 2 and fails here.
    if (P7VerifyContext.getStatus(this.verifyContext) != 4) {
      throw new PKIException("8211", "Load P7 object error");
    }
    // The buffered trailer holds the [0] certificates, [1] CRLs and the SignerInfo SET, which are
    // parsed into a fresh envelope.
    ByteArrayInputStream in = new ByteArrayInputStream(P7VerifyContext.getBufferStream(this.verifyContext).toByteArray());
    envelope = new PkiBundle();
    SignatureData[] signerInfos = null;
    while (in.available() > 0) {
      Asn1Object object = readObject(in);
      if (object instanceof DerTaggedObject) {
        Asn1TaggedObject tagged = (DerTaggedObject) object;
        int tagNo = tagged.getTagNo();
        if (tagNo != 0) {
          if (tagNo != 1) {
            throw new PKIException("8211", "unknown tag value " + tagged.getTagNo());
          }
          envelope.setCrls(parseCrls(Asn1Set.getInstance(tagged, false)));
          continue;
        }
        envelope.setCerts(parseCerts(Asn1Set.getInstance(tagged, false)));
        // In digest-only mode no certificate was given, so the embedded ones supply the public key
        // that verifyRsaDigest uses.
        if (P7VerifyContext.getCerts(this.verifyContext) == null) {
          P7VerifyContext.setCerts(this.verifyContext, envelope.getCerts());
        }
        continue;
      }
      signerInfos = parseSignerInfos((Asn1Set) object);
      envelope.setSignerInfos(signerInfos);
    }
    P7VerifyContext.setStatus(this.verifyContext, 6);
    // Digest-only mode can check only RSA; SM2 verification needs the certificate passed to
    // initStreamVerifyWithCert.
    if (P7VerifyContext.isDigestOnly(this.verifyContext)) {
      if ("SM3withSM2Encryption".equals(P7VerifyContext.getSignMechanism(this.verifyContext).getMechanismType())) {
        throw new PKIException("6",
            "This operation does not support the SM2 verifySign. When calling the verifyP7SignInit (X509Cert x509Cert) method, you must specify the user certificate.");
      }
      return verifyRsaDigest(signerInfos);
    }
    // The signature from the first SignerInfo closes the single verify context.
    return cryptoLib.verifyFinal(P7VerifyContext.getContexts(this.verifyContext)[0], signerInfos[0].getSignature());
  }

  private SignerInfo createSm2SignerInfo(PkiBundle bundle, byte[] signature) throws PKIException
  {
    // Wraps the bundle so its unauthenticated attributes gain a marker whose size depends on the
    // signature length; see DelegatingEnvelope.getUnauthAttributes.
    return createSignerInfo(new DelegatingEnvelope(bundle, signature.length), signature);
  }

  // Length of the content after block padding
  private long paddedLength(Mechanism mechanism, long length) throws PKIException
  {
    // Predicts the ciphertext length so a header can be written before encryption. Mechanisms with
    // 16-byte blocks (SF33, SCB2, AES, SM4) add 1 to 16 bytes: 20 becomes 32, and 32 becomes 48.
    // All others use 8-byte blocks and add 1 to 8 bytes: 20 becomes 24, and 24 becomes 32. Zero
    // stays zero.
    if (length == 0L) {
      return 0L;
    }
    String type = mechanism.getMechanismType();
    boolean isSf33Ecb = type.equals("SF33_ECB");
    long padding = 8L;
    if (!isSf33Ecb && !type.equals("SF33_CBC") && !type.equals("SCB2_ECB") && !type.equals("SCB2_CBC")
        && !type.equals("AES/ECB/PKCS7Padding") && !type.equals("AES/CBC/PKCS7Padding") && !type.equals("SM4_ECB")
        && !type.equals("SM4_CBC")) {
      long rest = length % 8L;
      if (0L != rest) {
        padding = 8L - rest;
      }
    } else {
      long rest = length % 16L;
      padding = 0L == rest ? 16L : 16L - rest;
    }
    return length + padding;
  }

  /**
   * Maps a content-type OID to its type code and, as a side effect, sets sm2Mode to match the SM2
   * or standard variant; digestedData exists only in the standard form. An unknown OID, pinData
   * included, returns 0 and leaves sm2Mode unchanged, and null throws 8212.
   */
  private int resolveContentType(ObjectIdentifier contentType) throws PKIException
  {
    if (contentType == null) {
      throw new PKIException("8212", "parsing P7 failed");
    }
    if (contentType.equals(PkcsObjectIds.data)) {
      sm2Mode = false;
      return 1;
    }
    if (contentType.equals(PkcsObjectIds.sm2Data)) {
      sm2Mode = true;
      return 1;
    }
    if (contentType.equals(PkcsObjectIds.signedData)) {
      sm2Mode = false;
      return 2;
    }
    if (contentType.equals(PkcsObjectIds.sm2SignedData)) {
      sm2Mode = true;
      return 2;
    }
    if (contentType.equals(PkcsObjectIds.envelopedData)) {
      sm2Mode = false;
      return 3;
    }
    if (contentType.equals(PkcsObjectIds.sm2EnvelopedData)) {
      sm2Mode = true;
      return 3;
    }
    if (contentType.equals(PkcsObjectIds.signedAndEnvelopedData)) {
      sm2Mode = false;
      return 4;
    }
    if (contentType.equals(PkcsObjectIds.sm2SignedAndEnvelopedData)) {
      sm2Mode = true;
      return 4;
    }
    if (contentType.equals(PkcsObjectIds.digestedData)) {
      sm2Mode = false;
      return 5;
    }
    if (contentType.equals(PkcsObjectIds.encryptedData)) {
      sm2Mode = false;
      return 6;
    }
    if (contentType.equals(PkcsObjectIds.sm2EncryptedData)) {
      sm2Mode = true;
      return 6;
    }
    return 0;
  }

  // Builds the DER prefix of a SignedData; the content octets and the trailer follow separately
  private byte[] buildSignedDataHeader(PkiBundle[] signers, int contentLength) throws PKIException
  {
    // The signatures are not known yet, so the trailer length is computed from placeholder
    // SignerInfos of the right size. signStreamFinal must later produce a trailer of exactly that
    // length, or the declared lengths no longer match the bytes written.
    if (cryptoLib == null) {
      throw new PKIException("8216", "The parameter is incomplete");
    }
    try {
      Asn1Vector digestAlgorithms = new Asn1VectorImpl();
      Asn1Vector certs = new Asn1VectorImpl();
      Asn1Vector crls = new Asn1VectorImpl();
      Asn1Vector signerInfos = new Asn1VectorImpl();
      for (int i = 0; i < signers.length; i++) {
        if (signers[i].getPrivateKey() == null || signers[i].getSignMechanism() == null) {
          throw new PKIException("8216", "The parameter is incomplete, no prvivate key or sign mech.");
        }
        ObjectIdentifier digestOid = getSignDigestOid(signers[i].getSignMechanism());
        digestAlgorithms.add(new AlgorithmIdentifier(digestOid));
        if ("SM3withSM2Encryption".equals(signers[i].getSignMechanism().getMechanismType())) {
          // SM2 uses a 72-byte placeholder plus the marker from createSm2SignerInfo, which keeps
          // the SignerInfo length unchanged for real signatures of 70 to 72 bytes.
          byte[] placeholder = new byte[72];
          signerInfos.add(createSm2SignerInfo(signers[i], placeholder));
        } else {
          // RSA signatures are as long as the modulus in bytes, for example 256 for a 2048-bit
          // key; the private key must convert to an RSAPrivateKey.
          byte[] placeholder = new byte[((RSAPrivateKey) PkiUtil.toPrivateKey(signers[i].getPrivateKey())).getModulus()
              .bitLength() / 8];
          signerInfos.add(createSignerInfo(signers[i], placeholder));
        }
        CertificateParser2[] signerCerts = signers[i].getCerts();
        for (int j = 0; signerCerts != null && j < signerCerts.length; j++) {
          certs.add(signerCerts[j].getCertStructure());
        }
        X509Crl[] signerCrls = signers[i].getCrls();
        for (int j = 0; signerCrls != null && j < signerCrls.length; j++) {
          crls.add(signerCrls[j].getCertificateList());
        }
      }
      Asn1Sequence2 digestAlgorithmSet = new Asn1Sequence2(digestAlgorithms);
      Asn1Sequence2 signerInfoSet = new Asn1Sequence2(signerInfos);
      int certCount = certs.size();
      Asn1Sequence2 crlSet = null;
      Asn1Sequence2 certSet;
      if (certCount != 0) {
        certSet = new Asn1Sequence2(certs);
      } else {
        certSet = null;
      }
      if (crls.size() != 0) {
        crlSet = new Asn1Sequence2(crls);
      }
      // Trailer length: the SignerInfo SET, plus the tagged CRL set and certificate set when
      // present.
      int trailerLength = PkiUtil.encode(signerInfoSet).length;
      if (crlSet != null) {
        trailerLength += PkiUtil.encode(new DerTaggedObject(false, 1, crlSet)).length;
      }
      if (certSet != null) {
        trailerLength += PkiUtil.encode(new DerTaggedObject(false, 0, certSet)).length;
      }
      // DER INTEGER 1 (tag 2, length 1, value 1), the SignedData version.
      byte[] version = {2, 1, 1};
      byte[] digestAlgorithmBytes = PkiUtil.encode(digestAlgorithmSet);
      byte[] dataOid = PkiUtil.encode(getContentTypeOid(1));
      // Headers for the content: an OCTET STRING (tag 4) of contentLength bytes inside [0] (tag
      // 160). For 1000 bytes these are 04 82 03 E8 and A0 82 03 EC.
      byte[] octetHeader = encodeHeader(4, contentLength);
      byte[] explicitHeader = encodeHeader(160, octetHeader.length + contentLength);
      int contentInfoBodyLength = dataOid.length + explicitHeader.length + octetHeader.length;
      byte[] contentInfoBody = new byte[contentInfoBodyLength];
      System.arraycopy(dataOid, 0, contentInfoBody, 0, dataOid.length);
      System.arraycopy(explicitHeader, 0, contentInfoBody, dataOid.length, explicitHeader.length);
      System.arraycopy(octetHeader, 0, contentInfoBody, dataOid.length + explicitHeader.length, octetHeader.length);
      // Each enclosing length counts bytes that are not in the returned prefix: the content and,
      // from the SignedData level up, the trailer.
      byte[] contentInfoHeader = encodeHeader(48, contentInfoBodyLength + contentLength);
      int contentInfoLength = contentInfoHeader.length + contentInfoBodyLength;
      byte[] contentInfo = new byte[contentInfoLength];
      System.arraycopy(contentInfoHeader, 0, contentInfo, 0, contentInfoHeader.length);
      System.arraycopy(contentInfoBody, 0, contentInfo, contentInfoHeader.length, contentInfoBodyLength);
      byte[] signedDataHeader = encodeHeader(48, digestAlgorithmBytes.length + 3 + contentInfoLength + contentLength + trailerLength);
      int signedDataLength = signedDataHeader.length + 3 + digestAlgorithmBytes.length + contentInfoLength;
      byte[] signedData = new byte[signedDataLength];
      System.arraycopy(signedDataHeader, 0, signedData, 0, signedDataHeader.length);
      System.arraycopy(version, 0, signedData, signedDataHeader.length, 3);
      System.arraycopy(digestAlgorithmBytes, 0, signedData, signedDataHeader.length + 3, digestAlgorithmBytes.length);
      System.arraycopy(contentInfo, 0, signedData, signedDataHeader.length + 3 + digestAlgorithmBytes.length, contentInfoLength);
      byte[] explicitSignedHeader = encodeHeader(160, signedDataLength + contentLength + trailerLength);
      int explicitSignedLength = explicitSignedHeader.length + signedDataLength;
      byte[] explicitSigned = new byte[explicitSignedLength];
      System.arraycopy(explicitSignedHeader, 0, explicitSigned, 0, explicitSignedHeader.length);
      System.arraycopy(signedData, 0, explicitSigned, explicitSignedHeader.length, signedDataLength);
      byte[] signedOid = PkiUtil.encode(getContentTypeOid(2));
      // The outermost ContentInfo SEQUENCE covers the signed-data OID, the [0] wrapper, the
      // content and the trailer; the returned array ends right before the first content byte.
      byte[] outerHeader = encodeHeader(48, signedOid.length + explicitSignedLength + contentLength + trailerLength);
      byte[] result = new byte[outerHeader.length + signedOid.length + explicitSignedLength];
      System.arraycopy(outerHeader, 0, result, 0, outerHeader.length);
      System.arraycopy(signedOid, 0, result, outerHeader.length, signedOid.length);
      System.arraycopy(explicitSigned, 0, result, outerHeader.length + signedOid.length, explicitSignedLength);
      return result;
    } catch (Exception ex) {
      throw new PKIException("8213", "Generated P7 structure failed", ex);
    }
  }

  private boolean finishContextVerify() throws PKIException
  {
    // Finishes each signer's verify context with that signer's signature. Contexts and signer
    // infos share indices, and the first failure returns false.
    SignatureData[] signerInfos = envelope.getSignerInfos();
    for (int i = 0; i < signerInfos.length; i++) {
      boolean valid = cryptoLib.verifyFinal(P7VerifyContext.getContexts(this.verifyContext)[i], signerInfos[i].getSignature());
      if (!valid) {
        return valid;
      }
    }
    return true;
  }

  private int getContentInfoType(ContentInfo contentInfo) throws PKIException
  {
    // Null input throws 8212; otherwise the type comes from resolveContentType, which also sets
    // sm2Mode.
    if (contentInfo == null) {
      throw new PKIException("8212", "parsing P7 failed");
    }
    return resolveContentType(contentInfo.getContentType());
  }

  private Asn1Object[] toObjectArray(Asn1Set set) throws PKIException
  {
    // Copies a SET's elements into an array; an absent set gives null, which the bundle keeps for
    // missing attributes.
    if (set == null) {
      return null;
    }
    int size = set.size();
    Asn1Object[] objects = new Asn1Object[size];
    for (int i = 0; i < size; i++) {
      objects[i] = (Asn1Object) set.getObjectAt(i);
    }
    return objects;
  }

  private int parseContentInfo(ContentInfo contentInfo) throws PKIException
  {
    // Starts a fresh envelope, dropping anything from an earlier load, and fills it according to
    // content type: data; signed content or pin with certificates, CRLs and signer infos;
    // enveloped ciphertext, mechanism and recipients; both sets of fields for
    // signed-and-enveloped; content and digest for digested; ciphertext and mechanism for
    // encrypted. Types 0 and 7 throw 8211.
    envelope = new PkiBundle();
    int type = getContentInfoType(contentInfo);
    switch (type) {
      case 1:
        {
          AbstractOctetString content = (Asn1OctetString) contentInfo.getContent();
          if (content == null) {
            throw new PKIException("8212", "parsing P7 failed, no data content.");
          }
          byte[] data = contentBytes = content.getOctets();
          envelope.setData(data);
          break;
        }
      case 2:
        {
          SignedData signedData = SignedData.getInstance(contentInfo.getContent());
          // A detached signature has no inner content, so data stays null and must be supplied
          // when verifying.
          if (signedData.getContentInfo().getContent() != null) {
            // Pin content is parsed as a PKIPKCS7Pin; any other inner type is read as an OCTET
            // STRING.
            if (signedData.getContentInfo().getContentType().equals(PkcsObjectIds.pinData)) {
              envelope.setPin(PKIPKCS7Pin.getInstance(signedData.getContentInfo().getContent()));
            } else {
              envelope.setData(((AbstractOctetString) signedData.getContentInfo().getContent()).getOctets());
            }
          }
          envelope.setCerts(parseCerts(signedData.getCertificates()));
          // CRLs are set only when present, so an absent field leaves the bundle's value
          // untouched.
          if (parseCrls(signedData.getCrls()) != null) {
            envelope.setCrls(parseCrls(signedData.getCrls()));
          }
          envelope.setSignerInfos(parseSignerInfos(signedData.getSignerInfos()));
          break;
        }
      case 3:
        {
          EnvelopedData enveloped = EnvelopedData.getInstance(contentInfo.getContent());
          DataWithKey encrypted = parseEncryptedContentInfo(enveloped.getEncryptedContentInfo());
          envelope.setEncryptedData(encrypted.getData());
          envelope.setEncryptMechanism(encrypted.getKey());
          SignedRecord[] recipients = parseRecipientInfos(enveloped.getRecipientInfos());
          envelope.setRecipientInfos(recipients);
          break;
        }
      case 4:
        {
          SignedEnveloped signedEnveloped = SignedEnveloped.getInstance(contentInfo.getContent());
          envelope.setCerts(parseCerts(signedEnveloped.getCertificates()));
          if (parseCrls(signedEnveloped.getCrls()) != null) {
            envelope.setCrls(parseCrls(signedEnveloped.getCrls()));
          }
          envelope.setSignerInfos(parseSignerInfos(signedEnveloped.getSignerInfos()));
          DataWithKey encrypted = parseEncryptedContentInfo(signedEnveloped.getEncryptedContentInfo());
          envelope.setEncryptedData(encrypted.getData());
          envelope.setEncryptMechanism(encrypted.getKey());
          SignedRecord[] recipients = parseRecipientInfos(signedEnveloped.getRecipientInfos());
          envelope.setRecipientInfos(recipients);
          break;
        }
      case 5:
        {
          DigestedData digested = DigestedData.getInstance(contentInfo.getContent());
          envelope.setData(((AbstractOctetString) digested.getContentInfo().getContent()).getOctets());
          LabeledBlob digestInfo = new LabeledBlob(digested.getDigest().getOctets(), toDigestName(digested.getDigestAlgorithm()));
          envelope.setDigestInfo(digestInfo);
          break;
        }
      case 6:
        {
          DataWithKey encrypted = parseEncryptedContentInfo(EncryptedData.getInstance(contentInfo.getContent()).getEncryptedContentInfo());
          envelope.setEncryptedData(encrypted.getData());
          envelope.setEncryptMechanism(encrypted.getKey());
          break;
        }
      default:
        throw new PKIException("8211", "Load P7 object errorInvalid p7 type");
    }
    return type;
  }

  public ObjectIdentifier getSignDigestOid(Mechanism mechanism) throws PKIException
  {
    // Digest OID for a signing mechanism. SHA-1, SHA-224 and SHA-256 are accepted with RSA, DSA or
    // ECDSA. SHA-384, SHA-512, MD2 and MD5 are accepted with RSA only, and SM3withSM2Encryption
    // gives SM3. Null gives null, and anything else throws 8215.
    if (mechanism == null) {
      return null;
    }
    String type = mechanism.getMechanismType().toString();
    if (!type.equals("SHA1withRSAEncryption") && !type.equals("SHA1withDSA") && !type.equals("SHA1withECDSA")) {
      if (!type.equals("SHA224withRSAEncryption") && !type.equals("SHA224withDSA") && !type.equals("SHA224withECDSA")) {
        if (!type.equals("SHA256withRSAEncryption") && !type.equals("SHA256withDSA") && !type.equals("SHA256withECDSA")) {
          if (type.equals("SHA384withRSAEncryption")) {
            return PkcsObjectIds.sha384;
          }
          if (type.equals("SHA512withRSAEncryption")) {
            return PkcsObjectIds.sha512;
          }
          if (type.equals("MD2withRSAEncryption")) {
            return PkcsObjectIds.md2;
          }
          if (type.equals("MD5withRSAEncryption")) {
            return PkcsObjectIds.md5;
          }
          if (!type.equals("SM3withSM2Encryption")) {
            throw new PKIException("8215", "This operation does not support this type of mechanism " + type);
          }
          return PkcsObjectIds.sm3;
        }
        return PkcsObjectIds.sha256;
      }
      return PkcsObjectIds.sha224;
    }
    return PkcsObjectIds.sha1;
  }

  /**
   * Decrypts the loaded message, then checks every signer info over the plaintext against the
   * decrypting key pairs' certificates, so each signer must be one of them. Returns null when
   * decryption gives null or a signature fails.
   */
  public byte[] decryptAndVerify(KeyCertPair[] pairs, boolean padding, Object param) throws PKIException
  {
    CertificateParser2[] certs = new CertificateParser2[pairs.length];
    for (int i = 0; i < pairs.length; i++) {
      certs[i] = pairs[i].getCert();
    }
    byte[] data = decryptEnveloped(pairs, padding, param);
    if (data == null) {
      return null;
    }
    if (!verify(data, certs)) {
      return null;
    }
    return data;
  }

  public boolean verifyFinal() throws PKIException
  {
    // Takes the path that the last init call selected.
    if (P7VerifyContext.isStreaming(verifyContext)) {
      return finishStreamVerify();
    }
    return finishContextVerify();
  }

  public boolean isSoftwareOnly()
  {
    return softwareOnly;
  }

  public byte[] verifyUpdate(byte[] data) throws PKIException, IOException
  {
    // Streaming: returns only the content bytes from this chunk, or null while bytes are going to
    // the header or trailer. Whole-message: every context is updated and the input is returned
    // unchanged.
    if (P7VerifyContext.isStreaming(verifyContext)) {
      updateVerifyStream(data);
      return verifyContext.takePending();
    }
    updateVerifyContexts(data);
    return data;
  }

  public boolean isCheckDigest()
  {
    return checkDigest;
  }

  public byte[] encodeData(byte[] data) throws PKIException
  {
    // DER of a data ContentInfo; createData also stores it as parsedContent.
    return PkiUtil.encode(createData(data));
  }

  public boolean isDetachedMode()
  {
    return detachedMode;
  }

  public Asn1Object createData(byte[] data) throws PKIException
  {
    // The type OID follows sm2Mode, and null data gives a ContentInfo without content.
    ContentInfo result = createDataContentInfo(getContentTypeOid(1), data);
    parsedContent = result;
    if (result == null) {
      return null;
    }
    return result.toAsn1Object();
  }

  public int loadStream(InputStream in) throws PKIException
  {
    // Reads as many bytes as available() reports, in a single read call, closes both streams and
    // then delegates to load.
    try {
      FilterInputStream asn1In = new Asn1InputStream(in);
      byte[] data = new byte[asn1In.available()];
      asn1In.read(data);
      asn1In.close();
      in.close();
      return load(data);
    } catch (Exception ex) {
      throw new PKIException("8211", "Load P7 object error", ex);
    }
  }

  public boolean verifySignerAttributes(SignatureData signer, byte[] data, CertificateParser2[] certs) throws PKIException
  {
    // Checks one signer's signature over the DER SEQUENCE of authenticated attributes taken from
    // the bundle's first signer info, or over data when the caller supplies it. Certificates come
    // from the argument, or from the bundle when the argument is null or empty. The certificate
    // whose hex serial equals the signer's is used, and no match throws 8216.
    if (cryptoLib == null) {
      throw new PKIException("8216", "The parameter is incomplete,session is null");
    }
    PkiBundle bundle = getBundle();
    if (bundle == null) {
      throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
    }
    SignatureData[] signerInfos = bundle.getSignerInfos();
    int index = 0;
    Asn1Object[] authAttributes = signerInfos[0].getAuthAttributes();
    Asn1Vector attributeVector = new Asn1VectorImpl();
    for (int i = 0; authAttributes != null && i < authAttributes.length; i++) {
      attributeVector.add(authAttributes[i]);
    }
    byte[] encodedAttributes = null;
    if (attributeVector.size() != 0) {
      encodedAttributes = PkiUtil.encode(new Asn1Sequence2(attributeVector));
    }
    if (encodedAttributes == null && data == null) {
      throw new PKIException("8216", "The parameter is incomplete");
    }
    if (data == null) {
      data = encodedAttributes;
    }
    if (bundle.getCerts() == null && certs == null) {
      throw new PKIException("8216", "The parameter is incomplete,no cert to verify.");
    }
    if ((certs == null || certs.length == 0) && bundle.getCerts() != null) {
      certs = bundle.getCerts();
    }
    Mechanism signMechanism = new Mechanism(signer.getSignAlgorithm());
    String serial = signer.getSerialNumber();
    for (; index < certs.length && !serial.equals(certs[index].getSerialNumber().toString(16)); index++) {}
    if (index >= certs.length) {
      throw new PKIException("8216", "The parameter is incomplete,no cert to verify.");
    }
    byte[] signature = signer.getSignature();
    return cryptoLib.verify(signMechanism, certs[index].getPublicKey(), data, signature);
  }

  public byte[] encodeDigestedData(byte[] data, Mechanism digestMechanism) throws PKIException
  {
    return PkiUtil.encode(createDigestedData(data, digestMechanism));
  }

  /**
   * Parses a signed or enveloped message from a stream, copying the content in chunks instead of
   * loading it whole. After the outer SEQUENCE, content-type OID, [0] wrapper, inner SEQUENCE and
   * version INTEGER, signed data goes to readSignedStream (content to contentOut) and enveloped
   * data to readEnvelopedStream (ciphertext to encryptedOut). Other types throw, and every failure
   * is wrapped as 8211.
   */
  public int parseStream(InputStream in, OutputStream contentOut, OutputStream encryptedOut) throws PKIException
  {
    try {
      readTagLength(in, true, 48);
      int type = resolveContentType((ObjectIdentifier) readTaggedObject(in, true, 6));
      readTagLength(in, true, 160);
      readTagLength(in, true, 48);
      if (readTaggedObject(in, true, 2) == null) {
        throw new PKIException("8211", "Load P7 object errorunkown p7 type");
      }
      envelope = new PkiBundle();
      switch (type) {
        case 1:
        case 4:
        case 5:
        case 6:
          throw new PKIException("8211", "Load P7 object errorUnimplemented p7 type");
        case 2:
          if (readSignedStream(in, contentOut, encryptedOut) != 0) {
            throw new PKIException("8211", "Load P7 object error");
          }
          break;
        case 3:
          if (readEnvelopedStream(in, contentOut, encryptedOut) < 1) {
            throw new PKIException("8211", "Load P7 object error");
          }
          break;
        default:
          throw new PKIException("8211", "Load P7 object errorInvalid p7 type");
      }
      return type;
    } catch (Exception ex) {
      throw new PKIException("8211", "Load P7 object error", ex);
    }
  }

  public boolean verifyAttributes(byte[] data, CertificateParser2[] certs) throws PKIException
  {
    // Every signer must pass verifySignerAttributes; an empty signer list gives true.
    PkiBundle bundle = getBundle();
    if (bundle == null) {
      throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
    }
    SignatureData[] signerInfos = bundle.getSignerInfos();
    for (int i = 0; i < signerInfos.length; i++) {
      if (!verifySignerAttributes(signerInfos[i], data, certs)) {
        return false;
      }
    }
    return true;
  }

  public Asn1Object createDigestedData(byte[] data, Mechanism digestMechanism) throws PKIException
  {
    // Builds a version 0 DigestedData from a data ContentInfo, a digest algorithm from
    // getDigestOid and the backend's digest of the data. In SM2 mode checkGmMechanism lets only
    // SM3 through, and the result is stored in parsedContent.
    if (cryptoLib == null) {
      throw new PKIException("8216", "The parameter is incomplete");
    }
    ContentInfo dataInfo = createDataContentInfo(getContentTypeOid(1), data);
    checkGmMechanism(digestMechanism);
    AlgorithmIdentifier digestAlgorithm = new AlgorithmIdentifier(getDigestOid(digestMechanism));
    Asn1Integer version = new Asn1Integer(0);
    byte[] digest = cryptoLib.digest(digestMechanism, data);
    Asn1OctetString digestOctets = new Asn1OctetString(digest);
    DigestedData digested = new DigestedData(version, digestAlgorithm, dataInfo, digestOctets);
    ContentInfo result = createContentInfo(getContentTypeOid(5), digested);
    parsedContent = result;
    if (result == null) {
      return null;
    }
    return result.toAsn1Object();
  }

  public int loadFile(String path) throws PKIException
  {
    // Reads the file with a single read sized by available(), then delegates to load.
    try {
      FileInputStream in = new FileInputStream(path);
      byte[] data = new byte[in.available()];
      in.read(data);
      in.close();
      return load(data);
    } catch (Exception ex) {
      throw new PKIException("8211", "Load P7 object error", ex);
    }
  }

  public boolean verifyStream(InputStream in, CertificateParser2[] certs) throws PKIException
  {
    // verifySignerStream checks each signer in order against the same InputStream; the first
    // failure returns false.
    PkiBundle bundle = getBundle();
    if (bundle == null) {
      throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
    }
    SignatureData[] signerInfos = bundle.getSignerInfos();
    for (int i = 0; i < signerInfos.length; i++) {
      if (!verifySignerStream(signerInfos[i], in, certs)) {
        return false;
      }
    }
    return true;
  }

  public int load(byte[] data) throws PKIException
  {
    // Base64 text is detected and decoded first, so both Base64 text and DER bytes are accepted.
    if (PkiUtil.isBase64(data)) {
      data = Base64.decode(PkiUtil.trimBase64(data));
    }
    // The toolkit decrypt path needs the original DER, so it is kept here.
    if (useJniToolkit()) {
      this.loadedData = data;
    }
    try {
      ByteArrayInputStream in = new ByteArrayInputStream(data);
      Asn1InputStream asn1In = new Asn1InputStream(in);
      // The first ASN.1 object becomes parsedContent; parseContentInfo then fills envelope and
      // returns the type.
      parsedContent = new ContentInfo((Asn1Parser) asn1In.readObject());
      asn1In.close();
      in.close();
      return parseContentInfo(parsedContent);
    } catch (Exception ex) {
      throw new PKIException("8211", "Load P7 object error", ex);
    }
  }

  public boolean verifySignerStream(SignatureData signer, InputStream in, CertificateParser2[] certs) throws PKIException
  {
    // Streams the content through the backend's verifyStream with the certificate whose hex serial
    // matches the signer's. Unlike verifySigner, it does no messageDigest attribute check.
    if (cryptoLib == null) {
      throw new PKIException("8216", "The parameter is incomplete,session is null");
    }
    PkiBundle bundle = getBundle();
    if (bundle == null) {
      throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
    }
    if (in == null) {
      throw new PKIException("8216", "The parameter is incomplete");
    }
    if (bundle.getCerts() == null && certs == null) {
      throw new PKIException("8216", "The parameter is incomplete,no cert to verify.");
    }
    if ((certs == null || certs.length == 0) && bundle.getCerts() != null) {
      certs = bundle.getCerts();
    }
    Mechanism signMechanism = new Mechanism(signer.getSignAlgorithm());
    String serial = signer.getSerialNumber();
    int index;
    for (index = 0; index < certs.length && !serial.equals(certs[index].getSerialNumber().toString(16)); index++) {}
    if (index >= certs.length) {
      throw new PKIException("8216", "The parameter is incomplete,no cert to verify.");
    }
    byte[] signature = signer.getSignature();
    return cryptoLib.verifyStream(signMechanism, certs[index].getPublicKey(), in, signature);
  }

  public byte[] encodeEncryptedData(byte[] data, KeyObject key, Mechanism mechanism) throws PKIException
  {
    return PkiUtil.encode(createEncryptedData(data, key, mechanism));
  }

  public Asn1Object createEncryptedData(byte[] data, KeyObject key, Mechanism mechanism) throws PKIException
  {
    // Builds a version 0 EncryptedData: the content is encrypted with the caller's key and
    // mechanism, and the mechanism's IV goes into the algorithm parameters. In SM2 mode only SM
    // mechanisms pass.
    if (cryptoLib == null) {
      throw new PKIException("8216", "The parameter is incomplete");
    }
    checkGmMechanism(mechanism);
    ContentInfoData encryptedInfo = createEncryptedContentInfo(cryptoLib.encrypt(mechanism, key, data), mechanism);
    Asn1Integer version = new Asn1Integer(0);
    EncryptedData encrypted = new EncryptedData(version, encryptedInfo);
    ContentInfo result = createContentInfo(getContentTypeOid(6), encrypted);
    parsedContent = result;
    if (result == null) {
      return null;
    }
    return result.toAsn1Object();
  }

  public byte[] encodeEnvelopedData(byte[] data, PkiBundle bundle) throws PKIException
  {
    // When enabled, the toolkit builds the message; otherwise it is built here and DER-encoded.
    if (useJniToolkit()) {
      return envelopeWithToolkit(data, bundle);
    }
    return PkiUtil.encode(createEnvelopedData(data, bundle));
  }

  public Asn1Object createEnvelopedData(byte[] data, PkiBundle bundle) throws PKIException
  {
    // Builds a version 0 EnvelopedData. Each recipient gets the bundle's symmetric key encrypted
    // with its public key under the key mechanism at the same index, and the content is encrypted
    // with that symmetric key.
    if (cryptoLib == null) {
      throw new PKIException("8216", "The parameter is incomplete,session is null");
    }
    CertificateParser2[] recipientCerts = bundle.getRecipientCerts();
    CertRecord[] recipientIds = bundle.getRecipientIds();
    if (recipientCerts != null) {
      for (CertificateParser2 cert : recipientCerts) {
        // An SM2 recipient switches sm2Mode on for this call and later ones; nothing here switches
        // it back.
        if (cert.getPublicKey().getKeyType().equals("SM2_Public")) {
          sm2Mode = true;
          break;
        }
      }
    } else if (recipientIds != null) {
      for (CertRecord record : recipientIds) {
        if (record.getPublicKey().getKeyType().equals("SM2_Public")) {
          sm2Mode = true;
          break;
        }
      }
    }
    if (recipientCerts == null && recipientIds == null) {
      throw new PKIException("8216", "The parameter is incomplete, cert info is null");
    }
    Mechanism[] keyMechanisms = bundle.getKeyEncryptMechanisms();
    Asn1Vector recipientInfos = new Asn1VectorImpl();
    // Recipients come from certificates when present, otherwise from CertRecords; keyMechanisms
    // must have at least that many entries.
    int count = recipientCerts != null ? recipientCerts.length : recipientIds.length;
    for (int i = 0; i < count; i++) {
      checkGmMechanism(keyMechanisms[i]);
      byte[] encryptedKey = recipientCerts != null
          ? cryptoLib.encrypt(keyMechanisms[i], recipientCerts[i].getPublicKey(), bundle.getSymmetricKey().getKeyData())
          : cryptoLib.encrypt(keyMechanisms[i], recipientIds[i].getPublicKey(), bundle.getSymmetricKey().getKeyData());
      recipientInfos.add(createRecipientInfoFromRecord(recipientIds[i], keyMechanisms[i], encryptedKey));
    }
    Asn1Sequence2 recipientSet = new Asn1Sequence2(recipientInfos);
    Asn1Integer version = new Asn1Integer(0);
    checkGmMechanism(bundle.getEncryptMechanism());
    // Null data skips content encryption; a preset encryptedContent takes priority in either case.
    byte[] encrypted = data != null ? cryptoLib.encrypt(bundle.getEncryptMechanism(), bundle.getSymmetricKey(), data) : null;
    byte[] preset = this.encryptedContent;
    ContentInfoData encryptedInfo = createEncryptedContentInfo(preset != null ? preset : encrypted, bundle.getEncryptMechanism());
    EnvelopedData enveloped = new EnvelopedData(version, recipientSet, encryptedInfo);
    ContentInfo result = createContentInfo(getContentTypeOid(3), enveloped);
    parsedContent = result;
    if (result == null) {
      return null;
    }
    return result.toAsn1Object();
  }

  public byte[] encryptFinal(byte[] data) throws PKIException, IOException
  {
    // Finishes streamed encryption with the mechanism from getBundle(), which
    // createEnvelopedHeader set. Held-back bytes are placed before data, and the backend adds the
    // padding that paddedLength predicted.
    if (cryptoLib == null) {
      throw new PKIException("8216", "The parameter is incomplete");
    }
    if (P7Context.getBuffer(context).size() == 0) {
      return cryptoLib.encryptFinal(P7Context.getCryptoContext(context), getBundle().getEncryptMechanism(), data);
    }
    P7Context.getBuffer(context).append(data);
    byte[] buffered = P7Context.getBuffer(context).takeAll();
    return cryptoLib.encryptFinal(P7Context.getCryptoContext(context), getBundle().getEncryptMechanism(), buffered);
  }

  // Starts a streamed encryption and returns the EnvelopedData prefix for the given plain length
  public byte[] createEnvelopedHeader(long plainLength, PkiBundle bundle) throws PKIException, IOException
  {
    // Must be called before encryptUpdate and encryptFinal. It makes bundle the current envelope,
    // creates a fresh context and buffer, and starts the backend's encryption.
    if (cryptoLib == null) {
      throw new PKIException("8216", "The parameter is incomplete");
    }
    checkGmMechanism(bundle.getEncryptMechanism());
    envelope = bundle;
    P7Context.setBuffer(context = new P7Context(null), new Buffer(null));
    P7Context.setCryptoContext(context, cryptoLib.encryptInit(bundle.getEncryptMechanism(), bundle.getSymmetricKey()));
    // The header needs the final ciphertext length now, so the caller must then feed exactly
    // plainLength bytes. For example, 100 bytes under AES become 112, and the content header is 80
    // 70.
    long encryptedLength = paddedLength(bundle.getEncryptMechanism(), plainLength);
    ByteArrayOutputStream algorithmStream = new ByteArrayOutputStream();
    DerOutputStream algorithmOut = new DerOutputStream(algorithmStream);
    // The EncryptedContentInfo body is the data OID followed by the algorithm, with its IV when
    // present.
    algorithmOut.writeObject(getContentTypeOid(1));
    Nonce iv = (Nonce) bundle.getEncryptMechanism().getParam();
    AlgorithmIdentifier algorithm;
    if (iv == null) {
      algorithm = new AlgorithmIdentifier(getEncryptOid(bundle.getEncryptMechanism()));
    } else {
      Asn1OctetString ivOctets = new Asn1OctetString(iv.getNonce());
      algorithm = new AlgorithmIdentifier(getEncryptOid(bundle.getEncryptMechanism()), ivOctets);
    }
    algorithmOut.writeObject(algorithm);
    algorithmOut.close();
    // Lengths must fit in an int, because encodeHeader and the sums below work on int.
    int length = (int) encryptedLength;
    // 128 is the [0] tag of the encrypted content; only its header goes into the prefix.
    byte[] contentHeader = encodeHeader(128, length);
    byte[] algorithmBytes = algorithmStream.toByteArray();
    int infoBodyLength = algorithmBytes.length + contentHeader.length;
    byte[] infoHeader = encodeHeader(48, infoBodyLength + length);
    int infoLength = infoHeader.length + infoBodyLength;
    byte[] encryptedInfo = new byte[infoLength];
    System.arraycopy(infoHeader, 0, encryptedInfo, 0, infoHeader.length);
    System.arraycopy(algorithmBytes, 0, encryptedInfo, infoHeader.length, algorithmBytes.length);
    System.arraycopy(contentHeader, 0, encryptedInfo, infoHeader.length + algorithmBytes.length, contentHeader.length);
    CertificateParser2[] recipientCerts = bundle.getRecipientCerts();
    CertRecord[] recipientIds = bundle.getRecipientIds();
    if (recipientCerts == null && recipientIds == null) {
      throw new PKIException("8216", "The parameter is incomplete");
    }
    Mechanism[] keyMechanisms = bundle.getKeyEncryptMechanisms();
    Asn1Vector recipientInfos = new Asn1VectorImpl();
    int count = recipientCerts != null ? recipientCerts.length : recipientIds.length;
    // Each recipient gets the symmetric key encrypted with its public key.
    for (int i = 0; i < count; i++) {
      checkGmMechanism(keyMechanisms[i]);
      byte[] encryptedKey = recipientCerts != null
          ? cryptoLib.encrypt(keyMechanisms[i], recipientCerts[i].getPublicKey(), bundle.getSymmetricKey().getKeyData())
          : cryptoLib.encrypt(keyMechanisms[i], recipientIds[i].getPublicKey(), bundle.getSymmetricKey().getKeyData());
      recipientInfos.add(createRecipientInfoFromRecord(recipientIds[i], keyMechanisms[i], encryptedKey));
    }
    Asn1Sequence2 recipientSet = new Asn1Sequence2(recipientInfos);
    Asn1Integer version = new Asn1Integer(0);
    // Version 0 and the RecipientInfo SET form the start of the EnvelopedData body.
    ByteArrayOutputStream recipientStream = new ByteArrayOutputStream();
    DerOutputStream recipientOut = new DerOutputStream(recipientStream);
    recipientOut.writeObject(version);
    recipientOut.writeObject(recipientSet);
    byte[] recipientBytes = recipientStream.toByteArray();
    recipientOut.close();
    // As with the signed prefix, every enclosing length adds the ciphertext length, which is not
    // part of the returned bytes.
    int envelopedBodyLength = recipientBytes.length + infoLength;
    byte[] envelopedBody = new byte[envelopedBodyLength];
    System.arraycopy(recipientBytes, 0, envelopedBody, 0, recipientBytes.length);
    System.arraycopy(encryptedInfo, 0, envelopedBody, recipientBytes.length, infoLength);
    byte[] envelopedHeader = encodeHeader(48, envelopedBodyLength + length);
    int envelopedLength = envelopedHeader.length + envelopedBodyLength;
    byte[] enveloped = new byte[envelopedLength];
    System.arraycopy(envelopedHeader, 0, enveloped, 0, envelopedHeader.length);
    System.arraycopy(envelopedBody, 0, enveloped, envelopedHeader.length, envelopedBodyLength);
    byte[] envelopedOid = PkiUtil.encode(getContentTypeOid(3));
    byte[] explicitHeader = encodeHeader(160, envelopedLength + length);
    int explicitLength = explicitHeader.length + envelopedLength;
    byte[] explicit = new byte[explicitLength];
    System.arraycopy(explicitHeader, 0, explicit, 0, explicitHeader.length);
    System.arraycopy(enveloped, 0, explicit, explicitHeader.length, envelopedLength);
    byte[] outerHeader = encodeHeader(48, length + explicitLength + envelopedOid.length);
    byte[] result = new byte[outerHeader.length + explicitLength + envelopedOid.length];
    System.arraycopy(outerHeader, 0, result, 0, outerHeader.length);
    System.arraycopy(envelopedOid, 0, result, outerHeader.length, envelopedOid.length);
    System.arraycopy(explicit, 0, result, outerHeader.length + envelopedOid.length, explicitLength);
    // The caller writes this prefix, then the outputs of encryptUpdate and encryptFinal, which
    // together give a complete ContentInfo.
    return result;
  }

  // Encrypts the stream to the output and returns the EnvelopedData prefix for it
  public byte[] envelopeStream(InputStream in, PkiBundle bundle, OutputStream out) throws PKIException, IOException
  {
    // Unlike createEnvelopedHeader, the ciphertext is produced first, so its real length is known:
    // the backend encrypts in to out and returns the byte count. The returned prefix must be
    // placed before those bytes in the final message.
    if (cryptoLib == null) {
      throw new PKIException("8216", "The parameter is incomplete");
    }
    long encryptedLength = 0L;
    checkGmMechanism(bundle.getEncryptMechanism());
    // A null stream produces no ciphertext and a prefix that declares length 0.
    if (in != null) {
      encryptedLength = cryptoLib.encryptStream(bundle.getEncryptMechanism(), bundle.getSymmetricKey(), in, out);
    }
    ByteArrayOutputStream algorithmStream = new ByteArrayOutputStream();
    DerOutputStream algorithmOut = new DerOutputStream(algorithmStream);
    algorithmOut.writeObject(getContentTypeOid(1));
    Nonce iv = (Nonce) bundle.getEncryptMechanism().getParam();
    AlgorithmIdentifier algorithm;
    if (iv == null) {
      algorithm = new AlgorithmIdentifier(getEncryptOid(bundle.getEncryptMechanism()));
    } else {
      Asn1OctetString ivOctets = new Asn1OctetString(iv.getNonce());
      algorithm = new AlgorithmIdentifier(getEncryptOid(bundle.getEncryptMechanism()), ivOctets);
    }
    algorithmOut.writeObject(algorithm);
    algorithmOut.close();
    int length = (int) encryptedLength;
    byte[] contentHeader = encodeHeader(128, length);
    byte[] algorithmBytes = algorithmStream.toByteArray();
    int infoBodyLength = algorithmBytes.length + contentHeader.length;
    byte[] infoHeader = encodeHeader(48, infoBodyLength + length);
    int infoLength = infoHeader.length + infoBodyLength;
    byte[] encryptedInfo = new byte[infoLength];
    System.arraycopy(infoHeader, 0, encryptedInfo, 0, infoHeader.length);
    System.arraycopy(algorithmBytes, 0, encryptedInfo, infoHeader.length, algorithmBytes.length);
    System.arraycopy(contentHeader, 0, encryptedInfo, infoHeader.length + algorithmBytes.length, contentHeader.length);
    CertificateParser2[] recipientCerts = bundle.getRecipientCerts();
    CertRecord[] recipientIds = bundle.getRecipientIds();
    if (recipientCerts == null && recipientIds == null) {
      throw new PKIException("8216", "The parameter is incomplete");
    }
    Mechanism[] keyMechanisms = bundle.getKeyEncryptMechanisms();
    Asn1Vector recipientInfos = new Asn1VectorImpl();
    int count = recipientCerts != null ? recipientCerts.length : recipientIds.length;
    for (int i = 0; i < count; i++) {
      checkGmMechanism(keyMechanisms[i]);
      byte[] encryptedKey = recipientCerts != null
          ? cryptoLib.encrypt(keyMechanisms[i], recipientCerts[i].getPublicKey(), bundle.getSymmetricKey().getKeyData())
          : cryptoLib.encrypt(keyMechanisms[i], recipientIds[i].getPublicKey(), bundle.getSymmetricKey().getKeyData());
      recipientInfos.add(createRecipientInfoFromRecord(recipientIds[i], keyMechanisms[i], encryptedKey));
    }
    Asn1Sequence2 recipientSet = new Asn1Sequence2(recipientInfos);
    Asn1Integer version = new Asn1Integer(0);
    ByteArrayOutputStream recipientStream = new ByteArrayOutputStream();
    DerOutputStream recipientOut = new DerOutputStream(recipientStream);
    recipientOut.writeObject(version);
    recipientOut.writeObject(recipientSet);
    byte[] recipientBytes = recipientStream.toByteArray();
    recipientOut.close();
    int envelopedBodyLength = recipientBytes.length + infoLength;
    byte[] envelopedBody = new byte[envelopedBodyLength];
    System.arraycopy(recipientBytes, 0, envelopedBody, 0, recipientBytes.length);
    System.arraycopy(encryptedInfo, 0, envelopedBody, recipientBytes.length, infoLength);
    byte[] envelopedHeader = encodeHeader(48, envelopedBodyLength + length);
    int envelopedLength = envelopedHeader.length + envelopedBodyLength;
    byte[] enveloped = new byte[envelopedLength];
    System.arraycopy(envelopedHeader, 0, enveloped, 0, envelopedHeader.length);
    System.arraycopy(envelopedBody, 0, enveloped, envelopedHeader.length, envelopedBodyLength);
    byte[] envelopedOid = PkiUtil.encode(getContentTypeOid(3));
    byte[] explicitHeader = encodeHeader(160, envelopedLength + length);
    int explicitLength = explicitHeader.length + envelopedLength;
    byte[] explicit = new byte[explicitLength];
    System.arraycopy(explicitHeader, 0, explicit, 0, explicitHeader.length);
    System.arraycopy(enveloped, 0, explicit, explicitHeader.length, envelopedLength);
    byte[] outerHeader = encodeHeader(48, length + explicitLength + envelopedOid.length);
    byte[] result = new byte[outerHeader.length + explicitLength + envelopedOid.length];
    System.arraycopy(outerHeader, 0, result, 0, outerHeader.length);
    System.arraycopy(envelopedOid, 0, result, outerHeader.length, envelopedOid.length);
    System.arraycopy(explicit, 0, result, outerHeader.length + envelopedOid.length, explicitLength);
    return result;
  }

  /**
   * Converts each SignerInfo into its version, a mechanism name from toSignAlgorithmName, the
   * issuer string, the serial as lowercase hex (the form verifySigner compares) and the attribute
   * arrays, which are null when absent. An unparsable element, a missing issuer or serial, or an
   * unsupported algorithm pair throws 8212.
   */
  public SignatureData[] parseSignerInfos(Asn1Set set) throws PKIException
  {
    Asn1Set signerSet = (Asn1Sequence2) set;
    SignatureData[] signerInfos = new SignatureData[signerSet.size()];
    for (int i = 0; i < signerSet.size(); i++) {
      SignerInfo info = SignerInfo.getInstance(signerSet.getObjectAt(i));
      if (info == null) {
        throw new PKIException("8212", "parsing P7 failed,get signer infos error.");
      }
      signerInfos[i] = new SignatureData();
      signerInfos[i].setVersion(info.getVersion().intValue());
      AlgorithmIdentifier digestAlgorithm = info.getDigestAlgorithm();
      AlgorithmIdentifier encryptAlgorithm = info.getDigestEncryptionAlgorithm();
      IssuerAndSerial issuerAndSerial = info.getIssuerAndSerial();
      if (toSignAlgorithmName(digestAlgorithm, encryptAlgorithm) == null || issuerAndSerial.getIssuer() == null
          || issuerAndSerial.getSerialNumber() == null) {
        throw new PKIException("8212", "parsing P7 failed, signer infos error");
      }
      signerInfos[i].setSignAlgorithm(toSignAlgorithmName(digestAlgorithm, encryptAlgorithm));
      signerInfos[i].setIssuer(issuerAndSerial.getIssuer().toString());
      signerInfos[i].setSerialNumber(issuerAndSerial.getSerialNumber().getValue().toString(16));
      signerInfos[i].setAuthAttributes(toObjectArray(info.getAuthAttributes()));
      signerInfos[i].setUnauthAttributes(toObjectArray(info.getUnauthAttributes()));
    }
    return signerInfos;
  }

  public byte[] encryptUpdate(byte[] data) throws PKIException, IOException
  {
    // Fast path: a 16-byte-aligned chunk with nothing held back is encrypted directly. Otherwise
    // the bytes are buffered and released in whole 16-byte blocks: 40 buffered bytes release 16
    // and keep 24, and fewer than 16 release nothing and return null.
    if (cryptoLib == null) {
      throw new PKIException("8216", "The parameter is incomplete");
    }
    if ((data.length & 0xf) == 0 && P7Context.getBuffer(context).size() == 0) {
      return cryptoLib.encryptUpdate(P7Context.getCryptoContext(context), getBundle().getEncryptMechanism(), data);
    }
    P7Context.getBuffer(context).append(data);
    byte[] blocks = P7Context.getBuffer(context).takeAlignedBlocks();
    if (blocks != null) {
      return cryptoLib.encryptUpdate(P7Context.getCryptoContext(context), getBundle().getEncryptMechanism(), blocks);
    }
    return null;
  }

  /**
   * On the toolkit path, a first signer without attributes is signed by the toolkit. With
   * attributes, the handler swaps in a SoftCipherLib for the Java builder and then puts the
   * previous backend back.
   */
  public byte[] sign(byte[] data, PkiBundle[] signers, boolean attached) throws PKIException
  {
    if (useJniToolkit()) {
      if (signers[0].getAuthAttributes() == null && signers[0].getUnauthAttributes() == null) {
        return signWithToolkit(data, signers, attached);
      }
      PkiDevice previousLib = cryptoLib;
      cryptoLib = new SoftCipherLib();
      byte[] encoded = PkiUtil.encode(createSignedData(data, signers, attached));
      cryptoLib = previousLib;
      return encoded;
    }
    return PkiUtil.encode(createSignedData(data, signers, attached));
  }

  /**
   * Non-extended signing with the choice to leave out certificates or CRLs; it never uses the
   * toolkit.
   */
  public byte[] signWithOptions(byte[] data, PkiBundle[] signers, boolean attached, boolean includeCerts, boolean includeCrls) throws PKIException
  {
    return PkiUtil.encode(buildSignedData(data, signers, attached, false, includeCerts, includeCrls));
  }

  // Returns the SignedData trailer (certificates, CRLs, signer infos) for a streamed signature
  public byte[] signStreamFinal() throws PKIException
  {
    // Called after signStreamInit and signStreamUpdate. It finishes each signer's context and
    // builds the trailer in the layout and size that buildSignedDataHeader counted.
    try {
      Asn1Vector digestAlgorithms = new Asn1VectorImpl();
      Asn1Vector certs = new Asn1VectorImpl();
      Asn1Vector crls = new Asn1VectorImpl();
      Asn1Vector signerInfos = new Asn1VectorImpl();
      PkiBundle[] signers = P7KeyHolder.getBundles(keyHolder);
      for (int i = 0; i < signers.length; i++) {
        if (signers[i].getPrivateKey() == null || signers[i].getSignMechanism() == null) {
          throw new PKIException("8216", "The parameter is incomplete, no prvivate key or sign mech.");
        }
        ObjectIdentifier digestOid = getSignDigestOid(signers[i].getSignMechanism());
        digestAlgorithms.add(new AlgorithmIdentifier(digestOid));
        byte[] signature = cryptoLib.signFinal(P7KeyHolder.getContexts(keyHolder)[i]);
        if (signature == null) {
          throw new PKIException("8213", "Generated P7 structure failed");
        }
        // SM2 signatures get the length marker so this SignerInfo matches the placeholder length;
        // RSA signatures already have the modulus length.
        if ("SM3withSM2Encryption".equals(signers[i].getSignMechanism().getMechanismType())) {
          signerInfos.add(createSm2SignerInfo(signers[i], signature));
        } else {
          signerInfos.add(createSignerInfo(signers[i], signature));
        }
        CertificateParser2[] signerCerts = signers[i].getCerts();
        for (int j = 0; signerCerts != null && j < signerCerts.length; j++) {
          certs.add(signerCerts[j].getCertStructure());
        }
        X509Crl[] signerCrls = signers[i].getCrls();
        for (int j = 0; signerCrls != null && j < signerCrls.length; j++) {
          crls.add(signerCrls[j].getCertificateList());
        }
      }
      Asn1Sequence2 signerInfoSet = new Asn1Sequence2(signerInfos);
      int certCount = certs.size();
      byte[] certBytes = null;
      Asn1Sequence2 certSet;
      if (certCount != 0) {
        certSet = new Asn1Sequence2(certs);
      } else {
        certSet = null;
      }
      Asn1Sequence2 crlSet;
      if (crls.size() != 0) {
        crlSet = new Asn1Sequence2(crls);
      } else {
        crlSet = null;
      }
      byte[] signerInfoBytes = PkiUtil.encode(signerInfoSet);
      int length = signerInfoBytes.length;
      byte[] crlBytes;
      if (crlSet != null) {
        crlBytes = PkiUtil.encode(new DerTaggedObject(false, 1, crlSet));
        length += crlBytes.length;
      } else {
        crlBytes = null;
      }
      if (certSet != null) {
        certBytes = PkiUtil.encode(new DerTaggedObject(false, 0, certSet));
        length += certBytes.length;
      }
      // Order: [0] certificates, then [1] CRLs, then the SignerInfo SET, which is the order the
      // streamed readers accept.
      byte[] trailer = new byte[length];
      int offset;
      if (certBytes != null) {
        System.arraycopy(certBytes, 0, trailer, 0, certBytes.length);
        offset = certBytes.length + 0;
      } else {
        offset = 0;
      }
      if (crlBytes != null) {
        System.arraycopy(crlBytes, 0, trailer, offset, crlBytes.length);
        offset += crlBytes.length;
      }
      System.arraycopy(signerInfoBytes, 0, trailer, offset, signerInfoBytes.length);
      return trailer;
    } catch (Exception ex) {
      throw new PKIException("8213", "Generated P7 structure failed", ex);
    }
  }

  /**
   * Starts one sign context per signer, keeps the bundles for signStreamFinal and returns the
   * SignedData prefix for content of exactly contentLength bytes. The caller writes the prefix,
   * then the content while passing it to signStreamUpdate, then the trailer from signStreamFinal.
   */
  public byte[] signStreamInit(PkiBundle[] signers, int contentLength) throws PKIException
  {
    try {
      P7KeyHolder.setContexts(keyHolder = new P7KeyHolder(null), new CryptoContext[signers.length]);
      for (int i = 0; i < signers.length; i++) {
        P7KeyHolder.getContexts(keyHolder)[i] = cryptoLib.signInit(signers[i].getSignMechanism(), signers[i].getPrivateKey());
      }
      P7KeyHolder.setBundles(keyHolder, signers);
      return buildSignedDataHeader(signers, contentLength);
    } catch (Exception ex) {
      throw new PKIException("8213", "Generated P7 structure failed", ex);
    }
  }

  public byte[] signStreamUpdate(byte[] data) throws PKIException
  {
    // Every signer's context receives the same bytes, which are returned so the caller can write
    // them as content.
    for (int i = 0; i < P7KeyHolder.getContexts(keyHolder).length; i++) {
      cryptoLib.signUpdate(P7KeyHolder.getContexts(keyHolder)[i], data);
    }
    return data;
  }

  // Returns the SignedData prefix and trailer for content of the given length
  public List signStreamParts(InputStream in, int contentLength, PkiBundle[] signers) throws PKIException
  {
    // Signs the stream first, so real signatures size the trailer; the same InputStream goes to
    // each signer's signStream in turn. Returns a two-element list, prefix then trailer, for
    // content of contentLength bytes, and adds no SM2 length marker.
    if (cryptoLib == null) {
      throw new PKIException("8216", "The parameter is incomplete");
    }
    try {
      Asn1Vector digestAlgorithms = new Asn1VectorImpl();
      Asn1Vector certs = new Asn1VectorImpl();
      Asn1Vector crls = new Asn1VectorImpl();
      Asn1Vector signerInfos = new Asn1VectorImpl();
      for (int i = 0; i < signers.length; i++) {
        if (signers[i].getPrivateKey() == null || signers[i].getSignMechanism() == null) {
          throw new PKIException("8216", "The parameter is incomplete");
        }
        checkGmMechanism(signers[i].getSignMechanism());
        ObjectIdentifier digestOid = getSignDigestOid(signers[i].getSignMechanism());
        digestAlgorithms.add(new AlgorithmIdentifier(digestOid));
        byte[] signature = cryptoLib.signStream(signers[i].getSignMechanism(), signers[i].getPrivateKey(), in);
        if (signature == null) {
          throw new PKIException("8213", "Generated P7 structure failed");
        }
        signerInfos.add(createSignerInfo(signers[i], signature));
        CertificateParser2[] signerCerts = signers[i].getCerts();
        for (int j = 0; signerCerts != null && j < signerCerts.length; j++) {
          certs.add(signerCerts[j].getCertStructure());
        }
        X509Crl[] signerCrls = signers[i].getCrls();
        for (int j = 0; signerCrls != null && j < signerCrls.length; j++) {
          crls.add(signerCrls[j].getCertificateList());
        }
      }
      Asn1Sequence2 digestAlgorithmSet = new Asn1Sequence2(digestAlgorithms);
      Asn1Sequence2 signerInfoSet = new Asn1Sequence2(signerInfos);
      int certCount = certs.size();
      byte[] certBytes = null;
      Asn1Sequence2 certSet;
      if (certCount != 0) {
        certSet = new Asn1Sequence2(certs);
      } else {
        certSet = null;
      }
      Asn1Sequence2 crlSet;
      if (crls.size() != 0) {
        crlSet = new Asn1Sequence2(crls);
      } else {
        crlSet = null;
      }
      byte[] signerInfoBytes = PkiUtil.encode(signerInfoSet);
      int trailerLength = signerInfoBytes.length;
      byte[] crlBytes;
      if (crlSet != null) {
        crlBytes = PkiUtil.encode(new DerTaggedObject(false, 1, crlSet));
        trailerLength += crlBytes.length;
      } else {
        crlBytes = null;
      }
      if (certSet != null) {
        certBytes = PkiUtil.encode(new DerTaggedObject(false, 0, certSet));
        trailerLength += certBytes.length;
      }
      byte[] trailer = new byte[trailerLength];
      int offset;
      if (certBytes != null) {
        System.arraycopy(certBytes, 0, trailer, 0, certBytes.length);
        offset = certBytes.length + 0;
      } else {
        offset = 0;
      }
      if (crlBytes != null) {
        System.arraycopy(crlBytes, 0, trailer, offset, crlBytes.length);
        offset += crlBytes.length;
      }
      System.arraycopy(signerInfoBytes, 0, trailer, offset, signerInfoBytes.length);
      byte[] version = {2, 1, 1};
      byte[] digestAlgorithmBytes = PkiUtil.encode(digestAlgorithmSet);
      byte[] dataOid = PkiUtil.encode(getContentTypeOid(1));
      byte[] octetHeader = encodeHeader(4, contentLength);
      byte[] explicitHeader = encodeHeader(160, octetHeader.length + contentLength);
      int contentInfoBodyLength = dataOid.length + explicitHeader.length + octetHeader.length;
      byte[] contentInfoBody = new byte[contentInfoBodyLength];
      System.arraycopy(dataOid, 0, contentInfoBody, 0, dataOid.length);
      System.arraycopy(explicitHeader, 0, contentInfoBody, dataOid.length, explicitHeader.length);
      System.arraycopy(octetHeader, 0, contentInfoBody, dataOid.length + explicitHeader.length, octetHeader.length);
      byte[] contentInfoHeader = encodeHeader(48, contentInfoBodyLength + contentLength);
      int contentInfoLength = contentInfoHeader.length + contentInfoBodyLength;
      byte[] contentInfo = new byte[contentInfoLength];
      System.arraycopy(contentInfoHeader, 0, contentInfo, 0, contentInfoHeader.length);
      System.arraycopy(contentInfoBody, 0, contentInfo, contentInfoHeader.length, contentInfoBodyLength);
      byte[] signedDataHeader = encodeHeader(48, digestAlgorithmBytes.length + 3 + contentInfoLength + contentLength + trailerLength);
      int signedDataLength = signedDataHeader.length + 3 + digestAlgorithmBytes.length + contentInfoLength;
      byte[] signedData = new byte[signedDataLength];
      System.arraycopy(signedDataHeader, 0, signedData, 0, signedDataHeader.length);
      System.arraycopy(version, 0, signedData, signedDataHeader.length, 3);
      System.arraycopy(digestAlgorithmBytes, 0, signedData, signedDataHeader.length + 3, digestAlgorithmBytes.length);
      System.arraycopy(contentInfo, 0, signedData, signedDataHeader.length + 3 + digestAlgorithmBytes.length, contentInfoLength);
      byte[] explicitSignedHeader = encodeHeader(160, signedDataLength + contentLength + trailerLength);
      int explicitSignedLength = explicitSignedHeader.length + signedDataLength;
      byte[] explicitSigned = new byte[explicitSignedLength];
      System.arraycopy(explicitSignedHeader, 0, explicitSigned, 0, explicitSignedHeader.length);
      System.arraycopy(signedData, 0, explicitSigned, explicitSignedHeader.length, signedDataLength);
      byte[] signedOid = PkiUtil.encode(getContentTypeOid(2));
      byte[] outerHeader = encodeHeader(48, signedOid.length + explicitSignedLength + contentLength + trailerLength);
      byte[] header = new byte[outerHeader.length + signedOid.length + explicitSignedLength];
      System.arraycopy(outerHeader, 0, header, 0, outerHeader.length);
      System.arraycopy(signedOid, 0, header, outerHeader.length, signedOid.length);
      System.arraycopy(explicitSigned, 0, header, outerHeader.length + signedOid.length, explicitSignedLength);
      List list = new ArrayList<>();
      list.add(header);
      list.add(trailer);
      return list;
    } catch (Exception ex) {
      throw new PKIException("8213", "Generated P7 structure failed", ex);
    }
  }

  public void setContentInfo(ContentInfo contentInfo)
  {
    parsedContent = contentInfo;
  }

  /**
   * Completes a signInit/signUpdate sequence as a detached SignedData: the content was only fed to
   * the contexts, so the ContentInfo holds just its type. Stores the result in parsedContent and
   * returns its DER.
   */
  public byte[] signFinal() throws PKIException
  {
    if (cryptoLib == null) {
      throw new PKIException("8216", "The parameter is incomplete,session is null");
    }
    ContentInfo result;
    try {
      ContentInfo dataInfo = createDataContentInfo(getContentTypeOid(1), null);
      Asn1Vector digestAlgorithms = new Asn1VectorImpl();
      Asn1Vector certs = new Asn1VectorImpl();
      Asn1Vector crls = new Asn1VectorImpl();
      Asn1Vector signerInfos = new Asn1VectorImpl();
      PkiBundle[] signers = P7KeyHolder.getBundles(keyHolder);
      for (int i = 0; i < signers.length; i++) {
        if (signers[i].getPrivateKey() == null || signers[i].getSignMechanism() == null) {
          throw new PKIException("8216", "The parameter is incomplete, no prvivate key or sign mech.");
        }
        ObjectIdentifier digestOid = getSignDigestOid(signers[i].getSignMechanism());
        digestAlgorithms.add(new AlgorithmIdentifier(digestOid));
        byte[] signature = cryptoLib.signFinal(P7KeyHolder.getContexts(keyHolder)[i]);
        if (signature == null) {
          throw new PKIException("8213", "Generated P7 structure failed");
        }
        signerInfos.add(createSignerInfo(signers[i], signature));
        CertificateParser2[] signerCerts = signers[i].getCerts();
        for (int j = 0; signerCerts != null && j < signerCerts.length; j++) {
          certs.add(signerCerts[j].getCertStructure());
        }
        X509Crl[] signerCrls = signers[i].getCrls();
        for (int j = 0; signerCrls != null && j < signerCrls.length; j++) {
          crls.add(signerCrls[j].getCertificateList());
        }
      }
      Asn1Sequence2 digestAlgorithmSet = new Asn1Sequence2(digestAlgorithms);
      Asn1Sequence2 signerInfoSet = new Asn1Sequence2(signerInfos);
      Asn1Sequence2 certSet = certs.size() != 0 ? new Asn1Sequence2(certs) : null;
      Asn1Sequence2 crlSet = crls.size() != 0 ? new Asn1Sequence2(crls) : null;
      Asn1Integer version = new Asn1Integer(1);
      SignedData signedData = new SignedData(version, digestAlgorithmSet, dataInfo, certSet, crlSet, signerInfoSet);
      result = createContentInfo(getContentTypeOid(2), signedData);
      parsedContent = result;
    } catch (Exception ex) {
      throw new PKIException("8213", "Generated P7 structure failed", ex);
    }
    if (result == null) {
      return null;
    }
    return PkiUtil.encode(result.toAsn1Object());
  }

  public void setEncryptedContent(byte[] encryptedContent)
  {
    this.encryptedContent = encryptedContent;
  }

  /**
   * Must precede signUpdate and signFinal; it creates one context per signer, indexed like the
   * bundles.
   */
  public void signInit(PkiBundle[] signers) throws PKIException
  {
    P7KeyHolder.setContexts(keyHolder = new P7KeyHolder(null), new CryptoContext[signers.length]);
    for (int i = 0; i < signers.length; i++) {
      P7KeyHolder.getContexts(keyHolder)[i] = cryptoLib.signInit(signers[i].getSignMechanism(), signers[i].getPrivateKey());
    }
    P7KeyHolder.setBundles(keyHolder, signers);
  }

  /**
   * resolveContentType overwrites this on each load, and createEnvelopedData may set it.
   */
  public void setSm2Mode(boolean sm2Mode)
  {
    this.sm2Mode = sm2Mode;
  }

  public void signUpdate(byte[] data) throws PKIException
  {
    for (int i = 0; i < P7KeyHolder.getContexts(keyHolder).length; i++) {
      cryptoLib.signUpdate(P7KeyHolder.getContexts(keyHolder)[i], data);
    }
  }

  public void setUseAuthAttr(boolean useAuthAttr)
  {
    this.useAuthAttr = useAuthAttr;
  }

  public byte[] encodeSignedStream(InputStream in, PkiBundle[] signers) throws PKIException
  {
    return PkiUtil.encode(createSignedDataFromStream(in, signers));
  }

  public void setCryptoLib(PkiDevice cryptoLib)
  {
    this.cryptoLib = cryptoLib;
  }

  /**
   * Returns the DER of the attributes built with Asn1Sequence2(vector, true), the same
   * construction createSignerInfo uses for the authenticated set, so signer and verifier encode
   * identical bytes. Null gives null.
   */
  public byte[] encodeAttributes(Asn1Object[] attributes) throws PKIException
  {
    if (attributes == null) {
      return null;
    }
    Asn1Vector attributeVector = new Asn1VectorImpl();
    for (int i = 0; i < attributes.length; i++) {
      attributeVector.add(attributes[i]);
    }
    return PkiUtil.encode(new Asn1Sequence2(attributeVector, true));
  }

  /**
   * While non-null, buildSignedData uses it for every signer.
   */
  public void setSignatureValue(byte[] signatureValue)
  {
    this.signatureValue = signatureValue;
  }

  public byte[] signAndEnvelope(byte[] data, PkiBundle[] signers) throws PKIException
  {
    if (useJniToolkit()) {
      return signAndEnvelopeWithToolkit(data, signers);
    }
    return PkiUtil.encode(createSignedAndEnvelopedData(data, signers));
  }

  /**
   * Turning it on replaces a non-hardware backend with a new SoftCipherLib, while a JHARDLib or
   * null backend is kept. Turning it off keeps the current backend.
   */
  public void setSoftwareOnly(boolean softwareOnly)
  {
    this.softwareOnly = softwareOnly;
    if (softwareOnly) {
      PkiDevice currentLib = cryptoLib;
      if (currentLib != null && !(currentLib instanceof JHARDLib)) {
        cryptoLib = new SoftCipherLib();
      }
    }
  }

  /**
   * Wraps the result of buildSignedAndEnvelopedData in a type 4 ContentInfo and stores it in
   * parsedContent.
   */
  public Asn1Object createSignedAndEnvelopedData(byte[] data, PkiBundle[] signers) throws PKIException
  {
    SignedEnveloped signedEnveloped = buildSignedAndEnvelopedData(data, signers);
    if (signedEnveloped == null) {
      return null;
    }
    ContentInfo result = createContentInfo(getContentTypeOid(4), signedEnveloped);
    parsedContent = result;
    if (result == null) {
      return null;
    }
    return result.toAsn1Object();
  }

  public void setCheckDigest(boolean checkDigest)
  {
    this.checkDigest = checkDigest;
  }

  /**
   * Detached signature using the backend's extended signing, with certificates and CRLs included.
   */
  public byte[] signExtended(byte[] data, PkiBundle[] signers) throws PKIException
  {
    return PkiUtil.encode(buildSignedData(data, signers, false, true, true, true));
  }

  public void setDetachedMode(boolean detachedMode)
  {
    this.detachedMode = detachedMode;
  }

  /**
   * Standard signing with certificates and CRLs included.
   */
  public Asn1Object createSignedData(byte[] data, PkiBundle[] signers, boolean attached) throws PKIException
  {
    return buildSignedData(data, signers, attached, false, true, true);
  }

  /**
   * Builds a detached SignedData whose signatures each come from signStream over the same
   * InputStream.
   */
  public Asn1Object createSignedDataFromStream(InputStream in, PkiBundle[] signers) throws PKIException
  {
    if (cryptoLib == null) {
      throw new PKIException("8216", "The parameter is incomplete");
    }
    ContentInfo result;
    try {
      ContentInfo dataInfo = createDataContentInfo(getContentTypeOid(1), null);
      Asn1Vector digestAlgorithms = new Asn1VectorImpl();
      Asn1Vector certs = new Asn1VectorImpl();
      Asn1Vector crls = new Asn1VectorImpl();
      Asn1Vector signerInfos = new Asn1VectorImpl();
      for (int i = 0; i < signers.length; i++) {
        if (signers[i].getPrivateKey() == null || signers[i].getSignMechanism() == null) {
          throw new PKIException("8216", "The parameter is incomplete");
        }
        checkGmMechanism(signers[i].getSignMechanism());
        ObjectIdentifier digestOid = getSignDigestOid(signers[i].getSignMechanism());
        digestAlgorithms.add(new AlgorithmIdentifier(digestOid));
        byte[] signature = cryptoLib.signStream(signers[i].getSignMechanism(), signers[i].getPrivateKey(), in);
        if (signature == null) {
          throw new PKIException("8213", "Generated P7 structure failed");
        }
        signerInfos.add(createSignerInfo(signers[i], signature));
        CertificateParser2[] signerCerts = signers[i].getCerts();
        for (int j = 0; signerCerts != null && j < signerCerts.length; j++) {
          certs.add(signerCerts[j].getCertStructure());
        }
        X509Crl[] signerCrls = signers[i].getCrls();
        for (int j = 0; signerCrls != null && j < signerCrls.length; j++) {
          crls.add(signerCrls[j].getCertificateList());
        }
      }
      Asn1Sequence2 digestAlgorithmSet = new Asn1Sequence2(digestAlgorithms);
      Asn1Sequence2 signerInfoSet = new Asn1Sequence2(signerInfos);
      Asn1Sequence2 certSet = certs.size() != 0 ? new Asn1Sequence2(certs) : null;
      Asn1Sequence2 crlSet = crls.size() != 0 ? new Asn1Sequence2(crls) : null;
      Asn1Integer version = new Asn1Integer(1);
      SignedData signedData = new SignedData(version, digestAlgorithmSet, dataInfo, certSet, crlSet, signerInfoSet);
      result = createContentInfo(getContentTypeOid(2), signedData);
      parsedContent = result;
    } catch (Exception ex) {
      throw new PKIException("8213", "Generated P7 structure failed", ex);
    }
    if (result == null) {
      return null;
    }
    return result.toAsn1Object();
  }

  /**
   * Decrypts the loaded encrypted content with a symmetric key the caller already holds, without
   * any recipient lookup. The caller's parameter becomes the IV when the parsed algorithm has
   * none. This suits EncryptedData (type 6).
   */
  public byte[] decryptContent(byte[] data, KeyObject key, Object param) throws PKIException
  {
    PkiBundle bundle = getBundle();
    if (bundle == null) {
      throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
    }
    byte[] encrypted = bundle.getEncryptedData();
    Mechanism encryptMechanism = bundle.getEncryptMechanism();
    if (encryptMechanism.getParam() == null && param != null) {
      encryptMechanism.setParam(param);
    }
    return cryptoLib.decrypt(encryptMechanism, key, encrypted);
  }

  /**
   * Decrypts for one given recipient record. The key pair's certificate must have the same issuer
   * string and hex serial as the record, its private key unwraps the session key, and the
   * plaintext and session key are stored on the record as well as returned.
   */
  public byte[] decryptForRecipient(SignedRecord recipient, KeyCertPair pair, Object param) throws PKIException
  {
    PkiBundle bundle = getBundle();
    if (bundle == null) {
      throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
    }
    if (bundle.getEncryptedData() == null) {
      throw new PKIException("8216", "The parameter is incomplete,no encedData");
    }
    Mechanism encryptMechanism = bundle.getEncryptMechanism();
    if (encryptMechanism.getParam() == null && param != null) {
      encryptMechanism.setParam(param);
    }
    String issuer = pair.getCert().getIssuer();
    String serial = pair.getCert().getSerialNumber().toString(16);
    if (!(issuer.equals(recipient.getIssuer()) && serial.equals(recipient.getSerialNumber()))) {
      throw new PKIException("8216", "The parameter is incomplete,no recipients mached");
    }
    Mechanism keyMechanism = recipient.getKeyEncryptMechanism();
    byte[] encryptedKey = recipient.getEncryptedKey();
    byte[] keyData = cryptoLib.decrypt(keyMechanism, pair.getKey(), encryptedKey);
    if (keyData == null) {
      throw new PKIException("8216", "The parameter is incompletedec sys key error");
    }
    KeyObject sessionKey;
    if (cryptoLib.getLibName().equals("JSOFT_LIB")) {
      Mechanism symmetricMechanism = ((SoftCipherLib) cryptoLib).toKeyMechanism(encryptMechanism);
      sessionKey = new KeyObject(symmetricMechanism.getMechanismType(), keyData);
    } else {
      sessionKey = new KeyObject("SYMMETRY", keyData);
    }
    byte[] plain = cryptoLib.decrypt(encryptMechanism, sessionKey, bundle.getEncryptedData());
    recipient.setSymmetricKey(sessionKey);
    recipient.setDecryptedData(plain);
    return plain;
  }

  public byte[] encodeSignedPin(PkiBundle[] signers, PKIPKCS7Pin pin) throws PKIException
  {
    return PkiUtil.encode(createSignedPin(signers, pin));
  }

  /**
   * The toolkit path uses the first key pair and the DER kept by load, so load must run on this
   * same path first. Otherwise the content is decrypted here with padding removal switched on.
   */
  public byte[] decrypt(KeyCertPair[] pairs, Object param) throws PKIException
  {
    if (useJniToolkit()) {
      return decryptWithToolkit(pairs[0], loadedData);
    }
    return decryptEnveloped(pairs, true, param);
  }

  /**
   * Returns the digest OIDs for MD2, MD5, SM3, SHA1, SHA224, SHA256 and SHA384; null gives null,
   * and other names throw code 2.
   */
  public ObjectIdentifier getDigestOid(Mechanism mechanism) throws PKIException
  {
    if (mechanism == null) {
      return null;
    }
    if (mechanism.getMechanismType().equals("MD2")) {
      return PkcsObjectIds.md2;
    }
    if (mechanism.getMechanismType().equals("MD5")) {
      return PkcsObjectIds.md5;
    }
    if (mechanism.getMechanismType().equals("SM3")) {
      return PkcsObjectIds.sm3;
    }
    if (mechanism.getMechanismType().equals("SHA1")) {
      return PkcsObjectIds.sha1;
    }
    if (mechanism.getMechanismType().equals("SHA224")) {
      return PkcsObjectIds.sha224;
    }
    if (mechanism.getMechanismType().equals("SHA256")) {
      return PkcsObjectIds.sha256;
    }
    if (!mechanism.getMechanismType().equals("SHA384")) {
      throw new PKIException("2", "This operation does not support this type of mechanism " + mechanism);
    }
    return PkcsObjectIds.sha384;
  }

  /**
   * Builds a signed PIN message. The inner ContentInfo has the pin data type (code 7, the same OID
   * in both modes) and the pin's content bytes. Each signer signs the DER SEQUENCE of
   * authenticated attributes, which must be present and non-empty.
   */
  public Asn1Object createSignedPin(PkiBundle[] signers, PKIPKCS7Pin pin) throws PKIException
  {
    if (cryptoLib == null) {
      throw new PKIException("8216", "The parameter is incomplete");
    }
    try {
      ContentInfo pinInfo = createDataContentInfo(getContentTypeOid(7), pin.getContentBytes());
      Asn1Vector digestAlgorithms = new Asn1VectorImpl();
      Asn1Vector certs = new Asn1VectorImpl();
      Asn1Vector crls = new Asn1VectorImpl();
      Asn1Vector signerInfos = new Asn1VectorImpl();
      Asn1Vector attributeVector = new Asn1VectorImpl();
      for (int i = 0; i < signers.length; i++) {
        if (signers[i].getPrivateKey() == null || signers[i].getSignMechanism() == null) {
          throw new PKIException("8216", "The parameter is incomplete");
        }
        checkGmMechanism(signers[i].getSignMechanism());
        ObjectIdentifier digestOid = getSignDigestOid(signers[i].getSignMechanism());
        AlgorithmIdentifier digestAlgorithm = new AlgorithmIdentifier(digestOid);
        Asn1Object[] authAttributes = signers[i].getAuthAttributes();
        if (authAttributes.length == 0) {
          throw new PKIException("8213", "Generated P7 structure failedneed authAttr");
        }
        for (int j = 0; j < authAttributes.length; j++) {
          attributeVector.add(authAttributes[j]);
        }
        digestAlgorithms.add(digestAlgorithm);
        byte[] toSign = PkiUtil.encode(new Asn1Sequence2(attributeVector));
        byte[] signature;
        if (toSign != null) {
          signature = cryptoLib.sign(signers[i].getSignMechanism(), signers[i].getPrivateKey(), toSign);
        } else {
          signature = cryptoLib.sign(signers[i].getSignMechanism(), signers[i].getPrivateKey(), PkiUtil.encode(pin));
        }
        if (signature == null) {
          throw new PKIException("8213", "Generated P7 structure failed");
        }
        signerInfos.add(createSignerInfo(signers[i], signature));
        CertificateParser2[] signerCerts = signers[i].getCerts();
        for (int j = 0; signerCerts != null && j < signerCerts.length; j++) {
          certs.add(signerCerts[j].getCertStructure());
        }
        X509Crl[] signerCrls = signers[i].getCrls();
        for (int j = 0; signerCrls != null && j < signerCrls.length; j++) {
          crls.add(signerCrls[j].getCertificateList());
        }
      }
      Asn1Sequence2 digestAlgorithmSet = new Asn1Sequence2(digestAlgorithms);
      Asn1Sequence2 signerInfoSet = new Asn1Sequence2(signerInfos);
      Asn1Sequence2 certSet = certs.size() != 0 ? new Asn1Sequence2(certs) : null;
      Asn1Sequence2 crlSet = crls.size() != 0 ? new Asn1Sequence2(crls) : null;
      Asn1Integer version = new Asn1Integer(1);
      SignedData signedData = new SignedData(version, digestAlgorithmSet, pinInfo, certSet, crlSet, signerInfoSet);
      parsedContent = createContentInfo(getContentTypeOid(2), signedData);
    } catch (Exception ex) {
      throw new PKIException("8213", "Generated P7 structure failed", ex);
    }
    ContentInfo result = parsedContent;
    if (result == null) {
      return null;
    }
    return result.toAsn1Object();
  }

  /**
   * Decrypts the loaded ciphertext for each key pair: it finds the pair's RecipientInfo by issuer
   * and hex serial, unwraps the session key and decrypts the content. padding is set on the shared
   * mechanism first. Each pair must match a recipient. A null plaintext returns null at once;
   * otherwise the last pair's plaintext is returned.
   */
  public byte[] decryptEnveloped(KeyCertPair[] pairs, boolean padding, Object param) throws PKIException
  {
    PkiBundle bundle = getBundle();
    if (bundle == null) {
      throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
    }
    if (bundle.getEncryptedData() == null) {
      throw new PKIException("8216", "The parameter is incomplete,get encedData error");
    }
    Mechanism encryptMechanism = bundle.getEncryptMechanism();
    encryptMechanism.setPadding(padding);
    if (encryptMechanism.getParam() == null && param != null) {
      encryptMechanism.setParam(param);
    }
    SignedRecord[] recipients = bundle.getRecipientInfos();
    byte[] plain = null;
    for (int i = 0; i < pairs.length; i++) {
      SignedRecord recipient = findRecipient(pairs[i], recipients);
      if (recipient == null) {
        throw new PKIException("8216", "The parameter is incomplete,no recipients mached");
      }
      Mechanism keyMechanism = recipient.getKeyEncryptMechanism();
      byte[] encryptedKey = recipient.getEncryptedKey();
      byte[] keyData = cryptoLib.decrypt(keyMechanism, pairs[i].getKey(), encryptedKey);
      if (keyData == null) {
        throw new PKIException("8216", "The parameter is incomplete,dec sys key error.");
      }
      KeyObject sessionKey;
      if (cryptoLib.getLibName().equals("JSOFT_LIB")) {
        Mechanism symmetricMechanism = ((SoftCipherLib) cryptoLib).toKeyMechanism(encryptMechanism);
        sessionKey = new KeyObject(symmetricMechanism.getMechanismType(), keyData);
      } else {
        sessionKey = new KeyObject("SYMMETRY", keyData);
      }
      plain = cryptoLib.decrypt(encryptMechanism, sessionKey, bundle.getEncryptedData());
      if (plain == null) {
        return plain;
      }
      recipient.setSymmetricKey(sessionKey);
      recipient.setDecryptedData(plain);
    }
    return plain;
  }

  public byte[] decryptFinal(byte[] data) throws PKIException
  {
    // Ends streamed decryption. If fewer than 1024 bytes arrived in total, the header was never
    // parsed, so it is parsed now from everything buffered.
    P7Context.getBuffer(context).append(data);
    if (!P7Context.isHeaderParsed(context)) {
      ByteArrayInputStream in = P7Context.getBuffer(context).asInputStream();
      // Cleared before parsing because loadEnvelopedHeader appends the ciphertext part back into
      // this buffer; without the clear, the header bytes would stay in front of it.
      P7Context.getBuffer(context).clear();
      loadEnvelopedHeader(in);
      P7Context.setHeaderParsed(context, true);
      PkiBundle bundle = getBundle();
      if (bundle == null) {
        throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
      }
      initDecryptContext(bundle.getRecipientInfos(), P7Context.getKeyPairs(context), P7Context.getParam(context));
    }
    // Everything still held back, including the last block kept for padding removal, goes to
    // decryptFinal.
    byte[] remaining = P7Context.getBuffer(context).takeAll();
    PkiBundle bundle = getBundle();
    if (bundle == null) {
      throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
    }
    return cryptoLib.decryptFinal(P7Context.getCryptoContext(context), bundle.getEncryptMechanism(), remaining);
  }

  public long signStreamToOutput(InputStream in, long length, PkiBundle[] signers, boolean attached, OutputStream out) throws PKIException
  {
    if (cryptoLib == null) {
      throw new PKIException("8216", "The parameter is incomplete");
    }
    ContentInfo result;
    try {
      byte[] head = new byte[1024];
      in.read(head);
      byte[] content = !attached ? null : head;
      ContentInfo dataInfo = createDataContentInfo(getContentTypeOid(1), content);
      Asn1Vector digestAlgorithms = new Asn1VectorImpl();
      Asn1Vector certs = new Asn1VectorImpl();
      Asn1Vector crls = new Asn1VectorImpl();
      Asn1Vector signerInfos = new Asn1VectorImpl();
      for (int i = 0; i < signers.length; i++) {
        if (signers[i].getPrivateKey() == null || signers[i].getSignMechanism() == null) {
          throw new PKIException("8216", "The parameter is incomplete");
        }
        checkGmMechanism(signers[i].getSignMechanism());
        ObjectIdentifier digestOid = getSignDigestOid(signers[i].getSignMechanism());
        digestAlgorithms.add(new AlgorithmIdentifier(digestOid));
        byte[] signature = cryptoLib.signStream(signers[i].getSignMechanism(), signers[i].getPrivateKey(), in);
        if (signature == null) {
          throw new PKIException("8213", "Generated P7 structure failed");
        }
        signerInfos.add(createSignerInfo(signers[i], signature));
        CertificateParser2[] signerCerts = signers[i].getCerts();
        for (int j = 0; signerCerts != null && j < signerCerts.length; j++) {
          certs.add(signerCerts[j].getCertStructure());
        }
        X509Crl[] signerCrls = signers[i].getCrls();
        for (int j = 0; signerCrls != null && j < signerCrls.length; j++) {
          crls.add(signerCrls[j].getCertificateList());
        }
      }
      Asn1Sequence2 digestAlgorithmSet = new Asn1Sequence2(digestAlgorithms);
      Asn1Sequence2 signerInfoSet = new Asn1Sequence2(signerInfos);
      Asn1Sequence2 certSet = certs.size() != 0 ? new Asn1Sequence2(certs) : null;
      Asn1Sequence2 crlSet = crls.size() != 0 ? new Asn1Sequence2(crls) : null;
      Asn1Integer version = new Asn1Integer(1);
      SignedData signedData = new SignedData(version, digestAlgorithmSet, dataInfo, certSet, crlSet, signerInfoSet);
      result = createContentInfo(getContentTypeOid(2), signedData);
      parsedContent = result;
      if (result == null) {
        throw new PKIException("8213", "Generated P7 structure failed");
      }
    } catch (Exception ex) {
      throw new PKIException("8213", "Generated P7 structure failed", ex);
    }
    result.toAsn1Object();
    return 0L;
  }

  /**
   * Starts streamed decryption for one key pair; param becomes the IV if the parsed algorithm has
   * none. decryptUpdate and decryptFinal follow.
   */
  public void decryptInit(KeyCertPair pair, Object param) throws PKIException
  {
    P7Context.setBuffer(context = new P7Context(null), new Buffer(null));
    P7Context.setKeyPairs(context, new KeyCertPair[1]);
    P7Context.getKeyPairs(context)[0] = pair;
    P7Context.setParam(context, param);
  }

  /**
   * Like decryptInit, but initDecryptContext unwraps every pair's session key and starts the
   * context with the last one.
   */
  public void decryptInitForAll(KeyCertPair[] pairs, Object param) throws PKIException
  {
    P7Context.setBuffer(context = new P7Context(null), new Buffer(null));
    P7Context.setKeyPairs(context, pairs);
    P7Context.setParam(context, param);
  }

  public ContentInfo getContentInfo()
  {
    return parsedContent;
  }

  /**
   * Unwraps the session key for the given recipient with the pair's private key and lets the
   * backend decrypt from in to out. The byte count comes from the backend, and the session key is
   * stored on the record.
   */
  public long decryptStream(SignedRecord recipient, KeyCertPair pair, Object param, InputStream in, OutputStream out) throws PKIException
  {
    PkiBundle bundle = getBundle();
    if (bundle == null) {
      throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
    }
    Mechanism encryptMechanism = bundle.getEncryptMechanism();
    if (encryptMechanism.getParam() == null && param != null) {
      encryptMechanism.setParam(param);
    }
    String issuer = pair.getCert().getIssuer();
    String serial = pair.getCert().getSerialNumber().toString(16);
    if (!issuer.equals(recipient.getIssuer()) && !serial.equals(recipient.getSerialNumber())) {
      throw new PKIException("8216", "The parameter is incomplete,no recipients mached");
    }
    Mechanism keyMechanism = recipient.getKeyEncryptMechanism();
    byte[] encryptedKey = recipient.getEncryptedKey();
    byte[] keyData = cryptoLib.decrypt(keyMechanism, pair.getKey(), encryptedKey);
    if (keyData == null) {
      throw new PKIException("8216", "The parameter is incomplete");
    }
    KeyObject sessionKey;
    if (cryptoLib.getLibName().equals("JSOFT_LIB")) {
      Mechanism symmetricMechanism = ((SoftCipherLib) cryptoLib).toKeyMechanism(encryptMechanism);
      sessionKey = new KeyObject(symmetricMechanism.getMechanismType(), keyData);
    } else {
      sessionKey = new KeyObject("SYMMETRY", keyData);
    }
    long written = cryptoLib.decryptStream(encryptMechanism, sessionKey, in, out);
    recipient.setSymmetricKey(sessionKey);
    return written;
  }

  public PkiBundle getBundle() throws PKIException
  {
    return envelope;
  }

  public byte[] decryptUpdate(byte[] data) throws PKIException, IOException
  {
    // Before the header is parsed, input is buffered until at least 1024 bytes are held and then
    // parsed, so the whole prefix must lie within those bytes. After that, ciphertext is released
    // in 16-byte blocks, with the last block held back when more than one is buffered; null is
    // returned when nothing is released.
    if (!P7Context.isHeaderParsed(context)) {
      P7Context.getBuffer(context).append(data);
      if (P7Context.getBuffer(context).size() >= 1024) {
        ByteArrayInputStream in = P7Context.getBuffer(context).asInputStream();
        // Cleared before parsing because loadEnvelopedHeader puts the ciphertext back into the
        // buffer.
        P7Context.getBuffer(context).clear();
        loadEnvelopedHeader(in);
        P7Context.setHeaderParsed(context, true);
        PkiBundle bundle = getBundle();
        if (bundle == null) {
          throw new PKIException("8216", "The parameter is incomplete");
        }
        initDecryptContext(bundle.getRecipientInfos(), P7Context.getKeyPairs(context), P7Context.getParam(context));
        // For example, a 300-byte header in 1024 buffered bytes leaves 724 ciphertext bytes: 720
        // are aligned, 704 are released, and 20 wait for later calls.
        byte[] blocks = P7Context.getBuffer(context).takeAlignedBlocks();
        if (blocks != null) {
          return cryptoLib.decryptUpdate(P7Context.getCryptoContext(context), bundle.getEncryptMechanism(), blocks);
        }
        return null;
      }
      return null;
    }
    P7Context.getBuffer(context).append(data);
    byte[] blocks = P7Context.getBuffer(context).takeAlignedBlocks();
    if (blocks != null) {
      PkiBundle bundle = getBundle();
      if (bundle == null) {
        throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
      }
      return cryptoLib.decryptUpdate(P7Context.getCryptoContext(context), bundle.getEncryptMechanism(), blocks);
    }
    return null;
  }

  public byte[] getEncryptedContent()
  {
    return encryptedContent;
  }

  /**
   * Verifies one signer. Data defaults to the bundle's content and certificates to the bundle's
   * set; the certificate whose hex serial matches is used. If checkDigest is on, authenticated
   * attributes are present and none is noDigestCheck, the content digest must equal the
   * messageDigest attribute, and the signature is then checked over the re-encoded attribute set.
   * Otherwise the signature is checked over the data itself.
   */
  public boolean verifySigner(SignatureData signer, byte[] data, CertificateParser2[] certs) throws PKIException
  {
    if (cryptoLib == null) {
      throw new PKIException("8216", "The parameter is incomplete,session is null");
    }
    PkiBundle bundle = getBundle();
    if (bundle == null) {
      throw new PKIException("8216", "The parameter is incomplete, p7 parse error.");
    }
    if (data == null) {
      data = bundle.getData();
    }
    if (data == null) {
      throw new PKIException("8216", "The parameter is incomplete");
    }
    if (bundle.getCerts() == null && certs == null) {
      throw new PKIException("8216", "The parameter is incomplete, no certs to verify");
    }
    if ((certs == null || certs.length == 0) && bundle.getCerts() != null) {
      certs = bundle.getCerts();
    }
    Mechanism signMechanism = new Mechanism(signer.getSignAlgorithm());
    String serial = signer.getSerialNumber();
    int index;
    for (index = 0; index < certs.length && !serial.equals(certs[index].getSerialNumber().toString(16)); index++) {}
    if (index >= certs.length) {
      throw new PKIException("8216", "The parameter is incomplete,no cert to verify.");
    }
    if (checkDigest && signer.getAuthAttributes() != null && !hasNoDigestCheckAttribute(signer.getAuthAttributes())) {
      Mechanism digestMechanism = Mechanism.getDigestMechanism(signMechanism);
      // A null digest mechanism for the signature algorithm throws 8216.
      if (digestMechanism == null) {
        throw new PKIException("8216", "The parameter is incomplete,get digest mech error.");
      }
      byte[] digest = cryptoLib.digest(digestMechanism, data);
      byte[] expected = getMessageDigest(signer.getAuthAttributes());
      if (expected == null) {
        throw new PKIException("8216", "The parameter is incomplete,get digest in auth data error.");
      }
      // A digest mismatch returns false without checking the signature.
      if (!bytesEqual(expected, digest)) {
        return false;
      }
      data = encodeAttributes(signer.getAuthAttributes());
    }
    byte[] signature = signer.getSignature();
    return cryptoLib.verify(signMechanism, certs[index].getPublicKey(), data, signature);
  }

  /**
   * Every signer info must verify with the same data and certificates; an empty list yields true.
   */
  public boolean verify(byte[] data, CertificateParser2[] certs) throws PKIException
  {
    PkiBundle bundle = getBundle();
    if (bundle == null) {
      throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
    }
    SignatureData[] signerInfos = bundle.getSignerInfos();
    for (int i = 0; i < signerInfos.length; i++) {
      if (!verifySigner(signerInfos[i], data, certs)) {
        return false;
      }
    }
    return true;
  }

  public boolean isSm2Mode()
  {
    return sm2Mode;
  }

  /**
   * Builds a version 1 SignerInfo from the bundle. The digest and signature algorithm OIDs come
   * from its mechanism, and issuer and serial come from its first signer id, which must exist.
   * Attribute sets are built only when the arrays are non-null, so an empty array still yields an
   * empty set.
   */
  public SignerInfo createSignerInfo(PkiBundle bundle, byte[] signature) throws PKIException
  {
    Asn1Integer version = new Asn1Integer(1);
    ObjectIdentifier digestOid = getSignDigestOid(bundle.getSignMechanism());
    AlgorithmIdentifier digestAlgorithm = new AlgorithmIdentifier(digestOid);
    ObjectIdentifier encryptOid = getSignatureEncryptionOid(bundle.getSignMechanism());
    AlgorithmIdentifier encryptAlgorithm = new AlgorithmIdentifier(encryptOid);
    Asn1Object[] authAttributes = bundle.getAuthAttributes();
    Asn1Object[] unauthAttributes = bundle.getUnauthAttributes();
    CertRecord[] signerIds = bundle.getSignerIds();
    int j = 0;
    IssuerAndSerial issuerAndSerial = toIssuerAndSerial(signerIds[0]);
    Asn1Vector authVector = new Asn1VectorImpl();
    Asn1Vector unauthVector = new Asn1VectorImpl();
    for (int i = 0; authAttributes != null && i < authAttributes.length; i++) {
      authVector.add(authAttributes[i]);
    }
    for (; unauthAttributes != null && j < unauthAttributes.length; j++) {
      unauthVector.add(unauthAttributes[j]);
    }
    Asn1Sequence2 authSet = authAttributes != null ? new Asn1Sequence2(authVector, true) : null;
    Asn1Sequence2 unauthSet = unauthAttributes != null ? new Asn1Sequence2(unauthVector, true) : null;
    Asn1OctetString signatureOctets = new Asn1OctetString(signature);
    return new SignerInfo(version, issuerAndSerial, digestAlgorithm, authSet, encryptAlgorithm, signatureOctets, unauthSet);
  }

  public boolean isUseAuthAttr()
  {
    return useAuthAttr;
  }

  /**
   * Streaming verification without a certificate: the content is only hashed, and verifyRsaDigest
   * checks it against the embedded certificates.
   */
  public void initStreamVerify() throws PKIException
  {
    initStreamVerifyWithCert(null);
  }

  /**
   * Reads parsedContent without side effects; unlike resolveContentType, it leaves sm2Mode alone.
   * pinData and unknown types give 0.
   */
  public int getType() throws PKIException
  {
    ContentInfo current = parsedContent;
    if (current == null) {
      throw new PKIException("8212", "parsing P7 failed");
    }
    ObjectIdentifier contentType = current.getContentType();
    if (contentType == null) {
      throw new PKIException("8212", "parsing P7 failed");
    }
    if (!contentType.equals(PkcsObjectIds.data)
        && !contentType.equals(PkcsObjectIds.sm2Data)) {
      if (!contentType.equals(PkcsObjectIds.signedData)
          && !contentType.equals(PkcsObjectIds.sm2SignedData)) {
        if (!contentType.equals(PkcsObjectIds.envelopedData)
            && !contentType.equals(PkcsObjectIds.sm2EnvelopedData)) {
          if (!contentType.equals(PkcsObjectIds.signedAndEnvelopedData)
              && !contentType.equals(PkcsObjectIds.sm2SignedAndEnvelopedData)) {
            if (contentType.equals(PkcsObjectIds.digestedData)) {
              return 5;
            }
            if (!contentType.equals(PkcsObjectIds.encryptedData)
                && !contentType.equals(PkcsObjectIds.sm2EncryptedData)) {
              return 0;
            }
            return 6;
          }
          return 4;
        }
        return 3;
      }
      return 2;
    }
    return 1;
  }

  /**
   * Returns the first record whose issuer string and hex serial both equal those of the pair's
   * certificate, or null when none does.
   */
  public SignedRecord findRecipient(KeyCertPair pair, SignedRecord[] recipients) throws PKIException
  {
    String issuer = pair.getCert().getIssuer();
    String serial = pair.getCert().getSerialNumber().toString(16);
    for (int i = 0; i < recipients.length; i++) {
      String recipientIssuer = recipients[i].getIssuer();
      String recipientSerial = recipients[i].getSerialNumber();
      if (issuer.equals(recipientIssuer) && serial.equals(recipientSerial)) {
        return recipients[i];
      }
    }
    return null;
  }

  /**
   * Creates fresh streaming state at status 0. A certificate enables real signature verification,
   * and null selects digest-only mode.
   */
  public void initStreamVerifyWithCert(CertificateParser2 cert) throws PKIException
  {
    P7VerifyContext newContext = new P7VerifyContext(null);
    verifyContext = newContext;
    if (cert != null) {
      P7VerifyContext.setCerts(newContext, new CertificateParser2[1]);
      P7VerifyContext.getCerts(verifyContext)[0] = cert;
    } else {
      P7VerifyContext.setDigestOnly(newContext, true);
    }
    P7VerifyContext.setBufferStream(verifyContext, new ByteArrayOutputStream());
    P7VerifyContext.setStreaming(verifyContext, true);
  }

  public byte[] getSignatureValue()
  {
    return signatureValue;
  }

  public void initVerify(byte[] data) throws PKIException
  {
    initVerifyWithCerts(data, null);
  }

  /**
   * Returns the content-type OID for a type code in the current mode; for example, 3 gives
   * sm2EnvelopedData in SM2 mode. Codes 5 and 7 map to the same OID in both modes, and other codes
   * give null.
   */
  public ObjectIdentifier getContentTypeOid(int type) throws PKIException
  {
    if (sm2Mode) {
      if (1 == type) {
        return PkcsObjectIds.sm2Data;
      }
      if (2 == type) {
        return PkcsObjectIds.sm2SignedData;
      }
      if (3 == type) {
        return PkcsObjectIds.sm2EnvelopedData;
      }
      if (4 == type) {
        return PkcsObjectIds.sm2SignedAndEnvelopedData;
      }
      if (5 == type) {
        return PkcsObjectIds.digestedData;
      }
      if (6 == type) {
        return PkcsObjectIds.sm2EncryptedData;
      }
    } else {
      if (1 == type) {
        return PkcsObjectIds.data;
      }
      if (2 == type) {
        return PkcsObjectIds.signedData;
      }
      if (3 == type) {
        return PkcsObjectIds.envelopedData;
      }
      if (4 == type) {
        return PkcsObjectIds.signedAndEnvelopedData;
      }
      if (5 == type) {
        return PkcsObjectIds.digestedData;
      }
      if (6 == type) {
        return PkcsObjectIds.encryptedData;
      }
    }
    if (7 == type) {
      return PkcsObjectIds.pinData;
    }
    return null;
  }

  /**
   * Whole-message verification with one certificate. It loads data, takes the given certificate or
   * else the first embedded one, and starts a verify context for the first signer whose hex serial
   * matches it. No match throws 8216.
   */
  public void initVerifyWithCert(byte[] data, CertificateParser2 cert) throws PKIException
  {
    P7VerifyContext newContext = this.verifyContext = new P7VerifyContext(null);
    boolean found = false;
    P7VerifyContext.setStreaming(newContext, false);
    load(data);
    if (cert != null) {
      P7VerifyContext.setCerts(this.verifyContext, new CertificateParser2[1]);
      P7VerifyContext.getCerts(this.verifyContext)[0] = cert;
    } else {
      P7VerifyContext.setCerts(this.verifyContext, envelope.getCerts());
    }
    SignatureData[] signerInfos = envelope.getSignerInfos();
    P7VerifyContext.setContexts(this.verifyContext, new CryptoContext[1]);
    for (int i = 0; i < signerInfos.length; i++) {
      if (signerInfos[i].getSerialNumber().equals(P7VerifyContext.getCerts(this.verifyContext)[0].getSerialNumber().toString(16))) {
        Mechanism signMechanism = new Mechanism(signerInfos[i].getSignAlgorithm());
        P7VerifyContext.getContexts(this.verifyContext)[0] = cryptoLib.verifyInit(signMechanism, P7VerifyContext.getCerts(this.verifyContext)[0].getPublicKey());
        found = true;
        break;
      }
    }
    if (!found) {
      throw new PKIException("8216", "The parameter is incomplete");
    }
  }

  /**
   * Builds the signed-and-enveloped body. Each signer signs the content or its attributes and
   * contributes one RecipientInfo for its first recipient, by certificate or CertRecord. The
   * content is encrypted with the first signer's symmetric key and encryption mechanism.
   */
  public SignedEnveloped buildSignedAndEnvelopedData(byte[] data, PkiBundle[] signers) throws PKIException
  {
    if (cryptoLib == null) {
      throw new PKIException("8216", "The parameter is incomplete");
    }
    Asn1Vector digestAlgorithms = new Asn1VectorImpl();
    Asn1Vector certs = new Asn1VectorImpl();
    Asn1Vector crls = new Asn1VectorImpl();
    Asn1Vector signerInfos = new Asn1VectorImpl();
    Asn1Vector recipientInfos = new Asn1VectorImpl();
    byte[] toSign = data;
    for (int i = 0; i < signers.length; i++) {
      if (signers[i].getPrivateKey() == null || signers[i].getSignMechanism() == null) {
        throw new PKIException("8216", "The parameter is incomplete");
      }
      checkGmMechanism(signers[i].getSignMechanism());
      ObjectIdentifier digestOid = getSignDigestOid(signers[i].getSignMechanism());
      digestAlgorithms.add(new AlgorithmIdentifier(digestOid));
      if (useAuthAttr && signers[i].getAuthAttributes() != null) {
        toSign = encodeAttributes(signers[i].getAuthAttributes());
      }
      byte[] signature = cryptoLib.sign(signers[i].getSignMechanism(), signers[i].getPrivateKey(), toSign);
      if (signature == null) {
        throw new PKIException("8213", "Generated P7 structure failed");
      }
      signerInfos.add(createSignerInfo(signers[i], signature));
      CertificateParser2[] recipientCerts = signers[i].getRecipientCerts();
      CertRecord[] recipientIds = signers[i].getRecipientIds();
      if (recipientCerts == null && recipientIds == null) {
        throw new PKIException("8216", "The parameter is incomplete");
      }
      Mechanism[] keyMechanisms = signers[i].getKeyEncryptMechanisms();
      checkGmMechanism(keyMechanisms[0]);
      if (recipientCerts != null && recipientCerts.length > 0) {
        byte[] encryptedKey = cryptoLib.encrypt(keyMechanisms[0], recipientCerts[0].getPublicKey(), signers[i].getSymmetricKey().getKeyData());
        Mechanism[] recipientMechanisms = signers[i].getKeyEncryptMechanisms();
        recipientInfos.add(createRecipientInfo(recipientCerts[0], recipientMechanisms[0], encryptedKey));
      } else {
        byte[] encryptedKey = cryptoLib.encrypt(keyMechanisms[0], recipientIds[0].getPublicKey(), signers[i].getSymmetricKey().getKeyData());
        Mechanism[] recipientMechanisms = signers[i].getKeyEncryptMechanisms();
        recipientInfos.add(createRecipientInfoFromRecord(recipientIds[0], recipientMechanisms[0], encryptedKey));
      }
      CertificateParser2[] signerCerts = signers[i].getCerts();
      for (int j = 0; signerCerts != null && j < signerCerts.length; j++) {
        certs.add(signerCerts[j].getCertStructure());
      }
      X509Crl[] signerCrls = signers[i].getCrls();
      for (int j = 0; signerCrls != null && j < signerCrls.length; j++) {
        crls.add(signerCrls[j].getCertificateList());
      }
    }
    Asn1Sequence2 digestAlgorithmSet = new Asn1Sequence2(digestAlgorithms);
    Asn1Sequence2 signerInfoSet = new Asn1Sequence2(signerInfos);
    Asn1Sequence2 certSet = certs.size() != 0 ? new Asn1Sequence2(certs) : null;
    Asn1Sequence2 crlSet = crls.size() != 0 ? new Asn1Sequence2(crls) : null;
    Asn1Sequence2 recipientSet = new Asn1Sequence2(recipientInfos);
    checkGmMechanism(signers[0].getEncryptMechanism());
    ContentInfoData encryptedInfo = createEncryptedContentInfo(cryptoLib.encrypt(signers[0].getEncryptMechanism(), signers[0].getSymmetricKey(), toSign),
        signers[0].getEncryptMechanism());
    Asn1Integer version = new Asn1Integer(1);
    return new SignedEnveloped(version, recipientSet, digestAlgorithmSet, encryptedInfo, certSet, crlSet, signerInfoSet);
  }

  /**
   * Whole-message verification. It loads data, uses the given certificates or else the embedded
   * ones, and starts one verify context per signer, index-aligned with the signer infos and keyed
   * with the certificate whose hex serial matches. A signer without a matching certificate throws
   * 8216.
   */
  public void initVerifyWithCerts(byte[] data, CertificateParser2[] certs) throws PKIException
  {
    P7VerifyContext.setStreaming(this.verifyContext = new P7VerifyContext(null), false);
    load(data);
    if (certs != null && certs.length > 0) {
      P7VerifyContext.setCerts(this.verifyContext, certs);
    } else {
      P7VerifyContext.setCerts(this.verifyContext, envelope.getCerts());
    }
    SignatureData[] signerInfos = envelope.getSignerInfos();
    P7VerifyContext.setContexts(this.verifyContext, new CryptoContext[signerInfos.length]);
    for (int i = 0; i < signerInfos.length; i++) {
      String serial = signerInfos[i].getSerialNumber();
      boolean found = false;
      for (int k = 0; k < P7VerifyContext.getCerts(this.verifyContext).length; k++) {
        if (!serial.equals(P7VerifyContext.getCerts(this.verifyContext)[k].getSerialNumber().toString(16))) {
          continue;
        }
        Mechanism signMechanism = new Mechanism(signerInfos[i].getSignAlgorithm());
        CryptoContext verifyCtx = cryptoLib.verifyInit(signMechanism, P7VerifyContext.getCerts(this.verifyContext)[k].getPublicKey());
        P7VerifyContext.getContexts(this.verifyContext)[i] = verifyCtx;
        found = true;
        break;
      }
      if (!found) {
        throw new PKIException("8216", "The parameter is incomplete");
      }
    }
  }

  /**
   * Handler that uses the given backend.
   */
  public PKCS7Handler(PkiDevice cryptoLib)
  {
    this.cryptoLib = cryptoLib;
  }

  /**
   * Wraps an already parsed sequence as parsedContent; nothing is parsed into envelope, and there
   * is no backend.
   */
  public PKCS7Handler(Asn1Parser sequence)
  {
    parsedContent = new ContentInfo(sequence);
  }

  /**
   * Tag, length and minimal length bytes of one TLV header, as produced by readHeader and consumed
   * by readObject.
   */
  public class P7Header
  {
    private byte tag;
    private int length;
    private byte[] lengthBytes;

    public int getLength()
    {
      return length;
    }

    public byte[] getLengthBytes()
    {
      return lengthBytes;
    }

    public byte getTag()
    {
      return tag;
    }

    public void setLength(int length)
    {
      this.length = length;
    }

    public void setLengthBytes(byte[] lengthBytes)
    {
      this.lengthBytes = lengthBytes;
    }

    public void setTag(byte tag)
    {
      this.tag = tag;
    }
  }

  /**
   * Growable byte buffer for streamed encryption and decryption; a null array means empty.
   */
  public class Buffer
  {
    private byte[] data;

    private Buffer() {}

    public void clear()
    {
      data = null;
    }

    /**
     * Removes and returns the first count bytes. It returns null when the buffer is empty or count
     * is 0, and the whole array when count reaches the size; with 40 bytes, take(16) returns the
     * first 16 and keeps 24.
     */
    public byte[] take(int count)
    {
      byte[] current = data;
      byte[] taken = null;
      if (current != null && count != 0) {
        if (current.length <= count) {
          data = null;
          return current;
        }
        taken = new byte[count];
        int restLength = current.length - count;
        byte[] rest = new byte[restLength];
        System.arraycopy(current, 0, taken, 0, count);
        System.arraycopy(data, count, rest, 0, restLength);
        data = rest;
      }
      return taken;
    }

    public byte[] takeAll()
    {
      // Never returns null, so the final calls always pass an array.
      byte[] current = data;
      if (current == null) {
        return new byte[0];
      }
      data = null;
      return current;
    }

    // Takes whole 16-byte blocks, holding the last one back for the final call
    public byte[] takeAlignedBlocks()
    {
      // The size is rounded down to a multiple of 16. Above one block, the last block is kept: 40
      // bytes give 32 aligned and 16 released, 20 bytes release 16, and fewer than 16 release
      // nothing (null).
      int aligned = size() >> 4 << 4;
      return take(aligned > 16 ? aligned - 16 : aligned);
    }

    public ByteArrayInputStream asInputStream()
    {
      // The buffer must hold data, because a null array makes the ByteArrayInputStream constructor
      // throw.
      return new ByteArrayInputStream(data);
    }

    public int append(byte[] bytes)
    {
      // Null or empty input changes nothing; otherwise the bytes are copied onto the end. Returns
      // the new size.
      if (bytes != null && bytes.length != 0) {
        byte[] current = data;
        if (current == null) {
          System.arraycopy(bytes, 0, data = new byte[bytes.length], 0, bytes.length);
        } else {
          byte[] joined = new byte[current.length + bytes.length];
          System.arraycopy(current, 0, joined, 0, current.length);
          System.arraycopy(bytes, 0, joined, data.length, bytes.length);
          data = joined;
        }
      }
      return size();
    }

    public int appendRange(byte[] bytes, int offset, int length)
    {
      // Copies length bytes starting at offset and appends them.
      byte[] part = new byte[length];
      System.arraycopy(bytes, offset, part, 0, length);
      return append(part);
    }

    public int size()
    {
      byte[] current = data;
      if (current == null) {
        return 0;
      }
      return current.length;
    }

    public Buffer(Buffer unused)
    {
      this();
    }
  }

  /**
   * Streamed encryption or decryption state: the backend context, the byte buffer, the key pairs
   * and IV for decryption, and whether the EnvelopedData header has been parsed.
   */
  public class P7Context
  {
    private CryptoContext cryptoContext;
    private Buffer buffer;
    private KeyCertPair[] keyPairs;
    private Object param;
    private boolean headerParsed = false;

    private P7Context() {}

    public static Buffer getBuffer(P7Context owner)
    {
      return owner.buffer;
    }

    public static CryptoContext getCryptoContext(P7Context owner)
    {
      return owner.cryptoContext;
    }

    public static Object getParam(P7Context owner)
    {
      return owner.param;
    }

    public static void setBuffer(P7Context owner, Buffer buffer)
    {
      owner.buffer = buffer;
    }

    public static void setCryptoContext(P7Context owner, CryptoContext cryptoContext)
    {
      owner.cryptoContext = cryptoContext;
    }

    public static void setKeyPairs(P7Context owner, KeyCertPair[] keyPairs)
    {
      owner.keyPairs = keyPairs;
    }

    public static KeyCertPair[] getKeyPairs(P7Context owner)
    {
      return owner.keyPairs;
    }

    public static void setParam(P7Context owner, Object param)
    {
      owner.param = param;
    }

    public static boolean isHeaderParsed(P7Context owner)
    {
      return owner.headerParsed;
    }

    public static void setHeaderParsed(P7Context owner, boolean headerParsed)
    {
      owner.headerParsed = headerParsed;
    }

    public P7Context(P7Context unused)
    {
      this();
    }
  }

  /**
   * Bundle wrapper for SM2 streamed signing. Every overridden getter forwards to the wrapped
   * bundle except getUnauthAttributes, which appends a length marker.
   */
  public static class DelegatingEnvelope extends PkiBundle
  {
    // Appended to the unauthenticated attributes; chosen by how far the signature is below 72 bytes
    private static Asn1Object[] LENGTH_MARKERS = {new Asn1OctetString(new byte[]{1}), new Asn1OctetString(new byte[]{2, 2}), new Asn1OctetString(new byte[]{3, 3, 3})};
    private PkiBundle delegate;
    private int signatureLength;

    public DelegatingEnvelope(PkiBundle delegate, int signatureLength)
    {
      this.delegate = delegate;
      this.signatureLength = signatureLength;
    }

    @Override
    public CertRecord[] getRecipientIds()
    {
      return delegate.getRecipientIds();
    }

    @Override
    public CertRecord[] getSignerIds()
    {
      return delegate.getSignerIds();
    }

    @Override
    public PKIPKCS7Pin getPin()
    {
      return delegate.getPin();
    }

    @Override
    public Asn1Object[] getAuthAttributes()
    {
      return delegate.getAuthAttributes();
    }

    @Override
    public CertificateParser2[] getExtraCerts()
    {
      return delegate.getExtraCerts();
    }

    @Override
    public X509Crl[] getCrls()
    {
      return delegate.getCrls();
    }

    @Override
    public CertificateParser2[] getRecipientCerts()
    {
      return delegate.getRecipientCerts();
    }

    @Override
    public KeyObject getSymmetricKey()
    {
      return delegate.getSymmetricKey();
    }

    @Override
    public Mechanism getEncryptMechanism()
    {
      return delegate.getEncryptMechanism();
    }

    @Override
    public byte[] getEncryptedData()
    {
      return delegate.getEncryptedData();
    }

    @Override
    public Mechanism[] getKeyEncryptMechanisms()
    {
      return delegate.getKeyEncryptMechanisms();
    }

    @Override
    public KeyObject getPrivateKey()
    {
      return delegate.getPrivateKey();
    }

    @Override
    public SignedRecord[] getRecipientInfos()
    {
      return delegate.getRecipientInfos();
    }

    @Override
    public CertificateParser2[] getCerts()
    {
      return delegate.getCerts();
    }

    @Override
    public SignatureData[] getSignerInfos()
    {
      return delegate.getSignerInfos();
    }

    @Override
    public Mechanism getSignMechanism()
    {
      return delegate.getSignMechanism();
    }

    @Override
    public byte[] getData()
    {
      return delegate.getData();
    }

    @Override
    public LabeledBlob getDigestInfo()
    {
      return delegate.getDigestInfo();
    }

    @Override
    public Asn1Object[] getUnauthAttributes()
    {
      Asn1Object[] attributes = delegate.getUnauthAttributes();
      // signatureLength selects the marker: 72 gives the 1-byte one, 71 the 2-byte one and 70 the
      // 3-byte one. Signature bytes plus encoded marker therefore stay at 72 + 3 = 71 + 4 = 70 + 5
      // = 75. Only lengths 70 to 72 index into the table.
      Asn1Object marker = LENGTH_MARKERS[72 - signatureLength];
      // Existing attributes come first and the marker is appended; with no attributes, the marker
      // is the only one.
      if (attributes != null && attributes.length != 0) {
        Asn1Object[] extended = new Asn1Object[attributes.length + 1];
        System.arraycopy(attributes, 0, extended, 0, attributes.length);
        extended[attributes.length] = marker;
        return extended;
      }
      return new Asn1Object[]{marker};
    }
  }

  /**
   * Signing contexts and their bundles, index-aligned, for signInit and signStreamInit sequences.
   */
  public class P7KeyHolder
  {
    private CryptoContext[] contexts;
    private PkiBundle[] bundles;

    private P7KeyHolder() {}

    public static void setContexts(P7KeyHolder holder, CryptoContext[] contexts)
    {
      holder.contexts = contexts;
    }

    public static CryptoContext[] getContexts(P7KeyHolder holder)
    {
      return holder.contexts;
    }

    public static void setBundles(P7KeyHolder holder, PkiBundle[] bundles)
    {
      holder.bundles = bundles;
    }

    public static PkiBundle[] getBundles(P7KeyHolder holder)
    {
      return holder.bundles;
    }

    public P7KeyHolder(P7KeyHolder unused)
    {
      this();
    }
  }

  /**
   * Verification state. status is 0 while buffering the header, 1 once the header is parsed, 2
   * while reading content, 4 while buffering the trailer and 6 when finished; 3 is only passed
   * through. totalLength and consumedLength track the content.
   */
  public class P7VerifyContext
  {
    /**
     * False for initVerify calls and true for initStreamVerify calls; verifyUpdate and verifyFinal
     * branch on it.
     */
    private boolean streaming;
    private CryptoContext[] contexts;
    private int totalLength;
    private int consumedLength;
    private CertificateParser2[] certs;
    /**
     * Set when no certificate was given; the content is then only hashed.
     */
    private boolean digestOnly;
    private Mechanism signMechanism;
    /**
     * Holds header bytes before status 2 and trailer bytes from status 4 on.
     */
    private ByteArrayOutputStream bufferStream;
    private int status;
    /**
     * Content chunks waiting to be returned by verifyUpdate.
     */
    private List<byte[]> pending = new ArrayList<>(3);

    private P7VerifyContext() {}

    public static void setStreaming(P7VerifyContext owner, boolean streaming)
    {
      owner.streaming = streaming;
    }

    public static ByteArrayOutputStream getBufferStream(P7VerifyContext owner)
    {
      return owner.bufferStream;
    }

    public static void setStatus(P7VerifyContext owner, int status)
    {
      owner.status = status;
    }

    public static int getTotalLength(P7VerifyContext owner)
    {
      return owner.totalLength;
    }

    public static int getConsumedLength(P7VerifyContext owner)
    {
      return owner.consumedLength;
    }

    public static boolean isDigestOnly(P7VerifyContext owner)
    {
      return owner.digestOnly;
    }

    public static void setConsumedLength(P7VerifyContext owner, int consumedLength)
    {
      owner.consumedLength = consumedLength;
    }

    public static Mechanism getSignMechanism(P7VerifyContext owner)
    {
      return owner.signMechanism;
    }

    public static void setSignMechanism(P7VerifyContext owner, Mechanism signMechanism)
    {
      owner.signMechanism = signMechanism;
    }

    public static void setTotalLength(P7VerifyContext owner, int totalLength)
    {
      owner.totalLength = totalLength;
    }

    public static void setCerts(P7VerifyContext owner, CertificateParser2[] certs)
    {
      owner.certs = certs;
    }

    public static CertificateParser2[] getCerts(P7VerifyContext owner)
    {
      return owner.certs;
    }

    public static void setContexts(P7VerifyContext owner, CryptoContext[] contexts)
    {
      owner.contexts = contexts;
    }

    public static CryptoContext[] getContexts(P7VerifyContext owner)
    {
      return owner.contexts;
    }

    public static void setDigestOnly(P7VerifyContext owner, boolean digestOnly)
    {
      owner.digestOnly = digestOnly;
    }

    public static void setBufferStream(P7VerifyContext owner, ByteArrayOutputStream bufferStream)
    {
      owner.bufferStream = bufferStream;
    }

    public static boolean isStreaming(P7VerifyContext owner)
    {
      return owner.streaming;
    }

    public static int getStatus(P7VerifyContext owner)
    {
      return owner.status;
    }

    public void addPending(byte[] data)
    {
      // Null or empty chunks are not queued.
      if (data != null && data.length > 0) {
        pending.add(data);
      }
    }

    /**
     * Drains the queue: null when empty, the single array as it is, or all parts joined in order.
     */
    public byte[] takePending()
    {
      if (pending.size() == 0) {
        return null;
      }
      if (pending.size() == 1) {
        byte[] single = pending.get(0);
        pending.clear();
        return single;
      }
      int total = 0;
      for (byte[] part : pending) {
        total += part.length;
      }
      byte[] joined = new byte[total];
      int offset = 0;
      for (byte[] part : pending) {
        System.arraycopy(part, 0, joined, offset, part.length);
        offset += part.length;
      }
      pending.clear();
      return joined;
    }

    public P7VerifyContext(P7VerifyContext unused)
    {
      this();
    }
  }
}
