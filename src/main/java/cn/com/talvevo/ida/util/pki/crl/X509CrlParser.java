/*
 * Parses an X.509 CRL given as raw DER, bare Base64 or a PEM-style block, reading its DER one tag
 * and one length at a time from an in-memory stream. Each constructor first turns the input into
 * DER with decodePem. parseCrl then walks the outer header, the TBSCertList, the signature
 * algorithm and the signature value in that fixed order, because all of them share one stream
 * position. While it walks the TBSCertList it copies those bytes into tbsData, so verifySignature
 * can later check the signed part on a PkiDevice. The issuer, update times, algorithm OID,
 * signature bits and revoked serial numbers are kept in fields for the getters and the revocation
 * checks.
 */
package cn.com.talvevo.ida.util.pki.crl;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Object;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.UtcTime;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PkcsObjectIds;
import cn.com.talvevo.ida.util.pki.asn1.x509.Asn1Time;
import cn.com.talvevo.ida.util.pki.asn1.x509.X500Name2;
import cn.com.talvevo.ida.util.pki.cert.CertificateParser2;
import cn.com.talvevo.ida.util.pki.encoders.Base642;
import security.sigalg.SignatureAlgorithms;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import crypto.api.CryptoDeviceManager;
import crypto.api.KeyObject;
import crypto.Mechanism;
import crypto.api.PkiDevice;

/**
 * 此类用于展示CRL信息
 */
public class X509CrlParser {

	/**
	 * DER长度头信息
	 */
	public class TlvHeader {
		/**
		 * Full length octets, first length byte included: for long form 0x82 0x01 0x2C it holds
		 * all three bytes. It stays null for an indefinite length.
		 */
		private byte[] lengthEncoding;
		/**
		 * Only the length value bytes. In long form these are the bytes after the 0x8n prefix
		 * (0x01 0x2C above). In short form it is the single length byte, so it equals
		 * lengthEncoding.
		 */
		private byte[] lengthBytes;
		/**
		 * Content length in bytes, or -1 when the length byte was 0x80 (indefinite form).
		 */
		private int length;
		/**
		 * Count of length octets, not counting the tag byte, so a whole TLV takes 1 + headerSize +
		 * length bytes.
		 */
		private int headerSize;

		public TlvHeader(int len, int headerSize) {
			this.length = len;
			this.headerSize = headerSize;
		}

		public static byte[] lengthEncodingOf(TlvHeader tlv) {
			return tlv.lengthEncoding;
		}

		public static int headerSizeOf(TlvHeader tlv) {
			return tlv.headerSize;
		}

		public int getHeaderSize() {
			return headerSize;
		}

		public byte[] getLengthEncoding() {
			return lengthEncoding;
		}

		public byte[] getLengthBytes() {
			return lengthBytes;
		}

		public int getLength() {
			return length;
		}

		public void setHeaderSize(int head) {
			headerSize = head;
		}

		public void setLengthEncoding(byte[] len) {
			lengthEncoding = len;
		}

		public void setLengthBytes(byte[] len) {
			lengthBytes = len;
		}

		public void setLength(int len) {
			length = len;
		}
	}

	/**
	 * Matched byte for byte against the start of the input; the marker is exactly 23 bytes, the
	 * count decodePem uses.
	 */
	private final String beginMarker = "-----BEGIN X509CRL-----";
	private final String endMarker = "-----END X509CRL-----";
	/**
	 * The one DER stream shared by every parse step; each read moves it forward, so the parse
	 * methods only work in the order parseCrl calls them.
	 */
	private InputStream input;
	/**
	 * Rebuilt TBSCertList encoding, tag and length included, used as the signed data;
	 * verifySignature sets it to null after one use.
	 */
	private byte[] tbsData;
	private int tbsLength;
	private String issuer;
	private Date thisUpdate;
	private Date nextUpdate;
	private ObjectIdentifier signatureAlgorithm;
	/**
	 * Holds serial numbers as BigInteger; being a HashSet, a serial listed twice is stored once.
	 */
	private Set revokedSerials = new HashSet();
	/**
	 * Tag byte plus length octets of the outer CertificateList SEQUENCE, e.g. 4 for 0x30 0x82 0x01
	 * 0x23.
	 */
	private int prefixLength;
	private int offset;
	private byte[] signature;
	private int signatureLength;

