package app.cert.extension;

import cn.com.talvevo.ida.util.pki.asn1.h_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.g2_2;

/**
 * Only adds an oid; both superclass constructors leave it unset.
 */
public class AlternativeNameExtension
        extends GeneralNamesExtension {
  public AlternativeNameExtension() {
    this.oid = g2_2.x.f();
  }

  public AlternativeNameExtension(h_2 value) {
    super(value);
    this.oid = g2_2.x.f();
  }
}
