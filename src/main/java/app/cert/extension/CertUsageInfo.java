/*
 * Holds a three-part certificate structure: a choice between a names list (primaryNames) and a
 * policy list (policyList), a set of key usage bits, and an optional second names list
 * (secondaryNames). The constructor that takes an h_2 fills these fields from its elements, and
 * toAsn1 encodes them into a d0_2. The add*, setType and setUsageBit methods fill the same fields
 * by hand. Usage state is kept twice: usageBits is used for encoding and usageFlags answers
 * isUsageBit. The decoding constructor and setUsageBit each set both for every bit they turn on.
 */
package app.cert.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.a0_2;
import cn.com.talvevo.ida.util.pki.asn1.b_2;
import cn.com.talvevo.ida.util.pki.asn1.h_2;
import cn.com.talvevo.ida.util.pki.asn1.j_2;
import cn.com.talvevo.ida.util.pki.asn1.k_2;
import cn.com.talvevo.ida.util.pki.asn1.p0_2;
import cn.com.talvevo.ida.util.pki.asn1.v_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.d0_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.e0_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.h0_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.k1_2;

public class CertUsageInfo {
	/**
	 * Each constant is a single bit, and setUsageBit and isUsageBit match only these exact values,
	 * so a combined mask such as 0x00C0 is ignored by the first and reads as false in the second.
	 */
	public static final int KEY_USAGE_DIGITAL_SIGNATURE = 0x0080;
	public static final int KEY_USAGE_NON_REPUDIATION = 0x0040;
	public static final int KEY_USAGE_KEY_ENCIPHERMENT = 0x0020;
	public static final int KEY_USAGE_DATA_ENCIPHERMENT = 0x0010;
	public static final int KEY_USAGE_KEY_AGREEMENT = 0x0008;
	public static final int KEY_USAGE_KEY_CERT_SIGN = 0x0004;
	public static final int KEY_USAGE_CRL_SIGN = 0x0002;
	public static final int KEY_USAGE_ENCIPHER_ONLY = 0x0001;
	/**
	 * Bit 8 of the decoded bit string maps here, to 0x8000 in the high byte rather than the next
	 * step after 0x0001; the decoding loop reads it from the top bit of the second byte.
	 */
	public static final int KEY_USAGE_DECIPHER_ONLY = 0x8000;

	public static final int ERROR_CODE_300 = 300;

	public static final int ERROR_CODE_301 = 301;

	public static final int ERROR_CODE_302 = 302;

	public static final int ERROR_CODE_303 = 303;

	public static final int ERROR_CODE_304 = 304;

	/**
	 * type picks the choice that toAsn1 encodes: TYPE_NONE encodes primaryNames and any other
	 * value encodes policyList. TYPE_DEFAULT has the same value 1 as TYPE_1.
	 */
	public static final int TYPE_NONE = 0;

	public static final int TYPE_DEFAULT = 1;

	public static final int TYPE_UNSET = -1;

	/**
	 * Kinds of name entry matched by applyEntry: 1, 2, 4, 6, 7, 8, 100 and 101 have setters there,
	 * while 3 and 5 have no case.
	 */
	public static final int TYPE_1 = 1;

	public static final int TYPE_2 = 2;

	public static final int TYPE_3 = 3;

	public static final int TYPE_4 = 4;

	public static final int TYPE_5 = 5;

	public static final int TYPE_6 = 6;

	public static final int TYPE_7 = 7;

	public static final int TYPE_8 = 8;

	public static final int TYPE_100 = 100;

	public static final String OID_FIRST = "1.3.6.1.4.1.311.20.2.3";

	public static final int TYPE_101 = 101;

	public static final String OID_SECOND = "1.3.6.1.4.1.311.25.1";

	public static final int TYPE_200 = 200;

	public static final int TYPE_201 = 201;

	public static final int TYPE_202 = 202;

	public static final int TYPE_203 = 203;

	public static final int TYPE_204 = 204;

	/**
	 * Set by the case 0 branch when the inner g() value is 0, or created by the first addPrimary
	 * or addPrimaryEntry call; toAsn1 reads it only when type is TYPE_NONE.
	 */
	private GeneralNamesExtension primaryNames = null;

	private GeneralNamesExtension secondaryNames = null;

	/**
	 * Set by the case 0 branch when the inner g() value is not 0, or created by the first
	 * addPolicy. toAsn1 reads it when type is not TYPE_NONE, and the getPolicy* methods need it
	 * set before they are called.
	 */
	private a0_2 policyList = null;

	/**
	 * OR of KEY_USAGE_* masks; toAsn1 emits a usage part only when this is nonzero.
	 */
	private int usageBits = 0;

