/*
 * Handles the X.509 policy mappings extension in two modes. Built empty, it collects pairs through
 * putEntry into a Hashtable, which toBytes passes to Bouncy Castle's PolicyMappings for DER
 * encoding. Built from a parsed sequence, it keeps that sequence, and getKeyAt and getValueAt read
 * the two OIDs of the pair at an index.
 */
package app.cert.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.PolicyMappings;

import java.util.Hashtable;

public class NameValueExtension extends Extension {
	private Hashtable entries = null;
	private ASN1Sequence parsedSequence = null;

	public NameValueExtension() {
		this.oid = org.bouncycastle.asn1.x509.Extension.policyMappings.getId();
		this.critical = false;
		this.entries = new Hashtable();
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
	public void setCritical(boolean critical) {
		this.critical = critical;
	}

	@Override
	public byte[] toBytes() throws PKIException {
		return PkiUtil.encodeDerObject(new PolicyMappings(entries));
	}

	public void putEntry(String oid, String value) {
		// A repeated key replaces its earlier value, and Hashtable rejects a null key or value
		// with NullPointerException.
		entries.put(oid, value);
	}

	public String getKeyAt(int index) {
		return ((ASN1ObjectIdentifier) ((ASN1Sequence) parsedSequence
				.getObjectAt(index)).getObjectAt(0)).getId();
	}

	public int getEntryCount() {
		if (parsedSequence != null) {
			return parsedSequence.size();
		}
		return entries.size();
	}

	public String getValueAt(int index) {
		return ((ASN1ObjectIdentifier) ((ASN1Sequence) parsedSequence
				.getObjectAt(index)).getObjectAt(1)).getId();
	}

	public NameValueExtension(ASN1Sequence aSequence)
  {
    this();
    this.parsedSequence = aSequence;
	}
}
