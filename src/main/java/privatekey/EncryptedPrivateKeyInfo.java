/*
 * Holds an algorithm identifier and encrypted key bytes as a two-element structure. The h_2
 * constructor reads them in that order, and c() writes them back in the same order inside an o0_2.
 */
package privatekey;

import cn.com.talvevo.ida.util.pki.asn1.a0_2;
import cn.com.talvevo.ida.util.pki.asn1.c_2;
import cn.com.talvevo.ida.util.pki.asn1.f_2;
import cn.com.talvevo.ida.util.pki.asn1.h_2;
import cn.com.talvevo.ida.util.pki.asn1.j0_2;
import cn.com.talvevo.ida.util.pki.asn1.l0_2;
import cn.com.talvevo.ida.util.pki.asn1.o0_2;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.b_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.d_2;
import cn.com.talvevo.ida.util.pki.asn1.z_2;

import java.util.Enumeration;

public class EncryptedPrivateKeyInfo implements b_2, z_2 {

	private d_2 algorithm;
	private f_2 encryptedData;

	public EncryptedPrivateKeyInfo(h_2 p) {
		// Expects at least two elements, with the algorithm first. A shorter enumeration makes
		// nextElement throw NoSuchElementException, and any extra elements are ignored.
		Enumeration en = p.i();

		this.algorithm = new d_2((h_2) en.nextElement());
		this.encryptedData = ((f_2) en.nextElement());
	}

	@Override
	public j0_2 c() {
		a0_2 vector = new c_2();

		vector.a(this.algorithm);
		vector.a(this.encryptedData);

		return new o0_2(vector);
	}

	public byte[] getEncryptedData() {
		return this.encryptedData.g();
	}

	public d_2 getAlgorithm() {
		return this.algorithm;
	}

	public EncryptedPrivateKeyInfo(d_2 algorithm, byte[] encoding) {
		this.algorithm = algorithm;
		this.encryptedData = new l0_2(encoding);
	}
}
