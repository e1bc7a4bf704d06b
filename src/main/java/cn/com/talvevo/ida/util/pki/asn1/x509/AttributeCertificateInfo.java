/*
 * Holds the fields of an attribute certificate body and converts them between three forms: a
 * parsed ASN.1 sequence, a sequence rebuilt by toAsn1Object, and an XML element. The sequence
 * constructor reads seven required fields by fixed position, then scans any remaining items for
 * the optional issuer unique ID and extensions. toAsn1Object writes the fields back in that same
 * order and appends the optional ones only when they are set. The XML constructor matches child
 * element names and fills whichever fields appear, so a field whose element is absent stays null.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.PKIException;

import java.math.BigInteger;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

import cn.com.talvevo.ida.util.pki.asn1.Asn1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Integer;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Object;
import cn.com.talvevo.ida.util.pki.asn1.Asn1OctetString;
import cn.com.talvevo.ida.util.pki.asn1.Asn1OctetString2;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Parser;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Vector;
import cn.com.talvevo.ida.util.pki.asn1.Asn1VectorImpl;
import cn.com.talvevo.ida.util.pki.asn1.ObjectIdentifier;

public class AttributeCertificateInfo implements Asn1Encodable {

	public Asn1Integer version;
	public Holder holder;
	public Mechanism issuer;
	public AlgorithmIdentifier signature;
	public Asn1Integer serialNumber;
	public AttributeCertValidityPeriod validityPeriod;
	public AttributeSet2 attributes;
	public Asn1OctetString2 issuerUniqueID;
	public Extensions extensions;

	/**
	 * 
	 * AttributeCertificateInfo ::= Asn1Parser { version AttCertVersion ,
	 * holder Holder, issuer Mechanism, signature AlgorithmIdentifier,
	 * serialNumber Asn1Integer, attrCertValidityPeriod
	 * AttCertValidityPeriod, attributes Asn1Parser OF Attribute,
	 * issuerUniqueID UniqueIdentifier OPTIONAL, extensions Extensions OPTIONAL}
	 * 
	 */

	public AttributeCertificateInfo(Asn1Parser seq) {
		// 版本
		this.version = Asn1Integer.getInstance(seq.getObjectAt(0));
		// 持有者
		this.holder = Holder.getInstance(seq.getObjectAt(1));
		// 属性证书的发布者
		this.issuer = Mechanism.getInstance(seq.getObjectAt(2));
		// 算法标识符
		this.signature = AlgorithmIdentifier.getInstance(seq.getObjectAt(3));
		// 序列号
		this.serialNumber = Asn1Integer.getInstance(seq.getObjectAt(4));
		// 属性证书的有效期
		this.validityPeriod = AttributeCertValidityPeriod.getInstance(seq
				.getObjectAt(5));

		// Positions 0 to 6 are read without checking seq.size(), so the sequence must hold at
		// least seven items.
		this.attributes = AttributeSet2.getInstance(seq.getObjectAt(6));

		// Items after index 6 are told apart by runtime type rather than position, so either
		// optional field may appear alone; if two items of the same kind appear, the later one
		// wins.
		for (int i = 7; i < seq.size(); i++) {
			Asn1Encodable tObj = seq.getObjectAt(i);

			if (tObj instanceof Asn1OctetString2) { // 是一个位串对象
				this.issuerUniqueID = Asn1OctetString2.getInstance(seq
						.getObjectAt(i));
			} else if (tObj instanceof Asn1Parser
					|| tObj instanceof Extensions) { // 是扩展对象
				// Any item that is neither an octet string nor a sequence or Extensions is skipped
				// without error.
				this.extensions = Extensions.getInstance(seq.getObjectAt(i));
			}
		}
	}

	public Asn1Object toAsn1Object() {
		Asn1Vector v = new Asn1VectorImpl();

		v.add(version);
		v.add(holder);
		v.add(issuer);
		v.add(signature);
		v.add(serialNumber);
		v.add(validityPeriod);
		// attributes is dereferenced here, so it must be set before encoding; unlike the other
		// fields, it is added as the sequence built from its vector.
		v.add(attributes.toAsn1Object());

		// Optional fields follow the required ones in the order the sequence constructor scans
		// them, so a parse and re-encode keeps their positions.
		if (issuerUniqueID != null) {
			v.add(issuerUniqueID);
		}

		if (extensions != null) {
			v.add(extensions);
		}

		return new Asn1Sequence(v);
	}

	public Asn1Integer getVersion() {
		return version;
	}

	public AttributeCertValidityPeriod getValidityPeriod() {
		return validityPeriod;
	}

	public AttributeSet2 getAttributes() {
		return attributes;
	}

	public Extensions getExtensions() {
		return extensions;
	}

	public Holder getHolder() {
		return holder;
	}

	public Mechanism getIssuer() {
		return issuer;
	}

	public Asn1OctetString2 getIssuerUniqueID() {
		return issuerUniqueID;
	}

	public Asn1Integer getSerialNumber() {
		return serialNumber;
	}

	public AlgorithmIdentifier getSignature() {
		return signature;
	}

	/**
	 * Names are matched exactly and case-sensitively. Other children, such as whitespace text
	 * nodes, are ignored, and a repeated element overwrites the earlier value. An element with no
	 * children at all is rejected.
	 */
	public AttributeCertificateInfo(Element item) throws PKIException {
		NodeList nodes = item.getChildNodes();
		if (nodes.getLength() == 0) {
			throw new PKIException(
					"XML Missing content,AttributeCertificateInfo.AttributeCertificateInfo()");
		}
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);
			String nodeName = node.getNodeName();
			if (nodeName.equals("Version")) {
				try {
					String version1 = ((Text) node.getFirstChild()).getData()
							.trim();
					// The version text is parsed as a decimal int, so "1" gives the integer 1;
					// text that is not a number becomes a PKIException that wraps the parse error.
					int ver = Integer.parseInt(version1);
					this.version = new Asn1Integer(ver);
				} catch (NumberFormatException nfe) {
					throw new PKIException(
							"NumberFormatException,AttributeCertificateInfo.AttributeCertificateInfo()",
							nfe);
				}
			}
			if (nodeName.equals("Holder")) {
				this.holder = new Holder(node);
			}
			if (nodeName.equals("Issuer")) {
				this.issuer = new Mechanism(node);
			}
			if (nodeName.equals("Signature")) {
				NodeList algorithmIdentifierTemp = node.getChildNodes();
				if (algorithmIdentifierTemp.getLength() == 0) {
					throw new PKIException(
							"XML Missing content,AttributeCertificateInfo.AttributeCertificateInfo");
				}
				String name = null;
				ObjectIdentifier oid1 = null;
				// Both OID and name are looked for among the children. A missing OID leaves oid1
				// null, but a missing name is rejected just below.
				for (int ii = 0; ii < algorithmIdentifierTemp.getLength(); ii++) {
					Node objTemp = algorithmIdentifierTemp.item(ii);
					String nodeTempName = objTemp.getNodeName();
					if (nodeTempName.equals("OID")) {
						String oid = ((Text) objTemp.getFirstChild()).getData();
						oid1 = new ObjectIdentifier(oid.trim());
					}
					if (nodeTempName.equals("name")) {
						name = ((Text) objTemp.getFirstChild()).getData().trim();
					}
				}// name是签名算法数组。
				if (name == null) {
					throw new PKIException(
							"XML Missing content,AttributeCertificateInfo.AttributeCertificateInfo");
				}
				// The name text becomes the algorithm parameters as raw bytes in the platform
				// default charset.
				byte[] temp = name.getBytes();
				Asn1OctetString algorithem = new Asn1OctetString(temp);
				this.signature = new AlgorithmIdentifier(oid1, algorithem);
			}
			if (nodeName.equals("serialNumber")) {
				try {
					String serial = ((Text) node.getFirstChild()).getData();
					// The serial number text is read as hexadecimal, so "1F" becomes 31.
					BigInteger bigi = new BigInteger(serial.trim(), 16);
					this.serialNumber = new Asn1Integer(bigi);
				} catch (NumberFormatException nfe) {
					throw new PKIException(
							"NumberFormatException,AttributeCertificateInfo.AttributeCertificateInfo()",
							nfe);
				}
			}
			if (nodeName.equals("AttrCertValidityPeriod")) {
				this.validityPeriod = new AttributeCertValidityPeriod(node);
			}
			if (nodeName.equals("Attributes")) {
				this.attributes = new AttributeSet2(node);
			}
			if (nodeName.equals("issuerUniqueID")) {
				// 实现UniqueIdentifierz7有待完备
				String uniqueIdentifier = ((Text) node.getFirstChild())
						.getData();
				// The unique ID is stored as the trimmed text's bytes in the platform default
				// charset, not decoded from hex.
				byte[] unid = uniqueIdentifier.trim().getBytes();
				this.issuerUniqueID = new Asn1OctetString2(unid);
			}
			if (nodeName.equals("Extensions")) {
				this.extensions = new Extensions(node);
			}

		}
	}

}
