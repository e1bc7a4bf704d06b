/*
 * Reads a DER CRL file with its own TLV reader and exposes the issuer, thisUpdate, nextUpdate,
 * signature algorithm and signature bytes. getCrl reads the file twice. It first skips the TBS
 * part to reach the algorithm identifier and signature, then seeks back to the TBS start and
 * streams its bytes through a Verifier while collecting the header fields, and caches a CrlInfo.
 * parseCrlBody reads once with a NullVerifier and returns either a reader built after the revoked
 * list's header, or a ParsedCrl that yields nothing. All reads share the input field, which each
 * entry point reopens and then wraps in a buffer; verify() checks the collected signature.
 */
package cn.com.talvevo.ida.util.pki.crl;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Object;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PkcsObjectIds;
import cn.com.talvevo.ida.util.pki.asn1.x509.Asn1Time;
import cn.com.talvevo.ida.util.pki.asn1.x509.X500Name2;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.util.Date;
import java.util.Hashtable;

import crypto.api.CryptoContext;
import crypto.api.KeyObject;
import crypto.Mechanism;
import crypto.api.PkiDevice;
import security.sigalg.SignatureAlgorithms;

/**
 * Streaming parser for DER encoded CRL files that reads the header fields
 * and optionally feeds the TBS part into a signature verifier.
 */
public class CrlParser
{
  /**
   * Current source: getCrl and parseCrlBody first set it to a RandomAccessInputStream on the file,
   * then replace it with a 1 MiB BufferedInputStream wrapping that stream.
   */
  private InputStream input;
  /**
   * Full size of the TBS element (tag, length bytes and value), set by updateTbs and parseCrl;
   * after nextUpdate, reading stops once the counted bytes reach it.
   */
  private int limit;
  /**
   * After readSignature, the BIT STRING value length minus its leading unused-bits byte, i.e. the
   * size of signData.
   */
  private int signLength;
  private byte[] signData;
  private ObjectIdentifier sigAlgOid;
  private String issuer;
  private Date thisUpdate;
  private Date nextUpdate;
  /**
   * Receives the TBS bytes during updateTbs; a SignatureVerifier when a public key was given,
   * otherwise a NullVerifier.
   */
  private Verifier verifier;
  /**
   * Cached result of getCrl; once set, later calls return it without reading the file.
   */
  private CrlInfo crl;
  private File file;
  private KeyObject publicKey;
  private PkiDevice provider;

  /**
   * Without a key or device, getCrl uses a NullVerifier, so verify then returns false.
   */
  public CrlParser(File paramFile)
    throws PKIException, IOException
  {
    this(paramFile, null, null);
  }

  /**
   * Feeds one element to the verifier: its tag byte, the bytes from getLengthValue, and the value
   * read from input. Returns the running count advanced by one tag byte, the getLengthValue bytes
   * and the number of value bytes read.
   */
  private int updateTlv(int paramInt1, Tlv paramTlv, int paramInt2)
    throws PKIException, IOException
  {
    this.verifier.updateByte((byte)paramInt1);
    byte[] arrayOfByte = new byte[paramTlv.getValueLength()];
    this.verifier.updateBytes(paramTlv.getLengthValue());
    paramInt2 += 1 + paramTlv.getLengthValue().length;
    int i = this.input.read(arrayOfByte);
    this.verifier.updateBytes(arrayOfByte);
    return paramInt2 + i;
  }

