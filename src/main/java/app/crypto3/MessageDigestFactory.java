/*
 * Returns a MessageDigest for the algorithm; the provider name is passed on only when
 * ProviderBase.useDefaultProvider is false, otherwise the default lookup decides.
 */
package app.crypto3;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

public class MessageDigestFactory extends ProviderBase {
	
	public static MessageDigest getMessageDigest(String algorithm, 
			String provider) throws NoSuchAlgorithmException, NoSuchProviderException {
	
		return useDefaultProvider ? MessageDigest.getInstance(algorithm) : 
			MessageDigest.getInstance(algorithm, provider);
	}

}
