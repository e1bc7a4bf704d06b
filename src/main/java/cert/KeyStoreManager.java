/*
 * Keeps Java key stores on disk for a certificate workflow. It generates key pairs through a
 * crypto device session, builds a certificate request, and stores the new key behind a placeholder
 * certificate; later it pairs issued certificates, PFX contents or imported certificates with
 * those keys. Key entries and certificate entries use an alias computed from an MD5 hash of the
 * public key data, so a certificate that arrives later maps back to the key created for it. Each
 * change either loads the store through loadOrCreateKeyStore or builds a new one, edits it in
 * memory, and then rewrites the whole file with the store password. The keyStoreType field is read
 * by every KeyStore.getInstance call, so setKeyStoreType affects only later calls.
 */
package cert;

import cn.com.talvevo.ida.util.pki.d_2;
import cn.com.talvevo.ida.util.pki.asn1.h_2;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.b_2;
import cn.com.talvevo.ida.util.pki.cert.e_2;
import cn.com.talvevo.ida.util.pki.encoders.a_2;
import cn.com.talvevo.ida.util.pki.pkcs.c_2;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.Enumeration;

import crypto.api.CipherPair;
import crypto.api.CryptoDeviceManager;
import crypto.api.KeyObject;
import crypto.api.Mechanism;
import crypto.api.PkiDevice;

import app.cert.model.ProcessOptions;

/**
 * 密钥和密钥库管理类
 */
public class KeyStoreManager {

    public final static String trustCertId = "trustcertid";
    /* 内置证书(Base64)，在密钥库中作为占位证书使用 */
    public final static String defaultCaCertificate = "MIIC5DCCAk2gAwIBAgIQa6gl/TivVSqXP8dPnZucXDANBgkqhkiG9w0BAQUFADBFMQswCQYDVQQGEwJDTjEMMAoGA1UEChMDSklUMRcwFQYDVQQLEw53d3cuaml0LmNvbS5jbjEPMA0GA1UEAxMGSklUIENBMB4XDTA1MDgxOTA4MTgxOFoXDTI1MDgxNDA4MTgxOFowRTELMAkGA1UEBhMCQ04xDDAKBgNVBAoTA0pJVDEXMBUGA1UECxMOd3d3LmppdC5jb20uY24xDzANBgNVBAMTBkpJVCBDQTCBnzANBgkqhkiG9w0BAQEFAAOBjQAwgYkCgYEApoZCiaMfa8RFFVKZrUP+9QWHNk8c/clRiJIKl2WrUYYnUrL4KVYt7rA8NJdUAA63OM6w4Bd6uVuudGz949p3AkjiY0tOQNMsdsQfZoCdCykvsOazzboY2zTSAzwFZUt33+4nCCsxrxLbqvVSVwuN2x9+VKa327u8+hbYXOq+/JkCAwEAAaOB1DCB0TAfBgNVHSMEGDAWgBTPVrW0/9er9lukYtIum4uhHyzQBzAMBgNVHRMEBTADAQH/MHQGA1UdHwRtMGswQKA+oDykOjA4MQswCQYDVQQGEwJDTjEMMAoGA1UEChMDSklUMQwwCgYDVQQLEwNDUkwxDTALBgNVBAMTBENSTDEwJ6AloCOGIWh0dHA6Ly9qaXRjcmwuaml0LmNvbS5jbi9jcmwxLmNybDALBgNVHQ8EBAMCAf4wHQYDVR0OBBYEFM9WtbT/16v2W6Ri0i6bi6EfLNAHMA0GCSqGSIb3DQEBBQUAA4GBAH3FBD56Hebdyp1dh85vOmbxF/AVckS5aXUSkGlKzXJDOIGtr3mPb0r4m6NSJowDwrYpT+RcezFDacg9o+uLuU/q/9LaI4qmFVP1xISx+LG0liUDNoiySMa4TbV45RpkNOxUasLmhlx6oWXRMxTKuiv357yf0M6zGCuiseqNv6P3";

    /* 密钥库类型，默认为JKS */
    private String keyStoreType = "JKS";

    // *****************************************************
    //                  私有方法
    // *****************************************************

    /**
     * 根据包含在证书解析对象中的证书数据，
     * 生成java.security.cert.Certificate实例
     *
     * @param certParser 包含证书对象的证书解析器
     * @return java.security.cert.Certificate实例
     * @throws Exception 如果创建实例失败
     */
    private Certificate parseCertificate(e_2 certParser)
            throws Exception {
        // The bytes returned by j() are parsed as X.509 by the BC provider. That provider must
        // already be registered with java.security.Security, or getInstance throws
        // NoSuchProviderException.
        ByteArrayInputStream bais = new ByteArrayInputStream(certParser.j());
        CertificateFactory cf = CertificateFactory.getInstance("X.509", "BC");
        return cf.generateCertificate(bais);
    }

