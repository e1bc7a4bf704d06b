package app.cert.extension;

import app.crypto.HostValidator;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.a0_2;
import cn.com.talvevo.ida.util.pki.asn1.c_2;
import cn.com.talvevo.ida.util.pki.asn1.e0_2;
import cn.com.talvevo.ida.util.pki.asn1.h_2;
import cn.com.talvevo.ida.util.pki.asn1.j0_2;
import cn.com.talvevo.ida.util.pki.asn1.k0_2;
import cn.com.talvevo.ida.util.pki.asn1.k_2;
import cn.com.talvevo.ida.util.pki.asn1.l0_2;
import cn.com.talvevo.ida.util.pki.asn1.n0_2;
import cn.com.talvevo.ida.util.pki.asn1.o0_2;
import cn.com.talvevo.ida.util.pki.asn1.r0_2;
import cn.com.talvevo.ida.util.pki.asn1.s0_2;
import cn.com.talvevo.ida.util.pki.asn1.u_2;
import cn.com.talvevo.ida.util.pki.asn1.v0_2;
import cn.com.talvevo.ida.util.pki.asn1.w0_2;
import cn.com.talvevo.ida.util.pki.asn1.z_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.c1_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.g0_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.h0_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.h2_2;
import cn.com.talvevo.ida.util.pki.encoders.d_2;

import java.util.StringTokenizer;

/**
 * Names are built with addName and the set methods, or read from the sequence given to the h_2
 * constructor. The two sides use separate fields, so added names never show up in size, getType or
 * the value getters.
 */