  /**
   * Walks the TBS fields like updateTbs but only records issuer and dates. j counts bytes consumed
   * from the TBS start, including its own tag and length bytes, so j - 1 - lengthEncoding.length
   * is how much TBS value has been read; when that equals i there is no revoked list and a
   * ParsedCrl is returned.
   */
  private CrlIntegerReader parseCrl()
    throws Exception
  {
    readTag();
    Tlv localTlv1 = readHeader();
    int i = localTlv1.getValueLength();
    this.limit = (localTlv1.getHeaderSize() + 1 + i);
    int j = localTlv1.getLengthEncoding().length + 1;

    int k = readTag();
    Tlv localTlv2 = readHeader();

    // Tag 2 is the optional version INTEGER; when present it is consumed and the next element, the
    // signature AlgorithmIdentifier, is read.
    if (2 == k)
    {
      j = updateTlv(k, localTlv2, j);

      k = readTag();
      localTlv2 = readHeader();
    }

    j = updateTlv(k, localTlv2, j);

    k = readTag();
    localTlv2 = readHeader();
    Asn1Sequence localAsn1Sequence = (Asn1Sequence)readValue(k, localTlv2);
    this.issuer = new X500Name2(localAsn1Sequence).toString();
    // The issuer is counted by its length as re-encoded by PkiUtil.encode, not by the header just
    // read.
    j += PkiUtil.encode(localAsn1Sequence).length;

    k = readTag();
    localTlv2 = readHeader();
    Asn1Time localAsn1Time = new Asn1Time(readValue(k, localTlv2));
    this.thisUpdate = localAsn1Time.toDate();
    j += PkiUtil.encode(localAsn1Time).length;

    if (i - (j - 1 - localTlv1.getLengthEncoding().length) == 0) {
      return new ParsedCrl(this, localTlv2);
    }

    k = readTag();
    localTlv2 = readHeader();
    // nextUpdate is optional and may be UTCTime (tag 23) or GeneralizedTime (tag 24); any other
    // tag is left as the next element.
    if (23 == k) {
      Asn1Time localAsn1Time2 = new Asn1Time(readValue(k, localTlv2));
      this.nextUpdate = localAsn1Time2.toDate();
      j += PkiUtil.encode(localAsn1Time2).length;

      if (j >= this.limit) {
        return new ParsedCrl(this, localTlv2);
      }

      if (i - (j - 1 - localTlv1.getLengthEncoding().length) == 0) {
        return new ParsedCrl(this, localTlv2);
      }

      k = readTag();
      localTlv2 = readHeader();
    }
    else if (24 == k) {
      Asn1Time localAsn1Time2 = new Asn1Time(readValue(k, localTlv2));
      this.nextUpdate = localAsn1Time2.toDate();
      j += PkiUtil.encode(localAsn1Time2).length;

      if (j >= this.limit) {
        return new ParsedCrl(this, localTlv2);
      }

      if (i - (j - 1 - localTlv1.getLengthEncoding().length) == 0) {
        return new ParsedCrl(this, localTlv2);
      }

      k = readTag();
      localTlv2 = readHeader();
    }

    Tlv.headerSizeOf(localTlv2);

    // Tag 48 is the revokedCertificates SEQUENCE; any other tag, such as an extensions block,
    // means there are no entries to read.
    if (48 == k) {
      return new CrlIntegerReader(this, localTlv2);
    }
    return new ParsedCrl(this, localTlv2);
  }