    /**
     * 生成证书请求源文和密钥对,并把密钥信息保存到密钥库文件中,证书源文返回到调用的应用程序
     *
     * @param cryptoDeviceType 加密设备类型(常量：JSJY05B_LIB、JSOFT_LIB)
     * @param keyStoreFilePath 密钥库文件路径
     * @param keyStoreFilePass 密钥库保护口令
     * @param certSubjectDN    证书主体名
     * @param keyAlgorithm     密钥算法
     * @param keyLengthIndex    密钥长度索引
     * @return 证书源文
     * @throws Exception
     */
    private String createRequestAndStore(String cryptoDeviceType, int mechMode, String keyStoreFilePath, String keyStoreFilePass,
                                         String certSubjectDN, String keyAlgorithm, int keyLengthIndex)
            throws Exception {
        // Maps keyAlgorithm, compared ignoring case, to a key-generation mechanism and a request
        // signature name. The short names RSA, DSA, SM2 and ECDSA get a SHA256 or SM3 signature. A
        // full signature name keeps the caller's spelling and picks the mechanism from its key
        // type. Any other name falls back to RSA with SHA256withRSAEncryption. Example:
        // "sha384withRSAEncryption" gives mechanism RSA with sigAlgorithm
        // "sha384withRSAEncryption", and "Ed25519" gives RSA with SHA256withRSAEncryption. A null
        // keyAlgorithm throws NullPointerException at the first comparison.
        String sigAlgorithm = null;

        // 取得密码设备会话引用
        PkiDevice session = this.getCryptoProvider(cryptoDeviceType);
        Mechanism mech = null;

        if (keyAlgorithm.equalsIgnoreCase("RSA")) {
            mech = new Mechanism("RSA");
            sigAlgorithm = "SHA256withRSAEncryption";
        } else if (keyAlgorithm.equalsIgnoreCase("DSA")) {
            mech = new Mechanism("DSA");
            sigAlgorithm = "SHA256withDSA";
        } else if (keyAlgorithm.equalsIgnoreCase("SM2")) {
            mech = new Mechanism("SM2");
            sigAlgorithm = "SM3withSM2Encryption";
        } else if (keyAlgorithm.equalsIgnoreCase("ECDSA")) {
            mech = new Mechanism("ECDSA");
            sigAlgorithm = "SHA256withECDSA";
        } else if (keyAlgorithm.equalsIgnoreCase("SHA1withRSAEncryption")
                || keyAlgorithm.equalsIgnoreCase("SHA224withRSAEncryption")
                || keyAlgorithm.equalsIgnoreCase("SHA256withRSAEncryption")
                || keyAlgorithm.equalsIgnoreCase("SHA384withRSAEncryption")
                || keyAlgorithm.equalsIgnoreCase("SHA512withRSAEncryption")
        ) {
            mech = new Mechanism("RSA");
            sigAlgorithm = keyAlgorithm;
        } else if (keyAlgorithm.equalsIgnoreCase("SHA1withDSA")
                || keyAlgorithm.equalsIgnoreCase("SHA224withDSA") || keyAlgorithm.equalsIgnoreCase("SHA256withDSA")) {
            mech = new Mechanism("DSA");
            sigAlgorithm = keyAlgorithm;
        } else if (keyAlgorithm.equalsIgnoreCase("SHA1withECDSA")
                || keyAlgorithm.equalsIgnoreCase("SHA224withECDSA")
                || keyAlgorithm.equalsIgnoreCase("SHA256withECDSA"))
        {
            mech = new Mechanism("ECDSA");
            sigAlgorithm = keyAlgorithm;
        } else if (keyAlgorithm.equalsIgnoreCase("SM3withSM2Encryption")) {
            mech = new Mechanism("SM2");
            sigAlgorithm = keyAlgorithm;
        } else {
            mech = new Mechanism("RSA");
            sigAlgorithm = "SHA256withRSAEncryption";
        }

        // 加密设备初始化
        CryptoDeviceManager cdm = CryptoDeviceManager.getInstance();
        // Initialises the manager for the software library whatever cryptoDeviceType is. The
        // session used below was already obtained through getCryptoProvider for cryptoDeviceType
        // itself.
        cdm.initialize("JSOFT_LIB", null);
        // 制造机制对象
        if (cryptoDeviceType.equalsIgnoreCase("JSJY05B_LIB")) {
            // 设置机制参数
            ProcessOptions opt = new ProcessOptions();
            // Only the JSJY05B_LIB device gets mechanism parameters: mechMode becomes the option
            // level and the option is disabled. For the software library mechMode is never read,
            // which is why buildRequestSoft passes 0.
            opt.setLevel(mechMode);
            opt.setEnabled(false);
            mech.setParam(opt);
        }

        // 生成密钥对
        CipherPair tempList = session.getContainer(mech, keyLengthIndex);
        // 构建证书请求
        KeyObject publicKey = tempList.getFirst();
        // getContainer returns the new pair with the public key first and the private key second.
        // keyLengthIndex is passed to it unchanged.
        KeyObject privKey = tempList.getSecond();
        cn.com.talvevo.ida.util.pki.pkcs.d_2 request = new cn.com.talvevo.ida.util.pki.pkcs.d_2(session);
        // f receives sigAlgorithm, the subject DN, both keys and a null fourth argument. Its byte
        // result becomes the return value through new String, which uses the platform default
        // charset.
        byte[] certReqData = request.f(sigAlgorithm, certSubjectDN, publicKey, null, privKey);

        // 保存密钥信息到密钥库文件中
        File file = new File(keyStoreFilePath);
        // Missing parent directories are created only when the file itself does not exist.
        // createNewFile does nothing if the file is already there, and its boolean result is
        // ignored.
        if (!file.exists() && file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        file.createNewFile();

        // 把密钥对的证书通过密钥库保护,用象征性的证书占位
        KeyStore keyStore = KeyStore.getInstance(keyStoreType);
        // The store starts empty rather than being loaded from the file. An existing key store at
        // keyStoreFilePath is therefore replaced entirely when it is written below, and its
        // earlier entries are lost.
        keyStore.load(null, null);
        CertificateFactory cf = CertificateFactory.getInstance("X.509", "BC");

        Certificate cert = null;
        // The placeholder chain is the built-in certificate constant, passed through a_2.b and
        // parsed by BC. setKeyEntry requires a non-empty chain for a PrivateKey, so this
        // certificate fills that slot until replaceKeyEntry puts the issued certificate under the
        // same alias.
        cert = cf.generateCertificate(
                new ByteArrayInputStream(a_2.b(defaultCaCertificate.getBytes())));

        // Only for the software library is the private key written into the store: it is converted
        // by d_2.i, protected with the store password, and placed under the alias from
        // computeKeyIdentifier(publicKey). For any other device type the file holds just the
        // placeholder, as a certificate entry under the lower-cased subject DN.
        if (cryptoDeviceType.equalsIgnoreCase("JSOFT_LIB")) {
            PrivateKey privateKey = d_2.i(privKey);
            keyStore.setKeyEntry(computeKeyIdentifier(publicKey), privateKey, keyStoreFilePass.toCharArray(), new Certificate[]{cert});
        } else {
            keyStore.setCertificateEntry(certSubjectDN.toLowerCase(), cert);
        }
        // FileOutputStream truncates the file, and the whole in-memory store is then written with
        // the store password as its integrity password.
        FileOutputStream keyStoreOutputStream = new FileOutputStream(file);
        keyStore.store(keyStoreOutputStream, keyStoreFilePass.toCharArray());
        keyStoreOutputStream.flush();
        keyStoreOutputStream.close();

        return new String(certReqData);
    }

    /**
     * 生成证书更新请求源文和密钥对,并把密钥信息保存到已存在的密钥库文件中,证书源文返回到调用的应用程序
     *
     * @param cryptoDeviceType 加密设备类型(常量：JSJY05B_LIB、JSOFT_LIB)
     * @param keyStoreFilePath 密钥库文件路径
     * @param keyStoreFilePass 密钥库保护口令
     * @param keyAlgorithm     密钥算法
     * @param keyLengthIndex    密钥长度索引
     * @return 证书源文
     * @throws Exception
     */
    private String buildUpdateRequest(String cryptoDeviceType, int mechMode, String keyStoreFilePath, String keyStoreFilePass,
                                      String keyAlgorithm, int keyLengthIndex, String certSubjectDN)
            throws Exception {

        // Follows the same idea as createRequestAndStore but with SHA1 signatures and only three
        // matched names: RSA, DSA and SM2, ignoring case. Every other value, including full
        // signature names, selects ECDSA with SHA1withECDSA. Example: keyAlgorithm
        // "SHA256withRSAEncryption" gives mechanism ECDSA here, while createRequestAndStore gives
        // RSA for the same input.
        String sigAlgorithm = null;

        // 取得密码设备会话引用
        PkiDevice session = this.getCryptoProvider(cryptoDeviceType);

        Mechanism mech = null;
        if (keyAlgorithm.equalsIgnoreCase("RSA")) {
            mech = new Mechanism("RSA");
            sigAlgorithm = "SHA1withRSAEncryption";
        } else if (keyAlgorithm.equalsIgnoreCase("DSA")) {
            mech = new Mechanism("DSA");
            sigAlgorithm = "SHA1withDSA";
        } else if (keyAlgorithm.equalsIgnoreCase("SM2")) {
            mech = new Mechanism("SM2");
            sigAlgorithm = "SM3withSM2Encryption";
        } else {
            mech = new Mechanism("ECDSA");
            sigAlgorithm = "SHA1withECDSA";
        }
        // 制造机制对象
        if (cryptoDeviceType.equalsIgnoreCase("JSJY05B_LIB")) {
            // 设置机制参数
            ProcessOptions opt = new ProcessOptions();
            // As in createRequestAndStore, mechMode is applied only for JSJY05B_LIB, so the
            // software wrapper's 0 is never read.
            opt.setLevel(mechMode);
            opt.setEnabled(false);
            mech.setParam(opt);
        }

        // A brand-new key pair is generated for the update; the key already in the store is not
        // reused for the request.
        CipherPair tempList = session.getContainer(mech, keyLengthIndex);
        KeyObject publicKey = tempList.getFirst();
        KeyObject privKey = tempList.getSecond();
        cn.com.talvevo.ida.util.pki.pkcs.d_2 request = new cn.com.talvevo.ida.util.pki.pkcs.d_2(session);
        byte[] certReqData = request.f(sigAlgorithm, certSubjectDN, publicKey, null, privKey);

        // 保存密钥信息到密钥库文件中
        File file = new File(keyStoreFilePath);
        // Only the parent directory is checked. A missing parent throws, but a missing file in an
        // existing directory is created empty by loadOrCreateKeyStore. A path without a parent
        // skips the check.
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            throw new Exception("keyStore file [" + keyStoreFilePath + "] doesn't exists. please select a correct keyStore file to execute update.");
        }

        // The store is loaded with keyStoreFilePass, so a wrong password makes load throw before
        // any entry is removed or any file is written.
        KeyStore keyStore = loadOrCreateKeyStore(keyStoreFilePath, keyStoreFilePass);
        Enumeration<String> aliases = keyStore.aliases();
        String alias;
        // 删除所有私钥条目
        while (aliases.hasMoreElements()) {
            // Every key entry is removed whatever its alias, while certificate entries stay. After
            // the next step the store therefore holds at most one key entry, the new one.
            alias = aliases.nextElement();
            if (keyStore.isKeyEntry(alias)) {
                keyStore.deleteEntry(alias);
            }
        }

        // 把私钥通过密钥库保护,用象征性的证书占位
        if (cryptoDeviceType.equalsIgnoreCase("JSOFT_LIB")) {
            // For the software library the new private key takes the place of the removed ones;
            // for other device types the file is written back with no key entry. Unlike
            // createRequestAndStore, the placeholder here is parsed by the default X.509 provider
            // rather than BC.
            PrivateKey privateKey = d_2.i(privKey);

            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            byte[] certData = a_2.b(defaultCaCertificate.getBytes());
            Certificate cert = cf.generateCertificate(new ByteArrayInputStream(certData));
            // The alias is computed from the public key of the new key pair, so the issued
            // certificate later finds this key entry.
            keyStore.setKeyEntry(computeKeyIdentifier(publicKey), privateKey, keyStoreFilePass.toCharArray(), new Certificate[]{cert});
        }

        // The file is rewritten with the same password. The request bytes are returned only after
        // the store has been saved.
        FileOutputStream keyStoreOutputStream = new FileOutputStream(file);
        keyStore.store(keyStoreOutputStream, keyStoreFilePass.toCharArray());
        keyStoreOutputStream.flush();
        keyStoreOutputStream.close();

        return new String(certReqData);
    }