public class GeneralNamesExtension
        extends Extension {
  public static final int UNSPECIFIED_TYPE = -1;
  public static final int RFC822_TYPE = 1;
  public static final int DNS_TYPE = 2;
  public static final int X400_TYPE = 3;
  public static final int DIRECTORY_TYPE = 4;
  public static final int EDI_TYPE = 5;
  public static final int URI_TYPE = 6;
  public static final int IP_TYPE = 7;
  public static final int REGISTERED_ID_TYPE = 8;
  /**
   * UPN_TYPE and CUSTOM_TYPE are both written under tag 0, and getType tells them apart again by
   * OID.
   */
  public static final int UPN_TYPE = 100;
  public static final String UPN_OID = "1.3.6.1.4.1.311.20.2.3";
  public static final int CUSTOM_TYPE = 101;
  public static final String CUSTOM_OID = "1.23.456.789";
  /**
   * Types 200 to 204 choose the element form in the pair setters; addName does not take them.
   */
  public static final int PRINTABLE_TYPE = 200;
  public static final int UTF8_TYPE = 201;
  public static final int BMP_TYPE = 202;
  public static final int UNIVERSAL_TYPE = 203;
  public static final int OCTET_TYPE = 204;
  private c_2 generalNames = null;
  private h_2 namesSequence = null;

  /**
   * This constructor sets no oid; subclasses assign it.
   */
  public GeneralNamesExtension() {
    this.critical = false;
  }

  private byte[] encodeIpAddress(String ip_address) {
    if (!HostValidator.isIpv6Cidr(ip_address) && !HostValidator.isIpv6(ip_address)) {
      if (!HostValidator.isIpv4Cidr(ip_address) && !HostValidator.isIpv4(ip_address)) {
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
      int slashAt2 = slashAt + 1;
      String mask = ip_address.substring(slashAt2);
      int slashAt3 = mask.indexOf('.');
      if (slashAt3 > 0) {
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
      int slashAt2 = slashAt + 1;
      String mask = ip_address.substring(slashAt2);
      int slashAt3 = mask.indexOf(':');
      if (slashAt3 > 0) {
        para = parseIpv6Address(mask);
      } else {
        para = parseIpv6Prefix(mask);
      }
      writeShortsAsBytes(para, value, 16);
      return value;
    }
  }

  /**
   * Fills bytes from offset upward. The cast keeps the low 8 bits, so "255" is stored as 0xFF.
   * More tokens than free bytes throws ArrayIndexOutOfBoundsException.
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
   * Sets bits from the most significant one down: prefix 20 at offset 4 gives FF FF F0 00. A
   * prefix above 32, or a negative one, runs past the 8-byte array and throws.
   */
  private void writePrefixBits(String nPre, byte[] value, int offset) {
    int mb2 = Integer.parseInt(nPre);
    for (int i = 0; i != mb2; i++) {
      value[i / 8 + offset] |= (byte) (1 << (7 - i % 8));
    }
  }

  /**
   * Returns eight 16-bit groups. Delimiters are returned as tokens, and the ':' after each group
   * is consumed with it. So a ':' seen at the top of the loop is the second colon of "::"; it
   * takes a zero slot and records gap.
   */
  private int[] parseIpv6Address(String ip_address) {
    StringTokenizer st = new StringTokenizer(ip_address, ":", true);
    int[] address = new int[8];
    // A leading "::" yields two ':' tokens in a row. Dropping the first lets the second mark the
    // gap at position 0.
    if ((ip_address.charAt(0) == ':') && (ip_address.charAt(1) == ':')) {
      st.nextToken();
    }
    int pos = 0;
    int gap = -1;
    while (st.hasMoreTokens()) {
      String token = st.nextToken();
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
    // Moves the groups after the gap to the end and zeroes the slots between. For "2001:db8::1",
    // parsing gives 2001,db8,0,1 with pos 4 and gap 2. Then back is 2 and front is 6, which gives
    // 2001:db8:0:0:0:0:0:1.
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
   * Bits go high bit first within each group, so "64" gives ffff:ffff:ffff:ffff:0:0:0:0. A prefix
   * above 128 throws.
   */
  private int[] parseIpv6Prefix(String nPre) {
    int[] address = new int[8];
    int mb2 = Integer.parseInt(nPre);
    for (int i = 0; i != mb2; i++) {
      address[i / 16] |= 1 << (15 - i % 16);
    }
    return address;
  }

  /**
   * Returns null for tags without a case, such as 3 and 5, and for IP values whose length is not
   * 4, 8, 16 or 32.
   */
  private String formatGeneralName(k_2 generalName) {
    switch (generalName.g()) {
      case 0:
        // Tag 0 holds both UPN and custom names. Only the UPN_OID entry is read as text; others go
        // through d_2.c on the inner l0_2 bytes.
        String oid = c1_2.e(generalName.f()).f().f();
        if ("1.3.6.1.4.1.311.20.2.3".equals(oid)) {
          return ((v0_2) c1_2.e(generalName.f())
              .g()).getString();
        }
        return new String(d_2.c(
            ((l0_2) c1_2.e(generalName.f())
                .g().c()).g()));
      case 1:
      case 2:
        return e0_2.f(generalName.f()).getString();
      case 4:
        return h2_2.h(generalName.f()).toString();
      case 6:
        return e0_2.f(generalName.f()).getString();
      case 7:
        byte[] value = ((l0_2) generalName.f()).g();
        if ((value.length != 4) && (value.length != 8)) {
          if ((value.length != 16) && (value.length != 32)) {
            return null;
          }
          // The slices assume two characters per byte: 16 bytes make 32 characters and eight
          // groups of 4. Groups stay fixed width and "::" is never produced, so the text can
          // differ from what setIpAddress was given.
          String ip = new String(d_2.c(value));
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
        // Masking with 0xFF makes a byte such as 0xC0 print as 192, not -64.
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
        return k0_2.h(generalName.f()).f();
    }
    return null;
  }

  /**
   * Every failure inside the try reaches the caller as PKIException "8185" with the original as
   * cause. This includes the 8184 exceptions and the invalid-IP IllegalArgumentException.
   */
  private j0_2 encodeValue(int type, String value)
      throws PKIException {
    j0_2 encodedObject = null;
    try {
      switch (type) {
        // Custom values go in through d_2.a; formatGeneralName reads them back with d_2.c.
        case 100:
          encodedObject = new c1_2(new k0_2("1.3.6.1.4.1.311.20.2.3"),
              new s0_2(true, 0, new v0_2(value))).c();
          break;
        case 101:
          encodedObject = new c1_2(new k0_2("1.23.456.789"),
              new s0_2(true, 0, new l0_2(d_2.a(value)))).c();
          break;
        case 1:
        case 2:
        case 6:
          encodedObject = new e0_2(value).c();
          break;
        case 3:
          throw new PKIException("8184",
              "The data type of the extended domain is not supported in this method");
        case 4:
          encodedObject = new h2_2(value).c();
          break;
        // EDI names leave encodedObject null and end in the unsupported-type exception. So do
        // codes with no case, such as -1 or 200.
        case 5:
          break;
        case 7:
          byte[] ipaddr = encodeIpAddress(value);
          if (ipaddr == null) {
            throw new IllegalArgumentException("IP Address is invalid");
          }
          encodedObject = new l0_2(ipaddr).c();
          break;
        case 8:
          encodedObject = new k0_2(value).c();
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
   * Types outside 200 to 204 return null without an exception. BMP_TYPE is accepted only in binary
   * form.
   */
  private z_2 createStringValue(int type, String strValue)
      throws PKIException {
    j0_2 strObj = null;
    switch (type) {
      case 200:
        strObj = new r0_2(strValue);
        break;
      case 201:
        strObj = new n0_2(strValue);
        break;
      case 202:
        throw new PKIException("8184",
            "The data type of the extended domain is not supported in this method");
      case 203:
        strObj = new v0_2(strValue);
        break;
      case 204:
        strObj = new u_2(strValue);
    }
    return strObj;
  }

  /**
   * Never throws despite the declaration; unknown types return null.
   */
  private z_2 createBinaryValue(int type, byte[] value)
      throws PKIException {
    j0_2 binaryObj = null;
    switch (type) {
      case 200:
        binaryObj = new r0_2(value);
        break;
      case 201:
        binaryObj = new n0_2(value);
        break;
      case 202:
        binaryObj = new w0_2(value);
        break;
      case 203:
        // new String(byte[]) decodes with the platform default charset.
        binaryObj = new v0_2(new String(value));
        break;
      case 204:
        binaryObj = new u_2(value);
    }
    return binaryObj;
  }

  /**
   * Writes each int as two big-endian bytes and keeps only its low 16 bits. Eight groups fill 16
   * bytes from offSet.
   */
  private void writeShortsAsBytes(int[] value, byte[] buffer, int offSet) {
    for (int i = 0; i != value.length; i++) {
      buffer[(offSet + 2 * i)] = (byte) (value[i] >> 8);
      buffer[(offSet + 2 * i + 1)] = (byte) value[i];
    }
  }

  /**
   * Works only after the h_2 constructor. After the no-arg constructor, namesSequence is null and
   * this throws NullPointerException.
   */
  public String getValueString(int index) {
    return formatGeneralName((k_2) this.namesSequence.h(index));
  }

  public int size() {
    return this.namesSequence.j();
  }

  /**
   * Tag 0 is reported as UPN_TYPE or CUSTOM_TYPE by OID; other tags are returned unchanged.
   */
  public int getType(int index) {
    k_2 name = (k_2) this.namesSequence.h(index);
    int type = name.g();
    if (type == 0) {
      String oid = c1_2.e(name.f()).f().f();
      if ("1.3.6.1.4.1.311.20.2.3".equals(oid)) {
        type = 100;
      } else {
        type = 101;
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
    // Names from the h_2 constructor do not count here; only added names do.
    if (this.generalNames == null) {
      throw new PKIException("8183", "The data field of the extended domain is empty");
    }
    return new l0_2(new h0_2(new o0_2(this.generalNames))
        .c()).g();
  }

  public void setDnsName(String DNS)
      throws PKIException {
    addName(2, DNS);
  }

  public void setDirectoryName(String name)
      throws PKIException {
    addName(4, name);
  }

  /**
   * The optional value1 is added first as [0] and the required value0 as [1], so tags stay in
   * ascending order. The pair is stored under tag 5 (EDI_TYPE).
   */
  public void setTaggedPair(int tag0Type, String value0, int tag1Type, String value1)
      throws PKIException {
    if (value0 == null) {
      throw new PKIException("8183", "The data field of the extended domain is empty");
    }
    a0_2 vector = new a0_2();
    if (value1 != null) {
      vector.a(new s0_2(0, createStringValue(tag1Type, value1)));
    }
    vector.a(new s0_2(1, createStringValue(tag0Type, value0)));
    if (this.generalNames == null) {
      this.generalNames = new c_2();
    }
    this.generalNames.a(new g0_2(new o0_2(vector), 5));
  }

  /**
   * Same layout as setTaggedPair, with value1 in binary form.
   */
  public void setStringAndBinary(int tag0Type, String value0, int tag1Type, byte[] value1)
      throws PKIException {
    if (value0 == null) {
      throw new PKIException("8183", "The data field of the extended domain is empty");
    }
    a0_2 vector = new a0_2();
    if (value1 != null) {
      vector.a(new s0_2(0, createBinaryValue(tag1Type, value1)));
    }
    vector.a(new s0_2(1, createStringValue(tag0Type, value0)));
    if (this.generalNames == null) {
      this.generalNames = new c_2();
    }
    this.generalNames.a(new g0_2(new o0_2(vector), 5));
  }

  /**
   * Same layout as setTaggedPair, with value0 in binary form.
   */
  public void setBinaryAndString(int tag0Type, byte[] value0, int tag1Type, String value1)
      throws PKIException {
    if (value0 == null) {
      throw new PKIException("8183", "The data field of the extended domain is empty");
    }
    a0_2 vector = new a0_2();
    if (value1 != null) {
      vector.a(new s0_2(0, createStringValue(tag1Type, value1)));
    }
    vector.a(new s0_2(1, createBinaryValue(tag0Type, value0)));
    if (this.generalNames == null) {
      this.generalNames = new c_2();
    }
    this.generalNames.a(new g0_2(new o0_2(vector), 5));
  }

  /**
   * Same layout as setTaggedPair, with both values in binary form.
   */
  public void setBinaryPair(int tag0Type, byte[] value0, int tag1Type, byte[] value1)
      throws PKIException {
    if (value0 == null) {
      throw new PKIException("8183", "The data field of the extended domain is empty");
    }
    a0_2 vector = new a0_2();
    if (value1 != null) {
      vector.a(new s0_2(0, createBinaryValue(tag1Type, value1)));
    }
    vector.a(new s0_2(1, createBinaryValue(tag0Type, value0)));
    if (this.generalNames == null) {
      this.generalNames = new c_2();
    }
    this.generalNames.a(new g0_2(new o0_2(vector), 5));
  }

  /**
   * UPN and custom names go under tag 0; every other type code is used as its own tag. encodeValue
   * runs before anything is added, so a rejected value adds no name.
   */
  public void addName(int type, String value)
      throws PKIException {
    if (this.generalNames == null) {
      this.generalNames = new c_2();
    }
    if ((type == 100) || (type == 101)) {
      this.generalNames.a(new g0_2(encodeValue(type, value), 0));
    } else {
      this.generalNames.a(new g0_2(encodeValue(type, value), type));
    }
  }

  public void setIpAddress(String address)
      throws PKIException {
    addName(7, address);
  }

  public void setCustomOtherName(String name)
      throws PKIException {
    addName(101, name);
  }

  public void setUpn(String name)
      throws PKIException {
    addName(100, name);
  }

  public void setRfc822Name(String rfc822Name)
      throws PKIException {
    addName(1, rfc822Name);
  }

  public void setRegisteredId(String oid)
      throws PKIException {
    addName(8, oid);
  }

  public void setUri(String uri)
      throws PKIException {
    addName(6, uri);
  }

  /**
   * Returns an empty o0_2 when nothing was added, where toEncodedObject and toBytes throw 8183.
   */
  public j0_2 toAsn1Object() {
    if (this.generalNames == null) {
      return new o0_2();
    }
    return new o0_2(this.generalNames);
  }

  public j0_2 toEncodedObject()
      throws PKIException {
    if (this.generalNames == null) {
      throw new PKIException("8183", "The data field of the extended domain is empty");
    }
    return new h0_2(new o0_2(this.generalNames)).c();
  }

  /**
   * Treats the name at index as a sequence of tagged elements and returns the text of its last [0]
   * element. w0_2 values, as built for BMP_TYPE, are not matched. Any cast or index failure yields
   * null.
   */
  public String getOtherNameValue(int index) {
    String tmp_value = null;
    try {
      h_2 otherName = (h_2) ((k_2) this.namesSequence.h(index))
          .f();
      for (int j = 0; j < otherName.j(); j++) {
        k_2 taggedObject = (k_2) otherName.h(j);
        if (taggedObject.g() == 0) {
          j0_2 innerValue = taggedObject.f();
          if (innerValue instanceof r0_2) {
            tmp_value = r0_2.f(innerValue).getString();
          } else if (innerValue instanceof n0_2) {
            tmp_value = n0_2.f(innerValue).getString();
          } else if (innerValue instanceof v0_2) {
            tmp_value = v0_2.f(innerValue).getString();
          } else if (innerValue instanceof u_2) {
            tmp_value = u_2.f(innerValue).getString();
          }
        }
      }
      return tmp_value;
    } catch (Exception e) {
    }
    return tmp_value;
  }

  /**
   * Same as getOtherNameValue but for the [1] element, the slot the pair setters fill with value0.
   */
  public String getRfc822NameValue(int index) {
    String tmp_value = null;
    try {
      h_2 otherName = (h_2) ((k_2) this.namesSequence.h(index))
          .f();
      for (int j = 0; j < otherName.j(); j++) {
        k_2 taggedObject = (k_2) otherName.h(j);
        if (taggedObject.g() == 1) {
          j0_2 innerValue = taggedObject.f();
          if (innerValue instanceof r0_2) {
            tmp_value = r0_2.f(innerValue).getString();
          } else if (innerValue instanceof n0_2) {
            tmp_value = n0_2.f(innerValue).getString();
          } else if (innerValue instanceof v0_2) {
            tmp_value = v0_2.f(innerValue).getString();
          } else if (innerValue instanceof u_2) {
            tmp_value = u_2.f(innerValue).getString();
          }
        }
      }
      return tmp_value;
    } catch (Exception e) {
    }
    return tmp_value;
  }

  /**
   * Sets neither critical nor oid; AlternativeNameExtension assigns the oid itself.
   */
  public GeneralNamesExtension(h_2 value) {
    super();
    this.namesSequence = value;
  }
}
