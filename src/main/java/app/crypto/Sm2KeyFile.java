/*
 * Reads and writes a password-protected SM2 key container: a DER (or Base64 of DER) sequence
 * holding a version, an SM4-CBC encrypted private scalar and the DER certificate. Both directions
 * derive the SM4 key and IV the same way from an SM3 hash of the password, so a file built by
 * buildSm2File can be read back by the load methods. loadFromStream and loadFromPath only gather
 * bytes and pass them to loadFromBytes. On success, loadFromBytes replaces the shared static
 * certificate and private key that the two getters return.
 */
package app.crypto;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.EcKeyCodec;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.cert.CertificateParser2;
import org.bouncycastle.util.encoders.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.util.Arrays;

import app.ecutil.EcCodec;
import app.ecutil.EcDomain;
import org.bouncycastle.crypto.digests.SM3Digest;
import app.ecutil.Sm4Cipher;
import ecutil.Sm4KeyInfo;

import crypto.api.KeyObject;

import org.bouncycastle.math.ec.ECPoint;

/**
 * SM2密钥文件
 */
public class Sm2KeyFile {
    /**
     * 证书
     */
    private static CertificateParser2 certificate;
    /**
     * 私钥
     */
    private static KeyObject privateKey;

    /**
     * getCertificate
     *
     * @return CertificateParser2
     */
    public static CertificateParser2 getCertificate() {
        // Null until a load succeeds; each successful load replaces it together with the private
        // key.
        return certificate;
    }

    /**
     * getPrivateKey
     *
     * @return KeyObject
     */
    public static KeyObject getPrivateKey() {
        // Comes from the same load as the certificate, whose public key it was checked against.
        return privateKey;
    }