    /**
     * 加载或者根据keyStore文件创建密钥库对象。如果文件已经存在
     * 则以其内容加载密钥库对象。否则创建新的，但空的密钥库对象
     *
     * @param keyStoreFilePath 密钥库文件路径
     * @param keyStoreFilePass 密码库文件保护口令
     * @return java.security.KeyStore
     * @throws Exception
     */
    private KeyStore loadOrCreateKeyStore(String keyStoreFilePath, String keyStoreFilePass)
            throws Exception {
        // A missing file is created empty on disk, and an empty in-memory store is returned in its
        // place. Callers that only read, such as listAliases or getCertificateByAlias, therefore
        // leave an empty file behind when the path did not exist. An existing file is loaded with
        // the password, and the stream is closed even if load throws, for example on a wrong
        // password.
        FileInputStream inputStream;
        KeyStore keyStore = KeyStore.getInstance(keyStoreType);
        File file = new File(keyStoreFilePath);
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        if (!file.exists()) {
            file.createNewFile();
            keyStore.load(null, null);
        } else {
            inputStream = new FileInputStream(keyStoreFilePath);
            try {
                keyStore.load(inputStream, keyStoreFilePass.toCharArray());
            } finally {
                inputStream.close();
            }
        }
        return keyStore;
    }

    /**
     * 根据指定密码设备的名称，获得密码设备实例
     *
     * @param providerName 密码设备名称
     * @return 密码设备会话
     * @throws Exception 如果初始化失败或指定名称的密码设备不存在
     */
    private PkiDevice getCryptoProvider(String providerName)
            throws Exception {
        // The manager is initialised for providerName on every call before the session of the same
        // name is fetched. computeKeyIdentifier comes through here for each alias it computes, so
        // each alias repeats this initialisation.
        CryptoDeviceManager cryptoDeviceManager = CryptoDeviceManager.getInstance();
        cryptoDeviceManager.initialize(providerName, null);
        return cryptoDeviceManager.getSession(providerName);
    }

