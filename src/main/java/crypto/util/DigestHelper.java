/*
 * Computes a message digest on the crypto device registered as "JSOFT_LIB". The digest algorithm
 * is wrapped in a Mechanism, the device manager is initialized, and a session is taken from it;
 * that session hashes the input. Setup failures and hashing failures are logged and rethrown as
 * PNXCryptoException with different codes.
 */
package crypto.util;

import app.log4.MctkLog;
import app.sign.constant.DigestAlgorithm;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.mctk.crypto.exception.PNXCryptoException;
import crypto.api.CryptoDeviceManager;
import crypto.api.Mechanism;
import crypto.api.PkiDevice;

public class DigestHelper {
	public static final byte[] digest(DigestAlgorithm digestAlg, byte[] dataIn)
			throws PNXCryptoException {
		Mechanism useMech = new Mechanism(digestAlg.getDigest());
		PkiDevice session;
		try {
			CryptoDeviceManager dm = CryptoDeviceManager.getInstance();
			// Initialization is requested on every call, before the session lookup that depends on
			// it.
			dm.initialize("JSOFT_LIB", null);
			session = dm.getSession("JSOFT_LIB");
		} catch (Throwable e) {
			// Catching Throwable means even errors during device setup come out as the single
			// setup code.
			MctkLog.error("openSession", "Throwable", e);
			throw new PNXCryptoException("C0200005", e);
		}
		try {
			return session.hashData(useMech, dataIn);
		} catch (PKIException e) {
			MctkLog.error("digest", "PKIException", e);
			throw new PNXCryptoException("C0200017", e);
		}
	}
}
