/*
 * Obtains, renews and installs a device client certificate from a PKI backend, handing P10
 * generation, certificate import and socket-factory creation to PkiCertManager. Construction
 * builds that client with a callback and initialises it at once. When the client reports a missing
 * certificate, a query by subject is sent: a successful answer leads to a renewal by serial
 * number, and a failed one leads to a fresh P10 application. A renewal event from the client sends
 * an update request directly. Each network call runs on a new thread, and its result is handled on
 * the main thread, where a result code of "0" with a non-empty p7b payload is imported into the
 * client.
 */
package com.galrato.library.pki;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.google.gson.Gson;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.model.PkiCertBean;
import com.galrato.basemodule.data.network.model.PkiCertQueryBean;
import com.galrato.basemodule.data.network.model.ReqPkiCert;
import com.galrato.basemodule.data.network.model.ReqPkiCertDownload;
import com.galrato.basemodule.data.network.model.ReqPkiCertQuery;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mars.xlog.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.di2.FragmentQualifier;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.net.ssl.SSLSocketFactory;

@Singleton
public class PkiCertManager2 {
    public static final String TAG = "JitPkiService";
    /**
     * Formats the current time to the second (14 digits) for transaction ids.
     */
    private static SimpleDateFormat transIdDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    /**
     * Parses the server's notAfter value, which also carries milliseconds (17 digits).
     */
    private static SimpleDateFormat notAfterDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
    private Gson gson;

    /**
     * All P10, import, validation and socket-factory work in this class goes through this client.
     */
    public PkiCertManager pkiClient;

    @Inject
    public PkiCertManager2(@FragmentQualifier Context context, Gson gson) {
        // Java runs the certListener field initializer before the rest of the constructor body, so
        // the client receives a non-null callback here.
        this.pkiClient = new PkiCertManager(context, this.certListener);
        this.gson = gson;
        // Initialisation of the client happens as part of construction.
        this.configure(context);
    }

    /**
     * Turns client events into network flows: a missing certificate starts the query, and a
     * renewal event starts an update.
     */
    private PkiCallback certListener = new PkiCallback() {

        @Override
        public void onCertImported() {
            Log.i(TAG, "onNewCertificate");
        }

        @Override
        public void onCertRenewed(String certSn) {
            Log.i(TAG, "onCertificateExpired");
            // Sends an update request with the given serial as oldSn.
            PkiCertManager2.renewCertificate(PkiCertManager2.this, certSn);
        }

        @Override
        public void onCertMissing() {
            Log.i(TAG, "onCertificateEmpty");
            // The data manager is fetched from the application component at call time rather than
            // injected.
            DataManager client = BaseApplication.getInstance().getAppComponent().getDataManager();
            // Queries by certificate subject with type "3"; the request runs on a new thread and
            // the result arrives on the main thread.
            client.pkiCertQuery(PkiCertManager2.getQueryRequest(PkiCertManager2.this)).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> handleQueryResult(result), e -> onQueryError(e));
        }

        // A code of "0" with content renews the returned serial, any other code applies for a new
        // certificate, and "0" with null content does nothing.
        private void handleQueryResult(PkiCertQueryBean result) throws Exception {
            if ("0".equals(result.getResultCode())) {
                if (result.getContent() != null) {
                    String certSn = result.getContent().getSn();
                    try {
                        // If notAfter cannot be parsed, the exception is only printed and no
                        // renewal is sent.
                        Date notAfter = PkiCertManager2.getNotAfterDateFormat().parse(result.getContent().getNotAfter());
                        Date currentDate = new Date();
                        // The certificate is renewed whether or not it has expired
                        if (currentDate.after(notAfter)) {
                            PkiCertManager2.renewCertificate(PkiCertManager2.this, certSn);
                        } else {
                            PkiCertManager2.renewCertificate(PkiCertManager2.this, certSn);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                Log.i(TAG, "pkiCertQuery error, code: "
                        + result.getResultCode() + ", msg: " + result.getResultMsg());
                PkiCertManager2.applyCertificate(PkiCertManager2.this);
            }
        }

        private void onQueryError(Throwable e) throws Exception {
            // The error is wrapped, sent to the crash reporter and printed, and no retry follows.
            CrashReport.postCatchedException(new Exception(e));
            e.printStackTrace();
        }
    };

    /*** 更新证书 */
    private void updateCertificate(String oldSN) {
        Log.i(TAG, "updatePkiCert: " + oldSN);
        DataManager client = BaseApplication.getInstance().getAppComponent().getDataManager();
        client.pkiCertUpdate(buildCertRequest(client, oldSN)).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleUpdateResult(result), e -> onUpdateError(e));
    }

    /**
     * 更新证书
     *
     * @param oldSN 证书ID
     */
    public static void renewCertificate(PkiCertManager2 mgr, String oldSN) {
        mgr.updateCertificate(oldSN);
    }

    /**
     * On code "0" the returned p7b is imported; other codes are only logged.
     */
    private void handleUpdateResult(PkiCertBean result) throws Exception {
        if ("0".equals(result.getResultCode())) {
            PkiCertManager2.this.installCertificate(result.getContent().getP7bcertificate());
        } else {
            Log.i(TAG, "pkiCertUpdate error, code: "
                    + result.getResultCode() + ", msg: " + result.getResultMsg());
        }
    }

    private void onUpdateError(Throwable e) throws Exception {
        CrashReport.postCatchedException(new Exception(e));
        e.printStackTrace();
    }

    /**
     * deviceSn is "Android_" plus the device id, while userCode is the bare id; the VIN falls back
     * to deviceSn when the data manager returns null or empty.
     */
    private ReqPkiCert buildCertRequest(DataManager client, String oldSN) {
        String deviceSn = "Android_" + DeviceUtils.getUniqueDeviceId();
        ReqPkiCert request = new ReqPkiCert();
        request.setVin(TextUtils.isEmpty(client.getVin()) ? deviceSn : client.getVin());
        request.setDeviceSn(deviceSn);
        request.setUserCode(DeviceUtils.getUniqueDeviceId());
        Date currentDate = new Date();
        // Transaction id is "app_tid_" followed by the 14-digit current time.
        request.setTransId("app_tid_" + transIdDateFormat.format(currentDate));
        // A fresh P10 is generated for each request.
        request.setUserP10(this.pkiClient.generateP10());
        // Type "3" and p7b format are the same values used by the query, apply and download
        // requests.
        request.setCertType("3");
        request.setCertFormat("p7b");
        // oldSn identifies the certificate being replaced.
        request.setOldSn(oldSN);
        return request;
    }

    public static ReqPkiCertQuery getQueryRequest(PkiCertManager2 mgr) {
        return mgr.buildQueryRequest();
    }

    public static SimpleDateFormat getNotAfterDateFormat() {
        return PkiCertManager2.notAfterDateFormat;
    }

    /*** P10 申请证书 */
    public static void applyCertificate(PkiCertManager2 mgr) {
        mgr.applyForCertificate();
    }

    /**
     * Used when the query returns a non-"0" code.
     */
    private void applyForCertificate() {
        Log.i(TAG, "applyPkiCert");
        DataManager client = BaseApplication.getInstance().getAppComponent().getDataManager();
        client.pkiCertRequest(this.buildApplyRequest(client)).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleApplyResult(result), e -> onApplyError(e));
    }

