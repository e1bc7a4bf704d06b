/*
 * Routes signing, verification, hashing and a few encryption and decryption mechanisms to a native
 * PKI toolkit, and hands other mechanisms to the SoftCryptoProvider superclass. The static helpers
 * turn a mechanism's normalized name into the algorithm string the toolkit expects, and turn a
 * KeyObject into the byte encoding the toolkit takes. Each native call fills a fresh HandleResult,
 * which is then checked with isSuccess. Failures are raised as PKIException with an operation
 * code. The toolkit handle is fetched once in the constructor and shared by every call on the
 * instance.
 */
package cn.com.talvevo.ida.util.pki.cipher.lib;

import cn.com.talvevo.ida.util.pki.EcKeyCodec;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import cn.com.talvevo.platform.pki.Flag;
import cn.com.talvevo.platform.pki.HandleResult;
import cn.com.talvevo.platform.pki.PKIToolkits;

import app.cert.model.DataHolder;
import app.cert.model.Nonce;
import app.crypto.SignatureCodec;
import app.ecutil.EcCodec;
import crypto.api.KeyObject;
import crypto.api.Mechanism;

/**
 * Some overrides do different work than their names suggest. decryptData signs, signData encrypts,
 * and signHash decrypts. Callers must choose the method by the toolkit call it makes, not by its
 * name.
 */
public class JSoftLibCipher extends SoftCryptoProvider {

    /**
     * Set once by the constructor and returned by getToolkit, which every native path goes
     * through.
     */
    private PKIToolkits toolkit;

    /**
     * Any failure of PKIToolkits.getInstance is wrapped as code 8100, so a constructed object
     * never skips the toolkit lookup.
     */
    public JSoftLibCipher() throws PKIException {
        super();
        try {
            this.toolkit = PKIToolkits.getInstance();
        } catch (Exception e) {
            throw new PKIException("8100", e);
        }
    }

    /**
     * Picks the key encoding by the key type string. Private keys pass through unchanged, SM2
     * public keys go through EcCodec, and RSA public keys are unwrapped from DER. A null key or
     * any other type string throws.
     */
    public static byte[] keyBytesOf(KeyObject key) throws PKIException {
        if (key == null) {
            throw new PKIException("812method passed in parameter is empty", "invalid mech(in JSoftLib).");
        }
        if (key.getKeyType().equals("SM2_Public")) {
            try {
                // Any exception from the extraction is swallowed, and the method falls through to
                // the generic PKIException below, so the cause is lost.
                return EcCodec.extractTbsCertificate(key);
            } catch (Exception ex) {
            }
            throw new PKIException("812method passed in parameter is empty", "invalid mech(in JSoftLib).");
        } else if (key.getKeyType().equals("SM2_Private")) {
            return key.getKeyData();
        } else if (key.getKeyType().equals("RSA_Private")) {
            return key.getKeyData();
        } else if (key.getKeyType().equals("RSA_Public")) {
            // The key data must be a DER sequence with at least two elements; shorter or
            // unparsable input is rejected with "invalid key".
            ASN1Sequence parser = ASN1Sequence.getInstance(PkiUtil.parseDerObject(key.getKeyData()));
            if (parser == null) {
                throw new PKIException("812method passed in parameter is empty", "invalid key(in JSoftLib).");
            }
            if (parser.size() < 2) {
                throw new PKIException("812method passed in parameter is empty", "invalid key(in JSoftLib).");
            }
            // If the second element is not an octet string, the whole original encoding is
            // returned. Otherwise only that octet string's contents are returned.
            if (!(parser.getObjectAt(1) instanceof ASN1OctetString)) {
                return key.getKeyData();
            } else {
                ASN1OctetString octets = ASN1OctetString.getInstance(parser.getObjectAt(1));
                if (octets == null) {
                    throw new PKIException("812method passed in parameter is empty", "invalid key(in JSoftLib).");
                }
                return octets.getOctets();
            }
        }
        throw new PKIException("812method passed in parameter is empty", "unsupport JKey type(in JSoftLib).");
    }

