/*
 * Collects the inputs of a timestamp request as plain Java values and turns them into a
 * TimeStampReq, or reads one back into those values. toRequestObject() builds the message imprint
 * from data, hashing it with the signer first when signed is true, maps digestAlgorithm to an OID
 * via toOid and converts the optional policy, nonce, certReq flag and extensions; getEncoded()
 * encodes that result. The byte[] constructor goes the other way through parse(), with
 * mapAlgorithm turning the OID back into a Mechanism. Setters may be called in any order, since
 * toRequestObject() reads the current fields each time.
 */
package timestamp;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.g0_2;
import cn.com.talvevo.ida.util.pki.asn1.h_2;
import cn.com.talvevo.ida.util.pki.asn1.j0_2;
import cn.com.talvevo.ida.util.pki.asn1.k0_2;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.b_2;
import cn.com.talvevo.ida.util.pki.asn1.w_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.g2_2;
import cn.com.talvevo.ida.util.pki.encoders.a_2;
import crypto.Mechanism;
import crypto.api.PkiDevice;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;

public class TspRequest {
    /**
     * Kept as the string from f() of a k0_2 and turned back into a k0_2 only when the request is
     * built.
     */
    private String reqPolicy = null;
    private BigInteger nonce = null;
    private boolean certReq;
    // whether the certReq flag is included in the encoded request
    private boolean certReqSet;
    private PkiDevice signer;
    private byte[] data;
    // when set, data is digested with the signer before it goes into the message imprint
    private boolean signed;
    private Mechanism digestAlgorithm;
    private g2_2 extensions;

    public TspRequest() {
        this.certReq = true;
        this.certReqSet = true;
        this.digestAlgorithm = null;
        this.signer = null;
    }

    /**
     * Inverse of toOid over the same eight names: compares the OID string from algorithm.h().f()
     * with f() of each b_2 constant, so for example J1 gives SHA256. Null gives null and any other
     * OID throws PKIException 8212.
     */
    private Mechanism mapAlgorithm(cn.com.talvevo.ida.util.pki.asn1.x509.d_2 algorithm) throws PKIException {
        if (algorithm == null) {
            return null;
        } else {
            String oid = algorithm.h().f();
            if (oid.equals(b_2.H1.f())) {
                return new Mechanism("SHA1");
            } else if (oid.equals(b_2.N1.f())) {
                return new Mechanism("SHA224");
            } else if (oid.equals(b_2.J1.f())) {
                return new Mechanism("SHA256");
            } else if (oid.equals(b_2.L1.f())) {
                return new Mechanism("SHA384");
            } else if (oid.equals(b_2.M1.f())) {
                return new Mechanism("SHA512");
            } else if (oid.equals(b_2.v3.f())) {
                return new Mechanism("SM3");
            } else if (oid.equals(b_2.F1.f())) {
                return new Mechanism("MD2");
            } else if (oid.equals(b_2.G1.f())) {
                return new Mechanism("MD5");
            } else {
                throw new PKIException("8212", "This operation does not support this type of mechanism");
            }
        }
    }

    /**
     * Matches getMechanismType() exactly, so SHA256 maps to b_2.J1 while sha256 or SHA-256 throw
     * PKIException 8215; null input gives null.
     */
    public static k0_2 toOid(Mechanism mechanism) throws PKIException {
        if (mechanism == null) {
            return null;
        } else if (mechanism.getMechanismType().equals("MD2")) {
            return b_2.F1;
        } else if (mechanism.getMechanismType().equals("MD5")) {
            return b_2.G1;
        } else if (mechanism.getMechanismType().equals("SM3")) {
            return b_2.v3;
        } else if (mechanism.getMechanismType().equals("SHA1")) {
            return b_2.H1;
        } else if (mechanism.getMechanismType().equals("SHA224")) {
            return b_2.N1;
        } else if (mechanism.getMechanismType().equals("SHA256")) {
            return b_2.J1;
        } else if (mechanism.getMechanismType().equals("SHA384")) {
            return b_2.L1;
        } else if (mechanism.getMechanismType().equals("SHA512")) {
            return b_2.M1;
        } else {
            throw new PKIException("8215", "This operation does not support this type of mechanism " + mechanism);
        }
    }

    /**
     * Never constructs: null or a TspRequest is returned unchanged and every other type throws
     * IllegalArgumentException.
     */
    public static TspRequest getInstance(Object obj) {
        if (obj != null && !(obj instanceof TspRequest)) {
            throw new IllegalArgumentException("unknown object in 'tspRequest' factory : " + obj.getClass().getName() + ".");
        } else {
            return (TspRequest)obj;
        }
    }

