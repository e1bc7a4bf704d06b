/*
 * Builds and parses PKCS#7 (CMS) ContentInfo messages: data, signed, enveloped,
 * signed-and-enveloped, digested and encrypted, plus signed timestamp tokens. Signing, hashing and
 * encryption go through the card session held in `card`, so it has to be set by the Session
 * constructor or setSession before any crypto call. Whole-message parsing runs load, then
 * parseContentInfo, which fills the `envelope` bundle that the verify and decrypt methods read.
 * Builders record their result in `contentInfo`. Streaming paths assemble DER headers by hand,
 * with lengths computed ahead of time, so content can be written between a header and a tail;
 * their state lives in streamContext, verifyContext and signerTable, and they need an init,
 * update, final call order. The `gmMode` flag, set by parsing or by callers, switches content-type
 * OIDs to their GM variants and limits the allowed mechanisms.
 */
package cn.com.talvevo.android.ida.util.pki.pkcs;

import cn.com.talvevo.android.ida.util.pki.cipher.lib.JExtCardLib;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiContext;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Integer;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Object;
import cn.com.talvevo.ida.util.pki.asn1.Asn1OctetString;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Sequence2;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Set;
import cn.com.talvevo.ida.util.pki.asn1.Asn1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Vector;
import cn.com.talvevo.ida.util.pki.asn1.Asn1VectorImpl;
import cn.com.talvevo.ida.util.pki.asn1.AsnInputStream;
import cn.com.talvevo.ida.util.pki.asn1.AsnNull;
import cn.com.talvevo.ida.util.pki.asn1.AsnOctetString;
import cn.com.talvevo.ida.util.pki.asn1.DerOutputStream;
import cn.com.talvevo.ida.util.pki.asn1.DerSequence;
import cn.com.talvevo.ida.util.pki.asn1.DerTaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.ObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PkcsAttribute;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PkcsObjectIds;
import cn.com.talvevo.ida.util.pki.asn1.x509.AlgorithmIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.x509.CertificateList;
import cn.com.talvevo.ida.util.pki.asn1.x509.X500Name2;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Certificate2;
import cn.com.talvevo.ida.util.pki.cert.CertificateParser2;
import cn.com.talvevo.ida.util.pki.crl.X509Crl;
import cn.com.talvevo.ida.util.pki.encoders.Base642;

import crypto.api.CryptoContext;
import crypto.CryptoKey;
import crypto.Mechanism;
import crypto.Session;

import model.CertIdentifier;
import app.cert.model.DataWithKey;
import model.DigestInfo;
import model.EncryptedContentData;
import app.cert.model.KeyCertPair;
import app.cert.model.Nonce;
import app.cert.model.PkiBundle;
import app.cert.model.SignatureData;

import app.log4.MctkLog;

import app.cert.model.CertRecord;
import cms.ContentInfo;
import cms.DigestedData;
import cms.EncryptedContentInfo;
import cms.EncryptedData;
import cms.EnvelopedData;
import cms.IssuerAndSerial;
import cms.SignedAndEnvelopedData;
import cms.SignedData;
import cms.SignerInfo;

import timestamp.TstInfo;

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

/**
 * Keeps per-message state in mutable fields: every build or load call overwrites `contentInfo`,
 * and parsing replaces `envelope`. One instance therefore handles one message at a time, and its
 * streaming contexts must not be interleaved.
 */
public class Pkcs7Processor {
	/**
	 * The codes 1 to 6 are the values returned by getContentTypeFromOid, parseContentInfo,
	 * parseStream and getType, and the arguments getContentOid takes; getType returns NONE_TYPE
	 * (0) for an unrecognised OID.
	 */
	public static final int NONE_TYPE = 0;
	public static final int DATA_TYPE = 1;
	public static final int SIGNED_DATA_TYPE = 2;
	public static final int ENVELOPED_DATA_TYPE = 3;
	public static final int SIGNED_ENVELOPED_TYPE = 4;
	public static final int DIGESTED_DATA_TYPE = 5;
	public static final int ENCRYPTED_DATA_TYPE = 6;
	public static final int AUTHENTICATED_TYPE = 7;

	/**
	 * Last ContentInfo built or loaded; getType reads its OID and getContentInfo returns it.
	 */
	private ContentInfo contentInfo = null;
	/**
	 * Crypto session used for every sign, verify, digest, encrypt and decrypt call; builders that
	 * test it throw 8216 while it is null.
	 */
	private JExtCardLib card = null;
	/**
	 * Assigned only when parseContentInfo handles a plain Data message, to the same octets stored
	 * as the bundle's data.
	 */
	private byte[] contentBytes = null;

	/**
	 * Result of parsing, or for envelopeStreamInit the caller's bundle itself; verify and decrypt
	 * methods read it through getEnvelope and throw 8216 while it is null.
	 */
	private PkiBundle envelope = null;

	/**
	 * Selects the GM OIDs in getContentOid and makes checkGmMech reject non-SM mechanisms; changed
	 * by getContentTypeFromOid during parsing, by buildEnvelopedData when a recipient key is SM2
	 * and by setGmMode.
	 */
	private boolean gmMode = false;
	/**
	 * When true, buildSignedData and buildSignedAndEnvelopedContent sign the DER of a bundle's
	 * authenticated attributes instead of the raw data, if the bundle has such attributes.
	 */
	private boolean useAuth = false;

	/**
	 * When true, verifySigner may compare the message-digest attribute against a fresh digest of
	 * the data before checking the signature.
	 */
	private boolean checkAuth = true;
	private boolean streaming = false;

	/**
	 * Created by envelopeStreamInit or either decryptStreamInit; the matching update and final
	 * methods dereference it without a null check, so the init call has to come first.
	 */
	public StreamContext streamContext;
	private boolean preferLocal = false;
	/**
	 * Created by signInit or signStreamInit; contexts[i] signs for bundles[i] and is read by the
	 * update and final signing methods.
	 */
	private SignerHolder signerTable;
	/**
	 * Created by verifyStreamInit or the verifyInit methods; verifyUpdate and verifyFinal choose
	 * the streaming or context path from its streamMode flag.
	 */
	private VerifyContext verifyContext;
	private byte[] iv;
	/**
	 * When non-null, buildEnvelopedData puts these bytes in the encrypted-content field in place
	 * of the ciphertext it computes.
	 */
	private byte[] sessionKey;
	/**
	 * When non-null, buildSignedData uses these bytes as the signature of every signer and makes
	 * no signing call to the card.
	 */
	private byte[] pendingBytes;
	/**
	 * Static, so it is shared by all instances; the constructor can set it to true, and no shown
	 * code sets it back to false.
	 */
	private static boolean debugFlag = false;

	/**
	 * Leaves `card` null, so this instance can parse messages, but crypto operations need
	 * setSession first.
	 */
	public Pkcs7Processor() {
		boolean debug = PkiContext.DEBUG;
		if(debug) {
			debugFlag = debug;
		}
	}

	/**
	 * Gives the signature-algorithm OID written into a SignerInfo: every RSA digest variant maps
	 * to the plain RSA encryption OID, and SM3withSM2 maps to the SM2 signature OID. DSA and ECDSA
	 * names that getHashOidForSig accepts are rejected here with 8215, so buildSignerInfo cannot
	 * use them.
	 */
	private ObjectIdentifier getSignatureOid(Mechanism mechType) throws PKIException {
		String rtn = mechType.getMechanismType().toString();
		if(rtn.equals("SHA1withRSAEncryption") || rtn.equals("SHA224withRSAEncryption") || rtn.equals("SHA256withRSAEncryption") || rtn.equals("SHA384withRSAEncryption") || rtn.equals("SHA512withRSAEncryption") || rtn.equals("MD2withRSAEncryption") || rtn.equals("MD5withRSAEncryption")) {
			return PkcsObjectIds.RSA_ENCRYPTION;
		} else if(rtn.equals("SM3withSM2Encryption")) {
			return PkcsObjectIds.SM2_SIGN;
		} else {
			throw new PKIException("8215", "This operation does not support this type of mechanism " + rtn);
		}
	}

	/**
	 * Strips an RSA signature mechanism down to its bare digest, e.g. SHA256withRSAEncryption
	 * gives SHA256, for the digest-only streaming verify. Null gives null; any other name,
	 * SM3withSM2Encryption included, throws 8215.
	 */
	private Mechanism getDigestMech(Mechanism mech) throws PKIException {
		if(mech == null) {
			return null;
		}
		if("SHA1withRSAEncryption".equals(mech.getMechanismType())) {
			return new Mechanism("SHA1");
		}
		if("SHA224withRSAEncryption".equals(mech.getMechanismType())) {
			return new Mechanism("SHA224");
		}
		if("SHA256withRSAEncryption".equals(mech.getMechanismType())) {
			return new Mechanism("SHA256");
		}
		if("SHA384withRSAEncryption".equals(mech.getMechanismType())) {
			return new Mechanism("SHA384");
		}
		if("SHA512withRSAEncryption".equals(mech.getMechanismType())) {
			return new Mechanism("SHA512");
		}
		if("MD2withRSAEncryption".equals(mech.getMechanismType())) {
			return new Mechanism("MD2");
		}
		if(!"MD5withRSAEncryption".equals(mech.getMechanismType())) {
			throw new PKIException("8215", "This operation does not support this type of mechanism " + mech.getMechanismType());
		}
		return new Mechanism("MD5");
	}

	// Parses the enveloped-data header of a stream and buffers the remaining encrypted bytes.
	private int readSignedDataStream(InputStream dataStream) throws PKIException {
		// The outer catch wraps every failure, including the read-error PKIException from the
		// inner loop, as "Load P7 object error" with the original as cause.
		try {
			// Reads, in order, the ContentInfo SEQUENCE header (48), the content-type OID (6), the
			// explicit [0] wrapper (160), the inner SEQUENCE and the version INTEGER (2). Only the
			// tags are checked: the lengths are discarded and the type code is returned without
			// being compared to any expected type.
			this.readExpectedTag(dataStream, true, 48);
			int contentTypeCode = this.getContentTypeFromOid((ObjectIdentifier)this.readTaggedElement(dataStream, true, 6));
			this.readExpectedTag(dataStream, true, 160);
			this.readExpectedTag(dataStream, true, 48);
			if(this.readTaggedElement(dataStream, true, 2) == null) {
				throw new PKIException("8211", "Load P7 object errorunkown p7 type");
			}
			// A fresh bundle replaces any earlier envelope; decryptStreamUpdate and
			// decryptStreamFinal read it through getEnvelope right after this returns, to find the
			// recipients and the cipher mechanism.
			this.envelope = new PkiBundle();
			// The recipient-info SET (49) is parsed whole; its entries supply the issuer, hex
			// serial and wrapped key that initSessionKey matches against the caller's key pairs.
			Asn1Sequence2 recipientSet = (Asn1Sequence2)this.readTaggedElement(dataStream, true, 49);
			if(recipientSet == null) {
				throw new PKIException("8211", "Load P7 object error");
			}
			DataWithKey[] userkeys = this.parseRecipientInfos(recipientSet);
			this.envelope.setAttributes(userkeys);
			// Enters the EncryptedContentInfo SEQUENCE and skips its content-type OID; the
			// following AlgorithmIdentifier yields the content cipher, including any IV taken from
			// its parameters.
			this.readExpectedTag(dataStream, true, 48);
			this.readTaggedElement(dataStream, true, 6);
			AlgorithmIdentifier alg = AlgorithmIdentifier.getInstance(this.readTaggedElement(dataStream, true, 48));
			this.envelope.setPrimaryCert(this.getCipherMechFromAlg(alg));
			// Consumes the [0] primitive header (128) of the encrypted content; its length is not
			// used, because every byte after it is treated as ciphertext.
			this.readExpectedTag(dataStream, true, 128);
			// Copies the rest of the stream into streamContext.buffer. Callers clear that buffer
			// before calling, so afterwards it holds ciphertext only.
			byte[] buf = new byte[1024];

			try {
				while(true) {
					int br = dataStream.read(buf);
					if(br <= 0) {
						return contentTypeCode;
					}

					// A short read is copied by range so stale bytes from an earlier fill of buf
					// are not appended; a full 1024-byte read appends the whole array.
					if(br < 1024) {
						this.streamContext.buffer.appendRange(buf, 0, br);
						continue;
					}
					this.streamContext.buffer.append2(buf);
				}
			} catch (Exception readError) {
				throw new PKIException("8211", "Load P7 object error read InputStream Exception");
			}
		} catch (Exception loadError) {
			throw new PKIException("8211", "Load P7 object error", loadError);
		}
	}

	/**
	 * Handles the enveloped type for parseStream after the shared header has been read: recipients
	 * go into the bundle, the cipher mechanism is stored, and the encrypted content is copied to
	 * headerOutput.
	 */
	private int readEnvelopedStream(InputStream dataStream, OutputStream contentStream, OutputStream headerOutput) throws PKIException {
		Asn1Sequence2 recipientSet = (Asn1Sequence2)this.readTaggedElement(dataStream, true, 49);
		if(recipientSet == null) {
			throw new PKIException("8211", "Load P7 object error,get recipients error.");
		} else {
			DataWithKey[] recipients = this.parseRecipientInfos(recipientSet);
			this.envelope.setAttributes(recipients);
			this.readExpectedTag(dataStream, true, 48);
			this.readTaggedElement(dataStream, true, 6);
			AlgorithmIdentifier alg = AlgorithmIdentifier.getInstance(this.readTaggedElement(dataStream, true, 48));
			this.envelope.setPrimaryCert(this.getCipherMechFromAlg(alg));
			// The declared content length is kept so the total copied can be checked against it
			// once the stream is drained.
			int encryptedLen = this.readExpectedTag(dataStream, true, 128);
			byte[] buf = new byte[1024];
			int totalReadLen = 0;
	
			try {
				// Copies until read returns 0 or -1 and adds each read to totalReadLen; a full
				// 1024-byte read writes the whole buffer.
				for(int e = 0; (e = dataStream.read(buf)) > 0; totalReadLen += e) {
					if(e < 1024) {
						headerOutput.write(buf, 0, e);
					} else {
						headerOutput.write(buf);
					}
				}
	
				// Any trailing bytes after the encrypted content make the totals differ. Because
				// this throw sits inside the try, the caller sees the catch's read-error message
				// rather than this one.
				if(encryptedLen != totalReadLen) {
					throw new PKIException("8211", "Load P7 object error EncryptedContent len not equal");
				}
			} catch (Exception readError) {
				throw new PKIException("8211", "Load P7 object error read InputStream Exception");
			}
	
			return totalReadLen;
		}
	}

	/**
	 * Handles the signed-data type for parseStream: it reads the digest algorithms and the
	 * encapsulated ContentInfo, copies any attached content to contentStream, then parses
	 * certificates, CRLs and signer infos into the bundle. It returns 0 on success, which
	 * parseStream requires.
	 */
	private int readDigestedStream(InputStream dataStream, OutputStream contentStream, OutputStream headerOutput) throws PKIException {
		Asn1Sequence2 algs = (Asn1Sequence2)this.readTaggedElement(dataStream, true, 49);
		if(algs == null) {
			throw new PKIException("8211", "Load P7 object error,read digest algo error");
		} else {
			// The encapsulated ContentInfo header's length is compared with the encoded OID length
			// to tell attached content from detached content.
			Pkcs7Header hder = this.readHeader(dataStream);
			ObjectIdentifier type = (ObjectIdentifier)this.readTaggedElement(dataStream, true, 6);
			byte[] oid = PkiUtil.writeDerObject(type);
			int oidLen = oid.length;
			// If the header length equals the OID's encoded length, for example 11 and 11, only
			// the OID is present, the content is detached and nothing is written to contentStream.
			if(hder.getLength() > oidLen) {
				int srcLen = this.readExpectedTag(dataStream, true, 160);
				// The explicit [0] must hold at least an OCTET STRING tag, a length byte and one
				// content byte, hence the minimum of 3.
				if(srcLen < 3) {
					throw new PKIException("8211", "Load P7 object errorsrc len error");
				}

				// The OCTET STRING (4) length tells how many content bytes follow.
				int remaining = this.readExpectedTag(dataStream, true, 4);
				byte[] buf;
				int len;
		
				// Copies the content in chunks of at most 1024 bytes; for example, 2500 bytes go
				// out as 1024, 1024 and 452.
				do {
					try {
						if(remaining > 1024) {
							buf = new byte[1024];
						} else {
							buf = new byte[remaining];
						}
	
						dataStream.read(buf);
						contentStream.write(buf);
						len = buf.length;
					} catch (Exception readError) {
						throw new PKIException("8211", "Load P7 object errorread src");
					}

					remaining -= len;
				} while(remaining > 0);
			}

			try {
				// Relies on available() counting the bytes that remain, as it does for a
				// ByteArrayInputStream, to keep reading trailing elements.
				while(dataStream.available() > 0) {
					Asn1Object dig = this.readElement(dataStream);
					// A context-tagged [0] element holds the certificates and [1] holds the CRLs,
					// both implicitly tagged; any other tag number throws.
					if(dig instanceof DerTaggedObject) {
						Asn1TaggedObject result = (DerTaggedObject)dig;
						switch(result.getTagNo()) {
						case 0: 
							this.envelope.setSignCerts(this.parseCertificates(Asn1Set.getInstance(result, false)));
							break;
						case 1: 
							this.envelope.setCrls(this.parseCrls(Asn1Set.getInstance(result, false)));
							break;
						default: 
							throw new PKIException("8211", "unknown tag value " + result.getTagNo());
						}
					} else {
						// An untagged element is taken to be the signer-info SET.
						this.envelope.setExtensions(this.parseSignerInfos((Asn1Set)dig));
					}
				}

				return 0;
			} catch (Exception readError) {
				throw new PKIException("8211", "read inputstream");
			}
		}
	}

	/**
	 * Returns the ciphertext octets and the cipher mechanism, with any IV, rebuilt from the
	 * content-encryption AlgorithmIdentifier.
	 */
	private EncryptedContentData readEncryptedInfo(EncryptedContentInfo info) throws PKIException {
		ArrayList userKeys = new ArrayList();
		EncryptedContentData ukey = new EncryptedContentData();
		ukey.setEncryptedData(info.getEncryptedContent().getOctets());
		ukey.setMechanism(this.getCipherMechFromAlg(info.getContentEncryptionAlgorithm()));
		return ukey;
	}

	/**
	 * Converts each RecipientInfo into a DataWithKey holding the wrapped key, the key-encryption
	 * mechanism, the issuer string and the serial in lowercase hex, which is the form
	 * findRecipient compares. For example, serial 255 is stored as "ff".
	 */
	private DataWithKey[] parseRecipientInfos(Asn1Set recpInfos) throws PKIException {
		Asn1Sequence2 recps = (Asn1Sequence2)recpInfos;
		DataWithKey[] infos = new DataWithKey[recps.size()];

		for(int i = 0; i < recps.size(); ++i) {
			CertRecord record = CertRecord.getInstance(recps.getObjectAt(i));
			if(record == null) {
				throw new PKIException("8212", "parsing P7 failed");
			}

			infos[i] = new DataWithKey();
			infos[i].setEncryptedKey(record.getEncryptedKey().getOctets());
			infos[i].setKeyMechanism(this.getCipherMechFromAlg(record.getKeyEncryptionAlgorithm()));
			IssuerAndSerial ias = record.getIssuerAndSerialNumber();
			// A recipient without an issuer and serial cannot be matched later, so parsing fails
			// with 8212.
			if(ias.getName() == null || ias.getSerialNumber() == null) {
				throw new PKIException("8212", "parsing P7 failed,no recipients mached");
			}

			infos[i].setIssuer(ias.getName().toString());
			infos[i].setSerialNumber(ias.getSerialNumber().getValue().toString(16));
		}

		return infos;
	}

	/**
	 * Reads one tag byte and a DER length, leaving the stream at the first content byte, and
	 * returns that length. With matchTag set, the byte must equal the low 8 bits of tag: for 160
	 * the cast gives -96, the signed form of 0xA0.
	 */
	private int readExpectedTag(InputStream dataStream, boolean matchTag, int tag) throws PKIException {
		int e = 0;
		byte[] tempBytes = new byte[1];

		try {
			if(1 != dataStream.read(tempBytes)) {
				throw new PKIException("8211", "Load P7 object errorunkown p7 type");
			}

			// This and the other throws inside the try are caught below, so every failure reaches
			// the caller with the same read-exception message.
			if(matchTag && (byte)tag != tempBytes[0]) {
				throw new PKIException("8211", "Load P7 object errorunkown p7 type");
			}

			e = this.readLength(dataStream);
			// A zero length is rejected, so this reader cannot consume an empty element.
			if(e < 1) {
				throw new PKIException("8211", "Load P7 object errorunkown p7 type");
			}

		} catch (Exception readError) {
			throw new PKIException("8211", "Load P7 object error read p7 InputStream exception");
		}

		return e;
	}

	/**
	 * Like readExpectedTag but accepts any tag. It also records the tag and the minimal DER
	 * re-encoding of the length, so readElement can rebuild the element's bytes for the parser.
	 */
	private Pkcs7Header readHeader(InputStream dataStream) throws PKIException {
		byte[] tempBytes = new byte[1];

		int len;
		try {
			if(1 != dataStream.read(tempBytes)) {
				throw new PKIException("8211", "Load P7 object errorunkown p7 type");
			}

			len = this.readLength(dataStream);
			if(len < 1) {
				throw new PKIException("8211", "Load P7 object errorunkown p7 type");
			}
		} catch (Exception readError) {
			throw new PKIException("8211", "Load P7 object error read p7 InputStream exception");
		}

		Pkcs7Header hder = new Pkcs7Header();
		hder.setTag(tempBytes[0]);
		hder.setLength(len);
		hder.setBytes(this.encodeLength(len));
		return hder;
	}

	/**
	 * Decodes a DER length. Short form covers 1 to 127. A long form such as 0x82 0x01 0x2C gives 2
	 * following bytes and the value 300.
	 */
	private int readLength(InputStream dataStream) throws PKIException {
		byte[] tempBytes = new byte[1];

		try {
			if(1 != dataStream.read(tempBytes)) {
				throw new PKIException("8211", "Load P7 object errorunkown p7 type");
			}

			byte first = tempBytes[0];
			// `first` is a signed byte, so values 0x80 and above are negative and fail the > 0
			// test. A zero byte also fails it, takes the long-form path with no following bytes,
			// returns 0, and callers reject that.
			if(first < 128 && first > 0) {
				return first;
			}

			// long form: the low bits give the number of length bytes that follow
			int lengthOfLength = tempBytes[0] & 127;
			byte[] lengthBytes = new byte[lengthOfLength];
			int count = 0;

			// Accumulates the following bytes big-endian: for 0x01 then 0x2C, count goes 0, then
			// 1, then 256 + 44 = 300.
			for(int i = 0; i < lengthOfLength; ++i) {
				count = (count << 8) + dataStream.read();
			}

			return count;
		} catch (Exception readError) {
			throw new PKIException("8211", "Load P7 object errorunkown p7 type");
		}
	}

