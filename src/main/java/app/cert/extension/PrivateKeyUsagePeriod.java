package app.cert.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.d0_2;
import cn.com.talvevo.ida.util.pki.asn1.h_2;
import cn.com.talvevo.ida.util.pki.asn1.j0_2;
import cn.com.talvevo.ida.util.pki.asn1.l0_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.g2_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.i1_2;

import java.text.ParseException;
import java.util.Date;

/**
 * Either bound may be missing, but encoding needs at least one.
 */
public class PrivateKeyUsagePeriod extends Extension {
	private d0_2 startTime = null;
	private d0_2 endTime = null;

	public PrivateKeyUsagePeriod() {
		this.critical = false;
		this.oid = g2_2.v.f();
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
		// Both bounds being null is rejected with code 8183, and toAsn1 applies the same rule.
		if (startTime == null && endTime == null) {
			throw new PKIException("8183","The data field of the extended domain is empty");
		}
		i1_2 anEnc = new i1_2(startTime, endTime);
		l0_2 OCPKUP = new l0_2(anEnc.c());
		return OCPKUP.g();
	}

	public j0_2 toAsn1() throws PKIException {
		if (startTime == null && endTime == null) {
			throw new PKIException("8183","The data field of the extended domain is empty");
		}
		return new i1_2(startTime, endTime).c();
	}

	/**
	 * Returns null when the bound is unset, and a parse failure surfaces as PKIException 8184.
	 */
	public Date getEndTime() throws PKIException {
		try {
			if (endTime != null) {
				return endTime.e();
			}
			return null;
		} catch (ParseException e) {
			throw new PKIException("8184","The data type of the extended domain is not supported in this method",e);
		}
	}
	
	public Date getStartTime() throws PKIException {
		try {
			if (startTime != null) {
				return startTime.e();
			}
			return null;
		} catch (ParseException e) {
			throw new PKIException("8184","The data type of the extended domain is not supported in this method",e);
		}
	}

	/**
	 * A null date is ignored, so once a bound is set it cannot be cleared through this setter or
	 * setStartTime.
	 */
	public void setEndTime(Date date) {
		if (date != null)
			endTime = new d0_2(date);
	}

	public void setStartTime(Date date) {
		if (date != null)
			startTime = new d0_2(date);
	}

	public PrivateKeyUsagePeriod(Date start, Date end) {
		this.critical = false;
		this.oid = g2_2.v.f();
		if (start != null)
			this.startTime = new d0_2(start);
		if (end != null)
			this.endTime = new d0_2(end);
	}

	public PrivateKeyUsagePeriod(h_2 aSeqence) {
		i1_2 name = new i1_2(aSeqence);
		this.critical = false;
		this.oid = g2_2.v.f();
		this.startTime = name.g();
		this.endTime = name.f();
	}
}
