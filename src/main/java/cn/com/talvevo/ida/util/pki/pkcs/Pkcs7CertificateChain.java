/*
 * Reads and writes PKCS#7 certificate-only bundles. Reading accepts Base64, PEM-wrapped or DER
 * bytes and normalizes them to DER in parse; fromContentInfo then pulls every certificate out of
 * the signed-data set. Writing goes the other way, wrapping certificates in a signed-data
 * structure with no signers before emitting DER, Base64 or a file. File and stream readers wrap
 * read failures as PKIException code 8172.
 */
package cn.com.talvevo.ida.util.pki.pkcs;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Integer;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Parser;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Sequence2;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Set;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Vector;
import cn.com.talvevo.ida.util.pki.asn1.Asn1VectorImpl;
import cn.com.talvevo.ida.util.pki.asn1.DerOutputStream;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PkcsObjectIds;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Certificate2;
import cn.com.talvevo.ida.util.pki.cert.CertificateParser2;
import cn.com.talvevo.ida.util.pki.encoders.Base642;

import crypto.api.CryptoDeviceManager;
import crypto.api.PkiDevice;

import cms.ContentInfo;
import cms.SignedData;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Vector;

public class Pkcs7CertificateChain {
	
	/**
	 * Its 21 bytes set the size of the header that parse compares.
	 */
	private final String beginMarker = "-----BEGIN PKCS7-----";
	private final String endMarker = "-----END PKCS7-----";
	
	/**
	 * Manual run: parses a chain from a local file, opens a device session, verifies a signature
	 * over a fixed byte string against the first certificate, and tries Base64 detection on a
	 * sample. Errors are only printed.
	 */
	public static void main(String[] args) {
		try {
			Pkcs7CertificateChain chain = new Pkcs7CertificateChain();
			FileInputStream inputStream = new FileInputStream("d:\\ca.p7b");
			int p7Bytes = inputStream.available();
			byte[] Bytes = new byte[p7Bytes];
			inputStream.read(Bytes, 0, p7Bytes);
			
			CertificateParser2[] certChain = chain.parse(Bytes);
			CertificateParser2 cert = certChain[0];
			System.out.println(certChain.length);
			CryptoDeviceManager manager = CryptoDeviceManager.getInstance();
			manager.initialize("JSOFT_LIB", null);
			PkiDevice session = manager.getSession("JSOFT_LIB", null);
			Pkcs7Verifier verifier = new Pkcs7Verifier(session);
			verifier.parse(Bytes);
			verifier.verify("2c908d293966f5f7013967066b9d0004".getBytes(), cert);
			byte[] b = "abc".getBytes();
			if (PkiUtil.isBase64(b)) {
				System.out.println(new String(Base642.decode(b)));
			}
		} catch (Exception e) {
			System.err.println(e.toString());
		}
	}

	private CertificateParser2[] readP7b(InputStream inputStream) throws PKIException{
		try {
			int p7Bytes = inputStream.available();
			byte[] Bytes = new byte[p7Bytes];
			inputStream.read(Bytes);
			inputStream.close();
			
		    return parse(Bytes);

		} catch (Exception e) {
			// Any failure, including a PKIException from parse, is rewrapped as code 8172.
			throw new PKIException("8172","parsing P7B certificate chain structure failed", e);
		}
	}

	public ContentInfo toContentInfo(CertificateParser2[] certs){ 
		// Certificates keep the array order. The SignedData carries version 1, empty
		// digest-algorithm and signer-info sequences, no CRLs, and an inner content of type data
		// with no content, so it holds certificates only.
		Asn1Vector v1 = new Asn1VectorImpl(); 
		for (int i = 0; i < certs.length; ++i){ 
			v1.add(certs[i].getCertificate()); 
		}

		Asn1Sequence2 lo1 = new Asn1Sequence2(v1);

		Asn1Sequence2 algorithms = new Asn1Sequence2();
		Asn1Sequence2 signerInfos = new Asn1Sequence2(); 
		ContentInfo ci = new ContentInfo(PkcsObjectIds.data, null);
		SignedData signedData = new SignedData(new Asn1Integer(1), algorithms, ci, 
				lo1, null, signerInfos);

		ContentInfo certificateChain = new ContentInfo(PkcsObjectIds.signedData, signedData); 

		return certificateChain; 
	}
	
	public byte[] toBase64(CertificateParser2[] certs) throws PKIException{ 
		byte[] derBytes = toDer(certs); 
		return Base642.encode(derBytes); 
	
	}
	