	/**
	 * Parses the head of a streamed SignedData until the first content byte. It records the digest
	 * mechanism and content length in verifyContext and creates the one digest or verify context
	 * that updateStreamVerify feeds.
	 */
	private void readSignedHeader(InputStream dataStream) throws PKIException {
		this.readExpectedTag(dataStream, true, 48);
		int contentTypeCode = this.getContentTypeFromOid((ObjectIdentifier)this.readTaggedElement(dataStream, true, 6));
		this.readExpectedTag(dataStream, true, 160);
		this.readExpectedTag(dataStream, true, 48);
		if(this.readTaggedElement(dataStream, true, 2) == null) {
			throw new PKIException("8211", "Load P7 object errorunkown p7 type");
		} else if(2 != contentTypeCode) {
			throw new PKIException("8211", "Invalid p7 type " + contentTypeCode);
		} else {
			Asn1Sequence2 algs = (Asn1Sequence2)this.readTaggedElement(dataStream, true, 49);
			if(algs == null) {
				throw new PKIException("8211", "Load P7 object error");
			} else {
				// Only the first digest algorithm is used. getMechFromOid turns it into a
				// signature mechanism, RSA for the SHA and MD digests and SM2 for SM3, so one
				// context serves the whole stream.
				Mechanism mech = this.getMechFromOid(this.getDigestAlgOid(algs));
				this.verifyContext.mech = mech;

				Pkcs7Header hder = this.readHeader(dataStream);
				int oidLen = PkiUtil.writeDerObject((ObjectIdentifier)this.readTaggedElement(dataStream, true, 6)).length;
				// The content must be attached: an encapsulated ContentInfo no longer than its OID
				// has nothing to stream and is rejected.
				if(hder.getLength() <= oidLen) {
					throw new PKIException("8211", "Load P7 object error hder.getHderLen() < oidLen");
				} else {
					int srcLen = this.readExpectedTag(dataStream, true, 160);
					if(srcLen < 3) {
						throw new PKIException("8211", "Load P7 object errorsrc len error");
					} else {
						// The OCTET STRING length becomes contentLength; updateStreamVerify uses
						// it to tell where content ends and the trailing certificates and signer
						// infos begin.
						int contentLength = this.readExpectedTag(dataStream, true, 4);
						this.verifyContext.contentLength = contentLength;
						this.verifyContext.status = 1;
						this.verifyContext.contexts = new CryptoContext[1];
						// Without a certificate (digestOnly) the content is only hashed, and
						// finishStreamVerify checks the digest against an RSA-decrypted signature;
						// with one, a verify context is opened on certs[0]'s public key.
						if(this.verifyContext.digestOnly) {
							this.verifyContext.contexts[0] = this.card.createDigestContext(this.getDigestMech(this.verifyContext.mech));
						} else {
							this.verifyContext.contexts[0] = this.card.createVerifyContext(this.verifyContext.mech, this.verifyContext.certs[0].getPublicKey());
						}
					}
				}
			}
		}
	}

	/**
	 * Reads one whole element of any tag, rebuilds tag, length and content as a byte array, and
	 * parses it as DER.
	 */
	private Asn1Object readElement(InputStream dataStream) throws PKIException {
		try {
			Pkcs7Header header = this.readHeader(dataStream);
			// Elements longer than 3145728 bytes (3 MiB) give null instead of being read into
			// memory.
			if(header.getLength() > 3145728) {
				return null;
			} else {
				int srcLen = header.getLength();
				byte[] src = new byte[srcLen];
				int br = dataStream.read(src);
				byte[] tempB = new byte[header.getLength() + 1 + br];
				tempB[0] = header.getTag();
				System.arraycopy(header.getBytes(), 0, tempB, 1, header.getBytes().length);
				System.arraycopy(src, 0, tempB, header.getBytes().length + 1, srcLen);
				return PkiUtil.parseDerObject(tempB);
			}
		} catch (Exception readError) {
			throw new PKIException("8211", "Load P7 object errorunkown p7 type");
		}
	}

	/**
	 * Like readElement, but the tag must match and the rebuilt header is encoded from the expected
	 * tag rather than the byte that was read.
	 */
	private Asn1Object readTaggedElement(InputStream dataStream, boolean matchTag, int tag) throws PKIException {
		try {
			int e = this.readExpectedTag(dataStream, matchTag, tag);
			if(e > 3145728) {
				return null;
			} else {
				byte[] tempBytes = this.encodeTagLength(tag, e);
				byte[] src = new byte[e];
				int br = dataStream.read(src);
				byte[] tempB = new byte[tempBytes.length + br];
				System.arraycopy(tempBytes, 0, tempB, 0, tempBytes.length);
				System.arraycopy(src, 0, tempB, tempBytes.length, e);
				return PkiUtil.parseDerObject(tempB);
			}
		} catch (Exception readError) {
			throw new PKIException("8211", "Load P7 object errorunkown p7 type");
		}
	}

	/**
	 * Does nothing unless gmMode is set; then only the listed SM2, SM3, SM4, SCB2 mechanism names
	 * pass and anything else throws 8216. mech must not be null while gmMode is set.
	 */
	private void checkGmMech(Mechanism mech) throws PKIException {
		if(this.gmMode) {
			String name = mech.getMechanismType();
			if(!name.equals("SM2_RAW") && !name.equals("SM3withSM2Encryption") && !name.equals("SM4") && !name.equals("SM4_CBC") && !name.equals("SM4_ECB") && !name.equals("SCB2_ECB") && !name.equals("SCB2_CBC") && !name.equals("SCB2") && !name.equals("SM3")) {
				throw new PKIException("8216", (new StringBuilder(String.valueOf(mech.getMechanismType()))).append(" is not gm mech.").toString());
			}
		}
	}

	/**
	 * Returns the octets of the first value of the first message-digest attribute, or null when
	 * authAttrs is null or holds no such attribute; verifySigner treats null as an error.
	 */
	private byte[] getAuthAttrContent(Asn1Object[] authAttrs) throws PKIException {
		if(authAttrs == null) {
			return null;
		} else {
			Asn1Vector attrs = new Asn1VectorImpl();

			for(int i = 0; i < authAttrs.length; ++i) {
				PkcsAttribute attr = PkcsAttribute.getInstance(authAttrs[i]);
				if(attr == null) {
					throw new PKIException("8211", "get auth data error.");
				}

				ObjectIdentifier descriptoid = PkcsObjectIds.MESSAGE_DIGEST;
				if(attr.getAttrType().equals(descriptoid)) {
					AsnOctetString desc = (Asn1OctetString)AsnOctetString.getInstance(attr.getAttrValues().getObjectAt(0));
					if(desc == null) {
						throw new PKIException("8211", "get att data error.");
					}

					return desc.getOctets();
				}
			}

			return null;
		}
	}

	/**
	 * Reports whether a content-type attribute is present; an attribute that cannot be parsed ends
	 * the scan with false. verifySigner runs its message-digest comparison only when this returns
	 * false.
	 */
	private boolean hasContentTypeAttr(Asn1Object[] authAttrs) throws PKIException {
		boolean hasContentType = false;
		if(authAttrs == null) {
			return hasContentType;
		} else {
			for(int i = 0; i < authAttrs.length; ++i) {
				PkcsAttribute attr = PkcsAttribute.getInstance(authAttrs[i]);
				if(attr == null) {
					return false;
				}

				if(attr.getAttrType().equals(PkcsObjectIds.CONTENT_TYPE)) {
					hasContentType = true;
					break;
				}
			}

			return hasContentType;
		}
	}

	/**
	 * Turns a digest-algorithm OID into a signature mechanism name for readSignedHeader: the SHA
	 * and MD digests map to their RSA variants and SM3 to SM3withSM2Encryption; any other OID
	 * throws 8215.
	 */
	private Mechanism getMechFromOid(ObjectIdentifier oid) throws PKIException {
		if(PkcsObjectIds.SHA1.equals(oid)) {
			return new Mechanism("SHA1withRSAEncryption");
		}
		if(PkcsObjectIds.SHA224.equals(oid)) {
			return new Mechanism("SHA224withRSAEncryption");
		}
		if(PkcsObjectIds.SHA256.equals(oid)) {
			return new Mechanism("SHA256withRSAEncryption");
		}
		if(PkcsObjectIds.SHA384.equals(oid)) {
			return new Mechanism("SHA384withRSAEncryption");
		}
		if(PkcsObjectIds.SHA512.equals(oid)) {
			return new Mechanism("SHA512withRSAEncryption");
		}
		if(PkcsObjectIds.MD2.equals(oid)) {
			return new Mechanism("MD2withRSAEncryption");
		}
		if(PkcsObjectIds.MD5.equals(oid)) {
			return new Mechanism("MD5withRSAEncryption");
		}
		if(!PkcsObjectIds.SM3.equals(oid)) {
			throw new PKIException("8215", "This operation does not support this type of mechanism " + oid.toString());
		}
		return new Mechanism("SM3withSM2Encryption");
	}

	/**
	 * Null gives null; otherwise every element of the set is wrapped in a CertificateParser2,
	 * keeping their order.
	 */
	private CertificateParser2[] parseCertificates(Asn1Set certContents) throws PKIException {
		if(certContents == null) {
			return null;
		} else {
			Asn1Sequence2 certs = (Asn1Sequence2)certContents;

			CertificateParser2[] rtn = new CertificateParser2[certs.size()];
			for(int i = 0; i < certs.size(); i++) {
				rtn[i] = new CertificateParser2(X509Certificate2.getInstance(certs.getObjectAt(i)));
			}
			return rtn;
		}
	}

	private ContentInfo wrapContentInfo(ObjectIdentifier oid, Asn1Encodable content) throws PKIException {
		return new ContentInfo(oid, content);
	}

	/**
	 * Builds a SignedData ContentInfo for a whole buffer. With attachData, the data sits in the
	 * encapsulated content; without it, only the data OID is present. Each bundle adds a digest
	 * algorithm, a SignerInfo and its certificates and CRLs. The result is also stored in
	 * `contentInfo`.
	 */
	private Asn1Object buildSignedData(byte[] data, PkiBundle[] dataArrays, boolean attachData, boolean signHashed, boolean includeCerts, boolean includeCrls) throws PKIException {
		ContentInfo rtn;
		if(this.card == null) {
			throw new PKIException("8216", "The parameter is incomplete");
		} else {
			byte[] content = !attachData ? null : data;

			try {
				// The content OID is chosen by gmMode as it stands on entry; the checkGmMech calls
				// in the loop do not change it.
				ContentInfo contentInfo = this.buildContentInfo(this.getContentOid(1), content);

				Asn1Vector digests = new Asn1VectorImpl();
				Asn1Vector certsCMS = new Asn1VectorImpl();
				Asn1Vector crls = new Asn1VectorImpl();
				Asn1Vector signerInfos = new Asn1VectorImpl();

				// verifyData lives outside the loop, so a replacement made for one signer with
				// authenticated attributes carries over to the signers after it.
				byte[] verifyData = data;
				for(int i = 0; i < dataArrays.length; ++i) {
					PkiBundle signerInfo = dataArrays[i];
					// A bundle without a private key or a sign mechanism throws 8216 here; the
					// catch below wraps it as 8213 with that exception as the cause.
					if(signerInfo.getPrivateKey() != null && signerInfo.getSignMechanism() != null) {
						this.checkGmMech(signerInfo.getSignMechanism());
						ObjectIdentifier hashOid = this.getHashOidForSig(signerInfo.getSignMechanism());
						digests.add(new AlgorithmIdentifier(hashOid));
						if(this.useAuth && signerInfo.getAuthAttributes() != null) {
							verifyData = this.encodeAttrs(signerInfo.getAuthAttributes());
						}

						// A pending signature supplied through setPendingBytes is used as is, and
						// the card is not asked to sign.
						byte[] signature = this.pendingBytes;
						if(signature == null) {
							// signHashed asks the card to sign data that is already a hash;
							// otherwise the card hashes and signs the data itself.
							if(signHashed) {
								signature = this.card.signHashed(signerInfo.getSignMechanism(), signerInfo.getPrivateKey(), verifyData);
							} else {
								signature = this.card.sign(signerInfo.getSignMechanism(), signerInfo.getPrivateKey(), verifyData);
							}
						}

						if(signature == null) {
							throw new PKIException("8213", "Generated P7 structure failed");
						}

						signerInfos.add(this.buildSignerInfo(signerInfo, signature));
						CertificateParser2[] certs = signerInfo.getSignCerts();
						// Certificates and CRLs from all bundles are gathered in order without
						// removing duplicates.
						for(int j = 0; certs != null && j < certs.length; j++) {
							certsCMS.add(certs[j].getCertStructure());
						}

						X509Crl[] signerCrls = signerInfo.getCrls();
						for(int j = 0; signerCrls != null && j < signerCrls.length; j++) {
							crls.add(signerCrls[j].getCertificateList());
						}
					} else {
						throw new PKIException("8216", "The parameter is incomplete");
					}
				}

				Asn1Sequence2 digests2 = new Asn1Sequence2(digests);
				Asn1Sequence2 signerInfos2 = new Asn1Sequence2(signerInfos);
				Asn1Sequence2 certsCMS2;
				// Empty lists, or a false includeCerts or includeCrls, leave those optional
				// SignedData fields out.
				if(certsCMS.size() != 0 && includeCerts) {
					certsCMS2 = new Asn1Sequence2(certsCMS);
				} else {
					certsCMS2 = null;
				}

				Asn1Sequence2 crls2;
				if(crls.size() != 0 && includeCrls) {
					crls2 = new Asn1Sequence2(crls);
				} else {
					crls2 = null;
				}

				Asn1Integer version = new Asn1Integer(1);
				SignedData signedData = new SignedData(version, digests2, contentInfo, certsCMS2, crls2, signerInfos2);

				rtn = this.wrapContentInfo(this.getContentOid(2), signedData);
				this.contentInfo = rtn;
			} catch (Exception buildError) {
				throw new PKIException("8213", "Generated P7 structure failed", buildError);
			}

			return rtn == null?null:rtn.toAsn1Object();
		}
	}

	/**
	 * Null content gives a ContentInfo with no content field, which is how detached signatures and
	 * streamed signatures leave the content out.
	 */
	private ContentInfo buildContentInfo(ObjectIdentifier oid, byte[] content) throws PKIException {
		Asn1OctetString octString = null;
		if(content != null) {
			octString = new Asn1OctetString(content);
		}

		return new ContentInfo(oid, octString);
	}

	/**
	 * Null gives null; otherwise each CertificateList in the set becomes an X509Crl, keeping their
	 * order.
	 */
	private X509Crl[] parseCrls(Asn1Set crls) {
		if(crls == null) {
			return null;
		} else {
			Asn1Sequence2 crls2 = (Asn1Sequence2)crls;
			X509Crl[] rtn = new X509Crl[crls2.size()];

			for(int i = 0; i < crls2.size(); ++i) {
				rtn[i] = new X509Crl(CertificateList.getInstance(crls2.getObjectAt(i)));
			}

			return rtn;
		}
	}

	/**
	 * Gives the digest name stored in a parsed DigestedData's DigestInfo; null gives null and an
	 * unknown OID throws 8212.
	 */
	private String getDigestNameFromAlg(AlgorithmIdentifier alg) throws PKIException {
		if(alg == null) {
			return null;
		}
		String oid = alg.getObjectId().getId();
		if(oid.equals(PkcsObjectIds.SHA1.getId())) {
			return "SHA1";
		}
		if(oid.equals(PkcsObjectIds.SHA224.getId())) {
			return "SHA224";
		}
		if(oid.equals(PkcsObjectIds.SHA256.getId())) {
			return "SHA256";
		}
		if(oid.equals(PkcsObjectIds.SHA384.getId())) {
			return "SHA384";
		}
		if(oid.equals(PkcsObjectIds.SHA512.getId())) {
			return "SHA512";
		}
		if(oid.equals(PkcsObjectIds.SM3.getId())) {
			return "SM3";
		}
		if(oid.equals(PkcsObjectIds.MD2.getId())) {
			return "MD2";
		}
		if(!oid.equals(PkcsObjectIds.MD5.getId())) {
			throw new PKIException("8212", "This operation does not support this type of mechanism");
		}
		return "MD5";
	}

	/**
	 * Prefixes the DER length with the tag byte: for example, tag 48 and length 300 give 0x30 0x82
	 * 0x01 0x2C.
	 */
	private byte[] encodeTagLength(int tag, int len) throws PKIException {
		byte[] encodedLen = this.encodeLength(len);
		byte[] rtn = new byte[encodedLen.length + 1];
		rtn[0] = (byte)tag;
		System.arraycopy(encodedLen, 0, rtn, 1, encodedLen.length);
		return rtn;
	}

	/**
	 * Rebuilds a cipher mechanism from an AlgorithmIdentifier; null gives null and an unknown OID
	 * throws 8212.
	 */
	private Mechanism getCipherMechFromAlg(AlgorithmIdentifier alg) throws PKIException {
		Nonce iv = null;
		if(alg == null) {
			return null;
		}
		String oid = alg.getObjectId().getId();
		AsnNull zeroAsn = new AsnNull();
		// Parameters that are present and not an ASN.1 NULL are cast to an OCTET STRING and kept
		// as the IV; any other parameter type throws ClassCastException.
		if(alg.getParameters() != null && !zeroAsn.equals(alg.getParameters())) {
			byte[] ivBytes = ((Asn1OctetString)alg.getParameters()).getOctets();
			iv = new Nonce();
			iv.setData(ivBytes);
		}

		if(oid.equals(PkcsObjectIds.DES_EDE_ECB.getId())) {
			return new Mechanism("DESede/ECB/PKCS7Padding");
		}
		if(oid.equals(PkcsObjectIds.DES_EDE_CBC.getId())) {
			return new Mechanism("DESede/CBC/PKCS7Padding", iv);
		}
		if(oid.equals(PkcsObjectIds.DES_ECB.getId())) {
			return new Mechanism("DES/ECB/PKCS7Padding");
		}
		if(oid.equals(PkcsObjectIds.AES128_CBC.getId())) {
			return (new Mechanism("AES/CBC/PKCS7Padding", iv)).setKeyLength(128);
		}
		if(oid.equals(PkcsObjectIds.AES192_CBC.getId())) {
			return (new Mechanism("AES/CBC/PKCS7Padding", iv)).setKeyLength(192);
		}
		if(oid.equals(PkcsObjectIds.AES256_CBC.getId())) {
			return (new Mechanism("AES/CBC/PKCS7Padding", iv)).setKeyLength(256);
		}
		if(oid.equals(PkcsObjectIds.AES128_ECB.getId())) {
			return (new Mechanism("AES/ECB/PKCS7Padding")).setKeyLength(128);
		}
		if(oid.equals(PkcsObjectIds.AES192_ECB.getId())) {
			return (new Mechanism("AES/ECB/PKCS7Padding")).setKeyLength(192);
		}
		if(oid.equals(PkcsObjectIds.AES256_ECB.getId())) {
			return (new Mechanism("AES/ECB/PKCS7Padding")).setKeyLength(256);
		}
		if(oid.equals(PkcsObjectIds.DES_CBC.getId())) {
			return new Mechanism("DESede/CBC/PKCS7Padding", iv);
		}
		if(oid.equals(PkcsObjectIds.SCB2_ECB.getId())) {
			return new Mechanism("SCB2_ECB");
		}
		if(oid.equals(PkcsObjectIds.SM2_ENCRYPTION.getId())) {
			return new Mechanism("SM2_RAW");
		}
		if(oid.equals(PkcsObjectIds.RSA_ENCRYPTION.getId())) {
			return new Mechanism("RSA/ECB/PKCS1PADDING");
		}
		// The plain SM4 OID serves both modes: an IV in the parameters selects CBC, and no IV
		// selects ECB. This matches how encryptWithKeyBytesInternal writes both modes under that
		// one OID.
		if(oid.equals(PkcsObjectIds.SM4.getId())) {
			if(iv == null) {
				return new Mechanism("SM4_ECB");
			}
			return new Mechanism("SM4_CBC", iv);
		}
		// The explicit SM4 CBC OID cannot work without an IV, so it throws 8212.
		if(oid.equals(PkcsObjectIds.SM4_CBC.getId())) {
			if(iv == null) {
				throw new PKIException("8212", "CBC need IV parameter");
			}
			return new Mechanism("SM4_CBC", iv);
		}
		if(oid.equals(PkcsObjectIds.SF33_ECB.getId())) {
			return new Mechanism("SF33_ECB");
		}
		if(!oid.equals(PkcsObjectIds.SF33_CBC.getId())) {
			throw new PKIException("8212", "This operation does not support this type of mechanism");
		}
		return new Mechanism("SF33_CBC");
	}

	// DER length encoding: short form below 128, otherwise 0x80 | byte count followed by the big-endian value
	private byte[] encodeLength(int len) throws PKIException {
		byte[] rtn;
		int i;
		if(len > 127) {
			i = len;

			int count;
			// Counts the bytes the value needs: for 300, the first shift leaves 1 (count 2) and
			// the second leaves 0, so the loop stops with count 2.
			for(count = 1; (i >>>= 8) != 0; ++count) {
				;
			}

			rtn = new byte[count + 1];
			rtn[0] = (byte)(count | 128);

			// Writes the value big-endian after the prefix: for 300, i = 8 puts 0x01 at index 1
			// and i = 0 puts 0x2C at index 2, giving 0x82 0x01 0x2C.
			for(i = (count - 1) * 8; i >= 0; i -= 8) {
				rtn[count + 1 - (i / 8 + 1)] = (byte)(len >> i);
			}
		} else {
			rtn = new byte[]{(byte)len};
		}

		return rtn;
	}

