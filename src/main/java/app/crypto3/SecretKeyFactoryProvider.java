/*
 * Creates a SecretKeyFactory for the algorithm from the named provider, or from the default lookup
 * when ProviderBase.useDefaultProvider is true.
 */
package app.crypto3;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.SecretKeyFactory;

public class SecretKeyFactoryProvider extends ProviderBase {

	public static SecretKeyFactory getSecretKeyFactory(String algorithm, String provider) 
		throws NoSuchAlgorithmException, NoSuchProviderException {
		
		return useDefaultProvider ? SecretKeyFactory.getInstance(algorithm) : SecretKeyFactory.getInstance(algorithm, provider);
	}

}
