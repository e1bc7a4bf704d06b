/*
 * Holds a CRL number as a BigInteger and DER-encodes it as a Bouncy Castle CRLNumber under the
 * cRLNumber OID. The int, String and BigInteger setters and constructors all write the same field,
 * so the last call wins.
 */
package app.cert.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import org.bouncycastle.asn1.x509.CRLNumber;

import java.math.BigInteger;

public class CrlNumberExt extends Extension {

	private BigInteger crlNumber = null;

	public CrlNumberExt() {
		this.oid = org.bouncycastle.asn1.x509.Extension.cRLNumber.getId();
		this.critical = false;
	}

	@Override
	public boolean isCritical() {
		return critical;
	}

	@Override
	public String getOid() {
		return oid;
	}

	@Override
	public void setCritical(boolean critical) {
		this.critical = critical;
	}

	@Override
	public byte[] toBytes() throws PKIException {
		// The no-argument constructor leaves crlNumber null, so a number must be set before
		// toBytes.
		if (crlNumber == null) {
			throw new PKIException("8182", "CRLNUMBER data is empty");
		}

		return PkiUtil.encodeDerObject(new CRLNumber(crlNumber));
	}

	public void setCrlNumber(int n) {
		crlNumber = new BigInteger(String.valueOf(n));
	}

	/**
	 * Parses decimal text; a non-numeric string such as "12a" throws NumberFormatException here
	 * rather than PKIException.
	 */
	public void setCrlNumber(String n) {
		crlNumber = new BigInteger(n);
	}

	public void setCrlNumber(BigInteger value) {
		this.crlNumber = value;
	}

	public CrlNumberExt(BigInteger value) {
		this.oid = org.bouncycastle.asn1.x509.Extension.cRLNumber.getId();
		this.critical = false;
		this.crlNumber = value;
	}

	public CrlNumberExt(String n) {
		this.oid = org.bouncycastle.asn1.x509.Extension.cRLNumber.getId();
		this.critical = false;
		crlNumber = new BigInteger(n);
	}

	public CrlNumberExt(int n) {
		this.oid = org.bouncycastle.asn1.x509.Extension.cRLNumber.getId();
		this.critical = false;
		crlNumber = new BigInteger(String.valueOf(n));
	}
}
