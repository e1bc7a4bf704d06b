package app.cert.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.b_2;
import cn.com.talvevo.ida.util.pki.asn1.h_2;
import cn.com.talvevo.ida.util.pki.asn1.k0_2;
import cn.com.talvevo.ida.util.pki.asn1.l0_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.f1_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.g2_2;

import java.util.Hashtable;

/**
 * An instance is either built through putEntry or parsed from a sequence, and the two keep
 * separate storage.
 */
public class NameValueExtension extends Extension {
	private Hashtable entries = null;
	private h_2 parsedSequence = null;

	public NameValueExtension() {
		this.oid = g2_2.J.f();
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
		b_2 aEnc = new f1_2(entries);
		l0_2 OCNVE = new l0_2(aEnc.c());
		return OCNVE.g();
	}

	/**
	 * Hashtable rejects a null key or value with NullPointerException, and a repeated oid replaces
	 * the earlier value.
	 */
	public void putEntry(String oid, String value) {
		entries.put(oid, value);
	}

	/**
	 * Only valid on an instance from the sequence constructor. Each element is a pair with the key
	 * at index 0 and the value at index 1.
	 */
	public String getKeyAt(int index) {
		return ((k0_2) ((h_2) parsedSequence
				.h(index)).h(0)).f();
	}

	public int getEntryCount() {
		if (parsedSequence != null) {
			return parsedSequence.j();
		}
		return entries.size();
	}

	public String getValueAt(int index) {
		return ((k0_2) ((h_2) parsedSequence
				.h(index)).h(1)).f();
	}

	public NameValueExtension(h_2 aSequence)
  {
    this.parsedSequence = aSequence;
	}
}