	/**
	 * Entry j matches bit j of the usage bit string, from 0 for digital signature to 8 for
	 * decipher only; isUsageBit answers from here, not from usageBits.
	 */
	private boolean[] usageFlags = new boolean[9];

	private int type = TYPE_NONE;

	public CertUsageInfo() {

		for (int i = 0; i < usageFlags.length; i++) {
			this.usageFlags[i] = false;
		}
	}

	/**
	 * Walks the sequence and dispatches on each element's g() value. Elements whose value is not
	 * 0, 1 or 2 are skipped, and a repeated case 0 or case 2 element replaces what the earlier one
	 * stored.
	 */
	public CertUsageInfo(h_2 sequence) {

		for (int i = 0; i < usageFlags.length; i++) {
			this.usageFlags[i] = false;
		}

		for (int i = 0; i != sequence.j(); i++) {
			// Every element must be a k_2, otherwise the cast throws ClassCastException.
			k_2 taggedObject = (k_2) sequence
					.h(i);

			switch (taggedObject.g()) {
				case 0:
					k_2 taggedObject2 = (k_2) taggedObject
							.f();
					// Inner value 0 chooses the names form with TYPE_NONE, and any other value
					// chooses the policy form with TYPE_DEFAULT, so type matches the field this
					// branch filled.
					if (taggedObject2.g() == 0) {
						type = TYPE_NONE;
						this.primaryNames = new GeneralNamesExtension(
								h_2.f(
										taggedObject2, false));
					} else {
						type = TYPE_DEFAULT;
						j_2 policies = j_2
								.f(taggedObject2, false);
						policyList = new a0_2();

						for (int j = 0; j < policies.k(); j++) {
							// policyList was just replaced by a new a0_2, so policies from an
							// earlier case 0 element are not kept.
							policyList.a(h_2.g(policies.h(j)));
						}
					}
					break;
				case 1:
					v_2 keyUsage = new k1_2(
							v_2.g(taggedObject, false));

					byte[] bs = keyUsage.e();
					int lastByteBits = keyUsage.i();
					// This is the number of used bits. For example, 2 bytes with 7 unused bits
					// give 16 - 7 = 9 bits, which reaches decipherOnly. Bits past the ninth are
					// ignored, because usageFlags has only nine entries.
					int nBits = bs.length * 8 - lastByteBits;

					// bit j of the key usage bit string maps to the matching KEY_USAGE_* flag
					for (int j = 0; j < nBits && j < this.usageFlags.length; j++) {
						// Bit j sits in byte j / 8 under mask 0x80 >>> (j % 8), so bits run from
						// the top of each byte. With a first byte of 0xA0, j = 0 and j = 2 are
						// set, which gives usageFlags[0] and [2] true and usageBits 0x0080 |
						// 0x0020 = 0x00A0. j = 8 would read bs[1] & 0x80 and add 0x8000. A cleared
						// bit resets its flag to false.
						this.usageFlags[j] = (bs[j / 8] & (0x80 >>> (j % 8))) != 0;
						if (this.usageFlags[j]) {
							if (j == 0) {
								usageBits |= CertUsageInfo.KEY_USAGE_DIGITAL_SIGNATURE;
							} else if (j == 1) {
								usageBits |= CertUsageInfo.KEY_USAGE_NON_REPUDIATION;
							} else if (j == 2) {
								usageBits |= CertUsageInfo.KEY_USAGE_KEY_ENCIPHERMENT;
							} else if (j == 3) {
								usageBits |= CertUsageInfo.KEY_USAGE_DATA_ENCIPHERMENT;
							} else if (j == 4) {
								usageBits |= CertUsageInfo.KEY_USAGE_KEY_AGREEMENT;
							} else if (j == 5) {
								usageBits |= CertUsageInfo.KEY_USAGE_KEY_CERT_SIGN;
							} else if (j == 6) {
								usageBits |= CertUsageInfo.KEY_USAGE_CRL_SIGN;
							} else if (j == 7) {
								usageBits |= CertUsageInfo.KEY_USAGE_ENCIPHER_ONLY;
							} else if (j == 8) {
								usageBits |= CertUsageInfo.KEY_USAGE_DECIPHER_ONLY;
							}
						}
					}
					break;
				case 2:
					// Built from this element itself, whereas case 0 first reads an inner element
					// through f() to choose a form.
					this.secondaryNames = new GeneralNamesExtension(
							h_2.f(taggedObject,
									false));
					break;
				default:
					break;
			}
		}

	}

