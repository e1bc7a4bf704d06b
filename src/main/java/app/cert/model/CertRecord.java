/*
 * Mutable holder pairing a parsed certificate with a name, an alias and a key reference; each
 * field can be set through a constructor or a setter, and any field left unset stays null.
 */
package app.cert.model;

import cn.com.talvevo.ida.util.pki.cert.CertificateParser2;
import crypto.api.KeyObject;

public class CertRecord {

    private CertificateParser2 cert;
    
    private String name;
    
    private String alias;
    
    private KeyObject keyRef;
	

    public CertificateParser2 getCert() {
		return cert;
	}

	public String getName() {
		return name;
	}

	public KeyObject getKeyRef() {
		return keyRef;
	}

	public String getAlias() {
		return alias;
	}

	public void setCert(CertificateParser2 cert) {
		this.cert = cert;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setKeyRef(KeyObject keyRef) {
		this.keyRef = keyRef;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public CertRecord() {
    }

    /**
     * Certificate-only form, which PkiBundle uses to wrap each element of a certificate array;
     * name, alias and key reference remain null.
     */
    public CertRecord(CertificateParser2 certificate) {
        this.cert = certificate;
    }

    public CertRecord(String name, String alias, KeyObject keyRef) {
        this.name = name;
        this.alias = alias;
        this.keyRef = keyRef;
    }

    public CertRecord(String name, String alias, KeyObject keyRef, CertificateParser2 certificate) {
        this.name = name;
        this.alias = alias;
        this.keyRef = keyRef;
        this.cert = certificate;
    }

}
