/*
 * Models the X.509 authority information access extension as a list of entries, each pairing an
 * access-method OID with a location. Each entry is a GeneralName whose value holds the OID string,
 * whose name holds the location, and whose type picks URI (6) or directory name (4). Entries
 * arrive through addEntry, from a parsed ASN.1 sequence, or from an XML element's
 * AccessDescription children. toBytes turns them, in list order, into Bouncy Castle
 * AccessDescription objects and DER-encodes the result. setTypeAndValue and setValue edit the
 * shared currentEntry in place and do not add it to the list.
 */
package app.cert.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERIA5String;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AccessDescription;

import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class AuthorityInformationAccess extends Extension {
	public static final int TYPE_URI = 6;
	public static final int TYPE_DIRECTORY = 4;
	private int lastTag = -1;
	private String id = null;
	private String name = null;
	/**
	 * Holds GeneralName objects in insertion order, and toBytes encodes them in that same order.
	 */
	private Vector entries = null;
	private GeneralName currentEntry = null;

	public AuthorityInformationAccess() {
		this.oid = org.bouncycastle.asn1.x509.Extension.authorityInfoAccess.getId();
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

	@Override
	public byte[] toBytes() throws PKIException {
		Vector accessDescriptions = new Vector();
		for (int i = 0; i < entries.size(); i++) {
			GeneralName aName = (GeneralName) entries.get(i);
			// The entry's value must be a dotted OID string; Bouncy Castle rejects a malformed one
			// with an exception.
			ASN1ObjectIdentifier aOID = new ASN1ObjectIdentifier(aName.getValue());
			org.bouncycastle.asn1.x509.GeneralName location = null;
			// Tags 6 and 4 are the uniformResourceIdentifier and directoryName choices of an X.509
			// GeneralName; for any other type, location stays null.
			if (aName.getType() == TYPE_URI) {
				DERIA5String str = new DERIA5String(new String(aName.getName()
						.getBytes()));
				location = new org.bouncycastle.asn1.x509.GeneralName(TYPE_URI,
						str);
			} else if (aName.getType() == TYPE_DIRECTORY) {
				// X500Name parses a string such as CN=Root CA,C=US into its attributes.
				X500Name n = new X500Name(
						aName.getName());
				location = new org.bouncycastle.asn1.x509.GeneralName(n);
			}
			AccessDescription description = new AccessDescription(aOID, location);
			accessDescriptions.add(description);
		}
		return PkiUtil.encodeDerObject(new org.bouncycastle.asn1.x509.AuthorityInformationAccess(
				(AccessDescription[]) accessDescriptions.toArray(new AccessDescription[0])));
	}

	/**
	 * Stores the object itself, so later changes to it still show up in toBytes.
	 */
	public void addEntry(GeneralName name) {
		this.entries.add(name);
	}

	/**
	 * Returns a new array on each call, but its elements are the same objects held in the list.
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
	 * Sets the type and the location (the name field) of currentEntry; the OID is set separately
	 * through setValue.
	 */
	public void setTypeAndValue(int type, String data) {
		this.currentEntry.setType(type);
		this.currentEntry.setName(data);
	}

	public void setValue(String data) {
		this.currentEntry.setValue(data);
	}

	/**
	 * Each element must be a two-item sequence: the access-method OID, then a tagged GeneralName.
	 * The location keeps only the name's string form, and the entry's type stays at its default of
	 * URI.
	 */
	public AuthorityInformationAccess(ASN1Sequence aSequence) {
		this.entries = new Vector();
		int size = aSequence.size();
		for (int i = 0; i < size; i++) {
			ASN1Sequence item = (ASN1Sequence) aSequence
					.getObjectAt(i);
			ASN1ObjectIdentifier oid = (ASN1ObjectIdentifier) item
					.getObjectAt(0);
			GeneralName newname = new GeneralName();
			newname.setValue(oid.getId());
			ASN1TaggedObject object = (ASN1TaggedObject) item
					.getObjectAt(1);
			newname.setName(org.bouncycastle.asn1.x509.GeneralName.getInstance(object).getName().toString());
			this.entries.add(newname);
		}
	}

	/**
	 * Reads each child element named AccessDescription. The trimmed text of its accessMethod child
	 * becomes the OID and that of its accessLocation child becomes the location; other children
	 * are skipped. A node with no children at all throws PKIException. A missing accessMethod or
	 * accessLocation leaves that field null, and the type stays URI.
	 */
	public AuthorityInformationAccess(org.w3c.dom.Node aNode)
			throws PKIException {
		this.oid = org.bouncycastle.asn1.x509.Extension.authorityInfoAccess.getId();
		this.critical = false;
		this.entries = new Vector();
		NodeList theNodeList = aNode.getChildNodes();
		if (theNodeList.getLength() == 0) {
			throw new PKIException("XML content is missing, AuthorityKeyIdentifierExt.AuthorityKeyIdentifierExt (), AuthorityKeyIdentifierExtension No child nodes");
		}
		for (int i = 0; i < theNodeList.getLength(); i++) {
			Node aChildNode = theNodeList.item(i);
			if (aChildNode.getNodeName().equals("AccessDescription")) {
				NodeList theAccessDescription = aChildNode.getChildNodes();
				String oid = null;
				String location = null;
				for (int j = 0; j < theAccessDescription.getLength(); j++) {
					Node anAccessDescriptionChild = theAccessDescription
							.item(j);
					String theChildName = anAccessDescriptionChild
							.getNodeName();
					if (theChildName.equals("accessMethod")) {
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
				// A fresh GeneralName per description keeps entries from sharing one object;
				// currentEntry ends up as the last one parsed.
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
