/*
 * Returns a KeyPairGenerator for the algorithm from the named provider, or from the default lookup
 * with provider ignored when ProviderBase.useDefaultProvider is true.
 */
package app.crypto3;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

public class KeyPairGeneratorFactory extends ProviderBase {

	public static KeyPairGenerator getKeyPairGenerator(String algorithm, String provider)
		throws NoSuchAlgorithmException, NoSuchProviderException {

		return useDefaultProvider ? KeyPairGenerator.getInstance(algorithm) : KeyPairGenerator.getInstance(algorithm, provider);
	}
}