	/**
	 * Calls the GeneralNamesExtension setter chosen by type; a type with no case, such as TYPE_3,
	 * TYPE_5 or TYPE_200, leaves the extension unchanged and raises no error.
	 */
	private void applyEntry(GeneralNamesExtension extension, int type,
			String value) throws PKIException {

		switch (type) {
			case TYPE_100:
				extension.setUpn(value);
				break;
			case TYPE_1:
				extension.setRfc822Name(value);
				break;
			case TYPE_2:
				extension.setDnsName(value);
				break;
			case TYPE_4:
				extension.setDirectoryName(value);
				break;
			case TYPE_6:
				extension.setUri(value);
				break;
			case TYPE_7:
				extension.setIpAddress(value);
				break;
			case TYPE_8:
				extension.setRegisteredId(value);
				break;
			case TYPE_101:
				extension.setCustomOtherName(value);
				break;
		}
	}

	/**
	 * Creates secondaryNames on first use. From then on toAsn1 includes a secondary part, even if
	 * applyEntry stored nothing for this type.
	 */
	public void addSecondary(int type, String value) throws PKIException {
		if (this.secondaryNames == null) {
			this.secondaryNames = new GeneralNamesExtension();
		}

		this.applyEntry(this.secondaryNames, type, value);
	}

	/**
	 * Passes all four arguments to setTaggedPair without going through applyEntry's switch.
	 */
	public void addSecondaryEntry(int type, String value, int tagNo,
			String tagValue) throws PKIException {

		if (this.secondaryNames == null) {
			this.secondaryNames = new GeneralNamesExtension();
		}

		this.secondaryNames.setTaggedPair(type, value, tagNo, tagValue);
	}

	/**
	 * Does not touch type; these names are encoded only while type is TYPE_NONE, which is the
	 * starting value.
	 */
	public void addPrimary(int type, String value) throws PKIException {

		if (this.primaryNames == null) {
			this.primaryNames = new GeneralNamesExtension();
		}

		this.applyEntry(this.primaryNames, type, value);
	}

	public void addPrimaryEntry(int type, String value, int tagNo,
			String tagValue) throws PKIException {

		if (this.primaryNames == null) {
			this.primaryNames = new GeneralNamesExtension();
		}

		this.primaryNames.setTaggedPair(type, value, tagNo, tagValue);
	}

	/**
	 * Appends one NamedAttribute holding oid and one typed value per call. type is left as it is,
	 * so setType with a value other than TYPE_NONE is needed before toAsn1 encodes this list
	 * instead of primaryNames.
	 */
	public void addPolicy(String oid, int type, String value)
			throws PKIException {

		if (this.policyList == null) {
			this.policyList = new a0_2();
		}

		NamedAttribute attribute = new NamedAttribute();
		attribute.addOid(oid);
		attribute.addValue(type, value);
		this.policyList.a(attribute.toAsn1());
	}

	/**
	 * Builds a d0_2 from the chosen part, the usage part and the secondary part, passing null for
	 * the last two when usageBits is 0 or secondaryNames is unset. For example, with TYPE_NONE, no
	 * usage bits and no secondary names, only the primary names are given. The chosen field is
	 * dereferenced, so it must be set for the current type.
	 */
	public b_2 toAsn1() throws PKIException {

		e0_2 newOther = null;

		if (this.type == TYPE_NONE) {
			newOther = new e0_2(
					TYPE_NONE,
					new h0_2((h_2) this.primaryNames.toEncodedObject()));
		} else {
			newOther = new e0_2(
					TYPE_DEFAULT, new p0_2(
							this.policyList));
		}

		k1_2 keyUsage = null;
		if (this.usageBits != 0) {
			keyUsage = new k1_2(this.usageBits);
		}

		h0_2 w_names = null;
		if (this.secondaryNames != null) {
			w_names = new h0_2((h_2) this.secondaryNames
					.toEncodedObject());
		}

		return new d0_2(newOther, keyUsage, w_names);
	}