  /**
   * Maps the OID set by readSigAlg to a Mechanism name, so readSigAlg must run first. Both SHA1
   * RSA OIDs give the same mechanism, and any unlisted OID raises error 8150.
   */
  private Mechanism createSignature()
    throws PKIException
  {
    Mechanism localMechanism = null;

    if (this.sigAlgOid.equals(PkcsObjectIds.MD2_WITH_RSA)) {
      localMechanism = new Mechanism("MD2withRSAEncryption");
    }
    else if (this.sigAlgOid.equals(PkcsObjectIds.MD5_WITH_RSA)) {
      localMechanism = new Mechanism("MD5withRSAEncryption");
    }
    else if ((this.sigAlgOid.equals(PkcsObjectIds.SHA1_WITH_RSA)) || (this.sigAlgOid.equals(PkcsObjectIds.SHA1_WITH_RSA_ALT)))
    {
      localMechanism = new Mechanism("SHA1withRSAEncryption");
    }
    else if (this.sigAlgOid.equals(PkcsObjectIds.SHA1_WITH_ECDSA)) {
      localMechanism = new Mechanism("SHA1withECDSA");
    }
    else if (this.sigAlgOid.equals(PkcsObjectIds.SHA1_WITH_DSA)) {
      localMechanism = new Mechanism("SHA1withDSA");
    }
    else if (this.sigAlgOid.equals(PkcsObjectIds.SHA224_WITH_RSA)) {
      localMechanism = new Mechanism("SHA224withRSAEncryption");
    }
    else if (this.sigAlgOid.equals(PkcsObjectIds.SHA256_WITH_RSA)) {
      localMechanism = new Mechanism("SHA256withRSAEncryption");
    }
    else if (this.sigAlgOid.equals(PkcsObjectIds.SHA384_WITH_RSA)) {
      localMechanism = new Mechanism("SHA384withRSAEncryption");
    }
    else if (this.sigAlgOid.equals(PkcsObjectIds.SHA512_WITH_RSA)) {
      localMechanism = new Mechanism("SHA512withRSAEncryption");
    }
    else if (this.sigAlgOid.equals(PkcsObjectIds.SM3_WITH_SM2)) {
      localMechanism = new Mechanism("SM3withSM2Encryption");
    }
    else {
      throw new PKIException("8150", "Unsupported signature algorithm:" + this.sigAlgOid.getOid());
    }

    return localMechanism;
  }

  /**
   * Rebuilds a whole TLV from the already consumed tag and header plus the value read now, then
   * decodes it. For tag 6 with short length 5 the buffer is 1 + 1 + 5 = 7 bytes: tag at 0, length
   * at 1, value from 2.
   */
  private Asn1Object readValue(int paramInt, Tlv paramTlv)
    throws IOException, PKIException
  {
    byte[] arrayOfByte1 = new byte[paramTlv.getHeaderSize() + 1 + paramTlv.getValueLength()];
    int i = paramTlv.getValueLength();
    byte[] arrayOfByte2 = new byte[i];
    this.input.read(arrayOfByte2);

    arrayOfByte1[0] = (byte)paramInt;
    System.arraycopy(Tlv.lengthEncodingOf(paramTlv), 0, arrayOfByte1, 1, Tlv.lengthEncodingOf(paramTlv).length);

    System.arraycopy(arrayOfByte2, 0, arrayOfByte1, paramTlv.getHeaderSize() + 1, i);
    return PkiUtil.decode(arrayOfByte1);
  }

  /**
   * Expects the stream at the signatureAlgorithm SEQUENCE. It reads that header without skipping
   * its content, then the OID inside it, and leaves any parameters for readSignature.
   */
  private void readSigAlg() throws IOException, PKIException {
    int i = readTag();
    Tlv localTlv = readHeader();

    i = readTag();
    localTlv = readHeader();

    this.sigAlgOid = ((ObjectIdentifier)readValue(i, localTlv));
  }

  /**
   * If the next tag is not a BIT STRING (3), it is taken to be the algorithm parameters (for
   * example a NULL); its value is read past and the following tag and header are read as the
   * signature. A value length of 257 yields 256 bytes of signData and signLength 256.
   */
  private void readSignature() throws Exception {
    int i = readTag();
    Tlv localTlv = readHeader();

    int k = this.signLength = localTlv.getValueLength();

    if (3 != i) {
      byte[] arrayOfByte1 = new byte[k];
      this.input.read(arrayOfByte1);

      i = readTag();
      localTlv = readHeader();

      this.signLength = localTlv.getValueLength();
    }

    int j = this.signLength;

    // A zero-length value has no unused-bits byte, so it is rejected before j - 1 could go
    // negative.
    if (j < 1) {
      throw new PKIException("8168", "Failed to get CRL encoding:get crl signData");
    }

    // the first byte of the BIT STRING value is the unused-bits count
    byte[] arrayOfByte2 = new byte[j];
    this.signData = new byte[j - 1];
    this.input.read(arrayOfByte2);
    System.arraycopy(arrayOfByte2, 1, this.signData, 0, this.signLength - 1);
    this.signLength -= 1;
  }

