/*
 * Manages the device's client certificate through a PKI SDK and builds TLS material from it.
 * initPkiClient must run first: it initializes the SDK storage area on an IO thread and, back on
 * the main thread, sets the initialized flag that loadCertEntry and generateP10 check before doing
 * anything. initPrivateSecret backs up the app's BKS keystore to external storage and restores it
 * when missing, falling back to checkCertValid, which reports a missing or expired certificate
 * through PkiCallback so the caller can request one with generateP10 and install it with
 * importCertificate. The socket, key-manager and trust-manager factories use the BKS file when its
 * first certificate is currently valid, otherwise a preset PKCS12 asset, and trust the two CA
 * certificates bundled as assets.
 */
package com.galrato.library.pki;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import org.bouncycastle.util.encoders.Base64;
import cn.com.talvevo.mctk.common.exception.PNXClientException;
import cn.com.talvevo.mctk.common.init.ClientContext;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.FileUtils;
import com.galrato.ezoom.ExceptionReporter;
import com.tencent.bugly.crashreport.CrashReport;

import context.CryptoContext;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import pnx.cert.PnxCertContext;
import pnx.crypto.wrapper.PnxPkcs7Service;
import pub.devrel.easypermissions.EasyPermissions;

import cert.model.CertEntry;
import security.KeyStoreConfig;

/**
 * Each instance holds one Context and one optional callback; the SDK itself is reached through
 * ClientContext.init on every call, so the only state shared between methods is the initialized
 * flag and the cached certificate entry.
 */
public class PkiCertManager {

    public static final String TAG = "d";
    public static final String P7B_EXTENSION = "p7b";
    public static final String CERT_TYPE = "3";
    //p12证书密码
    public static final String PASSWORD = "1qaz@WSX";

