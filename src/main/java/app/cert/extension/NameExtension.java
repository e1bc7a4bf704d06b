/*
 * Holds a common name, an organization and a unit under the PERSONAL_ID_CODE OID, and DER-encodes
 * them as a three-element sequence of UTF8, Visible and UTF8 strings. The setters and the
 * three-argument constructor fill the fields directly. The template constructor keeps a sequence
 * that the getters read on demand and copy into the fields.
 */
package app.cert.extension;

import oids.ExtensionObjectIds;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.asn1.DERVisibleString;

/**
 * Field values come from the setters or, lazily through the getters, from the template given to
 * the ASN1Sequence constructor.
 */
public class NameExtension
        extends Extension {
  private String commonName = null;
  private String organization = null;
  private String orgUnit = null;
  private ASN1Sequence nameTemplate = null;

  public NameExtension() {
    // Every constructor sets the same OID; only this one, the three-argument one and the setters'
    // path leave critical false, while the template constructor does not set critical at all.
    this.oid = ExtensionObjectIds.PERSONAL_ID_CODE.getId();
    this.critical = false;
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
    // The check and encoding read the fields, not the getters, so template values are encoded only
    // after the matching getter has copied them in.
    if ((this.commonName == null) && (this.organization == null) && (this.orgUnit == null)) {
      throw new PKIException("8183", "The data field of the extended domain is empty");
    }
    // Each missing field is encoded as an empty string, so the sequence always has three elements
    // in the order that part reads back.
    DERSequence name = new DERSequence(new ASN1Encodable[]{
        new DERUTF8String(this.commonName == null ? "" : this.commonName),
        new DERVisibleString(this.organization == null ? "" : this.organization),
        new DERUTF8String(this.orgUnit == null ? "" : this.orgUnit)});
    return PkiUtil.encodeDerObject(name);
  }

  /**
   * A set value wins over the template. Setting a field to null lets the template value show
   * through again on the next call.
   */
  public String getOrganization() {
    if (this.organization != null) {
      return this.organization;
    }
    if ((this.nameTemplate != null) && (part(1) != null)) {
      this.organization = part(1);
      return this.organization;
    }
    return null;
  }

  public String getOrgUnit() {
    if (this.orgUnit != null) {
      return this.orgUnit;
    }
    if ((this.nameTemplate != null) && (part(2) != null)) {
      this.orgUnit = part(2);
      return this.orgUnit;
    }
    return null;
  }

  public String getCommonName() {
    if (this.commonName != null) {
      return this.commonName;
    }
    if ((this.nameTemplate != null) && (part(0) != null)) {
      this.commonName = part(0);
      return this.commonName;
    }
    return null;
  }

  public void setOrganization(String organization) {
    this.organization = organization;
  }

  public void setOrgUnit(String orgUnit) {
    this.orgUnit = orgUnit;
  }

  public void setCommonName(String commonName) {
    this.commonName = commonName;
  }

  /**
   * Leaves critical as Extension leaves it, unlike the other two constructors.
   */
  public NameExtension(ASN1Sequence value) {
    this.oid = ExtensionObjectIds.PERSONAL_ID_CODE.getId();
    this.nameTemplate = value;
  }

  // The template's strings in the order they are written: common name, organization, unit.
  private String part(int index) {
    // Returns null past the end of a short template, and throws ClassCastException if an element
    // is not an ASN1String.
    return index < nameTemplate.size() ? ((ASN1String) nameTemplate.getObjectAt(index)).getString() : null;
  }

  public NameExtension(String commonName, String organization, String orgUnit) {
    this.oid = ExtensionObjectIds.PERSONAL_ID_CODE.getId();
    this.critical = false;
    this.commonName = commonName;
    this.organization = organization;
    this.orgUnit = orgUnit;
  }
}
