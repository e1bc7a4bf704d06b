package app.cert.model;

/**
 * The certificate information the PNX service answers for a certificate query.
 */
public class CertInfo {
}
