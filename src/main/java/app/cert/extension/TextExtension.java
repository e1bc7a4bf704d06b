package app.cert.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.n0_2;
import cn.com.talvevo.ida.util.pki.asn1.l0_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.g2_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.p0_2;

/**
 * Holds one text value. toBytes throws 8183 while it is null, including after setText(null).
 */
public class TextExtension
        extends Extension {
  private String text = null;

  public TextExtension() {
    this.oid = g2_2.h.f();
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
    if (this.text == null) {
      throw new PKIException("8183", "The data field of the extended domain is empty");
    }
    return new l0_2(new p0_2(this.text).c()).g();
  }

  public String getText() {
    return this.text;
  }

  public void setText(String value) {
    this.text = value;
  }

  /**
   * Sets neither oid nor critical, unlike the other two constructors.
   */
  public TextExtension(n0_2 value) {
    this.text = value.getString();
  }

  public TextExtension(String value) {
    this.oid = g2_2.h.f();
    this.critical = false;
    this.text = value;
  }
}
