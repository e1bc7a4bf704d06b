/*
 * Builds SSLContext objects for client connections: either a plain context trusted by a single
 * SslTrustManager, or a configured one whose key and trust material come from keystore files or
 * from a PKCS#11 token. For token-backed material it first registers a PKCS#11 security provider,
 * picked by the JVM vendor string, then loads the token keystore with a null stream and the key
 * password. createContext is the entry point. The configured path runs while holding the class
 * monitor, so two calls through createContext never install providers or build configured contexts
 * at the same time.
 */
package cn.com.talvevo.mctk.net.ssl;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.Properties;
import java.util.prefs.Preferences;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class SslContextFactory {
    private static SSLContext defaultContext;
    private static SSLContext pkcs11Context;
    private static final String PKCS11_TYPE = "PKCS11";
    private static final String PKCS11_IMPL_KEYSTORE_TYPE = "PKCS11IMPLKS";
    private static final String IBM_PKCS11_PROVIDER_CLASS = "com.ibm.crypto.pkcs11impl.provider.IBMPKCS11Impl";
    private static final String SUN_PKCS11_PROVIDER_CLASS = "sun.security.pkcs11.SunPKCS11";
    private static final String NAME_PROPERTY = "name";

    /**
     * Returns the provider it registered, or null when both provider names checked below are
     * already present. A first call with neither present registers only the PKCS#11 provider; a
     * second call then finds it and registers the JSSE provider instead.
     */
    public static Provider installIbmProvider(String certFilePath, String keyPassword) throws Exception {
        Provider retVal = null;

        if (Security.getProvider("IBMPKCS11Impl") == null) {
            Class pkcs11Provider = Class.forName("com.ibm.crypto.pkcs11impl.provider.IBMPKCS11Impl");
            // the provider reads its library path and password from these preferences while it is constructed
            Preferences prefs = Preferences.userNodeForPackage(pkcs11Provider);
            prefs.put("IBMPKCSImpl DLL", certFilePath);
            // A null password is stored as an empty string, because Preferences.put rejects null
            // values.
            prefs.put("IBMPKCSImpl password", keyPassword != null?keyPassword:"");
            retVal = (Provider)pkcs11Provider.newInstance();
            Security.addProvider(retVal);
            // The library path and password are removed from the user preference node once the
            // provider has been built and registered.
            prefs.remove("IBMPKCSImpl DLL");
            prefs.remove("IBMPKCSImpl password");
        } else if (Security.getProvider("IBMJSSE2") == null) {
            retVal = (Provider)Class.forName("com.ibm.jsse2.IBMJSSEProvider2").newInstance();
            Security.addProvider(retVal);
        }

        return retVal;
    }

    /**
     * The path names a PKCS#11 provider configuration file; its name property decides whether a
     * matching provider is already registered, in which case nothing is built and null is
     * returned.
     */
    public static Provider installSunProvider(String path) throws Exception {
        Provider provider = null;
        if (!isProviderInstalled(path)) {
            Class[] parameterTypes = new Class[]{String.class};
            Object[] initargs = new Object[]{path};
            Class providerClass = Class.forName("sun.security.pkcs11.SunPKCS11");
            // The constructor taking the configuration path as its single String argument is found
            // by reflection.
            Constructor constructor = providerClass.getConstructor(parameterTypes);
            provider = (Provider)newProviderInstance(constructor, initargs);
            Security.addProvider(provider);
        }

        return provider;
    }

    /**
     * Wraps the reflective construction failures in one generic Exception with the original as
     * cause; for InvocationTargetException the provider constructor's own exception sits one level
     * deeper. Runtime exceptions other than IllegalArgumentException pass through unwrapped.
     */
    public static Object newProviderInstance(Constructor constructor, Object[] initargs) throws Exception {
        try {
            return constructor.newInstance(initargs);
        } catch (InstantiationException e) {
            throw new Exception("construct security provider of PKCS11 error", e);
        } catch (IllegalAccessException e) {
            throw new Exception("construct security provider of PKCS11 error", e);
        } catch (IllegalArgumentException e) {
            throw new Exception("construct security provider of PKCS11 error", e);
        } catch (InvocationTargetException e) {
            throw new Exception("construct security provider of PKCS11 error", e);
        }
    }

    /**
     * The protocol name passed to SSLContext.getInstance is sslInfo.getKeyStorePassword(), or
     * "TLS" when sslInfo is null. No key managers are given, so no client certificate is offered.
     * Trust decisions rest on SslTrustManager alone, and the null SecureRandom lets the context
     * use its default source.
     */
    private static SSLContext createDefaultContext(SslSettings sslInfo) throws Exception {
        SSLContext context = SSLContext.getInstance(sslInfo != null?sslInfo.getKeyStorePassword():"TLS");
        context.init(null, new TrustManager[]{new SslTrustManager()}, null);
        return context;
    }

    /**
     * Preconditions: sslInfo is non-null and the java.vm.vendor property is set, since both are
     * dereferenced. The key side and the trust side are chosen independently, each by whether a
     * type string starts with "PKCS11". Key material can therefore come from a token while trust
     * material comes from a file, or the other way round.
     */
    private static SSLContext createConfiguredContext(SslSettings sslInfo) throws Exception {
        SSLContext context = null;
        KeyManagerFactory kmf = null;
        KeyStore ks = null;
        String vmvendor = System.getProperty("java.vm.vendor");
        String ksFilePath;
        String kskey;
        FileInputStream fis;
        // For example, a key alias of "JKS" takes this file branch and is used as the keystore
        // type, while "PKCS11" or any value starting with it takes the token branch.
        if(!sslInfo.getKeyAlias().startsWith("PKCS11")) {
            context = SSLContext.getInstance(sslInfo.getKeyStorePassword());
            ks = KeyStore.getInstance(sslInfo.getKeyAlias());
            ksFilePath = sslInfo.getTrustStorePath();
            kskey = sslInfo.getKeyPassword();
            fis = new FileInputStream(ksFilePath);
            try {
                // Here the key password must be non-null, unlike the token branch, which maps null
                // to an empty password.
                ks.load(fis, kskey.toCharArray());
            } finally {
                fis.close();
            }
            kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            // The same password unlocks both the keystore file and the private keys inside it.
            kmf.init(ks, kskey.toCharArray());
        } else {
            kskey = sslInfo.getKeyPassword();
            ksFilePath = sslInfo.getPrivateKeyPath();
            // The vendor string is matched by uppercase substring. The first two branches behave
            // identically: they register a provider from the configuration file at
            // getPrivateKeyPath(). Any other vendor uses getCertificatePath() as the library path
            // for the other provider.
            if(vmvendor.toUpperCase().indexOf("SUN") != -1) {
                installSunProvider(ksFilePath);
                context = SSLContext.getInstance("SSL");
                kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                ks = KeyStore.getInstance("PKCS11");
            } else if (vmvendor.toUpperCase().indexOf("HEWLETT") != -1){
            	installSunProvider(ksFilePath);
    			context = SSLContext.getInstance("SSL");
    			kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    			ks = KeyStore.getInstance("PKCS11");
            } else {
                installIbmProvider(sslInfo.getCertificatePath(), kskey);
                context = SSLContext.getInstance("SSL", "IBMJSSE2");
                kmf = KeyManagerFactory.getInstance("IBMX509", "IBMJSSE2");
                ks = KeyStore.getInstance("PKCS11IMPLKS");
            }

            // Token keystores are loaded with a null stream because the entries live on the
            // device; a null password becomes an empty char array.
            ks.load(null, kskey != null?kskey.toCharArray():"".toCharArray());
            kmf.init(ks, kskey != null?kskey.toCharArray():"".toCharArray());
        }

        TrustManagerFactory tmf;
        if(!sslInfo.getKeyStoreType().startsWith("PKCS11")) {
            KeyStore trustStore = KeyStore.getInstance(sslInfo.getKeyStoreType());
            ksFilePath = sslInfo.getKeyStorePath();
            kskey = sslInfo.getTrustStorePassword2();
            fis = new FileInputStream(ksFilePath);
            try {
                trustStore.load(fis, kskey.toCharArray());
            } finally {
                fis.close();
            }
            tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trustStore);
        } else {
            // This branch installs no provider itself and reuses the key password. It relies on a
            // matching PKCS#11 provider being registered already.
            kskey = sslInfo.getKeyPassword();
            if(vmvendor.toUpperCase().indexOf("SUN") != -1) {
                tmf = TrustManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                ks = KeyStore.getInstance("PKCS11");
            } else if(vmvendor.toUpperCase().indexOf("HEWLETT") != -1) {
            	tmf = TrustManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                ks = KeyStore.getInstance("PKCS11");
            } else {
                tmf = TrustManagerFactory.getInstance("IbmX509", "IBMJSSE2");
                ks = KeyStore.getInstance("PKCS11IMPLKS");
            }

            ks.load(null, kskey != null?kskey.toCharArray():"".toCharArray());
            tmf.init(ks);
        }

        // The null SecureRandom makes the context use its default randomness source.
        context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        return context;
    }

    /**
     * When isMutual is true, the configured context is built under the class lock and sslInfo must
     * be non-null. Otherwise the default context is built without locking and sslInfo may be null.
     */
    public static SSLContext createContext(boolean isMutual, SslSettings sslInfo) throws Exception {
        if(isMutual) {
            synchronized(SslContextFactory.class) {
                return createConfiguredContext(sslInfo);
            }
        } else {
            return createDefaultContext(sslInfo);
        }
    }

    /**
     * Returns null when the file is missing or when anything fails while reading. This includes a
     * missing name property, whose null startsWith call is caught by the Throwable handler. For
     * example, name=Token1 yields "SunPKCS11-Token1", while a value already carrying the prefix is
     * returned unchanged.
     */
    public static String readProviderName(String configFilePath) {
        File configFile = new File(configFilePath);
        if(!configFile.exists()) {
            return null;
        } else {
            Properties p = new Properties();

            try {
                InputStream stream = new FileInputStream(configFilePath);
                try {
                    p.load(stream);
                } finally {
                    stream.close();
                }
                String name = p.getProperty("name");
                if(!name.startsWith("SunPKCS11-")) {
                    name = "SunPKCS11-" + name;
                }

                return name;
            } catch (Throwable e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    private static boolean isProviderInstalled(String path) {
        String providerName = readProviderName(path);
        // The check succeeds when a provider under the derived name is registered in
        // java.security.Security.
        return Security.getProvider(providerName) != null;
    }
}