    /**
     * Any failure, including a cast error when the first object is not an h_2 and a PKIException
     * from mapAlgorithm for an unsupported OID, is rethrown as PKIException 8222 with the original
     * as cause. Nonce, extensions and policy keep their earlier values when their element is
     * absent.
     */
    private void parse(byte[] encoded) throws PKIException {
        ByteArrayInputStream input = new ByteArrayInputStream(encoded);
        cn.com.talvevo.ida.util.pki.asn1.d_2 asn1Input = new cn.com.talvevo.ida.util.pki.asn1.d_2(input);

        try {
            h_2 sequence = (h_2)asn1Input.d();
            TimeStampReq request = new TimeStampReq(sequence);
            // The imprint already holds a digest, so signed is cleared and toRequestObject()
            // writes data as it stands instead of hashing it again.
            this.signed = false;
            this.data = request.getMessageImprint().getHashedMessage();
            this.digestAlgorithm = this.mapAlgorithm(request.getMessageImprint().hashAlgorithm);
            if (request.getCertReq() == null) {
                // Recording absence keeps certReq out of a re-encoded request instead of writing
                // the default true.
                this.certReqSet = false;
            } else {
                this.certReqSet = true;
                this.certReq = request.getCertReq().h();
            }

            if (request.getNonce() != null) {
                this.nonce = request.getNonce().h();
            }

            if (request.getExtensions() != null) {
                this.extensions = request.getExtensions();
            }

            if (request.getReqPolicy() != null) {
                this.reqPolicy = request.getReqPolicy().f();
            }

        } catch (Exception e) {
            throw new PKIException("8222", "parsing timestamp request failed", e);
        }
    }

    public byte[] getEncoded() throws PKIException {
        return cn.com.talvevo.ida.util.pki.d_2.E(this.toRequestObject());
    }

    /**
     * Requires a signer when signed is true, else PKIException 8221. For example, with signed true
     * and SHA256 the imprint is signer.hashData(SHA256, data); with signed false, data is used
     * directly and must already be the digest.
     */
    public j0_2 toRequestObject() throws PKIException {
        if (this.signed && this.signer == null) {
            throw new PKIException("8221", "The parameter is incomplete");
        } else {
            byte[] imprint = this.signed ? this.signer.hashData(this.digestAlgorithm, this.data) : this.data;
            k0_2 algorithmOid = toOid(this.digestAlgorithm);
            cn.com.talvevo.ida.util.pki.asn1.x509.d_2 algorithm = new cn.com.talvevo.ida.util.pki.asn1.x509.d_2(algorithmOid);
            MessageImprint messageImprint = new MessageImprint(algorithm, imprint);
            k0_2 policy = this.reqPolicy != null ? new k0_2(this.reqPolicy) : null;
            g0_2 nonceValue = this.nonce != null ? new g0_2(this.nonce) : null;
            // certReqSet only decides whether a flag object is passed; TimeStampReq.e() still
            // decides whether it is written.
            w_2 certReqValue = this.certReqSet ? new w_2(this.certReq) : null;
            TimeStampReq request = new TimeStampReq(messageImprint, policy, nonceValue, certReqValue, this.extensions);
            return request.c();
        }
    }

    public byte[] getData() {
        return this.data;
    }

    public Mechanism getDigestAlgorithm() {
        return this.digestAlgorithm;
    }

    public g2_2 getExtensions() {
        return this.extensions;
    }

    public BigInteger getNonce() {
        return this.nonce;
    }

    public String getReqPolicy() {
        return this.reqPolicy;
    }

    public PkiDevice getSigner() {
        return this.signer;
    }

    public boolean isCertReq() {
        return this.certReq;
    }

    public boolean isCertReqSet() {
        return this.certReqSet;
    }

    public boolean isSigned() {
        return this.signed;
    }

    /**
     * Also marks the flag as set, so a request parsed without certReq carries it once this is
     * called.
     */
    public void setCertReq(boolean certReq) {
        this.certReq = certReq;
        this.certReqSet = true;
    }

    /**
     * signed true means data is raw input to be hashed by the signer at build time; false means
     * data is already the digest.
     */
    public void setData(byte[] data, boolean signed) {
        this.data = data;
        this.signed = signed;
    }

    public void setDigestAlgorithm(Mechanism digestAlgorithm) {
        this.digestAlgorithm = digestAlgorithm;
    }

    public void setExtensions(g2_2 extensions) {
        this.extensions = extensions;
    }

    public void setNonce(BigInteger nonce) {
        this.nonce = nonce;
    }

    public void setReqPolicy(String reqPolicy) {
        this.reqPolicy = reqPolicy;
    }

    public void setSigner(PkiDevice signer) {
        this.signer = signer;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }

    public TspRequest(PkiDevice signer) {
        this.certReq = true;
        this.certReqSet = true;
        this.digestAlgorithm = null;
        this.signer = signer;
    }

    /**
     * When d_2.x reports true for the input, it is first passed through d_2.d and a_2.b before
     * parsing; otherwise the bytes are parsed as given.
     */
    public TspRequest(byte[] encoded) throws PKIException {
        this.certReq = true;
        this.certReqSet = true;
        this.digestAlgorithm = null;
        this.signer = null;
        encoded = cn.com.talvevo.ida.util.pki.d_2.x(encoded) ? a_2.b(cn.com.talvevo.ida.util.pki.d_2.d(encoded)) : encoded;
        this.parse(encoded);
    }

    /**
     * Sets up a request ready for toRequestObject(); certReq defaults to true and counts as set.
     */
    public TspRequest(PkiDevice signer, byte[] data, boolean signed, Mechanism digestAlgorithm) {
        this.certReq = true;
        this.certReqSet = true;
        this.signer = signer;
        this.data = data;
        this.signed = signed;
        this.digestAlgorithm = digestAlgorithm;
    }
}
