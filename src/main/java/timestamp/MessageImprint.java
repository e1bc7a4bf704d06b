/*
 * Pairs a hash algorithm identifier with the hashed bytes. It is filled either from a parsed
 * structure or from the two values directly. The encoding method adds the algorithm before the
 * digest, matching the order the parsing constructor reads them at indexes 0 and 1.
 */
package timestamp;

import cn.com.talvevo.ida.util.pki.asn1.a0_2;
import cn.com.talvevo.ida.util.pki.asn1.j0_2;
import cn.com.talvevo.ida.util.pki.asn1.l0_2;
import cn.com.talvevo.ida.util.pki.asn1.o0_2;

public class MessageImprint extends cn.com.talvevo.ida.util.pki.asn1.b_2 {

	public cn.com.talvevo.ida.util.pki.asn1.x509.d_2 hashAlgorithm;

	public byte[] hashedMessage;

	public static MessageImprint fromObject(Object obj) {
		// Null and existing instances are returned unchanged, so callers can pass an already-built
		// imprint; any other type fails with IllegalArgumentException.
		if (obj == null || obj instanceof MessageImprint) {
			return (MessageImprint) obj;
		}
		if (obj instanceof cn.com.talvevo.ida.util.pki.asn1.h_2) {
			return new MessageImprint(
					(cn.com.talvevo.ida.util.pki.asn1.h_2) obj);
		}
		throw new IllegalArgumentException("Bad object in factory.");
	}

	public MessageImprint(cn.com.talvevo.ida.util.pki.asn1.h_2 seq) {
		hashAlgorithm = cn.com.talvevo.ida.util.pki.asn1.x509.d_2.g(seq.h(0));
		hashedMessage = cn.com.talvevo.ida.util.pki.asn1.f_2.f(seq.h(1)).g();
	}

	public MessageImprint(cn.com.talvevo.ida.util.pki.asn1.x509.d_2 hashAlgorithm,
			byte[] hashedMessage) {
		this.hashAlgorithm = hashAlgorithm;
		this.hashedMessage = hashedMessage;
	}

	/**
	 *  Returns the asn1 primitive of this object.
	 */
	@Override
	public j0_2 e() {
		a0_2 v = new cn.com.talvevo.ida.util.pki.asn1.c_2();
		v.a(hashAlgorithm);
		v.a(new l0_2(hashedMessage));
		return new o0_2(v);
	}

	public cn.com.talvevo.ida.util.pki.asn1.x509.d_2 getHashAlgorithm() {
		return hashAlgorithm;
	}

	public byte[] getHashedMessage() {
		return hashedMessage;
	}
}
