/*
 * Holds one text value under the SOCIAL_SECURITY_NUMBER OID, and toBytes DER-encodes it as a
 * PrintableString. The value comes from the setter, the String constructor or the string content
 * of an ASN1String. toBytes throws 8183 while no value has been set.
 */
package app.cert.extension;

import oids.ExtensionObjectIds;

import cn.com.talvevo.ida.util.pki.PKIException;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.DERPrintableString;
import cn.com.talvevo.ida.util.pki.PkiUtil;

public class ValueExtension
        extends Extension {
  private String value = null;

  public ValueExtension() {
    this.oid = ExtensionObjectIds.SOCIAL_SECURITY_NUMBER.getId();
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
    if (this.value == null) {
      throw new PKIException("8183", "The data field of the extended domain is empty");
    }
    return PkiUtil.encodeDerObject(new DERPrintableString(this.value));
  }

  public String getValue() {
    return this.value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  /**
   * Copies only the string content of the ASN1String, and leaves critical as Extension leaves it.
   */
  public ValueExtension(ASN1String value) {
    this.oid = ExtensionObjectIds.SOCIAL_SECURITY_NUMBER.getId();
    this.value = value.getString();
  }

  public ValueExtension(String value) {
    this.oid = ExtensionObjectIds.SOCIAL_SECURITY_NUMBER.getId();
    this.critical = false;
    this.value = value;
  }
}