    /**
     * 把一组证书对应的密钥信息和私钥信息保存到密钥库文件中
     *
     * @param keyStoreFilePath 密钥库文件路径
     * @param keyStoreFilePass 密钥库保护口令
     * @param privKey          私钥信息
     * @param certs            证书数组
     * @throws Exception
     */
    private void storeKeyAndCertificates(String keyStoreFilePath, String keyStoreFilePass,
                                         KeyObject privKey, e_2[] certs) throws Exception {
        // Splits certs into one signing certificate and the rest. With two or more certificates,
        // each one is tested against privKey. With exactly one, that certificate is taken as the
        // signing certificate without a test. Example: for certs [A, B, C] where only B verifies,
        // signCert is B and encryptCerts is [A, C]. encryptCerts is sized certs.length - 1,
        // leaving room for every certificate except the one that verifies.
        e_2 signCert = null;
        e_2[] encryptCerts = null;
        if (certs != null) {
            if (certs.length >= 2) {
                encryptCerts = new e_2[certs.length - 1];
                // 默认加密设备为软算法库
                PkiDevice session = this.getCryptoProvider("JSOFT_LIB");
                // 区分签名证书和加密证书
                int k = 0;
                for (int i = 0; i < certs.length; i++) {
                    KeyObject publicKey = certs[i].B();
                    Mechanism detachMech = null;
                    if (publicKey.getKeyType().equals("RSA_Public")) {
                        detachMech = new Mechanism("SHA1withRSAEncryption");
                    } else if (publicKey.getKeyType().equals("SM2_Public")) {
                        detachMech = new Mechanism("SM3withSM2Encryption");
                    } else {
                        detachMech = new Mechanism("SHA1withECDSA");
                    }
                    // A fixed sample is processed with the private key and checked against each
                    // certificate's public key. The certificate that verifies is taken as the
                    // signing one. SM2 keys are tried with SM3withSM2Encryption, other non-RSA
                    // keys with SHA1withECDSA.
                    byte[] detachStandard = "EXAMPLE".getBytes();
                    byte[] detachResult = session.decryptData(detachMech, privKey, detachStandard);
                    if (session.verifyDetached(detachMech, publicKey, detachStandard, detachResult)) {
                        signCert = certs[i];
                        // continue only skips the else branch. The loop still tests the remaining
                        // certificates, and a later one that verifies would replace signCert.
                        continue;
                    } else {
                        encryptCerts[k] = certs[i];
                        k++;
                    }
                }
            } else {
                signCert = certs[0];
            }
        }

        // The whole store is emptied, key and certificate entries alike. An import therefore
        // replaces everything written by earlier request or import calls, including the
        // placeholder entries.
        KeyStore keyStore = loadOrCreateKeyStore(keyStoreFilePath, keyStoreFilePass);
        Enumeration<String> aliases = keyStore.aliases();
        while (aliases.hasMoreElements()) {
            keyStore.deleteEntry(aliases.nextElement());
        }
        signCert.J().toLowerCase();
        // The private key is converted by d_2.i and stored under the alias computed from the
        // signing certificate's public key, with that certificate as a one-element chain.
        PrivateKey privateKey = d_2.i(privKey);
        Certificate cert = parseCertificate(signCert);

        keyStore.setKeyEntry(getKeyAlias(signCert), privateKey, keyStoreFilePass.toCharArray(), new Certificate[]{cert});

        // The key entry is written to disk first. storeCertificates then reloads the file and adds
        // the remaining certificates, so if the second write fails, only the key entry is saved.
        FileOutputStream keyStoreOutputStream = new FileOutputStream(keyStoreFilePath);
        keyStore.store(keyStoreOutputStream, keyStoreFilePass.toCharArray());
        keyStoreOutputStream.flush();
        keyStoreOutputStream.close();

        // encryptCerts stays null when fewer than two certificates were given, so a
        // single-certificate import skips the second write.
        if (encryptCerts != null) {
            storeCertificates(keyStoreFilePath, keyStoreFilePass, encryptCerts);
        }
    }

    /**
     * 保存一组证书到密钥库文件中
     *
     * @param keyStoreFilePath 密钥库文件路径
     * @param keyStoreFilePass 密钥库保护口令
     * @param certs            证书数组
     * @throws Exception
     */
    public void storeCertificates(String keyStoreFilePath,
                                  String keyStoreFilePass, e_2[] certs) throws Exception {

        // Each certificate becomes a certificate entry under the alias derived from its public
        // key. Any entry already under that alias is removed first, so a key entry whose public
        // key matches is replaced by a plain certificate entry, and its private key leaves the
        // store. If certs holds duplicates, the last one written remains. An empty array still
        // rewrites the file with its content unchanged.
        KeyStore keyStore = loadOrCreateKeyStore(keyStoreFilePath, keyStoreFilePass);
        String keyLabels;
        for (int i = 0; i < certs.length; i++) {
            keyLabels = getKeyAlias(certs[i]);
            if (keyStore.containsAlias(keyLabels)) {
                keyStore.deleteEntry(keyLabels);
            }
            keyStore.setCertificateEntry(keyLabels, parseCertificate(certs[i]));
        }
        FileOutputStream keyStoreOutputStream = new FileOutputStream(keyStoreFilePath);
        keyStore.store(keyStoreOutputStream, keyStoreFilePass.toCharArray());
        keyStoreOutputStream.flush();
        keyStoreOutputStream.close();
    }

