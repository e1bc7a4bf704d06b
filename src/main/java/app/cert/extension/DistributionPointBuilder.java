/*
 * Collects the parts of a distribution point (a full name with its type, a list of reason names
 * and a CRL issuer name), and build() turns them into a d0_2. build() encodes only the parts that
 * are set and non-empty and passes null for the rest. It also recomputes the reason bit mask from
 * the reasons list on every call, so the builder can be changed and built again. addReasons copies
 * elements in, but getReasons returns the live Vector.
 */
package app.cert.extension;

import cn.com.talvevo.ida.util.pki.asn1.o0_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.d0_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.e0_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.g0_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.h0_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.h2_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.k1_2;

import java.util.Vector;

public class DistributionPointBuilder {
	/**
	 * Matched exactly and case-sensitively by applyReasonFlags; any other string added as a reason
	 * is kept but sets no bit.
	 */
	public static final String REASON_UNUSED = "unUsed";
	public static final String REASON_KEY_COMPROMISE = "keyCompromise";
	public static final String REASON_CA_COMPROMISE = "caCompromise";
	public static final String REASON_AFFILIATION_CHANGED = "affiliationChanged";
	public static final String REASON_SUPERSEDED = "superSeded";
	public static final String REASON_CESSATION_OF_OPERATION = "cessationOfOperation";
	public static final String REASON_CERTIFICATE_HOLD = "certificateHold";
	public static final String REASON_PRIVILEGE_WITHDRAWN = "privilegeWithDrawn";
	public static final String REASON_AA_COMPROMISE = "aaCompromise";
	/**
	 * Name types accepted by setFullName; with any other value, build still creates the e0_2 point
	 * but passes it a null name.
	 */
	public static final int TYPE_URI = 6;
	public static final int TYPE_DIRECTORY_NAME = 4;

	private String fullName = null;

	private int nameType = -1;

	private Vector reasons = null;

	private String crlIssuer = null;
	private int reasonFlags = 0;

	// 将撤销原因转换为对应的标志位
	private void applyReasonFlags() {
		// reasonFlags is rebuilt from the current reasons on every build call.
		reasonFlags = 0;
		if (reasons.contains(REASON_UNUSED)) {
			reasonFlags |= 0x80;
		}
		if (reasons.contains(REASON_KEY_COMPROMISE)) {
			reasonFlags |= 0x40;
		}
		if (reasons.contains(REASON_CA_COMPROMISE)) {
			reasonFlags |= 0x20;
		}
		if (reasons.contains(REASON_AFFILIATION_CHANGED)) {
			reasonFlags |= 0x10;
		}
		if (reasons.contains(REASON_SUPERSEDED)) {
			reasonFlags |= 0x8;
		}
		if (reasons.contains(REASON_CESSATION_OF_OPERATION)) {
			reasonFlags |= 0x4;
		}
		if (reasons.contains(REASON_CERTIFICATE_HOLD)) {
			reasonFlags |= 0x2;
		}
		if (reasons.contains(REASON_PRIVILEGE_WITHDRAWN)) {
			reasonFlags |= 0x1;
		}
		if (reasons.contains(REASON_AA_COMPROMISE)) {
			reasonFlags |= 0x8000;
		}
	}

	public DistributionPointBuilder() {
		reasonFlags = 0;
		reasons = new Vector();
	}

	public void addReason(String reason) {
		reasons.add(reason);
	}

	public d0_2 build() {
		h0_2 _fullName = null;
		e0_2 _point = null;
		// A null or empty fullName leaves _point null.
		if (fullName != null && !fullName.equals("")) {
			if (nameType == TYPE_URI) {
				byte[] bytes = fullName.getBytes();
				// Fully qualified because the e0_2 imported in this file is a different class from
				// the x509 package; getBytes() uses the platform default charset.
				cn.com.talvevo.ida.util.pki.asn1.e0_2 prints = new cn.com.talvevo.ida.util.pki.asn1.e0_2(bytes);
				g0_2 tagObj = new g0_2(prints, TYPE_URI);
				o0_2 seqs = new o0_2(tagObj);
				_fullName = new h0_2(seqs);
			} else if (nameType == TYPE_DIRECTORY_NAME) {
				h2_2 tt = new h2_2(fullName);
				g0_2 tagObj = new g0_2(tt);
				o0_2 seqs = new o0_2(tagObj);
				_fullName = new h0_2(seqs);
			}

			_point = new e0_2(0, _fullName);
		}


		applyReasonFlags();
		k1_2 _reason = null;
		// A zero mask, from no reasons or only unrecognized ones, leaves _reason null.
		if (reasonFlags != 0) {
			_reason = new k1_2(reasonFlags);
		}

		h0_2 _issuer = null;
		// The issuer is always encoded through h2_2, whatever nameType is.
		if (crlIssuer != null && !crlIssuer.equals("")) {
			h2_2 tt = new h2_2(crlIssuer);
			g0_2 tagObj = new g0_2(tt);
			o0_2 seq = new o0_2(tagObj);
			_issuer = new h0_2(seq);
		}

		d0_2 dp = new d0_2(_point, _reason, _issuer);
		return dp;
	}

	public String getCrlIssuer() {
		return crlIssuer;
	}

	public String getFullName() {
		return fullName;
	}

	public Vector getReasons() {
		return reasons;
	}

	public void setCrlIssuer(String crlIssuer) {
		this.crlIssuer = crlIssuer;
	}

	public void setFullName(int nameType, String fullName) {
		this.nameType = nameType;
		this.fullName = fullName;
	}

	/**
	 * Casts each element to String, so a non-String element throws ClassCastException, and a null
	 * Vector throws NullPointerException.
	 */
	public void addReasons(Vector reasons) {
		for (int i = 0; i < reasons.size(); i++) {
			this.reasons.add((String) reasons.get(i));
		}

	}

}
