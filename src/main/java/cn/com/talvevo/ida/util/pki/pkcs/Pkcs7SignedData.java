/*
 * Adds counter-signatures to an existing PKCS#7 signed-data message and verifies them, using a
 * PkiDevice session for hashing and key operations. The message bytes and session come in through
 * the constructor, the setters or sign, and every public entry point checks both first.
 * buildSignedData hashes the first signer's encrypted digest, signs fresh attributes for each
 * PkiBundle, and stores the resulting signer infos as a counterSignature attribute on that first
 * signer. verify checks signers through verifySignersWithCerts, then checks each counter-signature
 * against the same digest. The parsed handler and content are kept in public fields after each
 * build or verify.
 */
package cn.com.talvevo.ida.util.pki.pkcs;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Object;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Parser;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Sequence2;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Set;
import cn.com.talvevo.ida.util.pki.asn1.Asn1OctetString;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Vector;
import cn.com.talvevo.ida.util.pki.asn1.Asn1VectorImpl;
import cn.com.talvevo.ida.util.pki.asn1.GeneralizedTime;
import cn.com.talvevo.ida.util.pki.asn1.ObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.UtcTime;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PkcsObjectIds;
import cn.com.talvevo.ida.util.pki.asn1.x509.AlgorithmIdentifier;
import cn.com.talvevo.ida.util.pki.cert.CertificateParser2;

import attr.AttributeTypes;
import attr.SignedAttribute;

import app.cert.model.PkiBundle;
import app.cert.model.SignatureData;

import crypto.Mechanism;
import crypto.api.PkiDevice;

import cms.ContentInfo;
import cms.SignedData;
import cms.SignerInfo;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.SimpleTimeZone;

public class Pkcs7SignedData
{
	/**
	 * session and data are read by parseSignedData, buildSignedData and verify, each of which
	 * throws 8216 when either is null.
	 */
	private PkiDevice         session = null;          
	private byte[]           data = null;              
	public PKCS7Handler   signedData = null;         
	public ContentInfo contentInfo = null;      
	/**
	 * Optional format shared by both time builders; when it is null they use a two-digit-year
	 * pattern.
	 */
	public SimpleDateFormat dateFormat;
        
    public Pkcs7SignedData()
    {

    }                  

    public Pkcs7SignedData(byte[] data, PkiDevice session)
    {
            this.session = session;
            this.data = data;
    }   

    public PkiBundle parseSignedData() throws  PKIException
    {
            if (data == null || session == null)
            {
                    throw new PKIException("8216",
                                    "The parameter is incomplete, need session or p7 data.");

            }

            // A local handler is used here, so the signedData field is left unchanged.
            PKCS7Handler signedData = new PKCS7Handler(session);

            signedData.loadFromBytes(data);

            int contentType = signedData.getContentType();

            // Only content type 2 is accepted, the value buildSignedData passes to getOidForType
            // to label its signed-data output.
            if (contentType != 2)
            {
                    throw new PKIException("8216",
                                    "The parameter is incomplete, p7 is not signData.");
            }
            
            PkiBundle bundle = signedData.getEnvelope();

            return bundle;
    }

    public byte[] signToBytes(byte[] message, PkiDevice handler,PkiBundle[] bundle) throws PKIException
    {
    	
    	return PkiUtil.toDerBytes(sign(message,handler,bundle));
    	
    }
    
    public byte[] buildBytes(PkiBundle[] bundle) throws PKIException
    {
    	
    	return PkiUtil.toDerBytes(buildSignedData(bundle));
    	
    }
    