    // *****************************************************
    //                  公共方法
    // *****************************************************

    /**
     * 获取指定密钥库中所有的别名
     *
     * @param keyStoreFilePath 密钥库文件路径
     * @param keyStoreFilePass 密钥库保护口令
     * @return java.util.Enumeration 别名列表
     * @throws Exception
     */
    public Enumeration listAliases(String keyStoreFilePath, String keyStoreFilePass) throws Exception {
        // Goes through loadOrCreateKeyStore, so a missing path creates an empty file and yields an
        // empty enumeration instead of throwing.
        return loadOrCreateKeyStore(keyStoreFilePath, keyStoreFilePass).aliases();
    }

    /**
     * 更改指定密钥库的保护口令
     *
     * @param keyStoreFilePath   密钥库文件路径
     * @param oldKeyStoreFilePass 旧密钥库保护口令
     * @param newKeyStoreFilePass 新密钥库保护口令
     * @throws Exception
     */
    public void changeKeyStorePassword(String keyStoreFilePath,
                                       String oldKeyStoreFilePass, String newKeyStoreFilePass)
            throws Exception {
        // A missing file returns silently without creating anything, unlike the methods that go
        // through loadOrCreateKeyStore.
        KeyStore ks1 = KeyStore.getInstance(keyStoreType);
        File file = new File(keyStoreFilePath);
        if (!file.exists()) {
            return;
        }
        FileInputStream fis = new FileInputStream(keyStoreFilePath);
        try {
            ks1.load(fis, oldKeyStoreFilePass.toCharArray());
        } finally {
            fis.close();
        }
        // A fresh store is filled with a copy of each entry instead of re-storing ks1. Each key
        // entry's own password therefore changes too: keys are read with the old store password
        // and written with the new one. A key whose password differs from the old store password
        // makes getKey throw, and the file is left untouched.
        KeyStore ks2 = KeyStore.getInstance(keyStoreType);
        ks2.load(null, null);
        String alias;
        Enumeration<String> aliases = ks1.aliases();
        while (aliases.hasMoreElements()) {
            alias = aliases.nextElement();

            if (ks1.isKeyEntry(alias)) {
                java.security.Key key = ks1.getKey(alias, oldKeyStoreFilePass.toCharArray());
                Certificate[] thisChain = ks1.getCertificateChain(alias);
                ks2.setKeyEntry(alias, key, newKeyStoreFilePass.toCharArray(), thisChain);
            } else if (ks1.isCertificateEntry(alias)) {
                Certificate thisCert = ks1.getCertificate(alias);
                ks2.setCertificateEntry(alias, thisCert);
            }
        }
        // The file is overwritten with the new password only after every entry has been copied.
        FileOutputStream keyStoreOutputStream = new FileOutputStream(keyStoreFilePath);
        ks2.store(keyStoreOutputStream, newKeyStoreFilePass.toCharArray());
        keyStoreOutputStream.flush();
        keyStoreOutputStream.close();
    }

    /**
     * 从输入流中读取出pfx信息，并将其中的密钥和证书保存到密钥库文件中
     *
     * @param keyStoreFilePath 密钥文件路径
     * @param keyStoreFilePass 密钥库保护口令
     * @param pfxStream        输入流
     * @param pfxPassword      pfx文件访问密码
     * @throws Exception
     */
    public void importPfxFromStream(String keyStoreFilePath,
                                    String keyStoreFilePass, InputStream pfxStream, char[] pfxPassword)
            throws Exception {
        // 默认加密设备为软算法库
        PkiDevice session = this.getCryptoProvider("JSOFT_LIB");

        // 读取pfx文件，并取得其中的证书和私钥
        cn.com.talvevo.ida.util.pki.pkcs.e_2 pfxHandler = new cn.com.talvevo.ida.util.pki.pkcs.e_2();
        // The handler receives the stream through s and the password through a, in that order.
        // Then o and m are read, and their results are passed on as privKey and certs.
        pfxHandler.s(pfxStream);
        pfxHandler.a(pfxPassword);
        KeyObject privKey = pfxHandler.o();
        e_2[] certs = pfxHandler.m();
        // storeKeyAndCertificates clears the target store, so an import replaces its whole
        // content.
        storeKeyAndCertificates(keyStoreFilePath, keyStoreFilePass, privKey, certs);
    }

    /**
     * 从密钥文件中读取出pfx信息，并将其中的密钥和证书保存到密钥库文件中
     *
     * @param keyStoreFilePath 密钥文件路径
     * @param keyStoreFilePass 密钥库保护口令
     * @param pfxFilePath      pfx文件路径
     * @param pfxPassword      pfx文件访问密码
     * @throws Exception
     */
    public void importPfxFromFile(String keyStoreFilePath,
                                  String keyStoreFilePass, String pfxFilePath, char[] pfxPassword)
            throws Exception {
        // 默认加密设备是软算法库
        PkiDevice session = this.getCryptoProvider("JSOFT_LIB");

        // 读取pfx文件，并取得其中的证书和私钥
        cn.com.talvevo.ida.util.pki.pkcs.e_2 pfxHandler = new cn.com.talvevo.ida.util.pki.pkcs.e_2();
        // Same sequence as importPfxFromStream, with t taking the file path.
        pfxHandler.t(pfxFilePath);
        pfxHandler.a(pfxPassword);
        KeyObject privKey = pfxHandler.o();
        e_2[] certs = pfxHandler.m();
        storeKeyAndCertificates(keyStoreFilePath, keyStoreFilePass, privKey, certs);
    }

    /**
     * 从内存中读取出pfx信息，并将其中的密钥和证书保存到密钥库文件中
     *
     * @param keyStoreFilePath 密钥文件路径
     * @param keyStoreFilePass 密钥库保护口令
     * @param pfxByteData      内存中的pfx数据
     * @param pfxPassword      pfx文件访问密码
     * @throws Exception
     */
    public void importPfxFromBytes(String keyStoreFilePath,
                                   String keyStoreFilePass, byte[] pfxByteData, char[] pfxPassword)
            throws Exception {
        // 默认加密设备是软算法库
        PkiDevice session = this.getCryptoProvider("JSOFT_LIB");

        // 读取pfx文件，并取得其中的证书和私钥
        cn.com.talvevo.ida.util.pki.pkcs.e_2 pfxHandler = new cn.com.talvevo.ida.util.pki.pkcs.e_2();
        // Same sequence as importPfxFromStream, with u taking the bytes held in memory.
        pfxHandler.u(pfxByteData);
        pfxHandler.a(pfxPassword);
        KeyObject privKey = pfxHandler.o();
        e_2[] certs = pfxHandler.m();
        storeKeyAndCertificates(keyStoreFilePath, keyStoreFilePass, privKey, certs);
    }

