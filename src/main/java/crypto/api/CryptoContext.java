/*
 * Bundles the state that a cryptographic operation may need behind plain getters and setters: a
 * long handle, a JCE Cipher, MessageDigest, Signature and Mac, an SM3Digest, a Mechanism, a
 * KeyObject, an Sm4Cipher and an Sm4KeyInfo. No value is validated, and the setters store the
 * reference they are given. Which fields are filled depends on the constructor used, so callers
 * must expect zero or null for anything not set. Only handle and cipher are private; every other
 * field can also be written directly, bypassing its setter.
 */
package crypto.api;

import java.security.MessageDigest;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

import ecutil.Sm4KeyInfo;
import org.bouncycastle.crypto.digests.SM3Digest;
import app.ecutil.Sm4Cipher;

public class CryptoContext {
	/**
	 * Stays 0 when the no-argument constructor is used and setHandle is never called.
	 */
	private long handle;

	private Cipher cipher;

	public SM3Digest keyParams;

	public MessageDigest digest;

	public Signature signature;

	public Mechanism engine;

	public KeyObject sessionState;

	public Mac mac;

	public Sm4Cipher hardwareInfo;

	public Sm4KeyInfo keyInfo;

    public Sm4KeyInfo getKeyInfo() {
        return keyInfo;
    }

    public MessageDigest getDigest() {
        return digest;
    }

    public long getHandle() {
        return handle;
    }

    public KeyObject getSessionState() {
        return sessionState;
    }

    public Mac getMac() {
        return mac;
    }

    public Mechanism getEngine() {
        return engine;
    }

    public Signature getSignature() {
        return signature;
    }

    public SM3Digest getKeyParams() {
        return keyParams;
    }

    public Sm4Cipher getHardwareInfo() {
        return hardwareInfo;
    }

    public Cipher getCipher() {
        return cipher;
    }

    public void setKeyInfo(Sm4KeyInfo keyInfo) {
        this.keyInfo = keyInfo;
    }

    public void setDigest(MessageDigest digest) {
        this.digest = digest;
    }

    public void setHandle(long handle) {
        this.handle = handle;
    }

    public void setSessionState(KeyObject sessionState) {
        this.sessionState = sessionState;
    }

    public void setMac(Mac mac) {
        this.mac = mac;
    }

    public void setEngine(Mechanism engine) {
        this.engine = engine;
    }

    public void setSignature(Signature signature) {
        this.signature = signature;
    }

    public void setKeyParams(SM3Digest keyParams) {
        this.keyParams = keyParams;
    }

    public void setHardwareInfo(Sm4Cipher hardwareInfo) {
        this.hardwareInfo = hardwareInfo;
    }

    public void setCipher(Cipher cipher) {
        this.cipher = cipher;
    }

    /**
     * Leaves every field at its default: handle 0 and all references null.
     */
    public CryptoContext() {
	}

	/**
	 * Sets every field except hardwareInfo and keyInfo, which stay null until their setters run.
	 */
	public CryptoContext(long handle, Cipher cipher, SM3Digest keyParams,
			MessageDigest digest, Signature signature, Mechanism engine,
			KeyObject sessionState, Mac mac) {
		super();
		this.handle = handle;
		this.cipher = cipher;
		this.keyParams = keyParams;
		this.digest = digest;
		this.signature = signature;
		this.engine = engine;
		this.sessionState = sessionState;
		this.mac = mac;
	}

	/**
	 * Only handle and cipher are set here; every other reference stays null.
	 */
	public CryptoContext(long handle, Cipher cipher) {
		super();
		this.handle = handle;
		this.cipher = cipher;
	}


}