	public byte[] toDer(CertificateParser2[] certs) throws PKIException{ 
		return PkiUtil.toDerBytes(toContentInfo(certs).toAsn1Object()); 
	} 

	public void writeToFile(CertificateParser2[] certs, String file) throws PKIException{ 
		ContentInfo cont = toContentInfo(certs); 
		
		try{
			// The file stream is closed in finally even if writing fails; any error becomes code
			// 8171.
			FileOutputStream fos = new FileOutputStream(file);
			try {
				DerOutputStream dos = new DerOutputStream(fos); 
				dos.writeObject(cont.toAsn1Object()); 
				dos.close(); 
			} finally {
				fos.close(); 
			}
		}catch(Exception e){
			 
			throw new PKIException("8171","Failed to generate P7B certificate chain structure", e);
		
		}
			
		}
	
	public CertificateParser2[] fromContentInfo(ContentInfo cont) throws PKIException 
	{ 
		// Only a signedData content type is accepted; others fail with the type's OID in the
		// message.
		if (!cont.getContentType().equals(PkcsObjectIds.signedData)){
		
			  throw new PKIException("8172",
				        "parsing P7B certificate chain structure failed " + "Certificate chain type does not match " + cont.getContentType().getId());   
		}    
		SignedData signedData = SignedData.getInstance(cont.getContent()); 
		Asn1Set certSet = signedData.getCertificates();
		Enumeration objects = certSet.getObjects();
		Vector cs_Temp = new Vector();   

		// Each set element becomes a CertificateParser2, in set order.
		while (objects.hasMoreElements()){  
			Object obj = objects.nextElement();
			X509Certificate2 singleX509Cert = X509Certificate2.getInstance(obj);
			CertificateParser2 x509 = new CertificateParser2(singleX509Cert);
			cs_Temp.add(x509); 
		}
		CertificateParser2[] resultCerts = new CertificateParser2[cs_Temp.size()];
		cs_Temp.toArray(resultCerts); 

		return resultCerts; 
	} 

	public CertificateParser2[] readFromFile(String file) throws PKIException{
	byte[] buffer;
	try	{
	
			FileInputStream fis = new FileInputStream(file); 
			try {
				buffer = new byte[fis.available()];
				fis.read(buffer);
			} finally {
				fis.close();
			}
		} catch(Exception e){
			// Only read failures are wrapped here; parse raises its own PKIException.
			throw new PKIException("8172","parsing P7B certificate chain structure failed", e);
		}
		return parse(buffer);
	
	}

	// accepts Base64, PEM-armoured or DER input
	public CertificateParser2[] parse(byte[] bs) throws PKIException{
		
		// Inputs shorter than 21 bytes make this copy throw IndexOutOfBoundsException before any
		// format check. The copied header is compared with beginMarker to detect PEM text.
		byte[] headerBytes =new byte[21];
		System.arraycopy(bs,0,headerBytes,0,21);
		
		if(PkiUtil.isBase64(bs)){
			bs = Base642.decode(PkiUtil.filterBase64(bs));
		}else if(Arrays.equals(headerBytes, beginMarker.getBytes())){
			String base64Cer = new String(bs);
			base64Cer = base64Cer.trim();
			// The text is split on the markers and the last block is kept, so with several PEM
			// blocks only the final one is decoded.
			String[] arrays = base64Cer.split(beginMarker);
			base64Cer = arrays[arrays.length-1].split(endMarker)[0];
			base64Cer = base64Cer.trim();
			byte[] cerCodeBytes = base64Cer.getBytes();
			cerCodeBytes = PkiUtil.filterBase64(cerCodeBytes);
			bs = Base642.decode(cerCodeBytes);
		}
		
		// After conversion the bytes must start with 0x30, the DER SEQUENCE tag of a ContentInfo.
		if(bs[0] != 0x30){
			
			  throw new PKIException("8172",
				        "parsing P7B certificate chain structure failed", new Exception("The P7B certification chain content error."));  
	
		}
		try
		{
			ContentInfo cont = ContentInfo.getInstance((Asn1Parser)PkiUtil.parseDer(bs)); 
			return fromContentInfo(cont);
		}catch (Exception e){
			
			  throw new PKIException("8172",
			        "parsing P7B certificate chain structure failed", e);   
		}
	}
	public Pkcs7CertificateChain(){}


}