    /**
     * Maps a signature or digest mechanism name to a toolkit digest name; for example
     * "SHA256withECDSA" and "SHA256withRSAEncryption" both give "SHA256". It never returns null,
     * because any unmatched name throws at the end.
     */
    public static String mechToDigestName(Mechanism mechanism) throws PKIException {
        if (mechanism == null) {
            throw new PKIException("812method passed in parameter is empty", "invalid mech(in JSoftLib).");
        }
        String mechv = mechanism.normalizedName();
        if (mechv == null) {
            throw new PKIException("812method passed in parameter is empty", "change mech error(in JSoftLib).");
        }

        if (mechv.equals("SHA1") || mechv.equals("SHA1withRSAEncryption") || mechv.equals("SHA1withECDSA")) {
            return "SHA1";
        }

        if (mechv.equals("MD5") || mechv.equals("MD5withRSAEncryption")) {
            return "MD5";
        }

        if (mechv.equals("SM3") || mechv.equals("SM3withSM2Encryption") || mechv.equals("SM3withSM2Encryption_RAW")
                || mechv.equals("SM3HashWithSM2Encryption")) {
            return "SM3";
        }

        if (mechv.equals("SHA256") || mechv.equals("SHA256withRSAEncryption") || mechv.equals("SHA256withECDSA")) {
            return "SHA256";
        }

        if (mechv.equals("SHA224") || mechv.equals("SHA224withRSAEncryption") || mechv.equals("SHA224withECDSA")) {
            return "SHA224";
        }

        if (mechv.equals("SHA384") || mechv.equals("SHA384withRSAEncryption") || mechv.equals("SHA384withECDSA")) {
            return "SHA384";
        }

        if (mechv.equals("SHA512") || mechv.equals("SHA512withRSAEncryption") || mechv.equals("SHA512withECDSA")) {
            return "SHA512";
        }

        // The ECDSA curve mechanisms carry no digest in their name. The method builds a Mechanism
        // from getDigestAlgorithm() and maps it again; for example, a secp256r1 mechanism whose
        // digest algorithm is "SHA256" resolves to "SHA256", and an unmatched digest name ends in
        // the final throw.
        if ("ECDSA_secp384r1_raw".equals(mechv) || "ECDSA_secp384r1_der".equals(mechv) || "ECDSA_secp256r1_raw".equals(mechv) || "ECDSA_secp256r1_der".equals(mechv) || "ECDSA_secp256k1_raw".equals(mechv)
                || "ECDSA_secp256k1_der".equals(mechv)) {
            return mechToDigestName(new Mechanism(mechanism.getDigestAlgorithm()));
        }

        // These RSA variants are fixed to SHA256 whatever digest the mechanism object carries.
        if ("SHA256withRSA/PSS_raw".equals(mechv) || "SHA256withRSA/PSS_der".equals(mechv) || "SHA256withRSAEncryption_raw".equals(mechv) || "SHA256withRSAEncryption_der".equals(mechv)) {
            return "SHA256";
        }

        throw new PKIException("812method passed in parameter is empty", "unkown mech " + mechanism.normalizedName() + "(in JSoftLib).");
    }

