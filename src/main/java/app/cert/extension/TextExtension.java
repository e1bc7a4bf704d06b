/*
 * Holds one text value under the BUSINESS_REGISTRATION_NUMBER OID, and toBytes DER-encodes it as a
 * PrintableString. The text comes from the setter, the String constructor or the string content of
 * an ASN1String. toBytes throws 8183 while no text has been set.
 */
package app.cert.extension;

import oids.ExtensionObjectIds;

import cn.com.talvevo.ida.util.pki.PKIException;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.DERPrintableString;
import cn.com.talvevo.ida.util.pki.PkiUtil;

public class TextExtension
        extends Extension {
  private String text = null;

  public TextExtension() {
    this.oid = ExtensionObjectIds.BUSINESS_REGISTRATION_NUMBER.getId();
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
    return PkiUtil.encodeDerObject(new DERPrintableString(this.text));
  }

  public String getText() {
    return this.text;
  }

  public void setText(String value) {
    this.text = value;
  }

  /**
   * Copies only the string content of the ASN1String, and leaves critical as Extension leaves it.
   */
  public TextExtension(ASN1String value) {
    this.oid = ExtensionObjectIds.BUSINESS_REGISTRATION_NUMBER.getId();
    this.text = value.getString();
  }

  public TextExtension(String value) {
    this.oid = ExtensionObjectIds.BUSINESS_REGISTRATION_NUMBER.getId();
    this.critical = false;
    this.text = value;
  }
}
