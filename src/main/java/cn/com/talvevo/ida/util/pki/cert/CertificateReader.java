/*
 * Read-only view of a parsed public-key certificate: names, validity dates, serial number,
 * signature, TBS and public-key bytes, and each standard extension as its own typed object.
 * Subject and issuer are offered both as strings (getSubject, getIssuer) and as raw bytes
 * (getSubjectName, getIssuerName). The serial number comes as a BigInteger and as a hex string.
 * checkValidity tests a given date and isIssuedBy compares against another reader, so chain checks
 * can be written against this interface alone. getExtensionValue looks an extension up by its OID
 * string and returns it as a String.
 */
package cn.com.talvevo.ida.util.pki.cert;

import java.math.BigInteger;
import java.util.Date;

import extension.AuthorityInfoAccessExt;
import app.cert.extension.AuthorityKeyIdExt;
import app.cert.extension.BasicConstraintsExt;
import app.cert.extension.CertificatePoliciesExt;
import extension.CrlDistributionPointsExt;
import extension.ExtendedKeyUsageExt;
import app.cert.extension.ExtensionListExt;
import extension.InhibitAnyPolicyExt;
import extension.IssuerAltNameExt;
import app.cert.extension.KeyUsage;
import app.cert.extension.NameConstraints;
import extension.PolicyConstraintsExt;
import extension.PolicyMappingsExt;
import extension.PrivateKeyUsagePeriodExt;
import extension.SubjectAltNameExt;
import extension.SubjectDirectoryAttributesExt;
import extension.SubjectKeyIdExt;

public interface CertificateReader {
  public String getSubject();
  public byte[] getTbsBytes();
  public String getSignatureAlgorithm();
  public boolean checkValidity(Date date);
  public String getSerialNumberHex();
  public boolean isIssuedBy(CertificateReader cert);
  public SubjectDirectoryAttributesExt getSubjectDirectoryAttributes();
  public InhibitAnyPolicyExt getInhibitAnyPolicy();
  public byte[] getEncoded();
  public String getIssuer();
  public Date getNotAfter();
  public Date getNotBefore();
  public BigInteger getSerialNumber();
  public byte[] getSignature();
  public int getVersion();
  public ExtensionListExt getExtensions();
  public BasicConstraintsExt getBasicConstraints();
  public KeyUsage getKeyUsage();
  public ExtendedKeyUsageExt getExtendedKeyUsage();
  public SubjectAltNameExt getSubjectAltName();
  public IssuerAltNameExt getIssuerAltName();
  public SubjectKeyIdExt getSubjectKeyId();
  public String getExtensionValue(String oid);
  public AuthorityKeyIdExt getAuthorityKeyId();
  public CrlDistributionPointsExt getCrlDistributionPoints();
  public byte[] getPublicKeyEncoded();
  public CertificatePoliciesExt getCertificatePolicies();
  public AuthorityInfoAccessExt getAuthorityInfoAccess();
  public NameConstraints getNameConstraints();
  byte[] getIssuerName();
  public PolicyConstraintsExt getPolicyConstraints();
  byte[] getSubjectName();
  public PolicyMappingsExt getPolicyMappings();
  public PrivateKeyUsagePeriodExt getPrivateKeyUsagePeriod();
}