    /**
     * Maps a symmetric or OAEP mechanism name to the toolkit cipher string by exact equality only,
     * so any spelling not listed throws.
     */
    public static String mechToCipherName(Mechanism mechanism) throws PKIException{
    	if (mechanism == null) {
            throw new PKIException("812method passed in parameter is empty", "invalid mech(in JSoftLib).");
        }
        String mechv = mechanism.normalizedName();
        if (mechv == null) {
            throw new PKIException("812method passed in parameter is empty", "change mech error(in JSoftLib).");
        }
        
        if (mechv.equals("RC4")) {
            return "RC4";
        }
        
        if (mechv.equals("DESede/ECB/PKCS7Padding")) {
            return "DES-EDE3";
        }
        
        if (mechv.equals("DESede/CBC/PKCS7Padding")) {
            return "DES-EDE3-CBC";
        }
        
        if (mechv.equals("DES/ECB/PKCS7Padding")) {
            return "DES-ECB";
        }
        
        if (mechv.equals("DES/CBC/PKCS7Padding")) {
            return "DES-CBC";
        }
        
        // The toolkit name is fixed per mode and does not depend on the length of the key later
        // passed; AES ECB/CBC map to 128-bit names and GCM to a 256-bit name.
        if (mechv.equals("AES/ECB/PKCS7Padding")) {
            return "AES-128-ECB";
        }
        
        if (mechv.equals("AES/CBC/PKCS7Padding")) {
            return "AES-128-CBC";
        }
        
        if (mechv.equals("SM4_ECB")) {
            return "SM4-ECB";
        }
        
        if (mechv.equals("SM4_CBC")) {
            return "SM4-CBC";
        }
        
        if (mechv.equals("RC2/CBC/PKCS7Padding")) {
            return "RC2-CBC";
        }
        
        if (mechv.equals("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")) {
            return "OAEPWithSHA256AndMGF1Padding";
        }
        
        if (mechv.equals("AES/GCM/PKCS7Padding")) {
            return "aes-256-gcm";
        }
        
        // The no-padding GCM variant gets its own toolkit string, so the two GCM mechanisms are
        // not interchangeable.
        if (mechv.equals("AES/GCM/NoPadding")) {
            return "aes-256-gcm/no_padding";
        }
        
        if (mechv.equals("AES/XTS/PKCS7Padding")) {
            return "AES-XTS";
        }
        
        if (mechv.equals("AES/CTR/PKCS7Padding")) {
            return "AES-CTR";
        }
        
        if (mechv.equals("SM4_XTS")) {
            return "SM4-XTS";
        }
        
        if (mechv.equals("SM4_CTR")) {
            return "SM4-CTR";
        }
        if (mechv.equals("SCB2_ECB")) {
            return "SM1-ECB";
        }
        
        if (mechv.equals("SCB2_CBC")) {
            return "SM1-CBC";
        }
        
        if (mechv.equals("SF33_ECB")) {
            return "SSF33-ECB";
        }
        
        if (mechv.equals("SF33_CBC")) {
            return "SSF33-CBC";
        }
        
        throw new PKIException("812method passed in parameter is empty", "unkown mech " + mechanism.normalizedName() + "(in JSoftLib).");
    }
    
    /**
     * Same lookup pattern as mechToCipherName, for the five CMAC names; anything else throws.
     */
    public static String mechToMacName(Mechanism mechanism) throws PKIException{
        if (mechanism == null) {
            throw new PKIException("812method passed in parameter is empty", "invalid mech(in JSoftLib).");
        }
        String mechv = mechanism.normalizedName();
        if (mechv == null) {
            throw new PKIException("812method passed in parameter is empty", "change mech error(in JSoftLib).");
        }
        
        if (mechv.equals("AESCMAC")) {
            return "AES-MAC";
        }
        
        if (mechv.equals("DESEDEMAC")) {
            return "DES3-MAC";
        }
        
        if (mechv.equals("SSF33CMAC")) {
            return "SSF33-MAC";
        }
        
        if (mechv.equals("SM1CMAC")) {
            return "SM1-MAC";
        }
        
        if (mechv.equals("SM4CMAC")) {
            return "SM4-MAC";
        }
        
        throw new PKIException("812method passed in parameter is empty", "unkown mech " + mechanism.normalizedName() + "(in JSoftLib).");
    }

    /**
     * Only these three names set the SM2 flag; plain "SM3" or "SM3_RAW" count as not SM2.
     */
    public static boolean isSm2Mechanism(Mechanism mechanism) throws PKIException {
        if (mechanism == null) {
            throw new PKIException("812method passed in parameter is empty", "invalid mech(in JSoftLib).");
        }
        String mechv = mechanism.normalizedName();
        if (mechv == null) {
            throw new PKIException("812method passed in parameter is empty", "change mech error(in JSoftLib).");
        }
        return mechv.equals("SM3withSM2Encryption") || mechv.equals("SM3withSM2Encryption_RAW") || mechv.equals("SM3HashWithSM2Encryption");
    }