  /**
   * Reads the TBS part of the CRL and feeds its encoding into the verifier.
   */
  private void updateTbs()
    throws IOException, PKIException
  {
    int k;
    int m;
    // Must start at the TBS tag; getCrl resets the stream there. k counts bytes consumed from the
    // TBS start, including its tag and length bytes. Example: length bytes 82 01 00 (256) start k
    // at 4; after 256 value bytes k is 260, and 260 - 1 - 3 = 256 equals j, the end of the TBS.
    int i = readTag();
    Tlv localTlv1 = readHeader();

    int j = localTlv1.getValueLength();
    // For the example above, limit is 3 + 1 + 256 = 260.
    this.limit = (localTlv1.getHeaderSize() + 1 + j);

    // Unlike parseCrl, the outer tag and length encoding are fed too, since the signature covers
    // the whole encoded TBS.
    this.verifier.updateByte((byte)i);
    this.verifier.updateBytes(localTlv1.getLengthEncoding());

    k = localTlv1.getLengthEncoding().length + 1;

    i = readTag();
    Tlv localTlv2 = readHeader();

    if (2 == i)
    {
      k = updateTlv(i, localTlv2, k);

      i = readTag();
      localTlv2 = readHeader();
    }

    k = updateTlv(i, localTlv2, k);

    i = readTag();
    localTlv2 = readHeader();
    Asn1Sequence localAsn1Sequence = (Asn1Sequence)readValue(i, localTlv2);
    this.issuer = new X500Name2(localAsn1Sequence).toString();

    // Issuer and thisUpdate are fed as re-encoded by PkiUtil.encode from the decoded objects, not
    // as the raw bytes read.
    byte[] arrayOfByte1 = PkiUtil.encode(localAsn1Sequence);
    this.verifier.updateBytes(arrayOfByte1);
    k += arrayOfByte1.length;

    i = readTag();
    localTlv2 = readHeader();
    Asn1Time localAsn1Time = new Asn1Time(readValue(i, localTlv2));
    this.thisUpdate = localAsn1Time.toDate();

    byte[] arrayOfByte2 = PkiUtil.encode(localAsn1Time);
    this.verifier.updateBytes(arrayOfByte2);
    k += arrayOfByte2.length;

    // The TBS value is used up after thisUpdate, so there is no nextUpdate, revoked list or
    // extensions to feed.
    if (j - (k - 1 - localTlv1.getLengthEncoding().length) == 0) {
      return;
    }

    i = readTag();
    localTlv2 = readHeader();
    // Same optional nextUpdate handling as parseCrl, but the re-encoded time is also fed to the
    // verifier.
    if (23 == i) {
      Asn1Time localAsn1Time2 = new Asn1Time(readValue(i, localTlv2));
      this.nextUpdate = localAsn1Time2.toDate();

      byte[] arrayOfByte3 = PkiUtil.encode(localAsn1Time2);
      this.verifier.updateBytes(arrayOfByte3);
      k += arrayOfByte3.length;

      if (k >= this.limit) {
        return;
      }

      if (j - (k - 1 - localTlv1.getLengthEncoding().length) == 0) {
        return;
      }

      i = readTag();
      localTlv2 = readHeader();
    }
    else if (24 == i) {
      Asn1Time localAsn1Time2 = new Asn1Time(readValue(i, localTlv2));
      this.nextUpdate = localAsn1Time2.toDate();

      byte[] arrayOfByte3 = PkiUtil.encode(localAsn1Time2);
      this.verifier.updateBytes(arrayOfByte3);
      k += arrayOfByte3.length;

      if (k >= this.limit) {
        return;
      }

      if (j - (k - 1 - localTlv1.getLengthEncoding().length) == 0) {
        return;
      }

      i = readTag();
      localTlv2 = readHeader();
    }

    // The element after the dates is entered, not read whole. Only its tag and length encoding are
    // fed here, and k advances by one tag byte plus its header size.
    this.verifier.updateByte((byte)i);
    this.verifier.updateBytes(Tlv.lengthEncodingOf(localTlv2));
    k += 1 + Tlv.headerSizeOf(localTlv2);

    // revoked certificates: each entry starts with the serial number INTEGER
    if (48 == i) {
      Tlv localTlv3 = null;

      // n counts bytes of the revoked list value consumed, advancing by each entry's full size:
      // header size + 1 + value length.
      for (int n = 0; n < localTlv2.getValueLength(); n += localTlv3.getHeaderSize() + 1 + localTlv3.getValueLength()) {
        m = readTag();
        localTlv3 = readHeader();
        this.verifier.updateByte((byte)m);
        k++;

        this.verifier.updateBytes(localTlv3.getLengthEncoding());
        k += localTlv3.getLengthEncoding().length;

        m = readTag();

        // An entry whose first field is not an INTEGER ends entry parsing. The tag just read is
        // fed, then the rest of the revoked list value after this entry's tag, length bytes and
        // that tag is read raw and fed, and the method returns.
        if (2 != m) {
          this.verifier.updateByte((byte)m);
          byte[] arrayOfByte4 = new byte[localTlv2.getValueLength() - n - 1 - 1 - localTlv3.getLengthEncoding().length];

          readFully(arrayOfByte4);
          this.verifier.updateBytes(arrayOfByte4);
          return;
        }
        Tlv localTlv4 = readHeader();
        int i1 = localTlv4.getValueLength();
        byte[] arrayOfByte5 = new byte[i1];
        readFully(arrayOfByte5);
        this.verifier.updateByte((byte)m);
        this.verifier.updateBytes(localTlv4.getLengthValue());
        k += 1 + localTlv4.getLengthValue().length;

        this.verifier.updateBytes(arrayOfByte5);
        k += i1;

        // Full size of the serial TLV; for 02 03 followed by three bytes it is 1 + 1 + 3 = 5.
        int i2 = localTlv4.getHeaderSize() + 1 + localTlv4.getValueLength() + 0;

        // The entry's remaining fields (revocationDate and any entry extensions) are fed raw; an
        // entry value of 30 bytes with that serial leaves 25 bytes.
        int i3 = localTlv3.getValueLength() - i2;
        if (i3 > 0) {
          byte[] arrayOfByte6 = new byte[i3];
          readFully(arrayOfByte6);
          this.verifier.updateBytes(arrayOfByte6);
          k += i3;
        }
      }
    }

    // Whatever remains of the TBS value, such as its extensions, is read raw and fed so the
    // verifier sees the rest of the TBS.
    int i4 = j - (k - 1 - localTlv1.getLengthEncoding().length);
    if (i4 > 0) {
      byte[] arrayOfByte7 = new byte[i4];
      readFully(arrayOfByte7);
      this.verifier.updateBytes(arrayOfByte7);
    }
  }