	/**
	 * The reverse of getCipherMechFromAlg, used when writing AlgorithmIdentifiers: it maps
	 * mechanism names to cipher or key-encryption OIDs. Null gives null; an unlisted name throws
	 * 8215.
	 */
	private ObjectIdentifier getContentTypeCode(Mechanism mech) throws PKIException {
		if(mech == null) {
			return null;
		}
		String rtn = mech.getMechanismType().toString();
		if(rtn.equals("RSA/ECB/PKCS1PADDING")) {
			return PkcsObjectIds.RSA_ENCRYPTION;
		}
		if(rtn.equals("SM2_RAW")) {
			return PkcsObjectIds.SM2_ENCRYPTION;
		}
		if(rtn.equals("DESede/ECB/PKCS7Padding")) {
			return PkcsObjectIds.DES_EDE_ECB;
		}
		if(rtn.equals("DESede/CBC/PKCS7Padding")) {
			return PkcsObjectIds.DES_EDE_CBC;
		}
		if(rtn.equals("DES/CBC/PKCS7Padding")) {
			return PkcsObjectIds.DES_CBC;
		}
		if(rtn.equals("DES/ECB/PKCS7Padding")) {
			return PkcsObjectIds.DES_ECB;
		}
		if(rtn.equals("SCB2_ECB")) {
			return PkcsObjectIds.SCB2_ECB;
		}
		if(rtn.equals("RC2/CBC/PKCS7Padding")) {
			return PkcsObjectIds.RC2_CBC;
		}
		if(rtn.equals("RC2/ECB/PKCS7Padding")) {
			return PkcsObjectIds.RC2_ECB;
		}
		// SM4 ECB and CBC share one OID; the CBC IV travels separately as the AlgorithmIdentifier
		// parameter, which is what lets getCipherMechFromAlg choose CBC again.
		if(rtn.equals("SM4_ECB")) {
			return PkcsObjectIds.SM4;
		}
		if(rtn.equals("SM4_CBC")) {
			return PkcsObjectIds.SM4;
		}
		if(rtn.equals("SF33_CBC")) {
			return PkcsObjectIds.SF33_CBC;
		}
		if(rtn.equals("SF33_ECB")) {
			return PkcsObjectIds.SF33_ECB;
		}
		if(rtn.equals("AES/ECB/PKCS7Padding")) {
			return PkcsObjectIds.AES128_ECB;
		}
		if(!rtn.equals("AES/CBC/PKCS7Padding")) {
			throw new PKIException("8215", "This operation does not support this type of mechanism " + rtn);
		}
		return PkcsObjectIds.AES128_CBC;
	}

	/**
	 * Wraps ciphertext as EncryptedContentInfo under the data OID (plain or GM, following gmMode).
	 * A Nonce parameter on mech becomes an OCTET STRING parameter of the algorithm; a parameter of
	 * any other type throws ClassCastException at the cast.
	 */
	private EncryptedContentInfo encryptWithKeyBytesInternal(byte[] encryptedContent, Mechanism mech) throws PKIException {
		Nonce ivParam = (Nonce)mech.getParam();
		AlgorithmIdentifier alg;
		if(ivParam == null) {
			alg = new AlgorithmIdentifier(this.getContentTypeCode(mech));
		} else {
			Asn1OctetString ivOctets = new Asn1OctetString(ivParam.getData());
			alg = new AlgorithmIdentifier(this.getContentTypeCode(mech), ivOctets);
		}
		// Null ciphertext leaves the encrypted-content field out.
		Asn1OctetString content = encryptedContent != null ? new Asn1OctetString(encryptedContent) : null;
		return new EncryptedContentInfo(this.getContentOid(1), alg, content);
	}

	/**
	 * Expects the first element of the digest-algorithm set to be a SEQUENCE whose first element
	 * is the OID; anything else throws ClassCastException.
	 */
	private ObjectIdentifier getDigestAlgOid(Asn1Sequence2 algs) {
		return (ObjectIdentifier)((DerSequence)algs.getObjectAt(0)).getObjectAt(0);
	}

	/**
	 * Null gives null; otherwise the issuer and serial are read from the certificate structure.
	 */
	private IssuerAndSerial buildIssuerAndSerial(CertificateParser2 cert) throws PKIException {
		if(cert == null) {
			return null;
		}
		X509Certificate2 structure = cert.getCertStructure();
		return new IssuerAndSerial(structure.getIssuer(), structure.getSerialNumber());
	}

	// Checks a raw RSA signature: the decrypted block must end with an OCTET STRING holding the computed digest.
	private boolean verifyRawRsaDigest(SignatureData[] signers) throws PKIException {
		// Finishing the digest context yields the hash of all the streamed content.
		byte[] digest = this.card.finishDigest(this.verifyContext.contexts[0]);
		// Decrypting the signature with the signer certificate's public key under PKCS#1 padding
		// recovers the block the signer encrypted.
		byte[] decrypted = this.card.decrypt(new Mechanism("RSA/ECB/PKCS1PADDING"), this.verifyContext.certs[0].getPublicKey(), signers[0].getSignature());
		// For a 32-byte digest and a 51-byte block, byte 17 must be 4, byte 18 must be 32, and
		// bytes 19 to 50 must equal the digest; only signers[0] is checked.
		if(decrypted.length >= digest.length + 2 && decrypted[decrypted.length - digest.length - 2] == 4
				&& decrypted[decrypted.length - digest.length - 1] == digest.length) {
			byte[] embedded = new byte[digest.length];
			System.arraycopy(decrypted, decrypted.length - digest.length, embedded, 0, digest.length);
			return Arrays.equals(embedded, digest);
		}
		return false;
	}

	/**
	 * A certificate in the identifier wins. Otherwise the issuer string is parsed as an X.500 name
	 * and the serial as hex, so "ff" becomes 255. Null gives null.
	 */
	private IssuerAndSerial buildIssuerAndSerialFromId(CertIdentifier id) throws PKIException {
		if(id == null) {
			return null;
		}
		if(id.getCert() != null) {
			return this.buildIssuerAndSerial(id.getCert());
		}
		X500Name2 issuer = new X500Name2(id.getIssuer());
		BigInteger serial = new BigInteger(id.getSerialNumber(), 16);
		return new IssuerAndSerial(issuer, serial);
	}

	/**
	 * Returns the same instance for a Pkcs7Processor and wraps an ASN.1 sequence as a new
	 * ContentInfo; anything else throws IllegalArgumentException, not PKIException. A wrapped
	 * instance has no card and no parsed envelope.
	 */
	public static Pkcs7Processor getInstance(Object obj) throws PKIException {
		if(obj instanceof Pkcs7Processor) {
			return (Pkcs7Processor)obj;
		}
		if(!(obj instanceof Asn1Sequence)) {
			throw new IllegalArgumentException("parse PKCS7 object error, unknown object");
		}
		return new Pkcs7Processor((Asn1Sequence)obj);
	}

	/**
	 * Completes a streamed verification according to how far updateStreamVerify got.
	 */
	private boolean finishStreamVerify() throws PKIException {
		// Below status 2 the header was never parsed because fewer than 1024 bytes arrived in
		// total, so the buffered bytes are loaded as a whole message and checked with verify().
		if(this.verifyContext.status < 2) {
			this.load(this.verifyContext.buffer.toByteArray());
			this.verifyContext.status = 6;
			return this.verify(this.envelope.getData(), this.verifyContext.certs);
		}
		// Any status other than 4 means the content was not fully consumed, so the message is
		// rejected.
		if(this.verifyContext.status != 4) {
			throw new PKIException("8211", "Load P7 object error");
		}
		// The status-4 buffer holds only what follows the content: implicit [0] certificates, [1]
		// CRLs and the signer-info SET.
		ByteArrayInputStream stream = new ByteArrayInputStream(this.verifyContext.buffer.toByteArray());
		this.envelope = new PkiBundle();
		SignatureData[] signers = null;
		while(stream.available() > 0) {
			Asn1Object element = this.readElement(stream);
			if(element instanceof DerTaggedObject) {
				Asn1TaggedObject tagged = (DerTaggedObject)element;
				int tagNo = tagged.getTagNo();
				if(tagNo != 0) {
					if(tagNo != 1) {
						throw new PKIException("8211", "unknown tag value " + tagged.getTagNo());
					}
					this.envelope.setCrls(this.parseCrls(Asn1Set.getInstance(tagged, false)));
					continue;
				}
				this.envelope.setSignCerts(this.parseCertificates(Asn1Set.getInstance(tagged, false)));
				// Embedded certificates replace verifyContext.certs; in digest-only mode this is
				// where verifyRawRsaDigest gets its certs[0] from.
				this.verifyContext.certs = this.envelope.getSignCerts();
				continue;
			}
			signers = this.parseSignerInfos((Asn1Set)element);
			this.envelope.setExtensions(signers);
		}
		this.verifyContext.status = 6;
		// Digest-only mode checks only RSA signatures; SM2 needs a certificate given to
		// verifyStreamInit, so it throws code 6 here.
		if(this.verifyContext.digestOnly) {
			if("SM3withSM2Encryption".equals(this.verifyContext.mech.getMechanismType())) {
				throw new PKIException("6",
						"This operation does not support the SM2 verifySign. When calling the verifyP7SignInit (X509Cert x509Cert) method, you must specify the user certificate.");
			}
			return this.verifyRawRsaDigest(signers);
		}
		// Only the first signer's signature is checked, against the single context built in
		// readSignedHeader.
		return this.card.finishVerify(this.verifyContext.contexts[0], signers[0].getSignature());
	}

	/**
	 * Builds a version 1 RecipientInfo from a certificate's issuer and serial, the key-encryption
	 * algorithm (without parameters) and the wrapped key.
	 */
	private CertRecord buildRecipientInfo(CertificateParser2 cert, Mechanism mech, byte[] encryptedKey) throws PKIException {
		AlgorithmIdentifier alg = new AlgorithmIdentifier(this.getContentTypeCode(mech));
		IssuerAndSerial ias = this.buildIssuerAndSerial(cert);
		Asn1Integer version = new Asn1Integer(1);
		Asn1OctetString keyOctets = new Asn1OctetString(encryptedKey);
		return new CertRecord(version, ias, alg, keyOctets);
	}

	/**
	 * Same as buildRecipientInfo, but the recipient is named by a CertIdentifier, which may carry
	 * a certificate or an issuer string and hex serial.
	 */
	private CertRecord buildRecipientInfoFromId(CertIdentifier id, Mechanism mech, byte[] encryptedKey) throws PKIException {
		AlgorithmIdentifier alg = new AlgorithmIdentifier(this.getContentTypeCode(mech));
		IssuerAndSerial ias = id.getCert() != null ? this.buildIssuerAndSerial(id.getCert()) : this.buildIssuerAndSerialFromId(id);
		Asn1Integer version = new Asn1Integer(1);
		Asn1OctetString keyOctets = new Asn1OctetString(encryptedKey);
		return new CertRecord(version, ias, alg, keyOctets);
	}

	// Length of the ciphertext after block padding (16-byte blocks for the listed ciphers, 8 otherwise).
	private long getPaddedLength(Mechanism mech, long length) throws PKIException {
		// Zero length gives 0, so an empty input is predicted to produce no padding block.
		if(length == 0L) {
			return 0L;
		}
		String name = mech.getMechanismType();
		boolean sf33Ecb = name.equals("SF33_ECB");
		long padding = 8L;
		// Every listed name is a 16-byte-block cipher; any other name is treated as having 8-byte
		// blocks.
		if(!sf33Ecb && !name.equals("SF33_CBC") && !name.equals("SCB2_ECB") && !name.equals("SCB2_CBC")
				&& !name.equals("AES/ECB/PKCS7Padding") && !name.equals("AES/CBC/PKCS7Padding") && !name.equals("SM4_ECB")
				&& !name.equals("SM4_CBC")) {
			// With 8-byte blocks, 100 bytes leave remainder 4 and padding 4, giving 104; 96 bytes
			// leave remainder 0, padding stays 8 and the result is 104.
			long remainder = length % 8L;
			if(0L != remainder) {
				padding = 8L - remainder;
			}
		} else {
			// With 16-byte blocks, 100 bytes give padding 12 and a result of 112; 96 bytes add a
			// full block, also giving 112.
			long remainder = length % 16L;
			padding = 0L == remainder ? 16L : 16L - remainder;
		}
		return length + padding;
	}

	/**
	 * Checks every signer, in order, against the context verifyInitWithCerts created at the same
	 * index, and returns false at the first failure.
	 */
	private boolean finishContextVerify() throws PKIException {
		SignatureData[] signers = this.envelope.getSigners();
		for(int i = 0; i < signers.length; i++) {
			boolean valid = this.card.finishVerify(this.verifyContext.contexts[i], signers[i].getSignature());
			if(!valid) {
				return valid;
			}
		}
		return true;
	}

	/**
	 * Rebuilds the signature mechanism name from a SignerInfo's digest and encryption OIDs. Either
	 * OID missing gives null, which parseSignerInfos rejects; an unsupported pair throws 8212.
	 */
	private String getSignMechName(AlgorithmIdentifier digestAlg, AlgorithmIdentifier encryptionAlg) throws PKIException {
		if(digestAlg != null && encryptionAlg != null) {
			String digestOid = digestAlg.getObjectId().getId();
			String encryptionOid = encryptionAlg.getObjectId().getId();
			if(encryptionOid.equals(PkcsObjectIds.RSA_ENCRYPTION.getId())) {
				if(digestOid.equals(PkcsObjectIds.SHA1.getId())) {
					return "SHA1withRSAEncryption";
				}
				if(digestOid.equals(PkcsObjectIds.SHA224.getId())) {
					return "SHA224withRSAEncryption";
				}
				if(digestOid.equals(PkcsObjectIds.SHA256.getId())) {
					return "SHA256withRSAEncryption";
				}
				if(digestOid.equals(PkcsObjectIds.SHA384.getId())) {
					return "SHA384withRSAEncryption";
				}
				if(digestOid.equals(PkcsObjectIds.SHA512.getId())) {
					return "SHA512withRSAEncryption";
				}
				if(digestOid.equals(PkcsObjectIds.MD2.getId())) {
					return "MD2withRSAEncryption";
				}
				if(!digestOid.equals(PkcsObjectIds.MD5.getId())) {
					throw new PKIException("8212", "This operation does not support this type of mechanism");
				}
				return "MD5withRSAEncryption";
			}
			// SM2 accepts either the plain SM3 digest OID or the combined SM3-with-SM2 OID as the
			// digest algorithm.
			if(encryptionOid.equals(PkcsObjectIds.SM2_SIGN.getId())) {
				if(!digestOid.equals(PkcsObjectIds.SM3.getId())
						&& !digestOid.equals(PkcsObjectIds.SM3_WITH_SM2.getId())) {
					throw new PKIException("8212", "This operation does not support this type of mechanism");
				}
				return "SM3withSM2Encryption";
			}
			if(!encryptionOid.equals(PkcsObjectIds.DSA.getId())) {
				throw new PKIException("8212", "This operation does not support this type of mechanism");
			}
			if(!digestOid.equals(PkcsObjectIds.SHA1.getId())) {
				throw new PKIException("8212", "This operation does not support this type of mechanism");
			}
			return "SHA1withDSA";
		}
		return null;
	}

	// Builds the DER prefix of a SignedData up to the content octets; signatures are placeholders of the final size.
	private byte[] buildSignedHeader(PkiBundle[] bundles, int contentLength) throws PKIException {
		// The card is checked before any DER is built.
		if(this.card == null) {
			throw new PKIException("8216", "The parameter is incomplete");
		}
		try {
			Asn1Vector digestAlgs = new Asn1VectorImpl();
			Asn1Vector certs = new Asn1VectorImpl();
			Asn1Vector crls = new Asn1VectorImpl();
			Asn1Vector signerInfos = new Asn1VectorImpl();
			for(int i = 0; i < bundles.length; i++) {
				if(bundles[i].getPrivateKey() == null || bundles[i].getSignMechanism() == null) {
					throw new PKIException("8216", "The parameter is incomplete, no prvivate key or sign mech.");
				}
				ObjectIdentifier hashOid = this.getHashOidForSig(bundles[i].getSignMechanism());
				digestAlgs.add(new AlgorithmIdentifier(hashOid));
				// SM2 signatures get a 72-byte placeholder wrapped through PaddedBundle; RSA gets
				// one modulus length, e.g. 256 bytes for a 2048-bit key. signStreamFinal later
				// emits real signatures, and the tail it builds must have the size computed here.
				if("SM3withSM2Encryption".equals(bundles[i].getSignMechanism().getMechanismType())) {
					byte[] placeholder = new byte[72];
					signerInfos.add(this.buildSm2SignerInfo(bundles[i], placeholder));
				} else {
					// Any private key that is not SM2 must convert to an RSAPrivateKey; any other
					// key throws ClassCastException, which is wrapped as 8213.
					byte[] placeholder = new byte[((RSAPrivateKey)PkiUtil.toPrivateKey(bundles[i].getPrivateKey())).getModulus()
							.bitLength() / 8];
					signerInfos.add(this.buildSignerInfo(bundles[i], placeholder));
				}
				CertificateParser2[] signerCerts = bundles[i].getSignCerts();
				for(int j = 0; signerCerts != null && j < signerCerts.length; j++) {
					certs.add(signerCerts[j].getCertStructure());
				}
				X509Crl[] signerCrls = bundles[i].getCrls();
				for(int j = 0; signerCrls != null && j < signerCrls.length; j++) {
					crls.add(signerCrls[j].getCertificateList());
				}
			}
			Asn1Sequence2 digestSet = new Asn1Sequence2(digestAlgs);
			Asn1Sequence2 signerInfoSet = new Asn1Sequence2(signerInfos);
			int certCount = certs.size();
			Asn1Sequence2 crlSet = null;
			Asn1Sequence2 certSet;
			if(certCount != 0) {
				certSet = new Asn1Sequence2(certs);
			} else {
				certSet = null;
			}
			if(crls.size() != 0) {
				crlSet = new Asn1Sequence2(crls);
			}
			// Only sizes are used from the tail: signer infos plus the [1] CRL set and the [0]
			// certificate set, matching what signStreamFinal writes.
			int tailLength = PkiUtil.writeDerObject(signerInfoSet).length;
			if(crlSet != null) {
				tailLength += PkiUtil.writeDerObject(new DerTaggedObject(false, 1, crlSet)).length;
			}
			if(certSet != null) {
				tailLength += PkiUtil.writeDerObject(new DerTaggedObject(false, 0, certSet)).length;
			}
			// The version bytes are copied raw, which is why the length sums below add a literal
			// 3.
			byte[] version = {2, 1, 1};
			byte[] digestAlgBytes = PkiUtil.writeDerObject(digestSet);
			byte[] dataOid = PkiUtil.writeDerObject(this.getContentOid(1));
			// Each enclosing header counts contentLength, and the SignedData level also counts
			// tailLength, because those bytes follow the returned prefix. The OCTET STRING and
			// explicit [0] cover only the content.
			byte[] octetHeader = this.encodeTagLength(4, contentLength);
			byte[] explicitHeader = this.encodeTagLength(160, octetHeader.length + contentLength);
			int contentInfoLen = dataOid.length + explicitHeader.length + octetHeader.length;
			byte[] contentInfoBody = new byte[contentInfoLen];
			System.arraycopy(dataOid, 0, contentInfoBody, 0, dataOid.length);
			System.arraycopy(explicitHeader, 0, contentInfoBody, dataOid.length, explicitHeader.length);
			System.arraycopy(octetHeader, 0, contentInfoBody, dataOid.length + explicitHeader.length, octetHeader.length);
			byte[] contentInfoHeader = this.encodeTagLength(48, contentInfoLen + contentLength);
			int contentInfoTotal = contentInfoHeader.length + contentInfoLen;
			byte[] contentInfoBytes = new byte[contentInfoTotal];
			System.arraycopy(contentInfoHeader, 0, contentInfoBytes, 0, contentInfoHeader.length);
			System.arraycopy(contentInfoBody, 0, contentInfoBytes, contentInfoHeader.length, contentInfoLen);
			// The SignedData length is version (3) + digest algorithms + ContentInfo prefix +
			// content + tail; signedDataLen counts only the bytes actually emitted now.
			byte[] signedDataHeader = this.encodeTagLength(48, digestAlgBytes.length + 3 + contentInfoTotal + contentLength + tailLength);
			int signedDataLen = signedDataHeader.length + 3 + digestAlgBytes.length + contentInfoTotal;
			byte[] signedDataBytes = new byte[signedDataLen];
			System.arraycopy(signedDataHeader, 0, signedDataBytes, 0, signedDataHeader.length);
			System.arraycopy(version, 0, signedDataBytes, signedDataHeader.length, 3);
			System.arraycopy(digestAlgBytes, 0, signedDataBytes, signedDataHeader.length + 3, digestAlgBytes.length);
			System.arraycopy(contentInfoBytes, 0, signedDataBytes, signedDataHeader.length + 3 + digestAlgBytes.length, contentInfoTotal);
			// The outer explicit [0] and the outer ContentInfo repeat the same scheme: their own
			// emitted bytes plus the content and tail still to come.
			byte[] signedExplicitHeader = this.encodeTagLength(160, signedDataLen + contentLength + tailLength);
			int explicitLen = signedExplicitHeader.length + signedDataLen;
			byte[] explicitBytes = new byte[explicitLen];
			System.arraycopy(signedExplicitHeader, 0, explicitBytes, 0, signedExplicitHeader.length);
			System.arraycopy(signedDataBytes, 0, explicitBytes, signedExplicitHeader.length, signedDataLen);
			byte[] signedOid = PkiUtil.writeDerObject(this.getContentOid(2));
			// The returned prefix ends exactly where the first content byte belongs.
			byte[] outerHeader = this.encodeTagLength(48, signedOid.length + explicitLen + contentLength + tailLength);
			byte[] result = new byte[outerHeader.length + signedOid.length + explicitLen];
			System.arraycopy(outerHeader, 0, result, 0, outerHeader.length);
			System.arraycopy(signedOid, 0, result, outerHeader.length, signedOid.length);
			System.arraycopy(explicitBytes, 0, result, outerHeader.length + signedOid.length, explicitLen);
			return result;
		} catch (Exception buildError) {
			throw new PKIException("8213", "Generated P7 structure failed", buildError);
		}
	}

	/**
	 * Wraps the bundle so its unauthenticated attributes gain a filler chosen by 72 minus the
	 * signature length; the 72-byte placeholder picks the one-byte filler.
	 */
	private SignerInfo buildSm2SignerInfo(PkiBundle bundle, byte[] signature) throws PKIException {
		return this.buildSignerInfo(new PaddedBundle(bundle, signature.length), signature);
	}

	/**
	 * Null gives null; otherwise the set's elements are copied in order into an array.
	 */
	private Asn1Object[] toObjectArray(Asn1Set set) throws PKIException {
		if(set == null) {
			return null;
		}
		int size = set.size();
		Asn1Object[] objects = new Asn1Object[size];
		for(int i = 0; i < size; i++) {
			objects[i] = (Asn1Object)set.getObjectAt(i);
		}
		return objects;
	}

