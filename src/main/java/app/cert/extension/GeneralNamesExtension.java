/*
 * Builds and reads the X.509 GeneralNames structure with BouncyCastle. On the writing side, each
 * setter goes through addName or one of the four pair methods. addName turns a type code and text
 * into an ASN.1 value with encodeValue, where IP text is parsed into address and mask bytes by
 * encodeIpAddress and its helpers, and appends a GeneralName to generalNames. toBytes and
 * toEncodedObject then wrap that vector as GeneralNames. On the reading side, size, getType,
 * getValueString and the two pair getters index into the sequence given to the ASN1Sequence
 * constructor, and formatGeneralName turns each tagged name back into text.
 */
package app.cert.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERBMPString;
import org.bouncycastle.asn1.DERIA5String;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERPrintableString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERT61String;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.asn1.DERVisibleString;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.OtherName;
import org.bouncycastle.util.IPAddress;
import org.bouncycastle.util.encoders.Hex;

import java.nio.charset.StandardCharsets;
import java.util.StringTokenizer;

/**
 * Names are built with addName and the set methods, or read from the sequence given to the ASN1Sequence
 * constructor. The two sides use separate fields, so added names never show up in size, getType or
 * the value getters.
 */
public class GeneralNamesExtension
        extends Extension {
  public static final int UNSPECIFIED_TYPE = -1;
  /**
   * addName passes codes 1 to 8 unchanged as the GeneralName tag, and getType returns them as the
   * tag number, so they must stay equal to the X.509 GeneralName tag values.
   */
  public static final int RFC822_TYPE = 1;
  public static final int DNS_TYPE = 2;
  public static final int X400_TYPE = 3;
  public static final int DIRECTORY_TYPE = 4;
  public static final int EDI_TYPE = 5;
  public static final int URI_TYPE = 6;
  public static final int IP_TYPE = 7;
  public static final int REGISTERED_ID_TYPE = 8;
  /**
   * UPN_TYPE and CUSTOM_TYPE are not tags. addName stores both under tag 0 as OtherName entries,
   * and getType tells them apart by comparing the entry's OID with UPN_OID.
   */
  public static final int UPN_TYPE = 100;
  public static final String UPN_OID = "1.3.6.1.4.1.311.20.2.3";
  public static final int CUSTOM_TYPE = 101;
  public static final String CUSTOM_OID = "1.23.456.789";
  /**
   * Codes 200 to 204 only pick the ASN.1 string class for entries built by the pair setters.
   * OCTET_TYPE yields a T61 string, not an octet string.
   */
  public static final int PRINTABLE_TYPE = 200;
  public static final int UTF8_TYPE = 201;
  public static final int BMP_TYPE = 202;
  public static final int UNIVERSAL_TYPE = 203;
  public static final int OCTET_TYPE = 204;
  /**
   * Created on the first add. It stays null until something is added, and toBytes and
   * toEncodedObject reject that state with 8183.
   */
  private ASN1EncodableVector generalNames = null;
  /**
   * Every reader casts the elements to ASN1TaggedObject and indexes in directly, so the readers
   * need this to be non-null.
   */
  private ASN1Sequence namesSequence = null;

  /**
   * Sets only critical and leaves oid to whatever Extension gives, which is why subclasses such as
   * AlternativeNameExtension assign it themselves.
   */
  public GeneralNamesExtension() {
    this.critical = false;
  }

  private byte[] encodeIpAddress(String ip_address) {
    if (!IPAddress.isValidIPv6WithNetmask(ip_address) && !IPAddress.isValidIPv6(ip_address)) {
      if (!IPAddress.isValidIPv4WithNetmask(ip_address) && !IPAddress.isValidIPv4(ip_address)) {
        return null;
      }
      int slashAt = ip_address.indexOf('/');
      if (slashAt < 0) {
        byte[] value = new byte[4];
        writeDottedBytes(ip_address, value, 0);
        return value;
      }
      byte[] value = new byte[8];
      writeDottedBytes(ip_address.substring(0, slashAt), value, 0);
      int maskStart = slashAt + 1;
      String mask = ip_address.substring(maskStart);
      int dotAt = mask.indexOf('.');
      if (dotAt > 0) {
        writeDottedBytes(mask, value, 4);
      } else {
        writePrefixBits(mask, value, 4);
      }
      return value;
    } else {
      int slashAt = ip_address.indexOf('/');
      if (slashAt < 0) {
        int[] para = parseIpv6Address(ip_address);
        byte[] value = new byte[16];
        writeShortsAsBytes(para, value, 0);
        return value;
      }
      byte[] value = new byte[32];
      int[] para = parseIpv6Address(ip_address.substring(0, slashAt));
      writeShortsAsBytes(para, value, 0);
      int maskStart = slashAt + 1;
      String mask = ip_address.substring(maskStart);
      // As on the IPv4 side, a colon in the mask means a full IPv6 mask, and otherwise the text is
      // a prefix length such as 64.
      int colonAt = mask.indexOf(':');
      if (colonAt > 0) {
        para = parseIpv6Address(mask);
      } else {
        para = parseIpv6Prefix(mask);
      }
      writeShortsAsBytes(para, value, 16);
      return value;
    }
  }

  /**
   * Writes one byte per decimal token starting at offset. The cast keeps the low 8 bits, so 255 is
   * stored as the byte 0xFF.
   */
  private void writeDottedBytes(String dotted, byte[] value, int offset) {
    int i = 0;
    StringTokenizer st = new StringTokenizer(dotted, "./");
    while (st.hasMoreTokens()) {
      value[i + offset] = (byte) Integer.parseInt(st.nextToken());
      i++;
    }
  }

  /**
   * Sets the first prefixLength bits most-significant first, starting at offset. For example, 20
   * sets bytes FF FF F0 00; the array already holds zeros, so only set bits need writing.
   */
  private void writePrefixBits(String prefix, byte[] value, int offset) {
    int prefixLength = Integer.parseInt(prefix);
    for (int i = 0; i != prefixLength; i++) {
      value[i / 8 + offset] |= (byte) (1 << (7 - i % 8));
    }
  }

  /**
   * Returns eight 16-bit groups. Delimiters are returned as tokens, and each hex group swallows
   * the colon that follows it, so a colon token seen on its own marks the second colon of "::".
   */
  private int[] parseIpv6Address(String ip_address) {
    StringTokenizer st = new StringTokenizer(ip_address, ":", true);
    int[] address = new int[8];
    // With a leading "::", the first colon is skipped so that the second one is seen alone and
    // records the gap at position 0.
    if ((ip_address.charAt(0) == ':') && (ip_address.charAt(1) == ':')) {
      st.nextToken();
    }
    int pos = 0;
    int gap = -1;
    while (st.hasMoreTokens()) {
      String token = st.nextToken();
      // The gap records where "::" sat, and a zero is stored there as a placeholder that the shift
      // below moves or clears.
      if (token.equals(":")) {
        gap = pos;
        address[(pos++)] = 0;
      } else if (token.indexOf('.') < 0) {
        address[(pos++)] = Integer.parseInt(token, 16);
        if (st.hasMoreTokens()) {
          st.nextToken();
        }
      } else {
        // embedded IPv4 part fills two 16-bit groups
        StringTokenizer e = new StringTokenizer(token, ".");
        address[(pos++)] =
            Integer.parseInt(e.nextToken()) << 8 | Integer.parseInt(e.nextToken());
        address[(pos++)] =
            Integer.parseInt(e.nextToken()) << 8 | Integer.parseInt(e.nextToken());
      }
    }
    // Fewer than eight groups means "::" stood for zeros. The groups after the gap move to the end
    // and the hole is zeroed. For example, 2001:db8::1 parses to 2001, db8, 0, 1 with gap 2; back
    // is 2 and front is 6, so the result is 2001, db8, 0, 0, 0, 0, 0, 1.
    if (pos != 8) {
      int back = pos - gap;
      int front = 8 - back;
      System.arraycopy(address, gap, address, front, back);
      for (int i = gap; i != front; i++) {
        address[i] = 0;
      }
    }
    return address;
  }

  /**
   * The IPv6 counterpart of writePrefixBits, using 16-bit groups. For example, 64 gives four
   * groups of 0xFFFF followed by four zeros.
   */
  private int[] parseIpv6Prefix(String prefix) {
    int[] address = new int[8];
    int prefixLength = Integer.parseInt(prefix);
    for (int i = 0; i != prefixLength; i++) {
      address[i / 16] |= 1 << (15 - i % 16);
    }
    return address;
  }

  /**
   * Turns one tagged GeneralName into display text keyed on its tag number. Tags 3 and 5, and any
   * other unlisted tag, return null.
   */
  private String formatGeneralName(ASN1TaggedObject generalName) {
    ASN1Encodable name = GeneralName.getInstance(generalName).getName();
    switch (generalName.getTagNo()) {
      case 0:
        // Tag 0 holds both UPN and custom names. Only the UPN_OID entry is read as text; others go
        // through Hex.encode on the inner ASN1OctetString bytes.
        String oid = OtherName.getInstance(name).getTypeID().getId();
        if (UPN_OID.equals(oid)) {
          return ((ASN1String) OtherName.getInstance(name)
              .getValue()).getString();
        }
        // Reads any non-UPN OtherName as an octet string; a value of another type throws
        // ClassCastException.
        return new String(Hex.encode(
            ((ASN1OctetString) OtherName.getInstance(name)
                .getValue().toASN1Primitive()).getOctets()));
      // Tags 1, 2 and 6 are all IA5 strings, so they share one read.
      case 1:
      case 2:
        return DERIA5String.getInstance(name).getString();
      case 4:
        return X500Name.getInstance(name).toString();
      case 6:
        return DERIA5String.getInstance(name).getString();
      case 7:
        byte[] value = ((ASN1OctetString) name).getOctets();
        if ((value.length != 4) && (value.length != 8)) {
          if ((value.length != 16) && (value.length != 32)) {
            return null;
          }
          // IPv6 is printed as eight 4-digit hex groups with no zero compression, so ::1 reads
          // back as 0000:0000:0000:0000:0000:0000:0000:0001.
          String ip = new String(Hex.encode(value));
          if (value.length == 16) {
            return String.format("%s:%s:%s:%s:%s:%s:%s:%s",
                new Object[]{ip.substring(0, 4), ip.substring(4, 8), ip.substring(8, 12),
                    ip.substring(12, 16), ip.substring(16, 20), ip.substring(20, 24),
                    ip.substring(24, 28), ip.substring(28, 32)});
          }
          return String.format("%s:%s:%s:%s:%s:%s:%s:%s/%s:%s:%s:%s:%s:%s:%s:%s",
              new Object[]{ip.substring(0, 4), ip.substring(4, 8),
                  ip.substring(8, 12), ip.substring(12, 16),
                  ip.substring(16, 20), ip.substring(20, 24),
                  ip.substring(24, 28), ip.substring(28, 32), ip.substring(32, 36),
                  ip.substring(36, 40), ip.substring(40, 44), ip.substring(44, 48),
                  ip.substring(48, 52), ip.substring(52, 56), ip.substring(56, 60),
                  ip.substring(60, 64)});
        }
        // The & 0xFF masking stops bytes of 128 and above from printing as negative numbers.
        int[] ipval = new int[value.length];
        for (int i = 0; i < ipval.length; i++) {
          ipval[i] = (value[i] & 0xFF);
        }
        if (value.length == 4) {
          return String
              .format("%d.%d.%d.%d", new Object[]{Integer.valueOf(ipval[0]),
                  Integer.valueOf(ipval[1]), Integer.valueOf(ipval[2]),
                  Integer.valueOf(ipval[3])});
        }
        return String
            .format("%d.%d.%d.%d/%d.%d.%d.%d", new Object[]{
                Integer.valueOf(ipval[0]), Integer.valueOf(ipval[1]),
                Integer.valueOf(ipval[2]), Integer.valueOf(ipval[3]),
                Integer.valueOf(ipval[4]), Integer.valueOf(ipval[5]),
                Integer.valueOf(ipval[6]), Integer.valueOf(ipval[7])});
      case 8:
        return ASN1ObjectIdentifier.getInstance(name).getId();
    }
    return null;
  }

  /**
   * Returns the inner value that addName wraps in a GeneralName.
   */
  private ASN1Primitive encodeValue(int type, String value)
      throws PKIException {
    ASN1Primitive encodedObject = null;
    try {
      switch (type) {
        // Custom values go in through Hex.decode; formatGeneralName reads them back with Hex.encode.
        case UPN_TYPE:
          // Builds the OtherName shape: a sequence of the type OID and an explicitly tagged [0]
          // value.
          encodedObject = new DERSequence(new ASN1Encodable[]{new ASN1ObjectIdentifier(UPN_OID),
              new DERTaggedObject(true, 0, new DERUTF8String(value))});
          break;
        case CUSTOM_TYPE:
          encodedObject = new DERSequence(new ASN1Encodable[]{new ASN1ObjectIdentifier(CUSTOM_OID),
              new DERTaggedObject(true, 0, new DEROctetString(Hex.decode(value)))});
          break;
        case RFC822_TYPE:
        case DNS_TYPE:
        case URI_TYPE:
          encodedObject = new DERIA5String(value);
          break;
        case X400_TYPE:
          throw new PKIException("8184",
              "The data type of the extended domain is not supported in this method");
        case DIRECTORY_TYPE:
          // Parses text such as CN=a,O=b with BouncyCastle's default X500Name style.
          encodedObject = new X500Name(value).toASN1Primitive();
          break;
        // Leaves encodedObject null, so EDI_TYPE goes to the unsupported-type check below just
        // like any unlisted code.
        case EDI_TYPE:
          break;
        case IP_TYPE:
          byte[] ipaddr = encodeIpAddress(value);
          if (ipaddr == null) {
            throw new IllegalArgumentException("IP Address is invalid");
          }
          encodedObject = new DEROctetString(ipaddr);
          break;
        case REGISTERED_ID_TYPE:
          encodedObject = new ASN1ObjectIdentifier(value);
      }
      if (encodedObject == null) {
        throw new PKIException("8184",
            "The data type of the extended domain is not supported in this method");
      }
      return encodedObject;
    } catch (Exception e) {
      throw new PKIException("8185", "Error in GeneralNames encoding", e);
    }
  }

  /**
   * Maps a string type code to an ASN.1 string class. BMP_TYPE is rejected here, and codes outside
   * the five listed return null.
   */
  private ASN1Encodable createStringValue(int type, String strValue)
      throws PKIException {
    ASN1Primitive strObj = null;
    switch (type) {
      case PRINTABLE_TYPE:
        strObj = new DERPrintableString(strValue);
        break;
      case UTF8_TYPE:
        strObj = new DERUTF8String(strValue);
        break;
      case BMP_TYPE:
        throw new PKIException("8184",
            "The data type of the extended domain is not supported in this method");
      case UNIVERSAL_TYPE:
        strObj = new DERVisibleString(strValue);
        break;
      case OCTET_TYPE:
        strObj = new DERT61String(strValue);
    }
    return strObj;
  }

  /**
   * Decodes bytes to text per type. PRINTABLE_TYPE and UNIVERSAL_TYPE use the platform default
   * charset, UTF8_TYPE uses UTF-8 and BMP_TYPE uses UTF-16BE. OCTET_TYPE hands the raw bytes to
   * T61, and unknown codes return null.
   */
  private ASN1Encodable createBinaryValue(int type, byte[] value)
      throws PKIException {
    ASN1Primitive binaryObj = null;
    switch (type) {
      case PRINTABLE_TYPE:
        binaryObj = new DERPrintableString(new String(value));
        break;
      case UTF8_TYPE:
        binaryObj = new DERUTF8String(new String(value, StandardCharsets.UTF_8));
        break;
      case BMP_TYPE:
        binaryObj = new DERBMPString(new String(value, StandardCharsets.UTF_16BE));
        break;
      case UNIVERSAL_TYPE:
        binaryObj = new DERVisibleString(new String(value));
        break;
      case OCTET_TYPE:
        binaryObj = new DERT61String(value);
    }
    return binaryObj;
  }

  /**
   * Writes each int as two big-endian bytes, so eight groups fill 16 bytes starting at offSet.
   */
  private void writeShortsAsBytes(int[] value, byte[] buffer, int offSet) {
    for (int i = 0; i != value.length; i++) {
      buffer[(offSet + 2 * i)] = (byte) (value[i] >> 8);
      buffer[(offSet + 2 * i + 1)] = (byte) value[i];
    }
  }

  /**
   * Works only after the ASN1Sequence constructor. After the no-arg constructor, namesSequence is null and
   * this throws NullPointerException.
   */
  public String getValueString(int index) {
    return formatGeneralName((ASN1TaggedObject) this.namesSequence.getObjectAt(index));
  }

  public int size() {
    return this.namesSequence.size();
  }

  /**
   * Returns the tag number, except that tag 0 becomes UPN_TYPE or CUSTOM_TYPE depending on the
   * OtherName OID.
   */
  public int getType(int index) {
    ASN1TaggedObject name = (ASN1TaggedObject) this.namesSequence.getObjectAt(index);
    int type = name.getTagNo();
    if (type == 0) {
      String oid = OtherName.getInstance(GeneralName.getInstance(name).getName()).getTypeID().getId();
      if (UPN_OID.equals(oid)) {
        type = UPN_TYPE;
      } else {
        type = CUSTOM_TYPE;
      }
    }
    return type;
  }

  @Override
  public boolean isCritical() {
    return this.critical;
  }

  @Override
  public String getOid() {
    return this.oid;
  }

  @Override
  public void setCritical(boolean flag) {
    this.critical = flag;
  }

  @Override
  public byte[] toBytes()
      throws PKIException {
    // Names from the ASN1Sequence constructor do not count here; only added names do.
    if (this.generalNames == null) {
      throw new PKIException("8183", "The data field of the extended domain is empty");
    }
    // Wraps the collected names as GeneralNames and hands the result to PkiUtil for DER encoding.
    return PkiUtil.encodeDerObject(GeneralNames.getInstance(new DERSequence(this.generalNames)));
  }

  public void setDnsName(String DNS)
      throws PKIException {
    addName(DNS_TYPE, DNS);
  }

  /**
   * Accepts X500Name text; bad text surfaces as PKIException 8185 from encodeValue.
   */
  public void setDirectoryName(String name)
      throws PKIException {
    addName(DIRECTORY_TYPE, name);
  }

  /**
   * Adds a tag-5 GeneralName whose sequence holds value1 under [0], omitted when value1 is null,
   * and then value0 under [1]. The [0] element is added first so that [0] precedes [1] in the
   * encoded sequence.
   */
  public void setTaggedPair(int tag0Type, String value0, int tag1Type, String value1)
      throws PKIException {
    if (value0 == null) {
      throw new PKIException("8183", "The data field of the extended domain is empty");
    }
    ASN1EncodableVector vector = new ASN1EncodableVector();
    if (value1 != null) {
      vector.add(new DERTaggedObject(0, createStringValue(tag1Type, value1)));
    }
    vector.add(new DERTaggedObject(1, createStringValue(tag0Type, value0)));
    if (this.generalNames == null) {
      this.generalNames = new ASN1EncodableVector();
    }
    // Tag 5 is the ediPartyName choice of GeneralName.
    this.generalNames.add(new GeneralName(5, new DERSequence(vector)));
  }

  /**
   * Same layout as setTaggedPair, except that value1 is given as bytes and converted through
   * createBinaryValue.
   */
  public void setStringAndBinary(int tag0Type, String value0, int tag1Type, byte[] value1)
      throws PKIException {
    if (value0 == null) {
      throw new PKIException("8183", "The data field of the extended domain is empty");
    }
    ASN1EncodableVector vector = new ASN1EncodableVector();
    if (value1 != null) {
      vector.add(new DERTaggedObject(0, createBinaryValue(tag1Type, value1)));
    }
    vector.add(new DERTaggedObject(1, createStringValue(tag0Type, value0)));
    if (this.generalNames == null) {
      this.generalNames = new ASN1EncodableVector();
    }
    this.generalNames.add(new GeneralName(5, new DERSequence(vector)));
  }

  /**
   * Same layout as setTaggedPair, except that value0 is given as bytes and goes under [1] through
   * createBinaryValue.
   */
  public void setBinaryAndString(int tag0Type, byte[] value0, int tag1Type, String value1)
      throws PKIException {
    if (value0 == null) {
      throw new PKIException("8183", "The data field of the extended domain is empty");
    }
    ASN1EncodableVector vector = new ASN1EncodableVector();
    if (value1 != null) {
      vector.add(new DERTaggedObject(0, createStringValue(tag1Type, value1)));
    }
    vector.add(new DERTaggedObject(1, createBinaryValue(tag0Type, value0)));
    if (this.generalNames == null) {
      this.generalNames = new ASN1EncodableVector();
    }
    this.generalNames.add(new GeneralName(5, new DERSequence(vector)));
  }

  /**
   * Same layout as setTaggedPair, with both values given as bytes and converted through
   * createBinaryValue.
   */
  public void setBinaryPair(int tag0Type, byte[] value0, int tag1Type, byte[] value1)
      throws PKIException {
    if (value0 == null) {
      throw new PKIException("8183", "The data field of the extended domain is empty");
    }
    ASN1EncodableVector vector = new ASN1EncodableVector();
    if (value1 != null) {
      vector.add(new DERTaggedObject(0, createBinaryValue(tag1Type, value1)));
    }
    vector.add(new DERTaggedObject(1, createBinaryValue(tag0Type, value0)));
    if (this.generalNames == null) {
      this.generalNames = new ASN1EncodableVector();
    }
    this.generalNames.add(new GeneralName(5, new DERSequence(vector)));
  }

  /**
   * Names accumulate in call order, and duplicates are kept.
   */
  public void addName(int type, String value)
      throws PKIException {
    if (this.generalNames == null) {
      this.generalNames = new ASN1EncodableVector();
    }
    // Both OtherName codes are stored under tag 0, since their numeric codes are not valid tags.
    if ((type == UPN_TYPE) || (type == CUSTOM_TYPE)) {
      this.generalNames.add(new GeneralName(0, encodeValue(type, value)));
    } else {
      this.generalNames.add(new GeneralName(type, encodeValue(type, value)));
    }
  }

  /**
   * Accepts IPv4 or IPv6 text, optionally followed by a slash and a dotted or colon mask or a
   * prefix length.
   */
  public void setIpAddress(String address)
      throws PKIException {
    addName(IP_TYPE, address);
  }

  /**
   * The value is hex text, decoded into the octet string stored under CUSTOM_OID.
   */
  public void setCustomOtherName(String name)
      throws PKIException {
    addName(CUSTOM_TYPE, name);
  }

  public void setUpn(String name)
      throws PKIException {
    addName(UPN_TYPE, name);
  }

  public void setRfc822Name(String rfc822Name)
      throws PKIException {
    addName(RFC822_TYPE, rfc822Name);
  }

  /**
   * The value must be dotted OID text.
   */
  public void setRegisteredId(String oid)
      throws PKIException {
    addName(REGISTERED_ID_TYPE, oid);
  }

  public void setUri(String uri)
      throws PKIException {
    addName(URI_TYPE, uri);
  }

  /**
   * Returns an empty DERSequence when nothing was added, where toEncodedObject and toBytes throw 8183.
   */
  public ASN1Primitive toAsn1Object() {
    if (this.generalNames == null) {
      return new DERSequence();
    }
    return new DERSequence(this.generalNames);
  }

  /**
   * Returns the same GeneralNames content that toBytes encodes, as an object instead of bytes.
   */
  public ASN1Primitive toEncodedObject()
      throws PKIException {
    if (this.generalNames == null) {
      throw new PKIException("8183", "The data field of the extended domain is empty");
    }
    return GeneralNames.getInstance(new DERSequence(this.generalNames)).toASN1Primitive();
  }

  /**
   * Treats the name at index as a sequence of tagged elements and returns the text of its last [0]
   * element. DERBMPString values, as built for BMP_TYPE, are not matched. Any cast or index failure yields
   * null.
   */
  public String getOtherNameValue(int index) {
    String tmp_value = null;
    try {
      ASN1Sequence otherName = (ASN1Sequence) ((ASN1TaggedObject) this.namesSequence.getObjectAt(index))
          .getObject();
      for (int j = 0; j < otherName.size(); j++) {
        ASN1TaggedObject taggedObject = (ASN1TaggedObject) otherName.getObjectAt(j);
        if (taggedObject.getTagNo() == 0) {
          ASN1Primitive innerValue = taggedObject.getObject();
          if (innerValue instanceof DERPrintableString) {
            tmp_value = DERPrintableString.getInstance(innerValue).getString();
          } else if (innerValue instanceof DERUTF8String) {
            tmp_value = DERUTF8String.getInstance(innerValue).getString();
          } else if (innerValue instanceof DERVisibleString) {
            tmp_value = DERVisibleString.getInstance(innerValue).getString();
          } else if (innerValue instanceof DERT61String) {
            tmp_value = DERT61String.getInstance(innerValue).getString();
          }
        }
      }
      return tmp_value;
    } catch (Exception e) {
    }
    return tmp_value;
  }

  /**
   * Same walk and string classes as getOtherNameValue, but it keeps the last [1] element. For
   * names built by the pair setters, that element is value0. Any cast or index failure yields
   * null.
   */
  public String getRfc822NameValue(int index) {
    String tmp_value = null;
    try {
      ASN1Sequence otherName = (ASN1Sequence) ((ASN1TaggedObject) this.namesSequence.getObjectAt(index))
          .getObject();
      for (int j = 0; j < otherName.size(); j++) {
        ASN1TaggedObject taggedObject = (ASN1TaggedObject) otherName.getObjectAt(j);
        if (taggedObject.getTagNo() == 1) {
          ASN1Primitive innerValue = taggedObject.getObject();
          if (innerValue instanceof DERPrintableString) {
            tmp_value = DERPrintableString.getInstance(innerValue).getString();
          } else if (innerValue instanceof DERUTF8String) {
            tmp_value = DERUTF8String.getInstance(innerValue).getString();
          } else if (innerValue instanceof DERVisibleString) {
            tmp_value = DERVisibleString.getInstance(innerValue).getString();
          } else if (innerValue instanceof DERT61String) {
            tmp_value = DERT61String.getInstance(innerValue).getString();
          }
        }
      }
      return tmp_value;
    } catch (Exception e) {
    }
    return tmp_value;
  }

  /**
   * Sets neither oid nor critical, so both stay as Extension leaves them unless a subclass assigns
   * them.
   */
  public GeneralNamesExtension(ASN1Sequence value) {
    super();
    this.namesSequence = value;
  }
}
