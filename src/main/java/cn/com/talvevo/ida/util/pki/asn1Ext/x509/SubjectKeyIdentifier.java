/*
 * Wraps a key identifier byte array that can come from raw bytes, an octet string or a SHA-1
 * digest over a public key. getInstanceFromObject dispatches on the argument's type. For an
 * X509Extension it converts the extension value and feeds the result back through the same checks.
 * toAsn1Object encodes the bytes as a TaggedOctetString.
 */
package cn.com.talvevo.ida.util.pki.asn1Ext.x509;

import cn.com.talvevo.ida.util.pki.asn1Ext.Asn1Encodable;
import cn.com.talvevo.ida.util.pki.asn1Ext.Asn1Object;
import cn.com.talvevo.ida.util.pki.asn1Ext.Asn1OctetString;
import cn.com.talvevo.ida.util.pki.asn1Ext.Asn1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1Ext.TaggedOctetString;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.SHA1Digest;

public class SubjectKeyIdentifier extends Asn1Encodable {
	
	private byte[] keyIdentifier;
	/**
	 * The caller's array is stored as is, not copied.
	 */
	public SubjectKeyIdentifier(byte[] keyIdentifier){
		
		this.keyIdentifier = keyIdentifier;
	}
	
	public SubjectKeyIdentifier(Asn1OctetString keyIdentifier){
		
		this.keyIdentifier = keyIdentifier.getOctets();
	}
	
	// key identifier is the SHA-1 hash of the public key bits
	public SubjectKeyIdentifier(SubjectPublicKeyInfo2 spki){
		
		Digest	digest = new	SHA1Digest();
		// The buffer is sized from the digest, which is 20 bytes for SHA-1.
		byte[]	resBuf = new byte[digest.getDigestSize()];
		byte[]	bytes = spki.getPublicKeyData().getBytes();
		digest.update(bytes,0,bytes.length);
		digest.doFinal(resBuf,0);
		this.keyIdentifier = resBuf;
	}
	public static SubjectKeyIdentifier getInstance(Asn1TaggedObject obj,boolean explicit) 	{
		
		return getInstanceFromObject(Asn1OctetString.getInstance(obj, explicit));
	}
	
	public static SubjectKeyIdentifier getInstanceFromObject(Object obj ){
		
		if(obj instanceof SubjectKeyIdentifier){
			
			return (SubjectKeyIdentifier)obj;
		}
		if(obj instanceof SubjectPublicKeyInfo2){
			
			return new SubjectKeyIdentifier((SubjectPublicKeyInfo2)obj);
		}
		if(obj instanceof Asn1OctetString){
			
			return new SubjectKeyIdentifier((Asn1OctetString)obj);
		}
		if(obj instanceof X509Extension){
			
			// Whatever the extension value converts to is then handled by the same type checks.
			return getInstanceFromObject(X509Extension.convertValueToObject((X509Extension)obj));
		}
			throw new IllegalArgumentException("Invalid SubjectKeyIdentifier: "+obj.getClass().getName());
			
	}
	@Override
	public Asn1Object toAsn1Object() {
		
		return new TaggedOctetString(keyIdentifier);
	}

	/**
	 * Returns the stored array itself, so changes made to it affect later encoding.
	 */
	public byte[] getKeyIdentifier() {
		return keyIdentifier;
	}
}
