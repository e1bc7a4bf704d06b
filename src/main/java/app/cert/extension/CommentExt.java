/*
 * Holds a comment string and encodes it by wrapping it in x_2 and then l0_2, returning l0_2.g(),
 * under the OID from g2_2.d.
 */
package app.cert.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.j0_2;
import cn.com.talvevo.ida.util.pki.asn1.l0_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.g2_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.x_2;

public class CommentExt extends Extension {

	private String comment = null;

	public CommentExt() {
		this.oid = g2_2.d.f();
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
		// comment is not checked here, so calling toBytes before setComment passes null to x_2.
		j0_2 object = new x_2(comment);
		l0_2 content = new l0_2(object.c());

		return content.g();
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}
}
