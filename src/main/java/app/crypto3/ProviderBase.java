package app.crypto3;

public class ProviderBase {
	/**
	 * A flag indicating whether default provider will be used to create JCE
	 * object or not.
	 * <p>
	 * A value of true means that default provider will be used for creating JCE
	 * object. Otherwise, create JCE object with the given provider.
	 * <p>
	 * This flag is set to false by default.
	 */
	public static boolean useDefaultProvider = false;
}
