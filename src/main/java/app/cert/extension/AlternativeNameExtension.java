/*
 * Supplies the issuer alternative name OID in both constructors and otherwise behaves exactly as
 * GeneralNamesExtension.
 */
package app.cert.extension;

import org.bouncycastle.asn1.ASN1Sequence;

public class AlternativeNameExtension
        extends GeneralNamesExtension {
  public AlternativeNameExtension() {
    this.oid = org.bouncycastle.asn1.x509.Extension.issuerAlternativeName.getId();
  }

  public AlternativeNameExtension(ASN1Sequence value) {
    super(value);
    this.oid = org.bouncycastle.asn1.x509.Extension.issuerAlternativeName.getId();
  }
}
