/*
 * Builds a bundle of two e_2 values and a KeyObject from a server response in one of two text
 * layouts: three lines read by parseBundle, or six "||"-separated fields read by parseResponse.
 * Both paths strip commas from the certificate texts and pass the key text to decryptPublicKey.
 * That method checks a fixed-width header, re-encodes the embedded parts and runs them through the
 * device's SM2_RAW signHash with the caller's cache key. It then derives the returned key pair
 * from part of that result. Format and read errors it detects raise a PKIException, each with its
 * own code.
 */
package app.pki;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.a0_2;
import cn.com.talvevo.ida.util.pki.asn1.c_2;
import cn.com.talvevo.ida.util.pki.asn1.g0_2;
import cn.com.talvevo.ida.util.pki.asn1.h_2;
import cn.com.talvevo.ida.util.pki.asn1.l0_2;
import cn.com.talvevo.ida.util.pki.asn1.o0_2;
import cn.com.talvevo.ida.util.pki.cert.e_2;
import cn.com.talvevo.ida.util.pki.d_2;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;

import crypto.api.KeyObject;
import crypto.api.Mechanism;
import crypto.api.PkiDevice;

import app.ecutil.EcCodec;

public class CertificateBundle {
    /**
     * Comes from the second line or from field index 4, and is returned by getEncCert.
     */
    private e_2 publicKey;
    /**
     * The key pair derived by decryptPublicKey, returned by getPublicKey.
     */
    private KeyObject signCert;
    /**
     * Comes from the first line or from field index 3, and is returned by getSignCert.
     */
    private e_2 encCert;

    private CertificateBundle() {

    }