  /**
   * Consumes one whole element without decoding it; getCrl uses it to pass over the TBS and reach
   * the signature fields.
   */
  private void skipValue() throws IOException {
    int i = readTag();
    Tlv localTlv = readHeader();
    int j = localTlv.getValueLength();
    this.input.skip(j);
  }

  /**
   * Closes whatever stream input currently refers to; for the buffered wrapper this also closes
   * the file beneath it. Close errors are ignored.
   */
  public void close() {
    if (this.input != null)
      try {
        this.input.close();
      }
      catch (IOException localIOException)
      {
      }
  }

  public String getIssuer()
  {
    return this.issuer;
  }

  public Date getNextUpdate()
  {
    return this.nextUpdate;
  }

  public byte[] getSignData()
  {
    return this.signData;
  }

  /**
   * Falls back to the dotted OID string when the signature algorithm table has no name for it.
   */
  public String getSigAlgName() {
    Hashtable<ObjectIdentifier, String> localHashtable = SignatureAlgorithms.NAME_BY_OID;

    if (!localHashtable.containsKey(this.sigAlgOid)) {
      return getSigAlgOid();
    }
    return localHashtable.get(this.sigAlgOid);
  }

  public String getSigAlgOid()
  {
    return this.sigAlgOid.getOid();
  }