    /**
     * Produces a signature. It rejects non-signature mechanisms, sends the listed curve, raw and
     * DER variants to the superclass, and signs everything else through the toolkit.
     */
    @Override
    public byte[] decryptData(Mechanism mechanism, KeyObject key, byte[] encData) throws PKIException {
        String mechv = mechanism.normalizedName();
        if (!mechanism.isSignature()) {
            throw new PKIException("8125", "signature operation failed This operation does not support this type of mechanism " + mechanism.normalizedName());
        }
        // these mechanisms are handled by the software implementation
        if ("ECDSA_secp384r1_raw".equals(mechv) || "ECDSA_secp384r1_der".equals(mechv) || "ECDSA_secp256r1_raw".equals(mechv) || "ECDSA_secp256r1_der".equals(mechv) || "ECDSA_secp256k1_raw".equals(mechv)
                || "ECDSA_secp256k1_der".equals(mechv) || "SHA256withRSA/PSS_raw".equals(mechv) || "SHA256withRSA/PSS_der".equals(mechv) || "SHA256withRSAEncryption_raw".equals(mechv)
                || "SHA256withRSAEncryption_der".equals(mechv) || "SM3withSM2Encryption_RAW".equals(mechv) || "SHA1withECDSA".equals(mechv) || "SHA224withECDSA".equals(mechv) || "SHA256withECDSA".equals(mechv)
                || "SHA384withECDSA".equals(mechv) || "SHA512withECDSA".equals(mechv)) {
            // "SM3withSM2Encryption_RAW" is in this list, so only the other SM2 signature names
            // reach the native path with the SM2 flag set.
            return super.decryptData(mechanism, key, encData);
        }

        Flag flag = new Flag(false);
        flag.setSM2(isSm2Mechanism(mechanism));

        HandleResult result = new HandleResult();
        // mechToDigestName throws for unknown names, so an unsupported mechanism fails here before
        // any key handling.
        String strMech = mechToDigestName(mechanism);

        if (strMech == null) {
            throw new PKIException("8125", "signature operation failed This operation does not support this type of mechanism " + mechv + "(in JSoftLib).");
        }

        try {
            // Keys of these two types stay inside the toolkit and are referenced by their id, cast
            // to int. No key bytes are exported.
            if (key.getKeyType().equals("RSA_PrivateID") || key.getKeyType().equals("SM2_PrivateID")) {
                getToolkit().p1InternalKeySign((int) key.getKeyId(), strMech, flag.toFlag(), encData, result);
            } else {
                byte pre_keydata[] = keyBytesOf(key);
                // A prehashed mechanism means encData is already a digest, so it is signed as is.
                if (mechanism.equals(Mechanism.PREHASHED_SIGNATURE)) {
                    getToolkit().p1DigestSign(pre_keydata, strMech, flag.toFlag(), encData, result);
                } else if (mechanism.equals(Mechanism.HASHED_SIGNATURE) && !mechanism.isEnabled()) {
                    byte[] digest = hashData(Mechanism.SIGNATURE_DIGEST, encData);
                    getToolkit().p1DigestSign(pre_keydata, strMech, flag.toFlag(), digest, result);
                } else {
                    // Default case: the toolkit hashes encData with strMech and signs in one call.
                    getToolkit().p1Sign(pre_keydata, strMech, flag.toFlag(), encData, result);
                }
            }
        } catch (Exception e) {
            throw new PKIException("8125", e);
        }

        // Native exceptions become code 8125 with their cause. A completed call that reports
        // failure becomes 8125 with the toolkit's hex error code.
        if (!result.isSuccess()) {
            throw new PKIException("8125", "signature operation failed JNI ERROR CODE: " + result.hexErrorCode() + "(in JSoftJNILib).");
        }
        return result.getResultData();
    }

