/*
 * Builds, encodes and parses an extension that holds a list of access descriptions, each kept as a
 * GeneralName whose value is an access-method OID string and whose name and type give the
 * location. Entries come from addAccessDescription, from an already parsed h_2 sequence, or from
 * the AccessDescription children of an XML element. toBytes turns the list into c_2 objects, wraps
 * them in l_2 and returns the bytes of an l0_2 built from that. The current GeneralName edited by
 * setCurrentLocation and setCurrentAccessMethod is not part of the list, so editing it alone does
 * not change what toBytes encodes.
 */
package app.cert.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.b_2;
import cn.com.talvevo.ida.util.pki.asn1.e0_2;
import cn.com.talvevo.ida.util.pki.asn1.h_2;
import cn.com.talvevo.ida.util.pki.asn1.k0_2;
import cn.com.talvevo.ida.util.pki.asn1.k_2;
import cn.com.talvevo.ida.util.pki.asn1.l0_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.c_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.g0_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.g2_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.h2_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.l_2;

import java.util.Vector;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class AuthorityInfoAccessExt extends Extension {

	private int type = -1;
	private Vector accessDescriptions = null;
	/**
	 * Scratch entry edited by the setCurrent* methods; the XML constructor replaces it with a new
	 * GeneralName for each AccessDescription, so afterwards it refers to the last entry added.
	 */
	private GeneralName current = null;
	/**
	 * Type codes compared with GeneralName.getType() in toBytes to choose how the location name is
	 * encoded.
	 */
	public static final int TAG_URI = 6;
	public static final int TAG_DIRECTORY_NAME = 4;

	public AuthorityInfoAccessExt() {
		this.oid = g2_2.P.f();
		this.critical = false;
		this.accessDescriptions = new Vector();
		this.current = new GeneralName();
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
		byte[] encoded = null;

		Vector tmps = new Vector();
		for (int i = 0; i < accessDescriptions.size(); i++) {
			GeneralName tem = (GeneralName) accessDescriptions.get(i);
			k0_2 temp = new k0_2(tem.getValue());
			g0_2 parser = null;

			if (tem.getType() == TAG_URI) {
				e0_2 tt = new e0_2(tem.getName()
						.getBytes());
				parser = new g0_2(tt, 6);
			}

			else if (tem.getType() == TAG_DIRECTORY_NAME) {
				parser = new g0_2(new h2_2(tem.getName()));

			}
			c_2 tmp = new c_2();
			tmp.i(temp);
			tmp.h(parser);
			tmps.add(tmp);
		}

		b_2 tmp = new l_2(tmps);
		l0_2 content = new l0_2(tmp.c());

		encoded = content.g();

		return encoded;
	}

	/**
	 * The GeneralName is stored by reference, so later changes to it show up in toBytes.
	 */
	public void addAccessDescription(GeneralName gn) {
		accessDescriptions.add(gn);
	}

	/**
	 * Returns a new array of the stored references; changing the array does not touch the list,
	 * but the GeneralName objects are shared.
	 */
	public GeneralName[] getAccessDescriptions() {
		GeneralName[] temp = new GeneralName[accessDescriptions.size()];
		return (GeneralName[]) accessDescriptions.toArray(temp);
	}

	public GeneralName getCurrent() {
		return current;
	}

	public void setCurrent(GeneralName current) {
		this.current = current;
	}

	/**
	 * Edits the current GeneralName in place; if setCurrent(null) was called earlier, this throws
	 * NullPointerException.
	 */
	public void setCurrentLocation(int type, String name) {
		current.setType(type);
		current.setName(name);
	}

	public void setCurrentAccessMethod(String accessMethod) {
		current.setValue(accessMethod);
	}

	/**
	 * Treats each element of parser as a sequence whose item 0 is the access method as a k0_2 and
	 * whose item 1 is the location, read with g0_2.d.
	 */
	public AuthorityInfoAccessExt(h_2 parser) {
		accessDescriptions = new Vector();
		int count = parser.j();
		h_2 tmpSequence = null;
		k0_2 oid = null;
		for (int i = 0; i < count; i++) {
			tmpSequence = (h_2) parser.h(i);
			oid = (k0_2) tmpSequence.h(0);
			GeneralName gn = new GeneralName();
			gn.setValue(oid.f());
			gn.setName(g0_2.d((k_2) tmpSequence
					.h(1)));
			accessDescriptions.add(gn);
		}
	}

	/**
	 * Expects child elements named AccessDescription, each with an accessMethod text child and an
	 * accessLocation element that has an attribute and a text child; other children are skipped. A
	 * node with no children throws PKIException, but a node whose only child is whitespace text
	 * passes and yields an empty list.
	 */
	public AuthorityInfoAccessExt(Node node) throws PKIException {
		this.oid = g2_2.P.f();
		this.critical = false;
		this.accessDescriptions = new Vector();

		NodeList nodeList = node.getChildNodes();
		// 判断XML内容是否存在
		if (nodeList.getLength() == 0) {
			throw new PKIException(
					"XML content is missing, AuthorityKeyIdentifierExt."
							+ "AuthorityKeyIdentifierExt ()"
							+ ", AuthorityKeyIdentifierExtension No child nodes");
		}

		for (int i = 0; i < nodeList.getLength(); i++) {
			Node n = nodeList.item(i);

			if (n.getNodeName().equals("AccessDescription")) {
				NodeList children = n.getChildNodes();

				String aliLoc = null;
				String accessMethd = null;

				for (int j = 0; j < children.getLength(); j++) {
					Node childn = children.item(j);
					String name = childn.getNodeName();

					if (name.equals("accessMethod")) {
						// A missing first child leads to NullPointerException and a non-text first
						// child to ClassCastException, not to PKIException.
						Text tmp = (Text) childn.getFirstChild();
						accessMethd = tmp.getData().trim();
					}

					if (name.equals("accessLocation")) {
						NamedNodeMap attrs = childn.getAttributes();
						// If accessLocation has no attributes, item(0) is null and this line
						// throws NullPointerException.
						attrs.item(0).getNodeValue();

						try {
							Text tmp = (Text) childn.getFirstChild();
							aliLoc = tmp.getData().trim();
						} catch (IllegalArgumentException ex) {
							throw new PKIException(
									"IllegalArgumentException,AuthorityInformationAccessExt."
											+ "AuthorityInformationAccessExt(),构造accessLocation时出错",
											ex);
						}

					}

				}

				// A fresh GeneralName per description keeps each list entry a separate object; if
				// accessMethod or accessLocation is absent, null is passed to the setter.
				current = new GeneralName();

				try {
					current.setName(aliLoc);
					current.setValue(accessMethd);
				} catch (IllegalArgumentException ex) {
					throw new PKIException(
							"IllegalArgumentException,AuthorityInformationAccessExt.AuthorityInformationAccessExt(),构造AccessDescription时出错",
											ex);
				}

				accessDescriptions.add(current);

			}

		}
	}
}