	/**
	 * Maps a content-type OID to the type codes 1 to 6 and sets gmMode to match the OID family, so
	 * parsing changes which OIDs later builds on this instance emit. Null throws 8212; an unknown
	 * OID returns 0 and leaves gmMode unchanged.
	 */
	private int getContentTypeFromOid(ObjectIdentifier oid) throws PKIException {
		if(oid == null) {
			throw new PKIException("8212", "parsing P7 failed");
		}
		if(oid.equals(PkcsObjectIds.DATA)) {
			this.gmMode = false;
			return 1;
		}
		if(oid.equals(PkcsObjectIds.GM_DATA)) {
			this.gmMode = true;
			return 1;
		}
		if(oid.equals(PkcsObjectIds.SIGNED_DATA)) {
			this.gmMode = false;
			return 2;
		}
		if(oid.equals(PkcsObjectIds.GM_SIGNED_DATA)) {
			this.gmMode = true;
			return 2;
		}
		if(oid.equals(PkcsObjectIds.ENVELOPED_DATA)) {
			this.gmMode = false;
			return 3;
		}
		if(oid.equals(PkcsObjectIds.GM_ENVELOPED_DATA)) {
			this.gmMode = true;
			return 3;
		}
		if(oid.equals(PkcsObjectIds.SIGNED_AND_ENVELOPED_DATA)) {
			this.gmMode = false;
			return 4;
		}
		if(oid.equals(PkcsObjectIds.GM_SIGNED_AND_ENVELOPED_DATA)) {
			this.gmMode = true;
			return 4;
		}
		if(oid.equals(PkcsObjectIds.DIGESTED_DATA)) {
			this.gmMode = false;
			return 5;
		}
		if(oid.equals(PkcsObjectIds.ENCRYPTED_DATA)) {
			this.gmMode = false;
			return 6;
		}
		if(oid.equals(PkcsObjectIds.GM_ENCRYPTED_DATA)) {
			this.gmMode = true;
			return 6;
		}
		return 0;
	}

	/**
	 * Null throws 8212; otherwise this also updates gmMode through getContentTypeFromOid.
	 */
	private int getContentType(ContentInfo info) throws PKIException {
		if(info == null) {
			throw new PKIException("8212", "parsing P7 failed");
		}
		return this.getContentTypeFromOid(info.getContentType());
	}

	/**
	 * Arrays of different lengths are unequal; otherwise bytes are compared pairwise.
	 */
	private boolean bytesEqual(byte[] first, byte[] second) {
		if(first.length != second.length) {
			return false;
		}
		for(int i = 0; i < first.length; i++) {
			if(first[i] != second[i]) {
				return false;
			}
		}
		return true;
	}

	// Status: below 2 collects the header, 2 feeds content, 4 collects the trailing certificates and signer infos.
	private void updateStreamVerify(byte[] data) throws PKIException, IOException {
		if(this.verifyContext.status < 2) {
			// Buffers until at least 1024 bytes exist, on the rule that the whole header fits in
			// them; for example, two 600-byte calls trigger the parse at 1200 bytes.
			this.verifyContext.buffer.write(data);
			if(this.verifyContext.buffer.size() >= 1024) {
				ByteArrayInputStream stream = new ByteArrayInputStream(this.verifyContext.buffer.toByteArray());
				// readSignedHeader consumes the header from a copy of the buffer; whatever remains
				// in that copy is the start of the content.
				this.readSignedHeader(stream);
				this.verifyContext.status = 2;
				int available = stream.available();
				if(available > 0) {
					byte[] rest = new byte[available];
					stream.read(rest);
					// The header buffer is dropped before the leftover bytes re-enter this method,
					// this time through the status-2 content branch.
					this.verifyContext.buffer = null;
					this.updateStreamVerify(rest);
				}
			}
		} else if(this.verifyContext.status == 2) {
			// Content bytes still expected; data within that count is hashed or verified whole and
			// queued for verifyUpdate to return.
			int remaining = this.verifyContext.contentLength - this.verifyContext.processedLength;
			if(data.length <= remaining) {
				if(this.verifyContext.digestOnly) {
					this.card.updateDigest(this.verifyContext.contexts[0], data);
				} else {
					this.card.updateVerify(this.verifyContext.contexts[0], data);
				}
				// Only content bytes are queued, so verifyUpdate returns the plain content
				// stripped of the DER framing.
				this.verifyContext.addChunk(data);
				VerifyContext context = this.verifyContext;
				context.processedLength = context.processedLength + data.length;
			} else {
				// Data that crosses the end of the content is split. For example, with 500 content
				// bytes left and 800 arriving, 500 are hashed and 300 go to the trailing buffer.
				byte[] head = new byte[remaining];
				System.arraycopy(data, 0, head, 0, remaining);
				this.updateStreamVerify(head);
				this.verifyContext.status = 3;
				// A fresh buffer collects the certificates, CRLs and signer infos that
				// finishStreamVerify parses at status 4.
				this.verifyContext.buffer = new ByteArrayOutputStream();
				this.verifyContext.status = 4;
				int restLength = data.length - remaining;
				byte[] rest = new byte[restLength];
				System.arraycopy(data, remaining, rest, 0, restLength);
				this.updateStreamVerify(rest);
			}
		} else {
			// Status 4 only appends; any other status here throws.
			if(this.verifyContext.status != 4) {
				throw new PKIException("verifySignStatus", "Invalid verifySignContext.status value" + this.verifyContext.status);
			}
			this.verifyContext.buffer.write(data);
		}
	}

	/**
	 * Parses a ContentInfo into a new bundle according to its type and returns the type code; type
	 * 0 or any unknown type throws 8211.
	 */
	private int parseContentInfo(ContentInfo info) throws PKIException {
		this.envelope = new PkiBundle();
		int type = this.getContentType(info);
		switch(type) {
			// Plain data: the octets go to the bundle and to contentBytes; an absent content
			// throws 8212.
			case 1:
				{
					AsnOctetString content = (Asn1OctetString)info.getContent();
					if(content == null) {
						throw new PKIException("8212", "parsing P7 failed, no data content.");
					}
					byte[] data = this.contentBytes = content.getOctets();
					this.envelope.setData(data);
					break;
				}
			case 2:
				{
					SignedData signedData = SignedData.getInstance(info.getContent());
					// Detached content leaves the bundle's data unset; a TST_INFO content is
					// parsed as a timestamp token, and any other content is taken as octets.
					if(signedData.getContentInfo().getContent() != null) {
						if(signedData.getContentInfo().getContentType().equals(PkcsObjectIds.TST_INFO)) {
							this.envelope.setTstInfo(TstInfo.getInstance(signedData.getContentInfo().getContent()));
						} else {
							this.envelope.setData(((AsnOctetString)signedData.getContentInfo().getContent()).getOctets());
						}
					}
					this.envelope.setSignCerts(this.parseCertificates(signedData.getCertificates()));
					if(this.parseCrls(signedData.getCrls()) != null) {
						this.envelope.setCrls(this.parseCrls(signedData.getCrls()));
					}
					this.envelope.setExtensions(this.parseSignerInfos(signedData.getSignerInfos()));
					break;
				}
			// Enveloped data: ciphertext and cipher mechanism come from the EncryptedContentInfo,
			// and the recipients are stored for findRecipient.
			case 3:
				{
					EnvelopedData envelopedData = EnvelopedData.getInstance(info.getContent());
					EncryptedContentData encrypted = this.readEncryptedInfo(envelopedData.getEncryptedContentInfo());
					this.envelope.setEncryptedData(encrypted.getEncryptedData());
					this.envelope.setPrimaryCert(encrypted.getMechanism());
					DataWithKey[] recipients = this.parseRecipientInfos(envelopedData.getRecipientInfos());
					this.envelope.setAttributes(recipients);
					break;
				}
			case 4:
				{
					SignedAndEnvelopedData signedAndEnveloped = SignedAndEnvelopedData.getInstance(info.getContent());
					this.envelope.setSignCerts(this.parseCertificates(signedAndEnveloped.getCertificates()));
					if(this.parseCrls(signedAndEnveloped.getCrls()) != null) {
						this.envelope.setCrls(this.parseCrls(signedAndEnveloped.getCrls()));
					}
					this.envelope.setExtensions(this.parseSignerInfos(signedAndEnveloped.getSignerInfos()));
					EncryptedContentData encrypted = this.readEncryptedInfo(signedAndEnveloped.getEncryptedContentInfo());
					this.envelope.setEncryptedData(encrypted.getEncryptedData());
					this.envelope.setPrimaryCert(encrypted.getMechanism());
					DataWithKey[] recipients = this.parseRecipientInfos(signedAndEnveloped.getRecipientInfos());
					this.envelope.setAttributes(recipients);
					break;
				}
			// Digested data: the content octets and a DigestInfo with the stored digest and its
			// algorithm name are kept; the digest is not recomputed here.
			case 5:
				{
					DigestedData digestedData = DigestedData.getInstance(info.getContent());
					this.envelope.setData(((AsnOctetString)digestedData.getContentInfo().getContent()).getOctets());
					DigestInfo digestInfo = new DigestInfo(digestedData.getDigest().getOctets(), this.getDigestNameFromAlg(digestedData.getDigestAlgorithm()));
					this.envelope.setDigestInfo(digestInfo);
					break;
				}
			case 6:
				{
					EncryptedContentData encrypted = this.readEncryptedInfo(EncryptedData.getInstance(info.getContent()).getEncryptedContentInfo());
					this.envelope.setEncryptedData(encrypted.getEncryptedData());
					this.envelope.setPrimaryCert(encrypted.getMechanism());
					break;
				}
			default:
				throw new PKIException("8211", "Load P7 object errorInvalid p7 type");
		}
		return type;
	}

	/**
	 * The same bytes go to every signer's verify context.
	 */
	private void updateContextVerify(byte[] data) throws PKIException, IOException {
		for(int i = 0; i < this.verifyContext.contexts.length; i++) {
			this.card.updateVerify(this.verifyContext.contexts[i], data);
		}
	}

	/**
	 * Maps a signature mechanism to its digest OID. The SHA-1, SHA-224 and SHA-256 names accept
	 * RSA, DSA and ECDSA; SHA-384, SHA-512, MD2 and MD5 accept RSA only; SM3withSM2 gives SM3.
	 * Null gives null, and other names throw 8215.
	 */
	public ObjectIdentifier getHashOidForSig(Mechanism mech) throws PKIException {
		if(mech == null) {
			return null;
		}
		String name = mech.getMechanismType().toString();
		if(!name.equals("SHA1withRSAEncryption") && !name.equals("SHA1withDSA") && !name.equals("SHA1withECDSA")) {
			if(!name.equals("SHA224withRSAEncryption") && !name.equals("SHA224withDSA") && !name.equals("SHA224withECDSA")) {
				if(!name.equals("SHA256withRSAEncryption") && !name.equals("SHA256withDSA") && !name.equals("SHA256withECDSA")) {
					if(name.equals("SHA384withRSAEncryption")) {
						return PkcsObjectIds.SHA384;
					}
					if(name.equals("SHA512withRSAEncryption")) {
						return PkcsObjectIds.SHA512;
					}
					if(name.equals("MD2withRSAEncryption")) {
						return PkcsObjectIds.MD2;
					}
					if(name.equals("MD5withRSAEncryption")) {
						return PkcsObjectIds.MD5;
					}
					if(!name.equals("SM3withSM2Encryption")) {
						throw new PKIException("8215", "This operation does not support this type of mechanism " + name);
					}
					return PkcsObjectIds.SM3;
				}
				return PkcsObjectIds.SHA256;
			}
			return PkcsObjectIds.SHA224;
		}
		return PkcsObjectIds.SHA1;
	}

	public boolean isStreaming() {
		return this.streaming;
	}

	/**
	 * Verifies one signer over caller data or, when data is null, over the DER of authenticated
	 * attributes. Embedded certificates take precedence over the certs argument, and the signer's
	 * certificate is found by hex serial.
	 */
	public boolean verifyAuthAttrsSigner(SignatureData signer, byte[] data, CertificateParser2[] certs) throws PKIException {
		if(this.card == null) {
			throw new PKIException("8216", "The parameter is incomplete,session is null");
		}
		PkiBundle bundle = this.getEnvelope();
		if(bundle == null) {
			throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
		}
		SignatureData[] signers = bundle.getSigners();
		int index = 0;
		Asn1Object[] attrs = signers[0].getAuthAttributes();
		Asn1Vector attrVector = new Asn1VectorImpl();
		for(int i = 0; attrs != null && i < attrs.length; i++) {
			attrVector.add(attrs[i]);
		}
		byte[] attrBytes = null;
		if(attrVector.size() != 0) {
			attrBytes = PkiUtil.writeDerObject(new Asn1Sequence2(attrVector));
		}
		// With neither attribute bytes nor data there is nothing to verify, so this throws 8216.
		if(attrBytes == null && data == null) {
			throw new PKIException("8216", "The parameter is incomplete");
		}
		if(data == null) {
			data = attrBytes;
		}
		// At least one certificate source is required; when the bundle carries certificates, those
		// replace the argument.
		if(bundle.getSignCerts() == null && certs == null) {
			throw new PKIException("8216", "The parameter is incomplete,no cert to verify.");
		}
		if(bundle.getSignCerts() != null) {
			certs = bundle.getSignCerts();
		}
		Mechanism mech = new Mechanism(signer.getSignMechanism());
		String serial = signer.getSerialNumber();
		// The search compares serial numbers only, and the first certificate with a matching
		// serial is used; no match throws 8216.
		for(; index < certs.length && !serial.equals(certs[index].getSerialNumber().toString(16)); index++) {}
		if(index >= certs.length) {
			throw new PKIException("8216", "The parameter is incomplete,no cert to verify.");
		}
		byte[] signature = signer.getSignature();
		return this.card.verify(mech, certs[index].getPublicKey(), data, signature);
	}

	/**
	 * Reads as many bytes as available() reports in one read, closes both the wrapper and the
	 * caller's stream, then parses them with load.
	 */
	public int loadFromStream(InputStream stream) throws PKIException {
		try {
			FilterInputStream asnStream = new AsnInputStream(stream);
			byte[] bytes = new byte[asnStream.available()];
			asnStream.read(bytes);
			asnStream.close();
			stream.close();
			return this.load(bytes);
		} catch (Exception loadError) {
			throw new PKIException("8211", "Load P7 object error", loadError);
		}
	}

