/*
 * Creates a KeyFactory for an algorithm from the named provider, unless
 * ProviderBase.useDefaultProvider is true, in which case provider is ignored.
 */
package app.crypto3;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

public class KeyFactoryProvider extends ProviderBase{
	
	public static KeyFactory getKeyFactory(String algorithm, String provider)
		throws NoSuchAlgorithmException, NoSuchProviderException {
		
		return useDefaultProvider ? KeyFactory.getInstance(algorithm) : KeyFactory.getInstance(algorithm, provider);
	}

}
