/*
 * Builds and reads the X.509 name constraints extension laid out in the comment above the class.
 * For building, addPermittedSubtree and addExcludedSubtree turn a type code and string into a
 * GeneralSubtree through buildSubtree and createGeneralName, collecting them in two vectors that
 * toBytes wraps as implicitly tagged [0] and [1] sequences. For reading, the ASN1Sequence
 * constructor keeps the parsed permitted and excluded sequences, and the indexed getters decode
 * each entry with Bouncy Castle's GeneralSubtree, formatting names through getNameString. The
 * constructor also copies parsed entries into the build vectors.
 */
package app.cert.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERIA5String;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.GeneralSubtree;

import java.math.BigInteger;

/*
 * Name Constraints 名字限制
 * NameConstraints ::= SEQUENCE
 * {
 * 	permittedSubtrees	[0]	GeneralSubtrees OPTIONAL,
 * 	excludedSubtrees	[1]	GeneralSubtrees OPTIONAL
 * }
 * GeneralSubtrees ::= SEQUENCE SIZE(1..MAX) OF GeneralSubtree
 * GeneralSubtree ::= SEQUENCE
 * {
 * 	base	GeneralName,
 * 	minimum	[0]	BaseDistance DEFAULT 0,
 * 	maximum	[1]	BaseDistance OPTIONAL
 * }
 * BaseDistance ::= INTEGER(0...MAX)
 *
 */
public class NameConstraints extends Extension
{
	/**
	 * Codes equal the GeneralName context tag numbers, used both as the tag in buildSubtree and as
	 * the switch key in createGeneralName and getNameString.
	 */
	public final static short RFC822_NAME = 1;
	public final static short DNS_NAME = 2;
	public final static short X400_ADDRESS = 3;
	public final static short DIRECTORY_NAME = 4;
	public final static short URI_NAME = 6;
	public final static short IP_ADDRESS = 7;

	/**
	 * Build-side lists, filled by the add methods and by the parsing constructor; toBytes encodes
	 * only these.
	 */
	private ASN1EncodableVector permittedSubtrees = new ASN1EncodableVector();
	private ASN1EncodableVector excludedSubtrees = new ASN1EncodableVector();
	/**
	 * Null unless the parsing constructor met that tag; every getter reads only these, never the
	 * build lists.
	 */
	private ASN1Sequence parsedPermitted = null;
	private ASN1Sequence parsedExcluded = null;

	public NameConstraints()
	{
		oid = org.bouncycastle.asn1.x509.Extension.nameConstraints.getId();
		critical = false;
	}

	/**
	 * Fields are added in schema order: base, then minimum as [0], then maximum as [1], and a null
	 * bound is left out. Example: DNS_NAME, max 2, min null gives SEQUENCE { [2] IA5String, [1]
	 * INTEGER 2 }.
	 */
	private ASN1Primitive buildSubtree(short type, String value, Integer max, Integer min) throws PKIException
	{
		ASN1EncodableVector vector = new ASN1EncodableVector();

		vector.add(new DERTaggedObject(type, createGeneralName(type, value)));
		if (min != null)
			vector.add(new DERTaggedObject(0, new ASN1Integer(min.intValue())));
		if (max != null)
			vector.add(new DERTaggedObject(1, new ASN1Integer(max.intValue())));

		return new DERSequence(vector);
	}

	/**
	 * Fills bytes[0..3] from dotted decimal; a part above 127, such as 192, is stored as the
	 * negative byte -64 with the same bits, and a non-numeric part throws NumberFormatException.
	 */
	private void fillIpBytes(byte[] bytes, String ip)
	{
		int ipNum = 0;
		for (int i = 0; i < 4; i++)
		{
			int index = ip.indexOf(".");
			if (index == -1)
			{
				ipNum = Integer.valueOf(ip).intValue();
				bytes[i] = (byte) ipNum;
			}
			else
			{
				ipNum = Integer.valueOf(ip.substring(0, index)).intValue();
				bytes[i] = (byte) ipNum;
				ip = ip.substring(index + 1, ip.length());
			}
		}
	}

