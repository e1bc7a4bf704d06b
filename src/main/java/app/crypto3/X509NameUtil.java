/*
 * Pulls issuer and subject names out of JCA certificates and CRLs as DistinguishedName objects.
 * Each method reads the encoded to-be-signed part with f_2 and wraps the result in u0_2 or v0_2.
 * It then passes the chosen field to the DistinguishedName(m1_2) constructor. An IOException while
 * parsing is rethrown as the checked exception the JCA uses for that object, carrying only the
 * original message.
 */
package app.crypto3;

import cn.com.talvevo.ida.util.pki.asn1Ext.f_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.m_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.x509.u0_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.x509.v0_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.cert.CRLException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;

public class X509NameUtil {

	public static DistinguishedName getIssuerFromCrl(X509CRL crl)
    	throws CRLException {
		
		try {
			ByteArrayInputStream bis = new ByteArrayInputStream(crl
					.getTBSCertList());
			f_2 ain = new f_2(bis);
			u0_2 tbsCerList = new u0_2((m_2) ain
					.s());
			return new DistinguishedName(tbsCerList.i());
		} catch (IOException e) {
			throw new CRLException(e.toString());
		}
	}
	
	public static DistinguishedName getIssuerFromCert(X509Certificate cert)
	throws CertificateEncodingException {
		
		try {
			ByteArrayInputStream bis = new ByteArrayInputStream(cert
					.getTBSCertificate());
			f_2 ain = new f_2(bis);
			v0_2 tbsc = new v0_2((m_2) ain
					.s());
			return new DistinguishedName(tbsc.j());
		} catch (IOException e) {
			throw new CertificateEncodingException(e.toString());
		}
	}
	
	 public static DistinguishedName getSubjectFromCert(X509Certificate cert)
     	throws CertificateEncodingException {		
		 
		 try {
		     ByteArrayInputStream bis = new ByteArrayInputStream(cert
			    .getTBSCertificate());
			 f_2 ain = new f_2(bis);
			 v0_2 tbsc = new v0_2((m_2) ain
					 .s());
			 // Parses the same to-be-signed bytes as getIssuerFromCert and differs only in reading
			 // o() instead of j().
			 return new DistinguishedName(tbsc.o());
		 } catch (IOException e) {
			 throw new CertificateEncodingException(e.toString());
		 }
	 }
}