    /**
     * Encrypts rather than signs. OAEP-SHA256 and the two AES-GCM names go to the toolkit, and all
     * other mechanisms go to the superclass signData.
     */
    @Override
    public byte[] signData(Mechanism mechanism, KeyObject key, byte[] encData) throws PKIException {
        String strMech = mechanism.normalizedName();
        if ("RSA/ECB/OAEPWithSHA-256AndMGF1Padding".equals(strMech)) {
            HandleResult result = new HandleResult();
            
            // An empty label is used unless the mechanism parameter is a DataHolder, in which case
            // its data becomes the OAEP label.
            byte[] label = new byte[0];
        	Object param = mechanism.getParam();
        	if(param!=null) {
        		if(param instanceof DataHolder) {
        			label = ((DataHolder)param).getData();
        		}
        	}
            try {
                // The public key encoding for OAEP comes from EcCodec.extractTbsCertificate, not
                // from keyBytesOf.
                getToolkit().asymmetricEncryptionParam(EcCodec.extractTbsCertificate(key), 0, encData, mechToCipherName(mechanism), label, result);
            } catch (Exception e) {
                throw new PKIException("8120", e);
            }

            if (!result.isSuccess()) {
                throw new PKIException("8120", "encryption failed JNI ERROR CODE: " + result.hexErrorCode() + "(in JSoftJNILib).");
            }
            return result.resultData;
        } else if ("AES/GCM/PKCS7Padding".equals(strMech)||"AES/GCM/NoPadding".equals(strMech)) {
            // GCM needs a Nonce parameter to supply the IV. A null parameter or any other
            // parameter type skips the branch and throws below.
            Object param = mechanism.getParam();
        	if(param!=null) {
        		if(param instanceof Nonce) {
        			byte[] iVector = ((Nonce)param).getNonce();
        			HandleResult result = new HandleResult();
  		          
        			try {
        	            // The raw key data goes straight to the toolkit with the nonce as IV.
        	            // Errors use code 8120, the same code as the OAEP branch.
        	            getToolkit().symmetricalEncryption(mechToCipherName(mechanism), key.getKeyData() , iVector , 0 , encData,result);
        			} catch (Exception e) {
        				throw new PKIException("8120", e);
        			}
        	        if ( !result.isSuccess() ) 
        	            // 错误
        	            throw new PKIException("8120", "encryption failed JNI ERROR CODE: " + result.hexErrorCode() + "(in JSoftJNILib).");
        	        
        	        return result.resultData;
        		}
        	}
        	throw new PKIException("CBC参数为空");
        }
        return super.signData(mechanism, key, encData);
    }

    /**
     * Computes a digest natively, except for "SM3_RAW", which the superclass handles.
     */
    @Override
    public byte[] hashData(Mechanism mechanism, byte[] data) throws PKIException {
        String mechv = mechanism.normalizedName();
        // This check runs before the isDigest test, so "SM3_RAW" reaches the superclass even if it
        // is not flagged as a digest.
        if (mechv.equals("SM3_RAW")) {
            return super.hashData(mechanism, data);
        }

        if (!mechanism.isDigest()) {
            throw new PKIException("8122", "Digest operation failed This operation does not support this type of mechanism " + mechv + "(in JSoftLib).");
        }
        HandleResult result = new HandleResult();
        try {
            // The toolkit takes the mapped name, so a digest mechanism that mechToDigestName
            // cannot map throws 8122 even though it passed isDigest.
            getToolkit().digest(mechToDigestName(mechanism), data, result);
        } catch (Exception e) {
            throw new PKIException("8122", e);
        }
        if (result.isSuccess()) {
            return result.getResultData();
        }
        throw new PKIException("8122", "Digest operation failedjni error:" + result.hexErrorCode() + "(in JSoftJNILib).");
    }

