/*
 * Wraps a parsed X509Certificate3 that holds an attribute certificate, loaded from a file path or
 * from raw bytes, and exposes its fields through read-only getters. The attribute set, the list of
 * attribute type OIDs and the role authority/name pair are each computed on first use and cached
 * in fields, so later calls reuse them. getAttributeType and the role getters both go through
 * getAttributeArray. The date getters and getEncoded turn parse or encoding failures into a
 * PKIException with a numeric code. verify passes the signature check to the given key and device.
 */
package cn.com.talvevo.ida.util.pki.cert;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.Asn1OctetString2;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Set;
import cn.com.talvevo.ida.util.pki.asn1.ObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.x509.AttributeEntry;
import cn.com.talvevo.ida.util.pki.asn1.x509.AttributeSet2;
import cn.com.talvevo.ida.util.pki.asn1.x509.RoleSyntax;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Certificate3;
import crypto.api.KeyObject;
import crypto.api.PkiDevice;
import security.sigalg.SignatureAlgorithms;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.text.ParseException;
import java.util.Date;
import java.util.Hashtable;

public class AttributeCertificate {
  /**
   * Set once by either constructor; every getter reads through it.
   */
  private X509Certificate3 certificate = null;
  /**
   * Two slots filled by loadRoleNames: index 0 holds the role authority and index 1 the role name.
   * The field stays null until the first load.
   */
  private String[] roleNames = null;
  private RoleSyntax roleInfo = null;
  private AttributeSet2 attributes = null;
  private String[] attributeTypes = null;
  
  public AttributeCertificate(String path) throws FileNotFoundException, IOException, PKIException{
	  File certFile = new File(path);
	  try (FileInputStream fis = new FileInputStream(certFile)) {
		  byte[] certByte = new byte[fis.available()];
		  fis.read(certByte);
		  certificate = new X509Certificate3(certByte);
	  }
  }

  
  private void loadRoleNames() {
    // Returns at once after the first load, so the array is built at most once per instance.
    if (roleNames != null) return;

    String[] names = new String[2];
    AttributeSet2 attrs = getAttributeArray();
    for (int i = 0; i < attrs.size(); i++) {
      AttributeEntry e = attrs.getAttribute(i);
      if(e.getType().getId().equals("2.5.4.72")){
	      Asn1Set as1s = e.getAttrValueSet();
	      // When the attribute has several values, each one overwrites the slots, so the last
	      // value wins. A null or empty authority list leaves slot 0 as it was, which is null if
	      // no earlier value set it.
	      for (int j = 0; j < as1s.size(); j++) {
	    	  Asn1Encodable value = as1s.getObjectAt(j);
	    	  RoleSyntax roleSyntax = new RoleSyntax((Asn1Sequence)value);
	    	  String[] authorityNames = roleSyntax.getAuthorityNames();
	    	  if(authorityNames != null && authorityNames.length > 0){
		    	  names[0] = roleSyntax.getAuthorityNames()[0];
	    	  }
	    	  names[1] = roleSyntax.getRoleName();
	      }
      }
    }
    // Assigned even when no role attribute exists, so getRoleAuthority and getRoleName then return
    // null from the empty slots.
    roleNames = names;
  }

  public AttributeEntry getAttribute(int i) {
    return getAttributeArray().getAttribute(i);
  }

  public int getAttributeCount() {
    return getAttributeArray().size();
  }

  public String getAttributeType(int i) {
    // Builds the OID strings for all attributes on the first call. An index outside 0..size-1
    // throws ArrayIndexOutOfBoundsException.
    if (attributeTypes == null) {
      AttributeSet2 attrs = getAttributeArray();
      attributeTypes = new String[attrs.size()];
      for (int j = 0; j < attrs.size(); j++) {
        attributeTypes[j] = attrs.getAttribute(j).getType().getId();
      }
    }
    return attributeTypes[i];
  }

  public AttributeSet2 getAttributeArray() {
    if (attributes == null) {
      attributes = certificate.getTbsCertificate().getAttributes();
    }
    return attributes;
  }

  public byte[] getEncoded() throws PKIException {
    try {
      return PkiUtil.encodeCertificate(certificate);
    }
    catch (Exception e) {
      throw new PKIException("8162", "Failed to get certificate encoding", e);
    }
  }

  public String getSubjectName() {
    return certificate.getTbsCertificate().getHolder().toString();
  }

  public String getIssuerName() {
    return certificate.getTbsCertificate().getIssuer().toString();
  }

  public byte[] getAuthorityKeyIdentifier() {
    // Reads the issuer unique ID field of the TBS part and returns its octets, or null when the
    // field is absent.
    Asn1OctetString2 aki = certificate.getTbsCertificate().getIssuerUniqueID();
    if (aki != null) {
      return aki.getOctets();
    }
    return null;
  }

  public Date getNotAfterDate() throws  PKIException{
	try {
      return certificate.getTbsCertificate().getValidityPeriod()
              .getNotAfter().getDate();
	} catch (ParseException e) {
		throw new PKIException("8555", "Attribute certificate expiration date resolution process has an exception", e);
	}
  }

  public Date getNotBeforeDate() throws PKIException {
	try {
      return certificate.getTbsCertificate().getValidityPeriod()
              .getNotBefore().getDate();
	} catch (ParseException e) {
		throw new PKIException("8554", "Attribute certificate valid date The parsing process has an exception", e);
	}
  }

  public String getRoleAuthority() {
    loadRoleNames();
    if (roleNames == null) {
      return null;
    }
    return roleNames[0];
  }

  public String getRoleName() {
    loadRoleNames();
    if (roleNames == null) {
      return null;
    }
    return roleNames[1];
  }

  public BigInteger getSerialNumber() {
    return certificate.getSerialNumber();
  }

  public byte[] getSignatureBytes() {
    return certificate.getSignature();
  }

  public String getSignatureAlgorithmName() {
    ObjectIdentifier oid = certificate.getSignatureAlgorithm().getAlgorithm();
    Hashtable<ObjectIdentifier,String> table = SignatureAlgorithms.NAME_BY_OID;
    // When the OID has no entry in the shared name table, the dotted OID string is returned
    // instead of a name.
    if (!table.containsKey(oid)) {
      return getSignatureAlgorithmOid();
    }
    return table.get(oid);
  }

  public String getSignatureAlgorithmOid() {
    return certificate.getSignatureAlgorithm().getAlgorithm().getId();
  }

  public String getSerialNumberHex() {
    // Example: serial 255 gives "ff" from toString(16), which is returned as "FF". A negative
    // serial keeps its leading minus sign.
    return getSerialNumber().toString(16).toUpperCase();
  }

  public int getVersion() {
    return certificate.getVersion();
  }

  public boolean verify(KeyObject key, PkiDevice device)
      throws PKIException {
    return certificate.verifySignature(key, device);
  }
  
  public AttributeCertificate(byte[] certByte) throws PKIException{
	  certificate = new X509Certificate3(certByte);
  }

}
