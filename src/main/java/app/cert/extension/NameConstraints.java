package app.cert.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.a0_2;
import cn.com.talvevo.ida.util.pki.asn1.e0_2;
import cn.com.talvevo.ida.util.pki.asn1.g0_2;
import cn.com.talvevo.ida.util.pki.asn1.h_2;
import cn.com.talvevo.ida.util.pki.asn1.i_2;
import cn.com.talvevo.ida.util.pki.asn1.j0_2;
import cn.com.talvevo.ida.util.pki.asn1.k0_2;
import cn.com.talvevo.ida.util.pki.asn1.k_2;
import cn.com.talvevo.ida.util.pki.asn1.l0_2;
import cn.com.talvevo.ida.util.pki.asn1.o0_2;
import cn.com.talvevo.ida.util.pki.asn1.s0_2;
import cn.com.talvevo.ida.util.pki.asn1.z_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.g2_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.h2_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.i0_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.x0_2;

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
	 * These values equal the GeneralName context tags, because buildSubtree uses the type directly
	 * as the tag number. Tag 5 has no constant.
	 */
	public final static short RFC822_NAME = 1;
	public final static short DNS_NAME = 2;
	public final static short X400_ADDRESS = 3;
	public final static short DIRECTORY_NAME = 4;
	public final static short URI_NAME = 6;
	public final static short IP_ADDRESS = 7;

	private a0_2 permittedSubtrees = new a0_2();
	private a0_2 excludedSubtrees = new a0_2();
	private h_2 parsedPermitted = null;
	private h_2 parsedExcluded = null;

	public NameConstraints()
	{
		oid = g2_2.G.f();
		critical = false;
	}

	/**
	 * Encodes base, then minimum [0], then maximum [1], in schema order, although the parameters
	 * take max before min. A null bound is left out, so an absent minimum means the default 0.
	 */
	private j0_2 buildSubtree(short type, String value, Integer max, Integer min) throws PKIException
	{
		i_2 vector = new i_2();

		vector.e(new s0_2(type, createGeneralName(type, value)));
		if (min != null)
			vector.e(new s0_2(0, new g0_2(min.intValue())));
		if (max != null)
			vector.e(new s0_2(1, new g0_2(max.intValue())));

		return new i0_2(vector).c();
	}

	/**
	 * Fills bytes[0..3] from dotted parts. Each part keeps only its low 8 bits, so 256 becomes 0,
	 * and a non-number throws NumberFormatException. Parts past the fourth are dropped. With fewer
	 * than four, the last part repeats, so "10.1" gives 10,1,1,1.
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

	/**
	 * Turns a GeneralName back into text by its tag; x400Address (3) and any unlisted tag give
	 * null.
	 */
	private String getNameString(cn.com.talvevo.ida.util.pki.asn1.x509.g0_2 name)
	{
		int tag = name.h();
		switch (tag)
		{
			case 1:
			case 2:
				e0_2 ia5String = (e0_2) name.g();
				return ia5String.getString();
			case 3:
				break;
			case 4:
				return h2_2.h(name.g()).toString();
			case 6:
				ia5String = (e0_2) name.g();
				return ia5String.getString();
			case 7:
				StringBuffer ip = new StringBuffer();
				l0_2 octet = (l0_2) name.g();
				byte[] octets = octet.g();
				for (int i = 0; i < 4; i++)
				{
					int ipSec = octets[i];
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
				k0_2 oi = (k0_2) name.g();
				return oi.f();
		}
		return null;
	}

	/**
	 * One "/" yields 8 bytes, address then mask. No "/" yields 4 bytes. Two or more yield null.
	 */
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

	private z_2 createGeneralName(short type, String value) throws PKIException
	{
		z_2 name = null;
		switch (type)
		{
			case RFC822_NAME:
			case DNS_NAME:
			case URI_NAME:
				name = new e0_2(value);
				break;
			case IP_ADDRESS:
				name = new l0_2(parseIpBytes(value));
				break;
			case DIRECTORY_NAME:
				name = new h2_2(value);
				break;
			case X400_ADDRESS:
				throw new PKIException("8184", "The data type of the extended domain is not supported in this method");
		}
		// Any type without a case, such as 5 or 8, also fails with code 8184.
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
		// Both lists need at least one entry, since each encoded GeneralSubtrees must be
		// non-empty. A value with only one of the lists cannot be written by this method.
		if (permittedSubtrees.c() <= 0 || excludedSubtrees.c() <= 0)
			throw new PKIException("8183", "The data field of the extended domain is empty");

		i_2 vector = new i_2();
		s0_2 permitted = new s0_2(false, 0, new o0_2(permittedSubtrees));
		s0_2 excluded = new s0_2(false, 1, new o0_2(excludedSubtrees));
		vector.e(permitted);
		vector.e(excluded);

		return new l0_2(new x0_2(vector).c()).g();
	}

	public void addExcludedSubtree(short type, String value, Integer maximum, Integer minimum) throws PKIException
	{
		this.excludedSubtrees.a(buildSubtree(type, value, maximum, minimum));
	}

	public void addPermittedSubtree(short type, String value, Integer maximum, Integer minimum) throws PKIException
	{
		this.permittedSubtrees.a(buildSubtree(type, value, maximum, minimum));
	}

	/**
	 * return the excluded number
	 */
	public int getExcludedCount()
	{
		if (parsedExcluded == null)
			return 0;
		return parsedExcluded.j();
	}

	public String getExcludedName(int index)
	{
		if (parsedExcluded == null)
			return null;
		i0_2 subtree = new i0_2((h_2) parsedExcluded.h(index));
		return getNameString(subtree.d());
	}

	/**
	 * Returns the GeneralName tag, which matches the type constants; 0 means nothing was parsed.
	 */
	public int getExcludedType(int index)
	{
		if (parsedExcluded == null)
			return 0;
		i0_2 subtree = new i0_2((h_2) parsedExcluded.h(index));
		int type = subtree.d().h();
		return type;
	}

	/**
	 * -1 means the optional maximum is absent, while 0 is also what comes back when nothing was
	 * parsed.
	 */
	public int getExcludedMaximum(int index)
	{
		if (parsedExcluded == null)
			return 0;
		i0_2 subtree = new i0_2((h_2) parsedExcluded.h(index));
		BigInteger biInteger = subtree.g();
		if (biInteger == null)
			return -1;
		return biInteger.intValue();
	}

	public int getExcludedMinimum(int index)
	{
		if (parsedExcluded == null)
			return 0;
		i0_2 subtree = new i0_2((h_2) parsedExcluded.h(index));
		return subtree.h().intValue();
	}

	/**
	 * Return the permitted subtree number
	 */
	public int getPermittedCount()
	{
		if (parsedPermitted == null)
			return 0;
		return parsedPermitted.j();
	}

	/**
	 * Return the permitted subtree name
	 */
	public String getPermittedName(int index)
	{
		if (parsedPermitted == null)
			return null;
		i0_2 subtree = new i0_2((h_2) parsedPermitted.h(index));
		return getNameString(subtree.d());
	}

	/**
	 * Return the permitted subtree type
	 */
	public int getPermittedType(int index)
	{
		if (parsedPermitted == null)
			return 0;
		i0_2 subtree = new i0_2((h_2) parsedPermitted.h(index));
		int type = subtree.d().h();
		return type;
	}

	/**
	 * Return the permitted subtree maximum
	 */
	public int getPermittedMaximum(int index)
	{
		if (parsedPermitted == null)
			return 0;
		i0_2 subtree = new i0_2((h_2) parsedPermitted.h(index));
		BigInteger biInteger = subtree.g();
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
		i0_2 subtree = new i0_2((h_2) parsedPermitted.h(index));
		return subtree.h().intValue();
	}

	/**
	 * Constructor
	 */
	public NameConstraints(h_2 parser)
	{
		// Each element is read as tagged: [0] is permitted, [1] is excluded, and other tags are
		// ignored. The subtrees are also copied into the builder lists so toBytes can encode them
		// again. oid is assigned only by the no-argument constructor.
		for (int i = 0; i < parser.j(); i++)
		{
			k_2 tag = (s0_2) parser.h(i).c();
			int tagNo = tag.g();
			switch (tagNo)
			{
				case 0:
					parsedPermitted = (h_2) tag.f();
					break;
				case 1:
					parsedExcluded = (h_2) tag.f();
					break;
			}
		}
		if (parsedPermitted != null)
			for (int i = 0; i < parsedPermitted.j(); i++)
				permittedSubtrees.a(parsedPermitted.h(i));
		if (parsedExcluded != null)
			for (int i = 0; i < parsedExcluded.j(); i++)
				excludedSubtrees.a(parsedExcluded.h(i));
	}
}
