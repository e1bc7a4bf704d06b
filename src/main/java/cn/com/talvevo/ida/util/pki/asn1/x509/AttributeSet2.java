/*
 * Keeps attribute entries as ASN.1 objects in one vector and hands them out as a sequence. Entries
 * come from a parsed sequence, an XML node, addAttribute or a supplied vector. getAttribute
 * rebuilds an entry and picks a subclass by its type OID.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.PKIException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import cn.com.talvevo.ida.util.pki.asn1.Asn1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Object;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Parser;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Vector;

public class AttributeSet2 implements Asn1Encodable {
	/**
	 * The constructors that take a vector, and setVector, replace this field with the caller's
	 * vector itself, so later changes through either reference are shared.
	 */
	private Asn1Vector attributes = new Asn1Vector();

	public AttributeSet2(Asn1Parser seq) {
		for (int i = 0; i < seq.size(); ++i) {
			this.attributes.add(seq.getObjectAt(i));
		}
	}

	/**
	 * A null argument is returned as null rather than rejected.
	 */
	public static AttributeSet2 getInstance(Object obj) {
		if (obj == null || obj instanceof AttributeSet2) {
			return (AttributeSet2) obj;
		}

		if (obj instanceof Asn1Parser) {
			return new AttributeSet2((Asn1Parser) obj);
		}

		throw new IllegalArgumentException("unknown object in factory");
	}

	public Asn1Object toAsn1Object() {
		return new Asn1Sequence(attributes);
	}

	public void addAttribute(AttributeEntry value) {
		this.attributes.add(value.toAsn1Object());
	}

	public AttributeEntry getAttribute(int index) {
		AttributeEntry ae1 = new AttributeEntry((Asn1Sequence) (this.attributes
				.get(index)));
		AttributeEntry ae = null;

		String type = ae1.getType().getId();

		if ("2.5.4.72".equals(type)) {
			ae = new RoleAttribute();
		}

		if ("2.5.1.5.55".equals(type)) {
			ae = new TargetInformationAttribute();
		}

		if ("2.5.24.4".equals(type)) {
			ae = new TypedAttribute();
		}

		if (ae == null) {
			return ae1;
		}

		// Only the value set is carried over; the subclass sets its own type in its constructor,
		// as TypedAttribute shows.
		ae.setAttrValueSet(ae1.getAttrValueSet());

		return ae;
	}

	/**
	 * Return the collection of attributes.
	 * 
	 * @return a Collection of Attribute objects.
	 */
	public Asn1Vector getVector() {
		return this.attributes;
	}

	/**
	 * Return the number of elements in the collection.
	 * 
	 * @return count of elements present.
	 */
	public int size() {
		return this.attributes.size();
	}

	public void setVector(Asn1Vector vector) {
		this.attributes = vector;
	}

	public AttributeSet2(Asn1Vector vector) {
		this.attributes = vector;
	}

	public AttributeSet2() {
		this.attributes=new Asn1Vector();
	}
	/**
	 * Only children named "attribute" are used, so a node whose children have other names gives an
	 * empty set without error.
	 */
	public AttributeSet2(Node node) throws PKIException{
		AttributeEntry ae = null;
		NodeList nodes=node.getChildNodes();
	   if(nodes.getLength()==0){
		   throw new PKIException("XML content is missing, Attributes.Attributes (), the attribute collection has no child nodes");
	   }
	   for (int i=0;i<nodes.getLength();i++){
		   Node n=nodes.item(i);
		   if(n.getNodeName().equals("attribute")){
		ae=new AttributeEntry (n);
		// This stores the ASN.1 form of the AttributeEntry, as addAttribute does.
		this.attributes.add(ae.toAsn1Object());
		   }
		   }
		
	}
}
