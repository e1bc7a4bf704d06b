package keystore;

/**
 * A key store handler that holds a device or store open until it is disposed of.
 */
public interface Disposable {
    void dispose();
}
