package app.crypto3;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public class CipherFactory extends ProviderBase {

	/**
	 * Return Cipher object with specified transformation and provider name.
	 * 
	 * @param transformation
	 *            String, transformation.
	 * @param provider
	 *            String, cryptographic provider name.
	 * @return Cipher object.
	 * @throws NoSuchAlgorithmException
	 *             Indicating specified transformation is not available with
	 *             specified provider.
	 * @throws NoSuchProviderException
	 *             Indicating specified provider is not available.
	 * @throws NoSuchPaddingException
	 *             Indicating specified padding scheme is not available.
	 * 
	 */
	public static Cipher getCipher(String transformation, String provider)
			throws NoSuchAlgorithmException, NoSuchProviderException,
			NoSuchPaddingException {
		// When useDefaultProvider is true the provider argument is ignored and may be null.
		// Otherwise a null or empty name raises IllegalArgumentException and an unknown name
		// raises NoSuchProviderException.
		return useDefaultProvider ? Cipher.getInstance(transformation) : Cipher
				.getInstance(transformation, provider);
	}
}