    private void handleApplyResult(PkiCertBean result) throws Exception {
        if ("0".equals(result.getResultCode())) {
            PkiCertManager2.this.installCertificate(result.getContent().getP7bcertificate());
        } else {
            Log.i(TAG, "pkiCertRequest error, code: "
                    + result.getResultCode() + ", msg: " + result.getResultMsg());
        }
    }

    private void onApplyError(Throwable e) throws Exception {
        CrashReport.postCatchedException(new Exception(e));
        e.printStackTrace();
    }

    /*** 下载证书 */
    private void downloadCertificate(String oldSN) {
        Log.i(TAG, "downloadPkiCert: " + oldSN);
        DataManager client = BaseApplication.getInstance().getAppComponent().getDataManager();
        client.pkiCertDownload(buildDownloadRequest()).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleDownloadResult(result), e -> onDownloadError(e));
    }

    /**
     * This handler checks for null content before importing.
     */
    private void handleDownloadResult(PkiCertBean result) throws Exception {
        if ("0".equals(result.getResultCode())) {
            Log.i(TAG, result.toString());
            if (result.getContent() != null) {
                PkiCertManager2.this.installCertificate(result.getContent().getP7bcertificate());
            }
        } else {
            Log.i(TAG, "pkiCertDownload error, code: "
                    + result.getResultCode() + ", msg: " + result.getResultMsg());
        }
    }

    private void onDownloadError(Throwable e) throws Exception {
        CrashReport.postCatchedException(new Exception(e));
        e.printStackTrace();
    }

    /**
     * Null or empty payloads are skipped, so a success without a certificate leaves the client
     * unchanged.
     */
    private void installCertificate(String p7bcertificate) {
        if (!TextUtils.isEmpty(p7bcertificate)) {
            this.pkiClient.importCertificate(p7bcertificate);
        }
    }

    private ReqPkiCertDownload buildDownloadRequest() {
        ReqPkiCertDownload request = new ReqPkiCertDownload();
        request.setUserCode(DeviceUtils.getUniqueDeviceId());
        Date currentDate = new Date();
        request.setTransId("app_tid_" + transIdDateFormat.format(currentDate));
        request.setCertType("3");
        request.setCertFormat("p7b");
        return request;
    }

    /**
     * Hands validation of the stored certificate to the client.
     */
    public void initClient(Context context) {
        this.pkiClient.checkCertValid(context);
    }

    public SSLSocketFactory getSslSocketFactory() {
        return this.pkiClient.createSSLSocketFactory();
    }

    /**
     * Also invoked by the constructor.
     */
    public void configure(@FragmentQualifier Context context) {
        this.pkiClient.initPkiClient(context);
    }

    /**
     * initialize calls this before initClient.
     */
    public void reset() {
        this.pkiClient.initPrivateSecret();
    }

    /**
     * Run once the storage permission is granted: restores the saved key store, then checks the
     * certificate.
     */
    public void initialize() {
        reset();
        initClient(BaseApplication.getInstance());
    }

    /**
     * The subject comes from the client, paired with type "3".
     */
    private ReqPkiCertQuery buildQueryRequest() {
        ReqPkiCertQuery request = new ReqPkiCertQuery();
        request.setSubject(this.pkiClient.buildCertSubject());
        request.setCertType("3");
        return request;
    }

    /**
     * Carries the same fields as buildCertRequest apart from oldSn; the VIN is used as returned,
     * and the request is logged at debug level.
     */
    private ReqPkiCert buildApplyRequest(DataManager client) {
        ReqPkiCert request = new ReqPkiCert();
        request.setVin(client.getVin());
        request.setDeviceSn("Android_" + DeviceUtils.getUniqueDeviceId());
        request.setUserCode(DeviceUtils.getUniqueDeviceId());
        Date currentDate = new Date();
        request.setTransId("app_tid_" + transIdDateFormat.format(currentDate));
        request.setUserP10(this.pkiClient.generateP10());
        request.setCertType("3");
        request.setCertFormat("p7b");
        Log.d(TAG, "makeCertRequest " + request);
        return request;
    }
}
