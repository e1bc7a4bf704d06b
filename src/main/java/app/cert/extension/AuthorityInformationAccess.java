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

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * Each entry is a GeneralName whose value holds the access-method OID string and whose name holds
 * the location.
 */
public class AuthorityInformationAccess extends Extension {
	public static final int TYPE_URI = 6;
	public static final int TYPE_DIRECTORY = 4;
	private int lastTag = -1;
	private String id = null;
	private String name = null;
	private Vector entries = null;
	private GeneralName currentEntry = null;

	public AuthorityInformationAccess() {
		this.oid = g2_2.O.f();
		this.critical = false;
		this.entries = new Vector();
		this.currentEntry = new GeneralName();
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

	/**
	 * Type 6 writes the name's bytes in the platform default charset under tag 6, and type 4
	 * writes it as a directory name. Any other type leaves the location null.
	 */
	@Override
	public byte[] toBytes() throws PKIException {
		Vector accessDescriptions = new Vector();
		for (int i = 0; i < entries.size(); i++) {
			GeneralName aName = (GeneralName) entries.get(i);
			k0_2 aOID = new k0_2(aName.getValue());
			g0_2 location = null;
			if (aName.getType() == TYPE_URI) {
				e0_2 str = new e0_2(aName.getName()
						.getBytes());
				location = new g0_2(str,
						TYPE_URI);
			} else if (aName.getType() == TYPE_DIRECTORY) {
				h2_2 n = new h2_2(
						aName.getName());
				location = new g0_2(n);
			}
			c_2 description = new c_2();
			description.i(aOID);
			description.h(location);
			accessDescriptions.add(description);
		}
		b_2 aEnc = new l_2(accessDescriptions);

		l0_2 OCAIA = new l0_2(aEnc.c());
		return OCAIA.g();
	}

	public void addEntry(GeneralName name) {
		this.entries.add(name);
	}

	/**
	 * The array is new but holds the same GeneralName objects, so changing them changes what
	 * toBytes encodes.
	 */
	public GeneralName[] getEntries() {
		GeneralName[] r = new GeneralName[this.entries.size()];
		r = (GeneralName[]) this.entries.toArray(r);
		return r;
	}

	public GeneralName getCurrentEntry() {
		return this.currentEntry;
	}

	public String getName() {
		return this.name;
	}

	public String getId() {
		return this.id;
	}

	public void setCurrentEntry(GeneralName aName) {
		this.currentEntry = aName;
	}

	/**
	 * These setters edit only currentEntry. Nothing reaches toBytes until that entry is passed to
	 * addEntry.
	 */
	public void setTypeAndValue(int type, String data) {
		this.currentEntry.setType(type);
		this.currentEntry.setName(data);
	}

	public void setValue(String data) {
		this.currentEntry.setValue(data);
	}

	/**
	 * Parsed entries keep GeneralName's default type of 6, so they re-encode as URIs.
	 */
	public AuthorityInformationAccess(h_2 aSequence) {
		this.entries = new Vector();
		int size = aSequence.j();
		for (int i = 0; i < size; i++) {
			h_2 item = (h_2) aSequence
					.h(i);
			k0_2 oid = (k0_2) item
					.h(0);
			GeneralName newname = new GeneralName();
			newname.setValue(oid.f());
			k_2 object = (k_2) item
					.h(1);
			newname.setName(g0_2.d(object));
			this.entries.add(newname);
		}
	}

	public AuthorityInformationAccess(org.w3c.dom.Node aNode)
			throws PKIException {
		this.oid = g2_2.O.f();
		this.critical = false;
		this.entries = new Vector();
		NodeList theNodeList = aNode.getChildNodes();
		// An element with no children is rejected. Children not named AccessDescription, such as
		// whitespace text, are skipped.
		if (theNodeList.getLength() == 0) {
			throw new PKIException("XML content is missing, AuthorityKeyIdentifierExt.AuthorityKeyIdentifierExt (), AuthorityKeyIdentifierExtension No child nodes");
		}
		for (int i = 0; i < theNodeList.getLength(); i++) {
			Node aChildNode = theNodeList.item(i);
			if (aChildNode.getNodeName().equals("AccessDescription")) {
				NodeList theAccessDescription = aChildNode.getChildNodes();
				String oid = null;
				String location = null;
				// A repeated accessMethod or accessLocation overwrites the earlier one, and a
				// missing one leaves null.
				for (int j = 0; j < theAccessDescription.getLength(); j++) {
					Node anAccessDescriptionChild = theAccessDescription
							.item(j);
					String theChildName = anAccessDescriptionChild
							.getNodeName();
					if (theChildName.equals("accessMethod")) {
						// The first child must be a Text node. An empty element throws
						// NullPointerException, and any other node kind throws ClassCastException.
						oid = ((Text) anAccessDescriptionChild.getFirstChild())
								.getData().trim();
					}
					if (theChildName.equals("accessLocation")) {
						anAccessDescriptionChild
								.getAttributes().item(0).getNodeValue();
						try {
							location = ((Text) anAccessDescriptionChild
									.getFirstChild()).getData().trim();
						} catch (IllegalArgumentException e) {
							throw new PKIException("IllegalArgumentException,AuthorityInformationAccessExt.AuthorityInformationAccessExt(),构造accessLocation时出错",e);
						}
					}
				}
				// Each description gets a fresh entry with default type 6, so afterwards
				// currentEntry is the last one appended.
				this.currentEntry = new GeneralName();
				try {
					this.currentEntry.setName(location);
					this.currentEntry.setValue(oid);
				} catch (IllegalArgumentException e) {
						throw new PKIException("IllegalArgumentException,AuthorityInformationAccessExt.AuthorityInformationAccessExt(),构造AccessDescription时出错",e);
				}
				this.entries.add(this.currentEntry);
			}
		}
	}
}