    /**
     * 生成证书更新请求源文，并保存密钥和证书信息到密钥库文件中
     *
     * @param mechMode         加密机制模式参数
     * @param keyStoreFilePath 密钥库文件路径
     * @param keyStoreFilePass 密钥库保护口令
     * @param certSubjectDN    证书主体名
     * @param keyAlgorithm     密钥算法
     * @param keyLengthIndex    密钥长度索引
     * @return 证书源文
     * @throws Exception
     */
    public String buildUpdateRequestJy05(int mechMode, String keyStoreFilePath,
                                         String keyStoreFilePass, String certSubjectDN, String keyAlgorithm,
                                         int keyLengthIndex)
            throws Exception {
        // The wrapper passes certSubjectDN in the last position to match buildUpdateRequest's
        // parameter order, which differs from createRequestAndStore's.
        return buildUpdateRequest("JSJY05B_LIB", mechMode, keyStoreFilePath,
                keyStoreFilePass, keyAlgorithm, keyLengthIndex, certSubjectDN);
    }

    /**
     * 生成证书更新请求源文，并保存密钥和证书信息到密钥库文件中
     *
     * @param keyStoreFilePath 密钥库文件路径
     * @param keyStoreFilePass 密钥库保护口令
     * @param certSubjectDN    证书主体名
     * @param keyAlgorithm     密钥算法
     * @param keyLengthIndex    密钥长度索引
     * @return 证书源文
     * @throws Exception
     */
    public String buildUpdateRequestSoft(String keyStoreFilePath,
                                         String keyStoreFilePass, String certSubjectDN, String keyAlgorithm,
                                         int keyLengthIndex)
            throws Exception {
        // The software variant passes 0 as mechMode, which buildUpdateRequest reads only for
        // JSJY05B_LIB.
        return buildUpdateRequest("JSOFT_LIB", 0, keyStoreFilePath,
                keyStoreFilePass, keyAlgorithm, keyLengthIndex, certSubjectDN);
    }

    /**
     * 生成证书请求源文和密钥对,并把密钥信息保存到密钥库文件中,证书源文返回到调用的应用程序
     *
     * @param mechMode         加密机制模式参数
     * @param keyStoreFilePath 密钥库文件路径
     * @param keyStoreFilePass 密钥库保护口令
     * @param certSubjectDN    主题DN
     * @param keyAlgorithm     密钥算法
     * @param keyLengthIndex    密钥长度索引
     * @return PKCS#10格式的证书源文
     * @throws Exception
     */
    public String buildRequestJy05(int mechMode, String keyStoreFilePath,
                                   String keyStoreFilePass, String certSubjectDN, String keyAlgorithm,
                                   int keyLengthIndex)
            throws Exception {
        // In the JSJY05B_LIB variant, mechMode is applied to the key-generation mechanism, and the
        // file receives only the placeholder certificate entry under the lower-cased subject DN.
        return createRequestAndStore("JSJY05B_LIB", mechMode, keyStoreFilePath,
                keyStoreFilePass, certSubjectDN, keyAlgorithm, keyLengthIndex);
    }

    /**
     * 生成证书请求源文和密钥对,并把密钥信息保存到密钥库文件中,证书源文返回到调用的应用程序
     *
     * @param keyStoreFilePath 密钥库文件路径
     * @param keyStoreFilePass 密钥库保护口令
     * @param certSubjectDN    主题DN
     * @param keyAlgorithm     密钥算法
     * @param keyLengthIndex    密钥长度索引
     * @return PKCS#10格式的证书源文
     * @throws Exception
     */
    public String buildRequestSoft(String keyStoreFilePath,
                                   String keyStoreFilePass, String certSubjectDN, String keyAlgorithm,
                                   int keyLengthIndex)
            throws Exception {
        // In the software variant, the new private key goes into the store under its public-key
        // alias, so a certificate issued later for this request finds it through getKeyAlias.
        return createRequestAndStore("JSOFT_LIB", 0, keyStoreFilePath,
                keyStoreFilePass, certSubjectDN, keyAlgorithm, keyLengthIndex);
    }

    /**
     * 根据证书中的公钥信息获取所对应私钥在密钥库中的别名
     *
     * @param certParser 证书解析器对象
     * @return 别名
     * @throws Exception
     */
    public String getKeyAlias(e_2 certParser) throws Exception {
        // Certificate aliases and key aliases both come from computeKeyIdentifier, so a
        // certificate and the key generated for it share one alias.
        return computeKeyIdentifier(certParser.B());
    }

    /**
     * 根据密钥获取密钥在私钥库存储的别名信息(密钥数据MD5摘要的Base64编码)
     *
     * @param publicKey 密钥对象
     * @return 别名信息
     * @throws Exception
     */
    public String computeKeyIdentifier(KeyObject publicKey) throws Exception {
        // Hashing always runs on a software library session, so the alias depends only on
        // getKeyData() and not on which device produced the key. The encoded hash becomes a String
        // in the platform charset, and the same key data always yields the same alias.
        PkiDevice session = this.getCryptoProvider("JSOFT_LIB");
        byte[] hashData = session.hashData(new Mechanism("MD5"), publicKey.getKeyData());
        return new String(a_2.e(hashData));
    }

    /**
     * 通过别名获取证书
     *
     * @param keyStoreFilePath 密钥库文件路径
     * @param keyStoreFilePass 密钥库保护口令
     * @param alias            证书别名
     * @return 证书解析器对象，别名不存在时为null
     * @throws Exception
     */
    public e_2 getCertificateByAlias(String keyStoreFilePath,
                                     String keyStoreFilePass, String alias) throws Exception {
        KeyStore keyStore = loadOrCreateKeyStore(keyStoreFilePath, keyStoreFilePass);
        // The alias is lower-cased before lookup, so callers may pass any case. A missing alias
        // returns null, and so does a missing file, which loadOrCreateKeyStore creates empty.
        Certificate cert = keyStore.getCertificate(alias.toLowerCase());
        e_2 certParser = null;
        if (cert != null) {
            certParser = new e_2(cert.getEncoded());
        }
        return certParser;
    }