  public Date getThisUpdate()
  {
    return this.thisUpdate;
  }

  /**
   * Serialised on this parser because every pass shares input, limit and verifier.
   */
  public CrlInfo getCrl() throws PKIException {
    synchronized (this) {
      try {
        if (this.crl != null) {
          return this.crl;
        }

        this.input = new RandomAccessInputStream(this.file);

        int i = readTag();
        Tlv localTlv1 = readHeader();

        // Marks the TBS start on the raw file stream; RandomAccessInputStream records the file
        // pointer and ignores the read limit.
        this.input.mark(0);

        skipValue();

        readSigAlg();

        readSignature();

        // Seeks back to the TBS start so updateTbs can stream it after the signature has been
        // read.
        this.input.reset();
        if (this.publicKey != null) {
          this.verifier = new SignatureVerifier(this.provider, this.publicKey, createSignature());
        }
        else {
          this.verifier = new NullVerifier();
        }

        // The wrap happens only after the reset, so the buffer starts filling at the TBS start; a
        // buffer wrapped earlier would already have read ahead past the mark.
        this.input = new BufferedInputStream(this.input, 1048576);

        updateTbs();

        this.crl = new CrlInfo(this);
      } catch (Exception localException) {
        throw new PKIException("8168", "Failed to get CRL encoding", localException);
      }
      finally {
        // Runs on success and failure, so the file is closed whenever getCrl returns; a cached
        // result needs no open file.
        close();
      }

      return this.crl;
    }
  }

  /**
   * Unlike getCrl, the stream is closed only on failure; on success it stays open at the point
   * where parseCrl stopped, for the returned reader.
   */
  public CrlIntegerReader parseCrlBody() throws PKIException
  {
    CrlIntegerReader localCrlIntegerReader;
    synchronized (this) {
      try {
        this.input = new RandomAccessInputStream(this.file);

        this.verifier = new NullVerifier();

        // Consumes the outer CRL tag and length so parseCrl starts at the TBS tag.
        int i = readTag();
        Tlv localTlv = readHeader();

        this.input = new BufferedInputStream(this.input, 1048576);

        localCrlIntegerReader = parseCrl();
      } catch (Exception localException) {
        PKIException localPKIException = new PKIException("8168", "Failed to get CRL encoding", localException);

        close();
        throw localPKIException;
      }
    }

    return localCrlIntegerReader;
  }

  /**
   * Repeats reads until the array is full, because a single read may return fewer bytes; reaching
   * end of stream first raises EOFException.
   */
  public void readFully(byte[] paramArrayOfByte) throws IOException {
    int j = paramArrayOfByte.length;
    if (j == 0) {
      return;
    }
    int k = 0;
    while (j > 0) {
      k = this.input.read(paramArrayOfByte, paramArrayOfByte.length - j, j);
      if (k < 0) {
        throw new EOFException("unexpected end of stream");
      }
      j -= k;
    }
  }