    /**
     * The body is read in the platform default charset and must hold at least three lines. Line
     * one is the sign certificate text after a "signCertPem = " prefix, line two is the encryption
     * certificate text after "encCertPem = ", and line three is the key info. With fewer lines,
     * readLine returns null and replace throws. Only read failures become code 8231.
     */
    public static CertificateBundle parseBundle(PkiDevice pkiDevice, KeyObject cacheKey, byte[] responseBody) throws PKIException {
        CertificateBundle response = new CertificateBundle();
        BufferedReader br;
        try {
            br = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(responseBody)));
            String signCertPem = br.readLine();
            String encCertPem = br.readLine();
            String keyInfo = br.readLine();
            br.close();
            response.encCert = new e_2(signCertPem.replace("signCertPem = ", "").replace(",", "").getBytes());
            response.publicKey = new e_2(encCertPem.replace("encCertPem = ", "").replace(",", "").getBytes());
            response.signCert = decryptPublicKey(pkiDevice, cacheKey, keyInfo);
            return response;
        } catch (IOException e) {
            throw new PKIException("8231", "Read public key certificate failed", e);
        }

    }

    /**
     * keyInfo is read as 16-character fields. Characters 16 to 32 must be "0000000000000001", and
     * 32 to 48 and 48 to 64 must be all zeros. Characters 64 to 80 give the decimal length of the
     * key text starting at 80; for example "0000000000000128" takes characters 80 to 208. A
     * shorter string throws StringIndexOutOfBoundsException rather than PKIException.
     */
    public static KeyObject decryptPublicKey(PkiDevice pkiDevice, KeyObject cacheKey, String keyInfo) throws PKIException {
        keyInfo.substring(0, 16);
        String v = keyInfo.substring(16, 32);
        if (!"0000000000000001".equals(v)) {
            throw new PKIException("8233", "Encryption type is wrong " + v);//加密方式错误
        }

        String a = keyInfo.substring(32, 48);
        if (!"0000000000000000".equals(a)) {
            throw new PKIException("8234", "Encryption private key encryption type error " + a);//加密私钥加密方式错误
        }

        String l = keyInfo.substring(48, 64);
        if (!"0000000000000000".equals(l)) {
            throw new PKIException("8235", "Encryption private key Encryption key length Data error " + l);//加密私钥加密密钥长度Data错误
        }
        String len = keyInfo.substring(64, 80);
        int endIndex = Integer.parseInt(len);
        String base = keyInfo.substring(80, 80 + endIndex);

        // After comma removal the text is decoded and parsed, and element 1 of the parsed h_2
        // supplies the raw bytes. These must be at least 96 bytes long: 32 for X, 32 for Y, 32 for
        // Z1, and the rest for Z2.
        byte[] data = cn.com.talvevo.ida.util.pki.encoders.a_2.b(base.replace(",", "").getBytes());
        h_2 parser = (h_2) d_2.D(data);
        l0_2 s = (l0_2) parser.h(1);
        byte[] raw = s.g();
        byte[] X;
        byte[] Y;
        byte[] Z1 = new byte[32];
        byte[] Z2 = new byte[raw.length - 96];
        byte[] ttmp = new byte[32];

        // a leading zero byte keeps the coordinate positive in BigInteger
        if (raw[0] < 0) {
            ttmp = new byte[33];
            ttmp[0] = 0;
            System.arraycopy(raw, 0, ttmp, 1, 32);
        } else {
            System.arraycopy(raw, 0, ttmp, 0, 32);
        }
        X = ttmp;
        ttmp = new byte[32];
        // Y gets the same sign handling as X; for example, raw[32] = 0x9A makes Y 33 bytes long,
        // starting 0x00, 0x9A.
        if (raw[32] < 0) {
            ttmp = new byte[33];
            ttmp[0] = 0;
            System.arraycopy(raw, 32, ttmp, 1, 32);
        } else {
            System.arraycopy(raw, 32, ttmp, 0, 32);
        }
        Y = ttmp;
        // Z1 and Z2 are copied unchanged, with no sign padding.
        System.arraycopy(raw, 64, Z1, 0, 32);
        System.arraycopy(raw, 96, Z2, 0, raw.length - 96);

        BigInteger x = new BigInteger(X);
        BigInteger y = new BigInteger(Y);
        g0_2 xx = new g0_2(x);
        g0_2 yy = new g0_2(y);
        // The four parts are re-encoded in the order X, Y, Z1, Z2 into one o0_2, and d_2.E turns
        // that into the bytes sent to the device.
        a0_2 asn1Vector = new c_2();
        asn1Vector.a(xx);
        asn1Vector.a(yy);
        asn1Vector.a(new l0_2(Z1));
        asn1Vector.a(new l0_2(Z2));
        o0_2 asn1Sequence1 = new o0_2(asn1Vector);
        data = d_2.E(asn1Sequence1);

        byte[] sign = pkiDevice.signHash(new Mechanism("SM2_RAW"), cacheKey, data);

        // The device result must be at least 96 bytes long. Bytes 64 to 96 become the 32-byte
        // input to deriveSm2KeyPair, and any failure there is wrapped as code 8232.
        byte[] d = new byte[32];
        System.arraycopy(sign, 64, d, 0, 32);
        try {
            KeyObject keyObject = EcCodec.deriveSm2KeyPair(d);
            return keyObject;
        } catch (Exception e) {
            throw new PKIException("8232", "Encrypted public key conversion failed", e);
        }
    }

    /**
     * data is split on the literal "||" and must give exactly six fields. split drops trailing
     * empty fields, so "0||ok||x||A||B||" gives five and raises 8236. Field 0 must be "0";
     * otherwise fields 0 and 1 become the code and message of a PKIException nested inside 8237.
     * Field 2 is never read.
     */
    public static CertificateBundle parseResponse(PkiDevice pkiDevice, KeyObject cacheKey, String data) throws PKIException {
        CertificateBundle response = new CertificateBundle();
        String[] arr = data.split("\\|\\|");
        if (arr.length != 6) {
            throw new PKIException("8236", "response data error");//响应数据错误
        }
        String status = arr[0];
        if (!"0".equals(status)) {
            String desc = arr[1];
            PKIException e = new PKIException(status, desc);
            throw new PKIException("8237", "response data content is error", e);//响应数据内容有问题
        }
        response.encCert = new e_2(arr[3].replace(",", "").getBytes());
        response.publicKey = new e_2(arr[4].replace(",", "").getBytes());
        response.signCert = decryptPublicKey(pkiDevice, cacheKey, arr[5]);
        return response;
    }

    public e_2 getSignCert() {
        return encCert;
    }

    public e_2 getEncCert() {
        return publicKey;
    }

    public KeyObject getPublicKey() {
        return signCert;
    }
}