    /**
     * 返回密钥库中的私钥条目
     *
     * @param keyStoreFilePath 密钥库文件路径
     * @param keyStoreFilePass 密钥库保护口令
     * @return CertEntry
     * @throws Exception
     */
    public CertEntry exportKeyEntries(String keyStoreFilePath,
                                      String keyStoreFilePass) throws Exception {
        // All aliases are walked, and the single CertEntry is filled for each key entry. With
        // several key entries the returned object holds the last one enumerated. With none it is
        // returned exactly as its constructor left it.
        CertEntry certEntry = new CertEntry();

        KeyStore keyStore = loadOrCreateKeyStore(keyStoreFilePath, keyStoreFilePass);
        Enumeration<String> aliases = keyStore.aliases();
        while (aliases.hasMoreElements()) {
            String alias = aliases.nextElement();
            if (keyStore.isKeyEntry(alias)) {
                // 取得产生的私钥
                java.security.Key key = keyStore.getKey(alias, keyStoreFilePass.toCharArray());

                // key.getEncoded() goes through d_2.D and is cast to h_2, and its element h(1)
                // goes through the x509 d_2.g. If the h() value of that result equals b_2.N0, the
                // key is labelled RSA_Private; any other value gives ECDSA_Private.
                h_2 apf = (h_2) d_2.D(key.getEncoded());
                cn.com.talvevo.ida.util.pki.asn1.x509.d_2 mai = cn.com.talvevo.ida.util.pki.asn1.x509.d_2.g(apf
                        .h(1));

                KeyObject myKey = null;
                if (mai.h().equals(b_2.N0))
                    myKey = new KeyObject("RSA_Private", key
                            .getEncoded());
                else
                    myKey = new KeyObject("ECDSA_Private", key
                            .getEncoded());


                // 取得CA签发的公钥证书
                Certificate cert = null;
                // getCertificate on a key entry returns the first certificate of its chain. After
                // createRequestAndStore this is still the placeholder, until replaceKeyEntry or an
                // import sets the issued certificate.
                cert = keyStore.getCertificate(alias);

                e_2 certParser = new e_2(cert.getEncoded());


                certEntry.setAlias(alias);
                certEntry.setCert(certParser);
                certEntry.setChain(myKey);
            }
        }
        return certEntry;
    }

    /**
     * 对证书进行验证后，加入到系统信任库中，如果不能通过验证，则抛出异常
     *
     * @param mechMode       加密机制模式参数
     * @param trustStorePath 信任库路径
     * @param trustStorePass 信任库密码
     * @param cert           待验证的证书对象
     * @throws Exception
     */
    public void importVerifiedCertificate(int mechMode, String trustStorePath,
                                          String trustStorePass, e_2 cert) throws Exception {
        // The steps run in order, and any failure throws before the trust store is opened. A
        // container is first obtained from the JSJY05B_LIB device. Its first key must match the
        // certificate's key data. verifyData then runs with the device key label for mechMode, and
        // only after that is the certificate saved.
        PkiDevice session = this.getCryptoProvider("JSJY05B_LIB");

        // 设置机制参数
        ProcessOptions opt = new ProcessOptions();
        opt.setLevel(mechMode);
        opt.setEnabled(false);

        // construct a container use public key of the certificate and compare;
        KeyObject pub = cert.B();

        // RSA_Public selects an RSA mechanism and every other key type selects ECDSA. The options
        // carrying mechMode go on this mechanism, and the size argument is fixed at 1024.
        Mechanism constructMech = null;
        if (pub.getKeyType().equals("RSA_Public")) {
            constructMech = new Mechanism("RSA");
        } else {
            constructMech = new Mechanism("ECDSA");
        }
        constructMech.setParam(opt);
        CipherPair tpList = session.getContainer(constructMech, 1024);

        // Arrays.equals compares the device's first key data with the certificate's key data byte
        // for byte. Any difference, including a different length, throws.
        if (!Arrays.equals((tpList.getFirst()).getKeyData(), pub.getKeyData())) {
            throw new Exception("verify certificate public key failure.");
        }

        session.compareBytes(null, (session.getLibraryInfo()).getKeyLabel(mechMode).getBytes());
        // 用主题DN与证书数据进行验证，然后保存该证书到系统信任库中
        byte[] data2Verify = (cert.J()).getBytes(); // 主题DN
        // verifyData receives the bytes of J() in the platform charset, the bytes from j(), and
        // the key label for mechMode, which ties the check to the same level used for the
        // container.
        session.verifyData(data2Verify, cert.j(), (session.getLibraryInfo()).getKeyLabel(mechMode).getBytes());

        // The entry is written through saveCertificateEntry, so its alias is the public-key alias,
        // not trustCertId.
        saveCertificateEntry(trustStorePath, trustStorePass, cert);
    }

    /**
     * 对证书进行验证后，加入到系统信任库中，如果不能通过验证，则抛出异常
     *
     * @param mechMode       加密机制模式参数
     * @param trustStorePath 信任库路径
     * @param trustStorePass 信任库密码
     * @param cert           待验证的证书对象
     * @param provider       密码设备提供者
     * @throws Exception
     */
    public void importVerifiedCertificateWithProvider(int mechMode, String trustStorePath,
                                                      String trustStorePass, e_2 cert, String provider) throws Exception {
        // Unlike importVerifiedCertificate, the session is fetched by device name and provider
        // without calling initialize first. The remaining steps are the same.
        PkiDevice session = CryptoDeviceManager.getInstance().getSession("JSJY05B_LIB", provider);

        // 设置机制参数
        ProcessOptions opt = new ProcessOptions();
        opt.setLevel(mechMode);
        opt.setEnabled(false);

        // construct a container use public key of the certificate and compare;
        KeyObject pub = cert.B();

        Mechanism constructMech = null;
        if (pub.getKeyType().equals("RSA_Public")) {
            constructMech = new Mechanism("RSA");
        } else {
            constructMech = new Mechanism("ECDSA");
        }
        constructMech.setParam(opt);
        CipherPair tpList = session.getContainer(constructMech, 1024);

        if (!Arrays.equals((tpList.getFirst()).getKeyData(), pub.getKeyData())) {
            throw new Exception("verify certificate public key failure.");
        }

        session.compareBytes(null, (session.getLibraryInfo()).getKeyLabel(mechMode).getBytes());
        // 用主题DN与证书数据进行验证，然后保存该证书到系统信任库中
        byte[] data2Verify = (cert.J()).getBytes(); // 主题DN
        session.verifyData(data2Verify, cert.j(), (session.getLibraryInfo()).getKeyLabel(mechMode).getBytes());

        saveCertificateEntry(trustStorePath, trustStorePass, cert);
    }

