/*
 * Turns certificate input, given as a stream or as encoded bytes, into a CertificateReader using
 * the named provider.
 */
package cn.com.talvevo.ida.util.pki.cert;

import java.io.InputStream;

public interface CertificateParser {
	
  CertificateReader parse(InputStream is, String provider);

  CertificateReader parse(byte[] encoded, String provider);
}