	/**
	 * 用指定的字节数组构造X509CrlParser对象
	 * 
	 * @param crlBytes
	 *            crl字节数据
	 * @throws PKIException
	 */
	public X509CrlParser(byte[] crlBytes) throws PKIException {
		// Decoding runs before the stream is built, so parsing always sees DER bytes.
		byte[] tmpBytes = decodePem(crlBytes);
		input = new ByteArrayInputStream(tmpBytes);
		parseCrl();
	}

	/**
	 * 用指定的文件流构造X509CrlParser对象
	 * 
	 * @param crlStream
	 *            crl文件流
	 * @throws PKIException
	 */

	public X509CrlParser(InputStream crlStream) throws PKIException {
		byte[] crlBytes = null;

		try {
			int bytesRead = 0;

			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] temp = new byte[4096];
			// 加入while循环以确保读完所有的字节。
			while ((bytesRead = crlStream.read(temp)) != -1) {
				bos.write(temp, 0, bytesRead);
			}
			crlBytes = bos.toByteArray();
			// The caller's stream is closed here once it is fully drained.
			crlStream.close();
		} catch (IOException e) {
			// Only read errors are wrapped here; decoding and parsing failures come out of
			// decodePem and parseCrl with their own codes.
			throw new PKIException("8167",
					"Initialization of CRL failed when parsing CRL", e);
		}
		byte[] tmpBytes = decodePem(crlBytes);
		input = new ByteArrayInputStream(tmpBytes);
		parseCrl();
	}

	/**
	 * 用指定的字节数组构造X509CrlParser对象并验证crl签名
	 * 
	 * @param crlBytes
	 *            crl字节数据
	 * @param key
	 *            验证密钥
	 * @param pkiDev
	 *            验证所用设备
	 * @throws PKIException
	 */
	public X509CrlParser(byte[] crlBytes, KeyObject key, PkiDevice pkiDev)
			throws PKIException {
		// Parsing finishes before verification because verifySignature needs tbsData, the
		// algorithm OID and the signature already filled in.
		this(crlBytes);
		boolean verify = verifySignature(key, pkiDev);
		if (!verify) {
			// A false result from the device becomes an exception, so these constructors return
			// only when the signature checks out; tbsData is null afterwards.
			throw new PKIException("6", "verify crl failed...");
		}
	}

	/**
	 * 用指定的文件流构造X509CrlParser对象并验证crl签名
	 * 
	 * @param crlBytes
	 *            crl文件流
	 * @param key
	 *            验证密钥
	 * @param pkiDev
	 *            验证所用设备
	 * @throws PKIException
	 */
	public X509CrlParser(InputStream crlBytes, KeyObject key, PkiDevice pkiDev)
			throws PKIException {
		// As in the byte-array form, the delegated constructor reads, closes and parses the stream
		// before the signature is checked.
		this(crlBytes);
		boolean verify = verifySignature(key, pkiDev);
		if (!verify) {
			throw new PKIException("6", "verify crl failed...");
		}
	}

	/*
	 * 把必须要的部分写入tbsData
	 */
	private int writeElement(int tagNo, TlvHeader tlv, int offset)
			throws Exception {
		// Copies one TLV verbatim into tbsData at offset: tag byte, stored length octets, then the
		// content read from the stream. It returns the offset just past the copy.
		tbsData[offset++] = (byte) tagNo;
		byte[] buffer = new byte[tlv.getLength()];
		System.arraycopy(tlv.getLengthEncoding(), 0, tbsData, offset, tlv
				.getLengthEncoding().length);
		offset += tlv.getLengthEncoding().length;
		// The amount copied is what read returned; for a ByteArrayInputStream that is the declared
		// length whenever that many bytes remain.
		int bytesRemaining = input.read(buffer);
		System.arraycopy(buffer, 0, tbsData, offset, bytesRemaining);
		offset += bytesRemaining;

		return offset;
	}

	private Date parseTime(UtcTime time) {
		SimpleDateFormat dateF = new SimpleDateFormat("yyyyMMddHHmmssz");
		// Parsing with a ParsePosition returns null instead of throwing when the text doesn't fit
		// "yyyyMMddHHmmssz".
		return dateF.parse(time.getTime(), new ParsePosition(0));
	}

	private void parseHeader() throws PKIException {
		try {
			// Reads only the CertificateList SEQUENCE tag and length; the later steps then consume
			// its content field by field.
			readTag();
			TlvHeader tlv = readTlvHeader();
			// Adds the tag byte plus the length octets, e.g. 0x30 0x82 0x01 0x23 gives 1 + 3 = 4.
			prefixLength += (tlv.getHeaderSize() + 1);
		} catch (Exception e) {
			throw new PKIException("8167",
					"Initialization of CRL failed when parsing CRL", e);
		}
	}

	public static void main(String[] args) {

		// Demo entry point: reads a CRL from a fixed file path, opens a crypto device session,
		// prints the parsed fields and checks one hex serial.
		String crlFilePath = "d:/CRLCerti.CRL";
		try {
			FileInputStream fis = new FileInputStream(crlFilePath);
			X509CrlParser crlParser = new X509CrlParser(fis);
			System.out.println("read crl success...");
			// 初始化设备
			String adapterId = "JSOFT_LIB";
			CryptoDeviceManager m_DevMng = CryptoDeviceManager.getInstance();
			String classPath = null;
			m_DevMng.initialize(adapterId, classPath);
			m_DevMng.initialize("JSJY05B_LIB", "PKITOOL");
			m_DevMng.getSession(adapterId, "PKITOOL");
			int i =0;
			Iterator iter = crlParser.getRevokedSerials().iterator();
			Date nextDate = crlParser.getNextUpdate();
			while(iter.hasNext()){
				BigInteger sn = (BigInteger) iter.next();
				System.out.println("crl sn "+i +":"+ sn.toString(16));
				i++;
			}

			System.out.println("crl Issuer:"+crlParser.getIssuer());
			System.out.println("crl SignatureAlgName:"+crlParser.getSignatureAlgName());
			System.out.println("crl SignatureAlgOID:"+crlParser.getSignatureAlgOid());
			// nextUpdate is optional in a CRL and stays null when absent, so it is tested before
			// use.
			if(crlParser.getNextUpdate() != null){
				System.out.println("crl NextUpdate:" + crlParser.getNextUpdate().toGMTString());
			}
			System.out.println("crl ThisUpdate:" +crlParser.getThisUpdate().toGMTString());
			if(crlParser.isSerialHexRevoked("236ebed8ebb7d2ce")){
				System.out.println("sn 236ebed8ebb7d2ce"+"is revoked..." );
			}else{
				System.out.println("sn 236ebed8ebb7d2ce"+"is not revoked..." );
			}

			System.out.println("X509CRLParser test is over...");
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("to test error..." + e.getMessage());
		}

	}

	private void parseCrl() throws PKIException {
		// parseHeader wraps its own failures with code 8167, so it sits outside the try; failures
		// in every later step map to 8168.
		parseHeader();
		try {
			parseTbsCertList();
			parseSignatureAlgorithm();
			parseSignature();
		} catch (Exception ex) {
			throw new PKIException("8168",
					"Failed to get CRL encoding", ex);
		}
	}

	private byte[] decodePem(byte[] crlBytes) throws PKIException {
		byte[] beginCert = null;
		byte[] beginCerts = null;

		try {
			/*(-----BEGIN X509CRL-----)*/
			beginCerts = new byte[23];
			// Copying the first 23 bytes throws for input shorter than the begin marker, and the
			// catch turns that into code 8167.
			System.arraycopy(crlBytes, 0, beginCerts, 0, beginCerts.length);
			// Bare Base64 is decoded directly, before any marker test.
			if(PkiUtil.isBase64Encoded(crlBytes)){
				
					return Base642.decode(PkiUtil
							.normalizeBase64(crlBytes));
			}
			// Input that is neither Base64 nor starts with the marker is returned unchanged and
			// treated as DER.
			beginCert = crlBytes;
			if (Arrays.equals(beginCerts, beginMarker.getBytes())) {
				beginCert = new byte[crlBytes.length - 23];
				System
						.arraycopy(crlBytes, 23, beginCert, 0,
								beginCert.length);
				// ISO-8859-1 maps each byte to one char, so the index found is also the byte
				// offset of the end marker. If the marker is missing, every byte after the begin
				// marker is decoded.
				int end = new String(beginCert, "ISO-8859-1").lastIndexOf(endMarker);
				byte[] temps = new byte[end >= 0 ? end : beginCert.length];

				System.arraycopy(beginCert, 0, temps, 0, temps.length);
				beginCert = Base642
						.decode(PkiUtil.normalizeBase64(temps));
			}
		} catch (Exception err) {
			throw new PKIException("8167",
					"Initialization of CRL failed when parsing CRL", err);
		} catch (Throwable err) {
			// Throwables that are not Exceptions get the same code but no cause attached.
			throw new PKIException("8167",
					"Initialization of CRL failed when parsing CRL");
		}
		return beginCert;
	}

	private Asn1Object parseElement(int tagNo, TlvHeader tlv) throws Exception {
		byte[] contents;
		int declaredLength = tlv.getLength();
		// Rebuilds the whole TLV (tag, length octets, content) so PkiUtil.toAsn1Object gets a
		// self-contained DER element. For example, tag 0x06 with encoding {0x09} and nine content
		// bytes gives an 11-byte array.
		contents = new byte[tlv.getHeaderSize() + 1 + declaredLength];
		byte[] buffer = new byte[declaredLength];
		input.read(buffer);

		contents[0] = (byte) tagNo;

		System.arraycopy(TlvHeader.lengthEncodingOf(tlv), 0, contents, 1,
				TlvHeader.lengthEncodingOf(tlv).length);
		System.arraycopy(buffer, 0, contents, tlv.getHeaderSize() + 1,
				declaredLength);

		return PkiUtil.toAsn1Object(contents);
	}

	private void readFully(byte[] b) throws IOException {
		// Unlike a single read, this loops until the buffer is full. An empty buffer returns at
		// once, and an early end of stream raises EOFException.
		int toRead = b.length;

		if (toRead == 0) {
			return;
		}

		while (toRead > 0) {
			int numRead = input.read(b, b.length - toRead, toRead);

			if (numRead < 0) {
				throw new EOFException("unexpected end of stream");
			}
			toRead -= numRead;
		}
	}

	private TlvHeader readTlvHeader() throws IOException {
		TlvHeader tmpRes = null;
		// Reads one DER length field and returns its value, octet count and raw octets; readTag
		// must already have consumed the tag.
		int res = input.read();
		if (res < 0) {
			throw new IOException("EOF found when length expected");
		}

		// 0x80 is the indefinite form: length -1 and no stored octets.
		if (res == 0x80) {
			return (new TlvHeader(-1, 1));
		}

		if (res > 0x7f) // long form
		{
			int size = res & 0x7f;
			// At most four length bytes fit an int; more are rejected.
			if (size > 4) {
				throw new IOException("DER length too long");
			}

			int length = 0;
			int headerSize = 1;

			byte[] tmpLength = new byte[size];

			for (int i = 0; i < size; i++) {
				int next = input.read();
				tmpLength[i] = (byte) next;
				headerSize++;

				if (next < 0) {
					throw new IOException("EOF found reading length");
				}
				// Builds the length big-endian: 0x82 0x01 0x2C gives 1, then 256 + 44 = 300.
				length = (length << 8) + next;

			}
			// Four bytes with the top bit set overflow to a negative int, e.g. 0x84 0xFF 0xFF 0xFF
			// 0xFF gives -1. That case is caught here together with lengths longer than the bytes
			// left in the stream.
			if (length < 0 || length > input.available()) {
				throw new IOException("DER length exceeds available data");
			}
			tmpRes = new TlvHeader(length, headerSize);
			tmpRes.setLengthBytes(tmpLength);
			byte[] tmp2 = new byte[headerSize];
			tmp2[0] = (byte) res;
			System.arraycopy(tmpLength, 0, tmp2, 1, size);

			tmpRes.setLengthEncoding(tmp2);
			return tmpRes;
		} else {
			// Short form: the byte itself is the length, e.g. 0x1F means 31. It serves as both the
			// length encoding and the length bytes.
			tmpRes = new TlvHeader(res, 1);
			byte[] len = new byte[1];
			len[0] = (byte) res;
			tmpRes.setLengthBytes(len);
			tmpRes.setLengthEncoding(len);
			return tmpRes;
		}
	}

	private void parseSignatureAlgorithm() throws Exception {
		// The AlgorithmIdentifier SEQUENCE tag and length are read and dropped, so the next TLV is
		// the algorithm OID.
		readTag();
		readTlvHeader();
		TlvHeader tlv2 = null;
		int tag2 = readTag();
		tlv2 = readTlvHeader();
		// Any parameters after the OID, such as NULL, stay in the stream for parseSignature to
		// skip.
		signatureAlgorithm = (ObjectIdentifier) parseElement(tag2, tlv2);
		offset += prefixLength + tbsLength;
		offset += 1;
		offset += tlv2.getHeaderSize() + tlv2.getLength();
	}

	private void parseSignature() throws Exception {
		int tagNo = readTag();
		TlvHeader tlv = readTlvHeader();
		signatureLength = tlv.getLength();
		// 3 is the BIT STRING tag. Any other tag here is taken as the algorithm parameters (e.g.
		// NULL, 0x05 0x00, length 0). Their content is read and dropped before the BIT STRING
		// header is read.
		if (3 != tagNo) {
			byte[] buf = new byte[signatureLength];
			int bytesReaded = input.read(buf);
			tagNo = readTag();
			tlv = readTlvHeader();
			signatureLength = tlv.getLength();
		}
		
		if(signatureLength<1){
			throw new PKIException("8168",
					"Failed to get CRL encoding:get crl signData");
		}else{
			byte[] buffer = new byte[signatureLength];
			// The first BIT STRING content byte is the unused-bits count, not signature data. For
			// 0x03 0x81 0x81 0x00 plus 128 bytes, signatureLength is 129 and the signature is 128
			// bytes.
			signature = new byte[signatureLength - 1];
			int bytesReaded = input.read(buffer);
			System.arraycopy(buffer, 1, signature, 0, signatureLength - 1);
			signatureLength--;//去nullBits
			// The signature is the last element parsed, so the stream is closed here.
			input.close();
		}
	}

	private int readTag() throws Exception {
		// Reads one byte as the tag; multi-byte tag numbers are not combined.
		int ch = input.read();
		if (ch == -1) {
			throw new EOFException();
		}

		return ch;
	}

	private void parseTbsCertList() throws Exception {
		// TBSCertList头
		int tagNo = readTag();
		// Reads the TBSCertList header, then copies or re-encodes each field into tbsData while
		// picking out the issuer, the times and the revoked serials.
		TlvHeader tbsTlv = readTlvHeader();
		int declaredLength = tbsTlv.getLength();
		tbsLength = 0;
		// Sizes tbsData to the whole element: 0x30 0x82 0x01 0x0A with 266 content bytes gives 1 +
		// 3 + 266 = 270.
		tbsLength = tbsTlv.getHeaderSize() + 1 + declaredLength;
		tbsData = new byte[tbsLength];
		int offset2 = 0;
		// 写入此crl的总长度验证时需要
		tbsData[offset2++] = (byte) tagNo;
		System.arraycopy(tbsTlv.getLengthEncoding(), 0, tbsData, offset2, tbsTlv
				.getLengthEncoding().length);
		offset2 += tbsTlv.getLengthEncoding().length;
		tagNo = readTag();
		TlvHeader tlv = readTlvHeader();

		// Version is optional (absent in v1 CRLs). If an INTEGER appears here it is copied as the
		// version and the next TLV is the signature algorithm; otherwise the TLV already read is
		// that algorithm.
		if (0x02 == tagNo) {
			// Version
			offset2 = writeElement(tagNo, tlv, offset2);

			// Signature Algorithm
			tagNo = readTag();
			tlv = readTlvHeader();
		}

		// The inner signature AlgorithmIdentifier is copied verbatim without being decoded.
		offset2 = writeElement(tagNo, tlv, offset2);
		// Issuer
		tagNo = readTag();
		tlv = readTlvHeader();
		do {
			// The issuer is decoded to get its string form, and its DER re-encoding is what goes
			// into tbsData. The signed bytes are therefore reproduced only when that re-encoding
			// matches the input byte for byte. The do-while with a false condition runs its body
			// exactly once.
			Asn1Sequence seq = (Asn1Sequence) parseElement(tagNo, tlv);
			X500Name2 tmpName = new X500Name2(seq);
			issuer = tmpName.toString();
			byte[] buffer = PkiUtil.toDerBytes(seq);
			System.arraycopy(buffer, 0, tbsData, offset2, buffer.length);
			offset2 += buffer.length;
		} while (0 > 0);
		// This update
		tagNo = readTag();
		tlv = readTlvHeader();
		do {
			
			// thisUpdate is handled the same way: decoded through Asn1Time, and its DER
			// re-encoding is copied into tbsData.
			Asn1Time time = new Asn1Time(parseElement(tagNo, tlv));
			thisUpdate = time.getDate();
			byte[] buffer = PkiUtil.toDerBytes(time);
			System.arraycopy(buffer, 0, tbsData, offset2, buffer.length);
			offset2 += buffer.length;

		} while (0 > 0);
		// Next update
		if (declaredLength-(offset2-1-tbsTlv.getLengthEncoding().length) == 0) {
			return;
		}
		tagNo = readTag();
		tlv = readTlvHeader();
		// nextUpdate is optional and may be UTCTime (0x17) or GeneralizedTime (0x18). If the tag
		// is neither, the TLV just read is already the next element and passes on unchanged.
		if (0x17 == tagNo) {
			Asn1Time time = new Asn1Time(parseElement(tagNo, tlv));
			nextUpdate = time.getDate();
			byte[] buffer = PkiUtil.toDerBytes(time);
			System.arraycopy(buffer, 0, tbsData, offset2, buffer.length);
			offset2 += buffer.length;
			// Stops when the buffer is full or the declared content is used up, since no further
			// element remains.
			if(offset2 >= tbsData.length) return;
			if (declaredLength-(offset2-1-tbsTlv.getLengthEncoding().length) == 0) {
				return;
			}
			tagNo = readTag();
			tlv = readTlvHeader();
		} else if (0x18 == tagNo) {
			Asn1Time time = new Asn1Time(parseElement(tagNo, tlv));
			nextUpdate = time.getDate();
			byte[] buffer = PkiUtil.toDerBytes(time);
			System.arraycopy(buffer, 0, tbsData, offset2, buffer.length);
			offset2 += buffer.length;
			if(offset2 >= tbsData.length) return;
			if (declaredLength-(offset2-1-tbsTlv.getLengthEncoding().length) == 0) {
				return;
			}
			tagNo = readTag();
			tlv = readTlvHeader();
		}

		// Writes the header of the element after the times: the revokedCertificates SEQUENCE
		// (0x30), or whatever follows when it is absent.
		tbsData[offset2++] = (byte) tagNo;
		System.arraycopy(TlvHeader.lengthEncodingOf(tlv), 0, tbsData, offset2,
				TlvHeader.lengthEncodingOf(tlv).length);
		// headerSizeOf equals the length of the length-encoding array, so this moves past the
		// octets just copied.
		offset2 += TlvHeader.headerSizeOf(tlv);
		
		// 吊销证书列表
		if (0x30 == tagNo) {
			TlvHeader tmp;
			// Each pass handles one revoked entry; i grows by the entry's full TLV size, e.g. 1 +
			// 1 + 0x1B = 29 for an entry starting 0x30 0x1B.
			for (int i = 0; i < tlv.getLength(); i += (tmp.getHeaderSize() + 1 + tmp
					.getLength())) {
				tagNo = readTag();
				tmp = readTlvHeader();
				tbsData[offset2++] = (byte) tagNo;
				System.arraycopy(tmp.getLengthEncoding(), 0, tbsData, offset2, tmp
						.getLengthEncoding().length);
				offset2 += tmp.getLengthEncoding().length;

				tagNo = readTag();
				
				// An entry that doesn't start with an INTEGER serial ends serial collection: the
				// rest of the list is copied raw and the method returns.
				if (0x02 != tagNo) {
					tbsData[offset2++] = (byte) tagNo;
					// The rest of the list is its length minus the bytes before this entry (i),
					// the entry's tag byte, its length octets and the tag byte just read.
					int leftLength = tlv.getLength() - i - 1 - 1 
							- tmp.getLengthEncoding().length;
					byte[] tempTemp = new byte[leftLength];
					readFully(tempTemp);
					System.arraycopy(tempTemp, 0, tbsData, offset2,
							tempTemp.length);
					return;
				}

				TlvHeader serialTlv = readTlvHeader();
				byte[] bytes = new byte[serialTlv.getLength()];
				readFully(bytes);
				
				tbsData[offset2++] = (byte) tagNo;
				// For a short-form serial length the length bytes equal the single length octet,
				// so tag, length and value are written exactly as in the input.
				System.arraycopy(serialTlv.getLengthBytes(), 0, tbsData, offset2, serialTlv
						.getLengthBytes().length);
				offset2 += serialTlv.getLengthBytes().length;
				System.arraycopy(bytes, 0, tbsData, offset2, bytes.length);
				offset2 += bytes.length;
				int tempTotal = serialTlv.getHeaderSize() + 1 + serialTlv.getLength();
				
				// BigInteger reads the bytes as two's complement: 0x00 0x8F is 143, while a lone
				// 0x8F would be -113.
				BigInteger sn = new BigInteger(bytes);
				revokedSerials.add(sn);
				
				// Whatever follows the serial in the entry (revocationDate and any entry
				// extensions) is copied raw. For example, an entry of length 27 with a 10-byte
				// serial TLV leaves 17 bytes.
				int tempLeft = tmp.getLength() - tempTotal;
				if (tempLeft > 0) {
					byte[] tempLeftBytes = new byte[tempLeft];
					readFully(tempLeftBytes);
					System.arraycopy(tempLeftBytes, 0, tbsData, offset2,
							tempLeft);
					offset2 += tempLeft;
				}
			}
		}
		// declaredLength becomes the TBS content still unread, such as a crlExtensions [0]
		// element. It is copied raw to complete tbsData.
		declaredLength-=(offset2-1-tbsTlv.getLengthEncoding().length);
		// 复制剩余部分（如扩展项）
		if ( declaredLength> 0) {
			byte[] leftBytes = new byte[declaredLength];
			readFully(leftBytes);
			System.arraycopy(leftBytes, 0, tbsData, offset2, leftBytes.length);
		}

	}

	private void skipBytes(int bytesToSkip) throws Exception {
		input.skip(bytesToSkip);
	}

	private boolean verifySignature(KeyObject key, PkiDevice pkiDev)
			throws PKIException {
		Mechanism mech = null;

		// tbsData is set to null after each verification, so a second call on the same object
		// throws here.
		if (null == tbsData) {
			throw new PKIException("TBS CRL to byte [] array failed",
					"crl has already verfied, tbsCertData is null.");
		}
		// Each supported OID maps to a device mechanism name. sha1WithRSAEncryption and
		// sha1WithRSA select the same mechanism, and any other OID raises code 8150.
		if(signatureAlgorithm.equals(PkcsObjectIds.md2WithRSAEncryption)){
			mech = new Mechanism("MD2withRSAEncryption");
		}else {
		if(signatureAlgorithm.equals(PkcsObjectIds.md5WithRSAEncryption)){
			mech = new Mechanism("MD5withRSAEncryption");
		}else{
			if(signatureAlgorithm.equals(PkcsObjectIds.sha1WithRSAEncryption) ||(signatureAlgorithm.equals(PkcsObjectIds.sha1WithRSA))){
				mech = new Mechanism("SHA1withRSAEncryption");
			}else if(signatureAlgorithm.equals(PkcsObjectIds.ecdsaWithSHA1)){
				mech = new Mechanism("SHA1withECDSA");
			} else {
				if(signatureAlgorithm.equals(PkcsObjectIds.dsaWithSHA1)){
					mech = new Mechanism("SHA1withDSA");
				}else{
					if(signatureAlgorithm.equals(PkcsObjectIds.sha224WithRSAEncryption)){
						mech = new Mechanism("SHA224withRSAEncryption");
					}else{
						if(signatureAlgorithm.equals(PkcsObjectIds.sha256WithRSAEncryption)){
							mech = new Mechanism("SHA256withRSAEncryption");
						}else{
							if(signatureAlgorithm.equals(PkcsObjectIds.sha384WithRSAEncryption)){
								mech = new Mechanism("SHA384withRSAEncryption");
							}else{
								if(signatureAlgorithm.equals(PkcsObjectIds.sha512WithRSAEncryption)){
									mech = new Mechanism("SHA512withRSAEncryption");
								}else{
									if(signatureAlgorithm.equals(PkcsObjectIds.sm3WithSM2Encryption)){
										mech = new Mechanism("SM3withSM2Encryption");
									}else{
										throw new PKIException(
												"8150",
												"Unsupported signature algorithm:"
														+ signatureAlgorithm
																.getId());
									}
								}
							}
						}
					}
				}
			}
		}
		}
		// Detached verification over the rebuilt TBSCertList bytes and the signature without its
		// unused-bits byte.
		boolean result = pkiDev.verifyDetached(mech, key,  tbsData,signature);
       	
		tbsData = null;
		return result;
	}

	/**
	 * 获取CRL中的颁发者信息
	 * 
	 * @return CRL中的颁发者信息
	 */
	public String getIssuer() {
		return issuer;
	}

	/**
	 * 获取CRL中的下次更新时间
	 * 
	 * @return CRL中的下次更新时间
	 */
	public Date getNextUpdate() {
		return nextUpdate;
	}

	/**
	 * 获取CRL中的吊销序列号集合,集合中为BigInteger对象
	 * 
	 * @return CRL中的吊销序列号集合,集合中为BigInteger对象
	 */
	public Set getRevokedSerials() {
		return revokedSerials;
	}

	/**
	 * 获取CRL的签名信息
	 * 
	 * @return CRL的签名信息
	 */
	public byte[] getSignature() {
		return signature;
	}

	/**
	 * 获取CRL的签名算法名称，如果相关的签名算法没有所对应的名称，则返回算法Oid。
	 * 
	 * @return CRL签名算法名称
	 */
	public String getSignatureAlgName() {
		// NAME_BY_OID is keyed by the ObjectIdentifier itself, so the lookup rests on its equals
		// and hashCode. Unknown OIDs fall back to the dotted identifier string.
		Hashtable sigAlbNames = SignatureAlgorithms.NAME_BY_OID;
		return (sigAlbNames.containsKey(signatureAlgorithm)) ? (String) sigAlbNames
				.get(signatureAlgorithm)
				: getSignatureAlgOid();
	}

	/**
	 * 获取CRL的签名算法标识
	 * 
	 * @return CRL的签名算法标识
	 */
	public String getSignatureAlgOid() {
		return signatureAlgorithm.getId();
	}

	/**
	 * 获取CRL中的本次更新时间
	 * 
	 * @return CRL中的本次更新时间
	 */
	public Date getThisUpdate() {
		return thisUpdate;
	}

	/**
	 * 验证证书是否被吊销
	 * 
	 * @return 已吊销返回true，否则为false
	 */
	public boolean isCertRevoked(CertificateParser2 cert) {
		// Looks up the certificate's serial number in the same revoked set.
		return isSerialRevoked(cert.getSerialNumber());
	}

	/**
	 * 验证证书是否被吊销
	 * 
	 * @return 已吊销返回true，参数为十六进制字符串形式的序列号，否则为false
	 */
	public boolean isSerialHexRevoked(String serialHex) {
		// Parses the hex as a non-negative number, so "8F" becomes 143 and matches only a serial
		// whose DER bytes were 0x00 0x8F. Text that isn't hex throws NumberFormatException.
		BigInteger serial = new BigInteger(serialHex, 16);
		return isSerialRevoked(serial);
	}

	/**
	 * 验证证书是否被吊销
	 * 
	 * @return 已吊销返回true，否则为false
	 */
	public boolean isSerialRevoked(BigInteger serial) {
		if (null == revokedSerials) {
			return false;
		}

		// Membership uses BigInteger equality, so it compares numeric values rather than encoded
		// bytes.
		if (revokedSerials.contains(serial)) {
			return true;
		}
		return false;
	}
}
