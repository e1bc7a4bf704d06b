/*
 * Collects general names as a vector of tagged entries and encodes them as one SEQUENCE. The add
 * methods turn a string or byte value into an ASN.1 object and wrap it in AsnParser with a tag
 * number: createTypedValue handles the standard tags, and createStringValue and createBytesValue
 * handle the 200 to 204 selectors. The XML and Asn1Parser constructors fill the same vector from
 * parsed input, and getNames and toString read it back through AsnParser.getInstance. The critical
 * flag is only stored; toAsn1Object does not encode it.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Object;
import cn.com.talvevo.ida.util.pki.asn1.Asn1OctetString;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Parser;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.Asn1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Vector;
import cn.com.talvevo.ida.util.pki.asn1.Asn1VectorImpl;
import cn.com.talvevo.ida.util.pki.asn1.DerByteString;
import cn.com.talvevo.ida.util.pki.asn1.DerEncodable;
import cn.com.talvevo.ida.util.pki.asn1.DerGeneralString;
import cn.com.talvevo.ida.util.pki.asn1.DerIA5String;
import cn.com.talvevo.ida.util.pki.asn1.DerNull;
import cn.com.talvevo.ida.util.pki.asn1.DerPrintableString;
import cn.com.talvevo.ida.util.pki.asn1.DerTaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.NullValue;
import cn.com.talvevo.ida.util.pki.asn1.ObjectIdentifier;
import cn.com.talvevo.ida.util.pki.encoders.Hex2;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GeneralNames implements DerEncodable {
	public static final int NONE_TAG = -1;
	public static final int RFC822_TAG = 1;
	public static final int DNS_TAG = 2;
	public static final int X400_TAG = 3;
	public static final int DIRECTORY_TAG = 4;
	public static final int EDI_PARTY_TAG = 5;
	public static final int URI_TAG = 6;
	public static final int IP_ADDRESS_TAG = 7;
	public static final int REGISTERED_ID_TAG = 8;
	/**
	 * Values 100 and 101 only select an other-name encoding in createTypedValue; addEntry stores
	 * both under tag 0.
	 */
	public static final int UPN_OTHER_NAME_TAG = 100;
	public static final String UPN_OTHER_NAME_OID = "1.3.6.1.4.1.311.20.2.3";
	public static final int CUSTOM_OTHER_NAME_TAG = 101;
	public static final String CUSTOM_OTHER_NAME_OID = "1.23.456.789";
	/**
	 * Selectors 200 to 204 choose the value type in createStringValue and createBytesValue; they
	 * are never used as tag numbers.
	 */
	public static final int ATTR_TYPE_200_TAG = 200;
	public static final int ATTR_TYPE_201_TAG = 201;
	public static final int ATTR_TYPE_202_TAG = 202;
	public static final int ATTR_TYPE_203_TAG = 203;
	public static final int ATTR_TYPE_204_TAG = 204;
	/**
	 * Holds AsnParser wrappers from the add methods or plain ASN.1 objects from the XML
	 * constructor; getNames passes every element through AsnParser.getInstance.
	 */
	public Asn1Vector names = new Asn1Vector();
	public boolean critical = false;

	public GeneralNames() {
	}

	// Parses four dot-separated decimal octets into the first four bytes
	private void fillAddressBytes(byte[] bytes, String address) {
		for (int i = 0; i < 4; ++i) {
			int pos = address.indexOf(".");
			if (pos == -1)
				bytes[i] = Integer.valueOf(address).byteValue();
			else {
				bytes[i] = Integer.valueOf(
						address.substring(0, pos)).byteValue();
			}
			address = address.substring(pos + 1, address.length());
		}
	}

	// Encodes "address" as 4 bytes or "address/mask" as 8 bytes
	private byte[] encodeIpAddress(String address) {
		String[] blocks = address.split("/");
		byte[] result = null;
		if (blocks.length == 2) {
			result = new byte[8];
			fillAddressBytes(result, blocks[0]);

			byte[] bytes = new byte[4];
			fillAddressBytes(bytes, blocks[1]);

			System.arraycopy(bytes, 0, result, 4, 4);
		}
		else if (blocks.length == 1) {
			result = new byte[4];
			fillAddressBytes(result, address);
		}
		return result;
	}

	/**
	 * The first if chain handles tags 1 to 3, the second 4 and 6 to 8, and the third the
	 * other-name selectors 100 and 101; tag 5 and unknown values leave obj null. Because the catch
	 * takes every Exception, the 8184 unsupported-type errors raised inside the try also leave as
	 * the 8185 encoding error, with the original as cause.
	 */
	private Asn1Object createTypedValue(int type, String value) throws PKIException {
		Asn1Object obj = null;
		try {
			if ((type == 1) || (type == 2))
				obj = new DerIA5String(value).toAsn1Object();
			else if (type == 3) {
				throw new PKIException("8184", "The data type of the extended domain is not supported in this method");
			}
			if (type == 4)
				obj = new X500Name2(value).toAsn1Object();
			else if (type == 6)
				obj = new DerIA5String(value).toAsn1Object();
			else if (type == 7)
				obj = new Asn1OctetString(encodeIpAddress(value)).toAsn1Object();
			else if (type == 8) {
				obj = new ObjectIdentifier(value).toAsn1Object();
			}
			if (type == 100)
				obj = new OtherName(new ObjectIdentifier("1.3.6.1.4.1.311.20.2.3"), new DerTaggedObject(true,
						0, new DerNull(value))).toAsn1Object();
			else if (type == 101) {
				// The value is hex text, decoded to bytes and placed in an explicit [0] octet
				// string under the CUSTOM_OTHER_NAME_OID identifier.
				obj = new OtherName(new ObjectIdentifier("1.23.456.789"),
						new DerTaggedObject(true, 0, new Asn1OctetString(Hex2.fromHexString(value)))).toAsn1Object();
			}

			if (obj == null)
				throw new PKIException("8184", "The data type of the extended domain is not supported in this method");
		}
		catch (Exception e) {
			throw new PKIException("8185", "Error in GeneralNames encoding", e);
		}
		return obj;
	}

	/**
	 * Selector 202 is rejected for string input, and a selector outside 200 to 204 returns null
	 * rather than throwing.
	 */
	private DerEncodable createStringValue(int type, String value) throws PKIException {
		Object obj = null;
		switch (type) {
		case 200:
			obj = new DerPrintableString(value);
			break;
		case 201:
			obj = new NullValue(value);
			break;
		case 202:
			throw new PKIException("8184", "The data type of the extended domain is not supported in this method");
		case 203:
			obj = new DerNull(value);
			break;
		case 204:
			obj = new DerGeneralString(value);
			break;
		}
		return (DerEncodable) obj;
	}

	private DerEncodable createBytesValue(int type, byte[] value) throws PKIException {
		Object obj = null;
		switch (type) {
		case 200:
			obj = new DerPrintableString(value);
			break;
		case 201:
			obj = new NullValue(value);
			break;
		case 202:
			obj = new DerByteString(value);
			break;
		case 203:
			// Converts the bytes to text with the platform default charset before building the
			// value.
			obj = new DerNull(new String(value));
			break;
		case 204:
			obj = new DerGeneralString(value);
		}

		return (DerEncodable) obj;
	}

	/**
	 * Turns the tagged object into a sequence with Asn1Parser.getInstance using the explicit flag,
	 * then goes through the Object overload.
	 */
	public static GeneralNames getInstance(Asn1TaggedObject obj, boolean explicit) {
		return getInstance(Asn1Parser.getInstance(obj, explicit));
	}

	/**
	 * Null and existing instances come back as they are, and a parsed sequence is wrapped by the
	 * sequence constructor. Anything else raises IllegalArgumentException naming its class.
	 */
	public static GeneralNames getInstance(Object obj) {
		if ((obj == null) || ((obj instanceof GeneralNames))) {
			return (GeneralNames) obj;
		}

		if ((obj instanceof Asn1Parser)) {
			return new GeneralNames((Asn1Parser) obj);
		}

		throw new IllegalArgumentException(
				"illegal object in getInstance: " + obj.getClass().getName());
	}

	@Override
	public Asn1Object toAsn1Object() {
		return new Asn1Sequence(this.names);
	}

	public void addDnsName(String value) throws PKIException {
		addEntry(2, value);
	}

	public void addDirectoryName(String value) throws PKIException {
		addEntry(4, value);
	}

	/**
	 * Builds a sequence of an optional [0] attribute value and a required [1] value, in that
	 * order, and stores it under tag 5. A null value is rejected with error 8183, but a null
	 * attrValue only drops the [0] element. The three variants below differ only in whether each
	 * part is built from a string or from bytes.
	 */
	public void addOtherNameString(int type, String value, int attrType, String attrValue)
			throws PKIException {
		if (value == null) {
			throw new PKIException("8183", "The data field of the extended domain is empty");
		}
		Asn1Vector v = new Asn1Vector();

		if (attrValue != null) {
			v.add(new DerTaggedObject(0, createStringValue(attrType, attrValue)));
		}

		v.add(new DerTaggedObject(1, createStringValue(type, value)));

		this.names.add(new AsnParser(new Asn1Sequence(v), 5));
	}

	public void addOtherNameBytes(int type, String value, int attrType, byte[] attrValue)
			throws PKIException {
		if (value == null) {
			throw new PKIException("8183", "The data field of the extended domain is empty");
		}
		Asn1Vector v = new Asn1Vector();

		if (attrValue != null) {
			v.add(new DerTaggedObject(0, createBytesValue(attrType, attrValue)));
		}

		v.add(new DerTaggedObject(1, createStringValue(type, value)));

		this.names.add(new AsnParser(new Asn1Sequence(v), 5));
	}

	public void addBytesOtherName(int type, byte[] value, int attrType, String attrValue)
			throws PKIException {
		if (value == null) {
			throw new PKIException("8183", "The data field of the extended domain is empty");
		}
		Asn1Vector v = new Asn1Vector();

		if (attrValue != null) {
			v.add(new DerTaggedObject(0, createStringValue(attrType, attrValue)));
		}

		v.add(new DerTaggedObject(1, createBytesValue(type, value)));

		this.names.add(new AsnParser(new Asn1Sequence(v), 5));
	}

	public void addBytesOtherNameBytes(int type, byte[] value, int attrType, byte[] attrValue)
			throws PKIException {
		if (value == null) {
			throw new PKIException("8183", "The data field of the extended domain is empty");
		}
		Asn1Vector v = new Asn1Vector();

		if (attrValue != null) {
			v.add(new DerTaggedObject(0, createBytesValue(attrType, attrValue)));
		}

		v.add(new DerTaggedObject(1, createBytesValue(type, value)));

		this.names.add(new AsnParser(new Asn1Sequence(v), 5));
	}

	public void addEntry(int type, String value) throws PKIException {
		// names is a public field and may have been set to null, so it is recreated here.
		if (this.names == null) {
			this.names = new Asn1VectorImpl();
		}
		// Other names (100, 101) are stored under tag 0
		if ((type != 100) && (type != 101))
			this.names.add(new AsnParser(createTypedValue(type, value), type));
		else
			this.names.add(new AsnParser(createTypedValue(type, value), 0));
	}

	public void addIpAddress(String value) throws PKIException {
		addEntry(7, value);
	}

	public void addCustomOtherName(String value) throws PKIException {
		addEntry(101, value);
	}

	public void addUpnName(String value) throws PKIException {
		addEntry(100, value);
	}

	public void addRfc822Name(String value) throws PKIException {
		addEntry(1, value);
	}

	public void addRegisteredId(String value) throws PKIException {
		addEntry(8, value);
	}

	@Override
	public String toString() {
		// Each name is cast to DerTaggedObject for display, and names are separated by newlines
		// with no trailing newline.
		StringBuffer result = new StringBuffer();

		if (this.names != null) {
			AsnParser[] genNames = getNames();

			for (int i = 0; i < genNames.length; ++i) {
				AsnParser genName = genNames[i];

				if (result.length() > 0) {
					result.append("\n");
				}
				result.append(AsnParser.toDisplayString((DerTaggedObject) genName
						.toAsn1Object()));
			}
		}

		return result.toString();
	}

	public void addUri(String value) throws PKIException {
		addEntry(6, value);
	}

	public AsnParser[] getNames() {
		AsnParser[] vals = new AsnParser[this.names.size()];

		for (int i = 0; i != this.names.size(); ++i) {
			vals[i] = AsnParser.getInstance(this.names.get(i));
		}

		return vals;
	}

	public void setCritical(boolean critical) {
		this.critical = critical;
	}

	/**
	 * Only children named GeneralName are parsed, each through the AsnParser XML constructor, and
	 * other nodes such as whitespace text are ignored. A node with no children at all raises
	 * PKIException.
	 */
	public GeneralNames(Node node) throws PKIException {
		NodeList nl = node.getChildNodes();
		if (nl.getLength() == 0) {
			throw new PKIException("XML Missing content,GeneralNames.GeneralNames(Node node)");
		}
		for (int i = 0; i < nl.getLength(); ++i) {
			Node n2 = nl.item(i);

			String name = n2.getNodeName();
			if (name.equals("GeneralName")) {
				n2 = nl.item(i);

				AsnParser nn = new AsnParser(n2);

				this.names.add(nn.toAsn1Object());
			}
		}
	}

	public GeneralNames(Asn1Parser seq) {
		this.names = new Asn1Vector(seq);
	}
}