  /**
   * Reads a DER length field; the returned header size counts the length bytes only.
   */
  public Tlv readHeader() throws IOException
  {
    int j;
    // Reads the length octets after a tag byte. Long form: the low seven bits of the first byte
    // give the count of following bytes, combined big-endian; 82 01 00 gives 256 with header size
    // 3, lengthValue holding 01 00 and lengthEncoding all three bytes. Short form: the byte itself
    // is the length, header size 1.
    int i = this.input.read();
    if (i < 0) {
      throw new IOException("EOF found when length expected");
    }

    // indefinite length form
    if (i == 128) {
      // Indefinite form yields value length -1 with no length byte arrays set.
      return new Tlv(-1, 1);
    }
    Tlv localTlv;
    if (i > 127) {
      j = i & 0x7F;

      byte[] arrayOfByte1 = new byte[j];

      int k = 0;
      int l = 1;
      int i1 = 0;

      for (int i2 = 0; i2 < j; i2++) {
        k = this.input.read();
        arrayOfByte1[i2] = ((byte)k);
        l++;

        if (k < 0) {
          throw new IOException("EOF found reading length");
        }

        // Checked before shifting so the next << 8 cannot overflow an int.
        if (i1 > (Integer.MAX_VALUE >> 8)) {
          throw new IOException("DER length too large");
        }

        i1 = (i1 << 8) + k;
      }

      // A length beyond the file size cannot be satisfied, so it is rejected here, before callers
      // allocate a buffer of that size.
      if (i1 < 0 || i1 > this.file.length()) {
        throw new IOException("DER length exceeds file size");
      }

      localTlv = new Tlv(i1, l);
      localTlv.setLengthValue(arrayOfByte1);

      byte[] arrayOfByte2 = new byte[l];
      arrayOfByte2[0] = ((byte)i);

      System.arraycopy(arrayOfByte1, 0, arrayOfByte2, 1, j);

      localTlv.setLengthEncoding(arrayOfByte2);
      return localTlv;
    }

    j = 1 + 0;
    localTlv = new Tlv(i, j);
    byte[] arrayOfByte3 = new byte[j];
    arrayOfByte3[0] = ((byte)i);
    localTlv.setLengthValue(arrayOfByte3);
    localTlv.setLengthEncoding(arrayOfByte3);
    return localTlv;
  }

  /**
   * Returns the single identifier byte as 0 to 255; end of stream raises EOFException.
   */
  public int readTag() throws IOException {
    int i = this.input.read();
    if (i == -1)
    {
      throw new EOFException();
    }
    return i;
  }

  /**
   * Uses the verifier from the latest getCrl or parseCrlBody. After parseCrlBody, or without a
   * key, that is a NullVerifier and the answer is false.
   */
  public boolean verify() throws PKIException {
    return this.verifier.verifySignature(this.signData);
  }

  /**
   * Only stores its arguments; the file is opened later by getCrl or parseCrlBody.
   */
  public CrlParser(File paramFile, KeyObject paramKeyObject, PkiDevice paramPkiDevice)
    throws PKIException, IOException
  {
    this.file = paramFile;
    this.publicKey = paramKeyObject;
    this.provider = paramPkiDevice;
  }

  /**
   * Result for a CRL without a revoked list: readIntegers always reports 0.
   */
  public static class ParsedCrl extends CrlIntegerReader
  {
    public ParsedCrl(CrlParser paramCrlParser, CrlParser.Tlv paramTlv)
    {
      super(paramCrlParser, paramTlv);
    }

    @Override
    public int readIntegers(BigInteger[] paramArrayOfBigInteger)
      throws IOException, PKIException
    {
      return 0;
    }
  }

  /**
   * InputStream over a RandomAccessFile so the parser can mark a file position and seek back to
   * it.
   */
  public static final class RandomAccessInputStream extends InputStream
  {
    public RandomAccessFile file;
    public long markPosition = 0L;

    public RandomAccessInputStream(File paramFile) throws FileNotFoundException {
      this.file = new RandomAccessFile(paramFile, "r");
    }

    @Override
    public void close() throws IOException {
      this.file.close();
    }

    @Override
    public synchronized void mark(int paramInt) {
      try {
        this.markPosition = this.file.getFilePointer();
      } catch (IOException localIOException) {
        // If the position cannot be read, reset will seek to the file start.
        this.markPosition = 0L;
      }
    }

    @Override
    public int read() throws IOException {
      return this.file.read();
    }

    @Override
    public synchronized void reset() throws IOException {
      this.file.seek(this.markPosition);
    }

    @Override
    public long skip(long paramLong) throws IOException {
      // The argument is cast to int, and skipBytes may skip fewer bytes than asked.
      return this.file.skipBytes((int)paramLong);
    }

    @Override
    public int read(byte[] paramArrayOfByte) throws IOException {
      return this.file.read(paramArrayOfByte);
    }

