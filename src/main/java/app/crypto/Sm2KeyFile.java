package app.crypto;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.d_2;
import cn.com.talvevo.ida.util.pki.asn1.a0_2;
import cn.com.talvevo.ida.util.pki.asn1.c_2;
import cn.com.talvevo.ida.util.pki.asn1.f_2;
import cn.com.talvevo.ida.util.pki.asn1.g0_2;
import cn.com.talvevo.ida.util.pki.asn1.j0_2;
import cn.com.talvevo.ida.util.pki.asn1.k0_2;
import cn.com.talvevo.ida.util.pki.asn1.l0_2;
import cn.com.talvevo.ida.util.pki.asn1.o0_2;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.b_2;
import cn.com.talvevo.ida.util.pki.cert.e_2;
import org.bouncycastle.util.encoders.Base64;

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
    private static e_2 certificate;
    /**
     * 私钥
     */
    private static KeyObject privateKey;

    /**
     * getCertificate
     *
     * @return e_2
     */
    public static e_2 getCertificate() {
        return certificate;
    }

    /**
     * getPrivateKey
     *
     * @return KeyObject
     */
    public static KeyObject getPrivateKey() {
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
            input = new byte[stream.available()];
            stream.read(input);
        } catch (Exception e) {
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
        if (d_2.x(data)) {
            data = Base64.decode(d_2.d(data));
        }

        j0_2 object = d_2.D(data);

        o0_2 keyObj = null;
        byte[] keyData = null;

        if (object != null) {
            o0_2 seq = (o0_2) object;

            keyObj = (o0_2) seq.h(1);
            if (keyObj == null) {
                throw new PKIException("8242",
                        "parsing SM2 file failed, get private key object error.");
            }

            keyData = ((l0_2) keyObj.h(2)).g();

            seq = (o0_2) seq.h(2);
            if (seq == null) {
                throw new PKIException("8242",
                        "parsing SM2 file failed, get cert object error.");
            }

            f_2 certData = (l0_2) seq.h(1);
            if (certData == null) {
                throw new PKIException("8242",
                        "parsing SM2 file failed, get certinfo object error.");
            }

            certificate = new e_2(certData.g());
        } else {
            throw new PKIException("8242",
                    "parsing SM2 file failed, convert der object error.");
        }

        // 对密码进行哈希
        byte[] passBuf;
        try {
            passBuf = password.getBytes("UTF8");
        } catch (UnsupportedEncodingException e) {
            throw new PKIException("8242",
                    "parsing SM2 file failed, convert pass to utf8 error.");
        }
        // 4字节的计数器 1 追加到哈希输入
        byte[] hash = new byte[4];
        hash[3] = 1;
        SM3Digest md = new SM3Digest();
        md.update(passBuf, 0, passBuf.length);
        md.update(hash, 0, 4);
        hash = new byte[32];
        md.doFinal(hash, 0);

        byte[] iv = new byte[16];
        byte[] sKey = new byte[16];

        System.arraycopy(hash, 0, sKey, 0, 16);
        System.arraycopy(hash, 16, iv, 0, 16);

        Sm4KeyInfo sm4p = new Sm4KeyInfo();
        Sm4Cipher sm4 = new Sm4Cipher();
        sm4p.padding = true;
        try {
            sm4.initForDecrypt(sm4p, iv);
            // decrypt sk
            byte[] key = sm4.processCbc(sm4p, sKey, keyData);
            privateKey = EcCodec.deriveSm2KeyPair(key);

            ECPoint p = EcDomain.getInstance().generator.multiply(new BigInteger(1, key));
            byte[] out = new byte[p.getEncoded().length - 1];
            System.arraycopy(p.getEncoded(), 1, out, 0, p.getEncoded().length - 1);
            byte[] pk = cn.com.talvevo.ida.util.pki.b_2.e(out, null);
            byte[] oriPk = certificate.B().b();
            boolean isCorrect = Arrays.equals(pk, oriPk);
            if (!isCorrect) {
                throw new PKIException("8242",
                        "parsing SM2 file failed, decrypt private key error.");
            }
        } catch (Exception e) {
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
    public static byte[] buildSm2File(String pass, e_2 cert, KeyObject key)
            throws PKIException {
        a0_2 root = new c_2();

        root.a(new g0_2(1));

        a0_2 pairDer = new c_2();
        BigInteger sk;
        try {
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
        k0_2 algoId;
        try {
            sm4.initForEncrypt(sm4p, iv);
            // encrypt sk
            byte[] rst = sm4.processCbc(sm4p, sKey, EcCodec.toBytes32(sk));
            l0_2 privKeyData = new l0_2(rst);
            algoId = b_2.C3;

            pairDer.a(algoId);

            pairDer.a(b_2.K3);
            pairDer.a(privKeyData);
            root.a(new o0_2(pairDer));
        } catch (Exception e) {
            throw new PKIException("8243",
                    "Failed to generate SM2 file,encrypt private key error.");
        }

        a0_2 seq = new c_2();
        l0_2 certData = new l0_2(cert.j());
        seq.a(algoId);
        seq.a(certData);
        root.a(new o0_2(seq));
        return d_2.E(new o0_2(root));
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
        byte[] output = new byte[(int) file.length()];
        file.read(output);
        file.close();
        return output;
    }
}
