/*
 * Mutable record of a digest, a Mechanism value, an algorithm name, a subject, a signature and a
 * signer key; PkiBundle keeps an array of these as attributes.
 */
package app.cert.model;

import crypto.api.KeyObject;
import crypto.api.Mechanism;

public class SignedRecord {
	
	private byte[] digest;
	
	private Mechanism cert;
	
	private String algorithm;
	
	private String subject;
	
	private byte[] signature;
	
	private KeyObject signerKey;

	public Mechanism getCert() {
		return cert;
	}

	public String getAlgorithm() {
		return algorithm;
	}

	public byte[] getDigest() {
		return digest;
	}

	public KeyObject getSignerKey() {
		return signerKey;
	}

	public byte[] getSignature() {
		return signature;
	}

	public String getSubject() {
		return subject;
	}

	public void setCert(Mechanism cert) {
		this.cert = cert;
	}

	public void setAlgorithm(String algorithm) {
		this.algorithm = algorithm;
	}

	public void setDigest(byte[] digest) {
		this.digest = digest;
	}

	public void setSignerKey(KeyObject signerKey) {
		this.signerKey = signerKey;
	}

	public void setSignature(byte[] signature) {
		this.signature = signature;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	/**
	 * The empty form leaves all six fields null.
	 */
	public SignedRecord() {
		
	}
	
	/**
	 * Fills only digest, cert, algorithm and subject; signature and signerKey stay null until
	 * their setters run.
	 */
	public SignedRecord(byte[] digest,Mechanism cert,String algorithm,String subject) {
		this.digest = digest;
		this.cert = cert;
		this.algorithm = algorithm;
		this.subject = subject;
	}

}
