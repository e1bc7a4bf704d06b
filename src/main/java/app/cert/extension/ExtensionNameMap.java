/*
 * Gives two-way lookup between extension names and object id keys. Each NAME_* constant is put
 * into both oidToName and nameToOid, paired with the f() result of the same g2_2 field. Both
 * tables are filled once, in the static block during class initialisation, and nothing else in the
 * class changes them. Callers read the raw Hashtables directly and must cast the Object results
 * they get back.
 */
package app.cert.extension;

import cn.com.talvevo.ida.util.pki.asn1.x509.g2_2;

import java.util.Hashtable;

public class ExtensionNameMap {
	/**
	 * Display names used as nameToOid keys and as oidToName values; there are 31 constants, and
	 * each appears once in each table.
	 */
	public static final String NAME_AUTHORITY_KEY_IDENTIFIER = "AuthorityKeyIdentifier";

	public static final String NAME_POLICY_CONSTRAINTS = "PolicyConstraints";

	public static final String NAME_EXTENDED_KEY_USAGE = "ExtendedKeyUsage";

	public static final String NAME_INHIBIT_ANY_POLICY = "InhibitAnyPolicy";

	public static final String NAME_SUBJECT_DIRECTORY_ATTRIBUTES = "SubjectDirectoryAttributes";

	public static final String NAME_AUTHORITY_INFO_ACCESS = "AuthorityInfoAccess";

	public static final String NAME_NETSCAPE_CERT_TYPE = "NetscapeCertType";

	/**
	 * The names with the JIT_ prefix are the seven that pair with g2_2 fields e, f, h, g, i, o and
	 * p.
	 */
	public static final String NAME_JIT_IDENTIFY_CODE = "JIT_IdentifyCode";

	public static final String NAME_JIT_INSURANCE_NUMBER = "JIT_InsuranceNumber";

	public static final String NAME_JIT_IC_REGISTRATION_NUMBER = "JIT_ICRegistrationNumber";

	public static final String NAME_JIT_ORGANIZATION_CODE = "JIT_OrganizationCode";

	public static final String NAME_JIT_TAXATION_NUMBER = "JIT_TaxationNumber";

	public static final String NAME_JIT_STATION_CODE = "JIT_StationCode";

	public static final String NAME_JIT_CASTE_CODE = "JIT_CasteCode";

	public static final String NAME_SUBJECT_KEY_IDENTIFIER = "SubjectKeyIdentifier";

	public static final String NAME_KEY_USAGE = "KeyUsage";

	public static final String NAME_PRIVATE_KEY_USAGE_PERIOD = "PrivateKeyUsagePeriod";

	public static final String NAME_SUBJECT_ALTERNATIVE_NAME = "SubjectAlternativeName";

	public static final String NAME_ISSUER_ALTERNATIVE_NAME = "IssuerAlternativeName";

	public static final String NAME_BASIC_CONSTRAINTS = "BasicConstraints";

	public static final String NAME_CRL_NUMBER = "CRLNumber";

	public static final String NAME_REASON_CODE = "ReasonCode";

	public static final String NAME_INSTRUCTION_CODE = "InstructionCode";

	public static final String NAME_INVALIDITY_DATE = "InvalidityDate";

	public static final String NAME_DELTA_CRL_INDICATOR = "DeltaCRLIndicator";

	public static final String NAME_ISSUING_DISTRIBUTION_POINT = "IssuingDistributionPoint";

	public static final String NAME_CERTIFICATE_ISSUER = "CertificateIssuer";

	public static final String NAME_NAME_CONSTRAINTS = "NameConstraints";

	public static final String NAME_CRL_DISTRIBUTION_POINTS = "CRLDistributionPoints";

	public static final String NAME_CERTIFICATE_POLICIES = "CertificatePolicies";

	public static final String NAME_POLICY_MAPPINGS = "PolicyMappings";

	/**
	 * Keyed by g2_2 field f() results. final fixes only the reference, so any caller can still add
	 * or remove entries, and the change is seen by every user of the class in the same class
	 * loader.
	 */
	public static final Hashtable oidToName = new Hashtable();

	/**
	 * Inverse of oidToName, filled with the same 31 pairs; for example nameToOid gives g2_2.u.f()
	 * for NAME_KEY_USAGE, and oidToName maps that key back to "KeyUsage".
	 */
	public static final Hashtable nameToOid = new Hashtable();

