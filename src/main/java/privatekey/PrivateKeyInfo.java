/*
 * Holds a private key together with its algorithm and optional attributes, and converts between
 * that form and an element sequence. The h_2 constructor reads version, algorithm, key bytes and
 * optional attributes in that order. c() writes the same order back, always with version 0, and
 * includes the attributes only when they are present.
 */
package privatekey;

import cn.com.talvevo.ida.util.pki.asn1.a0_2;
import cn.com.talvevo.ida.util.pki.asn1.c_2;
import cn.com.talvevo.ida.util.pki.asn1.f0_2;
import cn.com.talvevo.ida.util.pki.asn1.f_2;
import cn.com.talvevo.ida.util.pki.asn1.g0_2;
import cn.com.talvevo.ida.util.pki.asn1.h_2;
import cn.com.talvevo.ida.util.pki.asn1.j0_2;
import cn.com.talvevo.ida.util.pki.asn1.j_2;
import cn.com.talvevo.ida.util.pki.asn1.k_2;
import cn.com.talvevo.ida.util.pki.asn1.l0_2;
import cn.com.talvevo.ida.util.pki.asn1.o0_2;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.b_2;
import cn.com.talvevo.ida.util.pki.asn1.s0_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.d_2;
import cn.com.talvevo.ida.util.pki.asn1.z_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.Enumeration;

public class PrivateKeyInfo implements b_2, z_2 {

	private g0_2 version;
	private d_2 algorithm;
	private j0_2 privateKey;
	private j_2 attributes;

	public PrivateKeyInfo(d_2 algorithm, j0_2 privateKey) {
		this.privateKey = privateKey;
		this.algorithm = algorithm;
	}

	public PrivateKeyInfo(d_2 algorithAlgorithmIdentifier,
			j0_2 privateKey2, j_2 aset) {
		this.privateKey = privateKey2;
		this.algorithm = algorithAlgorithmIdentifier;
		this.attributes = aset;
	}

	@Override
	public j0_2 c() {
		a0_2 vector = new c_2();

		vector.a(new g0_2(0));
		vector.a(this.algorithm);
		vector.a(new l0_2(this.privateKey));
		if (this.attributes != null) {
			vector.a(new s0_2(false, 0, this.attributes));
		}

		return new o0_2(vector);
	}

	/**
	 * The first element must be a version of 0, otherwise IllegalArgumentException is thrown; for
	 * example, a version of 1 gives "wrong version:1 for private key info".
	 */
	public PrivateKeyInfo(h_2 p) {
		Enumeration e = p.i();

		g0_2 versionInteger = (g0_2) e.nextElement();
		BigInteger versionValue = versionInteger.h();
		if (versionValue.intValue() != 0) {
			throw new IllegalArgumentException("wrong version:"
					+ versionValue.intValue() + " for private key info");
		}

		this.algorithm = new d_2((h_2) e.nextElement());
		try {
			// The third element's bytes are read back through f0_2 into the stored key, and a read
			// failure becomes an IllegalArgumentException.
			ByteArrayInputStream is = new ByteArrayInputStream(
					((f_2) e.nextElement()).g());

			this.privateKey = new f0_2(is).d();
		} catch (IOException e2) {
			throw new IllegalArgumentException(
					"Error recoverying private key from sequence");
		}

		// A fourth element, if present, is taken as the attribute set; anything after it is
		// ignored.
		if (e.hasMoreElements()) {
			this.attributes = j_2.f(
					(k_2) e.nextElement(), false);
		}
	}

	public d_2 getAlgorithm() {
		return this.algorithm;
	}

	public j_2 getAttributes() {
		return this.attributes;
	}

	public j0_2 getPrivateKey() {
		return this.privateKey;
	}
}
