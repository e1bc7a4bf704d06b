package app.cert.model;

/**
 * The status of a certificate as the PNX service reports it.
 */
public class CertStatus {
}
