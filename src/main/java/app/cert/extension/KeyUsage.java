/*
 * Models the X.509 key usage extension for both building and reading. For building, callers add
 * usage names with addUsage or addUsages, and toBytes turns each recognised name into its bit and
 * DER-encodes a Bouncy Castle KeyUsage. For reading, the ASN1BitString constructor keeps a parsed
 * KeyUsage, from which getKeyUsageBits expands the bits and isUsageSet looks a name up by its bit
 * index. The two paths share only the oid, and isUsageSet never consults names added for building.
 */
package app.cert.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import org.bouncycastle.asn1.ASN1BitString;

import java.util.Arrays;
import java.util.Vector;

public class KeyUsage extends Extension
{

	public static final String DIGITAL_SIGNATURE = "digitalSignature";
	public static final String NON_REPUDIATION = "nonRepudiation";
	public static final String KEY_ENCIPHERMENT = "keyEncipherment";
	public static final String DATA_ENCIPHERMENT = "dataEncipherment";
	public static final String KEY_AGREEMENT = "keyAgreement";
	public static final String KEY_CERT_SIGN = "keyCertSign";
	public static final String CRL_SIGN = "cRLSign";
	public static final String ENCIPHER_ONLY = "encipherOnly";
	public static final String DECIPHER_ONLY = "decipherOnly";

	/**
	 * Integer form handed to the Bouncy Castle KeyUsage constructor in toBytes, built by OR-ing
	 * one flag per recognised name.
	 */
	private int keyUsageBits = 0;
	private Vector usages = null;
	/**
	 * Set only by the parsing constructor; getKeyUsageBits and isUsageSet read nothing else.
	 */
	private org.bouncycastle.asn1.x509.KeyUsage parsedKeyUsage = null;

	public KeyUsage()
	{
		super();

		keyUsageBits = 0;
		usages = new Vector();
		critical = false;
		oid = org.bouncycastle.asn1.x509.Extension.keyUsage.getId();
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
		// build key usage bits
		if (usages.contains(DIGITAL_SIGNATURE))
			keyUsageBits |= 1 << (7);
		if (usages.contains(NON_REPUDIATION))
			keyUsageBits |= 1 << (6);
		if (usages.contains(KEY_ENCIPHERMENT))
			keyUsageBits |= 1 << (5);
		if (usages.contains(DATA_ENCIPHERMENT))
			keyUsageBits |= 1 << (4);
		if (usages.contains(KEY_AGREEMENT))
			keyUsageBits |= 1 << (3);
		if (usages.contains(KEY_CERT_SIGN))
			keyUsageBits |= 1 << (2);
		if (usages.contains(CRL_SIGN))
			keyUsageBits |= 1 << (1);
		if (usages.contains(ENCIPHER_ONLY))
			keyUsageBits |= 1 << (0);
		if (usages.contains(DECIPHER_ONLY))
			keyUsageBits |= 1 << (15);

		return PkiUtil.encodeDerObject(new org.bouncycastle.asn1.x509.KeyUsage(keyUsageBits));
	}

	public void addUsage(String usage)
	{
		usages.add(usage);
	}

	public Vector getUsages()
	{
		return usages;
	}

	/**
	 * Matching is case-insensitive after trimming, a null name throws on trim, and an unrecognised
	 * name or an instance with no parsed value returns false.
	 */
	public boolean isUsageSet(String usage)
	{
		usage = usage.trim();

		boolean ret = false;
		boolean[] keyUsageBits = getKeyUsageBits();

		if (keyUsageBits != null)
		{
			// Padding to nine entries keeps indexes 0 to 8 valid when the encoded bit string is
			// shorter, so absent trailing bits read as false.
			keyUsageBits = Arrays.copyOf(keyUsageBits, Math.max(keyUsageBits.length, 9));
			if (DIGITAL_SIGNATURE.equalsIgnoreCase(usage))
			{
				ret = keyUsageBits[0];
			}
			else if (NON_REPUDIATION.equalsIgnoreCase(usage))
			{
				ret = keyUsageBits[1];
			}
			else if (KEY_ENCIPHERMENT.equalsIgnoreCase(usage))
			{
				ret = keyUsageBits[2];
			}
			else if (DATA_ENCIPHERMENT.equalsIgnoreCase(usage))
			{
				ret = keyUsageBits[3];
			}
			else if (KEY_AGREEMENT.equalsIgnoreCase(usage))
			{
				ret = keyUsageBits[4];
			}
			else if (KEY_CERT_SIGN.equalsIgnoreCase(usage))
			{
				ret = keyUsageBits[5];
			}
			else if (CRL_SIGN.equalsIgnoreCase(usage))
			{
				ret = keyUsageBits[6];
			}
			else if (ENCIPHER_ONLY.equalsIgnoreCase(usage))
			{
				ret = keyUsageBits[7];
			}
			else if (DECIPHER_ONLY.equalsIgnoreCase(usage))
			{
				ret = keyUsageBits[8];
			}
		}

		return ret;
	}

	public boolean[] getKeyUsageBits()
	{
		if (parsedKeyUsage == null)
		{
			return null;
		}
		byte[] bytes = parsedKeyUsage.getBytes();
		// Example: one byte 0x86 with one pad bit gives 7 bits, read MSB first, so bits[0],
		// bits[5] and bits[6] are true, meaning digitalSignature, keyCertSign and cRLSign.
		boolean[] bits = new boolean[bytes.length * 8 - parsedKeyUsage.getPadBits()];
		for (int i = 0; i < bits.length; i++)
			bits[i] = (bytes[i / 8] & (0x80 >>> (i % 8))) != 0;
		return bits;
	}

	public void addUsages(Vector usages)
	{
		// Each element is cast to String, so a non-String entry throws ClassCastException;
		// duplicates are kept, and toBytes is unaffected because it only tests contains.
		for (int i = 0; i < usages.size(); i++)
			this.usages.add((String) usages.get(i));
	}

	/**
	 * Parses an existing key usage value.
	 */
	public KeyUsage(ASN1BitString parser)
	{
		oid = org.bouncycastle.asn1.x509.Extension.keyUsage.getId();
		parsedKeyUsage = org.bouncycastle.asn1.x509.KeyUsage.getInstance(parser);
	}

}
