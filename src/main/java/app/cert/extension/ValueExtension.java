package app.cert.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.l0_2;
import cn.com.talvevo.ida.util.pki.asn1.n0_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.g2_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.r0_2;

/**
 * r0_2 here is the x509 class, not the asn1 r0_2 that GeneralNamesExtension imports.
 */
public class ValueExtension
        extends Extension {
  private String value = null;

  public ValueExtension() {
    this.oid = g2_2.f.f();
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
    // A null value fails with 8183, including after setValue(null).
    if (this.value == null) {
      throw new PKIException("8183", "The data field of the extended domain is empty");
    }
    r0_2 vValue = new r0_2(this.value);
    return new l0_2(vValue.c()).g();
  }

  public String getValue() {
    return this.value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  /**
   * Sets neither oid nor critical.
   */
  public ValueExtension(n0_2 value) {
    this.value = value.getString();
  }

  public ValueExtension(String value) {
    this.oid = g2_2.f.f();
    this.critical = false;
    this.value = value;
  }
}