    public Asn1Object sign(byte[] message, PkiDevice handler,
    		PkiBundle[] bundle) throws PKIException
    {
    
    		// Replaces the stored session and message, so later calls on this object use them too.
    		session = handler;
    		this.data = message;  
    	
           return buildSignedData(bundle);
    }

 
    public Asn1Object buildSignedData(PkiBundle[] bundle) throws PKIException
    {
        if (data == null || session == null)
        {
            throw new PKIException("8216",
                "The parameter is incomplete, need session or p7 data.");
        }

        // The field is overwritten because toSignatureOid, encodeAuthAttributes and
        // buildSignerInfo below are called on it.
        signedData = new PKCS7Handler(session);

        signedData.loadFromBytes(data); 
        
        contentInfo = signedData.getParsedContent(); 
       
        if(contentInfo == null)
        {
        	throw new PKIException("8216",
            "The parameter is incomplete, load p7 data error.");
        }

        int contentType = signedData.getContentType();

        if (contentType != 2)
        {
            throw new PKIException("8216",
                "The parameter is incomplete, p7 is not signData.");
        }

        SignedData signData = SignedData.getInstance(contentInfo.getContent().toAsn1Object());
        
        // Certificates already present come first, then each bundle's chain in bundle order, and
        // repeats are not removed. When the total is zero, derCerts stays null and the new
        // SignedData gets no certificate set.
        Asn1Vector certs =  new Asn1VectorImpl();
        
        Asn1Set existCerts = signData.getCertificates();
        
        for(int i=0; existCerts != null && i<existCerts.size(); i++)
        {
        	certs.add(existCerts.getObjectAt(i));
        }
                
        for(int i=0; i<bundle.length; i++)
        {
        	CertificateParser2[] chainCert = bundle[i].getCertChain();
        	
        	for(int j=0; chainCert!=null && j<chainCert.length; j++)
        	{
        		 certs.add(chainCert[j].getCertificate());
        	}
        }
        
        Asn1Sequence2 derCerts = null;
        
        if( certs.size() != 0)
        {
        	derCerts = new Asn1Sequence2(certs);
        }
        
        Asn1Set signInfoSet = signData.getSignerInfos();
        
        // Only the first signer is counter-signed; any others are copied unchanged further down.
        SignerInfo signerInfo = SignerInfo.getInstance(signInfoSet.getObjectAt(0));
        
        if( signerInfo==null)
        {
        	throw new PKIException("8216",
            "The parameter is incomplete, SignerInfo error.");
        }
        
        
        Asn1Vector al = new Asn1VectorImpl();
        
        
        // One signing-time value is built before the loop, so every counter-signer gets the same
        // time.
        SignedAttribute timeAttr = buildAttribute(this.createUtcTime(null));
        byte[] digest = null;
        
		for (int i = 0; i < bundle.length; i++) {
			
			// Each bundle needs a key and a mechanism; a missing one aborts the whole build with
			// 8216.
			if(bundle[i].getKey() == null || bundle[i].getMechanism() == null )
			{
				  throw new PKIException("8216",
		            "The parameter is incomplete");
			}
			
			Mechanism mechanism = Mechanism.getInstance(bundle[i].getMechanism());
			// the new signature covers the first signer's encrypted digest
			digest = session.hashData(mechanism, signerInfo.getEncryptedDigest().getOctets());
			SignedAttribute md = new SignedAttribute( AttributeTypes.messageDigest,new Asn1Sequence2(new Asn1OctetString(digest)));

			SignedAttribute attr = buildDigestAlgorithm(bundle[i].getMechanism());

			// Attribute order is content type, signing time, message digest. This array is also
			// stored on the bundle, so callers see their PkiBundle objects changed.
			Asn1Object[] signAtr = { attr.toAsn1Object(), timeAttr.toAsn1Object(), md.toAsn1Object() };

			bundle[i].setSignedAttributes(signAtr);

			ObjectIdentifier oid = signedData.toSignatureOid(bundle[i].getMechanism());

			new AlgorithmIdentifier(oid);

			byte[] authAttr = signedData.encodeAuthAttributes(signAtr);

			// The device call with the bundle's key over the DER-encoded attributes gives the
			// signature bytes; a null result fails with 8213.
			digest = session.decryptData(bundle[i].getMechanism(), bundle[i].getKey(), authAttr);

			 
			if (digest == null)
			{
		            throw new PKIException("8213", "Generated P7 structure failed");
		        } 

			// One signer info per bundle, kept in bundle order inside the counter-signature value.
			al.add(signedData.buildSignerInfo(bundle[i], digest));
		}

        Asn1Sequence2 lo = new Asn1Sequence2(al); 

        // counter-signature attribute appended to the first signer's unsigned attributes
        Asn1Vector v = new Asn1VectorImpl();
        // The attribute is a sequence of the counterSignature OID followed by the sequence of new
        // signer infos; verify reads the signer infos back at index 1.
        v.add( PkcsObjectIds.counterSignature );
        v.add( lo );

        Asn1Sequence2 unsignedAttrs;
        // Existing unsigned attributes are kept ahead of the new one, so each repeated build adds
        // another counter-signature attribute.
        Asn1Set signers = Asn1Set.getInstance(signerInfo.getUnauthenticatedAttributes());
        Asn1Vector unAuthV = new Asn1VectorImpl();
        if ( signers != null )
        {
            for ( int i = 0; i < signers.size(); i++ )
                unAuthV.add( signers.getObjectAt( i ) );
        } 
        unAuthV.add( new Asn1Sequence( v ) );
        unsignedAttrs = new Asn1Sequence2( unAuthV );

        // All other fields of the first signer are reused, so its original signature still covers
        // its original signed attributes.
        SignerInfo newSignerInfo = new SignerInfo(signerInfo.getVersion(), signerInfo.getSid(), signerInfo.getDigestAlgorithm(),
                                                  signerInfo.getAuthenticatedAttributes(), signerInfo.getDigestEncryptionAlgorithm(),
                                                  signerInfo.getEncryptedDigest(), unsignedAttrs);

        Asn1Vector signerInfos = new Asn1VectorImpl();

        signerInfos.add( newSignerInfo );

        for ( int i = 1; i < signInfoSet.size(); i++)
        {
        	signerInfos.add( signInfoSet.getObjectAt( i ) ); 
        }
        
        Asn1Sequence2 lo2 = new Asn1Sequence2( signerInfos );

        // Version, digest algorithms, inner content and CRLs come from the loaded message; only
        // certificates and signer infos change.
        SignedData newSignedData = new SignedData( signData.getVersion(), signData.getDigestAlgorithms(),
                                                   signData.getContentInfo(), derCerts,
                                                   signData.getCrls(), lo2);

        return new ContentInfo(signedData.getOidForType(2), newSignedData).toAsn1Object();
        
    }
    
    
    /**
     * Builds a contentType attribute, not a digest algorithm: the value is the sm2Data OID when
     * the mechanism type is exactly "SM3withSM2Encryption", and the data OID otherwise.
     */
    public SignedAttribute buildDigestAlgorithm( Mechanism mechanism ) 
    {
       
        ObjectIdentifier digestAidOid = null;
        
        if("SM3withSM2Encryption".equals(mechanism.getMechanismType()))
        {
        	digestAidOid = PkcsObjectIds.sm2Data;
        }
        else
        {
        	digestAidOid =  PkcsObjectIds.data;
        } 
        
        Asn1Vector v = new Asn1VectorImpl();
        
        v.add(digestAidOid);

        Asn1Sequence2 digestType = new Asn1Sequence2(v);
        
        SignedAttribute s = new SignedAttribute( PkcsObjectIds.contentType, digestType );
        
        return s;
    }

 
    public SignatureData[] parseSignerInfos(Asn1Sequence ts)
    throws  PKIException 
    {

	    
	    // Element 1 of the sequence is taken as the signer-info set, matching the
	    // counter-signature attribute layout built in buildSignedData.
	    Asn1Sequence2 signerInfos = (Asn1Sequence2)Asn1Set.getInstance(ts.getObjectAt( 1 ));
	    PKCS7Handler sign = new PKCS7Handler();
	    return sign.parseSignerInfos(signerInfos);
    }    

