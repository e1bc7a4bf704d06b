/*
 * Returns a KeyGenerator for the algorithm; when ProviderBase.useDefaultProvider is true the
 * provider argument is ignored and the default lookup is used.
 */
package app.crypto3;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.KeyGenerator;

public class KeyGeneratorFactory extends ProviderBase {

	public static KeyGenerator getKeyGenerator(String algorithm, String provider)
		throws NoSuchAlgorithmException, NoSuchProviderException {

		return useDefaultProvider ? KeyGenerator.getInstance(algorithm) : KeyGenerator.getInstance(algorithm, provider);
	}
	
}
