package cn.com.talvevo.ida.util.pki;

/**
 * Configuration a crypto library session is initialised with (CryptoDeviceManager hands it to each
 * library; PkiDevice.getLibraryInfo returns it).
 */
public class PkiContext {
}