    /**
     * Same formatting rules as createUtcTime, wrapped as a GeneralizedTime.
     */
    public GeneralizedTime createGeneralizedTime(Date validity) 
    {
        SimpleDateFormat dateF = null;
        
        if (null != dateFormat )
            dateF = dateFormat;
        else dateF = new SimpleDateFormat( "yyMMddHHmmss'Z'");
        
        // The zone is set on whichever format is used, so a caller-supplied dateFormat is switched
        // to UTC as well.
        dateF.setTimeZone( new SimpleTimeZone( 0, "Z"));
        
        String date = null;
        
        // A null date means the current time.
        if (null == validity)
            date = dateF.format( new Date());
        else date = dateF.format( validity);
        
        return new GeneralizedTime( date );
    }
    
    public SimpleDateFormat getDateFormat()
    {
        return dateFormat;
    }

    public SignedAttribute buildAttribute( UtcTime  time) 
    {
        Asn1Vector v = new Asn1VectorImpl();
        v.add(time);
        Asn1Sequence2 signingTimes = new Asn1Sequence2(v);
        // The time is wrapped in a one-element sequence as the attribute value.
        return new SignedAttribute( PkcsObjectIds.signingTime, signingTimes );
    }
    
    public UtcTime createUtcTime(Date validity) 
    {
        SimpleDateFormat dateF = null;
        
        if (null != dateFormat)
            dateF = dateFormat;
        else dateF = new SimpleDateFormat( "yyMMddHHmmss'Z'" );
        
        dateF.setTimeZone( new SimpleTimeZone( 0, "Z"));
        
        String date = null;
        
        if (null == validity)
            date = dateF.format( new Date());
        else date = dateF.format( validity);
        
        return new UtcTime( date );
    }
    
    public void setData(byte[] data)
    {
        this.data = data;
    }
    
    public void setDateFormat(SimpleDateFormat dateFormat)
    {
        this.dateFormat = dateFormat;
    }
    
    public void setSession(PkiDevice session)
    {
            this.session = session;
    }

