package app.cert.extension;

import org.bouncycastle.asn1.ASN1Sequence;

/**
 * The subject alternative names of a certificate, as CertificateParser2 reads them.
 */
public class AltNameExt extends GeneralNamesExtension {
  public AltNameExt(ASN1Sequence value) {
    super(value);
    this.oid = org.bouncycastle.asn1.x509.Extension.subjectAlternativeName.getId();
  }
}