    /**
     * loadFromStream
     *
     * @param stream   stream
     * @param password password
     * @throws PKIException
     */
    public static void loadFromStream(InputStream stream, String password) throws PKIException {
        byte[] input;
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            // Reads 4096-byte chunks until end of stream; the stream is not closed here, so the
            // caller keeps ownership of it.
            while ((n = stream.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            input = buffer.toByteArray();
        } catch (Exception e) {
            // Any read failure becomes code 8241, the same code loadFromPath uses.
            throw new PKIException("8241", "failed to read SM2 file");
        }

        loadFromBytes(input, password);
    }

    /**
     * loadFromPath
     *
     * @param path     sm2密钥文件路径
     * @param password pass
     * @throws PKIException
     */
    public static void loadFromPath(String path, String password) throws PKIException {
        byte[] input;
        try {
            input = Sm2KeyFile.readFile(path);
        } catch (Exception e) {
            throw new PKIException("8241", "failed to read SM2 file");
        }

        loadFromBytes(input, password);
    }

    /**
     * loadFromBytes
     *
     * @param data     data
     * @param password password
     * @throws PKIException
     */
    public static void loadFromBytes(byte[] data, String password) throws PKIException {
        // Text input is accepted: if the bytes look like Base64, line breaks are stripped and the
        // result is decoded to DER before parsing.
        if (PkiUtil.isBase64(data)) {
            data = Base64.decode(PkiUtil.stripLineBreaks(data));
        }

        // Expected layout, as buildSm2File writes it: SEQUENCE { INTEGER version, SEQUENCE {
        // algorithm id, scheme id, OCTET STRING encrypted key }, SEQUENCE { algorithm id, OCTET
        // STRING certificate } }.
        ASN1Primitive object = PkiUtil.parseDerObject(data);

        ASN1Sequence keyObj = null;
        byte[] keyData = null;
        CertificateParser2 cert = null;

        if (object != null) {
            ASN1Sequence seq = (ASN1Sequence) object;

            keyObj = (ASN1Sequence) seq.getObjectAt(1);
            if (keyObj == null) {
                throw new PKIException("8242",
                        "parsing SM2 file failed, get private key object error.");
            }

            // The third element of the key sequence holds the SM4-encrypted private scalar.
            keyData = ((ASN1OctetString) keyObj.getObjectAt(2)).getOctets();

            seq = (ASN1Sequence) seq.getObjectAt(2);
            if (seq == null) {
                throw new PKIException("8242",
                        "parsing SM2 file failed, get cert object error.");
            }

            ASN1OctetString certData = (ASN1OctetString) seq.getObjectAt(1);
            if (certData == null) {
                throw new PKIException("8242",
                        "parsing SM2 file failed, get certinfo object error.");
            }

            // The certificate is parsed before any decryption so that its public key can confirm
            // the password afterwards.
            cert = new CertificateParser2(certData.getOctets());
        } else {
            throw new PKIException("8242",
                    "parsing SM2 file failed, convert der object error.");
        }

        // 对密码进行哈希
        byte[] passBuf;
        try {
            // Only UnsupportedEncodingException is mapped to 8242 here; a null password fails with
            // NullPointerException.
            passBuf = password.getBytes("UTF8");
        } catch (UnsupportedEncodingException e) {
            throw new PKIException("8242",
                    "parsing SM2 file failed, convert pass to utf8 error.");
        }
        // 4字节的计数器 1 追加到哈希输入
        byte[] hash = new byte[4];
        // The hash input is the UTF-8 password followed by the bytes 00 00 00 01; this must match
        // buildSm2File byte for byte or the key cannot be recovered.
        hash[3] = 1;
        SM3Digest md = new SM3Digest();
        md.update(passBuf, 0, passBuf.length);
        md.update(hash, 0, 4);
        hash = new byte[32];
        md.doFinal(hash, 0);

        byte[] iv = new byte[16];
        byte[] sKey = new byte[16];

        // Split the 32-byte SM3 digest: bytes 0-15 become the SM4 key and bytes 16-31 the CBC IV.
        System.arraycopy(hash, 0, sKey, 0, 16);
        System.arraycopy(hash, 16, iv, 0, 16);

        Sm4KeyInfo sm4p = new Sm4KeyInfo();
        Sm4Cipher sm4 = new Sm4Cipher();
        // Padding is on, matching the padded encryption in buildSm2File.
        sm4p.padding = true;
        try {
            sm4.initForDecrypt(sm4p, iv);
            // decrypt sk
            byte[] key = sm4.processCbc(sm4p, sKey, keyData);
            // The key pair is built now but is only published after the public-key check below.
            KeyObject newKey = EcCodec.deriveSm2KeyPair(key);

            // Recompute the public point as the generator times the decrypted scalar, read as an
            // unsigned big-endian integer.
            ECPoint p = EcDomain.getInstance().generator.multiply(new BigInteger(1, key));
            // Drop the leading format byte of the uncompressed encoding so only X followed by Y
            // remains, e.g. 65 bytes become 64 with 32-byte coordinates.
            byte[] out = new byte[p.getEncoded(false).length - 1];
            System.arraycopy(p.getEncoded(false), 1, out, 0, p.getEncoded(false).length - 1);
            byte[] pk = EcKeyCodec.encodeEcPublicKey(out, null);
            byte[] oriPk = cert.getPublicKey().getKeyData();
            // A mismatch with the certificate's public key is treated as a failed decryption, so
            // nothing is stored.
            boolean isCorrect = Arrays.equals(pk, oriPk);
            if (!isCorrect) {
                throw new PKIException("8242",
                        "parsing SM2 file failed, decrypt private key error.");
            }
            // Both statics are set only here, after the check, so a failed load leaves any earlier
            // certificate and key in place.
            certificate = cert;
            privateKey = newKey;
        } catch (Exception e) {
            // Every failure inside the block, including the mismatch thrown above, surfaces as the
            // same 8242 decrypt error.
            throw new PKIException("8242",
                    "parsing SM2 file failed, decrypt private key error.");
        }
    }

    /**
     * buildSm2File
     *
     * @param pass
     * @param cert
     * @param key
     * @return
     * @throws PKIException
     */
    public static byte[] buildSm2File(String pass, CertificateParser2 cert, KeyObject key)
            throws PKIException {
        ASN1EncodableVector root = new ASN1EncodableVector();

        // Version 1 is written; loadFromBytes never reads this element.
        root.add(new ASN1Integer(1));

        ASN1EncodableVector pairDer = new ASN1EncodableVector();
        BigInteger sk;
        try {
            // Any failure to read the scalar from the key object is reported as 8243.
            sk = EcCodec.extractPrivateScalar(key);
        } catch (Exception e) {
            throw new PKIException("8243",
                    "Failed to generate SM2 file, parse private key error.");
        }

        byte[] pass_buf;
        try {
            pass_buf = pass.getBytes("UTF8");
        } catch (UnsupportedEncodingException e) {
            throw new PKIException("8243",
                    "Failed to generate SM2 file, get pass utf8 error.");
        }

        // This is the same password-to-key derivation as loadFromBytes: SM3 over the UTF-8
        // password plus a 4-byte counter of 1, split into a 16-byte key and a 16-byte IV.
        byte[] hash = new byte[4];

        hash[3] = 1;
        SM3Digest md = new SM3Digest();
        byte[] digest = new byte[32];

        md.update(pass_buf, 0, pass_buf.length);
        md.update(hash, 0, 4);
        md.doFinal(digest, 0);

        byte[] iv = new byte[16];
        byte[] sKey = new byte[16];

        System.arraycopy(digest, 0, sKey, 0, 16);
        System.arraycopy(digest, 16, iv, 0, 16);

        Sm4KeyInfo sm4p = new Sm4KeyInfo();
        Sm4Cipher sm4 = new Sm4Cipher();
        sm4p.padding = true;
        ASN1ObjectIdentifier algoId;
        try {
            sm4.initForEncrypt(sm4p, iv);
            // encrypt sk
            byte[] rst = sm4.processCbc(sm4p, sKey, EcCodec.toBytes32(sk));
            DEROctetString privKeyData = new DEROctetString(rst);
            algoId = new ASN1ObjectIdentifier("1.2.156.10197.6.1.4.2.1");

            // Element order (algorithm id, scheme id, ciphertext) matters, because loadFromBytes
            // takes the ciphertext from index 2.
            pairDer.add(algoId);

            pairDer.add(GMObjectIdentifiers.sm_scheme.branch("104"));
            pairDer.add(privKeyData);
            root.add(new DERSequence(pairDer));
        } catch (Exception e) {
            throw new PKIException("8243",
                    "Failed to generate SM2 file,encrypt private key error.");
        }

        // The certificate sequence reuses algoId; loadFromBytes reads only its index 1, the
        // certificate octets.
        ASN1EncodableVector seq = new ASN1EncodableVector();
        DEROctetString certData = new DEROctetString(cert.getEncoded());
        seq.add(algoId);
        seq.add(certData);
        root.add(new DERSequence(seq));
        // Returns raw DER, not Base64; loadFromBytes accepts both.
        return PkiUtil.encodeDerObject(new DERSequence(root));
    }

    /**
     * readFile
     *
     * @param path
     * @return
     * @throws Exception
     */
    public static byte[] readFile(String path) throws Exception {
        RandomAccessFile file = new RandomAccessFile(path, "r");
        // Allocates the whole file length up front and reads it in one call.
        byte[] output = new byte[(int) file.length()];
        file.read(output);
        file.close();
        return output;
    }
}