	static {
		// Hashtable rejects null keys and values, so a null from any f() call here would make
		// class initialisation fail. If two fields gave equal keys, the later put would replace
		// the earlier name.
		oidToName.put(g2_2.e.f(), NAME_JIT_IDENTIFY_CODE);

		oidToName.put(g2_2.f.f(), NAME_JIT_INSURANCE_NUMBER);

		oidToName.put(g2_2.h.f(),
				NAME_JIT_IC_REGISTRATION_NUMBER);

		oidToName.put(g2_2.g.f(), NAME_JIT_ORGANIZATION_CODE);

		oidToName.put(g2_2.i.f(), NAME_JIT_TAXATION_NUMBER);

		oidToName.put(g2_2.o.f(), NAME_JIT_STATION_CODE);

		oidToName.put(g2_2.p.f(), NAME_JIT_CASTE_CODE);

		oidToName.put(g2_2.t.f(),
				NAME_SUBJECT_KEY_IDENTIFIER);

		oidToName.put(g2_2.u.f(), NAME_KEY_USAGE);

		oidToName.put(g2_2.v.f(),
				NAME_PRIVATE_KEY_USAGE_PERIOD);

		oidToName.put(g2_2.w.f(),
				NAME_SUBJECT_ALTERNATIVE_NAME);

		oidToName.put(g2_2.x.f(),
				NAME_ISSUER_ALTERNATIVE_NAME);

		oidToName.put(g2_2.y.f(), NAME_BASIC_CONSTRAINTS);

		oidToName.put(g2_2.z.f(), NAME_CRL_NUMBER);

		oidToName.put(g2_2.A.f(), NAME_REASON_CODE);

		oidToName.put(g2_2.B.f(), NAME_INSTRUCTION_CODE);

		oidToName.put(g2_2.C.f(),
				NAME_INVALIDITY_DATE);

		oidToName.put(g2_2.D.f(),
				NAME_DELTA_CRL_INDICATOR);

		oidToName.put(g2_2.E.f(),
				NAME_ISSUING_DISTRIBUTION_POINT);

		oidToName.put(g2_2.F.f(),
				NAME_CERTIFICATE_ISSUER);

		oidToName.put(g2_2.G.f(),
				NAME_NAME_CONSTRAINTS);

		oidToName.put(g2_2.H.f(),
				NAME_CRL_DISTRIBUTION_POINTS);

		oidToName.put(g2_2.I.f(),
				NAME_CERTIFICATE_POLICIES);

		oidToName.put(g2_2.J.f(), NAME_POLICY_MAPPINGS);

		oidToName.put(g2_2.K.f(),
				NAME_AUTHORITY_KEY_IDENTIFIER);

		oidToName.put(g2_2.L.f(), NAME_POLICY_CONSTRAINTS);

		oidToName.put(g2_2.M.f(), NAME_EXTENDED_KEY_USAGE);

		oidToName.put(g2_2.N.f(), NAME_INHIBIT_ANY_POLICY);

		oidToName.put(g2_2.q.f(),
				NAME_SUBJECT_DIRECTORY_ATTRIBUTES);

		oidToName.put(g2_2.r.f(),
				NAME_AUTHORITY_INFO_ACCESS);

		oidToName.put(g2_2.s.f(),
				NAME_NETSCAPE_CERT_TYPE);

		// The reverse entries use the same pairing as the forward ones above, so each name
		// round-trips to its key and back.
		nameToOid.put(NAME_JIT_IDENTIFY_CODE, g2_2.e.f());

		nameToOid
				.put(NAME_JIT_INSURANCE_NUMBER, g2_2.f.f());

		nameToOid
				.put(NAME_JIT_IC_REGISTRATION_NUMBER,
						g2_2.h.f());

		nameToOid.put(NAME_JIT_ORGANIZATION_CODE, g2_2.g.f());

		nameToOid.put(NAME_JIT_TAXATION_NUMBER,
				g2_2.i.f());

		nameToOid.put(NAME_JIT_STATION_CODE, g2_2.o.f());

		nameToOid.put(NAME_JIT_CASTE_CODE, g2_2.p.f());

		nameToOid
				.put(NAME_SUBJECT_KEY_IDENTIFIER, g2_2.t.f());

		nameToOid.put(NAME_KEY_USAGE, g2_2.u.f());

		nameToOid.put(NAME_PRIVATE_KEY_USAGE_PERIOD,
				g2_2.v.f());

		nameToOid.put(NAME_SUBJECT_ALTERNATIVE_NAME, g2_2.w.f());

		nameToOid.put(NAME_ISSUER_ALTERNATIVE_NAME,
				g2_2.x.f());

		nameToOid.put(NAME_BASIC_CONSTRAINTS, g2_2.y.f());

		nameToOid.put(NAME_CRL_NUMBER, g2_2.z.f());

		nameToOid.put(NAME_REASON_CODE, g2_2.A.f());

		nameToOid.put(NAME_INSTRUCTION_CODE, g2_2.B.f());

		nameToOid.put(NAME_INVALIDITY_DATE,
				g2_2.C.f());

		nameToOid.put(NAME_DELTA_CRL_INDICATOR,
				g2_2.D.f());

		nameToOid.put(NAME_ISSUING_DISTRIBUTION_POINT, g2_2.E.f());

		nameToOid.put(NAME_CERTIFICATE_ISSUER, g2_2.F.f());

		nameToOid.put(NAME_NAME_CONSTRAINTS, g2_2.G.f());

		nameToOid.put(NAME_CRL_DISTRIBUTION_POINTS,
				g2_2.H.f());

		nameToOid.put(NAME_CERTIFICATE_POLICIES, g2_2.I.f());

		nameToOid.put(NAME_POLICY_MAPPINGS, g2_2.J.f());

		nameToOid.put(NAME_AUTHORITY_KEY_IDENTIFIER, g2_2.K.f());

		nameToOid.put(NAME_POLICY_CONSTRAINTS, g2_2.L.f());

		nameToOid.put(NAME_EXTENDED_KEY_USAGE, g2_2.M.f());

		nameToOid.put(NAME_INHIBIT_ANY_POLICY,
				g2_2.N.f());

		nameToOid.put(NAME_SUBJECT_DIRECTORY_ATTRIBUTES, g2_2.q.f());

		nameToOid
				.put(NAME_AUTHORITY_INFO_ACCESS, g2_2.r.f());

		nameToOid.put(NAME_NETSCAPE_CERT_TYPE,
				g2_2.s.f());
	}
}