    /**
     * Returns false on the first failed check and throws when data is missing. The normal signers
     * are checked first with the given chain. Counter-signatures are then read from the chain
     * certs of the envelope's first extension, and each one's messageDigest must equal the hash of
     * the first signer's encrypted digest.
     */
    public boolean verify(byte[] source, CertificateParser2[] signerCertChain) throws PKIException
    {
			
            if (data == null || session == null)
            {
                    throw new PKIException("8216",
                                    "The parameter is incomplete, need session or p7 data.");
            }

            signedData = new PKCS7Handler(session);

            signedData.loadFromBytes(data);
            
            if(signedData.getContentType() != 2)
            {
                 throw new PKIException("8216",
                         "The parameter is incomplete, p7 is not signData.");
            }
			
			// If the normal signatures fail, counter-signatures are not examined.
			boolean verifyOk = signedData.verifySignersWithCerts(source, signerCertChain);
			
			if(!verifyOk)
				return false;
			
            PkiBundle bundle = signedData.getEnvelope();
            
            
            Asn1Object[] certs = bundle.getExtensions()[0].getChainCerts();
            
            if( certs==null )
            {
                 throw new PKIException("8216",
                     "The parameter is incomplete, parse unauth data.");            	
            }
            
            // Starts true here, so an empty certs array makes verify return true.
            boolean verifyUnsignData = verifyOk;
            
            ContentInfo parsedContent = signedData.getParsedContent();
            
            if( parsedContent == null )
            {
                 throw new PKIException("8216",
                     "The parameter is incomplete, load p7 data error.");
            }
            
            SignedData parsedSignedData = SignedData.getInstance(parsedContent.getContent().toAsn1Object());
            
            SignerInfo firstSigner = SignerInfo.getInstance(parsedSignedData.getSignerInfos().getObjectAt(0));
            
            if( firstSigner == null )
            {
                 throw new PKIException("8216",
                     "The parameter is incomplete, SignerInfo error.");
            }
            
            // Each counter-signature's messageDigest must match this value once it is hashed with
            // that counter-signer's mechanism.
            byte[] counterSignedContent = firstSigner.getEncryptedDigest().getOctets();
            
            for(int i=0; i<certs.length; i++)
            {
            	    Asn1Sequence contentInfo = (Asn1Sequence) Asn1Parser.parse(certs[i]);
            	    
            	    if ( null == contentInfo)
            	    {
                        throw new PKIException("8216",
                        "The parameter is incomplete, parse unauth data.");            	    
            	    }
            	    
        		SignatureData[] sigedData = parseSignerInfos(contentInfo);
				
        		Asn1Object[] signAttrs = sigedData[0].getSignedAttributes();
				
				byte[] data1 = sigedData[0].getSignature();
				
				
				Mechanism mechanism = null;
				
				// With no chain given, the envelope's chain is used, and the substitution persists
				// for later entries.
				if( signerCertChain == null )
				{
					signerCertChain = bundle.getCertChain();
					
					if( signerCertChain == null )
					{
						throw new PKIException("8216", "The parameter is incomplete, no certs to verify");
					}
				}

				for( int j=0; j<sigedData.length; j++ )
				{
					mechanism = new Mechanism(sigedData[j].getAlgorithm());
					
					signAttrs = sigedData[j].getSignedAttributes();
					
					data1 = sigedData[j].getSignature();
					
					byte[] expectedDigest = session.hashData(mechanism, counterSignedContent);
					
					if( !containsMessageDigest(signAttrs, expectedDigest) )
					{
						return false;
					}
					
					String serialNumber = sigedData[j].getSerialNumber();
					
					int k = 0;
					
					// Matches by serial number, comparing the signer's serial string with each
					// certificate serial in base 16, so both must use the same hex form; the first
					// match wins.
					for(;k<signerCertChain.length; k++)
					{
						if(serialNumber.equals(signerCertChain[k].getSerialNumber().toString(16)))
						{
							break;
						}
					}
					
					if(k>=signerCertChain.length)
					{
						throw new PKIException("8216", "The parameter is incomplete,no cert to verify.");
					}
					
					// The signature is checked over the DER encoding of the signed attributes, the
					// same bytes buildSignedData signs.
					byte[] authAttr = signedData.encodeAuthAttributes( signAttrs );
					
					verifyUnsignData = session.verifyDetached(mechanism, signerCertChain[k].getPublicKey(), authAttr, data1);
					
					if(verifyUnsignData == false )
					{
						return verifyUnsignData;
					}						
        	}	
        }

        return verifyUnsignData;
    }
    
    /**
     * Rebuilds the messageDigest attribute from the expected digest and looks for an attribute
     * with identical DER bytes; null inputs give false.
     */
    private boolean containsMessageDigest(Asn1Object[] attrs, byte[] digest) throws PKIException
    {
        if( attrs == null || digest == null )
            return false;
        
        byte[] expected = PkiUtil.toDerBytes(new SignedAttribute( AttributeTypes.messageDigest,
                new Asn1Sequence2(new Asn1OctetString(digest))).toAsn1Object());
        
        for( int i = 0; i < attrs.length; i++ )
        {
            if( attrs[i] != null && Arrays.equals(expected, PkiUtil.toDerBytes(attrs[i])) )
                return true;
        }
        return false;
    }
    
}