	private String getNameString(org.bouncycastle.asn1.x509.GeneralName name)
	{
		// Tags 1, 2 and 6 are IA5 strings, 4 is a directory name, 7 an IP octet string and 8 an
		// object identifier; tag 3 and any other tag yield null.
		int tag = name.getTagNo();
		switch (tag)
		{
			case 1:
			case 2:
				DERIA5String ia5String = (DERIA5String) name.getName();
				return ia5String.getString();
			case 3:
				break;
			case 4:
				return X500Name.getInstance(name.getName()).toString();
			case 6:
				ia5String = (DERIA5String) name.getName();
				return ia5String.getString();
			case 7:
				StringBuffer ip = new StringBuffer();
				ASN1OctetString octet = (ASN1OctetString) name.getName();
				byte[] octets = octet.getOctets();
				for (int i = 0; i < 4; i++)
				{
					int ipSec = octets[i];
					// Java bytes are signed, so adding 256 maps -64 back to 192.
					if (ipSec < 0)
						ipSec += 256;
					ip.append(String.valueOf(ipSec));
					if (i < 3)
						ip.append(".");
				}
				if (octets.length > 4)
				{
					ip.append("/");
					for (int i = 4; i < octets.length; i++)
					{
						int ipSec = octets[i];
						if (ipSec < 0)
							ipSec += 256;
						ip.append(String.valueOf(ipSec));
						if (i < octets.length - 1)
							ip.append(".");
					}
				}
				return ip.toString();
			case 8:
				ASN1ObjectIdentifier oi = (ASN1ObjectIdentifier) name.getName();
				return oi.getId();
		}
		return null;
	}

	private byte[] parseIpBytes(String ip)
	{
		byte[] bytes = null;
		String[] ips = ip.split("/");
		if (ips.length == 2) // network ID and subnet mask
		{
			bytes = new byte[8];
			fillIpBytes(bytes, ips[0]);
			byte[] subnetBytes = new byte[4];
			fillIpBytes(subnetBytes, ips[1]);
			System.arraycopy(subnetBytes, 0, bytes, 4, 4);
		}
		else if (ips.length == 1)
		{
			bytes = new byte[4];
			fillIpBytes(bytes, ip);
		}
		return bytes;
	}

	private ASN1Encodable createGeneralName(short type, String value) throws PKIException
	{
		ASN1Encodable name = null;
		// IA5 types take the string as is, IP_ADDRESS goes through parseIpBytes, and
		// DIRECTORY_NAME is parsed from its string form by X500Name.
		switch (type)
		{
			case RFC822_NAME:
			case DNS_NAME:
			case URI_NAME:
				name = new DERIA5String(value);
				break;
			case IP_ADDRESS:
				name = new DEROctetString(parseIpBytes(value));
				break;
			case DIRECTORY_NAME:
				name = new X500Name(value);
				break;
			case X400_ADDRESS:
				throw new PKIException("8184", "The data type of the extended domain is not supported in this method");
		}
		// Catches every type code not handled above, with the same error code as the X.400 case.
		if (name == null)
			throw new PKIException("8184", "The data type of the extended domain is not supported in this method");
		return name;
	}

	@Override
	public boolean isCritical()
	{
		return critical;
	}

	@Override
	public String getOid()
	{
		return oid;
	}

	@Override
	public void setCritical(boolean critical)
	{
		this.critical = critical;
	}

	@Override
	public byte[] toBytes() throws PKIException
	{
		// Both lists must hold at least one subtree, so a value with only permitted or only
		// excluded entries cannot be encoded here.
		if (permittedSubtrees.size() <= 0 || excludedSubtrees.size() <= 0)
			throw new PKIException("8183", "The data field of the extended domain is empty");

		ASN1EncodableVector vector = new ASN1EncodableVector();
		// The false flag makes the tags implicit, as the schema requires for GeneralSubtrees.
		DERTaggedObject permitted = new DERTaggedObject(false, 0, new DERSequence(permittedSubtrees));
		DERTaggedObject excluded = new DERTaggedObject(false, 1, new DERSequence(excludedSubtrees));
		vector.add(permitted);
		vector.add(excluded);

		// Passing through Bouncy Castle's NameConstraints.getInstance checks the structure before
		// PkiUtil DER-encodes it.
		return PkiUtil.encodeDerObject(org.bouncycastle.asn1.x509.NameConstraints.getInstance(new DERSequence(vector)));
	}

	public void addExcludedSubtree(short type, String value, Integer maximum, Integer minimum) throws PKIException
	{
		// Arguments go to buildSubtree in the same maximum-then-minimum order it declares.
		this.excludedSubtrees.add(buildSubtree(type, value, maximum, minimum));
	}

	public void addPermittedSubtree(short type, String value, Integer maximum, Integer minimum) throws PKIException
	{
		this.permittedSubtrees.add(buildSubtree(type, value, maximum, minimum));
	}

	/**
	 * return the excluded number
	 */
	public int getExcludedCount()
	{
		// Counts only parsed subtrees; entries added with the add methods are not included.
		if (parsedExcluded == null)
			return 0;
		return parsedExcluded.size();
	}

