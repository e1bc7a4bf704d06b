/*
 * Serves lookups from a hardware card through HardCardManager. authenticate checks the PIN on the
 * card, and lookups scan the card's certificate list for an exact alias match. listCertificates
 * stores its result in a static field shared by every instance. When the keystore type is "SKF",
 * lookups reuse that list instead of reading the card, so card changes appear only after
 * listCertificates runs again.
 */
package app.keystore;

import app.card.hard.HardCardManager;
import app.config2.AppContextHolder;
import app.keystore2.CertificateManager;
import app.log4.MctkLog;
import cert.CertEntry;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.mctk.common.exception.PNXClientException;

import java.util.Iterator;
import java.util.List;
import app.device.ErrorCodes;

public class PinGuardedKeyStore implements CertificateManager {
	public HardCardManager backend;
	private String tag = getClass().getSimpleName();

	public PinGuardedKeyStore(HardCardManager backend) {
		this.backend = backend;
	}

	@Override
	public void authenticate(String pin) throws PNXClientException {
		// Anything checkPin throws passes through unwrapped, before the card is asked.
		AppContextHolder.checkPin(pin);
		try {
			backend.verifyPin(pin);
		} catch (Exception e) {
			MctkLog.error(tag, "verifyPin exception", e);
			// Card errors keep their own code and description; any other exception becomes
			// CODE_PASSWORD_WRONG.
			if (e instanceof PKIException) {
				throw new PNXClientException(((PKIException) e).getErrCode(),
						((PKIException) e).getErrDesc());
			} else {
				throw new PNXClientException(ErrorCodes.CODE_PASSWORD_WRONG, e.getMessage());
			}
		}
	}

	@Override
	public CertEntry findCertificate(String ckid) throws Exception {
		return this.backend.findCert(ckid);
	}

	@Override
	public CertEntry findPrivateKey(String ckid) throws Exception {
		List<CertEntry> keyEntries;
		// SKF stores reuse the last loaded entry list
		if ("SKF".equals(AppContextHolder.getKeyStoreType())) {
			keyEntries = cachedEntries == null ? listCertificates()
					: cachedEntries;
		} else {
			keyEntries = listCertificates();
		}
		// The first entry whose alias equals ckid wins; null is returned when none matches.
		Iterator<CertEntry> iterator = keyEntries.iterator();
		while (iterator.hasNext()) {
			CertEntry keyEntry = iterator.next();
			if (keyEntry.getAlias().equals(ckid)) {
				return keyEntry;
			}
		}
		return null;
	}

	public void setBackend(HardCardManager backend) {
		this.backend = backend;
	}

	/**
	 * Static, so one list is shared by all instances, and the latest listCertificates call on any
	 * of them sets it.
	 */
	private static List<CertEntry> cachedEntries;

	@Override
	public CertEntry queryEntry(String ckid, String password) throws Exception {
		return queryKey(ckid, password);
	}

	@Override
	public List<CertEntry> listCertificates() throws Exception {
		List<CertEntry> certEntries = this.backend.listCerts();
		cachedEntries = certEntries;
		return cachedEntries;
	}

	@Override
	public CertEntry queryKey(String ckid, String password) throws Exception {
		// Unlike findPrivateKey, the PIN is verified on the card before the search.
		authenticate(password);
		List<CertEntry> keyEntries;
		if ("SKF".equals(AppContextHolder.getKeyStoreType())) {
			keyEntries = cachedEntries == null ? listCertificates()
					: cachedEntries;
		} else {
			keyEntries = listCertificates();
		}
		Iterator<CertEntry> iterator = keyEntries.iterator();
		while (iterator.hasNext()) {
			CertEntry keyEntry = iterator.next();
			if (keyEntry.getAlias().equals(ckid)) {
				return keyEntry;
			}
		}
		return null;
	}

	/**
	 * Leaves backend null, so setBackend must run before any call.
	 */
	public PinGuardedKeyStore() {
	}
}
