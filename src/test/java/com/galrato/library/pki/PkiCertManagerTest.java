package com.galrato.library.pki;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.keystore2.HardCardHandler;
import app.pki.request.CertRequestInfo;
import app.pki.request.CfcaEncryptedKey;
import app.cert.model.SessionState;
import app.crypto3.ProviderBase;

import cn.com.talvevo.ida.util.pki.EcKeyCodec;

import crypto.api.CryptoDeviceManager;
import crypto.api.KeyObject;
import crypto.api.Mechanism;
import crypto.api.PkiDevice;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Date;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.asn1.pkcs.Attribute;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The PKI REST call's error path: the REST client refuses a server outside the app's chain (the jobs from the app's start are PkiScreensTest's and PkiCertJobsTest's); and the PKI pieces those jobs rest on: a request info's encoding, the hard card handler's context and the soft device's stream encryption. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PkiCertManagerTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final boolean useDefaultProvider = ProviderBase.useDefaultProvider;

    /** A TLS server with the given key that answers one byte. */
    private SSLServerSocket server(KeyStore serverKeys) throws Exception {
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(serverKeys, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        SSLServerSocket socket = (SSLServerSocket) ssl.getServerSocketFactory().createServerSocket(0);
        new Thread(() -> {
            try (SSLSocket client = (SSLSocket) socket.accept()) {
                client.getOutputStream().write(42);
                client.getOutputStream().flush();
                client.getInputStream().read();
            } catch (Exception ignored) {
                // a refused handshake ends the exchange
            }
        }).start();
        return socket;
    }

    private static int exchange(SSLSocket socket) throws Exception {
        try (SSLSocket s = socket) {
            s.setSoTimeout(20000);
            s.startHandshake();
            int b = s.getInputStream().read();
            s.getOutputStream().write(1);
            return b;
        }
    }

    /** The REST client refuses a server whose certificate does not chain to the app's CA. */
    @Test
    public void restClientRefusesAStrangeServer() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(256);
        KeyPair keys = generator.generateKeyPair();
        X500Name name = new X500Name("CN=127.0.0.1");
        X509Certificate self = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(name,
                BigInteger.ONE, new Date(0), new Date(System.currentTimeMillis() + 86400000L), name, keys.getPublic())
                .build(new JcaContentSignerBuilder("SHA256withECDSA").build(keys.getPrivate())));
        KeyStore strange = KeyStore.getInstance("PKCS12");
        strange.load(null, null);
        strange.setKeyEntry("server", keys.getPrivate(), "changeit".toCharArray(), new Certificate[]{self});
        javax.net.ssl.SSLSocketFactory factory = new PkiCertManager(context, null).createSSLSocketFactory();
        try (SSLServerSocket server = server(strange)) {
            exchange((SSLSocket) factory.createSocket("127.0.0.1", server.getLocalPort()));
            throw new AssertionError("the handshake passed");
        } catch (SSLException expected) {
            // the chained trust manager refused the chain
        }
    }

    /** The SDK's raw r||s signature whose halves have their top bit set encodes as two positive DER integers. */
    @Test
    public void rawSignatureWithTopBitsSetEncodesPositiveIntegers() throws Exception {
        byte[] raw = new byte[64];
        Arrays.fill(raw, 0, 32, (byte) 0xA1);
        Arrays.fill(raw, 32, 64, (byte) 0xB2);
        ASN1Sequence rs = ASN1Sequence.getInstance(EcKeyCodec.encodeSignatureValue(raw));
        assertEquals(new BigInteger(1, Arrays.copyOfRange(raw, 0, 32)), ASN1Integer.getInstance(rs.getObjectAt(0)).getValue());
        assertEquals(new BigInteger(1, Arrays.copyOfRange(raw, 32, 64)), ASN1Integer.getInstance(rs.getObjectAt(1)).getValue());
    }

    /** A request info read back from its encoding keeps its key entry and attributes and encodes to the same bytes. */
    @Test
    public void requestInfoReadBackEncodesTheSame() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(256);
        SubjectPublicKeyInfo keyInfo = SubjectPublicKeyInfo.getInstance(generator.generateKeyPair().getPublic().getEncoded());
        DERSet attributes = new DERSet(new Attribute(PKCSObjectIdentifiers.pkcs_9_at_unstructuredName, new DERSet(new DERUTF8String("app"))));
        CertRequestInfo info = new CertRequestInfo(new X500Name("CN=device,C=CN"), keyInfo, "111111",
                new CfcaEncryptedKey(PKCSObjectIdentifiers.rsaEncryption, 1, CfcaEncryptedKey.keyHeaderA, new byte[16]), attributes);
        byte[] encoded = info.getEncoded();
        CertRequestInfo read = CertRequestInfo.getInstance(ASN1Sequence.getInstance(encoded));
        assertEquals(attributes, read.getAttributes());
        assertArrayEquals(encoded, read.getEncoded());
    }

    /** The hard card handler gives back the context it was given. */
    @Test
    public void hardCardHandlerKeepsItsContext() {
        HardCardHandler handler = new HardCardHandler();
        handler.setContext(context);
        assertSame(context, handler.getContext());
    }

    /** The soft device of the PKI jobs, its ciphers taken from the default providers (the device names none). */
    private static PkiDevice softDevice() throws Exception {
        ProviderBase.useDefaultProvider = true;
        CryptoDeviceManager.getInstance().initialize(CryptoDeviceManager.LIB_JSOFT, null);
        return CryptoDeviceManager.getInstance().getSession(CryptoDeviceManager.LIB_JSOFT);
    }

    @After
    public void restoreProviderChoice() {
        ProviderBase.useDefaultProvider = useDefaultProvider;
    }

    /** A password-based stream encryption whose mechanism name ends in CBC gives what the byte-array encryption gives. */
    @Test
    public void passwordBasedCbcStreamEncryptionMatchesTheByteArrayOne() throws Exception {
        PkiDevice device = softDevice();
        KeyObject key = device.loadCertificate(new Mechanism(Mechanism.PBE_SHA1_AND_3KEY_3DES_CBC), "secret".toCharArray());
        Mechanism pbe = new Mechanism(Mechanism.PBE_SHA1_AND_3KEY_3DES_CBC, new SessionState());
        byte[] data = "sixteen bytes!!!".getBytes("UTF-8");
        assertArrayEquals(device.signData(pbe, key, data), device.digestStream(pbe, key, new ByteArrayInputStream(data)));
    }

    /** A stream shorter than one cipher block is encrypted as the byte-array encryption does it. */
    @Test
    public void streamShorterThanABlockIsEncrypted() throws Exception {
        PkiDevice device = softDevice();
        KeyObject key = device.loadCertificate(new Mechanism(Mechanism.PBE_SHA1_AND_3KEY_3DES_CBC), "secret".toCharArray());
        Mechanism pbe = new Mechanism(Mechanism.PBE_SHA1_AND_3KEY_3DES_CBC, new SessionState());
        byte[] data = "hello".getBytes("UTF-8");
        byte[] expected = device.signData(pbe, key, data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        device.encryptStreamTo(pbe, key, new ByteArrayInputStream(data), out);
        assertArrayEquals(expected, out.toByteArray());
        assertArrayEquals(expected, device.digestStream(pbe, key, new ByteArrayInputStream(data)));
    }
}