	public String getExcludedName(int index)
	{
		if (parsedExcluded == null)
			return null;
		// Index must lie between 0 and getExcludedCount() - 1.
		GeneralSubtree subtree = GeneralSubtree.getInstance(parsedExcluded.getObjectAt(index));
		return getNameString(subtree.getBase());
	}

	public int getExcludedType(int index)
	{
		if (parsedExcluded == null)
			return 0;
		GeneralSubtree subtree = GeneralSubtree.getInstance(parsedExcluded.getObjectAt(index));
		// The tag number matches the type constants, for example 2 for a DNS name.
		return subtree.getBase().getTagNo();
	}

	public int getExcludedMaximum(int index)
	{
		if (parsedExcluded == null)
			return 0;
		GeneralSubtree subtree = GeneralSubtree.getInstance(parsedExcluded.getObjectAt(index));
		BigInteger biInteger = subtree.getMaximum();
		// -1 means no maximum was encoded, distinct from the 0 returned when nothing was parsed.
		if (biInteger == null)
			return -1;
		return biInteger.intValue();
	}

	public int getExcludedMinimum(int index)
	{
		if (parsedExcluded == null)
			return 0;
		GeneralSubtree subtree = GeneralSubtree.getInstance(parsedExcluded.getObjectAt(index));
		// Bouncy Castle returns 0 here when the minimum was omitted, matching the schema's DEFAULT
		// 0.
		return subtree.getMinimum().intValue();
	}

	/**
	 * Return the permitted subtree number
	 */
	public int getPermittedCount()
	{
		// Same rules as the excluded getters, applied to the [0] sequence.
		if (parsedPermitted == null)
			return 0;
		return parsedPermitted.size();
	}

	/**
	 * Return the permitted subtree name
	 */
	public String getPermittedName(int index)
	{
		if (parsedPermitted == null)
			return null;
		GeneralSubtree subtree = GeneralSubtree.getInstance(parsedPermitted.getObjectAt(index));
		return getNameString(subtree.getBase());
	}

	/**
	 * Return the permitted subtree type
	 */
	public int getPermittedType(int index)
	{
		if (parsedPermitted == null)
			return 0;
		GeneralSubtree subtree = GeneralSubtree.getInstance(parsedPermitted.getObjectAt(index));
		return subtree.getBase().getTagNo();
	}

	/**
	 * Return the permitted subtree maximum
	 */
	public int getPermittedMaximum(int index)
	{
		if (parsedPermitted == null)
			return 0;
		GeneralSubtree subtree = GeneralSubtree.getInstance(parsedPermitted.getObjectAt(index));
		BigInteger biInteger = subtree.getMaximum();
		// -1 marks an absent maximum.
		if (biInteger == null)
			return -1;
		return biInteger.intValue();
	}

	/**
	 * Return the permitted subtree minimum
	 */
	public int getPermittedMinimum(int index)
	{
		if (parsedPermitted == null)
			return 0;
		GeneralSubtree subtree = GeneralSubtree.getInstance(parsedPermitted.getObjectAt(index));
		return subtree.getMinimum().intValue();
	}

	/**
	 * Constructor
	 */
	public NameConstraints(ASN1Sequence parser)
	{
		// Each element is read as tagged: [0] is permitted, [1] is excluded, and other tags are
		// ignored. The subtrees are also copied into the builder lists so toBytes can encode them
		// again.
		oid = org.bouncycastle.asn1.x509.Extension.nameConstraints.getId();
		for (int i = 0; i < parser.size(); i++)
		{
			// Each element must be a tagged object; anything else fails this cast with
			// ClassCastException.
			ASN1TaggedObject tag = (ASN1TaggedObject) parser.getObjectAt(i).toASN1Primitive();
			int tagNo = tag.getTagNo();
			switch (tagNo)
			{
				case 0:
					// Read with implicit tagging, mirroring how toBytes writes it.
					parsedPermitted = ASN1Sequence.getInstance(tag, false);
					break;
				case 1:
					parsedExcluded = ASN1Sequence.getInstance(tag, false);
					break;
			}
		}
		// After copying, toBytes still requires both kinds to be present.
		if (parsedPermitted != null)
			for (int i = 0; i < parsedPermitted.size(); i++)
				permittedSubtrees.add(parsedPermitted.getObjectAt(i));
		if (parsedExcluded != null)
			for (int i = 0; i < parsedExcluded.size(); i++)
				excludedSubtrees.add(parsedExcluded.getObjectAt(i));
	}
}
