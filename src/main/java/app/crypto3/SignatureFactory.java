/*
 * Returns a Signature for the algorithm, ignoring the provider name whenever
 * ProviderBase.useDefaultProvider is true.
 */
package app.crypto3;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Signature;

public class SignatureFactory extends ProviderBase {

	public static Signature getSignature(String algorithm, String provider)
			throws NoSuchAlgorithmException, NoSuchProviderException {
		return useDefaultProvider ? Signature.getInstance(algorithm) : Signature.getInstance(algorithm, provider);
	}
}
