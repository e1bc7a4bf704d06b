package app.cert.model;

import cert.CertEntry;

/**
 * A container of the key store opened with its PIN: its alias, certificate and key.
 */
public class KeyEntry {
    private final CertEntry entry;

    public KeyEntry(CertEntry entry) {
        this.entry = entry;
    }

    public CertEntry getEntry() {
        return entry;
    }
}
