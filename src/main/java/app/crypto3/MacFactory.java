/*
 * Creates a Mac for the algorithm, using the named provider only while
 * ProviderBase.useDefaultProvider is false.
 */
package app.crypto3;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.Mac;

public class MacFactory extends ProviderBase {

	public static Mac getMac(String algorithm, String provider)
			throws NoSuchAlgorithmException, NoSuchProviderException {
		return useDefaultProvider ? Mac.getInstance(algorithm) : Mac.getInstance(algorithm, provider);
	}
}
