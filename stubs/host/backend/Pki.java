/*
 * Stand-in for the PKI host's device-certificate service (part of BackendServer): /pki/certQuery,
 * /pki/certApply, /pki/certUpdate and /pki/downloadcert, which PkiCertManager2 posts to the absolute
 * PKI host (OkHttpManager sends them to ezoom.baseUrl). Answers {resultCode,resultMsg,content}, "0"
 * being success. A CA made on first use issues a certificate for the PKCS#10 request (userP10) and
 * answers it as a base64 PKCS#7 chain (p7b); the store keeps the issued ones under "pkiCerts" by
 * subject. A request without a valid P10, or an update of a serial it never issued, is refused.
 */
package backend;

import backend.BackendServer.Call;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequest;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.Map;

final class Pki {
    private static final long DAY = 24L * 3600 * 1000;
    private final JsonObject certs = new JsonObject();
    private KeyPair caKeys;
    private X509Certificate ca;

    static void mount(BackendServer s) {
        Pki p = new Pki();
        s.store.add("pkiCerts", p.certs);
        s.raw("pki/certQuery", p::query);
        s.raw("pki/certApply", call -> p.issue(call, null));
        s.raw("pki/certUpdate", call -> p.issue(call, call.param("oldSn")));
        s.raw("pki/downloadcert", p::download);
    }

    private static JsonObject answer(String code, String msg, JsonObject content) {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", code);
        o.addProperty("resultMsg", msg);
        o.add("content", content);
        return o;
    }

    private Object query(Call call) {
        JsonElement c = certs.get(String.valueOf(call.param("subject")));
        return c == null ? answer("1", "no certificate for this subject", null) : answer("0", "success", c.getAsJsonObject());
    }

    private Object download(Call call) {
        for (Map.Entry<String, JsonElement> c : certs.entrySet()) {
            if (c.getValue().getAsJsonObject().get("userCode").getAsString().equals(call.param("userCode"))) {
                return answer("0", "success", c.getValue().getAsJsonObject());
            }
        }
        return answer("1", "no certificate for this user", null);
    }

    private synchronized Object issue(Call call, String oldSn) throws Exception {
        JcaPKCS10CertificationRequest p10;
        try {
            p10 = new JcaPKCS10CertificationRequest(Base64.getMimeDecoder().decode(call.param("userP10")));
            if (!p10.isSignatureValid(new JcaContentVerifierProviderBuilder().build(p10.getSubjectPublicKeyInfo()))) {
                throw new IllegalArgumentException();
            }
        } catch (Exception e) {
            return answer("2", "userP10 is missing or not a valid PKCS#10 request", null);
        }
        String subject = p10.getSubject().toString();
        JsonObject old = certs.has(subject) ? certs.getAsJsonObject(subject) : null;
        if (oldSn != null && (old == null || !old.get("sn").getAsString().equalsIgnoreCase(oldSn))) {
            return answer("3", "no certificate with serial " + oldSn, null);
        }
        if (ca == null) {
            KeyPairGenerator g = KeyPairGenerator.getInstance("EC");
            g.initialize(256);
            caKeys = g.generateKeyPair();
            ca = sign(new X500Name("CN=PKI stand-in CA"), caKeys.getPublic().getEncoded());
        }
        X509Certificate cert = sign(p10.getSubject(), p10.getSubjectPublicKeyInfo().getEncoded());
        SimpleDateFormat time = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        JsonObject c = new JsonObject();
        c.addProperty("sn", cert.getSerialNumber().toString(16));
        c.addProperty("certSn", cert.getSerialNumber().toString(16));
        c.addProperty("subject", subject);
        c.addProperty("notBefore", time.format(cert.getNotBefore()));
        c.addProperty("notAfter", time.format(cert.getNotAfter()));
        c.addProperty("userCode", String.valueOf(call.param("userCode")));
        c.addProperty("transId", call.param("transId"));
        c.addProperty("p7bcertificate", Base64.getEncoder().encodeToString(CertificateFactory.getInstance("X.509")
                .generateCertPath(Arrays.asList(cert, ca)).getEncoded("PKCS7")));
        certs.add(subject, c);
        return answer("0", "success", c);
    }

    /** A one-year certificate for the encoded public key, signed by the CA (itself when there is none yet). */
    private X509Certificate sign(X500Name subject, byte[] publicKey) throws Exception {
        long now = System.currentTimeMillis();
        X500Name issuer = ca == null ? subject : X500Name.getInstance(ca.getSubjectX500Principal().getEncoded());
        X509v3CertificateBuilder b = new X509v3CertificateBuilder(issuer, new BigInteger(64, new SecureRandom()),
                new Date(now - DAY), new Date(now + 365 * DAY), subject, SubjectPublicKeyInfo.getInstance(publicKey));
        return new JcaX509CertificateConverter().getCertificate(b.build(new JcaContentSignerBuilder("SHA256withECDSA").build(caKeys.getPrivate())));
    }
}