    /**
     * 私钥替换
     *
     * @param keyStoreFilePath 密钥库文件路径
     * @param keyStoreFilePass 密钥库保护口令
     * @param cert             证书对象
     * @throws Exception
     */
    public void replaceKeyEntry(String keyStoreFilePath, String keyStoreFilePass,
                                e_2 cert) throws Exception {
        // Pairs an issued certificate with the key generated for it. The alias comes from the
        // certificate's public key, a key must exist under that alias, and a sample processed with
        // that key must verify against the certificate before the chain is replaced. A missing
        // file becomes an empty store through loadOrCreateKeyStore, and the method then throws for
        // the missing key.
        KeyStore keyStore = loadOrCreateKeyStore(keyStoreFilePath, keyStoreFilePass);
        String alias = getKeyAlias(cert);
        java.security.Key key = keyStore.getKey(alias, keyStoreFilePass.toCharArray());
        if (key == null) {
            throw new Exception("KeyStore doesn't contain key enry named [" + alias + "]");
        }
        KeyObject myKey = new KeyObject("RSA_Private", key.getEncoded());

        KeyObject pub = cert.B();

        Mechanism detachMech = null;
        if (pub.getKeyType().equals("RSA_Public")) {
            detachMech = new Mechanism("SHA1withRSAEncryption");
        } else if (pub.getKeyType().equals("SM2_Public")) {
            detachMech = new Mechanism("SM3withSM2Encryption");
        } else {
            detachMech = new Mechanism("SHA1withECDSA");
        }
        byte[] detachStandard = "EXAMPLE".getBytes();

        PkiDevice session = this.getCryptoProvider("JSOFT_LIB");
        // This is the same test as in storeKeyAndCertificates: decryptData with the private key
        // over the fixed sample, then verifyDetached with the certificate's key. Here a failed
        // check throws, and the store file is left unchanged.
        byte[] detachResult = session.decryptData(detachMech, myKey, detachStandard);
        if (!session.verifyDetached(detachMech, pub, detachStandard, detachResult)) {
            throw new Exception("verify certificate public key failure.");
        }

        // The entry is deleted and re-added under the same alias with the original Key object.
        // Only the chain changes: the placeholder is replaced by the issued certificate parsed by
        // BC.
        keyStore.deleteEntry(alias);
        Certificate exportCert = parseCertificate(cert);
        keyStore.setKeyEntry(alias, key, keyStoreFilePass.toCharArray(), new Certificate[]{exportCert});

        // The updated store is written over the file with the same password.
        FileOutputStream keyStoreOutputStream = new FileOutputStream(keyStoreFilePath);
        keyStore.store(keyStoreOutputStream, keyStoreFilePass.toCharArray());
        keyStoreOutputStream.flush();
        keyStoreOutputStream.close();
    }

    /**
     * 设置keyStore类型
     *
     * @param keyStoreType
     * @throws Exception
     */
    public void setKeyStoreType(String keyStoreType)
            throws Exception {
        // Takes effect at the next KeyStore.getInstance call. A file written in another type must
        // be read with that type, or load fails.
        this.keyStoreType = keyStoreType;
    }

    /**
     * 把证书保存到到密钥库文件中
     *
     * @param keyStoreFilePath 密钥库文件路径
     * @param keyStoreFilePass 密钥库保护口令
     * @param cert             证书对象
     * @throws Exception
     */
    public void saveCertificateEntry(String keyStoreFilePath, String keyStoreFilePass, e_2 cert) throws Exception {
        // Works like storeCertificates for a single certificate. The alias comes from the public
        // key, any entry already under it is removed (a key entry included), and the certificate
        // entry is then written with the store password.
        KeyStore keyStore = loadOrCreateKeyStore(keyStoreFilePath, keyStoreFilePass);
        String keyLabels = getKeyAlias(cert);
        if (keyStore.containsAlias(keyLabels)) {
            keyStore.deleteEntry(keyLabels);
        }
        keyStore.setCertificateEntry(keyLabels, parseCertificate(cert));

        FileOutputStream keyStoreOutputStream = new FileOutputStream(keyStoreFilePath);
        keyStore.store(keyStoreOutputStream, keyStoreFilePass.toCharArray());
        keyStoreOutputStream.flush();
        keyStoreOutputStream.close();
    }

    /**
     * 导入Base64格式的证书(P7b)
     *
     * @param keyStoreFilePath 密钥库文件路径
     * @param keyStoreFilePass 密钥库保护口令
     * @param certFilePath     证书源文件路径
     * @throws Exception
     */
    public void importBase64Certificate(String keyStoreFilePath, String keyStoreFilePass, String certFilePath) throws Exception {
        // h receives the file path. Every certificate in the returned array is stored as a
        // certificate entry under its public-key alias, replacing any entry with a matching alias.
        c_2 pkcs7 = new c_2();
        e_2[] encryptCerts = pkcs7.h(certFilePath);
        storeCertificates(keyStoreFilePath, keyStoreFilePass, encryptCerts);
    }

    /**
     * 导入DER格式的证书
     *
     * @param keyStoreFilePath 密钥库文件路径
     * @param keyStoreFilePass 密钥库保护口令
     * @param derData          证书源数据
     * @throws Exception
     */
    public void importDerCertificate(String keyStoreFilePath, String keyStoreFilePass, byte[] derData) throws Exception {
        c_2 pkcs7 = new c_2();
        // Same as importBase64Certificate, with i taking the bytes held in memory.
        e_2[] encryptCerts = pkcs7.i(derData);
        storeCertificates(keyStoreFilePath, keyStoreFilePass, encryptCerts);
    }
}