	/**
	 * Every signer must pass verifyAuthAttrsSigner; a bundle with no signers returns true.
	 */
	public boolean verifyAuthAttrs(byte[] data, CertificateParser2[] certs) throws PKIException {
		PkiBundle bundle = this.getEnvelope();
		if(bundle == null) {
			throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
		}
		SignatureData[] signers = bundle.getSigners();
		for(int i = 0; i < signers.length; i++) {
			if(!this.verifyAuthAttrsSigner(signers[i], data, certs)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Parses a message from a stream without holding it whole. The shared ContentInfo and version
	 * header is read here, then signed data goes to readDigestedStream and enveloped data to
	 * readEnvelopedStream. Other types throw, and failures are wrapped as 8211.
	 */
	public int parseStream(InputStream stream, OutputStream contentOutput, OutputStream encryptedOutput) throws PKIException {
		try {
			this.readExpectedTag(stream, true, 48);
			int type = this.getContentTypeFromOid((ObjectIdentifier)this.readTaggedElement(stream, true, 6));
			this.readExpectedTag(stream, true, 160);
			this.readExpectedTag(stream, true, 48);
			if(this.readTaggedElement(stream, true, 2) == null) {
				throw new PKIException("8211", "Load P7 object errorunkown p7 type");
			}
			this.envelope = new PkiBundle();
			// Types 1, 4, 5 and 6 are recognised but not supported on this path.
			switch(type) {
				case 1:
				case 4:
				case 5:
				case 6:
					throw new PKIException("8211", "Load P7 object errorUnimplemented p7 type");
				case 2:
					if(this.readDigestedStream(stream, contentOutput, encryptedOutput) != 0) {
						throw new PKIException("8211", "Load P7 object error");
					}
					break;
				case 3:
					if(this.readEnvelopedStream(stream, contentOutput, encryptedOutput) < 1) {
						throw new PKIException("8211", "Load P7 object error");
					}
					break;
				default:
					throw new PKIException("8211", "Load P7 object errorInvalid p7 type");
			}
			return type;
		} catch (Exception loadError) {
			throw new PKIException("8211", "Load P7 object error", loadError);
		}
	}

	/**
	 * Every signer must pass verifySignerStream on the given stream; an empty signer list returns
	 * true.
	 */
	public boolean verifyStream(InputStream stream, CertificateParser2[] certs) throws PKIException {
		PkiBundle bundle = this.getEnvelope();
		if(bundle == null) {
			throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
		}
		SignatureData[] signers = bundle.getSigners();
		for(int i = 0; i < signers.length; i++) {
			if(!this.verifySignerStream(signers[i], stream, certs)) {
				return false;
			}
		}
		return true;
	}

	public byte[] encodeData(byte[] data) throws PKIException {
		return PkiUtil.writeDerObject(this.buildData(data));
	}

	/**
	 * The file size is taken from available() on the fresh stream, and the bytes are parsed with
	 * load.
	 */
	public int loadFromFile(String path) throws PKIException {
		try {
			FileInputStream stream = new FileInputStream(path);
			byte[] bytes = new byte[stream.available()];
			stream.read(bytes);
			stream.close();
			return this.load(bytes);
		} catch (Exception loadError) {
			throw new PKIException("8211", "Load P7 object error", loadError);
		}
	}

	/**
	 * Same certificate selection as verifySigner, but the card hashes and verifies the stream
	 * itself, and authenticated attributes are not consulted.
	 */
	public boolean verifySignerStream(SignatureData signer, InputStream stream, CertificateParser2[] certs) throws PKIException {
		if(this.card == null) {
			throw new PKIException("8216", "The parameter is incomplete,session is null");
		}
		PkiBundle bundle = this.getEnvelope();
		if(bundle == null) {
			throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
		}
		if(stream == null) {
			throw new PKIException("8216", "The parameter is incomplete");
		}
		if(bundle.getSignCerts() == null && certs == null) {
			throw new PKIException("8216", "The parameter is incomplete,no cert to verify.");
		}
		if(bundle.getSignCerts() != null) {
			certs = bundle.getSignCerts();
		}
		Mechanism mech = new Mechanism(signer.getSignMechanism());
		String serial = signer.getSerialNumber();
		int index;
		for(index = 0; index < certs.length && !serial.equals(certs[index].getSerialNumber().toString(16)); index++) {}
		if(index >= certs.length) {
			throw new PKIException("8216", "The parameter is incomplete,no cert to verify.");
		}
		byte[] signature = signer.getSignature();
		return this.card.verifyStream(mech, certs[index].getPublicKey(), stream, signature);
	}

	/**
	 * Wraps data as a Data ContentInfo under the plain or GM data OID, records it, and returns its
	 * ASN.1 form.
	 */
	public Asn1Object buildData(byte[] data) throws PKIException {
		ContentInfo info = this.buildContentInfo(this.getContentOid(1), data);
		this.contentInfo = info;
		if(info == null) {
			return null;
		}
		return info.toAsn1Object();
	}

	/**
	 * Accepts Base64 or binary DER. It replaces contentInfo and, through parseContentInfo,
	 * envelope, and returns the content type code; any failure becomes 8211 with the cause.
	 */
	public int load(byte[] data) throws PKIException {
		byte[] der = PkiUtil.isBase64Encoded(data)
				? Base642.decode(PkiUtil.cleanBase64(data)) : data;
		try {
			ByteArrayInputStream stream = new ByteArrayInputStream(der);
			AsnInputStream asnStream = new AsnInputStream(stream);
			this.contentInfo = new ContentInfo((Asn1Sequence)asnStream.readObject());
			asnStream.close();
			stream.close();
			return this.parseContentInfo(this.contentInfo);
		} catch (Exception loadError) {
			throw new PKIException("8211", "Load P7 object error", loadError);
		}
	}

	public byte[] encodeDigestedData(byte[] data, Mechanism mech) throws PKIException {
		return PkiUtil.writeDerObject(this.buildDigestedData(data, mech));
	}

	/**
	 * mech is a bare digest mechanism such as SHA256, not a signature mechanism. getDigestOid
	 * throws code 2 for names it lacks, SHA512 among them.
	 */
	public Asn1Object buildDigestedData(byte[] data, Mechanism mech) throws PKIException {
		if(this.card == null) {
			throw new PKIException("8216", "The parameter is incomplete");
		}
		ContentInfo dataInfo = this.buildContentInfo(this.getContentOid(1), data);
		this.checkGmMech(mech);
		AlgorithmIdentifier digestAlg = new AlgorithmIdentifier(this.getDigestOid(mech));
		Asn1Integer version = new Asn1Integer(0);
		// The card computes the digest stored next to the encapsulated data; the version is 0.
		byte[] digest = this.card.digest(mech, data);
		Asn1OctetString digestOctets = new Asn1OctetString(digest);
		DigestedData digestedData = new DigestedData(version, digestAlg, dataInfo, digestOctets);
		ContentInfo info = this.wrapContentInfo(this.getContentOid(5), digestedData);
		this.contentInfo = info;
		if(info == null) {
			return null;
		}
		return info.toAsn1Object();
	}

	public byte[] encodeEncryptedData(byte[] data, CryptoKey key, Mechanism mech) throws PKIException {
		return PkiUtil.writeDerObject(this.buildEncryptedData(data, key, mech));
	}

	/**
	 * Encrypts data with a symmetric key through the card; an IV set on mech is written into the
	 * algorithm parameters so the message can be decrypted later.
	 */
	public Asn1Object buildEncryptedData(byte[] data, CryptoKey key, Mechanism mech) throws PKIException {
		if(this.card == null) {
			throw new PKIException("8216", "The parameter is incomplete");
		}
		this.checkGmMech(mech);
		EncryptedContentInfo encryptedInfo = this.encryptWithKeyBytesInternal(this.card.encrypt(mech, key, data), mech);
		Asn1Integer version = new Asn1Integer(0);
		EncryptedData encryptedData = new EncryptedData(version, encryptedInfo);
		ContentInfo info = this.wrapContentInfo(this.getContentOid(6), encryptedData);
		this.contentInfo = info;
		if(info == null) {
			return null;
		}
		return info.toAsn1Object();
	}

	public byte[] encodeEnvelopedData(byte[] data, PkiBundle bundle) throws PKIException {
		return PkiUtil.writeDerObject(this.buildEnvelopedData(data, bundle));
	}

	/**
	 * Builds an EnvelopedData for one content key and several recipients. Each recipient receives
	 * the symmetric key wrapped with its public key under the matching entry of
	 * getRecipientMechanisms, so that array needs an entry per recipient.
	 */
	public Asn1Object buildEnvelopedData(byte[] data, PkiBundle bundle) throws PKIException {
		if(this.card == null) {
			throw new PKIException("8216", "The parameter is incomplete,session is null");
		}
		CertificateParser2[] recipientCerts = bundle.getRecipientCerts();
		CertIdentifier[] recipientIds = bundle.getRecipientIds();
		// Any SM2 recipient key turns gmMode on for the rest of this instance's life, which
		// switches the OIDs and mechanism checks that follow.
		if(recipientCerts != null) {
			for(CertificateParser2 cert : recipientCerts) {
				if(cert.getPublicKey().getKeyType().equals("SM2_Public")) {
					this.gmMode = true;
					break;
				}
			}
		} else {
			for(CertIdentifier id : recipientIds) {
				if(id.getPublicKey().getKeyType().equals("SM2_Public")) {
					this.gmMode = true;
					break;
				}
			}
		}
		if(recipientCerts == null && recipientIds == null) {
			throw new PKIException("8216", "The parameter is incomplete, cert info is null");
		}
		Mechanism[] mechs = bundle.getRecipientMechanisms();
		Asn1Vector recipientInfos = new Asn1VectorImpl();
		int count = recipientCerts != null ? recipientCerts.length : recipientIds.length;
		// The content key data is wrapped once per recipient, using that recipient's mechanism.
		for(int i = 0; i < count; i++) {
			this.checkGmMech(mechs[i]);
			byte[] encryptedKey = recipientCerts != null ? this.card.encrypt(mechs[i], recipientCerts[i].getPublicKey(), bundle.getSymmetricKey().getKeyData()) : this.card.encrypt(mechs[i], recipientIds[i].getPublicKey(), bundle.getSymmetricKey().getKeyData());
			recipientInfos.add(this.buildRecipientInfoFromId(recipientIds[i], mechs[i], encryptedKey));
		}
		Asn1Sequence2 recipientSet = new Asn1Sequence2(recipientInfos);
		Asn1Integer version = new Asn1Integer(0);
		this.checkGmMech(bundle.getEncryptMechanism());
		// Null data leaves the ciphertext null, so encryptWithKeyBytesInternal omits the encrypted
		// content.
		byte[] encrypted = data != null ? this.card.encrypt(bundle.getEncryptMechanism(), bundle.getSymmetricKey(), data) : null;
		// Bytes set through setSessionKey take the place of the computed ciphertext in the
		// encrypted-content field.
		byte[] preset = this.sessionKey;
		EncryptedContentInfo encryptedInfo = this.encryptWithKeyBytesInternal(preset != null ? preset : encrypted, bundle.getEncryptMechanism());
		EnvelopedData envelopedData = new EnvelopedData(version, recipientSet, encryptedInfo);
		ContentInfo info = this.wrapContentInfo(this.getContentOid(3), envelopedData);
		this.contentInfo = info;
		if(info == null) {
			return null;
		}
		return info.toAsn1Object();
	}

	/**
	 * Turns a signer-info set into SignatureData entries holding the signature, mechanism name,
	 * issuer, lowercase hex serial and both attribute lists. A signer without an issuer and
	 * serial, or with an unmapped algorithm pair, throws 8212.
	 */
	public SignatureData[] parseSignerInfos(Asn1Set signerInfos) throws PKIException {
		Asn1Sequence2 set = (Asn1Sequence2)signerInfos;
		SignatureData[] result = new SignatureData[set.size()];
		for(int i = 0; i < set.size(); i++) {
			SignerInfo info = SignerInfo.getInstance(set.getObjectAt(i));
			if(info == null) {
				throw new PKIException("8212", "parsing P7 failed,get signer infos error.");
			}
			result[i] = new SignatureData();
			result[i].setSignature(info.getEncryptedDigest().getOctets());
			AlgorithmIdentifier digestAlg = info.getDigestAlgorithm();
			AlgorithmIdentifier encryptionAlg = info.getDigestEncryptionAlgorithm();
			IssuerAndSerial ias = info.getIssuerAndSerialNumber();
			if(this.getSignMechName(digestAlg, encryptionAlg) == null || ias.getName() == null || ias.getSerialNumber() == null) {
				throw new PKIException("8212", "parsing P7 failed, signer infos error");
			}
			result[i].setSignMechanism(this.getSignMechName(digestAlg, encryptionAlg));
			result[i].setIssuer(ias.getName().toString());
			result[i].setSerialNumber(ias.getSerialNumber().getValue().toString(16));
			result[i].setAuthAttributes(this.toObjectArray(info.getAuthenticatedAttributes()));
			result[i].setUnauthAttributes(this.toObjectArray(info.getUnauthenticatedAttributes()));
		}
		return result;
	}

	/**
	 * Finishes envelope streaming: when nothing is buffered, data goes straight to the card;
	 * otherwise it is appended first and all buffered bytes are finished together.
	 */
	public byte[] envelopeStreamFinal(byte[] data) throws PKIException, IOException {
		if(this.card == null) {
			throw new PKIException("8216", "The parameter is incomplete");
		}
		if(this.streamContext.buffer.size() == 0) {
			return this.card.finishEncrypt(this.streamContext.cipherContext, this.getEnvelope().getEncryptMechanism(), data);
		}
		this.streamContext.buffer.append2(data);
		byte[] remaining = this.streamContext.buffer.takeAll();
		return this.card.finishEncrypt(this.streamContext.cipherContext, this.getEnvelope().getEncryptMechanism(), remaining);
	}

	/**
	 * Writes a full streamed EnvelopedData. The header is sized from in.available() before any
	 * data is read, so the stream must report its full length up front. The returned count covers
	 * ciphertext only, not the header.
	 */
	public long envelopeStream(PkiBundle bundle, InputStream in, OutputStream out) throws PKIException {
		try {
			out.write(this.envelopeStreamInit(in.available(), bundle));
			byte[] buf = new byte[1048576];
			byte[] chunk = null;
			int total = 0;
			// Full 1 MiB reads are encrypted as updates; the first shorter read ends the loop and
			// becomes the input to the final call. For example, 2.5 MiB gives two updates and a
			// final of 0.5 MiB.
			while(true) {
				int read = in.read(buf);
				if(read <= 0) {
					break;
				}
				chunk = new byte[read];
				System.arraycopy(buf, 0, chunk, 0, read);
				if(1048576 != read) {
					break;
				}
				byte[] encrypted = this.envelopeStreamUpdate(chunk);
				if(encrypted == null) {
					throw new PKIException("8190", "encryption failed");
				}
				total += encrypted.length;
				out.write(encrypted);
				chunk = new byte[0];
			}
			byte[] last = this.envelopeStreamFinal(chunk);
			if(last == null) {
				throw new PKIException("8190", "encryption failed");
			}
			// The header written before the loop is not counted in this total.
			int written = total + last.length;
			out.write(last);
			return written;
		} catch (Exception encryptError) {
			MctkLog.debug("genP7_Env_flow", "Exception", encryptError);
			throw new PKIException("8190", "encryption failed", encryptError);
		}
	}

	// Returns the DER prefix of an EnvelopedData whose encrypted content of the padded length follows.
	public byte[] envelopeStreamInit(long dataLength, PkiBundle bundle) throws PKIException, IOException {
		// The card is checked before any state is created.
		if(this.card == null) {
			throw new PKIException("8216", "The parameter is incomplete");
		}
		this.checkGmMech(bundle.getEncryptMechanism());
		// The caller's bundle becomes the envelope, so envelopeStreamUpdate and
		// envelopeStreamFinal read the content cipher from it through getEnvelope.
		this.envelope = bundle;
		this.streamContext = new StreamContext();
		this.streamContext.buffer = new DataBuffer();
		// One encrypt context serves the whole stream; the update and final calls feed it from
		// streamContext.buffer.
		this.streamContext.cipherContext = this.card.createEncryptContext(bundle.getEncryptMechanism(), bundle.getSymmetricKey());
		// The header declares the predicted ciphertext length, so the ciphertext the card produces
		// must come out exactly this long for the DER to stay consistent.
		long paddedLength = this.getPaddedLength(bundle.getEncryptMechanism(), dataLength);
		ByteArrayOutputStream algStream = new ByteArrayOutputStream();
		DerOutputStream algOut = new DerOutputStream(algStream);
		algOut.writeObject(this.getContentOid(1));
		Nonce ivParam = (Nonce)bundle.getEncryptMechanism().getParam();
		AlgorithmIdentifier alg;
		if(ivParam == null) {
			alg = new AlgorithmIdentifier(this.getContentTypeCode(bundle.getEncryptMechanism()));
		} else {
			Asn1OctetString ivOctets = new Asn1OctetString(ivParam.getData());
			alg = new AlgorithmIdentifier(this.getContentTypeCode(bundle.getEncryptMechanism()), ivOctets);
		}
		algOut.writeObject(alg);
		algOut.close();
		// Each enclosing header below counts contentLength on top of its emitted body, because the
		// ciphertext follows the returned bytes.
		int contentLength = (int)paddedLength;
		byte[] contentHeader = this.encodeTagLength(128, contentLength);
		byte[] algBytes = algStream.toByteArray();
		// The EncryptedContentInfo prefix is the data OID, the algorithm identifier and the [0]
		// primitive header (128) of the ciphertext.
		int encryptedInfoBodyLen = algBytes.length + contentHeader.length;
		byte[] encryptedInfoHeader = this.encodeTagLength(48, encryptedInfoBodyLen + contentLength);
		int encryptedInfoLen = encryptedInfoHeader.length + encryptedInfoBodyLen;
		byte[] encryptedInfoBytes = new byte[encryptedInfoLen];
		System.arraycopy(encryptedInfoHeader, 0, encryptedInfoBytes, 0, encryptedInfoHeader.length);
		System.arraycopy(algBytes, 0, encryptedInfoBytes, encryptedInfoHeader.length, algBytes.length);
		System.arraycopy(contentHeader, 0, encryptedInfoBytes, encryptedInfoHeader.length + algBytes.length, contentHeader.length);
		CertificateParser2[] recipientCerts = bundle.getRecipientCerts();
		CertIdentifier[] recipientIds = bundle.getRecipientIds();
		if(recipientCerts == null && recipientIds == null) {
			throw new PKIException("8216", "The parameter is incomplete");
		}
		Mechanism[] mechs = bundle.getRecipientMechanisms();
		Asn1Vector recipientInfos = new Asn1VectorImpl();
		int count = recipientCerts != null ? recipientCerts.length : recipientIds.length;
		for(int i = 0; i < count; i++) {
			this.checkGmMech(mechs[i]);
			byte[] encryptedKey = recipientCerts != null ? this.card.encrypt(mechs[i], recipientCerts[i].getPublicKey(), bundle.getSymmetricKey().getKeyData()) : this.card.encrypt(mechs[i], recipientIds[i].getPublicKey(), bundle.getSymmetricKey().getKeyData());
			recipientInfos.add(this.buildRecipientInfoFromId(recipientIds[i], mechs[i], encryptedKey));
		}
		Asn1Sequence2 recipientSet = new Asn1Sequence2(recipientInfos);
		Asn1Integer version = new Asn1Integer(0);
		ByteArrayOutputStream headStream = new ByteArrayOutputStream();
		DerOutputStream headOut = new DerOutputStream(headStream);
		headOut.writeObject(version);
		headOut.writeObject(recipientSet);
		byte[] headBytes = headStream.toByteArray();
		headOut.close();
		int bodyLen = headBytes.length + encryptedInfoLen;
		byte[] body = new byte[bodyLen];
		System.arraycopy(headBytes, 0, body, 0, headBytes.length);
		System.arraycopy(encryptedInfoBytes, 0, body, headBytes.length, encryptedInfoLen);
		// Each outer level (EnvelopedData, explicit [0], ContentInfo) wraps the bytes already
		// built, its length again including the ciphertext still to come.
		byte[] envelopedHeader = this.encodeTagLength(48, bodyLen + contentLength);
		int envelopedLen = envelopedHeader.length + bodyLen;
		byte[] envelopedBytes = new byte[envelopedLen];
		System.arraycopy(envelopedHeader, 0, envelopedBytes, 0, envelopedHeader.length);
		System.arraycopy(body, 0, envelopedBytes, envelopedHeader.length, bodyLen);
		byte[] envelopedOid = PkiUtil.writeDerObject(this.getContentOid(3));
		byte[] explicitHeader = this.encodeTagLength(160, envelopedLen + contentLength);
		int explicitLen = explicitHeader.length + envelopedLen;
		byte[] explicitBytes = new byte[explicitLen];
		System.arraycopy(explicitHeader, 0, explicitBytes, 0, explicitHeader.length);
		System.arraycopy(envelopedBytes, 0, explicitBytes, explicitHeader.length, envelopedLen);
		// The result ends exactly where the first ciphertext byte belongs.
		byte[] outerHeader = this.encodeTagLength(48, contentLength + explicitLen + envelopedOid.length);
		byte[] result = new byte[outerHeader.length + explicitLen + envelopedOid.length];
		System.arraycopy(outerHeader, 0, result, 0, outerHeader.length);
		System.arraycopy(envelopedOid, 0, result, outerHeader.length, envelopedOid.length);
		System.arraycopy(explicitBytes, 0, result, outerHeader.length + envelopedOid.length, explicitLen);
		return result;
	}

	/**
	 * Encrypts the whole input to out first, then returns an EnvelopedData header sized from the
	 * real ciphertext length. The header is produced after the ciphertext has been written, so the
	 * caller has to place it ahead of those bytes.
	 */
	public byte[] buildEnvelopedStream(InputStream in, PkiBundle bundle, OutputStream out) throws PKIException, IOException {
		if(this.card == null) {
			throw new PKIException("8216", "The parameter is incomplete");
		}
		long encryptedLength = 0L;
		this.checkGmMech(bundle.getEncryptMechanism());
		// A null input gives a zero-length encrypted content.
		if(in != null) {
			encryptedLength = this.card.encryptStream(bundle.getEncryptMechanism(), bundle.getSymmetricKey(), in, out);
		}
		ByteArrayOutputStream algStream = new ByteArrayOutputStream();
		DerOutputStream algOut = new DerOutputStream(algStream);
		algOut.writeObject(this.getContentOid(1));
		Nonce ivParam = (Nonce)bundle.getEncryptMechanism().getParam();
		AlgorithmIdentifier alg;
		if(ivParam == null) {
			alg = new AlgorithmIdentifier(this.getContentTypeCode(bundle.getEncryptMechanism()));
		} else {
			Asn1OctetString ivOctets = new Asn1OctetString(ivParam.getData());
			alg = new AlgorithmIdentifier(this.getContentTypeCode(bundle.getEncryptMechanism()), ivOctets);
		}
		algOut.writeObject(alg);
		algOut.close();
		// The length comes from the actual encryption rather than a prediction, so no padding
		// calculation is needed here.
		int contentLength = (int)encryptedLength;
		byte[] contentHeader = this.encodeTagLength(128, contentLength);
		byte[] algBytes = algStream.toByteArray();
		int encryptedInfoBodyLen = algBytes.length + contentHeader.length;
		byte[] encryptedInfoHeader = this.encodeTagLength(48, encryptedInfoBodyLen + contentLength);
		int encryptedInfoLen = encryptedInfoHeader.length + encryptedInfoBodyLen;
		byte[] encryptedInfoBytes = new byte[encryptedInfoLen];
		System.arraycopy(encryptedInfoHeader, 0, encryptedInfoBytes, 0, encryptedInfoHeader.length);
		System.arraycopy(algBytes, 0, encryptedInfoBytes, encryptedInfoHeader.length, algBytes.length);
		System.arraycopy(contentHeader, 0, encryptedInfoBytes, encryptedInfoHeader.length + algBytes.length, contentHeader.length);
		CertificateParser2[] recipientCerts = bundle.getRecipientCerts();
		CertIdentifier[] recipientIds = bundle.getRecipientIds();
		if(recipientCerts == null && recipientIds == null) {
			throw new PKIException("8216", "The parameter is incomplete");
		}
		Mechanism[] mechs = bundle.getRecipientMechanisms();
		Asn1Vector recipientInfos = new Asn1VectorImpl();
		int count = recipientCerts != null ? recipientCerts.length : recipientIds.length;
		for(int i = 0; i < count; i++) {
			this.checkGmMech(mechs[i]);
			byte[] encryptedKey = recipientCerts != null ? this.card.encrypt(mechs[i], recipientCerts[i].getPublicKey(), bundle.getSymmetricKey().getKeyData()) : this.card.encrypt(mechs[i], recipientIds[i].getPublicKey(), bundle.getSymmetricKey().getKeyData());
			recipientInfos.add(this.buildRecipientInfoFromId(recipientIds[i], mechs[i], encryptedKey));
		}
		Asn1Sequence2 recipientSet = new Asn1Sequence2(recipientInfos);
		Asn1Integer version = new Asn1Integer(0);
		ByteArrayOutputStream headStream = new ByteArrayOutputStream();
		DerOutputStream headOut = new DerOutputStream(headStream);
		headOut.writeObject(version);
		headOut.writeObject(recipientSet);
		byte[] headBytes = headStream.toByteArray();
		headOut.close();
		int bodyLen = headBytes.length + encryptedInfoLen;
		byte[] body = new byte[bodyLen];
		System.arraycopy(headBytes, 0, body, 0, headBytes.length);
		System.arraycopy(encryptedInfoBytes, 0, body, headBytes.length, encryptedInfoLen);
		byte[] envelopedHeader = this.encodeTagLength(48, bodyLen + contentLength);
		int envelopedLen = envelopedHeader.length + bodyLen;
		byte[] envelopedBytes = new byte[envelopedLen];
		System.arraycopy(envelopedHeader, 0, envelopedBytes, 0, envelopedHeader.length);
		System.arraycopy(body, 0, envelopedBytes, envelopedHeader.length, bodyLen);
		byte[] envelopedOid = PkiUtil.writeDerObject(this.getContentOid(3));
		byte[] explicitHeader = this.encodeTagLength(160, envelopedLen + contentLength);
		int explicitLen = explicitHeader.length + envelopedLen;
		byte[] explicitBytes = new byte[explicitLen];
		System.arraycopy(explicitHeader, 0, explicitBytes, 0, explicitHeader.length);
		System.arraycopy(envelopedBytes, 0, explicitBytes, explicitHeader.length, envelopedLen);
		byte[] outerHeader = this.encodeTagLength(48, contentLength + explicitLen + envelopedOid.length);
		byte[] result = new byte[outerHeader.length + explicitLen + envelopedOid.length];
		System.arraycopy(outerHeader, 0, result, 0, outerHeader.length);
		System.arraycopy(envelopedOid, 0, result, outerHeader.length, envelopedOid.length);
		System.arraycopy(explicitBytes, 0, result, outerHeader.length + envelopedOid.length, explicitLen);
		return result;
	}

	/**
	 * Encrypts the parts of data that can go through now and returns null when nothing could be
	 * encrypted yet.
	 */
	public byte[] envelopeStreamUpdate(byte[] data) throws PKIException, IOException {
		if(this.card == null) {
			throw new PKIException("8216", "The parameter is incomplete");
		}
		// Fast path: nothing is buffered and data is a whole number of 16-byte blocks, so it goes
		// straight to the card. The mask tests for 16-byte alignment whatever the cipher's block
		// size.
		if((data.length & 0xf) == 0 && this.streamContext.buffer.size() == 0) {
			return this.card.updateEncrypt(this.streamContext.cipherContext, this.getEnvelope().getEncryptMechanism(), data);
		}
		// Otherwise data is buffered and whole blocks are taken, keeping one back. For example, 40
		// buffered bytes encrypt 16 now and keep 24.
		this.streamContext.buffer.append2(data);
		byte[] aligned = this.streamContext.buffer.takeAligned();
		if(aligned != null) {
			return this.card.updateEncrypt(this.streamContext.cipherContext, this.getEnvelope().getEncryptMechanism(), aligned);
		}
		return null;
	}

	/**
	 * Signs the data itself, not a hash, and always includes certificates and CRLs when the
	 * bundles supply them.
	 */
	public byte[] encodeSignedData(byte[] data, PkiBundle[] bundles, boolean attachData) throws PKIException {
		return PkiUtil.writeDerObject(this.buildSignedData(data, bundles, attachData));
	}

	/**
	 * Like the three-argument form, with explicit control over including certificates and CRLs.
	 */
	public byte[] encodeSignedData(byte[] data, PkiBundle[] bundles, boolean attachData, boolean includeCerts, boolean includeCrls) throws PKIException {
		return PkiUtil.writeDerObject(this.buildSignedData(data, bundles, attachData, false, includeCerts, includeCrls));
	}

	public void setContentInfo(ContentInfo info) {
		this.contentInfo = info;
	}

	// Returns the DER tail of a streamed SignedData: certificates, CRLs and the finished signer infos.
	public byte[] signStreamFinal() throws PKIException {
		// Rebuilds the digest algorithm list as well, although only certificates, CRLs and signer
		// infos are emitted in the tail.
		try {
			Asn1Vector digestAlgs = new Asn1VectorImpl();
			Asn1Vector certs = new Asn1VectorImpl();
			Asn1Vector crls = new Asn1VectorImpl();
			Asn1Vector signerInfos = new Asn1VectorImpl();
			PkiBundle[] bundles = this.signerTable.bundles;
			for(int i = 0; i < bundles.length; i++) {
				if(bundles[i].getPrivateKey() == null || bundles[i].getSignMechanism() == null) {
					throw new PKIException("8216", "The parameter is incomplete, no prvivate key or sign mech.");
				}
				ObjectIdentifier hashOid = this.getHashOidForSig(bundles[i].getSignMechanism());
				digestAlgs.add(new AlgorithmIdentifier(hashOid));
				// Each context has received exactly the content bytes passed through
				// signStreamUpdate since signStreamInit.
				byte[] signature = this.card.finishSign(this.signerTable.contexts[i]);
				if(signature == null) {
					throw new PKIException("8213", "Generated P7 structure failed");
				}
				// SM2 signer infos are padded as in buildSignedHeader so the tail matches the size
				// that header promised.
				if("SM3withSM2Encryption".equals(bundles[i].getSignMechanism().getMechanismType())) {
					signerInfos.add(this.buildSm2SignerInfo(bundles[i], signature));
				} else {
					signerInfos.add(this.buildSignerInfo(bundles[i], signature));
				}
				CertificateParser2[] signerCerts = bundles[i].getSignCerts();
				for(int j = 0; signerCerts != null && j < signerCerts.length; j++) {
					certs.add(signerCerts[j].getCertStructure());
				}
				X509Crl[] signerCrls = bundles[i].getCrls();
				for(int j = 0; signerCrls != null && j < signerCrls.length; j++) {
					crls.add(signerCrls[j].getCertificateList());
				}
			}
			Asn1Sequence2 signerInfoSet = new Asn1Sequence2(signerInfos);
			int certCount = certs.size();
			byte[] certBytes = null;
			Asn1Sequence2 certSet;
			if(certCount != 0) {
				certSet = new Asn1Sequence2(certs);
			} else {
				certSet = null;
			}
			Asn1Sequence2 crlSet;
			if(crls.size() != 0) {
				crlSet = new Asn1Sequence2(crls);
			} else {
				crlSet = null;
			}
			byte[] signerInfoBytes = PkiUtil.writeDerObject(signerInfoSet);
			int length = signerInfoBytes.length;
			byte[] crlBytes;
			if(crlSet != null) {
				crlBytes = PkiUtil.writeDerObject(new DerTaggedObject(false, 1, crlSet));
				length += crlBytes.length;
			} else {
				crlBytes = null;
			}
			if(certSet != null) {
				certBytes = PkiUtil.writeDerObject(new DerTaggedObject(false, 0, certSet));
				length += certBytes.length;
			}
			// Writes the [0] certificates, then the [1] CRLs, then the signer-info SET, the fields
			// whose sizes buildSignedHeader summed.
			byte[] tail = new byte[length];
			int offset;
			if(certBytes != null) {
				System.arraycopy(certBytes, 0, tail, 0, certBytes.length);
				offset = certBytes.length;
			} else {
				offset = 0;
			}
			if(crlBytes != null) {
				System.arraycopy(crlBytes, 0, tail, offset, crlBytes.length);
				offset += crlBytes.length;
			}
			System.arraycopy(signerInfoBytes, 0, tail, offset, signerInfoBytes.length);
			return tail;
		} catch (Exception buildError) {
			throw new PKIException("8213", "Generated P7 structure failed", buildError);
		}
	}

	/**
	 * Bytes stored here are written by buildEnvelopedData in place of the ciphertext it computes.
	 */
	public void setSessionKey(byte[] sessionKey) {
		this.sessionKey = sessionKey;
	}

	/**
	 * Opens one sign context per bundle and returns the SignedData prefix for contentLength bytes.
	 * The caller must pass exactly that many bytes through signStreamUpdate, then append
	 * signStreamFinal's tail.
	 */
	public byte[] signStreamInit(PkiBundle[] bundles, int contentLength) throws PKIException {
		try {
			this.signerTable = new SignerHolder();
			this.signerTable.contexts = new CryptoContext[bundles.length];
			for(int i = 0; i < bundles.length; i++) {
				this.signerTable.contexts[i] = this.card.createSignContext(bundles[i].getSignMechanism(), bundles[i].getPrivateKey());
			}
			this.signerTable.bundles = bundles;
			// Failures, including a null card, are wrapped as 8213.
			return this.buildSignedHeader(bundles, contentLength);
		} catch (Exception initError) {
			throw new PKIException("8213", "Generated P7 structure failed", initError);
		}
	}

	public void setGmMode(boolean gmMode) {
		this.gmMode = gmMode;
	}

	/**
	 * Feeds the chunk to every signer and returns it unchanged, so the caller can write it between
	 * header and tail.
	 */
	public byte[] signStreamUpdate(byte[] data) throws PKIException {
		for(int i = 0; i < this.signerTable.contexts.length; i++) {
			this.card.updateSign(this.signerTable.contexts[i], data);
		}
		return data;
	}

	/**
	 * Controls whether authenticated attributes, rather than data, are signed by the whole-buffer
	 * builders.
	 */
	public void setUseAuth(boolean useAuth) {
		this.useAuth = useAuth;
	}

	// Signs the stream and returns the SignedData header and tail to be written around the content.
	public List buildSignedStreamParts(InputStream stream, int contentLength, PkiBundle[] bundles) throws PKIException {
		if(this.card == null) {
			throw new PKIException("8216", "The parameter is incomplete");
		}
		try {
			Asn1Vector digestAlgs = new Asn1VectorImpl();
			Asn1Vector certs = new Asn1VectorImpl();
			Asn1Vector crls = new Asn1VectorImpl();
			Asn1Vector signerInfos = new Asn1VectorImpl();
			// Each bundle signs through card.signStream on the stream it is given; the
			// certificates and CRLs of all bundles are gathered in order.
			for(int i = 0; i < bundles.length; i++) {
				if(bundles[i].getPrivateKey() == null || bundles[i].getSignMechanism() == null) {
					throw new PKIException("8216", "The parameter is incomplete");
				}
				this.checkGmMech(bundles[i].getSignMechanism());
				ObjectIdentifier hashOid = this.getHashOidForSig(bundles[i].getSignMechanism());
				digestAlgs.add(new AlgorithmIdentifier(hashOid));
				byte[] signature = this.card.signStream(bundles[i].getSignMechanism(), bundles[i].getPrivateKey(), stream);
				if(signature == null) {
					throw new PKIException("8213", "Generated P7 structure failed");
				}
				signerInfos.add(this.buildSignerInfo(bundles[i], signature));
				CertificateParser2[] signerCerts = bundles[i].getSignCerts();
				for(int j = 0; signerCerts != null && j < signerCerts.length; j++) {
					certs.add(signerCerts[j].getCertStructure());
				}
				X509Crl[] signerCrls = bundles[i].getCrls();
				for(int j = 0; signerCrls != null && j < signerCrls.length; j++) {
					crls.add(signerCrls[j].getCertificateList());
				}
			}
			Asn1Sequence2 digestSet = new Asn1Sequence2(digestAlgs);
			Asn1Sequence2 signerInfoSet = new Asn1Sequence2(signerInfos);
			int certCount = certs.size();
			byte[] certBytes = null;
			Asn1Sequence2 certSet;
			if(certCount != 0) {
				certSet = new Asn1Sequence2(certs);
			} else {
				certSet = null;
			}
			Asn1Sequence2 crlSet;
			if(crls.size() != 0) {
				crlSet = new Asn1Sequence2(crls);
			} else {
				crlSet = null;
			}
			byte[] signerInfoBytes = PkiUtil.writeDerObject(signerInfoSet);
			int tailLength = signerInfoBytes.length;
			byte[] crlBytes;
			if(crlSet != null) {
				crlBytes = PkiUtil.writeDerObject(new DerTaggedObject(false, 1, crlSet));
				tailLength += crlBytes.length;
			} else {
				crlBytes = null;
			}
			if(certSet != null) {
				certBytes = PkiUtil.writeDerObject(new DerTaggedObject(false, 0, certSet));
				tailLength += certBytes.length;
			}
			// The tail holds [0] certificates, [1] CRLs and the signer infos, and its length
			// enters every enclosing header below.
			byte[] tail = new byte[tailLength];
			int offset;
			if(certBytes != null) {
				System.arraycopy(certBytes, 0, tail, 0, certBytes.length);
				offset = certBytes.length;
			} else {
				offset = 0;
			}
			if(crlBytes != null) {
				System.arraycopy(crlBytes, 0, tail, offset, crlBytes.length);
				offset += crlBytes.length;
			}
			System.arraycopy(signerInfoBytes, 0, tail, offset, signerInfoBytes.length);
			// The header is laid out as in buildSignedHeader, but sized with the real signatures,
			// so no placeholders or padding are needed.
			byte[] version = {2, 1, 1};
			byte[] digestAlgBytes = PkiUtil.writeDerObject(digestSet);
			byte[] dataOid = PkiUtil.writeDerObject(this.getContentOid(1));
			byte[] octetHeader = this.encodeTagLength(4, contentLength);
			byte[] explicitHeader = this.encodeTagLength(160, octetHeader.length + contentLength);
			int contentInfoLen = dataOid.length + explicitHeader.length + octetHeader.length;
			byte[] contentInfoBody = new byte[contentInfoLen];
			System.arraycopy(dataOid, 0, contentInfoBody, 0, dataOid.length);
			System.arraycopy(explicitHeader, 0, contentInfoBody, dataOid.length, explicitHeader.length);
			System.arraycopy(octetHeader, 0, contentInfoBody, dataOid.length + explicitHeader.length, octetHeader.length);
			byte[] contentInfoHeader = this.encodeTagLength(48, contentInfoLen + contentLength);
			int contentInfoTotal = contentInfoHeader.length + contentInfoLen;
			byte[] contentInfoBytes = new byte[contentInfoTotal];
			System.arraycopy(contentInfoHeader, 0, contentInfoBytes, 0, contentInfoHeader.length);
			System.arraycopy(contentInfoBody, 0, contentInfoBytes, contentInfoHeader.length, contentInfoLen);
			byte[] signedDataHeader = this.encodeTagLength(48, digestAlgBytes.length + 3 + contentInfoTotal + contentLength + tailLength);
			int signedDataLen = signedDataHeader.length + 3 + digestAlgBytes.length + contentInfoTotal;
			byte[] signedDataBytes = new byte[signedDataLen];
			System.arraycopy(signedDataHeader, 0, signedDataBytes, 0, signedDataHeader.length);
			System.arraycopy(version, 0, signedDataBytes, signedDataHeader.length, 3);
			System.arraycopy(digestAlgBytes, 0, signedDataBytes, signedDataHeader.length + 3, digestAlgBytes.length);
			System.arraycopy(contentInfoBytes, 0, signedDataBytes, signedDataHeader.length + 3 + digestAlgBytes.length, contentInfoTotal);
			byte[] signedExplicitHeader = this.encodeTagLength(160, signedDataLen + contentLength + tailLength);
			int explicitLen = signedExplicitHeader.length + signedDataLen;
			byte[] explicitBytes = new byte[explicitLen];
			System.arraycopy(signedExplicitHeader, 0, explicitBytes, 0, signedExplicitHeader.length);
			System.arraycopy(signedDataBytes, 0, explicitBytes, signedExplicitHeader.length, signedDataLen);
			byte[] signedOid = PkiUtil.writeDerObject(this.getContentOid(2));
			byte[] outerHeader = this.encodeTagLength(48, signedOid.length + explicitLen + contentLength + tailLength);
			byte[] header = new byte[outerHeader.length + signedOid.length + explicitLen];
			System.arraycopy(outerHeader, 0, header, 0, outerHeader.length);
			System.arraycopy(signedOid, 0, header, outerHeader.length, signedOid.length);
			System.arraycopy(explicitBytes, 0, header, outerHeader.length + signedOid.length, explicitLen);
			// The list holds the header at index 0 and the tail at index 1; the content goes
			// between them.
			List list = new ArrayList<>();
			list.add(header);
			list.add(tail);
			return list;
		} catch (Exception buildError) {
			throw new PKIException("8213", "Generated P7 structure failed", buildError);
		}
	}

	/**
	 * The session must be a JExtCardLib; any other implementation throws ClassCastException.
	 */
	public void setSession(Session session) {
		this.card = (JExtCardLib)session;
	}

	/**
	 * Completes signInit and signUpdate as a detached SignedData with no content, one signature
	 * per bundle, records it, and returns its DER.
	 */
	public byte[] signFinal() throws PKIException {
		if(this.card == null) {
			throw new PKIException("8216", "The parameter is incomplete,session is null");
		}
		ContentInfo info;
		try {
			// Null content gives a detached structure, because the signed bytes went only to the
			// sign contexts.
			ContentInfo dataInfo = this.buildContentInfo(this.getContentOid(1), null);
			Asn1Vector digestAlgs = new Asn1VectorImpl();
			Asn1Vector certs = new Asn1VectorImpl();
			Asn1Vector crls = new Asn1VectorImpl();
			Asn1Vector signerInfos = new Asn1VectorImpl();
			PkiBundle[] bundles = this.signerTable.bundles;
			for(int i = 0; i < bundles.length; i++) {
				if(bundles[i].getPrivateKey() == null || bundles[i].getSignMechanism() == null) {
					throw new PKIException("8216", "The parameter is incomplete, no prvivate key or sign mech.");
				}
				ObjectIdentifier hashOid = this.getHashOidForSig(bundles[i].getSignMechanism());
				digestAlgs.add(new AlgorithmIdentifier(hashOid));
				byte[] signature = this.card.finishSign(this.signerTable.contexts[i]);
				if(signature == null) {
					throw new PKIException("8213", "Generated P7 structure failed");
				}
				signerInfos.add(this.buildSignerInfo(bundles[i], signature));
				CertificateParser2[] signerCerts = bundles[i].getSignCerts();
				for(int j = 0; signerCerts != null && j < signerCerts.length; j++) {
					certs.add(signerCerts[j].getCertStructure());
				}
				X509Crl[] signerCrls = bundles[i].getCrls();
				for(int j = 0; signerCrls != null && j < signerCrls.length; j++) {
					crls.add(signerCrls[j].getCertificateList());
				}
			}
			Asn1Sequence2 digestSet = new Asn1Sequence2(digestAlgs);
			Asn1Sequence2 signerInfoSet = new Asn1Sequence2(signerInfos);
			Asn1Sequence2 certSet = certs.size() != 0 ? new Asn1Sequence2(certs) : null;
			Asn1Sequence2 crlSet = crls.size() != 0 ? new Asn1Sequence2(crls) : null;
			Asn1Integer version = new Asn1Integer(1);
			SignedData signedData = new SignedData(version, digestSet, dataInfo, certSet, crlSet, signerInfoSet);
			info = this.wrapContentInfo(this.getContentOid(2), signedData);
			this.contentInfo = info;
		} catch (Exception buildError) {
			throw new PKIException("8213", "Generated P7 structure failed", buildError);
		}
		if(info == null) {
			return null;
		}
		return PkiUtil.writeDerObject(info.toAsn1Object());
	}

	/**
	 * Bytes set here are used by buildSignedData as every signer's signature, in place of a card
	 * signature.
	 */
	public void setPendingBytes(byte[] pendingBytes) {
		this.pendingBytes = pendingBytes;
	}

	/**
	 * Replaces any earlier signer table with one sign context per bundle, in bundle order; the
	 * card must already be set.
	 */
	public void signInit(PkiBundle[] bundles) throws PKIException {
		this.signerTable = new SignerHolder();
		this.signerTable.contexts = new CryptoContext[bundles.length];
		for(int i = 0; i < bundles.length; i++) {
			this.signerTable.contexts[i] = this.card.createSignContext(bundles[i].getSignMechanism(), bundles[i].getPrivateKey());
		}
		this.signerTable.bundles = bundles;
	}

	public void setCheckAuth(boolean checkAuth) {
		this.checkAuth = checkAuth;
	}

	/**
	 * Every signer context receives the same bytes.
	 */
	public void signUpdate(byte[] data) throws PKIException {
		for(int i = 0; i < this.signerTable.contexts.length; i++) {
			this.card.updateSign(this.signerTable.contexts[i], data);
		}
	}

	public void setStreaming(boolean streaming) {
		this.streaming = streaming;
	}

	public byte[] encodeSignedData(InputStream stream, PkiBundle[] bundles) throws PKIException {
		return PkiUtil.writeDerObject(this.buildSignedData(stream, bundles));
	}

	public byte[] encodeSignedAndEnvelopedData(byte[] data, PkiBundle[] bundles) throws PKIException {
		return PkiUtil.writeDerObject(this.buildSignedAndEnvelopedData(data, bundles));
	}

	/**
	 * Decrypts the parsed encrypted content with the given symmetric key. param becomes the
	 * mechanism's parameter only when none was parsed; this changes the bundle's mechanism, so
	 * later calls see it too.
	 */
	public byte[] decryptEncryptedData(byte[] data, CryptoKey key, Object param) throws PKIException {
		PkiBundle bundle = this.getEnvelope();
		if(bundle == null) {
			throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
		}
		byte[] encrypted = bundle.getEncryptedData();
		Mechanism mech = bundle.getEncryptMechanism();
		if(mech.getParam() == null && param != null) {
			mech.setParam(param);
		}
		return this.card.decrypt(mech, key, encrypted);
	}

	/**
	 * Null gives null; otherwise the attributes are wrapped in one Asn1Sequence2 and DER-encoded.
	 * These are the bytes signed or verified when authenticated attributes are used.
	 */
	public byte[] encodeAttrs(Asn1Object[] attrs) throws PKIException {
		if(attrs == null) {
			return null;
		}
		Asn1Vector vector = new Asn1VectorImpl();
		for(int i = 0; i < attrs.length; i++) {
			vector.add(attrs[i]);
		}
		return PkiUtil.writeDerObject(new Asn1Sequence2(vector, true));
	}

	/**
	 * A null content from buildSignedAndEnvelopedContent gives null; otherwise the content is
	 * wrapped under the signed-and-enveloped OID and recorded.
	 */
	public Asn1Object buildSignedAndEnvelopedData(byte[] data, PkiBundle[] bundles) throws PKIException {
		SignedAndEnvelopedData content = this.buildSignedAndEnvelopedContent(data, bundles);
		if(content == null) {
			return null;
		}
		ContentInfo info = this.wrapContentInfo(this.getContentOid(4), content);
		this.contentInfo = info;
		if(info == null) {
			return null;
		}
		return info.toAsn1Object();
	}

	/**
	 * Decrypts for a recipient the caller has already chosen: the wrapped key is decrypted with
	 * the key pair's private key, then the content with the recovered symmetric key.
	 */
	public byte[] decryptForRecipient(DataWithKey recipient, KeyCertPair keyPair, Object param) throws PKIException {
		PkiBundle bundle = this.getEnvelope();
		if(bundle == null) {
			throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
		}
		if(bundle.getEncryptedData() == null) {
			throw new PKIException("8216", "The parameter is incomplete,no encedData");
		}
		Mechanism mech = bundle.getEncryptMechanism();
		if(mech.getParam() == null && param != null) {
			mech.setParam(param);
		}
		String issuer = keyPair.getCert().getIssuer();
		String serial = keyPair.getCert().getSerialNumber().toString(16);
		if(!issuer.equals(recipient.getIssuer()) && !serial.equals(recipient.getSerialNumber())) {
			throw new PKIException("8216", "The parameter is incomplete,no recipients mached");
		}
		// The recovered key and plaintext are stored back on the recipient entry after decryption.
		Mechanism keyMech = recipient.getKeyMechanism();
		byte[] encryptedKey = recipient.getEncryptedKey();
		byte[] symmetricKey = this.card.decrypt(keyMech, keyPair.getPrivateKey(), encryptedKey);
		if(symmetricKey == null) {
			throw new PKIException("8216", "The parameter is incompletedec sys key error");
		}
		CryptoKey key = new CryptoKey("SYMMETRY", symmetricKey);
		byte[] plain = this.card.decrypt(mech, key, bundle.getEncryptedData());
		recipient.setSymmetricKey(key);
		recipient.setDecryptedData(plain);
		return plain;
	}

	/**
	 * Treats data as an already computed hash (signHashed), omits it from the message, and
	 * includes certificates and CRLs.
	 */
	public byte[] encodeHashSignedData(byte[] data, PkiBundle[] bundles) throws PKIException {
		return PkiUtil.writeDerObject(this.buildSignedData(data, bundles, false, true, true, true));
	}

	/**
	 * Keeps the padding setting on the content mechanism.
	 */
	public byte[] decryptEnveloped(KeyCertPair[] keyPairs, Object param) throws PKIException {
		return this.decryptEnveloped(keyPairs, true, param);
	}

	/**
	 * Signs the data itself and includes certificates and CRLs.
	 */
	public Asn1Object buildSignedData(byte[] data, PkiBundle[] bundles, boolean attachData) throws PKIException {
		return this.buildSignedData(data, bundles, attachData, false, true, true);
	}

	/**
	 * Decrypts the parsed enveloped content with each key pair in turn and returns the last
	 * plaintext; every key pair must match a recipient by issuer and hex serial or 8216 is thrown.
	 */
	public byte[] decryptEnveloped(KeyCertPair[] keyPairs, boolean pad, Object param) throws PKIException {
		PkiBundle bundle = this.getEnvelope();
		if(bundle == null) {
			throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
		}
		if(bundle.getEncryptedData() == null) {
			throw new PKIException("8216", "The parameter is incomplete,get encedData error");
		}
		Mechanism mech = bundle.getEncryptMechanism();
		// The pad flag and any IV supplied in param are written into the bundle's content
		// mechanism before the session key is unwrapped.
		mech.setPad(pad);
		if(mech.getParam() == null && param != null) {
			mech.setParam(param);
		}
		DataWithKey[] recipients = bundle.getRecipients();
		byte[] result = null;
		// Each key pair unwraps its own copy of the session key through decryptSessionKey, which
		// also receives the content mechanism.
		for(int i = 0; i < keyPairs.length; i++) {
			DataWithKey recipient = this.findRecipient(keyPairs[i], recipients);
			if(recipient == null) {
				throw new PKIException("8216", "The parameter is incomplete,no recipients mached");
			}
			Mechanism keyMech = recipient.getKeyMechanism();
			byte[] encryptedKey = recipient.getEncryptedKey();
			byte[] symmetricKey = this.card.decryptSessionKey(keyMech, keyPairs[i].getPrivateKey(), encryptedKey, mech);
			if(symmetricKey == null) {
				throw new PKIException("8216", "The parameter is incomplete,dec sys key error.");
			}
			CryptoKey key = new CryptoKey("CKC_KEYTYPE_SYMMETRYID", symmetricKey);
			result = this.card.decrypt(mech, key, bundle.getEncryptedData());
			// A null decryption result ends the loop at once and is returned without updating the
			// recipient.
			if(result == null) {
				return result;
			}
			recipient.setSymmetricKey(key);
			recipient.setDecryptedData(result);
		}
		return result;
	}

	/**
	 * Builds a detached SignedData whose signatures the card computes by reading the stream; the
	 * content itself is never embedded.
	 */
	public Asn1Object buildSignedData(InputStream stream, PkiBundle[] bundles) throws PKIException {
		if(this.card == null) {
			throw new PKIException("8216", "The parameter is incomplete");
		}
		ContentInfo info;
		try {
			ContentInfo dataInfo = this.buildContentInfo(this.getContentOid(1), null);
			Asn1Vector digestAlgs = new Asn1VectorImpl();
			Asn1Vector certs = new Asn1VectorImpl();
			Asn1Vector crls = new Asn1VectorImpl();
			Asn1Vector signerInfos = new Asn1VectorImpl();
			for(int i = 0; i < bundles.length; i++) {
				if(bundles[i].getPrivateKey() == null || bundles[i].getSignMechanism() == null) {
					throw new PKIException("8216", "The parameter is incomplete");
				}
				this.checkGmMech(bundles[i].getSignMechanism());
				ObjectIdentifier hashOid = this.getHashOidForSig(bundles[i].getSignMechanism());
				digestAlgs.add(new AlgorithmIdentifier(hashOid));
				byte[] signature = this.card.signStream(bundles[i].getSignMechanism(), bundles[i].getPrivateKey(), stream);
				if(signature == null) {
					throw new PKIException("8213", "Generated P7 structure failed");
				}
				signerInfos.add(this.buildSignerInfo(bundles[i], signature));
				CertificateParser2[] signerCerts = bundles[i].getSignCerts();
				for(int j = 0; signerCerts != null && j < signerCerts.length; j++) {
					certs.add(signerCerts[j].getCertStructure());
				}
				X509Crl[] signerCrls = bundles[i].getCrls();
				for(int j = 0; signerCrls != null && j < signerCrls.length; j++) {
					crls.add(signerCrls[j].getCertificateList());
				}
			}
			Asn1Sequence2 digestSet = new Asn1Sequence2(digestAlgs);
			Asn1Sequence2 signerInfoSet = new Asn1Sequence2(signerInfos);
			Asn1Sequence2 certSet = certs.size() != 0 ? new Asn1Sequence2(certs) : null;
			Asn1Sequence2 crlSet = crls.size() != 0 ? new Asn1Sequence2(crls) : null;
			Asn1Integer version = new Asn1Integer(1);
			SignedData signedData = new SignedData(version, digestSet, dataInfo, certSet, crlSet, signerInfoSet);
			info = this.wrapContentInfo(this.getContentOid(2), signedData);
			this.contentInfo = info;
		} catch (Exception buildError) {
			throw new PKIException("8213", "Generated P7 structure failed", buildError);
		}
		if(info == null) {
			return null;
		}
		return info.toAsn1Object();
	}

	/**
	 * Ends a streamed decryption: it parses the header now if it is still pending, then finishes
	 * the cipher on every buffered ciphertext byte.
	 */
	public byte[] decryptStreamFinal(byte[] data) throws PKIException {
		this.streamContext.buffer.append2(data);
		// A still-pending header means the whole input stayed under the 1024 bytes
		// decryptStreamUpdate waits for.
		if(!this.streamContext.headerParsed) {
			ByteArrayInputStream stream = this.streamContext.buffer.toInputStream();
			// clear only drops the buffer's array reference; the input stream keeps the old array,
			// and readSignedDataStream then fills the empty buffer with the ciphertext.
			this.streamContext.buffer.clear();
			this.readSignedDataStream(stream);
			this.streamContext.headerParsed = true;
			PkiBundle bundle = this.getEnvelope();
			if(bundle == null) {
				throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
			}
			this.initSessionKey(bundle.getRecipients(), this.streamContext.keyPairs, this.streamContext.param);
		}
		// takeAll returns an empty array rather than null when nothing is buffered.
		byte[] remaining = this.streamContext.buffer.takeAll();
		PkiBundle bundle = this.getEnvelope();
		if(bundle == null) {
			throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
		}
		return this.card.finishDecrypt(this.streamContext.cipherContext, bundle.getEncryptMechanism(), remaining);
	}

	/**
	 * Decrypts a streamed EnvelopedData to out and returns the plaintext byte count. Full 1 MiB
	 * reads go to decryptStreamUpdate; the first shorter read goes to decryptStreamFinal.
	 */
	public long decryptStream(KeyCertPair[] keyPairs, Object param, InputStream in, OutputStream out) throws PKIException {
		this.decryptStreamInit(keyPairs, param);
		try {
			byte[] buf = new byte[1048576];
			byte[] chunk = null;
			long total = 0L;
			while(true) {
				// A read of 0 or less ends the loop, leaving chunk as the empty array from the
				// last update, or null when nothing was read at all.
				int read = in.read(buf);
				if(read <= 0) {
					break;
				}
				chunk = new byte[read];
				System.arraycopy(buf, 0, chunk, 0, read);
				if(1048576 != read) {
					break;
				}
				byte[] plain = this.decryptStreamUpdate(chunk);
				if(plain == null) {
					throw new PKIException("8191", "decryption operation failed");
				}
				total += (long)plain.length;
				out.write(plain);
				chunk = new byte[0];
			}
			byte[] last = this.decryptStreamFinal(chunk);
			if(last == null) {
				throw new PKIException("8191", "decryption operation failed");
			}
			long written = total + last.length;
			out.write(last);
			return written;
		} catch (Exception decryptError) {
			MctkLog.debug("verifyP7Env_flow", "Exception", decryptError);
			throw new PKIException("8191", "decryption operation failed", decryptError);
		}
	}

	public byte[] encodeTimestampSignedData(PkiBundle[] bundles, TstInfo tstInfo) throws PKIException {
		return PkiUtil.writeDerObject(this.buildTimestampSignedData(bundles, tstInfo));
	}

	/**
	 * Stores the one key pair and param for later; the cipher context is created only once the
	 * header has been parsed and initSessionKey runs.
	 */
	public void decryptStreamInit(KeyCertPair keyPair, Object param) throws PKIException {
		this.streamContext = new StreamContext();
		this.streamContext.buffer = new DataBuffer();
		this.streamContext.keyPairs = new KeyCertPair[1];
		this.streamContext.keyPairs[0] = keyPair;
		this.streamContext.param = param;
	}

	/**
	 * Builds a SignedData whose encapsulated content is the encoded TstInfo under the TST_INFO
	 * OID. Every bundle must carry authenticated attributes, and their DER is what gets signed.
	 */
	public Asn1Object buildTimestampSignedData(PkiBundle[] bundles, TstInfo tstInfo) throws PKIException {
		if(this.card == null) {
			throw new PKIException("8216", "The parameter is incomplete");
		}
		try {
			// getContentOid(7) gives the TST_INFO OID whatever gmMode is set to.
			ContentInfo tstContent = this.buildContentInfo(this.getContentOid(7), tstInfo.getEncoded());
			Asn1Vector digestAlgs = new Asn1VectorImpl();
			Asn1Vector certs = new Asn1VectorImpl();
			Asn1Vector crls = new Asn1VectorImpl();
			Asn1Vector signerInfos = new Asn1VectorImpl();
			Asn1Vector authAttrs = new Asn1VectorImpl();
			for(int i = 0; i < bundles.length; i++) {
				if(bundles[i].getPrivateKey() == null || bundles[i].getSignMechanism() == null) {
					throw new PKIException("8216", "The parameter is incomplete");
				}
				this.checkGmMech(bundles[i].getSignMechanism());
				ObjectIdentifier hashOid = this.getHashOidForSig(bundles[i].getSignMechanism());
				AlgorithmIdentifier digestAlg = new AlgorithmIdentifier(hashOid);
				Asn1Object[] attrs = bundles[i].getAuthAttributes();
				// An empty attribute array throws 8213.
				if(attrs.length == 0) {
					throw new PKIException("8213", "Generated P7 structure failedneed authAttr");
				}
				for(int j = 0; j < attrs.length; j++) {
					authAttrs.add(attrs[j]);
				}
				digestAlgs.add(digestAlg);
				byte[] attrBytes = PkiUtil.writeDerObject(new Asn1Sequence2(authAttrs));
				byte[] signature;
				if(attrBytes != null) {
					signature = this.card.sign(bundles[i].getSignMechanism(), bundles[i].getPrivateKey(), attrBytes);
				} else {
					signature = this.card.sign(bundles[i].getSignMechanism(), bundles[i].getPrivateKey(), PkiUtil.writeDerObject(tstInfo));
				}
				if(signature == null) {
					throw new PKIException("8213", "Generated P7 structure failed");
				}
				signerInfos.add(this.buildSignerInfo(bundles[i], signature));
				CertificateParser2[] signerCerts = bundles[i].getSignCerts();
				for(int j = 0; signerCerts != null && j < signerCerts.length; j++) {
					certs.add(signerCerts[j].getCertStructure());
				}
				X509Crl[] signerCrls = bundles[i].getCrls();
				for(int j = 0; signerCrls != null && j < signerCrls.length; j++) {
					crls.add(signerCrls[j].getCertificateList());
				}
			}
			Asn1Sequence2 digestSet = new Asn1Sequence2(digestAlgs);
			Asn1Sequence2 signerInfoSet = new Asn1Sequence2(signerInfos);
			Asn1Sequence2 certSet = certs.size() != 0 ? new Asn1Sequence2(certs) : null;
			Asn1Sequence2 crlSet = crls.size() != 0 ? new Asn1Sequence2(crls) : null;
			Asn1Integer version = new Asn1Integer(1);
			SignedData signedData = new SignedData(version, digestSet, tstContent, certSet, crlSet, signerInfoSet);
			this.contentInfo = this.wrapContentInfo(this.getContentOid(2), signedData);
		} catch (Exception buildError) {
			throw new PKIException("8213", "Generated P7 structure failed", buildError);
		}
		ContentInfo info = this.contentInfo;
		if(info == null) {
			return null;
		}
		return info.toAsn1Object();
	}

	/**
	 * Stores the key pairs and param; the first update or final call parses the header and unwraps
	 * the session key from them.
	 */
	public void decryptStreamInit(KeyCertPair[] keyPairs, Object param) throws PKIException {
		this.streamContext = new StreamContext();
		this.streamContext.buffer = new DataBuffer();
		this.streamContext.keyPairs = keyPairs;
		this.streamContext.param = param;
	}

	public long signStream(InputStream stream, long length, PkiBundle[] bundles, boolean attachData, OutputStream out) throws PKIException {
		if(this.card == null) {
			throw new PKIException("8216", "The parameter is incomplete");
		}
		ContentInfo info;
		try {
			byte[] head = new byte[1024];
			stream.read(head);
			byte[] content = !attachData ? null : head;
			ContentInfo dataInfo = this.buildContentInfo(this.getContentOid(1), content);
			Asn1Vector digestAlgs = new Asn1VectorImpl();
			Asn1Vector certs = new Asn1VectorImpl();
			Asn1Vector crls = new Asn1VectorImpl();
			Asn1Vector signerInfos = new Asn1VectorImpl();
			for(int i = 0; i < bundles.length; i++) {
				if(bundles[i].getPrivateKey() == null || bundles[i].getSignMechanism() == null) {
					throw new PKIException("8216", "The parameter is incomplete");
				}
				this.checkGmMech(bundles[i].getSignMechanism());
				ObjectIdentifier hashOid = this.getHashOidForSig(bundles[i].getSignMechanism());
				digestAlgs.add(new AlgorithmIdentifier(hashOid));
				byte[] signature = this.card.signStream(bundles[i].getSignMechanism(), bundles[i].getPrivateKey(), stream);
				if(signature == null) {
					throw new PKIException("8213", "Generated P7 structure failed");
				}
				signerInfos.add(this.buildSignerInfo(bundles[i], signature));
				CertificateParser2[] signerCerts = bundles[i].getSignCerts();
				for(int j = 0; signerCerts != null && j < signerCerts.length; j++) {
					certs.add(signerCerts[j].getCertStructure());
				}
				X509Crl[] signerCrls = bundles[i].getCrls();
				for(int j = 0; signerCrls != null && j < signerCrls.length; j++) {
					crls.add(signerCrls[j].getCertificateList());
				}
			}
			Asn1Sequence2 digestSet = new Asn1Sequence2(digestAlgs);
			Asn1Sequence2 signerInfoSet = new Asn1Sequence2(signerInfos);
			Asn1Sequence2 certSet = certs.size() != 0 ? new Asn1Sequence2(certs) : null;
			Asn1Sequence2 crlSet = crls.size() != 0 ? new Asn1Sequence2(crls) : null;
			Asn1Integer version = new Asn1Integer(1);
			SignedData signedData = new SignedData(version, digestSet, dataInfo, certSet, crlSet, signerInfoSet);
			info = this.wrapContentInfo(this.getContentOid(2), signedData);
			this.contentInfo = info;
			if(info == null) {
				throw new PKIException("8213", "Generated P7 structure failed");
			}
		} catch (Exception buildError) {
			throw new PKIException("8213", "Generated P7 structure failed", buildError);
		}
		info.toAsn1Object();
		return 0L;
	}

	/**
	 * Unwraps the session key through every key pair; each must match a recipient by issuer and
	 * hex serial. The last key recovered opens the decrypt context in streamContext, so
	 * streamContext must already exist.
	 */
	public void initSessionKey(DataWithKey[] recipients, KeyCertPair[] keyPairs, Object param) throws PKIException {
		PkiBundle bundle = this.getEnvelope();
		if(bundle == null) {
			throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
		}
		Mechanism mech = bundle.getEncryptMechanism();
		if(mech.getParam() == null && param != null) {
			mech.setParam(param);
		}
		CryptoKey key = null;
		// Every key pair's recipient entry records its own unwrapped key.
		for(int i = 0; i < keyPairs.length; i++) {
			KeyCertPair keyPair = keyPairs[i];
			DataWithKey recipient = this.findRecipient(keyPair, bundle.getRecipients());
			if(recipient == null) {
				throw new PKIException("8216", "The parameter is incomplete,no recipients.");
			}
			Mechanism keyMech = recipient.getKeyMechanism();
			byte[] encryptedKey = recipient.getEncryptedKey();
			byte[] symmetricKey = this.card.unwrapSessionKey(keyMech, keyPair.getPrivateKey(), encryptedKey, mech);
			if(symmetricKey == null) {
				throw new PKIException("8216", "The parameter is incompletedec sys key error");
			}
			key = new CryptoKey("SYMMETRY", symmetricKey);
			recipient.setSymmetricKey(key);
		}
		// key is still null when keyPairs is empty.
		this.streamContext.cipherContext = this.card.createDecryptContext(mech, key);
	}

	/**
	 * Maps a bare digest name to its OID for buildDigestedData; null gives null, and other names,
	 * SHA512 included, throw code 2.
	 */
	public ObjectIdentifier getDigestOid(Mechanism mech) throws PKIException {
		if(mech == null) {
			return null;
		}
		if(mech.getMechanismType().equals("MD2")) {
			return PkcsObjectIds.MD2;
		}
		if(mech.getMechanismType().equals("MD5")) {
			return PkcsObjectIds.MD5;
		}
		if(mech.getMechanismType().equals("SM3")) {
			return PkcsObjectIds.SM3;
		}
		if(mech.getMechanismType().equals("SHA1")) {
			return PkcsObjectIds.SHA1;
		}
		if(mech.getMechanismType().equals("SHA224")) {
			return PkcsObjectIds.SHA224;
		}
		if(mech.getMechanismType().equals("SHA256")) {
			return PkcsObjectIds.SHA256;
		}
		if(!mech.getMechanismType().equals("SHA384")) {
			throw new PKIException("2", "This operation does not support this type of mechanism " + mech);
		}
		return PkcsObjectIds.SHA384;
	}

	/**
	 * Decrypts the wrapped key with the key pair's private key, streams the content through
	 * card.decryptStream, stores the key on the recipient and returns the card's byte count.
	 */
	public long decryptStreamForRecipient(DataWithKey recipient, KeyCertPair keyPair, Object param, InputStream in, OutputStream out) throws PKIException {
		PkiBundle bundle = this.getEnvelope();
		if(bundle == null) {
			throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
		}
		Mechanism mech = bundle.getEncryptMechanism();
		if(mech.getParam() == null && param != null) {
			mech.setParam(param);
		}
		String issuer = keyPair.getCert().getIssuer();
		String serial = keyPair.getCert().getSerialNumber().toString(16);
		if(!issuer.equals(recipient.getIssuer()) && !serial.equals(recipient.getSerialNumber())) {
			throw new PKIException("8216", "The parameter is incomplete,no recipients mached");
		}
		Mechanism keyMech = recipient.getKeyMechanism();
		byte[] encryptedKey = recipient.getEncryptedKey();
		byte[] symmetricKey = this.card.decrypt(keyMech, keyPair.getPrivateKey(), encryptedKey);
		if(symmetricKey == null) {
			throw new PKIException("8216", "The parameter is incomplete");
		}
		CryptoKey key = new CryptoKey("SYMMETRY", symmetricKey);
		long written = this.card.decryptStream(mech, key, in, out);
		recipient.setSymmetricKey(key);
		return written;
	}

	/**
	 * Decrypts what it can of the next ciphertext chunk; it returns null while the header is still
	 * being collected or when fewer than 16 bytes are buffered.
	 */
	public byte[] decryptStreamUpdate(byte[] data) throws PKIException, IOException {
		if(!this.streamContext.headerParsed) {
			this.streamContext.buffer.append2(data);
			// The header is parsed only once at least 1024 bytes are buffered, on the rule that it
			// fits in them.
			if(this.streamContext.buffer.size() >= 1024) {
				ByteArrayInputStream stream = this.streamContext.buffer.toInputStream();
				this.streamContext.buffer.clear();
				this.readSignedDataStream(stream);
				this.streamContext.headerParsed = true;
				PkiBundle bundle = this.getEnvelope();
				if(bundle == null) {
					throw new PKIException("8216", "The parameter is incomplete");
				}
				this.initSessionKey(bundle.getRecipients(), this.streamContext.keyPairs, this.streamContext.param);
				// Once the header has been parsed, any ciphertext already buffered is decrypted
				// right away.
				byte[] aligned = this.streamContext.buffer.takeAligned();
				if(aligned != null) {
					return this.card.updateDecrypt(this.streamContext.cipherContext, bundle.getEncryptMechanism(), aligned);
				}
				return null;
			}
			return null;
		}
		// After the header, whole 16-byte blocks are decrypted, keeping the last block back when
		// more than one is buffered; for example, 50 bytes decrypt 32 and keep 18.
		this.streamContext.buffer.append2(data);
		byte[] aligned = this.streamContext.buffer.takeAligned();
		if(aligned != null) {
			PkiBundle bundle = this.getEnvelope();
			if(bundle == null) {
				throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
			}
			return this.card.updateDecrypt(this.streamContext.cipherContext, bundle.getEncryptMechanism(), aligned);
		}
		return null;
	}

	public ContentInfo getContentInfo() {
		return this.contentInfo;
	}

	/**
	 * Verifies one signer over data, or over the parsed content when data is null. The certificate
	 * is found by hex serial, embedded certificates taking precedence over the certs argument.
	 */
	public boolean verifySigner(SignatureData signer, byte[] data, CertificateParser2[] certs) throws PKIException {
		if(this.card == null) {
			throw new PKIException("8216", "The parameter is incomplete,session is null");
		}
		PkiBundle bundle = this.getEnvelope();
		if(bundle == null) {
			throw new PKIException("8216", "The parameter is incomplete, p7 parse error.");
		}
		// A detached message needs data from the caller; with neither caller data nor parsed
		// content this throws 8216.
		if(data == null) {
			data = bundle.getData();
		}
		if(data == null) {
			throw new PKIException("8216", "The parameter is incomplete");
		}
		if(bundle.getSignCerts() == null && certs == null) {
			throw new PKIException("8216", "The parameter is incomplete, no certs to verify");
		}
		if(bundle.getSignCerts() != null) {
			certs = bundle.getSignCerts();
		}
		Mechanism mech = new Mechanism(signer.getSignMechanism());
		String serial = signer.getSerialNumber();
		int index;
		for(index = 0; index < certs.length && !serial.equals(certs[index].getSerialNumber().toString(16)); index++) {}
		if(index >= certs.length) {
			throw new PKIException("8216", "The parameter is incomplete,no cert to verify.");
		}
		// The digest check runs only when checkAuth is on, the signer has authenticated
		// attributes, and hasContentTypeAttr finds no content-type attribute. Then the data digest
		// must equal the message-digest attribute, or false is returned.
		if(this.checkAuth && signer.getAuthAttributes() != null && !this.hasContentTypeAttr(signer.getAuthAttributes())) {
			Mechanism digestMech = Mechanism.getDigestMechanism(mech);
			if(digestMech == null) {
				throw new PKIException("8216", "The parameter is incomplete,get digest mech error.");
			}
			byte[] digest = this.card.digest(digestMech, data);
			byte[] expected = this.getAuthAttrContent(signer.getAuthAttributes());
			if(expected == null) {
				throw new PKIException("8216", "The parameter is incomplete,get digest in auth data error.");
			}
			if(!this.bytesEqual(expected, digest)) {
				return false;
			}
			// After a matching digest, the signature is checked over the DER of the attributes
			// rather than over the data.
			data = this.encodeAttrs(signer.getAuthAttributes());
		}
		byte[] signature = signer.getSignature();
		return this.card.verify(mech, certs[index].getPublicKey(), data, signature);
	}

	/**
	 * Every signer must pass verifySigner with the same data and certs; a bundle with no signers
	 * returns true.
	 */
	public boolean verify(byte[] data, CertificateParser2[] certs) throws PKIException {
		PkiBundle bundle = this.getEnvelope();
		if(bundle == null) {
			throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
		}
		SignatureData[] signers = bundle.getSigners();
		for(int i = 0; i < signers.length; i++) {
			if(!this.verifySigner(signers[i], data, certs)) {
				return false;
			}
		}
		return true;
	}

	public byte[] getSessionKey() {
		return this.sessionKey;
	}

	/**
	 * Null until load, parseContentInfo, a streaming parse or envelopeStreamInit has run.
	 */
	public PkiBundle getEnvelope() throws PKIException {
		return this.envelope;
	}

	public boolean isGmMode() {
		return this.gmMode;
	}

	/**
	 * Starts a streamed verification in digest-only mode, which checks RSA signatures only.
	 */
	public void verifyStreamInit() throws PKIException {
		this.verifyStreamInit(null);
	}

	public boolean isUseAuth() {
		return this.useAuth;
	}

	/**
	 * With a certificate, the content is verified against its public key; without one, digestOnly
	 * is set and finishStreamVerify checks an RSA digest instead. The buffer collects the first
	 * bytes until the header can be parsed.
	 */
	public void verifyStreamInit(CertificateParser2 cert) throws PKIException {
		VerifyContext context = new VerifyContext();
		this.verifyContext = context;
		if(cert != null) {
			context.certs = new CertificateParser2[1];
			this.verifyContext.certs[0] = cert;
		} else {
			context.digestOnly = true;
		}
		this.verifyContext.buffer = new ByteArrayOutputStream();
		this.verifyContext.streamMode = true;
	}

	/**
	 * Matches a key pair to a recipient by exact issuer string and lowercase hex serial (4096
	 * becomes "1000"), returning the first match or null.
	 */
	public DataWithKey findRecipient(KeyCertPair keyPair, DataWithKey[] recipients) throws PKIException {
		String issuer = keyPair.getCert().getIssuer();
		String serial = keyPair.getCert().getSerialNumber().toString(16);
		for(int i = 0; i < recipients.length; i++) {
			String recipientIssuer = recipients[i].getIssuer();
			String recipientSerial = recipients[i].getSerialNumber();
			if(issuer.equals(recipientIssuer) && serial.equals(recipientSerial)) {
				return recipients[i];
			}
		}
		return null;
	}

	/**
	 * Verifies against the certificates embedded in the message.
	 */
	public void verifyInit(byte[] data) throws PKIException {
		this.verifyInitWithCerts(data, null);
	}

	/**
	 * Builds a version 1 SignerInfo: the digest and signature algorithms come from the sign
	 * mechanism and the signer identity from getSignerIds()[0], so that array needs at least one
	 * entry.
	 */
	public SignerInfo buildSignerInfo(PkiBundle bundle, byte[] signature) throws PKIException {
		Asn1Integer version = new Asn1Integer(1);
		ObjectIdentifier hashOid = this.getHashOidForSig(bundle.getSignMechanism());
		AlgorithmIdentifier digestAlg = new AlgorithmIdentifier(hashOid);
		ObjectIdentifier signatureOid = this.getSignatureOid(bundle.getSignMechanism());
		AlgorithmIdentifier signatureAlg = new AlgorithmIdentifier(signatureOid);
		Asn1Object[] authAttrs = bundle.getAuthAttributes();
		Asn1Object[] unauthAttrs = bundle.getUnauthAttributes();
		CertIdentifier[] signerIds = bundle.getSignerIds();
		int index = 0;
		// A null first identifier gives a null issuer-and-serial.
		IssuerAndSerial ias = this.buildIssuerAndSerialFromId(signerIds[0]);
		Asn1Vector authVector = new Asn1VectorImpl();
		Asn1Vector unauthVector = new Asn1VectorImpl();
		for(int i = 0; authAttrs != null && i < authAttrs.length; i++) {
			authVector.add(authAttrs[i]);
		}
		for(; unauthAttrs != null && index < unauthAttrs.length; index++) {
			unauthVector.add(unauthAttrs[index]);
		}
		// An attribute set is written only when the bundle's array is non-null, so an empty array
		// still writes an empty set.
		Asn1Sequence2 authSet = authAttrs != null ? new Asn1Sequence2(authVector, true) : null;
		Asn1Sequence2 unauthSet = unauthAttrs != null ? new Asn1Sequence2(unauthVector, true) : null;
		Asn1OctetString signatureOctets = new Asn1OctetString(signature);
		return new SignerInfo(version, ias, digestAlg, authSet, signatureAlg, signatureOctets, unauthSet);
	}

	/**
	 * Loads the message and opens one verify context for the first signer whose serial matches
	 * certs[0], which is the given certificate or else the first embedded one; no match throws
	 * 8216.
	 */
	public void verifyInitWithCert(byte[] data, CertificateParser2 cert) throws PKIException {
		VerifyContext context = this.verifyContext = new VerifyContext();
		boolean found = false;
		context.streamMode = false;
		this.load(data);
		if(cert != null) {
			this.verifyContext.certs = new CertificateParser2[1];
			this.verifyContext.certs[0] = cert;
		} else {
			this.verifyContext.certs = this.envelope.getSignCerts();
		}
		SignatureData[] signers = this.envelope.getSigners();
		this.verifyContext.contexts = new CryptoContext[1];
		for(int i = 0; i < signers.length; i++) {
			// The signer is matched by hex serial only.
			if(signers[i].getSerialNumber().equals(this.verifyContext.certs[0].getSerialNumber().toString(16))) {
				Mechanism mech = new Mechanism(signers[i].getSignMechanism());
				this.verifyContext.contexts[0] = this.card.createVerifyContext(mech, this.verifyContext.certs[0].getPublicKey());
				found = true;
				break;
			}
		}
		if(!found) {
			throw new PKIException("8216", "The parameter is incomplete");
		}
	}

	public byte[] getPendingBytes() {
		return this.pendingBytes;
	}

	/**
	 * Loads the message and opens one verify context per signer, in signer order, from the first
	 * certificate whose hex serial matches. The given certs are used when non-empty, otherwise the
	 * embedded ones; a signer without a certificate throws 8216.
	 */
	public void verifyInitWithCerts(byte[] data, CertificateParser2[] certs) throws PKIException {
		this.verifyContext = new VerifyContext();
		this.verifyContext.streamMode = false;
		this.load(data);
		if(certs != null && certs.length > 0) {
			this.verifyContext.certs = certs;
		} else {
			this.verifyContext.certs = this.envelope.getSignCerts();
		}
		SignatureData[] signers = this.envelope.getSigners();
		// Indexes match the bundle's signer order, which finishContextVerify relies on.
		this.verifyContext.contexts = new CryptoContext[signers.length];
		for(int i = 0; i < signers.length; i++) {
			String serial = signers[i].getSerialNumber();
			boolean found = false;
			for(int j = 0; j < this.verifyContext.certs.length; j++) {
				if(!serial.equals(this.verifyContext.certs[j].getSerialNumber().toString(16))) {
					continue;
				}
				Mechanism mech = new Mechanism(signers[i].getSignMechanism());
				CryptoContext context = this.card.createVerifyContext(mech, this.verifyContext.certs[j].getPublicKey());
				this.verifyContext.contexts[i] = context;
				found = true;
				break;
			}
			if(!found) {
				throw new PKIException("8216", "The parameter is incomplete");
			}
		}
	}

	/**
	 * Maps the recorded OID to a type code like getContentTypeFromOid, but leaves gmMode
	 * unchanged; an unknown OID returns 0 and a missing ContentInfo throws 8212.
	 */
	public int getType() throws PKIException {
		ContentInfo info = this.contentInfo;
		if(info == null) {
			throw new PKIException("8212", "parsing P7 failed");
		}
		ObjectIdentifier oid = info.getContentType();
		if(oid == null) {
			throw new PKIException("8212", "parsing P7 failed");
		}
		if(!oid.equals(PkcsObjectIds.DATA)
				&& !oid.equals(PkcsObjectIds.GM_DATA)) {
			if(!oid.equals(PkcsObjectIds.SIGNED_DATA)
					&& !oid.equals(PkcsObjectIds.GM_SIGNED_DATA)) {
				if(!oid.equals(PkcsObjectIds.ENVELOPED_DATA)
						&& !oid.equals(PkcsObjectIds.GM_ENVELOPED_DATA)) {
					if(!oid.equals(PkcsObjectIds.SIGNED_AND_ENVELOPED_DATA)
							&& !oid.equals(PkcsObjectIds.GM_SIGNED_AND_ENVELOPED_DATA)) {
						if(oid.equals(PkcsObjectIds.DIGESTED_DATA)) {
							return 5;
						}
						if(!oid.equals(PkcsObjectIds.ENCRYPTED_DATA)
								&& !oid.equals(PkcsObjectIds.GM_ENCRYPTED_DATA)) {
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
	 * Decrypts with decryptEnveloped, then verifies the plaintext with every signer; null means
	 * decryption gave nothing or a signature failed. The key pairs' certificates are passed to
	 * verify, which uses them only when the message embeds none.
	 */
	public byte[] decryptAndVerify(KeyCertPair[] keyPairs, boolean pad, Object param) throws PKIException {
		CertificateParser2[] certs = new CertificateParser2[keyPairs.length];
		for(int i = 0; i < keyPairs.length; i++) {
			certs[i] = keyPairs[i].getCert();
		}
		byte[] data = this.decryptEnveloped(keyPairs, pad, param);
		if(data == null) {
			return null;
		}
		if(!this.verify(data, certs)) {
			return null;
		}
		return data;
	}

	/**
	 * Signs the data for each bundle and wraps the first recipient key of each bundle. The content
	 * is encrypted once with the first bundle's mechanism and symmetric key.
	 */
	public SignedAndEnvelopedData buildSignedAndEnvelopedContent(byte[] data, PkiBundle[] bundles) throws PKIException {
		if(this.card == null) {
			throw new PKIException("8216", "The parameter is incomplete");
		}
		Asn1Vector digestAlgs = new Asn1VectorImpl();
		Asn1Vector certs = new Asn1VectorImpl();
		Asn1Vector crls = new Asn1VectorImpl();
		Asn1Vector signerInfos = new Asn1VectorImpl();
		Asn1Vector recipientInfos = new Asn1VectorImpl();
		byte[] signData = data;
		for(int i = 0; i < bundles.length; i++) {
			if(bundles[i].getPrivateKey() == null || bundles[i].getSignMechanism() == null) {
				throw new PKIException("8216", "The parameter is incomplete");
			}
			this.checkGmMech(bundles[i].getSignMechanism());
			ObjectIdentifier hashOid = this.getHashOidForSig(bundles[i].getSignMechanism());
			digestAlgs.add(new AlgorithmIdentifier(hashOid));
			// signData is kept outside the loop, as in buildSignedData, so attribute bytes chosen
			// for one bundle carry over to the bundles after it.
			if(this.useAuth && bundles[i].getAuthAttributes() != null) {
				signData = this.encodeAttrs(bundles[i].getAuthAttributes());
			}
			byte[] signature = this.card.sign(bundles[i].getSignMechanism(), bundles[i].getPrivateKey(), signData);
			if(signature == null) {
				throw new PKIException("8213", "Generated P7 structure failed");
			}
			signerInfos.add(this.buildSignerInfo(bundles[i], signature));
			CertificateParser2[] recipientCerts = bundles[i].getRecipientCerts();
			CertIdentifier[] recipientIds = bundles[i].getRecipientIds();
			if(recipientCerts == null && recipientIds == null) {
				throw new PKIException("8216", "The parameter is incomplete");
			}
			Mechanism[] mechs = bundles[i].getRecipientMechanisms();
			this.checkGmMech(mechs[0]);
			// Only the first recipient certificate or identifier of each bundle, with the first
			// key mechanism, gets a RecipientInfo.
			if(recipientCerts != null && recipientCerts.length > 0) {
				byte[] encryptedKey = this.card.encrypt(mechs[0], recipientCerts[0].getPublicKey(), bundles[i].getSymmetricKey().getKeyData());
				Mechanism[] keyMechs = bundles[i].getRecipientMechanisms();
				recipientInfos.add(this.buildRecipientInfo(recipientCerts[0], keyMechs[0], encryptedKey));
			} else {
				byte[] encryptedKey = this.card.encrypt(mechs[0], recipientIds[0].getPublicKey(), bundles[i].getSymmetricKey().getKeyData());
				Mechanism[] keyMechs = bundles[i].getRecipientMechanisms();
				recipientInfos.add(this.buildRecipientInfoFromId(recipientIds[0], keyMechs[0], encryptedKey));
			}
			CertificateParser2[] signerCerts = bundles[i].getSignCerts();
			for(int j = 0; signerCerts != null && j < signerCerts.length; j++) {
				certs.add(signerCerts[j].getCertStructure());
			}
			X509Crl[] signerCrls = bundles[i].getCrls();
			for(int j = 0; signerCrls != null && j < signerCrls.length; j++) {
				crls.add(signerCrls[j].getCertificateList());
			}
		}
		Asn1Sequence2 digestSet = new Asn1Sequence2(digestAlgs);
		Asn1Sequence2 signerInfoSet = new Asn1Sequence2(signerInfos);
		Asn1Sequence2 certSet = certs.size() != 0 ? new Asn1Sequence2(certs) : null;
		Asn1Sequence2 crlSet = crls.size() != 0 ? new Asn1Sequence2(crls) : null;
		Asn1Sequence2 recipientSet = new Asn1Sequence2(recipientInfos);
		// The content cipher and key come only from bundles[0], and the mechanism is checked
		// against gmMode first.
		this.checkGmMech(bundles[0].getEncryptMechanism());
		EncryptedContentInfo encryptedInfo = this.encryptWithKeyBytesInternal(this.card.encrypt(bundles[0].getEncryptMechanism(), bundles[0].getSymmetricKey(), signData), bundles[0].getEncryptMechanism());
		Asn1Integer version = new Asn1Integer(1);
		return new SignedAndEnvelopedData(version, recipientSet, digestSet, encryptedInfo, certSet, crlSet, signerInfoSet);
	}

	/**
	 * Streamed verification ends through finishStreamVerify; otherwise the per-signer contexts
	 * from verifyInitWithCerts are finished.
	 */
	public boolean verifyFinal() throws PKIException {
		if(this.verifyContext.streamMode) {
			return this.finishStreamVerify();
		}
		return this.finishContextVerify();
	}

	/**
	 * In stream mode this returns the content bytes gathered by this call (null when none),
	 * without the DER framing; otherwise the input is fed to every context and returned unchanged.
	 */
	public byte[] verifyUpdate(byte[] data) throws PKIException, IOException {
		if(this.verifyContext.streamMode) {
			this.updateStreamVerify(data);
			return this.verifyContext.takeChunks();
		}
		this.updateContextVerify(data);
		return data;
	}

	/**
	 * Maps type codes to content-type OIDs following gmMode. Digested data has the same OID in
	 * both modes; 7 gives TST_INFO; any other code gives null.
	 */
	public ObjectIdentifier getContentOid(int type) throws PKIException {
		if(this.gmMode) {
			if(1 == type) {
				return PkcsObjectIds.GM_DATA;
			}
			if(2 == type) {
				return PkcsObjectIds.GM_SIGNED_DATA;
			}
			if(3 == type) {
				return PkcsObjectIds.GM_ENVELOPED_DATA;
			}
			if(4 == type) {
				return PkcsObjectIds.GM_SIGNED_AND_ENVELOPED_DATA;
			}
			if(5 == type) {
				return PkcsObjectIds.DIGESTED_DATA;
			}
			if(6 == type) {
				return PkcsObjectIds.GM_ENCRYPTED_DATA;
			}
		} else {
			if(1 == type) {
				return PkcsObjectIds.DATA;
			}
			if(2 == type) {
				return PkcsObjectIds.SIGNED_DATA;
			}
			if(3 == type) {
				return PkcsObjectIds.ENVELOPED_DATA;
			}
			if(4 == type) {
				return PkcsObjectIds.SIGNED_AND_ENVELOPED_DATA;
			}
			if(5 == type) {
				return PkcsObjectIds.DIGESTED_DATA;
			}
			if(6 == type) {
				return PkcsObjectIds.ENCRYPTED_DATA;
			}
		}
		if(7 == type) {
			return PkcsObjectIds.TST_INFO;
		}
		return null;
	}

	public boolean isPreferLocal() {
		return this.preferLocal;
	}

	public boolean isCheckAuth() {
		return this.checkAuth;
	}

	/**
	 * The session must be a JExtCardLib, or this throws ClassCastException.
	 */
	public Pkcs7Processor(Session session) {
		this.card = (JExtCardLib)session;
	}

	/**
	 * Wraps an existing structure without parsing it, so getEnvelope stays null until load runs
	 * and card stays null until setSession.
	 */
	public Pkcs7Processor(Asn1Sequence sequence) {
		this.contentInfo = new ContentInfo(sequence);
	}

	/**
	 * Holds one element header read by readHeader: the raw tag byte, the decoded length and the
	 * minimal DER encoding of that length, without the tag.
	 */
	public class Pkcs7Header {
		private byte tag;
		private int length;
		private byte[] bytes;

		public int getLength() {
			return this.length;
		}

		public byte[] getBytes() {
			return this.bytes;
		}

		public byte getTag() {
			return this.tag;
		}

		public void setLength(int length) {
			this.length = length;
		}

		public void setBytes(byte[] bytes) {
			this.bytes = bytes;
		}

		public void setTag(byte tag) {
			this.tag = tag;
		}
	}

	/**
	 * Growable byte buffer for the envelope and decrypt streams; every append or take copies into
	 * a new array, and a null array means empty.
	 */
	public class DataBuffer {
		private byte[] data;

		private DataBuffer() {}

		public void clear() {
			this.data = null;
		}

		/**
		 * Returns null for an empty buffer or a zero count. A count at or above the size returns
		 * the whole array and empties the buffer. Otherwise it splits: 40 bytes with count 16
		 * return 16 and keep 24.
		 */
		public byte[] take(int count) {
			byte[] current = this.data;
			byte[] head = null;
			if(current != null && count != 0) {
				if(current.length <= count) {
					this.data = null;
					return current;
				}
				head = new byte[count];
				int restLength = current.length - count;
				byte[] rest = new byte[restLength];
				System.arraycopy(current, 0, head, 0, count);
				System.arraycopy(this.data, count, rest, 0, restLength);
				this.data = rest;
			}
			return head;
		}

		/**
		 * Never returns null: an empty buffer gives a new zero-length array.
		 */
		public byte[] takeAll() {
			byte[] current = this.data;
			if(current == null) {
				return new byte[0];
			}
			this.data = null;
			return current;
		}

		// Takes whole 16-byte blocks, keeping at least one block back when more than one is buffered.
		public byte[] takeAligned() {
			// Rounds the size down to whole 16-byte blocks and keeps one block back only when more
			// than one block is present: 40 gives 16, 20 gives 16, 10 gives null.
			int aligned = this.size() >> 4 << 4;
			return this.take(aligned > 16 ? aligned - 16 : aligned);
		}

		/**
		 * Wraps the current array without copying; it must only be called while data is buffered.
		 */
		public ByteArrayInputStream toInputStream() {
			return new ByteArrayInputStream(this.data);
		}

		/**
		 * Null or empty input is ignored; the return value is the new size.
		 */
		public int append2(byte[] bytes) {
			if(bytes != null && bytes.length != 0) {
				byte[] current = this.data;
				if(current == null) {
					System.arraycopy(bytes, 0, this.data = new byte[bytes.length], 0, bytes.length);
				} else {
					byte[] merged = new byte[current.length + bytes.length];
					System.arraycopy(current, 0, merged, 0, current.length);
					System.arraycopy(bytes, 0, merged, this.data.length, bytes.length);
					this.data = merged;
				}
			}
			return this.size();
		}

		/**
		 * Copies the given range first, so the caller can reuse its read buffer.
		 */
		public int appendRange(byte[] bytes, int offset, int length) {
			byte[] part = new byte[length];
			System.arraycopy(bytes, offset, part, 0, length);
			return this.append2(part);
		}

		public int size() {
			byte[] current = this.data;
			if(current == null) {
				return 0;
			}
			return current.length;
		}
	}

	/**
	 * cipherContext encrypts or decrypts depending on which init created it. keyPairs and param
	 * wait for the header, so initSessionKey can run once headerParsed is set.
	 */
	public class StreamContext {
		private CryptoContext cipherContext;
		private DataBuffer buffer;
		private KeyCertPair[] keyPairs;
		private Object param;
		private boolean headerParsed = false;

		private StreamContext() {}
	}

	// Appends a filler attribute to the unauthenticated attributes so SM2 signer infos keep a fixed encoded size.
	public static class PaddedBundle extends PkiBundle {
		/**
		 * Indexed by 72 minus the signature length: 72 picks the one-byte value, 71 the two-byte
		 * and 70 the three-byte; any other length is outside the array.
		 */
		private static Asn1Object[] paddingValues = {new Asn1OctetString(new byte[]{1}), new Asn1OctetString(new byte[]{2, 2}), new Asn1OctetString(new byte[]{3, 3, 3})};
		private PkiBundle bundle;
		private int signatureLength;

		/**
		 * Keeps the wrapped bundle and the length of the signature about to be written.
		 */
		public PaddedBundle(PkiBundle bundle, int signatureLength) {
			this.bundle = bundle;
			this.signatureLength = signatureLength;
		}

		/**
		 * Each override forwards to the wrapped bundle, so buildSignerInfo sees the same values
		 * except for the unauthenticated attributes.
		 */
		@Override
		public CertIdentifier[] getRecipientIds() {
			return this.bundle.getRecipientIds();
		}

		@Override
		public CertIdentifier[] getSignerIds() {
			return this.bundle.getSignerIds();
		}

		@Override
		public TstInfo getTstInfo() {
			return this.bundle.getTstInfo();
		}

		@Override
		public Asn1Object[] getAuthAttributes() {
			return this.bundle.getAuthAttributes();
		}

		@Override
		public CertificateParser2[] getUserCerts() {
			return this.bundle.getUserCerts();
		}

		@Override
		public X509Crl[] getCrls() {
			return this.bundle.getCrls();
		}

		@Override
		public CertificateParser2[] getRecipientCerts() {
			return this.bundle.getRecipientCerts();
		}

		@Override
		public CryptoKey getSymmetricKey() {
			return this.bundle.getSymmetricKey();
		}

		@Override
		public Mechanism getEncryptMechanism() {
			return this.bundle.getEncryptMechanism();
		}

		@Override
		public byte[] getEncryptedData() {
			return this.bundle.getEncryptedData();
		}

		@Override
		public Mechanism[] getRecipientMechanisms() {
			return this.bundle.getRecipientMechanisms();
		}

		@Override
		public CryptoKey getPrivateKey() {
			return this.bundle.getPrivateKey();
		}

		@Override
		public DataWithKey[] getRecipients() {
			return this.bundle.getRecipients();
		}

		@Override
		public CertificateParser2[] getSignCerts() {
			return this.bundle.getSignCerts();
		}

		@Override
		public SignatureData[] getSigners() {
			return this.bundle.getSigners();
		}

		@Override
		public Mechanism getSignMechanism() {
			return this.bundle.getSignMechanism();
		}

		@Override
		public byte[] getData() {
			return this.bundle.getData();
		}

		@Override
		public DigestInfo getDigestInfo() {
			return this.bundle.getDigestInfo();
		}

		/**
		 * For example, a 71-byte signature with two existing attributes returns those two plus the
		 * two-byte filler; with none it returns the filler alone.
		 */
		@Override
		public Asn1Object[] getUnauthAttributes() {
			Asn1Object[] attrs = this.bundle.getUnauthAttributes();
			// A signature length outside 70 to 72 throws ArrayIndexOutOfBoundsException here.
			Asn1Object padding = paddingValues[72 - this.signatureLength];
			if(attrs != null && attrs.length != 0) {
				Asn1Object[] extended = new Asn1Object[attrs.length + 1];
				System.arraycopy(attrs, 0, extended, 0, attrs.length);
				extended[attrs.length] = padding;
				return extended;
			}
			return new Asn1Object[]{padding};
		}
	}

	/**
	 * contexts[i] holds the sign context opened for bundles[i].
	 */
	public class SignerHolder {
		private CryptoContext[] contexts;
		private PkiBundle[] bundles;

		private SignerHolder() {}
	}

	/**
	 * State shared between the verify init, update and final calls; streamMode selects the
	 * header-parsing path over the per-signer context path.
	 */
	public class VerifyContext {
		private boolean streamMode;
		private CryptoContext[] contexts;
		/**
		 * contentLength comes from the streamed OCTET STRING header; processedLength counts the
		 * content bytes fed so far.
		 */
		private int contentLength;
		private int processedLength;
		private CertificateParser2[] certs;
		/**
		 * digestOnly is set when no certificate was given to verifyStreamInit; mech comes from the
		 * first digest algorithm in the header.
		 */
		private boolean digestOnly;
		private Mechanism mech;
		private ByteArrayOutputStream buffer;
		/**
		 * status is below 2 while collecting the header, 2 while feeding content and 4 while
		 * collecting the trailing elements.
		 */
		private int status;
		private List<byte[]> chunks = new ArrayList<>(3);

		private VerifyContext() {}

		/**
		 * Null or empty chunks are not queued.
		 */
		public void addChunk(byte[] data) {
			if(data != null && data.length > 0) {
				this.chunks.add(data);
			}
		}

		/**
		 * Returns null when nothing is queued, a single chunk as it is, or several concatenated in
		 * order, and empties the queue each time.
		 */
		public byte[] takeChunks() {
			if(this.chunks.size() == 0) {
				return null;
			}
			if(this.chunks.size() == 1) {
				byte[] single = this.chunks.get(0);
				this.chunks.clear();
				return single;
			}
			int total = 0;
			for(byte[] chunk : this.chunks) {
				total += chunk.length;
			}
			byte[] merged = new byte[total];
			int offset = 0;
			for(byte[] chunk : this.chunks) {
				System.arraycopy(chunk, 0, merged, offset, chunk.length);
				offset += chunk.length;
			}
			this.chunks.clear();
			return merged;
		}
	}
}
