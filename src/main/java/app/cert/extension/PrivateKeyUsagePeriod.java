/*
 * Represents the X.509 private key usage period extension with an optional start and end time,
 * each stored as a GeneralizedTime. toAsn1 builds a SEQUENCE holding the start as implicit tag [0]
 * and the end as implicit tag [1], leaving out whichever is unset, and toBytes DER-encodes that
 * sequence. When both are unset, toBytes and toAsn1 throw PKIException 8183. The getters turn
 * stored times back into Date, reporting a ParseException as PKIException 8184.
 */
package app.cert.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1GeneralizedTime;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERGeneralizedTime;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;

import java.text.ParseException;
import java.util.Date;

public class PrivateKeyUsagePeriod extends Extension {
	private ASN1GeneralizedTime startTime = null;
	private ASN1GeneralizedTime endTime = null;

	public PrivateKeyUsagePeriod() {
		this.critical = false;
		this.oid = org.bouncycastle.asn1.x509.Extension.privateKeyUsagePeriod.getId();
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
		if (startTime == null && endTime == null) {
			throw new PKIException("8183","The data field of the extended domain is empty");
		}
		return PkiUtil.encodeDerObject(toAsn1());
	}

	public ASN1Primitive toAsn1() throws PKIException {
		if (startTime == null && endTime == null) {
			throw new PKIException("8183","The data field of the extended domain is empty");
		}
		ASN1EncodableVector v = new ASN1EncodableVector();
		// For example, with only an end time set, the sequence holds a single [1] element.
		if (startTime != null)
			v.add(new DERTaggedObject(false, 0, startTime));
		if (endTime != null)
			v.add(new DERTaggedObject(false, 1, endTime));
		return new DERSequence(v);
	}

	public Date getEndTime() throws PKIException {
		try {
			if (endTime != null) {
				return endTime.getDate();
			}
			return null;
		} catch (ParseException e) {
			throw new PKIException("8184","The data type of the extended domain is not supported in this method",e);
		}
	}
	
	public Date getStartTime() throws PKIException {
		try {
			if (startTime != null) {
				return startTime.getDate();
			}
			return null;
		} catch (ParseException e) {
			throw new PKIException("8184","The data type of the extended domain is not supported in this method",e);
		}
	}

	/**
	 * A null date is ignored, so a time once set cannot be cleared through these setters.
	 */
	public void setEndTime(Date date) {
		if (date != null)
			endTime = new DERGeneralizedTime(date);
	}

	public void setStartTime(Date date) {
		if (date != null)
			startTime = new DERGeneralizedTime(date);
	}

	/**
	 * A null argument leaves that bound unset.
	 */
	public PrivateKeyUsagePeriod(Date start, Date end) {
		this.critical = false;
		this.oid = org.bouncycastle.asn1.x509.Extension.privateKeyUsagePeriod.getId();
		if (start != null)
			this.startTime = new DERGeneralizedTime(start);
		if (end != null)
			this.endTime = new DERGeneralizedTime(end);
	}

	/**
	 * Delegates parsing to Bouncy Castle's PrivateKeyUsagePeriod and keeps its notBefore and
	 * notAfter, either of which is null when absent.
	 */
	public PrivateKeyUsagePeriod(ASN1Sequence aSeqence) {
		org.bouncycastle.asn1.x509.PrivateKeyUsagePeriod name = org.bouncycastle.asn1.x509.PrivateKeyUsagePeriod.getInstance(aSeqence);
		this.critical = false;
		this.oid = org.bouncycastle.asn1.x509.Extension.privateKeyUsagePeriod.getId();
		this.startTime = name.getNotBefore();
		this.endTime = name.getNotAfter();
	}
}
