/*
 * Holds one attribute as an object identifier type plus a vector of values, built from a parsed
 * two-element sequence, from a type and value set, or from an XML element. The Asn1Parser
 * constructor reads the type at index 0 and the value set at index 1, and toASN1Primitive writes
 * them back in that same order, with the values wrapped by Asn1Sequence2 through getAttrValueSet.
 * On the XML path, a type child and an attrvalues child are read, and parseAttrValues turns the
 * role, clearance and group elements into values.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Object;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Parser;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Sequence2;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Set;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Vector;
import cn.com.talvevo.ida.util.pki.asn1.Asn1VectorImpl;
import cn.com.talvevo.ida.util.pki.asn1.DerEncodable;
import cn.com.talvevo.ida.util.pki.asn1.ObjectIdentifier;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class AttributeEntry implements Asn1Encodable {
	public static final String ROLE_OID = "2.5.4.72";
	public static final String TARGET_INFO_OID = "2.5.24.4";
	public static final String ROLE_SPEC_OID = "2.5.1.5.55";
	private ObjectIdentifier type;
	private Asn1Vector attrValues;

	public AttributeEntry() {
		this.attrValues = new Asn1Vector();
	}

	/**
	 * Returns the argument unchanged when it is already an AttributeEntry and returns null for
	 * null. An Asn1Parser is wrapped through the sequence constructor; any other type raises
	 * IllegalArgumentException.
	 */
	public static AttributeEntry getInstance(Object attribute) {
		if (attribute instanceof AttributeEntry)
			return (AttributeEntry) attribute;

		if (attribute != null)
			if ((attribute instanceof Asn1Parser)) {
				return new AttributeEntry((Asn1Parser) attribute);
			}
			else {
				throw new IllegalArgumentException("unknown object in factory");
			}
		return (AttributeEntry) attribute;
	}

	public Asn1Object toAsn1Object() {
		return toASN1Primitive();
	}

	public Asn1Object toASN1Primitive() {
		Asn1Vector v = new Asn1VectorImpl();
		v.add(this.type);
		v.add(getAttrValueSet());

		return new Asn1Sequence(v);
	}

	/**
	 * Recreates the vector first because setAttrValues or the XML constructor can leave attrValues
	 * null.
	 */
	public void addAttrValue(DerEncodable oid) {
		if (this.attrValues == null) {
			this.attrValues = new Asn1Vector();
		}
		this.attrValues.add(oid);
	}

	/**
	 * Only an element with no child nodes at all is rejected. Children with other names, such as
	 * whitespace text nodes, are skipped, so an element holding only whitespace yields an empty
	 * vector; values keep document order.
	 */
	public Asn1Vector parseAttrValues(Node node) throws PKIException {
		Asn1Vector avs = new Asn1Vector();

		NodeList nl = node.getChildNodes();
		if (nl.getLength() == 0) {
			throw new PKIException("XML content is missing, Attrvalues, attribute value sets have no child nodes");
		}
		for (int i = 0; i < nl.getLength(); ++i) {
			Node n2 = nl.item(i);

			String name = n2.getNodeName();

			if (name.equals("RoleAttribute"))
				avs.add(new RoleAttribute(n2));
			if (name.equals("ClearanceAttribute"))
				avs.add(new ClearanceAttribute(n2));
			if (name.equals("GroupAttribute")) {
				avs.add(new GroupAttribute(n2));
			}
		}

		return avs;
	}

	public ObjectIdentifier getType() {
		return this.type;
	}

	public Asn1Vector getAttrValues() {
		return this.attrValues;
	}

	/**
	 * Builds a new Asn1Sequence2 wrapper from the current vector on each call; toASN1Primitive
	 * uses it as the second element.
	 */
	public Asn1Set getAttrValueSet() {
		return new Asn1Sequence2(this.attrValues);
	}

	public int getAttrValueCount() {
		return this.attrValues.size();
	}

	public Asn1Encodable getAttrValue(int i) {
		return (Asn1Encodable) this.attrValues.get(i);
	}

	public void setAttrValueSet(Asn1Set attrValueSet) {
		this.attrValues = new Asn1Vector(attrValueSet);
	}

	public void setAttrValues(Asn1Vector attrValues) {
		this.attrValues = attrValues;
	}

	public void setType(ObjectIdentifier type) {
		this.type = type;
	}

	public void setTypeFromString(String type) {
		this.type = new ObjectIdentifier(type);
	}

	public AttributeEntry(Asn1Parser seq) {
		this.type = ((ObjectIdentifier) seq.getObjectAt(0));
		this.attrValues = new Asn1Vector((Asn1Set) seq.getObjectAt(1));
	}

	public AttributeEntry(ObjectIdentifier type, Asn1Set attrValues) {
		this.type = type;
		this.attrValues = new Asn1Vector(attrValues);
	}

	/**
	 * A later type or attrvalues child overwrites an earlier one. attrValues stays null when no
	 * attrvalues child is present, because this constructor never creates the vector.
	 */
	public AttributeEntry(Node node) throws PKIException {
		NodeList nl = node.getChildNodes();

		if (nl.getLength() == 0) {
			throw new PKIException("XML content missing, Attribute.Attribute (), Attribute no child nodes");
		}
		for (int i = 0; i < nl.getLength(); ++i) {
			Node n2 = nl.item(i);

			String name = n2.getNodeName();
			if (name.equals("type")) {
				// The type text is taken from the first child node only and trimmed before it is
				// parsed as an identifier.
				Text t1 = (Text) n2.getFirstChild();
				String value = t1.getData();

				this.type = new ObjectIdentifier(value.trim());
			}
			if (name.equals("attrvalues"))
				this.attrValues = parseAttrValues(n2);
		}
	}
}