    /**
     * Decrypts rather than signs, mirroring signData. OAEP-SHA256 and AES-GCM go to the toolkit,
     * and all other mechanisms go to the superclass signHash.
     */
    @Override
    public byte[] signHash(Mechanism mechanism, KeyObject key, byte[] encData) throws PKIException {
        String strMech = mechanism.normalizedName();
        if ("RSA/ECB/OAEPWithSHA-256AndMGF1Padding".equals(strMech)) {
            HandleResult result = new HandleResult();
            
            byte[] label = new byte[0];
        	Object param = mechanism.getParam();
        	if(param!=null) {
        		if(param instanceof DataHolder) {
        			label = ((DataHolder)param).getData();
        		}
        	}
            try {
                // The private key encoding comes from EcCodec.extractSignatureAux, and errors use
                // code 8121 instead of signData's 8120.
                getToolkit().asymmetricDecryptionParam(EcCodec.extractSignatureAux(key), 0, encData, mechToCipherName(mechanism), label, result);
            } catch (Exception e) {
                throw new PKIException("8121", e);
            }

            if (!result.isSuccess()) {
                throw new PKIException("8121", "decryption operation failed JNI ERROR CODE: " + result.hexErrorCode() + "(in JSoftJNILib).");
            }
            return result.resultData;
        } else if ("AES/GCM/PKCS7Padding".equals(strMech)||"AES/GCM/NoPadding".equals(strMech)) {
            // As in signData, a Nonce parameter is required and supplies the IV; without one the
            // method throws below.
            Object param = mechanism.getParam();
        	if(param!=null) {
        		if(param instanceof Nonce) {
        			byte[] iVector = ((Nonce)param).getNonce();
        			HandleResult result = new HandleResult();
  		          
        			try {
        	            // symmetricalDecryption takes its arguments in a different order than
        	            // symmetricalEncryption, with the ciphertext first and the key after the
        	            // cipher name.
        	            getToolkit().symmetricalDecryption(encData,mechToCipherName(mechanism) , 0 , key.getKeyData() , iVector, result);
        			} catch (Exception e) {
        				throw new PKIException("8121", e);
        			}
        	        if ( !result.isSuccess() ) 
        	            // 错误
        	            throw new PKIException("8121", "decryption operation failed JNI ERROR CODE: " + result.hexErrorCode() + "(in JSoftJNILib).");
        	        
        	        return result.resultData;
        		}
        	}
        	throw new PKIException("CBC参数为空");
        }
        return super.signHash(mechanism, key, encData);
    }

    /**
     * Returns the handle set in the constructor; it does no lazy creation despite the declared
     * exception.
     */
    public PKIToolkits getToolkit() throws PKIException {
        return toolkit;
    }

    public boolean requiresExternalKey() {
        return false;
    }