    @Override
    public int read(byte[] paramArrayOfByte, int paramInt1, int paramInt2)
      throws IOException
    {
      return this.file.read(paramArrayOfByte, paramInt1, paramInt2);
    }

    @Override
    public int available() throws IOException
    {
      return -1;
    }

    @Override
    public boolean markSupported()
    {
      return true;
    }
  }

  /**
   * Length header of one element. valueLength is the content size (-1 for indefinite form), and
   * headerSize is the number of length bytes including the first, so headerSize + 1 + valueLength
   * is the full element size.
   */
  public static class Tlv
  {
    private byte[] lengthValue;
    private byte[] lengthEncoding;
    private int valueLength;
    private int headerSize;

    public Tlv(int paramInt1, int paramInt2)
    {
      this.valueLength = paramInt1;
      this.headerSize = paramInt2;
    }

    public static int headerSizeOf(Tlv paramTlv)
    {
      return paramTlv.headerSize;
    }

    public static byte[] lengthEncodingOf(Tlv paramTlv) {
      return paramTlv.lengthEncoding;
    }

    public int getHeaderSize() {
      return this.headerSize;
    }

    public byte[] getLengthEncoding() {
      return this.lengthEncoding;
    }

    public byte[] getLengthValue() {
      return this.lengthValue;
    }

    public int getValueLength() {
      return this.valueLength;
    }

    public void setLengthEncoding(byte[] paramArrayOfByte) {
      this.lengthEncoding = paramArrayOfByte;
    }

    public void setLengthValue(byte[] paramArrayOfByte) {
      this.lengthValue = paramArrayOfByte;
    }
  }

  /**
   * Streams TBS bytes into a PkiDevice context obtained in init and checks the signature with it.
   */
  public static class SignatureVerifier
    implements CrlParser.Verifier
  {
    private Mechanism sigAlg;
    private KeyObject publicKey;
    private CryptoContext signer;
    private PkiDevice provider;
    /**
     * Reused one-byte buffer so updateByte can go through updateBytes without allocating.
     */
    private byte[] oneByte = new byte[1];

    private SignatureVerifier(PkiDevice paramPkiDevice, KeyObject paramKeyObject, Mechanism paramMechanism)
      throws PKIException
    {
      this.provider = paramPkiDevice;
      this.publicKey = paramKeyObject;
      this.sigAlg = paramMechanism;

      init();
    }

    private void init() throws PKIException {
      this.signer = this.provider.findPrivateKey(this.sigAlg, this.publicKey);
    }

    @Override
    public void updateByte(byte paramByte) throws PKIException
    {
      this.oneByte[0] = paramByte;
      updateBytes(this.oneByte);
    }

    @Override
    public boolean verifySignature(byte[] paramArrayOfByte) throws PKIException
    {
      return this.provider.checkKeyData(this.signer, paramArrayOfByte);
    }

    @Override
    public void updateBytes(byte[] paramArrayOfByte) throws PKIException {
      this.provider.loadKeyData(this.signer, paramArrayOfByte);
    }
  }

  /**
   * Used when no key is given: ignores all input and never confirms a signature.
   */
  public static class NullVerifier
    implements CrlParser.Verifier
  {
    @Override
    public void updateByte(byte paramByte) throws PKIException
    {
    }

    @Override
    public boolean verifySignature(byte[] paramArrayOfByte) throws PKIException {
      return false;
    }

    @Override
    public void updateBytes(byte[] paramArrayOfByte) throws PKIException {
    }
  }

  /**
   * Sink for TBS bytes; updateByte and updateBytes must receive the TBS encoding in order before
   * verifySignature is called.
   */
  public static abstract interface Verifier
  {
    public abstract void updateByte(byte paramByte)
      throws PKIException;

    public abstract boolean verifySignature(byte[] paramArrayOfByte)
      throws PKIException;

    public abstract void updateBytes(byte[] paramArrayOfByte)
      throws PKIException;
  }
}
