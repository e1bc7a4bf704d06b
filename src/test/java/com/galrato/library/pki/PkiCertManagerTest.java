package com.galrato.library.pki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Date;
import java.util.stream.Collectors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import app.log.ChunkedPrinter;
import cn.com.talvevo.mctk.common.exception.PNXClientException;
import cn.com.talvevo.mctk.common.init.ClientContext;
import logging2.AppLogger;
import logging2.LogConfiguration;

/** Jobs 1-4 of the PKI part: the REST client's TLS, the vehicle link's mutual TLS, the SDK start, the log printer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PkiCertManagerTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** A TLS server with the stand-in server key (test resource) that answers one byte. */
    private SSLServerSocket server(boolean needClientAuth) throws Exception {
        KeyStore serverKeys = KeyStore.getInstance("PKCS12");
        try (InputStream in = getClass().getResourceAsStream("/pki/server.p12")) {
            serverKeys.load(in, "changeit".toCharArray());
        }
        return server(serverKeys, needClientAuth);
    }

    private SSLServerSocket server(KeyStore serverKeys, boolean needClientAuth) throws Exception {
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(serverKeys, "changeit".toCharArray());
        KeyStore roots = KeyStore.getInstance(KeyStore.getDefaultType());
        roots.load(null, null);
        try (InputStream in = context.getAssets().open("cert/root.cer")) {
            roots.setCertificateEntry("root", CertificateFactory.getInstance("X.509").generateCertificate(in));
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX");
        tmf.init(roots);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        SSLServerSocket socket = (SSLServerSocket) ssl.getServerSocketFactory().createServerSocket(0);
        socket.setNeedClientAuth(needClientAuth);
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

    @Test
    public void job1_restClientTrustsTheServerChain() throws Exception {
        javax.net.ssl.SSLSocketFactory factory = new PkiCertManager(context, null).createSSLSocketFactory();
        assertNotNull(factory);
        try (SSLServerSocket server = server(false)) {
            assertEquals(42, exchange((SSLSocket) factory.createSocket("127.0.0.1", server.getLocalPort())));
        }
    }

    /** The REST client refuses a server whose certificate does not chain to the app's CA. */
    @Test
    public void job1_restClientRefusesAStrangeServer() throws Exception {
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
        try (SSLServerSocket server = server(strange, false)) {
            exchange((SSLSocket) factory.createSocket("127.0.0.1", server.getLocalPort()));
            throw new AssertionError("the handshake passed");
        } catch (SSLException expected) {
            // the chained trust manager refused the chain
        }
    }

    @Test
    public void job2_vehicleLinkAuthenticatesBothSides() throws Exception {
        PkiCertManager manager = new PkiCertManager(context, null);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(manager.createKeyManagerFactory().getKeyManagers(),
                manager.createTrustManagerFactory().getTrustManagers(), null);
        try (SSLServerSocket server = server(true)) {
            SSLSocket socket = (SSLSocket) ssl.getSocketFactory().createSocket("127.0.0.1", server.getLocalPort());
            socket.startHandshake();
            assertNotNull(socket.getSession().getLocalCertificates());
            assertEquals(42, exchange(socket));
        }
    }

    @Test
    public void job3_sdkStartStopsAtTheLicence() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        new PkiCertManager(context, null).initPkiClient(context);
        assertTrue(ShadowLog.getLogsForTag("d").stream().anyMatch(l -> l.msg.equals("pki sdk 初始化失败")));
        assertFalse(ShadowLog.getLogsForTag("d").stream().anyMatch(l -> l.msg.equals("pki sdk 初始化成功")));
        try {
            ClientContext.init(context, "0").initKeyStore("STORAGEAREA", "");
            throw new AssertionError("the SDK started without a licence");
        } catch (PNXClientException e) {
            assertEquals("C0400013", e.getErrorCode());
        }
    }

    @Test
    public void job4_logPrinterGivesTheConsoleOneLineAtATime() {
        // as XLogManager.init sets the app's logger up
        AppLogger.initLogger(new LogConfiguration.Builder().setLogLevel(Integer.MIN_VALUE).setTag("JMEV_").build(),
                new ChunkedPrinter(true));
        AppLogger.info("first\n\nsecond");
        assertEquals(Arrays.asList("first", "second"),
                ShadowLog.getLogsForTag("JMEV_").stream().map(l -> l.msg).collect(Collectors.toList()));
    }
}