    /**
     * Checks a detached signature. The mechanism name picks the FIDO type and the key encoding,
     * and the toolkit verifies the signature against the data or a digest.
     */
    @Override
    public boolean verifyDetached(Mechanism mechanism, KeyObject key, byte[] data, byte[] signature) throws PKIException {
        String mechv = mechanism.normalizedName();
        // "SM3withSM2Encryption" is accepted even when the mechanism is not flagged as a
        // signature.
        if (!mechanism.isSignature() && !mechv.equals("SM3withSM2Encryption")) {
            throw new PKIException("8126", "Verify signature failed operation This operation does not support this type of mechanism " + mechv);
        }
        // For these names, mechv is replaced by the algorithm read from the key. The FIDO and
        // key-encoding branches below use that derived name, while mechToDigestName and
        // isSm2Mechanism still use the original mechanism.
        if ("SHA1withECDSA".equals(mechv) || "SHA224withECDSA".equals(mechv) || "SHA256withECDSA".equals(mechv) || "SHA384withECDSA".equals(mechv) || "SHA512withECDSA".equals(mechv)) {
            mechv = EcKeyCodec.getSignatureAlgorithmFromDer(key);
        }

        Flag flag = new Flag(false);
        flag.setBase64(false);
        flag.setSM2(isSm2Mechanism(mechanism));

        // Each RSA-PSS or curve family sets its own FIDO type number; other mechanisms leave the
        // flag's default.
        if ("SHA256withRSA/PSS_raw".equals(mechv) || "SHA256withRSA/PSS_der".equals(mechv)) {
            flag.setFidoType(2);
        } else if ("ECDSA_secp256r1_raw".equals(mechv) || "ECDSA_secp256r1_der".equals(mechv)) {
            flag.setFidoType(3);
        } else if ("ECDSA_secp256k1_raw".equals(mechv) || "ECDSA_secp256k1_der".equals(mechv)) {
            flag.setFidoType(4);
        } else if ("ECDSA_secp384r1_raw".equals(mechv) || "ECDSA_secp384r1_der".equals(mechv)) {
            flag.setFidoType(5);
        }

        HandleResult result = new HandleResult();
        String strMech = mechToDigestName(mechanism);

        if (strMech == null) {
            throw new PKIException("8125", "signature operation failed This operation does not support this type of mechanism " + mechv + "(in JSoftLib).");
        }

        // the key encoding handed to the native verifier depends on the mechanism
        byte[] pre_keydata = null;
        // DER curve mechanisms normalize the key through SignatureCodec, while the raw curve, DER
        // RSA and raw SM2 variants pass the key data unchanged.
        if ("ECDSA_secp384r1_der".equals(mechv) || "ECDSA_secp256r1_der".equals(mechv) ||"ECDSA_secp256k1_der".equals(mechv)) {
            pre_keydata = SignatureCodec.normalizeKeyBytes(key).getKeyData();
        } else if ("ECDSA_secp384r1_raw".equals(mechv) || "ECDSA_secp256r1_raw".equals(mechv) || "ECDSA_secp256k1_raw".equals(mechv)) {
            pre_keydata = key.getKeyData();	
        } else if ("SHA256withRSA/PSS_der".equals(mechv) || "SHA256withRSAEncryption_der".equals(mechv)) {
            pre_keydata = key.getKeyData();
        } else if ("SM3withSM2Encryption_RAW".equals(mechv)) {
            pre_keydata = key.getKeyData();
        } else if ("SHA256withRSA/PSS_raw".equals(mechv) || "SHA256withRSAEncryption_raw".equals(mechv)) {
            // Raw RSA variants rebuild the key from its parts, using the mechanism's key size.
            pre_keydata = SignatureCodec.splitAndEncodeKey(key, mechanism, mechanism.getKeySize()).getKeyData();
        } else {
            // All other mechanisms use the same type-based encoding as signing.
            pre_keydata = keyBytesOf(key);
        }
        // The signature is converted by SignatureCodec according to the mechanism before the
        // native call.
        byte pre_signeddata[] = SignatureCodec.normalizeSignature(signature, mechanism);
        try {
            // The same three digest cases as decryptData apply: data already hashed, hashed
            // locally when not enabled, or hashed by the toolkit.
            if (mechanism.equals(Mechanism.PREHASHED_SIGNATURE)) {
                getToolkit().p1DigestVerify(pre_signeddata, strMech, pre_keydata, flag.toFlag(), data, result);
            } else if (mechanism.equals(Mechanism.HASHED_SIGNATURE) && !mechanism.isEnabled()) {
                byte[] digest = hashData(Mechanism.SIGNATURE_DIGEST, data);
                getToolkit().p1DigestVerify(pre_signeddata, strMech, pre_keydata, flag.toFlag(), digest, result);
            } else {
                getToolkit().p1Verify(pre_signeddata, strMech, pre_keydata, flag.toFlag(), data, result);
            }
        } catch (Exception e) {
            throw new PKIException("8126", e);
        }
        // Only thrown exceptions raise 8126. A native failure code and a signature that does not
        // match both return false, so callers cannot tell them apart.
        if (result.isSuccess()) {
            return true;
        }
        return false;
    }
}