    /**
     * android11之前写权限，android11起读权限
     */
    public String[] storagePermissions = {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.R ? Manifest.permission.WRITE_EXTERNAL_STORAGE : Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Cached first certificate from the SDK store; once set, loadCertEntry returns it without
     * querying again, and importCertificate does not clear it, so an import is not seen by this
     * cache.
     */
    private CertEntry certEntry;
    /**
     * Set true only by onInitResult on the main thread when storage-area initialization emits an
     * Integer; while false, loadCertEntry and generateP10 return null.
     */
    private boolean initialized = false;
    private Context context;
    private PkiCallback callback;

    public PkiCertManager(Context context, PkiCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * 处理已过期的证书
     * @param entry 过期的证书
     */
    private void storeCertificate(CertEntry entry) {
        // Asks the SDK to load the certificate stored under the entry's alias with the shared
        // password; any failure is reported and swallowed, so checkCertValid still fires
        // onCertRenewed afterwards.
        try {
            PnxCertContext pnxCertContext = PnxCertContext.getInstance(ClientContext.init(context, "0"));
            pnxCertContext.getCertSupport().loadCertificate(entry.getAilas(), PASSWORD);
        } catch (Exception e) {
            ExceptionReporter.reportException(new Exception(e));
            e.printStackTrace();
        }
    }

    /**
     * Returns null before initialization, when the SDK list is empty, or on any throwable;
     * otherwise takes index 0 of the list, so with several certificates only the first is used and
     * cached.
     */
    private CertEntry loadCertEntry(Context context) {
        if (!initialized) return null;
        if (certEntry != null) {
            return certEntry;
        }
        CertEntry entry = null;
        try {
            PnxCertContext pnxContext_two = PnxCertContext.getInstance(ClientContext.init(context, "0"));
            List<CertEntry> certs = pnxContext_two.getCertSupport().getCertificates();
            Log.i(TAG, "certsize:" + certs.size());
            if (certs.size() > 0) {
                entry = certs.get(0);
                Log.i(TAG, "证书别名=>" + entry.getAilas());
                Log.i(TAG, "证书主题=>" + entry.getSubject());
                // Serial is printed in hexadecimal, the same format later passed to onCertRenewed.
                Log.i(TAG, "证书SN=>" + entry.getSerialNumber().toString(16));
                Log.i(TAG, "证书ISSUER=>" + entry.getIssuer());
                certEntry = entry;
                return entry;
            }

        } catch (Throwable e) {
            // Catching Throwable means even errors from the SDK end up as a null result, which
            // checkCertValid treats the same as a missing certificate.
            ExceptionReporter.reportException(new Exception(e));
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 初始化存储区，成功发送1，失败发送异常
     */
    private static void initStorageArea(ClientContext pncc, ObservableEmitter subscriber) throws Exception {
        try {
            // Success emits the Integer 1 as the next item; a failure is emitted as the exception
            // object itself rather than through onError, so the single consumer onInitResult tells
            // the outcomes apart by type.
            pncc.initKeyStore("STORAGEAREA", "");//pncc是初始化完的客户端上下文
            subscriber.onNext(1);
        } catch (Exception e) {
            ExceptionReporter.reportException(new Exception(e));
            // Because the exception travels as a normal item, the subscription in initPkiClient
            // needs no error handler for this case.
            subscriber.onNext(e);
        }
    }

    /**
     * Any non-Integer item is cast to Exception and only printed; initialized then stays false
     * until a later call to initPkiClient succeeds.
     */
    private void onInitResult(Object object) throws Exception {
        if (object instanceof Integer) {
            Log.i(TAG, "pki sdk 初始化成功");
            initialized = true;
        } else {
            ((Exception) object).printStackTrace();
            Log.i(TAG, "pki sdk 初始化失败");
        }
    }

    /**
     * 备份老证书到sd卡
     */
    public void backupLegacyCert(Context context) {
        try {
            Log.i(TAG, "backUpPrivateSecret");

            // Package name becomes part of the external backup directory, so each app keeps its
            // own backup folder.
            String packageName = context.getPackageName();
            //sdk版本小于Android 10把证书存到sd卡备份
            String state = Environment.getExternalStorageState();
            // Both a mounted external storage and the storage permission are required; without
            // either the backup is skipped with no report.
            if (!Environment.MEDIA_MOUNTED.equals(state)) {//没有状态 return
                return;
            }
            if (!EasyPermissions.hasPermissions(context, storagePermissions)) {
                return;
            }
            File src = new File(KeyStoreConfig.getClientBksPath());

            Log.i(TAG, "包名:" + packageName + " 老证书路径：" + src.getAbsolutePath());
            // Only a non-empty app keystore is copied, and only below API level Q; from Q on
            // nothing is written to external storage.
            if (src.exists() && src.length() > 0) {//存在证书，将证书备份至sd卡
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // Destination is the external storage root, then the package name, then jd,
                    // with file client.bks, the exact location restorePrivateSecret reads from.
                    String destPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + packageName + "/jd";//sdcard/包名/jd
                    File destFile = new File(destPath);
                    if (!destFile.exists()) destFile.mkdirs();
                    destFile = new File(destPath, "client.bks");
                    // An existing non-empty backup is never overwritten, so the first successful
                    // backup stays in place.
                    if (!destFile.exists() || destFile.length() == 0) {//目标路径不存在或者目标路径存在但是size=0
                        boolean copied = FileUtils.copy(src, destFile);
                        Log.i(TAG, "备份证书 from:" + src.getAbsolutePath() + " to:" + destFile.getAbsolutePath() + " state:" + copied);
                    }
                }

            }
        } catch (Exception e) {
            // Failures here go to the crash reporting library directly rather than through
            // ExceptionReporter.
            CrashReport.postCatchedException(new Exception(e));
            e.printStackTrace();
        }
    }

    /**
     * 生成证书请求p10字符串
     */
    public String generateP10() {
        // Returns null before SDK initialization or when CSR creation throws; otherwise the P10
        // string for a request whose subject comes from buildCertSubject, protected with the
        // shared password and created with the 2048 argument.
        if (!initialized) return null;
        String p10P = null;
        try {
            PnxCertContext pnxCertContext = PnxCertContext.getInstance(ClientContext.init(context, "0"));
            p10P = pnxCertContext.getCertSupport().createCsr(buildCertSubject(), PASSWORD, 2048, null).getP10();
            Log.i(TAG, "p10=>" + p10P);
        } catch (Exception e) {
            ExceptionReporter.reportException(new Exception(e));
            e.printStackTrace();
        }
        return p10P;
    }

    /**
     * 校验证书
     *
     */
    public void checkCertValid(Context context) {
        // Does nothing, and calls no callback, when external storage is not mounted or the storage
        // permission is missing.
        Log.i(TAG, "checkStoreCertValid");

        String state = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return;
        }
        if (!EasyPermissions.hasPermissions(context, storagePermissions)) {
            return;
        }

        // loadCertEntry also returns null when the SDK is not yet initialized, so calling this
        // before initPkiClient has finished reports onCertMissing.
        CertEntry entry = loadCertEntry(context);
        Log.i(TAG, "getPkiCert: mCertEntry:" + certEntry);
        if (null != callback) {//判断证书是否过期要求重发证书
            if (null == entry) {//签发证书
                callback.onCertMissing();

            } else {//更新证书
                Date notAfter = entry.getNotAfter();
                // Expiry is judged against the device clock only: a certificate whose notAfter was
                // yesterday triggers storeCertificate and then onCertRenewed with its hex serial,
                // while a certificate still in date triggers no callback.
                boolean isOverDate = new Date().after(notAfter);
                if (isOverDate) {
                    storeCertificate(entry);
                    callback.onCertRenewed(entry.getSerialNumber().toString(16));
                }
            }
        }
    }


    public String buildCertSubject() {
        // Subject uses the device's unique id as CN with fixed OU, O and C values, so each device
        // requests a certificate bound to its own id.
        String subject = "CN=" + DeviceUtils.getUniqueDeviceId() + ",OU=APP,O=JMEV_GSE,C=CN";
        Log.v(TAG, "getCertSubject " + subject);
        return subject;
    }

    public KeyManagerFactory createKeyManagerFactory() {
        // Returns null when anything outside the validity check throws, such as a corrupt keystore
        // or a missing preset asset.
        Log.i(TAG, "getKeyManagerFactory");
        KeyManagerFactory kmf = null;
        try {
            KeyStore clientStore = null;
            File src = new File(KeyStoreConfig.getClientBksPath());

            // A missing or empty file counts as no stored keystore and leads straight to the
            // preset fallback.
            if (!src.exists() || src.length() <= 0) {
                src = null;
            }
            InputStream is = null;
            boolean storeValid = false;
            if (null != src) {
                clientStore = KeyStore.getInstance("BKS");

                is = new FileInputStream(src);
                try {
                    // The BKS file is opened with its own literal store password, and the stream
                    // is closed even when loading throws.
                    clientStore.load(is, "jitbks".toCharArray());
                } finally {
                    is.close();
                }

                // Only the first alias is inspected; an empty keystore leaves storeValid false and
                // the preset asset is used instead.
                Enumeration enum2 = clientStore.aliases();//获得证书别名
                if (enum2.hasMoreElements()) {//显示第一个证书信息
                    String certName = (String) enum2.nextElement();
                    X509Certificate certificate = (X509Certificate) clientStore.getCertificate(certName);
                    Log.i(TAG, "证书开始时间->" + certificate.getNotBefore());
                    Log.i(TAG, "证书截止时间->" + certificate.getNotAfter());
                    Log.i(TAG, "证书getSubjectDN->" + certificate.getSubjectDN());
                    Log.i(TAG, "证书getIssuerDN->" + certificate.getIssuerDN());
                    Log.i(TAG, "证书SN->" + certificate.getSerialNumber().toString(16));
                    try {
                        // checkValidity uses the current time; an expired or not yet valid
                        // certificate is reported here, not rethrown, and the preset PKCS12 asset
                        // replaces the store.
                        certificate.checkValidity();
                        storeValid = true;

                        Log.i(TAG, "use store cert!");
                    } catch (CertificateExpiredException
                            | CertificateNotYetValidException e) {
                        ExceptionReporter.reportException(new Exception(e));
                        e.printStackTrace();
                    }
                }
            }
            // Fallback store is the bundled PKCS12 asset opened with the shared password.
            if (!storeValid) {
                clientStore = KeyStore.getInstance("PKCS12");
                is = context.getAssets().open("cert/app_preset.pfx");
                clientStore.load(is, PASSWORD.toCharArray());
                is.close();
            }

            kmf = KeyManagerFactory.getInstance("X509");

            // The key manager is initialized with the shared password for whichever store was
            // chosen, the BKS file or the PKCS12 asset.
            kmf.init(clientStore, PASSWORD.toCharArray());
            return kmf;


        } catch (Exception e) {
            ExceptionReporter.reportException(new Exception(e));
            e.printStackTrace();
        }
        return kmf;
    }


    public TrustManagerFactory createTrustManagerFactory() {
        // Builds an in-memory keystore holding the bundled root and sub CA certificates; a parse
        // failure of either is only reported and leaves that certificate null for the following
        // steps, while other failures make the method return null.
        Log.i(TAG, "getTrustManagerFactory");
        final String rootKey = "root";
        final String subRootKey = "sub";
        TrustManagerFactory trustManagerFactory = null;
        try {
            InputStream in = context.getAssets().open("cert/root.cer");
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            Certificate root = null;
            try {
                root = cf.generateCertificate(in);
                Log.i(TAG, "root ca=" + ((X509Certificate) root).getSubjectDN());
            } catch (Exception e) {
                ExceptionReporter.reportException(new Exception(e));
            } finally {
                in.close();
            }

            InputStream subRootIn = context.getAssets().open("cert/sub_root.cer");
            Certificate subRoot = null;
            try {
                subRoot = cf.generateCertificate(subRootIn);
                Log.i(TAG, "sub ca=" + ((X509Certificate) subRoot).getSubjectDN());
            } catch (Exception e) {
                ExceptionReporter.reportException(new Exception(e));
            } finally {
                subRootIn.close();
            }
            KeyStore trustKeyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load with null arguments creates an empty keystore of the platform default type,
            // which must happen before entries can be set.
            trustKeyStore.load(null, null);

            // The two CA certificates are stored under the aliases root and sub; these are the
            // only trust anchors the resulting factory knows.
            trustKeyStore.setCertificateEntry(rootKey, root);
            trustKeyStore.setCertificateEntry(subRootKey, subRoot);

            trustManagerFactory = TrustManagerFactory.getInstance("X509");
            trustManagerFactory.init(trustKeyStore);

        } catch (Exception e) {
            ExceptionReporter.reportException(new Exception(e));
            e.printStackTrace();
        }
        return trustManagerFactory;
    }


    public SSLSocketFactory createSSLSocketFactory() {
        // Unlike createTrustManagerFactory, a CA parse failure here has no local catch, so it
        // reaches the outer catch and the method returns null.
        SSLSocketFactory ssf = null;
        try {
            InputStream in = context.getAssets().open("cert/root.cer");
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            Certificate root = null;
            try {
                root = cf.generateCertificate(in);
                Log.i(TAG, "root ca=" + ((X509Certificate) root).getSubjectDN());
            } finally {
                in.close();
            }

            InputStream subRootIn = context.getAssets().open("cert/sub_root.cer");
            Certificate subRoot = null;
            try {
                subRoot = cf.generateCertificate(subRootIn);
                Log.i(TAG, "getTrustedSSLSocketFactory sub ca=" + ((X509Certificate) subRoot).getSubjectDN());
            } finally {
                subRootIn.close();
            }
            KeyStore trustKeyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            trustKeyStore.load(null, null);

            trustKeyStore.setCertificateEntry("root", root);
            trustKeyStore.setCertificateEntry("sub", subRoot);

            TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
            tmf.init(trustKeyStore);

            KeyStore clientStore = null;
            InputStream is = null;
            // storeValid starts true and is cleared by a missing or empty file, an empty keystore,
            // an expired or not yet valid certificate, or any load error; each of these selects
            // the preset PKCS12 asset.
            boolean storeValid = true;
            try {
                File src = new File(KeyStoreConfig.getClientBksPath());
                if (!src.exists() || src.length() <= 0) {
                    storeValid = false;
                }
                if (storeValid) {
                    clientStore = KeyStore.getInstance("BKS");
                    is = new FileInputStream(src);
                    try {
                        clientStore.load(is, "jitbks".toCharArray());
                    } finally {
                        is.close();
                    }

                    Enumeration enum2 = clientStore.aliases();//获得证书别名
                    if (enum2.hasMoreElements()) {


                        String certName = (String) enum2.nextElement();
                        X509Certificate certificate = (X509Certificate) clientStore.getCertificate(certName);
                        Log.i(TAG, "证书开始时间->" + certificate.getNotBefore());
                        Log.i(TAG, "证书截止时间->" + certificate.getNotAfter());
                        Log.i(TAG, "证书getSubjectDN->" + certificate.getSubjectDN());
                        Log.i(TAG, "证书getIssuerDN->" + certificate.getIssuerDN());
                        Log.i(TAG, "证书SN->" + certificate.getSerialNumber().toString(16));

                        // Here the validity check throws into the catch clauses below instead of
                        // being handled in place, which is how an out-of-date certificate clears
                        // storeValid.
                        certificate.checkValidity();
                        Log.i(TAG, "use store cert!");
                    } else {
                        storeValid = false;
                    }
                }

            } catch (CertificateExpiredException
                    | CertificateNotYetValidException e) {
                storeValid = false;
                e.printStackTrace();
                ExceptionReporter.reportException(new Exception(e));
            }catch (Exception e) {
                storeValid = false;
                ExceptionReporter.reportException(new Exception(e));
                e.printStackTrace();
            }
            if (!storeValid) {
                try {
                    // Preset load failures are reported and swallowed, and the key-manager
                    // initialization below then runs with whatever clientStore holds.
                    clientStore = KeyStore.getInstance("PKCS12");
                    is = context.getAssets().open("cert/app_preset.pfx");
                    clientStore.load(is, PASSWORD.toCharArray());
                    is.close();
                } catch (Exception ex) {
                    ExceptionReporter.reportException(new Exception(ex));
                    ex.printStackTrace();
                }
            }

            // Key managers built from the chosen client store supply the client certificate during
            // the TLS handshake.
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("X509");

            kmf.init(clientStore, PASSWORD.toCharArray());
            KeyManager[] kms = kmf.getKeyManagers();

            // Server certificates are checked by ChainedTrustManager, which wraps the trust
            // managers built from the two bundled CA certificates.
            ChainedTrustManager ctm = new ChainedTrustManager();
            ctm.setTrustManagers(tmf.getTrustManagers());
            TrustManager[] tms = new TrustManager[]{
                    ctm};
            SSLContext sslContext = SSLContext.getInstance("TLS");

            // Passing null for the random source lets the TLS provider use its default.
            sslContext.init(kms, tms, null);
            ssf = sslContext.getSocketFactory();

        } catch (Exception e) {
            ExceptionReporter.reportException(new Exception(e));
            e.printStackTrace();
        }
        return ssf;
    }

    public void importCertificate(String cert) {
        // Saves the issued certificate through the SDK to the BKS path that the key-manager and
        // socket factories read, with RSA and 2048 as arguments; onCertImported fires only when
        // saveCertificate returns without throwing, and a failure only logs.
        boolean state = false;
        try {
            PnxCertContext pnxCertContext = PnxCertContext.getInstance(ClientContext.init(context, "0"));
            pnxCertContext.getCertSupport().saveCertificate(KeyStoreConfig.getClientBksPath(), PASSWORD, "RSA", null, 2048, cert);
            state = true;
        } catch (Exception e) {
            ExceptionReporter.reportException(new Exception(e));
            e.printStackTrace();
            state = false;
        }


        if (state) {
            Log.i(TAG, "pki证书导入成功");
            if (null != callback) callback.onCertImported();
        } else {
            Log.i(TAG, "pki证书导入失败");
        }
    }

    public void initPrivateSecret() {
        // Order matters: the backup runs before the restore, so an existing app keystore is saved
        // externally before restore checks whether the app copy is missing; both steps repeat the
        // storage and permission checks made here.
        Log.i(TAG, "initPrivateSecret ");

        String state = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            Log.i(TAG, "externalStorageState:" + state);
            return;
        }
        if (!EasyPermissions.hasPermissions(context, storagePermissions)) {
            Log.i(TAG, "WRITE_EXTERNAL_STORAGE:false");
            return;
        }
        //备份老证书到SD卡
        backupLegacyCert(context);

        //还原证书
        restorePrivateSecret();

    }

    public void initPkiClient(Context context) {
        // Storage-area initialization runs on an IO thread and its result is applied on the main
        // thread, so initialized becomes true some time after this method returns, not when it
        // returns.
        try {
            ClientContext clientContext = ClientContext.init(context, "0");
            Log.i(TAG, "initPNXClientContext path:" + KeyStoreConfig.storageDir);
            PkiCertManager pnxManager = this;
            //异步初始化存储区，结果交给onInitResult处理
            Observable.create(subscriber -> initStorageArea(clientContext, subscriber))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((object) -> pnxManager.onInitResult(object));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 信封加密
     */
    public String makeEnvelope(String origMsg) {
        String envelopeResult = null;
        try {
            String encoderEntry = null;
            byte[] plainBytes = null;
            String[] aliases = null;

            // The message bytes in the platform default charset are Base64-encoded before
            // encryption, so a receiver must Base64-decode again after opening the envelope.
            plainBytes = Base64.encode(origMsg.getBytes());
            encoderEntry = new String(plainBytes);

            PnxCertContext pnxCertContext = PnxCertContext.getInstance(ClientContext.init(context, "0"));
            List<CertEntry> certs = pnxCertContext.getCertSupport().getCertificates();

            // Every certificate alias in the SDK store becomes a recipient of the envelope; with
            // no certificates the array is empty.
            aliases = new String[certs.size()];
            if (certs.size() > 0) {
                for (int i = 0; i < certs.size(); i++) {
                    aliases[i] = certs.get(i).getAilas();
                }
            }
            CryptoContext cpxc = CryptoContext.getInstance(ClientContext.init(context, "0"));
            // Encryption goes through the SDK envelope service using the listed aliases and the
            // algorithm name passed here.
            byte[] envelopeBytes = cpxc.getEnvelope().encrypt(encoderEntry, aliases, "AES-256-ECB");
            // The envelope bytes are Base64-encoded for the return value; any throwable leaves the
            // result null.
            String envelopResult = new String(Base64.encode(envelopeBytes));
            Log.i(TAG, "信封结果: " + envelopResult);
            envelopeResult = envelopResult;
        } catch (Throwable ex) {
            ExceptionReporter.reportException(new Exception(ex));
            Log.i(TAG, "makeEnevlope error: " + ex.getMessage());

        }
        return envelopeResult;
    }

    public void restorePrivateSecret() {
        // Acts only when the app keystore is missing or empty. On API level Q and later it goes
        // straight to checkCertValid; below Q it copies the external backup written by
        // backupLegacyCert if one exists, and otherwise calls checkCertValid.
        try {
            Log.i(TAG, "privateSecretRestoreOrDownload");
            String packageName = context.getPackageName();

            String state = Environment.getExternalStorageState();
            if (!Environment.MEDIA_MOUNTED.equals(state)) {//没有状态 return
                return;
            }
            if (!EasyPermissions.hasPermissions(context, storagePermissions)) {
                return;
            }
            File dest = new File(KeyStoreConfig.getClientBksPath());
            Log.i(TAG, " 老证书路径：" + dest.getAbsolutePath());
            if (!dest.exists() || dest.length() == 0) {//目标路径不存在或者目标路径存在但是size=0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    checkCertValid(context); // 证书校验并签发证书
                } else {

                    String srcPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + packageName + "/jd";
                    File src = new File(srcPath, "client.bks");
                    if (src.exists() && src.length() > 0) {
                        // After a successful copy checkCertValid is not called, so the restored
                        // certificate's expiry is not checked here.
                        boolean copied = FileUtils.copy(src, dest);
                        Log.i(TAG, "证书还原 from:" + src.getAbsolutePath() + " to:" + dest.getAbsolutePath() + " state:" + copied);
                    } else {
                        checkCertValid(context); // 证书校验并签发证书
                    }
                }


            }
        } catch (Exception e) {
            ExceptionReporter.reportException(new Exception(e));
            e.printStackTrace();
        }
    }

    /**
     * 验签
     */
    public boolean verifyPkcs7Sign(String plainText, String signBase64) {
        // Both arguments are Base64-decoded before verification, which uses a detached signature
        // with a SHA1 digest, so plainText is the Base64 of the signed data, not the raw text.
        boolean success = false;
        try {
            CryptoContext cpxc = CryptoContext.getInstance(ClientContext.init(context, "0"));
            PnxPkcs7Service pkcs7Svc = cpxc.getPkcs7Signer();

            //设置验签类型
            pkcs7Svc.setSignType("DETACH");//DETACH
            //设置数字摘要算法
            pkcs7Svc.setDigestAlg("SHA1");

            success = pkcs7Svc.verify(Base64.decode(plainText.getBytes()), Base64.decode(signBase64.getBytes()));

            if (success) {
                Log.i(TAG, "验证成功");
                // On success the signer's certificate details are only logged; the caller receives
                // nothing beyond the boolean result.
                CertEntry certEntry = pkcs7Svc.getCertEntry();
                StringBuffer signInfoBuffer = new StringBuffer();
                signInfoBuffer.append("原文：" + new String(pkcs7Svc.getPlainDta())).append("\r\n");
                signInfoBuffer.append("颁发者主题：" + certEntry.getSubject()).append("\r\n");
                signInfoBuffer.append("证书序列号：" + certEntry.getStringSerialNumber()).append("\r\n");
                signInfoBuffer.append("证书颁发者：" + certEntry.getIssuer()).append("\r\n");
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String certBefore = formatter.format(certEntry.getNotBefore());
                signInfoBuffer.append("证书生效时间：" + certBefore).append("\r\n");
                String certAfter = formatter.format(certEntry.getNotAfter());
                signInfoBuffer.append("证书过期时间：" + certAfter);
                Log.i(TAG, "verifyPKCS7Sign 证书 \r\n" + signInfoBuffer.toString());

            } else {
                Log.i(TAG, "验证失败");
            }
        } catch (Exception e) {
            // Any exception, including malformed Base64 input, is reported and the method returns
            // false.
            ExceptionReporter.reportException(new Exception(e));
            Log.i(TAG, "验证失败, error: " + e.getMessage());
        }
        return success;
    }

    /**
     * Server trust passes when each wrapped trust manager accepts the chain; the first rejection
     * stops the loop and is rethrown as a CertificateException.
     */
    public static class ChainedTrustManager implements X509TrustManager {

        public TrustManager[] tms = null;

        public void setTrustManagers(TrustManager[] tms) {
            this.tms = tms;
        }


        @Override
        public void checkClientTrusted(X509Certificate[] xcs, String arg1)
                throws CertificateException {
            Log.i(TAG, "checkClientTrusted  ...");

        }


        @Override
        public void checkServerTrusted(X509Certificate[] xcs, String arg1)
                throws CertificateException {
            try {
                if (tms != null) {
                    // Each element is cast to X509TrustManager, so a manager of another kind fails
                    // the check through the same catch and rethrow.
                    for (TrustManager tm : tms) {
                        ((X509TrustManager) tm).checkServerTrusted(xcs, arg1);
                    }
                }
            } catch (Exception e) {
                ExceptionReporter.reportException(new Exception(e));
                e.printStackTrace();
                Log.i(TAG, "checkServerTrusted ------------------------ CertificateException:" + e);
                throw new CertificateException(e);
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            X509Certificate result[] = new X509Certificate[]{};
            return result;
        }


    }


}
