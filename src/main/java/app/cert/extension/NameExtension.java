package app.cert.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.l0_2;
import cn.com.talvevo.ida.util.pki.asn1.j_2;
import cn.com.talvevo.ida.util.pki.asn1.v0_2;
import cn.com.talvevo.ida.util.pki.asn1.n0_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.g2_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.q0_2;

/**
 * Field values come from the setters or, lazily through the getters, from the template given to
 * the j_2 constructor.
 */
public class NameExtension
        extends Extension {
  private String commonName = null;
  private String organization = null;
  private String orgUnit = null;
  private q0_2 nameTemplate = null;

  public NameExtension() {
    this.oid = g2_2.e.f();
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
    // Only the three fields are encoded. Template values count only once a getter has copied them
    // in, so a template that was never read fails with 8183.
    if ((this.commonName == null) && (this.organization == null) && (this.orgUnit == null)) {
      throw new PKIException("8183", "The data field of the extended domain is empty");
    }
    q0_2 name = new q0_2(new n0_2(this.commonName),
        new v0_2(this.organization), new n0_2(this.orgUnit));
    return new l0_2(name.c()).g();
  }

  /**
   * Caches the template value on first read. Setting null later makes the next read fall back to
   * the template again.
   */
  public String getOrganization() {
    if (this.organization != null) {
      return this.organization;
    }
    if ((this.nameTemplate != null) && (this.nameTemplate.e() != null)) {
      this.organization = this.nameTemplate.e().getString();
      return this.organization;
    }
    return null;
  }

  public String getOrgUnit() {
    if (this.orgUnit != null) {
      return this.orgUnit;
    }
    if ((this.nameTemplate != null) && (this.nameTemplate.f() != null)) {
      this.orgUnit = this.nameTemplate.f().getString();
      return this.orgUnit;
    }
    return null;
  }

  public String getCommonName() {
    if (this.commonName != null) {
      return this.commonName;
    }
    if ((this.nameTemplate != null) && (this.nameTemplate.g() != null)) {
      this.commonName = this.nameTemplate.g().getString();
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
   * Sets neither oid nor critical.
   */
  public NameExtension(j_2 value) {
    this.nameTemplate = new q0_2(value);
  }

  public NameExtension(String commonName, String organization, String orgUnit) {
    this.oid = g2_2.e.f();
    this.critical = false;
    this.commonName = commonName;
    this.organization = organization;
    this.orgUnit = orgUnit;
  }
}
