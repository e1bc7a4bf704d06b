/*
 * Couples a key object with a parsed certificate so both can travel as one value; both fields are
 * plain mutable references, null unless passed to the constructor or set.
 */
package app.cert.model;

import cn.com.talvevo.ida.util.pki.cert.CertificateParser2;
import crypto.api.KeyObject;

public class KeyCertPair {

	private KeyObject keyEntry;
	
	private CertificateParser2 cert;

	public CertificateParser2 getCert() {
		return cert;
	}

	public KeyObject getKeyEntry() {
		return keyEntry;
	}

	public void setCert(CertificateParser2 cert) {
		this.cert = cert;
	}

	public void setKeyEntry(KeyObject keyEntry) {
		this.keyEntry = keyEntry;
	}

	public KeyCertPair() {
		
	}

	public KeyCertPair(KeyObject keyEntry,CertificateParser2 cert) {
		this.keyEntry = keyEntry;
		this.cert = cert;
	}
}