	/**
	 * Accepts any int unchecked; toAsn1 only compares it with TYPE_NONE.
	 */
	public void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return this.type;
	}

	/**
	 * Maps one KEY_USAGE_* mask to its usageFlags index and records it in both places; a value
	 * matching no case returns at default with no change. This method only sets a bit and has no
	 * way to clear one.
	 */
	public void setUsageBit(int bit) {
		switch (bit) {
			case KEY_USAGE_DIGITAL_SIGNATURE:
				this.usageFlags[0] = true;
				break;
			case KEY_USAGE_NON_REPUDIATION:
				this.usageFlags[1] = true;
				break;
			case KEY_USAGE_KEY_ENCIPHERMENT:
				this.usageFlags[2] = true;
				break;
			case KEY_USAGE_DATA_ENCIPHERMENT:
				this.usageFlags[3] = true;
				break;
			case KEY_USAGE_KEY_AGREEMENT:
				this.usageFlags[4] = true;
				break;
			case KEY_USAGE_KEY_CERT_SIGN:
				this.usageFlags[5] = true;
				break;
			case KEY_USAGE_CRL_SIGN:
				this.usageFlags[6] = true;
				break;
			case KEY_USAGE_ENCIPHER_ONLY:
				this.usageFlags[7] = true;
				break;
			case KEY_USAGE_DECIPHER_ONLY:
				this.usageFlags[8] = true;
				break;
			default:
				return;
		}

		// Reached only for a recognised mask, so usageBits gains no bit outside the nine constants
		// here.
		this.usageBits |= bit;
	}

	/**
	 * Answers from usageFlags; an unknown or combined mask returns false.
	 */
	public boolean isUsageBit(int bit) {
		switch (bit) {
			case KEY_USAGE_DIGITAL_SIGNATURE:
				return this.usageFlags[0];

			case KEY_USAGE_NON_REPUDIATION:
				return this.usageFlags[1];

			case KEY_USAGE_KEY_ENCIPHERMENT:
				return this.usageFlags[2];

			case KEY_USAGE_DATA_ENCIPHERMENT:
				return this.usageFlags[3];

			case KEY_USAGE_KEY_AGREEMENT:
				return this.usageFlags[4];

			case KEY_USAGE_KEY_CERT_SIGN:
				return this.usageFlags[5];

			case KEY_USAGE_CRL_SIGN:
				return this.usageFlags[6];

			case KEY_USAGE_ENCIPHER_ONLY:
				return this.usageFlags[7];

			case KEY_USAGE_DECIPHER_ONLY:
				return this.usageFlags[8];

		}
		return false;
	}

	/**
	 * Returns primaryNames.getType(index), or -1 when no primary names exist.
	 */
	public int getPrimaryIndex(int index) {
		if (this.primaryNames == null) {
			return -1;
		}

		return this.primaryNames.getType(index);
	}

	/**
	 * Returns the entry count of primaryNames, or -1 when it is unset, so -1 and 0 tell an absent
	 * list from an empty one.
	 */
	public int getPrimaryType() {
		if (this.primaryNames == null) {
			return -1;
		}

		return this.primaryNames.size();
	}

	/**
	 * This getter and the next two return null when primaryNames is unset, and otherwise pass
	 * index to the matching GeneralNamesExtension getter.
	 */
	public String getPrimaryValue(int index) {
		if (this.primaryNames == null) {
			return null;
		}

		return this.primaryNames.getOtherNameValue(index);
	}

	public String getPrimaryName(int index) {
		if (this.primaryNames == null) {
			return null;
		}

		return this.primaryNames.getRfc822NameValue(index);
	}

	public String getPrimaryString(int index) {
		if (this.primaryNames == null) {
			return null;
		}

		return this.primaryNames.getValueString(index);
	}

	/**
	 * The secondary getters below mirror the primary ones on secondaryNames, with the same -1 and
	 * null results when it is unset.
	 */
	public int getSecondaryIndex(int index) {
		if (this.secondaryNames == null) {
			return -1;
		}

		return this.secondaryNames.getType(index);
	}

	public int getSecondaryType() {
		if (this.secondaryNames == null) {
			return -1;
		}

		return this.secondaryNames.size();
	}

	public String getSecondaryValue(int index) {
		if (this.secondaryNames == null) {
			return null;
		}

		return this.secondaryNames.getOtherNameValue(index);
	}

	public String getSecondaryName(int index) {
		if (this.secondaryNames == null) {
			return null;
		}

		return this.secondaryNames.getRfc822NameValue(index);
	}

	public String getSecondaryString(int index) {
		if (this.secondaryNames == null) {
			return null;
		}

		return this.secondaryNames.getValueString(index);
	}

	/**
	 * Builds a new NamedAttribute from what policyList.b returns for index on every call, then
	 * reads its OID; policyList must be set.
	 */
	public String getPolicyId(int index) {
		NamedAttribute namedAttribute = new NamedAttribute(
				(h_2) this.policyList.b(index));
		return namedAttribute.getOid();
	}

	public String getPolicyQualifier(int index) {
		NamedAttribute namedAttribute = new NamedAttribute(
				(h_2) this.policyList.b(index));
		return namedAttribute.getValueString();
	}

	/**
	 * Needs policyList set; unlike the name getters, there is no -1 result for an absent list.
	 */
	public int getPolicyCount() {
		return this.policyList.c();
	}
}
